/*
 * Opens one SQLite database with a single table and appends serialized records to it, each tagged
 * with the property name and time the caller passes. initDB must run first; until it succeeds,
 * insert drops records without notice, and insert errors are logged rather than thrown to the
 * caller.
 */
package com.ixnodor.agent.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixnodor.agent.app.log.CLog;

/**
 * The agent's record store: one table of serialized records, each with its property name
 * (view_infos, request_infos, ...) and its time.
 */
public class DBManager {
    private static final String DB_NAME = "ixnodor_agent.db";
    private static final String TABLE = "records";
    private static volatile SQLiteDatabase db;

    /**
     * Synchronized with an early return once opened, so repeated calls open the database one time
     * only; if opening fails, db stays null and a later call tries again.
     */
    public static synchronized void initDB(Context context) {
        if (db != null) {
            return;
        }
        try {
            db = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase database) {
                    database.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "prop_name TEXT, data TEXT, time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        } catch (Exception e) {
            CLog.e("initDB Exception = ", e);
        }
    }

    /**
     * Stores one record. Does nothing before initDB.
     */
    public static void insert(String data, String propName, long time) {
        // The volatile field is read once into a local, so the null check and the insert use the
        // same reference.
        SQLiteDatabase database = db;
        if (database == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("prop_name", propName);
            values.put("data", data);
            values.put("time", time);
            database.insert(TABLE, null, values);
        } catch (Exception e) {
            CLog.e("DB insert Exception = ", e);
        }
    }
}

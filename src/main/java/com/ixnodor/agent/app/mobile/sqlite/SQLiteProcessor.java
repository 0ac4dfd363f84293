/*
 * Each method reads the agent clock, makes the database call and then files a "db" interaction
 * under the fixed class name and its own method name. An exception from the database call
 * propagates before insertInteraction runs, so failed calls leave no interaction.
 */
package com.ixnodor.agent.app.mobile.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.util.IxnodorTimer;

/**
 * Hooks for SQLiteDatabase calls: each makes exactly the call it stands for and files the time
 * taken as a "db" interaction.
 */
public class SQLiteProcessor {
    private static final String CLASS_NAME = "android.database.sqlite.SQLiteDatabase";

    public static void execSQL(SQLiteDatabase db, String sql) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        db.execSQL(sql);
        DataManager.insertInteraction("db", CLASS_NAME, "execSQL", start);
    }

    public static long insert(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        // The row id is returned unchanged, including -1 when SQLiteDatabase.insert fails.
        long rowId = db.insert(table, nullColumnHack, values);
        DataManager.insertInteraction("db", CLASS_NAME, "insert", start);
        return rowId;
    }

    public static Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        DataManager.insertInteraction("db", CLASS_NAME, "rawQuery", start);
        return cursor;
    }
}

/*
 * SQLite storage for step counts behind one process-wide helper. getInstance builds it once with
 * the application context. Every read and write first calls getConnection, which opens the
 * writable database on demand and reopens it after close, so callers may close between uses. Reads
 * and updates match rows by stepDate, while inserts replace by the stepId primary key.
 */
package com.solriren.tiananlife.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 计步数据库。每天一行，stepId和stepDate都是"yyyy-MM-dd"，保存当天累计步数steps、上次读到的传感器累计值
 * counterStep和关机标志offState；此外每次读数另存一行快照(stepId为时间串，stepDate同为该时间串)。
 * getConnection()打开数据库并返回本对象，用完调用close()。
 */
public class StepDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "step.db";
    private static final int VERSION = 1;
    private static final String TABLE_NAME = "t_step";

    /**
     * Shared across the process; creation is guarded by the class lock in getInstance.
     */
    private static StepDbHelper instance;
    private SQLiteDatabase mDb;

    private StepDbHelper(Context context) {
        // The application context keeps the singleton from holding on to an Activity.
        super(context.getApplicationContext(), DB_NAME, null, VERSION);
    }

    public static synchronized StepDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StepDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, so a changed schema does not reach an
        // existing install through this method.
        db.execSQL("create table " + TABLE_NAME + "("
                + "stepId text primary key,"
                + "stepDate text,"
                + "steps integer,"
                + "counterStep integer,"
                + "currentStep integer,"
                + "timeStamp integer,"
                + "offState integer,"
                + "updateTimeStamp integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 打开(或沿用已打开的)数据库连接
     */
    public synchronized StepDbHelper getConnection() {
        // Also reopens if the handle was closed by some path other than close() here.
        if (mDb == null || !mDb.isOpen()) {
            mDb = getWritableDatabase();
        }
        return this;
    }

    @Override
    public synchronized void close() {
        // Clearing mDb after super.close makes the next getConnection open a new handle instead of
        // using a closed one.
        super.close();
        mDb = null;
    }

    public Cursor query(String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        // The returned cursor must be closed by the caller, as getSteps does.
        return getConnection().mDb.query(TABLE_NAME, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    /**
     * 某天(yyyy-MM-dd)的累计步数，没有记录时为0
     */
    public int getSteps(String stepDate) {
        Cursor cursor = query(new String[]{"steps"}, "stepDate=?", new String[]{stepDate}, null, null, null, null);
        try {
            // If several rows share the date, the first row the cursor returns is used.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 插入一行，key同时作为stepId和stepDate；已有同一key时替换
     */
    public void insertToday(String key, int steps, int counterStep, int currentStep, long timeStamp,
                            int offState, long updateTimeStamp) {
        ContentValues values = new ContentValues();
        values.put("stepId", key);
        values.put("stepDate", key);
        values.put("steps", steps);
        values.put("counterStep", counterStep);
        values.put("currentStep", currentStep);
        values.put("timeStamp", timeStamp);
        values.put("offState", offState);
        values.put("updateTimeStamp", updateTimeStamp);
        // On a repeated key, CONFLICT_REPLACE deletes the old row and inserts this one, so every
        // column takes the new value.
        getConnection().mDb.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateSteps(String stepDate, int steps, int counterStep, int currentStep, long timeStamp,
                            long updateTimeStamp) {
        ContentValues values = new ContentValues();
        values.put("steps", steps);
        values.put("counterStep", counterStep);
        values.put("currentStep", currentStep);
        values.put("timeStamp", timeStamp);
        values.put("updateTimeStamp", updateTimeStamp);
        // Updates every row whose stepDate matches and leaves offState alone. If none match,
        // nothing is written and no row is inserted.
        getConnection().mDb.update(TABLE_NAME, values, "stepDate=?", new String[]{stepDate});
    }

    public void updateOffState(String stepDate, int offState) {
        ContentValues values = new ContentValues();
        values.put("offState", offState);
        // Changes only offState, with the same row matching as updateSteps.
        getConnection().mDb.update(TABLE_NAME, values, "stepDate=?", new String[]{stepDate});
    }
}

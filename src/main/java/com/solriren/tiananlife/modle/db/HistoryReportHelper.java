/*
 * Opens searchHistoryReport.db and, on first creation, builds a table with an auto-increment _id
 * and a unique text column holding history-report search keywords.
 */
package com.solriren.tiananlife.modle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.ixnodor.agent.app.mobile.sqlite.SQLiteProcessor;

/**
 * 历史报告保存关键词数据库
 */
public class HistoryReportHelper extends SQLiteOpenHelper {
    public static final String USERDATA = "searchHistoryReport.db";
    /**
     * The schema version is the app's version code, so each rise in the version code calls
     * onUpgrade, which leaves the table unchanged.
     */
    public static final int VERSION = PackageUtils.getVersionCode(UIUtils.getContext());
    public static final String AUTO_ID ="_id";
    public static final String SEARCH = "searchHistoryReport";//关键字
    public static final String TABLE_NAME = "t_searchdata";//表名
    /**
     * The unique constraint lets each keyword be stored only once.
     */
    public static final String SQL_CREATE_TABLE = "create table "
            + TABLE_NAME +
            "(" +
            AUTO_ID + " integer primary key autoincrement," +
            SEARCH + " text unique" + ")";

    public HistoryReportHelper(Context context){
        super(context, USERDATA, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //执行建表语句
        SQLiteProcessor.execSQL(sqLiteDatabase, SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}

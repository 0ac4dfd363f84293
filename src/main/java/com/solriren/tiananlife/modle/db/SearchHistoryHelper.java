/*
 * Opens search.db and, when it is first created, builds a table with an auto-increment _id and a
 * unique search text column for customer query keywords.
 */
package com.solriren.tiananlife.modle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.ixnodor.agent.app.mobile.sqlite.SQLiteProcessor;

/**
 * 客户查询搜索记录数据库
 */
public class SearchHistoryHelper extends SQLiteOpenHelper {
    public static final String USERDATA = "search.db";
    /**
     * The version follows the app's version code, so an update with a higher code triggers
     * onUpgrade, which here changes nothing.
     */
    public static final int VERSION = PackageUtils.getVersionCode(UIUtils.getContext());
    public static final String AUTO_ID ="_id";
    public static final String SEARCH = "search";
    /**
     * This table name is also used in searchHistoryReport.db, but each name lives in its own
     * database file, so the two tables never clash.
     */
    public static final String TABLE_NAME = "t_searchdata";
    public static final String SQL_CREATE_TABLE = "create table "
            + TABLE_NAME +
            "(" +
                AUTO_ID + " integer primary key autoincrement," +
                    SEARCH + " text unique" + ")";

    public SearchHistoryHelper(Context context){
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

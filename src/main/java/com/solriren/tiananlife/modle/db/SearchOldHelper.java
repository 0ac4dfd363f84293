/*
 * Opens search_old.db and, on first creation, builds the search table of customer id, name, gender
 * and birthday under an integer _id key.
 */
package com.solriren.tiananlife.modle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.ixnodor.agent.app.mobile.sqlite.SQLiteProcessor;

/**
 * 创建一个搜索过的老数据的数据库
 */

public class SearchOldHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "search_old.db";
    /**
     * The app's version code is the schema version, so raising it calls onUpgrade, which leaves
     * the table as it is.
     */
    public static final int VERSION = PackageUtils.getVersionCode(UIUtils.getContext());
    public static final String TABLE_NAME = "search";
    public static final String TABLE_ID = "_id";
    public static final String CUST_ID = "customer_id";
    public static final String CUST_NAME = "customer_name";
    public static final String CUST_SEX = "customer_sex";
    public static final String CUST_BIRT = "customer_bir";


    public SearchOldHelper(Context context){
        super(context,DB_NAME,null,VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Column order here fixes the cursor indexes that SearchOldDao reads by position. Integer
        // primary key makes _id the rowid, and SQLite does not enforce varchar lengths, so longer
        // strings are still stored.
        String create_sql = "create table "+TABLE_NAME+"("+
                TABLE_ID+" Integer primary key,"+
                CUST_ID+ " varchar(32),"+
                CUST_NAME+" varchar(12),"+
                CUST_SEX+" varchar(6),"+
                CUST_BIRT+" varchar(10))";
        SQLiteProcessor.execSQL(sqLiteDatabase,create_sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Only delegates to the default behaviour.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}

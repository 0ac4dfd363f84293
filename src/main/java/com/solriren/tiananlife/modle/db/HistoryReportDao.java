/*
 * Adds, fuzzy-searches and clears the keyword rows that HistoryReportHelper keeps in
 * searchHistoryReport.db, taking a database handle from the helper on each call. Both add and
 * findAll first check the keyword with FormatUtils.hasSpecial and return at once, without opening
 * the database, when it reports true; otherwise they close the database before returning.
 */
package com.solriren.tiananlife.modle.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solriren.tiananlife.utils.FormatUtils;
import com.ixnodor.agent.app.mobile.sqlite.SQLiteProcessor;

import java.util.ArrayList;

/**
 * 历史报告搜索记录表的增删查
 */
public class HistoryReportDao {
    private HistoryReportHelper mHelper;
    Context context;

    public HistoryReportDao(Context context) {
        this.context = context;
        mHelper = new HistoryReportHelper(context);
    }

    /**
     * Returns false for a flagged keyword; otherwise returns true only if the insert gives a row
     * id other than -1. The keyword column is declared unique, so a repeated keyword cannot become
     * a second row.
     */
    public boolean add(String search) {
        boolean has = FormatUtils.hasSpecial(search);//判断特殊字符
        if(has){
            return false;
        }else {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(HistoryReportHelper.SEARCH, search);
            long rowid = SQLiteProcessor.insert(db, HistoryReportHelper.TABLE_NAME, null, values);
            db.close();
            return rowid != -1;
        }
    }

    /**
     * 历史报告搜索记录表模糊查询记录
     */
    public ArrayList<String> findAll(String name) {
        ArrayList<String> list = new ArrayList<String>();
        boolean has = FormatUtils.hasSpecial(name);
        if(has){
            return list;
        }else {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "select " + HistoryReportHelper.SEARCH + " from " + HistoryReportHelper.TABLE_NAME
                    + " where " + HistoryReportHelper.SEARCH + " like ?";
            // The keyword is bound as an argument wrapped in % on both sides, so searching for
            // "ab" matches a stored "xabc".
            Cursor cursor = SQLiteProcessor.rawQuery(db, sql, new String[]{"%" + name + "%"});
            if (cursor != null) {//说明查到数据
                while (cursor.moveToNext()) {
                    String history = cursor.getString(0);
                    list.add(history);
                }
                cursor.close();
            }
            db.close();
            return list;
        }
    }

    /**
     * 历史报告搜索记录表删除全部记录
     */
    public void deleteAll() {
        // The statement has no where clause, so it removes every saved keyword.
        SQLiteDatabase db = mHelper.getReadableDatabase();
        String sql = "delete from " + HistoryReportHelper.TABLE_NAME;
        SQLiteProcessor.execSQL(db, sql);
    }
}

/*
 * Adds, fuzzy-searches and clears customer-search keywords in search.db through
 * SearchHistoryHelper, with a new database handle per call. Keywords that FormatUtils.hasSpecial
 * flags are refused before any database work; add and findAll close the database they open.
 */
package com.solriren.tiananlife.modle.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solriren.tiananlife.utils.FormatUtils;
import com.ixnodor.agent.app.mobile.sqlite.SQLiteProcessor;

import java.util.ArrayList;

public class SearchHistoryDao {
    private SearchHistoryHelper mHelper;
    Context context;

    public SearchHistoryDao(Context context) {
        this.context = context;
        mHelper = new SearchHistoryHelper(context);
    }

    /**
     * Returns true only when the keyword passes the special-character check and the insert yields
     * a row id other than -1; the unique column keeps duplicates out.
     */
    public boolean add(String search) {
        boolean has = FormatUtils.hasSpecial(search);
        if(has){
            return false;
        }else {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(SearchHistoryHelper.SEARCH, search);
            long rowid = SQLiteProcessor.insert(db, SearchHistoryHelper.TABLE_NAME, null, values);
            db.close();
            return rowid != -1;
        }
    }

    public ArrayList<String> findAll(String name) {
        ArrayList<String> list = new ArrayList<String>();
        boolean has = FormatUtils.hasSpecial(name);
        if(has){
            return list;
        }else {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "select " + SearchHistoryHelper.SEARCH + " from " + SearchHistoryHelper.TABLE_NAME
                    + " where " + SearchHistoryHelper.SEARCH + " like ?";
            // Wrapping the bound keyword in % makes the search a substring match: "li" finds
            // "wangli" and "lisa".
            Cursor cursor = SQLiteProcessor.rawQuery(db, sql, new String[]{"%" + name + "%"});
            if (cursor != null) {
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

    public void deleteAll() {
        // With no where clause, every stored keyword is deleted.
        SQLiteDatabase db = mHelper.getReadableDatabase();
        String sql = "delete from " + SearchHistoryHelper.TABLE_NAME;
        SQLiteProcessor.execSQL(db, sql);
    }
}

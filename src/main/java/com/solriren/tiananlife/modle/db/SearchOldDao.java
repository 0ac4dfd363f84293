/*
 * Keeps a short list of previously found customers in search_old.db through SearchOldHelper.
 * searchData returns at most the ten newest rows, and insert uses that list to skip a customer
 * whose id is already there before writing a new row. delete clears the whole table.
 */
package com.solriren.tiananlife.modle.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solriren.tiananlife.modle.customer.SearchOldCustomer;
import com.solriren.tiananlife.utils.MyLogger;
import com.ixnodor.agent.app.mobile.sqlite.SQLiteProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库增删改查
 */

public class SearchOldDao {
    private Context context;
    private SearchOldHelper searchOldHelper;

    public SearchOldDao(Context context){
        this.context = context;
        searchOldHelper = new SearchOldHelper(context);
    }

    /**
     * 插入的操作
     */
    public void insert(SearchOldCustomer.DataBean dataBean){
        // The duplicate check only sees the ten newest rows, so a customer id older than those can
        // be stored again; a null list skips the check.
        List<SearchOldCustomer.DataBean> data = searchData();
        if(null != data){
            for(int i = 0;i < data.size();i++){
                if(data.get(i).getCustomerId().equals(dataBean.getCustomerId())){
                    return;
                }
            }
        }
        SQLiteDatabase database = searchOldHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        //向该对象中插入键值对，其中键是列名，值是希望插入到这一列的值，值必须和数据库当中的数据类型一致

        values.put(SearchOldHelper.CUST_ID,dataBean.getCustomerId());
        values.put(SearchOldHelper.CUST_NAME,dataBean.getFullName());
        values.put(SearchOldHelper.CUST_SEX,dataBean.getGender());
        values.put(SearchOldHelper.CUST_BIRT,dataBean.getBirthDayStr());

        SQLiteProcessor.insert(database,SearchOldHelper.TABLE_NAME,null,values);
        database.close();
    }

    /**
     * 查询的操作
     */
    public List<SearchOldCustomer.DataBean> searchData(){
        List<SearchOldCustomer.DataBean> list = new ArrayList<>();
        SQLiteDatabase database = searchOldHelper.getReadableDatabase();

        // Newest first, capped at ten rows.
        Cursor cursor = SQLiteProcessor.rawQuery(database,"select * from "+SearchOldHelper.TABLE_NAME+" ORDER BY _id desc limit 10",null);

        // A null cursor yields null rather than an empty list.
        if(null == cursor)return null;

        while (cursor.moveToNext()){
            SearchOldCustomer.DataBean dataBean = new SearchOldCustomer.DataBean();
            // Column indexes follow the create order in SearchOldHelper: 0 is _id, then id, name,
            // gender and birthday at 1 to 4.
            dataBean.setCustomerId(cursor.getString(1));
            dataBean.setFullName(cursor.getString(2));
            dataBean.setGender(cursor.getString(3));
            dataBean.setBirthDayStr(cursor.getString(4));
            list.add(dataBean);
        }
        MyLogger.e("============",list.toString());
        cursor.close();
        return list;
    }

    /**
     * 删除的操作
     */
    public void delete(){
        SQLiteDatabase database = searchOldHelper.getReadableDatabase();
        // The literal table name matches SearchOldHelper.TABLE_NAME, so every row is deleted.
        SQLiteProcessor.execSQL(database,"delete from search");
    }


}

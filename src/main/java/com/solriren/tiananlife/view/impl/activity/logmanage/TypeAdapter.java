/*
 * Shows a list of plain strings through the shared ListStrAdapter, and supports an optional item
 * click listener.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Context;

import com.solriren.tiananlife.view.adapter.ListStrAdapter;

import java.util.List;

public class TypeAdapter extends ListStrAdapter<String> {
    private List<String> mData;
    private Context mContext;


    public TypeAdapter(Context context, List<String> objects) {
        super(context, objects);
        mData = objects;
        mContext = context;
    }

    public TypeAdapter(Context context, List<String> datas, IItemClickListener iItemClickListener) {
        super(context, datas, iItemClickListener);
        mData = datas;
        mContext = context;
    }

    /**
     * Ignores the data argument and returns the entry at that position from the list passed in at
     * construction, so changes to that list appear on the next call.
     */
    @Override
    public String getItemText(String data, int position) {
        return mData.get(position);
    }
}

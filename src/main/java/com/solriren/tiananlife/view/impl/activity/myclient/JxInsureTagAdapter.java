/*
 * Supplies text tags to a FlowLayout, inflating one labelled item per string, and keeps a boolean
 * selection array parallel to the data. The array starts all false and is rebuilt all false
 * whenever updateData replaces the data. updateDataAndView does the same and then asks the layout
 * to redraw. Callers can read or replace the array directly.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class JxInsureTagAdapter extends TagAdapter<String> {

    /**
     * One flag per data item, with index i matching position i in mData; getSelectArr returns this
     * array itself, so callers' changes show up here.
     */
    private boolean[] mSelectArr;
    private List<String> mData;

    private int layoutType = 0;

    private Context context;

    /**
     * data must not be null; its size fixes the length of the initial selection array.
     */
    public JxInsureTagAdapter(Context context, List<String> data) {
        super(data);

        this.context = context;
        this.mData = data;

        mSelectArr = new boolean[data.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    /**
     * 刷新全新数据
     * @param newData
     */
    public void updateData(List<String> newData) {
        // A null list is ignored and leaves both data and selection unchanged.
        if (newData != null) {
            // Copies into the list given to the constructor rather than swapping the reference;
            // when that same list is passed back the copy is skipped, since clearing it first
            // would also empty the source.
            if (newData != this.mData) {
                this.mData.clear();
                this.mData.addAll(newData);
            }
            // Selection is always reset, so earlier choices are lost; three new items give {false,
            // false, false}.
            mSelectArr = new boolean[newData.size()];
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
    }

    /**
     * 刷新全新数据
     * @param newData
     */
    public void updateDataAndView(List<String> newData) {
        if (newData != null) {
            updateData(newData);
            // updateData only changes the data; without this call the layout keeps showing its old
            // tags.
            notifyDataChanged();
        }
    }

    public boolean[] getSelectArr() {
        return mSelectArr;
    }

    /**
     * The array is used as given, and its length has to match the data size for positions to line
     * up.
     */
    public void setSelectArr(boolean[] selectArr) {
        mSelectArr = selectArr;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public View getView(FlowLayout parent, int position, String wlBean) {
        //初始布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemLayout = inflater.inflate(R.layout.item_tfl_jxinsure_tag, parent, false);
        TextView tv_tag = (TextView) itemLayout.findViewById(R.id.tv_tag);

        String wlData = mData.get(position);
        tv_tag.setText(wlData == null ? "" : wlData );
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_tag.getLayoutParams();
        tv_tag.setLayoutParams(lp);
        
        return itemLayout;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String wlBean) {
        return super.setSelected(position, wlBean);
    }
}

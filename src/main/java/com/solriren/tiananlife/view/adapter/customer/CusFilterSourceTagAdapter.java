/*
 * Shows filter source tags in a FlowLayout, drawing each as selected or not from the flag at its
 * index in mSelectArr. updateSelect replaces the selection, the data or both, and it applies a
 * change only when the array length and the list size agree. updateData replaces only the entries.
 * setSelect swaps the array without redrawing. getView reads mSelectArr[position], so the array
 * must be at least as long as the list.
 */
package com.solriren.tiananlife.view.adapter.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

//客户筛选来源弹窗适配器
public class CusFilterSourceTagAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context mContext;
    private boolean[] mSelectArr;

    public CusFilterSourceTagAdapter(Context context, List<String> data) {
        super(data);
        this.mContext = context;
        this.mData = data;
        //初始化选择数组
        this.mSelectArr = new boolean[data.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    //对外提供
    public void updateSelect(boolean[] selectArr, List<String> data) {
        // With no new data, the new selection is taken only if it has the same length as the
        // current array. Otherwise the call does nothing.
        if (data == null) {
            if (selectArr != null && mSelectArr.length == selectArr.length) {
                mSelectArr = selectArr;
                notifyDataChanged();
            }
        } else {
            // New data without a selection resets every flag to false and replaces the entries in
            // place.
            if (selectArr == null) {
                mSelectArr = new boolean[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    mSelectArr[i] = false;
                }
                mData.clear();
                mData.addAll(data);
                notifyDataChanged();
            } else {
                // When both are given, they are applied only if their sizes match; a mismatch,
                // such as 5 entries against 4 flags, is silently ignored.
                if (data.size() == selectArr.length) {
                    mSelectArr = selectArr;
                    mData.clear();
                    mData.addAll(data);
                    notifyDataChanged();
                }
            }
        }
    }

    /**
     * Leaves mSelectArr untouched, so the caller must keep its length covering the new list; a
     * null list is ignored.
     */
    public void updateData(List<String> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataChanged();
        }
    }

    /**
     * Returns the live array, not a copy.
     */
    public boolean[] getSelect() {

        return mSelectArr;
    }

    /**
     * No notifyDataChanged here, so the tags redraw only on the next update or notify.
     */
    public void setSelect(boolean[] mSelectArr) {
        this.mSelectArr = mSelectArr;
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tfl_cus_filter_source, parent, false);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        String tag = mData.get(position) == null ? "" : mData.get(position);
        tv_tag.setText(tag);
        // Selected tags get white text on bg_item_cus_filter. The rest use colour cb_1 on
        // bg_khfw_btn.
        if (mSelectArr[position]) {
            tv_tag.setTextColor(Color.parseColor("#FFFFFF"));
            tv_tag.setBackgroundResource(R.drawable.bg_item_cus_filter);
        } else {
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.cb_1));
            tv_tag.setBackgroundResource(R.drawable.bg_khfw_btn);
        }
        return view;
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
    public boolean setSelected(int position, String dataBean) {
        return super.setSelected(position, dataBean);
    }

}

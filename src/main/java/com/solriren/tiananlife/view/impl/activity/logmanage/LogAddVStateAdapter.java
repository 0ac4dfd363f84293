/*
 * Renders visitor state labels as tags in a flow layout, colouring each tag by a parallel array of
 * selected flags. The array starts all false and is sized to the initial list. Callers read or
 * replace it through getSelectArr and setSelectArr and then trigger a redraw. getView indexes the
 * array by position, so any array in use must be at least as long as the data.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 新增日志，访客状态适配器
 */
public class LogAddVStateAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context context;
    private boolean[] mSelectArr;


    public LogAddVStateAdapter(Context context, List<String> list) {
        super(list);
        this.context = context;
        this.mData = list;
        mSelectArr = new boolean[list.size()];
        // Every flag starts false, so no tag appears selected at first.
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    /**
     * Replaces the labels in place but leaves mSelectArr unchanged.
     */
    public void updateDataList(List<String> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            notifyDataChanged();
        }
    }

    /**
     * Returns the field itself, so writes through it show up at the next redraw.
     */
    public boolean[] getSelectArr() {
        return mSelectArr;
    }

    public void setSelectArr(boolean[] mSelectArr) {
        this.mSelectArr = mSelectArr;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_tfl_lognew_vstate, parent, false);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        tv_tag.setText(mData.get(position) == null ? "" : mData.get(position));
        // When the array is empty, the layout's own background and text colour stay in place.
        if (mSelectArr.length > 0) {
            if (mSelectArr[position]) {
                tv_tag.setBackgroundResource(R.drawable.bg_item_lognew_vstate_select);
                tv_tag.setTextColor(Color.parseColor("#FC7B39"));
            } else {
                tv_tag.setBackgroundResource(R.drawable.bg_item_lognew_vstate);
                tv_tag.setTextColor(Color.parseColor("#666666"));
            }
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
    public boolean setSelected(int position, String o) {
        return super.setSelected(position, o);
    }
}

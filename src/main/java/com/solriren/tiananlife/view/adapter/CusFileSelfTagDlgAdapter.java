/*
 * Displays string tags in a FlowLayout and colors each tag by a per-position selection flag. A
 * selected tag gets the selected background and orange text, and an unselected tag gets the plain
 * background and grey text. The flags start as false and are exposed through getSelectArr. Changes
 * written into that array show up the next time the views are built. The selection callbacks only
 * defer to the TagAdapter base.
 */
package com.solriren.tiananlife.view.adapter;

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
 * 客户档案自定义标记适配器
 */
public class CusFileSelfTagDlgAdapter extends TagAdapter<String> {

    private Context context;
    private List<String> mData;
    private boolean []mSelectArr;

    public CusFileSelfTagDlgAdapter(Context context, List<String> datas){
        super(datas);
        this.context=context;
        mData = datas;
        // One flag per item, sized from datas when the adapter is constructed.
        mSelectArr = new boolean[datas.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    /**
     * Returns the live array rather than a copy, so the caller's writes decide which tags render
     * as selected.
     */
    public boolean []getSelectArr(){
        return mSelectArr;
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View view;
        view= LayoutInflater.from(context).inflate(R.layout.item_fl_cusfile_selftag_dlg,parent,false);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_tag.setText(mData.get(position) == null ? "" : mData.get(position));

        // With an empty list there is no flag to read, so the coloring is skipped. Otherwise
        // position indexes mSelectArr directly.
        if(mSelectArr.length > 0){
            if(mSelectArr[position]){
                tv_tag.setBackgroundResource(R.drawable.bg_item_cusfile_selftag_dlg_selected);
                tv_tag.setTextColor(Color.parseColor("#FC7B39"));
            }
            else{
                tv_tag.setBackgroundResource(R.drawable.bg_item_cusfile_selftag_dlg);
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
    public boolean setSelected(int position, String dataBean) {
        return super.setSelected(position, dataBean);
    }

}

/*
 * Supplies the tag views for a FlowLayout of strings, each tag inflating item_flow_layout with its
 * string in tv_content. Selection callbacks defer to TagAdapter. onSelected also logs the position
 * and view through MyLogger at error level.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyLogger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FilterAdapter extends TagAdapter<String> {

    private Context context;
    private LayoutInflater inflater;

    public FilterAdapter(Context context, List<String> mDatas) {
        super(mDatas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {

        // A fresh view is inflated on each call, with the parent passed but not attached, so the
        // layout's own params apply.
        View view = inflater.inflate(R.layout.item_flow_layout, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(dataBean);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        MyLogger.e("==============", position + "," + view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    /**
     * Returns TagAdapter's own answer unchanged.
     */
    @Override
    public boolean setSelected(int position, String s) {
        return super.setSelected(position, s);
    }
}

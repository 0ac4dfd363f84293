/*
 * Supplies the tag views for a FlowLayout in which each item is a list of strings, and shows only
 * the first string of each list in an inflated item_flow_layout TextView. The selection callbacks
 * defer to the TagAdapter base, and onSelected also logs the position and the view.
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

/**
 * FlowLayout适配器
 */
public class AllStandardAdapter extends TagAdapter<List<String>> {

    private Context context;
    private LayoutInflater inflater;

    public AllStandardAdapter(Context context, List<List<String>> datas){
        super(datas);
        this.context=context;
        // The inflater is built once here, and every getView call reuses it.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, List<String> dataBean) {
        View view;
        view=inflater.inflate(R.layout.item_flow_layout,parent,false);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // Each inner list must hold at least one string, because only element 0 is read.
        tv_content.setText(dataBean.get(0));
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        MyLogger.e("==============",position+","+view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, List<String> dataBean) {
        return super.setSelected(position, dataBean);
    }
}

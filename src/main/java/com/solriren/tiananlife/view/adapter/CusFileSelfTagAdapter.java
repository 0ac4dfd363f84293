/*
 * Displays a list of strings as tags in a FlowLayout, one item_fl_cusfile_selftag view per string,
 * and shows a null entry as empty text. The selection callbacks only defer to the TagAdapter base.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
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
public class CusFileSelfTagAdapter extends TagAdapter<String> {

    private Context context;
    /**
     * This is the same list that is handed to the base class. getView reads each tag's text from
     * here by position rather than from its dataBean argument.
     */
    private List<String> mData;

    public CusFileSelfTagAdapter(Context context, List<String> datas){
        super(datas);
        this.context=context;
        mData = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View view;
        // Each call inflates a new view. parent is used only for layout parameters, because
        // attachToRoot is false.
        view= LayoutInflater.from(context).inflate(R.layout.item_fl_cusfile_selftag,parent,false);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_tag.setText(mData.get(position) == null ? "" : mData.get(position));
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

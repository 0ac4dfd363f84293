/*
 * Feeds a flow layout with one text tag per PopupBean.DataBean, showing its service content name
 * in the item_flow_layout view. The inflater is created once from the context and reused for every
 * tag. Selection callbacks defer to the base adapter, and onSelected also logs the chosen position
 * and view.
 */
package com.solriren.tiananlife.view.adapter.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PopupBean;
import com.solriren.tiananlife.utils.MyLogger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class StandardAdapter extends TagAdapter<PopupBean.DataBean> {

    private Context context;

    private LayoutInflater inflater;

    public StandardAdapter(Context context, List<PopupBean.DataBean> datas) {
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, PopupBean.DataBean t) {

        View view = inflater.inflate(R.layout.item_flow_layout, parent, false);
        TextView tv = view.findViewById(R.id.tv_content);
        // The label comes straight from the item, so t must not be null.
        tv.setText(t.getServiceContentName());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Passes the position and the view's string form to MyLogger.e on every selection.
        MyLogger.e("==============", position+","+view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, PopupBean.DataBean dataBean) {
        return super.setSelected(position, dataBean);
    }
}

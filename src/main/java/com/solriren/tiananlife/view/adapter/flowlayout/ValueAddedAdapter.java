/*
 * Builds one text tag per PopupBean.DataBean for a flow layout, using the item_flow_layout view
 * and the service content name, and leaves selection handling to the base adapter.
 */
package com.solriren.tiananlife.view.adapter.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PopupBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ValueAddedAdapter extends TagAdapter<PopupBean.DataBean> {

    private Context context;

    private LayoutInflater inflater;

    public ValueAddedAdapter(Context context, List<PopupBean.DataBean> datas) {
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, PopupBean.DataBean t) {
        View view = inflater.inflate(R.layout.item_flow_layout, parent, false);
        TextView tv = view.findViewById(R.id.tv_content);
        // The label is the item's service content name; a null item would throw here.
        tv.setText(t.getServiceContentName());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }
}

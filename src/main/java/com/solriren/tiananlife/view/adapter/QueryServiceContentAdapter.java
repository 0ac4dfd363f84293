/*
 * Supplies the tag views of a flow layout, inflating one item_flow_layout view per service-content
 * record and showing its name. Selection callbacks from the TagAdapter base are handed straight to
 * super, and onSelected also logs the position and view.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.QueryServiceContentBean;
import com.solriren.tiananlife.utils.MyLogger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class QueryServiceContentAdapter extends TagAdapter<QueryServiceContentBean.DataBean> {


    private Context context;
    /**
     * Created once from the constructor's context and reused for every tag view.
     */
    private LayoutInflater inflater;

    public QueryServiceContentAdapter(Context context, List<QueryServiceContentBean.DataBean> datas){
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View getView(FlowLayout parent, int position, QueryServiceContentBean.DataBean s) {
        // A new view is inflated on every call, with the flow layout as parent but not attached to
        // it.
        View view = inflater.inflate(R.layout.item_flow_layout, parent, false);

        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        tv.setText(s.getServiceContentName());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base handling runs first; the log line below only records which position was
        // selected.
        super.onSelected(position, view);
        MyLogger.e("==============",position+","+view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, QueryServiceContentBean.DataBean dataBean) {
        // Returns the base class's answer unchanged, so which tags start selected is decided by
        // TagAdapter.
        return super.setSelected(position, dataBean);
    }
}

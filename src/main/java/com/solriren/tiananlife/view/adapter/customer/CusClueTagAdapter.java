/*
 * Shows customer clue tag strings as labels in a FlowLayout, picking text colour and background by
 * exact match on the tag text. mFrom can be set and read through setFrom and getFrom but is not
 * used when drawing. The selection overrides only pass through to TagAdapter.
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

public class CusClueTagAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context mContext;
    /**
     * Defaults to an empty string; getView never reads it.
     */
    private String mFrom = "";//设置数据来源

    public CusClueTagAdapter(Context context, List<String> data) {
        super(data);
        this.mContext = context;
        this.mData = data;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fl_cus_clue_tag, parent, false);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        // A null entry becomes "" and so gets the default red style.
        String tag = mData.get(position) == null ? "" : mData.get(position);
            // The first two branches give the same gold text and background. The three
            // family-status tags get blue. Any other text falls through to red.
            if ("活跃客户".equals(tag)) {
                tv_tag.setTextColor(Color.parseColor("#D39219"));
                tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag2);
            } else if ("黄金客户".equals(tag) || "白金客户".equals(tag) || "钻石客户".equals(tag)) {
                tv_tag.setTextColor(Color.parseColor("#D39219"));
                tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag2);
            } else if ("单身贵族".equals(tag) || "已婚有娃".equals(tag) || "已婚无娃".equals(tag)) {
                tv_tag.setTextColor(Color.parseColor("#1E6DD2"));
                tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag1);
            } else {
                tv_tag.setTextColor(Color.parseColor("#EF4050"));
                tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag3);
            }
        // The text is set after styling; the style does not depend on it.
        tv_tag.setText(tag);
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

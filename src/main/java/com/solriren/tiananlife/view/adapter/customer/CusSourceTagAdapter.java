/*
 * Shows customer source tag strings as labels in a FlowLayout, using the same item layout as the
 * clue tags and choosing blue, gold or red styling by exact match on the tag text. The selection
 * overrides only defer to TagAdapter.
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

public class CusSourceTagAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context mContext;


    public CusSourceTagAdapter(Context context, List<String> data) {
        super(data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fl_cus_clue_tag, parent, false);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        // A null entry becomes "", which matches no listed tag and takes the blue default.
        String tag = mData.get(position) == null ? "" : mData.get(position);
        // Three of the listed sources get blue, two get gold and four get red. Any other text also
        // gets blue, the same as the first branch.
        if ("自有".equals(tag) || "递归".equals(tag) || "产品咨询".equals(tag)) {
            tv_tag.setTextColor(Color.parseColor("#1E6DD2"));
            tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag1);
        } else if ("活动".equals(tag) || "素材".equals(tag)) {
            tv_tag.setTextColor(Color.parseColor("#D39219"));
            tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag2);
        } else if ("日志".equals(tag) || "健康卡".equals(tag) || "小程序".equals(tag) || "建议书".equals(tag)) {
            tv_tag.setTextColor(Color.parseColor("#EF4050"));
            tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag3);
        } else {
            tv_tag.setTextColor(Color.parseColor("#1E6DD2"));
            tv_tag.setBackgroundResource(R.drawable.bg_item_cuslist_custag1);
        }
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

/*
 * Shows log tag strings as 14-unit text labels with 15 dp left and bottom margins in a FlowLayout.
 * Their colours cycle through five fixed styles by position, so neighbouring tags differ.
 * updateDataList replaces the entries in place and redraws.
 */
package com.solriren.tiananlife.view.adapter.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SvcLogPicDetailTagAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context context;

    public SvcLogPicDetailTagAdapter(final Context context, List<String> data) {
        super(data);
        this.context = context;
        this.mData = data;
    }

    public void updateDataList(List<String> data) {
        // Clears first, so a null list leaves no tags.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataChanged();
    }



    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tfl_lognew_vstate, parent, false);

        TextView mItemTv = view.findViewById(R.id.tv_tag);
        // The cast requires tv_tag's parent in item_tfl_lognew_vstate to be a LinearLayout; any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemTv.getLayoutParams();
        layoutParams.leftMargin = DeviceUtils.dp2px(15);
        layoutParams.bottomMargin = DeviceUtils.dp2px(15);
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        mItemTv.setLayoutParams(layoutParams);
        // Without a unit, setTextSize takes scaled pixels.
        mItemTv.setTextSize(14);

        // Positions cycle through the styles in groups of five: position 0 gives index 1 (purple),
        // 1 gives red, 2 blue, 3 yellow, 4 gives index 0 (green), and 5 starts at purple again.
        int index = (position + 1)%5;
        if (index == 1) {
            mItemTv.setBackgroundResource(R.drawable.bg_purple_eef_corner3);
            mItemTv.setTextColor(Color.parseColor("#7B4DFF"));
        } else if(index == 2){
            mItemTv.setBackgroundResource(R.drawable.bg_red_fef_corner3);
            mItemTv.setTextColor(Color.parseColor("#F72D6D"));
        } else if(index == 3){
            mItemTv.setBackgroundResource(R.drawable.bg_blue_eff_corner3);
            mItemTv.setTextColor(Color.parseColor("#2656EF"));
        } else if(index == 4){
            mItemTv.setBackgroundResource(R.drawable.bg_yellow_ffe_corner3);
            mItemTv.setTextColor(Color.parseColor("#F09000"));
        } else  {
            mItemTv.setBackgroundResource(R.drawable.bg_green_efe_corner3);
            mItemTv.setTextColor(Color.parseColor("#27860E"));
        }
        // A null entry is shown as empty text but still takes its position's colour.
        mItemTv.setText(mData.get(position) == null ? "" : mData.get(position));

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

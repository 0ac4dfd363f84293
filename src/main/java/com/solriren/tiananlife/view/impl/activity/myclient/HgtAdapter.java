/*
 * Shows holiday greetings as a vertical list of month groups, each with a horizontal row of
 * greeting cards. The adapter keeps the caller's list by reference, and updateHgtData replaces its
 * contents in place before refreshing everything, so the caller sees the same items. Each bind
 * fills one HgtGroupViewHolder and attaches a new HgtChildAdapter, built over that month's photo
 * list, to the group's inner RecyclerView.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.myclient.HolidayGreetingsBean;
import com.solriren.tiananlife.utils.DeviceUtils;

import java.util.List;

public class HgtAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the caller's list, held by reference; every count and lookup reads it directly.
     */
    private List<HolidayGreetingsBean.DataBean> mHgtList;



    public HgtAdapter(Context mContext, List<HolidayGreetingsBean.DataBean> hgtList) {
        this.mContext = mContext;
        this.mHgtList = hgtList;
    }

    public void updateHgtData(List<HolidayGreetingsBean.DataBean> hgtList) {
        // A null or empty list is ignored, so the groups already shown stay on screen instead of
        // being cleared.
        if(null != hgtList && hgtList.size() > 0) {
            mHgtList.clear();
            mHgtList.addAll(hgtList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mc_hgt_group, parent, false);
        return new HgtGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(null != holder) {
            if(holder instanceof HgtGroupViewHolder) {
                HgtGroupViewHolder groupViewHolder = ((HgtGroupViewHolder) holder);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)groupViewHolder.itemView.getLayoutParams();
                // Only the last group gets a 10dp bottom margin. Other groups are reset to 0,
                // because a recycled holder may still carry the margin from an earlier last
                // position.
                if((mHgtList.size() - 1) == position) {
                    layoutParams.bottomMargin = DeviceUtils.dp2px(10);
                } else {
                    layoutParams.bottomMargin = 0;
                }
                groupViewHolder.itemView.setLayoutParams(layoutParams);
                // The month is shown with a month suffix; for example, a month of 5 becomes 5月份.
                groupViewHolder.item_group_title.setText(mHgtList.get(position).getMonth() + "月份");
                HolidayGreetingsBean.DataBean data = mHgtList.get(position);
                // A group with null data or no photos hides its inner list, while its title still
                // shows.
                if(null != data && null != data.getPhoto() && data.getPhoto().size() > 0){
                    groupViewHolder.item_group_list.setVisibility(View.VISIBLE);
                    // A new horizontal layout manager and child adapter are built on every bind,
                    // so a recycled holder never keeps the previous month's cards.
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(OrientationHelper.HORIZONTAL);
                    groupViewHolder.item_group_list.setLayoutManager(manager);
                    List<HolidayGreetingsBean.HolidayGreet> hgtChildList = data.getPhoto();
                    HgtChildAdapter hgtChildAdapter = new HgtChildAdapter(mContext, hgtChildList);
                    groupViewHolder.item_group_list.setAdapter(hgtChildAdapter);
                } else {
                    groupViewHolder.item_group_list.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mHgtList.size();
    }

    public class HgtGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_group_title)
        TextView item_group_title;
        @BindView(R.id.item_group_list)
        RecyclerView item_group_list;
        public HgtGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows CardInfo entries in a RecyclerView, one row each, on a shared layout whose identity,
 * examiner and usage rows it hides. The adapter keeps the caller's list and refills it in
 * updateData, then redraws every row. Each bind fills in the row's texts and picks the image and
 * text color from the status. It also wires a row click that forwards the position to the optional
 * IRvClickListener.
 */
package com.solriren.tiananlife.modle.equityCard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑卡记录查询列表：卡号、客户、手机号、激活时间和卡状态，使用健康服务卡列表的条目布局。
 */
public class CardInfoListAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * The caller's list object itself, not a copy. updateData clears and refills it, so it must be
     * a modifiable list such as an ArrayList; a list from Arrays.asList throws
     * UnsupportedOperationException on clear().
     */
    private List<CardListBean.DataBean.CardInfo> mData;
    private IRvClickListener mRvClickListener;

    public CardInfoListAdapter(Activity activity, List<CardListBean.DataBean.CardInfo> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    /**
     * Clears first, then copies, so passing mData itself leaves the list empty. A null newData
     * throws NullPointerException after the old rows are already gone.
     */
    public void updateData(List<CardListBean.DataBean.CardInfo> newData) {
        mData.clear();
        mData.addAll(newData);
        // Redraws every row, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, the parent supplies the layout params and RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_health_scv_cardlist, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder builds only MyViewHolder.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        CardListBean.DataBean.CardInfo cardInfo = mData.get(position);
        holder.ll_identityInfo.setVisibility(View.GONE);
        holder.ll_examiner_name.setVisibility(View.GONE);
        holder.ll_examiner_time.setVisibility(View.GONE);
        holder.ll_examiner_organ.setVisibility(View.GONE);
        holder.ll_last_usage_time.setVisibility(View.GONE);

        // Null or empty becomes "", so setText always runs and a recycled row never keeps the
        // previous entry's text.
        holder.tv_card_no.setText(TextUtils.isEmpty(cardInfo.getCardNo()) ? "" : cardInfo.getCardNo());
        holder.tv_name.setText(TextUtils.isEmpty(cardInfo.getCustomerName()) ? "" : cardInfo.getCustomerName());
        holder.tv_phone.setText(TextUtils.isEmpty(cardInfo.getMobile()) ? "" : cardInfo.getMobile());
        holder.tv_active_time.setText(TextUtils.isEmpty(cardInfo.getActivationTime()) ? "" : cardInfo.getActivationTime());
        // "Y" is an activated card; every other status is shown as not activated.
        int textColor;
        if ("Y".equals(cardInfo.getStatus())) {
            holder.iv_status.setImageResource(R.drawable.state_active);
            textColor = mActivity.getResources().getColor(R.color.textBlackColor);
        } else {
            holder.iv_status.setImageResource(R.drawable.state_inactive);
            textColor = mActivity.getResources().getColor(R.color.hintColor);
        }
        // Only these four views are recolored. tv_active_time keeps its layout color, and
        // tv_card_name gets a color here but no text.
        holder.tv_card_name.setTextColor(textColor);
        holder.tv_card_no.setTextColor(textColor);
        holder.tv_name.setTextColor(textColor);
        holder.tv_phone.setTextColor(textColor);

        // The listener captures position from this bind. Because updateData redraws all rows, the
        // index matches the refilled mData.
        holder.cv_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view and this method's class, name and descriptor to
                // EventProcessor before the item callback runs.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/modle/equityCard/CardInfoListAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Null when the adapter is built through CardListAdapter, so a tap then does
                // nothing beyond the EventProcessor call.
                if (mRvClickListener != null) {
                    mRvClickListener.itemClick(position);
                }
            }
        });
    }

    /**
     * Looks up each view once per holder. Every id must exist in item_health_scv_cardlist;
     * otherwise findViewById returns null and onBindViewHolder throws NullPointerException.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cv_root;
        TextView tv_card_name;
        TextView tv_card_no;
        ImageView iv_status;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_active_time;
        LinearLayout ll_identityInfo;
        LinearLayout ll_examiner_name;
        LinearLayout ll_examiner_time;
        LinearLayout ll_examiner_organ;
        LinearLayout ll_last_usage_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            cv_root = itemView.findViewById(R.id.cv_root);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            tv_card_no = itemView.findViewById(R.id.tv_card_no);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_active_time = itemView.findViewById(R.id.tv_active_time);
            ll_identityInfo = itemView.findViewById(R.id.ll_identityInfo);
            ll_examiner_name = itemView.findViewById(R.id.ll_examiner_name);
            ll_examiner_time = itemView.findViewById(R.id.ll_examiner_time);
            ll_examiner_organ = itemView.findViewById(R.id.ll_examiner_organ);
            ll_last_usage_time = itemView.findViewById(R.id.ll_last_usage_time);
        }
    }

    public interface IRvClickListener {
        void itemClick(int position);
    }
}

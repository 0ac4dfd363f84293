/*
 * Lists health-check records in a RecyclerView, one row per record, showing name, status, gender,
 * phone and update time. Binding turns the status code into a label, text color and background,
 * and maps the gender code to a display word. Empty name, phone or date fields fall back to "-".
 * The adapter works on the list passed to its constructor, and resetList refills that same list in
 * place before redrawing every row.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HealthCheckBean;

import java.util.List;

/**
 * 体检查询列表 --- RecyclerView Adapter
 */

public class HealthQueryRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HealthCheckBean.DataBean> mData;

    /**
     * listData is held by reference and must not be null, because getItemCount and resetList use
     * it directly.
     */
    public HealthQueryRvAdapter(Context context, List<HealthCheckBean.DataBean> listData) {
        mContext = context;
        mData = listData;
    }

    /**
     * listData must not be null, since addAll throws on null; after the refill, all rows are
     * rebound.
     */
    public void resetList(List<HealthCheckBean.DataBean> listData) {
        mData.clear();
        mData.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_health_query_list,
                viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // Each field is read once per bind and any of them may be null; every text view below
            // has a fallback for that case.
            String state = mData.get(position).getUsestatus();
            String name = mData.get(position).getRealname();
            String sex = mData.get(position).getGender();
            String phone = mData.get(position).getMobile();
            String queryDate = mData.get(position).getUpdateTime();
            itemViewHolder.tv_hq_name.setText(TextUtils.isEmpty(name) ? "-" : name);
            // Status codes "1", "2" and "3" each get their own label, color and background. An
            // empty, null or unrecognized code gets the same look as the empty case, so every row
            // shows some status.
            if (TextUtils.isEmpty(state)) {
                itemViewHolder.tv_hq_state.setText("待领取");
                itemViewHolder.tv_hq_state.setTextColor(Color.parseColor("#" +
                        "DC3E3E"));
                itemViewHolder.tv_hq_state.setBackgroundResource(R.drawable.bg_hq_corner_left0);
            } else if ("1".equals(state)) {
                itemViewHolder.tv_hq_state.setText("已下单");
                itemViewHolder.tv_hq_state.setTextColor(Color.parseColor("#" +
                        "F79833"));
                itemViewHolder.tv_hq_state.setBackgroundResource(R.drawable.bg_hq_corner_left1);
            } else if ("2".equals(state)) {
                itemViewHolder.tv_hq_state.setText("已预约");
                itemViewHolder.tv_hq_state.setTextColor(Color.parseColor("#" +
                        "2590FD"));
                itemViewHolder.tv_hq_state.setBackgroundResource(R.drawable.bg_hq_corner_left2);
            } else if ("3".equals(state)) {
                itemViewHolder.tv_hq_state.setText("已出报告");
                itemViewHolder.tv_hq_state.setTextColor(Color.parseColor("#" +
                        "329A68"));
                itemViewHolder.tv_hq_state.setBackgroundResource(R.drawable.bg_hq_corner_left3);
            } else {
                itemViewHolder.tv_hq_state.setText("待领取");
                itemViewHolder.tv_hq_state.setTextColor(Color.parseColor("#" +
                        "DC3E3E"));
                itemViewHolder.tv_hq_state.setBackgroundResource(R.drawable.bg_hq_corner_left0);
            }
            if (TextUtils.isEmpty(sex)) {
                itemViewHolder.tv_hq_sex.setText("未知");
            } else if ("M".equals(sex.toUpperCase())) {
                itemViewHolder.tv_hq_sex.setText("男");
            } else if ("F".equals(sex.toUpperCase())) {
                itemViewHolder.tv_hq_sex.setText("女");
            } else {
                itemViewHolder.tv_hq_sex.setText("未知");
            }
            itemViewHolder.tv_hq_phone.setText(TextUtils.isEmpty(phone) ? "-" : phone);
            itemViewHolder.tv_hq_date.setText(TextUtils.isEmpty(queryDate) ? "-" : queryDate);
            // Only the last row gets a bottom margin of 10 times the screen density, for example
            // 20px at density 2.0. The else branch resets the margin to 0 because a recycled
            // holder may still carry it from an earlier last row.
            if (position == mData.size() - 1) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemViewHolder.ll_hq_root.getLayoutParams();
                lp.bottomMargin
                        = (int) (10 * mContext.getResources().getDisplayMetrics().density);
                itemViewHolder.ll_hq_root.setLayoutParams(lp);
            } else {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemViewHolder.ll_hq_root.getLayoutParams();
                lp.bottomMargin
                        = 0;
                itemViewHolder.ll_hq_root.setLayoutParams(lp);
            }
        }
    }

    /**
     * Views are looked up once per holder, so binding only sets text, colors and margins.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_hq_root;
        TextView tv_hq_name;
        TextView tv_hq_state;
        TextView tv_hq_sex;
        TextView tv_hq_phone;
        TextView tv_hq_date;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_hq_root = itemView.findViewById(R.id.ll_hq_root);
            tv_hq_name = itemView.findViewById(R.id.tv_hq_name);
            tv_hq_state = itemView.findViewById(R.id.tv_hq_state);
            tv_hq_sex = itemView.findViewById(R.id.tv_hq_sex);
            tv_hq_phone = itemView.findViewById(R.id.tv_hq_phone);
            tv_hq_date = itemView.findViewById(R.id.tv_hq_date);
        }
    }
}

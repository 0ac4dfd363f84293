/*
 * Shows one row per assessed customer with name, mobile, evaluation time and evaluation result,
 * using text views cached in CustomerViewHolder. No click handling is set on the rows. The list
 * given to the constructor is kept by reference, and updateData refills that same list and redraws
 * every row.
 */
package com.solriren.tiananlife.view.impl.activity.youjia;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ADSiftCustomerBean;

import java.util.List;

/**
 * AD早筛测评客户列表：客户姓名、手机号、测评时间和测评结果。
 */
public class ADSiftListAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * Shared with the caller and changed by updateData, so it must be a mutable list.
     */
    private List<ADSiftCustomerBean.DataBean.CustomerInfo> mData;

    public ADSiftListAdapter(Activity activity, List<ADSiftCustomerBean.DataBean.CustomerInfo> data) {
        mActivity = activity;
        mData = data;
    }

    /**
     * clear, then addAll, then a full redraw, because single-row changes are not tracked; newData
     * must not be null.
     */
    public void updateData(List<ADSiftCustomerBean.DataBean.CustomerInfo> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself while the row still gets the
        // parent's layout params.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_ad_sift, viewGroup, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CustomerViewHolder holder = (CustomerViewHolder) viewHolder;
        ADSiftCustomerBean.DataBean.CustomerInfo info = mData.get(position);
        // Null and empty values both become "", so a recycled row does not keep an older
        // customer's text.
        holder.tv_name.setText(TextUtils.isEmpty(info.getCustomerName()) ? "" : info.getCustomerName());
        holder.tv_phone.setText(TextUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
        holder.tv_time.setText(TextUtils.isEmpty(info.getEvaluationTime()) ? "" : info.getEvaluationTime());
        holder.tv_result.setText(TextUtils.isEmpty(info.getEvaluationResult()) ? "" : info.getEvaluationResult());
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_time;
        TextView tv_result;

        public CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_result = itemView.findViewById(R.id.tv_result);
        }
    }
}

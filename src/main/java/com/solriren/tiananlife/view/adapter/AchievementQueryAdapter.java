/*
 * Lists one row per salesperson from PolicyListGroupBean.DataBean and opens PolicyListActivity for
 * the sales code of the tapped row. The year, month and period are fixed at construction and
 * forwarded unchanged to every detail screen, because no setter exists for them. setList replaces
 * the contents and addList appends; both edit the caller's list in place and redraw all rows.
 * Every bind hides the department column, shows the salesperson and detail views, and displays "-"
 * for any empty value.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.PolicyListGroupBean;
import com.solriren.tiananlife.view.impl.activity.achievement.PolicyListActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩查询列表：每行一位业务员的规模保费、标准保费和件数，"详情"打开该业务员在所查年月/期间的保单列表。
 */
public class AchievementQueryAdapter extends RecyclerView.Adapter<AchievementQueryAdapter.MyViewHolder> {
    private List<PolicyListGroupBean.DataBean> mData;
    /**
     * These query parameters are never read for display; they are only copied into the Intent
     * extras when a row's detail is tapped.
     */
    private String mYear;
    private String mMonth;
    private String mPeriod;
    private Activity mActivity;

    public AchievementQueryAdapter(List<PolicyListGroupBean.DataBean> list, String year, String month, String period, Activity activity) {
        mData = list;
        mYear = year;
        mMonth = month;
        mPeriod = period;
        mActivity = activity;
    }

    //刷新：替换全部数据
    public void setList(List<PolicyListGroupBean.DataBean> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    //加载更多("1")或首页("2")：追加到列表末尾
    public void addList(List<PolicyListGroupBean.DataBean> list, String type) {
        // A null list adds nothing but still triggers a full redraw.
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_achievement_query_yb, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PolicyListGroupBean.DataBean dataBean = mData.get(position);
        String saleName = dataBean.getSaleName();
        String chbgm = dataBean.getRegularPremium();
        String chbbb = dataBean.getStandardPremium();
        String number = dataBean.getInsureNumber();

        // Visibility is set on every bind because holders are recycled, and this list always hides
        // the layout's department column while showing the salesperson and detail views.
        holder.tv_depart.setVisibility(View.GONE);
        holder.tv_saler.setVisibility(View.VISIBLE);
        holder.tv_xq.setVisibility(View.VISIBLE);
        holder.tv_saler.setText(TextUtils.isEmpty(saleName) ? "-" : saleName);
        holder.tv_chbgm.setText(TextUtils.isEmpty(chbgm) ? "-" : chbgm);
        holder.tv_chbbb.setText(TextUtils.isEmpty(chbbb) ? "-" : chbbb);
        // When a count is present it gets a "件" suffix, so "3" becomes "3件".
        holder.tv_number.setText(TextUtils.isEmpty(number) ? "-" : number + "件");

        //详情点击
        holder.tv_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/AchievementQueryAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(mActivity, PolicyListActivity.class);
                // The sales code is read from mData when the tap happens, using the position
                // captured at bind time, while year, month and period come from the adapter
                // fields.
                intent.putExtra("saleCode", mData.get(position).getSaleCode());
                intent.putExtra("year", mYear);
                intent.putExtra("month", mMonth);
                intent.putExtra("period", mPeriod);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_depart;
        TextView tv_saler;
        TextView tv_chbgm;
        TextView tv_chbbb;
        TextView tv_number;
        TextView tv_xq;

        public MyViewHolder(View view) {
            super(view);
            tv_depart = view.findViewById(R.id.tv_depart);
            tv_saler = view.findViewById(R.id.tv_saler);
            tv_chbgm = view.findViewById(R.id.tv_chbgm);
            tv_chbbb = view.findViewById(R.id.tv_chbbb);
            tv_number = view.findViewById(R.id.tv_number);
            tv_xq = view.findViewById(R.id.tv_xq);
        }
    }
}

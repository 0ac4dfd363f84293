/*
 * Displays policy rows in a RecyclerView, each bound from one PolicyListBean.DataBean, and
 * forwards taps to the host through IRvClickListener. The adapter keeps the caller's list and
 * changes it in place: updateList clears and refills it, addList appends to it, and both redraw
 * every row. Each bind fills five text views, shows "-" for any empty value, and installs two
 * click listeners, one on the whole row and one on the detail view. Each listener reports the tap
 * to EventProcessor and then calls itemClick or itemDetailClick with the bound position.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.PolicyListBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩保单列表：险种、保单号、投保人、承保日期、保费，"详情"打开保单详情。
 */
public class AchievementPolicyListAdapter extends RecyclerView.Adapter<AchievementPolicyListAdapter.MyViewHolder> {
    private Activity mActivity;
    /**
     * This is the same list object the caller passed in, so updateList and addList change the
     * caller's list too, and getItemCount reads its current size.
     */
    private List<PolicyListBean.DataBean> mData;
    private IRvClickListener mClickListener;

    public AchievementPolicyListAdapter(Activity activity, List<PolicyListBean.DataBean> list, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = list;
        mClickListener = rvClickListener;
    }

    public AchievementPolicyListAdapter(Activity activity, List<PolicyListBean.DataBean> list, IRvClickListener rvClickListener, int from) {
        this(activity, list, rvClickListener);
    }

    //设置新数据
    public void updateList(List<PolicyListBean.DataBean> newData) {
        // Clearing first means a null newData leaves the list empty rather than keeping the old
        // rows.
        mData.clear();
        if (newData != null) {
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    //追加数据
    public void addList(List<PolicyListBean.DataBean> addData) {
        if (addData != null) {
            mData.addAll(addData);
        }
        // Appends also call notifyDataSetChanged, so every visible row is rebound, not only the
        // new tail.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_commission_policy_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position indexes mData directly, since this list has no header or footer rows.
        PolicyListBean.DataBean dataBean = mData.get(position);
        holder.tv_xz.setText(TextUtils.isEmpty(dataBean.getProductName()) ? "-" : dataBean.getProductName());
        holder.tv_bdh.setText(TextUtils.isEmpty(dataBean.getPolicyCode()) ? "-" : dataBean.getPolicyCode());
        holder.tv_tbr.setText(TextUtils.isEmpty(dataBean.getCustomerName()) ? "-" : dataBean.getCustomerName());
        holder.tv_cbrq.setText(TextUtils.isEmpty(dataBean.getIssueDate()) ? "-" : dataBean.getIssueDate());
        // The "￥" prefix is added only when a premium is present, so "1200" shows as "￥1200" and
        // an empty value shows as a plain "-".
        holder.tv_yj.setText(TextUtils.isEmpty(dataBean.getPremium()) ? "-" : "￥" + dataBean.getPremium());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the callback runs, the tap is passed to EventProcessor.monitorListener
                // along with the tapped view and strings naming this listener and its method.
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/AchievementPolicyListAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mClickListener != null) {
                    // The position is the value captured when the row was last bound, and it is
                    // passed on unchanged.
                    mClickListener.itemClick(v, position);
                }
            }
        });
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/AchievementPolicyListAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mClickListener != null) {
                    // The detail view has its own click listener, so a tap on it calls
                    // itemDetailClick rather than the row's itemClick.
                    mClickListener.itemDetailClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The six text views are looked up once per inflated row, so later binds reuse the references
     * without searching the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xz;
        TextView tv_bdh;
        TextView tv_tbr;
        TextView tv_cbrq;
        TextView tv_yj;
        TextView tv_detail;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_xz = itemView.findViewById(R.id.tv_xz);
            tv_bdh = itemView.findViewById(R.id.tv_bdh);
            tv_tbr = itemView.findViewById(R.id.tv_tbr);
            tv_cbrq = itemView.findViewById(R.id.tv_cbrq);
            tv_yj = itemView.findViewById(R.id.tv_yj);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }
    }

    /**
     * The hosting screen implements this interface, and both methods receive the tapped view and
     * the row's bound position.
     */
    public interface IRvClickListener {
        void itemClick(View view, int position);

        void itemDetailClick(View view, int position);//详情点击回调
    }
}

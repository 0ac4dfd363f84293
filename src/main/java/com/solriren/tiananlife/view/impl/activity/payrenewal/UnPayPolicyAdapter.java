/*
 * Reuses FeePolicyAdapter's rows and footer for a list with a single tap action. Its constructor
 * wraps a one-method listener into the parent's three-method listener, and every bind hides the
 * detail and log buttons that the parent has just shown.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 某位客户的待交保单列表：条目与续期催交列表相同但没有按钮。最后一页加载完后末尾显示底部条目。
 */
public class UnPayPolicyAdapter extends FeePolicyAdapter {

    /**
     * The parameter type resolves to the nested IItemClickListener below, which shadows the
     * inherited one; detail and log callbacks are dropped.
     */
    public UnPayPolicyAdapter(Activity activity, List<FeePolicyListBean.DataBean> data, final IItemClickListener itemClickListener) {
        super(activity, data, new FeePolicyAdapter.IItemClickListener() {
            @Override
            public void onItemClick(View v, int position, FeePolicyListBean.DataBean data) {
                itemClickListener.onItemClick(v, position, data);
            }

            @Override
            public void onItemDetailClick(View v, int position, FeePolicyListBean.DataBean data) {
            }

            @Override
            public void onItemLogClick(View v, int position, FeePolicyListBean.DataBean data) {
            }
        });
    }

    /**
     * The fee state is fixed at 0, so the hidden log label is computed in the unpaid branch.
     */
    public void updateList(List<FeePolicyListBean.DataBean> list) {
        updateList(0, list);
    }

    public void addDataUpdateList(List<FeePolicyListBean.DataBean> list) {
        addDataUpdateList(0, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Hiding must come after super, which sets both buttons to VISIBLE on every bind.
        super.onBindViewHolder(holder, position);
        if (holder instanceof PolicyViewHolder) {
            ((PolicyViewHolder) holder).tv_detail.setVisibility(View.GONE);
            ((PolicyViewHolder) holder).tv_log.setVisibility(View.GONE);
        }
    }

    public interface IItemClickListener {
        void onItemClick(View view, int position, FeePolicyListBean.DataBean data);
    }
}

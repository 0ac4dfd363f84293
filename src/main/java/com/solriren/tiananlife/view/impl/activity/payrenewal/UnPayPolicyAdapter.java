package com.solriren.tiananlife.view.impl.activity.payrenewal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.adapter.holder.BottomHolder;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 某位客户的待交保单列表：保单号、险种、应缴日、应缴保费，条目与续期催交列表相同但没有按钮。
 * 最后一页加载完后末尾显示底部条目。
 */
public class UnPayPolicyAdapter extends RecyclerView.Adapter {
    private static final int TYPE_BODY = 1;
    private static final int TYPE_FOOTER = 2;
    private Activity mActivity;
    private List<FeePolicyListBean.DataBean> mData;
    private IItemClickListener mItemClickListener;
    private boolean mFooterVisible = false;

    public UnPayPolicyAdapter(Activity activity, List<FeePolicyListBean.DataBean> data, IItemClickListener itemClickListener) {
        mActivity = activity;
        mData = data;
        mItemClickListener = itemClickListener;
    }

    public void setFooterVisible(boolean footerVisible) {
        mFooterVisible = footerVisible;
    }

    public void updateList(List<FeePolicyListBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataUpdateList(List<FeePolicyListBean.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_BODY : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return mFooterVisible ? mData.size() + 1 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return BottomHolder.getHolder(parent);
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_fee_policy, parent, false);
        return new FeePolicyAdapter.PolicyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof FeePolicyAdapter.PolicyViewHolder)) {
            return;
        }
        FeePolicyAdapter.PolicyViewHolder h = (FeePolicyAdapter.PolicyViewHolder) holder;
        final FeePolicyListBean.DataBean dataBean = mData.get(position);
        h.bind(dataBean);
        h.tv_detail.setVisibility(View.GONE);
        h.tv_log.setVisibility(View.GONE);
        h.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/payrenewal/UnPayPolicyAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position, dataBean);
                }
            }
        });
    }

    public interface IItemClickListener {
        void onItemClick(View view, int position, FeePolicyListBean.DataBean data);
    }
}

/*
 * RecyclerView adapter over a list of FeePolicyListBean.DataBean that the caller supplies and the
 * adapter refills in place. Each row shows one policy through PolicyViewHolder.bind and has three
 * click targets (row, detail and log), each forwarded to an IItemClickListener with the row
 * position and its bean. The log button's label depends on the saleChannel preference, the current
 * fee state and fields of the bean. An optional footer adds one position after the data;
 * BottomHolder renders it and it is skipped at bind time.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.holder.BottomHolder;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 续期催交保单列表（feeState 0 未缴费，1 已缴费）：投保人、保单号、险种、应缴日、应缴保费。
 * "详情"和整行打开该客户的待交保单；日志按钮按渠道和缴费状态显示：个险(D)记录/查看拜访日志，
 * 收展(R/9)登记/编辑服务或查看服务记录。最后一页加载完后末尾显示底部条目。
 */
public class FeePolicyAdapter extends RecyclerView.Adapter {
    private static final int TYPE_BODY = 1;
    private static final int TYPE_FOOTER = 2;
    private Activity mActivity;
    private List<FeePolicyListBean.DataBean> mData;
    private IItemClickListener mItemClickListener;
    /**
     * Last fee state passed to updateList or addDataUpdateList; only getLogText reads it, and the
     * value 1 selects the paid-state labels.
     */
    private int mFeeState = 0;
    /**
     * Off by default; setFooterVisible does not notify, so a change appears on the next
     * notifyDataSetChanged.
     */
    private boolean mFooterVisible = false;

    public FeePolicyAdapter(Activity activity, List<FeePolicyListBean.DataBean> data, IItemClickListener itemClickListener) {
        mActivity = activity;
        // Held by reference, not copied: updateList clears and refills this same list, so the
        // caller's list changes too.
        mData = data;
        mItemClickListener = itemClickListener;
    }

    public void setFooterVisible(boolean footerVisible) {
        mFooterVisible = footerVisible;
    }

    /**
     * Replaces the contents and the fee state together; all rows are rebound, so their log labels
     * follow the new state.
     */
    public void updateList(int feeState, List<FeePolicyListBean.DataBean> list) {
        mFeeState = feeState;
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page; the fee state is still overwritten, so rows already shown are relabelled
     * under the new state.
     */
    public void addDataUpdateList(int feeState, List<FeePolicyListBean.DataBean> list) {
        mFeeState = feeState;
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and the footer on, positions 0 to 9 are bodies and position 10 is the
        // footer.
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
        return new PolicyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder has no data to bind, so it is left as BottomHolder built it.
        if (!(holder instanceof PolicyViewHolder)) {
            return;
        }
        PolicyViewHolder h = (PolicyViewHolder) holder;
        final FeePolicyListBean.DataBean dataBean = mData.get(position);
        h.bind(dataBean);
        // Both buttons are made visible here; UnPayPolicyAdapter hides them again after calling
        // this method.
        h.tv_detail.setVisibility(View.VISIBLE);
        h.tv_log.setVisibility(View.VISIBLE);
        h.tv_log.setText(getLogText(dataBean));
        // The listeners capture position and dataBean at bind time and pass them on unchanged;
        // with a null listener, each tap does nothing after the EventProcessor call.
        h.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/payrenewal/FeePolicyAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position, dataBean);
                }
            }
        });
        h.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/payrenewal/FeePolicyAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mItemClickListener != null) {
                    mItemClickListener.onItemDetailClick(v, position, dataBean);
                }
            }
        });
        h.tv_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/payrenewal/FeePolicyAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mItemClickListener != null) {
                    mItemClickListener.onItemLogClick(v, position, dataBean);
                }
            }
        });
    }

    /**
     * The R channel (in any case) and the 9 channel get service labels and are checked first; all
     * other channels get visit-log labels. For example, channel "r" with fee state 0 and an empty
     * serviceCode gives 服务登记, while channel D with fee state 0, a logId and isVisited "N" gives
     * 记录日志.
     */
    private String getLogText(FeePolicyListBean.DataBean dataBean) {
        String saleChannel = SPUtils.getString("saleChannel", "");
        if ("R".equals(saleChannel.toUpperCase()) || "9".equals(saleChannel)) {
            if (mFeeState == 1) {
                return "服务记录";
            }
            return TextUtils.isEmpty(dataBean.serviceCode) ? "服务登记" : "编辑服务";
        }
        if (mFeeState == 1) {
            return "查看日志";
        }
        if (TextUtils.isEmpty(dataBean.logId)) {
            return "新增日志";
        }
        // Only an exact "Y" counts as visited; any other value, including null, gives 记录日志.
        return "Y".equals(dataBean.isVisited) ? "查看日志" : "记录日志";
    }

    /**
     * 保单条目（item_rv_fee_policy），待交保单列表也使用。
     */
    static class PolicyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_name;
        TextView tv_policy_code;
        TextView tv_product;
        TextView tv_due_time;
        TextView tv_amount;
        TextView tv_detail;
        TextView tv_log;

        PolicyViewHolder(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            tv_name = view.findViewById(R.id.tv_name);
            tv_policy_code = view.findViewById(R.id.tv_policy_code);
            tv_product = view.findViewById(R.id.tv_product);
            tv_due_time = view.findViewById(R.id.tv_due_time);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_detail = view.findViewById(R.id.tv_detail);
            tv_log = view.findViewById(R.id.tv_log);
        }

        /**
         * Empty or null values show "--", and the 元 suffix is added only when feeAmount is
         * present, so "120.5" becomes 应缴保费：120.5元 and an empty amount becomes 应缴保费：--.
         */
        void bind(FeePolicyListBean.DataBean dataBean) {
            tv_name.setText(TextUtils.isEmpty(dataBean.policyHolderName) ? "--" : dataBean.policyHolderName);
            tv_policy_code.setText("保单号：" + (TextUtils.isEmpty(dataBean.policyCode) ? "--" : dataBean.policyCode));
            tv_product.setText("险种：" + (TextUtils.isEmpty(dataBean.productName) ? "--" : dataBean.productName));
            tv_due_time.setText("应缴日：" + (TextUtils.isEmpty(dataBean.dueTime) ? "--" : dataBean.dueTime));
            tv_amount.setText("应缴保费：" + (TextUtils.isEmpty(dataBean.feeAmount) ? "--" : dataBean.feeAmount + "元"));
        }
    }

    public interface IItemClickListener {
        void onItemClick(View v, int position, FeePolicyListBean.DataBean data);

        void onItemDetailClick(View v, int position, FeePolicyListBean.DataBean data);

        void onItemLogClick(View v, int position, FeePolicyListBean.DataBean data);
    }
}

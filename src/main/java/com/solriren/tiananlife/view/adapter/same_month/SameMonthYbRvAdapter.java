/*
 * Binds bank-channel receivable policies, one PolicyListBean.DataBeanX.DataBean per row, into the
 * shared item_dy_body layout. onBindViewHolder fills the header texts, hides three parts of that
 * layout this list does not use, and rebuilds the product lines inside ll_body from the policy's
 * product list. Each row has two click areas, the detail block and the call block. Each one
 * reports the bound view and position to IRvItemClickListener.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListBean;
import com.solriren.tiananlife.utils.FormatUtils;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 银保应收保单列表（当月、次月…，mType 见 SameMonthYbActivity）：客户、缴费对应日、应缴次数、缴费状态、
 * 保费、网点和各险种。点击进入保单详情，电话按钮拨打客户电话。条目与应收保单列表相同（item_dy_body）。
 */
public class SameMonthYbRvAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * The list passed to the constructor is used directly, so resetData empties and refills that
     * same list object.
     */
    private List<PolicyListBean.DataBeanX.DataBean> mData;
    private IRvItemClickListener mItemClickListener;

    public SameMonthYbRvAdapter(Activity activity, int type, List<PolicyListBean.DataBeanX.DataBean> data, IRvItemClickListener itemClickListener) {
        mActivity = activity;
        mData = data;
        mItemClickListener = itemClickListener;
    }

    public void resetData(List<PolicyListBean.DataBeanX.DataBean> data) {
        // Clearing and refilling in place keeps this adapter's reference unchanged, but it also
        // changes the list the caller handed in.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_dy_body, parent, false);
        return new BodyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BodyHolder h = (BodyHolder) holder;
        PolicyListBean.DataBeanX.DataBean dataBean = mData.get(position);
        h.mTvName.setText(dataBean.customerName);
        // A null or empty due time shows "--".
        h.mTvTime.setText("缴费对应日:" + (TextUtils.isEmpty(dataBean.policyDueTime) ? "--" : dataBean.policyDueTime));
        // chargeTimes is joined into the text as it is. For example, 3 becomes "应缴次数3次".
        h.mTvNeed.setText("应缴次数" + dataBean.chargeTimes + "次");
        h.mTvStateType.setText("缴费状态:");
        h.mTvState.setText(dataBean.policyFeeStatus);
        // A negative premium such as -1 shows "-". Zero and above are formatted by FormatUtils
        // with "元" appended.
        h.mTvTotalPremium.setText(dataBean.policyPayFee >= 0 ? FormatUtils.formatNumber(dataBean.policyPayFee) + "元" : "-");
        // The outlet comes from bankDotName, with "--" when it is null or empty.
        h.mTvPhoneTime.setText("网点：" + (TextUtils.isEmpty(dataBean.bankDotName) ? "--" : dataBean.bankDotName));
        // These three are hidden on every bind. The shared layout may show them elsewhere, and
        // none of them is used in this list.
        h.mTvNum.setVisibility(View.GONE);
        h.mLlRemind.setVisibility(View.GONE);
        h.mTvHuizong.setVisibility(View.GONE);

        // Product lines left by a previous bind of a recycled holder are removed first. Without
        // this, lines would pile up across items.
        h.mLlBody.removeAllViews();
        // A null product list leaves ll_body empty.
        if (dataBean.product != null) {
            for (PolicyListBean.DataBeanX.DataBean.ProductBean productBean : dataBean.product) {
                // Inflated against ll_body for its layout params but not attached, so the addView
                // below attaches each line exactly once.
                View item = LayoutInflater.from(mActivity).inflate(R.layout.item_dy_body_item, h.mLlBody, false);
                ((TextView) item.findViewById(R.id.tv_body1)).setText(productBean.productAbbr);
                ((TextView) item.findViewById(R.id.tv_body2)).setText("￥" + FormatUtils.formatNumber(productBean.feeAmount));
                ((TextView) item.findViewById(R.id.tv_body3)).setText(productBean.chargeYear + "年");
                h.mLlBody.addView(item);
            }
        }

        // Both listeners are replaced on every bind and capture this bind's position.
        h.mLlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/same_month/SameMonthYbRvAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(v, position);
                }
            }
        });
        h.mLlCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/same_month/SameMonthYbRvAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mItemClickListener != null) {
                    // The listener gets only the view and the position, not the policy, so it must
                    // read the policy from its own copy of the list.
                    mItemClickListener.itemCallClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the item_dy_body views used above. mLlCallPhone and mTvHuizong are typed as View
     * because only a click listener and visibility are set on them.
     */
    class BodyHolder extends RecyclerView.ViewHolder {
        TextView mTvTime;
        TextView mTvName;
        TextView mTvNeed;
        TextView mTvState;
        TextView mTvStateType;
        LinearLayout mLlBody;
        TextView mTvPhoneTime;
        TextView mTvNum;
        TextView mTvTotalPremium;
        LinearLayout mLlDetail;
        LinearLayout mLlRemind;
        View mLlCallPhone;
        View mTvHuizong;

        BodyHolder(View view) {
            super(view);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvName = view.findViewById(R.id.tv_name);
            mTvNeed = view.findViewById(R.id.tv_need);
            mTvState = view.findViewById(R.id.tv_state);
            mTvStateType = view.findViewById(R.id.tv_state_type);
            mLlBody = view.findViewById(R.id.ll_body);
            mTvPhoneTime = view.findViewById(R.id.tv_phone_time);
            mTvNum = view.findViewById(R.id.tv_num);
            mTvTotalPremium = view.findViewById(R.id.tv_totalPremium);
            mLlDetail = view.findViewById(R.id.ll_detail);
            mLlRemind = view.findViewById(R.id.ll_remind);
            mLlCallPhone = view.findViewById(R.id.ll_callPhone);
            mTvHuizong = view.findViewById(R.id.tv_huizong);
        }
    }

    public interface IRvItemClickListener {
        void itemClick(View v, int position);

        void itemCallClick(View v, int position);
    }
}

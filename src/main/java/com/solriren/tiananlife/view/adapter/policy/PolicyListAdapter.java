/*
 * Binds one policy row in a RecyclerView list: the policy code and issue date fill fixed views, a
 * permission flag picks an access message and color, and each product of the policy gets its own
 * inflated sub-row inside a container. BaseQuickAdapter calls convert for every row it binds and
 * reuses holders, so each call has to reset what it changes.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PolicyListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PolicyListAdapter extends BaseQuickAdapter<PolicyListBean.DataBean, BaseViewHolder> {


    public PolicyListAdapter(List<PolicyListBean.DataBean> data) {
        super(R.layout.item_customer_policys, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PolicyListBean.DataBean item) {
        helper.setText(R.id.policy_code, item.getPolicyCode());
        helper.setText(R.id.validateDate, item.getIssueDate());

        // Only "Y" and "N" are handled; any other value, including null, leaves the text and color
        // as they were on this holder.
        TextView isSeeView = (TextView)helper.getView(R.id.is_see);
        String haveRight = item.getHaveRight();
        if ("Y".equals(haveRight)){
            isSeeView.setText("本人保单，可查看详情");
            isSeeView.setTextColor(mContext.getResources().getColor(R.color.ct_1));
        } else if ("N".equals(haveRight)){
            isSeeView.setText("非本人保单，不能查看");
            isSeeView.setTextColor(mContext.getResources().getColor(R.color.cd_1));
        }

        // The holder may be a reused one whose container still holds another policy's product
        // rows. Clearing it first keeps them from piling up: a two-product policy bound into a
        // holder that showed three would otherwise show five.
        LinearLayout policyLayout = helper.getView(R.id.ll_policy_list);
        policyLayout.removeAllViews();

        // getProduct() is read on every pass and must not be null; an empty list leaves the
        // container empty.
        for (int i = 0; i < item.getProduct().size(); i++) {
            // Each sub-row is freshly inflated, so its status view starts from the layout's
            // defaults every time.
            View policyView = LayoutInflater.from(mContext).inflate(R.layout.item_policy_list, null);

            TextView productAbbrView = policyView.findViewById(R.id.productAbbr);
            TextView feeAmountView = policyView.findViewById(R.id.feeAmount);
            TextView amountView = policyView.findViewById(R.id.amount);
            TextView statusView = policyView.findViewById(R.id.status);

            productAbbrView.setText(item.getProduct().get(i).getProductAbbr());
            feeAmountView.setText("￥"+item.getProduct().get(i).getFeeAmount());
            // Appending "" turns the amount into a String, so setText shows it as text.
            amountView.setText(item.getProduct().get(i).getAmount()+"");

            String liabilityState = item.getProduct().get(i).getLiabilityState();

            // A null or empty state, or one outside the four cases, leaves the status view as
            // inflated; each matched state shows itself in its own color.
            if (!TextUtils.isEmpty(liabilityState)){
                switch (liabilityState){

                    case "终止":
                        statusView.setText(liabilityState);
                        statusView.setTextColor(mContext.getResources().getColor(R.color.cd_2));
                        break;
                    case "生效":
                        statusView.setText(liabilityState);
                        statusView.setTextColor(mContext.getResources().getColor(R.color.ct_6));
                        break;
                    case "待生效":
                        statusView.setText(liabilityState);
                        statusView.setTextColor(mContext.getResources().getColor(R.color.c1));
                        break;
                    case "失效":
                        statusView.setText(liabilityState);
                        statusView.setTextColor(mContext.getResources().getColor(R.color.cd_1));

                        break;
                }

            }

            policyLayout.addView(policyView);
        }






    }
}

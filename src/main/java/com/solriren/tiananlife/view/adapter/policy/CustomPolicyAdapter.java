/*
 * Renders each CustomerPolicyBean.DataBean into an item_add_custom_policy row through
 * BaseQuickAdapter, which calls convert once per bound item with that item's holder.
 */
package com.solriren.tiananlife.view.adapter.policy;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.CustomerPolicyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomPolicyAdapter extends BaseQuickAdapter<CustomerPolicyBean.DataBean, BaseViewHolder> {

    public CustomPolicyAdapter(List<CustomerPolicyBean.DataBean> list) {
        super(R.layout.item_add_custom_policy, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerPolicyBean.DataBean item) {
        helper.setText(R.id.companyName, item.getCompanyName());
        helper.setText(R.id.productAbbr, item.getProductAbbr());
        helper.setText(R.id.amount, "\uffe5" + item.getAmount());
        helper.setText(R.id.policyYear, item.getPolicyYear() + "年");
    }
}

/*
 * Fills each item_add_custom_policyyear row from a CustomerPolicyBean.DataBean; BaseQuickAdapter
 * calls convert once for each bound item.
 */
package com.solriren.tiananlife.view.adapter;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.CustomerPolicyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomPolicyYearAdapter extends BaseQuickAdapter<CustomerPolicyBean.DataBean, BaseViewHolder> {


    public CustomPolicyYearAdapter(List<CustomerPolicyBean.DataBean> data) {
        super(R.layout.item_add_custom_policyyear,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerPolicyBean.DataBean item) {
        helper.setText(R.id.companyName,item.getCompanyName());
        helper.setText(R.id.productAbbr,item.getProductAbbr());
        // The amount gets a ￥ prefix and the policy year a 年 suffix; for example, amount 5000
        // shows "￥5000" and year 3 shows "3年".
        helper.setText(R.id.amount,"￥"+item.getAmount());
        helper.setText(R.id.policyYear,item.getPolicyYear()+"年");
    }
}

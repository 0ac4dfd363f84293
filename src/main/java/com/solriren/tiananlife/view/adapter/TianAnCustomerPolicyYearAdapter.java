/*
 * Shows each TianAnInsuranceBean as an item_add_custom_policyyear row with company, insurance
 * type, coverage and term. BaseQuickAdapter inflates the rows and calls convert once per item.
 */
package com.solriren.tiananlife.view.adapter;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.IsOldCustomerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TianAnCustomerPolicyYearAdapter extends BaseQuickAdapter<IsOldCustomerBean.DataBean.TianAnInsuranceBean, BaseViewHolder> {

    public TianAnCustomerPolicyYearAdapter(List<IsOldCustomerBean.DataBean.TianAnInsuranceBean> data) {
        super(R.layout.item_add_custom_policyyear, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IsOldCustomerBean.DataBean.TianAnInsuranceBean item) {
        helper.setText(R.id.companyName, item.getCompany())
                .setText(R.id.productAbbr, item.getInsurancetype())
                .setText(R.id.amount, "\uffe5" + item.getCoverage())
                .setText(R.id.policyYear, item.getTimelimit() + "年");

    }
}

/*
 * Binds each of a customer's other insurance entries to one item_add_custom_policyyear row,
 * showing company and insurance type as given, coverage behind a yuan sign and the time limit
 * followed by the character for year.
 */
package com.solriren.tiananlife.view.adapter;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.IsOldCustomerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewCustomerPolicyYearAdapter extends BaseQuickAdapter<IsOldCustomerBean.DataBean.OtherInsuranceBean, BaseViewHolder> {
    public NewCustomerPolicyYearAdapter(List < IsOldCustomerBean.DataBean.OtherInsuranceBean > data) {
        super(R.layout.item_add_custom_policyyear, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IsOldCustomerBean.DataBean.OtherInsuranceBean item) {
        helper.setText(R.id.companyName, item.getCompany());
        helper.setText(R.id.productAbbr, item.getInsurancetype());
        // Coverage 500000 shows as "￥500000", and a time limit of 20 shows as "20年".
        helper.setText(R.id.amount, "￥" + item.getCoverage());
        helper.setText(R.id.policyYear, item.getTimelimit() + "年");
    }
}

/*
 * Fills one item_quasicustomer_policy row per record in the list given to the constructor;
 * BaseQuickAdapter calls convert for each bound row, which writes the company, type, coverage and
 * time limit into four text views.
 */
package com.solriren.tiananlife.view.adapter;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.QueryCustomerOtherBxBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuasicustomerpolicyAdapter extends BaseQuickAdapter<QueryCustomerOtherBxBean.DataBean, BaseViewHolder> {

    public QuasicustomerpolicyAdapter(List<QueryCustomerOtherBxBean.DataBean> data) {
        super(R.layout.item_quasicustomer_policy,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCustomerOtherBxBean.DataBean item) {
        helper.setText(R.id.companyName,item.getCompany());
        // String.valueOf turns these values into text; a null object here is shown as the text
        // "null" rather than failing.
        helper.setText(R.id.productAbbr, String.valueOf(item.getInsurancetype()));
        helper.setText(R.id.amount, String.valueOf(item.getCoverage()));
        helper.setText(R.id.policyYear, String.valueOf(item.getTimelimit()));
    }
}

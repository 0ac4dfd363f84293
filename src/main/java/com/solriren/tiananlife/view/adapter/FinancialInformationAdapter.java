/*
 * Fills each row of a BaseQuickAdapter list with one finance entry: bank name, account number,
 * first name and linked policy codes.
 */
package com.solriren.tiananlife.view.adapter;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerFinanceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancialInformationAdapter extends BaseQuickAdapter<OldCustomerFinanceBean.DataBean, BaseViewHolder> {

    public FinancialInformationAdapter(List<OldCustomerFinanceBean.DataBean> data) {
        super(R.layout.item_financial_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldCustomerFinanceBean.DataBean item) {
        helper.setText(R.id.tv_bank, item.getBankName());
        helper.setText(R.id.tv_banknum, item.getBandAccount());
        helper.setText(R.id.tv_zhm, item.getFirstName());
        // Each code is followed by a newline, so ["A1","B2"] gives "A1\nB2\n" with a trailing line
        // break. A null list leaves the field empty.
        String policycode = "";
        List<String> policyCodeList = item.getPolicyCodeList();
        if (policyCodeList!=null){
            for (int i = 0; i < item.getPolicyCodeList().size(); i++)
                policycode = policycode + item.getPolicyCodeList().get(i) + "\n";
        }
        helper.setText(R.id.tv_glbdh, policycode);

    }
}

/*
 * Response shape for unpaid-policy details: success flag, message and count wrap a data block
 * holding holder name, policy number, total amount and fee policy entries.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class UnPayPolicyDetailBean extends BaseBean {

    public DataBean data;
    public String message;
    public boolean success;
    public int totals;

    public static class DataBean {

        public String policyHolderName;
        public List<FeePolicyListBean.DataBean> policyList;
        public String policyNumber;
        public String policyTotalAmount;
    }
}

/*
 * Holds one page of fee-policy results as public fields that FeePolicyAdapter reads directly;
 * totals is an int here, unlike WelfareBean's String.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class FeePolicyListBean extends BaseBean {

    public List<DataBean> data;
    public String message;
    public boolean success;
    public int totals;

    /**
     * One policy row; every value, including dueTime and feeAmount, stays a String, and the
     * adapter shows it as is or as "--".
     */
    public static class DataBean {

        public String customerId;
        public String customerMobile;
        public String gender;
        public String isVisited;
        public String logId;
        public String mobile;
        public String policyCode;
        public String policyHolderName;
        public String serviceCode;
        public String productName;
        public String dueTime;
        public String feeAmount;
    }
}

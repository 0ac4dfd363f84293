/*
 * Holds a success flag, a message, a total count and a list of DataBean rows. Each row carries 14
 * text values for one policy: dates, customer and insured names, codes, premium, pay periods, fyc,
 * jdfyc and standFycRate. Nothing here converts or checks them. The class is distinct from the
 * achievement package's PolicyListBean despite the shared name.
 */
package com.solriren.tiananlife.modle.commission;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class PolicyListBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    /**
     * Defaults to 0 when unset and is not compared with data.size(), so a count larger than the
     * list is returned as it is.
     */
    private int totals;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotals() {
        return totals;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String calDate;
        private String customerName;
        private String fyc;
        private String insurantName;
        private String jdfyc;
        private String payDate;
        private String payYear;
        /**
         * payYear and payYears are two separate fields with separate getters, and using one in
         * place of the other raises no error.
         */
        private String payYears;
        private String policyCode;
        private String premium;
        private String productCode;
        private String productName;
        private String signDate;
        /**
         * A rate kept as text, so multiplying it by premium needs both parsed first; null or ""
         * makes that parse fail.
         */
        private String standFycRate;

        public String getCalDate() {
            return calDate;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getFyc() {
            return fyc;
        }

        public String getInsurantName() {
            return insurantName;
        }

        public String getJdfyc() {
            return jdfyc;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayYear() {
            return payYear;
        }

        public String getPayYears() {
            return payYears;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public String getPremium() {
            return premium;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getSignDate() {
            return signDate;
        }

        public String getStandFycRate() {
            return standFycRate;
        }
    }
}

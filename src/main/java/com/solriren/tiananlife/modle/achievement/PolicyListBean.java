/*
 * Holds a success flag, a message, a total count and a list of DataBean entries. Each entry has a
 * policy code, product name, customer name, issue date and premium, all as text and all read
 * through getters only.
 */
package com.solriren.tiananlife.modle.achievement;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class PolicyListBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    /**
     * Defaults to 0 and is never checked against data.size(), so totals 45 with ten entries comes
     * back as 45 and 10.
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

        private String policyCode;
        private String productName;
        private String customerName;
        private String issueDate;
        private String premium;

        public String getPolicyCode() {
            return policyCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getPremium() {
            return premium;
        }
    }
}

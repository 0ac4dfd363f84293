/*
 * Holds one page of a policy-list reply: status fields, the paging counters totals, limit and
 * marker, and a list of per-customer rows that each carry their own list of product lines. Every
 * field is public with no accessors, so whatever fills the object sets the fields directly and
 * readers read them directly.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class PolicyListNameAndIdBean extends BaseBean {

    public String code;
    public String message;
    public boolean success;
    public int totals;
    public int limit;
    public int marker;
    /**
     * A field that is never set stays null rather than becoming an empty list, so check it before
     * iterating.
     */
    public List<DataBean> data;

    public static class DataBean {
        public String customerId;
        public String customerName;
        public String issueDate;
        public String isSleep;
        public String shortMessage;
        public String haveRight;
        public String customerPhoneNum;
        public String serviceAgentCode;
        public String serviceAgentName;
        public String lastContact;
        public String policyStatus;
        /**
         * The fee and the counts are numeric here, while dates and flags such as isSleep and
         * haveRight are kept as text, so compare those with equals.
         */
        public double policyPayFee;
        public int chargeTimes;
        public String policyFeeStatus;
        public String insuredCustomerName;
        public String policyCode;
        public String policyDueTime;
        public int totalPolicyNum;
        public String validateDate;
        public List<ProductBean> product;

        public static class ProductBean {
            public double amount;
            public String productAbbr;
            public String feeStatus;
            public String dueTime;
            public double feeAmount;
            public int chargeYear;
            public String insuranceValidateDate;
        }
    }
}

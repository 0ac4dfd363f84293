/*
 * Holds a paged list of policies in public fields, with no accessors or logic. Status and paging
 * values sit at the top, and a DataBeanX holds the total fee, the count and the policy rows. Each
 * row carries its own list of ProductBean entries, reached through data.data and then product,
 * each level null until filled.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class PolicyListBean extends BaseBean {


    public String code;
    public String message;
    public boolean success;
    public int totals;
    public DataBeanX data;
    public int limit;
    /**
     * An int here, while OldCustomerBean keeps its marker as a String.
     */
    public int marker;

    public static class DataBeanX {
        public double policiesFee;
        public int policiesNum;

        public List<DataBean> data;

        public static class DataBean {
            public String customerName;
            public String issueDate;
            public String customerPhoneNum;
            public String policyCode;
            public String policyStatus;
            public String rejectionReason;
            public String rejectionStatus;
            public double policyPayFee;
            public String haveRight;
            public String serviceAgentCode;
            public String customerId;
            public String policyFeeStatus;
            public String shortMessage;
            public String serviceAgentName;
            public String lastContact;
            /**
             * Counts and amounts are primitives, so an unset value reads as 0 and looks the same
             * as a real zero.
             */
            public int totalPolicyNum;
            public int chargeTimes;
            public String validateDate;

            public String policyDueTime;
            public String bankDotName;

            public List<ProductBean> product;

            public static class ProductBean {
                public String dueTime;
                public String feeStatus;
                public String productAbbr;
                public String masterId;
                public String insuranceValidateDate;
                public double feeAmount;
                public double amount;
                public String internalId;
                public String liabilityState;
                public int chargeYear;

            }
        }
    }


}

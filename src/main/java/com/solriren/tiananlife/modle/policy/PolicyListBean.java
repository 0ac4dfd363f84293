/*
 * Models a policy-list response with a code, a message, a success flag and a list of policies.
 * Each policy carries its customer id and name, a haveRight string, issue date and policy code,
 * plus a list of products with amount, fee amount, liability state and abbreviation. Every leaf
 * value except success is a string, and every field is reached only through a getter.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class PolicyListBean extends BaseBean {

    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String customerId;
        private String customerName;
        private String haveRight;
        private String issueDate;
        private String policyCode;
        /**
         * One policy can hold several products; getProduct returns this same list, so edits to it
         * change this bean.
         */
        private List<ProductBean> product;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getHaveRight() {
            return haveRight;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {

            private String amount;
            private String feeAmount;
            private String liabilityState;
            private String productAbbr;

            public String getAmount() {
                return amount;
            }

            public String getFeeAmount() {
                return feeAmount;
            }

            public String getLiabilityState() {
                return liabilityState;
            }

            public String getProductAbbr() {
                return productAbbr;
            }
        }
    }
}

/*
 * Models a list of service-history records with a message, a totals count and a success flag. Each
 * record holds ids and codes, customer name and type, examine and evaluation state, label, mark,
 * remark, image URL, creation time and service type, plus standard and added content lists.
 * Content entries carry only a service-content name, and the standard type extends the added one,
 * so both lists can be handled by code written for AddedContentsBean.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class ServiceHistoryBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    /**
     * An int that reads 0 when unset; it is held apart from data, so nothing here makes it equal
     * data's size.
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

        private List<AddedContentsBean> addedContents;
        private String customerId;
        private String customerName;
        private String customerType;
        private String examine;
        private String gmtCreateStr;
        /**
         * The record's id is an int, while the policy and service codes are strings.
         */
        private int id;
        private String imgUrl;
        /**
         * A String, not a boolean, so callers test its text rather than a truth value.
         */
        private String isEvaluated;
        private String labelName;
        private String mark;
        private String policyCode;
        private String remark;
        private String serviceCode;
        private String serviceType;
        private List<StandardContentsBean> standardContents;

        public List<AddedContentsBean> getAddedContents() {
            return addedContents;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getExamine() {
            return examine;
        }

        public String getGmtCreateStr() {
            return gmtCreateStr;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsEvaluated() {
            return isEvaluated;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getMark() {
            return mark;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceType() {
            return serviceType;
        }

        public List<StandardContentsBean> getStandardContents() {
            return standardContents;
        }

        public static class AddedContentsBean {

            private String serviceContentName;

            public String getServiceContentName() {
                return serviceContentName;
            }
        }

        public static class StandardContentsBean extends AddedContentsBean {
        }
    }
}

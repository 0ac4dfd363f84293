/*
 * Holds a success flag, a message and a list of DataBean entries, each with a birthday string,
 * customer id, full name and gender. The outer fields are read-only, while each entry has setters.
 */
package com.solriren.tiananlife.modle.customer;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class SearchOldCustomer extends BaseBean {

    /**
     * Null when absent, which differs from an empty list, so check for both before indexing.
     */
    private List<DataBean> data;
    private String message;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * getData() returns the stored list itself, so entries changed through these setters are seen
     * by every later getData() caller.
     */
    public static class DataBean {

        private String birthDayStr;
        private String customerId;
        private String fullName;
        private String gender;

        public String getBirthDayStr() {
            return birthDayStr;
        }

        public void setBirthDayStr(String birthDayStr) {
            this.birthDayStr = birthDayStr;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }
}

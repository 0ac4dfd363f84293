/*
 * Holds a code, message, success flag and totals count, plus a DataBean that groups three lists of
 * code and name pairs, held in bank, policyYear and policyStatus. DataBean keeps its lists private
 * behind getters and setters, while every other field is public.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class BankCTLSListBean extends BaseBean {

    public String code;
    public DataBean data;
    /**
     * limit and marker are typed Object, so they take any value and must be cast before use.
     */
    public Object limit;
    public Object marker;
    public String message;
    public boolean success;
    public int totals;

    /**
     * Static, so it needs no outer instance. Its getters return the stored list itself, and its
     * setters keep the reference they are given.
     */
    public static class DataBean {
        private List<BankBean> bank;
        private List<PolicyYearBean> policyYear;
        private List<PolicyStatusBean> policyStatus;

        public List<BankBean> getBank() {
            return bank;
        }

        public void setBank(List<BankBean> bank) {
            this.bank = bank;
        }

        public List<PolicyYearBean> getPolicyYear() {
            return policyYear;
        }

        public void setPolicyYear(List<PolicyYearBean> policyYear) {
            this.policyYear = policyYear;
        }

        public List<PolicyStatusBean> getPolicyStatus() {
            return policyStatus;
        }

        public void setPolicyStatus(List<PolicyStatusBean> policyStatus) {
            this.policyStatus = policyStatus;
        }
    }

    public static class BankBean {
        public String code;
        public String name;

    }

    public static class PolicyYearBean {

        public String code;
        public String name;

    }

    public static class PolicyStatusBean {

        public String code;
        public String name;

    }
}

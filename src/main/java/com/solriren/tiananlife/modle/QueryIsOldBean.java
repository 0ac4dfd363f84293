/*
 * Holds a reply with a single data object rather than a list, reached through getters and setters
 * over private fields. The nested DataBean carries a customer id, a policy code, newHcCustomer,
 * the falg value and two lists with no element type. In the sample, falg is the text "0" and both
 * lists are empty.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class QueryIsOldBean extends BaseBean {

    /**
     * code : 0
     * data : {"customerId":"","falg":"0","newHcCustomer":"","otherInsurance":[],"policyCode":"","tianAnInsurance":[]}
     * message : 执行成功！
     * success : true
     * totals : 0
     */

    private String code;
    /**
     * Stays null if nothing sets it, so test getData() before reading any nested field.
     */
    private DataBean data;
    private String message;
    private boolean success;
    private int totals;
    /**
     * Typed as Object, so a value stored here must be checked with instanceof before it is cast,
     * and null is also accepted.
     */
    private Object limit;
    private Object marker;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The getter uses the is prefix for a boolean, so bean-style readers find the success property
     * through isSuccess, not getSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public Object getLimit() {
        return limit;
    }

    public void setLimit(Object limit) {
        this.limit = limit;
    }

    public Object getMarker() {
        return marker;
    }

    public void setMarker(Object marker) {
        this.marker = marker;
    }

    public static class DataBean {
        /**
         * customerId :
         * falg : 0
         * newHcCustomer :
         * otherInsurance : []
         * policyCode :
         * tianAnInsurance : []
         */

        private String customerId;
        /**
         * falg is text, so test it with "0".equals(getFalg()) rather than with ==. A field that is
         * never set stays null.
         */
        private String falg;
        private String newHcCustomer;
        private String policyCode;
        /**
         * The list has a raw type with no element type, so its elements come back as Object and
         * must be cast, and the compiler cannot check what a caller assumes is inside.
         */
        private List otherInsurance;
        private List tianAnInsurance;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public List getTianAnInsurance() {
            return tianAnInsurance;
        }

        public void setTianAnInsurance(List tianAnInsurance) {
            this.tianAnInsurance = tianAnInsurance;
        }

        public String getNewHcCustomer() {
            return newHcCustomer;
        }

        public void setNewHcCustomer(String newHcCustomer) {
            this.newHcCustomer = newHcCustomer;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public void setPolicyCode(String policyCode) {
            this.policyCode = policyCode;
        }

        public String getFalg() {
            return falg;
        }

        public void setFalg(String falg) {
            this.falg = falg;
        }

        public List getOtherInsurance() {
            return otherInsurance;
        }

        public void setOtherInsurance(List otherInsurance) {
            this.otherInsurance = otherInsurance;
        }
    }
}

/*
 * Holds one result with three risk values and a score as public Strings, plus getters for data,
 * message and success. The same four fields appear in OldCustomerBeanJX's PreciseSaleRecordVO.
 */
package com.solriren.tiananlife.modle;

public class PurchaseIntentionBean extends BaseBean {

    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        public String risk1;
        public String risk2;
        public String risk3;
        public String score;
    }
}

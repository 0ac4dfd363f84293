/*
 * Wraps a single isCX String with a success flag and a message. LoginBean.DataBean has a field of
 * the same name, and getData() is null until data is assigned.
 */
package com.solriren.tiananlife.modle;

public class QueryCXBean extends BaseBean {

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

        private String isCX;

        public String getIsCX() {
            return isCX;
        }
    }
}

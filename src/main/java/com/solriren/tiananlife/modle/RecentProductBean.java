/*
 * Wraps one flag String with a success flag and a message. getData() returns null when no data
 * object was assigned, so check it before calling getFlag().
 */
package com.solriren.tiananlife.modle;

public class RecentProductBean extends BaseBean {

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

        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}

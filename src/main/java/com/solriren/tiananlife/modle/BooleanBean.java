/*
 * Response bean with public code, message, success and data fields; data holds an id and its own
 * code, all filled by BaseBean.toBean.
 */
package com.solriren.tiananlife.modle;

public class BooleanBean extends BaseBean {

    public String code;
    public String message;
    public boolean success;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String code;
    }
}

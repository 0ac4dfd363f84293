/*
 * Holds a list of service content entries, each an id and a serviceContentName, with a success
 * flag and a message. The id is a String, so matching entries means equals on text, not numeric
 * comparison.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class QueryServiceContentBean extends BaseBean {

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

    public static class DataBean {

        private String id;
        private String serviceContentName;

        public String getId() {
            return id;
        }

        public String getServiceContentName() {
            return serviceContentName;
        }
    }
}

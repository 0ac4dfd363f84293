/*
 * Holds per-type message counts, each entry giving a name, a type and a count, with a success flag
 * and a message. count is a String, so it needs Integer.parseInt before summing, and that call
 * throws on null or non-digit text.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class MsgTypeCountBean extends BaseBean {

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

        private String name;
        private String type;
        private String count;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getCount() {
            return count;
        }
    }
}

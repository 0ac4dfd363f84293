/*
 * Models a customer's extra-information response: a message, a success flag and one DataBean
 * holding hobby, revenue and a free-text other field, plus a list of key-value pairs in others.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class CusOtherInfoBean extends BaseBean {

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

        private String hobby;
        private String other;
        /**
         * Each entry is an otherKey and otherValue string pair; being a list, the same key can
         * appear more than once, and nothing here checks for that.
         */
        private List<OthersBean> others;
        private String revenue;

        public String getHobby() {
            return hobby;
        }

        public String getOther() {
            return other;
        }

        public List<OthersBean> getOthers() {
            return others;
        }

        public String getRevenue() {
            return revenue;
        }

        /**
         * The only type in this file with setters: both strings can be edited or filled in code.
         */
        public static class OthersBean {

            private String otherKey;
            private String otherValue;

            public String getOtherKey() {
                return otherKey;
            }

            public void setOtherKey(String otherKey) {
                this.otherKey = otherKey;
            }

            public String getOtherValue() {
                return otherValue;
            }

            public void setOtherValue(String otherValue) {
                this.otherValue = otherValue;
            }
        }
    }
}

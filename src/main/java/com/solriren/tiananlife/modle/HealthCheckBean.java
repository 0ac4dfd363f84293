/*
 * Holds a list of records, each with gender, mobile, realname, updateTime and usestatus strings,
 * plus a totals value and a success flag. totals is a string, so comparing it with data.size()
 * needs parsing first; a null list means no records were supplied.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class HealthCheckBean extends BaseBean {

    private List<DataBean> data;
    private String totals;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotals() {
        return totals;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String gender;
        private String mobile;
        private String realname;
        private String updateTime;
        private String usestatus;

        public String getGender() {
            return gender;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealname() {
            return realname;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUsestatus() {
            return usestatus;
        }
    }
}

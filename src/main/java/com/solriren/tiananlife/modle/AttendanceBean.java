/*
 * Response bean for clock-in entries: a list of records, each with date, time, type, normal flag,
 * address, remarks and pictures, plus a limit, a success flag and a message. Every field is
 * read-only and comes from BaseBean.toBean.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class AttendanceBean extends BaseBean {

    private List<DataBean> data;
    /**
     * A primitive int, so it is 0 when the JSON has no limit key.
     */
    private int limit;
    private String message;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String clockInDate;
        private String clockInTime;
        private String clockInType;
        private String clockInNormal;
        private String address;
        private String remarks;
        /**
         * Held as one string; splitting it into several pictures is left to the caller.
         */
        private String pictures;

        public String getClockInDate() {
            return clockInDate;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public String getClockInType() {
            return clockInType;
        }

        public String getClockInNormal() {
            return clockInNormal;
        }

        public String getAddress() {
            return address;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPictures() {
            return pictures;
        }
    }
}

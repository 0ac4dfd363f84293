/*
 * Response bean holding one clock-in record in data rather than a list. The record has the agent's
 * code and name plus date, time, type, normal flag, address, remarks and pictures, all strings.
 * Values come only from BaseBean.toBean.
 */
package com.solriren.tiananlife.modle;

public class ClockInRecordNearlyBean extends BaseBean {

    /**
     * A single object, unlike AttendanceBean, whose data is a list of records.
     */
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

        private String address;
        /**
         * The agent code and name appear here but not in AttendanceBean.DataBean.
         */
        private String agentCode;
        private String agentName;
        private String clockInDate;
        private String clockInNormal;
        private String clockInTime;
        private String clockInType;
        private String pictures;
        private String remarks;

        public String getAddress() {
            return address;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getClockInDate() {
            return clockInDate;
        }

        public String getClockInNormal() {
            return clockInNormal;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public String getClockInType() {
            return clockInType;
        }

        public String getPictures() {
            return pictures;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}

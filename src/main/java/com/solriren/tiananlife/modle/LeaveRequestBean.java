/*
 * Holds a list of leave requests with a success flag and a message. Each DataBean records who
 * asked (agentCode, agentName), when and why, the leave period and the approval outcome. Every
 * value, including days and the dates, is a String read through a getter, so callers must parse it
 * before comparing or counting.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class LeaveRequestBean extends BaseBean {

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

        private String agentCode;
        private String agentName;
        private String applicationTime;
        private String approvalOpinion;
        private String approvalStatus;
        private String approvalTime;
        private String cause;
        /**
         * days is text, and Integer.parseInt throws NumberFormatException on values such as "1.5"
         * or on null.
         */
        private String days;
        private String leaveDateStart;
        private String leaveDateEnd;
        private String type;

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public String getApprovalOpinion() {
            return approvalOpinion;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public String getCause() {
            return cause;
        }

        public String getDays() {
            return days;
        }

        public String getLeaveDateStart() {
            return leaveDateStart;
        }

        public String getLeaveDateEnd() {
            return leaveDateEnd;
        }

        public String getType() {
            return type;
        }
    }
}

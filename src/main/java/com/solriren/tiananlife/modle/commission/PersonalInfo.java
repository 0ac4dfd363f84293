/*
 * Holds a success flag, a message and one DataBean of nine text values: a code, name and state,
 * three channel names, a manager state, an employment date and a grade name. Nothing here parses
 * or validates them.
 */
package com.solriren.tiananlife.modle.commission;

import com.solriren.tiananlife.modle.BaseBean;

public class PersonalInfo extends BaseBean {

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

    /**
     * All nine fields are private and read-only here, and each getter returns null when its value
     * was never set.
     */
    public static class DataBean {

        private String agentCode;
        private String agentName;
        private String agentState;
        private String channelNameArea;
        private String channelNameBranch;
        private String channelNameGroup;
        private String connManagerState;
        /**
         * A date kept as text with no fixed format, so any comparison must parse it first.
         */
        private String employDate;
        private String gradeName;

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentState() {
            return agentState;
        }

        public String getChannelNameArea() {
            return channelNameArea;
        }

        public String getChannelNameBranch() {
            return channelNameBranch;
        }

        public String getChannelNameGroup() {
            return channelNameGroup;
        }

        public String getConnManagerState() {
            return connManagerState;
        }

        public String getEmployDate() {
            return employDate;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}

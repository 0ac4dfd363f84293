package com.solriren.tiananlife.modle.achievement;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class DepartGroupBean extends BaseBean {

    private List<DepartBean> departBeans;
    private String message;
    private boolean success;

    public List<DepartBean> getDepartBeans() {
        return departBeans;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DepartBean {

        private String agentHere;
        private String channelCode;
        private String channelName;
        private List<LowLevelListBean> lowLevelList;

        public String getAgentHere() {
            return agentHere;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelName() {
            return channelName;
        }

        public List<LowLevelListBean> getLowLevelList() {
            return lowLevelList;
        }

        public static class LowLevelListBean {

            private String agentHere;
            private String channelCode;
            private String channelName;

            public String getAgentHere() {
                return agentHere;
            }

            public String getChannelCode() {
                return channelCode;
            }

            public String getChannelName() {
                return channelName;
            }
        }
    }
}

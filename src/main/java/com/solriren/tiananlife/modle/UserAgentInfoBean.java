/*
 * Holds a user-profile reply: a code, a msg and one object field whose profile values are all
 * text, such as codes, names, contact details and image addresses.
 */
package com.solriren.tiananlife.modle;

public class UserAgentInfoBean extends BaseBean {

    public String code;
    public String msg;
    public DataBean object;

    /**
     * DataBean is an inner class, not a static one, so each instance is bound to an enclosing
     * UserAgentInfoBean and is created as outer.new DataBean().
     */
    public class DataBean {
        public String accountStatus;
        public String agentCode;
        public String agentGrade;
        public String agentGradeCode;
        public String agentJob;
        public String agentName;
        public String avatarKey;
        public String avatarUrl;
        public String branch;
        public String branchCode;
        public String channelCode;
        public String channelName;
        public String company;
        public String email;
        public String group;
        public String groupCode;
        public String mobile;
        public String openId;
        public String organCode;
        public String portraitUrl;
        public String userId;
        public String weChatCode;
    }
}

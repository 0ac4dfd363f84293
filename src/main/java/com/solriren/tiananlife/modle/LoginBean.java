package com.solriren.tiananlife.modle;

import java.util.List;

/**
 * Holds a login answer in public, mutable fields: a code, a message, a success flag, and a
 * DataBean with agent profile data, a modellist, a session, a refreshToken and a long expireTS.
 * Because the fields are public, any holder can overwrite them.
 */
public class LoginBean extends BaseBean {

    public String code;
    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean {

        public String agentJob;
        public String avatar;
        public String channelName;
        public String company;
        public long expireTS;
        public String gradeName;
        public String isCX;
        public String mobile;
        public List<String> modellist;
        public String name;
        public String organCode;
        public String qrCode;
        public String refreshToken;
        public String saleChannel;
        public String session;
    }
}

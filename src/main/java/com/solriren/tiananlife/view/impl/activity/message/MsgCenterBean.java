/*
 * Holds the parsed message-centre response: status fields, plus two message groups, each with a
 * count, a type and a list of per-type entries.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class MsgCenterBean extends BaseBean {

    public String code;
    public boolean success;
    public String message;
    public DataBean data;
    public String marker;
    public String limit;


    public String totals;

    /**
     * A non-static inner class, so each instance is tied to an enclosing MsgCenterBean.
     */
    public class DataBean {
        public MsgSubBean message;
        public MsgSubBean done;
    }

    /**
     * Counts are held as strings exactly as received, not as numbers.
     */
    public static class MsgSubBean {
        public String count;
        public String messageType;
        public List<MsgTypeBean> messageList;
    }

    public static class MsgTypeBean {
        public String iconUrl;
        public String type;
        public String count;
        public String name;
        public String message;
        public String messageTime;
    }
}

/*
 * Holds a page of messages with a message, a success flag and a String totals. Each DataBean
 * describes one message with a title, content, creation time, url, image and codes. flag and
 * select are the only writable fields, so they are the state code can change after the object is
 * filled, while the rest stays as received.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class MsgBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    private String totals;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getTotals() {
        return totals;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String applyCode;
        private String flag;
        private String imgName;
        private String imgUrl;
        private String messageContent;
        private String messageCreateTime;
        private String messageTitle;
        private String messageUrl;
        private String sendCode;
        private String type;
        /**
         * select defaults to false, so every message starts unselected until setSelect is called.
         */
        private boolean select;

        public String getApplyCode() {
            return applyCode;
        }

        public String getFlag() {
            return flag;
        }

        /**
         * Changes flag in place, so every holder of the same DataBean sees the new value.
         */
        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getImgName() {
            return imgName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageCreateTime() {
            return messageCreateTime;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        public String getSendCode() {
            return sendCode;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

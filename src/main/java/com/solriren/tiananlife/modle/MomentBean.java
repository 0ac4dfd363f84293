/*
 * Holds a page of shareable content items with a message, a success flag and totals. Each DataBean
 * pairs display data (content, imageUrl, jumpUrl) with share data (shareTitle, shareSubhead,
 * shareThumbImg), all read-only through getters.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class MomentBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    /**
     * totals is a String here, while OldCustomerBeanJX and PolicyListBeanJX use an int, so parse
     * it before comparing it with getData().size(), and expect null when it was never assigned.
     */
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

        private String content;
        private String flag;
        private String id;
        private String imageUrl;
        private String jumpUrl;
        private String shareSubhead;
        private String shareThumbImg;
        private String shareTitle;
        private String type;

        public String getContent() {
            return content;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getShareSubhead() {
            return shareSubhead;
        }

        public String getShareThumbImg() {
            return shareThumbImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getType() {
            return type;
        }
    }
}

/*
 * Holds search results as a list of DataBean groups. Each group has a link address, a message id
 * and name, a list of MessageDetail product entries and a public list of InfoDetail items. Access
 * is mixed: data and mapList are private with getters, while message, success and informationList
 * are public fields read directly.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class SearchResultBean extends BaseBean {

    private List<DataBean> data;
    /**
     * message and success are public with no getters, while data must be read through getData().
     */
    public String message;
    public boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String linkAddress;
        private List<MessageDetail> mapList;
        private String messageId;
        private String messageName;
        public List<InfoDetail> informationList;

        public String getLinkAddress() {
            return linkAddress;
        }

        public List<MessageDetail> getMapList() {
            return mapList;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageName() {
            return messageName;
        }

        public static class InfoDetail {

            public String content;
            public String createTime;
            public String id;
            public String image;
            public String linking;
            public String title;
        }

        public static class MessageDetail {

            private String adverUrl;
            /**
             * age is a String, so any number or range in it must be parsed by the caller.
             */
            private String age;
            private String image;
            private String insureUrl;
            /**
             * This message belongs to one MessageDetail and is separate from the outer
             * SearchResultBean.message.
             */
            private String message;
            private String planUrl;
            private String productCode;
            private String productName;

            public String getAdverUrl() {
                return adverUrl;
            }

            public String getAge() {
                return age;
            }

            public String getImage() {
                return image;
            }

            public String getInsureUrl() {
                return insureUrl;
            }

            public String getMessage() {
                return message;
            }

            public String getPlanUrl() {
                return planUrl;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}

/*
 * Holds a response made of a result flag, an info string and an object carrying a page count and a
 * list of DataBean items. Each DataBean holds int counters, strings and a boolean forward flag.
 * The class defines getters and no setters or constructors with arguments.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class SaleClueBean extends BaseBean {

    /**
     * Until filled in, info and object read null and result reads false, as the Java defaults.
     */
    private String info;
    private SaleClueObject object;
    private boolean result;

    public String getInfo() {
        return info;
    }

    public SaleClueObject getObject() {
        return object;
    }

    public boolean getResult() {
        return result;
    }

    public static class SaleClueObject {

        private List<DataBean> list;
        /**
         * pages reads 0 when never set, and getList can return null rather than an empty list, so
         * callers must check before iterating.
         */
        private int pages;

        public List<DataBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class DataBean {

            /**
             * Counters such as agentForwardCount and watchCount read 0 when they are not set.
             */
            private int agentForwardCount;
            private int contentType;
            private String createTime;
            private String eventId;
            private String eventName;
            private String eventsLogoUrl;
            private String materialImage;
            private int type;
            private String userId;
            private String userName;
            private int userParticipateCount;
            private int userTransmitCount;
            private int watchCount;
            private boolean forward;
            /**
             * These five fields are public and have no getters, unlike the private fields above,
             * so they are read directly.
             */
            public String demandName;
            public String isSamePerson;
            public String matName;
            public String nickName;
            public String thirdId;

            public int getAgentForwardCount() {
                return agentForwardCount;
            }

            public int getContentType() {
                return contentType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEventId() {
                return eventId;
            }

            public String getEventName() {
                return eventName;
            }

            public String getEventsLogoUrl() {
                return eventsLogoUrl;
            }

            public String getMaterialImage() {
                return materialImage;
            }

            public int getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserParticipateCount() {
                return userParticipateCount;
            }

            public int getUserTransmitCount() {
                return userTransmitCount;
            }

            public int getWatchCount() {
                return watchCount;
            }

            public boolean isForward() {
                return forward;
            }
        }
    }
}

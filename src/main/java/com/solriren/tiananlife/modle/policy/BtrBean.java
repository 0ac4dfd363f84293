/*
 * Models a response with a code, a msg string and an object holding a list of records plus a pages
 * count. Each record describes an event with creation time, event and material names, user names,
 * a prize and a type.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class BtrBean extends BaseBean {

    /**
     * Both code and msg are strings; this class has no separate success flag.
     */
    private String code;
    private String msg;
    private BtrObject object;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BtrObject getObject() {
        return object;
    }

    /**
     * pages is an int, so an unset value reads 0.
     */
    public static class BtrObject {

        private List<DataBean> list;
        private int pages;

        public List<DataBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class DataBean {

            private String createTime;
            private String eventsName;
            private String forwardUserName;
            private String materialTitle;
            private String prizeName;
            private String type;
            private String userName;
            /**
             * These five fields are public with no getters, so callers read them directly, unlike
             * the seven private fields above that are reached only through getters.
             */
            public String demandName;
            public String isSamePerson;
            public String matName;
            public String nickName;
            public String thirdId;

            public String getCreateTime() {
                return createTime;
            }

            public String getEventsName() {
                return eventsName;
            }

            public String getForwardUserName() {
                return forwardUserName;
            }

            public String getMaterialTitle() {
                return materialTitle;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public String getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}

/*
 * Holds one parsed list response as read-only values: the entry list, a totals figure kept as a
 * String rather than a number, and a success flag.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class WelfareBean extends BaseBean {

    private List<DataBean> data;
    private String totals;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotals() {
        return totals;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * One list entry; every field, including the update time, is kept as a plain String with no
     * parsing.
     */
    public static class DataBean {

        private String jumpUrl;
        private String picUrl;
        private String title;
        private String type;
        private String updateTime;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}

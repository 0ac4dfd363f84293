/*
 * Models holiday greetings grouped by month: each DataBean holds a month string and a list of
 * HolidayGreet entries, each with a title, content text and an image URL.
 */
package com.solriren.tiananlife.modle.myclient;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class HolidayGreetingsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String month;
        private List<HolidayGreet> photo;

        public String getMonth() {
            return month;
        }

        public List<HolidayGreet> getPhoto() {
            return photo;
        }
    }

    /**
     * Declared in the outer class rather than inside DataBean, so it is named
     * HolidayGreetingsBean.HolidayGreet.
     */
    public static class HolidayGreet {

        private String content;
        private String imageUrl;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}

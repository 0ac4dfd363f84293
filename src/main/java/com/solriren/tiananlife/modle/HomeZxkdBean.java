/*
 * Holds one content item whose text, picture, links, classification flags and update time are all
 * Strings. The outer class has no members, so callers work with the nested DataBean. DataBean has
 * getters but no setters or constructor, so each field stays null until something writes it
 * directly.
 */
package com.solriren.tiananlife.modle;

public class HomeZxkdBean {

    public static class DataBean {

        private String content;
        private String flag;
        private String id;
        private String pic;
        private String shortUrl;
        private String subFlag;
        private String thirdFlag;
        private String title;
        private String type;
        private String updateTime;
        private String url;

        public String getContent() {
            return content;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        /**
         * shortUrl and url are separate fields, and neither getter falls back to the other, so a
         * null shortUrl stays null even when url is set.
         */
        public String getShortUrl() {
            return shortUrl;
        }

        public String getSubFlag() {
            return subFlag;
        }

        public String getThirdFlag() {
            return thirdFlag;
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

        public String getUrl() {
            return url;
        }
    }
}

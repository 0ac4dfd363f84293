/*
 * Holds a success flag, a message and one DataBean with three text values: type, url and
 * versionNumber. Every field is read-only here.
 */
package com.solriren.tiananlife.modle;

public class UpdateApkBean extends BaseBean {

    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String type;
        private String url;
        private String versionNumber;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The version is text, so a string comparison sorts "10" before "9"; parse it before
         * ordering versions.
         */
        public String getVersionNumber() {
            return versionNumber;
        }
    }
}

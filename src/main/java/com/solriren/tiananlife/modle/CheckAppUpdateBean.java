/*
 * Response bean for an update check: a success flag and data with version information, all held as
 * strings, including the flags isLatestVersion, isOssFileLatestVersion and isUpdate.
 */
package com.solriren.tiananlife.modle;

public class CheckAppUpdateBean extends BaseBean {

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        /**
         * These flags are strings, not booleans, so callers compare the text the server sends;
         * Gson leaves them null when a key is absent.
         */
        private String isLatestVersion;
        private String isOssFileLatestVersion;
        private String isUpdate;
        private String ossFileVerNum;
        private String remarks;
        private String versionNumber;

        public String getIsLatestVersion() {
            return isLatestVersion;
        }

        public String getIsOssFileLatestVersion() {
            return isOssFileLatestVersion;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getOssFileVerNum() {
            return ossFileVerNum;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getVersionNumber() {
            return versionNumber;
        }
    }
}

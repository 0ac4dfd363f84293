/*
 * Response bean with an access token and its expiry as strings inside data; success has a getter,
 * while data and message are public.
 */
package com.solriren.tiananlife.modle;

public class BdgjTokenBean extends BaseBean {

    private boolean success;
    public DataBean data;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String accessToken;
        /**
         * Held as a string, so a caller that needs a number must parse it.
         */
        private String expiresIn;

        public String getAccessToken() {
            return accessToken;
        }

        public String getExpiresIn() {
            return expiresIn;
        }
    }
}

/*
 * Holds a session-refresh reply: status fields and one data object with the session text, its
 * expireTS stamp, a relative qrCode path and an isCX value.
 */
package com.solriren.tiananlife.modle;

public class RefreshSessionBean extends BaseBean {

    /**
     * code : 0
     * data : {"session":"<session>","expireTS":1530782914874,"qrCode":"/uploadFiles/wechat/qrcode/qcode_1530782914859.png"}
     * message : 执行成功！
     * success : true
     */

    public String code;
    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean {
        /**
         * session : <session>
         * expireTS : 1530782914874
         * qrCode : /uploadFiles/wechat/qrcode/qcode_1530782914859.png
         */

        public String session;
        /**
         * expireTS is a long because a thirteen-digit value like the sample's exceeds the int
         * maximum of 2147483647.
         */
        public long expireTS;
        public String qrCode;
        public String isCX;
    }
}

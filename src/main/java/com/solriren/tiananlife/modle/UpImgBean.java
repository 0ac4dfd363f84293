package com.solriren.tiananlife.modle;

public class UpImgBean  extends BaseBean {

    /**
     * code : 0
     * data : {"code":"","key":"7da73dd5468475b58ed592b6c622d4d3","message":"","newUrl":"","success":true,"url":"https://files.example/7da73dd5468475b58ed592b6c622d4d3"}
     * limit : null
     * marker : null
     * message : 上传成功
     * success : true
     * totals : 0
     */

    public String code;
    /**
     * The outer code, message and success are separate from the ones inside DataBean. Each set is
     * filled on its own, so check the set the caller relies on.
     */
    public DataBean data;
    public String message;
    public boolean success;
    public int totals;
    public Object limit;
    public Object marker;

    public static class DataBean {
        /**
         * code :
         * key : 7da73dd5468475b58ed592b6c622d4d3
         * message :
         * newUrl :
         * success : true
         * url : https://files.example/7da73dd5468475b58ed592b6c622d4d3
         */

        public String code;
        /**
         * key and url are separate fields. The sample shows the key also appearing in the url, but
         * nothing in this class enforces that.
         */
        public String key;
        public String message;
        public String newUrl;
        public boolean success;
        public String url;

    }
}

/*
 * Holds a reply that lists banner entries, each with an image address and a jump address plus ten
 * other values typed as Object. Status fields and paging counters sit beside the list, and every
 * field is public and read directly.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class RecommendBean extends BaseBean {

    /**
     * code : 0
     * data : [{"bannerCode":"bb9266b880a049888f678b3ef7ccb8e9","content":"","creator":"","gmtCreate":"","gmtModified":"","id":"","imageUrl":"https://9cbb32627e188fb78c6947bf63c6fbd6.citi.sinaimg.cn/image/21e5/903e/30d5f30828354622.jpg","imagekey":"","jumpUrl":"https://mini.eastday.com/article.html?aid=20180704A0Z5KT","modifier":"","sort":"","status":""}]
     * limit : null
     * marker : null
     * message : 执行成功！
     * success : true
     * totals : 5
     */

    public String code;
    public String message;
    public boolean success;
    public int totals;
    public Object limit;
    public Object marker;
    /**
     * The list holds one entry per banner. totals is a separate count that the class never checks
     * against data.size(), so loop over the list itself.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * bannerCode : bb9266b880a049888f678b3ef7ccb8e9
         * content :
         * creator :
         * gmtCreate :
         * gmtModified :
         * id :
         * imageUrl : https://9cbb32627e188fb78c6947bf63c6fbd6.citi.sinaimg.cn/image/21e5/903e/30d5f30828354622.jpg
         * imagekey :
         * jumpUrl : https://mini.eastday.com/article.html?aid=20180704A0Z5KT
         * modifier :
         * sort :
         * status :
         */

        public String imageUrl;
        public String jumpUrl;

        /**
         * These ten fields are Object, so each value keeps whatever runtime type fills it. Check
         * for null before converting, because String.valueOf on a null Object gives the text
         * "null".
         */
        public Object bannerCode;
        public Object content;
        public Object creator;
        public Object gmtCreate;
        public Object gmtModified;
        public Object id;
        public Object imagekey;
        public Object modifier;
        public Object sort;
        public Object status;
    }
}

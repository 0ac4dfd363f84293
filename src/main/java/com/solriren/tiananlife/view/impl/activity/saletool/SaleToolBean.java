package com.solriren.tiananlife.view.impl.activity.saletool;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

//营销工具
public class SaleToolBean extends BaseBean {

    /**
     * totals : 1
     * data : [{"title":"测试名称","content":"测试名称","picUrl":"https://img.example/sample.jpg","jumpUrl":"https://www.baidu.com"}]
     * code : 200
     * message : 通信成功！
     * success : true
     * limit : 0
     * marker : 0
     */

    public int totals;
    public String code;
    public String message;
    /**
     * When success is false, SaleToolActivity ignores data and shows message as a toast if it is
     * not empty.
     */
    public boolean success;
    public Object limit;
    public Object marker;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * title : 测试名称
         * content : 测试名称
         * picUrl : https://img.example/sample.jpg
         * jumpUrl : https://www.baidu.com
         * flag : 1-7 对应不同工具，其他值使用 jumpUrl
         */
        public String title;
        public String content;
        public String picUrl;
        public String jumpUrl;
        /**
         * "1" to "7" select built-in tools. Any other value, null included, opens jumpUrl.
         */
        public String flag;
        public String saleChannel;
    }
}

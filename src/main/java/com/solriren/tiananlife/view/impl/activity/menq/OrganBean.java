/*
 * Models a server response whose data is a list of organisation nodes, each of which can hold
 * child nodes of the same type, so the list forms a tree. The envelope also carries a code, a
 * message, paging values and a success flag.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class OrganBean extends BaseBean {


    public static class DataBean {

        /**
         * classId : string
         * organId : string
         * organCode : string
         * abbrName : string
         * organName : string
         * parentId : string
         * organList : [{"classId":"string","organId":"string","organCode":"string","abbrName":"string","organName":"string","parentId":"string","organList":[]}]
         */

        public String classId;
        public String organId;
        public String organCode;
        public String abbrName;
        public String organName;
        public String parentId;
        /**
         * Children of this node, with the same shape as the parent; a leaf may carry an empty
         * list, as the sample shows, and nothing here keeps it from being null.
         */
        public List<DataBean> organList;

    }

    /**
     * organLevel : string
     * organCode : string
     * abbrName : string
     */

    public static class LevelBean {
        public String organLevel;
        public String organCode;
        public String abbrName;

    }



    public List<DataBean> data;
    public String code;
    public String marker;
    public String message;
    public String limit;
    public long totals;
    public boolean success;


}

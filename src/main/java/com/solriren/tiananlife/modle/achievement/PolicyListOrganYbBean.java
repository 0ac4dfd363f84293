/*
 * Holds a performance reply: status fields, paging counters and one data object carrying jumpType,
 * pageType and a list of InsureInfoBean rows, each with agent and branch text and three figures.
 */
package com.solriren.tiananlife.modle.achievement;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class PolicyListOrganYbBean  extends BaseBean {

    /**
     * code : 0
     * data : {"jumpType":"3","pageType":"3","performanceMessageList":[{"agentCode":"","agentName":"","branchCode":"","branchName":"","insureNumber":3420751,"regularPremium":934010873.38,"standardPremium":2163637785}]}
     * limit : null
     * marker : null
     * message : 执行成功！
     * success : true
     * totals : 0
     */

    public String code;
    public DataBean data;
    public String message;
    public boolean success;
    public int totals;
    public Object limit;
    public Object marker;

    public static class DataBean {
        /**
         * jumpType : 3
         * pageType : 3
         * performanceMessageList : [{"agentCode":"","agentName":"","branchCode":"","branchName":"","insureNumber":3420751,"regularPremium":934010873.38,"standardPremium":2163637785}]
         */

        public String jumpType;
        public String pageType;
        /**
         * Each element is an InsureInfoBean declared at the outer level rather than inside
         * DataBean, so it is referenced as PolicyListOrganYbBean.InsureInfoBean.
         */
        public List<InsureInfoBean> performanceMessageList;
    }

    public static class InsureInfoBean {
        /**
         * agentCode :
         * agentName :
         * branchCode :
         * branchName :
         * insureNumber : 3420751
         * regularPremium : 934010873.38
         * standardPremium : 2163637785
         */

        public String agentCode;
        public String agentName;
        public String branchCode;
        public String branchName;
       /**
        * insureNumber and the two premiums are text even though they hold figures such as
        * 934010873.38. Parse them with new BigDecimal to keep the decimals exactly.
        * Integer.parseInt throws on 2163637785, which is above 2147483647, while Long.parseLong
        * accepts it.
        */
       public String insureNumber;
        public String regularPremium;
        public String standardPremium;
    }
}

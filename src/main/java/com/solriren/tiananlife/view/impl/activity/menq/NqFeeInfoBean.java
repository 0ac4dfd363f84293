/*
 * Pairs a response envelope, whose DataBean carries organisation-level figures as strings, with
 * FeeItemBean, the row type MeNqFeeRvAdapter displays.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import com.solriren.tiananlife.modle.BaseBean;

public class NqFeeInfoBean extends BaseBean {

    public DataBean data;
    public String code;
    public String message;
    public boolean success;
    public String marker;
    public String limit;
    public long totals;

    public static class DataBean {

        public String earmonManpo;
        public String standardPremM;
        public String renewPremM;
        public String newaddManpoQ;
        public String newaddManpoM;
        public String level;
        public String rnCountryNewPremM;
        public String enrolSupManpo;
        public String regPremM;
        public String newPremM;
        public String organCode;
        public String tenyomNewPremM;
        public String rnTenyomNewPremM;
        public String rnCountryRegPremM;
        public String rnCountryStandardPremM;
        public String rnCountryRenewPremM;
    }

    /**
     * The adapter shows name as the title and uses it to pick the icon, wraps order in a rank
     * label, and shows premFee as the amount; a null or empty order or premFee becomes a dash.
     */
    public static class FeeItemBean {
        public String name;
        public String order;
        public String premFee;
    }
}

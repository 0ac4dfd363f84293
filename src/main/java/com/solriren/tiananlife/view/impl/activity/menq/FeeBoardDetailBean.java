/*
 * Holds a response envelope (status fields plus a DataBean payload) whose payload carries summary
 * figures and a list of per-organisation PremiumBean rows; all three types are plain public-field
 * holders with no logic. Every figure is a String, so any arithmetic or formatting is left to the
 * code that reads them, and any object field not filled stays null.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class FeeBoardDetailBean extends BaseBean {

    /**
     * Null until filled, so code that reads the summary figures or premiumList has to check it
     * first.
     */
    public DataBean data;
    public String code;
    public String message;
    /**
     * success and totals are primitives, so when unset they read false and 0 rather than null.
     */
    public boolean success;
    public String marker;
    public String limit;
    public long totals;

    /**
     * Summary figures for the whole response; most of its figure names also appear on PremiumBean,
     * which adds further per-row fields.
     */
    public static class DataBean {

        public String regPremM;
        public String rnCountryNewPremPremM;
        public String tenyomNewPremM;
        public String renewPremM;
        public String rnCountryRegPremPremQ;
        public String rnCountryNewPremPremQ;
        public String status;
        public String newPremM;
        public String rnTenyomNewPremM;
        public String rnCountryStandardPremM;
        public String standardPremM;
        public String rnTenyomNewPremQ;
        public String regPremY;
        public String rnCountryNewPremPremY;
        public String regPremQ;
        public String rnCountryRegPremPremY;
        public String newPremQ;
        public String rnCountryStandardPremQ;
        public String standardPremQ;
        public String rnCountryRenewPremPremM;
        public String rnCountryRenewPremPremQ;
        public String renewPremQ;
        public String rnCountryRenewPremPremY;
        public String rnTenyomNewPremY;
        public String renewPremY;
        public String standardPremY;
        public String rnCountryStandardPremY;
        public String rnCountryRegPremPremM;
        public String tenyomNewPremY;
        public String newPremY;
        public String tenyomNewPremQ;
        /**
         * May be null or empty when no rows were supplied; each element is one PremiumBean row.
         */
        public List<PremiumBean> premiumList;
        public String deadline;
    }

    /**
     * One row of the list, identified by organCode and organName with a level string, carrying the
     * same kinds of figures as DataBean plus YearOnYear strings and further fields ending in D.
     */
    public static class PremiumBean {

        /**
         * The only int field in the file, so it defaults to 0 when not set.
         */
        public int viewType;
        public String rnCountryNewPremPremM;
        public String tenyomNewPremM;
        public String renewPremM;
        public String rnCountryRegPremPremQ;
        public String rnCountryNewPremPremQ;
        public String tenyYearOnYearM;
        public String newPremM;
        public String rnTenyomNewPremM;
        public String newYearOnYearM;
        public String standardPremM;
        public String rnTenyomNewPremQ;
        public String regPremY;
        public String standardYearOnYearM;
        public String level;
        public String rnCountryNewPremPremY;
        public String regPremQ;
        public String rnCountryRegPremPremY;
        public String newPremQ;
        public String rnCountryRenewPremPremM;
        public String rnCountryRenewPremPremQ;
        public String renewPremQ;
        public String rnCountryRenewPremPremY;
        public String rnTenyomNewPremY;
        public String renewPremY;
        public String newYearOnYearQ;
        public String standardYearOnYearY;
        public String standardPremY;
        public String rnCountryStandardPremY;
        public String rnCountryRegPremPremM;
        public String organCode;
        public String tenyomNewPremY;
        public String regYearOnYearQ;
        public String organName;
        public String newPremY;
        public String tenyomNewPremQ;
        public String newYearOnYearY;
        public String tenyYearOnYearQ;
        public String standardYearOnYearQ;
        public String renewYearOnYearY;
        public String tenyYearOnYearY;
        public String renewYearOnYearM;
        public String regYearOnYearM;
        public String renewYearOnYearQ;
        public String regYearOnYearY;
        public String newPremD;
        public String regPremD;
        public String regPremM;
        public String renewPremD;
        public String rnCountryStandardPremM;
        public String rnCountryStandardPremQ;
        public String standardPremD;
        public String standardPremQ;
        public String tenyomNewPremD;
    }
}

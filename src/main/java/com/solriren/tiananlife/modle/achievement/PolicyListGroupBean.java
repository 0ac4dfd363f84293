/*
 * Holds a code string, a success flag, a message, a total count and a list of DataBean rows. Each
 * row has a saleCode and saleName, two premium figures and an insureNumber, all as text.
 */
package com.solriren.tiananlife.modle.achievement;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class PolicyListGroupBean extends BaseBean {

    private String code;
    private List<DataBean> data;
    private String message;
    /**
     * Independent of data: the class keeps whatever number it holds, and 0 when unset.
     */
    private int totals;
    private boolean success;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotals() {
        return totals;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String saleCode;
        private String saleName;
        private String regularPremium;
        private String standardPremium;
        /**
         * Text, not a number, so "10" sorts before "9" when rows are ordered by this string.
         */
        private String insureNumber;

        public String getSaleCode() {
            return saleCode;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getRegularPremium() {
            return regularPremium;
        }

        public String getStandardPremium() {
            return standardPremium;
        }

        public String getInsureNumber() {
            return insureNumber;
        }
    }
}

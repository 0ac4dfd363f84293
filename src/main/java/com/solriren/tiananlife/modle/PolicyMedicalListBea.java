/*
 * Holds a paged reply of per-customer rows: status fields, paging counters and a list of rows with
 * creation and change stamps, an answer and the riskFinance, riskHealth and riskTravel values.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class PolicyMedicalListBea extends BaseBean {

    public String code;
    public String message;
    public boolean success;
    public int totals;
    public int limit;
    public int marker;
    public List<DataBean> data;

    public static class DataBean {
        public String creator;
        /**
         * gmtCreate and gmtModified are long, so they hold numeric stamps, and gmtCreateStr
         * carries a text value next to them.
         */
        public long gmtCreate;
        public String gmtCreateStr;
        public String modifier;
        public long gmtModified;
        public String version;
        public String customerName;
        public int id;
        public String customerId;
        public String answer;
        public String riskFinance;
        public String riskHealth;
        public String riskTravel;
        public String newHcCustomer;
    }
}

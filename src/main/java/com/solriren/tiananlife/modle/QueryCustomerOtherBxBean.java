/*
 * Holds one insurance entry with company, coverage, insurancetype and timelimit, the same fields
 * as IsOldCustomerBean's TianAnInsuranceBean. The outer class is empty, and only the nested
 * DataBean holds data.
 */
package com.solriren.tiananlife.modle;

public class QueryCustomerOtherBxBean {

    public static class DataBean {

        private String company;
        private String coverage;
        private String insurancetype;
        private String timelimit;

        public String getCompany() {
            return company;
        }

        public String getCoverage() {
            return coverage;
        }

        public String getInsurancetype() {
            return insurancetype;
        }

        public String getTimelimit() {
            return timelimit;
        }
    }
}

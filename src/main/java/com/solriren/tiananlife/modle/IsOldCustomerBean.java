/*
 * Carries the answer to a customer check: a success flag, a message, and a DataBean holding a
 * customer id, an int falg and two insurance lists. OtherInsuranceBean entries have setters plus
 * extra createdtime and id fields, so callers can build or edit them. TianAnInsuranceBean entries
 * are read-only and hold only company, coverage, insurancetype and timelimit. Until something
 * assigns a field, its getter returns the Java default: null for objects and lists, false for
 * success and 0 for falg.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class IsOldCustomerBean extends BaseBean {

    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String customerId;
        /**
         * falg is an int, while most flags in this package are Strings, so an unassigned value
         * reads as 0 and cannot be told apart from an explicit 0.
         */
        private int falg;
        private List<OtherInsuranceBean> otherInsurance;
        private List<TianAnInsuranceBean> tianAnInsurance;

        public String getCustomerId() {
            return customerId;
        }

        public int getFalg() {
            return falg;
        }

        public List<OtherInsuranceBean> getOtherInsurance() {
            return otherInsurance;
        }

        public List<TianAnInsuranceBean> getTianAnInsurance() {
            return tianAnInsurance;
        }

        public static class OtherInsuranceBean {

            private String company;
            private String coverage;
            /**
             * Kept as a long, so values above 2147483647 fit without overflow.
             */
            private long createdtime;
            private int id;
            private String insurancetype;
            private String timelimit;

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getCoverage() {
                return coverage;
            }

            public void setCoverage(String coverage) {
                this.coverage = coverage;
            }

            public long getCreatedtime() {
                return createdtime;
            }

            public void setCreatedtime(long createdtime) {
                this.createdtime = createdtime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInsurancetype() {
                return insurancetype;
            }

            public void setInsurancetype(String insurancetype) {
                this.insurancetype = insurancetype;
            }

            public String getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(String timelimit) {
                this.timelimit = timelimit;
            }
        }

        /**
         * Has the same four fields as QueryCustomerOtherBxBean.DataBean but is a separate type, so
         * a list of one cannot be passed where a list of the other is expected.
         */
        public static class TianAnInsuranceBean {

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
}

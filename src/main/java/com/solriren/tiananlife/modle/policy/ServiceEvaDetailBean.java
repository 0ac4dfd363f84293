/*
 * Models a service-evaluation detail: customer name, policy code, service content and date,
 * feedback text, and three int ratings for ageing, service and speciality.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

public class ServiceEvaDetailBean extends BaseBean {

    /**
     * Unlike most responses here, this class has no success flag or message; data is null until
     * filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The three ratings are ints, so an unset rating reads 0; no range is enforced here.
         */
        private int ageingEvaluate;
        private String customerName;
        private String feedBack;
        private String policyCode;
        private String serviceContent;
        private String serviceDate;
        private int serviceEvaluate;
        private int specialityEvaluate;

        public int getAgeingEvaluate() {
            return ageingEvaluate;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getFeedBack() {
            return feedBack;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public int getServiceEvaluate() {
            return serviceEvaluate;
        }

        public int getSpecialityEvaluate() {
            return specialityEvaluate;
        }
    }
}

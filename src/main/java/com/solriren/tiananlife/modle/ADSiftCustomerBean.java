/*
 * Response bean with a success flag, a message, and a data block. The data block holds two
 * strings, assessed and capable, and a list of evaluated customers, each with name, mobile,
 * evaluation time and result. There are only getters, so values come from BaseBean.toBean, where
 * Gson matches JSON keys to these field names.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class ADSiftCustomerBean extends BaseBean {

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

        private String assessed;
        private String capable;
        /**
         * Null, not an empty list, when the JSON has no such key.
         */
        private List<CustomerInfo> evaluationVOS;

        public String getAssessed() {
            return assessed;
        }

        public String getCapable() {
            return capable;
        }

        public List<CustomerInfo> getEvaluationVOS() {
            return evaluationVOS;
        }

        public static class CustomerInfo {

            private String customerName;
            private String mobile;
            private String evaluationTime;
            private String evaluationResult;

            public String getCustomerName() {
                return customerName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEvaluationTime() {
                return evaluationTime;
            }

            public String getEvaluationResult() {
                return evaluationResult;
            }
        }
    }
}

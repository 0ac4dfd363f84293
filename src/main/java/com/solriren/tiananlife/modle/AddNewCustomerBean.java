/*
 * Response bean whose data carries a customerId, an addFlag and its own message, next to the outer
 * success flag and message; it is filled only through BaseBean.toBean.
 */
package com.solriren.tiananlife.modle;

public class AddNewCustomerBean extends BaseBean {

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
         * A separate field from the outer message of AddNewCustomerBean.
         */
        private String message;
        private boolean addFlag;

        public String getCustomerId() {
            return customerId;
        }

        public String getMessage() {
            return message;
        }

        public boolean isAddFlag() {
            return addFlag;
        }
    }
}

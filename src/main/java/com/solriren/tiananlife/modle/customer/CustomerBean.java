/*
 * Holds a success flag, a message and one DataBean with six text values for one customer: address,
 * birthday, id, full name, gender and phone. All are read-only here and null when unset.
 */
package com.solriren.tiananlife.modle.customer;

import com.solriren.tiananlife.modle.BaseBean;

public class CustomerBean extends BaseBean {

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

        private String address;
        /**
         * A birthday held as a string, not a date. No format is enforced, so parsing it is the
         * caller's task.
         */
        private String birthDayStr;
        private String customerId;
        private String fullName;
        private String gender;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getBirthDayStr() {
            return birthDayStr;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }
    }
}

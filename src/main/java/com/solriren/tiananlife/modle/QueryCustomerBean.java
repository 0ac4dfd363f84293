/*
 * Holds one customer lookup result: a success flag, a message, and a DataBean wrapping a
 * CustomerMessageBean with full name, gender, phone and thridPartyId. Reaching the phone takes a
 * chain of getters, getData().getCustomerMessage().getPhone(). Either link in that chain can be
 * null when it was never assigned, so each step needs a check.
 */
package com.solriren.tiananlife.modle;

public class QueryCustomerBean extends BaseBean {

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

        private CustomerMessageBean customerMessage;

        public CustomerMessageBean getCustomerMessage() {
            return customerMessage;
        }

        public static class CustomerMessageBean {

            private String fullName;
            private String gender;
            private String phone;
            private String thridPartyId;

            public String getFullName() {
                return fullName;
            }

            public String getGender() {
                return gender;
            }

            public String getPhone() {
                return phone;
            }

            public String getThridPartyId() {
                return thridPartyId;
            }
        }
    }
}

/*
 * Holds one customer's bank account, bank name and first name, with the list of policy codes tied
 * to them. The outer class is empty, so callers use the nested DataBean, whose getters return null
 * for anything not filled.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class OldCustomerFinanceBean {

    public static class DataBean {

        private String bandAccount;
        private String bankName;
        private String firstName;
        private List<String> policyCodeList;

        public String getBandAccount() {
            return bandAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getFirstName() {
            return firstName;
        }

        public List<String> getPolicyCodeList() {
            return policyCodeList;
        }
    }
}

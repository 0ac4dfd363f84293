/*
 * Holds a success flag, a message and one DataBean that describes a single record through 25 text
 * fields. The nested class mixes access: 15 fields are public and can be read or overwritten
 * directly, and 10 are private. Of the 25, 19 have getters and six can be reached only as public
 * fields. The class never parses or checks any value.
 */
package com.solriren.tiananlife.modle.achievement;

import com.solriren.tiananlife.modle.BaseBean;

public class PolicyDetailsBean extends BaseBean {

    /**
     * Null when the record is absent, so check getData() before calling any DataBean getter.
     */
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

    /**
     * A field that is public and also has a getter, such as policyCode, gives the same value both
     * ways, because the getter only returns the field. A direct assignment is therefore seen by
     * the getter too.
     */
    public static class DataBean {

        private String advanceDate;
        public String applyCode;
        private String branch;
        private String fyc;
        private String group;
        public String issueDate;
        private String noAddFyc;
        public String paymentYear;
        public String policyCode;
        public String policyFeeStatus;
        /**
         * premium, standardPremium, regularPremium and valuePremium are four separate texts, and
         * nothing here derives one from another.
         */
        private String premium;
        public String productName;
        public String receiptDate;
        public String returnVisitDate;
        private String saleCode;
        private String saleName;
        public String standardPremium;
        private String valuePremium;
        private String writeDate;
        /**
         * bankName through validateDate have no getters, so code that reads only through getters
         * never sees them; read the public fields instead.
         */
        public String bankName;
        public String branchName;
        public String indemnity;
        public String regularPremium;
        public String serviceHandler;
        public String validateDate;

        public String getAdvanceDate() {
            return advanceDate;
        }

        public String getApplyCode() {
            return applyCode;
        }

        public String getBranch() {
            return branch;
        }

        public String getFyc() {
            return fyc;
        }

        public String getGroup() {
            return group;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getNoAddFyc() {
            return noAddFyc;
        }

        public String getPaymentYear() {
            return paymentYear;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public String getPolicyFeeStatus() {
            return policyFeeStatus;
        }

        public String getPremium() {
            return premium;
        }

        public String getProductName() {
            return productName;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public String getReturnVisitDate() {
            return returnVisitDate;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getStandardPremium() {
            return standardPremium;
        }

        public String getValuePremium() {
            return valuePremium;
        }

        public String getWriteDate() {
            return writeDate;
        }
    }
}

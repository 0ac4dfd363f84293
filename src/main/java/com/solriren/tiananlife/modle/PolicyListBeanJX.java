/*
 * Holds a page of policies with an int totals, a message and a success flag. Each DataBean pairs
 * policy holder details (name, id card, mobile, address) with insured person details (name, id
 * card, mobile), and adds the product name, premium and apply, start and end dates. Every DataBean
 * value is a String read through a getter, so dates and the premium must be parsed before
 * comparing or summing.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class PolicyListBeanJX extends BaseBean {

    private List<DataBean> data;
    private String message;
    /**
     * totals is an int, unlike in MomentBean and MsgBean where it is a String, so it needs no
     * parsing, but an unassigned value reads as 0.
     */
    private int totals;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotals() {
        return totals;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String applyDate;
        private String endDate;
        private String policyCode;
        private String policyHolderAddress;
        private String policyHolderIdCard;
        private String policyHolderMobile;
        private String policyHolderName;
        private String policyInsureIdCard;
        private String policyInsureMobile;
        private String policyInsureName;
        /**
         * prem is text, and new BigDecimal(prem) keeps decimal digits exact where parsing to
         * double could round them.
         */
        private String prem;
        private String productName;
        private String startDate;

        public String getApplyDate() {
            return applyDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public String getPolicyHolderAddress() {
            return policyHolderAddress;
        }

        public String getPolicyHolderIdCard() {
            return policyHolderIdCard;
        }

        public String getPolicyHolderMobile() {
            return policyHolderMobile;
        }

        public String getPolicyHolderName() {
            return policyHolderName;
        }

        public String getPolicyInsureIdCard() {
            return policyInsureIdCard;
        }

        public String getPolicyInsureMobile() {
            return policyInsureMobile;
        }

        public String getPolicyInsureName() {
            return policyInsureName;
        }

        public String getPrem() {
            return prem;
        }

        public String getProductName() {
            return productName;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}

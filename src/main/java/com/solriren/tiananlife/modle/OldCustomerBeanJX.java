/*
 * Holds a page of customer policy entries with an int totals, a message and a success flag. Each
 * DataBean gives the policy holder's name, id card, mobile and birthday, the policy number,
 * display and click markers, and a nested PreciseSaleRecordVO. isClick and preciseSaleRecordVO
 * have setters, so a caller can mark an entry or attach a record after the object is filled, while
 * the other fields stay as received.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class OldCustomerBeanJX extends BaseBean {

    private List<DataBean> data;
    private String message;
    /**
     * totals is an int, so an unassigned value reads as 0, the same as a real zero.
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

        private String birthday;
        private String isClick;
        private String isDisplay;
        private String mobile;
        private String policyHolderIdCard;
        private String policyHolderName;
        private String policyNumber;
        private PreciseSaleRecordVO preciseSaleRecordVO;

        public String getBirthday() {
            return birthday;
        }

        public String getIsClick() {
            return isClick;
        }

        /**
         * isClick is a String, not a boolean, so compare its text rather than testing truth.
         */
        public void setIsClick(String isClick) {
            this.isClick = isClick;
        }

        public String getIsDisplay() {
            return isDisplay;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPolicyHolderIdCard() {
            return policyHolderIdCard;
        }

        public String getPolicyHolderName() {
            return policyHolderName;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public PreciseSaleRecordVO getPreciseSaleRecordVO() {
            return preciseSaleRecordVO;
        }

        public void setPreciseSaleRecordVO(PreciseSaleRecordVO preciseSaleRecordVO) {
            this.preciseSaleRecordVO = preciseSaleRecordVO;
        }

        /**
         * Has the same risk1, risk2, risk3 and score fields as PurchaseIntentionBean.DataBean but
         * is a separate type, so copying one into the other means setting each field, for example
         * setRisk1(intention.risk1).
         */
        public static class PreciseSaleRecordVO {

            private String risk1;
            private String risk2;
            private String risk3;
            private String score;

            public String getRisk1() {
                return risk1;
            }

            public void setRisk1(String risk1) {
                this.risk1 = risk1;
            }

            public String getRisk2() {
                return risk2;
            }

            public void setRisk2(String risk2) {
                this.risk2 = risk2;
            }

            public String getRisk3() {
                return risk3;
            }

            public void setRisk3(String risk3) {
                this.risk3 = risk3;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}

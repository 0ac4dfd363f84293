/*
 * Holds a success flag, a message and one DataBean with two strings, bings and statuses, plus a
 * list of CardInfo entries. CardInfo carries 11 values per card, and six of them have setters so
 * entries can be edited in place. CardInfoListAdapter reads these entries and treats status "Y" as
 * active.
 */
package com.solriren.tiananlife.modle.equityCard;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class CardListBean extends BaseBean {

    /**
     * Null when absent, so getData().getList() needs a null check at each level.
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

    public static class DataBean {

        private String bings;
        /**
         * Passing this straight to CardInfoListAdapter needs a non-null, modifiable list, since
         * getItemCount calls size() on it and updateData calls clear() on it.
         */
        private List<CardInfo> list;
        private String statuses;

        public String getBings() {
            return bings;
        }

        public List<CardInfo> getList() {
            return list;
        }

        public String getStatuses() {
            return statuses;
        }

        public static class CardInfo {

            private String activationTime;
            private String cardNo;
            private String customerName;
            private String idCardNo;
            private String mobile;
            private String name;
            private String organ;
            /**
             * CardInfoListAdapter draws a card as active only for exactly "Y"; "y", null or any
             * other text shows as inactive.
             */
            private String status;
            private String time;
            private String usageTime;
            /**
             * A primitive boolean, so it stays false until setIdentityShow(true) is called or the
             * field is filled from outside.
             */
            private boolean identityShow;

            public String getActivationTime() {
                return activationTime;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public String getOrgan() {
                return organ;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Setting "Y" here shows the card as active only after the adapter rebinds the row,
             * for example after updateData.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getTime() {
                return time;
            }

            public String getUsageTime() {
                return usageTime;
            }

            public boolean isIdentityShow() {
                return identityShow;
            }

            public void setIdentityShow(boolean identityShow) {
                this.identityShow = identityShow;
            }
        }
    }
}

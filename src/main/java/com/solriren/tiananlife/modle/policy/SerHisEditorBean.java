/*
 * Models the data for editing one service-history record: a message, a success flag and one
 * DataBean with the customer, policy code, service type, label, image URL, remark, examine state
 * and creation time. Services come in two groups, standard and added, each given as a summary
 * string, a list of parent entries with id and name, and a list of content entries with a selected
 * string. The standard entry types extend the added ones without adding fields, so code written
 * for the added types also accepts the standard ones.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class SerHisEditorBean extends BaseBean {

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

        private List<AddedContentsBean> addedContents;
        private List<AddedParentsBean> addedParents;
        private String addedServiceContent;
        private String customerId;
        private String customerName;
        private String examine;
        private String gmtCreateStr;
        private String imgUrl;
        private String labelName;
        private String policyCode;
        private String remark;
        private String serviceType;
        private List<StandardContentsBean> standardContents;
        private List<StandardParentsBean> standardParents;
        private String standardServiceContent;

        public List<AddedContentsBean> getAddedContents() {
            return addedContents;
        }

        public List<AddedParentsBean> getAddedParents() {
            return addedParents;
        }

        public String getAddedServiceContent() {
            return addedServiceContent;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getExamine() {
            return examine;
        }

        public String getGmtCreateStr() {
            return gmtCreateStr;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getServiceType() {
            return serviceType;
        }

        public List<StandardContentsBean> getStandardContents() {
            return standardContents;
        }

        public List<StandardParentsBean> getStandardParents() {
            return standardParents;
        }

        public String getStandardServiceContent() {
            return standardServiceContent;
        }

        public static class AddedContentsBean {

            /**
             * A String rather than a boolean, so the selection state is whatever text was
             * supplied, and null when absent.
             */
            private String selected;

            public String getSelected() {
                return selected;
            }
        }

        public static class AddedParentsBean {

            /**
             * A String here, while the similar option type in PopupBean uses an int id.
             */
            private String id;
            private String serviceContentName;

            public String getId() {
                return id;
            }

            public String getServiceContentName() {
                return serviceContentName;
            }
        }

        /**
         * Subclassing keeps the two list element types distinct while sharing the selected field
         * and its getter.
         */
        public static class StandardContentsBean extends AddedContentsBean {
        }

        public static class StandardParentsBean extends AddedParentsBean {
        }
    }
}

/*
 * Holds a list of policy records alongside a code, message and success flag. Each record, a
 * DataBean, keeps 41 string fields plus a list of ProductBean entries and implements Android's
 * Parcelable. writeToParcel flattens the strings into a Parcel in a fixed order, and CREATOR
 * passes a Parcel to the protected constructor, which reads them back in that same order. The two
 * methods share nothing beyond that agreed order, so they must always change together. Neither the
 * outer bean nor ProductBean is Parcelable, and all values move in and out through plain getters
 * and setters.
 */
package com.solriren.tiananlife.modle.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class PolicyBean extends BaseBean {

    /**
     * These fields are private, unlike the public fields of the list beans in this package, so
     * callers go through the accessors below; none of those accessors validates or copies.
     */
    private String code;
    private String message;
    private boolean success;
    /**
     * Null until setData runs; getData hands out this same list, so edits made through the
     * returned list change the bean.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Uses the is prefix for the boolean, and returns false until setSuccess(true) has been
     * called, because boolean fields default to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One policy record. Its only declared constructor takes a Parcel, so Java supplies no no-arg
     * constructor; instances come from CREATOR or from code allowed to call a protected
     * constructor, that is, the same package or a subclass.
     */
    public static class DataBean implements Parcelable{

        /**
         * customerId is string 1 of 41 in the parcel order. Every field from here through mobile
         * is a String and keeps its declared position in both the Parcel constructor and
         * writeToParcel.
         */
        private String customerId;
        private String customerName;
        private String customerGender;
        private String customerBirthday;
        private String customerAddress;
        /**
         * The three insured fields are strings 6, 7 and 8 in the parcel order.
         */
        private String insuredCustomerName;
        private String insuredCustomerGender;
        private String insuredCustomerBirthday;
        /**
         * policyCode is string 9, followed by billChecked at 10, issueDate at 11, validateDate at
         * 12 and lastContact at 13.
         */
        private String policyCode;
        private String billChecked;
        private String issueDate;
        private String validateDate;
        private String lastContact;
        private String customerPhoneNum;
        /**
         * The four issue agent fields occupy positions 15 to 18, after customerPhoneNum at 14.
         */
        private String issueAgentCode;
        private String issueAgentName;
        private String issueAgentPhoneNum;
        private String issueAgentStatus;
        private String groupChannelName;
        private String deptChannelName;
        private String companyName;
        private String saleChannel;
        /**
         * policyYear is a String at position 23. It is a separate field from the int policyYear in
         * ProductBean, so moving a value between them needs an explicit conversion such as
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        private String policyYear;
        private String policyStatus;
        private String rejectionReason;
        private String finishTime;
        private String policyFeeStatus;
        /**
         * isSleep and touchFlag are strings 28 and 29.
         */
        private String isSleep;
        private String touchFlag;
        /**
         * The bank fields run from headBankName at 30 to bankAccount at 35, with relation at 36.
         */
        private String headBankName;
        private String fourthBankName;
        private String bankAddressDetai;
        private String serviceHandler;
        private String bankName;
        private String bankAccount;
        private String relation;
        /**
         * The four service agent fields are positions 37 to 40, and mobile is the 41st and last.
         */
        private String serviceAgentCode;
        private String serviceAgentName;
        private String serviceAgentPhoneNum;
        private String serviceAgentStatus;
        private String mobile;
        /**
         * This is the only field outside the parcel order: neither the Parcel constructor nor
         * writeToParcel touches it, so a record rebuilt from a Parcel has a null product list.
         */
        private List<ProductBean> product;

        /**
         * Reads each string in the exact order writeToParcel wrote it. A Parcel carries no field
         * names, only sequence, so a mismatch silently shifts values; for example, swapping the
         * first two reads would put the written customerName into customerId. A null written by
         * writeString comes back as null.
         */
        protected DataBean(Parcel in) {
            customerId = in.readString();
            customerName = in.readString();
            customerGender = in.readString();
            customerBirthday = in.readString();
            customerAddress = in.readString();
            insuredCustomerName = in.readString();
            insuredCustomerGender = in.readString();
            insuredCustomerBirthday = in.readString();
            policyCode = in.readString();
            billChecked = in.readString();
            issueDate = in.readString();
            validateDate = in.readString();
            lastContact = in.readString();
            customerPhoneNum = in.readString();
            issueAgentCode = in.readString();
            issueAgentName = in.readString();
            issueAgentPhoneNum = in.readString();
            issueAgentStatus = in.readString();
            groupChannelName = in.readString();
            deptChannelName = in.readString();
            companyName = in.readString();
            saleChannel = in.readString();
            policyYear = in.readString();
            policyStatus = in.readString();
            rejectionReason = in.readString();
            finishTime = in.readString();
            policyFeeStatus = in.readString();
            isSleep = in.readString();
            touchFlag = in.readString();
            headBankName = in.readString();
            fourthBankName = in.readString();
            bankAddressDetai = in.readString();
            serviceHandler = in.readString();
            bankName = in.readString();
            bankAccount = in.readString();
            relation = in.readString();
            serviceAgentCode = in.readString();
            serviceAgentName = in.readString();
            serviceAgentPhoneNum = in.readString();
            serviceAgentStatus = in.readString();
            // This is the 41st read. The reader consumes exactly as many strings as writeToParcel
            // emits, so adding a field means adding one read here and one write there at the same
            // position.
            mobile = in.readString();
        }

        /**
         * Android requires a public static final field named CREATOR on a Parcelable to rebuild
         * it, for example through Parcel.readParcelable or Intent extras; createFromParcel
         * delegates to the protected constructor.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates the array; every slot starts null and is filled by the caller.
                return new DataBean[size];
            }
        };

        /**
         * The accessors from here on are plain: each getter returns the stored value, possibly
         * null, and each setter overwrites it with whatever it is given, null included.
         */
        public String getPolicyFeeStatus() {
            return policyFeeStatus;
        }

        /**
         * Setting a field changes only this object; a copy already rebuilt from a Parcel keeps the
         * values written when writeToParcel ran.
         */
        public void setPolicyFeeStatus(String policyFeeStatus) {
            this.policyFeeStatus = policyFeeStatus;
        }

        public String getPolicyYear() {
            return policyYear;
        }

        public void setPolicyYear(String policyYear) {
            this.policyYear = policyYear;
        }

        public String getPolicyStatus() {
            return policyStatus;
        }

        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getRejectionReason() {
            return rejectionReason;
        }

        public void setRejectionReason(String rejectionReason) {
            this.rejectionReason = rejectionReason;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerGender() {
            return customerGender;
        }

        public void setCustomerGender(String customerGender) {
            this.customerGender = customerGender;
        }

        public String getCustomerBirthday() {
            return customerBirthday;
        }

        public void setCustomerBirthday(String customerBirthday) {
            this.customerBirthday = customerBirthday;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public String getInsuredCustomerName() {
            return insuredCustomerName;
        }

        public void setInsuredCustomerName(String insuredCustomerName) {
            this.insuredCustomerName = insuredCustomerName;
        }

        public String getInsuredCustomerGender() {
            return insuredCustomerGender;
        }

        public void setInsuredCustomerGender(String insuredCustomerGender) {
            this.insuredCustomerGender = insuredCustomerGender;
        }

        public String getInsuredCustomerBirthday() {
            return insuredCustomerBirthday;
        }

        public void setInsuredCustomerBirthday(String insuredCustomerBirthday) {
            this.insuredCustomerBirthday = insuredCustomerBirthday;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public void setPolicyCode(String policyCode) {
            this.policyCode = policyCode;
        }

        public String getBillChecked() {
            return billChecked;
        }

        public void setBillChecked(String billChecked) {
            this.billChecked = billChecked;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        /**
         * Dates such as issueDate and validateDate pass through as raw strings; any format check
         * or parsing is left to the caller.
         */
        public String getValidateDate() {
            return validateDate;
        }

        public void setValidateDate(String validateDate) {
            this.validateDate = validateDate;
        }

        public String getLastContact() {
            return lastContact;
        }

        public void setLastContact(String lastContact) {
            this.lastContact = lastContact;
        }

        public String getCustomerPhoneNum() {
            return customerPhoneNum;
        }

        public void setCustomerPhoneNum(String customerPhoneNum) {
            this.customerPhoneNum = customerPhoneNum;
        }

        public String getIssueAgentCode() {
            return issueAgentCode;
        }

        public void setIssueAgentCode(String issueAgentCode) {
            this.issueAgentCode = issueAgentCode;
        }

        public String getIssueAgentName() {
            return issueAgentName;
        }

        public void setIssueAgentName(String issueAgentName) {
            this.issueAgentName = issueAgentName;
        }

        public String getIssueAgentPhoneNum() {
            return issueAgentPhoneNum;
        }

        public void setIssueAgentPhoneNum(String issueAgentPhoneNum) {
            this.issueAgentPhoneNum = issueAgentPhoneNum;
        }

        public String getIssueAgentStatus() {
            return issueAgentStatus;
        }

        public void setIssueAgentStatus(String issueAgentStatus) {
            this.issueAgentStatus = issueAgentStatus;
        }

        public String getGroupChannelName() {
            return groupChannelName;
        }

        public void setGroupChannelName(String groupChannelName) {
            this.groupChannelName = groupChannelName;
        }

        public String getDeptChannelName() {
            return deptChannelName;
        }

        public void setDeptChannelName(String deptChannelName) {
            this.deptChannelName = deptChannelName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSaleChannel() {
            return saleChannel;
        }

        public void setSaleChannel(String saleChannel) {
            this.saleChannel = saleChannel;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this record; it returns null when the list was never set.
         */
        public List<ProductBean> getProduct() {
            return product;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show here. This is the
         * only way a record rebuilt from a Parcel gets its products back.
         */
        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * Returns the raw string; no conversion to a boolean happens, despite the is prefix in the
         * name.
         */
        public String getIsSleep() {
            return isSleep;
        }

        public void setIsSleep(String isSleep) {
            this.isSleep = isSleep;
        }

        public String getTouchFlag() {
            return touchFlag;
        }

        public void setTouchFlag(String touchFlag) {
            this.touchFlag = touchFlag;
        }

        public String getHeadBankName() {
            return headBankName;
        }

        public void setHeadBankName(String headBankName) {
            this.headBankName = headBankName;
        }

        public String getFourthBankName() {
            return fourthBankName;
        }

        public void setFourthBankName(String fourthBankName) {
            this.fourthBankName = fourthBankName;
        }

        public String getBankAddressDetai() {
            return bankAddressDetai;
        }

        public void setBankAddressDetai(String bankAddressDetai) {
            this.bankAddressDetai = bankAddressDetai;
        }

        public String getServiceHandler() {
            return serviceHandler;
        }

        public void setServiceHandler(String serviceHandler) {
            this.serviceHandler = serviceHandler;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getServiceAgentCode() {
            return serviceAgentCode;
        }

        public void setServiceAgentCode(String serviceAgentCode) {
            this.serviceAgentCode = serviceAgentCode;
        }

        public String getServiceAgentName() {
            return serviceAgentName;
        }

        public void setServiceAgentName(String serviceAgentName) {
            this.serviceAgentName = serviceAgentName;
        }

        public String getServiceAgentPhoneNum() {
            return serviceAgentPhoneNum;
        }

        public void setServiceAgentPhoneNum(String serviceAgentPhoneNum) {
            this.serviceAgentPhoneNum = serviceAgentPhoneNum;
        }

        public String getServiceAgentStatus() {
            return serviceAgentStatus;
        }

        public void setServiceAgentStatus(String serviceAgentStatus) {
            this.serviceAgentStatus = serviceAgentStatus;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * mobile is stored as given; no format check is made on it, on customerPhoneNum or on the
         * agent phone numbers.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * One product entry of a record. It is not Parcelable and takes no part in DataBean's
         * parcel round trip. Amounts, dates and states are strings stored as given, while
         * chargeYear and policyYear are ints.
         */
        public static class ProductBean {

            /**
             * feeAmount and amount are text, so any sum or comparison needs the caller to parse
             * them first.
             */
            private String feeAmount;
            private String productAbbr;
            private String insuranceValidateDate;
            private String dueTime;
            private String internalId;
            /**
             * An int field defaults to 0, so a value of 0 cannot tell an unset chargeYear from a
             * real 0.
             */
            private int chargeYear;
            private String amount;
            private String liabilityState;
            private int policyYear;
            private String insurancePeriod;
            private String periodType;
            private String feeStatus;

            public String getFeeStatus() {
                return feeStatus;
            }

            public void setFeeStatus(String feeStatus) {
                this.feeStatus = feeStatus;
            }

            public String getProductAbbr() {
                return productAbbr;
            }

            public void setProductAbbr(String productAbbr) {
                this.productAbbr = productAbbr;
            }

            public String getInsuranceValidateDate() {
                return insuranceValidateDate;
            }

            public void setInsuranceValidateDate(String insuranceValidateDate) {
                this.insuranceValidateDate = insuranceValidateDate;
            }

            public String getDueTime() {
                return dueTime;
            }

            public void setDueTime(String dueTime) {
                this.dueTime = dueTime;
            }

            public String getInternalId() {
                return internalId;
            }

            public void setInternalId(String internalId) {
                this.internalId = internalId;
            }

            public String getFeeAmount() {
                return feeAmount;
            }

            public void setFeeAmount(String feeAmount) {
                this.feeAmount = feeAmount;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getLiabilityState() {
                return liabilityState;
            }

            public void setLiabilityState(String liabilityState) {
                this.liabilityState = liabilityState;
            }

            public int getChargeYear() {
                return chargeYear;
            }

            public void setChargeYear(int chargeYear) {
                this.chargeYear = chargeYear;
            }

            public int getPolicyYear() {
                return policyYear;
            }

            /**
             * Accepts any int, negatives included; no range check is made.
             */
            public void setPolicyYear(int policyYear) {
                this.policyYear = policyYear;
            }

            public String getInsurancePeriod() {
                return insurancePeriod;
            }

            public void setInsurancePeriod(String insurancePeriod) {
                this.insurancePeriod = insurancePeriod;
            }

            public String getPeriodType() {
                return periodType;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }
        }

        /**
         * A value of 0 means the flattened form holds no special objects; the
         * CONTENTS_FILE_DESCRIPTOR bit would be set only if file descriptors were written, and
         * only strings are written here.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 41 strings in declaration order and ignores the flags argument i. A write
         * added without the matching read shifts every later value: one extra string written after
         * customerId would be read into customerName, each following field would take its
         * predecessor's value, and mobile would receive serviceAgentStatus while the written
         * mobile goes unread.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Order must match the Parcel constructor
            parcel.writeString(customerId);
            parcel.writeString(customerName);
            parcel.writeString(customerGender);
            parcel.writeString(customerBirthday);
            parcel.writeString(customerAddress);
            parcel.writeString(insuredCustomerName);
            parcel.writeString(insuredCustomerGender);
            parcel.writeString(insuredCustomerBirthday);
            parcel.writeString(policyCode);
            parcel.writeString(billChecked);
            parcel.writeString(issueDate);
            parcel.writeString(validateDate);
            parcel.writeString(lastContact);
            parcel.writeString(customerPhoneNum);
            parcel.writeString(issueAgentCode);
            parcel.writeString(issueAgentName);
            parcel.writeString(issueAgentPhoneNum);
            parcel.writeString(issueAgentStatus);
            parcel.writeString(groupChannelName);
            parcel.writeString(deptChannelName);
            parcel.writeString(companyName);
            parcel.writeString(saleChannel);
            parcel.writeString(policyYear);
            parcel.writeString(policyStatus);
            parcel.writeString(rejectionReason);
            parcel.writeString(finishTime);
            parcel.writeString(policyFeeStatus);
            parcel.writeString(isSleep);
            parcel.writeString(touchFlag);
            parcel.writeString(headBankName);
            parcel.writeString(fourthBankName);
            parcel.writeString(bankAddressDetai);
            parcel.writeString(serviceHandler);
            parcel.writeString(bankName);
            parcel.writeString(bankAccount);
            parcel.writeString(relation);
            parcel.writeString(serviceAgentCode);
            parcel.writeString(serviceAgentName);
            parcel.writeString(serviceAgentPhoneNum);
            parcel.writeString(serviceAgentStatus);
            // This is the last of the 41 writes, and it pairs with the constructor's final read
            // into mobile.
            parcel.writeString(mobile);
        }
    }
}

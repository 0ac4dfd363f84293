/*
 * Models a customer's policy-list response: a message, a success flag and a list of DataBean
 * policies. Each policy holds amount, code, company name, policy year and product abbreviation,
 * all as strings, and is Parcelable so a single policy can pass through a Parcel, as Intents and
 * Bundles use. The public no-arg constructor and setters let code build a policy field by field,
 * and the Parcel constructor rebuilds one from what writeToParcel wrote.
 */
package com.solriren.tiananlife.modle.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class CustomerPolicyBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean implements Parcelable {

        private String amount;
        private String code;
        private String companyName;
        private String policyYear;
        private String productAbbr;

        /**
         * Leaves all five fields null until setters run; writeString accepts null, so a partly
         * filled policy still parcels and comes back with the same nulls.
         */
        public DataBean() {
        }

        /**
         * Reads amount, code, companyName, policyYear and productAbbr in the order writeToParcel
         * writes them; the two methods must change together.
         */
        protected DataBean(Parcel in) {
            amount = in.readString();
            code = in.readString();
            companyName = in.readString();
            policyYear = in.readString();
            productAbbr = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amount);
            dest.writeString(code);
            dest.writeString(companyName);
            dest.writeString(policyYear);
            dest.writeString(productAbbr);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * amount is text, so any arithmetic on it needs parsing by the caller.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPolicyYear() {
            return policyYear;
        }

        public void setPolicyYear(String policyYear) {
            this.policyYear = policyYear;
        }

        public String getProductAbbr() {
            return productAbbr;
        }

        public void setProductAbbr(String productAbbr) {
            this.productAbbr = productAbbr;
        }
    }
}

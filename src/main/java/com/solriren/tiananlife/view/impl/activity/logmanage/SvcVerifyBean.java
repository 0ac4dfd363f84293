/*
 * Holds a list result whose data groups VerifyItemBean entries under one time string per DataBean.
 * Only VerifyItemBean implements Parcelable, so single items can be put in an Intent or Bundle
 * while the outer bean and its groups cannot. Its constructor and writeToParcel move all 24 string
 * fields in one fixed sequence.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class SvcVerifyBean extends BaseBean {
    public String code;
    public String message;
    public boolean success;
    public int totals;
    public int limit;
    public String marker;


    public List<DataBean> data;

    /**
     * One group: a time string and the items listed under it.
     */
    public static class DataBean {
        public String time;

        public List<VerifyItemBean> sleepPolicyExamineList;
    }


    /**
     * Every field is a String, possibly null; Parcel writeString and readString carry null through
     * unchanged.
     */
    public static class VerifyItemBean implements Parcelable {
        public String comment;
        public String trackId;
        public String recordId;
        public String visitType;
        public String policyCode;
        public String name;

        public String gender;
        public String visitTime;
        public String examineTime;
        public String label;//类别

        public String agentCode;
        public String agentJob;
        public String status; //状态
        public String recordStatus;//拜访状态

        public String imageStatus;//图片状态
        public String picture;
        public String organName;
        public String abbrName;

        public String customerName;
        public String customerGender;
        public String customerMobile;
        public String address;

        public String detailedAddress;//详细地址
        public String visitSituation;



        /**
         * The only declared constructor, so the class has no no-arg constructor and parcel
         * rebuilds go through CREATOR. Fields must be read in exactly the order writeToParcel
         * writes them: moving or adding one on only one side shifts every later value into the
         * wrong field, for example comment is the eighteenth string written and must be the
         * eighteenth read.
         */
        protected VerifyItemBean(Parcel in) {
            trackId = in.readString();
            recordId = in.readString();
            name = in.readString();
            gender = in.readString();
            visitTime = in.readString();
            examineTime = in.readString();
            recordStatus = in.readString();
            agentJob = in.readString();
            abbrName = in.readString();
            organName = in.readString();
            customerName = in.readString();
            customerGender = in.readString();
            customerMobile = in.readString();
            visitType = in.readString();
            address = in.readString();
            detailedAddress = in.readString();
            visitSituation = in.readString();
            comment = in.readString();
            policyCode = in.readString();
            agentCode = in.readString();
            status = in.readString();
            imageStatus = in.readString();
            picture = in.readString();
            label = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(trackId);
            dest.writeString(recordId);
            dest.writeString(name);
            dest.writeString(gender);
            dest.writeString(visitTime);
            dest.writeString(examineTime);
            dest.writeString(recordStatus);
            dest.writeString(agentJob);
            dest.writeString(abbrName);
            dest.writeString(organName);
            dest.writeString(customerName);
            dest.writeString(customerGender);
            dest.writeString(customerMobile);
            dest.writeString(visitType);
            dest.writeString(address);
            dest.writeString(detailedAddress);
            dest.writeString(visitSituation);
            dest.writeString(comment);
            dest.writeString(policyCode);
            dest.writeString(agentCode);
            dest.writeString(status);
            dest.writeString(imageStatus);
            dest.writeString(picture);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android requires this public static field to rebuild items from a parcel; newArray
         * returns an array of the given size with every slot null.
         */
        public static final Creator<VerifyItemBean> CREATOR = new Creator<VerifyItemBean>() {
            @Override
            public VerifyItemBean createFromParcel(Parcel in) {
                return new VerifyItemBean(in);
            }

            @Override
            public VerifyItemBean[] newArray(int size) {
                return new VerifyItemBean[size];
            }
        };
    }

}

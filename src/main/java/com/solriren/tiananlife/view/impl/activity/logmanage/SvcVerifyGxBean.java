/*
 * Describes a paged server response whose data groups records under a time value. Each record is a
 * GxRecordBean, which extends the log record type and can be passed through a Parcel by writing
 * its parent's fields first and its own twelve strings after them.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class SvcVerifyGxBean extends BaseBean {

    public String code;
    public int totals;
    public int limit;
    public String marker;
    public String message;
    public boolean success;
    public List<DataBean> data;


    /**
     * One group from the response: a time value and the records listed under it in
     * sleepPolicyExamineList.
     */
    public static class DataBean {

        public String time;
        public List<GxRecordBean> sleepPolicyExamineList;

    }

    /**
     * Adds examine and customer details to the inherited log record, and keeps the parent's parcel
     * format as its leading part.
     */
    public static class GxRecordBean extends LogDataBean.LogData.RecordBean implements Parcelable {

        public String recordId;
        public String serviceCode;
        public String organName;
        public String createTime;
        public String agentJob;
        public String customerName;
        public String customerMobile;
        public String organCode;
        public String examineTime;
        public String customerGender;
        public String status;
        public String abbrName;

        /**
         * The parent's fields are read first because writeToParcel writes them first. The twelve
         * strings must then be read in exactly the order they were written; any reordering shifts
         * every value that follows.
         */
        protected GxRecordBean(Parcel in) {
            super(in);
            recordId = in.readString();
            examineTime = in.readString();
            agentJob = in.readString();
            abbrName = in.readString();
            organName = in.readString();
            customerName = in.readString();
            customerGender = in.readString();
            customerMobile = in.readString();
            organCode = in.readString();
            status = in.readString();
            createTime = in.readString();
            serviceCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(recordId);
            dest.writeString(examineTime);
            dest.writeString(agentJob);
            dest.writeString(abbrName);
            dest.writeString(organName);
            dest.writeString(customerName);
            dest.writeString(customerGender);
            dest.writeString(customerMobile);
            dest.writeString(organCode);
            dest.writeString(status);
            dest.writeString(createTime);
            dest.writeString(serviceCode);
        }

        /**
         * Android rebuilds a Parcelable from the static CREATOR field, so it must keep this name
         * and type. newArray only allocates a typed array of null entries.
         */
        public static final Creator<GxRecordBean> CREATOR = new Creator<GxRecordBean>() {
            @Override
            public GxRecordBean createFromParcel(Parcel in) {
                return new GxRecordBean(in);
            }

            @Override
            public GxRecordBean[] newArray(int size) {
                return new GxRecordBean[size];
            }
        };

    }

}

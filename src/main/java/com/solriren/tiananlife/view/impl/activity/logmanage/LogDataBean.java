/*
 * Models a server response for visit log records: result fields (code, success, message, totals
 * and two untyped ones) around a LogData payload. LogData splits records into an unfinished list
 * and a finished list, each with its own count. A RecordBean describes one customer visit and is
 * Parcelable, so a record can travel in an Intent or Bundle. Its Parcel constructor and
 * writeToParcel must read and write the same fields in the same order. label and picture are never
 * written to the Parcel, so a record rebuilt from one has both null.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;

import java.util.List;

public class LogDataBean extends BaseBean {

    public LogData data;
    public String code;
    public boolean success;
    public String message;
    public Object marker;
    public Object limit;
    public int totals;

    /**
     * The counts and the lists are separate fields. Nothing in this class keeps unFinishedNumber
     * equal to the size of unFinishedRecords, or finishedNumber equal to the size of
     * finishedRecords.
     */
    public static class LogData {

        public int unFinishedNumber;
        public int finishedNumber;
        public List<RecordBean> unFinishedRecords;
        public List<RecordBean> finishedRecords;

        /**
         * String fields may be null, because Parcel's writeString and readString carry null
         * through. A null value comes back null, not empty.
         */
        public static class RecordBean implements Parcelable {

            public String customerId;
            public String policyCode;
            public String phone;
            public String name;
            public String agentCode;
            public String visitTime;
            public String visitType;
            public String serviceContent;
            public String address;
            public String detailedAddress;
            public String isVisited;
            public String accompanyingVisit;
            public String visitSituation;
            public String comment;
            public String visitPictures;
            public String id;
            public String isDeleted;
            public String gender;
            public List<ServiceTypeBean.DataBean> visitTypes;
            public List<ServiceTypeBean.DataBean> serviceContents;
            public String picture;

            public int logType;//类型 0未完成 1已完成 -1选择日期
            public String label;
            public String flag;
            public String isEvaluated;
            public int serviceEvaluate;
            public int specialityEvaluate;
            public int ageingEvaluate;
            public String feedBack;//回访反馈
            public String trackId;//回访反馈id
            public String recordStatus;//回访记录状态 0:待提交  1:已提交  2审批通过，3审批驳回
            public String imageStatus;//照片状态 0：没有照片 ,1：有未提交 2：已提交
            /**
             * A Parcel holds values without names, so each read takes whatever the matching write
             * put at that position. Adding a field means adding a read here and a write in
             * writeToParcel at the same place; otherwise every later field is read shifted.
             */
            protected RecordBean(Parcel in) {
                logType = in.readInt();
                id = in.readString();
                name = in.readString();
                gender = in.readString();
                phone = in.readString();
                customerId = in.readString();
                policyCode = in.readString();
                agentCode = in.readString();
                visitTime = in.readString();
                visitType = in.readString();
                serviceContent = in.readString();
                // A list written as null by writeTypedList comes back null here, not empty, so
                // callers must null-check visitTypes and serviceContents.
                visitTypes = in.createTypedArrayList(ServiceTypeBean.DataBean.CREATOR);
                serviceContents = in.createTypedArrayList(ServiceTypeBean.DataBean.CREATOR);
                address = in.readString();
                detailedAddress = in.readString();
                isVisited = in.readString();
                accompanyingVisit = in.readString();
                visitSituation = in.readString();
                comment = in.readString();
                visitPictures = in.readString();
                isDeleted = in.readString();
                flag = in.readString();
                isEvaluated = in.readString();
                // The three evaluation scores sit between isEvaluated and feedBack in both
                // methods. Moving one in only one method shifts every field after it.
                serviceEvaluate = in.readInt();
                specialityEvaluate = in.readInt();
                ageingEvaluate = in.readInt();
                feedBack = in.readString();
                trackId = in.readString();
                recordStatus = in.readString();
                imageStatus = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order must match the Parcel constructor
                dest.writeInt(logType);
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(gender);
                dest.writeString(phone);
                dest.writeString(customerId);
                dest.writeString(policyCode);
                dest.writeString(agentCode);
                dest.writeString(visitTime);
                dest.writeString(visitType);
                dest.writeString(serviceContent);
                // writeTypedList writes each element through its own writeToParcel. This only
                // works if the CREATOR of ServiceTypeBean.DataBean reads back exactly what that
                // method writes.
                dest.writeTypedList(visitTypes);
                dest.writeTypedList(serviceContents);
                dest.writeString(address);
                dest.writeString(detailedAddress);
                dest.writeString(isVisited);
                dest.writeString(accompanyingVisit);
                dest.writeString(visitSituation);
                dest.writeString(comment);
                dest.writeString(visitPictures);
                dest.writeString(isDeleted);
                dest.writeString(flag);
                dest.writeString(isEvaluated);
                dest.writeInt(serviceEvaluate);
                dest.writeInt(specialityEvaluate);
                dest.writeInt(ageingEvaluate);
                dest.writeString(feedBack);
                dest.writeString(trackId);
                dest.writeString(recordStatus);
                dest.writeString(imageStatus);
            }

            @Override
            public int describeContents() {
                // Zero means the contents carry no file descriptors.
                return 0;
            }

            /**
             * Android looks this field up by name when rebuilding a RecordBean from a Parcel, so
             * it must stay public, static and named CREATOR.
             */
            public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
                @Override
                public RecordBean createFromParcel(Parcel in) {
                    return new RecordBean(in);
                }

                @Override
                public RecordBean[] newArray(int size) {
                    // newArray only allocates; its slots stay null until filled.
                    return new RecordBean[size];
                }
            };
        }
    }
}

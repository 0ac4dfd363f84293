/*
 * Holds agent profile data in public fields, with a nested DataBean that implements Parcelable so
 * it can be written to a Parcel and rebuilt from it. writeToParcel writes eight Strings in a fixed
 * order. CREATOR rebuilds instances through the Parcel constructor, which reads the Strings back
 * in that same order.
 */
package com.solriren.tiananlife.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInfoBean extends BaseBean {

    public String code;
    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean implements Parcelable {

        public String agentCode;
        public String agentJob;
        public String avatar;
        public String channelName;
        public String company;
        public String districtState;
        public String name;
        public String qrCode;

        /**
         * Reads must follow writeToParcel's order. Inserting a field in writeToParcel alone would
         * make name read that field's value and qrCode read name's. DataBean has no no-arg
         * constructor, so CREATOR and subclasses build it through this one.
         */
        protected DataBean(Parcel in) {
            agentCode = in.readString();
            agentJob = in.readString();
            avatar = in.readString();
            channelName = in.readString();
            company = in.readString();
            districtState = in.readString();
            name = in.readString();
            qrCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(agentCode);
            dest.writeString(agentJob);
            dest.writeString(avatar);
            dest.writeString(channelName);
            dest.writeString(company);
            dest.writeString(districtState);
            dest.writeString(name);
            dest.writeString(qrCode);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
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
    }
}

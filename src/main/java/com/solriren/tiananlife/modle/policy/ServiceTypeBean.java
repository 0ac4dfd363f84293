/*
 * Models a list of service types with a message and a success flag, each entry a Parcelable
 * DataBean with an id, an optional parent code, a selected flag, a content name, a service type,
 * an ssCode and a sort value. Entries can be parcelled, edited through setters and rebuilt, so a
 * selection made before parcelling survives the trip. parentCode is a boxed Integer so it can be
 * null, and the parcel code writes it with writeValue to keep that null distinct from any number.
 */
package com.solriren.tiananlife.modle.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class ServiceTypeBean extends BaseBean {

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

        private int id;
        private Integer parentCode;
        private boolean selected;
        private String serviceContentName;
        private String serviceType;
        private String ssCode;
        private int sort;

        /**
         * Read order must match writeToParcel exactly: id, parentCode, selected, three strings,
         * then sort. readValue with Integer's class loader returns the boxed value or null.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            parentCode = (Integer) in.readValue(Integer.class.getClassLoader());
            // selected travels as one byte, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            selected = in.readByte() != 0;
            serviceContentName = in.readString();
            serviceType = in.readString();
            ssCode = in.readString();
            sort = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeValue(parentCode);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(serviceContentName);
            dest.writeString(serviceType);
            dest.writeString(ssCode);
            dest.writeInt(sort);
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer getParentCode() {
            return parentCode;
        }

        public void setParentCode(Integer parentCode) {
            this.parentCode = parentCode;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getServiceContentName() {
            return serviceContentName;
        }

        public void setServiceContentName(String serviceContentName) {
            this.serviceContentName = serviceContentName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getSsCode() {
            return ssCode;
        }

        public void setSsCode(String ssCode) {
            this.ssCode = ssCode;
        }

        /**
         * Only a setter exists; sort is still carried through the parcel as its final int.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}

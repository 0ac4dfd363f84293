package com.solriren.tiananlife.modle.icon;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolIcon implements Parcelable {

    private String iconCode;
    private String iconName;
    private String iconUrl;

    protected ToolIcon(Parcel in) {
        iconCode = in.readString();
        iconName = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconCode);
        dest.writeString(iconName);
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ToolIcon> CREATOR = new Creator<ToolIcon>() {
        @Override
        public ToolIcon createFromParcel(Parcel in) {
            return new ToolIcon(in);
        }

        @Override
        public ToolIcon[] newArray(int size) {
            return new ToolIcon[size];
        }
    };

    public String getIconCode() {
        return iconCode;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

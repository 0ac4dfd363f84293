/*
 * Holds an icon's code, name and URL and lets Android pass it through a Parcel. The Parcel
 * constructor reads the three strings in exactly the order writeToParcel writes them, and CREATOR
 * is the static hook the platform calls to rebuild instances.
 */
package com.solriren.tiananlife.modle.icon;

import android.os.Parcel;
import android.os.Parcelable;

public class FavorIcon implements Parcelable {

    private String iconCode;
    private String iconName;
    private String iconUrl;

    /**
     * Protected so subclasses such as ToolIcon can reuse the same read sequence; changing the read
     * order without changing the write order would swap field values.
     */
    protected FavorIcon(Parcel in) {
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

    public static final Creator<FavorIcon> CREATOR = new Creator<FavorIcon>() {
        @Override
        public FavorIcon createFromParcel(Parcel in) {
            return new FavorIcon(in);
        }

        @Override
        public FavorIcon[] newArray(int size) {
            return new FavorIcon[size];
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

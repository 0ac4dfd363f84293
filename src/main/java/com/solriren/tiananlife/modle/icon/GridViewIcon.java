/*
 * Carries a grid cell's icon and makes it Parcelable: the same code, name and URL strings as the
 * favourite icon, plus a flag string and an int resource id. The Parcel constructor and
 * writeToParcel must keep the same five-field order, four strings first and then resId as an int;
 * a new field has to go in at the same position in both.
 */
package com.solriren.tiananlife.modle.icon;

import android.os.Parcel;
import android.os.Parcelable;

public class GridViewIcon implements Parcelable {

    private String iconCode;
    private String iconName;
    private String iconUrl;
    private String flag;
    private int resId;

    protected GridViewIcon(Parcel in) {
        iconCode = in.readString();
        iconName = in.readString();
        iconUrl = in.readString();
        flag = in.readString();
        resId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconCode);
        dest.writeString(iconName);
        dest.writeString(iconUrl);
        dest.writeString(flag);
        dest.writeInt(resId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GridViewIcon> CREATOR = new Creator<GridViewIcon>() {
        @Override
        public GridViewIcon createFromParcel(Parcel in) {
            return new GridViewIcon(in);
        }

        @Override
        public GridViewIcon[] newArray(int size) {
            return new GridViewIcon[size];
        }
    };

    public String getIconCode() {
        return iconCode;
    }

    public String getIconName() {
        return iconName;
    }

    /**
     * Name and resId are the only fields with setters, so they are the only ones that can change
     * after an instance is rebuilt from a Parcel.
     */
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getFlag() {
        return flag;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

/*
 * Reuses the favourite icon's three-string parcel layout; its own CREATOR hides the parent's, so
 * unparcelling through ToolIcon.CREATOR yields ToolIcon instances.
 */
package com.solriren.tiananlife.modle.icon;

import android.os.Parcel;

/**
 * A tool icon: the same fields as a favourite icon.
 */
public class ToolIcon extends FavorIcon {

    protected ToolIcon(Parcel in) {
        super(in);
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
}

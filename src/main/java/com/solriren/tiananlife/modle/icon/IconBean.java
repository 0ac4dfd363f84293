/*
 * Holds an icon response: status fields plus an IconList that groups icons into thirteen named
 * lists of GridViewIcon, FavorIcon or ToolIcon entries and a version string. IconBean is a plain
 * holder with accessors. IconList is Parcelable, so a loaded icon set can be written into and
 * rebuilt from an Android Parcel. Parceling writes and reads the fields in one fixed order, so
 * writeToParcel and the Parcel constructor must always change together.
 */
package com.solriren.tiananlife.modle.icon;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: IconBean
 */
public class IconBean extends BaseBean {

    /**
     * The first four fields are private and are reached only through their getters and setters.
     */
    private String code;
    private String message;
    private boolean success;
    /**
     * Holds the grouped icon lists; it is null until setData is called or the bean is filled by a
     * deserializer.
     */
    private IconList data;
    /**
     * Unlike the fields above, these three are public and also have accessors, so callers may set
     * them either way.
     */
    public int totals;
    public Object limit;
    public Object marker;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public IconList getData() {
        return data;
    }

    public void setData(IconList data) {
        this.data = data;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public Object getLimit() {
        return limit;
    }

    public void setLimit(Object limit) {
        this.limit = limit;
    }

    public Object getMarker() {
        return marker;
    }

    public void setMarker(Object marker) {
        this.marker = marker;
    }


    /**
     * The Parcelable form of the icon groups: eleven GridViewIcon lists, one FavorIcon list, one
     * ToolIcon list and a version string.
     */
    public static class IconList implements Parcelable {
        /**
         * The empty initial lists are all overwritten by the Parcel constructor, which assigns
         * every list field from the Parcel.
         */
        private List<GridViewIcon> shouye = new ArrayList<>();
        private List<GridViewIcon> wodeyingxiao = new ArrayList<>();
        private List<GridViewIcon> wodexushou = new ArrayList<>();
        private List<GridViewIcon> wodefuwu = new ArrayList<>();
        private List<GridViewIcon> wodeyeji = new ArrayList<>();
        private List<GridViewIcon> xuexizhongxin = new ArrayList<>();
        private List<GridViewIcon> jingyingzhongxin = new ArrayList<>();
        private List<GridViewIcon> xindanyewu = new ArrayList<>();
        private List<GridViewIcon> kehujingying = new ArrayList<>();
        private List<GridViewIcon> changyongfuwu = new ArrayList<>();
        private List<GridViewIcon> guanli = new ArrayList<>();
        /**
         * changyong and gongju use their own element types, FavorIcon and ToolIcon, and each is
         * read back with that type's CREATOR.
         */
        private List<FavorIcon> changyong = new ArrayList<>();
        private List<ToolIcon> gongju = new ArrayList<>();


        /**
         * version has no initial value and stays null until it is set or read from a Parcel; it is
         * the first value written and read.
         */
        private String version;


        /**
         * Reads in exactly the order writeToParcel writes: version, the eleven GridViewIcon lists
         * from shouye to guanli, then changyong and gongju. Reading one list out of order or with
         * the wrong CREATOR would misalign every later field. A list written as null comes back as
         * null here, not as an empty list.
         */
        protected IconList(Parcel in) {
            version = in.readString();
            shouye = in.createTypedArrayList(GridViewIcon.CREATOR);
            wodeyingxiao = in.createTypedArrayList(GridViewIcon.CREATOR);
            wodexushou = in.createTypedArrayList(GridViewIcon.CREATOR);
            wodefuwu = in.createTypedArrayList(GridViewIcon.CREATOR);
            wodeyeji = in.createTypedArrayList(GridViewIcon.CREATOR);
            xuexizhongxin = in.createTypedArrayList(GridViewIcon.CREATOR);
            jingyingzhongxin = in.createTypedArrayList(GridViewIcon.CREATOR);
            xindanyewu = in.createTypedArrayList(GridViewIcon.CREATOR);
            kehujingying = in.createTypedArrayList(GridViewIcon.CREATOR);
            changyongfuwu = in.createTypedArrayList(GridViewIcon.CREATOR);
            guanli = in.createTypedArrayList(GridViewIcon.CREATOR);
            changyong = in.createTypedArrayList(FavorIcon.CREATOR);
            gongju = in.createTypedArrayList(ToolIcon.CREATOR);
        }

        /**
         * Android uses CREATOR to rebuild an IconList from a Parcel and to allocate IconList
         * arrays, so it must stay public static final and keep this name.
         */
        public static final Creator<IconList> CREATOR = new Creator<IconList>() {
            @Override
            public IconList createFromParcel(Parcel in) {
                return new IconList(in);
            }

            @Override
            public IconList[] newArray(int size) {
                return new IconList[size];
            }
        };

        /**
         * Each getter returns the stored list itself, not a copy, so changes to the returned list
         * change this IconList; each setter likewise keeps the caller's list.
         */
        public List<GridViewIcon> getMainIcons() {
            return shouye;
        }

        public void setMainIcons(List<GridViewIcon> shouye) {
            this.shouye = shouye;
        }

        public List<GridViewIcon> getWdyxIcons() {
            return wodeyingxiao;
        }

        public void setWdyxIcons(List<GridViewIcon> wodeyingxiao) {
            this.wodeyingxiao = wodeyingxiao;
        }

        public List<GridViewIcon> getWdyjIcons() {
            return wodeyeji;
        }

        public void setWdyjIcons(List<GridViewIcon> wodeyeji) {
            this.wodeyeji = wodeyeji;
        }

        public List<GridViewIcon> getWdfwIcons() {
            return wodefuwu;
        }

        public void setWdfwIcons(List<GridViewIcon> wodefuwu) {
            this.wodefuwu = wodefuwu;
        }

        public List<GridViewIcon> getWdxsIcons() {
            return wodexushou;
        }

        public void setWdxsIcons(List<GridViewIcon> wodexushou) {
            this.wodexushou = wodexushou;
        }

        public List<GridViewIcon> getXxzxIcons() {
            return xuexizhongxin;
        }

        public void setXxzxIcons(List<GridViewIcon> xuexizhongxin) {
            this.xuexizhongxin = xuexizhongxin;
        }

        /**
         * getCreamCenter and setCreamCenter read and write the jingyingzhongxin list, whose name
         * differs from the accessor.
         */
        public List<GridViewIcon> getCreamCenter() {
            return jingyingzhongxin;
        }

        public void setCreamCenter(List<GridViewIcon> creamCenter) {
            this.jingyingzhongxin = creamCenter;
        }

        public List<GridViewIcon> getXindanyewu() {
            return xindanyewu;
        }

        public void setXindanyewu(List<GridViewIcon> xindanyewu) {
            this.xindanyewu = xindanyewu;
        }

        public List<GridViewIcon> getKehujingying() {
            return kehujingying;
        }

        public void setKehujingying(List<GridViewIcon> kehujingying) {
            this.kehujingying = kehujingying;
        }

        public List<GridViewIcon> getChangyongfuwu() {
            return changyongfuwu;
        }

        public void setChangyongfuwu(List<GridViewIcon> changyongfuwu) {
            this.changyongfuwu = changyongfuwu;
        }

        public List<GridViewIcon> getGuanli() {
            return guanli;
        }

        public void setGuanli(List<GridViewIcon> guanli) {
            this.guanli = guanli;
        }

        public List<FavorIcon> getFavorIcons() {
            return changyong;
        }

        public void setFavorIcons(List<FavorIcon> changyong) {
            this.changyong = changyong;
        }


        public List<ToolIcon> getToolIcons() {
            return gongju;
        }

        public void setToolIcons(List<ToolIcon> gongju) {
            this.gongju = gongju;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Writes version and then the lists in declaration order; the Parcel constructor depends
         * on this exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(version);
            // writeTypedList writes the list length and then each element; a null list is written
            // as a marker that createTypedArrayList turns back into null.
            dest.writeTypedList(shouye);
            dest.writeTypedList(wodeyingxiao);
            dest.writeTypedList(wodexushou);
            dest.writeTypedList(wodefuwu);
            dest.writeTypedList(wodeyeji);
            dest.writeTypedList(xuexizhongxin);
            dest.writeTypedList(jingyingzhongxin);
            dest.writeTypedList(xindanyewu);
            dest.writeTypedList(kehujingying);
            dest.writeTypedList(changyongfuwu);
            dest.writeTypedList(guanli);
            dest.writeTypedList(changyong);
            dest.writeTypedList(gongju);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }
    }
}

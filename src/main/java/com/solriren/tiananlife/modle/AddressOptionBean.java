/*
 * Three nested picker items: province, city and county. Each returns its name from
 * getPickerViewText, so a wheel can show it. Each level stores its own code and also its parent's
 * code (the province code on cities, the city code on counties), all set through setters. Only the
 * names have getters, so only names can be read back from this class.
 */
package com.solriren.tiananlife.modle;

import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.IPickerViewData;

/**
 * Province → city → county options built by AddressUtil from the address file. The picker wheels
 * show each item's getPickerViewText().
 */
public class AddressOptionBean implements IPickerViewData {

    private String provinceName;
    private String provinceCode;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @Override
    public String getPickerViewText() {
        // Null until setProvinceName has been called.
        return provinceName;
    }

    public static class City implements IPickerViewData {

        private String cityName;
        private String cityCode;
        /**
         * The parent province's code, stored next to the city's own code.
         */
        private String provinceCode;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        @Override
        public String getPickerViewText() {
            return cityName;
        }

        /**
         * Nested in City, so the class chain reads province, city, county; being static, a County
         * holds no reference to any City object.
         */
        public static class County implements IPickerViewData {

            private String countyName;
            private String cityCode;
            private String countyCode;

            public String getCountyName() {
                return countyName;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCountyCode(String countyCode) {
                this.countyCode = countyCode;
            }

            @Override
            public String getPickerViewText() {
                return countyName;
            }
        }
    }
}

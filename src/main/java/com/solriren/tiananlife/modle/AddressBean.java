/*
 * Address tables as three flat lists of provinces, cities and counties, held in public fields that
 * Gson fills directly.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class AddressBean extends BaseBean {

    public List<CityBean> city;
    public List<CountyBean> county;
    public List<ProvinceBean> province;

    public static class CityBean {

        /**
         * The field names pc and cc also appear in the province and county classes.
         */
        public String cc;
        public String cn;
        public String pc;
    }

    public static class CountyBean {

        public String cc;
        public String coc;
        public String con;
    }

    public static class ProvinceBean {

        public String pc;
        public String pn;
    }
}

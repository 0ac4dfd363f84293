/*
 * Loads a JSON address file from the app's private files directory and turns it into the three
 * nested option lists that a province, city and county picker needs. getAddressJsonStr reads the
 * file as text. getAddressOptionData parses it into an AddressBean, groups cities under provinces
 * by province code, and groups counties under cities by city code.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.solriren.tiananlife.modle.AddressBean;
import com.solriren.tiananlife.modle.AddressOptionBean;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;


public class AddressUtil {

    public static String getRealPath(Activity activity){
        return activity.getFilesDir().getAbsolutePath()+"/ta_address.txt";
    }

    public static String getAddressJsonStr(Activity activity){
        try {
            //打开文件
            StringBuffer sb = new StringBuffer();
            // A missing file throws here, so the method returns the empty string, which
            // getAddressOptionData treats as failure.
            InputStream is = new FileInputStream(getRealPath(activity));
            int lenth = is.available();
            byte[] buffer = new byte[lenth];
            int read;
            // 空文件时read会一直返回0，需一并结束循环
            while ((read = is.read(buffer, 0, lenth)) > 0) {
                sb.append(new String(buffer, 0, read, "utf-8"));
            }
            is.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Fills three caller-owned lists that stay index-aligned: for province i, cityOption.get(i)
     * holds its cities and countyOption.get(i).get(j) holds the counties of city j of that
     * province. Returns false for any null list, empty JSON or parse exception.
     */
    public static boolean getAddressOptionData(Activity activity,List<AddressOptionBean> provinceOption, ArrayList<ArrayList<AddressOptionBean.City>> cityOption, ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> countyOption) {
        if (provinceOption == null || cityOption == null || countyOption == null) {
            return false;
        }
        // The lists are cleared before the file is read, so a false return leaves them either
        // empty or holding only the entries added before an exception.
        provinceOption.clear();
        cityOption.clear();
        countyOption.clear();

        String json = getAddressJsonStr(activity);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        AddressBean source = null;
        try {
            source = (AddressBean) new AddressBean().toBean(json);

            for (int i = 0; i < source.province.size(); i++) {
                String provinceCode = source.province.get(i).pc;
                String provinceName = source.province.get(i).pn;

                AddressOptionBean provinceBean = new AddressOptionBean();
                // Null names and codes are stored as empty strings. A null pc would still make the
                // equals call below throw NullPointerException, which ends in a false return.
                provinceBean.setProvinceCode(provinceCode == null ? "" : provinceCode);
                provinceBean.setProvinceName(provinceName == null ? "" : provinceName);
                provinceOption.add(provinceBean);

                ArrayList<AddressOptionBean.City> cityOptionTemp = new ArrayList<>();
                ArrayList<ArrayList<AddressOptionBean.City.County>> countyOptionTemp3 = new ArrayList<>();

                for (int j = 0; j < source.city.size(); j++) {
                    String cityCode = source.city.get(j).cc;
                    String cityName = source.city.get(j).cn;
                    String cityPc = source.city.get(j).pc;
                    // Example: for a province with pc "A", cities whose pc is "A" at source
                    // positions 0 and 3 become entries 0 and 1 of cityOptionTemp, in source order.
                    if (provinceCode.equals(cityPc)) {
                        AddressOptionBean.City cityBean = new AddressOptionBean.City();
                        cityBean.setCityCode(cityCode == null ? "" : cityCode);
                        cityBean.setCityName(cityName == null ? "" : cityName);
                        cityBean.setProvinceCode(cityPc == null ? "" : cityPc);
                        cityOptionTemp.add(cityBean);

                        ArrayList<AddressOptionBean.City.County> countyOptionTemp2 = new ArrayList<>();
                        for (int k = 0; k < source.county.size(); k++) {
                            String countyCode = source.county.get(k).coc;
                            String countyName = source.county.get(k).con;
                            String countyCc = source.county.get(k).cc;
                            if (cityCode.equals(countyCc)) {
                                AddressOptionBean.City.County countyBean = new AddressOptionBean.City.County();
                                countyBean.setCountyCode(countyCode == null ? "" : countyCode);
                                countyBean.setCountyName(countyName == null ? "" : countyName);
                                countyBean.setCityCode(countyCc == null ? "" : countyCc);
                                countyOptionTemp2.add(countyBean);
                            }
                        }
                        // One county list is added for each matched city, even an empty one, which
                        // keeps countyOptionTemp3 aligned with cityOptionTemp.
                        countyOptionTemp3.add(countyOptionTemp2);
                    }
                }
                // A province with no cities still gets an empty city list and an empty county
                // list, so on success all three outer lists have the same length.
                cityOption.add(cityOptionTemp);
                countyOption.add(countyOptionTemp3);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

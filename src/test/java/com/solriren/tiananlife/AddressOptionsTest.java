/*
 * Checks AddressUtil.getAddressOptionData before and after the address file exists. With no file
 * written it returns false. Once a JSON of flat province, city and county arrays is written to
 * AddressUtil.getRealPath, it returns true. It then nests cities under provinces by pc and
 * counties under cities by cc, so the three lists stay index-aligned.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.utils.AddressUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The address picker of the work and service logs: AddressUtil turns the stored address file
 * (location/document, flat lists linked by codes) into province → city → county columns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressOptionsTest {

    @Test
    public void flatListsNestByTheirCodesAndNoFileGivesNoOptions() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AddressOptionBean> provinces = new ArrayList<>();
        ArrayList<ArrayList<AddressOptionBean.City>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> counties = new ArrayList<>();
        // Nothing has been written to the address file at this point, so the call has to report
        // false.
        assertFalse(AddressUtil.getAddressOptionData(activity, provinces, cities, counties));

        // Provinces come as 33 then 11, and children are interleaved across parents (1101 before
        // 3301, 110105 between the two 3301 counties). The assertions therefore show that grouping
        // follows the codes while order inside a group follows the file.
        String json = "{\"province\":[{\"pc\":\"33\",\"pn\":\"浙江省\"},{\"pc\":\"11\",\"pn\":\"北京市\"}],"
                + "\"city\":[{\"cc\":\"1101\",\"cn\":\"北京市\",\"pc\":\"11\"},{\"cc\":\"3301\",\"cn\":\"杭州市\",\"pc\":\"33\"},"
                + "{\"cc\":\"3302\",\"cn\":\"宁波市\",\"pc\":\"33\"}],"
                + "\"county\":[{\"coc\":\"330106\",\"con\":\"西湖区\",\"cc\":\"3301\"},{\"coc\":\"110105\",\"con\":\"朝阳区\",\"cc\":\"1101\"},"
                + "{\"coc\":\"330102\",\"con\":\"上城区\",\"cc\":\"3301\"}]}";
        // Writes to the same path AddressUtil reads from, encoded as UTF-8 so the Chinese names
        // read back intact.
        try (FileOutputStream out = new FileOutputStream(AddressUtil.getRealPath(activity))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(AddressUtil.getAddressOptionData(activity, provinces, cities, counties));
        assertEquals("浙江省", provinces.get(0).getProvinceName());
        assertEquals("北京市", provinces.get(1).getProvinceName());
        // Trace: index 0 is province 33, holding cities 3301 and 3302; index 1 is province 11,
        // holding city 1101.
        assertEquals(2, cities.get(0).size());
        assertEquals("宁波市", cities.get(0).get(1).getCityName());
        assertEquals("北京市", cities.get(1).get(0).getCityName());
        // counties.get(0).get(0) is 杭州市's list: 西湖区, then 上城区. 宁波市 has no counties, so its slot is
        // an empty list rather than missing, which keeps the indexes aligned.
        assertEquals(2, counties.get(0).get(0).size());
        assertEquals("上城区", counties.get(0).get(0).get(1).getCountyName());
        assertEquals(0, counties.get(0).get(1).size());
        assertEquals("朝阳区", counties.get(1).get(0).get(0).getCountyName());
    }
}

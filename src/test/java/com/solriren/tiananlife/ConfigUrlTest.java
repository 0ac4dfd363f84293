package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The environment picker's choice (the stored "location", as DialogActivity saves it) and the
 * base every endpoint is rebuilt on by ConfigUrl.resetUrl, in this debug build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConfigUrlTest {
    /** The endpoints are process-wide: the other tests get back the base they had. */
    private final String baseBefore = ConfigUrl.BASE_URL;

    @After
    public void restore() {
        SPUtils.saveString("location", baseBefore);
        ConfigUrl.resetUrl();
    }

    @Test
    public void eachStoredChoiceGivesItsBase() {
        String[][] choices = {
                {null, ConfigUrl.BASE_ON_LINE},
                {"1", "https://crmapp-sit.insurer.example/"},
                {"2", "https://crmapp-uat.insurer.example/"},
                {"3", "https://crmapp-pre.insurer.example/"},
                {"http://127.0.0.1:8080/", "http://127.0.0.1:8080/"},
        };
        for (String[] choice : choices) {
            if (choice[0] == null) {
                SPUtils.remove("location");
            } else {
                SPUtils.saveString("location", choice[0]);
            }
            ConfigUrl.resetUrl();
            assertEquals(choice[0], choice[1], ConfigUrl.BASE_URL);
            assertEquals(choice[0], choice[1] + "account/login", ConfigUrl.LOGIN);
            assertEquals(choice[0], choice[1] + "account/refreshSession", ConfigUrl.REFRESHSESSION);
        }
    }
}

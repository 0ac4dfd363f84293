package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.widget.VerifyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /** First run as a guest: Splash → Main, the privacy policy agreed, the home tab filled from the stand-in. */
    @Test
    public void guestGoesFromSplashToMainWithTheStandInData() throws IOException {
        Host host = Host.boot(true);
        host.pointAtStandIn();
        host.back();
        host.settleMain();
        host.waitFor("the stand-in's home icons", () -> host.shows("当月"));
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(SPUtils.getBoolean("login", false));
    }

    /** Shake → picker → a new custom address: it is stored, and the next request (Login's captcha) is answered there. */
    @Test
    public void pickerStoresTheAddressAndTheNextRequestGoesThere() throws IOException {
        Host host = Host.boot(false);
        host.pointAtStandIn();
        host.back();
        host.settleMain();
        Host.restartBackend();          // the old address answers no more
        host.shake();
        host.pick(Backend.baseUrl());
        assertEquals(Backend.baseUrl(), SPUtils.getString("location", ""));
        host.waitFor("Login's captcha from the new address", () -> host.top() instanceof LoginActivity
                && ((VerifyView) host.top().findViewById(R.id.verifyCode)).getCodeStr().matches("[A-Z2-9]{4}"));
    }
}

package com.solriren.tiananlife;

import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;

/**
 * The start (not a test: the normal test run skips it). Starts the server stand-in, launches the
 * manifest's launcher (SplashActivity → MainActivity) on Robolectric, points the app at the
 * stand-in through its environment picker, comes back to Main as a first-time guest, then prints
 * what the screen shows and saves it as target/start.png.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = Host.boot(true);
        System.out.println("[start] server stand-in at " + Backend.baseUrl());
        host.pointAtStandIn();
        System.out.println("[start] environment picker: custom address " + SPUtils.getString("location", ""));
        host.back();
        host.settleMain();
        host.waitFor("the home data", () -> MainActivity.mHomeDataBean != null && MainActivity.mIconDataBean != null);
        host.run(2000);
        File png = new File("target/start.png");
        host.screenshot(png);
        System.out.println("[start] the screen shows:\n" + host.screen());
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
        Backend.stop();
    }
}

package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;

import com.solriren.tiananlife.utils.MyToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * What a screen's toastException(code, message) shows for a refused request: the app's own text
 * for a code it knows, else the server's message, else nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ErrorToastTest {

    @Test
    public void knownCodeHasTheAppsTextOtherwiseTheServersMessage() {
        MyToast.showException("AccountLocked", "账户被锁");
        assertEquals("账号锁定", ShadowToast.getTextOfLatestToast());
        MyToast.showException("CardBound", "该卡已被绑定");
        assertEquals("该卡已被绑定", ShadowToast.getTextOfLatestToast());
        MyToast.showException("", "登录失败");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        int shown = ShadowToast.shownToastCount();
        MyToast.showException("", "");
        MyToast.showException("CardBound", "");
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}

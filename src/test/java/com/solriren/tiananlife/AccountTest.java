/*
 * Robolectric tests that drive the app's login screens through a Host helper and check what each
 * step leaves in SharedPreferences via SPUtils. Each test starts from a fresh boot on Login, with
 * requests sent to the Backend test server. A logged-in test first goes through agentOnMain, then
 * opens the fourth tab to trigger requests that show the result. The session tests change the
 * server's state directly, through Backend calls or a raw HTTP login, then watch how the app
 * reacts on its next requests.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.login.VisitorLoginActivity;
import com.solriren.tiananlife.view.impl.fragment.login.ChangePassword3_NewPwdFragment;
import com.solriren.tiananlife.view.widget.VerificationCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import backend.Backend;

/** Login, visitor login and the session guard, on Login after the app was pointed at the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    /**
     * Reassigned before every test, so no screen or login state carries from one test to the next.
     */
    private Host host;

    /**
     * Runs before each test: boot first, then redirect, so no test step sends a request before the
     * app is pointed at Backend.
     */
    @Before
    public void toLogin() throws Exception {
        host = Host.boot(false);
        host.pointAtStandIn();
    }

    /**
     * Shared start for the tests that need a logged-in agent; it returns only once the main screen
     * has settled.
     */
    private void agentOnMain() {
        host.login("A0001", "Agent@1234");
        host.settleMain();
    }

    @Test
    public void agentLogsInAndMeShowsTheName() {
        agentOnMain();
        host.tab(3);
        host.waitFor("the agent's name on Me", () -> host.shows("张伟"));
        // An agent login stores the flag and channel "D", while the visitor login below stores
        // channel "Y".
        assertTrue(SPUtils.getBoolean("login", false));
        assertEquals("D", SPUtils.getString("saleChannel", ""));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysOnLogin() {
        host.login("A0001", "Agent@9999");
        // The toast must match exactly; the flag check afterwards shows that a failed login writes
        // no logged-in state.
        host.waitFor("the error message", () -> "密码错误".equals(host.toast()));
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(SPUtils.getBoolean("login", false));
    }

    @Test
    public void visitorLogsIn() throws Exception {
        host.tap("游客登录");
        host.waitFor("visitor login", () -> host.top() instanceof VisitorLoginActivity);
        // The eye icon and the masking are both checked, so the icon cannot disagree with the
        // field's real state at start.
        assertEquals(R.drawable.icon_eyeclose, host.image(R.id.img_vst_see_pwd));   // the password hidden
        assertTrue(((TextView) host.view(R.id.et_visitor_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        host.type(R.id.et_visitor_name, "13900000001");
        host.type(R.id.et_visitor_password, "Guest@1234");
        // The visitor form only logs in with the code the widget drew, which is read from its
        // private field by captchaShown.
        host.type(R.id.et_vst_validation, captchaShown());
        host.tap(R.id.tv_visitor_login);
        host.settleMain();
        host.tab(3);
        host.waitFor("the visitor's name on Me", () -> host.shows("访客0001"));
        assertEquals("Y", SPUtils.getString("saleChannel", ""));
    }

    /** 忘记密码: the job number's clear mark empties it; 游客注册 → 获取验证码: the picture-code dialog shows the whole sum, its close mark shuts it; the new password starts masked. */
    @Test
    public void resetFormsClearAndClose() {
        host.tap(R.id.iv_agree);
        host.tap(R.id.tv_forget);
        host.waitFor("忘记密码", () -> host.top() instanceof ChangePasswordActivity);
        host.type(R.id.et_num, "10001");
        assertEquals(R.drawable.logm_new_icon_close, host.image(R.id.img_del));
        host.tap(R.id.img_del);
        assertEquals("", host.text(R.id.et_num));
        // Back returns to Login, where the visitor path starts.
        host.back();
        host.tap("游客登录");
        host.tap(R.id.tv_visitor_register);
        host.type(R.id.et_num, "13900000099");
        host.tap(R.id.tv_next);
        host.waitFor("the SMS step", () -> host.shows("遇到问题？"));
        host.tap("获取验证码");
        assertEquals(R.drawable.logm_new_icon_close, host.image(R.id.iv_dlg_close));
        ImageView code = (ImageView) host.view(R.id.iv_img_verify_code);
        // Waits until a real bitmap is shown and not the no-network image, so the geometry check
        // below measures the loaded code.
        host.waitFor("the picture code", () -> code.getDrawable() instanceof BitmapDrawable && host.image(R.id.iv_img_verify_code) != R.drawable.image_nonet);
        // The drawable's bounds are mapped through the image matrix into view coordinates. For
        // example, a 200x80 bitmap scaled by 0.9 maps to 180x72, which fits a 180x72 view, so no
        // part of the sum is clipped.
        RectF sum = new RectF(code.getDrawable().getBounds());
        code.getImageMatrix().mapRect(sum);
        assertTrue(new RectF(0, 0, code.getWidth(), code.getHeight()).contains(sum));   // the whole sum shows
        host.tap(R.id.iv_dlg_close);
        assertFalse(host.shows("确定"));
        ((ViewPager) host.view(R.id.vp_myviewpage)).setCurrentItem(2);   // the new-password step, opened by hand (the wizard stops at the placeholder key)
        host.sync();
        // The pager keeps several step fragments alive, so the new-password step is found by its
        // type rather than by its position.
        View step = ((ChangePasswordActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChangePassword3_NewPwdFragment).findFirst().get().getView();
        TextView pwd = step.findViewById(R.id.et_num);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);   // starts masked
        step.findViewById(R.id.img_see_pwd).performClick();
        host.sync();                                             // ButterKnife's click guard opens again
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);   // a tap shows it
    }

    /** The session runs out on the server: the next requests refresh it once and are sent again. */
    @Test
    public void expiredSessionIsRefreshedAndTheRequestReplayed() {
        agentOnMain();
        String session = SPUtils.getString("session", "");
        String refreshToken = SPUtils.getString("refreshToken", "");
        List<String> sessionsStored = new ArrayList<>();
        // Records each non-empty session the app writes; a cleared, empty value is ignored, so
        // only the new sessions that were issued are counted.
        SharedPreferences.OnSharedPreferenceChangeListener watch = (sp, key) -> {
            if ("session".equals(key) && !sp.getString(key, "").isEmpty()) sessionsStored.add(sp.getString(key, ""));
        };
        // Registered before the expiry, so every session written during the refresh is captured.
        host.top().getSharedPreferences("config", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(watch);
        // Invalidates this agent's sessions on the server only; the app still holds the old one
        // until a request fails.
        Backend.expireSessions("A0001");
        host.tab(3);
        TextView orders = host.top().findViewById(R.id.tv_wq_order_to_submit_num);
        // The orders count only arrives if the failed request was sent again after the refresh.
        host.waitFor("Me's orders, answered after the refresh", () -> "2个待提交".equals(orders.getText().toString()));
        // Unregistered before the checks, so later writes cannot change the list being asserted.
        host.top().getSharedPreferences("config", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(watch);
        // One distinct value means all the requests that failed together shared a single refresh,
        // instead of each getting its own session.
        assertEquals(1, new HashSet<>(sessionsStored).size());
        assertNotEquals(session, sessionsStored.get(0));
        assertEquals(sessionsStored.get(0), SPUtils.getString("session", ""));
        // The refresh keeps the stored refresh token unchanged; only the session is replaced.
        assertEquals(refreshToken, SPUtils.getString("refreshToken", ""));
        assertTrue(host.top() instanceof MainActivity);
    }

    /** The agent signs in on another phone: this one is logged out and back on Login. */
    @Test
    public void loggedOutToLoginWhenSignedInElsewhere() throws Exception {
        agentOnMain();
        // A second login with a different deviceId ends this phone's session on the server.
        signInOnAnotherPhone("A0001", "Agent@1234");
        // Opening the tab sends requests that meet the ended session.
        host.tab(3);
        host.waitFor("Login", () -> host.top() instanceof LoginActivity);
        assertFalse(SPUtils.getBoolean("login", false));
        // Logging out clears the stored session to an empty string, not just the flag.
        assertEquals("", SPUtils.getString("session", ""));
    }

    /** The check code the visitor page draws, as the user reads it off the screen. */
    private String captchaShown() throws Exception {
        // mCode is private, so reflection reads the text the widget drew.
        Field code = VerificationCode.class.getDeclaredField("mCode");
        code.setAccessible(true);
        return (String) code.get(host.view(R.id.vftCode));
    }

    /**
     * setDoOutput(true) makes HttpURLConnection send a POST, with a form body such as
     * "agentCode=A0001&pwd=…&deviceId=another-phone".
     */
    private static void signInOnAnotherPhone(String agentCode, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.baseUrl() + "account/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("agentCode=" + agentCode + "&pwd=" + password + "&deviceId=another-phone").getBytes(StandardCharsets.UTF_8));
        }
        // Checking for 200 here makes the test fail at the sign-in itself, rather than later in a
        // wait for Login.
        assertEquals(200, c.getResponseCode());
    }
}

/*
 * Runs the 保单体检 flows: customer search and creation, declared policies added or deleted by long
 * press, and the report history deleted and searched with its web page. A further test covers the
 * Weex screens, started directly. A0001 is used throughout except the empty-bookings case, which
 * uses R0001. longPressFirstRow opens a list's confirmation dialog so the test can tap 确认 or 确定.
 * url checks the screen the review button opens and hands back its address for each test's own
 * pattern.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriren.tiananlife.emas.WxModule.CommonModule;
import com.solriren.tiananlife.view.impl.activity.CheckAppointActivity;
import com.solriren.tiananlife.view.impl.activity.CheckHealthQueryActivity;
import com.solriren.tiananlife.view.impl.activity.E_X5WebActivity;
import com.solriren.tiananlife.view.impl.activity.EvaluationResultActivity;
import com.solriren.tiananlife.view.impl.activity.HistoryReport_WeexActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.Medical_ExaminationActivity;
import com.solriren.tiananlife.view.impl.activity.WeexActivity;
import com.solriren.tiananlife.view.impl.activity.report.HistoryReportActivity;
import com.solriren.tiananlife.view.impl.activity.report.SearchReportActivity;
import com.solriren.tiananlife.view.impl.activity.search.AddPolicyActivity;
import com.solriren.tiananlife.view.impl.activity.search.CustomerDetailActivity;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;

import backend.Backend;

/** 保单体检: customers searched or added for a check-up, their declared policies, the report history, the Weex pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CheckUpTest {

    /**
     * Long-clicks the list's first child, then syncs so the pending dialog is on screen before the
     * next tap.
     */
    private static void longPressFirstRow(Host host, int list) {
        ((ViewGroup) host.view(list)).getChildAt(0).performLongClick();
        host.sync();
    }

    /**
     * The review screen must be InsuranceStoreActivity with pageType 42. A missing extra gives the
     * default 0 and fails the check.
     */
    private static String url(Host host) {
        assertTrue(host.top() instanceof InsuranceStoreActivity);
        assertEquals(42, host.top().getIntent().getIntExtra("pageType", 0));
        return host.top().getIntent().getStringExtra("url");
    }

    @Test
    public void existingCustomerFoundWithDeclaredPolicies() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("保单体检");
        assertEquals(host.view(R.id.ll_title), host.view(R.id.et_search).getParent());   // the search in its bar, no blank band over it
        host.search(R.id.et_search, "赵");
        // The hit is recognised by the birth date shown on her row.
        host.waitFor("the customer found", () -> host.shows("1985-04-12"));
        host.search(R.id.et_search, "无此人");
        // The empty result needs relative_no_data actually visible, not merely present in the
        // layout.
        host.waitFor("no such customer", () -> host.top().findViewById(R.id.relative_no_data).isShown());
        assertFalse(host.shows("赵敏"));
        host.search(R.id.et_search, "赵");
        host.waitFor("the customer found again", () -> host.shows("1985-04-12"));
        host.tap("赵敏");
        host.waitFor("her declared policy", () -> host.top() instanceof CustomerDetailActivity && host.shows("新华人寿"));
        longPressFirstRow(host, R.id.recyclerView);
        host.tap("确认");
        host.waitFor("the policy deleted", () -> !host.shows("新华人寿"));
        host.tap(R.id.rela_review);
        // The review address must carry customerId=C0001 followed by stateHeight. The height's
        // value is left unchecked.
        assertTrue(url(host).startsWith(Backend.baseUrl() + "apph5/insurancestore/#/webindex?customerId=C0001&stateHeight="));
    }

    @Test
    public void newCustomerAddedForCheckUp() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("保单体检");
        host.tap("新客户");
        assertFalse(host.shows("添加保单"));                  // the policies follow once the customer exists
        assertFalse(host.shows("e体检"));                     // and so does e体检
        host.tap(R.id.btn_submit);
        assertEquals("请先输入资料信息", host.toast());
        host.edit(R.id.rl_name, "林小雨");
        host.tap(R.id.ll_sex);
        host.tap("女");
        host.tap(R.id.ll_birthday);                           // a birthday next year is refused, and not sent
        ((WheelView) host.view(R.id.year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) + 1 - 1900);
        host.tap("确定");
        assertEquals("出生日期不得晚于当前时间", host.toast());
        host.tap(R.id.btn_submit);
        // The refused birthday left the field unset, so the form is still incomplete.
        assertEquals("请先输入资料信息", host.toast());
        host.tap(R.id.ll_birthday);
        host.tap("确定");                                     // the picker opens on today
        host.tap(R.id.btn_submit);
        // Creation is confirmed when 添加保单 appears and the 提交 button is gone.
        host.waitFor("the customer created", () -> host.shows("添加保单") && !host.shows("提交"));
        host.tap(R.id.add_policy_info);
        host.edit(R.id.rl_company, "平安人寿");
        // The policy gets an amount of 200000 and the type 医疗险 from the picker.
        host.edit(R.id.ll_forehead, "200000");
        host.tap(R.id.ll_danger);
        host.tap("医疗险");
        host.tap("确定");
        host.tap(R.id.btn_submit);
        host.waitFor("the policy in her list", () -> !(host.top() instanceof AddPolicyActivity) && host.shows("平安人寿"));
        host.tap(R.id.rela_review);
        // The new customer's id comes from the server, so only its shape (\w+) is matched.
        assertTrue(url(host).matches(".*#/webindex\\?customerId=\\w+&stateHeight=.*"));
    }

    @Test
    public void historyReportsDeletedAndSearched() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("保单体检");
        host.tap(R.id.tv_historyreport);
        host.waitFor("the reports", () -> host.top() instanceof HistoryReportActivity && host.shows("周杰"));
        assertTrue(host.shows("赵敏"));
        longPressFirstRow(host, R.id.recyclerview);
        host.tap("确定");
        host.waitFor("赵敏's report deleted", () -> !host.shows("赵敏") && host.shows("周杰"));
        // image returns the drawable resource that iv_right was set from.
        assertEquals(R.drawable.search, host.image(R.id.iv_right));   // the search mark draws
        host.tap(R.id.iv_right);
        host.search(R.id.et_search, "赵");
        host.waitFor("no report left for her", () -> host.top() instanceof SearchReportActivity && host.shows("暂无搜索结果"));
        host.search(R.id.et_search, "周");
        host.waitFor("周杰's report", () -> host.shows("周杰"));
        host.tap("周杰");
        host.waitFor("the report page", () -> host.top() instanceof E_X5WebActivity);
        WebView page = Host.find(host.top().getWindow().getDecorView(), WebView.class);
        // The report address must name customer C0004 and carry a session parameter. The address
        // itself is the failure message, so a mismatch shows it.
        assertTrue(page.getUrl(), page.getUrl().contains("#/riskReport/healthyReport?comeFrom=home&customerId=C0004&session="));
        assertEquals(host.view(R.id.fl_web_bg), ((View) host.view(R.id.tv_title).getParent()).getParent());   // the white 保险评测 on the title background the page sets
        // The JavaScript interface registered under "android" is taken from Robolectric's shadow
        // of the platform WebView. Its setState1 is invoked by reflection, as the page's script
        // would call it.
        Object js = shadowOf(Host.find(host.top().getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("android");
        Method state1 = js.getClass().getMethod("setState1");
        state1.setAccessible(true);
        state1.invoke(js);   // the page calls its state 1
        host.sync();
        // After state 1 the title colour must differ from the background fill.
        assertNotEquals(((TextView) host.view(R.id.tv_title)).getCurrentTextColor(), ((GradientDrawable) host.view(R.id.fl_web_bg).getBackground()).getColor().getDefaultColor());   // and 保险评测 reads on its fill
    }

    /** 体检预约 → 体检查询 with no bookings (R0001): the empty panel draws img_no_data beside 暂无数据. */
    @Test
    public void noCheckUpBookingsShowTheEmptyPanel() throws Exception {
        Host host = Host.agent("R0001", "Renew@1234");
        host.icon("体检预约", CheckAppointActivity.class);
        host.tap(R.id.ll_check_query);
        // With no bookings for R0001, the hidden list marks the empty state.
        host.waitFor("no bookings", () -> host.top() instanceof CheckHealthQueryActivity && !host.top().findViewById(R.id.rv_list).isShown());
        assertEquals(R.mipmap.img_no_data, host.image(R.id.iv_empty));
    }

    /** The Weex pages (no caller; the stand-in has no engine): they load, the module answers, the check-up page's navigation opens the result. */
    @Test
    public void weexCheckUpPageAndItsModule() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.top().startActivity(new Intent(host.top(), Medical_ExaminationActivity.class));
        host.waitFor("the page", () -> host.top() instanceof Medical_ExaminationActivity);
        CommonModule module = new CommonModule();
        // The module needs an instance bound to the current activity before any of its methods
        // run.
        module.mWXSDKInstance = new WXSDKInstance(host.top());
        Object[] answer = new Object[1];
        module.getuserInfo("\"policyExperience\"", data -> answer[0] = data);
        // getuserInfo has already called back when it returns, and agentcode is the logged-in
        // A0001. getRequestResult answers later, hence the waitFor.
        assertEquals("A0001", ((Map<?, ?>) answer[0]).get("agentcode"));
        answer[0] = null;
        module.getRequestResult("{\"url\":\"premiumCompute/premium\",\"dataList\":{\"age\":30}}", data -> answer[0] = data);   // a number in the page's data
        host.waitFor("the request's answer", () -> answer[0] != null);
        // WXSDKEngine keeps its navigation setter in a private static field. Reading it by
        // reflection lets the test call push as a page's navigation would.
        Field setter = WXSDKEngine.class.getDeclaredField("sActivityNavBarSetter");
        setter.setAccessible(true);
        assertTrue(((IActivityNavBarSetter) setter.get(null)).push("{\"url\":\"local:///cepingjieguo.js\"}"));
        host.sync();
        assertTrue(host.top() instanceof EvaluationResultActivity);
        // WeexActivity is started with type jianyishu, then HistoryReport_WeexActivity with no
        // extras. Each only has to come up on top.
        host.top().startActivity(new Intent(host.top(), WeexActivity.class).putExtra("type", "jianyishu"));
        host.sync();
        assertTrue(host.top() instanceof WeexActivity);
        host.top().startActivity(new Intent(host.top(), HistoryReport_WeexActivity.class));
        host.sync();
        assertTrue(host.top() instanceof HistoryReport_WeexActivity);
    }
}

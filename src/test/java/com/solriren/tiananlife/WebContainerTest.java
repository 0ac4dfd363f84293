/*
 * Robolectric tests of the app's H5 containers, whose WebView pages reach the app through the
 * object registered under VueJSBridge. Each test checks the address a container loaded, read
 * through Host.loaded, and the container's response to bridge calls made directly on the VueJSUtil
 * instance. Responses are read from the top activity, from the WebViewClient's
 * shouldOverrideUrlLoading answers and from javascript: URLs loaded back into the page. Containers
 * are left by finishing activities until Main is on top again.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.VueJSUtil;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.faceliveness.FaceLivenessExpActivity;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.Yzyh2Activity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/**
 * The H5 containers: under the host a web view loads nothing, so each job is the address the
 * container loads and the bridge methods the page calls (VueJSBridge), called here as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    /**
     * Finds the first WebView in the top activity's view tree and reads its VueJSBridge object
     * through Robolectric's WebView shadow. The result belongs to whichever container is on top at
     * the moment of the call, so a kept reference stays bound to that container.
     */
    private static VueJSUtil bridge(Host host) {
        return (VueJSUtil) shadowOf(Host.find(host.top().getWindow().getDecorView(), WebView.class)).getJavascriptInterface("VueJSBridge");
    }

    /**
     * The product tab loads the library for the agent's channel; its insure button opens the insure
     * container, which gives the page the product and runs the face check, handing its picture to the page.
     */
    @Test
    public void productTabLoadsTheLibraryAndOpensTheInsurePage() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.tab(1);
        // (the tab's address was fixed when Main was first built, before the host switched the app to the stand-in)
        assertTrue(host.loaded().contains("/apph5/insurancestore/#/ProductLibList?channel=D&nqChannel=&loadtime="));
        bridge(host).setBackShow(true);
        host.sync();
        // sync lets the bridge call's effect reach the view before its drawable is read.
        assertEquals(R.drawable.back_black, host.image(R.id.main_fmt_top_iv_back));   // the back arrow the page shows draws
        int[] bar = new int[2];
        host.view(R.id.main_fmt_top).getLocationOnScreen(bar);
        assertEquals(0, bar[1]);                               // the tab's bar over the page
        // The JSON handed to openInsurePage is read back by insureGetInfo, which adds the
        // logged-in agent's code.
        bridge(host).openInsurePage("{\"from\":\"proDetail\",\"productCode\":\"1002\"}");
        host.waitFor("the insure page", () -> host.top() instanceof InsureActivity);
        // Only a prefix is checked because the time parameter differs on each run.
        assertTrue(host.loaded().startsWith(Backend.baseUrl() + "apph5/insurancestore/#/insured?time="));
        JSONObject info = JSON.parseObject(bridge(host).insureGetInfo());
        assertEquals("proDetail", info.getString("from"));
        assertEquals("1002", info.getString("productCode"));
        assertEquals("A0001", info.getString("agentCode"));
        Activity insure = host.top();
        WebView web = Host.find(insure.getWindow().getDecorView(), WebView.class);
        // False means the WebView itself loads an address under the app's own H5 path.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(web, Backend.baseUrl() + "apph5/insurancestore/#/revisit"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/"));   // another site's link stays out of the bridge's view
        host.sync();
        // Both permissions are granted first, so faceLiveness opens the face activity instead of
        // asking for them.
        host.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        bridge(host).faceLiveness();
        host.waitFor("the face check", () -> host.top() instanceof FaceLivenessExpActivity && host.shows("请正对手机，依次完成以下动作：\n1. 眨眨眼\n"
                + "2. 张张嘴\n3. 缓慢抬头\n4. 缓慢低头\n5. 向左缓慢转头\n6. 向右缓慢转头\n7. 摇摇头"));
        // The face activity returns a three-string array under data; only the first string is
        // non-empty here.
        host.top().setResult(Activity.RESULT_OK, new Intent().putExtra("data", new String[]{"RkFDRQ==", "", ""}));  // the camera's part
        host.top().finish();
        host.sync();
        // The container passes the three strings, in order and quoted, to the page's
        // insureFaceLiveness function; the URL is read from the WebView of insure, kept before the
        // face activity opened.
        assertEquals("javascript:insureFaceLiveness('RkFDRQ==','','');", shadowOf(Host.find(insure.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    /** What a page asks of the store container: title, the login, copying, the must-know library, closing. */
    @Test
    public void storeBridgeSetsTheTitleGivesTheLoginCopiesOpensPagesAndCloses() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.tapItem(host.top().findViewById(R.id.gv_functions), "保险商城");
        Activity store = host.top();
        assertTrue(store instanceof InsuranceStoreActivity);
        VueJSUtil page = bridge(host);
        WebView web = Host.find(store.getWindow().getDecorView(), WebView.class);
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(web, Backend.baseUrl() + "apph5/insurancestore/#/Ecard"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/"));   // another site's link stays out of the bridge's view
        host.sync();
        // The camera permission is granted first so openScan reaches the scanner activity.
        host.grant(Manifest.permission.CAMERA);
        page.openScan();
        host.waitFor("the scanner", () -> host.top() instanceof CaptureActivity);
        host.top().setResult(Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "https://www.example.com/"));
        host.top().finish();
        host.sync();
        assertTrue(host.top() == store);                       // a scanned link of another site opens no bridge container
        page.setTitleText("保费试算");
        host.sync();
        assertTrue(host.shows("保费试算"));
        JSONObject login = JSON.parseObject(page.getInfoByType("loginInfo"));
        assertEquals("A0001", login.getString("agentCode"));
        // The session handed to the page must equal the one stored in SPUtils at login.
        assertEquals(SPUtils.getString("session", ""), login.getString("session"));
        assertEquals("D", JSON.parseObject(page.getInfo()).getString("channel"));
        page.copyToClipboard("20210001");
        host.sync();
        ClipboardManager clipboard = (ClipboardManager) store.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20210001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page.openShouldKnow("{\"pid\":\"1\",\"searchContent\":\"\"}");
        // pid 1 opens the product-knowledge list, which shows two articles.
        host.waitFor("the product-knowledge articles", () -> host.top() instanceof Yzyh2Activity && host.shows("2条"));
        host.back();
        page.openOutLink("{\"url\":\"" + Backend.baseUrl() + "apph5/insurancestore/#/Ecard\",\"title\":\"e卡单\",\"show\":\"true\"}");   // show as a string
        // The boolean show extra comes out true although the JSON carries it as the string "true".
        host.waitFor("the outer page with its share button", () -> host.top() != store && host.top().getIntent().getBooleanExtra("show", false));
        host.top().finish();
        host.sync();
        // close finishes the store container, leaving Main on top.
        page.close();
        host.sync();
        assertTrue(host.top() instanceof MainActivity);
    }

    /** Each H5-only icon of the home grid opens its container on its address (dynamic parts: time, tokens); 统计助手 is for staff only. */
    @Test
    public void h5IconsOpenTheirContainersOnTheirAddresses() throws Exception {
        // ia lists icons opening InsureActivity and isa those opening InsuranceStoreActivity. Each
        // value is the address part after apph5/insurancestore/, cut before values that change per
        // run such as time or token. LinkedHashMap keeps the icons in insertion order.
        Map<String, String> ia = new LinkedHashMap<>();
        ia.put("回执回销", "#/insure/zhixiao?time=");
        ia.put("在线回执", "#/receipt?time=");
        ia.put("在线投保", "#/insured?time=");
        ia.put("回访查询", "#/revisit?time=");
        ia.put("掌上预核", "#/handPreCheck?time=");
        ia.put("e投保(代销)", "#/insure/daixiao?time=");
        ia.put("e投保(直销)", "#/insure/zhixiao?time=");
        ia.put("微投", "#/weitou?agentCode=A0001");
        ia.put("卡单续保", "#/renewalCard?time=");
        ia.put("个险续保", "#/renewalGx?time=");
        ia.put("订单中心", "#/orderCenter?time=");
        ia.put("证照上传", "#/licence?time=");
        Map<String, String> isa = new LinkedHashMap<>();
        isa.put("客服报表", "#/serviceReport");
        isa.put("续收服务", "#/ybService?page=receivableList&");
        isa.put("微店", "#/ybService?page=indexTmyb&");
        isa.put("DBP", "#/ybService?page=CustomerLevelList&");
        isa.put("番茄表单", "#/ybService?page=fanqier&");
        isa.put("保单查询", "#/ybService?page=AgentPolicyList&");
        isa.put("汇e保手册", "#/Emanuals");
        isa.put("e点通手册", "#/Emanuals");
        isa.put("精英俱乐部", "#/eliteClub?stateHeight=");
        isa.put("e新人", "#/recruitTraining");
        isa.put("掌上核保", "#/handInsure?page=uw&source=eapp&PublicOpenID=&UserOpenID=&AgentCode=A0001&token=");
        isa.put("信函回销", "#/handInsure?page=uw&source=yb&PublicOpenID=&UserOpenID=&AgentCode=A0001&token=");
        isa.put("保险商城", "#/Ecard");
        isa.put("e卡单", "#/Ecard");
        isa.put("安管家", "#/anguanjia?token=");
        isa.put("高峰会", "#/summit?stateHeight=");
        isa.put("汇辅导", "#/training?stateHeight=");
        isa.put("继续率", "#/continuationRate?stateHeight=");
        isa.put("银行卡签约", "#/bankCardSign?time=");
        isa.put("调查问卷", "#/questionnaire");
        isa.put("合同签订", "#/contractSign?agentCode=A0001&channel=D");
        isa.put("素材中心", "#/material?agentNo=A0001&state=2&nqChannel=");
        isa.put("健康服务", "#/healthService?agentCode=A0001&agentName=张伟");
        isa.put("考勤管理", "#/attendance");
        isa.put("视频医生", "#/videoDoctor");
        isa.put("建议书", "#/ProposalList?channel=D&nqChannel=");
        isa.put("产品计划书", "#/newProposal?openSource=workApp&token=");
        isa.put("新建议书", "#/newProposal?openSource=workApp&token=");
        isa.put("产品专题", "#/Productspecial");
        isa.put("考核预警", "#/examineHome?channel=D&stateHeight=");
        isa.put("信息变更审批", "#/auditingList?stateHeight=");
        isa.put("信息变更审核", "#/auditingList?stateHeight=");
        // withHomeData is used because the grid's icons come from the home data.
        Host host = Host.withHomeData("A0001", "Agent@1234");
        Activity main = host.top();
        for (Map<String, String> table : java.util.Arrays.asList(ia, isa)) {
            // The table's identity picks the container every icon in it must open.
            Class<?> container = table == ia ? InsureActivity.class : InsuranceStoreActivity.class;
            for (Map.Entry<String, String> icon : table.entrySet()) {
                host.tapItem(main.findViewById(R.id.gv_functions), icon.getKey());
                // Waits for any new top activity; the type and address are checked next.
                host.waitFor(icon.getKey(), () -> host.top() != main);
                String url = host.loaded();
                // The failure message carries the icon, the top activity and the loaded address.
                assertTrue(icon.getKey() + " → " + host.top() + " " + url, container.isInstance(host.top())
                        && url.startsWith(Backend.baseUrl() + "apph5/insurancestore/" + icon.getValue()));
                // Finishes every activity above Main, so a container that opened others still
                // returns to the grid before the next icon.
                while (host.top() != main) {
                    host.top().finish();
                    host.sync();
                }
            }
        }
        host.tapItem(main.findViewById(R.id.gv_functions), "统计助手");
        // An agent account is refused with this toast and no container opens.
        assertEquals("该功能目前仅可内勤人员使用", host.toast());
    }

    /** Staff's 统计助手 opens the store container on the statistics page, which asks the bridge who is looking. */
    @Test
    public void staffOpensTheStatisticsAssistant() throws Exception {
        Host host = Host.staff("N0001", "Staff@1234", "个险渠道");
        // The grid is built from the static home data, so the tap waits until it is loaded.
        host.waitFor("the home data", () -> MainActivity.mHomeDataBean != null);
        host.tapItem(host.top().findViewById(R.id.gv_functions), "统计助手");
        host.waitFor("the statistics page", () -> host.top() instanceof InsuranceStoreActivity);
        // Compared whole: this address has no part that changes per run.
        assertEquals(Backend.baseUrl() + "apph5/insurancestore/#/statAssistant?flag=sit", host.loaded());
        // statisticHelper gives the page the staff member's code, N0001.
        assertEquals("N0001", JSON.parseObject(bridge(host).getInfoByType("statisticHelper")).getString("agentCode"));
    }
}

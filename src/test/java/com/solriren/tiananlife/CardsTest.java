/*
 * Drives the card and sale-tool screens as agent A0001, starting each test from Host.withHomeData.
 * Screens are reached by tapping text or view ids, and waitFor covers every check that depends on
 * a server answer. Each test walks its own path of screens. It checks list counts, search filters,
 * the URL handed to the activation page and the request sent to WeChat on sharing.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.view.impl.activity.CheckAppointActivity;
import com.solriren.tiananlife.view.impl.activity.CheckHealthQueryActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.equityCard.EquityCardBindActivity;
import com.solriren.tiananlife.view.impl.activity.equityCard.EquityCardQueryActivity;
import com.solriren.tiananlife.view.impl.activity.equityCard.ThuiCardActivity;
import com.solriren.tiananlife.view.impl.activity.saletool.HSCardQueryActivity;
import com.solriren.tiananlife.view.impl.activity.saletool.HealthSvcCardActivity;
import com.solriren.tiananlife.view.impl.activity.saletool.SaleToolActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.ADSiftEvaluateActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.ADSiftQueryActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.HealthManageActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

/** 天惠卡 binding and records, the sale tools with the health cards, AD screening, check-ups, 健康管家. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /** 天惠卡 → 绑卡: a free card is bound and listed, a bound or empty number refused, the card page shared to a WeChat friend
     *  (with the bundled thumbnail); 客户管家 counts and searches. */
    @Test
    public void tianhuiCardIsBoundAndShowsInTheRecords() throws Exception {
        Host host = Host.withHomeData("A0001", "Agent@1234");
        host.icon("天惠卡", ThuiCardActivity.class);
        host.tap("绑卡");
        host.waitFor("his two cards", () -> host.top() instanceof EquityCardBindActivity && host.shows("（2）"));
        // The empty card number is refused on the spot: the toast is asserted without waiting.
        host.tap(R.id.btn_bind);
        assertEquals("卡号不能为空", host.toast());
        host.type(R.id.et_card_no, "TH20240003");
        host.tap(R.id.btn_bind);
        // A successful bind adds TH20240003 to the list and raises the header count from （2） to
        // （3）.
        host.waitFor("the new card in the list", () -> host.shows("（3）") && host.shows("TH20240003"));
        assertEquals("绑卡成功", host.toast());
        // The field still holds TH20240003, so binding again sends the same number. The refusal
        // toast arrives only with the server's reply, hence waitFor.
        host.tap(R.id.btn_bind);
        host.waitFor("the server's refusal", () -> "该卡已被绑定".equals(host.toast()));
        // The list of requests handed to the WeChat SDK is taken before sharing, so the share is
        // read back as its first entry.
        List<BaseReq> sent = host.wechat();
        host.tap("分享卡");
        host.tap("微信好友");
        WXMediaMessage shared = ((SendMessageToWX.Req) sent.get(0)).message;
        assertEquals(ConfigUrl.EQUITY_CARD_URL, ((WXWebpageObject) shared.mediaObject).webpageUrl);
        assertEquals("权益激活 | 示例保险\u201C天惠卡\u201D", shared.title);

        host.back();
        host.tap("客户管家");
        // 3 bound includes the card just added; only 1 of the 3 is active.
        host.waitFor("bound and active counts", () -> host.top() instanceof EquityCardQueryActivity && "3".equals(host.text(R.id.tv_bind_card_num)));
        assertEquals("1", host.text(R.id.tv_bind_card_activate_num));
        // Typing 赵敏 and tapping tv_search narrows the counts to her card alone. The list then
        // shows TH20240001 and no longer the new card.
        host.search(R.id.et_search, "赵敏", R.id.tv_search);
        host.waitFor("only 赵敏's card", () -> "1".equals(host.text(R.id.tv_bind_card_num)));
        assertTrue(host.shows("TH20240001") && !host.shows("TH20240003"));
    }

    /** Home's 营销工具: the agent channel's tools; 健康体检卡 → 客户管家 lists the check-up cards only. */
    @Test
    public void saleToolsOpenTheHealthCardRecords() throws IOException {
        Host host = Host.withHomeData("A0001", "Agent@1234");
        // iv_yxgj is Home's 营销工具 entry. The tool list must show 天惠卡 but not 银保产品速查 for this agent.
        host.tap(R.id.iv_yxgj);
        host.waitFor("the tools", () -> host.top() instanceof SaleToolActivity && host.shows("天惠卡"));
        assertFalse(host.shows("银保产品速查"));
        host.tap("健康体检卡");
        host.waitFor("the check-up card", () -> host.top() instanceof HealthSvcCardActivity && host.shows("健康体检卡"));
        host.tap("客户管家");
        host.waitFor("the check-up card records", () -> host.top() instanceof HSCardQueryActivity && host.shows("TJ20240001"));
        // Only check-up cards are listed: TJ20240001 appears and JK20240002 does not.
        assertTrue(host.shows("周杰") && !host.shows("JK20240002"));
        assertEquals("1", host.text(R.id.tv_bind_num));
        assertEquals("周杰", host.text(R.id.tv_examiner_name));   // 体检人 and 体检机构
        assertEquals("杭州体检中心", host.text(R.id.tv_examiner_organ));
    }

    /** AD早筛测评 → 客户管家: quota left and assessed count, the name filter; 体检预约 → 体检查询; 健康管家 → 客户激活 (H5). */
    @Test
    public void screeningCheckUpsAndHealthManager() throws IOException {
        Host host = Host.withHomeData("A0001", "Agent@1234");
        host.icon("AD早筛测评", ADSiftEvaluateActivity.class);
        host.tap("客户管家");
        // The quota reads 9 left and the assessed count 1. The name filter 赵 then keeps 赵阿姨 and
        // drops 冯老先生.
        host.waitFor("the quota", () -> host.top() instanceof ADSiftQueryActivity && "9".equals(host.text(R.id.tv_retained_capital)));
        assertEquals("1", host.text(R.id.tv_evaluate_num));
        host.search(R.id.et_search, "赵", R.id.tv_adse_cus_search);
        host.waitFor("only 赵阿姨", () -> host.shows("赵阿姨") && !host.shows("冯老先生"));

        // Two backs return to Home before the next icon is opened.
        host.back();
        host.back();
        host.icon("体检预约", CheckAppointActivity.class);
        View query = host.view(R.id.ll_check_query);
        assertEquals(host.view(R.id.ll_check_appoint).getParent(), query.getParent());   // 体检查询 below 体检预约 in the scroll view
        ((View) query.getParent().getParent()).scrollTo(0, query.getTop());   // a finger scrolls down to it
        host.tap("体检查询");
        host.waitFor("the bookings", () -> host.top() instanceof CheckHealthQueryActivity && host.shows("已出报告"));
        assertTrue(host.shows("赵敏") && host.shows("已预约"));

        host.back();
        host.back();
        host.icon("健康管家", HealthManageActivity.class);
        host.tap("客户激活");
        host.waitFor("the activation page", () -> host.top() instanceof InsuranceStoreActivity);
        // The activation URL carries the agent's code and name as query parameters. \d+ accepts
        // whatever port the local server got.
        assertTrue(host.top().getIntent().getStringExtra("url").matches("http://127.0.0.1:\\d+/apph5/insurancestore/#/activate\\?agentCode=A0001&agentName=张伟"));
    }
}

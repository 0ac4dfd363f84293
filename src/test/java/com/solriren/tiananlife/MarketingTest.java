/*
 * Two Robolectric tests drive the app from its Home tiles through a Host made from an agent's code
 * and password. They tap views by id or by label and poll with waitFor until the expected activity
 * is on top or the expected text shows. The first opens the activity hub and checks the URL passed
 * to the list page. The second filters sales leads by date and kind and checks which screen each
 * kind opens.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.Interactplatform.ActivityFactoryActivity;
import com.solriren.tiananlife.view.impl.activity.Interactplatform.SaleClueActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** 活动工厂 and 营销线索 from the Home tiles. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {

    /** 活动工厂 (WeChat bound, card set up): the hub; 活动列表 opens the home's activity page with the agent's data. */
    @Test
    public void activityFactoryOpensTheActivityList() throws IOException {
        Host host = Host.withHomeData("A0001", "Agent@1234");
        host.tap(R.id.rl_act_factory);
        host.waitFor("the hub", () -> host.top() instanceof ActivityFactoryActivity);
        host.tap("活动列表");
        host.waitFor("the list page", () -> host.top() instanceof InsuranceStoreActivity);
        // The port changes each run, hence \\d+; matches needs the whole URL to fit, so nqChannel
        // must end empty with nothing after it.
        assertTrue(host.top().getIntent().getStringExtra("url").matches(
                "http://127.0.0.1:\\d+/apph5/insurancestore/#/activityFactory\\?agentCode=A0001&agentName=张伟&agentPhone=13800000001&nqChannel="));
    }

    /** 营销线索: all leads, a kind filter, an empty date range; a card view opens the customer, a booking its visit log, a material view its page. */
    @Test
    public void saleCluesFilterAndOpen() throws IOException {
        Host host = Host.withHomeData("A0001", "Agent@1234");
        host.tap(R.id.iv_sale_clew);
        host.waitFor("the leads", () -> host.top() instanceof SaleClueActivity && host.shows("阳光参与《健康测评》"));
        // Confirming the picker right after opening it gives a range with no leads, so the list
        // shows its empty message.
        host.tap(R.id.tv_btr_date);
        host.tap(R.id.tv_btr_date_ok);
        host.waitFor("no lead today", () -> host.shows("暂无数据"));
        host.tap(R.id.tv_btr_date);
        host.tap(R.id.tv_btr_date_cancel);
        // ll_btr_all is tapped before each kind label so that the label can be tapped next.
        host.tap(R.id.ll_btr_all);
        host.tap("查看名片");
        host.waitFor("the card views only", () -> host.shows("吴芳查看微信名片") && !host.shows("阳光参与《健康测评》"));
        host.tap("吴芳查看微信名片");
        host.waitFor("the customer", () -> host.top() instanceof PolicyDetailActivity && host.shows("13600000005"));

        // Back returns to the leads list, where the filter is opened again for the next kind.
        host.back();
        host.tap(R.id.ll_btr_all);
        host.tap("产品咨询");
        host.waitFor("the bookings only", () -> host.shows("周杰浏览《中汇福寿安康》，预约《上门讲解》") && !host.shows("吴芳查看微信名片"));
        host.tap("周杰浏览《中汇福寿安康》，预约《上门讲解》");
        host.waitFor("the booked visit's log", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("13600000004"));

        host.back();
        host.tap(R.id.ll_btr_all);
        host.tap("素材线索");
        host.waitFor("the material views", () -> host.shows("吴芳查看《医疗险和重疾险有什么区别？》") && !host.shows("吴芳查看微信名片"));
        host.tap("吴芳查看《医疗险和重疾险有什么区别？》");
        host.waitFor("the material page", () -> host.top() instanceof InsuranceStoreActivity);
        String url = host.top().getIntent().getStringExtra("url");
        // contains rather than matches, since the URL carries further parameters around these.
        assertTrue(url, url.contains("#/saleClue?agentNo=A0001&state=2&materialId=3001&type=1"));
        assertTrue(url, url.contains("&agentForwardCount=2&"));      // A0001's two seeded forwards of 3001
        // A missing value joined into the URL would appear as the text null.
        assertFalse(url.contains("null"));
    }
}

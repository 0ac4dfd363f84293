package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.WelfareDetailActivity;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.Yzyh2Activity;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.YzyhActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** The e-school tab and the must-know (应知应会) library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ESchoolTest {

    /** The tab loads the e-school data from the address in the home payload; an entry opens its course page for the agent. */
    @Test
    public void eSchoolTabShowsTheCoursesAndOpensMyExams() throws Exception {
        Host host = Host.withHomeData("A0001", "Agent@1234");
        host.tab(2);
        host.waitFor("the e-school courses", () -> host.shows("寿险销售五步法") && host.shows("王老师"));
        assertTrue(host.shows("三分钟讲清年金险") && host.shows("重疾险专题"));
        Rect seen = new Rect();
        for (int id : new int[]{R.id.tv_title, R.id.tv_lecname, R.id.tv_date, R.id.tv_like, R.id.tv_star, R.id.tv_play}) {   // a latest course's texts whole in its 120dp
            View text = host.view(R.id.vp_zxkc).findViewById(id);
            assertTrue(text.getGlobalVisibleRect(seen) && seen.height() == text.getHeight());
        }
        host.tap("新人成长线");                                  // the product line's name takes its box's tap
        assertEquals(Backend.baseUrl() + "apph5/insurancestore/#/eschool/line/1?channel=D&agentCode=A0001", host.loaded());
        host.leaveWebPage();
        host.tap(R.id.ll_wdks);
        assertTrue(host.top() instanceof InsuranceStoreActivity);
        assertEquals(Backend.baseUrl() + "apph5/insurancestore/#/eschool/exam?channel=D&agentCode=A0001", host.loaded());
    }

    /** The time order turns, category, sub-category and keyword narrow the list; an article opens in the web container. */
    @Test
    public void mustKnowFiltersByCategoryAndKeyword() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.tapItem(host.top().findViewById(R.id.gv_functions), "应知应会");
        host.waitFor("the must-know list", () -> host.top() instanceof Yzyh2Activity && host.shows("5条"));
        assertEquals(host.view(R.id.nsv_scrollView), host.view(R.id.tfl_list).getParent());   // the articles scroll in the refresh layout
        assertTrue(host.view(R.id.iv_sale_tag).isShown());   // saleStatus Y: 销售中
        View box = host.view(R.id.rl_img);
        assertEquals(box.getHeight(), box.findViewById(R.id.iv_img).getHeight());   // the picture fills the box the code sizes for it
        assertEquals(R.drawable.icon_order_down_grey, host.image(R.id.iv_time_order));   // newest first
        host.tap("增员面谈长图");                                 // type 4: the long image on its own page
        host.waitFor("the long image", () -> host.top() instanceof WelfareDetailActivity && host.shows("增员面谈长图"));
        host.back();
        host.tap("节日问候海报");                                 // type 5: the gallery page
        assertEquals(Backend.baseUrl() + "apph5/insurancestore/#/marketingGallery?title=节日问候海报&picUrl=" + Backend.baseUrl() + "files/img/yzyh/6.png&galleryPicture="
                + URLEncoder.encode(Backend.baseUrl() + "files/img/yzyh/6-full.png", "UTF-8") + "&share=节日问候", host.loaded());
        host.top().finish();
        host.sync();
        host.tap(R.id.ll_time_order);
        host.waitFor("the oldest first", () -> Host.find(host.view(R.id.tfl_list), TextView.class).getText().toString().equals("如何处理客户异议"));
        host.tap("产品知识");
        host.waitFor("the product-knowledge articles", () -> host.shows("2条"));
        host.tap("寿险");
        host.waitFor("the life-insurance article", () -> host.shows("1条") && host.shows("终身寿险的五个要点"));
        assertFalse(host.shows("重疾险理赔常见问题"));
        assertTrue(host.view(R.id.tfl_title2).getHeight() < 2 * Host.findIn(host.view(R.id.tfl_title2), "健康险").getHeight());   // 全部 寿险 健康险 on one line
        View article = ((ViewGroup) host.view(R.id.tfl_list)).getChildAt(0);
        host.run(500);
        host.pull(host.view(R.id.refreshLayout), 0, 30, host.view(R.id.refreshLayout).getHeight() - 1);   // a reload keeps 产品知识's tags with 寿险 chosen
        host.waitFor("the reloaded article", () -> ((ViewGroup) host.view(R.id.tfl_list)).getChildAt(0) != article);
        assertTrue(host.shows("1条") && host.shows("健康险"));
        ((RecyclerView) host.view(R.id.rv_title1)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root).performClick();  // 全部
        host.waitForText("5条");                                 // its answer first, or it may land after the search's
        host.search(R.id.et_text_search, "异议");
        host.waitFor("the keyword's article", () -> host.shows("1条") && host.shows("如何处理客户异议"));
        host.tap("如何处理客户异议");
        assertTrue(host.top() instanceof InsuranceStoreActivity);
        assertEquals(Backend.baseUrl() + "apph5/insurancestore/#/yzyh/3", host.loaded());
    }

    /** On the default small screen the first two categories and a row of articles show whole, and a pull from the list's top to the screen's bottom reloads it. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)                     // text measured as on a phone: the categories' heights
    public void mustKnowShowsWholeArticlesAndReloadsOnASmallScreen() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.tapItem(host.top().findViewById(R.id.gv_functions), "应知应会");
        host.waitFor("the must-know list", () -> host.top() instanceof Yzyh2Activity && host.shows("5条"));
        assertEquals(R.drawable.logm_new_icon_close, host.image(R.id.iv_close));   // the search box's clear button draws its mark
        ViewGroup list = (ViewGroup) host.view(R.id.tfl_list);
        Rect seen = new Rect();
        View products = (View) Host.findIn(host.view(R.id.rv_title1), "产品知识").getParent();
        assertTrue(products.getGlobalVisibleRect(seen) && seen.height() == products.getHeight());   // 全部 above it whole too
        for (int i = 0; i < 3; i++) {
            assertTrue(list.getChildAt(i).getGlobalVisibleRect(seen) && seen.height() == list.getChildAt(i).getHeight());
        }
        View first = list.getChildAt(0);
        host.run(500);                                           // the list's scroll to its top settles
        host.pull(host.view(R.id.refreshLayout), 0, 30, host.view(R.id.refreshLayout).getHeight() - 1);
        host.waitFor("the reloaded articles", () -> list.getChildAt(0) != first);   // the new answer rebuilds the rows
    }

    /** The older 应知应会 page (the seed has no 更多 that opens it, so it is opened as WelfareDetailActivity's does): its field, clear and search mark in one bar; no blank 快速上手 panel under 全部; its categories and a category's tags flow side by side. */
    @Test
    public void olderMustKnowPageKeepsItsSearchBarAndCategoriesTogether() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.top().startActivity(new Intent(host.top(), YzyhActivity.class));
        host.waitFor("its articles", () -> host.shows("续期收费服务规范"));
        View bar = (View) host.view(R.id.et_text_search).getParent();
        assertTrue(bar == host.view(R.id.iv_close).getParent() && bar == host.view(R.id.iv_text_search).getParent());
        assertFalse(host.top().findViewById(R.id.ll_quick_start_invite).isShown());
        assertTrue(host.shows("产品知识") && host.shows("展业技巧"));   // beside 全部, not a list's width away
        host.tap("产品知识");
        host.waitForText("寿险");
        assertTrue(host.shows("健康险"));
        assertEquals("请输入", String.valueOf(((TextView) host.view(R.id.et_text_search)).getHint()));   // a field to type in, searched by the keyboard's key
        host.tap("健康险");
        int chosen = ((TextView) Host.findIn(host.view(R.id.rv_title2), "健康险")).getCurrentTextColor();
        host.search(R.id.et_text_search, "重疾");
        host.waitFor("the search from 全部", () -> chosen == ((TextView) Host.findIn(host.view(R.id.rv_title2), "全部")).getCurrentTextColor());
    }
}

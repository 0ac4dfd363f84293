package com.solriren.tiananlife;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.PolicyListForCusActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.FilterActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.HolidayGreetDetailActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.NewCustomerActivity;
import com.solriren.tiananlife.view.impl.activity.precisionMarketing.PrecisionMarketingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的客户: the hub, the customer lists (search, filter, evaluate, delete), a new prospect, the care tools. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    /** The host of the running test; the steps below (used by CustomerFileTest too) act on it. */
    static Host host;

    static void agent(String jobNumber, String password) throws Exception {
        host = Host.boot(false);
        host.pointAtStandIn();
        host.login(jobNumber, password);
        host.settleMain();
    }

    @Before
    public void agentOnMain() throws Exception {
        agent("A0001", "Agent@1234");
    }

    /** A screen with the extras the hub gives it (the customer lists take a type). */
    static void open(Class<?> screen, String type) {
        host.top().startActivity(new Intent(host.top(), screen).putExtra("type", type));
        host.sync();
    }

    static void shows(String text) {
        host.waitFor(text, () -> host.shows(text));
    }

    static void toast(String text) {
        host.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A row that opens a single-field editor: the text typed and confirmed. */
    static void edit(int row, String text) {
        host.tap(row);
        host.type(R.id.editor, text);
        host.tap(R.id.tv_right);
    }

    static void search(String name) {
        host.type(R.id.et_search, name);
        host.tap(R.id.iv_search);
    }

    @Test
    public void newProspectNeedsItsFieldsIsRefusedWhenKnownAndShowsInTheListOnceSaved() {
        ((MainActivity) host.top()).mMainHandler.handleIconClick("我的客户");
        host.sync();
        host.tap("普通客户");
        shows("周杰");
        host.tap("新增客户");
        host.tap(R.id.rela_review);
        toast("请先输入资料信息，前三项必填");
        edit(R.id.rl_name, "马超");
        host.tap(R.id.rl_sex);
        host.tap("男");
        host.tap(R.id.rl_birthday);
        host.tap("确定");
        edit(R.id.rl_zjhm, "330102199006180015");
        host.tap(R.id.rela_review);
        toast("该客户已存在");
        assertTrue(host.top() instanceof NewCustomerActivity);
        edit(R.id.rl_zjhm, "330102199912120013");
        host.tap(R.id.rela_review);
        toast("新增成功");
        shows("马超");
        assertTrue(host.top() instanceof CustomerListActivity);
    }

    @Test
    public void searchAndFilterNarrowTheOldList() {
        open(CustomerListActivity.class, "1");
        shows("赵敏");
        assertTrue(host.shows("女") && host.shows("1.28万"));
        search("孙");
        shows("孙丽");
        assertFalse(host.shows("赵敏"));
        host.tap("筛选");
        host.type(R.id.btn_bdseart, "3");
        host.type(R.id.btn_bdend, "1");
        host.tap(R.id.btn_query);
        toast("保单件数输入有误！");
        assertTrue(host.top() instanceof FilterActivity);
        host.type(R.id.btn_bdend, "");
        host.type(R.id.btn_bdseart, "2");
        host.tap(R.id.btn_query);
        shows("赵敏");
        assertFalse(host.shows("孙丽") || host.shows("钱进"));
    }

    @Test
    public void prospectIsEvaluatedThenDeleted() {
        open(CustomerListActivity.class, "2");
        shows("周杰");
        search("吴");
        shows("吴芳");
        host.tap(R.id.tv_item_cuslist_evaluate);
        host.tap("女");
        host.tap("已婚无娃");
        host.tap(R.id.dlg_evaluate_ok);
        toast("测评结束！");
        shows("已婚无娃");
        host.view(R.id.ll_detail).performLongClick();
        host.sync();
        host.tap(R.id.tv_dialog_right);
        toast("删除成功");
        open(CustomerListActivity.class, "2");
        shows("周杰");
        search("吴");
        shows("暂无数据");
    }

    @Test
    public void crossSellingAndPrecisionMarketingOpenTheCustomersPolicies() {
        for (Class<?> screen : new Class<?>[]{CustomerListActivity.class, PrecisionMarketingActivity.class}) {
            open(screen, "4");
            shows("330102198504120028");
            host.tap("查看详情");
            host.waitFor("the policies", () -> host.top() instanceof PolicyListForCusActivity && host.shows("JX2024001"));
            host.back();
            host.back();
        }
    }

    @Test
    public void holidayGreetingsAndWelfareComeFromTheStandIn() {
        ((MainActivity) host.top()).mMainHandler.handleIconClick("我的客户");
        host.sync();
        host.tap(R.id.ll_holiday_greet);
        shows(java.time.LocalDate.now().getMonthValue() + "月份");
        RecyclerView month = (RecyclerView) host.view(R.id.elv_list);
        ((RecyclerView) month.getChildAt(0).findViewById(R.id.item_group_list)).getChildAt(0).performClick();
        host.sync();
        assertTrue(host.top() instanceof HolidayGreetDetailActivity);
        shows("祝您节日快乐，阖家幸福！");
        host.back();
        host.back();
        host.tap(R.id.ll_welfare);
        shows("会员专享体检");
        assertTrue(host.shows("积分兑换活动"));
        host.back();
        host.tap(R.id.ll_birth_wish);
        assertTrue(host.top() instanceof InsuranceStoreActivity);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("#/birthdayWishes?agentCode=A0001&agentName=张伟"));
    }
}

package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.lang.reflect.Field;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.PolicyListForCusActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.FilterActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.HolidayGreetDetailActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.NewCustomerActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.SearchForCustomerActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.SearchForCustomerJXActivity;
import com.solriren.tiananlife.view.impl.activity.precisionMarketing.PrecisionMarketingActivity;
import com.solriren.tiananlife.view.widget.DoubleSeekView;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** 我的客户: the hub, the customer lists (search, filter, evaluate, delete), a new prospect, the care tools. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    private Host host;

    @Before
    public void agentOnMain() throws Exception {
        host = Host.agent("A0001", "Agent@1234");
    }

    @Test
    public void newProspectNeedsItsFieldsIsRefusedWhenKnownAndShowsInTheListOnceSaved() {
        host.icon("我的客户");
        host.tap("普通客户");
        host.waitForText("周杰");
        host.tap("新增客户");
        host.tap(R.id.rela_review);
        host.waitForToast("请先输入资料信息，前三项必填");
        host.edit(R.id.rl_name, "马超");
        host.tap(R.id.rl_sex);
        host.tap("男");
        host.tap(R.id.rl_birthday);                           // a birthday next year is refused and not kept
        ((WheelView) host.view(R.id.year)).setCurrentItem(java.time.LocalDate.now().getYear() + 1 - 1900);
        host.tap("确定");
        host.waitForToast("出生日期不得晚于当前时间");
        host.tap(R.id.rela_review);
        host.waitForToast("请先输入资料信息，前三项必填");
        host.tap(R.id.rl_birthday);                           // born 30 years ago on the 1st of next month: 29 until then
        java.time.LocalDate born = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1).minusYears(30);
        ((WheelView) host.view(R.id.year)).setCurrentItem(born.getYear() - 1900);
        ((WheelView) host.view(R.id.month)).setCurrentItem(born.getMonthValue() - 1);
        ((WheelView) host.view(R.id.day)).setCurrentItem(born.getDayOfMonth() - 1);
        host.tap("确定");
        host.edit(R.id.rl_zjhm, "330102199006180015");
        host.tap(R.id.rl_zymc);
        host.waitFor("the common jobs", () -> host.shows("教师") && !host.shows("机关内勤"));
        host.tap("常用");                                      // unchecked: every category
        host.waitForText("一般职业");
        host.search(R.id.edtScan, "宇航员");                   // no job matches: the job list empties
        host.waitFor("the empty job list", () -> !ShadowDialog.getLatestDialog().isShowing() && ((AdapterView<?>) host.view(R.id.subListView)).getCount() == 0);
        host.search(R.id.edtScan, "机关");
        host.waitForText("机关内勤");
        host.tapItem((AdapterView<?>) host.view(R.id.subListView), "机关内勤");
        assertEquals("机关内勤", host.text(R.id.tv_zymc).replace("\u200B", ""));   // the row's text carries zero-width breaks
        host.tap(R.id.rela_review);
        host.waitForToast("该客户已存在");
        assertTrue(host.top() instanceof NewCustomerActivity);
        host.edit(R.id.rl_zjhm, "330102199912120013");
        host.tap(R.id.rela_review);
        host.waitForToast("新增成功");
        host.waitForText("马超");
        assertTrue(host.top() instanceof CustomerListActivity);
        assertEquals("29岁", host.text(R.id.tv_state));
    }

    @Test
    public void searchAndFilterNarrowTheOldList() throws Exception {
        host.start(CustomerListActivity.class, "1");
        host.waitForText("赵敏");
        int age = java.time.Period.between(java.time.LocalDate.of(1985, 4, 12), java.time.LocalDate.now()).getYears();   // 赵敏's
        assertTrue(host.shows("女") && host.shows("2件") && host.shows("1.28万") && host.shows("黄金客户") && host.shows(age + "岁"));
        assertEquals("疾病险", host.text(R.id.tv_bzlx));
        ViewGroup tags = (ViewGroup) host.view(R.id.tfl_cluetag);   // 赵敏's tags side by side: 黄金客户 beside 活跃客户
        assertEquals(tags.getChildAt(0).getTop(), tags.getChildAt(1).getTop());
        host.search(R.id.et_search, "孙", R.id.iv_search);
        host.waitForText("孙丽");
        assertFalse(host.shows("赵敏"));
        assertTrue(host.shows("最近服务：--"));                 // she has no service record
        host.tap("筛选");
        assertEquals(host.view(R.id.tv_age_end).getWidth(), host.view(R.id.tv_drag_right).getWidth());   // 年龄's upper value 106 whole, not squeezed past the row's end
        assertEquals("18 106 18 106", String.join(" ", host.text(R.id.tv_age_start), host.text(R.id.tv_age_end), host.text(R.id.tv_drag_left), host.text(R.id.tv_drag_right)));   // 年龄's ends and first drag labels: the slider's 18 to 106
        assertEquals(0xFFEA6C01, ((GradientDrawable) host.view(R.id.tv_origin_unlimited).getBackground()).getColor().getDefaultColor());   // 客户来源's 不限 chosen at open: its white text on orange
        host.type(R.id.btn_bdseart, "3");
        host.type(R.id.btn_bdend, "1");
        host.tap(R.id.btn_query);
        host.waitForToast("保单件数输入有误！");
        assertTrue(host.top() instanceof FilterActivity);
        host.type(R.id.btn_bdend, "");
        host.type(R.id.btn_bdseart, "2");                      // 2 policies or more, 9000 to 10000 a year: 钱进 (5600 + 4200), not 赵敏 (12800)
        host.type(R.id.btn_bfstart, "9000");
        host.type(R.id.btn_bfend, "10000");
        host.tap(R.id.btn_query);
        host.waitForText("钱进");
        assertFalse(host.shows("孙丽") || host.shows("赵敏"));
        assertTrue(host.shows("2件") && host.shows("0.98万") && host.shows("最近服务：" + java.time.LocalDate.now().minusDays(3)));   // his record S0002
        host.tap("筛选");                                       // 保障类型 人寿险 (code 4)
        ViewGroup types = host.top().findViewById(R.id.id_flowlayout2);   // the types side by side: 医疗险 beside 疾病险
        assertEquals(types.getChildAt(0).getTop(), types.getChildAt(1).getTop());
        host.tapIn(host.top().findViewById(R.id.id_flowlayout2), "人寿险");
        assertEquals("FFFFFFFF FF333333", String.format("%08X %08X", ((TextView) Host.findIn(types, "人寿险")).getCurrentTextColor(), ((TextView) Host.findIn(types, "疾病险")).getCurrentTextColor()));   // the tapped 人寿险 reads white (on orange), the untapped 疾病险 ct_1 as before
        host.tap(R.id.btn_query);
        host.waitForText("钱进");
        assertFalse(host.shows("赵敏") || host.shows("孙丽"));
        host.tap("筛选");                                       // 客户生日 today to today: 孙丽's birthday
        int unlimited = ((TextView) host.view(R.id.btn_birthday_unlimited)).getCurrentTextColor();   // 客户生日's 不限 chosen at open
        host.tap(R.id.btn_birthday_start);
        host.tap("确定");
        assertNotEquals(unlimited, ((TextView) host.view(R.id.btn_birthday_unlimited)).getCurrentTextColor());   // and no longer drawn chosen once a start date is picked
        host.tap(R.id.btn_birthday_end);
        host.tap("确定");
        host.tap(R.id.btn_query);
        host.waitForText("孙丽");
        assertFalse(host.shows("赵敏") || host.shows("钱进"));
        host.tap("筛选");                                       // 年龄 as the slider hands it on: 赵敏's age
        Field drag = DoubleSeekView.class.getDeclaredField("mDragListener");
        drag.setAccessible(true);
        ((DoubleSeekView.IDragListener) drag.get(host.view(R.id.dsv_age))).onDrag(age, age, 0, 0);
        host.sync();
        host.tap(R.id.btn_query);
        host.waitForText("赵敏");
        assertFalse(host.shows("孙丽") || host.shows("钱进"));
        host.tap("筛选");                                       // 交费年期 10 years: 钱进's annuity (赵敏's pay 20, 孙丽's 1)
        host.type(R.id.et_fee_year_start, "10");
        host.type(R.id.et_fee_year_end, "10");
        host.tap(R.id.btn_query);
        host.waitForText("钱进");
        assertFalse(host.shows("赵敏") || host.shows("孙丽"));
        host.tap("筛选");                                       // 保单号 of 赵敏's second policy
        host.type(R.id.et_policy_num, "20220002");
        host.tap(R.id.btn_query);
        host.waitForText("赵敏");
        assertFalse(host.shows("钱进") || host.shows("孙丽"));
    }

    /** 银保 agent: 睡眠保单's filter by 客户分类, e检查 and 服务次数, as her file shows them (class A, no check-up, two service logs). */
    @Test
    public void bankFilterNarrowsTheSleepingListByClassCheckUpAndServices() throws Exception {
        host = Host.agent("B0001", "Bank@12345");
        host.icon("我的客户");
        host.tap("睡眠保单");
        host.waitForText("褚红");
        String[][] rounds = {{"B类", "不限", "", "暂无数据"}, {"A类", "是", "", "暂无数据"}, {"A类", "否", "3", "褚红"}};
        for (String[] round : rounds) {
            host.tap("筛选");
            host.tapIn(host.view(R.id.ll_customer_type), round[0]);
            host.tapIn(host.view(R.id.ll_e_check), round[1]);
            host.type(R.id.btn_fwstart, round[2]);
            host.type(R.id.btn_fwend, round[2]);
            host.tap(R.id.btn_query);
            host.waitFor(round[3], () -> host.top() instanceof CustomerListActivity && host.shows(round[3]) && host.shows("褚红") == round[3].equals("褚红"));
        }
    }

    @Test
    public void prospectIsEvaluatedThenDeleted() {
        host.start(CustomerListActivity.class, "2");
        host.waitForText("周杰");
        new CustomerlistPresenter((BaseActivity) host.top()).evaluateNewCustomer("C0005", "F", "离异", 0);   // 吴芳's label as the server may hold it: none of the dialog's three
        host.waitFor("吴芳's label", () -> Backend.collection("customers").contains("离异"));
        host.tap(R.id.tv_item_cuslist_evaluate);              // 周杰's (单身贵族), closed unchanged
        host.tap(R.id.dlg_evaluate_cancel);
        host.tap("筛选");
        var sources = host.top().findViewById(R.id.tfl_cus_source);
        assertTrue(sources.getHeight() < 3 * Host.findIn(sources, "活动").getHeight());   // the tags side by side
        host.tapIn(host.top().findViewById(R.id.tfl_cus_source), "活动");   // 吴芳's source (3)
        host.tap(R.id.btn_query);
        host.waitFor("吴芳 alone", () -> host.shows("吴芳") && !host.shows("周杰") && host.shows("离异"));
        host.tap(R.id.tv_item_cuslist_evaluate);
        host.tap("女");
        host.tap(R.id.dlg_evaluate_ok);                       // no state chosen for her yet, not 周杰's
        host.waitForToast("请选择当前状态");
        host.tap("已婚无娃");
        host.tap(R.id.dlg_evaluate_ok);
        host.waitForToast("测评结束！");
        host.waitForText("已婚无娃");
        assertEquals("", host.text(R.id.tv_item_cuslist_evaltext));   // no review text came back (not the customer's id)
        host.view(R.id.ll_detail).performLongClick();
        host.sync();
        host.tap(R.id.tv_dialog_right);
        host.waitForToast("删除成功");
        host.start(CustomerListActivity.class, "2");
        host.waitForText("周杰");
        host.search(R.id.et_search, "吴", R.id.iv_search);
        host.waitForText("暂无数据");
    }

    @Test
    public void crossSellingAndPrecisionMarketingOpenTheCustomersPolicies() {
        for (Class<?> screen : new Class<?>[]{CustomerListActivity.class, PrecisionMarketingActivity.class}) {
            host.start(screen, "4");
            host.waitForText("330102198504120028");
            host.tap("查看详情");
            host.waitFor("the policies", () -> host.top() instanceof PolicyListForCusActivity && host.shows("JX2024001"));
            host.back();
            host.back();
        }
        host.start(CustomerListActivity.class, "4");
        host.waitForText("郑凯");
        host.tap("筛选");
        host.type(R.id.btn_bfstart, "200");                   // 赵敏's card premium 298, 郑凯's 198
        host.tap(R.id.btn_query);
        host.waitFor("郑凯 filtered out", () -> host.shows("赵敏") && !host.shows("郑凯"));
        host.start(SearchForCustomerJXActivity.class, "1");   // a type each search sends no request for: no loading dialog left over it
        host.search(R.id.et_search, "赵");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.start(SearchForCustomerActivity.class, "4");
        host.search(R.id.et_search, "赵");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void holidayGreetingsAndWelfareComeFromTheStandIn() {
        host.icon("我的客户");
        host.tap(R.id.ll_holiday_greet);
        host.waitForText(java.time.LocalDate.now().getMonthValue() + "月份");
        RecyclerView month = (RecyclerView) host.view(R.id.elv_list);
        ((RecyclerView) month.getChildAt(0).findViewById(R.id.item_group_list)).getChildAt(0).performClick();
        host.sync();
        assertTrue(host.top() instanceof HolidayGreetDetailActivity);
        host.waitForText("祝您节日快乐，阖家幸福！");
        assertEquals("复制", host.text(R.id.tv_detail_copy));
        host.back();
        host.back();
        host.tap(R.id.ll_welfare);
        host.waitForText("会员专享体检");
        assertTrue(host.shows("积分兑换活动"));
        assertEquals(host.view(R.id.ll_time_select), host.view(R.id.tv_time).getParent());   // the period 全部 in 选择时间's row
        host.back();
        host.tap(R.id.ll_birth_wish);
        assertTrue(host.top() instanceof InsuranceStoreActivity);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("#/birthdayWishes?agentCode=A0001&agentName=张伟"));
    }
}

/*
 * Robolectric tests of receivable lists (当月, 次月, 跨月, 最终月, 即将失效) and renewal reminders (续期催交), each
 * opened by tapping a Home icon on a tall 360 or 320 dp screen. Three agent kinds are used: A0001,
 * bank agent B0001 and R0001, the last of whom registers services. The tests check list contents,
 * filters, sorting, search and the policy detail screens. Rows are located by splitting
 * host.screen() text and by view positions. The renewal-reminder test also drives the work-log
 * form, using WorkLogTest.cancelVisit, and checks how log state shows on the list rows.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManageActivity;
import com.solriren.tiananlife.view.impl.activity.payrenewal.FeePolicyListActivity;
import com.solriren.tiananlife.view.impl.activity.payrenewal.UnPayPolicyListActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthDetailActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthSearchActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthYbActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SmPolicyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Receivables (当月 …) and renewal reminders (续期催交), opened from the Home icons as MainHandler does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RenewalTest {

    /**
     * Receivables of A0001: the final month's list and its policy detail, then this month's list
     * with its summary dialog, the 状态 and 缴次 filters, and search.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)                     // text measured as on a phone: the summary rows' heights
    public void currentMonthReceivablesFilteredAndSearched() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("最终月");                                    // due two months back: 钱进's other policy
        host.waitFor("the final month's receivable", () -> host.top() instanceof SameMonthActivity && host.shows("钱进") && !host.shows("赵敏"));
        host.tap("查看详情");
        host.waitFor("its policy", () -> host.top() instanceof PolicyDetailActivity && host.shows("20210014"));
        // The expected date is computed from today minus three days, so it stays correct on any
        // day.
        assertTrue(host.shows("最近服务：" + java.time.LocalDate.now().minusDays(3)));     // his latest service record, S0002
        assertEquals("1978-11-03", host.text(R.id.insuredCustomerBirthday));              // insured: himself, born as his customer record says
        assertTrue(host.shows("张伟") && host.shows("13800000001") && host.shows("一组") && host.shows("杭州一部"));   // the issuing agent's sales info
        host.back();
        host.back();
        host.icon("当月");
        host.waitFor("this month's receivables", () -> host.top() instanceof SameMonthActivity && host.shows("钱进"));
        // This month's list also shows 赵敏, whose row is still pending.
        assertTrue(host.shows("赵敏") && host.shows("待处理"));
        View state = host.view(R.id.tv_state), label = host.view(R.id.tv_state_type);   // 缴费状态: then 待处理, on one line
        // Same parent, the state to the right of its label and at the same top: the label and the
        // value sit on one line.
        assertTrue(state.getParent() == label.getParent() && state.getLeft() >= label.getRight() && state.getTop() == label.getTop());
        assertTrue(host.shows("最近服务：" + java.time.LocalDate.now().minusDays(12)));    // 赵敏's row: her record S0001
        host.tap("汇总");                                       // 赵敏's row: both her policies in the dialog
        host.waitFor("her summary", () -> host.shows("20210001") && host.shows("20220002"));
        // 取消 closes the summary dialog so the list can be read again.
        host.tap("取消");
        assertFalse(host.shows("郑凯"));                       // due in two months
        // The count text has two spaces between 保单 and the number.
        assertEquals("保单  2", host.text(R.id.tv_num));
        host.tap(R.id.tv_num);                                  // 赵敏's policies, next month's one too
        host.waitFor("her policies", () -> host.top() instanceof SameMonthDetailActivity && host.shows("承保日期:2022-01-08"));
        host.back();
        host.tap(R.id.ll_select);
        host.tap("状态");
        host.tap("已确认");
        // Filtering by 已确认 leaves the empty-list text and no row.
        host.waitFor("nothing confirmed this month", () -> host.shows("空空如也~") && !host.shows("钱进"));
        host.tap(R.id.ll_select);
        host.tap("缴次");
        host.tap("4次及以上");
        // With the 4次及以上 count filter, both customers are listed again.
        host.waitFor("paid four times or more", () -> host.shows("钱进") && host.shows("赵敏"));   // 6 and 4 times
        host.tap(R.id.iv_right);
        host.search(R.id.et_search, "钱");
        // Searching "钱" opens the search screen, which matches 钱进 but not 赵敏.
        host.waitFor("the search result", () -> host.top() instanceof SameMonthSearchActivity && host.shows("钱进"));
        assertFalse(host.shows("赵敏"));
    }

    /**
     * Bancassurance receivables of B0001: due-date sorting, the policy detail's fields, then the
     * 即将失效, 次月 and 跨月 lists and the policy-year filter.
     */
    @Test
    public void bancassuranceReceivablesAndPolicyDetail() throws Exception {
        Host host = Host.agent("B0001", "Bank@12345");
        host.icon("当月");
        host.waitFor("this month's receivables", () -> host.top() instanceof SameMonthYbActivity && host.shows("卫东"));
        assertTrue(host.shows("褚红") && host.shows("待处理") && host.shows("已确认"));
        assertEquals(R.drawable.icon_order_down, host.image(R.id.iv_order_date));   // by due date, latest first
        // indexOf in the screen's text stands for position on screen: a smaller index means an
        // earlier row.
        assertTrue(host.screen().indexOf("卫东") < host.screen().indexOf("褚红"));
        // Tapping the date header reverses the order.
        host.tap(R.id.ll_order_date);                                                  // then earliest first
        host.waitFor("褚红's policy first", () -> host.screen().indexOf("褚红") < host.screen().indexOf("卫东"));
        host.tap("查看详情");
        host.waitFor("the policy", () -> host.top() instanceof SmPolicyDetailActivity && host.shows("20170007"));
        assertTrue(host.shows("终身") && host.shows("生效") && host.shows("女"));
        assertEquals(R.drawable.icon_call, host.image(R.id.iv_policy_call));
        // Policy year = whole years since 2017-03-18 plus one, e.g. a day in the tenth year of the
        // policy gives 9 + 1 = 10年.
        assertEquals((java.time.Period.between(java.time.LocalDate.of(2017, 3, 18), java.time.LocalDate.now()).getYears() + 1) + "年", host.text(R.id.tv_policy_year));   // 保单年度 from 生效 2017-03-18 (10年 from 2026-03-18)
        assertTrue(host.shows("工行城西支行") && "陈静".equals(host.text(R.id.tv_handler)) && host.shows("13800000011"));   // 网点, 服务专员, the agent's phone
        assertEquals("1968-03-15", host.text(R.id.tv_insured_birthday));                   // insured: herself
        // The holder's name row's grandparent is the scroll view, so those rows scroll with the
        // policy.
        assertEquals(host.view(R.id.nsv_scrollview), host.view(R.id.tv_insure_name).getParent().getParent());   // holder's and insured's rows scroll with the policy
        host.back();
        host.back();
        host.icon("即将失效");                                  // 53 to 60 days past due
        host.waitFor("the lapsing policy", () -> host.top() instanceof SameMonthYbActivity && host.shows("卫东") && !host.shows("褚红"));
        host.tap("查看详情");
        // No 女 on this detail, since the insured is the male customer.
        host.waitFor("its detail", () -> host.top() instanceof SmPolicyDetailActivity && host.shows("20210016") && !host.shows("女"));   // insured: himself
        assertEquals("建设银行", host.text(R.id.tv_bank_head));                          // 总行 of his CCB policy, 网点 建行文三支行
        host.back();
        host.back();
        host.icon("次月");
        host.waitFor("last month's receivable", () -> host.top() instanceof SameMonthYbActivity && host.shows("应缴次数3次") && !host.shows("褚红"));
        host.tap("查看详情");
        host.waitFor("its detail", () -> host.top() instanceof SmPolicyDetailActivity && host.shows("20220015"));
        host.back();
        host.back();
        host.icon("跨月");
        // 跨月 lists 褚红's sixth premium.
        host.waitFor("the month after next", () -> host.shows("褚红") && host.shows("应缴次数6次"));
        assertTrue(host.shows("10年"));                          // 交费年期 of her 6th premium
        // The shift icon opens the filter panel holding the policy-year options.
        host.tap(R.id.iv_shift);
        host.waitFor("the policy years", () -> host.shows("首年"));
        // 0xFFF5F5F5 is an opaque light grey fill read from the field's GradientDrawable.
        assertEquals(0xFFF5F5F5, ((android.graphics.drawable.GradientDrawable) host.view(R.id.ll_receive_date_start).getBackground()).getColor().getDefaultColor());   // 应收日期's date field: a plain grey box under its dark text
        host.tap("首年");
        host.tap(R.id.tv_panel_query);
        // 首年 matches nothing, since her policy is in its sixth year.
        host.waitFor("no policy in its first year", () -> !host.shows("褚红"));
        host.tap(R.id.iv_shift);
        // Tapping 首年 again deselects it before 三年及以上 is chosen, so only the new year range is
        // applied.
        host.tap("首年");
        host.tap("三年及以上");
        host.tap(R.id.tv_panel_query);
        host.waitFor("hers, in its sixth year", () -> host.shows("褚红") && host.shows("应缴次数6次"));
    }

    /**
     * Unpaid renewals of A0001: a log added from a row, the number and 已缴费 filters, the customer's
     * unpaid summary, and a log added from 工作日志 that a row then picks up.
     */
    @Test
    @Config(qualifiers = "w320dp-h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)                     // text measured as on a phone: 保单号's hint and number at 320 dp
    public void renewalReminderListFilterAndUnpaidDetail() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("续期催交");
        host.waitFor("unpaid renewals", () -> host.top() instanceof FeePolicyListActivity && host.shows("保单号：20190003"));
        assertTrue(host.shows("险种：中汇金福年金保险") && host.shows("应缴保费：5600.00元"));
        // Splitting on a row's policy number and then on the next 保单号 leaves that row's text; [1]
        // throws if the number is missing.
        assertTrue(host.screen().split("保单号：20220002")[1].split("保单号")[0].contains("新增日志"));   // 赵敏's log 1001 is on 20210001
        // The matched text view's parent is the row, so 新增日志 is tapped in that row only.
        host.tapIn((View) Host.findIn(host.view(R.id.recyclerView), "保单号：20220002").getParent(), "新增日志");
        host.waitFor("a log on 20220002", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("缴费方式确认"));
        host.tap(R.id.tv_newlog_ok);                            // saved unvisited, then cancelled: 查看日志
        host.waitFor("记录日志 on its row", () -> host.top() instanceof FeePolicyListActivity && host.shows("记录日志"));
        host.tap("记录日志");
        host.waitFor("the log", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("13600000001"));
        // Cancelling the visit in the log makes the row show 查看日志.
        WorkLogTest.cancelVisit(host);
        host.waitFor("查看日志 on its row", () -> host.screen().split("保单号：20220002")[1].split("保单号")[0].contains("查看日志"));
        host.tap("详情");
        host.waitFor("赵敏's unpaid policies", () -> host.top() instanceof UnPayPolicyListActivity && host.shows("保单号：20220002"));
        // The summary counts both of 赵敏's unpaid policies, 2 of them with 12800.00 due in all.
        assertTrue(host.shows("您的客户赵敏共有 2 张待交保单，待交保费 12800.00 元，请您尽快提醒客户办理，避免保单失效给客户带来权益损失。"));
        host.back();
        host.tap(R.id.ll_title_right);
        host.type(R.id.et_panel_policy_code, "P2019");
        host.tap(R.id.tv_panel_ok);
        // "P2019" is refused as a policy number, and the panel stays open for the next entry.
        assertEquals("请输入正确的保单号！", host.toast());
        host.type(R.id.et_panel_policy_code, "20190003");
        host.tap(R.id.tv_panel_ok);
        // The number filter leaves 20190003 and drops 20210001.
        host.waitFor("the filtered list", () -> !host.shows("保单号：20210001") && host.shows("保单号：20190003"));
        host.tap("已缴费");
        // 已缴费 combined with that number gives no row.
        host.waitFor("no paid policy with that number", () -> !host.shows("保单号：20190003"));
        host.run(300);                                          // the panel's slide out
        host.tap(R.id.ll_title_right);
        // Cancelling the panel drops the number, so 已缴费 then lists 20230004.
        host.tap(R.id.tv_panel_cancel);
        host.tap("已缴费");
        host.waitFor("paid renewals", () -> host.shows("保单号：20230004"));
        host.back();                                            // a new, unvisited log on 20210001 from 工作日志
        host.icon("工作日志");
        host.waitFor("my logs", () -> host.top() instanceof LogManageActivity);
        host.tap(R.id.iv_addlog);
        host.waitFor("the new log form", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("营销展业"));
        host.type(R.id.et_policy_num, "20210001");
        host.type(R.id.et_name, "赵敏");
        host.type(R.id.et_phone, "13600000001");
        // The renewal service types open in a dialog; 续期催缴 is chosen and confirmed.
        host.tap(R.id.tv_vtype_renewal);
        host.waitFor("the renewal types", () -> host.shows("续期催缴"));
        host.tap("续期催缴");
        host.tap(R.id.tv_dialog_right);
        // The chosen type appears among the renewal service tags.
        host.waitFor("its contents", () -> Host.findIn(host.view(R.id.tfl_renewal_service), "续期催缴") != null);
        TextView policy = (TextView) host.view(R.id.et_policy_num);   // beside 保单详情 and 关联保单, the number and the hint each on one line
        // The policy number's own layout takes one line at 320 dp.
        assertEquals(1, policy.getLayout().getLineCount());
        // The hint is measured with a StaticLayout at the text area's width (width minus the total
        // left and right padding) and must also fit on one line.
        assertEquals(1, StaticLayout.Builder.obtain(policy.getHint(), 0, policy.getHint().length(), policy.getPaint(), policy.getWidth() - policy.getTotalPaddingLeft() - policy.getTotalPaddingRight()).build().getLineCount());
        // The tag is tapped in the form before saving.
        host.tapIn(host.view(R.id.tfl_renewal_service), "续期催缴");
        host.tap(R.id.tv_newlog_ok);
        // Saving returns to the log list.
        host.waitFor("the log saved", () -> host.top() instanceof LogManageActivity);
        host.back();
        host.icon("续期催交");                                  // its row takes the newest log, not 1001
        // 20210001's row now shows 记录日志.
        host.waitFor("记录日志 on 20210001's row", () -> host.shows("保单号：20210001") && host.screen().split("保单号：20210001")[1].split("保单号")[0].contains("记录日志"));
    }

    /** 收展 agent: 服务登记 on an unpaid policy saves the preset renewal service; the list then offers 编辑服务. */
    @Test
    public void serviceRegisteredFromTheRenewalList() throws Exception {
        // R0001's unpaid policy has no service yet, so its row offers 服务登记.
        Host host = Host.agent("R0001", "Renew@1234");
        host.icon("续期催交");
        host.waitFor("the policy without a service", () -> host.shows("服务登记"));
        host.tap("服务登记");
        // The detail opens with the renewal service already preset and its content filled in.
        host.waitFor("the preset service and its content", () -> host.top() instanceof PolicyDetailActivity && host.shows("预收月交费提醒") && host.shows("应交保费"));
        host.tap(R.id.submit);
        // Submitting without a service method is refused with a toast.
        assertEquals("请选择服务方式", host.toast());
        host.tap(R.id.service_mode);
        host.tap("电话");
        host.tap(R.id.submit);
        // After 电话 is chosen the save returns to the list, where 服务登记 is gone.
        host.waitFor("the list reloaded", () -> host.top() instanceof FeePolicyListActivity && !host.shows("服务登记"));
        assertEquals("保存成功", host.toast());
    }
}

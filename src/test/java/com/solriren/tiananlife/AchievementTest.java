package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.view.impl.activity.achievement.AchieveYbPolicyActivity;
import com.solriren.tiananlife.view.impl.activity.achievement.AchievementQueryActivity;
import com.solriren.tiananlife.view.impl.activity.achievement.AchievementYbActivity;
import com.solriren.tiananlife.view.impl.activity.achievement.PolicyListActivity;
import com.solriren.tiananlife.view.impl.activity.commission.CommissionDetailActivity;
import com.solriren.tiananlife.view.impl.activity.commission.CommissionPolicyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.commission.CommissionQueryActivity;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Calendar;

import backend.Backend;

/** 业绩查询, 我的业绩 and 佣金查询, opened from their Home icons as the grid does, down to one policy. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    /** Team figures of this month for the agent's own group (一组: 张伟 12000 + 李娜 20000), then one agent's policy; a past November ends on the 30th. */
    @Test
    public void agentQueriesTheGroupsMonthDownToAPolicy() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("业绩查询", AchievementQueryActivity.class);
        host.waitFor("the agent's department and group", () -> "一组".equals(host.text(R.id.tv_group)));
        assertEquals("仅查询本人数据", host.text(R.id.sh_onlySelf));   // 部长: the switch, with its word
        assertFalse(host.top().findViewById(R.id.relative_ljjzbf).isShown());   // 累计价值保费: channels 9 and R, after their query
        host.tap(R.id.btn_query);
        assertEquals("请选择日期", host.toast());
        host.tap(R.id.relative_date);
        host.tap("确定");
        host.tap(R.id.btn_query);
        host.waitFor("the month's totals and one row an agent", () -> "32000.00".equals(host.text(R.id.tv_ljcbbzbf))
                && ((RecyclerView) host.view(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("2", host.text(R.id.tv_ljcbjs));
        assertEquals("12000.00 1 1", host.text(R.id.tv_ljysbzbf) + " " + host.text(R.id.tv_ljyskdrl) + " " + host.text(R.id.tv_ljysjs));   // 预收: 20250101
        assertEquals("2", host.text(R.id.tv_res_6000));
        assertEquals("77.8%", host.text(R.id.tv_jxl1));   // 8000 and 6000 kept of 18000 past their first year
        assertEquals("60.0%", host.text(R.id.tv_jxl2));
        assertEquals("张伟", host.text(R.id.tv_saler));
        host.tap(R.id.btn_query);
        assertEquals("操作太频繁，请稍后重试", host.toast());

        host.tap(R.id.tv_xq);
        host.waitFor("张伟's policies of the month", () -> host.top() instanceof PolicyListActivity && "20250101".equals(host.text(R.id.tv_bdh)));
        assertEquals(1, ((RecyclerView) host.view(R.id.recyclerView)).getAdapter().getItemCount());
        host.tap(R.id.tv_detail);
        host.waitFor("the policy's achievement", () -> "3600元".equals(host.text(R.id.tv_fyc)));
        assertEquals("20250101", host.text(R.id.tv_bdh));

        host.back();
        host.back();
        host.back();
        host.icon("业绩查询", AchievementQueryActivity.class);   // anew: the screen takes one query in 10 s
        host.tap(R.id.relative_date);
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        tapRow(host, (WheelView) host.view(R.id.year), -1, lastYear - 2018);
        tapRow(host, (WheelView) host.view(R.id.month), 10 - Calendar.getInstance().get(Calendar.MONTH), 10);
        host.tap("确定");
        host.tap(R.id.btn_query);
        host.waitFor("November's last day", () -> (lastYear + "/11/30").equals(host.text(R.id.tv_end_date)));
        // 25个月 as of November 30th: 20230108 is not two years old; 20230107 (unpaid) is, when it is January now
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) == Calendar.JANUARY ? "0.0%" : "-", host.text(R.id.tv_jxl2));
    }

    /** 业绩查询 of an agent who heads no team (员工): no 仅查询本人数据 switch. */
    @Test
    public void agentWithoutATeamHasNoOnlySelfSwitch() throws IOException {
        Host host = Host.agent("A0003", "Agent@3456");
        host.icon("业绩查询", AchievementQueryActivity.class);
        host.waitFor("his name", () -> "王强".equals(host.text(R.id.tv_name)));
        assertFalse(host.top().findViewById(R.id.sh_onlySelf).isShown());
    }

    /** A finger taps the picker wheel that many rows from its middle one, which scrolls there. */
    private static void tapRow(Host host, WheelView wheel, int rows, int item) {
        float y = wheel.getHeight() / 2f + rows * wheel.getItemHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        host.waitFor("the wheel on item " + item, () -> wheel.getCurrentItem() == item && wheel.getTotalScrollY() == 0);
    }

    /** Bancassurance: 我的业绩 sums the manager's policies by department, then its managers (返回上级 goes back), down to the bank and network of one. */
    @Test
    public void bankAgentSeesHerAchievementByPolicy() throws IOException {
        Host host = Host.agent("B0001", "Bank@12345");
        host.icon("我的业绩", AchievementYbActivity.class);
        assertEquals("", host.text(R.id.tv_list_back));   // 返回上级 waits for a drill-down
        assertEquals(R.drawable.selected_red, host.image(R.id.iv_month));   // 月度 ticked, as the screen starts
        assertEquals("", host.text(R.id.tv_bd_detail) + host.text(R.id.tv_bottom));   // 明细, 没有更多了: no list yet
        host.tap(R.id.btn_query);
        host.waitFor("the month's figures by department", () -> "50000.00".equals(host.text(R.id.tv_ljcb_qjgmbf)) && "银保一部".equals(host.text(R.id.tv_depart)));
        View titles = (View) host.view(R.id.tv_bd_depart).getParent();
        assertTrue(host.view(R.id.ll_net_point).getTop() < titles.getTop()
                && titles.getBottom() == host.view(R.id.refreshLayout).getTop());   // filters first, the column titles right above the rows
        assertEquals(x(host.view(R.id.tv_depart)) + " " + host.view(R.id.tv_depart).getWidth(), x(host.view(R.id.tv_bd_depart)) + " " + host.view(R.id.tv_bd_depart).getWidth());   // 营业部 over its column
        assertEquals(host.view(R.id.ll_content).getHeight(), host.view(R.id.refreshLayout).getHeight());   // the list box as tall as its one row
        host.tap(R.id.tv_depart);
        host.waitFor("the department's managers", () -> "陈静".equals(host.text(R.id.tv_saler)) && host.text(R.id.tv_depart).isEmpty());
        host.tap(R.id.tv_list_back);
        host.waitFor("the departments again", () -> "银保一部".equals(host.text(R.id.tv_depart)) && host.text(R.id.tv_list_back).isEmpty());
        host.tap(R.id.tv_depart);
        host.waitFor("the department's managers", () -> "陈静".equals(host.text(R.id.tv_saler)));
        assertEquals(x(host.view(R.id.tv_saler)) + " " + x(host.view(R.id.tv_xq)), x(host.view(R.id.tv_bd_manager)) + " " + x(host.view(R.id.tv_bd_detail)));   // 客户经理, 明细 over their columns
        host.tap(R.id.tv_xq);
        host.waitFor("her policies", () -> host.top() instanceof AchieveYbPolicyActivity && "20250105".equals(host.text(R.id.tv_bdh)));
        host.tap(R.id.tv_detail);
        host.waitFor("the policy's bank", () -> "建行文三支行".equals(host.text(R.id.tv_bank)));
        assertEquals("建行文三支行", host.text(R.id.tv_net_point_name));   // the network its bank (CCB) lists

        host.back();
        host.back();
        host.back();
        host.icon("我的业绩", AchievementYbActivity.class);   // anew: the screen takes one query in 10 s
        host.tap(R.id.ll_bank_name);
        host.waitForText("中国工商银行");
        host.tap("中国工商银行");
        host.tap(R.id.tv_ok);
        host.tap(R.id.btn_query);
        host.waitFor("暂无数据", () -> host.top().findViewById(R.id.tv_empty_depart).isShown());
        assertEquals(host.view(R.id.refreshLayout).getParent(), host.view(R.id.ll_empty).getParent());   // where the list is
    }

    /** Where the view stands across the screen. */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    /** 佣金查询: the profile, the month's commission, the first-year item behind it, one policy; a month without data. */
    @Test
    public void commissionOfTheMonthDownToAPolicy() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("佣金查询", CommissionQueryActivity.class);
        host.waitFor("the agent's profile", () -> "A0001".equals(host.text(R.id.tv_yxydm)) && "在职".equals(host.text(R.id.tv_zlzzt)));
        assertEquals("杭州一部", host.text(R.id.tv_yybmc));   // 营业部: the agent's department, as 业绩查询 has it
        host.tap(R.id.btn_query);
        assertEquals("请选择日期", host.toast());
        host.tap(R.id.relative_date);
        host.tap("确定");
        host.tap(R.id.btn_query);
        host.waitFor("the month's commission", () -> host.top() instanceof CommissionDetailActivity && "3600.00".equals(host.text(R.id.tv_cy)));
        host.waitFor("the tips", () -> host.shows("佣金数据仅供参考，以实际发放为准。"));
        host.tap(R.id.rl_txyj);                       // "-": nothing behind it
        assertTrue(host.top() instanceof CommissionDetailActivity);
        host.tap(R.id.rl_cy);
        host.waitFor("the first-year policy", () -> host.top() instanceof CommissionPolicyDetailActivity
                && ((RecyclerView) host.view(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals(java.time.LocalDate.now().toString(), host.text(R.id.tv_cbrq));   // 20250101 issued today, as 业绩查询 has it
        host.tap(R.id.tv_detail);
        host.waitFor("one policy's commission", () -> "30%".equals(host.text(R.id.tv_tybl)));
        assertEquals("20250101", host.text(R.id.tv_bdh));
        host.back();
        host.back();
        host.tap(R.id.rl_xy);
        host.waitFor("the renewal policy", () -> host.top() instanceof CommissionPolicyDetailActivity && host.shows("20210001"));
        host.tap(R.id.tv_detail);
        host.waitFor("its commission", () -> "6.32%".equals(host.text(R.id.tv_tybl)));
        assertEquals("2021-03-15", host.text(R.id.tv_cbrq));   // issued as 当月 has it

        java.time.YearMonth last = java.time.YearMonth.now().minusMonths(1);   // last month: its totals and the items behind them
        host.top().startActivity(new Intent(host.top(), CommissionDetailActivity.class)
                .putExtra("pickerDate", last.toString()).putExtra("year", "" + last.getYear()).putExtra("month", "" + last.getMonthValue()));
        host.waitFor("last month's commission", () -> host.top() instanceof CommissionDetailActivity && "1500.00".equals(host.text(R.id.tv_cy)));
        host.tap(R.id.rl_cy);
        host.waitFor("last month's first-year policy", () -> host.top() instanceof CommissionPolicyDetailActivity
                && ((RecyclerView) host.view(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("20250102 ￥1500.00", host.text(R.id.tv_bdh) + " " + host.text(R.id.tv_yj));   // 业绩查询's policy of last month, at its FYC
        assertFalse(Backend.collection("commissionPolicies").contains("\"policyCode\":\"20230107\""));   // unpaid (未缴费) in 业绩查询: no renewal commission

        host.top().startActivity(new Intent(host.top(), CommissionDetailActivity.class)
                .putExtra("pickerDate", "2019-01").putExtra("year", "2019").putExtra("month", "01"));
        host.waitFor("the no-data dialog", () -> host.top() instanceof CommissionDetailActivity && host.shows("暂无佣金数据"));
        assertEquals("-", host.text(R.id.tv_cy));
    }
}

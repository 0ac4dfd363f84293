package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.view.impl.activity.menq.NqHumanResBoardActivity;
import com.solriren.tiananlife.view.impl.activity.menq.NqPremiumBoardActivity;
import com.solriren.tiananlife.view.impl.activity.teamManagement.TeamQueryActivity;
import com.solriren.tiananlife.view.impl.activity.teamManagement.TeamStructureActivity;
import com.solriren.tiananlife.view.impl.activity.tlClub.TlClubActivity;
import com.solriren.tiananlife.view.impl.activity.tlClub.TlDepartActivity;
import com.solriren.tiananlife.view.impl.activity.tlClub.TlGroupActivity;
import com.solriren.tiananlife.view.impl.activity.tlClub.TlPersonalActivity;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Calendar;

/** 团队架构 and 天龙俱乐部 of a department head (部长), the staff member's premium and manpower boards. */
@RunWith(RobolectricTestRunner.class)
public class TeamBoardTest {

    /** The head's group 一组: 张伟 → group leader 李娜; 二组: 张伟 → 李娜 → 王强, two generations down; group 三组 has no one under him. */
    @Test
    public void departmentHeadOpensHisTeamTree() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("团队架构", TeamQueryActivity.class);
        host.waitFor("his department and group", () -> "一组".equals(host.text(R.id.tv_group)));
        host.tap(R.id.btn_query);
        host.waitFor("the tree's root", () -> host.top() instanceof TeamStructureActivity && host.shows("业务主任 张伟 A0001"));
        host.tap("业务主任 张伟 A0001");
        host.tap("资深业务员 李娜 A0002");
        assertFalse(host.shows("业务员 王强 A0003"));
        new PolicyPresenter((TeamStructureActivity) host.top()).getTeamStructure("杭州一部", "二组", 87001);   // 二组's structure on the same screen
        host.waitFor("二组's tree", () -> !host.shows("资深业务员 李娜 A0002"));
        host.tap("业务主任 张伟 A0001");
        host.tap("资深业务员 李娜 A0002");
        assertTrue(host.shows("业务员 王强 A0003"));

        Activity first = host.top();
        first.startActivity(new Intent(first, TeamStructureActivity.class).putExtra("depart", "杭州一部").putExtra("group", "二组"));
        host.waitFor("二组's tree", () -> host.top() != first && host.shows("业务主任 张伟 A0001"));
        host.tap("业务主任 张伟 A0001");
        host.tap("资深业务员 李娜 A0002");
        View wang = (View) Host.findIn(host.top().getWindow().getDecorView(), "业务员 王强 A0003").getParent();
        wang.findViewById(R.id.icon_query).performClick();
        host.waitFor("王强's generation", () -> "2代".contentEquals(((TextView) wang.findViewById(R.id.tv_gen)).getText()));

        host.top().startActivity(new Intent(host.top(), TeamStructureActivity.class).putExtra("depart", "杭州一部").putExtra("group", "三组"));
        host.waitFor("the empty-team dialog", () -> host.shows("该团队暂无人力"));
        host.tap("确定");
        assertTrue(host.top() instanceof TeamStructureActivity && host.shows("业务主任 张伟 A0001"));
    }

    /** 天龙俱乐部: his group's figures from the query; the department (全部) and personal pages as the club opens them. */
    @Test
    public void tlClubShowsGroupDepartmentAndPersonalFigures() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("天龙俱乐部", TlClubActivity.class);
        host.waitFor("his entry date", () -> "2018-03-01".equals(host.text(R.id.tv_entrytime)));
        assertEquals("仅查询本人数据", host.text(R.id.sh_onlySelf));   // 部长: the switch, with its word
        host.tap(R.id.btn_query);
        host.waitFor("the group's figures", () -> host.top() instanceof TlGroupActivity && "2".equals(host.text(R.id.tv_hgrc)));
        assertEquals("2人", host.text(R.id.tv_zxzrl));
        assertEquals("77.8%", host.text(R.id.tv_jxl13));

        Intent club = new Intent().putExtra("depart", "杭州一部").putExtra("appointmentDate", "2018-03-01");
        host.top().startActivity(new Intent(club).setClass(host.top(), TlDepartActivity.class).putExtra("onlySelf", "0").putExtra("group", "-1"));
        host.waitFor("the department's figures", () -> host.top() instanceof TlDepartActivity && "3".equals(host.text(R.id.tv_hgrc)));
        assertEquals("3人", host.text(R.id.tv_zxbrl));
        assertEquals("70.0%", host.text(R.id.tv_jxl13));
        host.top().startActivity(new Intent(club).setClass(host.top(), TlPersonalActivity.class).putExtra("onlySelf", "1").putExtra("group", "一组"));
        int lastMonth = (Calendar.getInstance().get(Calendar.MONTH) + 11) % 12 + 1;
        host.waitFor("his last two months", () -> host.top() instanceof TlPersonalActivity && (lastMonth + "月").equals(host.text(R.id.tv_month1)));
        assertEquals("3600.00", host.text(R.id.tv_fyc2));   // this month's, as 业绩查询 sums his policies
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_third).getVisibility());
    }

    /** Staff: Me's premium card → the province's month by city (万元), down into 杭州, renewals, NIP; the manpower board by city, its team figures opening on 按部, per group, NIP. */
    @Test
    public void staffDrillsThePremiumBoardAndOpensTheManpowerBoard() throws IOException {
        Host host = Host.staff("N0001", "Staff@1234", "个险渠道");
        host.tab(3);
        host.waitFor("the premium card", () -> "5.02".equals(host.text(R.id.tv_nq_fee_money)));
        assertEquals("第1名", host.text(R.id.tv_nq_fee_order));    // the only province, ranked by its value premium
        assertNotEquals(((TextView) host.view(R.id.tv_switch_channel_nq)).getCurrentTextColor(), ((GradientDrawable) host.view(R.id.tv_switch_channel_nq).getBackground()).getColor().getDefaultColor());   // 切换渠道 reads on its white pill beside 个险渠道
        host.tapIn(host.view(R.id.rv_nq_fee), "价值保费");
        host.waitFor("the province's board", () -> host.top() instanceof NqPremiumBoardActivity && "5.02".equals(inRow(host, R.id.rv_list, "杭州", R.id.tv_month_reach)));
        assertEquals("5.02", host.text(R.id.tv_insurance_premium));
        assertEquals("0.00", inRow(host, R.id.rv_list, "宁波", R.id.tv_month_reach));
        assertEquals("1", host.text(R.id.tv_ranking));                             // the province first among provinces
        assertEquals("2", inRow(host, R.id.rv_list, "宁波", R.id.tv_ranking));       // behind 杭州 among cities
        assertEquals("527.5", inRow(host, R.id.rv_list, "杭州", R.id.tv_yoy));       // 5.02 against 0.80 in this month a year ago, %
        assertEquals("5.02", inRow(host, R.id.rv_list, "杭州", R.id.tv_day_reach));   // 日: all of them issued today
        assertTrue(under(host, R.id.rv_list, R.id.tv_month_reach, R.id.tv_th_month));   // in 月's column, not under 机构
        host.tapIn(host.view(R.id.rv_list), "杭州");
        host.waitFor("杭州's units", () -> "2.52".equals(inRow(host, R.id.rv_list, "杭州个险", R.id.tv_month_reach)));
        assertEquals("2.50", inRow(host, R.id.rv_list, "杭州银保", R.id.tv_month_reach));
        host.tapIn(host.view(R.id.ll_tab_fee), "续期保费");
        host.waitFor("the renewals due this month", () -> "1.40".equals(host.text(R.id.tv_insurance_premium)));
        host.tapIn(host.view(R.id.ll_tab_fee), "价值保费");
        host.waitFor("all business again", () -> "5.02".equals(host.text(R.id.tv_insurance_premium)));
        host.tap(R.id.tv_top_nip);
        host.waitFor("NIP business only", () -> "1.00".equals(host.text(R.id.tv_insurance_premium)));

        host.back();
        host.tap(R.id.ll_nq_hr_registered);
        host.waitFor("the manpower board", () -> host.top() instanceof NqHumanResBoardActivity && "0".equals(inRow(host, R.id.rv_list1, "宁波", R.id.tv_current_value)));
        assertTrue(Integer.parseInt(inRow(host, R.id.rv_list1, "杭州", R.id.tv_current_value)) >= 4);
        assertEquals("5", inRow(host, R.id.rv_list1, "杭州", R.id.tv_same_term));   // its five agents were all employed by this day a year ago
        View hz = ((RecyclerView) host.view(R.id.rv_list1)).findContainingItemView(Host.findIn(host.view(R.id.rv_list1), "杭州"));
        assertTrue(hz.findViewById(R.id.tv_organ).getRight() <= hz.findViewById(R.id.tv_current_value).getLeft()
                && hz.findViewById(R.id.tv_current_value).getRight() <= hz.findViewById(R.id.tv_same_term).getLeft());   // 杭州 / 5 / 5 side by side
        assertTrue(host.shows("新单标准保费"));   // 累计达标's premium, in 万元
        host.tap(R.id.tv_tab_date_year);
        assertEquals("300.0", host.text(R.id.tv_rq_percent_grow));   // 4 qualified (3000 or more) this year against 张伟 alone in the same days a year before
        assertEquals(R.drawable.icon_up, host.image(R.id.iv_rq_arrow));
        assertEquals(host.view(R.id.tv_rq_percent_grow).getParent(), host.view(R.id.iv_rq_arrow).getParent());   // beside its figure, not in the title bar
        host.tap(R.id.tv_tab_date_month);
        host.tap(R.id.tv_res_reach_team);
        assertEquals(R.drawable.check_select_depart, shadowOf(((ImageView) host.view(R.id.iv_team_depart)).getDrawable()).getCreatedFromResId());
        assertEquals("部数", host.text(R.id.tv_team_buzu_num));      // 按部 ticked and its column names, as the board starts
        assertFalse(host.shows("不足数"));
        assertEquals("1.3", host.text(R.id.tv_team_group_res_guimo));   // 5 agents in 4 groups
        assertEquals("1.26", host.text(R.id.tv_team_group_fee));        // 50200 standard premium over them, 万元
        assertTrue(host.view(R.id.tv_team_group_fee_unit).getParent() == host.view(R.id.tv_team_group_fee).getParent()
                && host.view(R.id.tv_team_depart_fee_unit).getParent() == host.view(R.id.tv_team_depart_fee).getParent());   // 万元 in 保费's cells, not under 组数 / 部数
        assertTrue(under(host, R.id.rv_list2, R.id.tv_aver_standard_premium, R.id.tv_team_buzu_fee_standard));   // 杭州's 1.67 under 部均价值保费
        host.tap(R.id.tv_top_nip);
        host.waitFor("NIP business only", () -> "0.25".equals(host.text(R.id.tv_team_group_fee)));   // 李娜's NIP policy, 10000

        host.tap(R.id.ll_date);   // 2019-12-17: 张伟, 周涛 and 陈静 employed by then, 李娜 (2020) and 王强 (2022) not yet
        ((WheelView) host.view(R.id.year)).setCurrentItem(2019 - 1900);
        ((WheelView) host.view(R.id.month)).setCurrentItem(11);
        ((WheelView) host.view(R.id.day)).setCurrentItem(16);
        host.tap("确定");
        host.waitFor("the day's manpower", () -> "3".equals(inRow(host, R.id.rv_list1, "杭州", R.id.tv_current_value)));
        assertEquals("1", inRow(host, R.id.rv_list1, "杭州", R.id.tv_same_term));   // 2018-12-17: 张伟 alone
    }

    /** Whether view id of 杭州's row in list stands under the title: centred in its column. */
    private static boolean under(Host host, int list, int id, int title) {
        RecyclerView rv = (RecyclerView) host.view(list);
        View figure = rv.findContainingItemView(Host.findIn(rv, "杭州")).findViewById(id), head = host.view(title);
        int[] f = new int[2], h = new int[2];
        figure.getLocationOnScreen(f);
        head.getLocationOnScreen(h);
        return Math.abs(f[0] + figure.getWidth() / 2 - h[0] - head.getWidth() / 2) <= 1;
    }

    /** The text of view id in the row of list that names this organisation, "" while there is none. */
    private static String inRow(Host host, int list, String organ, int id) {
        RecyclerView rv = (RecyclerView) host.top().findViewById(list);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_organ);
            TextView value = rv.getChildAt(i).findViewById(id);
            if (name != null && value != null && organ.contentEquals(name.getText().toString())) return value.getText().toString();
        }
        return "";
    }
}

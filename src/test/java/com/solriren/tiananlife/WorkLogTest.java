package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solriren.tiananlife.view.impl.activity.ServiceRecordQueryActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManageActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.ServiceVerifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.SvcVerifyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.SvcVerifyDetailGxActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.SvcVerifyDetailXqActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.activity.policy.SvcEvaluateDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import backend.Backend;

/** Work logs (工作日志) and their audit (服务审核), opened from the Home icons as MainHandler does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WorkLogTest {

    /** An agent on Main, the work-log screen opened by its icon. */
    private static Host workLog(String code, String password) throws Exception {
        Host host = Host.agent(code, password);
        host.icon("工作日志");
        host.waitFor("my logs of today", () -> host.top() instanceof LogManageActivity && host.shows("周杰  男"));
        return host;
    }

    @Test
    public void addedLogShowsInMyLogsOnceItsFieldsPass() throws Exception {
        Host host = workLog("A0001", "Agent@1234");
        host.tap(R.id.iv_addlog);
        host.waitFor("the new log form", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("营销展业"));
        host.tap(R.id.iv_name_select);                  // the customer picker opens on 已有客户, 新客户 not underlined
        assertEquals(View.INVISIBLE, host.view(R.id.ll_tab).findViewById(R.id.view_dlg_user_line2).getVisibility());
        host.tap(R.id.tv_dlg_user_cancel);
        host.type(R.id.et_name, "孙");
        host.tap(R.id.tv_newlog_ok);
        assertEquals("姓名格式不正确", host.toast());
        host.type(R.id.et_name, "孙丽");
        host.type(R.id.et_phone, "12345");
        host.tap(R.id.tv_newlog_ok);
        assertEquals("请输入正确的手机号码！", host.toast());
        host.type(R.id.et_phone, "13600000099");
        host.tap(R.id.tv_newlog_ok);
        assertEquals("请选择拜访类型", host.toast());
        host.tap(R.id.tv_vtype_sale);
        host.waitFor("the visit types", () -> host.shows("请选择营销展业类型(多选)"));
        host.tap("客户拜访");
        host.tap(R.id.tv_dialog_right);
        host.waitFor("its service contents", () -> host.shows("需求分析"));
        host.tap("需求分析");
        host.tap(R.id.iv_visit_done);                   // visited, with a photo: the log awaits audit
        host.tapIn(host.view(R.id.tfl_visit_state), "已拜访");
        View states = host.view(R.id.tfl_visit_state), types = host.view(R.id.tfl_sale_exhibit), add = host.view(R.id.ll_add);
        assertTrue(states.getHeight() < 2 * Host.findIn(states, "改约").getHeight() && types.getHeight() < 2 * Host.findIn(types, "方案讲解").getHeight());   // tags side by side
        assertEquals(add.getWidth(), add.getHeight());                                // the add tile a square cell, not a strip
        host.pickPicture(R.id.ll_add);
        host.waitFor("the uploaded photo", () -> ((ViewGroup) host.view(R.id.tfl_lognew_pics)).getChildCount() == 2);
        assertEquals(R.drawable.logm_new_icon_close, host.image(R.id.iv_del));
        View pic = host.view(R.id.iv_pic), del = host.view(R.id.iv_del);   // the photo's tile a 96 px cell, the delete mark on its top-right corner
        assertEquals(pic.getWidth(), ((View) pic.getParent()).getWidth());
        assertEquals(pic.getRight() + "," + pic.getTop(), del.getRight() + "," + del.getTop());
        host.tap(R.id.tv_newlog_ok);
        host.waitFor("today's logs with the new one", () -> host.top() instanceof LogManageActivity && host.shows("孙丽  男"));
        assertEquals("新增日志成功", host.toast());
        assertEquals("1", JSON.parseArray(Backend.collection("dailyRecords")).getJSONObject(0).getString("imageStatus"));
        assertTrue(host.shows("周杰  男"));
    }

    /** 去记录 on today's planned log, 已拜访 off, 取消拜访 on: 确定 asks before the log is cancelled; it then counts as done, its day unmarked, and 已完成 on 管理看板. */
    @Test
    public void plannedLogCancelledAfterAPrompt() throws Exception {
        Host host = workLog("A0001", "Agent@1234");
        host.tap("去记录");
        host.waitFor("周杰's log", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("取消拜访") && host.shows("浙江省杭州市西湖区"));
        cancelVisit(host);
        host.waitFor("cancelled", () -> Backend.collection("dailyRecords").contains("\"isDeleted\":\"Y\""));
        host.waitFor("周杰 under 已完成, today unmarked", () -> host.top() instanceof LogManageActivity && host.shows("暂无待完成日志") && host.shows("查看")
                && ((View) Host.findIn(host.view(R.id.rv_dayList), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).getParent()).findViewById(R.id.v_undo).getVisibility() == View.INVISIBLE);
        host.tap("管理看板");
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);   // 本周 runs from Sunday: 冯雪's log a day and 赵敏's two days ago may fall before it
        String done = String.valueOf(1 + (day > Calendar.SUNDAY ? 1 : 0) + (day > Calendar.MONDAY ? 1 : 0));
        host.waitFor("周杰 done with 冯雪 and 赵敏, as far as 本周 holds them", () -> host.shows("一组") && done.equals(host.text(R.id.tv_item_record)));
    }

    /** On an opened planned log: 已拜访 off, 取消拜访 on, 确定 and the prompt's 确定; the log's screen closes. */
    static void cancelVisit(Host host) {
        host.tap(R.id.iv_visit_done);
        host.tap(R.id.iv_visit_cancel);
        host.tap(R.id.tv_newlog_ok);
        host.waitFor("the prompt", () -> host.shows("您确定取消当前拜访日志？"));
        host.tap("确定");
        host.waitFor("the log closed", () -> !(host.top() instanceof LogAddOrModifyActivity));
    }

    /** An agent (员工) on his planned log: 需要陪访 on and saved; then off: 确定 asks first, and its 确定 saves the log without it. */
    @Test
    public void accompanyDroppedAfterAPrompt() throws Exception {
        Host host = Host.agent("A0003", "Agent@3456");
        host.icon("工作日志", LogManageActivity.class);
        host.tap("数据看板");
        for (String accompany : new String[]{"Y", "N"}) {
            host.waitFor("his log on the board", () -> host.top() instanceof LogManageActivity && host.shows("陈晨  男"));
            host.tap("去记录");
            host.waitFor("his log", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("浙江省杭州市西湖区"));
            host.tap(R.id.iv_visit_done);                // not visited yet
            host.tap(R.id.iv_need_accompany);
            host.tap(R.id.tv_newlog_ok);
            if ("N".equals(accompany)) {
                host.waitFor("the prompt", () -> host.shows("您确定无需陪访？"));
                host.tap("确定");
            }
            host.waitFor("the log saved", () -> host.top() instanceof LogManageActivity);
            assertEquals(accompany, JSON.parseArray(Backend.collection("dailyRecords")).stream().map(o -> (com.alibaba.fastjson.JSONObject) o)
                    .filter(o -> "陈晨".equals(o.getString("name"))).findFirst().get().getString("accompanyingVisit"));
        }
    }

    @Test
    public void coachingPickerListsTheAgentsUnderMe() throws Exception {
        Host host = workLog("A0001", "Agent@1234");
        host.tap(R.id.iv_addlog);
        host.waitFor("the new log form", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("营销展业"));
        host.tap(R.id.tv_vtype_sale);
        host.waitFor("the visit types", () -> host.shows("请选择营销展业类型(多选)"));
        host.tap("增员辅导");
        host.tap(R.id.tv_dialog_right);
        host.waitFor("its service contents", () -> host.shows("辅导面谈"));
        host.tap("辅导面谈");
        host.tap(R.id.iv_name_select);
        host.waitFor("the agents under A0001", () -> host.shows("李娜") && host.shows("王强"));
        assertFalse(host.shows("周杰"));
        host.tap(R.id.tv_dlg_user_cancel);
        host.tap(R.id.iv_name_select);                  // opened again after 取消: lists, searches and picks
        host.waitFor("the agents again", () -> host.shows("李娜") && host.shows("王强"));
        assertEquals(R.drawable.search, host.image(R.id.iv_dlg_user_search));
        host.search(R.id.et_dlg_user_name, "王", R.id.iv_dlg_user_search);
        host.waitFor("the one named 王", () -> host.shows("王强") && !host.shows("李娜"));
        host.tap("王强");
        host.tap(R.id.tv_dlg_user_ok);
        assertEquals("王强", host.text(R.id.et_name));
        host.tap(R.id.iv_name_select);                  // and again after 确定
        host.waitFor("the agents once more", () -> host.shows("李娜") && host.shows("王强"));
    }

    @Test
    public void employeeSeesHisOwnLogOnTheDataBoard() throws Exception {
        Host host = Host.agent("A0003", "Agent@3456");
        host.icon("工作日志", LogManageActivity.class);
        host.tap("数据看板");
        host.waitFor("his log on the board", () -> host.shows("陈晨  男") && host.shows("1件"));
        host.tap("去记录");                             // cancelled, it counts as visited
        host.waitFor("his log", () -> host.top() instanceof LogAddOrModifyActivity && host.shows("取消拜访") && host.shows("浙江省杭州市西湖区"));
        cancelVisit(host);
        host.waitFor("none left to visit", () -> host.shows("暂无数据") && !host.shows("0件"));
        host.tap("已拜访");
        host.waitFor("it among the visited", () -> host.shows("陈晨  男") && host.shows("查看"));
    }

    @Test
    public void editedLogShowsItsNewContentInTheSearch() throws Exception {
        Host host = workLog("A0001", "Agent@1234");
        host.tap("更多");
        host.waitFor("all my logs", () -> host.top() instanceof LogSearchActivity && host.shows("赵敏  女"));
        host.tap("查看");
        host.waitFor("the done log with its type and contents", () -> host.top() instanceof LogAddOrModifyActivity
                && host.shows("日志详情") && host.shows("客户拜访") && host.shows("方案讲解"));
        host.tap("方案讲解");
        host.tap(R.id.tv_newlog_ok);
        host.waitFor("both contents in the list", () -> host.top() instanceof LogSearchActivity && host.shows("需求分析|方案讲解"));
        assertEquals("修改日志成功", host.toast());
    }

    @Test
    public void managerBoardAndLogSearch() throws Exception {
        Host host = workLog("A0001", "Agent@1234");
        host.tap("管理看板");
        host.waitFor("the team's groups", () -> host.shows("一组") && host.shows("客户数"));
        assertEquals(0xFFFD650F, ((GradientDrawable) Host.findIn(host.view(R.id.ll_top), "本周").getBackground()).getColor().getDefaultColor());   // 本周 chosen: its white text on orange
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);   // the stand-in's week runs Sunday to Saturday
        // 本周: 周杰 and 陈晨 today, 冯雪 a day and 赵敏 two days ago, 钱进 in three days
        int week = 2 + (day > Calendar.SUNDAY ? 1 : 0) + (day > Calendar.MONDAY ? 1 : 0) + (day < Calendar.THURSDAY ? 1 : 0);
        host.waitFor("this week's visits", () -> String.valueOf(week).equals(host.text(R.id.tv_item_plan)));
        host.tap("我的日志");
        host.tap("更多");
        host.waitFor("all my logs", () -> host.top() instanceof LogSearchActivity && host.shows("钱进  男") && host.shows("赵敏  女"));
        host.search(R.id.et_name, "赵", R.id.tv_search);
        host.waitFor("the customer's logs only", () -> host.shows("赵敏  女") && !host.shows("钱进  男"));
        assertFalse(host.shows("周杰  男"));
    }

    @Test
    public void staffAuditsALogAndItMovesToAudited() throws Exception {
        Host host = Host.staff("N0001", "Staff@1234", "个险渠道");
        host.icon("服务审核");
        host.waitFor("the logs to audit", () -> host.top() instanceof ServiceVerifyActivity && host.shows("客户：冯雪") && host.shows("客户：赵敏"));
        assertEquals(Color.WHITE, ((TextView) host.view(R.id.tv_unverify)).getCurrentTextColor());   // 待审核 highlighted
        host.tap("去审核");
        host.waitFor("the log", () -> host.top() instanceof SvcVerifyDetailGxActivity && host.shows("冯雪"));
        assertEquals("杭州一部", host.text(R.id.tv_director_depart_name));                 // 部门名称: 李娜's 营业部
        host.tap(R.id.tv_newlog_ok);
        assertEquals("请选择服务审核结论", host.toast());
        host.tap(R.id.ll_verify_cleared);
        host.tap(R.id.tv_newlog_ok);
        host.waitFor("the list without it", () -> host.top() instanceof ServiceVerifyActivity && !host.shows("客户：冯雪") && host.shows("客户：赵敏"));
        host.tap("已审核");
        host.waitFor("it among the audited", () -> host.shows("客户：冯雪") && host.shows("查看"));
    }

    /** 银保 staff filter the audit list on 失联: the no-contact log (无法取得联系) with its 通讯截图 is audited 无效; on 评价,
     * the rated visit log passes, so the agent's 睡眠保单 lists 褚红 under 已完成. */
    @Test
    public void bankStaffAuditsALostContactLog() throws Exception {
        Host host = Host.staff("N0001", "Staff@1234", "银保渠道");
        host.icon("服务审核");
        host.waitFor("the logs to audit", () -> host.top() instanceof ServiceVerifyActivity && host.shows("客户：褚红"));
        host.tap(R.id.ll_type);
        host.tapIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "失联");
        host.waitFor("the lost-contact log alone", () -> ((RecyclerView) host.view(R.id.rv_list)).getAdapter().getItemCount() == 1);
        host.tap("去审核");
        host.waitFor("the log", () -> host.top() instanceof SvcVerifyDetailActivity && host.shows("无法取得联系"));
        host.tap(R.id.ll_verify_invalid);
        host.tap(R.id.tv_newlog_ok);
        host.waitFor("the list without it", () -> host.top() instanceof ServiceVerifyActivity && host.shows("暂无数据"));
        assertEquals("审核成功！", host.toast());
        host.tap(R.id.ll_type);
        host.tapIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "评价");
        host.waitFor("the rated log", () -> host.shows("客户：褚红"));
        host.tap("去审核");
        host.waitFor("the visit log", () -> host.top() instanceof SvcVerifyDetailActivity && host.shows("已完成拜访"));
        View tags = host.view(R.id.tfl_eva_pics_tag), pic = host.view(R.id.iv_pic);
        assertTrue(tags.getHeight() < 2 * Host.findIn(tags, "通讯截图").getHeight() && pic.getWidth() == ((View) pic.getParent()).getWidth());   // tags and photo tiles flow
        host.tap(R.id.ll_verify_cleared);
        host.tap(R.id.tv_newlog_ok);
        host.waitFor("passed", () -> host.top() instanceof ServiceVerifyActivity && host.shows("暂无数据"));
        relogAsAgent(host, "B0001", "Bank@12345");
        host.icon("我的客户");
        host.tap("睡眠保单");
        host.waitFor("未完成 without her", () -> host.top() instanceof CustomerListActivity && host.shows("暂无数据"));   // its answer in before 已完成 is asked
        host.tap("已完成");
        host.waitFor("her sleeping policy completed", () -> host.top() instanceof CustomerListActivity && host.shows("褚红"));
    }

    /** 续期 staff audit 吴芳's renewal service (its row shows the record's time) as 失联, log out; the renewal agent's 服务记录查询 shows it 失联, and its 查看评价 the customer's rating. */
    @Test
    public void renewalAuditReachesTheAgentsRecords() throws Exception {
        Host host = Host.staff("N0001", "Staff@1234", "续期渠道");
        host.icon("服务审核");
        host.waitFor("the service to audit", () -> host.top() instanceof ServiceVerifyActivity && host.shows("客户：吴芳"));
        String created = JSON.parseArray(Backend.collection("serviceHistory")).stream().map(o -> (com.alibaba.fastjson.JSONObject) o)
                .filter(o -> "S0004".equals(o.getString("serviceCode"))).findFirst().get().getString("gmtCreateStr");
        assertTrue(host.shows("拜访时间：" + created));   // the record's time, as the stand-in groups the rows on it
        host.tap("去审核");
        host.waitFor("the service", () -> host.top() instanceof SvcVerifyDetailXqActivity && host.shows("电话提醒缴费"));
        for (int mark : new int[]{R.id.iv_verify_missing, R.id.iv_verify_cleared, R.id.iv_verify_invalid}) assertEquals(R.drawable.check2_unseleced, host.image(mark));   // 审核结论's marks start unticked
        assertTrue(Host.findIn(host.view(R.id.standard_service), "续期服务") != null && Host.findIn(host.view(R.id.multi_select), "节日关怀") != null
                && Host.findIn(host.view(R.id.service_mode), "电话") != null);   // each value in its row
        assertEquals(0, host.view(R.id.ll_svc_content_root).getHeight());   // no blank band between 杭州中心支公司 and 吴芳
        host.tap(R.id.ll_verify_missing);
        host.tap(R.id.tv_newlog_ok);
        host.waitFor("the list without it", () -> host.top() instanceof ServiceVerifyActivity && host.shows("暂无数据"));
        relogAsAgent(host, "R0001", "Renew@1234");
        host.icon("服务记录查询");
        host.waitFor("the record audited", () -> host.top() instanceof ServiceRecordQueryActivity && host.shows("吴芳") && host.shows("失联"));
        assertEquals(0, host.top().findViewById(R.id.ll_detail).getHeight());       // no blank band over 查看评价
        host.tap("查看评价");
        host.waitFor("吴芳's rating", () -> host.top() instanceof SvcEvaluateDetailActivity && host.shows("提醒及时，讲解耐心"));
        assertEquals("好 非常好 一般", host.text(R.id.tv_star_svc) + " " + host.text(R.id.tv_star_speciality) + " " + host.text(R.id.tv_star_ageing));
        for (int[] rating : new int[][]{{R.id.ll_star_svc, R.id.tv_star_svc}, {R.id.ll_star_speciality, R.id.tv_star_speciality}, {R.id.ll_star_ageing, R.id.tv_star_ageing}}) {
            View stars = host.view(rating[0]), word = host.view(rating[1]);   // one row: the stars, then the word
            assertTrue(word.getParent() == stars.getParent() && word.getLeft() >= stars.getRight() && word.getTop() < stars.getBottom());
        }
    }

    /** From the staff audit list back to Main, 退出登录 on the Me tab (and its bottom sheet's confirm), then 代理人登录 as the agent. */
    private static void relogAsAgent(Host host, String jobNumber, String password) throws Exception {
        host.back();
        host.tab(3);
        host.tap("退出登录");
        host.tap("退出登录");
        host.waitForText("登录 / 注册");
        host.tap("登录 / 注册");
        host.tap("代理人登录");
        host.login(jobNumber, password);
        host.settleMain();
    }
}

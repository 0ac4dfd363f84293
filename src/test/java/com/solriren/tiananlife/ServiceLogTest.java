/*
 * Robolectric tests that sign in through Host as one of three agent accounts and walk the
 * service-record screens as a user would. Each step taps a text, icon or view, types into a field,
 * or waits on a labelled condition before the next step runs. Assertions read the top activity and
 * its views, toasts, drawables by resource id and view geometry. Some also parse the Backend's
 * stored collections as JSON to confirm what a save sent. The 2000dp-tall screen keeps lower list
 * rows laid out, which later steps reach by child index.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.view.impl.activity.ServiceRecordQueryActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManageActivity;
import com.solriren.tiananlife.view.impl.activity.policy.EditorSerHisActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.policy.ServiceHistoryActivity;
import com.solriren.tiananlife.view.impl.activity.policy.SvcEvaluateDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Base64;
import java.util.List;

import backend.Backend;

/** Service records: the agent's record query, a policy's service history and its edits, the visit-log tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ServiceLogTest {

    @Test
    public void serviceRecordsScreenedSearchedAndRated() throws Exception {
        // Every later step goes through this one host; waitFor takes a label for the awaited state
        // and a condition read against whatever activity is on top at the time.
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("服务记录查询");
        // The condition names both the activity and a known row, because the activity can be on
        // top before its list has arrived; the other rows are then asserted directly.
        host.waitFor("the agent's records", () -> host.top() instanceof ServiceRecordQueryActivity && host.shows("郑凯"));
        assertTrue(host.shows("赵敏") && host.shows("钱进"));
        View content = host.view(R.id.service_content);
        // getBottom is measured in the parent's coordinates, so equality with the parent's height
        // means the content view ends exactly at the row's lower edge.
        assertEquals(((View) content.getParent()).getHeight(), content.getBottom());   // no blank verify-result band under the row
        host.tap("筛选");
        host.waitFor("the service contents", () -> host.shows("保单年检"));
        // Both filters are ticked before btn_query, and the result must keep the one matching row
        // while dropping the other two.
        host.tap("亲访");
        host.tap("保单年检");
        host.tap(R.id.btn_query);
        host.waitFor("visits for the annual check", () -> host.shows("钱进") && !host.shows("郑凯") && !host.shows("赵敏"));
        // The search result shows a row the filter had dropped and hides the one it kept, so a
        // search is not limited by the earlier filter.
        host.search(R.id.et_search, "赵");
        host.waitFor("the search result", () -> host.shows("赵敏") && !host.shows("钱进"));
        host.search(R.id.et_search, "无此人");
        // Checking only for 暂无数据 would pass even if the previous rows stayed, so the old match
        // must also be gone.
        host.waitFor("no match and no old rows", () -> host.shows("暂无数据") && !host.shows("赵敏"));
        // Opened directly with serviceId 1 rather than through a row, so the check depends only on
        // the rating stored for that id.
        Intent rating = new Intent(host.top(), SvcEvaluateDetailActivity.class).putExtra("serviceId", "1");
        host.top().startActivity(rating);                      // as the record's 查看评价 does
        host.waitFor("the customer's rating", () -> host.shows("服务很及时"));
        assertTrue(host.shows("非常好"));
    }

    /** 收展 agent: 当月 → 查看详情 → 客户服务 → 查看全部: one record edited, then deleted; one added on the tab shows there. */
    @Test
    public void serviceHistoryEditedAndDeleted() throws Exception {
        Host host = Host.agent("R0001", "Renew@1234");
        host.icon("当月");
        host.waitFor("this month's receivables", () -> host.shows("查看详情"));
        host.tap("查看详情");
        host.waitFor("the policy", () -> host.top() instanceof PolicyDetailActivity);
        host.tap("客户服务");
        host.waitFor("the service tab", () -> host.shows("电话提醒缴费"));
        // relative_all leads from the tab's short list to the full history, where the same record
        // must appear.
        host.tap(R.id.relative_all);
        host.waitFor("the history", () -> host.top() instanceof ServiceHistoryActivity && host.shows("电话提醒缴费"));
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_service_his).getVisibility());   // the empty-list panel waits for an empty answer
        // getCreatedFromResId comes from Robolectric's drawable shadow and names the resource the
        // menu image was inflated from.
        assertEquals(R.drawable.more, shadowOf(((ImageView) ((ViewGroup) host.view(R.id.relative_btn)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        host.tap(R.id.relative_btn);
        host.tap("编辑");
        // The editor is identified by its activity and by the record's service type, showing it
        // opened prefilled.
        host.waitFor("the record", () -> host.top() instanceof EditorSerHisActivity && host.shows("续期服务"));
        host.type(R.id.et_remark, "上门送达续期通知");
        host.tap(R.id.submit);
        host.waitFor("the edited record", () -> host.top() instanceof ServiceHistoryActivity && host.shows("上门送达续期通知"));
        // The old remark must be gone, proving the submit replaced the record instead of adding a
        // second one.
        assertFalse(host.shows("电话提醒缴费"));
        host.tap(R.id.relative_btn);
        host.tap("删除");
        host.tap("确认");
        // The empty panel appears only once the list is reloaded and the answer is empty, matching
        // the GONE state checked before.
        host.waitFor("the record gone, the list empty", () -> !host.shows("上门送达续期通知") && host.shows("空空如也~"));
        assertEquals("删除成功", host.toast());
        host.back();                                           // a new record on the tab, then 查看全部
        host.type(R.id.et_policy_code, "20220012");
        host.type(R.id.et_remark, "上门递送保单");               // the code is checked as its field loses focus
        host.tap(R.id.standard_service);
        host.waitForText("续期服务");
        host.tap("续期服务");
        host.tap("确定");
        host.waitForText("缴费提醒");
        host.tap(R.id.multi_select);                           // then 增值服务: the standard tags keep their own contents
        host.waitForText("健康服务");
        host.tap("健康服务");
        host.tap("确定");
        host.waitForText("体检预约");
        // 缴费提醒 is tapped only after the 增值服务 dialog closed, so the step fails if that pick cleared
        // the standard tags.
        host.tap("缴费提醒");
        host.tap(R.id.service_mode);
        host.tap("电话");
        assertEquals("关联保单", host.text(R.id.btn_associated));
        for (int[] row : new int[][]{{R.id.standard_service, R.id.tv_standard_service}, {R.id.multi_select, R.id.service_content}, {R.id.service_mode, R.id.tv_mode}})
            assertEquals(host.view(row[0]), host.view(row[1]).getParent().getParent());   // each value in its row, after the title
        assertTrue(host.view(R.id.tfl_svclog_pic_tag).getBottom() <= host.view(R.id.relative_all).getTop());   // 保单号 and the photos before the history
        assertEquals(0, host.view(R.id.ll_svc_content_root).getHeight());
        assertEquals(R.drawable.add_pic, host.image(R.id.iv_add));
        // Before upload the only tile is the add tile; afterwards the layout holds two children,
        // the photo and the add tile.
        host.pickPicture(R.id.iv_add);                         // a tagged photo: the record awaits audit
        host.waitFor("the uploaded photo", () -> ((ViewGroup) host.view(R.id.tfl_svclog_pic)).getChildCount() == 2);
        assertEquals(R.drawable.logm_new_icon_close, host.image(R.id.iv_del));
        ViewGroup tiles = (ViewGroup) host.view(R.id.tfl_svclog_pic);
        assertEquals(tiles.getChildAt(0).getTop(), tiles.getChildAt(1).getTop());   // the photo and the add tile side by side
        View pic = host.view(R.id.iv_pic), del = host.view(R.id.iv_del);
        assertEquals(pic.getRight() + "," + pic.getTop(), del.getRight() + "," + del.getTop());   // the delete mark on the photo's top-right corner
        // tapIn looks for 上门 only inside the photo tag layout, since the typed remark also
        // contains that word.
        host.tapIn(host.view(R.id.tfl_svclog_pic_tag), "上门");
        host.tap(R.id.submit);
        host.waitForToast("保存成功");
        // Reads the stored serviceHistory collection as a JSON array and checks the
        // standard-service code saved with the first record.
        assertEquals("11", JSON.parseArray(Backend.collection("serviceHistory")).getJSONObject(0).getString("standardServiceContent"));
        host.tap(R.id.relative_all);
        host.waitFor("the new record", () -> host.top() instanceof ServiceHistoryActivity && host.shows("上门递送保单"));
        // The tagged photo leaves the new record awaiting audit, which the history row shows with
        // icon_to_verify.
        assertEquals(R.drawable.icon_to_verify, host.image(R.id.iv_img_verify));
    }

    /** 银保 agent: 我的客户 → 睡眠保单 → the holder → 客户服务: a sleeping-policy service log is added at the top. */
    @Test
    public void sleepingPolicyServiceLogAdded() throws Exception {
        Host host = Host.agent("B0001", "Bank@12345");
        host.icon("我的客户");
        host.tap("睡眠保单");
        host.waitFor("the holder", () -> host.shows("褚红"));
        host.tap("褚红");
        host.waitFor("the policy", () -> host.top() instanceof PolicyDetailActivity);
        host.tap("客户服务");
        host.waitFor("her service logs", () -> host.shows("查看评议"));
        host.type(R.id.et_lognew_mark, "上门");
        host.type(R.id.et_lognew_mark, "");
        // Typing and then clearing the remark brings up the fill-in hint; its top must sit at or
        // below the edit box's bottom.
        assertTrue(host.view(R.id.ll_lognew_hint).getTop() >= host.view(R.id.et_lognew_mark).getBottom());   // 请填写拜访内容 under the remark box, not over its hint
        ((ViewGroup) host.view(R.id.rv_log_all)).getChildAt(0).performClick();       // a seeded log: visited (visitSituation 1)
        // Each direct performClick is followed by sync before its result is read.
        host.sync();
        assertEquals(R.drawable.logm_new_icon_select, shadowOf(((ImageView) host.view(R.id.iv_visit2_done)).getDrawable()).getCreatedFromResId());
        ((ViewGroup) host.view(R.id.rv_log_all)).getChildAt(1).performClick();       // the no-contact log: only its own photo tag 通讯截图 marked
        host.sync();
        // The face-visit tag keeps the neutral #666666 text colour, so only the no-contact log's
        // own tag is marked.
        assertEquals(Color.parseColor("#666666"), ((TextView) Host.findIn(host.view(R.id.tfl_eva_pics_tag), "睡眠保单面访单")).getCurrentTextColor());
        host.tap(R.id.ll_load_more);                           // her rated, ended log is the oldest: third, after the no-contact one
        ((ViewGroup) host.view(R.id.rv_log_all)).getChildAt(2).findViewById(R.id.tv_goto).performClick();   // its 查看评议
        host.sync();
        assertEquals("回访及时，态度很好", host.text(R.id.tv_evaluate_feedback));
        host.tap("创建新日志");
        host.tap("保存");
        // With no policy chosen the save is refused with this toast before any other field is
        // checked.
        assertEquals("请选择服务保单", host.toast());
        host.tap(R.id.tv_svc_policy2);
        host.waitFor("her sleeping policies", () -> host.shows("褚红的全部保单"));
        host.tap("20170007");
        host.tap("确定");
        host.tap(R.id.ll_visit2_nocontact);
        host.tap("保存");
        // The goto button reading 服务评议 at index 0 shows the new log sorted to the top of the list.
        host.waitFor("the new log first", () -> "服务评议".equals(((TextView) ((ViewGroup) host.view(R.id.rv_log_all))
                .getChildAt(0).findViewById(R.id.tv_goto)).getText().toString()));
        assertEquals("新增日志成功", host.toast());
        ViewGroup rows = (ViewGroup) host.view(R.id.rv_log_all);
        for (int i = 0; i < 2; i++) assertEquals("睡眠保单服务", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_visit_type)).getText().toString());
        // The list is taken before sharing; the request sent when 微信好友 is tapped is read from it
        // afterwards as element 0.
        List<BaseReq> sent = host.wechat();
        host.waitForText("服务评议");
        host.tap("服务评议");
        host.tap("微信");
        host.tap("微信好友");
        String url = ((WXWebpageObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).webpageUrl;
        // The payload after data= is Base64 of UTF-8 JSON; the +5 skips the five characters of
        // "data=" itself.
        JSONObject invite = JSON.parseObject(new String(Base64.getDecoder().decode(url.substring(url.indexOf("data=") + 5)), "UTF-8"));
        assertFalse(invite.getString("trackId").isEmpty());
        // Splitting on the exact "id":<id>, key gives two pieces only when that key occurs once,
        // so the invite names one stored log.
        assertEquals(2, Backend.collection("dailyRecords").split("\"id\":" + invite.getString("id") + ",").length);
        host.back();
        host.back();
        host.back();                                           // 工作日志 marks no day for her unvisited sleeping-policy logs
        host.icon("工作日志", LogManageActivity.class);
        host.waitForText("暂无待完成日志");
        // Every day cell then laid out in rv_dayList must keep its v_undo marker INVISIBLE.
        host.run(1000);
        ViewGroup days = (ViewGroup) host.view(R.id.rv_dayList);
        for (int i = 0; i < days.getChildCount(); i++) assertEquals(View.INVISIBLE, days.getChildAt(i).findViewById(R.id.v_undo).getVisibility());
    }

    /** 个险 agent: the policy's 客户服务 tab lists the customer's visit logs by type name; a new log is filled and saved at the top; one opens. */
    @Test
    public void visitLogsOfTheCustomer() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.icon("当月");
        host.waitFor("this month's receivables", () -> host.shows("查看详情"));
        host.tap("查看详情");
        host.waitFor("the policy", () -> host.top() instanceof PolicyDetailActivity);
        host.tap("客户服务");
        host.waitFor("赵敏's visit log", () -> host.shows("需求分析"));
        assertTrue(host.shows("客户拜访"));
        // The visit type is chosen in two steps: the category 保单服务 in a dialog, then its item
        // 保单送达.
        host.tap(R.id.tv_vtype_cus);
        host.waitForText("保单服务");
        host.tap("保单服务");
        host.tap("确定");
        host.waitForText("保单送达");
        host.tap("保单送达");
        host.type(R.id.et_lognew_mark, "上门讲解保单权益");
        host.tap("创建新日志");
        // The new log is found by its content text in the first row, as sorted on save.
        host.waitFor("the new log first", () -> "保单送达".equals(((TextView) ((ViewGroup) host.view(R.id.rv_log_all))
                .getChildAt(0).findViewById(R.id.tv_content)).getText().toString()));
        assertEquals("新增日志成功", host.toast());
        // The remark must reach the stored dailyRecords, not only the list on screen.
        assertTrue(Backend.collection("dailyRecords").contains("上门讲解保单权益"));
        host.tap("查看");
        host.waitFor("the log", () -> host.top() instanceof LogAddOrModifyActivity);
    }
}

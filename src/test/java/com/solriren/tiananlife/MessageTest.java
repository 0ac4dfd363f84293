/*
 * Robolectric tests of the message screens, each starting from an agent session built by Host. The
 * first goes Home bell → centre → type list → detail and checks unread counts, edit-mode deletion
 * and 全部已读. The second opens MsgDetailActivity directly with pageType, messageId and messageType
 * extras. The third starts from Home's marquee, and the fourth uses bank agent B0001, whose bell
 * opens MsgRemindActivity. Within each test the steps depend on their order, because reads and
 * deletions stay in the backend and later steps check them.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgBirthActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgCenterActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgDetailActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgListActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The Home bell (message centre; 消息通知 for bancassurance), a message read and deleted, links, birthdays. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /** Centre → 续期提醒 → the message: it is read (3 unread → 2); then deleted in edit mode, the type's list is empty; after 全部已读, 客户生日 lists the birthday customers read. */
    @Test
    public void messageReadFromTheCentreThenDeleted() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        // Home's message entry opens the message centre.
        host.tap(R.id.rv_msg);
        // Three unread messages before anything is opened; the later counts are measured against
        // this.
        host.waitFor("the unread count", () -> host.top() instanceof MsgCenterActivity && "3".equals(host.text(R.id.tv_message_normal_num)));
        // The text lookup is limited to the top activity's own window.
        host.tapIn(host.top().getWindow().getDecorView(), "续期提醒");
        host.waitFor("the type's messages", () -> host.top() instanceof MsgListActivity && "续期缴费提醒".equals(host.text(R.id.msg_title)));
        host.tap(R.id.msg_title);
        // The detail loads when the row is tapped; the policy number in its text shows it is the
        // renewal message.
        host.waitFor("the message", () -> host.top() instanceof MsgDetailActivity && host.text(R.id.msg_detail_des).contains("20210001"));
        assertFalse(host.shows("查看详情"));                  // a renewal notice has no detail link
        host.back();
        // Two backs: detail to the type's list, then to the centre, which reloads its count.
        host.back();
        // Opening the detail marked it read, so the count drops from 3 to 2.
        host.waitFor("one unread less", () -> host.top() instanceof MsgCenterActivity && "2".equals(host.text(R.id.tv_message_normal_num)));

        host.tapIn(host.top().getWindow().getDecorView(), "续期提醒");
        host.waitFor("the type's messages", () -> host.top() instanceof MsgListActivity && "续期缴费提醒".equals(host.text(R.id.msg_title)));
        host.tap("编辑");
        host.tap(R.id.tv_delete_all);
        // Deleting with no row selected only gives a toast.
        assertEquals("未选中任何消息", host.toast());
        // In edit mode, tapping the row selects it rather than opening it.
        host.tap(R.id.msg_title);
        host.tap(R.id.tv_delete_all);
        host.tap("确定");
        // The adapter is read directly, since an emptied list has no row text to wait for.
        host.waitFor("an empty list", () -> ((RecyclerView) host.top().findViewById(R.id.rv_msg_list)).getAdapter().getItemCount() == 0);
        while (!(host.top() instanceof MsgCenterActivity)) host.back();
        host.tapIn(host.top().getWindow().getDecorView(), "续期提醒");
        // The reopened list comes from the server, so the empty view proves the deletion was
        // stored.
        host.waitFor("the type's list from the server, empty", () -> host.top() instanceof MsgListActivity && host.top().findViewById(R.id.ll_empty_root).isShown());
        host.back();
        host.tap("全部已读");
        // After 全部已读 the centre's unread badge text is empty.
        host.waitFor("nothing unread", () -> host.text(R.id.tv_message_normal_num).isEmpty());
        RecyclerView types = (RecyclerView) host.view(R.id.rv_msg_list);
        // The birthday type is the last row, and RecyclerView only lays out rows near the visible
        // range, so the list is scrolled to the end first.
        types.scrollToPosition(types.getAdapter().getItemCount() - 1);
        host.waitFor("the birthday type", () -> host.shows("客户生日"));
        host.tap("客户生日");                                       // opens as the Home notice does
        host.waitFor("the birthday customers", () -> host.top() instanceof MsgBirthActivity && "孙丽".equals(host.text(R.id.tv_name)) && host.shows("送祝福"));
        // The dot is INVISIBLE, not GONE, once the birthday message was read.
        assertEquals(View.INVISIBLE, host.top().findViewById(R.id.v_unread).getVisibility());   // read by 全部已读
    }

    /** Detail links: 续保提醒 checks the policy first (孙丽's is refused, 郑凯's opens the renewal page), 保单托管 opens its page. */
    @Test
    public void detailLinksCheckRenewalOrOpenThePage() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        // Opens the detail directly; M0002 and M0009 below share messageType "10" and differ only
        // in the policy behind them.
        host.top().startActivity(new Intent(host.top(), MsgDetailActivity.class)
                .putExtra("pageType", 0).putExtra("messageId", "M0002").putExtra("messageType", "10"));
        host.waitFor("the renewal reminder", () -> host.text(R.id.msg_detail_des).contains("孙丽"));
        host.tap("查看详情");
        // The refusal comes from the policy check, and the screen stays as it was (next line).
        host.waitFor("the refusal", () -> "当前保单存在保全/理赔不续保结论，不能续保。".equals(host.toast()));
        assertTrue(host.top() instanceof MsgDetailActivity);

        host.top().startActivity(new Intent(host.top(), MsgDetailActivity.class)
                .putExtra("pageType", 0).putExtra("messageId", "M0009").putExtra("messageType", "10"));
        host.waitFor("a renewable policy's reminder", () -> host.text(R.id.msg_detail_des).contains("郑凯"));
        host.tap("查看详情");
        host.waitFor("the renewal page", () -> host.top() instanceof InsureActivity);

        // messageType "7" with M0005 takes the custody branch instead of the renewal check.
        host.top().startActivity(new Intent(host.top(), MsgDetailActivity.class)
                .putExtra("pageType", 0).putExtra("messageId", "M0005").putExtra("messageType", "7"));
        host.waitFor("the custody message", () -> host.text(R.id.msg_detail_des).contains("保单托管"));
        host.tap("查看详情");
        host.waitFor("the custody page", () -> host.top() instanceof InsuranceStoreActivity);
        // Only the fragment at the end of the URL is compared.
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("#/policyCustody"));
    }

    /** Home marquee: today's birthday → the customers; 送祝福 marks the customer read, then stops at the
     * greeting page's parameters: the code's AES key for them is a placeholder here, so its own "参数异常" shows. */
    @Test
    public void birthdayGreetingFromTheHomeNotice() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        // The marquee fills in asynchronously, so the test waits until the notice text is in it.
        host.waitFor("today's birthday notice", () -> Host.findIn(host.view(R.id.marqueeView), "今日客户生日") != null);
        host.tapIn(host.view(R.id.marqueeView), "今日客户生日");
        host.waitFor("the customer", () -> host.top() instanceof MsgBirthActivity && "孙丽".equals(host.text(R.id.tv_name)));
        // The expected age is the current year minus 1992, so it follows the clock rather than a
        // fixed number.
        assertTrue(host.text(R.id.tv_info).contains(java.time.Year.now().getValue() - 1992 + "岁"));
        // Unread before the greeting is sent.
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.v_unread).getVisibility());
        host.tap("送祝福");
        // Tapping 送祝福 marks the customer read before the greeting page's parameters are checked.
        host.waitFor("the customer read", () -> host.top().findViewById(R.id.v_unread).getVisibility() == View.INVISIBLE);
        assertEquals("参数异常", host.toast());
        assertTrue(host.top() instanceof MsgBirthActivity);
    }

    /** Bancassurance: 消息通知 of the default type 应收提醒; clear unread, then all selected and deleted. */
    @Test
    public void bankRemindersClearedAndDeleted() throws IOException {
        // A bancassurance agent: the same bell opens the reminder screen, on its default
        // receivable type.
        Host host = Host.agent("B0001", "Bank@12345");
        host.tap(R.id.rv_msg);
        host.waitFor("the receivable reminder", () -> host.top() instanceof MsgRemindActivity && "应收保费提醒".equals(host.text(R.id.msg_title)));
        // The red selected drawable marks the row as unread.
        assertEquals(R.drawable.selected_red, host.image(R.id.msg_red_unread));   // unread
        assertEquals("网点客户卫东的保单20210009本月28日应收保费20000.00元。", host.text(R.id.msg_description));   // due as 当月 has it
        host.tap("清除未读");
        // 清除未读 asks for confirmation first.
        host.tap("确定");
        host.waitFor("cleared", () -> "清除未读成功".equals(host.toast()));
        // Batch mode, then select all, delete and confirm; afterwards the type has no messages
        // left.
        host.tap(R.id.ll_batch_handle);
        host.tap(R.id.ll_msg_select_all);
        host.tap(R.id.msg_delete_all);
        host.tap("确定");
        host.waitFor("nothing left of the type", () -> host.top().findViewById(R.id.ll_empty_root).isShown());
    }
}

/*
 * Robolectric tests that drive a customer's file screen, PolicyDetailActivity, through the Host
 * helper. Each test logs an agent in with Host.agent, reaches the file from a list, the service
 * records or details(), then taps, edits and waits for texts or toasts. Checks cover on-screen
 * values, the geometry of laid-out views, and the strings found in Backend collections after a
 * save. Persistence is checked by reopening the same customer with details() and reading the
 * values back.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.view.impl.activity.FinanceActivity;
import com.solriren.tiananlife.view.impl.activity.ServiceRecordQueryActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** 客户详情: the customer file (basic and other info, family, finance, merge, bank), the policy tabs, the behaviour trace. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFileTest {
    private Host host;

    /** A customer's details as a list row opens them (type "3" on the service tab, "4" on the trace), once shown. */
    private void details(String customerId, String policyCode, String oldornew, String type, String shown) {
        // The file is started from whatever activity is on top, so a later host.back() returns
        // there. The policyCode extra is null for prospects, and time and oldfy are the same in
        // every call.
        host.top().startActivity(new Intent(host.top(), PolicyDetailActivity.class).putExtra("customerId", customerId).putExtra("policyCode", policyCode)
                .putExtra("type", type).putExtra("time", new long[]{0, 0}).putExtra("oldornew", oldornew).putExtra("oldfy", "1"));
        // Lets the new activity come up before the wait for its text begins.
        host.sync();
        host.waitForText(shown);
    }

    private void onTheFile(String text) {
        // Both halves must hold. Text still visible on an editing screen does not count until the
        // file is back on top, e.g. 周小杰 only passes once FamilyActivity has closed.
        host.waitFor(text + " on the file", () -> host.top() instanceof PolicyDetailActivity && host.shows(text));
    }

    /** Opens one section of the file and closes the one open before. */
    private void section(int open, int close) {
        // The close tap comes first, so section(R.id.btn_submit4, R.id.btn_submit1) first taps
        // btn_submit1, closing the section open before, then taps btn_submit4.
        host.tap(close);
        host.tap(open);
    }

    @Test
    public void oldCustomerFromTheListIsReadOnlyAndShowsItsPolicy() throws Exception {
        host = Host.agent("A0001", "Agent@1234");
        // List type "1" is the old-customer list; CustomerTest opens "2" for prospects and "4" for
        // cross-selling.
        host.start(CustomerListActivity.class, "1");
        host.waitForText("赵敏");
        host.tap("赵敏");
        host.waitForText("身份证");
        assertTrue(host.shows("女") && host.shows("1985-04-12") && host.shows("浙江省杭州市西湖区"));
        assertTrue(Host.findIn(host.top().getWindow().getDecorView(), "已婚") != null);   // further down the file
        // Opens the policy cards, whose first card's productAbbr and amount are read below.
        host.tap(R.id.btn_submit9);
        host.waitFor("the policy cards", () -> "中汇福寿安康终身寿险".equals(host.text(R.id.productAbbr)));
        assertEquals("￥500000", host.text(R.id.amount));
        host.tap(R.id.rl_name);
        assertTrue(host.top() instanceof PolicyDetailActivity);
        host.tap("保单信息");
        host.waitForText("20210001");
        assertEquals(R.drawable.icon_call, host.image(R.id.iv_policy_call));
        assertEquals(R.mipmap.btn_an, host.image(R.id.img_sales_info));   // the sales info open
        host.tap(R.id.btn_submit7);
        host.tap(R.id.btn_submit8);
        assertEquals("是", host.text(R.id.tv_istj));
        assertEquals("否", host.text(R.id.tv_isjys));
        // A second old customer, C0002 with policy 20190003, opened as from a list and waited on
        // until 钱进 shows.
        details("C0002", "20190003", "1", "0", "钱进");
        host.tap("保单信息");
        host.waitForText("20190003");
        View due = host.view(R.id.dueTime), label = host.view(R.id.tv_next_pay);   // 下期应交日： beside its date 2026-12-25
        // Same parent, due date starting at or right of the label's right edge, and vertical
        // overlap: the date sits on the label's row.
        assertTrue(due.getParent() == label.getParent() && due.getLeft() >= label.getRight() && due.getTop() < label.getBottom());
        assertEquals(R.drawable.state_inactive, host.image(R.id.iv_policy_sleep));   // his sleeping policy's mark
        assertEquals(host.view(R.id.customerGender).getBottom(), host.view(R.id.genderImg).getTop());   // the holder's gender mark by 男, not under the sales block
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)                     // text measured as on a phone: the address rows' heights
    public void prospectFileKeepsBasicAndOtherInfoFamilyAndFinance() throws Exception {
        host = Host.agent("A0001", "Agent@1234");
        // Opened with no policy code as oldornew "2", the prospect form.
        details("C0004", null, "2", "0", "周杰");
        // Each pair is a row's container and the value TextView inside it. The check needs exactly
        // two lines and a view height no smaller than the text layout plus its top and bottom
        // padding.
        for (int[] row : new int[][]{{R.id.rl_address, R.id.tv_address}, {R.id.rl_address_detail, R.id.tv_address_detail}, {R.id.rl_zjhm, R.id.tv_zjhm}}) {
            TextView value = host.view(row[0]).findViewById(row[1]);   // 地址 / 详细地址 / 证件号码 wrap to two lines: the row grows to hold them
            assertTrue(value.getLineCount() == 2 && value.getHeight() >= value.getLayout().getHeight() + value.getTotalPaddingTop() + value.getTotalPaddingBottom());
        }
        host.tap(R.id.rl_address);
        host.waitForText("区县");
        assertEquals(R.drawable.logm_new_icon_close, host.image(R.id.dialog_address_close));
        // Walks from the 西湖区 text up to its row and looks for the row's tick there.
        ImageView tick = ((View) Host.findIn(host.view(R.id.rv_dialog_address), "西湖区").getParent()).findViewById(R.id.rv_addr_item_select);
        assertTrue(tick.isShown() && tick.getDrawable() != null);   // 西湖区's tick
        host.tap(R.id.ll_province);
        View line = host.view(R.id.line_addr1);
        assertTrue(line.getTop() == host.view(R.id.ll_province).getBottom() && line.getBottom() == host.view(R.id.ll_city).getTop());   // 省份's mark: a line under its row
        View shanghai = (View) Host.findIn(host.view(R.id.rv_dialog_address), "上海市").getParent();
        shanghai.performClick();                                // a double tap: the second comes before 上海市's one city shows
        shanghai.performClick();
        // The province shows 上海市 and the city still 请选择, so the second click did not pick a city.
        host.waitFor("上海市's city", () -> "上海市".equals(host.text(R.id.tv_address_province)) && "请选择".equals(host.text(R.id.tv_address_city)));
        host.tap(R.id.dialog_address_close);
        host.tap(R.id.relative_classification);
        host.tap("B类");
        host.edit(R.id.rl_name, "周杰伦");
        host.edit(R.id.rl_phone, "057188886666");                // a landline: its area code keeps its 0
        host.tap(R.id.btn_submit_bc);
        host.waitForToast("保存成功");
        // The saved number is found in the stored customers data with its leading 0.
        assertTrue(Backend.collection("customers").contains("057188886666"));
        section(R.id.btn_submit4, R.id.btn_submit1);
        host.tap(R.id.btn_khqtsubmit);
        // Opens the interests picker, whose first two tags are compared by top edge below.
        host.tap("兴趣爱好");
        ViewGroup interests = (ViewGroup) host.view(R.id.id_flowlayout);
        assertEquals(interests.getChildAt(0).getTop(), interests.getChildAt(1).getTop());   // the tags side by side
        host.back();
        host.tap(R.id.relative_income);
        host.tap("确定");
        // Adds an extra info line; its value is typed into R.id.editor and confirmed with tv_right
        // before saving.
        host.tap("添加其它信息");
        host.tap("请输入");
        host.type(R.id.editor, "常住杭州");
        host.tap(R.id.tv_right);
        host.tap("保存");
        onTheFile("常住杭州");
        View other = Host.findIn(host.top().getWindow().getDecorView(), "常住杭州");
        assertEquals(((View) other.getParent()).findViewById(R.id.tv_other).getTop(), other.getTop());   // 其他1, then its value, on one line
        host.edit(R.id.relative_khqtother, "喜欢爬山");
        section(R.id.btn_submit2, R.id.btn_submit4);
        host.tap(R.id.btn_familysubmit);
        host.tap("保存");
        // Saving a family member with no relation chosen is refused with this toast, so the
        // relation is picked next.
        host.waitForToast("请选择家庭关系");
        host.tap(R.id.relative_family);
        host.tap("子女");
        host.edit(R.id.relative_name, "周小杰");
        host.tap("保存");
        onTheFile("周小杰");
        // Tapping the member opens FamilyActivity with her stored relation, where the name is
        // changed and saved.
        host.tap("周小杰");
        host.waitFor("the member's values", () -> host.top() instanceof FamilyActivity && host.shows("子女"));
        host.edit(R.id.relative_name, "周小豪");
        host.tap("保存");
        onTheFile("周小豪");
        ((RecyclerView) host.view(R.id.familyrecyclerView)).getChildAt(0).performLongClick();
        // Lets the dialog raised by the long click appear before its 确认 is tapped.
        host.sync();
        host.tap("确认");
        host.waitFor("the member gone", () -> !host.shows("周小豪"));
        section(R.id.btn_submit3, R.id.btn_submit2);
        host.tap(R.id.btn_cwsubmit);
        host.edit(R.id.rl_company, "招商银行");
        host.edit(R.id.ll_danger, "6225880000001234");
        host.tap(R.id.btn_submit);
        // The new account shows on the file; tapping it opens FinanceActivity holding the card
        // number typed above.
        onTheFile("招商银行");
        host.tap("招商银行");
        host.waitFor("the account's values", () -> host.top() instanceof FinanceActivity && host.shows("6225880000001234"));
        host.edit(R.id.rl_company, "杭州银行");
        host.tap(R.id.btn_submit);
        onTheFile("杭州银行");
        host.back();
        // Reopening the file checks that the name, class, interests, income and extra info were
        // stored and not only shown.
        details("C0004", null, "2", "0", "周杰伦");
        host.waitFor("the class kept", () -> "B类".equals(host.text(R.id.tv_classification)));
        section(R.id.btn_submit4, R.id.btn_submit1);
        host.waitForText("10万以下");
        assertTrue(host.shows("喜欢爬山") && host.shows("常住杭州"));
        host.edit(R.id.relative_khqtother, "喜欢登山");
        // An edit on the reopened file is saved without a submit tap, found by polling
        // customerExtras.
        host.waitFor("the other save", () -> Backend.collection("customerExtras").contains("喜欢登山"));
        // The class B类 chosen earlier is stored with the extras as a JSON "category" field.
        assertTrue(Backend.collection("customerExtras").contains("\"category\":\"B类\""));
        host.tap(R.id.btn_submit7);
        host.tap(R.id.btn_submit8);
        assertEquals("否", host.text(R.id.tv_istj));
        assertEquals("是", host.text(R.id.tv_isjys));
    }

    /** 银保 agent: 服务记录查询 → a car customer's record → 客户档案 with its car section. */
    @Test
    public void carCustomerIsSavedFromTheCarSection() throws Exception {
        host = Host.agent("B0001", "Bank@12345");
        host.icon("服务记录查询");
        host.waitFor("the agent's records", () -> host.top() instanceof ServiceRecordQueryActivity && host.shows("沈涛"));
        host.tap("沈涛");
        onTheFile("客户档案");
        host.waitFor("the customer's details", () -> "沈涛".equals(host.text(R.id.tv_name)));
        // Closes the basic section and opens the car section, whose plate is loaded into
        // tv_car_license_number.
        section(R.id.btn_submit6, R.id.btn_submit1);
        assertEquals("保存", host.text(R.id.btn_bcsubmit));
        host.waitFor("the car's plate", () -> "浙A66881".equals(host.text(R.id.tv_car_license_number)));
        host.tap(R.id.btn_bcsubmit);
        host.waitForToast("保存成功");
    }

    @Test
    public void prospectIsMergedIntoTheOldCustomerAndLeavesTheProspectList() throws Exception {
        host = Host.agent("A0001", "Agent@1234");
        // Merging starts from the old customer C0001's file; the merge picker lists 吴芳 as a
        // candidate.
        details("C0001", null, "1", "0", "赵敏");
        host.tap(R.id.btn_submit_hb);
        host.waitForText("吴芳");
        host.tap(R.id.btn_submit);
        // Submitting before a customer is chosen is refused with this toast.
        host.waitForToast("请选择要合并的客户");
        host.tap("吴芳");
        host.tap(R.id.btn_submit);
        // Confirms the merge dialog; the file stays on top afterwards.
        host.tap(R.id.tv_dialog_right);
        host.waitForToast("合并成功");
        assertTrue(host.top() instanceof PolicyDetailActivity);
        host.start(CustomerListActivity.class, "2");
        // Waits for the prospect list to load before searching, so 暂无数据 comes from the search,
        // showing 吴芳 left the list.
        host.waitForText("周杰");
        host.search(R.id.et_search, "吴", R.id.iv_search);
        host.waitForText("暂无数据");
    }

    @Test
    public void bankAgentSeesTheBankPolicyAndKeepsBankAndNetworkOfAProspect() throws Exception {
        host = Host.agent("B0001", "Bank@12345");
        // Type "3", as opened from the service tab, waiting for 保单信息 rather than a name.
        details("C0009", "20170007", "1", "3", "保单信息");
        host.tap("保单信息");
        host.waitForText("20170007");
        assertEquals(R.drawable.icon_call, host.image(R.id.iv_policy_call));
        host.back();
        details("C0011", null, "2", "0", "蒋琳");
        // The prospect's file has no policy tab.
        assertFalse(host.shows("保单信息"));
        host.tap(R.id.ll_bank_cooperate);
        host.waitForText("中国工商银行");
        ViewGroup banks = (ViewGroup) host.view(R.id.tfl_dlg_bank);   // each bank's mark beside its name, the banks side by side
        View first = banks.getChildAt(0);
        assertTrue(first.findViewById(R.id.iv_tag).getRight() <= first.findViewById(R.id.tv_tag).getLeft() && banks.getChildAt(1).getTop() == first.getTop());
        host.tap("中国工商银行");
        host.tap(R.id.tv_ok);
        host.tap(R.id.ll_net_belong);
        // The network list is offered after the bank is confirmed; the choice is saved and read
        // back on reopening.
        host.waitForText("工行城西支行");
        host.tap("工行城西支行");
        host.tap(R.id.tv_ok);
        host.tap(R.id.btn_submit_bc);
        host.waitForToast("保存成功");
        host.back();
        details("C0011", null, "2", "0", "蒋琳");
        host.waitFor("the stored network", () -> "工行城西支行".equals(host.text(R.id.tv_network)));
        assertEquals("中国工商银行", host.text(R.id.tv_bank_cooperate));
    }

    @Test
    public void behaviourTraceListsWhatTheProspectDid() throws Exception {
        host = Host.agent("A0001", "Agent@1234");
        // Type "4" opens the behaviour trace; one entry is waited on, then a second must be shown
        // too.
        details("C0005", null, "2", "4", "查看了《医疗险和重疾险有什么区别？》");
        assertTrue(host.shows("转发了《年金险如何规划养老》"));
    }
}

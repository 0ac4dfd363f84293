/*
 * Builds a customer menu whose visible entries depend on sales channel values read from SPUtils,
 * and sends each tapped entry to a list, greeting, reminder, welfare or web page screen.
 * initBodyView stores saleChannel in a field, and stores nqChannel only when saleChannel is "N".
 * onViewClicked reuses both fields later, so initBodyView must run before any click. The title-bar
 * back button and the hardware back key follow one shared rule: when
 * MyApplication.isFromCarQueryOld is set, they open MainActivity and clear that flag instead of
 * going back normally.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;

public class MyClient2Activity extends BaseTitleActivity {

    /**
     * Customer list entries. initBodyView hides or shows them together with the mc_line separators
     * between them, so rows and dividers must be changed as a group.
     */
    @BindView(R.id.ll_old_list)
    LinearLayout ll_old_list;
    @BindView(R.id.ll_normal_list)
    LinearLayout ll_normal_list;
    @BindView(R.id.ll_cross_list)
    LinearLayout ll_cross_list;
    @BindView(R.id.ll_res_list)
    LinearLayout ll_res_list;
    @BindView(R.id.ll_nip_list)
    LinearLayout ll_nip_list;
    @BindView(R.id.ll_sleep_list)
    LinearLayout ll_sleep_list;

    @BindView(R.id.mc_line1)
    View mc_line1;
    @BindView(R.id.mc_line2)
    View mc_line2;
    @BindView(R.id.mc_line3)
    View mc_line3;
    @BindView(R.id.mc_line4)
    View mc_line4;
    @BindView(R.id.mc_line5)
    View mc_line5;

    /**
     * Tool rows. Only ll_tool_line1 and ll_tool_line2 are ever hidden, and only in the "8" branch
     * of initBodyView.
     */
    @BindView(R.id.ll_tool_line1)
    LinearLayout ll_tool_line1;
    @BindView(R.id.ll_tool_line2)
    LinearLayout ll_tool_line2;
    @BindView(R.id.ll_tool_line3)
    LinearLayout ll_tool_line3;

    @BindView(R.id.ll_birth_wish)
    LinearLayout ll_birth_wish;
    @BindView(R.id.ll_holiday_greet)
    LinearLayout ll_holiday_greet;
    @BindView(R.id.ll_renew_insure)
    LinearLayout ll_renew_insure;
    @BindView(R.id.ll_welfare)
    LinearLayout ll_welfare;

    @BindView(R.id.ll_prize_info)
    LinearLayout ll_prize_info;

    /**
     * Starts empty, so a click before initBodyView sees no channel. It also gates the prize entry
     * in onViewClicked.
     */
    private String channel = "";
    /**
     * Holds the secondary channel only when channel is "N" and is empty otherwise. It is sent to
     * the prize page as a query parameter.
     */
    private String nqChannel = "";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_my_client2;
    }

    @Override
    protected String getTitleName() {
        return "我的客户";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //重写方法，初始化页面
    @Override
    protected void initBodyView(View bodyView) {
        // For "N" the effective channel is nqChannel, which is why each branch below tests either
        // channel or the pair ("N", nqChannel). Setting nqChannel to empty in the else case keeps
        // it empty for every other channel, even if initBodyView runs again.
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
        // D and R/9, whether set directly or through N, keep every list except ll_res_list. Both
        // branches hide only that row and its divider mc_line3, and they make the same changes.
        if ("D".equals(channel) || ("N".equals(channel) && "D".equals(nqChannel))) {
            mc_line3.setVisibility(View.GONE);
            ll_res_list.setVisibility(View.GONE);
        } else if ("R".equals(channel) || "9".equals(channel) || ("N".equals(channel) && ("R".equals(nqChannel) || "9".equals(nqChannel)))) {
            mc_line3.setVisibility(View.GONE);
            ll_res_list.setVisibility(View.GONE);
        } else if ("8".equals(channel) || ("N".equals(channel) && "8".equals(nqChannel))) {
            mc_line1.setVisibility(View.GONE);
            mc_line2.setVisibility(View.GONE);
            mc_line3.setVisibility(View.GONE);
            mc_line4.setVisibility(View.GONE);
            ll_old_list.setVisibility(View.GONE);
            ll_cross_list.setVisibility(View.GONE);
            ll_res_list.setVisibility(View.GONE);
            ll_nip_list.setVisibility(View.GONE);
            mc_line5.setVisibility(View.VISIBLE);
            ll_sleep_list.setVisibility(View.VISIBLE);
            ll_normal_list.setBackgroundResource(R.drawable.bg_white_corner10_top_selector);
            ll_sleep_list.setBackgroundResource(R.drawable.bg_white_corner10_bottom_selector);
            ll_tool_line1.setVisibility(View.GONE);
            ll_tool_line2.setVisibility(View.GONE);
        } else {
            mc_line1.setVisibility(View.GONE);
            mc_line2.setVisibility(View.GONE);
            mc_line3.setVisibility(View.GONE);
            mc_line4.setVisibility(View.GONE);
            mc_line5.setVisibility(View.GONE);
            ll_old_list.setVisibility(View.GONE);
            ll_sleep_list.setVisibility(View.GONE);
            ll_cross_list.setVisibility(View.GONE);
            ll_res_list.setVisibility(View.GONE);
            ll_nip_list.setVisibility(View.GONE);
            ll_normal_list.setBackgroundResource(R.drawable.bg_white_corner10_selector);
        }
        // The prize entry follows the raw saleChannel, not nqChannel. "N" shows it whatever
        // nqChannel holds, and an empty or unlisted channel hides it.
        if (!TextUtils.isEmpty(channel) && ("D".equals(channel) || "R".equals(channel) || "9".equals(channel)
                || "8".equals(channel) || "N".equals(channel))) {
            ll_prize_info.setVisibility(View.VISIBLE);
        } else {
            ll_prize_info.setVisibility(View.GONE);
        }
    }

    /**
     * Title-bar back. When the flag is set, this opens MainActivity with a left-to-right
     * transition and resets the shared flag, so later backs behave normally. This activity is not
     * finished on that path.
     */
    @Override
    public void clickBack(View view) {
        if (MyApplication.isFromCarQueryOld) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.page_in_left_to_right,
                    R.anim.page_out_left_to_right);
            MyApplication.isFromCarQueryOld = false;
        } else {
            super.clickBack(view);
        }

    }

    /**
     * Applies the same rule to the hardware back key. Returning true consumes the key, so the
     * default back handling in super does not also run. Other keys, and back with the flag clear,
     * go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (MyApplication.isFromCarQueryOld && keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.page_in_left_to_right,
                    R.anim.page_out_left_to_right);
            MyApplication.isFromCarQueryOld = false;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for every bound entry, dispatched by view id. The agent code, name and mobile
     * are read from SPUtils on each click and appended unchanged to the web page URLs. Each is
     * empty when not stored.
     */
    @OnClick({R.id.ll_old_list, R.id.ll_cross_list, R.id.ll_res_list, R.id.ll_normal_list, R.id.ll_nip_list, R.id.ll_birth_wish,
            R.id.ll_holiday_greet, R.id.ll_renew_insure, R.id.ll_welfare,
            R.id.ll_prize_info, R.id.ll_sleep_list})
    public void onViewClicked(View view) {
        String userCode = SPUtils.getString("agentCode", "");
        String userName = SPUtils.getString("name", "");
        String userPhone = SPUtils.getString("mobile", "");
        Intent intent;
        String url;
        switch (view.getId()) {
            case R.id.ll_birth_wish://生日祝福
                // Opens in InsuranceStoreActivity with pageType 0, the built URL and a page title
                // as extras.
                url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/birthdayWishes?agentCode=" +
                        userCode + "&agentName=" + userName;
                intent = new Intent(this, InsuranceStoreActivity.class);
                intent.putExtra("pageType", 0);
                intent.putExtra("url", url);
                intent.putExtra("title", "生日祝福");
                startActivity(intent);
                break;
            case R.id.ll_holiday_greet://节日送福
                startActivity(new Intent(this, HolidayGreetActivity.class));
                break;
            case R.id.ll_renew_insure://续保提醒
                startActivity(new Intent(this, RenewRemindActivity.class));
                break;
            case R.id.ll_welfare://福利
                startActivity(new Intent(this, WelfareActivity.class));
                break;
            case R.id.ll_prize_info://获奖信息
                // Channel is checked again here because this handler runs whatever initBodyView
                // decided. With an empty channel, a toast is shown instead of navigating. This
                // page also receives the phone and nqChannel.
                if (!TextUtils.isEmpty(channel)) {
                    url = "https://web-cdn.insurer.example/cip-h5-prod/web/index.html#/awardInfomation?agentCode=" + userCode +
                            "&agentName=" + userName + "&agentPhone=" + userPhone + "&nqChannel=" + nqChannel;
                    intent = new Intent(this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 0);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "获奖信息");
                    startActivity(intent);
                } else {
                    MyToast.show("该功能仅供代理人和内勤使用");
                }
                break;
            // The list entries all open CustomerListActivity and differ only in their extras:
            // ll_old_list sends type "1", ll_normal_list "2", ll_res_list "3" and ll_cross_list
            // "4".
            case R.id.ll_old_list: //老客户
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_normal_list: //普通客户
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_cross_list: //交叉行销
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.ll_res_list: //续收
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            // nip and sleep both reuse type "1" and differ only in typeFlag, so both extras are
            // needed.
            case R.id.ll_nip_list: //续保清单
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("typeFlag", "nip");
                startActivity(intent);
                break;
            case R.id.ll_sleep_list:
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("typeFlag", "sleep");
                startActivity(intent);
                break;

        }
    }
}

/*
 * Drives the settings screen: it shows the app version, the login state and the WeChat-binding and
 * mini-program configuration labels, and routes taps on each row. State comes from SPUtils
 * preferences and from static fields shared with MeFragment, MainActivity and other screens.
 * Network calls go through the presenters with an integer request code, and the answers come back
 * through onRequestDataSuccess or onRequestDataFaild, which switch on that same code. onResume
 * refreshes the labels through updateUI, and logout clears the stored session data and the shared
 * static caches so the other screens reload.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.modle.MyInfoBean;
import com.solriren.tiananlife.modle.miniprogram.BindWxBean;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.presenter.MiniProgramPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.UpdateAppActivity;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.miniprogram.MPManageConfigActivity;
import com.solriren.tiananlife.view.impl.activity.other.AboutActivity;
import com.solriren.tiananlife.view.impl.activity.other.HelpAndFeedbackActivity;
import com.solriren.tiananlife.view.impl.activity.other.PersonalInformationActivity;
import com.solriren.tiananlife.view.impl.fragment.BottomWebViewFragment;
import com.solriren.tiananlife.view.impl.fragment.ESchoolFragment;
import com.solriren.tiananlife.view.impl.fragment.HomeFragment;
import com.solriren.tiananlife.view.impl.fragment.MeFragment;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.widget.LogoutDialog;
import com.lorrito.loadingdialog.LoadingDialog;

public class SettingActivity extends BaseTitleActivity {

    /**
     * Presenters are created in initBodyView, which is why the click handlers null-check them
     * before issuing requests.
     */
    private MePresenter mMePresenter;
    private MiniProgramPresenter mMPPresenter;
    private LoginPresenter mLoginPresenter;

    /**
     * Shown before the user-triggered requests 87001, 87005 and 87006 and dismissed in their
     * success or failure branches; the automatic 87003 query never shows it.
     */
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.tv_bind_state)
    TextView tv_bind_state; // 绑定微信状态
    @BindView(R.id.tv_config_state)
    TextView tv_config_state; // 配置小程序状态
    @BindView(R.id.tv_logout)
    TextView tv_logout; // 退出
    @BindView(R.id.tv_version)
    TextView tv_version; // 版本号


    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTitleName() {
        return "设置";
    }

    @Override
    protected void initBodyView(View bodyView) {
        String versionName = PackageUtils.getVersionName(this);
        // The label is the fixed app name followed by " v" and the version name, for example "汇e保
        // v1.2".
        tv_version.setText("汇e保  v" + versionName); // 版本号

        // Each presenter gets this activity, so its responses arrive in onRequestDataSuccess and
        // onRequestDataFaild keyed by the request code passed to it.
        mLoadingDialog = new LoadingDialog(this);
        mMePresenter = new MePresenter(this);
        mMPPresenter = new MiniProgramPresenter(this);
        mLoginPresenter = new LoginPresenter(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the labels are refreshed after returning from login, binding,
        // configuration or personal-info screens.
        updateUI();
    }

    /**
     * One handler serves every clickable row plus the logout text; the binding class forwards each
     * of those views' clicks here.
     */
    @OnClick({R.id.ll_me_info, R.id.ll_bindwx, R.id.ll_mpconfig, R.id.ll_password, R.id.ll_help, R.id.ll_about, R.id.ll_calendar, R.id.ll_encourage, R.id.ll_update, R.id.ll_policy, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_me_info:
                // checkLogin shows the login dialog and returns false when not logged in, so the
                // rest of the case is skipped.
                if (checkLogin()) {
                    String agentCode = SPUtils.getString("agentCode", "");
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    String agentJob = SPUtils.getString("agentJob", "");
                    // Personal info is fetched only when saleChannel is non-empty and not "8"; in
                    // any other case the tap does nothing.
                    if (!TextUtils.isEmpty(saleChannel) && !"8".equals(saleChannel)) {
                        requestMyInfo();
                    }
                }
                break;
            case R.id.ll_bindwx:
                if (checkLogin()) {
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    if (!TextUtils.isEmpty(saleChannel)) {
                        if (mMPPresenter != null) {
                            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                mLoadingDialog.show();
                            }
                            String agentCode = SPUtils.getString("agentCode", "");
                            // The bind row and the config row send the same bind-state query and
                            // differ only in request code (87005 here, 87006 below), which lets
                            // the success callback choose between the bind flow and the
                            // configuration screen.
                            mMPPresenter.getHaveBindWx(agentCode, 87005);
                        }
                    } else {
                        MyToast.show("该功能仅供代理人和内勤使用");
                    }
                }
                break;
            case R.id.ll_mpconfig:
                if (checkLogin()) {
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    if (!TextUtils.isEmpty(saleChannel)) {
                        if (mMPPresenter != null) {
                            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                mLoadingDialog.show();
                            }
                            String agentCode = SPUtils.getString("agentCode", "");
                            mMPPresenter.getHaveBindWx(agentCode, 87006);
                        }
                    } else {
                        MyToast.show("该功能仅供代理人和内勤使用");
                    }
                }
                break;
            case R.id.ll_password:
                if (checkLogin()) {
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    if (!TextUtils.isEmpty(saleChannel)) {
                        // Channel "Y" gets type "11" and every other non-empty channel gets "1";
                        // request code 12 lets onActivityResult close this screen when the reset
                        // reports result 20.
                        String type = "Y".equals(saleChannel) ? "11" : "1";
                        Intent intent = new Intent(this, ChangePasswordActivity.class);
                        intent.putExtra("title", "重置密码");
                        intent.putExtra("type", type);
                        startActivityForResult(intent, 12);
                    }
                }
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, HelpAndFeedbackActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_calendar:
                new MainHandler(SettingActivity.this).toReleaseCalendar(null, null);
                break;
            case R.id.ll_encourage:
                PackageUtils.goToMarket(this);
                break;
            case R.id.ll_update:
                startActivity(new Intent(this, UpdateAppActivity.class));
                break;
            case R.id.ll_policy:
                MeFragment.toPolicy(this);
                break;
            case R.id.tv_logout:
                // The same text view acts as logout when logged in and as the login entry
                // otherwise, matching the text set in updateUI.
                boolean loginFlag = SPUtils.getBoolean("login", false);
                if (loginFlag) {
                    showLogout();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }
    /**
     * Log tag for the bind-query success messages.
     */
    private String TAG = "SettingActivity";


    /**
     * 更新界面显示
     */
    private void updateUI() {
        String saleChannel = SPUtils.getString("saleChannel", "");
        if ("N".equals(saleChannel)) {
            SPUtils.getString("nqChannel", "");
        }

        // When logged out, the cached bind and config flags are removed so stale states are not
        // shown after a later login.
        boolean loginFlag = SPUtils.getBoolean("login", false);
        if (loginFlag) {
            tv_logout.setText("退出登录");

            // 设置绑定微信展示
            if (MeFragment.mNeedRefreshBindWx) { // 与MeFragment共用同一个flag，所以MeFragment中绑定微信后，此处也需要相应的更新下
                // 需要查询绑定微信信息
                String agentCode = SPUtils.getString("agentCode", "");
                if (mMPPresenter != null) {
                    // Request 87003 runs silently without the loading dialog; its success branch
                    // saves the state to preferences and clears the shared flag.
                    mMPPresenter.getHaveBindWx(agentCode, 87003);
                }
            } else { // 直接从SP中读取之前保存的信息
                String haveBindWx = SPUtils.getString("app_haveBindWx", ""); // 是否绑定微信
                // A stored "1" shows the rebind text and "0" or an empty value shows the bind
                // text; any other non-empty value leaves the label as it was.
                if (!TextUtils.isEmpty(haveBindWx) && !"0".equals(haveBindWx)) { // 绑定后，保存为"1"
                    if ("1".equals(haveBindWx)) {
                        tv_bind_state.setText("去换绑");
                    }
                } else { // 未绑定时，保存为"0"
                    tv_bind_state.setText("去绑定");
                }
            }

            // 设置小程序配置的展示
            if (MainActivity.mHomeDataBean == null) {
                // With no cached home data, the home data is fetched and its haveApplet flag picks
                // the label; a failed query or null data blanks the label. The fetched value is
                // not written to preferences here.
                MainHandler mainHandler = new MainHandler(this);
                mainHandler.queryHomeData(false, new MainHandler.ResultCallBack() {
                    @Override
                    public void queryAllNext(boolean isSuccess, HomePageBean.DataBean dataBean) {
                        if (isSuccess) {
                            if (dataBean != null) {
                                boolean haveApplet = dataBean.isHaveApplet();
                                if (haveApplet) {
                                    tv_config_state.setText("已配置");
                                } else {
                                    tv_config_state.setText("去配置");
                                }
                            } else {
                                tv_config_state.setText("");
                            }
                        } else {
                            tv_config_state.setText("");
                        }
                    }
                });
            } else {
                // When home data is already cached, the label comes from the stored
                // app_isHaveApplet flag rather than from the cached bean.
                boolean isHaveApplet = SPUtils.getBoolean("app_isHaveApplet", false);
                if (isHaveApplet) {
                    tv_config_state.setText("已配置");
                } else {
                    tv_config_state.setText("去配置");
                }
            }
        } else {
            tv_logout.setText("立即登录");

            // 清空微信绑定信息
            SPUtils.remove("app_haveBindWx");

            // 清空小程序配置信息
            SPUtils.remove("app_isHaveApplet");

            // 清空相关UI显示
            tv_bind_state.setText("");
            tv_config_state.setText("");
        }

    }

    /**
     * 展示退出登录
     */
    private void showLogout() {
        // Confirming logout clears the local state, hands result 201 back to the caller and closes
        // this screen; cancelling does nothing.
        LogoutDialog logoutDialog = new LogoutDialog(this);
        logoutDialog.setOnClickItemListener(new LogoutDialog.ClickItemListener() {
            @Override
            public void clickLogout() {
                doLogout();
                // 销毁当前页面
                SettingActivity.this.setResult(201);
                SettingActivity.this.finish();
            }

            @Override
            public void clickCancel() {
            }
        });
    }

    /**
     * 退出登录
     */
    private void doLogout() {
        // Request 87004 has no case in either callback, so the local state below is cleared
        // straight away whatever the server answers.
        mMePresenter.quit(87004);

        // Clears the login flag, session and token keys, then the profile, office-staff and
        // mini-program keys, so checkLogin and updateUI treat the user as logged out.
        SPUtils.saveBoolean("login", false);
        SPUtils.remove("agentCode");
        SPUtils.remove("agentJob");
        SPUtils.remove("session");
        SPUtils.remove("expireTS");
        SPUtils.remove("refreshToken");

        SPUtils.remove("mobile");
        SPUtils.remove("name");
        SPUtils.remove("avatar");
        SPUtils.remove("departName");
        SPUtils.remove("gradeName");
        SPUtils.remove("moduleList");
        SPUtils.remove("saleChannel");
        // 内勤所需字段
        SPUtils.remove("nqChannel");
        SPUtils.remove("orgCode");
        SPUtils.remove("orgName");
        SPUtils.remove("isCXChannel");
        SPUtils.remove("wxqrCode");
        // 小程序展示所需信息
        SPUtils.remove("app_haveBindWx");
        SPUtils.remove("app_isHaveApplet");
        // 同时更新主页、Fragment、Activity
        HomeFragment.needRefreshHome = true;
        MainActivity.mHomeDataBean = null;
        MainActivity.mIconDataBean = null;
        BottomWebViewFragment.mNeedReload = true;
        ESchoolFragment.mExtNeedRefresh = true;
        MeFragment.needRefreshMe = true;
        MainActivity.mMeCenterShowBean = null;

        // 清空Setting界面的状态信息
        tv_bind_state.setText("");
        tv_config_state.setText("");

        // The in-memory copies in MyApplication are reset as well, so they no longer hold the old
        // agent code or session.
        MyApplication.agentCode = "";
        MyApplication.session = "";
        tv_logout.setText("立即登录");
    }


    /**
     * 检查是否登录了
     */
    private boolean checkLogin() {
        // Reads the same "login" preference that doLogout sets to false.
        boolean loginFlag = SPUtils.getBoolean("login", false);
        if (!loginFlag) {
            MainHandler.showLoginDialog(this);
        }
        return loginFlag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 is the personal-info screen; its result 11 triggers a refresh. A result of 20
        // from the password reset (request 12) is passed on to this screen's caller, and the
        // screen closes.
        if (requestCode == 11 && resultCode == 11) {
            updateUI();
        } else if (requestCode == 12 && resultCode == 20) { // 重置密码成功后也退出该页面
            this.setResult(20);
            this.finish();
        }
    }

    /**
     * 抓取我的信息
     */
    private void requestMyInfo() {
        // Re-checks the login flag before showing the loading dialog and sending request 87001.
        boolean loginFlag = SPUtils.getBoolean("login", false);
        if (loginFlag) {
            // 获取用户信息
            if (mMePresenter != null) {
                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mMePresenter.myInfo(87001);
            }
        }
    }

    @Override
    public void onRequestDataSuccess(int resultCode, String result) throws Exception {
        super.onRequestDataSuccess(resultCode, result);
        // Used by the 87005 and 87006 branches when the response carries no message of its own.
        String defFailMsg = "查询绑定微信失败";
        switch (resultCode) {
            case 87001:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The personal-info screen opens only when parsing succeeds, the response reports
                // success and data is present; otherwise a query-failed toast is shown.
                MyInfoBean myInfoBean = (MyInfoBean) new MyInfoBean().toBean(result);
                if (myInfoBean != null && myInfoBean.success && myInfoBean.data != null) {
                    MyInfoBean.DataBean dataBean = myInfoBean.data;
                    Intent intent = new Intent(SettingActivity.this, PersonalInformationActivity.class);
                    intent.putExtra("data", dataBean);
                    startActivityForResult(intent, 11);
                } else {
                    MyToast.show("查询失败");
                }
                break;
            case 87003: // 自动查询绑定微信展示用
                MyLogger.i(TAG, "=== 初次查询微信绑定 成功 ===");
                BindWxBean bindWxBean = (BindWxBean) new BindWxBean().toBean(result);
                // On success the preference, the label and the shared MeFragment flag are updated,
                // so later resumes read preferences instead of querying again. On failure the flag
                // stays true, so the next updateUI retries.
                if (bindWxBean != null && bindWxBean.success) {
                    if (bindWxBean.data) {
                        SPUtils.saveString("app_haveBindWx", "1");
                        tv_bind_state.setText("去换绑");
                    } else {
                        SPUtils.saveString("app_haveBindWx", "0");
                        tv_bind_state.setText("去绑定");
                    }
                    MeFragment.mNeedRefreshBindWx = false; // 从网络更新后，不再重复查询
                } else {
                    tv_bind_state.setText("");
                    MeFragment.mNeedRefreshBindWx = true;
                }
                break;
            case 87005: // 点击绑定微信按钮时，查询微信绑定信息
                MyLogger.i(TAG, "=== 查询微信绑定 成功 ===");
                // This branch dismisses the dialog without the null check used elsewhere; it
                // relies on initBodyView having created it.
                mLoadingDialog.dismiss();
                BindWxBean bindWxBean2 = (BindWxBean) new BindWxBean().toBean(result);
                if (bindWxBean2 != null && bindWxBean2.success) {
                    // Already bound leads to the rebind prompt; not bound starts the bind flow
                    // with "1", and both paths also update the stored state and label.
                    if (bindWxBean2.data) {
                        SPUtils.saveString("app_haveBindWx", "1");
                        tv_bind_state.setText("去换绑");
                        MeFragment.showChangeBindWx(this);
                    } else {
                        SPUtils.saveString("app_haveBindWx", "0");
                        tv_bind_state.setText("去绑定");
                        MeFragment.toBindWx(this, "1", null);
                    }
                } else {
                    // Prefers the server's message and falls back to the default only when the
                    // response is missing or its message is empty.
                    String message = bindWxBean2 != null && !TextUtils.isEmpty(bindWxBean2.message) ? bindWxBean2.message : defFailMsg;
                    MyToast.show(message);
                }
                break;
            case 87006: // 点击管理配置时，查询微信绑定信息
                MyLogger.i(TAG, "=== 点击小程序配置/去配置，查询微信绑定 成功 ===");
                mLoadingDialog.dismiss();
                BindWxBean bindWxBean3 = (BindWxBean) new BindWxBean().toBean(result);
                if (bindWxBean3 != null && bindWxBean3.success) {
                    // The configuration screen opens only when WeChat is bound; otherwise the user
                    // is prompted to bind first.
                    if (bindWxBean3.data) {
                        SPUtils.saveString("app_haveBindWx", "1");
                        tv_bind_state.setText("去换绑");
                        startActivity(new Intent(this, MPManageConfigActivity.class));
                    } else {
                        SPUtils.saveString("app_haveBindWx", "0");
                        tv_bind_state.setText("去绑定");
                        MeFragment.showBindWx(this);
                    }
                } else {
                    String message = bindWxBean3 != null && !TextUtils.isEmpty(bindWxBean3.message) ? bindWxBean3.message : defFailMsg;
                    MyToast.show(message);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int resultCode, Throwable errorMsg) throws Exception {
        super.onRequestDataFaild(resultCode, errorMsg);
        switch (resultCode) {
            case 87001:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            case 87003: // 自动查询绑定微信展示用
                // Keeping the flag true makes the next resume query the bind state again.
                MeFragment.mNeedRefreshBindWx = true;
                tv_bind_state.setText("");
                break;
            case 87005:
            case 87006:
                // User-triggered queries hide the dialog and show a network hint; the automatic
                // 87003 query above fails silently.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class; presenters and dialog are not released here.
        super.onDestroy();
    }

}

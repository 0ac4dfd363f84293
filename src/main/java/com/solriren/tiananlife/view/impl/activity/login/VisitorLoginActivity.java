/*
 * Signs a visitor in with an 11-digit phone number, a password and an on-screen check code. Clicks
 * and the keyboard Go action both lead to visitorLogin, which checks the input locally, shows a
 * loading dialog and sends the request through LoginPresenter tagged with command ID 87001. The
 * presenter answers through onRequestDataSuccess or onRequestDataFaild, which match that ID and
 * close the dialog. On success they store the session and profile in shared preferences and mark
 * the main screens for reload; on failure they redraw the check code. The fromActivity extra then
 * decides whether the screen returns a result code or opens MainActivity.
 */
package com.solriren.tiananlife.view.impl.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.LoginBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.fragment.BottomWebViewFragment;
import com.solriren.tiananlife.view.impl.fragment.ESchoolFragment;
import com.solriren.tiananlife.view.impl.fragment.HomeFragment;
import com.solriren.tiananlife.view.impl.fragment.MeFragment;
import com.solriren.tiananlife.view.widget.VerificationCode;
import com.ixnodor.agent.app.CWSDK;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * description: 游客登录
 */
public class VisitorLoginActivity extends BaseActivity {
    /**
     * The views below are assigned from these ids by VisitorLoginActivity_ViewBinding; the five
     * with click handlers all route to onViewClicked.
     */
    @BindView(R.id.ll_vst_login_back)
    LinearLayout ll_login_back;
    @BindView(R.id.et_visitor_name)
    EditText mLoginName;
    @BindView(R.id.et_visitor_password)
    EditText mLoginPwd;
    @BindView(R.id.img_vst_see_pwd)
    ImageView mSeePwd;
    @BindView(R.id.et_vst_validation)
    EditText mVstValidation;
    /**
     * Draws the check code and compares typed input against it; refresh() replaces it after every
     * mismatch and every failed login.
     */
    @BindView(R.id.vftCode)
    VerificationCode mVstVftCode;
    @BindView(R.id.tv_vst_forget_pwd)
    TextView mVstForgetPwd;
    @BindView(R.id.tv_visitor_register)
    TextView mVstRegister;
    @BindView(R.id.tv_visitor_login)
    TextView mVstLogin;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * Created in initView; visitorLogin depends on it already being set.
     */
    private LoginPresenter mLoginPresenter;
    /**
     * A new dialog is created for each login attempt; the response handlers dismiss it, and
     * onDestroy dismisses it again if the activity closes while a request is pending.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the name of the screen that launched this one, read from the fromActivity extra; a
     * missing extra becomes an empty string, which leads to MainActivity after login.
     */
    private String fromActivity = "";
    //统计用户活跃使用
    private String mNowDate = "";
    private String mCurAgentCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String activityName = intent.getStringExtra("fromActivity");
        if (activityName == null) {
            fromActivity = "";
        } else {
            fromActivity = activityName;
        }
        mLoginPresenter = new LoginPresenter(this);
        //监听软键盘"前往"按钮，直接登录
        mVstValidation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Go action logs in; returning false for any other action leaves it to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    visitorLogin();
                    return true;
                }
                return false;
            }
        });

        //显示版本号
        String versionName = PackageUtils.getVersionName(this);
        // The environment suffix comes from the base URL: for version 2.1.0 and an https URL
        // containing crmapp-uat the label reads v2.1.0(uat), and an https URL with none of the
        // three markers shows just v2.1.0.
        String baseUrl = ConfigUrl.BASE_URL;
        if (baseUrl.startsWith("https:")) { //https地址按域名区分环境
            if (baseUrl.contains("crmapp-sit")) {
                mTvVersion.setText("v" + versionName + "(sit)");
            } else if (baseUrl.contains("crmapp-uat")) {
                mTvVersion.setText("v" + versionName + "(uat)");
            } else if (baseUrl.contains("crmapp-pre")) {
                mTvVersion.setText("v" + versionName + "(pre)");
            } else {
                mTvVersion.setText("v" + versionName);
            }
        } else {
            // Any base URL that does not start with https: is labelled as a test build.
            mTvVersion.setText("v" + versionName + "(Test)");
        }
    }

    @Override
    public void initData() {
        super.initData();
    }


    @OnClick({R.id.img_vst_see_pwd, R.id.ll_vst_login_back, R.id.tv_vst_forget_pwd, R.id.tv_visitor_register, R.id.tv_visitor_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_vst_see_pwd:
                //是否显示密码
                if (mSeePwd.isSelected()) {
                    mSeePwd.setSelected(false);
                    mSeePwd.setImageResource(R.drawable.icon_eyeclose);
                    // The selected state records whether the password is visible;
                    // PasswordTransformationMethod masks it and HideReturnsTransformationMethod
                    // shows it as plain text.
                    mLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mSeePwd.setSelected(true);
                    mSeePwd.setImageResource(R.drawable.icon_eyeopen);
                    mLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the display mode changes.
                mLoginPwd.setSelection(mLoginPwd.getText().length());
                break;
            case R.id.ll_vst_login_back: //返回
                finish();
                break;
            case R.id.tv_visitor_login: //登录
                visitorLogin();
                break;
            case R.id.tv_visitor_register: //注册
                // Register and forgot password both open ChangePasswordActivity and differ only in
                // the title and code string passed: "10" here and "11" below.
                ChangePasswordActivity.open(this, "游客注册", "10");
                break;
            case R.id.tv_vst_forget_pwd: //忘记密码
                ChangePasswordActivity.open(this, "忘记密码", "11");
                break;
        }
    }

    //游客登录
    private void visitorLogin() {
        // Checks run in a fixed order and stop at the first failure, so only one message is shown:
        // empty phone, non-digit phone, wrong length, empty password, empty check code, wrong
        // check code.
        String name = mLoginName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToast.show("请输入手机号");
            return;
        }
        // Scans every character; for example "1381234abcd" stops at 'a' and is rejected before the
        // length check, while "12345" passes this loop and fails the 11-digit check.
        boolean isNumeric = true;
        for (int i = 0; i < name.length(); i++) {
            if (!Character.isDigit(name.charAt(i))) {
                isNumeric = false;
                break;
            }
        }
        if (!isNumeric) {
            MyToast.show("手机号不能含有非数字");
            return;
        }
        if (name.length() != 11) {
            MyToast.show("请输入11位手机号");
            return;
        }
        // The password is not trimmed, so leading or trailing spaces are sent exactly as typed.
        String password = mLoginPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MyToast.show("请输入密码");
            return;
        }
        String inputCode = mVstValidation.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            MyToast.show("请输入校验码");
            return;
        }
        // The comparison ignores letter case; on a mismatch the code is redrawn, so the user has
        // to read and type a fresh one.
        if (!mVstVftCode.isEqualsIgnoreCase(inputCode)) {
            mVstVftCode.refresh();
            MyToast.show("校验码错误，请重新输入校验码");
            return;
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
        // 87001 is the command ID passed back to onRequestDataSuccess or onRequestDataFaild, which
        // use it to choose this login's handling.
        mLoginPresenter.visitorLogin(name, password, DeviceUtils.getDeviceId(this), 87001);
    }

    @Override
    public void onRequestDataSuccess(int CommandID, String json) throws Exception {
        super.onRequestDataSuccess(CommandID, json);
        switch (CommandID) {
            case 87001:
                mLoadingDialog.dismiss();
                LoginBean loginBean = (LoginBean) new LoginBean().toBean(json);
                LoginBean.DataBean data = loginBean.data;
                // Success needs both the success flag and a data object; otherwise the check code
                // is refreshed and the server's code and message are passed to toastException.
                if (loginBean.success && data != null) {
                    // A null session becomes an empty string for the in-memory copy, while the
                    // preference below stores data.session as it arrived.
                    MyApplication.session = data.session == null ? "" : data.session;
                    // The agent code is the phone number read back from the input field, not a
                    // value from the response.
                    String name = mLoginName.getText().toString().trim(); //游客登录时的手机号
                    MyApplication.agentCode = name;
                    SPUtils.saveBoolean("login", true);
                    SPUtils.saveString("agentCode", name);
                    SPUtils.saveString("cacheAgentCode", name);
                    SPUtils.saveString("agentJob", data.agentJob);
                    SPUtils.saveString("session", data.session);
                    SPUtils.saveString("expireTS", data.expireTS + "");
                    SPUtils.saveString("refreshToken", data.refreshToken);
                    SPUtils.saveString("mobile", data.mobile);
                    SPUtils.saveString("name", data.name);
                    SPUtils.saveString("avatar", data.avatar);
                    SPUtils.saveString("moduleList", data.modellist.toString());
                    SPUtils.saveString("saleChannel", data.saleChannel);
                    SPUtils.saveString("cacheSaleChannel", data.saleChannel);
                    SPUtils.saveString("orgCode", data.organCode);
                    SPUtils.saveString("orgName", data.company);
                    // A missing CX flag is stored as "N" and a missing QR code as an empty string.
                    SPUtils.saveString("isCXChannel", TextUtils.isEmpty(data.isCX) ? "N" : data.isCX);
                    SPUtils.saveString("wxqrCode", !TextUtils.isEmpty(data.qrCode) ? data.qrCode : "");
                    //下次打开mefragment时，刷新"我的"页面微信图标的显示
                    MeFragment.mNeedRefreshBindWx = true;
                    //下次打开homefragment时，刷新"首页"
                    HomeFragment.needRefreshHome = true;
                    // Clearing these cached beans together with the refresh flags makes
                    // MainActivity and its fragments load data for the newly signed-in user
                    // instead of showing the previous user's data.
                    MainActivity.mHomeDataBean = null;
                    MainActivity.mIconDataBean = null;

                    BottomWebViewFragment.mNeedReload = true;
                    ESchoolFragment.mExtNeedRefresh = true;

                    //下次打开mefragment时，刷新"我的"页面
                    MeFragment.needRefreshMe = true;
                    MainActivity.mMeCenterShowBean = null;

                    if(!TextUtils.isEmpty(name)) {
                        CWSDK.setUserInfo(name, null); // 设置用户信息
                    }
                    MyLogger.i("游客登录信息", "手机号："+name+"，姓名："+data.name);
                    MyToast.show("登录成功");
                    // Result codes tell each caller which flow finished: 105 for MeFragment, 106
                    // for eLearning and 107 for AdverActivity; for any other caller MainActivity
                    // is started and this screen stays on the back stack.
                    if ("MeFragment".equals(fromActivity)) {
                        setResult(105);
                        finish();
                    } else if ("eLearning".equals(fromActivity)) {
                        setResult(106);
                        finish();
                    } else if ("AdverActivity".equals(fromActivity)) {
                        setResult(107);
                        finish();
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }

                } else {
                    mVstVftCode.refresh(); //刷新校验码
                    String errorMsg = loginBean.message;
                    toastException(loginBean.code, errorMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int CommandID, Throwable ex) throws Exception {
        // A failed 87001 request closes the dialog and redraws the check code, so the user has to
        // enter a new one before retrying.
        super.onRequestDataFaild(CommandID, ex);
        switch (CommandID) {
            case 87001:
                mLoadingDialog.dismiss();
                mVstVftCode.refresh();
                //网络连接失败
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it does not outlive the activity when the
        // screen closes during a request.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    //首页活跃人数统计
    private void stutsAgentCode() {
        //统计活跃用户
        String lastDate = SPUtils.getString("app_stats_date", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate1 = new Date();
        mNowDate = format.format(nowDate1);
        mCurAgentCode = SPUtils.getString("agentCode", "");
        if (TextUtils.isEmpty(mCurAgentCode)) {
            mCurAgentCode = "";
        }
        if (!TextUtils.isEmpty(lastDate) && mNowDate.equals(lastDate)) {
            String statsCodes = SPUtils.getString("app_stats_agentcode", "");
            if (!TextUtils.isEmpty(mCurAgentCode)) {
                if (TextUtils.isEmpty(statsCodes)) {
                    SPUtils.saveString("app_stats_agentcode", mCurAgentCode);
                } else {
                    if (!statsCodes.contains(mCurAgentCode)) {
                        SPUtils.saveString("app_stats_agentcode", statsCodes + "," + mCurAgentCode);
                    }
                }
            }
        } else { //日期不一致才重置，否则不做操作
            SPUtils.remove("app_stats_date");
            SPUtils.remove("app_stats_device");
            SPUtils.remove("app_stats_agentcode");
            SPUtils.saveString("app_stats_date", mNowDate);
            SPUtils.saveString("app_stats_agentcode", mCurAgentCode);
        }
        if (!TextUtils.isEmpty(mCurAgentCode)) {
            new CommonPresenter(this).statsHomeActive("0", mCurAgentCode, "0", 87002);
        }
    }
}

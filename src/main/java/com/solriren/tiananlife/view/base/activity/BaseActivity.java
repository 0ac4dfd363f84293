/*
 * Base screen for the app: it styles the status bar, builds the content view, binds ButterKnife
 * fields, and then calls the subclass hooks initView and initData, in that order. If getUseState
 * returns zero or more, the layout is wrapped in a ViewState with empty, error, default and
 * loading item views; otherwise it is used as is. The activity is also the
 * OkHttpEngine.HttpCallback: results pass through netSuccess or netError to overridable hooks, and
 * an expired session is refreshed in loginAgain or ends in a logout to MainActivity. Static
 * openTimes and switchToBack are shared by all subclasses and detect a return from background.
 * Pending calls in mCalls are cancelled in onDestroy.
 */
package com.solriren.tiananlife.view.base.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MeCenterShowBean;
import com.solriren.tiananlife.modle.RefreshSessionBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.widget.view_state.DefaultView;
import com.solriren.tiananlife.view.widget.view_state.EmptyView;
import com.solriren.tiananlife.view.widget.view_state.ErrorView;
import com.solriren.tiananlife.view.widget.view_state.LoadIngView;
import com.solriren.tiananlife.view.widget.view_state.ViewState;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Subclasses must supply getLayoutId and initView, and may override the other empty hooks
 * (initLayout, initData, resetData, onNetOk, onRequestDataSuccess, onRequestDataFaild,
 * currentShowView) to join the lifecycle and network flow.
 */
public abstract class BaseActivity extends AppCompatActivity implements OkHttpEngine.HttpCallback {

    /**
     * Used in onCreate either as the direct content view or as the content wrapped by ViewState,
     * depending on getUseState.
     */
    public abstract int getLayoutId();

    /**
     * Static, so one count covers every activity extending this class: onStart adds one and onStop
     * takes one. When activity A opens B, B's onStart runs before A's onStop, so the count goes 1
     * → 2 → 1 and never hits zero during an in-app switch.
     */
    public static int openTimes;      //打开数量，活动计数器
    /**
     * Set by onStop when openTimes drops to zero. The first activity to resume afterwards clears
     * it, so the personal-center query runs once per return from background.
     */
    public static boolean switchToBack;  //是否从前台转到后台

    protected abstract void initView();

    /**
     * Handed to OkHttpEngine through getCalls; onDestroy cancels every entry that is not already
     * cancelled.
     */
    public List<Call> mCalls = new ArrayList<>(); //网络请求call，用于取消该界面所有未完成请求
    /**
     * 界面显示状态
     */
    public ViewState mViewState;
    /**
     * Matches the default return of getUseState; any negative value skips the ViewState wrapper.
     */
    public static final int VIEWSTATE_NULL = -1;//无状态
    /**
     * Values 0 and 1 are passed unchanged to ViewState.commit as the initial state.
     */
    public static final int VIEWSTATE_DEFAT = 0;//正常网络请求
    public static final int VIEWSTATE_LOAD = 1;//初始化网络请求

    @Override
    public List<Call> getCalls() {
        return mCalls;
    }

    @Override
    public Resources getResources() {
        // Called each time resources are fetched. setToDefaults sets fontScale back to 1, and
        // updateConfiguration applies it, so the system font-size setting does not scale this
        // app's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Assigned in onCreate and released at the end of onDestroy, so it is non-null for the whole
     * life of the activity.
     */
    Unbinder unbinder;

    private final String TAG = BaseActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window flags and status bar colour are in place before
        // the first layout.
        initBaseStatusBar();
        int state = getUseState();
        // Example: getUseState returns 1 (VIEWSTATE_LOAD), so the layout is wrapped and the
        // ViewState's content view is set; with the default -1 the bare layout id is used.
        if (state >= 0) {
            addViewState(getLayoutId(), state);
            setContentView(mViewState.getContentView());
        } else {
            setContentView(getLayoutId());
        }
        // Hook that runs after the content view exists but before ButterKnife binds fields.
        initLayout();
        //初始化Butterknife
        unbinder = ButterKnife.bind(this);
        //初始化View
        initView();
        //初始化数据
        initData();

    }

    /**
     * 用传入的View替换指定View在父布局中的位置
     */
    public void replaceSelfWithView(View view, View fragment) {
        // The fragment view must have a ViewGroup parent. Its index is saved before removal so the
        // replacement lands at the same position among its siblings; removeViewInLayout skips the
        // extra layout request, since addView triggers one.
        ViewGroup parent = (ViewGroup) fragment.getParent();
        int index = parent.indexOfChild(fragment);
        parent.removeViewInLayout(fragment);
        parent.addView(view, index);
    }

    protected void initBaseStatusBar() {
        // Subclasses return true from getTransparentState to get a transparent bar with white
        // icons; the default is an opaque white bar with dark icons.
        if (getTransparentState()) {
            setStatusBarWhiteTrans();
        } else {
            setStatusBarBlackNoTrans();
        }
    }


    /**
     * Override with VIEWSTATE_DEFAT or VIEWSTATE_LOAD to wrap the layout in ViewState; the default
     * -1 keeps the plain layout.
     */
    public int getUseState() {
        return -1;
    }

    public void addViewState(int contentViewId, int defaultView) {
        // Registers four item views; DefaultView is the success view and LoadIngView the loading
        // view. The listener connects ViewState back to the activity: a reload shows loading and
        // then calls resetData, and each view switch is forwarded to currentShowView. commit
        // receives the initial state from getUseState.
        mViewState = new ViewState(this, contentViewId)
                .addItemView(new EmptyView())
                .addItemView(new ErrorView())
                .addItemView(new DefaultView())
                .addItemView(new LoadIngView())
                .setDefaultItem(DefaultView.class)
                .setLoadingItem(LoadIngView.class)
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View v) {
                        // Loading is shown before resetData starts its requests, so a fast
                        // response cannot be hidden by a later loading view.
                        mViewState.showLoading();
                        resetData();
                    }

                    @Override
                    public void showView(String viewName, View v) {
                        currentShowView(viewName, v);
                    }
                })
                .commit(defaultView);
    }

    /**
     * Receives the name and view of the item ViewState has just shown; it is empty here.
     */
    protected void currentShowView(String viewName, View v) {
    }

    protected boolean getTransparentState() {
        return false;
    }

    public void initData() {

    }

    protected void initLayout() {
    }

    /**
     * Called by ViewState's reload action; subclasses override it to re-run their requests.
     */
    public void resetData() {

    }

    public OkHttpEngine.HttpCallback getHttpCallback() {
        // Returns the activity itself, so presenters given this callback report back into
        // netSuccess and netError.
        return this;
    }

    @Override
    public void netSuccess(int requestCode, String resultJson) {
        //做最简单的处理
        if (!isFinishing()) {
            try {
                // onNetOk runs first for every response, then the data hook. If
                // onRequestDataSuccess throws, the exception goes to netError, which calls onNetOk
                // a second time for the same request code and then onRequestDataFaild.
                onNetOk(requestCode);
                onRequestDataSuccess(requestCode, resultJson);
            } catch (Exception e) {
                netError(requestCode, e);
                // The same exception is also posted to CrashReport inside netError, so it is
                // reported twice.
                CrashReport.postCatchedException(e);
            }
        }
    }

    /**
     * 点击返回，关闭当前界面
     *
     * @param view button
     */
    public void clickBack(View view) {
        finish();
    }

    /**
     * 接口请求返回时回调
     *
     * @param requestCode 网络请求标识
     */
    public void onNetOk(int requestCode) {
    }

    /**
     * 返回接口的数据
     *
     * @param requestCode 请求标识
     * @param resultJson  返回后台返回的数据
     * @throws Exception 代码异常
     */
    public void onRequestDataSuccess(int requestCode, String resultJson) throws Exception {
        // Base handling for the two request codes this class issues itself. Subclasses that
        // override this method should call super to keep them.
        switch (requestCode) {
            case 89001:
                //统计应用情况
                if (!TextUtils.isEmpty(resultJson)) {
                    try {
                        boolean success = JSONObjectProcessor.JSONObjectInjector(resultJson,
                                "com/solriren/tiananlife/view/base/activity/BaseActivity", "onRequestDataSuccess")
                                .getBoolean("success");
                        if (success) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // Records only if today still matches the date captured when the
                            // request was sent. A response that arrives after midnight is
                            // therefore not saved under the new day.
                            if (simpleDateFormat.format(new Date()).equals(mNowDateBase)) {
                                SPUtils.saveString("app_stats_date", mNowDateBase);
                                SPUtils.saveString("app_stats_device", "Y");
                                String oldAgentCodes = SPUtils.getString("app_stats_agentcode", "");
                                // Agent codes for the day build up as a comma-separated list, e.g.
                                // "A1" then "A1,B2". A code is added only when contains does not
                                // already find it in the stored string.
                                if (TextUtils.isEmpty(oldAgentCodes)) {
                                    SPUtils.saveString("app_stats_agentcode", mCurAgentCodeBase);
                                } else {
                                    if (!oldAgentCodes.contains(mCurAgentCodeBase)) {
                                        SPUtils.saveString("app_stats_agentcode", oldAgentCodes + "," + mCurAgentCodeBase);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure here is only printed, so it never reaches netError.
                        e.printStackTrace();
                    }
                }
                break;
            case 89002:
                //查询个人中心展示数据
                MeCenterShowBean showBean = (MeCenterShowBean) new MeCenterShowBean().toBean(resultJson);
                MainActivity.mMeCenterShowBean = null == showBean ? null : showBean.data;
                break;
        }
    }

    /**
     * Failure hook called from netError after onNetOk; it is empty here.
     */
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
    }

    /**
     * 联网失败 上报异常信息并回调失败处理
     *
     * @param requestCode 标识码
     * @param e           异常信息
     */
    @Override
    public void netError(int requestCode, Throwable e) {
        // Nothing is reported or called back once the activity is finishing.
        if (!isFinishing()) {
            CrashReport.postCatchedException(e);
            try {
                // Failures also call onNetOk, so a subclass can put common end-of-request work
                // (for example hiding progress) there for both outcomes.
                onNetOk(requestCode);
                onRequestDataFaild(requestCode, e);
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            }
        }
    }

    public void toastException(String exceptionCode) {
        // Passes an empty message, so only the exception code is given to MyToast.
        MyToast.showException(exceptionCode, "");
    }

    public void toastException(String exceptionCode, String exceptionMsg) {
        MyToast.showException(exceptionCode, exceptionMsg);
    }

    /**
     * @param autoLogin   true 自动登录，false 直接退出
     * @param requestCode 请求标识码
     */
    @Override
    public boolean loginAgain(final boolean autoLogin, int requestCode) {
        // Returns false if the activity is finishing, without logging out or posting anything.
        if (isFinishing()) return false;
        if (autoLogin) {
            // The old session is cleared in memory and in preferences before the refresh attempt,
            // so it is gone even if the refresh fails.
            MyApplication.session = "";
            SPUtils.saveString("session", "");
            String agentCode = SPUtils.getString("agentCode", "");
            String refreshToken = SPUtils.getString("refreshToken", "");
            // Refresh is tried only when both agentCode and refreshToken are stored; otherwise
            // control falls through to the logout at the end.
            if (!TextUtils.isEmpty(agentCode) && !TextUtils.isEmpty(refreshToken)) {
                //使用refreshToken刷新session
                HttpParamsMap jsonParams = new HttpParamsMap();
                jsonParams.put("agentCode", agentCode);
                jsonParams.put("refreshToken", refreshToken);
                jsonParams.put("deviceId", DeviceUtils.getDeviceId(this));
                jsonParams.put("phoneManufacturer", DeviceUtils.getManufacturer());
                jsonParams.put("phoneModel", DeviceUtils.getPhoneModel());
                // The sign is computed over the map before it is added, so the signature does not
                // cover itself.
                HttpParams httpParams = new HttpParams(jsonParams).put("sign", EncryptUtils.getSign(jsonParams));
                // postExecute returns the Response directly and this method reads it on the
                // calling thread. UI work is therefore posted to the main looper below, whatever
                // thread called loginAgain.
                Response response = OkHttpEngine.getInstance(this).postExecute(ConfigUrl.REFRESHSESSION, httpParams);
                if (response != null) {
                    try {
                        String jsonStr = response.body().string();
                        RefreshSessionBean refreshBean = (RefreshSessionBean) new RefreshSessionBean().toBean(jsonStr);
                        RefreshSessionBean.DataBean data = null;
                        // A failed refresh posts a toast of the server code and message, but the
                        // method continues: it checks the password-expired code and otherwise
                        // reaches the logout.
                        if (!refreshBean.success) {
                            final String retCode = refreshBean.code;
                            final String retMessage = refreshBean.message;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    MyToast.showException(retCode, retMessage);
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                        } else {
                            data = refreshBean.data;
                        }
                        // Success requires both success=true and a non-empty session. Only then
                        // are the new session, expiry and channel data stored and true returned,
                        // so the caller can retry its request.
                        if (data != null && !TextUtils.isEmpty(data.session)) {
                            MyApplication.session = data.session;
                            SPUtils.saveString("session", data.session);
                            SPUtils.saveString("expireTS", data.expireTS + "");
                            String isCXChannel = data.isCX;
                            // A null or empty isCX is stored as an empty string, so the preference
                            // never keeps the previous account's value.
                            if (TextUtils.isEmpty(isCXChannel)) {
                                SPUtils.saveString("isCXChannel", "");
                            } else {
                                SPUtils.saveString("isCXChannel", isCXChannel);
                            }
                            // The QR code is written only when present, so an older wxqrCode stays
                            // stored when the response has none.
                            if (!TextUtils.isEmpty(data.qrCode)) {//存在微信代理二维码
                                SPUtils.saveString("wxqrCode", data.qrCode);
                            }
                            return true;
                        }
                        // This branch is reached only when no usable session came back. If the
                        // code is the engine's password-expired code, the screen goes to
                        // reset-password instead of plain logout, and false is returned.
                        if (OkHttpEngine.getInstance(this).getPasswordTheOverdue().equals(refreshBean.code)) {
                            //密码已过期，需要重置密码
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    resetPwdToMain();
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                            return false;
                        }
                    } catch (Exception e) {
                        // Parsing or I/O failures are reported and then fall through to the logout
                        // below.
                        CrashReport.postCatchedException(e);
                    }
                }
            }
        }

        // Reached when autoLogin is false, when no refresh token is stored, when the response is
        // null, or when the refresh failed for any reason other than an expired password.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                logoutToMain();
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
        return false;
    }

    public void logoutToMain() {
        // Does nothing unless the stored "login" flag is true.
        if (!SPUtils.getBoolean("login", false)) {
            return;
        }
        MainActivity.handleLogout();
        Intent intent = new Intent(this, MainActivity.class);
        // The "logout" extra differs between this method ("logout") and the reset-password paths
        // ("logoutResetPwd"); it is the only difference in the Intent.
        intent.putExtra("logout", "logout");
        startActivity(intent);
    }

    protected void resetPwdToMain() {
        if (!SPUtils.getBoolean("login", false)) {
            return;
        }
        MainActivity.handleLogout();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("logout", "logoutResetPwd");
        startActivity(intent);
    }


    @Override
    public void needResetPwd(int requestCode, String data) {
        if (!SPUtils.getBoolean("login", false)) {
            return;
        }
        MainActivity.handleLogout();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("logout", "logoutResetPwd");
        startActivity(intent);
    }

    @Override
    public void needRequestAgain(String url, HttpParams httpParams, int requestCode) {
        if (!isFinishing()) {
            // The old sign is removed first, because getSign is then computed over all of
            // httpParams and would otherwise include the stale signature.
            httpParams.getParams().remove("sign");
            HttpParamsMap jsonParams = new HttpParamsMap();
            // Parameters from a new HttpParamsMap are merged in before re-signing, so the retried
            // request is signed over the refreshed common fields.
            httpParams.addAll(jsonParams);
            httpParams.put("sign", EncryptUtils.getSign(httpParams));
            // The form post is reissued with this activity as callback, under the same request
            // code as the original.
            OkHttpEngine.getInstance(this).post(url, httpParams, requestCode, this);
        }
    }

    @Override
    public void requestJsonAgain(String url, HttpParams httpParams, int requestCode) {
        if (!isFinishing()) {
            httpParams.getParams().remove("sign");
            HttpParamsMap jsonParams = new HttpParamsMap();
            httpParams.addAll(jsonParams);
            httpParams.put("sign", EncryptUtils.getSign(httpParams));
            // Same re-sign steps as needRequestAgain, but the request is resent as a JSON post.
            OkHttpEngine.getInstance(this).postJson(url, httpParams, requestCode, this);
        }
    }

    @Override
    public void requestJsonStrAgain(String httpUrl, HttpParams headerParam, String jsonStr, int requestCode) {
        if (!isFinishing()) {
            // Resent unchanged; no sign is recomputed on this path.
            OkHttpEngine.getInstance(this).postJson(httpUrl, headerParam, jsonStr, requestCode, this);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch no child view consumed, while some view has focus, only hides the keyboard;
        // super is not called in that case.
        if (getCurrentFocus() != null) {
            return closeInputMethod();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 关闭输入法
     */
    public boolean closeInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Returns hideSoftInputFromWindow's result, so onTouchEvent reports the touch as
            // handled only when a keyboard was actually hidden.
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 清除当前界面控件焦点
     */
    public void clearFocus() {
        View view = getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    /**
     * 关闭键盘，并清除控件焦点
     */
    public void closeInputMethodAndClearFocus() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Focus is cleared after the keyboard is hidden, so the input view does not keep its
            // cursor.
            view.clearFocus();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        openTimes++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only when the last started activity stopped; see openTimes.
        if (switchToBack) {
            // 从后台回到前台，重新查询个人中心展示信息
            queryMeCenterShow();
            switchToBack = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pre-decrement: the activity whose stop brings the count from 1 to 0 marks the app as
        // moved to background.
        if (--openTimes == 0) {// 应用进入后台
            switchToBack = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Calls are cancelled before super.onDestroy, so the engine stops in-flight requests made
        // for this screen.
        mRequestType = "";
        if (mCalls != null) {
            for (Call call : mCalls) {
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }
        }
        super.onDestroy();
        unbinder.unbind();
    }

    //设置透明状态栏，字体黑色
    public void setStatusBarBlackTrans() {
        View decor = getWindow().getDecorView();
        // API 23+: transparent bar, layout drawn under it, LIGHT_STATUS_BAR for dark icons, and
        // the MIUI dark flag set as well. setSystemUiVisibility replaces every earlier visibility
        // flag.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  //布局位于状态栏下方
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
            setXiaomiStatusBar(true);
        } else {
            // Below API 23 icons cannot be made dark through the standard flag. API 21–22 gets a
            // transparent colour, API 19–20 the translucent window flag, and the MIUI flag is
            // cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                );
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            setXiaomiStatusBar(false);
        }
    }

    //设置透明状态栏，字体黑色，低版本状态栏为灰色
    public void setStatusBarBlackTransLowVersionGrey() {
        View decor = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  //布局位于状态栏下方
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
            setXiaomiStatusBar(true);  //小米修改 顶部状态栏字体图标颜色
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                );
                // Differs from setStatusBarBlackTrans on API 21–22: the bar is coloured
                // colorStatusBarGray rather than transparent, since the icons stay white there.
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorStatusBarGray));
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // On API 19–20 this variant clears FLAG_TRANSLUCENT_STATUS, where
                // setStatusBarBlackTrans adds it.
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );

                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            setXiaomiStatusBar(false);
        }
    }

    //设置透明状态栏，字体白色
    public void setStatusBarWhiteTrans() {
        View decor = getWindow().getDecorView();
        // No LIGHT_STATUS_BAR flag, so icons stay white. LAYOUT_STABLE is included on API 23+ as
        // well, and unlike the other presets this one never touches the MIUI flag.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  //布局位于状态栏下方
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  //布局位于状态栏下方
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    //设置不透明状态栏，字体黑色 白色背景
    public void setStatusBarBlackNoTrans() {
        View decor = getWindow().getDecorView();
        // FULLSCREEN is not set, so content starts below the bar. API 23+ gets a white bar with
        // dark icons; API 21–22 gets colorStatusBarGray because the icons stay white there.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
            setXiaomiStatusBar(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                );
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorStatusBarGray));
                decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            setXiaomiStatusBar(false);
        }
    }


    //设置不透明状态栏，字体白色 灰色背景
    public void setStatusBarWhiteNoTrans() {
        View decor = getWindow().getDecorView();
        // From API 21 the bar is colorStatusBarGray with no light flag, so icons are white;
        // FULLSCREEN is not set, so content sits below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorStatusBarGray));
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setXiaomiStatusBar(false);
    }

    /**
     * 设置小米手机状态栏字体
     *
     * @param darkMode
     */
    private void setXiaomiStatusBar(boolean darkMode) {
        try {
            // The class exists only on MIUI builds. Elsewhere forName throws, and the empty catch
            // makes this a no-op.
            Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // getInt reads a static field, so the object argument is not used.
            int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
            Method extraFlagField = getWindow().getClass().getMethod("setExtraFlags", int.class, int.class);
            // The flag is passed as both value and mask to set it, and 0 with the flag as mask to
            // clear it; no other extra flags change.
            if (darkMode) {
                extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(getWindow(), 0, darkModeFlag);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 修改文字颜色状态为深色 指定状态栏为亮色(将状态栏文字颜色改成深色，必须要SDK版本要大于23)
     */
    public void setStatusBarTextBlack() {
        View view = getWindow().getDecorView();
        // Unlike the preset methods, this one starts from the current visibility flags and changes
        // only the bits it needs.
        int option = view.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;       //修改亮色主题---黑色
            // On API 23+ LAYOUT_STABLE is cleared here, and setStatusBarTextWhite sets it.
            // setStatusBarNoTrans reads this bit: after this method it picks a white bar, after
            // TextWhite a colorStatusBarGray bar.
            option &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(option);
            setXiaomiStatusBar(true);  //小米修改 顶部状态栏字体图标颜色

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Both pre-M branches do the same thing: they set LAYOUT_STABLE, so a later
                // setStatusBarNoTrans picks colorStatusBarGray, since dark icons are unavailable
                // here.
                option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                view.setSystemUiVisibility(option);
            } else {
                option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                view.setSystemUiVisibility(option);
            }
            setXiaomiStatusBar(false);
        }
    }

    /**
     * 修改文字颜色状态为浅色 指定状态栏为暗色(将状态栏文字颜色改成白色，必须要SDK版本要大于23)
     */
    public void setStatusBarTextWhite() {
        View view = getWindow().getDecorView();
        int option = view.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clears LIGHT_STATUS_BAR and sets LAYOUT_STABLE, which leaves the flags where
            // setStatusBarNoTrans will choose the gray colour.
            option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;       //修改暗色主题---白色
            option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(option);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(option);
        } else {
            option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(option);
        }
        setXiaomiStatusBar(false);
    }

    /**
     * 设置状态栏透明，布局延伸到状态栏下方
     */
    public void setStatusBarTrans() {
        View decor = getWindow().getDecorView();
        // Adds FULLSCREEN to the flags already set, so an earlier icon-colour choice from
        // setStatusBarTextBlack or TextWhite is kept.
        int ui = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decor.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        } else {
            decor.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The MIUI dark flag is set on every API level here, including those where the standard
        // light flag is not set.
        setXiaomiStatusBar(true);
    }

    /**
     * 状态栏非透明
     */
    public void setStatusBarNoTrans() {
        View decor = getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        // The LAYOUT_STABLE bit, as left by setStatusBarTextBlack or setStatusBarTextWhite, picks
        // the colour: set gives colorStatusBarGray, clear gives white.
        boolean isStable = (ui & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) == View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            if (isStable)
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorStatusBarGray));
            else getWindow().setStatusBarColor(Color.WHITE);
            // Only FULLSCREEN is removed, so content moves back below the bar while the other
            // flags stay.
            decor.setSystemUiVisibility(ui & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            decor.setSystemUiVisibility(ui & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(ui & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setXiaomiStatusBar(false);
    }

    /**
     * 查询个人中心展示信息
     */
    private void queryMeCenterShow() {
        boolean isLogined = SPUtils.getBoolean("login", false);
        String saleChannel = SPUtils.getString("saleChannel", "");
        // Runs only for a logged-in user whose saleChannel is "D", "R" or "9"; otherwise no
        // request is sent.
        if (isLogined && ("D".equals(saleChannel) || "R".equals(saleChannel)
                || "9".equals(saleChannel))) {
            //已经登录并且是D、R或9渠道
            MePresenter mePresenter = new MePresenter(this);
            // Code 89002 matches the case in onRequestDataSuccess that stores the result into
            // MainActivity.mMeCenterShowBean.
            mePresenter.queryPersonalCenterShow(89002);
        }
    }

    public String mRequestType = "";

    /**
     * Date and agent code captured when the statistics request is sent. The 89001 response
     * compares against them, not against values read later.
     */
    private String mNowDateBase = "";//当前日期
    private String mCurAgentCodeBase = "";//当前用户
    /**
     * 进行APP统计
     */
    private void stutsAppBase() {
        // Three preference keys record statistics for one day: the day itself, whether the device
        // was counted ("Y"), and the comma-separated agent codes counted.
        String oldAppStatsDate = SPUtils.getString("app_stats_date", "");//旧的日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mNowDateBase = simpleDateFormat.format(new Date());

        mCurAgentCodeBase = SPUtils.getString("agentCode", "");
        // isEmpty is also true for null, so a missing agentCode is stored as an empty string
        // before being sent.
        if (TextUtils.isEmpty(mCurAgentCodeBase)) {
            mCurAgentCodeBase = "";
        }

        String devicestype = "1";
        // Same day with device already counted ("Y") sends devicestype "0"; a new day, or a device
        // not yet counted, sends "1".
        if (!TextUtils.isEmpty(oldAppStatsDate) && mNowDateBase.equals(oldAppStatsDate)) {
            //同一天统计
            devicestype = "Y".equals(SPUtils.getString("app_stats_device", "N")) ?
                    "0" : "1";
            String oldAgentCodes = SPUtils.getString("app_stats_agentcode", "");
            if (!TextUtils.isEmpty(mCurAgentCodeBase) && !TextUtils.isEmpty(oldAgentCodes)) {
                if (oldAgentCodes.contains(mCurAgentCodeBase)) {
                    //同一设备上，已经统计好了
                }
            }
        } else {
            //两个不同天统计,活跃1 需要统计，之前的清除
            SPUtils.remove("app_stats_date");
            SPUtils.remove("app_stats_device");
            SPUtils.remove("app_stats_agentcode");
        }
        CommonPresenter commonPresenter = new CommonPresenter(this);
        // Sent with request code 89001, which onRequestDataSuccess uses to write the statistics
        // keys.
        commonPresenter.statsHomeActive(devicestype, mCurAgentCodeBase, "1", 89001);
    }

    public void showSuccessful() {
        // Each show* helper does nothing when the layout was not wrapped, i.e. when getUseState
        // returned a negative value.
        if (mViewState != null)
            mViewState.showSuccessful();
    }

    public void showLoading() {
        if (mViewState != null)
            mViewState.showLoading();
    }

    public void showError() {
        if (mViewState != null)
            mViewState.showItemView(ErrorView.class);
    }

    public void showEmpty() {
        if (mViewState != null)
            mViewState.showItemView(EmptyView.class);
    }
}

/*
 * Base for page handlers that take OkHttpEngine callbacks. Each result is dropped once the owning
 * Activity is finishing; otherwise it goes to the subclass's onRequestSuccess or onRequestFailed,
 * and any exception they throw is reported to Bugly instead of crashing the app. The same object
 * also answers the engine's session and retry hooks: loginAgain refreshes the session with a
 * blocking request built from the stored agentCode and refreshToken, the retry methods re-sign and
 * resend a request, and the logout helpers send the user to MainActivity. Session state is shared
 * through MyApplication.session and the SPUtils store.
 */
package com.solriren.tiananlife.view.impl.handler.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.modle.RefreshSessionBean;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handler基类，负责处理请求到的数据，处理该页发起的请求
 */
public abstract class BaseHandler implements OkHttpEngine.HttpCallback {
    /**
     * Its finishing state gates every callback, and it is the context for the MainActivity
     * intents.
     */
    public Activity mActivity;
    /**
     * Points back at this handler, so the handler itself is the callback given to the engine.
     */
    public OkHttpEngine.HttpCallback mBaseCallback;
    /**
     * Shared engine instance, taken from the application context in the constructor.
     */
    protected OkHttpEngine mOkHttpEngine;
    //请求的集合
    public List<Call> mCalls = new ArrayList<Call>();

    public BaseHandler(Activity activity) {
        mActivity = activity;
        mBaseCallback = this;
        mOkHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
    }

    @Override
    public void netSuccess(int what, String json) {
        // Once the Activity is finishing, the subclass would be updating a closing screen, so the
        // result is dropped.
        if (mActivity.isFinishing()) {
            return;
        }
        try {
            onRequestSuccess(what, json);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from the subclass are printed and posted to Bugly, so one bad response
            // cannot crash the app.
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void netError(int what, Throwable e) {
        if (mActivity.isFinishing()) {
            return;
        }
        try {
            onRequestFailed(what, e);
        } catch (Exception e1) {
            e1.printStackTrace();
            CrashReport.postCatchedException(e1);
        }
    }

    /*
        重新登录，刷新session
     */
    @Override
    public boolean loginAgain(boolean autoLogin, int what) {
        // Returns true only when the refresh yields a non-empty session. Every other path returns
        // false and posts either the logout or the password-reset screen. UI work is posted to the
        // main looper because this method blocks on the refresh request and so may run off the
        // main thread.
        if (mActivity.isFinishing()) {
            return false;
        }

        // The old session is cleared in memory and in storage first, so a failed refresh never
        // leaves it behind. When autoLogin is false, the refresh is skipped and the user goes straight
        // to login.
        if (autoLogin) {
            //去登录退出，不区分是哪里的了
            MyApplication.session = "";
            // The old session is cleared before any request is made.
            SPUtils.saveString("session", "");

            String agentCode = SPUtils.getString("agentCode", "");
            String refreshToken = SPUtils.getString("refreshToken", "");
            // If either stored credential is empty, no request is sent and the user is sent to
            // logout.
            if (TextUtils.isEmpty(agentCode) || TextUtils.isEmpty(refreshToken)) {
                //kong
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

            //进行刷新access的请求
            HttpParamsMap httpParamsMap = new HttpParamsMap()
                    .put("agentCode", agentCode)
                    .put("refreshToken", refreshToken)
                    .put("deviceId", DeviceUtils.getDeviceId(UIUtils.getContext()))
                    .put("phoneManufacturer", DeviceUtils.getManufacturer())
                    .put("phoneModel", DeviceUtils.getPhoneModel());
            // The sign is computed over the map before it is added, so the sign does not cover
            // itself.
            final HttpParams httpParams = new HttpParams(httpParamsMap)
                    .put("sign", EncryptUtils.getSign(httpParamsMap));
            // This is a blocking call; a null response skips straight to the logout at the end.
            Response response = mOkHttpEngine.postExecute(ConfigUrl.REFRESHSESSION, httpParams);
            //同步请求
            if (response != null) {
                String json;
                try {
                    // The body is read once here and parsed into the bean.
                    json = response.body().string();
                    final RefreshSessionBean refreshSessionBean = (RefreshSessionBean) new RefreshSessionBean().toBean(json);
                    final RefreshSessionBean.DataBean data = refreshSessionBean.data;
                    if (refreshSessionBean.success) {
                        // A success that has no data or an empty session falls through to the
                        // expiry check and then to logout.
                        if (data != null && !TextUtils.isEmpty(data.session)) {
                            MyApplication.session = data.session;
                            SPUtils.saveString("session", data.session);
                            // expireTS is stored as a string by concatenation.
                            SPUtils.saveString("expireTS", data.expireTS + "");

                            //没有渠道标识时存空串
                            String isCX = data.isCX;
                            // A null or empty channel flag is saved as "", so the value left by an
                            // earlier login is overwritten.
                            if (TextUtils.isEmpty(isCX)) {
                                SPUtils.saveString("isCXChannel", "");
                            } else {
                                SPUtils.saveString("isCXChannel", isCX);
                            }
                            // qrCode is written only when present; otherwise the earlier stored
                            // value stays.
                            if (!TextUtils.isEmpty(data.qrCode)) {
                                SPUtils.saveString("wxqrCode", data.qrCode);
                            }

                            return true;
                        }
                    } else {
                        // On failure the server's code and message are shown as a toast, then the
                        // expiry check below still runs.
                        final String code = refreshSessionBean.code;
                        final String message = refreshSessionBean.message;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                MyToast.showException(code, message);
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }

                    //判断是否是密码过期
                    if (mOkHttpEngine.getPasswordTheOverdue().equals(refreshSessionBean.code)) {
                        //过期
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                resetPwdToMain();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                        // Returning here skips the logout at the end, so a failure carrying the
                        // password-expired code shows the toast and then opens only the reset
                        // screen.
                        return false;
                    }
                } catch (Exception e) {
                    // Read or parse errors are reported to Bugly and fall through to logout.
                    CrashReport.postCatchedException(e);
                }
            }
        }

        //去登录页
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                logoutToMain();
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
        // Reached when autoLogin is false, when the response is null, when the refresh fails with
        // any other code, or after an exception.
        return false;
    }

    /*
        去 重置密码
     */
    @Override
    public void needResetPwd(int what, String json) {
        // Does the same as resetPwdToMain. It does nothing unless the "login" flag is set.
        if (!SPUtils.getBoolean("login", false)) {
            return;
        }
        // handleLogout runs before MainActivity is started; the "logoutResetPwd" extra tells
        // MainActivity which logout this is.
        MainActivity.handleLogout();
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra("logout", "logoutResetPwd");
        mActivity.startActivity(intent);
    }

    /*
        重新请求，将签名重新加上，加上默认的表单
     */
    @Override
    public void needRequestAgain(String url, HttpParams httpParams, int what) {
        // The retry is skipped once the page is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        //先移除
        httpParams.getParams().remove("sign");
        //添加默认表单
        httpParams.addAll(new HttpParamsMap());
        //重新加签
        httpParams.put("sign", EncryptUtils.getSign(httpParams));

        // The order matters: the old sign is removed so it is not fed into the new signature, and
        // the default fields are added first so the new sign covers them. The result comes back to
        // this handler through netSuccess or netError.
        mOkHttpEngine.post(url, httpParams, what, this);
    }

    /*
        以json方式重新请求，将签名重新加上，加上默认的表单
     */
    @Override
    public void requestJsonAgain(String url, HttpParams headParams, int what) {
        if (mActivity.isFinishing()) {
            return;
        }
        //先移除
        headParams.getParams().remove("sign");
        //添加默认表单
        headParams.addAll(new HttpParamsMap());
        //重新加签
        headParams.put("sign", EncryptUtils.getSign(headParams));

        // Same re-sign steps as needRequestAgain, but the request is sent as JSON.
        mOkHttpEngine.postJson(url, headParams, what, this);
    }

    @Override
    public void requestJsonStrAgain(String url, HttpParams params, String paramJson, int what) {
        if (mActivity.isFinishing()) {
            return;
        }
        // The string-body variant resends the params and JSON unchanged, with no re-signing.
        mOkHttpEngine.postJson(url, params, paramJson, what, this);
    }

    @Override
    public List<Call> getCalls() {
        // Returns the live list itself, not a copy.
        return mCalls;
    }

    /*
        返回主页
     */
    public void logoutToMain() {
        // Guarded by the "login" flag, so nothing happens if the user is not logged in.
        if (!SPUtils.getBoolean("login", false)) {
            return;
        }
        MainActivity.handleLogout();
        Intent intent = new Intent(mActivity, MainActivity.class);
        // The plain "logout" extra, as opposed to "logoutResetPwd", marks an ordinary logout for
        // MainActivity.
        intent.putExtra("logout", "logout");
        mActivity.startActivity(intent);
    }

    /**
     * 重置密码, session失效
     */
    protected void resetPwdToMain() {
        // Reached from loginAgain when the refresh reports the password-expired code; it is
        // guarded by the same "login" flag.
        if (!SPUtils.getBoolean("login", false)) {
            return;
        }
        MainActivity.handleLogout();
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra("logout", "logoutResetPwd");
        mActivity.startActivity(intent);
    }

    /**
     * Called only while the Activity is not finishing; anything thrown is caught and reported by
     * netSuccess.
     */
    public abstract void onRequestSuccess(int what, String json) throws Exception;

    /**
     * Called only while the Activity is not finishing; anything thrown is caught and reported by
     * netError.
     */
    public abstract void onRequestFailed(int what, Throwable e) throws Exception;

}

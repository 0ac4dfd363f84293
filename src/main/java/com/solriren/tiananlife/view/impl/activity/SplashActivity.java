/*
 * Decides where the launch screen leads from the stored login state, then opens MainActivity after
 * a short delay and closes itself. With no saved "session" it goes straight on. With a session
 * whose stored expiry is under two days away, it renews credentials on a background thread before
 * moving on. Otherwise it also goes straight on. Every navigation goes through goToHome, which
 * posts to a main-looper Handler; onDestroy clears that Handler so a pending jump cannot fire
 * after the screen is gone.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.utils.UriUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * 开屏页面
 */

public class SplashActivity extends BaseActivity {

    /**
     * Bound to the main looper, so goToHome can be called from the refresh thread and the posted
     * Runnable still runs on the UI thread where startActivity and finish belong.
     */
    private Handler hd = new Handler(Looper.getMainLooper());//创建拥有系统自带主循环的Handler
    private final int WHAIT_TIME = 500;//延时时间，指这个后面的参数决定启动图显示时长


    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        //当前的版本号
        final int currentVersionNum = SPUtils.getInt("currentVersionNum", -1);
        //最新版本号
        final int newVersionNum = PackageUtils.getVersionCode(this);
        //是否是第一次显示闪屏
        boolean firstShowSplash = SPUtils.getBoolean("firstShowSplash", true);
        OkHttpEngine myOkHttp = OkHttpEngine.getInstance(UIUtils.getContext());

        // An empty or absent session string counts as not logged in; MainActivity is opened
        // without the "logout" extra in that case.
        if (TextUtils.isEmpty(SPUtils.getString("session", ""))){
            //未登录或登录过期
            goToHome(false);
        }else {
            // Stays 0 if the stored text is not a number, which makes the difference below
            // negative and forces a refresh.
            long expireTs = 0;
            try {
                expireTs = Long.parseLong(SPUtils.getString("expireTS","0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The threshold is 172,800,000 ms (two days). For example, an expiry 1 day ahead gives
            // 86,400,000 - 0 < 172,800,000, so the token is refreshed; an already passed expiry
            // gives a negative value and is refreshed too.
            if (expireTs - System.currentTimeMillis() < 1000 * 60 *60 *24 *2){
                //小于2天刷新token，你需要刷新token了
                refreshToken();
            }else {
                //已经登录直接进入主页
                goToHome(false);
            }
        }
    }

    /**
     * toLogin selects between opening MainActivity with the "logout" extra and a plain launch that
     * also forwards this screen's own launch intent; both paths finish the splash afterwards.
     */
    private void goToHome(final boolean toLogin) {
        hd.postDelayed(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                if (toLogin){
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("logout", "logout");
                    startActivity(intent);
                }else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // Only the normal path hands the intent that started the splash screen to
                    // UriUtils.proxyIntent; the logout path skips it.
                    UriUtils.proxyIntent(getIntent());
                }
                // Finishing removes the splash from the back stack so Back from MainActivity does
                // not return here.
                finish();
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }, WHAIT_TIME);
    }

    /**
     * 刷新token
     */
    private void refreshToken() {
        String agentCode = SPUtils.getString("agentCode", "");
        String refreshToken = SPUtils.getString("refreshToken", "");
        // Without both the stored agent code and refresh token the renewal cannot be attempted, so
        // the stored login is cleared and MainActivity is opened in logout mode.
        if (TextUtils.isEmpty(agentCode) || TextUtils.isEmpty(refreshToken)){
            //拿不到参数刷新token，重新登录
            MainActivity.handleLogout();
            goToHome(true);
        }else {
            // loginAgain is called off the UI thread, and navigation is then re-posted to the main
            // Handler through goToHome.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    // Navigation happens only when loginAgain returns true and the activity is not
                    // already finishing; for any other result this Runnable does not navigate.
                    if (loginAgain(true, 87001) && !isFinishing()) {
                        goToHome(false);
                    }
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            }).start();
        }
    }

    @Override
    public void logoutToMain(){
        super.logoutToMain();

        //关闭启动页面
        finish();
    }

    @Override
    protected void resetPwdToMain() {
        super.resetPwdToMain();

        //关闭启动页面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending Runnable, including a delayed goToHome, so no
        // startActivity runs after destruction.
        hd.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }
}

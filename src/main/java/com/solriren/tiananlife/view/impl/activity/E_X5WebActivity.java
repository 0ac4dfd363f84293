/*
 * Hosts an insurance assessment web page for one customer inside a Tencent X5 WebView and keeps
 * the native title bar in step with the page. openHome or openHistory put a type and customer id
 * into the Intent, and initData turns them into a URL that carries the session, refresh token,
 * device id and agent code. The page calls back through the JsInteration bridge to switch
 * mTitleState between 1 and 4, ask for a retest or log out, and store share data. Back presses,
 * the right title button and the title styling all branch on mTitleState. The WebView clients hide
 * the progress bar and choose between the error and success views once each page finishes.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.utils.UriUtils;
import com.solriren.tiananlife.utils.X5WebUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.ShareDialog;
import com.ixnodor.agent.app.mobile.h5.x5webview.CWX5WebView;
import com.ixnodor.agent.app.mobile.h5.x5webview.CWX5WebViewClient;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.lorrito.myokhttp.intercepter.NetworkUtils;

public class E_X5WebActivity extends BaseActivity {
    @BindView(R.id.progress_webview)
    ProgressBar mProgressWebview;
    @BindView(R.id.fl_web_bg)
    FrameLayout mFlWebBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv_back)
    ImageView mVBack;
    private WebView mWebView;
    private String mType;
    private Window mWindow;
    /**
     * Set by the client's onReceivedError and read in onPageFinished, so a failed load still shows
     * the error view even though the page "finishes"; resetData clears it before reloading.
     */
    private boolean loadError = false;

    /**
     * 1 = assessment home, 2 = assessment with a retest button, 3 = report with a share button, 4
     * = question list on a white bar; 0 until a state is set, and then back presses do nothing.
     */
    private int mTitleState;

    /**
     * Filled only by the page's share() bridge call; share() does nothing until mUrl is non-empty.
     */
    private String mTitle;
    private String mBody;
    private String mUrl;

    @Override
    public int getLayoutId() {
        // The pixel format is set here so it is in place before the layout returned below is
        // inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_web;
    }

    @Override
    public int getUseState() {
        return VIEWSTATE_NULL;
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        View view = findViewById(R.id.fl_web);
//        当前界面不对，直接关掉当前页面
        if (getUseState() < 0) {
            addViewState(R.layout.view_web, VIEWSTATE_LOAD);
            replaceSelfWithView(mViewState.getContentView(), view);
        } else {
            finish();
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        loadError = false;
        // loadError is cleared first, so if the reload succeeds onPageFinished can switch to the
        // success view.
        mWebView.reload();
    }

    @Override
    protected void initView() {
        mWindow = getWindow();
        //标题栏背景透明
        View title = (View) mTvTitle.getParent();
        // The bar is made transparent so the mFlWebBg drawable chosen in setTitleState shows
        // through behind the title.
        title.setBackgroundColor(Color.TRANSPARENT);

        initWebView();
    }

    /**
     * isWhite true means a light bar: on 6.0+ the status bar icons turn dark; on 5.x, where icon
     * colour cannot be changed, the bar gets the c7 colour instead.
     */
    private void setBgColor(boolean isWhite) {
        //页面已结束则不处理
        if (isFinishing()) {
            return;
        }
        //6.0+修改字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = mWindow.getDecorView();
            int ui = decorView.getSystemUiVisibility();
            if (isWhite) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(ui);
        }
        //5.0+设置状态栏背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (isWhite) {
                mWindow.setStatusBarColor(UIUtils.getColor(R.color.c7));
            } else {
                mWindow.setStatusBarColor(Color.TRANSPARENT);//透明
            }
        }
    }

    private void initWebView() {
        // The WebView is built in code, not inflated, and placed in the view mViewState registers
        // as "SUCCESS", so mViewState must already hold that view; initLayout creates it.
        mWebView = new CWX5WebView(this);
        ViewGroup viewById = (ViewGroup) mViewState.getView("SUCCESS");
        viewById.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //加载进度条
        initSeting();
        // Shown here and hidden by onProgressChanged at 100 or by onPageFinished, whichever
        // happens first.
        mProgressWebview.setVisibility(View.VISIBLE);

    }


    /**
     * Clears every cookie and then writes JSESSIONID for BASE_URL from MyApplication.session,
     * repeating the write until getCookie returns a non-empty value. Below API 21 the sync manager
     * needs createInstance before its getInstance().sync() at the end.
     */
    public void synCookies() {
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        String cookie = null;
        while (TextUtils.isEmpty(cookie)) {
            cookieManager.setCookie(ConfigUrl.BASE_URL, "JSESSIONID=" + MyApplication.session);
            cookie = cookieManager.getCookie(ConfigUrl.BASE_URL);
        }
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // mType must not be null: a switch on a null String throws NullPointerException. openHome
        // and openHistory always set it.
        mType = intent.getStringExtra("type");
        String customerId = intent.getStringExtra("customerId");
        if (TextUtils.isEmpty(customerId)) {
            finish();
            return;
        }
        String url;
        switch (mType) {
            case "home":
                String newHcCustomer = intent.getStringExtra("newHcCustomer");
                LogUtil.e("SSSSSSSSSSSSSSSSSS", newHcCustomer);
                // openHome always sends "Y" or "N", so this early return only catches Intents
                // built some other way; the page is then left blank.
                if (TextUtils.isEmpty(newHcCustomer)) {
                    return;
                }
                // Example: openHome(ctx, "123", true) yields POLICYASSESSMENT_HOME +
                // "&customerId=123&newHcCustomer=Y&session=…&refreshToken=…&deviceId=…&agentCode=…",
                // and the bar starts in state 1.
                url = ConfigUrl.POLICYASSESSMENT_HOME + "&customerId=" + customerId + "&newHcCustomer=" + newHcCustomer + "&session=" + MyApplication.session + "&refreshToken=" + SPUtils.getString("refreshToken", "") + "&deviceId=" + DeviceUtils.getDeviceId(MyApplication.getContext()) + "&agentCode=" + MyApplication.agentCode;
                mWebView.loadUrl(url);
                setTitleState(1);
                break;
            case "history":
                url = ConfigUrl.POLICYASSESSMENT_HISTORY + "&customerId=" + customerId + "&session=" + MyApplication.session + "&refreshToken=" + SPUtils.getString("refreshToken", "") + "&deviceId=" + DeviceUtils.getDeviceId(MyApplication.getContext()) + "&agentCode=" + MyApplication.agentCode;
                mWebView.loadUrl(url);
                // History opens straight into the report styling, so the share button is available
                // at once.
                setTitleState(3);
                break;
        }
    }

    public static void openHome(Context context, String customerId, boolean hcCustomer) {
        Intent intent = new Intent(context, E_X5WebActivity.class);
        intent.putExtra("type", "home");
        intent.putExtra("customerId", customerId);
        intent.putExtra("newHcCustomer", hcCustomer ? "Y" : "N");
        // A Context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openHistory(Context context, String customerId) {
        Intent intent = new Intent(context, E_X5WebActivity.class);
        intent.putExtra("type", "history");
        intent.putExtra("customerId", customerId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Exposed to page JavaScript as window.android by initSeting. JavascriptInterface methods are
     * called off the UI thread, so every method that touches views posts its work to the main
     * handler.
     */
    private class JsInteration {
        @JavascriptInterface
        public void setState1() {
            MyApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Each posted Runnable is bracketed by ThreadProcessor.threadStart and
                    // threadEnd with the same pair of names.
                    ThreadProcessor.threadStart();
                    setTitleState(1);
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }

        @JavascriptInterface
        public void setState2() {
            MyApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    setTitleState(2);
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }

        @JavascriptInterface
        public void setState3() {
            MyApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    setTitleState(3);
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }

        @JavascriptInterface
        public void setState4() {
            MyApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    setTitleState(4);
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }

        @JavascriptInterface
        public void resurvey() {
            MyApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    showResurvey();
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }

        @JavascriptInterface
        public void logOut(final String code) {
            MyApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    MyToast.showException(code, "");
                    // The page is finished before logoutToMain runs, so this WebView screen does
                    // not stay behind the login flow.
                    finish();
                    goToLogin();
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }

        /**
         * Only stores the values, with no hop to the main thread; share() reads them later when
         * the right button is tapped in state 3.
         */
        @JavascriptInterface
        public void share(String title, String body, String url) {
            mTitle = title;
            mBody = body;
            mUrl = url;
        }
    }

    private void goToLogin() {
        logoutToMain();
    }

    private void initSeting() {
        CWX5WebViewClient client = new CWX5WebViewClient(0) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("tianane")) {
                    MyApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            UriUtils.proxyUri(url);
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载结束隐藏进度条

                if (mProgressWebview != null) {
                    mProgressWebview.setVisibility(View.GONE);
                }
                // An error callback or no network at the moment of finishing both lead to the
                // error view.
                if (loadError || !NetworkUtils.checkNetwork(E_X5WebActivity.this)) {
                    showError();
                } else {
                    showSuccessful();
                }
            }
        };
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                //        mWebView加载webView进度条
                if (mProgressWebview != null) {
                    // Example: i = 40 shows 40 of 100; any value of 100 or more hides the bar.
                    if (i >= 100) {
                        mProgressWebview.setVisibility(View.GONE);
                    } else {
                        mProgressWebview.setMax(100);
                        mProgressWebview.setProgress(i);
                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String s) {

            }
        };
        X5WebUtils.setWebView(mWebView, client, chromeClient);
        // The name "android" is the global the page uses to reach JsInteration.
        mWebView.addJavascriptInterface(new JsInteration(), "android");
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                clickBack();
                break;
            case R.id.tv_right:
                //控制分享或者重测
                if (mTitleState == 3) {
                    //分享
                    share();
                }
                if (mTitleState == 2) {
                    //重测
                    mWebView.reload();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the system back key follows clickBack's rules and
        // never closes the page by default.
        clickBack();
    }

    /**
     * In states 1 and 4 back first walks the WebView history and only closes the page when there
     * is none; in states 2 and 3 it closes at once.
     */
    private void clickBack() {
        switch (mTitleState) {
            case 1:
                goPrePage();
                break;
            case 2:
            case 3:
                finish();
                break;
            case 4:
                goPrePage();
                break;
        }
    }

    /**
     * Runs the page's handleBack() function and ignores the result; evaluateJavascript exists from
     * KitKat on, and older versions load a javascript: URL instead.
     */
    private void handleBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:handleBack()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else {
            mWebView.loadUrl("javascript:handleBack()");
        }
    }

    public void setTitleState(int titleState) {
        // The state is stored before the isFinishing check, so back and button handling stay
        // consistent even when the view updates are skipped.
        mTitleState = titleState;
        if (isFinishing()) {
            return;
        }
        switch (mTitleState) {
            case 1:
                mVBack.setImageResource(R.drawable.back_white);
                mTvTitle.setTextColor(UIUtils.getColor(R.color.ct_10));
                mTvTitle.setText("保险评测");
                mTvRight.setVisibility(View.GONE);
                setBgColor(false);
                // States 1 and 2 share the shape1 background and differ only in the right button.
                mFlWebBg.setBackgroundResource(R.drawable.bg_web_title_shape1);
                break;
            case 2:
                mVBack.setImageResource(R.drawable.back_white);
                mTvTitle.setTextColor(UIUtils.getColor(R.color.ct_10));
                mTvTitle.setText("保险评测");
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("重测");
                setBgColor(false);
                mFlWebBg.setBackgroundResource(R.drawable.bg_web_title_shape1);
                break;
            case 3:
                mVBack.setImageResource(R.drawable.back_white);
                mTvTitle.setTextColor(UIUtils.getColor(R.color.ct_10));
                mTvTitle.setText("保险评测");
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("分享");
                setBgColor(false);
                mFlWebBg.setBackgroundResource(R.drawable.bg_web_title_shape3);
                break;
            case 4:
                mVBack.setImageResource(R.drawable.back_black);
                mTvTitle.setTextColor(UIUtils.getColor(R.color.ct_1));
                mTvTitle.setText("我的评测问题");
                mTvRight.setVisibility(View.GONE);
                // The only light state: setBgColor(true) gives the status bar dark icons to match
                // the white background.
                setBgColor(true);
                mFlWebBg.setBackgroundResource(R.drawable.bg_web_title_shape4);
                break;
        }
    }

    private void showResurvey() {
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        // Confirms a retest; the right button runs the page's callJS() through loadJs, and the
        // left button does nothing.
        myAlertDialog.setContentText("重新测评后，本次评估报告不作保留，是否重测？").setLeftText("取消").setRightText("重测").setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object tag) {

            }

            @Override
            public void clickRight(Dialog dialog, Object tag) {
                loadJs();
            }
        });
    }

    /**
     * Same evaluate-or-load split as handleBack, here calling the page's callJS().
     */
    private void loadJs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else {
            mWebView.loadUrl("javascript:callJS()");
        }
    }


    private void goPrePage() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    public void share() {
        // mUrl is logged before the empty check, so an empty value also shows up in the log.
        LogUtil.e("接口", mUrl);
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        ShareDialog dialog = new ShareDialog(this);
        dialog.setOnClickItemListener(new ShareDialog.ClickItemListener() {
            @Override
            public void clickWeiXin() {
                //分享微信
                ShareUtils.shareWeixin(0, E_X5WebActivity.this, mTitle, mBody, mUrl, "", null);
            }

            @Override
            public void clickWeiXinTimeline() {
                //分享朋友圈
                ShareUtils.shareWeixin(1, E_X5WebActivity.this, mTitle, mBody, mUrl, "", null);
            }

            @Override
            public void clickWeiXinFavorite() {
                //分享收藏
                ShareUtils.shareWeixin(2, E_X5WebActivity.this, mTitle, mBody, mUrl, "", null);
            }

            @Override
            public void clickQQ() {
                // The QQ app must be installed; without it only a toast is shown.
                boolean qqClientAvailable = PackageUtils.isQQClientAvailable(UIUtils.getContext());
                if (qqClientAvailable) {
                    //分享QQ
                    ShareUtils.shareQQ(E_X5WebActivity.this, mTitle, mBody, mUrl, "");
                } else {
                    MyToast.show("请先安装手机QQ");
                }
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy so it is released while the activity is
        // still alive.
        X5WebUtils.destroyWebView(mWebView);

        super.onDestroy();
    }

}

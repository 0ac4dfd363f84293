/*
 * Hosts a web page in a WebView under a native title bar and lets the page drive native features
 * through a JavaScript bridge. initView reads the url, title and pageType arguments, configures
 * the WebView and registers six VueJSUtil callbacks under the name "VueJSBridge". onViewCreated
 * then calls loadPage, which builds the home url from mUrl plus channel and timestamp parameters.
 * The callbacks hand UI work to the main thread, either by posting a Runnable to the main looper
 * or by sending a numbered message to the WvHandler built in onCreate. ProLibWebViewClient shows a
 * loading dialog per page, swaps in an empty view when the home url cannot be reached, and for the
 * product library page clears history and toggles the activity's bottom bar.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.Base64Utils;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.utils.VueJSUtil;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.ixnodor.agent.app.mobile.h5.webview.CWWebViewClient;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomWebViewFragment extends BaseFragment {

    /**
     * Views are bound by ButterKnife from fragment_bottom_webview; the message handler and web
     * client null-check several of them before use because their callbacks can arrive outside the
     * view's lifetime.
     */
    @BindView(R.id.main_fmt_wv)
    WebView mPLWebView;
    @BindView(R.id.ll_empty_root)
    LinearLayout ll_empty_root;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;
    @BindView(R.id.main_fmt_top)
    RelativeLayout main_fmt_top;
    @BindView(R.id.main_fmt_top_iv_back)
    ImageView main_fmt_top_iv_back;
    @BindView(R.id.main_fmt_top_tv_back)
    TextView main_fmt_top_tv_back;
    @BindView(R.id.main_fmt_top_title)
    TextView main_fmt_top_title;
    @BindView(R.id.main_fmt_top_tv_close)
    TextView main_fmt_top_tv_close;

    /**
     * Holds the bundle written by saveToArguments or read back by restoreFromArguments.
     */
    private Bundle mSaveBundle;

    /**
     * Created in onCreate; sendMessage and the close/goBack bridge callbacks use it without a null
     * check, so they rely on onCreate having run first.
     */
    private WvHandler mHandler;

    /**
     * Created near the end of initView; shown when a page starts and dismissed when it finishes or
     * fails, and also shown around saveImageH5.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Static, so it is shared by every instance of this class and writable from outside. It is set
     * true when the home url fails with a host or connect error and cleared when a page whose url
     * equals mCurrentHomeUrl finishes at progress 100; while it is true, onPageFinished does not
     * re-show the WebView.
     */
    public static boolean mNeedReload = false;

    /**
     * Directory under the public DCIM folder that saveImageH5 writes into; computed once when the
     * fragment instance is constructed.
     */
    private String baseDCIMPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "HuiLife";

    private String TAG = "BottomWebViewFragment";
    /**
     * Base page url from the arguments; loadPage appends the query string to it, and the web
     * client compares loaded and failing urls against it by prefix.
     */
    private String mUrl = "";
    /**
     * Last url reported by onPageStarted; it is logged there and also written by
     * restoreFromArguments.
     */
    private String mCurrentUrl = "";
    /**
     * Full url last built by loadPage, including its loadtime value; onPageFinished compares
     * against it exactly to clear mNeedReload.
     */
    private String mCurrentHomeUrl = "";
    private String mTitle = "";
    private int mPageType = 0;//页面类型：1-产品库首页；2-e学yao；
    /**
     * mPageType is compared with these two values; any other value, including the default 0, skips
     * both title-bar setups in initView.
     */
    private final int PRODUCT_LIB = 1;
    private final int E_SCHOOL = 2;

    /**
     * Set false in onViewCreated and true at the end of onDestroy; loadPage refuses to load while
     * it is true, since the WebView reference stays non-null after destroy.
     */
    private boolean onDestroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_webview;
    }

    @Override
    protected void initView(View inflate) {
        MyLogger.i(TAG, "initView()");

        // getArguments() must be non-null here, otherwise this line throws a NullPointerException
        // before any setup happens.
        String url = getArguments().getString("url", "");
        if(url != null){
            mUrl = url;
        }
        String title = getArguments().getString("title", "");
        if(title != null){
            mTitle = title;
        }
        int pageType = getArguments().getInt("pageType", 0);
        // Zero means the argument was not given, so mPageType keeps its default of 0.
        if(pageType != 0){
            mPageType = pageType;
        }
        //设置标题
        mPLWebView.setVisibility(View.VISIBLE);
        ll_empty_root.setVisibility(View.GONE);
        main_fmt_top_title.setText(mTitle);

        // The product library shows the bar with back and close hidden; e-school shows all three
        // buttons. For any other type the bar and buttons keep their layout defaults until the
        // page changes them.
        if(mPageType == PRODUCT_LIB){
            main_fmt_top_iv_back.setVisibility(View.GONE);
            main_fmt_top_tv_back.setVisibility(View.GONE);
            main_fmt_top_tv_close.setVisibility(View.GONE);
            main_fmt_top.setVisibility(View.VISIBLE);
        }else if(mPageType == E_SCHOOL){
            main_fmt_top_iv_back.setVisibility(View.VISIBLE);
            main_fmt_top_tv_back.setVisibility(View.VISIBLE);
            main_fmt_top_tv_close.setVisibility(View.VISIBLE);
            main_fmt_top.setVisibility(View.VISIBLE);
        }

        // Title and button requests from the page become messages 3 to 8 for mHandler, and goBack
        // uses message 2; setAppNavVisible is the exception and sets the bar's visibility directly
        // from the calling thread.
        VueJSUtil.NavJSCallback navCallback = new VueJSUtil.NavJSCallback() {
            @Override
            public void setAppNavVisible(boolean visible) {
                if(visible){
                    main_fmt_top.setVisibility(View.VISIBLE);
                }else{
                    main_fmt_top.setVisibility(View.GONE);
                }
            }

            @Override
            public void setTitleText(String title) {
                // Case 3 of the handler turns the object into text with String.valueOf before
                // setting the title.
                sendMessage(3, title);
            }

            @Override
            public void setBackHide(boolean hide) {
                // Case 4 hides or shows the back icon, back text and close text together, unlike
                // cases 5 to 8, which touch fewer views.
                sendMessage(4, hide);
            }

            @Override
            public void setBackShow(boolean show) {
                sendMessage(5, show);
            }

            @Override
            public void setBackIconShow(boolean show) {
                sendMessage(6, show);
            }

            @Override
            public void setBackTextShow(boolean show) {
                sendMessage(7, show);
            }

            @Override
            public void setCloseTextShow(boolean show) {
                sendMessage(8, show);
            }

            @Override
            public void setBackEnable(boolean enable) {
            }

            @Override
            public void close() {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void goBack() {
                // The handler goes back in WebView history when it can, otherwise it reloads the
                // home url through loadPage.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void setShareButton(String shareBtnInfo) {

            }

            @Override
            public void callPhone(String phoneNum) {
                // Delegates to the private callPhone, which posts the dial request to the main
                // thread.
                BottomWebViewFragment.this.callPhone(phoneNum);
            }
        };
        // Only openInsurePage does work here; insureGetInfo returns null to the page.
        VueJSUtil.InsureJSCallback insureCallback = new VueJSUtil.InsureJSCallback() {
            @Override
            public String insureGetInfo() {
                return null;
            }

            @Override
            public void openInsurePage(String insureInfo) {
                // Posted to the main looper because the body shows toasts and starts an activity.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Every exit from this run calls threadEnd exactly once: after the login
                        // check, after the channel check, or at the bottom, which is also reached
                        // after a caught JSONException.
                        ThreadProcessor.threadStart();
                        boolean login = SPUtils.getBoolean("login", false);
                        if(!login){
                            MyToast.show("请您先登录");
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                            return;
                        }
                        String saleChannel = SPUtils.getString("saleChannel", "");
                        // The comparison is made on the uppercased value, so "n", "N", "y" and "Y"
                        // are all blocked; an empty channel or any other value such as "A" is
                        // allowed to insure.
                        if(!TextUtils.isEmpty(saleChannel) && ("N".equals(saleChannel.toUpperCase()) || "Y".equals(saleChannel.toUpperCase()))){
                            //非代理人禁止投保
                            MyToast.show("该功能仅代理人使用");
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                            return;
                        }
                        //参数：{"from":"proposal/proDetail","productCode":"...","proposalId":"..."}
                        if(!TextUtils.isEmpty(insureInfo)){
                            try {
                                // The payload is read as an org.json JSONObject; a JSONException
                                // from reading its fields is caught below and only printed, and no
                                // activity starts if it is thrown before startActivity.
                                JSONObject insureJson = JSONObjectProcessor.JSONObjectInjector(insureInfo,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$2$1","run");
                                String from = "";
                                if(insureJson.has("from")){
                                    from = insureJson.getString("from");
                                }
                                if(TextUtils.isEmpty(from)){
                                    MyToast.show("from为空");
                                }else{
                                    //from如果是“proDetail”，页面上有productCode参数；如果“from”是“proposal”，页面上有proposalId参数
                                    Intent insureIntent = new Intent(getActivity(), InsureActivity.class);
                                    // A millisecond timestamp is appended so each launch requests
                                    // a distinct url, e.g. "base" becomes "base?time=<millis>";
                                    // when no url is stored, the extra is an empty string with
                                    // nothing appended.
                                    String insureUrl = SPUtils.getString("ta_insureUrl", "");
                                    if(!TextUtils.isEmpty(insureUrl)){
                                        insureUrl += "?time=" + System.currentTimeMillis();
                                    }
                                    insureIntent.putExtra("url", insureUrl);
                                    insureIntent.putExtra("pageType", 0);
                                    insureIntent.putExtra("from", from == null ? "" : from);
                                    // from selects the extra: "proDetail" adds productCode, with
                                    // "" when the key is absent; "proposal" adds proposalId
                                    // through optString; any other non-empty value is only logged,
                                    // and the activity still starts with url, pageType and from.
                                    if("proDetail".equals(from)){
                                        String productCode = "";
                                        if(insureJson.has("productCode")){
                                            productCode = insureJson.getString("productCode");
                                        }
                                        insureIntent.putExtra("productCode", productCode != null ? productCode : "");
                                    } else if("proposal".equals(from)){
                                        String proposalId = insureJson.optString("proposalId", "");
                                        insureIntent.putExtra("proposalId", proposalId != null ? proposalId : "");
                                    } else{
                                        MyLogger.i(TAG, "openInsurePage()/from:" + (from == null ? "null" : from));
                                    }
                                    startActivity(insureIntent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                    }
                });
            }

            @Override
            public void insureShareClick() {
            }

            @Override
            public void faceLiveness() {
            }
        };
        // Returns a JSON string for the three known info types and an empty string for any other
        // type, including null.
        VueJSUtil.GetInfoJSCallback getInfoCallback = new VueJSUtil.GetInfoJSCallback() {
            /**
             * 获取信息
             */
            @Override
            public String getInfoByType(String infoType) {
                String resultStr = "";
                if("searchToPro".equals(infoType)){//类型为“搜索——产品库”时
                    Map<String, String> params = new HashMap<>();
                    String agentCode = SPUtils.getString("agentCode", "");
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    String nqChannel = "";
                    // Here the match is exact and case-sensitive, so only "N" adds nqChannel;
                    // otherwise the key is still sent with an empty value.
                    if("N".equals(saleChannel)){
                        //saleChannel为N时取nqChannel
                        nqChannel = SPUtils.getString("nqChannel", "");
                    }
                    params.put("agentCode",agentCode);
                    params.put("saleChannel",saleChannel);
                    params.put("nqChannel",nqChannel);
                    JSONObject json = JSONObjectProcessor.JSONObjectInjector(params,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$3","getInfoByType");
                    resultStr = json.toString();
                } else if("appVersion".equals(infoType)){//当前APP版本号
                    Map<String, String> params = new HashMap<>();
                    String versionName = PackageUtils.getVersionName(getActivity());
                    params.put("appVersion", versionName);
                    JSONObject json = JSONObjectProcessor.JSONObjectInjector(params,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$3","getInfoByType");
                    resultStr = json.toString();
                } else if("statusBarHeight".equals(infoType)){//状态栏高度
                    Map<String, String> params = new HashMap<>();
                    // The status bar height is converted from pixels to dp and the cast drops any
                    // fraction, so a dp value of 24.7 is sent as 24; heightPx carries the raw
                    // pixel value.
                    int customStatusBarHeight = (int) DeviceUtils.px2dp(UIUtils.getStatusBarHeight(getActivity()));
                    params.put("height", customStatusBarHeight + "");
                    params.put("heightPx", UIUtils.getStatusBarHeight(getActivity()) + "");
                    JSONObject json = JSONObjectProcessor.JSONObjectInjector(params,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$3","getInfoByType");
                    resultStr = json.toString();
                }
                return resultStr;
            }
        };
        VueJSUtil.OpenAppPageCallback openAppPageCallback = new VueJSUtil.OpenAppPageCallback() {
            /**
             * 打开应知应会
             * {"pid":"...","searchContent":"..."}
             * @param shouldKnowInfo
             */
            @Override
            public void openShouldKnow(String shouldKnowInfo) {
                // The superclass handler runs before the post, whatever the payload; a null or
                // empty payload stops after it.
                super.openShouldKnow(shouldKnowInfo);
                if(!TextUtils.isEmpty(shouldKnowInfo)){
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {//跳转到应知应会
                            ThreadProcessor.threadStart();
                            // Any exception from parsing, from reading keys, or from the cast to
                            // MainActivity is caught and printed, so a bad payload only skips the
                            // navigation.
                            com.alibaba.fastjson2.JSONObject json = null;
                            try {
                                json = com.alibaba.fastjson2.JSONObject.parseObject(shouldKnowInfo);
                                String pid = "";
                                String searchContent = "";
                                if(json.containsKey("pid")){
                                    pid = json.getString("pid");
                                }
                                if(json.containsKey("searchContent")){
                                    searchContent = json.getString("searchContent");
                                }
                                // The host activity must be a MainActivity; pid and searchContent
                                // are passed as "" when their keys are absent.
                                if (getActivity() != null){
                                    ((MainActivity) getActivity()).mMainHandler.toYingzhiyinghui(pid,searchContent);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }
        };
        // Saves an image sent by the page: with read-storage permission granted it saves at once,
        // otherwise it asks in a dialog whose cancel button does nothing and whose continue button
        // requests permission and saves on success.
        VueJSUtil.FileJSCallback fileCallback = new VueJSUtil.FileJSCallback() {
            @Override
            public void saveImage(String base64) {
                // TextUtils.isEmpty already rejects null and zero-length input, so the length test
                // adds no further case.
                if(!TextUtils.isEmpty(base64) && base64.length() > 0){
                    if (PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        saveImageH5(base64);
                    } else {
                        new MyAlertDialog(getActivity())
                                .setTitleText("温馨提示")
                                .setLeftText("取消")
                                .setRightText("继续")
                                .setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？")
                                .setCanceledOnTouchOut(false)
                                .setContentTextGravity(3)
                                .setCustomDialogListener(new MyDialogClickListener(){
                            @Override
                            public void clickLeft(Dialog dialog, Object obj) {

                            }

                            @Override
                            public void clickRight(Dialog dialog, Object obj) {
                                String[] permissions;
                                // On Android 11 (R) and above only read access is requested; on
                                // older versions write access is requested as well.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
                                }else{
                                    permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                }

                                PermissionRequestUtils.requestPermission(getActivity(), new PermissionRequestUtils.PermissionCallback() {
                                    @Override
                                    public void onSuccessful() {
                                        // The same base64 string captured by saveImage is saved
                                        // once permission is granted.
                                        saveImageH5(base64);
                                    }

                                    @Override
                                    public void onFailure() {
                                        MyToast.show("请打开文件存储权限");
                                    }
                                }, permissions);
                            }
                        });
                    }
                }
            }
        };
        // Payload keys: textColor "1" makes status bar text white and any other non-empty value
        // black; fullScreen "1" makes the bar translucent and any other non-empty value opaque. A
        // missing or empty key leaves that aspect unchanged, and an empty payload is ignored
        // before posting.
        VueJSUtil.StatusJSCallback statusCallback = new VueJSUtil.StatusJSCallback() {
            /**
             * 设置状态栏,方法名setStatusBar
             * {"fullScreen":"value","textColor":"value"}
             * @param statusInfo
             */
            @Override
            public void setStatusBar(String statusInfo) {
                if(TextUtils.isEmpty(statusInfo)){
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Parsed with fastjson on the main thread; a null result or a detached
                        // fragment skips all changes.
                        com.alibaba.fastjson.JSONObject json = JSON.parseObject(statusInfo);
                        if(json != null){
                            if (getActivity() != null){
                                String fullScreen = "";//1-状态栏透明；其他-状态栏不透明
                                String textColor = "";//状态栏文本颜色；1-白色；其他-黑色
                                if(json.containsKey("fullScreen")){
                                    fullScreen = json.getString("fullScreen");
                                }
                                if(json.containsKey("textColor")){
                                    textColor = json.getString("textColor");
                                }
                                if(!TextUtils.isEmpty(textColor)){
                                    if("1".equals(textColor)){
                                        ((MainActivity) getActivity()).setStatusBarTextWhite();
                                    }else{
                                        ((MainActivity) getActivity()).setStatusBarTextBlack();
                                    }
                                }
                                if(!TextUtils.isEmpty(fullScreen)){
                                    if("1".equals(fullScreen)){
                                        ((MainActivity) getActivity()).setStatusBarTrans();
                                    }else{
                                        ((MainActivity) getActivity()).setStatusBarNoTrans();
                                    }
                                }
                                // Both exits from this run, the early return and the fall-through,
                                // call threadEnd exactly once.
                                ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                return;
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                    }
                });
            }

        };
        WebSettings settings = mPLWebView.getSettings();
        // JavaScript must stay enabled because the page talks to native code through the
        // VueJSBridge object registered below.
        settings.setJavaScriptEnabled(true);//启用JavaScript
        settings.setSavePassword(false);//不保存密码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//JavaScript可以打开window窗口
        settings.setSupportZoom(false);//是否支持缩放
        settings.setDisplayZoomControls(false);//是否隐藏缩放控件
        settings.setBuiltInZoomControls(false);//是否显示原生WebView缩放按钮
        //开启DOM存储
        settings.setDomStorageEnabled(true);
        //设置使用H5的缓存
        settings.setAppCacheEnabled(true);
        //设置开启数据库功能
        settings.setDatabaseEnabled(true);
        //设置允许使用文件
        settings.setAllowFileAccess(true);
        //设置缓存储存路径
        final String cacheDirPath = getActivity().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cacheDirPath);
        settings.setDatabasePath(cacheDirPath);
        //不阻止加载网络图片
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above this lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The default WebChromeClient is set; navigation, the loading dialog and error handling
        // live in ProLibWebViewClient.
        mPLWebView.setWebChromeClient(new WebChromeClient());
        mPLWebView.setWebViewClient(new ProLibWebViewClient());
        H5Util.addJavascriptInterface(mPLWebView,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment");
        // One VueJSUtil instance holds all six callbacks and is exposed to page script as the
        // global VueJSBridge object.
        VueJSUtil util = new VueJSUtil(getActivity());
        util.registerCallback(navCallback);
        util.registerCallback(insureCallback);
        util.registerCallback(getInfoCallback);
        util.registerCallback(openAppPageCallback);
        util.registerCallback(fileCallback);
        util.registerCallback(statusCallback);
        mPLWebView.addJavascriptInterface(util, "VueJSBridge");//页面处理事件

        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setLoadingText("加载中...");
        // The loading dialog does not consume the back key, so back presses still reach the
        // activity while a page loads.
        mLoadingDialog.setInterceptBack(false);
        mLoadingDialog.setSize(52);

        //点击事件
        main_fmt_top_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$7","onClick","onClick(Landroid/view/View;)V");
                if (mPLWebView != null && mPLWebView.canGoBack()) {
                    mPLWebView.goBack();
                }else {
                    loadPage();
                }
            }
        });
        main_fmt_top_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$8","onClick","onClick(Landroid/view/View;)V");
                if (mPLWebView != null && mPLWebView.canGoBack()) {
                    mPLWebView.goBack();
                }else {
                    loadPage();
                }
            }
        });
        // Close always calls loadPage, whatever the history state.
        main_fmt_top_tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$9","onClick","onClick(Landroid/view/View;)V");
                loadPage();
            }
        });
        // Tapping the empty view reloads the WebView's current page through reloadPage.
        ll_empty_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,"com/solriren/tiananlife/view/impl/fragment/BottomWebViewFragment$10","onClick","onClick(Landroid/view/View;)V");
                reloadPage();
            }
        });
    }

    /**
     * Message codes used with it: 3 title text, 4 hide all three buttons, 5 back icon and text, 6
     * back icon, 7 back text, 8 close text. Boolean arguments are boxed into obj and unboxed by
     * casts in the handler.
     */
    private void sendMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        mHandler.sendMessage(message);
    }

    /**
     * Loads nothing after onDestroy, before the view is bound, or when no url was given. Example:
     * mUrl "base", saleChannel "N", nqChannel "X" gives
     * "base?channel=N&nqChannel=X&loadtime=<millis>"; any other channel sends an empty nqChannel.
     */
    public void loadPage() {
        if(!onDestroyed && mPLWebView != null && !TextUtils.isEmpty(mUrl)){
            String saleChannel = SPUtils.getString("saleChannel", "");
            String nqChannel = "";
            if("N".equals(saleChannel)){
                //saleChannel为N时取nqChannel
                nqChannel = SPUtils.getString("nqChannel", "");
            }
            String homeUrl = mUrl + "?channel=" + saleChannel + "&nqChannel=" + nqChannel + "&loadtime=" + new Date().getTime();
            // Stored before loading so onPageFinished can recognise the home page by exact match
            // and clear mNeedReload.
            mCurrentHomeUrl = homeUrl;
            MyLogger.i(TAG, "loadPage()/mCurrentHomeUrl：" + homeUrl);
            if(mPLWebView != null){
                mPLWebView.loadUrl(homeUrl);
            }
        }
    }

    /**
     * Re-requests the WebView's current url as is, keeping the old loadtime, unlike loadPage.
     */
    private void reloadPage() {
        if (mPLWebView != null) {
            mPLWebView.reload();
        }
    }

    /**
     * Fragment has no key callback, so this runs only when a caller forwards key events. It
     * returns true only when back was pressed and history allowed going back; otherwise the caller
     * should handle the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(mPLWebView != null){
            if (keyCode == KeyEvent.KEYCODE_BACK && mPLWebView.canGoBack()) {
                mPLWebView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before the view exists, so bridge messages have a target once initView
        // registers the callbacks. Any message code outside 2 to 8 is ignored by the switch.
        mHandler = new WvHandler(new WvHandler.IHandlerCallback() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 2:
                        if(mPLWebView != null && mPLWebView.canGoBack()){
                            mPLWebView.goBack();
                        }else{
                            //网页无法回退后退，回到首页
                            loadPage();
                        }
                        break;
                    case 3:
                        if(msg.obj != null){
                            String title = "";
                            if(msg.obj != null){
                                // String.valueOf turns a non-null object into its text, so title
                                // is never null after this line.
                                title = String.valueOf(msg.obj);
                            }
                            if(title != null && main_fmt_top_title != null){
                                main_fmt_top_title.setText(title);
                            }
                        }
                        break;
                    case 4:
                        if(msg.obj != null && main_fmt_top_iv_back != null){
                            // The cast unboxes a Boolean; the callbacks above only ever send
                            // booleans with codes 4 to 8.
                            boolean hide = (boolean) msg.obj;
                            if(hide){
                                main_fmt_top_iv_back.setVisibility(View.GONE);
                                main_fmt_top_tv_back.setVisibility(View.GONE);
                                main_fmt_top_tv_close.setVisibility(View.GONE);
                            }else{
                                main_fmt_top_iv_back.setVisibility(View.VISIBLE);
                                main_fmt_top_tv_back.setVisibility(View.VISIBLE);
                                main_fmt_top_tv_close.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 5:
                        if(msg.obj != null && main_fmt_top_iv_back != null){
                            boolean show = (boolean) msg.obj;
                            if(show){
                                main_fmt_top_iv_back.setVisibility(View.VISIBLE);
                                main_fmt_top_tv_back.setVisibility(View.VISIBLE);
                            }else{
                                main_fmt_top_iv_back.setVisibility(View.GONE);
                                main_fmt_top_tv_back.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 6:
                        if(msg.obj != null && main_fmt_top_iv_back != null){
                            boolean show = (boolean) msg.obj;
                            if(show){
                                main_fmt_top_iv_back.setVisibility(View.VISIBLE);
                            }else{
                                main_fmt_top_iv_back.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 7:
                        if(msg.obj != null && main_fmt_top_tv_back != null){
                            boolean show = (boolean) msg.obj;
                            if(show){
                                main_fmt_top_tv_back.setVisibility(View.VISIBLE);
                            }else{
                                main_fmt_top_tv_back.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 8:
                        if(msg.obj != null && main_fmt_top_tv_close != null){
                            boolean show = (boolean) msg.obj;
                            if(show){
                                main_fmt_top_tv_close.setVisibility(View.VISIBLE);
                            }else{
                                main_fmt_top_tv_close.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        });

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The host activity must be a MainActivity; the status bar is refreshed before the layout
        // is inflated by the superclass.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.refreshStatusBar(1);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resetting the flag allows loadPage to run again if the view is recreated after an
        // earlier onDestroy on the same instance.
        onDestroyed = false;
        loadPage();

    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override public void onStart() {
        super.onStart();

    }

    @Override public void onResume() {
        super.onResume();
        MyLogger.i(TAG, "onResume()");

    }

    @Override public void onPause() {
        super.onPause();
        MyLogger.i(TAG, "onPause()");

    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override public void onStop() {
        super.onStop();

    }

    @Override public void onDestroyView() {
        super.onDestroyView();

    }

    @Override public void onDestroy() {
        // clearCache(true) also clears disk files, and the WebView cache is shared by the whole
        // application, so this affects other WebViews too. destroy runs before super.onDestroy,
        // and the flag is set last so later loadPage calls do nothing.
        if(mPLWebView != null){
            mPLWebView.clearCache(true);
            mPLWebView.destroy();
        }
        super.onDestroy();
        MyLogger.i(TAG, "onDestroy()");
        onDestroyed = true;
    }

    @Override public void onDetach() {
        super.onDetach();

    }

    /**
     * Web client that drives the loading dialog, the empty view and the bottom bar for this
     * fragment.
     */
    class ProLibWebViewClient extends CWWebViewClient {

        public ProLibWebViewClient() {
            super(0);
        }

        /**
         * The dialog is shown only if it is not already up, so redirects during one load do not
         * stack dialogs.
         */
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            if(url != null) {
                mCurrentUrl = url;
            }
            MyLogger.i(TAG, "onPageStarted()/mCurrentUrl：" + mCurrentUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else if(url.startsWith("tel://")){
                String phoneNum = url.substring(url.lastIndexOf("/") + 1);
                callPhone(phoneNum);
                return true;
            } else if(url.startsWith("tel:")) {
                String phoneNum = url.substring(url.lastIndexOf(":") + 1);
                callPhone(phoneNum);
                return true;
            } else {
                return true;
            }
        }

        /**
         * Request-based variant used on API 24 and above; it applies the same scheme rules as the
         * string variant.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, request);
            } else if(url.startsWith("tel://")){
                String phoneNum = url.substring(url.lastIndexOf("/") + 1);
                callPhone(phoneNum);
                return true;
            } else if(url.startsWith("tel:")) {
                String phoneNum = url.substring(url.lastIndexOf(":") + 1);
                callPhone(phoneNum);
                return true;
            } else {
                return true;
            }
        }

        /**
         * Runs only while the fragment is attached and its activity is not finishing, so no view
         * or activity call happens after the host goes away.
         */
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MyLogger.i(TAG, "onPageFinished()/url：" + url);
            if(getActivity() != null && !getActivity().isFinishing() && isAdded()){
                if(view.getProgress() == 100){
                    if(mPLWebView != null && !mNeedReload){
                        mPLWebView.setVisibility(View.VISIBLE);
                        if(ll_empty_root != null){
                            ll_empty_root.setVisibility(View.GONE);
                        }
                    }
                    // Compared after the visibility check, so in this call the WebView stays
                    // hidden if the flag was still set when it was read.
                    if(url.equals(mCurrentHomeUrl)){
                        mNeedReload = false;
                    }
                }

                if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                // For the product library, loading a url under mUrl clears history so back cannot
                // leave the home page. The bottom bar is shown only for urls under mUrl and only
                // while this fragment is the current one, e.g. "base?channel=N..." shows it and a
                // page at another address hides it.
                if(mPageType == PRODUCT_LIB){
                    if(url.startsWith(mUrl)){
                        //清空页面backForward缓存栈
                        if(mPLWebView != null){
                            mPLWebView.clearHistory();
                        }
                    }
                    if (getActivity() != null) {
                        BaseFragment currentFragment = ((MainActivity) getActivity()).getCurrentFragment();
                        if(currentFragment != null && currentFragment instanceof BottomWebViewFragment){
                            if(url.startsWith(mUrl)){
                                ((MainActivity) getActivity()).setBottomVisible(View.VISIBLE);
                            }else{
                                ((MainActivity) getActivity()).setBottomVisible(View.GONE);
                            }
                        }
                    }
                }
            }
        }

        /**
         * API 23 and above variant. Every error dismisses the loading dialog, but only a failure
         * of a url under mUrl with code -2 or -6 replaces the WebView with the tappable empty view
         * and sets mNeedReload.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if(getActivity() != null && !getActivity().isFinishing() && isAdded()){
                int errorCode = error.getErrorCode();
                String description = error.getDescription().toString();
                MyLogger.i(TAG, "onReceivedError()/new/errorCode：" + errorCode + ", description：" + description);
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                String requestUrl = request.getUrl().toString();
                MyLogger.i(TAG, "onReceivedError()/new/requestUrl:" + requestUrl);
                if (requestUrl.startsWith(mUrl) && (errorCode == -2 || errorCode == -6)) {
                    //请检查网络，点击页面重新加载
                    //errorCode:-2是请求的host名称无法被解析；-6指不能连接上服务器
                    if (mPLWebView != null) {
                        mPLWebView.setVisibility(View.GONE);
                        if (ll_empty_root != null) {
                            ll_empty_root.setVisibility(View.VISIBLE);
                        }
                    }
                    String content = "请检查网络，点击页面重新加载" + "\n\n" + error.getDescription();
                    if (tv_empty_text != null) {
                        tv_empty_text.setText(content);
                    }
                    mNeedReload = true;
                }
            }
        }

        /**
         * Variant for older API levels, with the same rules applied to failingUrl.
         */
        @SuppressWarnings("deprecation")
        @Override public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if(getActivity() != null && !getActivity().isFinishing() && isAdded()){
                MyLogger.i(TAG,
                        "onReceivedError()/old/errorCode：" + errorCode + "\n===description：" + description
                                + "\n===failingUrl：" + failingUrl);
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (failingUrl.startsWith(mUrl) && (errorCode == -2 || errorCode == -6)) {
                    //请检查网络，点击页面重新加载
                    //errorCode:-2是请求的host名称无法被解析；-6指不能连接上服务器
                    if (mPLWebView != null) {
                        mPLWebView.setVisibility(View.GONE);
                        if (ll_empty_root != null) {
                            ll_empty_root.setVisibility(View.VISIBLE);
                        }
                    }
                    String content = "请检查网络，点击页面重新加载" + "\n\n" + description;
                    if (tv_empty_text != null) {
                        tv_empty_text.setText(content);
                    }
                    mNeedReload = true;
                }
            }
        }
    }

    /**
     * Posted to the main looper because bridge callbacks call it; a null or empty number is passed
     * to CallPhoneUtils as "".
     */
    private void callPhone(String phoneNum) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                String number = TextUtils.isEmpty(phoneNum) ? "" : phoneNum;
                CallPhoneUtils.callPhone(getActivity(), number, false);
                ThreadProcessor.threadEnd("java.lang.Runnable","run");
            }
        });
    }

    /**
     * Decoding and writing run on a new thread; the dialog show and the result handling are posted
     * to the main thread. The payload is split at commas and the first part chooses the type:
     * "data:image/png;base64,..." saves a .png as PNG; "image/jpeg" has no "jpg" and becomes
     * .jpeg; no comma or no match gives .jpg as JPEG.
     */
    private void saveImageH5(final String base64) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                Handler main = new Handler(Looper.getMainLooper());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        mLoadingDialog.show();
                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                    }
                });
                String fileName = FileUtils.getDateRandomStr();
                // The first part is the header and the last part the base64 data; without a comma
                // both are the whole string.
                String[] dataParts = base64.split(",");
                String prefix = dataParts[0];
                String ds = dataParts[dataParts.length - 1];
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                if(prefix.toLowerCase().contains("jpg")){
                    fileName += ".jpg";
                    format = Bitmap.CompressFormat.JPEG;
                }else if(prefix.toLowerCase().contains("jpeg")){
                    fileName += ".jpeg";
                    format = Bitmap.CompressFormat.JPEG;
                }else if(prefix.toLowerCase().contains("png")){
                    fileName += ".png";
                    format = Bitmap.CompressFormat.PNG;
                }else{
                    fileName += ".jpg";
                    format = Bitmap.CompressFormat.JPEG;
                }
                String filePath = baseDCIMPath + File.separator + fileName;
                Bitmap bitmap = Base64Utils.string2Bitmap(ds);
                // Saved at quality 80; the bitmap is recycled after saving because it is not used
                // again.
                final boolean imageSaved = BitmapUtils.saveImage(bitmap, filePath, format, 80);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        mLoadingDialog.dismiss();
                        if(imageSaved){
                            //图片保存成功
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(filePath));
                            intent.setData(uri);
                            if (getActivity() != null) {
                                getActivity().sendBroadcast(intent);
                            }
                            MyToast.showLong("图片保存成功！");
                        }else{
                            MyToast.show("保存失败！");
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                    }
                });
                ThreadProcessor.threadEnd("java.lang.Runnable","run");
            }
        }).start();
    }

    /**
     * Copies the pageType, url and title arguments into a nested "saveData" bundle inside the same
     * arguments, replacing any earlier copy.
     */
    private void saveToArguments() {
        Bundle bundle = new Bundle();
        int pageType = getArguments().getInt("pageType", 0);
        String url = getArguments().getString("url", "");
        String title = getArguments().getString("title", "");
        bundle.putInt("pageType", pageType);
        bundle.putString("url", url == null ? "" : url);
        bundle.putString("title", title != null ? title : "");
        mSaveBundle = bundle;
        if (mSaveBundle != null) {
            getArguments().putBundle("saveData", mSaveBundle);
        }
    }

    /**
     * Reads the nested "saveData" bundle back, storing its url in mCurrentUrl, its title in mTitle
     * and its page type in mPageType; with no saved bundle nothing changes.
     */
    private void restoreFromArguments() {
        Bundle saveData = getArguments().getBundle("saveData");
        if (saveData != null) {
            mSaveBundle = saveData;
            int pageType = saveData.getInt("pageType", 0);
            String url = saveData.getString("url", "");
            String title = saveData.getString("title", "");
            mPageType = pageType;
            mCurrentUrl = url;
            mTitle = title;
        }
    }

}

package com.solriren.tiananlife.view.impl.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.EasyRecBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.AESUtil;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.DownloadUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.utils.VueJSUtil;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.YzyhActivity;
import com.solriren.tiananlife.view.impl.fragment.WvHandler;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.google.gson.Gson;
import com.lorrito.loadingdialog.LoadingDialog;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

@SuppressLint({"SetJavaScriptEnabled", "InflateParams"})
public class InsuranceStoreActivity extends BaseTitleActivity {
    @BindView(R.id.ll_qs_link_more)
    LinearLayout ll_qs_link_more;
    private ValueCallback<Uri[]> mFilePathCallback;
    private WvHandler mHandler;
    private LoadingDialog mLoadingDialog;
    private String mPicData;
    private PolicyPresenter mPolicyPresenter;
    @BindView(R.id.vueWebView)
    WebView mVueWebView;
    private WebChromeClient mWebChromeClient;
    private boolean mFullScreen;
    private boolean mBackKeyEnable;
    private int mPageType;
    private String mFrom;
    private String mFirstFlag;
    private String mSubFlag;
    private String mThirdFlag;
    private String mH5Type;
    private String mH5Id;
    private int sw;
    private int sh;
    private float lastRawX;
    private float lastRawY;
    private float lastX;
    private float lastY;
    private boolean isDrag;
    private String mShareType;
    private String mButtonType;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareDes;
    private String mSharePic;
    private boolean mIsCallback;
    private String mNewsId;
    private String mModuleName;
    private String mCategoryName;
    private String mContentId;
    private String mStaType;
    private String mVideoTitle;
    private String mVideoUrl;
    private String mImageUrl;
    private String mVideoId;
    private String mContent;
    private String mProductCode;
    private String mProductName;
    private String mDescription;
    private String mAdverUrl;
    private String mLinkAddress;
    private String mInsureUrl;
    private String mPicUrl;
    private String mAgentCode;
    private String mAgentName;
    private String mHuiToken;
    private String mCameraType;

    @Override
    protected void initBodyView(View bodyView) {
        ll_qs_link_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(
                        list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$5",
                        "onClick",
                        "onClick(Landroid/view/View;)V");
                String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/";
                if (mPageType == 28
                        && "1".equals(mFrom)
                        && "6".equals(mH5Type)) {
                    Intent intent = new Intent(InsuranceStoreActivity.this, InsuranceStoreActivity.class);
                    if ("1".equals(mSubFlag)) {
                        url = url + "more?pid=" + mFirstFlag + "&sid=" + mThirdFlag + "&mid=" + mSubFlag;
                    } else if ("2".equals(mSubFlag)) {
                        url = url + "toolmore?pid=" + mFirstFlag + "&sid=" + mThirdFlag + "&mid=" + mSubFlag;
                    } else {
                        url = "";
                    }
                    intent.putExtra("pageType", 25);
                    intent.putExtra("url", url);
                    if ("1".equals(mSubFlag)) {
                        if("1".equals(mThirdFlag)){
                            intent.putExtra("title", "工具使用指南");
                        }else if ("2".equals(mThirdFlag)) {
                            intent.putExtra("title", "典范分享");
                        }
                    } else if ("2".equals(mSubFlag)) {
                        if("2".equals(mThirdFlag)){
                            intent.putExtra("title", "热推文章");
                        }else if ("3".equals(mThirdFlag)){
                            intent.putExtra("title", "宣传视频");
                        }
                    }
                    startActivity(intent);
                }else if(mPageType == 18 ){
                    Intent intent= new Intent(InsuranceStoreActivity.this, YzyhActivity.class);
                    startActivity(intent);
                }
            }
        });
        ll_qs_link_more.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                float m = 5;
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        isDrag = false;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = rawX - lastRawX;
                        float dy = rawY - lastRawY;
                        if (dx > m || dy > m || dx < -m || dy < -m){
                            isDrag = true;
                            float x=ll_qs_link_more.getX()+ dx;
                            float y=ll_qs_link_more.getY()+ dy;
                            ll_qs_link_more.setX(x);
                            ll_qs_link_more.setY(y);
                            lastRawX = rawX;
                            lastRawY = rawY;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (ll_qs_link_more.getX() + ll_qs_link_more.getWidth()/2f < sw /2f) {
                            if (ll_qs_link_more.getY()<0){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0).y(0).start();
                            }else if (ll_qs_link_more.getY()> sh - ll_qs_link_more.getHeight()){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0).y(sh - ll_qs_link_more.getHeight()-1).start();
                            }else {
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0).start();
                            }
                        } else {
                            if (ll_qs_link_more.getY()<0){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - ll_qs_link_more.getWidth()-1).y(0).start();
                            }else if (ll_qs_link_more.getY()> sh - ll_qs_link_more.getHeight()){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - ll_qs_link_more.getWidth()-1).y(sh - ll_qs_link_more.getHeight()-1).start();
                            }else {
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - ll_qs_link_more.getWidth()-1).start();
                            }
                        }
                        break;
                }
                return isDrag;
            }
        });

        // 获取WebSettings对象
        WebSettings webSettings = mVueWebView.getSettings();
        // 设置WebSetting，支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView可以被缩放
        webSettings.setSupportZoom(true);
        // 设置WebView可以显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // 不显示WebView缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 让网页自适应屏幕
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启application Cache的功能
        webSettings.setAppCacheEnabled(true);
        // 开启application database的功能
        webSettings.setDatabaseEnabled(true);
        // 支持文件读写功能
        webSettings.setAllowFileAccess(true);
        // 支持从文件(url) 去拿资源的功能
        webSettings.setAllowFileAccessFromFileURLs(true);
        // 支持允许跨域请求的功能
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDir);
        webSettings.setDatabasePath(cacheDir);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //定位权限请求
        if (mPageType == 23) {
            if (!PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                new MyAlertDialog(InsuranceStoreActivity.this)
                        .setTitleText("温馨提示")
                        .setLeftText("取消")
                        .setRightText("继续")
                        .setContentText("为了使用e新人的定位打卡功能，需要您开启定位权限，是否继续？")
                        .setCanceledOnTouchOut(false)
                        .setContentTextGravity(Gravity.LEFT)
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object obj) {
                                String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                                PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                    @Override
                                    public void onSuccessful() {

                                    }

                                    @Override
                                    public void onFailure() {
                                        MyToast.show("请打开定位权限");

                                    }
                                }, permission);
                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object obj) {

                            }
                        });
            }
        }
        webSettings.setGeolocationEnabled(true); //定位，提示用户定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
            CookieManager.getInstance().setAcceptThirdPartyCookies(mVueWebView, true);
        }
        mWebChromeClient = new WebChromeClient() {
            private View mCustomView; //现在显示的全屏视图
            private CustomViewCallback mCustomViewCallback; //用来关闭全屏视图的回调

            //将H5的权限申请托管给Android
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request.grant(request.getResources()); //给予权限
                }
            }

            //H5定位权限申请托管,允许本次定位，不保存授权
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /*
             * WebView处于全屏模式 -- 用来显示自定义视窗(用于WebView加载HTML5视频的时候)。
             * 参数view --- 将要显示的自定义视图对象。
             * 参数callback --- 自定义视图对象显示时触发的回调对象。
             * */
            @Override
            public void onShowCustomView(final View view, final CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (mPageType == 31) {
                    return;
                }
                // 如果一个视图已经存在，那么立刻终止
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                //将全屏层的相关操作放到主线程处理
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

                        mCustomView = view;
                        mCustomViewCallback = callback;
                        setTitleBarVisible(View.GONE);
                        mVueWebView.setVisibility(View.GONE);
                        //--- 添加全屏的视图
                        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
                        root.addView(mCustomView);
                        root.setBackgroundColor(Color.parseColor("#FF000000"));
                        mFullScreen = true;
                        //--- 切换为随传感器旋转
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            // 退出全屏模式时调用 -- 用于关闭自定义视图
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mPageType == 31) {
                    return;
                }
                if (mCustomView == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        setTitleBarVisible(View.VISIBLE);
                        mVueWebView.setVisibility(View.VISIBLE);
                        mFullScreen = false;
                        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
                        if (mCustomView != null) {
                            root.removeView(mCustomView);
                            root.setBackgroundResource(0);
                            mCustomView.setVisibility(View.GONE);
                            mCustomViewCallback.onCustomViewHidden();
                            mCustomView = null;
                        }
                        //--- 恢复默认方向
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            // 文件选择调用,图片作为文件选择图片，可能由H5组件引发
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.CAMERA)) {
                    captureImage();
                } else {
                    new MyAlertDialog(InsuranceStoreActivity.this)
                            .setTitleText("温馨提示")
                            .setLeftText("取消")
                            .setRightText("继续")
                            .setContentText("为了选择图片，将使用相册或拍照功能，需要您开启存储权限和相机权限，是否继续？")
                            .setContentTextGravity(Gravity.LEFT)
                            .setCanceledOnTouchOut(false)
                            .setCancelabled(false)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object obj) {
                                    String[] permission;
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                    } else {
                                        permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                    }

                                    PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            captureImage();
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开文件存储权限和相机权限");
                                            if (mFilePathCallback != null) {
                                                mFilePathCallback.onReceiveValue(new Uri[]{});
                                                mFilePathCallback = null;
                                            }
                                        }
                                    }, permission);
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object obj) {
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(new Uri[]{});
                                        mFilePathCallback = null;
                                    }
                                }
                            });
                }
                return true;
            }
        };
        mVueWebView.setWebChromeClient(mWebChromeClient);
        // 设置客户端--就是一些页面跳转，运行在内部
        mVueWebView.setWebViewClient(new StoreWebViewClient());
        H5Util.addJavascriptInterface(mVueWebView, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity");
        //5.实现NavJSCallback
        VueJSUtil.NavJSCallback navJSCallback = new VueJSUtil.NavJSCallback() {
            @Override
            public void close() {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void goBack() {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void setAppNavVisible(boolean isShow) {
                Message message = Message.obtain();
                message.what = 11;
                message.obj = isShow;
                mHandler.sendMessage(message);
            }

            @Override
            public void setTitleText(String titleText) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = titleText;
                mHandler.sendMessage(message);
            }

            @Override
            public void setBackHide(boolean isHide) {
                if(mPageType != 11) {//不用隐藏
                    Message message = Message.obtain();
                    message.what = 4;
                    message.obj = isHide;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void setBackEnable(boolean enable) {
                mBackKeyEnable = enable;
            }

            @Override
            public void setShareButton(String parameter) {
                if (TextUtils.isEmpty(parameter)) {
                    return;
                }
                Map<String, Object> map = (Map<String, Object>) JSON.parse(parameter);
                if (map == null) {
                    return;
                }
                String shareType = String.valueOf(null == map.get("shareType") ? "" : map.get("shareType"));
                if (TextUtils.isEmpty(shareType)) {
                    mShareType = "";
                } else {
                    mShareType = shareType;
                }
                String show = String.valueOf(null == map.get("show") ? "" : map.get("show"));
                boolean visable = false;
                if (!TextUtils.isEmpty(show)) {
                    visable = Boolean.valueOf(show);
                }
                String buttonType = String.valueOf(null == map.get("buttonType") ? "" : map.get("buttonType"));
                if (TextUtils.isEmpty(buttonType)) {
                    mButtonType = "";
                } else {
                    mButtonType = buttonType;
                }
                String isCallback = String.valueOf(null == map.get("isCallback") ? "" : map.get("isCallback"));
                if (!TextUtils.isEmpty(isCallback)){
                    mIsCallback =  Boolean.valueOf(isCallback);
                }
                // 空类型按类型1处理
                if (TextUtils.isEmpty(shareType) || "1".equals(shareType)) {
                    String shareTitle = String.valueOf(null == map.get("shareTitle") ? "" : map.get("shareTitle"));
                    String shareDes = String.valueOf(null == map.get("shareDes") ? "" : map.get("shareDes"));
                    String shareUrl = String.valueOf(null == map.get("shareUrl") ? "" : map.get("shareUrl"));
                    String sharePic = String.valueOf(null == map.get("sharePic") ? "" : map.get("sharePic"));
                    if (TextUtils.isEmpty(shareUrl)) {
                        mShareUrl = "";
                    } else {
                        mShareUrl = shareUrl;
                    }
                    if (TextUtils.isEmpty(shareTitle)) {
                        mShareTitle = "";
                    } else {
                        mShareTitle = shareTitle;
                    }
                    if (TextUtils.isEmpty(shareDes)) {
                        mShareDes = "";
                    } else {
                        mShareDes = shareDes;
                    }
                    if (TextUtils.isEmpty(sharePic)){
                        mSharePic = "";
                    }else {
                        mSharePic = sharePic;
                    }
                } else if ("2".equals(shareType)) {
                    String sharePic = String.valueOf(null == map.get("sharePic") ? "" : map.get("sharePic"));
                    if (sharePic == null) {
                        mSharePic = "";
                    } else {
                        mSharePic = sharePic;
                    }
                } else if ("3".equals(shareType)) {
                    String sharePic = String.valueOf(null == map.get("sharePic") ? "" : map.get("sharePic"));
                    if (sharePic == null) {
                        mSharePic = "";
                    } else {
                        mSharePic = sharePic;
                    }
                }
                if (mPageType == 4) {
                    String newsId = String.valueOf(null == map.get("newsId") ? "" : map.get("newsId"));
                    if (TextUtils.isEmpty(newsId)) {
                        mNewsId = "";
                    } else {
                        mNewsId = newsId;
                    }
                }
                if (mPageType == 25
                        || mPageType == 22
                        || mPageType == 24
                        || mPageType == 32
                        || mPageType == 33
                ){
                    String subFlag = String.valueOf(null == map.get("subFlag") ? "" : map.get("subFlag"));
                    if(TextUtils.isEmpty(subFlag)){
                        mSubFlag = "";
                    }else {
                        mSubFlag = subFlag;
                    }
                    String h5Id = String.valueOf(null == map.get("h5Id") ? "" : map.get("h5Id"));
                    if (TextUtils.isEmpty(h5Id)){
                        mH5Id = "";
                    }else {
                        mH5Id = h5Id;
                    }
                }
                String moduleName = String.valueOf(null == map.get("moduleName") ? "" : map.get("moduleName"));
                if(!TextUtils.isEmpty(moduleName)){
                    mModuleName = moduleName;
                    String categoryName = String.valueOf(map.get("categoryName") == null ? "" : map.get("categoryName"));
                    if(categoryName != null){
                        mCategoryName = categoryName;
                    }
                    String contentId = String.valueOf(map.get("contentId") == null ? "" : map.get("contentId"));
                    if(contentId != null){
                        mContentId = contentId;
                    }
                    String staType = String.valueOf(map.get("staType") == null ? "" : map.get("staType"));
                    if(staType != null){
                        mStaType = staType;
                    }
                }

                Message message = Message.obtain();
                message.what = 5;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setBackShow(boolean visable) {
                Message message = Message.obtain();
                message.what = 7;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setBackIconShow(boolean visable) {
                Message message = Message.obtain();
                message.what = 8;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setBackTextShow(boolean visable) {
                Message message = Message.obtain();
                message.what = 9;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setCloseTextShow(boolean visable) {
                Message message = Message.obtain();
                message.what = 10;
                message.obj = visable;
                mHandler.sendMessage(message);
            }

            @Override
            public void callPhone(String phone) {
                InsuranceStoreActivity.this.callPhone(phone);
            }
        };

        //6、实现StatusJSCallback（调节屏幕状态回调）
        VueJSUtil.StatusJSCallback statusJSCallback = new VueJSUtil.StatusJSCallback() {
            @Override
            public void setStatusBarTextColor(final String color) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (TextUtils.isEmpty(color)) {
                            setStatusBarBlackTrans();
                        } else {
                            if ("1".equals(color)) {
                                setStatusBarBlackTrans();
                            } else if ("2".equals(color)) {
                                setStatusBarWhiteTrans();
                            } else {
                                setStatusBarBlackTrans();
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void setStatusBar(final String param) {
                if (TextUtils.isEmpty(param)) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        JSONObject jsonObject = JSON.parseObject(param);
                        if (jsonObject == null) {
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            return;
                        }
                        String fullScreen = "";
                        String textColor = "";
                        if(jsonObject.containsKey("fullScreen")){
                            fullScreen = jsonObject.getString("fullScreen");
                        }
                        if(jsonObject.containsKey("textColor")){
                            textColor = jsonObject.getString("textColor");
                        }
                        if(!TextUtils.isEmpty(textColor)) {
                            if("1".equals(textColor)){//文字为白色
                                setStatusBarTextWhite();
                            }else{//文字为黑色
                                setStatusBarTextBlack();
                            }
                        }
                        if(!TextUtils.isEmpty(fullScreen)){
                            if("1".equals(fullScreen)){//全屏（含状态栏）
                                setStatusBarTrans();
                            }else{//不全屏
                                setStatusBarNoTrans();
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //7、实现SelectImageJSCallback（H5选择图片选择）
        VueJSUtil.SelectImageJSCallback selectImageJSCallback = new VueJSUtil.SelectImageJSCallback() {
            @Override
            public void selectImage() {//选择图片
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        uploadHeadImage();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void previewImage(final String param) {//图片预览
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        handlePreviewImage(param);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //8、实现LoginJSCallback（登录相关操作）
        VueJSUtil.LoginJSCallback loginJSCallback = new VueJSUtil.LoginJSCallback() {
            @Override
            public void goToLogin(String planCode) {
                if (mPageType == 2) {
                    Message message = Message.obtain();
                    message.what = 6;
                    message.obj = planCode;
                    mHandler.sendMessage(message);
                }
            }
        };
        //9、实现OpenAppPageCallback（跳转各应用页面）
        VueJSUtil.OpenAppPageCallback openAppPageCallback = new VueJSUtil.OpenAppPageCallback() {
            @Override
            public void openBehaviorTrace(final String params) {
                if (!TextUtils.isEmpty(params)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            boolean isLogin = SPUtils.getBoolean("login", false);
                            if (!isLogin) {
                                showLoginDialog(InsuranceStoreActivity.this);
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                return;
                            }
                            try {
                                org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(params, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$13$1", "run");
                                String agentCode = jsonObject.getString("agentCode");
                                String userId = jsonObject.getString("userId");
                                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                    mLoadingDialog.show();
                                }
                                if (mPolicyPresenter != null) {
                                    mPolicyPresenter.getCusInfoByUserId(agentCode, userId, 87003);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
            }

            /**
             * 客户档案
             */
            @Override
            public void openCustomerArchives(final String params) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsuranceStoreActivity.this.openCustomerArchives(params);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            /**
             * 颖知赢惠
             */
            @Override
            public void openShouldKnow(final String params) {
                super.openShouldKnow(params);
                if (!TextUtils.isEmpty(params)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            try {
                                com.alibaba.fastjson2.JSONObject paramsJO = com.alibaba.fastjson2.JSONObject.parseObject(params);
                                String pid = "";
                                if (paramsJO.containsKey("pid")) {
                                    pid = paramsJO.getString("pid");
                                }
                                String searchContent = "";
                                if (paramsJO.containsKey("searchContent")) {
                                    searchContent = paramsJO.getString("searchContent");
                                }
                                MainHandler mainHandler = new MainHandler(InsuranceStoreActivity.this);
                                mainHandler.toYingzhiyinghui(pid, searchContent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
            }
        };
        //10、实现GetInfoJSCallback（获取app相关信息和状态）
        VueJSUtil.GetInfoJSCallback getInfoJSCallback = new VueJSUtil.GetInfoJSCallback() {
            @Override
            public String getInfoByType(String type) {
                String jsonStr = "";
                if ("searchToPro".equals(type)) {
                    Map<String, String> proDetailMap = new HashMap<>();
                    proDetailMap.put("productCode", mProductCode);
                    proDetailMap.put("title", mProductName);
                    proDetailMap.put("description", mDescription);
                    proDetailMap.put("thumImage", mSharePic);
                    proDetailMap.put("adverUrl", mAdverUrl);
                    proDetailMap.put("linkAddress", mLinkAddress);
                    proDetailMap.put("insureUrl", mInsureUrl);
                    String agentCode = SPUtils.getString("agentCode", "");
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    String nqChannel = "";
                    if("N".equals(saleChannel)){
                        nqChannel = SPUtils.getString("nqChannel","");
                    }
                    proDetailMap.put("agentCode", agentCode);
                    proDetailMap.put("saleChannel", saleChannel);
                    proDetailMap.put("nqChannel", nqChannel);
                    org.json.JSONObject proDetailJsonObject = JSONObjectProcessor.JSONObjectInjector(proDetailMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = proDetailJsonObject.toString();
                } else if ("summitVideoInfo".equals(type)) {
                    Map<String, String> videoMap = new HashMap<>();
                    videoMap.put("videoTitle", mVideoTitle);
                    videoMap.put("videoUrl", mVideoUrl);
                    videoMap.put("imageUrl", mImageUrl);
                    videoMap.put("videoId", mVideoId);
                    videoMap.put("content", mContent);
                    org.json.JSONObject videoJsonObject = JSONObjectProcessor.JSONObjectInjector(videoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = videoJsonObject.toString();
                } else if ("bannerToImage".equals(type)) {
                    Map<String, String> bannerMap = new HashMap<>();
                    bannerMap.put("picUrl", mPicUrl);
                    org.json.JSONObject bannerJsonObject = JSONObjectProcessor.JSONObjectInjector(bannerMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = bannerJsonObject.toString();
                } else if ("statisticHelper".equals(type)){
                    Map<String, String> helperMap = new HashMap<>();
                    helperMap.put("agentCode", mAgentCode);
                    helperMap.put("agentName", mAgentName);
                    org.json.JSONObject helperJsonObject = JSONObjectProcessor.JSONObjectInjector(helperMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = helperJsonObject.toString();
                } else if ("huifudao".equals(type)) {
                    Map<String, String> videoMap = new HashMap<>();
                    videoMap.put("token", mHuiToken);
                    org.json.JSONObject videoJsonObject = JSONObjectProcessor.JSONObjectInjector(videoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = videoJsonObject.toString();
                } else if ("appVersion".equals(type)) {
                    Map<String, String> videoMap = new HashMap<>();
                    videoMap.put("appVersion", PackageUtils.getVersionName(InsuranceStoreActivity.this));
                    org.json.JSONObject videoJsonObject = JSONObjectProcessor.JSONObjectInjector(videoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = videoJsonObject.toString();
                } else if ("loginInfo".equals(type)) {
                    String session = SPUtils.getString("session", "");
                    String agentCode = SPUtils.getString("agentCode", "");
                    String agentName = SPUtils.getString("name", "");
                    String organCode = SPUtils.getString("orgCode", "");
                    Map<String, String> loginInfoMap = new HashMap<>();
                    loginInfoMap.put("session", session);
                    loginInfoMap.put("agentCode", agentCode);
                    loginInfoMap.put("agentName", agentName);
                    loginInfoMap.put("organCode", organCode);
                    org.json.JSONObject loginInfoJSONObject = JSONObjectProcessor.JSONObjectInjector(loginInfoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = loginInfoJSONObject.toString();
                } else if("statusBarHeight".equals(type)){
                    Map<String,String> heightMap = new HashMap<>();
                    heightMap.put("height",DeviceUtils.px2dp(UIUtils.getStatusBarHeight(InsuranceStoreActivity.this))+"");
                    heightMap.put("heightPx",UIUtils.getStatusBarHeight(InsuranceStoreActivity.this)+"");
                    org.json.JSONObject heightJSONObject  = JSONObjectProcessor.JSONObjectInjector(heightMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = heightJSONObject.toString();
                }
                return jsonStr;
            }
        };
        //11、实现InsureJSCallback（我要投保模块）
        VueJSUtil.InsureJSCallback insureJSCallback = new VueJSUtil.InsureJSCallback() {
            @Override
            public void openInsurePage(String params) {
                boolean isLogin = SPUtils.getBoolean("login", false);
                if (!isLogin) {
                    new MyAlertDialog(InsuranceStoreActivity.this)
                            .setRightText("去登录")
                            .setLeftText("暂不登录")
                            .setContentText("请您先登录")
                            .setCanceledOnTouchOut(true)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object obj) {
                                    Intent intent = new Intent(InsuranceStoreActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object obj) {

                                }
                            });
                    return;
                }
                if (!TextUtils.isEmpty(params)) {
                    try {
                        org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(params, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$15", "openInsurePage");
                        String from = jsonObject.getString("from");

                        if (TextUtils.isEmpty(from)) {
                            MyToast.show("from为空");
                        } else {
                            if (mPageType == 19) {//从e卡单过来
                                if ("myAchievement".equals(from) || "home".equals(from)) {
                                    String url = jsonObject.getString("planUrl");
                                    if (TextUtils.isEmpty(url)) {
                                        MyToast.show("跳转链接未配置");
                                    } else {
                                        Intent intent = new Intent(InsuranceStoreActivity.this, InsureActivity.class);
                                        intent.putExtra("url", url + "?time=" + System.currentTimeMillis());
                                        intent.putExtra("pageType", 0);
                                        intent.putExtra("from", from == null ? "" : from);
                                        SPUtils.getString("agentCode", "");
                                        startActivity(intent);
                                    }
                                } else {
                                    MyLogger.i("===/e卡单", "openInsurePage()/pageType:" + mPageType + ",from:" + from);
                                }
                            } else if (mPageType == 35) {
                                String insureUrl = jsonObject.getString("url");
                                Intent intent = new Intent(InsuranceStoreActivity.this, InsureActivity.class);
                                intent.putExtra("pageType", 0);
                                intent.putExtra("from", "home");
                                intent.putExtra("url", TextUtils.isEmpty(insureUrl) ? "" : insureUrl);
                                startActivity(intent);
                            } else {//正常进来的
                                String saleChannel = SPUtils.getString("saleChannel", "");
                                if (!TextUtils.isEmpty(saleChannel) && ("N".equals(saleChannel.toUpperCase()) || "Y".equals(saleChannel.toUpperCase()))) {
                                    MyToast.show("该功能仅代理人使用");
                                    return;
                                }
                                Intent intent = new Intent(InsuranceStoreActivity.this, InsureActivity.class);
                                String insureUrl = SPUtils.getString("ta_insureUrl", "");
                                if (!TextUtils.isEmpty(insureUrl)) {
                                    if (insureUrl.contains("?")) {
                                        if (!insureUrl.contains("&time=")) {
                                            insureUrl = insureUrl + "&time=" + System.currentTimeMillis();
                                        }
                                    } else {
                                        insureUrl = insureUrl + "?time=" + System.currentTimeMillis();
                                    }
                                }
                                intent.putExtra("url", insureUrl);
                                intent.putExtra("pageType", 0);
                                intent.putExtra("from", from == null ? "" : from);
                                if ("proDetail".equals(from)) {//产品详情进入
                                    String productCode = jsonObject.getString("productCode");
                                    intent.putExtra("productCode", productCode == null ? "" : productCode);
                                } else if ("proposal".equals(from)) {//方案进入
                                    String proposalId = jsonObject.getString("proposalId");
                                    intent.putExtra("proposalId", proposalId == null ? "" : proposalId);
                                } else {
                                    MyLogger.i("===/openInsurePage", "from:" + (from == null ? "null" : from));
                                }
                                startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void insureShareClick() {

            }

            @Override
            public void faceLiveness() {

            }

            @Override
            public String insureGetInfo() {
                return null;
            }
        };
        //12、实现CameraJSCallback(相机module)
        VueJSUtil.CameraJSCallback cameraJSCallback = new VueJSUtil.CameraJSCallback() {
            @Override
            public void openScan() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsuranceStoreActivity.this.openScan();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void takePhotoOrSelectImage(final String params) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        handlePhotoImagePermission(InsuranceStoreActivity.this, mVueWebView, params);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void setCameraType(String type) {
                if(type == null || "".equals(type)){
                    mCameraType = "";
                }else {
                    mCameraType = type;
                }
            }
        };
        //13、实现OpenBrowserJSCallback（跳转浏览器）
        VueJSUtil.OpenBrowserJSCallback openBrowserJSCallback = new VueJSUtil.OpenBrowserJSCallback() {
            @Override
            public void openBrowser(String url) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }

            @Override
            public void openOutLink(String params) {
                if (TextUtils.isEmpty(params)) {
                    MyToast.show("参数不能为空");
                } else {
                    try {
                        org.json.JSONObject paramsJson = JSONObjectProcessor.JSONObjectInjector(params, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$17", "openOutLink");
                        if (paramsJson != null) {
                            String from = paramsJson.has("from") ? paramsJson.get("from") == null ? "" : String.valueOf(paramsJson.get("from")) : "";
                            String url = paramsJson.has("url") ? paramsJson.get("url") == null ? "" : String.valueOf(paramsJson.get("url")) : "";
                            String title = paramsJson.has("title") ? paramsJson.get("title") == null ? "" : String.valueOf(paramsJson.get("title")) : "";
                            boolean show = paramsJson.has("show") ? paramsJson.get("show") == null ? false : (Boolean) paramsJson.get("show") : false;
                            String shareUrl = paramsJson.has("shareUrl") ? paramsJson.get("shareUrl") == null ? "" : String.valueOf(paramsJson.get("shareUrl")) : "";
                            String shareTitle = paramsJson.has("shareTitle") ? paramsJson.get("shareTitle") == null ? "" : String.valueOf(paramsJson.get("shareTitle")) : "";
                            String shareDes = paramsJson.has("shareDes") ? paramsJson.get("shareDes") == null ? "" : String.valueOf(paramsJson.get("shareDes")) : "";
                            String sharePic = paramsJson.has("sharePic") ? paramsJson.get("sharePic") == null ? "" : String.valueOf(paramsJson.get("sharePic")) : "";
                            Intent intent = new Intent(InsuranceStoreActivity.this, InsuranceStoreActivity.class);//扩展intent
                            intent.putExtra("pageType", 28);
                            intent.putExtra("url", url);
                            intent.putExtra("title", title);
                            intent.putExtra("show", show);
                            intent.putExtra("shareUrl", shareUrl);
                            intent.putExtra("shareTitle", shareTitle);
                            intent.putExtra("shareDes", shareDes);
                            intent.putExtra("sharePic", sharePic);
                            if ("1".equals(from)) {
                                String h5Id = paramsJson.has("h5Id") ? paramsJson.get("h5Id") == null ? "" : String.valueOf(paramsJson.get("h5Id")) : "";
                                String pid = paramsJson.has("pid") ? paramsJson.get("pid") == null ? "" : String.valueOf(paramsJson.get("pid")) : "";
                                String subFlag = paramsJson.has("subFlag") ? paramsJson.get("subFlag") == null ? "" : String.valueOf(paramsJson.get("subFlag")) : "";
                                intent.putExtra("h5Id", h5Id);
                                intent.putExtra("firstFlag", pid);
                                intent.putExtra("subFlag", subFlag);
                            }
                            intent.putExtra("from", from);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        //14、实现OpenEasyRecJSCallback (打开双录应用)
        VueJSUtil.OpenEasyRecJSCallback openEasyRecJSCallback = new VueJSUtil.OpenEasyRecJSCallback() {
            @Override
            public void openEasyRec() {
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.sinosoft.er.a.tianan");
                if (intent != null) {
                    String agentCode = SPUtils.getString("agentCode", "");
                    agentCode = AESUtil.encrypt(agentCode);
                    intent.putExtra("paccount", agentCode);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void openSelfEasyRec(String params) {
                if (TextUtils.isEmpty(params)) {
                    return;
                }
                Map<String, Object> paramsMap = (Map<String, Object>) JSON.parse(params);
                String busiNo = String.valueOf(null == paramsMap.get("busiNo") ? "" : paramsMap.get("busiNo"));
                String source = String.valueOf(null == paramsMap.get("source") ? "" : paramsMap.get("source"));
                String recordType = String.valueOf(null == paramsMap.get("recordType") ? "" : paramsMap.get("recordType"));
                String subRecordType = String.valueOf(null == paramsMap.get("subRecordType") ? "" : paramsMap.get("subRecordType"));
                String type = String.valueOf(null == paramsMap.get("type") ? "" : paramsMap.get("type"));
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.easyrecord.er.a.zhonghuilife");
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    EasyRecBean easyRecBean = new EasyRecBean();
                    easyRecBean.setBusiNo(busiNo);
                    easyRecBean.setSource(source);
                    easyRecBean.setRecordType(recordType);
                    easyRecBean.setSubRecordType(subRecordType);
                    easyRecBean.setType(type);
                    easyRecBean.setAgentId(SPUtils.getString("agentCode", ""));
                    Gson gson = new Gson();
                    String json_param = gson.toJson(easyRecBean);
                    if (TextUtils.isEmpty(json_param)) {
                        intent.putExtra("params", "");
                    } else {
                        String encryptStr = AESCBCUtil.encrypt("EASYREC_AES_KEY_PLACEHOLDER", "EASYREC_AES_IV_PLACEHOLDER", json_param);
                        intent.putExtra("params", TextUtils.isEmpty(encryptStr) ? "" : encryptStr);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    if(PackageUtils.isAppAvailable(MyApplication.getContext(),"com.easyrecord.er.a.zhonghuilife")){
                        MyToast.show("打开中汇双录通失败");
                    }else {
                        MyToast.show("本机未安装中汇双录通，请先安装中汇双录通。");
                    }
                }
            }
        };
        //15、实现ShareMPToWeChatJSCallback（分享小程序到微信）
        VueJSUtil.ShareMPToWeChatJSCallback shareMPToWeChatJSCallback = new VueJSUtil.ShareMPToWeChatJSCallback() {
            @Override
            public void openWechat() {
                boolean avilible = PackageUtils.isWeixinAvilible(InsuranceStoreActivity.this);
                if (avilible) {
                    PackageManager packageManager = getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                } else {
                    MyToast.show("请先安装微信");
                }
            }

            @Override
            public void shareMPToWeChat(String parameter) throws UnsupportedEncodingException {
                Map<String, Object> paramsMap = (Map<String, Object>) JSON.parse(parameter);
                //小程序路径
                String path = String.valueOf(paramsMap.get("path") == null ? "" : paramsMap.get("path"));
                //H5路径参数
                String pageUrlParams = String.valueOf(paramsMap.get("pageUrlParams") == null ? "" : paramsMap.get("pageUrlParams"));
                //小程序标题
                final String title = String.valueOf(paramsMap.get("title") == null ? "" : paramsMap.get("title"));
                //小程序的环境版本
                String mpTypeStr = String.valueOf(paramsMap.get("mpType") == null ? "" : paramsMap.get("mpType"));
                //按钮路径序号
                String btnNum = String.valueOf(paramsMap.get("btnNum") == null ? "" : paramsMap.get("btnNum"));
                //完整H5跳转路径
                String jumpUrl = String.valueOf(paramsMap.get("jumpUrl") == null ? "" : paramsMap.get("jumpUrl"));
                String imagePath = String.valueOf(paramsMap.get("image") == null ? "" : paramsMap.get("image"));
                String saleChannel = SPUtils.getString("saleChannel", "");
                final int mpType = TextUtils.isEmpty(mpTypeStr) ? 0 : Integer.parseInt(mpTypeStr);
                String agentCode = SPUtils.getString("agentCode", "");
                String agentName = SPUtils.getString("name", "");
                String mpUrl;
                Bitmap bmp = null;
                if(TextUtils.isEmpty(path)){
                    if(TextUtils.isEmpty(jumpUrl)){
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName;
                    }else {
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName
                                + "&pageUrl=" + "/pages/homePage/view/htmlpage/index";
                        if(!TextUtils.isEmpty(pageUrlParams)){
                            mpUrl = mpUrl + "&pageUrlParams=" + URLEncoder.encode(pageUrlParams,"utf-8");
                        }
                    }
                    if(!TextUtils.isEmpty(imagePath)){
                        String suffixName = ".jpg";
                        if(imagePath.endsWith(".jpg") || imagePath.endsWith(".jpg".toUpperCase())){
                            suffixName = ".jpg";
                        }else if(imagePath.endsWith(".jpeg") || imagePath.endsWith(".jpeg".toUpperCase())){
                            suffixName = ".jpeg";
                        }else if(imagePath.endsWith(".png") || imagePath.endsWith(".png".toUpperCase())){
                            suffixName = ".png";
                        }
                        String imagePathString = getExternalCacheDir().getAbsolutePath() + "/image_share" + suffixName;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                mLoadingDialog.show();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                        final String finalMpUrl1 = mpUrl;
                        DownloadUtils.download(imagePath, imagePathString, new DownloadUtils.IDownLoadListener() {
                            @Override
                            public void success(Call call, String url, String filePath) {
                                Bitmap bmp = BitmapUtils.getBitmapFromFile(filePath);
                                //开始分享小程序
                                ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl1, title, bmp);
                                mLoadingDialog.dismiss();
                            }

                            @Override
                            public void failed(Call call, int flag, String msg) {
                                Bitmap bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.mp_icon, "android.graphics.BitmapFactory", "decodeResource");
                                ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl1, title, bmp);
                                mLoadingDialog.dismiss();
                            }
                        });
                        return;
                    }else {
                        bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.mp_icon, "android.graphics.BitmapFactory", "decodeResource");
                    }
                }else {//跳转内部页面
                    //参数1：path带/或不带/都兼容
                    if(path.startsWith("/")){
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName
                                + "&pageUrl=" + path;
                    }else{
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName
                                + "&pageUrl=" + "/" + path;
                    }
                    //参数2：跳转内部页面的H5路径参数
                    if(!TextUtils.isEmpty(pageUrlParams)){
                        mpUrl = mpUrl + "&pageUrlParams=" + URLEncoder.encode(pageUrlParams,"utf-8");
                    }
                    //参数3：跳转整个H5地址的完整路径
                    if (!TextUtils.isEmpty(jumpUrl)){
                        mpUrl = mpUrl + "&jumpUrl=" + URLEncoder.encode(jumpUrl,"utf-8");
                    }
                    if(path.startsWith("pages/homePage/view/ankeeper/index")
                            || path.startsWith("/pages/homePage/view/ankeeper/index")
                    ){
                        bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.agj, "android.graphics.BitmapFactory", "decodeResource");
                    }else{
                        if(!TextUtils.isEmpty(imagePath)){
                            String suffixName = ".jpg";
                            if(imagePath.endsWith(".jpg") || imagePath.endsWith(".jpg".toUpperCase())){
                                suffixName = ".jpg";
                            }else if(imagePath.endsWith(".jpeg") || imagePath.endsWith(".jpeg".toUpperCase())){
                                suffixName = ".jpeg";
                            }else if(imagePath.endsWith(".png") || imagePath.endsWith(".png".toUpperCase())){
                                suffixName = ".png";
                            }
                            String imagePathString = getExternalCacheDir().getAbsolutePath() + "/image_share" + suffixName;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    mLoadingDialog.show();
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                            final String finalMpUrl = mpUrl;
                            DownloadUtils.download(imagePath, imagePathString, new DownloadUtils.IDownLoadListener() {
                                @Override
                                public void success(Call call, String url, String filePath) {
                                    Bitmap bmp = BitmapUtils.getBitmapFromFile(filePath);
                                    //开始分享小程序
                                    ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl, title, bmp);
                                    mLoadingDialog.dismiss();
                                }
                                @Override
                                public void failed(Call call, int flag, String msg) {
                                    Bitmap bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.mp_icon, "android.graphics.BitmapFactory", "decodeResource");
                                    ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl, title, bmp);
                                    mLoadingDialog.dismiss();
                                }
                            });
                            return;
                        }else{
                            bmp = BitmapProcessor.decodeResource(getResources(),R.drawable.mp_icon,"android.graphics.BitmapFactory","decodeResource");
                        }
                    }
                }
                //开始分享小程序
                ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, mpUrl, title, bmp);
            }

            /**
             * 打开天安e赞
             * @param param 参数
             */
            @Override
            public void openMPTAEZ(final String param) {
                if(!TextUtils.isEmpty(param)){
                    Map<String, Object> paramsMap = (Map<String, Object>) JSON.parse(param);
                    Object pageUrlParams = paramsMap.get("pageUrl");
                    String pageUrl = pageUrlParams == null ? "" : String.valueOf(paramsMap.get("pageUrl"));
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    String agentCode = SPUtils.getString("agentCode", "");
                    String agentName = SPUtils.getString("name", "");
                    String mpUrl = "";
                    if(!TextUtils.isEmpty(pageUrl)){
                        if(pageUrl.contains("?")){
                            mpUrl = pageUrl + "&appChannel=" + saleChannel;
                        }else{
                            mpUrl = pageUrl + "?appChannel=" + saleChannel;
                            //带是否已经带了登录参数，没有的话带上
                            if(!pageUrl.contains("agentCode=")){
                                mpUrl = mpUrl + "&agentCode=" + agentCode;
                                if(!pageUrl.contains("agentName=")){
                                    mpUrl = mpUrl + "&agentName=" + agentName;
                                }
                            }
                        }
                    }
                    boolean avilible = PackageUtils.isWeixinAvilible(UIUtils.getContext());
                    if(avilible){
                        boolean openSuccess = ShareUtils.openMiniProgram(InsuranceStoreActivity.this,"YOUR_MINI_PROGRAM_ID",0,mpUrl);
                        //已安装微信才需要提示失败
                        if(!openSuccess){
                            MyToast.show("打开小程序失败");
                        }
                    }else{
                        MyToast.show("请先安装微信");
                    }
                }
            }
        };
        //16、保存图片、下载文件
        VueJSUtil.FileJSCallback fileJSCallback = new VueJSUtil.FileJSCallback() {
            @Override
            public void saveImage(final String base64) {
                if (!TextUtils.isEmpty(base64) && base64.length() > 0) {
                    if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        saveImageH5(base64);
                    } else {
                        new MyAlertDialog(InsuranceStoreActivity.this)
                                .setTitleText("温馨提示")
                                .setLeftText("取消")
                                .setRightText("继续")
                                .setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？")
                                .setCanceledOnTouchOut(false)
                                .setContentTextGravity(Gravity.LEFT)
                                .setCustomDialogListener(new MyDialogClickListener() {
                                    @Override
                                    public void clickRight(Dialog dialog, Object obj) {
                                        String[] permission;
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                                        } else {
                                            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        }
                                        PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                            @Override
                                            public void onSuccessful() {
                                                saveImageH5(base64);
                                            }

                                            @Override
                                            public void onFailure() {
                                                MyToast.show("请打开文件存储权限");
                                            }
                                        }, permission);
                                    }

                                    @Override
                                    public void clickLeft(Dialog dialog, Object obj) {
                                    }
                                });
                    }
                }
            }

            @Override
            public void downloadFile(final String dlInfo) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            startDownloadFile(dlInfo);
                        } else {
                            new MyAlertDialog(InsuranceStoreActivity.this)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了下载图片和文件并保存，需要您开启存储权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object obj) {
                                            String[] permission;
                                            if (Build.VERSION.SDK_INT >= 30) {
                                                permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                                            } else {
                                                permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            }
                                            PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                @Override
                                                public void onSuccessful() {
                                                    startDownloadFile(dlInfo);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    MyToast.show("请打开文件存储权限");
                                                }
                                            }, permission);
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object obj) {
                                        }
                                    });
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void selectPDFUpload(final String param) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        handleSelectPDFUpload(param);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //17、复制文本到剪切板VueJSCallBack
        VueJSUtil.ClipboardJSCallback clipboardJSCallback = new VueJSUtil.ClipboardJSCallback() {

            @Override
            public void copyToClipboard(final String text) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsuranceStoreActivity.this.copyToClipboard(text);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //18、快速新建客户
        VueJSUtil.JumpToNewCustomerCallback jumpToNewCustomerCallback = new VueJSUtil.JumpToNewCustomerCallback(){
            @Override
            public void jumpToNewCustomer(String param) {
                InsuranceStoreActivity.jumpToNewCustomer(InsuranceStoreActivity.this, param);
            }
        };
        //23、APP权限申请
        VueJSUtil.AppJSCallback appJSCallback = new VueJSUtil.AppJSCallback() {
            @Override
            public void requestAppPermission(final String param) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        try {
                            InsuranceStoreActivity.requestAppPermission(InsuranceStoreActivity.this, param, mVueWebView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //19、创建VueJSUtil（@JavascriptInterface）
        final VueJSUtil vueJSUtil = new VueJSUtil(InsuranceStoreActivity.this);
        //20到VueJSUtil统一注册
        vueJSUtil.registerCallback(navJSCallback);
        vueJSUtil.registerCallback(statusJSCallback);
        vueJSUtil.registerCallback(loginJSCallback);
        vueJSUtil.registerCallback(openAppPageCallback);
        vueJSUtil.registerCallback(getInfoJSCallback);
        vueJSUtil.registerCallback(insureJSCallback);
        vueJSUtil.registerCallback(cameraJSCallback);
        vueJSUtil.registerCallback(openBrowserJSCallback);
        vueJSUtil.registerCallback(openEasyRecJSCallback);
        vueJSUtil.registerCallback(shareMPToWeChatJSCallback);
        vueJSUtil.registerCallback(selectImageJSCallback);
        vueJSUtil.registerCallback(fileJSCallback);
        vueJSUtil.registerCallback(clipboardJSCallback);
        vueJSUtil.registerCallback(jumpToNewCustomerCallback);
        vueJSUtil.registerCallback(appJSCallback);
        //21、添加到H5
        mVueWebView.addJavascriptInterface(vueJSUtil, "VueJSBridge");
        mVueWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(
                        list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$24",
                        "onLongClick",
                        "onLongClick(Landroid/view/View;)Z");
                WebView.HitTestResult result = mVueWebView.getHitTestResult();
                if (null == result) {
                    return false;
                }
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //获取当前图片地址
                    mPicData = result.getExtra();
                    //判断是否处于保存图片页面
                    if (mPageType == 20) {
                        showSaveDialog(mPicData);
                    }
                    return true;
                }
                return false;
            }
        });
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setLoadingText("加载中...");
        mLoadingDialog.setInterceptBack(false);
        mLoadingDialog.setSize(52);
    }
}

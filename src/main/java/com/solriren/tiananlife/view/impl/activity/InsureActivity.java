/*
 * Hosts one WebView that loads the URL passed in the launching Intent and serves as the native
 * side of a JavaScript bridge for that page. onCreate reads the extras ("url", "pageType", "from"
 * and a from-dependent id) before super.onCreate and loadPage. initView configures the WebView and
 * its two clients, then registers nine callback objects on one VueJSUtil exposed to the page as
 * "VueJSBridge". Those callbacks post work to the main looper, open the file picker, the
 * face-liveness screen and the QR scanner, and onActivityResult hands results back to the page by
 * loading javascript: URLs. Shared state includes mFilePathCallback, held until every chooser path
 * answers it, and mBackEnable, which the page toggles to control the back key.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.EasyRecBean;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.AESUtil;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.utils.VueJSUtil;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.faceliveness.ExampleApplication;
import com.solriren.tiananlife.view.impl.activity.faceliveness.FaceLivenessConfig;
import com.solriren.tiananlife.view.impl.activity.faceliveness.FaceLivenessExpActivity;
import com.solriren.tiananlife.view.impl.fragment.WvHandler;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.ixnodor.agent.app.mobile.h5.webview.CWWebViewClient;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * InsureActivity存在的作用是，在原生页面跳转H5页面的同时会携带一些特殊参数，InsureActivity用来接收H5页面的WebView的所有操作，在InsureActivity与H5进行数据交换
 * <p>
 * 内部类InsureWebViewClient，是对webviewclient的重写，注册到当前页面的webview
 */

public class InsureActivity extends BaseActivity {
    private String TAG = "InsureActivity";
    /**
     * Bound from R.id.wvInsure by the view-binding annotation; onCreate and onDestroy still
     * null-check it before use.
     */
    @BindView(R.id.wvInsure)
    WebView wvInsure;

    //传递过来的url
    private String mUrl;
    //当前的url
    private String mCurrentUrl;

    //返回键
    private boolean mBackEnable = true;
    // 页面类型，44 时设置状态栏样式
    private int mPageType = 0;

    //判断是从哪里跳转的InsureActivity Activity
    private String mFrom = "";
    //产品代码，只有在mFrom是proDetail || advertisement 的时候需要
    private String mProductCode = "";
    //客户ID，只有在mFrom是oldCustomer || normalCustomer || resCustomer 的时候需要
    private String mCustomerId = "";
    //保单id，只有当mFrom是proposal的时候需要
    private String mProposalId = "";
    //tab标识，只有当mFrom是orderCenter的时候需要
    private String mTabFlag = "";

    //进度条对话框
    private LoadingDialog mLoadingDialog;

    /**
     * Carries the page's close and back requests from the nav callbacks as message codes: 1
     * finishes the activity, 2 steps back in WebView history or finishes when there is no history
     * left.
     */
    private WvHandler mHandler;

    //文件选择回调
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending answer for the page's file input, stored by onShowFileChooser. Every later path
     * (picked, cancelled, denied or failed) calls onReceiveValue exactly once and then sets it to
     * null. selectPicResult returns early when it is already null, so a late result cannot answer
     * twice.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Scratch list of the media picked last; captureImage clears it before each pick and
     * selectPicResult refills it from the picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private final int INSURE_CHOOSEFILE = 101;//从网页获取文件
    /**
     * Request code for FaceLivenessExpActivity; its result comes back as a three-element string
     * array under the "data" extra.
     */
    private final int REQUESTCODE_FACELIVENESS = 102;//刷脸结果返回
    /**
     * Request code for the QR CaptureActivity, used both by openScan's direct start and by the
     * start after permission is granted.
     */
    private final int REQUESTCODE_QR = 103;//扫码结果返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLogger.i(TAG, "===onCreate()===");
        // A missing extra gives 0; only 44 changes the status bar style below.
        mPageType = getIntent().getIntExtra("pageType", 0);

        // A null url becomes "", which loadPage treats as "nothing to load" and closes the
        // activity.
        mUrl = getIntent().getStringExtra("url");
        if (mUrl == null) {
            mUrl = "";
        }

        // Normalized to "" so the equals checks here and in insureGetInfo never see null.
        mFrom = getIntent().getStringExtra("from");
        if (mFrom == null) {
            mFrom = "";
        }

        // Only proDetail, advertisement, the three customer sources, proposal and orderCenter read
        // an extra id. The other named sources and any unknown value leave every id as "". For
        // example, from="proposal" with no "proposalId" extra yields mProposalId "".
        if (mFrom != null && !"home".equals(mFrom)) {
            if ("proDetail".equals(mFrom)) {
                mProductCode = getIntent().getStringExtra("productCode");
                if (mProductCode == null) {
                    mProductCode = "";
                }
            } else if ("oldCustomer".equals(mFrom) || "normalCustomer".equals(mFrom) || "resCustomer".equals(mFrom)) {
                mCustomerId = getIntent().getStringExtra("customerId");
                if (mCustomerId == null) {
                    mCustomerId = "";
                }
            } else if ("electronicReceipt".equals(mFrom) || "electronicRevisit".equals(mFrom)) {

            } else if ("proposal".equals(mFrom)) {
                mProposalId = getIntent().getStringExtra("proposalId");
                if (mProposalId == null) {
                    mProposalId = "";
                }
            } else if ("msgDetail".equals(mFrom)) {

            } else if ("advertisement".equals(mFrom)) {
                mProductCode = getIntent().getStringExtra("productCode");
                if (mProductCode == null) {
                    mProductCode = "";
                }
            } else if ("IDPhotosUpload".equals(mFrom) || "APPIRenewal".equals(mFrom) || "CARDIRenewal".equals(mFrom)) {

            } else if ("orderCenter".equals(mFrom)) {
                mTabFlag = getIntent().getStringExtra("tabFlag");
                if (mTabFlag == null) {
                    mTabFlag = "";
                }
            }
        }

        // Runs after the extras are read, so any setup that super.onCreate triggers already sees
        // mUrl, mFrom and the ids.
        super.onCreate(savedInstanceState);

        /** 给不同类型的 Activity 设置 状态栏样式**/
        if (mPageType == 44) {
            //设置状态栏标题颜色
            setStatusBarBlackTransLowVersionGrey();
        }

        // The true argument also clears the disk cache, so the page is fetched fresh rather than
        // from earlier runs.
        if (wvInsure != null) {
            //清除缓存
            wvInsure.clearCache(true);
        }
        loadPage();
    }

    @Override
    protected void initView() {
        // The same dialog is shown by onPageStarted and dismissed by onPageFinished in
        // InsureWebViewClient.
        mLoadingDialog = new LoadingDialog(InsureActivity.this);
        mLoadingDialog.setLoadingText("加载中...");
        mLoadingDialog.setInterceptBack(false);
        mLoadingDialog.setSize(52);
        // Bridge callbacks do not call finish() or goBack() directly; goBack and close only send
        // codes 2 and 1, which are handled here.
        mHandler = new WvHandler(new WvHandler.IHandlerCallback() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                switch (what) {
                    case 1://关闭整个WebView
                        finish();
                        break;
                    case 2://返回上一页
                        // Goes back inside the page history when possible; on the first page,
                        // "back" closes the activity instead.
                        if (wvInsure != null && wvInsure.canGoBack()) {
                            wvInsure.goBack();
                        } else {
                            finish();
                        }
                        break;
                }
            }
        });

        /**
         * WebView设置
         */
        wvInsure.getSettings().setJavaScriptEnabled(true);//启用js
        // The remaining settings enable scripts, popups, zoom with hidden controls, wide viewport
        // fit and DOM, database and app cache storage.
        wvInsure.getSettings().setSavePassword(false);
        // Lets window.open run without a user gesture; the page opens windows from script.
        wvInsure.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        wvInsure.getSettings().setSupportZoom(true);//设置是否支持缩放。
        wvInsure.getSettings().setBuiltInZoomControls(true);//是否启动webview的缩放功能
        wvInsure.getSettings().setDisplayZoomControls(false);//设置是否显示webview的缩放控件
        wvInsure.getSettings().setUseWideViewPort(true);//设置webview是否使用其wide viewport
        wvInsure.getSettings().setLoadWithOverviewMode(true);//页面缩放至屏幕大小
        wvInsure.getSettings().setDomStorageEnabled(true);//设置webview是否支持本地存储，true支持的话，localStorage才能生效
        wvInsure.getSettings().setAppCacheEnabled(true);
        wvInsure.getSettings().setDatabaseEnabled(true); //启用数据库存储
        // File access stays on, while the next two lines keep file: URLs from reading other files
        // or other origins.
        wvInsure.getSettings().setAllowFileAccess(true); //设置webview是否支持文件访问
        wvInsure.getSettings().setAllowFileAccessFromFileURLs(false); //禁止文件跨域
        wvInsure.getSettings().setAllowUniversalAccessFromFileURLs(false);//禁止文件跨域
        // The app's cache directory is used for both the app-cache path and the database path.
        String appCacheFilePath = getApplicationContext().getCacheDir().getAbsolutePath();
        wvInsure.getSettings().setAppCachePath(appCacheFilePath); // 设置缓存的路径
        wvInsure.getSettings().setDatabasePath(appCacheFilePath); // 设置数据缓存的路径
        // Network images load together with the page instead of being deferred.
        wvInsure.getSettings().setBlockNetworkImage(false); //不阻止加载网络图片
        //处理Https和Http混合的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // that strict mode would block.
            wvInsure.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //处理Https和Http混合的问题
        }

        /**
         * 支持第三方Cookie
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Makes the WebView draw the whole document instead of only the visible part, at the
            // cost of memory and speed.
            WebView.enableSlowWholeDocumentDraw();
            // Third-party cookies are accepted for this WebView, which embedded content served
            // from other domains needs.
            CookieManager.getInstance().setAcceptThirdPartyCookies(wvInsure, true);
        }

        //允许H5使用获取用户定位权限
        wvInsure.getSettings().setGeolocationEnabled(true);

        /**
         * WebChromeClient
         * 实现 onShowFileChooser 方法使H5页面上的文件上传框支持
         */
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri origin = request.getOrigin();
                    String pageHost = Uri.parse(mUrl).getHost();
                    if (origin != null && pageHost != null && pageHost.equals(origin.getHost())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 获取定位权限，允许H5页面获取定位权限
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // fileChooserParams is ignored; the picker mode comes from mCameraType, set earlier by
            // the page through setCameraType. Returning true on every path tells the WebView that
            // mFilePathCallback will be answered later.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                // With both permissions held, the picker opens at once; otherwise the user is
                // asked first and, on refusal, the input is answered with an empty array.
                if (PermissionRequestUtils.checkPermission(InsureActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionRequestUtils.checkPermission(InsureActivity.this, Manifest.permission.CAMERA)) {
                    captureImage();
                } else {
                    MyAlertDialog myAlertDialog = new MyAlertDialog(InsureActivity.this);
                    myAlertDialog.setTitleText("温馨提示").setLeftText("取消").setRightText("继续").setContentText("为了选择图片，将使用相册或拍照后的照片，需要您开启存储权限和相机权限，是否继续？").setContentTextGravity(3).setCanceledOnTouchOut(false).setCancelabled(false).setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object param1) {
                            // WRITE_EXTERNAL_STORAGE is requested only below Android 11; from R
                            // on, only read storage and camera are asked for.
                            String[] permissions = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            } else {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            }
                            PermissionRequestUtils.requestPermission(InsureActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    captureImage();
                                }

                                @Override
                                public void onFailure() {
                                    // An empty array ends the chooser as "nothing picked" and
                                    // clears the pending callback, so the page's file input can be
                                    // used again.
                                    MyToast.show("请打开文件存储权限和相机权限");
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(new Uri[]{});
                                        mFilePathCallback = null;
                                    }
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object param1) {
                            // Cancelling the explanation dialog answers the same way as denial, so
                            // the callback is never left pending.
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

        // The chrome client handles permissions, location and the file chooser; the view client
        // below handles page loading and link routing.
        wvInsure.setWebChromeClient(webChromeClient);
        wvInsure.setWebViewClient(new InsureWebViewClient());

        /**
         * 为当前webview注册H5监控接口
         */
        H5Util.addJavascriptInterface(wvInsure, "com/solriren/tiananlife/view/impl/activity/InsureActivity");

        /**
         * 供H5调用的原生接口
         * nav：返回、关闭、返回键状态、拨打电话
         * status：状态栏的改变
         * insure：刷脸、获取页面参数、分享
         * getinfo：获取版本信息
         * camera：上传图片、扫码
         * openBrowser：从浏览器打开页面
         * openEasyRec：打开双录App
         * jumpToNewCustomer：跳转新客户
         * app：申请原生权限
         * **/
        VueJSUtil.NavJSCallback navJSCallback = new VueJSUtil.NavJSCallback() {
            @Override
            public void setBackEnable(boolean isEnable) {
                // Read by onKeyDown: false makes the hardware back key do nothing in this
                // activity.
                mBackEnable = isEnable;
            }

            @Override
            public void goBack() {
                // Code 2 goes back in page history or finishes; see mHandler.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void close() {
                // Code 1 always finishes the activity.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void setTitleText(String titleText) {

            }

            @Override
            public void setShareButton(String params) {

            }

            @Override
            public void setAppNavVisible(boolean isVisible) {

            }

            @Override
            public void setBackHide(boolean isEnable) {

            }

            @Override
            public void setBackIconShow(boolean isShow) {

            }

            @Override
            public void setBackTextShow(boolean isShow) {

            }

            @Override
            public void setBackShow(boolean isShow) {

            }

            @Override
            public void setCloseTextShow(boolean isShow) {

            }

            @Override
            public void callPhone(String phone) {
                // Delegates to the outer callPhone, which posts the dial to the main looper.
                InsureActivity.this.callPhone(phone);
            }
        };
        VueJSUtil.StatusJSCallback statusJSCallback = new VueJSUtil.StatusJSCallback() {
            @Override
            public void setStatusBarTextColor(String textColor) {
                // The status bar change is posted to the main looper because it changes the
                // window.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Only "2" selects the white variant; empty, "1" and any other value all
                        // select the black transparent style.
                        if (TextUtils.isEmpty(textColor) || "1".equals(textColor)) {
                            // 不传或者传1，表示黑色，所以设置状态栏的样式为透明
                            setStatusBarBlackTrans();
                        } else if ("2".equals(textColor)) {
                            //传2，表示白色，所以设置状态栏为透明，然后内容变为白色
                            setStatusBarWhiteTrans();
                        } else {
                            //传其他任意值，都表示黑色，也设置状态栏为透明，内容为黑色
                            setStatusBarBlackTrans();
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                };
                handler.post(runnable);
            }

            // Expects a JSON object with optional "fullScreen" and "textColor"; a missing or empty
            // field leaves that aspect unchanged. The textColor mapping is the reverse of
            // setStatusBarTextColor: "1" means white text here. Example: {"textColor":"1"} gives
            // white text and leaves transparency as it was.
            @Override
            public void setStatusBar(String params) {
                //该方法传入的是一个json，包含fullScreen和textColor
                if (TextUtils.isEmpty(params)) return;
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Parsed on the main thread inside the posted runnable; a null parse
                        // result ends the run early, still calling threadEnd first.
                        JSONObject jsonParam = JSON.parseObject(params);
                        if (jsonParam == null) {
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            return;
                        }
                        String fullScreen = "";
                        //是否全屏
                        if (jsonParam.containsKey("fullScreen")) {
                            fullScreen = jsonParam.getString("fullScreen");
                        }
                        String textColor = "";

                        //状态栏文字颜色
                        if (jsonParam.containsKey("textColor")) {
                            textColor = jsonParam.getString("textColor");
                        }
                        if (!TextUtils.isEmpty(textColor)) {
                            // "1" gives white text; any other non-empty value gives black.
                            if ("1".equals(textColor)) {
                                setStatusBarTextWhite();
                            } else {
                                setStatusBarTextBlack();
                            }
                        }
                        if (!TextUtils.isEmpty(fullScreen)) {
                            // "1" makes the bar transparent over the content; any other non-empty
                            // value makes it opaque.
                            if ("1".equals(fullScreen)) {
                                setStatusBarTrans();
                            } else {
                                //不透明
                                setStatusBarNoTrans();
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                };
                handler.post(runnable);
            }
        };
        VueJSUtil.InsureJSCallback insureJSCallback = new VueJSUtil.InsureJSCallback() {
            @Override
            public void openInsurePage(String url) {

            }

            // Returns a JSON string to the page. It always has from, agentCode (from shared
            // preferences, "" if absent), deviceid and statusBarHeight in dp, plus one
            // source-specific field. Example: from="orderCenter" adds tabFlag; from="home" adds
            // nothing more.
            @Override
            public String insureGetInfo() {
                //返回给H5的页面参数：from、agentCode、deviceid、statusBarHeight，以及按来源附加的参数
                String jsonStr = "";
                if (mFrom != null) {
                    String agentCode = SPUtils.getString("agentCode", "");
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("from", mFrom);
                    param.put("agentCode", agentCode);
                    param.put("deviceid", DeviceUtils.getDeviceId(MyApplication.getContext()));
                    // The status bar height is converted from px to dp and sent as a string, so
                    // the page can pad its layout with it.
                    param.put("statusBarHeight", DeviceUtils.px2dp(UIUtils.getStatusBarHeight(InsureActivity.this)) + "");
                    if (!"home".equals(mFrom)) {
                        if ("proDetail".equals(mFrom)) {
                            param.put("productCode", mProductCode);
                        } else if ("oldCustomer".equals(mFrom) || "normalCustomer".equals(mFrom) || "resCustomer".equals(mFrom)) {
                            param.put("customerId", mCustomerId);
                        } else if ("electronicReceipt".equals(mFrom) || "electronicRevisit".equals(mFrom)) {

                        } else if ("proposal".equals(mFrom)) {
                            param.put("proposalId", mProposalId);
                        } else if ("msgDetail".equals(mFrom)) {

                        } else if ("advertisement".equals(mFrom)) {
                            param.put("productCode", mProductCode);
                        } else if ("myAchievement".equals(mFrom)) {
                        } else if ("IDPhotosUpload".equals(mFrom) || "APPIRenewal".equals(mFrom) || "CARDIRenewal".equals(mFrom)) {
                        } else if ("orderCenter".equals(mFrom)) {
                            param.put("tabFlag", mTabFlag);
                        }
                    }
                    // Always true here, since four entries are put above; the map is turned into
                    // JSON through JSONObjectProcessor.
                    if (param.size() > 0) {
                        jsonStr = JSONObjectProcessor.JSONObjectInjector(param, "com/solriren/tiananlife/view/impl/activity/InsureActivity$5", "insureGetInfo").toString();
                    }
                }
                return jsonStr;
            }

            // Same permission pattern as the file chooser, but no callback is pending here, so
            // cancel and denial only end with a toast or nothing.
            @Override
            public void faceLiveness() {
                if (PermissionRequestUtils.checkPermission(InsureActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionRequestUtils.checkPermission(InsureActivity.this, Manifest.permission.CAMERA)) {
                    // toFacePage posts its work to the main looper itself, so it can be called
                    // from here directly.
                    toFacePage();
                } else {
                    MyAlertDialog myAlertDialog = new MyAlertDialog(InsureActivity.this);
                    myAlertDialog.setTitleText("温馨提示").setLeftText("取消").setRightText("继续").setContentText("为了使用人脸识别功能，需要您开启存储权限和相机权限，是否继续？").setCanceledOnTouchOut(false).setContentTextGravity(3).setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object param1) {
                            String[] permissions = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            } else {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            }
                            PermissionRequestUtils.requestPermission(InsureActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    toFacePage();
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储和相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object param1) {
                        }
                    });
                }
            }

            // Calls the page's own global insureShareClick function by loading a javascript: URL
            // on the main looper; nothing happens if the WebView is gone.
            @Override
            public void insureShareClick() {
                //调用h5界面对应的分享方法
                if (wvInsure != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            wvInsure.loadUrl("javascript:insureShareClick();");
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    };
                    handler.post(runnable);
                }
            }
        };
        VueJSUtil.GetInfoJSCallback getInfoJSCallback = new VueJSUtil.GetInfoJSCallback() {
            @Override
            public String getInfoByType(String type) {
                String appVersion = "";
                if (!TextUtils.isEmpty(type)) {
                    if ("appVersion".equals(type)) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("appVersion", PackageUtils.getVersionName(InsureActivity.this));
                        appVersion = JSONObjectProcessor.JSONObjectInjector(params, "com/solriren/tiananlife/view/impl/activity/InsureActivity$6", "getInfoByType").toString();
                    }
                }
                return appVersion;
            }
        };
        VueJSUtil.CameraJSCallback cameraJSCallback = new VueJSUtil.CameraJSCallback() {
            @Override
            public void setCameraType(String type) {
                /**
                 *  0 或者不传  相册选图，最多1000张 (默认)
                 *  1 只打开相机
                 *  2 相册选图，单张
                 *  3 相册选图，最多9张
                 *
                 */
                if (type == null || "".equals(type)) {
                    mCameraType = "";
                } else {
                    mCameraType = type;
                }
            }

            @Override
            public void openScan() {
                // The scan is started from the main looper through the outer openScan, which
                // handles the camera permission.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsureActivity.this.openScan();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                };
                handler.post(runnable);
            }

            @Override
            public void takePhotoOrSelectImage(String type) {
                // Photo and image handling is delegated to InsuranceStoreActivity with this
                // WebView; the 1002 branch of onActivityResult passes camera results back through
                // the same class.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsuranceStoreActivity.handlePhotoImagePermission(InsureActivity.this, wvInsure, type);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                };
                handler.post(runnable);
            }
        };
        VueJSUtil.OpenBrowserJSCallback openBrowserJSCallback = new VueJSUtil.OpenBrowserJSCallback() {
            @Override
            public void openOutLink(String url) {
            }

            // Opens the URL through a chooser of apps that handle ACTION_VIEW, outside this
            // WebView.
            @Override
            public void openBrowser(String url) {
                //此方法调用后会跳出一个第三方浏览器选择框
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        };

        VueJSUtil.OpenEasyRecJSCallback openEasyRecJSCallback = new VueJSUtil.OpenEasyRecJSCallback() {
            @Override
            public void openSelfEasyRec(String params) {
                // params must be a JSON object: the parse result is cast to a Map. Each missing
                // key becomes "", and present values are turned into text with String.valueOf.
                if (TextUtils.isEmpty(params)) return;
                //如果从h5界面传过来的params不为空
                Map<String, Object> map = (Map<String, Object>) JSON.parse(params);
                String busiNo = map.get("busiNo") == null ? "" : String.valueOf(map.get("busiNo"));
                String source = map.get("source") == null ? "" : String.valueOf(map.get("source"));//来源
                String recordType = map.get("recordType") == null ? "" : String.valueOf(map.get("recordType"));
                String subRecordType = map.get("subRecordType") == null ? "" : String.valueOf(map.get("subRecordType"));
                String type = map.get("type") == null ? "" : String.valueOf(map.get("type"));

                PackageManager packageManager = getPackageManager();
                // A null launch intent means the target app cannot be started; the else branch
                // then picks a toast depending on whether the app is installed.
                Intent intent = packageManager.getLaunchIntentForPackage("com.easyrecord.er.a.zhonghuilife");
                if (intent != null) {
                    // 1. 设置打开类型的数据
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 2. 参数为JSON数据，加密后传递
                    EasyRecBean data = new EasyRecBean();
                    data.setBusiNo(busiNo);
                    data.setSource(source);
                    data.setRecordType(recordType);
                    data.setSubRecordType(subRecordType);
                    data.setType(type);
                    data.setAgentId(SPUtils.getString("agentCode", ""));
                    // The bean is serialized with Gson, encrypted with AESCBCUtil using the given
                    // key and IV strings, and sent as the "params" extra; an empty or failed
                    // encryption is sent as "".
                    String ecRecData = new Gson().toJson(data);
                    if (TextUtils.isEmpty(ecRecData)) {
                        intent.putExtra("params", "");
                    } else {
                        ecRecData = AESCBCUtil.encrypt("YOUR_AES_KEY", "YOUR_AES_IV", ecRecData);
                        if (TextUtils.isEmpty(ecRecData)) {
                            ecRecData = "";
                        }
                        intent.putExtra("params", ecRecData);
                    }
                    startActivity(intent);
                    // This activity closes once the other app is launched, so returning does not
                    // land on the page again.
                    InsureActivity.this.finish();
                } else {
                    if (PackageUtils.isAppAvailable(MyApplication.getContext(), "com.easyrecord.er.a.zhonghuilife")) {
                        MyToast.show("打开中汇双录通失败");
                    } else {
                        MyToast.show("本机未安装中汇双录通，请先安装中汇双录通。");
                    }
                }
            }

            @Override
            public void openEasyRec() {
                //通过包名启动双录App
                PackageManager packageManager = getPackageManager();

                // The page is told nothing if no launch intent exists; the call just ends.
                Intent intent = packageManager.getLaunchIntentForPackage("com.sinosoft.er.a.tianan");
                if (intent != null) {
                    String agentCode = SPUtils.getString("agentCode", "");
                    //paccount：参数：代理人加密串
                    intent.putExtra("paccount", AESUtil.encrypt(agentCode));
                    // CLEAR_TASK with NEW_TASK starts the target app in a fresh task, replacing
                    // any task it already had.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    InsureActivity.this.finish();
                }
            }
        };

        VueJSUtil.JumpToNewCustomerCallback jumpToNewCustomerCallback = new VueJSUtil.JumpToNewCustomerCallback() {
            @Override
            public void jumpToNewCustomer(String url) {
                // The navigation is delegated to InsuranceStoreActivity with the URL the page
                // passed.
                InsuranceStoreActivity.jumpToNewCustomer(InsureActivity.this, url);
            }
        };
        VueJSUtil.AppJSCallback appJSCallback = new VueJSUtil.AppJSCallback() {
            @Override
            public void requestAppPermission(String params) {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Any exception from the delegated permission handling is printed and
                        // swallowed, so a bad params string does not end the posted runnable
                        // abnormally.
                        try {
                            InsuranceStoreActivity.requestAppPermission(InsureActivity.this, params, wvInsure);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                };
                handler.post(runnable);
            }
        };
        /**
         * 往VueJsUtil中注册一系列的的js方法接口，供H5界面调用，供原生和h5进行相互交互
         */
        VueJSUtil vueJSUtil = new VueJSUtil(InsureActivity.this);
        // All nine callbacks go into one VueJSUtil, and the next step exposes it to page scripts
        // as window.VueJSBridge.
        vueJSUtil.registerCallback(navJSCallback);
        vueJSUtil.registerCallback(statusJSCallback);
        vueJSUtil.registerCallback(cameraJSCallback);
        vueJSUtil.registerCallback(insureJSCallback);
        vueJSUtil.registerCallback(getInfoJSCallback);
        vueJSUtil.registerCallback(openBrowserJSCallback);
        vueJSUtil.registerCallback(openEasyRecJSCallback);
        vueJSUtil.registerCallback(jumpToNewCustomerCallback);
        vueJSUtil.registerCallback(appJSCallback);

        wvInsure.addJavascriptInterface(vueJSUtil, "VueJSBridge");
    }


    /**
     * 跳转到刷脸页面
     */
    private void toFacePage() {
        // Posted to the main looper because it starts an activity and fills shared lists.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                // livenessList is a static list shared through ExampleApplication; clearing first
                // keeps repeated calls from adding the actions twice. The seven actions are added
                // in a fixed order.
                ExampleApplication.livenessList.clear();
                ExampleApplication.livenessList.add(LivenessTypeEnum.Eye);
                ExampleApplication.livenessList.add(LivenessTypeEnum.Mouth);
                ExampleApplication.livenessList.add(LivenessTypeEnum.HeadUp);
                ExampleApplication.livenessList.add(LivenessTypeEnum.HeadDown);
                ExampleApplication.livenessList.add(LivenessTypeEnum.HeadLeft);
                ExampleApplication.livenessList.add(LivenessTypeEnum.HeadRight);
                ExampleApplication.livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
                // The face SDK is set up with a license right before the liveness screen starts.
                initLib();
                Intent intent = new Intent(InsureActivity.this, FaceLivenessExpActivity.class);
                startActivityForResult(intent, REQUESTCODE_FACELIVENESS);
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        };
        handler.post(runnable);
    }

    private void initLib() {
        //按当前包名选择对应环境的license
        String appId = PackageUtils.getPackageName(InsureActivity.this);
        // The license is chosen by package name: release, SIT and debug packages each have their
        // own ID and file. An unknown package name is logged and falls back to the release
        // license.
        if ("com.solriren.tiananlife".equals(appId)) {//生产环境
            FaceSDKManager.getInstance().initialize(this, FaceLivenessConfig.licenseID, FaceLivenessConfig.licenseFileName);
        } else if ("com.solriren.tiananlife.sit".equals(appId)) {//SIT环境

            FaceSDKManager.getInstance().initialize(this, FaceLivenessConfig.licenseID_sit, FaceLivenessConfig.licenseFileName_sit);
        } else if ("com.solriren.tiananlife.debug".equals(appId)) {
            FaceSDKManager.getInstance().initialize(this, FaceLivenessConfig.licenseID_debug, FaceLivenessConfig.licenseFileName_debug);
        } else {
            MyLogger.e(getLocalClassName(), PackageUtils.getPackageName(InsureActivity.this));
            FaceSDKManager.getInstance().initialize(this, FaceLivenessConfig.licenseID, FaceLivenessConfig.licenseFileName);
        }
    }

    /**
     * Picker mode from the page: "0" or empty means gallery with up to 1000 images, "1" camera
     * only, "2" gallery with one image, "3" gallery with up to 9. Any other value behaves like
     * "0".
     */
    private String mCameraType = "";

    //拍照并且选择图片
    private void captureImage() {
        try {
            // Empty is stored back as "0", so the mode stays explicit for later requests too.
            if (TextUtils.isEmpty(mCameraType)) {//mCameraType为空时默认为0
                mCameraType = "0";
            }
            selectList.clear();
            // Camera-only mode returns through the same selectPicResult; cancelling answers the
            // chooser with an empty array.
            if ("1".equals(mCameraType)) {//只打开相机
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //返回结果
                        selectPicResult(result);
                    }

                    @Override
                    public void onCancel() {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(new Uri[]{});
                            mFilePathCallback = null;
                        }
                    }
                });
            } else {
                // Gallery modes share one builder; only the maximum count differs, while the
                // minimum stays 0 and multiple-selection mode is used even when the maximum is 1.
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
                if ("2".equals(mCameraType)) {
                    pictureSelectionModel.setMaxSelectNum(1);
                } else if ("3".equals(mCameraType)) {
                    pictureSelectionModel.setMaxSelectNum(9);
                } else {
                    pictureSelectionModel.setMaxSelectNum(1000);
                }
                pictureSelectionModel.setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .setMinSelectNum(0)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                //返回结果
                                selectPicResult(result);
                            }

                            @Override
                            public void onCancel() {
                                //若用户又取消选择，相当于没有选择图片，得把mFilePathCallback = null设置回到最初状态
                                try {
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(new Uri[]{});
                                        mFilePathCallback = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{});
                mFilePathCallback = null;
            }
        }
    }

    //选完图，要给出选择的图片文件
    private void selectPicResult(List<LocalMedia> result) {
        // No pending chooser means the result has nowhere to go, for example when it was already
        // answered.
        if (mFilePathCallback == null) return;
        try {
            Uri[] results = new Uri[]{};
            selectList.clear();
            selectList.addAll(result);
            if (selectList.size() > 0) {
                // The array has one slot per picked item; an item with an empty real path leaves
                // its slot null. Example: three items where the second has no path give [uri0,
                // null, uri2].
                results = new Uri[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    if (!TextUtils.isEmpty(selectList.get(i).getRealPath())) {
                        // Each real path is turned into a content URI through
                        // FileUtils.getUriForFile for the WebView.
                        results[i] = FileUtils.getUriForFile(this, new File(selectList.get(i).getRealPath()));
                    }
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback answer is itself guarded, so a second failure is only printed.
            try {
                //若有异常，也得将原来的 file 清空
                mFilePathCallback.onReceiveValue(new Uri[]{});
                mFilePathCallback = null;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    //加载传入的url，为空时关闭页面
    private void loadPage() {
        // An empty URL, normalized in onCreate, shows a toast and closes the activity instead of
        // loading a blank page.
        if (mUrl == null || "".equals(mUrl)) {
            MyToast.show("url为空");
            finish();
        } else {
            wvInsure.loadUrl(mUrl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure;
    }

    @Override
    protected boolean getTransparentState() {
        return false;
    }

    /**
     * Non-back keys go to the default handling unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // When enabled, back closes the whole activity at once; stepping back through page history
        // happens only through the page's goBack request. When disabled, the key is ignored until
        // the page calls setBackEnable(true).
        if (mBackEnable) {
            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Disk cache is cleared again and the WebView destroyed before super.onDestroy, so page
        // storage from this session is not reused.
        if (wvInsure != null) {
            wvInsure.clearCache(true);
            wvInsure.destroy();
        }
        super.onDestroy();
        MyLogger.i(TAG, "===onDestroy()===");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i(TAG, "===onActivityResult()===");
        // The face result array is read as [face image base64, white-light image base64, video
        // base64] and passed, in that order, to the page's insureFaceLiveness function as three
        // single-quoted string arguments.
        if (requestCode == REQUESTCODE_FACELIVENESS) {
            if (data == null) return;
            String[] valueInfo = data.getStringArrayExtra("data");
            String faceLivenessImgBase64 = valueInfo[0];
            String visWhiteBase64 = valueInfo[1];
            String faceLivenessVideoBase64 = valueInfo[2];
            if (wvInsure != null) {
                String sName = "insureFaceLiveness('" + faceLivenessImgBase64 + "','" + visWhiteBase64 + "','" + faceLivenessVideoBase64 + "');";
                String code = "javascript:" + sName;
                wvInsure.loadUrl(code);
            }
        }

        // A scan result is read from the extras bundle; only RESULT_SUCCESS with a non-empty
        // string reaches the page.
        if (requestCode == REQUESTCODE_QR) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String qrInfo = bundle.getString(CodeUtils.RESULT_STRING);
                    if (TextUtils.isEmpty(qrInfo)) {
                        MyToast.show("二维码信息为空");
                    } else {
                        //转义后作为js字符串参数传入
                        String safeQrInfo = qrInfo.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                        String sName = "scanResult('" + safeQrInfo + "');";
                        String code = "javascript:" + sName;
                        if (wvInsure != null) {
                            wvInsure.loadUrl(code);
                        }
                    }
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    MyToast.show("解析二维码失败");
                }
            }
        }

        // 1002 is the camera flow from takePhotoOrSelectImage; only RESULT_OK hands the result
        // back through InsuranceStoreActivity.handleCameraResult.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                InsuranceStoreActivity.handleCameraResult(InsureActivity.this, wvInsure);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Posted to the main looper because it starts a dialer activity; a null or empty number is
     * passed on as "".
     */
    private void callPhone(String phone) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                String number = TextUtils.isEmpty(phone) ? "" : phone;
                CallPhoneUtils.callPhone(InsureActivity.this, number, false);
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        };
        handler.post(runnable);
    }

    private void openScan() {
        // Only the camera permission is needed for scanning; denial shows a toast and cancel does
        // nothing.
        if (PermissionRequestUtils.checkPermission(InsureActivity.this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(InsureActivity.this, CaptureActivity.class);
            startActivityForResult(intent, REQUESTCODE_QR);
        } else {
            MyAlertDialog myAlertDialog = new MyAlertDialog(InsureActivity.this);
            myAlertDialog.setTitleText("温馨提示").setLeftText("取消").setRightText("继续").setContentText("为了使用扫一扫功能，需要您开启相机权限，是否继续？").setCanceledOnTouchOut(false).setContentTextGravity(3).setCustomDialogListener(new MyDialogClickListener() {
                @Override
                public void clickRight(Dialog dialog, Object param1) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    PermissionRequestUtils.requestPermission(InsureActivity.this, new PermissionRequestUtils.PermissionCallback() {
                        @Override
                        public void onSuccessful() {
                            Intent intent = new Intent(InsureActivity.this, CaptureActivity.class);
                            startActivityForResult(intent, REQUESTCODE_QR);
                        }

                        @Override
                        public void onFailure() {
                            MyToast.show("请打开相机权限");
                        }
                    }, permissions);
                }

                @Override
                public void clickLeft(Dialog dialog, Object param1) {
                }
            });
        }
    }

    /**
     * Drives the loading dialog and decides which links stay in this WebView, which go to a
     * browser and which dial.
     */
    class InsureWebViewClient extends CWWebViewClient {

        public InsureWebViewClient() {
            super(0);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown once per load; the isShowing check stops a redirect chain from stacking
            // dialogs.
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            if (!TextUtils.isEmpty(url)) {
                // Records the last finished URL; empty values are ignored so the previous one is
                // kept.
                mCurrentUrl = url;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // HTTP(S) links whose host fails InsuranceStoreActivity.isOwnHost against mUrl open in
            // an external browser chooser and are blocked here. Hosts that pass go to the parent
            // client's handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (!InsuranceStoreActivity.isOwnHost(url, mUrl)) {
                    // a link off the app's own hosts opens in the browser, away from the native bridge
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "请选择浏览器"));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                if (url.startsWith("tel://")) {
                    String phone = url.substring(url.lastIndexOf("/") + 1);
                    callPhone(phone);
                    return true;
                } else if (url.startsWith("tel:")) {
                    String phone = url.substring(url.lastIndexOf(":") + 1);
                    callPhone(phone);
                    return true;
                } else {
                    // Any other scheme is consumed: returning true stops the WebView from loading
                    // it, and nothing else happens.
                    return true;
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same routing as the string overload, for the request-based callback that newer
            // Android versions use instead; the URL is read from the request.
            String requestUrl = request.getUrl().toString();
            if (requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) {
                if (!InsuranceStoreActivity.isOwnHost(requestUrl, mUrl)) {
                    // a link off the app's own hosts opens in the browser, away from the native bridge
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)), "请选择浏览器"));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                if (requestUrl.startsWith("tel://")) {
                    String phone = requestUrl.substring(requestUrl.lastIndexOf("/") + 1);
                    callPhone(phone);
                    return true;
                } else if (requestUrl.startsWith("tel:")) {
                    String phone = requestUrl.substring(requestUrl.lastIndexOf(":") + 1);
                    callPhone(phone);
                    return true;
                } else {
                    return true;
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Load errors are passed to the parent client only; this activity shows nothing extra
            // and the loading dialog is left to onPageFinished.
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }
}

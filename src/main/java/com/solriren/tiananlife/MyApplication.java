/*
 * Keeps process-wide state: the session and agent code restored from SharedPreferences at start,
 * the application context, a main-thread Handler, and a WeChat API and video cache proxy that are
 * created on first use. onCreate fills the context and handler first, so the static getters return
 * null if they are called before it. Third-party SDKs start in initSDK, which onCreate calls only
 * when the stored firstShowPolicy flag is false; in any other case it waits for a later call.
 */
package com.solriren.tiananlife;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ixnodor.agent.app.mobile.app.AppProcessor;
import com.solriren.tiananlife.emas.GifImage;
import com.solriren.tiananlife.emas.WxModule.CommonModule;
import com.solriren.tiananlife.utils.ActivityStack;
import com.solriren.tiananlife.utils.Config;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.SPUtils;
import com.taobao.weex.WXSDKEngine;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 应用：进程级的登录状态(session、agentCode)、应用上下文、主线程Handler、微信API、视频缓存代理，
 * 以及同意隐私政策后才启动的SDK(initSDK)
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    /**
     * 当前会话，请求参数和cookie都用它；启动时从SP恢复
     */
    public static String session = "";
    public static String agentCode = "";
    /**
     * 是否从车险查询老客户进入客户列表
     */
    public static boolean isFromCarQueryOld = false;

    private static Context mContext;
    private static Handler mMainThreadHandler;
    private static IWXAPI mWxApi;
    private static HttpProxyCacheServer mVideoProxy;

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before the base context is attached.
        AppProcessor.appAttachStart();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate and before any of this class's own set-up.
        AppProcessor.appCreateStart(this, null);
        super.onCreate();
        // getWXAPI and getVideoProxy pass mContext to their constructors, so it must be set before
        // either is called.
        mContext = getApplicationContext();
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        ActivityStack.init();
        // When nothing was saved, both values become the empty string.
        session = SPUtils.getString("session", "");
        agentCode = SPUtils.getString("agentCode", "");
        // 首次启动要等用户在MainActivity同意隐私政策后才初始化SDK；之前已同意过的，启动时直接初始化
        if (!SPUtils.getBoolean("firstShowPolicy", true)) {
            initSDK();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 主线程Handler。不能叫getMainThreadHandler：Context已有同名的实例方法(隐藏API)，静态方法不能与它同名。
     */
    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    /**
     * 微信API，首次使用时创建并注册应用
     */
    public static synchronized IWXAPI getWXAPI() {
        // With the method synchronized, the null check lets only the first caller create and
        // register the API.
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(mContext, Config.WEIXIN_ID, true);
            mWxApi.registerApp(Config.WEIXIN_ID);
        }
        return mWxApi;
    }

    /**
     * 视频边播边缓存的代理
     */
    public static synchronized HttpProxyCacheServer getVideoProxy() {
        // Same lazy pattern as getWXAPI: one proxy server is shared across the process.
        if (mVideoProxy == null) {
            mVideoProxy = new HttpProxyCacheServer(mContext);
        }
        return mVideoProxy;
    }

    /**
     * 初始化第三方SDK：Weex(注册CommonModule和GifImage)、Bugly、微信、X5
     */
    public void initSDK() {
        WXSDKEngine.registerModule("CommonModule", CommonModule.class);
        WXSDKEngine.registerComponent("GifImage", GifImage.class);

        CrashReport.initCrashReport(getApplicationContext());

        // Called here so the WeChat API is created and registered during start-up rather than on
        // first use.
        getWXAPI();

        // Only onViewInitFinished does anything: it logs whether the X5 core is in use.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                MyLogger.i(TAG, "===X5内核初始化完成，是否使用X5内核：" + isX5);
            }
        });
    }
}

/*
 * Renders a Weex script bundled in the app's assets inside a container view of this activity.
 * initView first finds the container, then creates the Weex instance and the analyzer delegate,
 * and then starts an asynchronous render. When Weex hands over the root view through
 * onViewCreated, the view is wrapped by the delegate if it returns a wrapper, and it then replaces
 * the container's contents. Every lifecycle callback is passed on to the Weex instance and then to
 * the delegate. A nested navigator adapter is registered with the engine while the activity is in
 * front, and its pop finishes every activity held in ActivityStack.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.emas.WXAnalyzerDelegate;
import com.solriren.tiananlife.utils.ActivityStack;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;
import com.taobao.weex.utils.WXUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own render listener, so the Weex instance calls back into it for view
 * creation, render and refresh success, and errors.
 */
public class EvaluationResultActivity extends BaseActivity implements IWXRenderListener {

    /**
     * Created in initView; the two render methods use it without a null check, so they must not
     * run before initView.
     */
    WXSDKInstance mWXSDKInstance;
    /**
     * Set by initUIAndData; if the layout lacks R.id.container it stays null and onViewCreated
     * drops the rendered view.
     */
    private ViewGroup mContainer;
    private static final String TAG = "EvaluationResultActivity";
    private String mUri;
    private HashMap mConfigMap = new HashMap();
    private int mTitleState;
    private BroadcastReceiver mReceiver;
    public static final String WXPAGE="wxpage";
    /**
     * Within this class it is only read, by the log line in NavigatorAdapter.pop.
     */
    public static String tag="";
    
    public static Activity evaluationResultActivityInstance;
    
    protected WXAnalyzerDelegate mWxAnalyzerDelegate;

    @Override
    protected void initView() {
        // Runs before the render starts so that mContainer is already set when onViewCreated
        // arrives.
        initUIAndData();
        Log.e("SSSSSSSSSS","======EvaluationResultActivity=====onCreate====");
        ActivityStack.add(this);
        // Registered here as well as in onResume, so the adapter is in place from creation and
        // again after each pause clears it.
        WXSDKEngine.setActivityNavBarSetter(new NavigatorAdapter());
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mUri = getIntent().getStringExtra("url");
        Log.e("SSSSSSSSS","====EvaluationResultActivity====onCreate====mUri=="+mUri);
        ActivityStack.add(this);
        mWXSDKInstance = new WXSDKInstance(this);
        // The instance learns of creation and gets this activity as listener before any render, so
        // render callbacks reach the methods below.
        mWXSDKInstance.onActivityCreate();
        mWXSDKInstance.registerRenderListener(this);
        mWxAnalyzerDelegate = new WXAnalyzerDelegate(this);
        mWxAnalyzerDelegate.onCreate();

        // Renders the asset's script text directly rather than loading a URL, and passes no
        // initial data.
        renderPage(WXFileUtils.loadAsset("cepingjieguo.js", this),
                "", null);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // The delegate may hand back a wrapper around the Weex root view; with no delegate or a
        // null return, the raw view is used.
        View wrapped = (mWxAnalyzerDelegate != null
                ? mWxAnalyzerDelegate.onWeexViewCreated(mWXSDKInstance, view) : null);
        if (wrapped != null) {
            view = wrapped;
        }
        if (mContainer != null) {
            // Clearing first keeps one root view in the container if Weex reports a new view
            // later, for example after a re-render.
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        LogUtil.e("onRenderSuccess", "ssssssssssssssss" + width);
        LogUtil.e("onRenderSuccess", "ssssssssssssssss" + height);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        LogUtil.e("onRefreshSuccess", "ssssssssssssssss" + width);
        LogUtil.e("onRefreshSuccess", "ssssssssssssssss" + height);
    }

    /**
     * Errors are only logged; nothing here retries the render or changes what the container shows.
     */
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        LogUtil.e("onException", "ssssssssssssssss-->" + errCode);
        LogUtil.e("onException", "ssssssssssssssss-->" + msg);
    }

    @Override
    public void onStart() {
        // Each lifecycle method calls super first, then the Weex instance, then the delegate; the
        // null checks cover a callback arriving before initView created them.
        super.onStart();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStart();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onStart();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is set on every resume because onPause clears the engine-wide setter,
        // which the engine holds statically for whichever screen is in front.
        WXSDKEngine.setActivityNavBarSetter(new NavigatorAdapter());
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released while in the background; onResume sets it again.
        WXSDKEngine.setActivityNavBarSetter(null);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onStop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            // Teardown runs instance first and delegate second, the same order in which initView
            // created them.
            mWXSDKInstance.onActivityDestroy();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onDestroy();
        }
    }
    /**
     * Loads the bundle from url, which serves as both page name and bundle URL; unlike renderPage
     * it adds no digest or code cache path to the options.
     */
    protected void renderPageByURL(String url, String jsonInitData) {
        Map<String, Object> option = new HashMap<>();
        option.put("bundleUrl", url);
        mWXSDKInstance.setTrackComponent(true);
        mWXSDKInstance.renderByUrl(url, url, option, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }


    /**
     * Builds the render options and starts an asynchronous render of template, the script text;
     * source goes into bundleUrl and jsonInitData is the page's initial data.
     */
    protected void renderPage(String template, String source, String jsonInitData) {
        Map<String, Object> option = new HashMap<>();
        option.put("bundleUrl", source);
        try {
            // Reads the bundle's banner as JSON to find a digest; a missing banner, bad JSON or
            // any other throwable only skips the digest, and the render below still runs.
            JSONObject bootStub = JSONObject.parseObject(WXUtils.getBundleBanner(template));
            String digest = null;
            if (bootStub != null) {
                digest = bootStub.getString("digest");
            }
            if (digest != null) {
                option.put("bundleDigest", digest);
            }
        } catch (Throwable e) {
            //do nothing
        }

        // For example, a files directory of <files> gives a code cache path of <files>/v8/ where
        // the separator is a slash.
        String cacheDir = WXEnvironment.getFilesDir(getApplicationContext()) + File.separator;
        String v8CachePath = cacheDir + "v8";

        option.put("codeCachePath", v8CachePath + File.separator);
        mWXSDKInstance.setTrackComponent(true);
        // The page name stays the same whatever script is rendered; APPEND_ASYNC means the result
        // arrives later through the listener methods.
        mWXSDKInstance.render("CommonFragment", template, option, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }


    /**
     * Answers navigation requests from the Weex page while registered with the engine; every
     * method returns false, and only push and pop do anything else.
     */
    private class NavigatorAdapter implements IActivityNavBarSetter {
        @Override
        public boolean setNavBarLeftItem(String param) {
            return false;
        }

        @Override
        public boolean setNavBarRightItem(String param) {
            return false;
        }

        @Override
        public boolean setNavBarMoreItem(String param) {
            return false;
        }

        @Override
        public boolean setNavBarTitle(String param) {
            return false;
        }

        @Override
        public boolean clearNavBarLeftItem(String param) {
            return false;
        }

        @Override
        public boolean clearNavBarRightItem(String param) {
            return false;
        }

        @Override
        public boolean clearNavBarMoreItem(String param) {
            return false;
        }

        @Override
        public boolean push(String param) {
            Log.e("SSSSSSS","====EvaluationResultActivity=====param=="+param);
            return false;
        }

        @Override
        public boolean pop(String param) {
            Log.e("SSSSSSSSSS","======EvaluationResultActivity=====pop===param="+param+"----->"+tag);
            // Finishes every activity tracked by ActivityStack, not just this one, and still
            // returns false.
            ActivityStack.finishAllActivity();
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_report;
    }

    private void initUIAndData() {
        // The layout from getLayoutId must contain R.id.container, or mContainer stays null.
        mContainer = (ViewGroup) findViewById(R.id.container);

    }
}

/*
 * Renders a Weex script bundled in the app's assets into a FrameLayout of this activity. initView
 * adds the activity to ActivityStack, finds the frame, creates the Weex instance and analyzer
 * delegate, and then starts an asynchronous render. The resulting root view arrives in
 * onViewCreated and replaces the frame's contents. Each lifecycle callback is passed to the
 * instance and then to the delegate. A navigator adapter whose methods all return false is set on
 * the Weex engine at each resume and cleared at each pause.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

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
 * Described：历史报告中的Activity
 */
public class HistoryReport_WeexActivity extends BaseActivity implements IWXRenderListener {

    /**
     * Created in initView; renderPage and renderPageByURL call it unguarded, so initView must come
     * first.
     */
    WXSDKInstance mWXSDKInstance;
    /**
     * If initView finds no R.id.frame_container, this stays null and onViewCreated drops the
     * rendered view.
     */
    private FrameLayout frame_container;
    protected WXAnalyzerDelegate mWxAnalyzerDelegate;

    @Override
    public int getLayoutId() {
        // The layout must contain R.id.frame_container, which initView looks up.
        return R.layout.activity_history_report__weex;
    }

    @Override
    protected void initView() {
        ActivityStack.add(this);
        // Looked up before the Weex instance exists, so the frame is ready by the time
        // onViewCreated is called.
        frame_container = (FrameLayout) findViewById(R.id.frame_container);

        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.onActivityCreate();
        // The listener is registered before rendering starts, so no render callback is missed.
        mWXSDKInstance.registerRenderListener(this);
        mWxAnalyzerDelegate = new WXAnalyzerDelegate(this);
        mWxAnalyzerDelegate.onCreate();

        // Passes the asset's script text itself, with no initial data, so no network load is
        // involved.
        renderPage(WXFileUtils.loadAsset("cepingjieguo.js", this),
                "", null);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // The delegate may return a wrapper for the root view; otherwise the view from Weex is
        // attached as it is.
        View wrapped = (mWxAnalyzerDelegate != null
                ? mWxAnalyzerDelegate.onWeexViewCreated(mWXSDKInstance, view) : null);
        if (wrapped != null) {
            view = wrapped;
        }
        if (frame_container != null) {
            // Emptying the frame first means a later view from Weex replaces the earlier one
            // instead of stacking on it.
            frame_container.removeAllViews();
            frame_container.addView(view);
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

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        LogUtil.e("onException", "ssssssssssssssss-->" + errCode);
        LogUtil.e("onException", "ssssssssssssssss-->" + msg);
    }

    @Override
    public void onStart() {
        // Lifecycle order is super, then instance, then delegate; the null checks allow a call
        // before initView has created them.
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
        // The adapter is set only here, not in initView, so this activity's adapter is installed
        // only between resume and pause.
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
            mWXSDKInstance.onActivityDestroy();
        }
        if (mWxAnalyzerDelegate != null) {
            mWxAnalyzerDelegate.onDestroy();
        }
    }

    /**
     * The url is used as both page name and bundle URL; no digest or code cache path is set.
     */
    protected void renderPageByURL(String url, String jsonInitData) {
        Map<String, Object> option = new HashMap<>();
        option.put("bundleUrl", url);
        mWXSDKInstance.setTrackComponent(true);
        mWXSDKInstance.renderByUrl(url, url, option, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }


    /**
     * The script text in template is rendered with source as bundleUrl and jsonInitData as the
     * page's starting data.
     */
    protected void renderPage(String template, String source, String jsonInitData) {
        Map<String, Object> option = new HashMap<>();
        option.put("bundleUrl", source);
        try {
            // Any failure while reading the banner or its JSON is swallowed, so the render
            // proceeds without a digest.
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

        // The code cache lives in a v8 subfolder of the Weex files directory and ends with a
        // separator, for example <files>/v8/.
        String cacheDir = WXEnvironment.getFilesDir(getApplicationContext()) + File.separator;
        String v8CachePath = cacheDir + "v8";

        option.put("codeCachePath", v8CachePath + File.separator);
        mWXSDKInstance.setTrackComponent(true);
        mWXSDKInstance.render("CommonFragment", template, option, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }


    /**
     * Every method returns false; only push adds a log line, and unlike the evaluation screen's
     * adapter, pop finishes no activities.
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
            Log.e("SSSSSSS","====NavigatorAdapter=====param=="+param);
            return false;
        }

        @Override
        public boolean pop(String param) {
            return false;
        }
    }

}

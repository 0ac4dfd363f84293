/*
 * Shows a Weex page inside this activity. initView reads the "type" intent extra, creates the Weex
 * instance and the analyzer delegate, styles the status bar for the running API level, and renders
 * one of four bundled JavaScript assets chosen by type. Rendering is asynchronous: the page's view
 * arrives later in onViewCreated, which puts it into frame_container. Each lifecycle callback is
 * forwarded to both the instance and the delegate. onResume installs a navigator adapter that
 * turns down every navigation bar request.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WeexActivity extends BaseActivity implements IWXRenderListener {
    private String type;
    protected WXAnalyzerDelegate mWxAnalyzerDelegate;

    private FrameLayout frame_container;


    /**
     * Created in initView. renderPage and renderPageByURL use it without a null check, so they
     * must run after initView.
     */
    WXSDKInstance mWXSDKInstance;

    @Override
    protected void initView() {
        ActivityStack.add(this);
        type = getIntent().getStringExtra("type");

        frame_container = findViewById(R.id.frame_container);

        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.onActivityCreate();

        // Registered before any render call, so that onViewCreated and the other callbacks below
        // receive this render's results.
        mWXSDKInstance.registerRenderListener(this);

        mWxAnalyzerDelegate = new WXAnalyzerDelegate(this);
        mWxAnalyzerDelegate.onCreate();

        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later, content is laid out behind the status bar and the
            // light-status-bar flag gives dark icons. The reflective call after it does the same
            // through a vendor window flag. Where that class or method does not exist, the
            // exception is only printed.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            try {
                // MIUI: dark status bar icons via reflection
                Class<?> lpCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = lpCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(lpCls);
                Method method = getWindow().getClass().getMethod("setExtraFlags", int.class, int.class);
                method.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            // On API 21–22 there is no light-status-bar flag, so a gray status bar background is
            // drawn instead. Below API 19 nothing is changed.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorStatusBarGray));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Maps the type to an asset, for example "lsjianyishu" to historyjianyishu.js. Any other
        // value renders nothing and leaves the container empty. The empty source sets bundleUrl to
        // "", and the options are null.
        if (type.equals("jianyishu")) {
            renderPage(WXFileUtils.loadAsset("jianyishu.js", this), "", null);
        } else if (type.equals("zzjianyishu")) {
            renderPage(WXFileUtils.loadAsset("freeCombinationProposal.js", this), "", null);
        } else if (type.equals("lsjianyishu")) {
            renderPage(WXFileUtils.loadAsset("historyjianyishu.js", this), "", null);
        }else if (type.equals("lsjianyishukhd")) {
            renderPage(WXFileUtils.loadAsset("historyjianyishukehuduan.js", this), "", null);
        }




    }


    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {

        View serviceView = null;
        if (mWxAnalyzerDelegate != null) {
            // The delegate may return a wrapping view; if it returns null, the plain Weex view is
            // shown.
            serviceView = mWxAnalyzerDelegate.onWeexViewCreated(mWXSDKInstance, view);
        }

        if (serviceView == null) {
            serviceView = view;
        }

        if (frame_container != null) {
            // Clearing first means a later view from this instance replaces the earlier one
            // instead of being stacked on top of it.
            frame_container.removeAllViews();
            frame_container.addView(serviceView);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // Render results are only logged; width and height have no other effect.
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
        super.onStart();
        // The null checks skip forwarding when initView has not created the instance or delegate.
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
        // The engine keeps a single navigator setter, so setting it on every resume makes this
        // adapter the current one whenever this activity comes back to the front.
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
     * Uses the URL both as the page name and as the address to load, and passes it as bundleUrl,
     * then renders asynchronously.
     */
    protected void renderPageByURL(String url, String options) {

        Map<String, Object> map = new HashMap<>();
        map.put("bundleUrl", url);

        mWXSDKInstance.setTrackComponent(true);
        mWXSDKInstance.renderByUrl(url, url, map, options, WXRenderStrategy.APPEND_ASYNC);
    }

    protected void renderPage(String template, String source, String options) {
        Map<String, Object> opts = new HashMap<>();
        opts.put("bundleUrl", source);
        try {
            // The digest is read from the template's bundle banner. If there is no banner, the
            // banner is not JSON, or it has no digest key, the page is rendered without
            // bundleDigest.
            String bundleBanner = WXUtils.getBundleBanner(template);
            JSONObject jsObj = JSONObject.parseObject(bundleBanner);
            String digest = jsObj == null ? null : jsObj.getString("digest");
            if (digest != null) {
                opts.put("bundleDigest", digest);
            }
        } catch (Throwable t) {
            // no usable banner; render without a digest
        }

        // Builds the code cache path from the Weex files directory, adding "v8" and a trailing
        // separator, for example files dir F gives "F/v8/".
        String codeCachePrefix = WXEnvironment.getFilesDir(this.getApplicationContext()) + File.separator;
        String codeCachePath = codeCachePrefix + "v8";
        opts.put("codeCachePath", codeCachePath + File.separator);

        mWXSDKInstance.setTrackComponent(true);
        // The page name is always "CommonFragment", whichever asset is being rendered.
        mWXSDKInstance.render("CommonFragment", template, opts, options, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain frame_container; without it findViewById returns null and
        // onViewCreated shows nothing.
        return R.layout.weex_fragment;
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }

    /**
     * Returns false from every method, so it reports no navigation bar request as handled by this
     * adapter. push also logs its parameters.
     */
    private static class NavigatorAdapter implements IActivityNavBarSetter {

        @Override
        public boolean push(String params) {
            Log.e("SSSSSSS", "====NavigatorAdapter=====param==" + params);

            return false;
        }

        @Override
        public boolean pop(String param) {
            return false;
        }

        @Override
        public boolean setNavBarRightItem(String param) {
            return false;
        }

        @Override
        public boolean clearNavBarRightItem(String param) {
            return false;
        }

        @Override
        public boolean setNavBarLeftItem(String param) {
            return false;
        }

        @Override
        public boolean clearNavBarLeftItem(String param) {
            return false;
        }

        @Override
        public boolean setNavBarMoreItem(String param) {
            return false;
        }

        @Override
        public boolean clearNavBarMoreItem(String param) {
            return false;
        }

        @Override
        public boolean setNavBarTitle(String param) {
            return false;
        }
    }
}

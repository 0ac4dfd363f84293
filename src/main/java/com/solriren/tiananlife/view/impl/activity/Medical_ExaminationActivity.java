/*
 * Hosts a Weex page: initView creates a WXSDKInstance, registers this activity as its render
 * listener, starts an analyzer delegate and renders the bundled index.js asset asynchronously.
 * When the engine builds the page's root view, onViewCreated lets the delegate swap in its own
 * view and places the result in frame_container. Each lifecycle callback is passed on to both the
 * instance and the delegate, skipping whichever is still null. While the activity is resumed, its
 * NavigatorAdapter is the engine's nav bar setter, so a push of the result-page URL from script
 * opens EvaluationResultActivity and closes this screen.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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

public class Medical_ExaminationActivity extends BaseActivity implements IWXRenderListener {
    @BindView(R.id.frame_container)
    LinearLayout frame_container;
    /**
     * Created in initView. The lifecycle methods null-check it, but renderPage and renderPageByURL
     * use it directly, so they must run after initView.
     */
    WXSDKInstance mWXSDKInstance;
    private String type;
    private int mTitleState;

    private Window mWindow;

    protected WXAnalyzerDelegate mWxAnalyzerDelegate;

    @Override
    public int getLayoutId() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 设置背景透明
        return R.layout.activity_medical__examination;
    }

    @Override
    protected void initView() {
        mWindow = getWindow();
        // Looks the container up directly, so the field is set here whether or not the view
        // binding has already filled it.
        frame_container = (LinearLayout) findViewById(R.id.frame_container);
        ActivityStack.add(this);
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.onActivityCreate();
        // Registered before any render call, so the render callbacks below receive the outcome of
        // the first render.
        mWXSDKInstance.registerRenderListener(this);
        mWxAnalyzerDelegate = new WXAnalyzerDelegate(this);
        mWxAnalyzerDelegate.onCreate();
        // Renders with an empty bundle URL and null init data. The render is asynchronous, and its
        // outcome arrives through onViewCreated, onRenderSuccess or onException.
        renderPage(WXFileUtils.loadAsset("index.js", this),"",null);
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
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        View readyView = null;
        if (mWxAnalyzerDelegate != null) {
            // The delegate may return a different view to show; a null result keeps the engine's
            // own view.
            readyView = mWxAnalyzerDelegate.onWeexViewCreated(mWXSDKInstance, view);
        }
        if (readyView != null) {
            view = readyView;
        }
        if (frame_container != null) {
            // Clearing first leaves exactly one root view in the container even if the engine
            // delivers a view more than once.
            frame_container.removeAllViews();
            frame_container.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {


        // Only logs the two integers the engine reports; nothing else reacts to a finished render.
        LogUtil.e("onRenderSuccess", "ssssssssssssssss" + i);
        LogUtil.e("onRenderSuccess", "ssssssssssssssss" + i1);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {
        LogUtil.e("onRefreshSuccess", "ssssssssssssssss" + i);
        LogUtil.e("onRefreshSuccess", "ssssssssssssssss" + i1);
    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, String s, String s1) {
        // Errors are only logged, and the container keeps whatever it showed before.
        LogUtil.e("onException", "ssssssssssssssss-->" + s);
        LogUtil.e("onException", "ssssssssssssssss-->" + s1);

    }
    @Override
    public void onStart() {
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
        // The setter is engine-wide, so a fresh adapter bound to this activity is installed on
        // every resume.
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
     * Renders a page by URL. It will download the JS Bundle
     * from the Server, then execute it.
     * @param url
     * @param jsonInitData
     */
    protected void renderPageByURL(String url, String jsonInitData) {
        Map<String,Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        mWXSDKInstance.setTrackComponent(true);

        // The URL serves as both the page name and the bundle URL, and it is also passed in the
        // options under bundleUrl.
        mWXSDKInstance.renderByUrl(url, url,
                options,jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }
    /**
     * @param template   template string
     * @param bundleUrl  bundle url
     * @param jsonInitData initData json string
     */
    protected void renderPage(String template, String bundleUrl, String jsonInitData) {
        Map<String, Object> options = new HashMap();
        options.put("bundleUrl", bundleUrl);

        String bundleDigest = null;
        try {
            // Reads the JSON banner at the head of the template and takes its digest. Any
            // exception is swallowed, so a template without a readable banner still renders, just
            // without bundleDigest in the options.
            bundleDigest = JSONObject.parseObject(WXUtils.getBundleBanner(template)).getString("digest");
            if (bundleDigest != null) {
                options.put("bundleDigest", bundleDigest);
            }
        } catch (Throwable throwable) {
        }

        // Builds the code cache directory as the engine files dir plus a separator, then v8 and a
        // trailing separator, for example <filesDir>/v8/.
        String path = WXEnvironment.getFilesDir(getApplicationContext()) + File.separator;
        path = path + "v8";
        options.put("codeCachePath", path + File.separator);

        mWXSDKInstance.setTrackComponent(true);
        // Renders under the page name CommonFragment with the asynchronous append strategy.
        mWXSDKInstance.render("CommonFragment", template, options, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }





    /**
     * Acts only on push. Every other nav bar call returns false, reporting it as not handled here.
     */
    private class NavigatorAdapter implements IActivityNavBarSetter {

        @Override
        public boolean push(String obj) {
            Log.e("SSSSSSS","====NavigatorAdapter====="+ "param==" + obj);
            // The argument is a JSON object, and its url entry decides the action.
            Map<String, Object> param = (Map<String, Object>) JSON.parse(obj .toString());


            String url = (String) param.get("url");
            // Only this exact URL is handled: it opens EvaluationResultActivity with the URL as an
            // extra, then finishes this activity so back does not return here, and returns true.
            // Any other URL returns false.
            if (url.equals("local:///cepingjieguo.js")){

                Intent evaluationResultActivityintent = new Intent(Medical_ExaminationActivity.this, EvaluationResultActivity.class);

                evaluationResultActivityintent.putExtra("url", url);

                Medical_ExaminationActivity.this.startActivity(evaluationResultActivityintent);
                Medical_ExaminationActivity.this.finish();
                return true;
                }else {


                return false;
            }
        }

        @Override
        public boolean pop(String s) {
            return false;
        }

        @Override
        public boolean setNavBarLeftItem(String s) {
            return false;
        }

        @Override
        public boolean setNavBarRightItem(String s) {
            return false;
        }

        @Override
        public boolean setNavBarMoreItem(String s) {
            return false;
        }

        @Override
        public boolean clearNavBarLeftItem(String s) {
            return false;
        }

        @Override
        public boolean clearNavBarRightItem(String s) {
            return false;
        }

        @Override
        public boolean clearNavBarMoreItem(String s) {
            return false;
        }

        @Override
        public boolean setNavBarTitle(String s) {
            return false;
        }

    }

}

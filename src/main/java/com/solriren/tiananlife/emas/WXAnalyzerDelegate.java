/*
 * Passes a Weex page's lifecycle on to an analyzer class loaded by reflection at run time. The
 * constructor tries to load that class and build it with the activity; on any failure the field
 * stays null, and every later call returns straight away. Each lifecycle method looks up the
 * analyzer's no-argument method of the same name and invokes it, while onWeexViewCreated looks up
 * the two-argument method and returns the view it gives back.
 */
package com.solriren.tiananlife.emas;

import android.app.Activity;
import android.view.View;

import com.taobao.weex.WXSDKInstance;

import java.lang.reflect.Method;

/**
 * Weex页面的调试分析工具(weex-analyzer)的代理。分析工具只在打包了它的调试版本里存在：存在时把页面的生命周期
 * 转给它，不存在时各方法什么也不做，onWeexViewCreated返回null(页面直接显示Weex的view)。
 */
public class WXAnalyzerDelegate {
    private static final String ANALYZER_CLASS = "com.taobao.weex.analyzer.WeexDevOptions";

    private Object mWXAnalyzer;

    public WXAnalyzerDelegate(Activity activity) {
        try {
            Class<?> clazz = Class.forName(ANALYZER_CLASS);
            mWXAnalyzer = clazz.getConstructor(android.content.Context.class).newInstance(activity);
        } catch (Exception e) {
            // Null marks the analyzer as absent; both invoke and onWeexViewCreated test for it
            // first.
            mWXAnalyzer = null;
        }
    }

    public void onCreate() {
        invoke("onCreate");
    }

    public void onStart() {
        invoke("onStart");
    }

    public void onResume() {
        invoke("onResume");
    }

    public void onPause() {
        invoke("onPause");
    }

    public void onStop() {
        invoke("onStop");
    }

    public void onDestroy() {
        invoke("onDestroy");
    }

    /**
     * @return 分析工具包装后的view，没有分析工具时为null
     */
    public View onWeexViewCreated(WXSDKInstance instance, View view) {
        if (mWXAnalyzer == null) {
            return null;
        }
        try {
            // The method is looked up again on every call; nothing is cached.
            Method method = mWXAnalyzer.getClass().getMethod("onWeexViewCreated", WXSDKInstance.class, View.class);
            return (View) method.invoke(mWXAnalyzer, instance, view);
        } catch (Exception e) {
            return null;
        }
    }

    private void invoke(String methodName) {
        if (mWXAnalyzer == null) {
            return;
        }
        try {
            mWXAnalyzer.getClass().getMethod(methodName).invoke(mWXAnalyzer);
        } catch (Exception e) {
            // A failure in one call is printed and swallowed, so a missing or throwing analyzer
            // method never stops the page's own lifecycle.
            e.printStackTrace();
        }
    }
}

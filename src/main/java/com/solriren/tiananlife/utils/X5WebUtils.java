/*
 * Applies a shared WebSettings setup and the given clients to an X5 WebView, and tears one down in
 * a fixed order.
 */
package com.solriren.tiananlife.utils;

import android.view.ViewGroup;

import com.ixnodor.agent.app.mobile.h5.x5webview.CWX5WebViewClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView的通用设置与销毁
 */
public class X5WebUtils {

    public static void setWebView(WebView webView, CWX5WebViewClient client, WebChromeClient chromeClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        settings.setDomStorageEnabled(true);//localStorage
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//Https页面不加载Http脚本
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * 从父布局移除并销毁，避免内存泄漏
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Detached from its parent first, so the view is no longer in the hierarchy when it is
        // destroyed.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        // Clients are cleared so the page's callbacks no longer reach the objects passed to
        // setWebView.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearHistory();
        webView.removeAllViews();
        // This is the last step; the view must not be used after it.
        webView.destroy();
    }
}

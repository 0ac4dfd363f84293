package com.ixnodor.agent.app.mobile.h5.x5webview;

import android.graphics.Bitmap;

import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.ixnodor.agent.app.mobile.h5.webview.CWWebViewClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Base of the app's X5 WebViewClients, doing what CWWebViewClient does for the system WebView.
 */
public class CWX5WebViewClient extends WebViewClient {
    private final String scriptNode;

    /**
     * @param scriptPosition 0 appends the monitoring script to the page body, 1 to its head
     */
    public CWX5WebViewClient(int scriptPosition) {
        scriptNode = scriptPosition == 1 ? "head" : "body";
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        H5Util.web_url = url == null ? "" : url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String script = CWWebViewClient.getMonitorScript(scriptNode, url);
        if (script != null) {
            view.loadUrl(script);
        }
    }
}

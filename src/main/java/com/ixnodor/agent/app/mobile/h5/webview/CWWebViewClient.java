package com.ixnodor.agent.app.mobile.h5.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.mobile.h5.H5Util;

/**
 * Base of the app's WebViewClients. It keeps the page url for crash records and, while the agent
 * collects H5 data, injects the page monitoring script when a page has loaded. Everything else is
 * WebViewClient's own behaviour.
 */
public class CWWebViewClient extends WebViewClient {
    /**
     * Node the script element is appended to.
     */
    private final String scriptNode;

    /**
     * @param scriptPosition 0 appends the monitoring script to the page body, 1 to its head
     */
    public CWWebViewClient(int scriptPosition) {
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
        String script = getMonitorScript(scriptNode, url);
        if (script != null) {
            view.loadUrl(script);
        }
    }

    /**
     * The "javascript:" url that injects the monitoring script into node, or null while H5 data is
     * not collected.
     */
    public static String getMonitorScript(String node, String url) {
        if (!ConfigModel.getInstance().isCollect(3)) {
            return null;
        }
        if (ConfigModel.getInstance().getJsCodeType() == 1) {
            return H5Util.getJSCodeString(node, url);
        }
        return H5Util.getJSLinkString(node, url);
    }
}

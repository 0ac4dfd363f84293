package com.ixnodor.agent.app.mobile.h5.webview;

import android.content.Context;
import android.webkit.WebView;

import com.ixnodor.agent.app.mobile.h5.H5Util;

/**
 * The system WebView the app creates. While the agent collects H5 data it carries the
 * "jsinterface" the injected page script reports to; otherwise it is a plain WebView.
 */
public class CWWebView extends WebView {

    public CWWebView(Context context) {
        super(context);
        H5Util.addJavascriptInterface(this, getClass().getName());
    }
}

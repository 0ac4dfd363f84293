package com.ixnodor.agent.app.mobile.h5.x5webview;

import android.content.Context;

import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView the app creates. While the agent collects H5 data it carries the "jsinterface"
 * the injected page script reports to; otherwise it is a plain X5 WebView.
 */
public class CWX5WebView extends WebView {

    public CWX5WebView(Context context) {
        super(context);
        H5Util.addJavascriptInterface(this, getClass().getName());
    }
}

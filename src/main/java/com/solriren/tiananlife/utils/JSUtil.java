/*
 * Invokes a named JavaScript function in a WebView, optionally with one string argument, and
 * passes the result to an optional callback. Below API 19 the script goes through loadUrl and the
 * callback receives an empty string at once; from API 19 evaluateJavascript delivers the script's
 * result to the callback.
 */
package com.solriren.tiananlife.utils;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JSUtil {
    public static void callJSMethod(WebView webView, String method, String paramsStr, ValueCallback<String> valueCallback) {
        // An empty method name returns without touching the WebView or calling the callback.
        if (TextUtils.isEmpty(method)) {
            return;
        }

        MyLogger.i("JSUtil", "===method:" + method + ", paramsStr:" + (paramsStr == null ? "null" : paramsStr));

        // 参数放在模板字符串中，需转义反斜杠、反引号和$
        String jsCode = "javascript:if(" + method + ") { " + method + "(" + (paramsStr != null ? "`" + paramsStr.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$") + "`" : "") + "); }";
        // For method showInfo and paramsStr a$b the script is javascript:if(showInfo) {
        // showInfo(`a\$b`); }; a null paramsStr gives an empty argument list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // API要大于或等于19
            if (webView != null) {
                webView.loadUrl(jsCode);
            }
            if (valueCallback != null) {
                valueCallback.onReceiveValue("");
            }
        } else {
            if (webView != null) {
                webView.evaluateJavascript(jsCode, valueCallback);
            }
        }
    }

    public static void callJSMethod(WebView webView, String method, ValueCallback<String> valueCallback) {
        // This overload logs before the empty check, so an empty method name is still logged.
        MyLogger.i("JSUtil", "===method:" + method);
        if (TextUtils.isEmpty(method)) {
            return;
        }

        // The if test means the function is called only when the method expression is truthy.
        String jsCode = "javascript:if(" + method + ") { " + method + "(); }";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // API要大于或等于19
            if (webView != null) {
                webView.loadUrl(jsCode);
            }
            if (valueCallback != null) {
                valueCallback.onReceiveValue("");
            }
        } else {
            if (webView != null) {
                webView.evaluateJavascript(jsCode, valueCallback);
            }
        }
    }
}

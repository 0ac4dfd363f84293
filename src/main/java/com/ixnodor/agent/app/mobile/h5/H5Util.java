/*
 * Static helpers for pages shown in web views: they register the JS bridge object, build
 * javascript: URLs that inject the configured script or call page-level functions, and read a
 * stream into bytes. Bridge registration is gated by collection flag 3. web_url is shared state
 * that both crash handlers copy into each crash record.
 */
package com.ixnodor.agent.app.mobile.h5;

import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.bean.MWebViewResourceBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * H5绑定及注入JS相关的工具方法
 */

public class H5Util {

    /**
     * Starts empty; JavaCrash and NativeHandler read it at crash time.
     */
    public static String web_url = "";
    public static volatile Boolean isExitH5Page = false;

    static ConcurrentHashMap<String,MWebViewResourceBean> concurrentHashMap = new ConcurrentHashMap();

    //inputStream转byte数组
    public static byte[] inputStream2byte(InputStream inStream) throws IOException {
        // Reads 100 bytes at a time until read returns 0 or less and does not close the stream,
        // which stays with the caller. A 250-byte stream takes reads of 100, 100 and 50, then -1,
        // giving a 250-byte array.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int len;
        while ((len = inStream.read(buffer, 0, 100)) > 0)
            bos.write(buffer, 0, len);
        return bos.toByteArray();
    }

    /**
     *
     * JS代码执行到本地方法的中转代码
     * 对WebView 添加绑定操作
     *
     */
    public static void addJavascriptInterface(android.webkit.WebView webView, String string){
        // With flag 3 off nothing is registered, so page scripts find no jsinterface object.
        if(!ConfigModel.getInstance().isCollect(3)) return;
        CLog.i("H5 add javascriptInterface.");
        // From API 17 only annotated methods are reachable from JS, so the annotated subclass is
        // registered as "jsinterface"; below that no object is registered.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            webView.addJavascriptInterface(new CalledByWebview17(), "jsinterface");
        } else {
            CLog.i("H5 javascriptInterface not added below API 17.");
        }
    }

    /**
     * JS代码执行到本地方法的中转代码
     * 对X5 WebView 添加绑定操作
     */
    public static void addJavascriptInterface(com.tencent.smtt.sdk.WebView x5WebView, String string){
        // The X5 view gets the same CalledByWebview17 object under the same name and the same API
        // 17 rule.
        if(!ConfigModel.getInstance().isCollect(3)) return;
        CLog.i("X5H5 add javascriptInterface.");
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            x5WebView.addJavascriptInterface(new CalledByWebview17(), "jsinterface");
        } else {
            CLog.i("X5H5 javascriptInterface not added below API 17.");
        }
    }

    /**
     * 通过外链形式（不保证成功）对于h5页面添加cloudwise js
     */
    public static String getJSLinkString (String configjs, String loadjs) {
        // Builds one javascript: URL that sets window.Harmony, adds a script tag loading
        // ConfigModel's JS URL, and appends it to document.<configjs>; with configjs "head" the
        // tail reads "document.head.appendChild(script); })();".
        StringBuilder jsBuilder = new StringBuilder();
        jsBuilder.append("javascript:");
        jsBuilder.append("(function() { ");
        jsBuilder.append("window." + "Harmony" + " = '0';");
        jsBuilder.append("var script=document.createElement('script'); ");
        jsBuilder.append(" script.setAttribute('type','text/javascript'); ");
        jsBuilder.append(" script.setAttribute('src', '" + ConfigModel.getInstance().getJsUrl() + "');");
        jsBuilder.append(" document." + configjs + ".appendChild(script);");
        jsBuilder.append(" })();");
        return jsBuilder.toString();
    }

    /**
     * 通过配置中保存的js代码进行载入操作
     */
    public static String getJSCodeString (String configjs, String loadjs) {
        // The stored JS string is spliced in verbatim after script is created and before it is
        // appended. It can therefore use script, but it must consist of complete statements,
        // because the next text follows with no separator.
        StringBuilder jsBuilder = new StringBuilder();
        jsBuilder.append("javascript:");
        jsBuilder.append("(function() {");
        jsBuilder.append("window." + "Harmony" + " = '0'; ");
        jsBuilder.append("var script=document.createElement('script'); ");
        jsBuilder.append(" script.type = 'text/javascript'; ");
        jsBuilder.append(ConfigModel.getInstance().getJsString());
        jsBuilder.append("document." + configjs + ".appendChild(script);");
        jsBuilder.append(" })();");
        return jsBuilder.toString();
    }

    /**
     * 事件监视操作
     * 为js添加事件监视操作的模块
     */
    public static String getJSEventMonitor () {
        // The call runs in the page, so IxnodorAddEvent must already be defined there or it
        // throws.
        StringBuilder jsBuilder = new StringBuilder();
        jsBuilder.append("javascript:");
        jsBuilder.append("IxnodorAddEvent();");
        return jsBuilder.toString();
    }

    /**
     * 页面监视操作
     * 为js添加页面事件监视操作的模块
     */
    public static String getJSPageMonitor () {
        // Same rule as getJSEventMonitor: ixnodorStartPageMonitor must already exist in the page.
        StringBuilder jsBuilder = new StringBuilder();
        jsBuilder.append("javascript:");
        jsBuilder.append("ixnodorStartPageMonitor();");
        return jsBuilder.toString();
    }

}

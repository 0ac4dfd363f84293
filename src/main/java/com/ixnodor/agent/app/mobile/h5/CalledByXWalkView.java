/*
 * Same five forwarding overrides as CalledByWebview17, but annotated with the org.xwalk.core
 * JavascriptInterface so that library's web view exposes them to page scripts; all behaviour stays
 * in CalledByWebview.
 */
package com.ixnodor.agent.app.mobile.h5;

import org.xwalk.core.JavascriptInterface;

/**
 * JS代码执行到本地方法的中转代码
 * 传输相关的处理
 *
 */
public class CalledByXWalkView extends CalledByWebview {

    public CalledByXWalkView() {
    }

    /**
     * The string is passed to the CalledByWebview constructor unchanged.
     */
    public CalledByXWalkView(String string) {
        super(string);
    }

    @Override
    @JavascriptInterface
    public void send(String param) {
        super.send(param);
    }

    @Override
    @JavascriptInterface
    public void ajaxsend(String param) {
        super.ajaxsend(param);
    }

    @Override
    @JavascriptInterface
    public void ressend(String param) {
        super.ressend(param);
    }

    @Override
    @JavascriptInterface
    public void errsend(String param){
        super.errsend(param);
    }

    @Override
    @JavascriptInterface
    public String getPageId(int value) {
        return super.getPageId(value);
    }
}

/*
 * Routes custom-scheme links to web pages. proxyIntent pulls the data string from an Intent and
 * hands it to proxyUri, which checks the scheme against Config.SCHEME and picks the page by host.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solriren.tiananlife.view.impl.activity.E_X5WebActivity;

/**
 * tianane:// 链接路由（Config.SCHEME）：启动 Intent 带的链接和网页中点击的链接。
 * tianane://home?customerId=..&newHcCustomer=Y|N  保险评测
 * tianane://history?customerId=..                 评测历史报告
 */
public class UriUtils {

    /**
     * 处理启动 Intent 中的链接
     */
    public static void proxyIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            proxyUri(intent.getDataString());
        }
    }

    /**
     * 按链接的 host 打开对应页面，非 tianane 链接不处理
     */
    public static void proxyUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Links with another scheme or without a host are ignored.
        if (!Config.SCHEME.equals(uri.getScheme()) || uri.getHost() == null) {
            return;
        }
        Context context = UIUtils.getContext();
        // Null when the link has no customerId; it is passed on as is.
        String customerId = uri.getQueryParameter("customerId");
        // Hosts other than the two cases fall through the switch and nothing opens.
        switch (uri.getHost()) {
            case "home":
                // Only the exact value "Y" gives true; "N", other text or a missing parameter give
                // false.
                E_X5WebActivity.openHome(context, customerId, "Y".equals(uri.getQueryParameter("newHcCustomer")));
                break;
            case "history":
                E_X5WebActivity.openHistory(context, customerId);
                break;
        }
    }
}

package com.ixnodor.agent.app.mobile.http;

import android.content.Context;

import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.log.CLog;

/**
 * HTTP monitoring set-up. OkHttp calls are recorded by Okhttp3Processor whether or not the native
 * HTTP library loaded; this reports which mode is in effect.
 */
public class NativeHttpHandler {

    public static void httpInit(Context context) {
        if (!ConfigModel.getInstance().isCollect(4)) {
            CLog.i("HTTP collection is off.");
        } else if (NativeHttpManager.isNativeHttpLoaded()) {
            CLog.i("HTTP collection on, native library loaded.");
        } else {
            CLog.i("HTTP collection on, OkHttp calls only.");
        }
    }
}

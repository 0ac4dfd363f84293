/*
 * Starts crash capture at most once and keeps the app's CrashHandleCallback for CrashUtil to
 * consult when it builds a record.
 */
package com.ixnodor.agent.app.mobile.crash;

import android.content.Context;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.log.CLog;

/**
 * Installs the Java crash handler and, when its library loaded, the native one.
 */
public class CrashManager {
    /**
     * Volatile, so a callback set on one thread is seen by whichever thread later reads it in
     * extraCallBackMessage.
     */
    private static volatile CWSDK.CrashHandleCallback crashHandleCallback;
    private static boolean inited = false;

    public static synchronized void crashInit(Context context) {
        if (inited) {
            return;
        }
        // inited is set before any set-up work, so a set-up that fails is not retried by a later
        // call.
        inited = true;
        new JavaCrash();
        if (NativeCrash.isNativeCrashEnable()) {
            int ret = NativeHandler.getInstance().initialize(context, CWSDK.getConfigOption().getAppKey(), "",
                    context.getPackageName(), true, true, 128 * 1024, 64, 10,
                    true, false, true, false, false, 0, null);
            CLog.i("NativeCrash init = [%s]", ret);
        }
    }

    public static void setCrashHandleCallback(CWSDK.CrashHandleCallback callback) {
        crashHandleCallback = callback;
    }

    public static CWSDK.CrashHandleCallback getCrashHandleCallback() {
        return crashHandleCallback;
    }
}

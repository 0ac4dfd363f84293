package com.ixnodor.agent.app.mobile.crash;

/**
 * Whether the native crash library loaded (set once by CWSDK's class initialisation).
 */
public class NativeCrash {
    private static volatile boolean nativeCrashEnable = false;

    public static void setNativeCrashEnable(boolean enable) {
        nativeCrashEnable = enable;
    }

    public static boolean isNativeCrashEnable() {
        return nativeCrashEnable;
    }
}

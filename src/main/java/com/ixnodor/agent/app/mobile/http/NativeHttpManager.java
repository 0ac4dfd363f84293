package com.ixnodor.agent.app.mobile.http;

/**
 * Whether the native HTTP library loaded (set once by CWSDK's class initialisation).
 */
public class NativeHttpManager {
    private static volatile boolean nativeHttpLoaded = false;

    public static void setNativeHttpLoaded(boolean loaded) {
        nativeHttpLoaded = loaded;
    }

    public static boolean isNativeHttpLoaded() {
        return nativeHttpLoaded;
    }
}

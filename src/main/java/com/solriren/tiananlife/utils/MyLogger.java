/*
 * Routes messages to android.util.Log at the verbose, debug, info, warn and error levels, but only
 * while the debug flag is true; otherwise every method returns without logging. Each method puts
 * "===" in place of a null tag and the text "null" in place of a null message, then prefixes the
 * message with "===", devName and a slash. The one-argument overloads always use "===" as the tag.
 */
package com.solriren.tiananlife.utils;

import android.util.Log;

public final class MyLogger {

    /**
     * Copied from Config.IS_DEBUG when the class is initialized; nothing in this class reassigns
     * it, so it decides whether any method below logs.
     */
    private static boolean debug = Config.IS_DEBUG;
    /**
     * Never reassigned in this class; every logged message places it between the leading "==="
     * marker and the slash.
     */
    private static String devName = "";

    /**
     * LOG.v
     */
    public static void v(final String TAG, final String msg) {
        if (debug) {
            // Example: v(null, "ok") logs under tag "===" with message "===" + devName + "/ok",
            // while v("T", null) logs "===" + devName + "/null" under tag "T".
            String TAG_1 = TAG == null ? "===" : TAG;
            String msg1 = msg == null ? "null" : msg;
            Log.v(TAG_1, "===" + devName + "/" + msg1);
        }
    }

    /**
     * LOG.d
     */
    public static void d(final String TAG, final String msg) {
        if (debug) {
            String TAG_1 = TAG == null ? "===" : TAG;
            String msg1 = msg == null ? "null" : msg;
            Log.d(TAG_1, "===" + devName + "/" + msg1);
        }
    }

    /**
     * LOG.i
     */
    public static void i(final String TAG, final String msg) {
        if (debug) {
            String TAG_1 = TAG == null ? "===" : TAG;
            String msg1 = msg == null ? "null" : msg;
            Log.i(TAG_1, "===" + devName + "/" + msg1);
        }
    }

    /**
     * LOG.w
     */
    public static void w(final String TAG, final String msg) {
        if (debug) {
            String TAG_1 = TAG == null ? "===" : TAG;
            String msg1 = msg == null ? "null" : msg;
            Log.w(TAG_1, "===" + devName + "/" + msg1);
        }
    }

    /**
     * LOG.e
     */
    public static void e(final String TAG, final String msg) {
        if (debug) {
            String TAG_1 = TAG == null ? "===" : TAG;
            String msg1 = msg == null ? "null" : msg;
            Log.e(TAG_1, "===" + devName + "/" + msg1);
        }
    }

    /**
     * Same message formatting as the two-argument form, but the tag is fixed to "===" rather than
     * taken from the caller.
     */
    public static void v(final String msg) {
        if (debug) {
            String TAG = "===";
            String msg1 = msg;
            msg1 = msg1 == null ? "null" : msg1;
            Log.v(TAG, "===" + devName + "/" + msg1);
        }
    }

    public static void d(final String msg) {
        if (debug) {
            String TAG = "===";
            String msg1 = msg;
            msg1 = msg1 == null ? "null" : msg1;
            Log.d(TAG, "===" + devName + "/" + msg1);
        }
    }

    public static void i(final String msg) {
        if (debug) {
            String TAG = "===";
            String msg1 = msg;
            msg1 = msg1 == null ? "null" : msg1;
            Log.i(TAG, "===" + devName + "/" + msg1);
        }
    }

    public static void w(final String msg) {
        if (debug) {
            String TAG = "===";
            String msg1 = msg;
            msg1 = msg1 == null ? "null" : msg1;
            Log.w(TAG, "===" + devName + "/" + msg1);
        }
    }

    public static void e(final String msg) {
        if (debug) {
            String TAG = "===";
            String msg1 = msg;
            msg1 = msg1 == null ? "null" : msg1;
            Log.e(TAG, "===" + devName + "/" + msg1);
        }
    }

}

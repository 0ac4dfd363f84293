/*
 * Writes the agent's log lines under one tag at info, warning or error level, only while
 * ConfigModel reports debug logging, which needs configInit to have run with debug enabled.
 */
package com.ixnodor.agent.app.log;

import android.util.Log;

import com.ixnodor.agent.app.config.ConfigModel;

/**
 * Agent log. Messages are format strings filled with String.format and are written only while the
 * agent runs with logging enabled (CWSDK.enableLogging).
 */
public class CLog {
    private static final String TAG = "[IXNODOR]";

    public static boolean isDebug() {
        return ConfigModel.getInstance().isLogDebug();
    }

    public static void i(String format, Object... args) {
        if (isDebug()) {
            Log.i(TAG, format(format, args));
        }
    }

    public static void i(String msg, Throwable t) {
        if (isDebug()) {
            Log.i(TAG, msg, t);
        }
    }

    public static void w(String msg, Throwable t) {
        if (isDebug()) {
            Log.w(TAG, msg, t);
        }
    }

    public static void e(String format, Object... args) {
        if (isDebug()) {
            Log.e(TAG, format(format, args));
        }
    }

    public static void e(String msg, Throwable t) {
        if (isDebug()) {
            Log.e(TAG, msg, t);
        }
    }

    /**
     * With no arguments the text is returned as is, so a lone % is never parsed; a format that
     * does not fit its arguments falls back to the raw text instead of throwing, e.g. ("n=%d",
     * "x") returns "n=%d".
     */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }
}

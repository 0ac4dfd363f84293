package com.ixnodor.agent.app.util;

import android.os.SystemClock;

/**
 * The agent clock: wall time taken once at syncTimeCheck and carried on by the monotonic clock,
 * so records keep their order when the device time is changed while the app runs.
 */
public class IxnodorTimer {
    private static volatile long baseTimeMilli = 0;
    private static volatile long baseElapsedMilli = 0;

    public static void syncTimeCheck() {
        baseElapsedMilli = SystemClock.elapsedRealtime();
        baseTimeMilli = System.currentTimeMillis();
    }

    /**
     * Plain wall time until syncTimeCheck has run.
     */
    public static long getIxnodorTimeMilli() {
        if (baseTimeMilli == 0) {
            return System.currentTimeMillis();
        }
        return baseTimeMilli + (SystemClock.elapsedRealtime() - baseElapsedMilli);
    }
}

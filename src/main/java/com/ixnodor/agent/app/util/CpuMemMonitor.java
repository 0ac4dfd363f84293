package com.ixnodor.agent.app.util;

import android.os.Process;
import android.os.SystemClock;

import com.ixnodor.agent.app.base.AbstractBaseThread;

/**
 * Measures every 5 s the share of the device's CPU time the app used since the last cycle.
 */
public class CpuMemMonitor extends AbstractBaseThread {
    private static volatile float cpuUsedPercent = 0;
    private long lastCpuTime = -1;
    private long lastWallTime = -1;

    public CpuMemMonitor(String threadName) {
        super(threadName);
    }

    public static float getCpuUsedPercent() {
        return cpuUsedPercent;
    }

    @Override
    public boolean process() throws Exception {
        long cpuTime = Process.getElapsedCpuTime();
        long wallTime = SystemClock.elapsedRealtime();
        if (lastWallTime >= 0 && wallTime > lastWallTime) {
            // e.g. 400 ms CPU over 5000 ms on 4 cores = 2 %
            int cores = Runtime.getRuntime().availableProcessors();
            cpuUsedPercent = (cpuTime - lastCpuTime) * 100f / ((wallTime - lastWallTime) * cores);
        }
        lastCpuTime = cpuTime;
        lastWallTime = wallTime;
        return true;
    }

    @Override
    public long getCycleInterval() {
        return 5000;
    }
}

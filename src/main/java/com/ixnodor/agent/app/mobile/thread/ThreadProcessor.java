package com.ixnodor.agent.app.mobile.thread;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.util.IxnodorTimer;

import java.util.ArrayDeque;

/**
 * Hooks at the start and end of Runnable.run / Thread.run and at Thread.start. While the agent
 * runs, each run is filed as a "thread" interaction from threadStart to threadEnd; otherwise the
 * hooks do nothing.
 */
public class ThreadProcessor {
    /**
     * Start times of the runs open on this thread; a run may call another hooked run directly.
     */
    private static final ThreadLocal<ArrayDeque<Long>> startTimes = new ThreadLocal<ArrayDeque<Long>>() {
        @Override
        protected ArrayDeque<Long> initialValue() {
            return new ArrayDeque<>();
        }
    };

    public static void threadStart() {
        if (!CWSDK.isSdkInited()) {
            return;
        }
        startTimes.get().push(IxnodorTimer.getIxnodorTimeMilli());
    }

    /**
     * Called from an overridden Thread.start before the thread is started.
     */
    public static void threadStart(Thread thread) {
        if (!CWSDK.isSdkInited()) {
            return;
        }
        CLog.i("Thread start = [%s]", thread.getName());
    }

    public static void threadEnd(String className, String methodName) {
        ArrayDeque<Long> starts = startTimes.get();
        if (starts.isEmpty()) {
            return;
        }
        DataManager.insertInteraction("thread", className, methodName, starts.pop());
    }
}

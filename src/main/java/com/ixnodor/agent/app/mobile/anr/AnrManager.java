package com.ixnodor.agent.app.mobile.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixnodor.agent.app.base.AbstractBaseThread;
import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.mobile.bean.MCrashBean;
import com.ixnodor.agent.app.mobile.crash.CrashUtil;

/**
 * Main-thread watchdog: every 5 s a tick is posted to the main looper; a tick still not run 5 s
 * later means the main thread hangs, which is filed once per hang as a crash record of type 4
 * with the main thread's stack.
 */
public class AnrManager extends AbstractBaseThread {
    private static final int ANR_TIMEOUT = 5000;
    private static AnrManager watchdog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean tickRun = true;
    private boolean reported = false;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tickRun = true;
        }
    };

    private AnrManager() {
        super("CWSDK-ANR-Monitor");
    }

    public static synchronized void anrInit(Context context) {
        if (watchdog != null || !ConfigModel.getInstance().isCollect(7)) {
            return;
        }
        watchdog = new AnrManager();
        watchdog.start();
    }

    @Override
    public boolean process() throws Exception {
        if (tickRun) {
            reported = false;
            tickRun = false;
            mainHandler.post(tick);
        } else if (!reported) {
            reported = true;
            recordAnr();
        }
        return true;
    }

    @Override
    public long getCycleInterval() {
        return ANR_TIMEOUT;
    }

    private void recordAnr() {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            stack.append("at ").append(element.toString()).append("||");
        }
        MCrashBean bean = new MCrashBean();
        bean.setCrash_type(4);
        bean.setCrash_name("ANR");
        bean.setTrack_details(stack.toString());
        CrashUtil.fillRecord(bean);
        DataManager.insert(bean);
    }
}

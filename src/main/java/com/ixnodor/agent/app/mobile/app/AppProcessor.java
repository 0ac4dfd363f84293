package com.ixnodor.agent.app.mobile.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.mobile.bean.MViewBean;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.mobile.view.ViewProcessor;
import com.ixnodor.agent.app.util.DeviceUtil;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.StringUtil;

/**
 * App launch and activity lifecycle. The launch runs from Application.attachBaseContext (or
 * onCreate) to the first activity's onResume, or to a crash, and is filed as a view record of
 * type 3 under the launch's start id.
 */
public class AppProcessor {
    private static volatile long appStartTime = 0;
    private static volatile String startId = "";
    private static volatile String appClassName = "";
    private static volatile boolean startupRunning = false;
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Hook at the start of Application.attachBaseContext.
     */
    public static void appAttachStart() {
        appStartTime = IxnodorTimer.getIxnodorTimeMilli();
        startId = StringUtil.getUniqueID();
        startupRunning = true;
    }

    /**
     * Hook at the start of Application.onCreate; args are the hooked method's arguments (none).
     */
    public static void appCreateStart(Application application, Object[] args) {
        appClassName = application.getClass().getName();
        if (!startupRunning) {
            appAttachStart();
        }
    }

    /**
     * The launch is over: 0 at the first activity's onResume, 1 when a crash broke it.
     */
    public static void appStartupEnded(int broken) {
        if (!startupRunning) {
            return;
        }
        startupRunning = false;
        ViewManager.setAppLaunchEnd();
        long endTime = IxnodorTimer.getIxnodorTimeMilli();
        MViewBean bean = new MViewBean();
        bean.setView_id(startId);
        bean.setEvent_id(ViewManager.getCurrEventId());
        bean.setClass_name(appClassName);
        bean.setView_class(appClassName);
        bean.setMethod_name("attachBaseContext");
        bean.setView_event(broken == 1 ? "appStartupBroken" : "appStartup");
        bean.setView_type(3);
        bean.setStart_time(appStartTime);
        bean.setTimestamp(appStartTime);
        bean.setEnd_time(endTime);
        bean.setDuration(Math.max(endTime - appStartTime, 1));
        bean.setFps(DeviceUtil.getFps());
        if (broken == 1) {
            // The process is going down, so the record is written at once.
            DataManager.insertToSqlite(bean);
        } else {
            DataManager.insert(bean);
        }
    }

    public static String getStartId() {
        return startId;
    }

    /**
     * The app comes to the foreground (first activity created or started).
     */
    public static void activityStartReStart(String action) {
        SessionProcessor.getInstance().checkSessionStart();
    }

    /**
     * Follows every activity's lifecycle into ViewProcessor while register is true.
     */
    public static synchronized void registerActivityLifecycle(Context context, boolean register) {
        Application application = (Application) context.getApplicationContext();
        if (!register) {
            if (lifecycleCallbacks != null) {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                lifecycleCallbacks = null;
            }
            return;
        }
        if (lifecycleCallbacks != null) {
            return;
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ViewProcessor.viewEnter(activity, "onCreate");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ViewProcessor.viewEnter(activity, "onStart");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ViewManager.setCurrViewName(activity.getClass().getName());
                ViewProcessor.viewEnter(activity, "onResume");
                appStartupEnded(0);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ViewProcessor.viewEnter(activity, "onStop");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ViewProcessor.viewEnter(activity, "onDestroy");
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}

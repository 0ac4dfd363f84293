package com.ixnodor.agent.app.data;

import android.content.Context;
import android.os.Looper;

import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.db.DBManager;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.bean.BaseBean;
import com.ixnodor.agent.app.mobile.bean.MInteractionBean;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.util.IxnodorTimer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Files the agent's records in DBManager (opened by CWSDK.start first). Nothing is recorded
 * before dataManagerInit (run by CWSDK.start) or for a collect type the config switched off.
 * insert writes on the agent's writer thread; insertToSqlite writes at once, for records that
 * must be stored before the process ends.
 */
public class DataManager {
    private static volatile boolean inited = false;
    private static ExecutorService writer;

    public static synchronized void dataManagerInit(Context context) {
        if (inited) {
            return;
        }
        writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "CWSDK-Data-Writer");
                thread.setDaemon(true);
                return thread;
            }
        });
        inited = true;
    }

    public static void insert(final BaseBean bean) {
        if (!isAccepted(bean)) {
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                write(bean);
            }
        });
    }

    public static void insertToSqlite(BaseBean bean) {
        if (!isAccepted(bean)) {
            return;
        }
        write(bean);
    }

    /**
     * Records one timed call made through a hook (eventType thread, json, image or db) that began
     * at startTime and ends now. className may be given in the internal form a/b/C$1.
     */
    public static void insertInteraction(String eventType, String className, String methodName, long startTime) {
        if (!inited) {
            return;
        }
        MInteractionBean bean = new MInteractionBean();
        bean.setEventType(eventType);
        bean.setStartTimeMilli(startTime);
        bean.setDurationTimeMilli(IxnodorTimer.getIxnodorTimeMilli() - startTime);
        Thread thread = Thread.currentThread();
        bean.setThreadType(Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == thread);
        bean.setThreadID(thread.getId());
        bean.setThreadName(thread.getName());
        bean.setClassName(className == null ? "" : className.replace('/', '.'));
        bean.setMethodName(methodName == null ? "" : methodName);
        bean.setViewClassName(ViewManager.getCurrViewName());
        bean.setView_id(ViewManager.getCurrViewId());
        bean.setEvent_id(ViewManager.getCurrEventId());
        bean.setStartUpThread(ViewManager.getAppIsLaunch());
        insert(bean);
    }

    private static boolean isAccepted(BaseBean bean) {
        return inited && bean != null && ConfigModel.getInstance().isCollect(bean.getCollectType());
    }

    private static void write(BaseBean bean) {
        String data = bean.toString();
        CLog.i("%s = %s", bean.getLogMark(), data);
        DBManager.insert(data, bean.getBeanProName(), bean.getEffectiveTime());
    }
}

/*
 * Installs a process-wide default uncaught-exception handler that turns a Java crash into a crash
 * record in local SQLite, ends the session, and then passes the crash on to whatever default
 * handler was set before. Creating the object is the whole setup, because the constructor
 * registers the handler. At crash time the record is filled from the throwable plus the current
 * session, view, app-start, H5 and device state. When collection flag 1 is off, no record is built
 * and only the session is finished.
 */
package com.ixnodor.agent.app.mobile.crash;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.config.SPQuitView;
import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.app.AppProcessor;
import com.ixnodor.agent.app.mobile.bean.MCrashBean;
import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.mobile.view.ViewProcessor;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.CpuMemMonitor;
import com.ixnodor.agent.app.util.DeviceUtil;

/**
 * Java 层面的崩溃监听器
 *
 */
public class JavaCrash {

    /**
     * Each construction wraps the handler that is current at that moment, so two instances chain
     * two wrappers and each of them records the crash.
     */
    public JavaCrash() {
        handleJavaException();
    }

    private void  handleJavaException() {
        //保存原有的异常处理信息,当!=null, 自己处理完异常信息后，让原有的异常处理器来处理；
        //当 ==null, 则不再继续传递
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        CLog.i("oldHandler = [%s]", oldHandler);
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CLog.i("Java Crash enter.");
                try {
                    // With flag 1 off the session is still closed with finishSession(true), so it
                    // ends at the crash even without a report.
                    if( !ConfigModel.getInstance().isCollect(1) ) {
                        SessionProcessor.getInstance().finishSession(true);
                    } else {
                        ExceBean bean = new ExceBean();
                        CLog.i("Java Crash begin...");
                        CrashUtil.joinStackTrace(e, bean);
                        // 最佳努力，不保证一定获取到入侵行；
                        if( bean.getLineNum() == null ) {
                            StackTraceElement stackTraceElement = e.getStackTrace()[0];
                            bean.setLineNum(stackTraceElement.getLineNumber() + "");
                            bean.setUserClassName(stackTraceElement.getClassName());
                            bean.setUserMethodName(stackTraceElement.getMethodName());
                        }
                        // Frames in this text are joined with "||", which the debug log turns into
                        // line breaks.
                        String stack = bean.getPrinter().toString();

                        MCrashBean mBean = new MCrashBean();
                        if (CLog.isDebug()) CLog.e("Java Crash Stack = \r\n%s", stack.replace("||", "\r\n"));
                        mBean.setClass_name(bean.getUserClassName());
                        mBean.setMethod_name(bean.getUserMethodName());
                        mBean.setLineNum(bean.getLineNum());
                        mBean.setMem_free(DeviceUtil.getAvailableMemSize());
                        mBean.setCpu_used(CpuMemMonitor.getCpuUsedPercent());
                        // One reading feeds collect time, timestamp and session end, so all three
                        // are equal.
                        long collectTime = IxnodorTimer.getIxnodorTimeMilli();
                        mBean.setCollect_time(collectTime);
                        mBean.setTimestamp(collectTime);
                        mBean.setSession_id(SessionProcessor.getInstance().getSessionId());
                        mBean.setSession_start(SessionProcessor.getInstance().getSessionStartTime());
                        mBean.setSession_end(collectTime);

                        mBean.setSession_setup(SessionProcessor.getInstance().getSessionStartup());

                        mBean.setTrack_details(stack == null ? "" : stack.replace("\"", "'"));
                        mBean.setCrash_name(e.getClass().getName() == null ? "-" : e.getClass().getName());
                        mBean.setEvent_id(ViewManager.getCurrEventId());
                        mBean.setView_id(ViewManager.getCurrViewId());
                        mBean.setCrash_app_version(DeviceUtil.getAppVersion());
                        mBean.setIs_launch(ViewManager.getAppIsLaunch());
                        mBean.setIs_foreground(ViewProcessor.getForeground());
                        mBean.setPackage_name(CWSDK.getAppContext().getPackageName());
                        mBean.setWeb_url(H5Util.web_url.equals("") ? "" : H5Util.web_url);
                        // A start id is taken only while getAppIsLaunch() is 1; a non-empty one
                        // then ends the app-startup measurement with appStartupEnded(1) before the
                        // record is stored.
                        mBean.setStart_id(ViewManager.getAppIsLaunch() == 1 ? AppProcessor.getStartId() : "");
                        CrashUtil.extraCallBackMessage(mBean);
                        if(!"".equals(mBean.getStart_id())) AppProcessor.appStartupEnded(1); //break appStartup
                        DataManager.insertToSqlite(mBean);
                        // Quit-view preferences are cleared and the session is finished only after
                        // the record has been inserted.
                        SPQuitView.getInstance(CWSDK.getAppContext()).clearSP();
                        SessionProcessor.getInstance().finishSession(true);
                    }
                } catch (Exception e2) {}

                // Reached after recording or after a swallowed Exception, so the earlier handler
                // still gets the crash; when there was none, handling stops here.
                if (oldHandler != null)
                    oldHandler.uncaughtException(t, e);
            }
        });
    }


}

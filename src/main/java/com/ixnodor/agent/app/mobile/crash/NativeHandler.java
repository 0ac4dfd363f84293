/*
 * Java side of native crash capture: a singleton hands device facts, access credentials and
 * capture switches to a native init routine, and a static callback turns a crash log file into a
 * stored crash record. The callback reads the log into a map and takes the signal, the native
 * backtrace and the Java stack. If the log has no Java stack, it uses the live stack of the thread
 * named in the log. It then builds a record of crash type 2, stores it, ends the session and
 * deletes the log. The native methods need their native implementation bound before they are
 * called.
 */
package com.ixnodor.agent.app.mobile.crash;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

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
import com.ixnodor.agent.app.util.DeviceUtil;
import com.ixnodor.agent.app.util.StringUtil;

import java.util.Map;

/**
 * Crash Handler
 *
 */
public class NativeHandler {
    /**
     * Created eagerly at class load; the constructor is private, so getInstance() is the only way
     * to reach it.
     */
    private static final NativeHandler instance = new NativeHandler();
    private Context ctx;
    private boolean crashRethrow;
    /**
     * Section markers for stored text: "&&" opens a section title and "||" ends each line, e.g.
     * "&&Java Stack||at A.run(A.java:5)||".
     */
    private static String START_PRE = "&&";
    private static String LINE = "||";

    private NativeHandler() {
    }

    public static NativeHandler getInstance() {
        return instance;
    }

    /**
     * Returns 0 only when the native init returns 0, and 3 for any other result or any Throwable
     * from the call. ctx and crashRethrow are stored first, so they are set even when init fails.
     */
    int initialize(Context ctx, String accessID, String accessKey, String appId, boolean detectNoninvokedSignals,
                   boolean crashRethrow, int nativeStackBufferSize, int nativeMaxStackFrames,
                   int nativeMaxReportCount, boolean initNdk, boolean initJava, boolean initNative,
                   boolean initAnr, boolean initMemory, int maxCollectAnrCount, String[] untrustedLibraries) {
        this.ctx = ctx;
        this.crashRethrow = crashRethrow;

        int ret = 0;
        try {
            ret = ixnodorNativeInit(ConfigModel.getInstance().isLogDebug() ? 1 : 0,
                    android.os.Build.VERSION.SDK_INT,
                    android.os.Build.VERSION.RELEASE,
                    DeviceUtil.getCpuArch(),
                    android.os.Build.MANUFACTURER,
                    android.os.Build.BRAND,
                    DeviceUtil.getDeviceVersion(),
                    android.os.Build.FINGERPRINT,
                    accessID,
                    accessKey,
                    ctx.getApplicationInfo().nativeLibraryDir,
                    appId,
                    detectNoninvokedSignals,
                    crashRethrow,
                    nativeStackBufferSize,
                    nativeMaxStackFrames,
                    nativeMaxReportCount,
                    initNdk,
                    initJava,
                    initNative,
                    initAnr,
                    initMemory,
                    maxCollectAnrCount,
                    untrustedLibraries);
        } catch (Throwable e) {
            // Catching Throwable rather than Exception means an UnsatisfiedLinkError from an
            // unbound native method also yields 3 instead of escaping.
            return 3;
        }
        return (ret == 0) ? 0 : 3;
    }

    /**
     * The native implementation is bound by this name and signature, so adding, removing or
     * retyping a parameter here needs the same change on the native side.
     */
    private static native int ixnodorNativeInit(int debugLevel, int apiLevel, String osVersion, String cpuArch,
                                                  String manufacturer, String model, String buildId,
                                                  String fingerprint, String accessID, String accessKey, String libLocalPath,
                                                  String appId, boolean detectNoninvokedSignals,  boolean crashRethrow,
                                                  int nativeStackBufferSize, int nativeMaxStackFrames, int nativeMaxReportCount,
                                                  boolean initNdk, boolean initJava, boolean initNative,
                                                  boolean initAnr, boolean initMemory, int maxCollectAnrCount, String[] untrustedLibraries);

    private static native void nativeNotifyJavaCrashed();

    public static native void nativeTestCrash(int type);

    private static void crashCallback(String logPath, String currentThreadName, boolean isMainThreadCrash, boolean isCrashInUserCode, String reportUUID){
        CLog.i("log path = [%s]", logPath);

        try {
            // Leaving early here also skips the delete at the end, so the log file stays on disk.
            if( !ConfigModel.getInstance().isCollect(1) || StringUtil.isEmpty(logPath) ) return;
            MCrashBean mBean;
            // Keys must match the log's labels exactly, including the trailing colon in
            // "backtrace:" and "java stacktrace:".
            Map map = CrashUtil.fileRead(logPath);
            String nativeStack = (String) map.get("backtrace:");
            String signal = (String) map.get("signal");
            String jStack = (String) map.get("java stacktrace:");
            // The fallback stack is sampled now, inside the callback, so it shows the named thread
            // as it is at this point and not at the moment of the signal.
            jStack = (jStack == null || jStack.equals("")) ? getJavaThreadStack((String) map.get("jThreadName")
            ) : jStack;
            if (CLog.isDebug()) {
                CLog.e("Java Thread Stack = \r\n%s", jStack.replace("||", "\r\n"));
                CLog.e("NDK Stack info = \r\n%s", nativeStack == null ? "" : nativeStack.replace("||", "\r\n"));
            }

            mBean = new MCrashBean();
            // Type 2 marks this native record; unlike JavaCrash, class, method, line, CPU use and
            // view id are left unset.
            mBean.setCrash_type(2);
            mBean.setCpu_arch(DeviceUtil.getCpuArch());
            mBean.setMem_free(DeviceUtil.getAvailableMemSize());
            mBean.setCrash_name(signal);
            mBean.setCrash_app_version(DeviceUtil.getAppVersion());
            mBean.setNative_track(nativeStack == null || nativeStack.equals("") ? "" : START_PRE + "native stacktrace:" + LINE + nativeStack);
            mBean.setTrack_details((jStack == null || jStack.equals("") ? "" : START_PRE + "Java Stack" + LINE + jStack));

            // Each IxnodorTimer call is separate, so collect time, timestamp and session end can
            // differ slightly.
            mBean.setCollect_time(IxnodorTimer.getIxnodorTimeMilli());
            mBean.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
            mBean.setSession_id(SessionProcessor.getInstance().getSessionId());
            mBean.setSession_setup(SessionProcessor.getInstance().getSessionStartup());
            mBean.setSession_start(SessionProcessor.getInstance().getSessionStartTime());
            mBean.setSession_end(IxnodorTimer.getIxnodorTimeMilli());


            mBean.setEvent_id(ViewManager.getCurrEventId());
            mBean.setIs_launch(ViewManager.getAppIsLaunch());
            mBean.setIs_foreground(ViewProcessor.getForeground());
            mBean.setPackage_name(CWSDK.getAppContext().getPackageName());
            mBean.setWeb_url(H5Util.web_url.equals("") ? "" : H5Util.web_url);
            mBean.setStart_id(ViewManager.getAppIsLaunch() == 1 ? AppProcessor.getStartId() : "");
            CrashUtil.extraCallBackMessage(mBean);
            if(!"".equals(mBean.getStart_id())) AppProcessor.appStartupEnded(1); //break appStartup
            DataManager.insertToSqlite(mBean);
            SPQuitView.getInstance(CWSDK.getAppContext()).clearSP();
            SessionProcessor.getInstance().finishSession(true);
            // The log is deleted only after the record is stored; an exception earlier leaves it
            // in place.
            CrashUtil.deleteFile(logPath);

        } catch (Exception e) {
            CLog.e("NativeStack Exception = ", e);
        }
    }

    /**
     * Returns the formatted stack of the first thread whose name matches. It returns "" when no
     * thread matches, when threadName is null, or when an exception occurs.
     */
    public static String getJavaThreadStack(String threadName) {
        try {

            // 选取主线程（main）
            if (CWSDK.getAppContext().getPackageName().equals(threadName)) {
                return printStackTrace(Looper.getMainLooper().getThread().getStackTrace());
            }// 选取名称相同的线程
            else {
                // Thread.getAllStackTraces() has no fixed order, so when several threads share the
                // name, the one picked can vary.
                for (Map.Entry<Thread, StackTraceElement[]> stackTrace : Thread.getAllStackTraces()
                        .entrySet()) {
                    if (stackTrace.getKey().getName().equals(threadName)) {
                        return printStackTrace(stackTrace.getValue());
                    }
                }
            }
        } catch (Exception e) {
            CLog.e("JavaStack Exception = ", e);
        }
        return "";
    }

    /**
     * Once the first non-java. frame is found, every later frame is kept, java. ones included:
     * [java.lang.Object.wait, com.a.B.run, java.lang.Thread.run] gives "at com.a.B.run(...)||at
     * java.lang.Thread.run(...)||". A stack of only java. frames gives "".
     */
    private static String printStackTrace(StackTraceElement stackTraceElements[]) {
        StringBuffer stringBuffer = new StringBuffer();
        // 跳过开头的 java. 帧，从第一个非 java. 帧开始输出
        boolean isBase = false;
        for (int i = 0; i < stackTraceElements.length; i++) {
            if (isBase == false && !stackTraceElements[i].toString().startsWith("java.")) {
                isBase = true;
                stringBuffer.append("at " + stackTraceElements[i].toString() + LINE);
            } else if (isBase == true) {
                stringBuffer.append("at " + stackTraceElements[i].toString() + LINE);
            }
        }
        return stringBuffer.toString();
    }
}

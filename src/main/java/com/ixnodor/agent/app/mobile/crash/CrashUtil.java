/*
 * Holds the shared steps for building crash records: flattening a throwable into stack text,
 * filling device and session fields, asking the app's callback for extra data, and reading and
 * deleting native crash logs. CustomException calls joinStackTrace, then fillRecord, then
 * extraCallBackMessage, so the callback sees the finished name and stack.
 */
package com.ixnodor.agent.app.mobile.crash;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.bean.MCrashBean;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.util.DeviceUtil;
import com.ixnodor.agent.app.util.IxnodorTimer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

public class CrashUtil {
    private static final String LINE = "||";

    /**
     * Writes the throwable and its causes into bean's printer, one "||"-ended line per entry, and
     * takes the first frame of the app's own package as the user frame.
     */
    public static void joinStackTrace(Throwable throwable, ExceBean bean) {
        // Without an app context no frame counts as the app's own, and the user frame stays unset.
        String packageName = CWSDK.getAppContext() == null ? null : CWSDK.getAppContext().getPackageName();
        StringBuilder printer = bean.getPrinter();
        Throwable current = throwable;
        boolean cause = false;
        // The depth bound guards against cause cycles.
        for (int depth = 0; current != null && depth < 10; depth++) {
            // At most ten throwables are written: the original and up to nine causes.
            printer.append(cause ? "Caused by: " : "").append(current.toString()).append(LINE);
            for (StackTraceElement element : current.getStackTrace()) {
                printer.append("at ").append(element.toString()).append(LINE);
                // Only the first matching frame across the whole chain is kept, because lineNum
                // stops being null once set. For example, with package com.foo.app the frame
                // com.foo.app.Main.run(Main.java:42) gives lineNum "42", class com.foo.app.Main
                // and method run.
                if (bean.getLineNum() == null && packageName != null && element.getClassName().startsWith(packageName)) {
                    bean.setLineNum(element.getLineNumber() + "");
                    bean.setUserClassName(element.getClassName());
                    bean.setUserMethodName(element.getMethodName());
                }
            }
            cause = true;
            // A throwable that is its own cause ends the walk here; longer cycles are cut by the
            // depth bound.
            current = current.getCause() == current ? null : current.getCause();
        }
    }

    /**
     * Fills the device, session and current-view fields every crash record carries, stamped now.
     */
    public static void fillRecord(MCrashBean bean) {
        bean.setMem_free(DeviceUtil.getAvailableMemSize());
        bean.setCrash_app_version(DeviceUtil.getAppVersion());
        bean.setPackage_name(CWSDK.getAppContext().getPackageName());
        long collectTime = IxnodorTimer.getIxnodorTimeMilli();
        bean.setCollect_time(collectTime);
        bean.setTimestamp(collectTime);
        bean.setSession_id(SessionProcessor.getInstance().getSessionId());
        bean.setSession_start(SessionProcessor.getInstance().getSessionStartTime());
        bean.setSession_setup(SessionProcessor.getInstance().getSessionStartup());
        bean.setEvent_id(ViewManager.getCurrEventId());
        bean.setView_id(ViewManager.getCurrViewId());
        bean.setIs_launch(ViewManager.getAppIsLaunch());
    }

    /**
     * Lets the app's CrashHandleCallback add its extra data to the record.
     */
    public static void extraCallBackMessage(MCrashBean bean) {
        CWSDK.CrashHandleCallback callback = CrashManager.getCrashHandleCallback();
        if (callback == null) {
            return;
        }
        try {
            // The callback receives type, name and stack, so these must be set on bean before this
            // call.
            String extra = callback.onCrashHandleStart2GetExtraDatas(bean.getCrash_type(), bean.getCrash_name(), bean.getTrack_details());
            if (extra != null) {
                bean.setExtra_datas(extra);
            }
        } catch (Throwable t) {
            CLog.e("CrashHandleCallback Exception = ", t);
        }
    }

    /**
     * Reads a native crash log. "key: value" lines give key → value; a line "title:" alone opens a
     * section whose following lines, up to a blank line, are joined with "||" under "title:".
     */
    public static Map<String, String> fileRead(String path) throws Exception {
        Map<String, String> map = new HashMap<>();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            String line;
            String section = null;
            StringBuilder sectionText = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                String text = line.trim();
                // Inside a section every non-blank line is stored as text, even one with a colon;
                // the first blank line closes it.
                if (section != null) {
                    if (text.length() > 0) {
                        sectionText.append(text).append(LINE);
                        continue;
                    }
                    map.put(section, sectionText.toString());
                    section = null;
                    sectionText.setLength(0);
                } else if (text.endsWith(":")) {
                    section = text;
                } else if (text.indexOf(':') > 0) {
                    int colon = text.indexOf(':');
                    map.put(text.substring(0, colon).trim(), text.substring(colon + 1).trim());
                }
            }
            // A section still open at end of file is kept, so the log need not end with a blank
            // line.
            if (section != null) {
                map.put(section, sectionText.toString());
            }
        } finally {
            reader.close();
        }
        // For the lines "pid: 42", "backtrace:", "#00 pc a" and "#01 pc b", the map holds pid → 42
        // and "backtrace:" → "#00 pc a||#01 pc b||"; section keys keep their colon.
        return map;
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // A missing file is not an error; a failed delete is only logged.
        if (file.exists() && !file.delete()) {
            CLog.i("Could not delete [%s]", path);
        }
    }
}

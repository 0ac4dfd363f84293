/*
 * Follows Activity lifecycle callbacks to build page-view records (MViewBean) and to detect when
 * the app moves to the background. viewEnter dispatches each callback: onCreate or onStart opens a
 * bean, and onResume closes it with a duration and stores it through DataManager.insertToSqlite.
 * onStop stores a separate stop record. checkActivityStates tracks the state of each instance and
 * reports when every tracked instance has stopped. That final stop saves a quit record through
 * SPQuitView, and InitSendQuitViewData later moves it into the database. currViewBean, activities
 * and the state map are static and shared by all these calls.
 */
package com.ixnodor.agent.app.mobile.view;

import android.app.Activity;
import android.content.Context;

import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.config.SPQuitView;
import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.db.DBManager;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.app.AppProcessor;
import com.ixnodor.agent.app.mobile.bean.MViewBean;
import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.DeviceUtil;
import com.ixnodor.agent.app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewProcessor {
    private static final int FOREGROUND = 1; // in the foreground
    private static final int BACKGROUND = 0; // in the background
    /**
     * Set to BACKGROUND when every tracked instance stops, and back to FOREGROUND on the next
     * create or start into an empty state map.
     */
    private static int foreground = FOREGROUND;
    /**
     * The open page record: non-null from onCreate or onStart until the next onResume or onCreate
     * stores it.
     */
    private static MViewBean currViewBean;
    /**
     * Created once, then refreshed by each setQuitData call with save set to true.
     */
    private static MViewBean endViewBean;
    /**
     * Activities are added on onCreate and removed on onDestroy; quitApp and getActivityContext
     * read this list.
     */
    private static List<Activity> activities = new ArrayList<Activity>();
    /**
     * Maps className@identityHashCode to the last action seen, so two instances of one class count
     * separately.
     */
    private static Map<String, String> activityStates = new HashMap<String, String>();

    public static int getForeground() {
        return foreground;
    }

    public static void viewEnter(final Activity activity, String action) {

        if (activity == null) {
            return;
        }

        if (action == null) {
            return;
        }

        try {

            String className = activity.getClass().getName();

            // Each handler runs before checkActivityStates, so onStartEnter and onStopEnter see
            // the state map as it was before this callback. Catching Throwable keeps any failure
            // here out of the app's own lifecycle callback.
            switch (action) {
                case "onCreate":
                    onCreateEnter(activity,className,action);
                    checkActivityStates(activity,className,action);
                    break;

                case "onStart":
                    onStartEnter(activity,className,action);
                    checkActivityStates(activity,className,action);
                    break;

                case "onResume":
                    onResumeEnter(activity,className,action);
                    break;

                case "onStop":
                    onStopEnter(activity,className,action);
                    // Only the stop that leaves every instance stopped saves the quit record and
                    // asks SessionProcessor to check for session end.
                    if (checkActivityStates(activity, className, action)) {
                        setQuitData(activity, className, true);

                        SessionProcessor.getInstance().checkSessionEnd(activity);
                    }

                    break;
                case "onDestroy":
                    onDestroyEnter(activity);
                    checkActivityStates(activity,className,action);
                    break;

            }
        } catch (Throwable t) {
            CLog.e("Exception = ", t);
        }
    }

    private static void onCreateEnter(Activity activity,String className,String action) {

        activities.add(activity);

        // A bean still open because no onResume followed it is stored here. Its duration is end
        // minus start, raised to at least 1; a start and end of 5000 give 1.
        if (currViewBean != null) {
            currViewBean.setPrevious_class(ViewManager.getPreViewName());

            long endTime = IxnodorTimer.getIxnodorTimeMilli();
            currViewBean.setEnd_time(endTime);
            long duration = currViewBean.getEnd_time() - currViewBean.getTimestamp();
            if (duration <= 0) {
                duration = 1;
            }
            currViewBean.setDuration(duration);
            DataManager.insertToSqlite(currViewBean);
            currViewBean = null;
        }

        currViewBean = new MViewBean();
        currViewBean.setClass_name(className);
        currViewBean.setMethod_name("onCreate");
        long startTime = IxnodorTimer.getIxnodorTimeMilli();
        currViewBean.setTimestamp(startTime);
        currViewBean.setStart_time(startTime);
        currViewBean.setView_class(className);
        currViewBean.setView_event("onCreate");
        String activityName;
        if(activity == null || activity.getTitle() == null){
            activityName = "N";
        } else {
            activityName = activity.getTitle().toString();
        }
        currViewBean.setPage_name(activityName);
        currViewBean.setTarget_name(ViewManager.getCurrViewName());

        // The event id and tag come from the last event EventProcessor recorded, which ties this
        // page to the interaction that opened it.
        currViewBean.setEvent_tag(ViewManager.getCurrEventName());

        currViewBean.setView_type(0);
        currViewBean.setView_id(StringUtil.getUniqueID());

        // The new id becomes the current one, and the old current id becomes pre_view_id, chaining
        // consecutive pages together.
        ViewManager.setCurrViewId(currViewBean.getView_id());
        currViewBean.setEvent_id(ViewManager.getCurrEventId());
        currViewBean.setPre_view_id(ViewManager.getPreViewId());

        currViewBean.setFps(DeviceUtil.getFps());
    }

    private static void onStartEnter(Activity activity,String className,String action) {
        // After onCreate a bean is already open, so onStart adds nothing. Only a start with no
        // create before it opens a record, which is marked onRestart.
        if (currViewBean != null) {
            return;
        }

        currViewBean = new MViewBean();
        currViewBean.setClass_name(className);
        currViewBean.setMethod_name("onRestart");
        currViewBean.setStart_time(IxnodorTimer.getIxnodorTimeMilli());
        currViewBean.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
        currViewBean.setView_class(className);
        currViewBean.setView_event("onRestart");
        String activityName;
        if(activity == null || activity.getTitle() == null){
            activityName = "N";
        } else {
            activityName = activity.getTitle().toString();
        }
        currViewBean.setPage_name(activityName);
        currViewBean.setTarget_name(ViewManager.getCurrViewName());

        currViewBean.setEvent_tag(ViewManager.getCurrEventName());
        // This start is not yet in the map, so an empty map means the app is coming back from the
        // background (type 2); otherwise the type is 0.
        int view_type = activityStates.size() == 0 ? 2 : 0;
        currViewBean.setView_type(view_type);
        currViewBean.setView_id(StringUtil.getUniqueID());

        ViewManager.setCurrViewId(currViewBean.getView_id());

        currViewBean.setEvent_id(ViewManager.getCurrEventId());
        currViewBean.setPre_view_id(ViewManager.getPreViewId());

        currViewBean.setFps(DeviceUtil.getFps());
    }

    private static void onResumeEnter(Activity activity,String className,String action) {
        // Nothing is stored when no bean is open.
        if (currViewBean != null) {
            currViewBean.setPrevious_class(ViewManager.getPreViewName());

            long endTime = IxnodorTimer.getIxnodorTimeMilli();
            currViewBean.setEnd_time(endTime);
            long duration = currViewBean.getEnd_time() - currViewBean.getTimestamp();
            if (duration <= 0) {
                duration = 1;
            }
            currViewBean.setDuration(duration);

            currViewBean.setFps(DeviceUtil.getFps());
            DataManager.insertToSqlite(currViewBean);
            currViewBean = null;
        }
    }

    public static void onStopEnter(Activity activity,String className,String action) {

        // Records whether an H5 page URL was set, then clears the URL for the next page.
        if (!H5Util.web_url.equals("")) {
            H5Util.isExitH5Page = true;
        } else {
            H5Util.isExitH5Page = false;
        }
        H5Util.web_url = "";

        String activityName;
        if(activity == null || activity.getTitle() == null){
            activityName = "N";
        } else {
            activityName = activity.getTitle().toString();
        }
        MViewBean bean = new MViewBean();
        bean.setClass_name(className);
        bean.setMethod_name("onStop");
        bean.setStart_time(IxnodorTimer.getIxnodorTimeMilli());
        bean.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
        bean.setView_class(className);
        bean.setView_event("onStop");
        bean.setPage_name(activityName);
        bean.setTarget_name(ViewManager.getPreViewName());
        bean.setEvent_tag(ViewManager.getCurrEventName());
        int view_type = activityStates.size() == 0 ? 2 : 0;
        bean.setView_type(view_type);
        // Reuses the id of whichever tracked page matches this class, checking the current page
        // first and then the previous one; otherwise a new id. Stopping the page just left, after
        // a new page became current, takes the previous id.
        if (!className.equals("") && (className.equals(ViewManager.getCurrViewName()))) {
            bean.setView_id(ViewManager.getCurrViewId());
        } else if (!className.equals("") && (className.equals(ViewManager.getPreViewName()))) {
            bean.setView_id(ViewManager.getPreViewId());
        } else {
            bean.setView_id(StringUtil.getUniqueID());
        }
        bean.setEvent_id(ViewManager.getCurrEventId());
        bean.setPre_view_id(StringUtil.getUniqueID());
        bean.setPrevious_class(className);
        bean.setEnd_time(IxnodorTimer.getIxnodorTimeMilli());
        // A stop record is instantaneous: its times are read back to back and its duration is
        // fixed at 1.
        bean.setDuration(1);
        bean.setFps(DeviceUtil.getFps());
        DataManager.insertToSqlite(bean);
    }

    private static void onDestroyEnter(Activity activity) {

        activities.remove(activity);
    }

    /**
     * Inserts before clearing, so if the insert throws, the clear is skipped and the saved data
     * remains for a later call. Nothing happens when no quit data is stored.
     */
    public static void InitSendQuitViewData(Context context) {

        try {

            String data = SPQuitView.getInstance(context).getEndViewData();

            CLog.i("Pre Quit View Data = [%s]",data);

            if (!StringUtil.isEmpty(data)) {
                DBManager.insert(data, "view_infos", IxnodorTimer.getIxnodorTimeMilli());
                SPQuitView.getInstance(context).clearSP();
            }

        } catch (Exception ex) {
            CLog.e("InitSendQuitViewData Exception = ", ex);
        }
    }

    /**
     * With save true, fills endViewBean with the current page, the event, links to the previous
     * page and one timestamp used for start, end and timestamp, then persists it. With save false,
     * it clears any stored quit record.
     */
    public static void setQuitData(Activity activity, String className,boolean save) {

        try {

            if (save) {

                // Fields that are the same for every quit record are set only when the bean is
                // first created.
                if (ViewProcessor.endViewBean == null) {

                    ViewProcessor.endViewBean = new MViewBean();

                    ViewProcessor.endViewBean.setMethod_name("onDestroy");
                    ViewProcessor.endViewBean.setView_event("onDestroy");
                    ViewProcessor.endViewBean.setView_type(1);
                    ViewProcessor.endViewBean.setDuration(1);
                }

                ViewProcessor.endViewBean.setView_id(StringUtil.getUniqueID());
                ViewProcessor.endViewBean.setEvent_id(ViewManager.getCurrEventId());

                ViewProcessor.endViewBean.setClass_name(className);
                ViewProcessor.endViewBean.setView_class(className);

                String activityName;
                if(activity == null || activity.getTitle() == null){
                    activityName = "N";
                } else {
                    activityName = activity.getTitle().toString();
                }
                ViewProcessor.endViewBean.setPage_name(activityName);
                ViewProcessor.endViewBean.setTarget_name(ViewManager.getCurrViewName());
                ViewProcessor.endViewBean.setEvent_tag(ViewManager.getCurrEventName());
                ViewProcessor.endViewBean.setPre_view_id(ViewManager.getPreViewId());
                ViewProcessor.endViewBean.setPrevious_class(ViewManager.getPreViewName());

                long eventTimestamp = IxnodorTimer.getIxnodorTimeMilli();
                ViewProcessor.endViewBean.setStart_time(eventTimestamp);
                ViewProcessor.endViewBean.setTimestamp(eventTimestamp);
                ViewProcessor.endViewBean.setEnd_time(eventTimestamp);
                ViewProcessor.endViewBean.setFps(DeviceUtil.getFps());

                SPQuitView.getInstance(activity.getApplicationContext()).saveSP(ViewProcessor.endViewBean);

            } else {
                SPQuitView.getInstance(activity.getApplicationContext()).clearSP();
            }

        } catch (Exception ex) {
            CLog.e("Exception = ", ex);
        }
    }

    /**
     * Keyed by class name and instance, so each instance has its own entry. Returns true only on
     * the stop that leaves every entry stopped. The map is then cleared, so the next onCreate or
     * onStart counts as a new start.
     */
    public static boolean checkActivityStates(Activity activity,String className,String action) {

        String key = className + "@" + System.identityHashCode(activity);

        if (action.equals("onStart")) {
            // Only the first create or start into an empty map notifies AppProcessor and sets
            // FOREGROUND; later ones only record state.
            if (activityStates.size() == 0) {
                AppProcessor.activityStartReStart(action);
                foreground = FOREGROUND;

            }
            activityStates.put(key, action);
        } else if (action.equals("onCreate")) {
            if (activityStates.size() == 0) {
                AppProcessor.activityStartReStart(action);
                foreground = FOREGROUND;

            }
            activityStates.put(key,action);
        } else if (action.equals("onStop")) {
            activityStates.put(key,action);
            if (activityStates.isEmpty()) {
                return false;
            }
            boolean allStopped = true;
            // With instances A and B both started, A's stop finds B still at onStart and returns
            // false; B's stop then finds both at onStop.
            for (Map.Entry<String, String> entry : activityStates.entrySet()) {
                String state = entry.getValue();
                if (!state.equals("onStop")) {
                    allStopped = false;
                    break;
                }
            }
            if (allStopped) {
                CLog.i("The app enters the backend.");
                foreground = BACKGROUND;
                activityStates.clear();
                return true;

            }
        } else if (action.equals("onDestroy")) {
            // Destroy only marks an instance as stopped, without checking whether all are stopped.
            // It ignores instances never recorded or already cleared.
            if (activityStates.get(key) == null) {
                return false;
            }
            if (!activityStates.get(key).equals("onStop")) {
                activityStates.put(key,"onStop");
            }
        }
        return false;
    }

    public static void quitApp() {

        try {

            // Does nothing unless the config's isCrashBeforeQuitApp flag is set. Otherwise it
            // finishes each tracked activity and then kills the process.
            if (!ConfigModel.getInstance().isCrashBeforeQuitApp()) {
                CLog.i("The Current App is not killed.");
                return;
            }

            CLog.i("The Current App is killed.");

            if (activities != null && activities.size() > 0) {
                for (int i = 0; i < activities.size(); i++) {
                    activities.get(i).finish();
                }
            }

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);

        } catch (Exception ex) {
            CLog.e("Exception =", ex);
        } catch (Error ex) {
            CLog.e("Error =", ex);
        }
    }

    /**
     * Returns the earliest-created activity still tracked, or null when none is.
     */
    public static Activity getActivityContext() {
        try {
            if (activities != null && activities.size() > 0) {
                return activities.get(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

}

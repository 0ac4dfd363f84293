/*
 * Records one timed interaction, with its start, duration, thread details, class and method, view
 * and event ids, and serialises it under interactive_infos. eventType steers both getLogMark and
 * getCollectType: thread, json, image and db each get their own label and code, and any other
 * value falls into the generic Interaction Data pair. startTimeMilli is the effective time and the
 * only value correctTime rebases. toString mixes stored fields with user and session data that
 * UserInfoSendWorker and SessionProcessor supply at serialisation time.
 */
package com.ixnodor.agent.app.mobile.bean;

import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;

/**
 * Setters store values unchecked; eventType in particular must stay non-null because the type and
 * label methods call equals on it.
 */
public class MInteractionBean extends BaseBean {
    public static final String jsonPropName = "interactive_infos";
    private String sessionId;
    private long sessionStart;
    /**
     * -1 marks start and duration as not measured. correctTime leaves an unset start at -1.
     */
    private long startTimeMilli = -1;
    /**
     * Stays -1 until setDurationTimeMilli runs and is then written as -1 under du; correctTime
     * never changes it.
     */
    private long durationTimeMilli = -1;
    private boolean threadType = false;
    private long threadID = 0;
    private String threadName = "";
    private String className = "";
    private String methodName = "";
    private String viewClassName = "";
    private String eventType = "";
    private String view_id = "";
    private String event_id = "";
    private int startUpThread = 0;
    /**
     * Starts at -1, so a record whose stage was never set is serialised with stage -1.
     */
    private int stage = -1;

    public int getStartUpThread() {
        return startUpThread;
    }

    public void setStartUpThread(int startUpThread) {
        this.startUpThread = startUpThread;
    }
    public long getStartTimeMilli() {
        return startTimeMilli;
    }

    public void setStartTimeMilli(long startTimeMilli) {
        this.startTimeMilli = startTimeMilli;
    }

    public long getDurationTimeMilli() {
        return durationTimeMilli;
    }

    public void setDurationTimeMilli(long durationTimeMilli) {
        this.durationTimeMilli = durationTimeMilli;
    }

    public boolean isThreadType() {
        return threadType;
    }

    public void setThreadType(boolean threadType) {
        this.threadType = threadType;
    }

    public long getThreadID() {
        return threadID;
    }

    public void setThreadID(long threadID) {
        this.threadID = threadID;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getViewClassName() {
        return viewClassName;
    }

    public void setViewClassName(String viewClassName) {
        this.viewClassName = viewClassName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    @Override
    public long getEffectiveTime() {
        // An unmeasured start is returned as -1, and a measured one is returned in its rebased
        // form once correctTime has run.
        return startTimeMilli;
    }

    @Override
    public String getLogMark() {
        // Matching is exact and case-sensitive, so JSON or Thread fall through to Interaction
        // Data. setEventType(null) makes this throw NullPointerException.
        String mark;
        if (eventType.equals("thread")) {
            mark = "Thread Data";
        } else if (eventType.equals("json")) {
            mark = "JSON Data";
        } else if (eventType.equals("image")) {
            mark = "Bitmap Data";
        } else if (eventType.equals("db")) {
            mark = "Sqlite Data";
        } else {
            mark = "Interaction Data";
        }
        return mark;
    }

    @Override
    public int getCollectType() {
        // Branches mirror getLogMark and should change together: db gives 19 beside Sqlite Data,
        // and an empty eventType gives 15 beside Interaction Data. The initial 0 is always
        // overwritten.
        int type = 0;
        if (eventType.equals("thread")) {
            type = 16;
        } else if (eventType.equals("json")) {
            type = 17;
        } else if (eventType.equals("image")) {
            type = 18;
        } else if (eventType.equals("db")) {
            type = 19;
        } else {
            type = 15;
        }
        return type;
    }

    @Override
    public void correctTime(boolean hasBaseTime, long baseServerTime) {
        // Example: a start of 5,000 with a base of 2,000 becomes 3,000. The duration is not
        // adjusted, and a repeated call would subtract the base again.
        if (hasBaseTime && startTimeMilli != -1) {
            startTimeMilli = startTimeMilli - baseServerTime;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Most keys are short forms (du for durationTimeMilli, ism for threadType, tcn for
        // className, tp for eventType), while startUpThread, event_id and view_id keep their field
        // names.
        sb.append(parseToStringAndMark("st", startTimeMilli));
        sb.append(parseToStringAndMark("du", durationTimeMilli));
        sb.append(parseToStringAndMark("ism", threadType));
        sb.append(parseToStringAndMark("tid", threadID));
        sb.append(parseToStringAndMark("tn", threadName));
        sb.append(parseToStringAndMark("tcn", className));
        sb.append(parseToStringAndMark("mn", methodName));
        sb.append(parseToStringAndMark("vcn", viewClassName));
        sb.append(parseToStringAndMark("startUpThread", startUpThread));
        sb.append(parseToStringAndMark("tp", eventType));
        sb.append(parseToStringAndMark("event_id", event_id));
        // When sessionId is null, the id of the session current at serialisation is written
        // instead.
        if (sessionId != null) {
            sb.append(parseToStringAndMark("ses_id", sessionId));
        } else {
            sb.append(parseToStringAndMark("ses_id", SessionProcessor.getInstance().getSessionId()));
        }
        // Both values are read at call time rather than from the bean, so they report whatever
        // UserInfoSendWorker and SessionProcessor hold when toString runs.
        sb.append(parseToStringAndMark("vip_id", UserInfoSendWorker.getUserInfoID()));
        sb.append(parseToStringAndMark("ses_start", SessionProcessor.getInstance().getSessionStartTime()));
        sb.append(parseToStringAndMark("view_id", view_id));
        // stage is the only value written through parseToString and closes the list; a new
        // trailing field would take over that call.
        sb.append(parseToString("stage", stage));
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String getBeanProName() {
        return jsonPropName;
    }
}

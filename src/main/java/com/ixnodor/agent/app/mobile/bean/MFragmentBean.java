/*
 * Holds one fragment tracking record, filled through setters, and writes it as a brace-wrapped
 * list of key and value pairs in toString. The getBeanProName name is nest_fragment_tracking, and
 * the collect code is 6. timestamp is stamped from IxnodorTimer at construction, serves as the
 * effective time, and is the only value correctTime shifts against a server base. toString writes
 * page, view, event and duration as stored. It reads target name, event tag, user id and session
 * start from ViewManager, UserInfoSendWorker and SessionProcessor at the moment it runs, not when
 * the bean was filled.
 */
package com.ixnodor.agent.app.mobile.bean;

import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.util.IxnodorTimer;

/**
 * Setters assign directly and check nothing, so a null string handed to one reaches toString as
 * null.
 */
public class MFragmentBean extends BaseBean {
    /**
     * getBeanProName returns this constant; the other beans here use request_infos and
     * interactive_infos instead.
     */
    public static final String jsonPropName = "nest_fragment_tracking";
    private String page_name = "";
    private String class_name = "";
    private String method_name = "";
    /**
     * Captured when the bean is created, so a bean built early and filled later keeps its
     * construction time unless setTimestamp replaces it.
     */
    private long timestamp = IxnodorTimer.getIxnodorTimeMilli();
    private String view_class = "";
    private String extra_info = "";
    private String view_event = "";
    private long duration = 0;
    private String previous_class = "";
    /**
     * Starts as null, and only null makes toString look up the current session id instead.
     */
    private String session_id;

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getView_class() {
        return view_class;
    }

    public void setView_class(String view_class) {
        this.view_class = view_class;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(String extra_info) {
        this.extra_info = extra_info;
    }

    public String getView_event() {
        return view_event;
    }

    public void setView_event(String view_event) {
        this.view_event = view_event;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPrevious_class() {
        return previous_class;
    }

    public void setPrevious_class(String previous_class) {
        this.previous_class = previous_class;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    @Override
    public long getEffectiveTime() {
        return timestamp;
    }

    @Override
    public void correctTime(boolean hasBaseTime, long baseServerTime) {
        if (hasBaseTime) {
            timestamp = timestamp - baseServerTime;
        }
    }

    @Override
    public String getBeanProName() {
        return jsonPropName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(parseToStringAndMark("page_name", page_name));
        sb.append(parseToStringAndMark("view_class", view_class));
        // A set id is written as given, even an empty one; otherwise the id of the session current
        // at serialisation is used.
        if (session_id != null) {
            sb.append(parseToStringAndMark("ses_id", session_id));
        } else {
            sb.append(parseToStringAndMark("ses_id", SessionProcessor.getInstance().getSessionId()));
        }
        sb.append(parseToStringAndMark("extra_info", extra_info));
        sb.append(parseToStringAndMark("view_event", view_event));
        sb.append(parseToStringAndMark("pre_cn", previous_class));
        // Neither value is stored on the bean; both come from ViewManager now, so they describe
        // the view that is current when toString runs.
        sb.append(parseToStringAndMark("target_name", ViewManager.getCurrViewName()));
        sb.append(parseToStringAndMark("event_tag", ViewManager.getCurrEventName()));
        sb.append(parseToStringAndMark("duration", duration));
        sb.append(parseToStringAndMark("vip_id", UserInfoSendWorker.getUserInfoID()));
        sb.append(parseToStringAndMark("ses_start", SessionProcessor.getInstance().getSessionStartTime()));
        // This is the only pair written with parseToString, while every earlier pair uses
        // parseToStringAndMark; keep that split when adding a trailing field.
        sb.append(parseToString("timestamp", timestamp));
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int getCollectType() {
        // Fixed code 6 that depends on no field, unlike the eventType-driven code of
        // MInteractionBean.
        return 6;
    }

    @Override
    public String getLogMark() {
        return "Fragment Data";
    }
}

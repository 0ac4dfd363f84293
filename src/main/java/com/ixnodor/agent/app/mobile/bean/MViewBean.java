/*
 * Holds one page record and hand-builds its JSON object text in toString, under view_infos with
 * collect type 2. The record carries the previous page's id and class, start and end times, and
 * duration. Callers set every stored field through setters. The session id, session start and user
 * id are not stored; toString reads them from SessionProcessor and UserInfoSendWorker each time it
 * runs. Only timestamp serves getEffectiveTime and correctTime, so start_time and end_time stay on
 * the local clock.
 */
package com.ixnodor.agent.app.mobile.bean;

import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.util.JsonSpread;

/**
 * Page (activity) record, written under "view_infos" with collect type 2. view_type: 0 in-app
 * page, 1 quit, 2 back from the background, 3 app startup.
 */
public class MViewBean extends BaseBean {
    public static final String jsonPropName = "view_infos";
    private String view_id = "";
    /**
     * Links this page to the one shown before it; together with previous_class it is written as
     * pre_view_id and pre_cn.
     */
    private String pre_view_id = "";
    private String event_id = "";
    private String class_name = "";
    private String method_name = "";
    private String view_class = "";
    private String view_event = "";
    private String page_name = "";
    private String target_name = "";
    private String event_tag = "";
    private String previous_class = "";
    /**
     * Defaults to 0, an in-app page, when the caller sets no other type.
     */
    private int view_type = 0;
    private long start_time = 0;
    private long end_time = 0;
    private long timestamp = 0;
    /**
     * Set by the caller, not computed here from start_time and end_time.
     */
    private long duration = 0;
    private double fps = 0;

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public void setPre_view_id(String pre_view_id) {
        this.pre_view_id = pre_view_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setView_class(String view_class) {
        this.view_class = view_class;
    }

    public void setView_event(String view_event) {
        this.view_event = view_event;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setEvent_tag(String event_tag) {
        this.event_tag = event_tag;
    }

    public void setPrevious_class(String previous_class) {
        this.previous_class = previous_class;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    @Override
    public long getEffectiveTime() {
        return timestamp;
    }

    @Override
    public void correctTime(boolean hasBaseTime, long baseServerTime) {
        if (hasBaseTime) {
            // Only timestamp is rebased: with base 1200, timestamp 5000 becomes 3800 while
            // start_time and end_time keep their values. Correcting twice subtracts twice.
            timestamp = timestamp - baseServerTime;
        }
    }

    @Override
    public String getBeanProName() {
        return jsonPropName;
    }

    @Override
    public int getCollectType() {
        return 2;
    }

    @Override
    public String getLogMark() {
        return "View Data";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Ids, class and method names go out unescaped; only page_name and event_tag pass through
        // JsonSpread.escape.
        sb.append(parseToStringAndMark("view_id", view_id));
        sb.append(parseToStringAndMark("pre_view_id", pre_view_id));
        sb.append(parseToStringAndMark("event_id", event_id));
        sb.append(parseToStringAndMark("class_name", class_name));
        sb.append(parseToStringAndMark("method_name", method_name));
        sb.append(parseToStringAndMark("view_class", view_class));
        sb.append(parseToStringAndMark("view_event", view_event));
        // The page name is the activity title and the tag an event title: free text.
        sb.append(parseToStringAndMark("page_name", JsonSpread.escape(page_name)));
        sb.append(parseToStringAndMark("target_name", target_name));
        sb.append(parseToStringAndMark("event_tag", JsonSpread.escape(event_tag)));
        // previous_class is written under the shorter key pre_cn.
        sb.append(parseToStringAndMark("pre_cn", previous_class));
        sb.append(parseToStringAndMark("view_type", view_type));
        sb.append(parseToStringAndMark("start_time", start_time));
        sb.append(parseToStringAndMark("end_time", end_time));
        sb.append(parseToStringAndMark("duration", duration));
        sb.append(parseToStringAndMark("fps", fps));
        // Session id and start reflect the session current at serialisation, not the one in which
        // the page was shown.
        sb.append(parseToStringAndMark("ses_id", SessionProcessor.getInstance().getSessionId()));
        sb.append(parseToStringAndMark("vip_id", UserInfoSendWorker.getUserInfoID()));
        sb.append(parseToStringAndMark("ses_start", SessionProcessor.getInstance().getSessionStartTime()));
        // timestamp stays the last entry, the only one written with parseToString.
        sb.append(parseToString("timestamp", timestamp));
        sb.append("}");
        return sb.toString();
    }
}

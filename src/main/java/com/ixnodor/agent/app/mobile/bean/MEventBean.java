/*
 * Holds one user or custom event record and hand-builds its JSON object text in toString, filing
 * it under event_infos with collect type 5. Unlike the crash record it stores no session start or
 * user id. toString reads both from SessionProcessor and UserInfoSendWorker at the moment it runs,
 * and takes the session id from there too when none was set.
 */
package com.ixnodor.agent.app.mobile.bean;

import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.util.JsonSpread;

/**
 * User or custom event record (clicks, startup, custom events), written under "event_infos" with
 * collect type 5.
 */
public class MEventBean extends BaseBean {
    public static final String jsonPropName = "event_infos";
    private String event_type = "";
    private String action_name = "";
    private String action_title = "";
    private String event_tag = "";
    private String event_encoder = "";
    private String sender_name = "";
    private String superview_name = "";
    private String target_name = "";
    private String event_id = "";
    private String view_id = "";
    private double fps = 0;
    private long timestamp = 0;
    /**
     * Left null by default, unlike the other text fields, so toString can tell an unset id from a
     * set one and fall back to the current session; an empty string counts as set and suppresses
     * that fallback.
     */
    private String session_id;

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public void setEvent_tag(String event_tag) {
        this.event_tag = event_tag;
    }

    public void setEvent_encoder(String event_encoder) {
        this.event_encoder = event_encoder;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setSuperview_name(String superview_name) {
        this.superview_name = superview_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
            // Same rebasing as the crash record: with a base of 1200, timestamp 5000 becomes 3800,
            // and a second call would subtract again.
            timestamp = timestamp - baseServerTime;
        }
    }

    @Override
    public String getBeanProName() {
        return jsonPropName;
    }

    @Override
    public int getCollectType() {
        return 5;
    }

    @Override
    public String getLogMark() {
        return "Event Data";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(parseToStringAndMark("event_type", event_type));
        // Names, titles and tags come from view texts and callers, so they are escaped.
        sb.append(parseToStringAndMark("action_name", JsonSpread.escape(action_name)));
        sb.append(parseToStringAndMark("action_title", JsonSpread.escape(action_title)));
        sb.append(parseToStringAndMark("event_tag", JsonSpread.escape(event_tag)));
        sb.append(parseToStringAndMark("event_encoder", JsonSpread.escape(event_encoder)));
        // From here on, text fields are written without JsonSpread.escape, unlike the four above.
        sb.append(parseToStringAndMark("sender_name", sender_name));
        sb.append(parseToStringAndMark("superview_name", superview_name));
        sb.append(parseToStringAndMark("target_name", target_name));
        sb.append(parseToStringAndMark("event_id", event_id));
        sb.append(parseToStringAndMark("view_id", view_id));
        sb.append(parseToStringAndMark("fps", fps));
        // A record given an id keeps it. One without an id takes whatever session is current when
        // it is serialised, so serialising it after a session change files it under the new
        // session.
        if (session_id != null) {
            sb.append(parseToStringAndMark("ses_id", session_id));
        } else {
            sb.append(parseToStringAndMark("ses_id", SessionProcessor.getInstance().getSessionId()));
        }
        sb.append(parseToStringAndMark("vip_id", UserInfoSendWorker.getUserInfoID()));
        // ses_start always comes from the current session, even when session_id above holds an
        // older one.
        sb.append(parseToStringAndMark("ses_start", SessionProcessor.getInstance().getSessionStartTime()));
        // The last key uses parseToString rather than parseToStringAndMark and stays last, as in
        // the other records.
        sb.append(parseToString("timestamp", timestamp));
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Holds one crash record as plain fields and hand-builds its JSON object text in toString.
 * CrashUtil.fillRecord and CustomException fill it through the setters. The BaseBean overrides
 * supply the property name, collect type 1, a log label and the timestamp that serves as the
 * record's time. correctTime rebases only timestamp, so collect_time keeps the clock reading that
 * fillRecord wrote into both.
 */
package com.ixnodor.agent.app.mobile.bean;

import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.util.JsonSpread;

/**
 * Crash record, written under "crash_infos" with collect type 1. crash_type: 1 Java crash, 2
 * native crash, 3 custom exception, 4 ANR. Stacks hold their lines joined with "||".
 */
public class MCrashBean extends BaseBean {
    public static final String jsonPropName = "crash_infos";
    /**
     * Defaults to 1, so a record whose type is never set counts as a Java crash; CustomException
     * sets 3.
     */
    private int crash_type = 1;
    private String crash_name = "";
    private String class_name = "";
    private String method_name = "";
    /**
     * Copied from ExceBean, where joinStackTrace stores the user frame's line number as a decimal
     * string; it becomes null when no frame of the app's package was found, replacing the empty
     * default.
     */
    private String lineNum = "";
    private String track_details = "";
    private String native_track = "";
    private String cpu_arch = "";
    private float cpu_used = 0;
    /**
     * Set by fillRecord from DeviceUtil.getAvailableMemSize when the record is built.
     */
    private long mem_free = 0;
    private String crash_app_version = "";
    private String package_name = "";
    private String web_url = "";
    private String page_name = "";
    private String event_name = "";
    /**
     * Replaced only when the app's CrashHandleCallback returns non-null text; it is free-form, so
     * toString escapes it.
     */
    private String extra_datas = "";
    private String event_id = "";
    private String view_id = "";
    private String start_id = "";
    private int is_launch = 0;
    /**
     * Defaults to 1, so the record is written as foreground unless a caller sets otherwise;
     * fillRecord leaves it alone.
     */
    private int is_foreground = 1;
    private String session_id = "";
    private long session_start = 0;
    private long session_end = 0;
    private int session_setup = 0;
    /**
     * fillRecord sets this and timestamp from one clock reading; correctTime then shifts only
     * timestamp.
     */
    private long collect_time = 0;
    private long timestamp = 0;

    public int getCrash_type() {
        return crash_type;
    }

    public void setCrash_type(int crash_type) {
        this.crash_type = crash_type;
    }

    public String getCrash_name() {
        return crash_name;
    }

    public void setCrash_name(String crash_name) {
        this.crash_name = crash_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    public String getTrack_details() {
        return track_details;
    }

    public void setTrack_details(String track_details) {
        this.track_details = track_details;
    }

    public void setNative_track(String native_track) {
        this.native_track = native_track;
    }

    public void setCpu_arch(String cpu_arch) {
        this.cpu_arch = cpu_arch;
    }

    public void setCpu_used(float cpu_used) {
        this.cpu_used = cpu_used;
    }

    public void setMem_free(long mem_free) {
        this.mem_free = mem_free;
    }

    public void setCrash_app_version(String crash_app_version) {
        this.crash_app_version = crash_app_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setExtra_datas(String extra_datas) {
        this.extra_datas = extra_datas;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getStart_id() {
        return start_id;
    }

    public void setStart_id(String start_id) {
        this.start_id = start_id;
    }

    public void setIs_launch(int is_launch) {
        this.is_launch = is_launch;
    }

    public void setIs_foreground(int is_foreground) {
        this.is_foreground = is_foreground;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSession_start(long session_start) {
        this.session_start = session_start;
    }

    public void setSession_end(long session_end) {
        this.session_end = session_end;
    }

    public void setSession_setup(int session_setup) {
        this.session_setup = session_setup;
    }

    public void setCollect_time(long collect_time) {
        this.collect_time = collect_time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long getEffectiveTime() {
        // Reads timestamp as it is now, so after correctTime this is the rebased value, not the
        // collect time.
        return timestamp;
    }

    @Override
    public void correctTime(boolean hasBaseTime, long baseServerTime) {
        // Without a base time the timestamp stays on the local clock. Each call subtracts again,
        // so a record must be corrected only once; e.g. timestamp 5000 with base 1200 becomes
        // 3800.
        if (hasBaseTime) {
            timestamp = timestamp - baseServerTime;
        }
    }

    @Override
    public String getBeanProName() {
        return jsonPropName;
    }

    @Override
    public int getCollectType() {
        // Type 1 matches the ConfigModel.isCollect(1) check CustomException makes before it builds
        // a crash record.
        return 1;
    }

    @Override
    public String getLogMark() {
        return "Crash Data";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Only free-text fields (name, stacks, url, page, event, extra data) pass through
        // JsonSpread.escape; ids, class and method names and numbers are written as they are.
        sb.append(parseToStringAndMark("crash_type", crash_type));
        sb.append(parseToStringAndMark("crash_name", JsonSpread.escape(crash_name)));
        sb.append(parseToStringAndMark("class_name", class_name));
        sb.append(parseToStringAndMark("method_name", method_name));
        // The JSON key differs from the field name here, as it does for app_version and the ses_*
        // keys below.
        sb.append(parseToStringAndMark("line_num", lineNum));
        sb.append(parseToStringAndMark("track_details", JsonSpread.escape(track_details)));
        sb.append(parseToStringAndMark("native_track", JsonSpread.escape(native_track)));
        sb.append(parseToStringAndMark("cpu_arch", cpu_arch));
        sb.append(parseToStringAndMark("cpu_used", cpu_used));
        sb.append(parseToStringAndMark("mem_free", mem_free));
        sb.append(parseToStringAndMark("app_version", crash_app_version));
        sb.append(parseToStringAndMark("package_name", package_name));
        sb.append(parseToStringAndMark("web_url", JsonSpread.escape(web_url)));
        sb.append(parseToStringAndMark("page_name", JsonSpread.escape(page_name)));
        sb.append(parseToStringAndMark("event_name", JsonSpread.escape(event_name)));
        sb.append(parseToStringAndMark("extra_datas", JsonSpread.escape(extra_datas)));
        sb.append(parseToStringAndMark("event_id", event_id));
        sb.append(parseToStringAndMark("view_id", view_id));
        sb.append(parseToStringAndMark("start_id", start_id));
        sb.append(parseToStringAndMark("is_launch", is_launch));
        sb.append(parseToStringAndMark("is_foreground", is_foreground));
        sb.append(parseToStringAndMark("ses_id", session_id));
        sb.append(parseToStringAndMark("ses_start", session_start));
        sb.append(parseToStringAndMark("ses_end", session_end));
        sb.append(parseToStringAndMark("ses_setup", session_setup));
        // vip_id is not a field: it is read from UserInfoSendWorker each time toString runs, so it
        // reflects the user id at serialisation, not at the crash.
        sb.append(parseToStringAndMark("vip_id", UserInfoSendWorker.getUserInfoID()));
        sb.append(parseToStringAndMark("collect_time", collect_time));
        // timestamp stays last and is the one entry written with parseToString instead of
        // parseToStringAndMark; a new key belongs above it and uses parseToStringAndMark like the
        // others.
        sb.append(parseToString("timestamp", timestamp));
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Carries the timing marks of one loaded resource (connect, DNS lookup, redirect, request and
 * response points, plus duration and start time) and writes them under short keys in toString.
 * Every timing field is a long starting at 0, so a mark never set is written as 0. Unlike the
 * other beans here, it returns 0 from getEffectiveTime and getCollectType and null from
 * getBeanProName and getLogMark. Its correctTime changes nothing, so its marks are never rebased
 * against a server time. The session id falls back to the live SessionProcessor value only when
 * none was set.
 */
package com.ixnodor.agent.app.mobile.bean;

import com.ixnodor.agent.app.mobile.session.SessionProcessor;

/**
 * Setters store values without range or order checks, so nothing here enforces that an end mark is
 * not below its start mark.
 */
public class MH5ResourceTimingBean extends BaseBean {
    /**
     * Each mark defaults to 0, and that 0 is what toString emits for any mark left unset.
     */
    private long connectStart = 0;
    private long connectEnd = 0;
    private long domainLookupStart = 0;
    private long domainLookupEnd = 0;
    private long duration = 0;
    private String entryType = "";
    private long fetchStart = 0;
    private String initiatorType = "";
    private String name = "";
    private long redirectStart = 0;
    private long redirectEnd = 0;
    private long requestStart = 0;
    private long responseStart = 0;
    private long responseEnd = 0;
    private long secureConnectionStart = 0;
    private long startTime = 0;
    /**
     * Stays null until setSession_id is called; toString then writes the SessionProcessor session
     * id in its place.
     */
    private String session_id = null;

    public long getConnectStart() {
        return connectStart;
    }

    public void setConnectStart(long connectStart) {
        this.connectStart = connectStart;
    }

    public long getConnectEnd() {
        return connectEnd;
    }

    public void setConnectEnd(long connectEnd) {
        this.connectEnd = connectEnd;
    }

    public long getDomainLookupStart() {
        return domainLookupStart;
    }

    public void setDomainLookupStart(long domainLookupStart) {
        this.domainLookupStart = domainLookupStart;
    }

    public long getDomainLookupEnd() {
        return domainLookupEnd;
    }

    public void setDomainLookupEnd(long domainLookupEnd) {
        this.domainLookupEnd = domainLookupEnd;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public long getFetchStart() {
        return fetchStart;
    }

    public void setFetchStart(long fetchStart) {
        this.fetchStart = fetchStart;
    }

    public String getInitiatorType() {
        return initiatorType;
    }

    public void setInitiatorType(String initiatorType) {
        this.initiatorType = initiatorType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRedirectStart() {
        return redirectStart;
    }

    public void setRedirectStart(long redirectStart) {
        this.redirectStart = redirectStart;
    }

    public long getRedirectEnd() {
        return redirectEnd;
    }

    public void setRedirectEnd(long redirectEnd) {
        this.redirectEnd = redirectEnd;
    }

    public long getRequestStart() {
        return requestStart;
    }

    public void setRequestStart(long requestStart) {
        this.requestStart = requestStart;
    }

    public long getResponseStart() {
        return responseStart;
    }

    public void setResponseStart(long responseStart) {
        this.responseStart = responseStart;
    }

    public long getResponseEnd() {
        return responseEnd;
    }

    public void setResponseEnd(long responseEnd) {
        this.responseEnd = responseEnd;
    }

    public long getSecureConnectionStart() {
        return secureConnectionStart;
    }

    public void setSecureConnectionStart(long secureConnectionStart) {
        this.secureConnectionStart = secureConnectionStart;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    //"cs", "ce", "ses_id", "dls", "dle", "dur", "et", "fs", "it", "name", "rs", "re", "reqs", "ress", "rese", "scs", "st"
    @Override
    public String toString() {
        // Keys are short forms of the fields they carry, such as dls for domainLookupStart, reqs
        // for requestStart and rese for responseEnd. Output order follows these appends, not the
        // field order, so ses_id comes third, between ce and dls.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(parseToStringAndMark("cs", connectStart));
        sb.append(parseToStringAndMark("ce", connectEnd));
        // Only null triggers the live lookup; an id set to an empty string is written as that
        // empty string.
        if (session_id != null) {
            sb.append(parseToStringAndMark("ses_id", session_id));
        } else {
            sb.append(parseToStringAndMark("ses_id", SessionProcessor.getInstance().getSessionId()));
        }
        sb.append(parseToStringAndMark("dls", domainLookupStart));
        sb.append(parseToStringAndMark("dle", domainLookupEnd));
        sb.append(parseToStringAndMark("dur", duration));
        sb.append(parseToStringAndMark("et", entryType));
        sb.append(parseToStringAndMark("fs", fetchStart));
        sb.append(parseToStringAndMark("it", initiatorType));
        sb.append(parseToStringAndMark("name", name));
        sb.append(parseToStringAndMark("rs", redirectStart));
        sb.append(parseToStringAndMark("re", redirectEnd));
        sb.append(parseToStringAndMark("reqs", requestStart));
        sb.append(parseToStringAndMark("ress", responseStart));
        sb.append(parseToStringAndMark("rese", responseEnd));
        sb.append(parseToStringAndMark("scs", secureConnectionStart));
        // st is the sole entry written with parseToString; every key before it goes through
        // parseToStringAndMark.
        sb.append(parseToString("st", startTime));
        sb.append("}");
        return sb.toString();
    }

    @Override
    public long getEffectiveTime() {
        // Constant 0 whatever startTime or any other mark holds, so this value never reflects the
        // recorded timings.
        return 0;
    }

    @Override
    public void correctTime(boolean hasBaseTime, long baseServerTime) {

    }

    @Override
    public String getBeanProName() {
        // Returns null where the other beans return their jsonPropName constant.
        return null;
    }

    @Override
    public int getCollectType() {
        // Constant 0, a code that none of the other beans here return.
        return 0;
    }

    @Override
    public String getLogMark() {
        // Returns null where the other beans return a fixed label such as HTTP Data.
        return null;
    }

}

package com.ixnodor.agent.app.mobile.bean;

/**
 * Base of the agent's records. toString writes a record as one JSON object: parseToStringAndMark
 * writes a field followed by a comma, parseToString the closing field. String values are written
 * as given (callers escape free text with JsonSpread.escape); null is written as "".
 */
public abstract class BaseBean {

    /**
     * Time the record is filed under.
     */
    public abstract long getEffectiveTime();

    /**
     * Rebases the record's time on the server base time.
     */
    public abstract void correctTime(boolean hasBaseTime, long baseServerTime);

    /**
     * Property name the records of this type are stored under.
     */
    public abstract String getBeanProName();

    /**
     * Collect type checked with ConfigModel.isCollect.
     */
    public abstract int getCollectType();

    /**
     * Label of this type in the log.
     */
    public abstract String getLogMark();

    protected String parseToString(String key, String value) {
        return "\"" + key + "\":\"" + (value == null ? "" : value) + "\"";
    }

    protected String parseToString(String key, int value) {
        return "\"" + key + "\":" + value;
    }

    protected String parseToString(String key, long value) {
        return "\"" + key + "\":" + value;
    }

    protected String parseToString(String key, float value) {
        return "\"" + key + "\":" + value;
    }

    protected String parseToString(String key, double value) {
        return "\"" + key + "\":" + value;
    }

    protected String parseToString(String key, boolean value) {
        return "\"" + key + "\":" + value;
    }

    protected String parseToStringAndMark(String key, String value) {
        return parseToString(key, value) + ",";
    }

    protected String parseToStringAndMark(String key, int value) {
        return parseToString(key, value) + ",";
    }

    protected String parseToStringAndMark(String key, long value) {
        return parseToString(key, value) + ",";
    }

    protected String parseToStringAndMark(String key, float value) {
        return parseToString(key, value) + ",";
    }

    protected String parseToStringAndMark(String key, double value) {
        return parseToString(key, value) + ",";
    }

    protected String parseToStringAndMark(String key, boolean value) {
        return parseToString(key, value) + ",";
    }
}

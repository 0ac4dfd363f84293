package com.ixnodor.agent.app.config;

/**
 * Start options: the application key, the collector domain (empty when unknown) and the log switch.
 */
public class ConfigOption {
    private String appKey = "";
    private String domain = "";
    private boolean debug = false;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}

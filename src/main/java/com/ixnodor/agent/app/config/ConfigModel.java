package com.ixnodor.agent.app.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The agent's running configuration: the start option and the switches the collector's config
 * answer sets. Until ConfManager.configInit has run nothing is collected and nothing is logged.
 *
 * Collect types: 1 crash, 2 view, 3 H5, 4 HTTP, 5 event, 6 fragment, 7 ANR, 15-19 interactions
 * (15 other, 16 thread, 17 JSON, 18 bitmap, 19 SQLite).
 */
public class ConfigModel {
    private static final ConfigModel instance = new ConfigModel();

    private volatile boolean inited = false;
    private volatile ConfigOption option = new ConfigOption();
    /**
     * Collect types the server switched off; every other type is collected.
     */
    private final Set<Integer> collectOff = new HashSet<>();
    /**
     * 1: the H5 script is injected as code (downloaded from jsUrl by JSCodeWorker, else the built-in
     * JSManager.JSString); any other value: a script tag that loads jsUrl.
     */
    private volatile int jsCodeType = 1;
    private volatile String jsUrl = "";
    private volatile String jsString = null;
    private volatile boolean crashBeforeQuitApp = false;

    private ConfigModel() {
    }

    public static ConfigModel getInstance() {
        return instance;
    }

    void init(ConfigOption option) {
        if (option != null) {
            this.option = option;
        }
        inited = true;
    }

    /**
     * Reads the collector's config answer, e.g. {"collect_off":[7],"js_code_type":1,
     * "js_url":"https://...","crash_before_quit":false}. Absent keys keep their value.
     */
    void applyServerConfig(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        JSONArray off = object.optJSONArray("collect_off");
        if (off != null) {
            synchronized (collectOff) {
                collectOff.clear();
                for (int i = 0; i < off.length(); i++) {
                    collectOff.add(off.getInt(i));
                }
            }
        }
        jsCodeType = object.optInt("js_code_type", jsCodeType);
        jsUrl = object.optString("js_url", jsUrl);
        crashBeforeQuitApp = object.optBoolean("crash_before_quit", crashBeforeQuitApp);
    }

    public boolean isCollect(int type) {
        if (!inited) {
            return false;
        }
        synchronized (collectOff) {
            return !collectOff.contains(type);
        }
    }

    public boolean isLogDebug() {
        return inited && option.isDebug();
    }

    public boolean isCrashBeforeQuitApp() {
        return crashBeforeQuitApp;
    }

    public String getAppKey() {
        return option.getAppKey();
    }

    public String getDomain() {
        return option.getDomain();
    }

    public int getJsCodeType() {
        return jsCodeType;
    }

    public String getJsUrl() {
        return jsUrl;
    }

    public String getJsString() {
        return jsString != null ? jsString : JSManager.JSString;
    }

    void setJsString(String jsString) {
        this.jsString = jsString;
    }
}

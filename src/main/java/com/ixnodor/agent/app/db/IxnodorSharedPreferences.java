/*
 * Lazily creates one process-wide wrapper over a private SharedPreferences file and reads and
 * writes string values in it.
 */
package com.ixnodor.agent.app.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnodor.agent.app.CWSDK;

/**
 * The agent's own key/value store in the application context given to CWSDK.start.
 */
public class IxnodorSharedPreferences {
    private static final String SP_NAME = "ixnodor_sp";
    private static volatile IxnodorSharedPreferences instance;
    private final SharedPreferences sp;

    private IxnodorSharedPreferences(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile instance; the first call opens the file from
     * CWSDK.getAppContext, so it must come after that context is set.
     */
    public static IxnodorSharedPreferences getInstance() {
        if (instance == null) {
            synchronized (IxnodorSharedPreferences.class) {
                if (instance == null) {
                    instance = new IxnodorSharedPreferences(CWSDK.getAppContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply commits to memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }
}

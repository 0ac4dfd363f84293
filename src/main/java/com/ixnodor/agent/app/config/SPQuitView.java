package com.ixnodor.agent.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnodor.agent.app.mobile.bean.MViewBean;

/**
 * Keeps the view record of the moment the app went to the background, so that the next start can
 * store it if the process was ended meanwhile.
 */
public class SPQuitView {
    private static final String SP_NAME = "ixnodor_quit_view";
    private static final String KEY_END_VIEW = "end_view";
    private static volatile SPQuitView instance;
    private final SharedPreferences sp;

    private SPQuitView(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPQuitView getInstance(Context context) {
        if (instance == null) {
            synchronized (SPQuitView.class) {
                if (instance == null) {
                    instance = new SPQuitView(context);
                }
            }
        }
        return instance;
    }

    public void saveSP(MViewBean bean) {
        sp.edit().putString(KEY_END_VIEW, bean.toString()).commit();
    }

    public String getEndViewData() {
        return sp.getString(KEY_END_VIEW, "");
    }

    public void clearSP() {
        sp.edit().remove(KEY_END_VIEW).commit();
    }
}

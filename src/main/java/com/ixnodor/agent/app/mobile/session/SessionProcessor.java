package com.ixnodor.agent.app.mobile.session;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.db.DBManager;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.mobile.view.ViewProcessor;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.JsonSpread;
import com.ixnodor.agent.app.util.StringUtil;

/**
 * The usage session every record belongs to. A session begins with the first record and ends on
 * a crash, or when the app comes back after more than 30 s in the background. Ended sessions are
 * filed under "session_infos"; the end of a session left in the background is kept in preferences
 * so that the next start files it if the process was ended meanwhile.
 */
public class SessionProcessor {
    private static final SessionProcessor instance = new SessionProcessor();
    private static final long SESSION_TIMEOUT = 30 * 1000;
    private static final String SP_NAME = "ixnodor_quit_session";
    private static final String KEY_SESSION = "quit_session";
    private static final String PROP_NAME = "session_infos";

    private String sessionId;
    private long sessionStartTime;
    /**
     * 1 when the session began during the app launch, else 0.
     */
    private int sessionStartup;
    private long backgroundTime = 0;
    private SharedPreferences sp;

    private SessionProcessor() {
    }

    public static SessionProcessor getInstance() {
        return instance;
    }

    public synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = StringUtil.getUniqueID();
            sessionStartTime = IxnodorTimer.getIxnodorTimeMilli();
            sessionStartup = ViewManager.getAppIsLaunch();
            backgroundTime = 0;
        }
        return sessionId;
    }

    public synchronized long getSessionStartTime() {
        getSessionId();
        return sessionStartTime;
    }

    public synchronized int getSessionStartup() {
        getSessionId();
        return sessionStartup;
    }

    /**
     * The last activity stopped: the app is in the background from now on.
     */
    public synchronized void checkSessionEnd(Activity activity) {
        backgroundTime = IxnodorTimer.getIxnodorTimeMilli();
        if (sp != null && sessionId != null) {
            sp.edit().putString(KEY_SESSION, toRecord(backgroundTime, false)).commit();
        }
    }

    /**
     * The first activity started: a background stay longer than the timeout ends the session, so
     * the next record begins a new one.
     */
    public synchronized void checkSessionStart() {
        if (backgroundTime > 0 && IxnodorTimer.getIxnodorTimeMilli() - backgroundTime > SESSION_TIMEOUT) {
            finishSession(false);
        }
        backgroundTime = 0;
        if (sp != null) {
            sp.edit().remove(KEY_SESSION).commit();
        }
    }

    /**
     * Files the current session as ended (in the background: at the time the app left) and drops
     * it. crash marks a session the process ends with.
     */
    public synchronized void finishSession(boolean crash) {
        if (sessionId == null) {
            return;
        }
        long end = backgroundTime > 0 ? backgroundTime : IxnodorTimer.getIxnodorTimeMilli();
        DBManager.insert(toRecord(end, crash), PROP_NAME, end);
        if (sp != null) {
            sp.edit().remove(KEY_SESSION).commit();
        }
        sessionId = null;
        backgroundTime = 0;
    }

    /**
     * Files the session and the last view the previous run left in the background.
     */
    public void initSendQuitSessionData(Context context) {
        synchronized (this) {
            sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            String data = sp.getString(KEY_SESSION, "");
            CLog.i("Pre Quit Session Data = [%s]", data);
            if (!StringUtil.isEmpty(data)) {
                DBManager.insert(data, PROP_NAME, IxnodorTimer.getIxnodorTimeMilli());
                sp.edit().remove(KEY_SESSION).commit();
            }
        }
        ViewProcessor.InitSendQuitViewData(context);
    }

    private String toRecord(long end, boolean crash) {
        return "{\"ses_id\":\"" + sessionId + "\",\"ses_start\":" + sessionStartTime + ",\"ses_end\":" + end
                + ",\"ses_setup\":" + sessionStartup + ",\"is_crash\":" + (crash ? 1 : 0)
                + ",\"vip_id\":\"" + JsonSpread.escape(UserInfoSendWorker.getUserInfoID()) + "\"}";
    }
}

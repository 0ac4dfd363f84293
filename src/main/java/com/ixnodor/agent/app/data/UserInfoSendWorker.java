/*
 * Keeps the id the app gives for its user and, once the agent has started, files it together with
 * the user's key/value info as one JSON record under "user_infos".
 */
package com.ixnodor.agent.app.data;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.db.DBManager;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.JsonSpread;

import java.util.Map;

/**
 * Holds the user id (scuid) every record carries as vip_id and, once the agent runs, files the
 * user info under "user_infos".
 */
public class UserInfoSendWorker {
    private static volatile String userInfoID = "";

    public static String getUserInfoID() {
        return userInfoID;
    }

    public static void setCustomUserInfo(String scuid, Map<String, String> userInfoMap) {
        // The id is kept even before the agent starts, so later records still carry it; null
        // becomes an empty string.
        userInfoID = scuid == null ? "" : scuid;
        if (!CWSDK.isSdkInited()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Keys and values go through JsonSpread.escape and are joined by commas with none before
        // the first, e.g. id u7 with a=1, b=2 gives {"vip_id":"u7","user_info":{"a":"1","b":"2"}}
        // in the map's iteration order; a null map leaves user_info empty.
        sb.append("{\"vip_id\":\"").append(JsonSpread.escape(userInfoID)).append("\",\"user_info\":{");
        if (userInfoMap != null) {
            boolean first = true;
            for (Map.Entry<String, String> entry : userInfoMap.entrySet()) {
                if (!first) {
                    sb.append(",");
                }
                first = false;
                sb.append("\"").append(JsonSpread.escape(entry.getKey())).append("\":\"")
                        .append(JsonSpread.escape(entry.getValue())).append("\"");
            }
        }
        sb.append("}}");
        // Written straight to DBManager rather than through DataManager, so no collect-type switch
        // applies and the insert happens on the caller's thread.
        DBManager.insert(sb.toString(), "user_infos", IxnodorTimer.getIxnodorTimeMilli());
    }
}

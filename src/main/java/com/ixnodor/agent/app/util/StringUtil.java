package com.ixnodor.agent.app.util;

import java.util.UUID;

public class StringUtil {

    /**
     * A new random id for views, events and sessions.
     */
    public static String getUniqueID() {
        return UUID.randomUUID().toString();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}

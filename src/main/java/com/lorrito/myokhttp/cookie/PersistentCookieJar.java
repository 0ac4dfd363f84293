package com.lorrito.myokhttp.cookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * The cookies OkHttpEngine's logout clears and getCookie lists. OkHttpEngine never sets its
 * cookieJar field nor gives a jar to its client, so these two calls are all it needs.
 */
public class PersistentCookieJar {
    private final List<Cookie> cookies = new ArrayList<>();

    /**
     * Every cookie kept now.
     */
    public synchronized List<Cookie> getCookie() {
        return new ArrayList<>(cookies);
    }

    /**
     * Drops every cookie.
     */
    public synchronized void clear() {
        cookies.clear();
    }
}

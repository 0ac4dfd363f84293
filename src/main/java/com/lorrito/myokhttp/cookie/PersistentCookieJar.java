package com.lorrito.myokhttp.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * A CookieJar that keeps the cookies servers set, in memory and in SharedPreferences, so they are
 * sent again on later requests and after the app restarts. Expired cookies are dropped; session
 * cookies (no expiry) are kept in memory only.
 */
public class PersistentCookieJar implements CookieJar {
    private static final String SP_NAME = "okhttp_cookies";
    private final SharedPreferences sp;
    private final List<Cookie> cookies = new ArrayList<>();

    public PersistentCookieJar(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            String[] parts = String.valueOf(entry.getValue()).split("\n", 2);
            if (parts.length < 2) {
                continue;
            }
            HttpUrl url = HttpUrl.parse(parts[0]);
            Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        SharedPreferences.Editor editor = sp.edit();
        for (Cookie cookie : newCookies) {
            // A cookie replaces the one with the same name, domain and path.
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                if (sameCookie(it.next(), cookie)) {
                    it.remove();
                }
            }
            String key = key(cookie);
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                // An expired cookie is the server's way to delete it.
                editor.remove(key);
                continue;
            }
            cookies.add(cookie);
            if (cookie.persistent()) {
                String origin = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
                editor.putString(key, origin + "\n" + cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
                sp.edit().remove(key(cookie)).apply();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * Every cookie kept now.
     */
    public synchronized List<Cookie> getCookie() {
        return new ArrayList<>(cookies);
    }

    /**
     * Drops every cookie, in memory and stored.
     */
    public synchronized void clear() {
        cookies.clear();
        sp.edit().clear().apply();
    }

    private static boolean sameCookie(Cookie a, Cookie b) {
        return a.name().equals(b.name()) && a.domain().equals(b.domain()) && a.path().equals(b.path());
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}

package com.ixnodor.agent.app.config;

import android.content.Context;
import android.text.TextUtils;

import com.ixnodor.agent.app.db.IxnodorSharedPreferences;
import com.ixnodor.agent.app.log.CLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sets up the configuration at start and holds the collector address the config workers ask.
 */
public class ConfManager {
    static final String SP_SERVER_CONFIG = "server_config";

    public static void configInit(Context context, ConfigOption option) {
        ConfigModel.getInstance().init(option);
        // The config the collector gave on an earlier run applies until the worker fetches a new one.
        String saved = IxnodorSharedPreferences.getInstance().getString(SP_SERVER_CONFIG);
        if (!TextUtils.isEmpty(saved)) {
            try {
                ConfigModel.getInstance().applyServerConfig(saved);
            } catch (Exception e) {
                CLog.w("Saved config Exception = ", e);
            }
        }
    }

    /**
     * The collector URL for path, or null when no domain was given. A domain without scheme gets
     * https.
     */
    static String getServerUrl(String path) {
        String domain = ConfigModel.getInstance().getDomain();
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        if (!domain.startsWith("http://") && !domain.startsWith("https://")) {
            domain = "https://" + domain;
        }
        if (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        return domain + path + "?app_key=" + ConfigModel.getInstance().getAppKey();
    }

    /**
     * Plain GET outside OkHttp, so the agent's own traffic is not recorded. Returns the body of a
     * 2xx answer, else null.
     */
    static String httpGet(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                CLog.i("GET %s = [%s]", url, code);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}

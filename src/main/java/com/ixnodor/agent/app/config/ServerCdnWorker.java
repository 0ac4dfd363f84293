package com.ixnodor.agent.app.config;

import android.content.Context;

import com.ixnodor.agent.app.base.AbstractBaseThread;
import com.ixnodor.agent.app.log.CLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fetches once the CDN list the collector knows, [{"domain":..,"name":..,"cname":..}], so that
 * requests to those hosts are marked as CDN requests.
 */
public class ServerCdnWorker extends AbstractBaseThread {
    private static final Map<String, String[]> cdnMap = new ConcurrentHashMap<>();

    public ServerCdnWorker(String threadName, Context context) {
        super(threadName);
    }

    /**
     * {name, cname} of the CDN that serves host, or null.
     */
    public static String[] getCdn(String host) {
        return host == null ? null : cdnMap.get(host);
    }

    @Override
    public boolean process() throws Exception {
        String url = ConfManager.getServerUrl("/api/v2/mobile/cdn");
        if (url == null) {
            return false;
        }
        String list = ConfManager.httpGet(url);
        if (list != null) {
            JSONArray array = new JSONArray(list);
            for (int i = 0; i < array.length(); i++) {
                JSONObject cdn = array.getJSONObject(i);
                cdnMap.put(cdn.getString("domain"), new String[]{cdn.optString("name"), cdn.optString("cname")});
            }
            CLog.i("CDN count = [%s]", cdnMap.size());
        }
        return false;
    }
}

/*
 * Fetches the collector's config on a worker thread, applies it to ConfigModel and saves the raw
 * answer for ConfManager.configInit to re-apply on the next start. process returns false on every
 * path, so it runs a single time.
 */
package com.ixnodor.agent.app.config;

import android.content.Context;

import com.ixnodor.agent.app.base.AbstractBaseThread;
import com.ixnodor.agent.app.db.IxnodorSharedPreferences;
import com.ixnodor.agent.app.log.CLog;

/**
 * Fetches the collector's config once and applies and keeps it for the next start.
 */
public class ServerConfigWorker extends AbstractBaseThread {

    public ServerConfigWorker(String threadName, Context context) {
        super(threadName);
    }

    @Override
    public boolean process() throws Exception {
        String url = ConfManager.getServerUrl("/api/v2/mobile/config");
        if (url == null) {
            return false;
        }
        String config = ConfManager.httpGet(url);
        if (config != null) {
            // Applied before it is saved, so an answer that applyServerConfig cannot parse throws
            // and is logged by the base thread without being stored for the next start.
            ConfigModel.getInstance().applyServerConfig(config);
            IxnodorSharedPreferences.getInstance().putString(ConfManager.SP_SERVER_CONFIG, config);
            CLog.i("Server Config = [%s]", config);
        }
        return false;
    }
}

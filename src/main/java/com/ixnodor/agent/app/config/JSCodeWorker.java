package com.ixnodor.agent.app.config;

import android.text.TextUtils;

import com.ixnodor.agent.app.base.AbstractBaseThread;
import com.ixnodor.agent.app.log.CLog;

/**
 * Downloads the H5 monitoring script from the configured jsUrl once; until then, or without a
 * jsUrl, the built-in script is injected.
 */
public class JSCodeWorker extends AbstractBaseThread {

    public JSCodeWorker(String threadName) {
        super(threadName);
    }

    @Override
    public boolean process() throws Exception {
        String jsUrl = ConfigModel.getInstance().getJsUrl();
        if (TextUtils.isEmpty(jsUrl)) {
            return false;
        }
        String code = ConfManager.httpGet(jsUrl);
        if (!TextUtils.isEmpty(code)) {
            ConfigModel.getInstance().setJsString(code);
            CLog.i("JS code length = [%s]", code.length());
        }
        return false;
    }
}

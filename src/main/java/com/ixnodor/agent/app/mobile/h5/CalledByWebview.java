package com.ixnodor.agent.app.mobile.h5;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.db.DBManager;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.StringUtil;

/**
 * The "jsinterface" object the injected page script (JSManager.JSString) reports to: clicks
 * (send), ajax calls (ajaxsend), page and resource timings (ressend) and script errors (errsend),
 * each a JSON text. They are filed, with the session and native view they happened in, under
 * h5_event_infos, h5_ajax_infos, h5_page_infos and h5_error_infos.
 */
public class CalledByWebview {
    private static volatile String pageId = StringUtil.getUniqueID();
    private final String webViewName;

    public CalledByWebview() {
        this("");
    }

    public CalledByWebview(String string) {
        webViewName = string == null ? "" : string;
    }

    public void send(String param) {
        save(param, "h5_event_infos");
    }

    public void ajaxsend(String param) {
        save(param, "h5_ajax_infos");
    }

    public void ressend(String param) {
        save(param, "h5_page_infos");
    }

    public void errsend(String param) {
        save(param, "h5_error_infos");
    }

    /**
     * The id of the page the script runs in; 1 starts a new page, 0 asks for the current one.
     */
    public String getPageId(int value) {
        if (value == 1) {
            pageId = StringUtil.getUniqueID();
        }
        return pageId;
    }

    private void save(String param, String propName) {
        if (StringUtil.isEmpty(param) || !CWSDK.isSdkInited() || !ConfigModel.getInstance().isCollect(3)) {
            return;
        }
        long time = IxnodorTimer.getIxnodorTimeMilli();
        String data = "{\"ses_id\":\"" + SessionProcessor.getInstance().getSessionId()
                + "\",\"view_id\":\"" + ViewManager.getCurrViewId()
                + "\",\"web_view\":\"" + webViewName
                + "\",\"web_url\":\"" + H5Util.web_url.replace("\"", "%22")
                + "\",\"timestamp\":" + time
                + ",\"data\":" + param + "}";
        DBManager.insert(data, propName, time);
    }
}

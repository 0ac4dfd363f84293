/*
 * Turns an app-reported throwable into a type 3 crash record and files it through DataManager. It
 * does nothing when the SDK is not initialised or crash collection (type 1) is off.
 */
package com.ixnodor.agent.app.mobile.crash;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.mobile.bean.MCrashBean;

/**
 * An exception the app reports itself (CWSDK.setCustomException), filed as a crash record of type 3.
 */
public class CustomException {

    public static void setCustomException(String title, Throwable throwable, String page_name, String event_name) {
        if (!CWSDK.isSdkInited() || !ConfigModel.getInstance().isCollect(1)) {
            return;
        }
        ExceBean exceBean = new ExceBean();
        if (throwable != null) {
            CrashUtil.joinStackTrace(throwable, exceBean);
        }
        MCrashBean bean = new MCrashBean();
        bean.setCrash_type(3);
        // The name falls back from the title to the throwable's class name, and to "-" when both
        // are null.
        bean.setCrash_name(title == null ? (throwable == null ? "-" : throwable.getClass().getName()) : title);
        bean.setClass_name(exceBean.getUserClassName());
        bean.setMethod_name(exceBean.getUserMethodName());
        bean.setLineNum(exceBean.getLineNum());
        // Double quotes become single quotes. With no throwable the stack is empty text, and
        // class, method and line stay null.
        bean.setTrack_details(exceBean.getPrinter().toString().replace("\"", "'"));
        bean.setPage_name(page_name);
        bean.setEvent_name(event_name);
        CrashUtil.fillRecord(bean);
        CrashUtil.extraCallBackMessage(bean);
        DataManager.insert(bean);
    }
}

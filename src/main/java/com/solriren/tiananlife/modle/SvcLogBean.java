/*
 * Holds a success flag and a list of LogDataBean.LogData.RecordBean items. Both are read-only
 * here, and they stay null or false when unset.
 */
package com.solriren.tiananlife.modle;

import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;

import java.util.List;

public class SvcLogBean extends BaseBean {

    private List<LogDataBean.LogData.RecordBean> data;
    private boolean success;

    public List<LogDataBean.LogData.RecordBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}

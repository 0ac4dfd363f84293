/*
 * Wraps a list of LogDataBean.LogData.RecordBean records, so any change to that record type
 * reshapes this list too.
 */
package com.solriren.tiananlife.modle;

import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;

import java.util.List;

public class IndSvcBean extends BaseBean {

    private List<LogDataBean.LogData.RecordBean> data;

    public List<LogDataBean.LogData.RecordBean> getData() {
        return data;
    }
}

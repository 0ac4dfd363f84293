/*
 * Holds a reply that carries one log record along with the success flag and message.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import com.solriren.tiananlife.modle.BaseBean;

public class DailyRecordBean extends BaseBean {

    public LogDataBean.LogData.RecordBean data;
    public String message;
    public boolean success;
}

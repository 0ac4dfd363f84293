/*
 * Holds a message response made of a success flag, a code, message and paging fields, and a data
 * object with one isSwitch string.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import com.solriren.tiananlife.modle.BaseBean;

/**
 * describe: 消息
 */

public class MsgRenewalCheckBean extends BaseBean {

    public String code;
    public DataBean data;
    public String marker;
    public String limit;
    public boolean success;
    public String message;
    public String totals;

    public class DataBean {
        public String isSwitch;
    }

}

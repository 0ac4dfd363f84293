/*
 * Holds a response made of status fields (success, code, message, totals, limit, marker) and a
 * list of DataBean entries, each with an id, label name, state and creation time.
 */
package com.solriren.tiananlife.modle.customer;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class ServiceLogPicTagBean extends BaseBean {

    public int totals;
    public String limit;
    public boolean success;
    public String code;
    public String marker;
    public String message;
    public List<DataBean> data;



    public static class DataBean {

        private long createDate;
        public long id;
        public String labelName;
        public String state;

    }
}

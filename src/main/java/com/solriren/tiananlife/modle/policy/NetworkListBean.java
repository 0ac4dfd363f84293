/*
 * Holds code, message, success and totals, plus a list of DataBean entries, each pairing a
 * bankCode string with a bankName string.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class NetworkListBean extends BaseBean {

    public String code;
    public Object limit;
    public Object marker;
    public String message;
    public boolean success;
    public int totals;
    public List<DataBean> data;

    public static class DataBean {

        public String bankCode;
        public String bankName;

    }
}

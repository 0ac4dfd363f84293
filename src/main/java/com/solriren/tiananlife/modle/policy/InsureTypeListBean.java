/*
 * Holds code, message, success and totals, plus a list of DataBean entries, each carrying a
 * product code, id and name as strings.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class InsureTypeListBean extends BaseBean {

    public String code;
    public Object limit;
    public Object marker;
    public String message;
    public boolean success;
    public int totals;
    public List<DataBean> data;

    public static class DataBean {

        public String productCode;
        public String productId;
        public String productName;

    }
}

/*
 * Holds code, message, success and totals, with data as a flat list of strings; limit and marker
 * are untyped Objects.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class BankListBean extends BaseBean {

    public String code;
    public List<String> data;
    public Object limit;
    public Object marker;
    public String message;
    public boolean success;
    public int totals;

}

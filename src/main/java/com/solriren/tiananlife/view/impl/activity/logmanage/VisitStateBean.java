/*
 * Server response whose data is a plain list of strings, together with paging counts and status
 * fields.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class VisitStateBean extends BaseBean {

    public String code;
    public int totals;
    public Object limit;
    public Object marker;
    public String message;
    public boolean success;
    public List<String> data;



}

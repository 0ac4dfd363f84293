/*
 * Holds a response whose data is a flat GridViewIcon list, alongside status, count and paging
 * fields.
 */
package com.solriren.tiananlife.modle.icon;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class CommonIconBean extends BaseBean {

    public String code;
    public String limit;
    public String marker;
    public String message;
    public boolean success;
    public int totals;
    public List<GridViewIcon> data;

}

/*
 * Holds a response whose data is one boolean, alongside code, message, success flag, count and
 * paging fields.
 */
package com.solriren.tiananlife.modle.miniprogram;

import com.solriren.tiananlife.modle.BaseBean;

/**
 * @PackageName: com.solriren.tiananlife.modle.miniprogram
 * @ClassName: BindWxBean
 */
public class BindWxBean extends BaseBean {

    public String code;
    public String message;
    public boolean success;
    public boolean data;
    public int totals;
    public Object limit;
    public Object marker;

}

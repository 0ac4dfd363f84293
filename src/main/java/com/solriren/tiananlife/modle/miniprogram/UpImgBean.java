/*
 * Holds a response whose data is a single string, alongside code, message, success flag, count and
 * paging fields.
 */
package com.solriren.tiananlife.modle.miniprogram;

import com.solriren.tiananlife.modle.BaseBean;

/**
 * @PackageName: com.solriren.tiananlife.modle.miniprogram
 * @ClassName: UpImgBean
 */
public class UpImgBean extends BaseBean {

    public String code;
    public String data;
    public String message;
    public boolean success;
    public int totals;
    public Object limit;
    public Object marker;


}

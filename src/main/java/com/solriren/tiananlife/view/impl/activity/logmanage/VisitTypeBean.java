/*
 * Server response for visit types. Each DataBean carries an id, codes, a display name, a sort
 * value and a selected flag, with paging and status fields around the list.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class VisitTypeBean extends BaseBean {

    public String code;
    public int totals;
    public Object limit;
    public Object marker;
    public String message;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String ssCode;
        public int parentCode;
        public String serviceType;
        public int sort;
        public boolean selected;
    }
}

/*
 * Plain holder for code, message, success, totals, limit and marker values, plus one DataBean
 * holding key and url strings.
 */
package com.solriren.tiananlife.modle.personalinfo;

import com.solriren.tiananlife.modle.BaseBean;

public class PdfUploadBean extends BaseBean {

    public String code;
    public DataBean data;
    public String limit;
    public String marker;
    public String message;
    public boolean success;
    public int totals;

    /**
     * This is an inner class, not a static one, so creating one needs an enclosing PdfUploadBean
     * instance.
     */
    public class DataBean {

        public String key;
        public String url;

    }
}

/*
 * Exposes a success flag, a message and a DataBean of gender and iscan, all as public writable
 * fields.
 */
package com.solriren.tiananlife.modle;

public class DakaoBean extends BaseBean {

    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean {

        public String gender;
        public boolean iscan;
    }
}

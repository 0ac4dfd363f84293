/*
 * Carries a single string payload and a success flag, with no message field.
 */
package com.solriren.tiananlife.modle;

public class DiligenceTimesBean extends BaseBean {

    private String data;
    private boolean success;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}

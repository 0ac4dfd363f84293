/*
 * Read-only response of one string payload, a message and a success flag; unset values stay null
 * and false.
 */
package com.solriren.tiananlife.modle;

public class DataStringBean extends BaseBean {

    private String data;
    private String message;
    private boolean success;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

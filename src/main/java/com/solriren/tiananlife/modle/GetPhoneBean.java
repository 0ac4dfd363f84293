/*
 * Read-only response with a string code, a string payload, a message and a success flag; each
 * stays null or false when it is not filled.
 */
package com.solriren.tiananlife.modle;

public class GetPhoneBean extends BaseBean {

    private String code;
    private String data;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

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

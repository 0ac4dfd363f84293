/*
 * Response bean with only a success flag and a message, filled by BaseBean.toBean.
 */
package com.solriren.tiananlife.modle;

public class AddOtherSecurityBean extends BaseBean {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

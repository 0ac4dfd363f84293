/*
 * Holds a result code string, a message and a success flag, all read-only; success reads false
 * when unset.
 */
package com.solriren.tiananlife.modle.equityCard;

import com.solriren.tiananlife.modle.BaseBean;

public class CardBindResultBean extends BaseBean {

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

package com.solriren.tiananlife.modle;

public class DeleteNewCustomerBean extends BaseBean {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

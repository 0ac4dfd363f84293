package com.solriren.tiananlife.modle.miniprogram;

import com.solriren.tiananlife.modle.BaseBean;

public class MiniProgramDBResultBean extends BaseBean {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

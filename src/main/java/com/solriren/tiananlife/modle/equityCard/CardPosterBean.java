package com.solriren.tiananlife.modle.equityCard;

import com.solriren.tiananlife.modle.BaseBean;

public class CardPosterBean extends BaseBean {

    private String data;
    private boolean success;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}

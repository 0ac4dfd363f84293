package com.solriren.tiananlife.modle;

import com.google.gson.Gson;

/**
 * Base of the response beans. toBean fills a new instance of the caller's own class from the
 * server's JSON text (Gson, field names = JSON keys), so `new XBean().toBean(json)` gives an XBean.
 */
public class BaseBean {

    @SuppressWarnings("unchecked")
    public <T> T toBean(String json) {
        return (T) new Gson().fromJson(json, getClass());
    }
}

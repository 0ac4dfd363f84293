/*
 * Pairs a URL string with a fastjson JSONObject of request data; both are plain mutable fields
 * with no checks, and each stays null until its setter runs.
 */
package com.solriren.tiananlife.modle.myOkhttp.bean;

import com.alibaba.fastjson.JSONObject;

public class WeexRequest {

    private JSONObject dataList;
    private String url;

    public JSONObject getDataList() {
        return dataList;
    }

    public void setDataList(JSONObject dataList) {
        this.dataList = dataList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

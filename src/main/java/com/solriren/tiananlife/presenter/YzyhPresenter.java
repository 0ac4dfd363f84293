/*
 * Queries the QUERY_YZYH endpoint with signed POSTs. Both methods post to that same endpoint and
 * send the same filter and paging keys through the inherited engine and callback.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * 优质银行  Presenter
 */

public class YzyhPresenter extends BasePresenter {

    public YzyhPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    /**
     * order is sent under the key sort and searchText under search; no value is checked or
     * defaulted.
     */
    public void queryYzyh(String order,String channel,String pCategory,String category, String searchText,
                          String offset, String limit,int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("sort", order);
        map.put("channel", channel);
        map.put("pCategory", pCategory);
        map.put("category", category);
        map.put("search", searchText);
        // offset and limit stay strings exactly as passed, with no arithmetic here.
        map.put("offset", offset);
        map.put("limit", limit);

        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.QUERY_YZYH, params, code, mBaseNet);
    }

    /**
     *  刷新优质银行的数据
     */
    public void queryForYzyhData(String channel,String pCategory,String category, String searchText,
                          String offset, String limit,int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("channel", channel);
        map.put("pCategory", pCategory);
        map.put("category", category);
        map.put("search", searchText);
        map.put("offset", offset);
        map.put("limit", limit);

        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.QUERY_YZYH, params, code, mBaseNet);
    }

}

/*
 * Lists and deletes history-report entries with signed POSTs. Each method builds an HttpParamsMap,
 * signs it with EncryptUtils.getSign, and posts through the inherited engine with the caller's
 * code and mBaseNet.
 */
package com.solriren.tiananlife.presenter;

import android.text.TextUtils;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

public class HistoryReportPresenter extends BasePresenter{
    /**
     * 历史报告
     */
    public HistoryReportPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    public void policyMedicalList(String search,String limit,String marker,int code) {
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("limit", limit)
                .put("marker", marker);
        // TextUtils.isEmpty treats null and "" alike, so for either the customerName key is left
        // out and the request carries only limit and marker.
        if(!TextUtils.isEmpty(search)){
            paramsMap.put("customerName",""+search);
        }
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.POLICYMEDICAL_LIST, params, code, mBaseNet);
    }

    public void deleteMedicalList(String customerIdStr,int code) {
        // customerIdStr is sent as one string; this method neither splits nor checks it.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("customerIdStr", customerIdStr);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.DELETEMEDICAALIST, params, code, mBaseNet);
    }
}

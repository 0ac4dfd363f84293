/*
 * Sends one signed POST to whatever URL the caller supplies, filling the userCode, channel and
 * nqchannel keys from stored preferences instead of from arguments.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.SPUtils;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

public class ESchoolPresenter extends BasePresenter {
    public ESchoolPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }
//查询
public void queryForESchoolData(String queryUrl, int code) {
    String agentCode = SPUtils.getString("agentCode", "");
    String saleChannel = SPUtils.getString("saleChannel", "");
    // "N".equals(...) also copes with a null saleChannel. nqChannel is read only when saleChannel
    // is exactly "N"; otherwise an empty string is sent, so saleChannel "A" gives nqchannel "".
    String nqChannel = "N".equals(saleChannel) ? SPUtils.getString("nqChannel", "") : "";
    HttpParamsMap paramsMap = new HttpParamsMap()
            .put("userCode",agentCode )
            .put("channel", saleChannel)
            .put("nqchannel", nqChannel);
    HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
    mOkHttpEngine.post(queryUrl, params, code, mBaseNet);
}
}

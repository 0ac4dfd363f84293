/*
 * Issues the two customer-area requests: a plain GET for holiday greetings with no parameters or
 * sign, and a signed POST for benefit data built from string arguments.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * 我的客户 Presenter
 */

public class MyClientPresenter extends BasePresenter {

    public MyClientPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    //节日问候   get
    public void queryHolidayGreetings(int code) {
        mOkHttpEngine.get(ConfigUrl.QUERY_HOLIDAY_GREETINGS,code, mBaseNet);
    }



    //我的客户-- 保险权益 数据
    public void queryWelfare(String expiredTime,String offset,String limit,int code) {
        HttpParamsMap map = new HttpParamsMap();
        // Concatenating with "" turns a null argument into the text "null" rather than dropping
        // the key; expiredTime is sent under the key time.
        map.put("time",""+expiredTime );
        map.put("offset", ""+offset);
        map.put("limit",""+limit);

        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.QUERY_MC_EQUITY, params, code, mBaseNet);
    }

}

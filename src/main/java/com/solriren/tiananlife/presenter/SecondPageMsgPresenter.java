/*
 * Requests home-page messages with one signed POST that carries no fields of its own.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * 首页消息 接口
 */

public class SecondPageMsgPresenter extends BasePresenter {

    public SecondPageMsgPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    /**
     * 首页消息
     */
    public void getMessages(int code) {
        HttpParamsMap map=new HttpParamsMap();

        // The sign is still computed and attached even though nothing was put into the map, and it
        // is the only field this method adds.
        HttpParams params=new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.SECOND_PAGE_MSG, params, code, mBaseNet);
    }
}

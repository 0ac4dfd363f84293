/*
 * Sends signed requests for the mini-program features: saving agent info, paging the customer
 * list, reading agent info, uploading an image and querying QUERY_MP_BINDWX. Each method builds an
 * HttpParamsMap and signs it with EncryptUtils.getSign. It then posts the map through the
 * inherited mOkHttpEngine with the caller's what value and the mBaseNet callback.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.SPUtils;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.io.File;

public class MiniProgramPresenter extends BasePresenter {
    public MiniProgramPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }


    public void insertOrUpdateAgentInfo(String agentInfoBean, int what) {
        // agentInfoBean is sent as a single string value under one key; its content is not
        // inspected here.
        HttpParamsMap m = new HttpParamsMap()
                .put("agentInfoBean", agentInfoBean);
        mOkHttpEngine.post(ConfigUrl.INSERT_MINIPROGRAM_AGENTINFO, new HttpParams(m)
                .put("sign", EncryptUtils.getSign(m)), what, mBaseNet);
    }

    //获取小程序客户列表
    public void getMiniProgramCustomerList(String agentCode, String currPage, String onePageNum, int what) {
        // The paging values are passed through as strings unchanged; no range check is made on
        // currPage or onePageNum.
        HttpParamsMap m = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("currPage", currPage)
                .put("onePageNum", onePageNum);
        mOkHttpEngine.post(ConfigUrl.GET_MINIPROGRAM_CUSTOMERLIST, new HttpParams(m)
                .put("sign", EncryptUtils.getSign(m)), what, mBaseNet);
    }

    //根据代理人查询代理人信息
    public void getMiniProgramAgentInfo(String agentCode, String nqChannel, int what) {
        // nqChannel is sent under the key "channel".
        HttpParamsMap m = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("channel", nqChannel);
        mOkHttpEngine.post(ConfigUrl.GET_MINIPROGRAM_AGENTINFO, new HttpParams(m)
                .put("sign", EncryptUtils.getSign(m)), what, mBaseNet);

    }

    /* 上传图片 */
    public void uploadImg(String agentCode, File file, int what) {
        // Only agentCode is signed; the file is passed under the name "picture" to
        // UPLOAD_IMAGE_TO_OSS.
        HttpParamsMap m = new HttpParamsMap()
                .put("agentCode", agentCode);
        mOkHttpEngine.postFile(ConfigUrl.UPLOAD_IMAGE_TO_OSS, new HttpParams(m)
                .put("sign", EncryptUtils.getSign(m)), "picture", file, what, mBaseNet);
    }

    public void getHaveBindWx(String agentCode,int what) {
        HttpParamsMap m;
        // A missing "firstShowPolicy" preference counts as true and selects the "noPrivacyInfo"
        // constructor; agentCode is added afterwards in both cases, so the sign covers it.
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            m = new HttpParamsMap("noPrivacyInfo");
        } else {
            m = new HttpParamsMap();
        }
        m.put("agentCode", agentCode);
        mOkHttpEngine.post(ConfigUrl.QUERY_MP_BINDWX, new HttpParams(m)
                .put("sign", EncryptUtils.getSign(m)), what, mBaseNet);
    }


}

/*
 * Sends the two app-update requests. Each one picks how its HttpParamsMap is built from the stored
 * firstShowPolicy flag, then signs the map and posts it through the inherited engine.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.SPUtils;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * app更新接口
 */

public class UpdateappPresenter extends BasePresenter {
    public UpdateappPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }
    public void updateapp(String versionNumber,int code) {
        // firstShowPolicy defaults to true when unset, so until the flag is stored as false the
        // map is built with the noPrivacyInfo argument; after that the plain constructor is used.
        boolean fristPolicy= SPUtils.getBoolean("firstShowPolicy",true);
        HttpParamsMap map;
        if (fristPolicy){//首次进入
            map = new HttpParamsMap("noPrivacyInfo");
        }else{
            map = new HttpParamsMap();
        }
        map.put("versionNumber",versionNumber);
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.UPDATE_APK, params, code, mBaseNet);
    }

    /**
     * 检查app更新
     */
    public void checkAppUpdate(String osType,String versionNumber,String ossFileVerNum,String channel,int code)
    {
        HttpParamsMap map;
        boolean fristPolicy= SPUtils.getBoolean("firstShowPolicy",true);
        if (fristPolicy){
            // Same flag check, but this call passes noDeviceId to the constructor instead.
            map = new HttpParamsMap("noDeviceId");
        }else {
            map = new HttpParamsMap();
        }
        map.put("osType",osType);
        map.put("versionNumber",versionNumber);
        // appName is a fixed literal, not a parameter.
        map.put("appName","huiebao");
        map.put("ossFileVerNum",ossFileVerNum);
        map.put("channel",channel);

        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.CHECK_APP_UPDATE, params, code, mBaseNet);
    }
}

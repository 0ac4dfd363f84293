/*
 * Uploads a picture file together with a signed agentCode field through postFile.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.io.File;

/**
 * 上传二维码图片
 */

public class UploadQRCodePresenter extends BasePresenter {

    public UploadQRCodePresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    //上传分享图
    public void uploadQRCode(File picture, String agentCode, int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);
        HttpParams params = new HttpParams(map);
        // Only agentCode is in the signed map. The file goes to postFile separately under the name
        // picture, so it is not part of the sign input.
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.postFile(ConfigUrl.UPLOAD_QRCODE, params, "picture", picture, code, mBaseNet);

    }

}

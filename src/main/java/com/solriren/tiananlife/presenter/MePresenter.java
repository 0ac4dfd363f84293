/*
 * Sends signed requests for the personal-center screens: sign-out, profile data, image uploads,
 * feedback, and organization and board queries keyed by organCode. Each method collects its inputs
 * in an HttpParamsMap, computes a sign over that map and adds it under "sign" in HttpParams. It
 * then passes them to the inherited mOkHttpEngine with the caller's what value and the mBaseNet
 * callback. Upload methods use postFile, attaching the file under the name "picture" while the
 * sign covers only the text parameters. feedbackSubmit is the only method that transforms its
 * input before sending.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.modle.ImgBean;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.io.File;
import java.util.List;

public class MePresenter extends BasePresenter {
    public MePresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    public void quit(int what) {
        // No parameters are sent; the sign is computed over an empty map, as in myInfo,
        // queryForIndex, queryRecommend and both personal-center queries.
        HttpParamsMap m = new HttpParamsMap();
        mOkHttpEngine.post(ConfigUrl.QUIT, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void myInfo(int what) {
        HttpParamsMap m = new HttpParamsMap();
        mOkHttpEngine.post(ConfigUrl.MYINFO, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void uploadImg(String type, File file, int what) {
        // The file is not in the map, so the sign covers only "type"; the file itself is passed to
        // postFile under the name "picture".
        HttpParamsMap m = new HttpParamsMap().put("type", type);
        mOkHttpEngine.postFile(ConfigUrl.UPLOADIMG, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), "picture", file, what, this.mBaseNet);
    }

    public void uploadQrcode(String agentCode, File file, int what) {
        // Same upload path as uploadImg but to the QR-code URL, signing only agentCode.
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode);
        mOkHttpEngine.postFile(ConfigUrl.UPLOAD_WX_QRCODE, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), "picture", file, what, this.mBaseNet);
    }

    public void feedbackSubmit(List<ImgBean> photoList, int type, String edit_advice, int what) {
        String issue;
        // Maps the numeric type to the issue string: 1 gives dysfunction, 2 gives product_advice,
        // 3 gives other; any other value, such as 0 or 4, falls back to dysfunction.
        switch (type) {
            case 1:
                issue = "dysfunction";
                break;
            case 2:
                issue = "product_advice";
                break;
            case 3:
                issue = "other";
                break;
            default:
                issue = "dysfunction";
                break;
        }
        HttpParamsMap m = new HttpParamsMap().put("issue", issue).put("description", edit_advice);
        // A null or empty photo list leaves "images" out entirely, so the sign then covers only
        // issue and description.
        if (!(photoList == null || photoList.size() == 0)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < photoList.size(); i++) {
                // Joins the keys with commas and no trailing separator: keys "a", "b", "c" give
                // "a,b,c", and a single photo gives just its key.
                if (i == 0) {
                    sb.append(photoList.get(i).key);
                } else {
                    sb.append("," + photoList.get(i).key);
                }
            }
            m.put("images", sb.toString());
        }
        mOkHttpEngine.post(ConfigUrl.FEEDBACK_SUBMIT, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void savePic(String agentCode, String key, int what) {
        // Sends agentCode and key as two signed parameters to the save endpoint.
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode).put("key", key);
        mOkHttpEngine.post(ConfigUrl.SAVEHEADPIC, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryForIndex(int what) {
        HttpParamsMap m = new HttpParamsMap();
        mOkHttpEngine.post(ConfigUrl.BANNER, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryRecommend(int what) {
        HttpParamsMap m = new HttpParamsMap();
        mOkHttpEngine.post(ConfigUrl.QUERYRECOMMEND, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryFeeListAndResInfo(String organCode, int what) {
        HttpParamsMap m = new HttpParamsMap().put("organCode", organCode);
        mOkHttpEngine.post(ConfigUrl.FEELIST_AND_RESINFO, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryCommonFunctions(String appVersion, int what) {
        HttpParamsMap m = new HttpParamsMap().put("appVersion", appVersion);
        mOkHttpEngine.post(ConfigUrl.QUERY_COMMON_FUCTIONS, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryOrganMultiLevel(String organCode, int what) {
        // organCode is the only parameter; queryOrganLevel5 and queryOrganLevel678 send the same
        // single key to other URLs.
        HttpParamsMap m = new HttpParamsMap().put("organCode", organCode);
        mOkHttpEngine.post(ConfigUrl.QUERY_ORGAN_MULTILEVEL, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryOrganLevel5(String organCode, int what) {
        HttpParamsMap m = new HttpParamsMap().put("organCode", organCode);
        mOkHttpEngine.post(ConfigUrl.QUERY_ORGAN_LEVEL5, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryOrganLevel678(String organCode, int what) {
        HttpParamsMap m = new HttpParamsMap().put("organCode", organCode);
        mOkHttpEngine.post(ConfigUrl.QUERY_ORGAN_LEVEL678, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryMeFeeBoard(String organCode, String level, String chnType, String enquiriesDate, int what) {
        // All four filters are sent as given and all enter the sign; none is checked or defaulted
        // here.
        HttpParamsMap m = new HttpParamsMap().put("organCode", organCode).put("level", level).put("chnType", chnType).put("enquiriesDate", enquiriesDate);
        mOkHttpEngine.post(ConfigUrl.QUERY_ME_INSURE_FEE_BOARD, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryMeHumanResBoard(String internalType, String chnType, String organCode, String level, String enquiriesDate, int what) {
        // Same pattern as queryMeFeeBoard, with internalType added as a fifth signed key.
        HttpParamsMap m = new HttpParamsMap().put("internalType", internalType).put("chnType", chnType).put("organCode", organCode).put("level", level).put("enquiriesDate", enquiriesDate);
        mOkHttpEngine.post(ConfigUrl.QUERY_ME_HUMAN_RES_BOARD, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryPersonalCenter(int what) {
        HttpParamsMap m = new HttpParamsMap();
        mOkHttpEngine.post(ConfigUrl.QUERY_PERSONAL_CENTER, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryPersonalCenterShow(int what) {
        HttpParamsMap m = new HttpParamsMap();
        mOkHttpEngine.post(ConfigUrl.QUERY_PERSONAL_CENTER_SHOW, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }
}

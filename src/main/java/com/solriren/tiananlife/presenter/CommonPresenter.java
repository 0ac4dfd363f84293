/*
 * Groups the statistics, tracking, list-query and upload requests that share the signed-post
 * pattern. Each method fills a HttpParamsMap, computes a sign over it, wraps both in HttpParams
 * and sends them through the engine. Most requests use post, the two visit statistics use
 * postJson, and the uploads use postFile or postFileUri. Three methods and getAddress build their
 * map with the "noPrivacyInfo" argument; for the three methods this happens only while the
 * firstShowPolicy preference is still true, and that preference is read at each call.
 */
package com.solriren.tiananlife.presenter;

import android.net.Uri;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.SPUtils;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.io.File;

public class CommonPresenter extends BasePresenter {
    public CommonPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    /**
     * 资讯类统计
     */
    public void statNews(String agentCode, String newsId, final int query1) {
        // The newsId argument is sent under the key "informationId".
        HttpParamsMap httpParams = new HttpParamsMap().put("agentCode", agentCode).put("informationId", newsId);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.STAT_NEWS, mHttpParams, query1, mBaseNet);
    }

    public void addClickInfo(String agentCode, String moduleName, String categoryName, String contentId, String staType,  final int query1) {
        // staType goes out under the key "type". The other four keys match their parameter names.
        HttpParamsMap httpParams = new HttpParamsMap().put("agentCode", agentCode)
                .put("moduleName", moduleName).put("categoryName", categoryName)
                .put("contentId", contentId).put("type", staType);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.ADD_CLICK_INFO, mHttpParams, query1, mBaseNet);
    }

    public void statsHomeActive(String equipFlag, String agentCode, String homeOpenFlag, final int query1) {
        HttpParamsMap httpParams;
        // The preference defaults to true when it has never been stored, so a fresh install takes
        // the "noPrivacyInfo" branch. The two branches put the same three keys either way.
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            httpParams = new HttpParamsMap("noPrivacyInfo").put("equipFlag", equipFlag).put("agentCode", agentCode).put("homeOpenFlag", homeOpenFlag);
        } else {
            httpParams = new HttpParamsMap().put("equipFlag", equipFlag).put("agentCode", agentCode).put("homeOpenFlag", homeOpenFlag);
        }

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.STATS_HOME_ACTIVE, mHttpParams, query1, mBaseNet);
    }

    public void uploadSteps(String agentCode, int steps, final int query1) {
        HttpParamsMap httpParams;
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            // The agent code is sent as "account" and the int is turned into text with
            // String.valueOf, so 1234 becomes "1234" and -1 becomes "-1" before signing.
            httpParams = new HttpParamsMap("noPrivacyInfo").put("account", agentCode).put("stepNumber", String.valueOf(steps));
        } else {
            httpParams = new HttpParamsMap().put("account", agentCode).put("stepNumber", String.valueOf(steps));
        }

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.UPLOAD_STEPS, mHttpParams, query1, mBaseNet);
    }

    public void queryMomentList(String type, String currentPage, String onePageNum, final int query1) {
        // currentPage is sent under the key "currPage". The page values are passed as Strings
        // unchanged.
        HttpParamsMap httpParams = new HttpParamsMap().put("type", type).put("currPage", currentPage).put("onePageNum", onePageNum);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.QUERY_MOMENT_LIST, mHttpParams, query1, mBaseNet);
    }

    public void queryHealthCheck(String agentCode, String currentPage, String onePageNum, final int query1) {
        // The same page arguments are sent here as "offset" and "limit" without conversion, so the
        // caller decides whether offset holds a page number or a row offset.
        HttpParamsMap httpParams = new HttpParamsMap().put("agentCode", agentCode).put("offset", currentPage).put("limit", onePageNum);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.HEALTH_CHECK_QUERY, mHttpParams, query1, mBaseNet);
    }

    public void statQuickShare(String id, String flag, final int query1) {
        HttpParamsMap httpParams = new HttpParamsMap().put("id", id).put("flag", flag);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.STAT_QUICK_SHARE, mHttpParams, query1, mBaseNet);
    }

    public void statQuickVisit(String id, String pid, final int query1) {
        // A null id or pid is replaced by an empty string before the map is built, so both keys
        // are always present in the signed map.
        HttpParamsMap httpParams = new HttpParamsMap().put("id", id==null?"":id).put("pid", pid==null?"":pid);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        // This request goes through postJson rather than post; the same is true of
        // statInviteVisit.
        mOkHttpEngine.postJson(ConfigUrl.STAT_QUICK_VISIT, mHttpParams, query1, mBaseNet);
    }

    public void statInviteVisit(String id, String pid, final int query1) {
        HttpParamsMap httpParams = new HttpParamsMap().put("id", id==null?"":id).put("pid", pid==null?"":pid);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.postJson(ConfigUrl.STAT_INVITE_VISIT, mHttpParams, query1, mBaseNet);
    }

    public void getAddress(final int query1) {
        // Unlike the three methods that check firstShowPolicy, this one always builds the map with
        // "noPrivacyInfo" and sends no other fields.
        HttpParamsMap httpParams = new HttpParamsMap("noPrivacyInfo");

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.HOME_GET_ADDRESS, mHttpParams, query1, mBaseNet);
    }

    public void commitTracking(String functionName, final int query1) {
        HttpParamsMap httpParams;
        // Same firstShowPolicy check as in statsHomeActive; only the single functionName key is
        // sent.
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            httpParams = new HttpParamsMap("noPrivacyInfo").put("functionName", functionName);
        } else {
            httpParams = new HttpParamsMap().put("functionName", functionName);
        }

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.APP_TRACKING, mHttpParams, query1, mBaseNet);
    }

    /**
     * The file goes to UPLOAD_FILE under the form part name "file". The signed map is empty, so
     * the only extra field sent is sign.
     */
    public void uploadFile(File pdfFile, final int query1) {
        HttpParamsMap httpParams = new HttpParamsMap();

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.postFile(ConfigUrl.UPLOAD_FILE, mHttpParams, "file", pdfFile, query1, mBaseNet);
    }

    /**
     * Shares UPLOAD_FILE and the "file" part name with uploadFile, but reads the content from a
     * Uri and takes the file name from the caller. It also adds a signed flag field.
     */
    public void uploadPDFFile(String flag, Uri pdfFileUri, String fileName, final int query1) {
        HttpParamsMap httpParams = new HttpParamsMap().put("flag", flag);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.postFileUri(ConfigUrl.UPLOAD_FILE, mHttpParams, "file", pdfFileUri, fileName, query1, mBaseNet);
    }
}

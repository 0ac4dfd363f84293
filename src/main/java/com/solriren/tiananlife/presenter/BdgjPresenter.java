/*
 * Builds signed requests for the Bdgj endpoints and posts them through the inherited engine. Each
 * method uses the same three steps: it fills a HttpParamsMap, wraps it in HttpParams with a sign
 * computed from that map, and then posts to a ConfigUrl address with the caller's code and
 * callback. Two of the methods send identical keys to one endpoint, and getToken posts seven
 * profile fields to a separate token endpoint.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

public class BdgjPresenter extends BasePresenter {
    public BdgjPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    /**
     * Sends agentCode, channel and function to QUERY_BDGJ_CHANNEL. The int code is handed to the
     * engine together with mBaseNet.
     */
    public void queryBdgjChannel(String agentCode, String channel, String function, final int code) {
        HttpParamsMap httpParams = new HttpParamsMap().put("agentCode", agentCode).put("channel", channel).put("function", function);

        // The sign is computed from the map before "sign" is added to the HttpParams, so the sign
        // never covers itself. Any key added after this line would be sent unsigned.
        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.QUERY_BDGJ_CHANNEL, mHttpParams, code, mBaseNet);
    }

    /**
     * Posts to the same endpoint with the same three keys as queryBdgjChannel. code is the only
     * thing that tells the two replies apart.
     */
    public void queryYbRenewalAuthority(String agentCode, String channel, String function, final int code) {
        HttpParamsMap httpParams = new HttpParamsMap().put("agentCode", agentCode).put("channel", channel).put("function", function);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.QUERY_BDGJ_CHANNEL, mHttpParams, code, mBaseNet);
    }

    /**
     * Posts seven profile values to GETBDGJTOKEN under keys named like the parameters. The sign
     * covers all seven of them, so changing a key name or adding a key changes the signed input.
     */
    public void getToken(String agentCode, String name, String avatar, String mobile, String wechatUrl, String company, String channelName, final int code) {
        HttpParamsMap httpParams = new HttpParamsMap().put("agentCode", agentCode).put("name", name)
                .put("avatar", avatar).put("mobile", mobile).put("wechatUrl", wechatUrl).put("company", company).put("channelName", channelName);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.GETBDGJTOKEN, mHttpParams, code, mBaseNet);
    }
}

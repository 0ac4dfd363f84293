/*
 * Builds signed requests for the card, equity-poster, customer-filter and sale-tool endpoints.
 * Each method fills a HttpParamsMap, signs that map, adds the sign to HttpParams and then posts
 * with the caller's query code and mBaseNet. Only querySaleTool reads stored preferences, and it
 * does so to decide whether a channel value is sent.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.SPUtils;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

public class CardPresenter extends BasePresenter {
    public CardPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    /**
     * Posts type, customerName and agentCode to QUERY_EQUITY_CARDLIST, with the keys matching the
     * parameter names.
     */
    public void queryCardList(String type, String customerName, String agentCode, final int query1) {
        HttpParamsMap httpParams = new HttpParamsMap().put("type", type).put("customerName", customerName).put("agentCode", agentCode);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.QUERY_EQUITY_CARDLIST, mHttpParams, query1, mBaseNet);
    }

    /**
     * Posts the card number with its type and the agent code to BIND_CARD. The card number is
     * signed along with the other two fields.
     */
    public void bindCard(String type, String cardNo, String agentCode, final int query1) {
        HttpParamsMap httpParams = new HttpParamsMap().put("type", type).put("cardNo", cardNo).put("agentCode", agentCode);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.BIND_CARD, mHttpParams, query1, mBaseNet);
    }

    /**
     * Takes no arguments. The map starts empty, so the sign is computed over an empty map and is
     * the only added key.
     */
    public void queryEquityPoster(final int query1) {
        HttpParamsMap httpParams = new HttpParamsMap();

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.QUERY_EQUITY_POSTER, mHttpParams, query1, mBaseNet);
    }

    public void queryADSiftCustomer(String customerName, String agentCode, final int query1) {
        // The customer name is sent under the key "name", not "customerName" as in queryCardList.
        HttpParamsMap httpParams = new HttpParamsMap().put("name", customerName).put("agentCode", agentCode);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.QUERY_ADSIFT_CUSTOMER, mHttpParams, query1, mBaseNet);
    }

    /**
     * The nqChannel key is always sent. Its value is the stored nqChannel only when the stored
     * saleChannel equals "N"; in every other case it is an empty string. For example, with
     * saleChannel "N" and nqChannel "A1" the request carries nqChannel=A1, and with saleChannel
     * "Y" it carries nqChannel="".
     */
    public void querySaleTool(final int query1) {
        String nqChannel = "";
        if ("N".equals(SPUtils.getString("saleChannel", ""))) {
            nqChannel = SPUtils.getString("nqChannel", "");
        }
        HttpParamsMap httpParams = new HttpParamsMap().put("nqChannel", nqChannel);

        HttpParams mHttpParams = new HttpParams(httpParams)
                .put("sign", EncryptUtils.getSign(httpParams));

        mOkHttpEngine.post(ConfigUrl.QUERY_SALE_TOOL, mHttpParams, query1, mBaseNet);
    }
}

/*
 * Sends the customer-search and policy-entry requests. Each method puts its string arguments into
 * an HttpParamsMap, signs that map with EncryptUtils.getSign, and posts to a ConfigUrl endpoint
 * through the inherited engine, returning nothing and keeping no state.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * 开单  Presenter
 */

public class SearchCustomerPresenter extends BasePresenter {

    public SearchCustomerPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    //客户信息查询
    public void getSearchCustomer(String sreachStr, int code) {
        HttpParamsMap map = new HttpParamsMap();
        // The keyword is sent as given under the key sreachStr, with no trimming or empty check.
        map.put("sreachStr", sreachStr);//搜索关键字
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.SEARCH_CUSTOMER_LIST, params, code, mBaseNet);
    }

    //客户详情查询
    public void getCustomerDetail(String customerId, int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("customerId", customerId);
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.GET_CUSTOMER_INFO, params, code, mBaseNet);
    }


    //添加保单信息
    public void addPolicyInfo(String newHcCustomer,String customerIdStr,String companyName, String amountStr,
                              String riskCode,String productAbbr,String policyYearStr,int code) {
        // All seven values are sent as strings exactly as passed, amount and year included, with
        // no parsing, so formatting and range checks belong to the caller.
        HttpParamsMap map = new HttpParamsMap();
       map.put("newHcCustomer",newHcCustomer);
       map.put("customerIdStr",customerIdStr);
       map.put("companyName",companyName);
       map.put("amountStr",amountStr);
       map.put("riskCode",riskCode);
       map.put("productAbbr",productAbbr);
       map.put("policyYearStr",policyYearStr);
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.ADD_POLICY_INFO, params, code, mBaseNet);
    }
}

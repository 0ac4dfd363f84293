/*
 * Builds and sends the signed policy-list queries. Each method fills an HttpParamsMap and leaves
 * out optional fields that TextUtils.isEmpty reports as null or empty. It then signs the finished
 * map with EncryptUtils.getSign and posts to its own ConfigUrl endpoint through the inherited
 * engine and callback. Numeric times become decimal strings by concatenation, so a startTime of
 * 1500 is sent as "1500". Nothing is stored between calls.
 */
package com.solriren.tiananlife.presenter;

import android.text.TextUtils;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * 保单
 */

public class PolicyListPresenter extends BasePresenter {

    public PolicyListPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    //保单列表查询
    public void policyList(String modularFlag, long startTime, long endTime, String limit,String marker,
                           String orderBy,String chargeTimes, String feeStatus,int code){
        HttpParamsMap map = new HttpParamsMap();
        // These five keys are always present, even when a string argument is null.
        map.put("modularFlag",modularFlag);
        map.put("startTime", ""+startTime);
        map.put("endTime",""+endTime);
        map.put("limit",limit);
        map.put("marker",marker);

        // orderBy, chargeTimes and feeStatus are optional. A null or empty value leaves the key
        // out, so for orderBy "" the signed map has no orderBy entry at all.
        if (!TextUtils.isEmpty(orderBy)){
            map.put("orderBy",orderBy);
        }
        if (!TextUtils.isEmpty(chargeTimes)){
            map.put("chargeTimes",chargeTimes);
        }
        if (!TextUtils.isEmpty(feeStatus)){
            map.put("feeStatus",feeStatus);
        }

        HttpParams params=new HttpParams(map);
        params.put("sign",EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.POLICY_LIST,params,code,mBaseNet);
    }

    //保单列表查询（Yb）
    public void policyListYb(String startTime, String endTime,
                           String orderBy,String chargeTimes, String feeStatus,
                              String bank,String chargeYear,String liabilityState,
                              String bankName,String productName,String customerName,
                             String startReceivableDate,String endReceivableDate,
                             String startEffectiveDate,String endEffectiveDate,int code){
        // Unlike policyList, every filter from orderBy to customerName is put even when null or
        // empty, and the times arrive as strings rather than longs.
        HttpParamsMap map=new HttpParamsMap();
        map.put("startTime", startTime);
        map.put("endTime",endTime);
        map.put("orderBy",orderBy);
        map.put("chargeTimes",chargeTimes);
        map.put("feeStatus",feeStatus);

        map.put("bank",bank);
        map.put("chargeYear",chargeYear);
        map.put("liabilityState",liabilityState);
        map.put("bankName",bankName);
        map.put("productName",productName);
        map.put("customerName",customerName);
        // Only the four date bounds are optional, and each is dropped on its own, so a start date
        // without an end date sends just the start.
        if (!TextUtils.isEmpty(startReceivableDate)){
            map.put("startReceivableDate",startReceivableDate);
        }
        if (!TextUtils.isEmpty(endReceivableDate)){
            map.put("endReceivableDate",endReceivableDate);
        }
        if (!TextUtils.isEmpty(startEffectiveDate)){
            map.put("startEffectiveDate",startEffectiveDate);
        }
        if (!TextUtils.isEmpty(endEffectiveDate)){
            map.put("endEffectiveDate",endEffectiveDate);
        }


        HttpParams params=new HttpParams(map);
        params.put("sign",EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.POLICY_LIST_YB,params,code,mBaseNet);
    }



    //通过客户名称查询
    public void listByCustomerName(String modularFlag, long startTime, long endTime, String limit,String marker,
                           String customerName,int code){
        // Same paging keys as policyList plus customerName, with no optional fields.
        HttpParamsMap map=new HttpParamsMap();
        map.put("startTime", ""+startTime);
        map.put("endTime",""+endTime);
        map.put("limit",limit);
        map.put("marker",marker);
        map.put("customerName",customerName);
        map.put("modularFlag",modularFlag);

        HttpParams params=new HttpParams(map);
        params.put("sign",EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.LIST_BYCUSTOMERNAME,params,code,mBaseNet);
    }

    //查询保单
    public void listByCustomerId(long startTime, long endTime, String customerId,int code){
        HttpParamsMap map=new HttpParamsMap();

        map.put("customerId", customerId);
        // The range is sent only when both ends are nonzero. A startTime of 5 with an endTime of 0
        // sends neither, leaving customerId alone in the signed map.
        if(startTime!=0&&endTime!=0){
            map.put("startTime", ""+startTime);
            map.put("endTime",""+endTime);
        }

        HttpParams params=new HttpParams(map);
        params.put("sign",EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.LIST_BYCUSTOMERID,params,code,mBaseNet);
    }

    //查询保单
    public void listByCustomerId1(long startTime, long endTime, String customerId,int code){
        HttpParamsMap map=new HttpParamsMap();

        map.put("customerId", customerId);
        if(startTime!=0&&endTime!=0){
            map.put("startTime", ""+startTime);
            map.put("endTime",""+endTime);
        }

        HttpParams params=new HttpParams(map);
        params.put("sign",EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.LIST_BYCUSTOMERID1,params,code,mBaseNet);
    }

    //通过客户id查询
    public void listByCustomerIdSleep(String customerId, int code){
        HttpParamsMap map=new HttpParamsMap();

        map.put("customerId", customerId);

        HttpParams params=new HttpParams(map);
        params.put("sign",EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.LIST_BY_CUSTOMERID_SLEEP,params,code,mBaseNet);
    }
}

/*
 * Builds and sends the customer list, customer merge and customer evaluation requests, each as one
 * HTTP POST through the engine inherited from BasePresenter. Every public method follows the same
 * three steps. It copies its arguments into an HttpParamsMap under the server's key names,
 * computes a signature over that map with EncryptUtils.getSign, and wraps the map in HttpParams
 * with the signature added under "sign". The request then goes to a ConfigUrl endpoint together
 * with the caller's int code and the shared callback mBaseNet. Every method returns void, and each
 * call builds fresh maps, so no request state is kept between calls.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * Declares no fields of its own; mOkHttpEngine and mBaseNet, used by every method below, are not
 * declared here and come from BasePresenter.
 */
public class CustomerlistPresenter extends BasePresenter{

    /**
     * The callback is handed to BasePresenter, and each method below passes mBaseNet to post. One
     * callback object therefore serves all requests of one presenter, and the per-call int code is
     * the only per-request value sent alongside it.
     */
    public CustomerlistPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

/**查询老客户*/
public void queryOldCustomer(String agentCode, String cusName,
                             String pageNum, String PageSize,
                             String amtMin, String amtMax,
                             String payfreMin, String payfreMax,
                             String insuYearFlag, String tagNo,
                             String queryStartDt, String queryEndDt,
                             String levelStart, String levelEnd,
                             String serviceTimeof,
                             String serviceTimeEnd,
                             String isRenewal,
                             String isGenuine,
                             int code) {
    // Several argument names differ from their keys: PageSize goes out as onePageNum,
    // amtMin/amtMax as policyNumStart/policyNumEnd, payfreMin/payfreMax as
    // premiumStart/premiumEnd, insuYearFlag as type, tagNo as agentSource, queryStartDt/queryEndDt
    // as birthdayStartDate/birthdayEndDate, serviceTimeof as serviceTimeStart, isRenewal as
    // customerCategoryType and isGenuine as medical. All eighteen keys are put with no null check.
    HttpParamsMap paramsMap = new HttpParamsMap()
            .put("agentCode", agentCode)
            .put("customerName", cusName)
            .put("pageNum", pageNum)
            .put("onePageNum", PageSize)
            .put("policyNumStart", amtMin)
            .put("policyNumEnd", amtMax)
            .put("premiumStart", payfreMin)
            .put("premiumEnd", payfreMax)
            .put("type", insuYearFlag)
            .put("agentSource", tagNo)
            .put("birthdayStartDate", queryStartDt)
            .put("birthdayEndDate", queryEndDt)
            .put("riskLevelStart", levelStart)
            .put("riskLevelEnd", levelEnd)
            .put("serviceTimeStart", serviceTimeof)
            .put("serviceTimeEnd", serviceTimeEnd)
            .put("customerCategoryType", isRenewal)
            .put("medical", isGenuine);
    // The signature is computed from paramsMap before "sign" is added, so it covers exactly the
    // keys put above and not itself. A key added to params after this line would not be part of
    // the signed input, so new fields belong in paramsMap before getSign runs.
    HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
    // The request code and callback are handed to post exactly as received; the method itself
    // returns nothing.
    mOkHttpEngine.post(ConfigUrl.QUERY_OLDCUSTOMER, params, code, mBaseNet);
}
    /**查询老客户列表*/
    public void getOldCustomerList(String agentCode, String cusName,
                                   String pageNum, String PageSize,
                                   String policyCode,
                                   String amtMin, String amtMax,
                                   String payfreMin, String payfreMax,
                                   String payFromDt, String payToDt,
                                   String insuYearFlag, String tagNo,
                                   String queryStartDt, String queryEndDt,
                                   String prodCode, String othername,
                                   String ageStart, String ageEnd,
                                   int code) {
        // Puts fifteen base keys unconditionally, including policyCode and the payment-year range
        // (payFromDt/payToDt as startPaymentYear/endPaymentYear). It sends none of the risk-level,
        // service-time, customerCategoryType or medical keys that queryOldCustomer sends.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("customerName", cusName)
                .put("pageNum", pageNum)
                .put("onePageNum", PageSize)
                .put("policyCode", policyCode)
                .put("policyNumStart", amtMin)
                .put("policyNumEnd", amtMax)
                .put("premiumStart", payfreMin)
                .put("premiumEnd", payfreMax)
                .put("startPaymentYear", payFromDt)
                .put("endPaymentYear", payToDt)
                .put("type", insuYearFlag)
                .put("agentSource", tagNo)
                .put("birthdayStartDate", queryStartDt)
                .put("birthdayEndDate", queryEndDt);
        // The four optional filters go through putNotNull instead of put; prodCode is sent as
        // riskCode and othername as otherName. They are added before getSign runs, so whichever of
        // them land in the map are covered by the signature.
        paramsMap.putNotNull("riskCode",prodCode)
                 .putNotNull("otherName",othername)
                 .putNotNull("ageStart",ageStart)
                 .putNotNull("ageEnd",ageEnd);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        // Only this endpoint separates the method from getCustomerListSleep below.
        mOkHttpEngine.post(ConfigUrl.GET_OLD_CUSTOMER_LIST, params, code, mBaseNet);
    }
    /**
     * Builds the same fifteen put keys and the same four putNotNull keys as getOldCustomerList,
     * argument for argument, and posts them to GET_CUSTOMER_LIST_SLEEP. A key change made in one
     * of the two methods is not picked up by the other.
     */
    public void getCustomerListSleep(String agentCode, String cusName,
                                     String pageNum, String PageSize,
                                     String policyCode,
                                     String amtMin, String amtMax,
                                     String payfreMin, String payfreMax,
                                     String payFromDt, String payToDt,
                                     String insuYearFlag, String tagNo,
                                     String queryStartDt, String queryEndDt,
                                     String prodCode, String othername,
                                     String ageStart, String ageEnd,
                                     int code) {
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("customerName", cusName)
                .put("pageNum", pageNum)
                .put("onePageNum", PageSize)
                .put("policyCode", policyCode)
                .put("policyNumStart", amtMin)
                .put("policyNumEnd", amtMax)
                .put("premiumStart", payfreMin)
                .put("premiumEnd", payfreMax)
                .put("startPaymentYear", payFromDt)
                .put("endPaymentYear", payToDt)
                .put("type", insuYearFlag)
                .put("agentSource", tagNo)
                .put("birthdayStartDate", queryStartDt)
                .put("birthdayEndDate", queryEndDt);
        paramsMap.putNotNull("riskCode",prodCode)
                .putNotNull("otherName",othername)
                .putNotNull("ageStart",ageStart)
                .putNotNull("ageEnd",ageEnd);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CUSTOMER_LIST_SLEEP, params, code, mBaseNet);
    }

    /**
     * Sends the eighteen keys of queryOldCustomer plus startPaymentYear/endPaymentYear from
     * payFromDt/payToDt and a complete flag, twenty-one in all. All are put with no null check.
     * Unlike getCustomerListSleep, it has no policyCode, riskCode, otherName or age keys.
     */
    public void getYbSleepCusList(String agentCode, String cusName,
                                  String pageNum, String PageSize,
                                  String amtMin, String amtMax,
                                  String payfreMin, String payfreMax,
                                  String payFromDt, String payToDt,
                                  String insuYearFlag, String tagNo,
                                  String queryStartDt, String queryEndDt,
                                  String levelStart, String levelEnd,
                                  String serviceTimeof,
                                  String serviceTimeEnd,
                                  String isRenewal,
                                  String isGenuine,
                                  String complete,
                                  int code){
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("customerName", cusName)
                .put("pageNum", pageNum)
                .put("onePageNum", PageSize)
                .put("policyNumStart", amtMin)
                .put("policyNumEnd", amtMax)
                .put("premiumStart", payfreMin)
                .put("premiumEnd", payfreMax)
                .put("startPaymentYear", payFromDt)
                .put("endPaymentYear", payToDt)
                .put("type", insuYearFlag)
                .put("agentSource", tagNo)
                .put("birthdayStartDate", queryStartDt)
                .put("birthdayEndDate", queryEndDt)
                .put("riskLevelStart", levelStart)
                .put("riskLevelEnd", levelEnd)
                .put("serviceTimeStart", serviceTimeof)
                .put("serviceTimeEnd", serviceTimeEnd)
                .put("customerCategoryType", isRenewal)
                .put("medical", isGenuine)
                .put("complete", complete);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_YB_SLEEP_CUS_LIST, params, code, mBaseNet);
    }
    //简单件客户列表
    public void queryOldCustomerJX(String agentCode,
                                   String customerName,
                                   String productName,
                                   String policyNumStart,
                                   String policyNumEnd,
                                   String premiumStart,
                                   String premiumEnd,
                                   String startDate,
                                   String endDate,
                                   String pageNum,
                                   String onePageNum,
                                   int code) {
        // The arguments here already carry their key names, so each goes out under its own name.
        // The map holds eleven keys, all put unconditionally, with the paging pair last.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("customerName", customerName)
                .put("productName", productName)
                .put("policyNumStart", policyNumStart)
                .put("policyNumEnd", policyNumEnd)
                .put("premiumStart", premiumStart)
                .put("premiumEnd", premiumEnd)
                .put("startDate", startDate)
                .put("endDate", endDate)
                .put("pageNum", pageNum)
                .put("onePageNum", onePageNum);

        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_CARDOLDCUSTOMER, params, code, mBaseNet);
    }
    //简单件客户列表 二代
    public void queryOldCustomerJZYX(String agentCode,
                                   String customerName,
                                   String productName,
                                   String policyNumStart,
                                   String policyNumEnd,
                                   String premiumStart,
                                   String premiumEnd,
                                   String startDate,
                                   String endDate,
                                   String pageNum,
                                   String onePageNum,
                                   int code) {
        // Builds a map identical to queryOldCustomerJX, key for key; the two methods differ only
        // in the endpoint, QUERY_CARDOLDCUSTOMERNEW here.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("customerName", customerName)
                .put("productName", productName)
                .put("policyNumStart", policyNumStart)
                .put("policyNumEnd", policyNumEnd)
                .put("premiumStart", premiumStart)
                .put("premiumEnd", premiumEnd)
                .put("startDate", startDate)
                .put("endDate", endDate)
                .put("pageNum", pageNum)
                .put("onePageNum", onePageNum);

        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_CARDOLDCUSTOMERNEW, params, code, mBaseNet);
    }
    //简单件客户保单列表
    public void queryPolicyListJX(String agentCode,
                                  String policyHolderIdCard,
                                  String policyHolderName,
                                  String pageNum,
                                  String onePageNum,
                                  int code) {
        // Looks up policies by the holder's ID card and name together with the paging pair; all
        // five keys are put unconditionally.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("policyHolderIdCard", policyHolderIdCard)
                .put("policyHolderName", policyHolderName)
                .put("pageNum", pageNum)
                .put("onePageNum", onePageNum);

        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_POLICYLISTJX, params, code, mBaseNet);
    }
    //删除新客户
    public void deleteNewCustomer(String newCusId, int code) {
        // Sends a single key: the argument newCusId goes out as customerId, so the signature is
        // computed over that one entry.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("customerId", newCusId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.DELETE_NEWCUSTOMER, params, code, mBaseNet);
    }
/**查询新客户*/
public void queryNewCustomer(String agentCode, String cusName,
                             String pageNum, String PageSize,
                             String amtMin, String amtMax,
                             String payfreMin, String payfreMax,
                             String insuYearFlag,
                             String queryStartDt, String queryEndDt,
                             String levelStart, String levelEnd,
                             String serviceTimeof,
                             String serviceTimeEnd,
                             String isRenewal,
                             String isGenuine,
                             int code) {
    // Uses the same keys as queryOldCustomer minus agentSource, because this method takes no tagNo
    // argument. That gives seventeen keys, all put unconditionally, posted to QUERY_NEWCUSTOMER.
    HttpParamsMap paramsMap = new HttpParamsMap()
            .put("agentCode", agentCode)
            .put("customerName", cusName)
            .put("pageNum", pageNum)
            .put("onePageNum", PageSize)
            .put("policyNumStart", amtMin)
            .put("policyNumEnd", amtMax)
            .put("premiumStart", payfreMin)
            .put("premiumEnd", payfreMax)
            .put("type", insuYearFlag)
            .put("birthdayStartDate", queryStartDt)
            .put("birthdayEndDate", queryEndDt)
            .put("riskLevelStart", levelStart)
            .put("riskLevelEnd", levelEnd)
            .put("serviceTimeStart", serviceTimeof)
            .put("serviceTimeEnd", serviceTimeEnd)
            .put("customerCategoryType", isRenewal)
            .put("medical", isGenuine);
    HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
    mOkHttpEngine.post(ConfigUrl.QUERY_NEWCUSTOMER, params, code, mBaseNet);
}

/**查询准客户列表*/
public void getPreCustomerList(String oldCusId, String agentCode, String cusName,
                               String pageNum, String PageSize,
                               String amtMin, String amtMax,
                               String payfreMin, String payfreMax,
                               String payFromDt, String payToDt,
                               String insuYearFlag, String tagNo,
                               String queryStartDt, String queryEndDt,
                               String prodCode, String othername,
                               String ageStart, String ageEnd,
                               int code) {
    // Fourteen base keys go in with put; compared with getOldCustomerList, there is no policyCode
    // key.
    HttpParamsMap paramsMap = new HttpParamsMap()
            .put("agentCode", agentCode)
            .put("customerName", cusName)
            .put("pageNum", pageNum)
            .put("onePageNum", PageSize)
            .put("policyNumStart", amtMin)
            .put("policyNumEnd", amtMax)
            .put("premiumStart", payfreMin)
            .put("premiumEnd", payfreMax)
            .put("startPaymentYear", payFromDt)
            .put("endPaymentYear", payToDt)
            .put("type", insuYearFlag)
            .put("agentSource", tagNo)
            .put("birthdayStartDate", queryStartDt)
            .put("birthdayEndDate", queryEndDt);
    // oldCusId, the first argument, is added here through putNotNull as oldCustomerId, together
    // with the same four optional filters that getOldCustomerList uses.
    paramsMap.putNotNull("oldCustomerId",oldCusId)
             .putNotNull("riskCode",prodCode)
             .putNotNull("otherName",othername)
             .putNotNull("ageStart",ageStart)
             .putNotNull("ageEnd",ageEnd);

    HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
    // Posts to QUERY_PRE_NEWCUSTOMER, the same endpoint getYbPreCustomerList uses with a different
    // set of keys.
    mOkHttpEngine.post(ConfigUrl.QUERY_PRE_NEWCUSTOMER, params, code, mBaseNet);
}

    /**
     * Shares QUERY_PRE_NEWCUSTOMER with getPreCustomerList but sends the risk-level, service-time,
     * customerCategoryType and medical filters instead of riskCode, otherName and the age range.
     */
    public void getYbPreCustomerList(String oldCusId, String agentCode, String cusName,
                                     String pageNum, String PageSize,
                                     String amtMin, String amtMax,
                                     String payfreMin, String payfreMax,
                                     String payFromDt, String payToDt,
                                     String insuYearFlag, String tagNo,
                                     String queryStartDt, String queryEndDt,
                                     String levelStart, String levelEnd,
                                     String serviceTimeof,
                                     String serviceTimeEnd,
                                     String isRenewal,
                                     String isGenuine,
                                     int code) {
        // Puts twenty keys, the same ones getYbSleepCusList sends except complete.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("customerName", cusName)
                .put("pageNum", pageNum)
                .put("onePageNum", PageSize)
                .put("policyNumStart", amtMin)
                .put("policyNumEnd", amtMax)
                .put("premiumStart", payfreMin)
                .put("premiumEnd", payfreMax)
                .put("startPaymentYear", payFromDt)
                .put("endPaymentYear", payToDt)
                .put("type", insuYearFlag)
                .put("agentSource", tagNo)
                .put("birthdayStartDate", queryStartDt)
                .put("birthdayEndDate", queryEndDt)
                .put("riskLevelStart", levelStart)
                .put("riskLevelEnd", levelEnd)
                .put("serviceTimeStart", serviceTimeof)
                .put("serviceTimeEnd", serviceTimeEnd)
                .put("customerCategoryType", isRenewal)
                .put("medical", isGenuine);

        // oldCustomerId is included only for a non-null oldCusId. With null, the map keeps its
        // twenty keys and the signature covers only those; any non-null value adds a twenty-first
        // key before signing.
        if(oldCusId!=null){
            paramsMap.put("oldCustomerId",oldCusId);
        }

        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_PRE_NEWCUSTOMER, params, code, mBaseNet);
    }
//按姓名查客户
public void queryNameCustomer(String agentCode,
                              String customerName,
                              int code) {
    // Looks up customers by name for one agent. Only two keys are sent, both always put, and there
    // are no paging keys in this request.
    HttpParamsMap paramsMap = new HttpParamsMap()
            .put("agentCode", agentCode)
            .put("customerName", customerName);

    HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
    mOkHttpEngine.post(ConfigUrl.QUERY_CUSTOMERNAME, params, code, mBaseNet);
}
    /**
     * Works like queryNewCustomer without the birthday range: fifteen keys posted to
     * QUERY_RESCUSTOMER, all put unconditionally.
     */
    public void queryResCustomer(String agentCode, String cusName,
                                 String pageNum, String PageSize,
                                 String amtMin, String amtMax,
                                 String payfreMin, String payfreMax,
                                 String insuYearFlag,
                                 String levelStart, String levelEnd,
                                 String serviceTimeof,
                                 String serviceTimeEnd,
                                 String isRenewal,
                                 String isGenuine,
                                 int code) {
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentCode", agentCode)
                .put("customerName", cusName)
                .put("pageNum", pageNum)
                .put("onePageNum", PageSize)
                .put("policyNumStart", amtMin)
                .put("policyNumEnd", amtMax)
                .put("premiumStart", payfreMin)
                .put("premiumEnd", payfreMax)
                .put("type", insuYearFlag)
                .put("riskLevelStart", levelStart)
                .put("riskLevelEnd", levelEnd)
                .put("serviceTimeStart", serviceTimeof)
                .put("serviceTimeEnd", serviceTimeEnd)
                .put("customerCategoryType", isRenewal)
                .put("medical", isGenuine);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_RESCUSTOMER, params, code, mBaseNet);
    }
    //新转准归并获取id
    public void getConCustomerId(String newCusId,
                                 int code) {
        // The single argument newCusId is sent under the key oldCustomerId, not newCustomerId.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("oldCustomerId", newCusId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CON_CUSTOMERID, params, code, mBaseNet);
    }
    //合并客户
    public void consolidateCustomer(String oldCustomerId,
                                    String newCustomerId,
                                    int code) {
        // Both ids are put unconditionally as plain strings with no check between them, so
        // swapping the two arguments swaps which id goes out as oldCustomerId and which as
        // newCustomerId.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("oldCustomerId", oldCustomerId)
                .put("newCustomerId", newCustomerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.CONSOLIDATE_CUSTOMER, params, code, mBaseNet);
    }
    //准新客户转合并新客户
    public void mergeCustomer(String newCusId,
                              String preCusId,
                              int code) {
        // As in getConCustomerId, newCusId is sent under the key oldCustomerId.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("oldCustomerId", newCusId);
        // preCustomerId is added only when preCusId is non-null. With null, the request carries
        // just oldCustomerId and the signature covers that one key.
        if(preCusId!=null){
            paramsMap.put("preCustomerId", preCusId);
        }

        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.MERGE_CUSTOMER, params, code, mBaseNet);
    }
    //查询客户近期购买险种名
    public void queryRecentProduct(String policyHolderIdCard,
                                   int code) {
        // Sends only the holder's ID card number; no agentCode or paging keys are included.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("policyHolderIdCard", policyHolderIdCard);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_RECENT_PRODUCT, params, code, mBaseNet);
    }
    //购买意向保存
    public void purchaseIntention(String policyHolderName,
                                  String mobile,
                                  String policyHolderIdCard,
                                  int code) {
        // Puts three keys unconditionally; no agentCode is included in this request.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("policyHolderName", policyHolderName)
                .put("mobile", mobile)
                .put("policyHolderIdCard", policyHolderIdCard);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.PURCHASE_INTENTION, params, code, mBaseNet);
    }
    //评估新客户
    public void evaluateNewCustomer(String customerId,
                                    String gender,
                                    String label,
                                   int code) {
        // The gender argument is sent under the key gender, while evaluateOldCustomer uses the key
        // sex.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("customerId", customerId)
                .put("gender", gender)
                .put("label", label);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.EVALUATE_NEW_CUSTOMER, params, code, mBaseNet);
    }
    //评估老客户
    public void evaluateOldCustomer(String oldCustomerId,
                                    String sex,
                                    String label,
                                    int code) {
        // Keyed by oldCustomerId rather than customerId, with sex in place of gender; otherwise it
        // has the same three-key shape as evaluateNewCustomer.
        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("oldCustomerId", oldCustomerId)
                .put("sex", sex)
                .put("label", label);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.EVALUATE_OLD_CUSTOMER, params, code, mBaseNet);
    }
}

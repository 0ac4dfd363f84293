/*
 * Builds and sends signed HTTP requests for policies, customers, family members, service records,
 * attendance, leave, performance, commission, bank and network data. Each public method copies its
 * arguments into an HttpParamsMap under the server's key names. Some keys are renamed, and some
 * are added only when a value is non-null, non-empty or positive. The method then wraps the map in
 * HttpParams, adds a "sign" value that EncryptUtils.getSign computes from the map, and hands the
 * request to the inherited mOkHttpEngine with the caller's request code and the inherited mBaseNet
 * callback. Most calls use post; a few use postJson or postFile, and one uses getThird with no
 * sign. The class declares no fields and every method returns void, so calls do not depend on each
 * other's order.
 */
package com.solriren.tiananlife.presenter;

import android.text.TextUtils;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.io.File;

/**
 * Function:保单相关的逻辑处理
 */
public class PolicyPresenter extends BasePresenter{
    /**
     * Hands the callback to BasePresenter. Every method below sends through the inherited
     * mOkHttpEngine and passes the inherited mBaseNet as the callback argument.
     */
    public PolicyPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    // 获取保单详情
    public void getPolicyDetail(String policyCode, long startDate, long endDate, int requestCode) {
        // policyCode is always put. A time window is added only in the branch below, and the sign
        // is computed only after that.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode", policyCode);
        // A startDate of 0 means no window: both startTime and endTime are left out, even when
        // endDate is nonzero. Any other startDate, including a negative one, sends both values as
        // decimal strings. For example, startDate 5 with endDate 0 sends "5" and "0".
        if (startDate != 0) {
            paramsMap.put("startTime",startDate+"").put("endTime",endDate+"");
        }
        // getSign reads paramsMap only after every business key is in it. The "sign" entry goes
        // into HttpParams, not paramsMap, so it is not part of its own input. A key put into
        // paramsMap after this call was not in the map getSign read, so new keys must be added
        // above this line.
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        // The method returns nothing. It only passes the URL constant, the signed params,
        // requestCode and mBaseNet to mOkHttpEngine.post, so no reply or failure is visible here.
        mOkHttpEngine.post(ConfigUrl.GET_POLICY_DETAIL, params, requestCode, mBaseNet);
    }
    // 获取天安保单详情(老保单)
    public void getoldPolicyDetail(String policyCode, long startDate, long endDate, int requestCode) {
        // Builds exactly the same keys as getPolicyDetail, with the same startDate-is-zero rule.
        // Only the target URL constant GET_OLDPOLICY_DETAIL differs.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode", policyCode);
        if (startDate != 0) {
            paramsMap.put("startTime",startDate+"").put("endTime",endDate+"");
        }
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_OLDPOLICY_DETAIL, params, requestCode, mBaseNet);
    }
    // 获取服务历史
    public void getServiceHistory(String customerId, int size, int requestCode) {
        // The map starts empty, and both branches below put customerId, so customerId is sent in
        // every case. Only the "size" key depends on the argument.
        HttpParamsMap paramsMap = new HttpParamsMap();
        // A positive size adds "size" as a decimal string, so 20 becomes "20". A size of 0 or any
        // negative value sends customerId alone.
        if (size > 0) {
            paramsMap.put("customerId", customerId).put("size", size+"");
        } else {
            paramsMap.put("customerId", customerId);
        }
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_SERVICE_HISTORY, params, requestCode, mBaseNet);
    }
    // 获取车险救援服务历史
    public void getCarResServiceHistory(String customerId, int size, int requestCode) {
        // Follows the same size branching as getServiceHistory. It differs only in posting to
        // GET_CAR_RES_SERVICE_HISTORY.
        HttpParamsMap paramsMap = new HttpParamsMap();
        if (size > 0) {
            paramsMap.put("customerId", customerId).put("size", size+"");
        } else {
            paramsMap.put("customerId", customerId);
        }
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CAR_RES_SERVICE_HISTORY, params, requestCode, mBaseNet);
    }
    // 获取评价详情
    public void getEvaluateInfo(String infoId, String agentCode, int requestCode) {
        // Both keys are put with no null or empty checks in this method, so whatever the caller
        // passes is handed to put as is.
        HttpParamsMap paramsMap = new HttpParamsMap().put("infoId", infoId).put("agentCode", agentCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_EVALUATE_INFO, params, requestCode, mBaseNet);
    }
    // 删除关联服务
    public void deleteService(String serviceCode, int requestCode) {
        // The only identifier is serviceCode. getServiceByCode builds the identical one-key map
        // and differs only by URL, so callers must pick the method for the action, not for the
        // params.
        HttpParamsMap paramsMap = new HttpParamsMap().put("serviceCode", serviceCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.DELETE_SERVICE, params, requestCode, mBaseNet);
    }
    // 通过serviceCode获取服务信息
    public void getServiceByCode(String serviceCode, int requestCode) {
        HttpParamsMap paramsMap = new HttpParamsMap().put("serviceCode", serviceCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_SERVICE_BY_CODE, params, requestCode, mBaseNet);
    }
    // 获取标准服务
    public void getServiceType(String parentId, String ssCode, int requestCode) {
        // The parentId argument is sent under the key "parentCode", not "parentId". Renaming the
        // argument would not change what the server receives.
        HttpParamsMap paramsMap = new HttpParamsMap().put("parentCode", parentId).put("ssCode", ssCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_SERICE_TYPE, params, requestCode, mBaseNet);
    }
    // 获取服务图片标签
    public void getServicePicTag(int requestCode) {
        // No business keys are put. The sign is still computed over the empty map and attached, so
        // "sign" is the only key this method adds.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_SVCLOG_PIC_TAG, params, requestCode, mBaseNet);
    }

    // 入库服务
    public void setService(String customerId, String policyCode, String standardServiceContent, String addedServiceContent,
                           String remark, String serviceType, String imgUrl, String labelName, int requestCode) {
        // These six keys are always put, whatever their values. Only imgUrl and labelName below
        // are optional.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId",customerId).put("policyCode",policyCode).put("standardServiceContent",
                standardServiceContent).put("addedServiceContent",addedServiceContent).put("remark",remark).put("serviceType",serviceType);
        // imgUrl and labelName are each added only when they are not null. An empty string still
        // counts as present and is sent.
        if (imgUrl != null) {
            paramsMap.put("imgUrl",imgUrl);
        }
        if (labelName != null) {
            paramsMap.put("labelName",labelName);
        }

        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.INSERT_SERVICE, params, requestCode, mBaseNet);
    }

    // 更新关联服务
    public void updateService(String policyCode, String serviceCode, String standardServiceContent, String addedServiceContent,
                              String remark, String serviceType, String imgUrl, String labelName, int requestCode) {
        // Identifies the record by policyCode plus serviceCode, and sends no customerId. Unlike
        // setService, imgUrl and labelName are put here with no null check.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode",policyCode).put("serviceCode",serviceCode).put("standardServiceContent",
                standardServiceContent).put("addedServiceContent",addedServiceContent).put("remark",remark).put("serviceType",serviceType)
                .put("imgUrl", imgUrl).put("labelName", labelName);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.UPDATE_SERVICE, params, requestCode, mBaseNet);
    }

    // 获取客户家庭成员信息
    public void getFamilyById(String customerIdStr, int requestCode) {
        // Sends the customer id under "customerIdStr", the same key used by getCusOtherInfo,
        // addFamilyInfo and the other-info methods, while most other customer calls use
        // "customerId".
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerIdStr",customerIdStr);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.FAMILY_CUSTOMER_ID, params, requestCode, mBaseNet);
    }

    // 获取客户保单列表
    public void getPolicyLists(String customerId, int requestCode) {
        // Sends customerId alone to GET_POLICY_LIST. getPolicyCustomerLists below adds agentCode
        // and targets a different URL.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId",customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_POLICY_LIST, params, requestCode, mBaseNet);
    }

    // 获取客户保单列表
    public void getPolicyCustomerLists(String customerId, String agentCode, int requestCode) {
        // Sends customerId together with agentCode to GET_CUSTOMERPOLICYLIST. Both keys are put
        // unconditionally.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId",customerId).put("agentCode", agentCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CUSTOMERPOLICYLIST, params, requestCode, mBaseNet);
    }

    // 添加家庭信息
    public void addFamilyInfo(String customerIdStr, String relation, String fullName, String gender, String birthday, String work, String other, int requestCode) {
        // A new family member is tied to its customer through customerIdStr. updateFamilyInfo
        // sends the same six detail keys but identifies the member by familyCode instead.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerIdStr",customerIdStr).put("relation",relation).put("fullName",fullName)
                .put("gender",gender).put("birthday",birthday).put("work",work).put("other",other);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.ADD_FAMILY_INFO, params, requestCode, mBaseNet);
    }

    // 更新家庭信息
    public void updateFamilyInfo(String familyCode, String relation, String fullName, String gender, String birthday, String work, String other, int requestCode) {
        // familyCode replaces customerIdStr as the identifier. relation, fullName, gender,
        // birthday, work and other are all put again, so an update sends the full set rather than
        // only the changed fields.
        HttpParamsMap paramsMap = new HttpParamsMap().put("familyCode",familyCode).put("relation",relation).put("fullName",fullName)
                .put("gender",gender).put("birthday",birthday).put("work",work).put("other",other);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.UPDATE_FAMILY_INFO, params, requestCode, mBaseNet);
    }

    // 家庭信息头像查询
    public void queryFamilyInfo(String familyCode, int requestCode) {
        // Sends only familyCode. deleteFamilyInfo builds the identical map and differs only in its
        // URL.
        HttpParamsMap paramsMap = new HttpParamsMap().put("familyCode",familyCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_FAMILY_INFO, params, requestCode, mBaseNet);
    }

    // 删除家庭成员
    public void deleteFamilyInfo(String familyCode,int requestCode) {
        // Deletion is keyed by familyCode alone. No customer id travels with it, so the code
        // identifies the member on its own.
        HttpParamsMap paramsMap = new HttpParamsMap().put("familyCode",familyCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.DELETE_FAMILY_INFO, params, requestCode, mBaseNet);
    }

    // 获取客户其他信息
    public void getCusOtherInfo(String customerIdStr, int requestCode) {
        // Sends only customerIdStr to GET_OTHER_INFO.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerIdStr",customerIdStr);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_OTHER_INFO, params, requestCode, mBaseNet);
    }

    // 添加客户其他信息
    public void addCustomExtra(String customerIdStr, String revenue, String hobby, String other, String category, int requestCore) {
        // requestCore plays the same role as requestCode elsewhere: it is passed unchanged as the
        // request-code argument of post. All five keys are put without null checks.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerIdStr",customerIdStr).put("revenue", revenue).put("hobby", hobby)
                .put("other", other).put("category", category);
        HttpParams parmas = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.ADD_CUSTOMER_EXTRA, parmas, requestCore, mBaseNet);
    }

    // 添加其他信息
    public void addOtherInfo(String customerIdStr, String otherKey, String otherValue, int requestCore) {
        // Sends one key/value pair, otherKey and otherValue, tied to customerIdStr.
        // deleteOtherInfo later removes an entry by otherKey alone.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerIdStr",customerIdStr).put("otherKey", otherKey).put("otherValue", otherValue);
        HttpParams parmas = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.ADD_OTHER_INFO, parmas, requestCore, mBaseNet);
    }

    // 删除其他信息
    public void deleteOtherInfo(String otherKey, int requestCore) {
        // Deletion sends only otherKey, with no customerIdStr, so the key by itself identifies the
        // entry to remove.
        HttpParamsMap paramsMap = new HttpParamsMap().put("otherKey",otherKey);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.DELETE_OTHER_INFO, params, requestCore, mBaseNet);
    }

    //新老客户获取客户信息
    public void getCustomerDetail(String customerId, String newOldFlag, int requestCore) {
        // newOldFlag is forwarded exactly as the caller gives it. This method does not check or
        // map its value.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId",customerId).put("newOldFlag", newOldFlag);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CUSTOMER_INFO2, params, requestCore, mBaseNet);
    }

    //获取老客户信息
    public void getOldCustomerInfo(String customerId, int requestCore) {
        // Sends only customerId to GET_OLD_CUSTOMER_INFO. getPreCustomerInfo builds the same map
        // for a different URL.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId",customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_OLD_CUSTOMER_INFO, params, requestCore, mBaseNet);
    }
    //获取预约客户信息
    public void getPreCustomerInfo(String customerId, int requestCore) {
        // Builds the same one-key map as getOldCustomerInfo but targets GET_PRE_CUSTOMER_INFO.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId",customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_PRE_CUSTOMER_INFO, params, requestCore, mBaseNet);
    }

    //老客户修改定义标签、备注
    public void updateOldCusDefLabelComment(String oldCustomerId, String definedLabel, String comment, int requestCore) {
        // oldCustomerId is always put. definedLabel and comment are put only when not null, so
        // passing null leaves a field out of the request, while passing "" sends it empty.
        HttpParamsMap paramsMap = new HttpParamsMap().put("oldCustomerId", oldCustomerId);
        if (definedLabel != null) {
            paramsMap.put("definedLabel", definedLabel);
        }
        if (comment != null) {
            paramsMap.put("comment", comment);
        }
        HttpParams parmas = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.UPDATE_OLD_CUS_DEFLABEL_COMMENT, parmas, requestCore, mBaseNet);
    }

    // 获取救援客户详情
    public void getResCustomerDetail(String customerId, int requestCode) {
        // Sends only customerId to GET_RESCUSTOMER_INFO.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_RESCUSTOMER_INFO, params, requestCode, mBaseNet);
    }

    //救援车险审核详情
    public void queryCarAssurance(String customerId, int requestCode) {
        // Builds the same one-key customerId map as getResCustomerDetail for the car assurance
        // URL.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId",customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_RES_CAR_ASSURANCE_INFO, params, requestCode, mBaseNet);
    }

    //判断新老客户
    public void queryIsOldCustomer(String agentCode, String fullName, String gender, String birthDayStr, String certiType, String certiCode, int requestCode) {
        // The agentCode argument is sent under the key "agentId". The other five identity keys
        // keep their argument names.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentId",agentCode).put("fullName", fullName).put("gender", gender).put("birthDayStr", birthDayStr)
                .put("certiType", certiType).put("certiCode", certiCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.IS_OLDCUSTOMER, params, requestCode, mBaseNet);
    }
    //修改用户信息
    public void updateNewCustomer(String customerId, String thridPartyId, String definedLabel, String comment, String gender, String birthDayStr,
                                  String fullName, String address, String phone, String certiType, String certiCode, String cretiValid, String height, String weight,
                                  String marriage, String jobCompany, String jobName, String jobCode, String province, String city, String ward, String cooperateBank,
                                  String netBelong, int requestCode) {
        // These eighteen keys, from customerId through ward, are put unconditionally. Note the key
        // spellings "cretiValid" and "birthDayStr", which must stay as written.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId).put("gender", gender).put("birthDayStr", birthDayStr)
                .put("fullName", fullName).put("address", address).put("phone", phone).put("certiType", certiType).put("certiCode", certiCode).put("cretiValid", cretiValid)
                .put("height", height).put("weight", weight).put("marriage", marriage).put("jobCompany", jobCompany).put("jobName",jobName).put("jobCode", jobCode)
                .put("province",province).put("city", city).put("ward", ward);
        // thridPartyId is tested with TextUtils.isEmpty, so both null and "" leave it out. The
        // optional keys after it are left out only for null, and an empty string is still sent for
        // them.
        if (!TextUtils.isEmpty(thridPartyId)) {
            paramsMap.put("thridPartyId", thridPartyId);
        }
        if (definedLabel != null) {
            paramsMap.put("definedLabel", definedLabel);
        }
        if (comment != null) {
            paramsMap.put("comment", comment);
        }
        // cooperateBank goes out under the key "bank" and netBelong under "network", so the
        // server-side names differ from the argument names.
        if (cooperateBank != null) {
            paramsMap.put("bank", cooperateBank);
        }
        if (netBelong != null) {
            paramsMap.put("network", netBelong);
        }
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.UPDATE_NEWCUSTOMER, params, requestCode, mBaseNet);
    }

    //修改救援客户用户信息
    public void updateResCustomer(String customerId, String gender, String birthDayStr, String fullName, String address, String phone, String certiType, String certiCode,
                                  String cretiValid, String height, String weight, String marriage, String jobCompany, String jobName, String jobCode, String provinceStr,
                                  String city, String ward, int requestCode) {
        // Every key here is put unconditionally, and provinceStr is sent as "province". Unlike
        // updateNewCustomer, no thridPartyId, label, comment, bank or network keys exist for this
        // call.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId).put("gender", gender).put("birthDayStr", birthDayStr)
                                      .put("fullName", fullName).put("address", address).put("phone", phone).put("certiType", certiType).put("certiCode", certiCode)
                                      .put("cretiValid", cretiValid).put("height", height).put("weight", weight).put("marriage", marriage).put("jobCompany", jobCompany)
                                      .put("jobName", jobName).put("jobCode", jobCode).put("province", provinceStr).put("city", city).put("ward", ward);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.UPDATE_RESCUSTOMER, params, requestCode, mBaseNet);

    }

    /**
     * 客户Id 查询新客户网点、银行
     */
    public void queryNewCustomerOtherbx(String customerId, String agentCode, int requestCode) {
        // Sends customerId and agentCode. queryOldCustomerOtherbx builds the identical map and
        // differs only by URL constant.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId).put("agentCode", agentCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_NEWCUSTOMEROTHERBX, params, requestCode, mBaseNet);
    }
    /**
     * 客户Id 查询老客户网点、银行
     */
    public void queryOldCustomerOtherbx(String customerId, String agentCode,int requestCode) {
        // Same two keys as queryNewCustomerOtherbx, sent to QUERY_OLDCUSTOMEROTHERBX.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId).put("agentCode", agentCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_OLDCUSTOMEROTHERBX, params, requestCode, mBaseNet);
    }

    /**
     * 客户Id 查询老客户财税信息
     */
    public void queryOldCustomerFinance(String customerId, int requestCode) {
        // Sends only customerId. queryNewCustomerFinance below is the same request aimed at the
        // new-customer URL.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_OLDCUSTOMERFINANCE, params, requestCode, mBaseNet);
    }

    /**
     * 客户Id 查询新客户财税信息
     */
    public void queryNewCustomerFinance(String customerId, int requestCode) {
        // Same one-key map as queryOldCustomerFinance, sent to QUERY_NEWCUSTOMERFINANCE.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_NEWCUSTOMERFINANCE, params, requestCode, mBaseNet);
    }
    /**
     * 客户Id 添加新客户财税信息
     */
    public void addNewCustomerFinance(String customerId, String bankName, String BandAccount, String firstName,String policyCode, int requestCode) {
        // The account key is spelled "BandAccount" with a capital B, matching the argument name.
        // policyCode is sent alongside the bank details.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId).put("bankName", bankName).put("BandAccount", BandAccount)
                                      .put("firstName", firstName).put("policyCode", policyCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.ADD_NEWCUSTOMERFINANCE, params, requestCode, mBaseNet);
    }
    /**
     * 客户Id 修改新客户财税信息
     */
    public void updateNewCustomerFinance(String IdStr, String customerId, String bankName, String BandAccount, String firstName, String policyCode, int requestCode) {
        // The record being changed is identified by "IdStr", put first. deleteNewCustomerFinance
        // instead uses the key "Id" for its identifier.
        HttpParamsMap paramsMap = new HttpParamsMap().put("IdStr",IdStr).put("customerId", customerId).put("bankName", bankName).put("BandAccount", BandAccount)
                                      .put("firstName", firstName).put("policyCode", policyCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.UPDATE_NEWCUSTOMERFINANCE, params, requestCode, mBaseNet);
    }

    /**
     * 查询客户职业信息
     */
    public void queryCustomerCareer(String jobName, String common, int requestCode) {
        // jobName and common are both put unconditionally. This method does not decide whether a
        // search or a common list is requested.
        HttpParamsMap paramsMap = new HttpParamsMap().put("jobName", jobName).put("common", common);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_CUSTOMERCAREER, params, requestCode, mBaseNet);
    }

    /**
     * 查询服务记录
     */
    public void queryCustomerService(String customerId, String startTimeStr, String ednTimeStr, String serviceTypeStr, String serviceContentStr, String selectMessage, String page, String limit, int requestCode) {
        // customerId goes through putNotNull while every other key uses put. The ednTimeStr
        // argument is sent under "endTimeStr", and page and limit are forwarded as the strings the
        // caller gives.
        HttpParamsMap paramsMap = new HttpParamsMap().putNotNull("customerId", customerId).put("startTimeStr", startTimeStr).put("endTimeStr", ednTimeStr).put("serviceTypeStr", serviceTypeStr)
                                      .put("serviceContentStr", serviceContentStr).put("selectMessage", selectMessage).put("page", page).put("limit", limit);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_CUSTOMERSERVICE, params, requestCode, mBaseNet);
    }

    /**
     *客户服务内容
     */
    public void queryCustomerServiceContent(int requestCode) {
        // Sends no business keys, only the sign computed over the empty map.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERY_CUSTOMERSERVICECONTENT, params, requestCode, mBaseNet);
    }
    /**
     * 获取最新打卡记录
     */
    public void queryClockInRecord(String agentCode, String type, int requestCode) {
        // Sends agentCode and type to GET_CLOCKINRECORDNEARLY with no further checks.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode", agentCode).put("type", type);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CLOCKINRECORDNEARLY, params, requestCode, mBaseNet);
    }

    /** 打卡时间查询接口
     */
    public void queryClockInTime(String agentCode, String longitude, String latitude, String clockInType, int requestCode) {
        // Longitude and latitude are passed as ready-made strings. This method does no formatting
        // or range checking of the coordinates.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode", agentCode).put("longitude", longitude).put("latitude", latitude).put("clockInType",clockInType );
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERYCLOCKINTIME, params, requestCode, mBaseNet);
    }
    /** 打卡
     */
    public void getClockInOnce(String agentCode, String clockInType, String address, String longitude, String latitude, String type, String remarks, String pictures, int requestCode) {
        // pictures is a plain string parameter and no file is sent here. Image bytes go through
        // uploadClockInImg, which uses postFile.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode", agentCode).put("clockInType", clockInType).put("address", address).put("longitude", longitude)
                                      .put("latitude", latitude).put("type", type).put("remarks", remarks).put("pictures", pictures);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETCLOCKINONCE, params, requestCode, mBaseNet);
    }

    /**
     * 删除新客户财税信息
     */
    public void deleteNewCustomerFinance(String Id, int requestCode) {
        // The finance record is identified by the key "Id", distinct from the "IdStr" key used
        // when updating the same kind of record.
        HttpParamsMap paramsMap = new HttpParamsMap().put("Id", Id);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.DELETENEWCUSTOMERFINANCE, params, requestCode, mBaseNet);
    }

    /**
     * 上传考勤图片
     */
    public void uploadClockInImg(String agentCode, File picture,int requestCode) {
        // Only agentCode is in paramsMap, so the sign covers agentCode alone. The picture file is
        // passed to postFile separately and is not part of getSign's input.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode",agentCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        // postFile takes the form field name "picture" and the File next to the signed params.
        mOkHttpEngine.postFile(ConfigUrl.UOLOADCLOCKINIMG, params, "picture", picture, requestCode, mBaseNet);
    }

    /**
     * 获取个人请假记录
     */
    public void getLeaveRecordByAgentCode(String agentCode, String startDate, String endDate, String pageNum, String onePageCount,int requestCode) {
        // This endpoint pages with pageNum and onePageCount, while other lists here use
        // currPage/onePageNum or page/limit. Each method must keep its own endpoint's key names.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode",agentCode).put("startDate", startDate).put("endDate", endDate)
                                      .put("pageNum", pageNum).put("onePageCount", onePageCount );
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETLEAVERECORDBYAGENTCODE, params, requestCode, mBaseNet);
    }

    /**
     * 提出请假
     */
    public void addLeave(String agentCode, String agentName, String leaveDateStart, String leaveDateEnd, String type, String cause, String days,int requestCode) {
        // days is taken from the caller as a string. It is not computed from leaveDateStart and
        // leaveDateEnd in this method.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode",agentCode).put("agentName", agentName).put("leaveDateStart", leaveDateStart).put("leaveDateEnd", leaveDateEnd)
                                      .put("type", type).put("cause", cause ).put("days", days);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.ADDLEAVE, params, requestCode, mBaseNet);
    }

    /**
     * 获取个人补勤记录
     */
    public void getSupplementDiligenceRecordByAgentCode(String agentCode, String startDate, String endDate, String pageNum, String onePageCount,int requestCode) {
        // Uses the same keys as getLeaveRecordByAgentCode, including pageNum and onePageCount, but
        // targets GETSUPPLEMENTDILIGENCECODE.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode",agentCode).put("startDate", startDate).put("endDate", endDate)
                                      .put("pageNum", pageNum).put("onePageCount", onePageCount );
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETSUPPLEMENTDILIGENCECODE, params, requestCode, mBaseNet);
    }

    /**
     * 提交补勤
     */
    public void addSupplementDiligence(String agentCode, String dateOfRepair, String type, String cause ,int requestCode) {
        // The date to make up is sent as the caller's dateOfRepair string, together with type and
        // cause.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode",agentCode).put("dateOfRepair", dateOfRepair).put("type", type).put("cause", cause);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.ADDSUPPLEMENTDILIGENCE, params, requestCode, mBaseNet);
    }

    /**
     * 获取个人补勤次数
     */
    public void getSupplementDiligenceTimes(int requestCode) {
        // No agentCode or other key is put. The request carries only the sign.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETSUPPLEMENTDILIGENCETIMES, params, requestCode, mBaseNet);

    }

    /**
     *个人考勤记录
     */
    public void getClockInRecord(String agentCode, String year, String month, int requestCode) {
        // year and month are forwarded as strings with no validation.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode",agentCode).put("year", year).put("month", month);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETCLOCKINRECORD, params, requestCode, mBaseNet);
    }

    /**
     * 获取组织架构代码

     */
    public void getDepartAndGroup( int requestCode) {
        // Sends no business keys, only the sign over the empty map.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETDEPARTANDGROUP, params, requestCode, mBaseNet);
    }

    /**
     *获取个人业绩概览
     */
    public void getMonthSeason(String departCode, String groupCode, String year, String month, String onlySelf, int requestCode) {
        // departCode is sent as "branch" and groupCode as "group". The same mapping appears in
        // getPolicyListGroup, getTlData, getTeamStructure and getTeamAgent.
        HttpParamsMap paramsMap = new HttpParamsMap().put("branch", departCode).put("group", groupCode).put("year", year)
                                  .put("month", month).put("onlySelf", onlySelf);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETACHIEVEMENTOVERVIEW, params, requestCode, mBaseNet);
    }

    /**
     *获取团队业绩
     */
    public void getPolicyListGroup(String departCode, String groupCode, String year, String month, String period, String currPage,
                                   String onePageNum, String onlySelf,int requestCode) {
        // Adds period and paging keys, currPage and onePageNum, to the branch/group/year/month set
        // used by getMonthSeason. onlySelf is forwarded as given.
        HttpParamsMap paramsMap = new HttpParamsMap().put("branch", departCode).put("group", groupCode).put("year", year)
                                      .put("month", month).put("period", period).put("currPage", currPage).put("onePageNum", onePageNum)
                                      .put("onlySelf", onlySelf);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETACHIEVEMENTPOLICYLIST, params, requestCode, mBaseNet);

    }

    /**
     * 个人业绩
     */
    public void getAchievementPolicyList(String saleCode, String year, String month, String period, String currPage, String onePageNum, int requestCode) {
        // The agent is identified by "saleCode" here rather than agentCode. Paging uses currPage
        // and onePageNum.
        HttpParamsMap paramsMap = new HttpParamsMap().put("saleCode", saleCode).put("year", year).put("month", month)
                                      .put("period", period).put("currPage", currPage).put("onePageNum", onePageNum );
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETACHIEVEMENTPOLICYDETAILLIST, params, requestCode, mBaseNet);
    }

    /**
     * 获取保单业务详情
     */
    public void getAchievementPolicyDetails(String policyCode, int requestCode) {
        // Sends only policyCode to GETACHIEVEMENTPOLICYDETAILS.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode", policyCode );
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETACHIEVEMENTPOLICYDETAILS, params, requestCode, mBaseNet);

    }

    /**
     * 获取银保个人业绩概览
     * @param year
     * @param month
     * @param bankCode
     * @param branchName
     * @param productName
     * @param chargeYear
     * @param requestCode
     */
    public void getMonthSeasonYb(String year, String month, String bankCode, String branchName, String productName, String chargeYear, int requestCode) {
        // All six filter keys are put unconditionally, including bankCode, branchName, productName
        // and chargeYear.
        HttpParamsMap paramsMap = new HttpParamsMap().put("year", year).put("month",month).put("bankCode", bankCode).put("branchName", branchName)
                                      .put("productName", productName).put("chargeYear", chargeYear);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_ACHIEVEMENT_OVERVIEW_YB, params, requestCode, mBaseNet);
    }

    /**
     *获取银保团队业绩查询接口--团队业绩查询列表查询
     * @param year
     * @param month
     * @param period
     * @param bankCode
     * @param branchName
     * @param productName
     * @param chargeYear
     * @param departCode
     * @param currPage
     * @param onePageNum
     * @param requestCode
     */
    public void queryAchievementPolicyListYb(String year, String month, String period, String bankCode, String branchName, String productName,
                                             String chargeYear, String departCode, String currPage, String onePageNum, int requestCode) {
        // Here departCode is sent under "departmentCode", not "branch" as in getMonthSeason and
        // getPolicyListGroup.
        HttpParamsMap paramsMap = new HttpParamsMap().put("year", year).put("month", month).put("period", period).put("bankCode", bankCode)
                                      .put("branchName", branchName).put("productName", productName).put("chargeYear", chargeYear)
                                      .put("departmentCode",departCode).put("currPage", currPage).put("onePageNum", onePageNum);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_ACHIEVEMENT_POLICYLIST_YB, params, requestCode, mBaseNet);

    }

    /**
     *获取银保个人业绩--个人业绩查询列表查询接口
     * @param agentCode
     * @param year
     * @param month
     * @param period
     * @param bankCode
     * @param branchName
     * @param productName
     * @param chargeYear
     * @param currPage
     * @param onePageNum
     * @param requestCode
     */
    public void getAchieveYbPolicyAgent(String agentCode, String year, String month, String period, String bankCode, String branchName,
                                        String productName, String chargeYear, String currPage, String onePageNum, int requestCode) {
        // Takes the same filters as queryAchievementPolicyListYb, but identifies one agent by
        // agentCode instead of sending a department code.
        HttpParamsMap paramsMap = new HttpParamsMap().put("agentCode", agentCode).put("year", year).put("month", month).put("period", period)
                                      .put("bankCode", bankCode).put("branchName", branchName).put("productName", productName)
                                      .put("chargeYear", chargeYear).put("currPage", currPage).put("onePageNum", onePageNum);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_ACHIEVE_YB_POLICY_AGENT, params, requestCode, mBaseNet);
    }

    /**
     * 银保业绩保单详情
     * @param policyCode
     * @param requestCode
     */
    public void getAchieveYbPolicyDetail(String policyCode, int requestCode) {
        // Sends only policyCode to GET_ACHIEVE_YB_POLICY_DETAIL.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode", policyCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_ACHIEVE_YB_POLICY_DETAIL, params, requestCode, mBaseNet);

    }

    /**
     * 获取个人信息

     * @param requestCode
     */
    public void getCommissionPersonalInfo(int requestCode) {
        // Sends no business keys, only the sign over the empty map.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERYPERSONALINFO, params, requestCode, mBaseNet);

    }

    /**
     * 获取佣金提示

     * @param requestCode
     */
    public void getCommissionTips(int requestCode) {
        // Sends no business keys, only the sign over the empty map.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERYCOMMISSIONTIPS, params, requestCode, mBaseNet);

    }

    /**
     *佣金展示页面信息

     * @param year
     * @param month
     * @param requestCode
     */
    public void getCommissionInfo(String year, String month, int requestCode) {
        // year and month are the only keys. getCommissionPolicyInfo adds flag and paging to the
        // same pair.
        HttpParamsMap paramsMap = new HttpParamsMap().put("year", year).put("month", month);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERYCOMMISSIONINFO, params, requestCode, mBaseNet);

    }

    /**
     * 佣金详情页面信息

     * @param year
     * @param month
     * @param flag
     * @param currPage
     * @param onePageNum
     * @param requestCode
     */
    public void getCommissionPolicyInfo(String year, String month, String flag, String currPage, String onePageNum, int requestCode) {
        // flag is forwarded as given, with currPage and onePageNum for paging.
        HttpParamsMap paramsMap = new HttpParamsMap().put("year", year).put("month", month).put("flag", flag).put("currPage", currPage)
                                      .put("onePageNum", onePageNum);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.QUERYCOMMISSIONPOLICYINFO, params, requestCode, mBaseNet);

    }



    /**
     * 获取我的团队基本信息

     * @param requestCode
     */
    public void getTlAgentInfo(int requestCode) {
        // Sends no business keys, only the sign over the empty map.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETAGENTINFO, params, requestCode, mBaseNet);
    }

    /**
     * 获取团队数据

     * @param onlySelf
     * @param departCode
     * @param groupCode
     * @param appointmentDate
     * @param requestCode
     */
    public void getTlData(String onlySelf, String departCode, String groupCode, String appointmentDate, int requestCode) {
        // The chain continues across the line break via the trailing dot. appointmentDate is put
        // last, after branch, group and onlySelf.
        HttpParamsMap paramsMap = new HttpParamsMap().put("branch", departCode).put("group", groupCode).put("onlySelf", onlySelf).
            put("appointmentDate",appointmentDate);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETTLDATA, params, requestCode, mBaseNet);
    }

    /**
     * 获取团队架构

     * @param departCode
     * @param groupCode
     * @param requestCode
     */
    public void getTeamStructure(String departCode, String groupCode, int requestCode) {
        // Posts to GETTEAMAGENT, the same URL constant getTeamAgent uses. The two requests differ
        // only in whether an agentCode key is present.
        HttpParamsMap paramsMap = new HttpParamsMap().put("branch", departCode).put("group", groupCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETTEAMAGENT, params, requestCode, mBaseNet);
    }

    /**
     * 获取团队成员基本信息

     * @param departCode
     * @param groupCode
     * @param agentCode
     * @param requestCode
     */
    public void getTeamAgent(String departCode, String groupCode, String agentCode, int requestCode) {
        // Adds agentCode to the branch/group pair sent by getTeamStructure, with the same
        // GETTEAMAGENT target.
        HttpParamsMap paramsMap = new HttpParamsMap().put("branch", departCode).put("group", groupCode).put("agentCode", agentCode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETTEAMAGENT, params, requestCode, mBaseNet);

    }

    /**
     * 首页获取下四代接口

     * @param rearagentcode
     * @param agentcode
     * @param requestCode
     */
    public void getGeneration(String rearagentcode, String agentcode,int requestCode) {
        // Both keys are all lowercase, "rearagentcode" and "agentcode", unlike the camel-case
        // "agentCode" used elsewhere here.
        HttpParamsMap paramsMap = new HttpParamsMap().put("rearagentcode", rearagentcode).put("agentcode", agentcode);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETGENERATION, params, requestCode, mBaseNet);
    }

    /**获取搜索结果

     * @param message
     * @param requestCode
     */
    public void getSearchResult(String message, int requestCode) {
        // The search text goes under "message" exactly as given.
        HttpParamsMap paramsMap = new HttpParamsMap().put("message", message);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GETSEARCHRESULT, params, requestCode, mBaseNet);
    }

    /**
     *  获取用户足迹缓存的信息
     */
    public void getBehaviorTrace(String agentNo, long userId, String type, String startTime, String endTime, int page,int limit, int requestCode) {
        // clearHeaders and clearParams are called on the new map before any put. userId, page and
        // limit are turned into decimal strings, and limit is sent under "pageSize", so limit 10
        // becomes pageSize "10".
        HttpParamsMap paramsMap = new HttpParamsMap().clearHeaders().clearParams()
                .put("agentNo", agentNo).put("userId", userId + "").put("type", type).put("startTime", startTime).put("endTime", endTime)
                .put("page", page + "").put("pageSize", limit + "");
        // Unlike the other methods, no "sign" is added here, and the request goes through getThird
        // instead of post.
        HttpParams params = new HttpParams(paramsMap);
        mOkHttpEngine.getThird(ConfigUrl.GET_BEHAVIOR_TRACE, params, requestCode, mBaseNet);
    }

    /**
     *  新客户id 获取新客户详情
     */
    public void getCusInfoByUserId(String agentCode, String userId, int requestCode) {
        // agentCode is sent as "creator" and userId as "thridPartyId".
        HttpParamsMap paramsMap = new HttpParamsMap().put("creator", agentCode).put("thridPartyId", userId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CUSINFO_BY_ID, params, requestCode, mBaseNet);
    }

    /**
     *  老客户id 获取老客户信息详情
     */
    public void getCusInfoByCustomerId(String agentCode, String customerId, int requestCode) {
        // Targets GET_CUSINFO_BY_ID, the same URL as getCusInfoByUserId. Only the second key
        // differs: customerId here, thridPartyId there.
        HttpParamsMap paramsMap = new HttpParamsMap().put("creator", agentCode).put("customerId", customerId);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_CUSINFO_BY_ID, params, requestCode, mBaseNet);
    }

    /** 产品列表查询 */
    public void getInsureProductList(String name,String page,String size,int requestCode){
        // name, page and size are put unconditionally. getProductList sends the same three keys to
        // the YB URL.
        HttpParamsMap paramsMap = new HttpParamsMap().put("name", name).put("page",page).put("size",size);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_INSURE_PRODUCT_LIST, params, requestCode, mBaseNet);
    }

    /** 获取银行列表 */
    public void getBankList(int requestCode){
        // Sends no business keys, only the sign over the empty map.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_BANK_LIST, params, requestCode, mBaseNet);
    }

    /** 获取网点列表 */
    public void getNetBelongList(String networkName, int requestCode){
        // With a null networkName the map stays empty and only the sign is sent. An empty string
        // is still put.
        HttpParamsMap paramsMap = new HttpParamsMap();
        if (networkName != null) {
            paramsMap.put("networkName", networkName);
        }
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_NET_BELONG_LIST, params, requestCode, mBaseNet);
    }

    /** 根据银行和名称获取网点列表 */
    public void getNetworkListByBankAndName(String bankCode, String networkName, String page, String size, int requestCode){
        // bankCode goes under "code" and networkName under "name", each only when not null. page
        // and size are always put, after the optional keys.
        HttpParamsMap paramsMap = new HttpParamsMap();
        if (bankCode != null) {
            paramsMap.put("code", bankCode);
        }
        if (networkName != null) {
            paramsMap.put("name", networkName);
        }
        paramsMap.put("page", page).put("size", size);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_NETWORK_LIST_BY_BANK_AND_NAME, params, requestCode, mBaseNet);
    }

    /** 获取银行渠道联动列表 */
    public void getBankCTLSList(int requestCode){
        // Sends no business keys, only the sign over the empty map.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_BANK_CTLS_LIST, params, requestCode, mBaseNet);
    }

    /** 获取银行渠道联动列表(YJ) */
    public void getBankCTLSListYJ(int requestCode){
        // Same empty request as getBankCTLSList, aimed at GET_BANK_CTLS_LIST_YJ.
        HttpParamsMap paramsMap = new HttpParamsMap();
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_BANK_CTLS_LIST_YJ, params, requestCode, mBaseNet);
    }

    /** 产品列表查询(YB) */
    public void getProductList(String name,String page,String size,int requestCode){
        // Same three keys as getInsureProductList; only the URL constant differs.
        HttpParamsMap paramsMap = new HttpParamsMap().put("name", name).put("page",page).put("size",size);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_INSURE_PRODUCT_LIST_YB, params, requestCode, mBaseNet);
    }

    /**
     * 获取保单详情
     */
    public void getSmPolicyDetail(String policyCode, long startDate, long endDate, int requestCode) {
        // Applies the same startDate-is-zero rule as getPolicyDetail: a zero start omits both
        // startTime and endTime.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode", policyCode);
        if (startDate != 0) {
            paramsMap.put("startTime",startDate+"").put("endTime",endDate+"");
        }
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_SM_POLICY_DETAIL, params, requestCode, mBaseNet);
    }

    /**
     * 获取保单详情(YB)
     */
    public void getYbPolicyDetail(String applyNo, int requestCode) {
        // The applyNo argument is sent under the key "policyCode".
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode", applyNo);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_POLICY_DETAIL_YB, params, requestCode, mBaseNet);
    }

    /** 未缴费保单列表查询 */
    public void getUnPayPolicyList(String policyCode, String productName, String fullName,
                                   String startDate, String endDate, String pageNum, String onePageNum, int requestCode){
        // Sent with post, with paging as "page" and "limit" built from pageNum and onePageNum. All
        // filters are put unconditionally.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode",policyCode).put("productName",productName)
                .put("fullName",fullName).put("startDate",startDate).put("endDate",endDate)
                .put("page",pageNum).put("limit",onePageNum);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.post(ConfigUrl.GET_UNPAY_POLICY_LIST, params, requestCode, mBaseNet);
    }

    /** 已缴费保单列表查询 */
    public void getPaidPolicyList(String policyCode, String productName, String fullName,
                                  String startDate, String endDate, String type,String customerId,String openId,
                                  String pageNum, String onePageNum, int requestCode){
        // Adds type, customerId and openId to the unpaid-list filters. Unlike getUnPayPolicyList,
        // this request goes out through postJson.
        HttpParamsMap paramsMap = new HttpParamsMap().put("policyCode",policyCode).put("productName",productName)
                .put("fullName",fullName).put("startDate",startDate).put("endDate",endDate).put("type",type)
                .put("customerId",customerId).put("openId",openId).put("page",pageNum).put("limit",onePageNum);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.postJson(ConfigUrl.GET_PAID_POLICY_LIST, params, requestCode, mBaseNet);
    }

    /**
     * 获取客户未缴费保单列表详情
     */
    public void getCusPolicyListDetailUnPay(String customerId, String type, String openId,
                                   String pageNum, String onePageNum, int requestCode) {
        // Also sent through postJson, with pageNum as "page" and onePageNum as "limit". The
        // customer is identified by customerId together with type and openId.
        HttpParamsMap paramsMap = new HttpParamsMap().put("customerId", customerId)
                .put("type", type).put("openId", openId)
                .put("page", pageNum).put("limit", onePageNum);
        HttpParams params = new HttpParams(paramsMap).put("sign", EncryptUtils.getSign(paramsMap));
        mOkHttpEngine.postJson(ConfigUrl.GET_POLICY_LIST_DETAIL_UNPAY, params, requestCode, mBaseNet);
    }
}

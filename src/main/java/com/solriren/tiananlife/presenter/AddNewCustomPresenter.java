package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

public class AddNewCustomPresenter extends BasePresenter {
    public AddNewCustomPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    /**
     * 新增客户
     *
     * @param fullName      客户姓名
     * @param birthDayStr   生日
     * @param gender        性别
     * @param query1        请求code
     */
    public void addNewCustomer(String fullName, String birthDayStr, String gender, final int query1) {
        // This endpoint takes the key "birthday". isOldCustomer and addNewCustomer1 send the birth
        // date as "birthDayStr" instead.
        HttpParamsMap mPublicParams = new HttpParamsMap().put("fullName", fullName)
                .put("birthday", birthDayStr).put("gender", gender);

        // The sign is computed from mPublicParams before "sign" itself is added. It covers only
        // the fields above, so any field put after this line is sent unsigned.
        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        // query1 is passed through unchanged so that mBaseNet can tell which request a reply
        // belongs to.
        mOkHttpEngine.post(ConfigUrl.ADD_NEW_CUSTOMER, mHttpParams, query1, mBaseNet);
    }

    /**
     * 校验新增客户
     *
     * @param fullName      客户姓名
     * @param birthDayStr   生日
     * @param gender        性别
     * @param query1        请求code
     */
    public void checkNewCustomer(String fullName, String birthDayStr, String gender, final int query1) {
        HttpParamsMap mPublicParams = new HttpParamsMap().put("fullName", fullName)
                .put("birthday", birthDayStr).put("gender", gender);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.CHECK_NEWCUSTOMER, mHttpParams, query1, mBaseNet);
    }

    /**
     * 获取新增客户的保单信息
     *
     * @param customerIdStr
     *            暂存code string
     * @param newHcCustomer
     *            新增客户的customerId
     * @param query1
     *            请求code
     */
    public void getNewCusPolicyInfo(String customerIdStr, String newHcCustomer, final int query1) {

        // The javadoc lists customerIdStr as the temporary-save code and newHcCustomer as the new
        // customer's customerId. Both are sent under their own names.
        HttpParamsMap mPublicParams = new HttpParamsMap().put("customerIdStr", customerIdStr)
                .put("newHcCustomer", newHcCustomer);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.NEW_CUS_POLICY_INFO, mHttpParams, query1, mBaseNet);
    }

    /**
     * 删除保存的保单信息
     *
     * @param strCode       暂存code
     * @param query1        请求code
     */
    public void deletePolicyInfo(String strCode, final int query1) {

        // The temporary-save code goes out under the key "code".
        HttpParamsMap mPublicParams = new HttpParamsMap().put("code", strCode);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.DELETE_POLICY_INFO, mHttpParams, query1, mBaseNet);
    }
    /**
     * 查询是否为老客户
     *
     * @param fullName      客户姓名
     * @param birthDayStr   生日
     * @param gender        性别
     * @param certiType     证件类型
     * @param certiCode     证件号
     * @param query1        请求code
     */
    public void isOldCustomer(String fullName, String birthDayStr, String gender,String certiType,String certiCode, final int query1) {
        // Here the birth date key is "birthDayStr", unlike checkNewCustomer and addNewCustomer.
        HttpParamsMap mPublicParams = new HttpParamsMap().put("fullName", fullName)
                .put("birthDayStr", birthDayStr)
                .put("gender", gender)
                .put("certiType", certiType)
                .put("certiCode", certiCode);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.IS_OLDCUSTOMER, mHttpParams, query1, mBaseNet);
    }

    /**
     * 新增客户接口
     * @param customerId 客户ID
     * @param fullName --客户姓名
     * @param birthDayStr --生日
     * @param gender --性别
     * @param address --地址
     * @param province --省
     * @param city --市
     * @param county --县
     * @param phone --手机号
     * @param certiType --证件类型
     * @param certiCode --证件号码
     * @param cretiValid --证件有效期
     * @param height --身高
     * @param weight --体重
     * @param marriage --婚姻状况
     * @param jobCompany --工作单位
     * @param jobName --行业名称
     * @param jobCode --行业代码
     * @param bankCooperate --合作银行
     * @param netBelong --所属网点
     * @param source --来源
     * @param query1 --请求code
     */
    public void addNewCustomer1(String customerId, String fullName, String birthDayStr, String gender, String address, String province, String city, String county, String phone, String certiType, String certiCode, String cretiValid, String height, String weight, String marriage, String jobCompany, String jobName, String jobCode, String bankCooperate, String netBelong, String source, final int query1) {
        // Several parameter names differ from their wire keys: county is sent as "ward",
        // bankCooperate as "bank" and netBelong as "network". The key "cretiValid" is spelled as
        // written.
        HttpParamsMap mPublicParams = new HttpParamsMap().put("customerId", customerId)
                .put("fullName", fullName).put("birthDayStr", birthDayStr).put("gender",gender)
                .put("address",address).put("province",province).put("city",city)
                .put("ward",county).put("phone",phone).put("certiType",certiType)
                .put("certiCode",certiCode).put("cretiValid",cretiValid).put("height",height)
                .put("weight",weight).put("marriage",marriage).put("jobCompany",jobCompany)
                .put("jobName",jobName).put("jobCode",jobCode).put("bank",bankCooperate)
                .put("network",netBelong).put("source",source);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.ADD_NEWCUSTOMER, mHttpParams, query1, mBaseNet);
    }

    /**
     * 添加保单其他信息
     * @param dataList dataList转json
     * @param query1 请求code
     */
    public void addOldOtherSecurity(String dataList, final int query1) {
        // dataList is one string that has already been serialized, so the whole list is signed as
        // a single value.
        HttpParamsMap mPublicParams = new HttpParamsMap().put("dataList", dataList);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.ADD_OLDOTHERSECURITY, mHttpParams, query1, mBaseNet);
    }
    /**
     * Same request shape as addOldOtherSecurity; only the endpoint differs.
     */
    public void addNewOtherSecurity(String dataList, final int query1) {
        HttpParamsMap mPublicParams = new HttpParamsMap().put("dataList", dataList);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.ADD_NEWOTHERSECURITY, mHttpParams, query1, mBaseNet);
    }

    /**
     * 删除保单其他信息
     * @param id 主键
     * @param query1 请求code
     */
    public void deleteOldCustomerOther(String id, final int query1) {
        HttpParamsMap mPublicParams = new HttpParamsMap().put("id", id);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.DELETE_OLDCUSTOMEROTHER, mHttpParams, query1, mBaseNet);
    }
    /**
     * Same request shape as deleteOldCustomerOther; only the endpoint differs.
     */
    public void deleteNewCustomerOther(String id, final int query1) {
        HttpParamsMap mPublicParams = new HttpParamsMap().put("id", id);

        HttpParams mHttpParams = new HttpParams(mPublicParams)
                .put("sign", EncryptUtils.getSign(mPublicParams));

        mOkHttpEngine.post(ConfigUrl.DELETE_NEWCUSTOMEROTHER, mHttpParams, query1, mBaseNet);
    }
}

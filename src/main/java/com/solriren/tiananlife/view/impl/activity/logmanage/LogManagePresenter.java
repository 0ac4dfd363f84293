/*
 * Builds and sends signed POST requests for visit logs: visit types and states, log searches by
 * date, customer or staff, daily records, review lists and verdicts, and backfilled log entries
 * with pictures and labels. Each method follows the same three steps. It gathers fields into an
 * HttpParamsMap, wraps them in HttpParams with a "sign" value that EncryptUtils.getSign computes
 * over those fields, and posts the result to one ConfigUrl endpoint through the inherited
 * mOkHttpEngine. The caller's requestCode and the inherited mBaseNet callback are handed to every
 * post. No method returns a value or keeps state between calls.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.text.TextUtils;

import com.solriren.tiananlife.presenter.BasePresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.MyLogger;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * Declares no fields of its own; every method relies on mOkHttpEngine and mBaseNet from
 * BasePresenter.
 */
public class LogManagePresenter extends BasePresenter {

    /**
     * The callback goes to BasePresenter; every request below passes the inherited mBaseNet as its
     * callback.
     */
    public LogManagePresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    // 不用了
    @Deprecated
    public void getVisitType(int requestCode) {
        // Sends no fields, so the sign is computed over an empty map; it posts to the same
        // endpoint the two-argument overload uses with ssCode and parentCode.
        HttpParamsMap params = new HttpParamsMap();
        // The sign is computed from params as they stand at this moment, so every field must be
        // put before this step. It is also computed before being added, so it never covers itself.
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.GET_VISIT_TYPE, httpParams, requestCode, mBaseNet);
    }

    /**
     * 走访编号获取走访类型
     * @param ssCode 走访编号
     * @param parentCode 走访父编号
     */
    public void getVisitType(String ssCode, String parentCode, int requestCode){
        // Both codes are always put, even when null or empty, unlike the optional filters in
        // queryLog.
        HttpParamsMap params = new HttpParamsMap().put("ssCode", ssCode)
                .put("parentCode", parentCode);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.GET_VISIT_TYPE, httpParams, requestCode, mBaseNet);
    }

    public void getVisitState(int requestCode) {
        HttpParamsMap params = new HttpParamsMap();
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.GET_VISIT_STATE, httpParams, requestCode, mBaseNet);
    }

    public void queryLog(String customId, String date, String type, String name, String startDate, String endDate, int requestCode) {
        // The log line leaves out customId, so that filter does not appear in the trace.
        MyLogger.i("查日志列表：queryLog()/请求参数：date:" + date + ", visitType:" + type + ", name:" + name + ", startDate:" + startDate + ", endDate:" + endDate);
        // Every filter is optional: TextUtils.isEmpty treats null and "" alike, so either one
        // leaves that key out of both the request and the sign. For example, queryLog(null, "",
        // "2", null, "a", "b", code) sends only visitType=2, startDate=a and endDate=b, plus sign.
        // Note that customId goes out as customerId and type as visitType.
        HttpParamsMap params = new HttpParamsMap();
        if (!TextUtils.isEmpty(customId)) {
            params.put("customerId", customId);
        }
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("visitType", type);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.isEmpty(startDate)) {
            params.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.QUERY_LOG, httpParams, requestCode, mBaseNet);
    }

    public void queryDayToDoByMonth(String month, int requestCode) {
        MyLogger.i("queryDayToDoByMonth()/请求参数：date=" + month);
        // The month argument is sent under the key date, not month.
        HttpParamsMap params = new HttpParamsMap()
                .put("date", month);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.QUERY_DAY_LOG_TODO, httpParams, requestCode, mBaseNet);
    }

    public void addDailyRecord(String flag, String customId, String policyCode, String isDeleted, String agentCode, String name, String gender, String phone,
                               String visitTime, String visitType, String serviceContent, String address, String addressDetail,
                               String isVisited, String needAccompany, String visitState, String comment, String visitPictures, int requestCode) {
        // All sixteen fields here are put unconditionally. Several go out under other keys:
        // addressDetail as detailedAddress, needAccompany as accompanyingVisit and visitState as
        // visitSituation.
        HttpParamsMap params = new HttpParamsMap().put("flag", flag)
                .put("isDeleted", isDeleted)
                .put("agentCode", agentCode)
                .put("name", name)
                .put("gender", gender)
                .put("phone", phone)
                .put("visitTime", visitTime)
                .put("visitType", visitType)
                .put("serviceContent", serviceContent)
                .put("address", address)
                .put("detailedAddress", addressDetail)
                .put("isVisited", isVisited)
                .put("accompanyingVisit", needAccompany)
                .put("visitSituation", visitState)
                .put("comment", comment)
                .put("visitPictures", visitPictures);
        // customerId is dropped when null or empty, but policyCode only when null, so an empty
        // policyCode is still sent with an empty value.
        if (!TextUtils.isEmpty(customId)) {
            params.put("customerId", customId);
        }
        if (policyCode != null){
            params.put("policyCode", policyCode);
        }

        // Both optional keys are added before signing, so the sign covers them whenever they are
        // present.
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.ADD_DAILY_RECORD, httpParams, requestCode, mBaseNet);
    }

    public void updateDailyRecord(String flag, String logId, String isDeleted, String customId, String policyCode, String agentCode,
                                  String name, String gender, String phone, String visitTime, String visitType,
                                  String serviceContent, String address, String addressDetail, String isVisited,
                                  String needAccompany, String visitState, String comment, String visitPictures, int requestCode) {
        // Logs every argument except agentCode and requestCode.
        MyLogger.i("updateDailyRecord()/请求参数：flag=" + flag + ", id:" + logId + ", isDeleted:" + isDeleted
                + ", customerId:" + customId + ", policyCode:" + policyCode + ", name:" + name
                + ", gender:" + gender + ", phone:" + phone + ", visitTime:" + visitTime
                + ", visitType:" + visitType + ", serviceContent:" + serviceContent + ", address:" + address
                + ", detailedAddress:" + addressDetail + ", isVisited:" + isVisited + ", needAccompany:" + needAccompany
                + ", visitState:" + visitState + ", comment:" + comment + ", visitPictures:" + visitPictures);

        // Unlike addDailyRecord, this always puts customerId, even when empty, and identifies the
        // record to change by id=logId. The other key renames match addDailyRecord.
        HttpParamsMap params = new HttpParamsMap().put("flag", flag)
                .put("id", logId)
                .put("isDeleted", isDeleted)
                .put("customerId", customId)
                .put("agentCode", agentCode)
                .put("name", name)
                .put("gender", gender)
                .put("phone", phone)
                .put("visitTime", visitTime)
                .put("visitType", visitType)
                .put("serviceContent", serviceContent)
                .put("address", address)
                .put("detailedAddress", addressDetail)
                .put("isVisited", isVisited)
                .put("accompanyingVisit", needAccompany)
                .put("visitSituation", visitState)
                .put("comment", comment)
                .put("visitPictures", visitPictures);
        // Same rule as addDailyRecord: only a null policyCode is left out.
        if (policyCode != null){
            params.put("policyCode", policyCode);
        }

        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.UPDATE_DAILY_RECORD, httpParams, requestCode, mBaseNet);
    }

    public void queryDailyRecord(String logId, int requestCode) {
        MyLogger.i("queryDailyRecord()/请求参数：id=" + logId);
        // Fetches one record by id; the same logId is what updateDailyRecord, verifyLog and
        // verifySvcLog send as id.
        HttpParamsMap params = new HttpParamsMap().put("id", logId);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.QUERY_DAILY_RECORD, httpParams, requestCode, mBaseNet);
    }

    public void queryLogManageRecord(String personId, String timeDuring, String personName, String visitType, int requestCode) {
        MyLogger.i("queryLogManageRecord()/请求参数：groupCode=" + personId + ", groupName:" + personName + ", timeDuring:" + timeDuring + ", visitType:" + visitType);
        // personId and personName go out as groupCode and groupName, and timeDuring as
        // timeInterval. These three are always sent; only visitType is dropped when null or empty.
        HttpParamsMap params = new HttpParamsMap().put("groupCode", personId)
                .put("timeInterval", timeDuring)
                .put("groupName", personName);
        if (!TextUtils.isEmpty(visitType)) {
            params.put("visitType", visitType);
        }
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.QUERY_LOG_MANAGE_RECORD, httpParams, requestCode, mBaseNet);
    }

    public void queryStaffRecord(String timeDuring, String visitState, String visitType, String name, int requestCode) {
        MyLogger.i("queryStaffRecord()/请求参数：timeInterval=" + timeDuring + ", visitState:" + visitState + ", visitType:" + visitType + ", customerName:" + name);
        // timeInterval and visitState are always sent, while visitType and customerName are sent
        // only when non-empty. queryStaffCus below builds the same request without visitState and
        // posts it to a different endpoint.
        HttpParamsMap params = new HttpParamsMap().put("timeInterval", timeDuring)
                .put("visitState", visitState);
        if (!TextUtils.isEmpty(visitType)) {
            params.put("visitType", visitType);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("customerName", name);
        }
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.QUERY_STAFF_RECORD, httpParams, requestCode, mBaseNet);
    }

    public void queryStaffCus(String timeDuring, String visitType, String name, int requestCode) {
        MyLogger.i("queryStaffCus()/请求参数：timeInterval=" + timeDuring + ", visitType:" + visitType + ", customerName:" + name);
        // Only timeInterval is mandatory here; the other two filters follow the same null-or-empty
        // rule as queryStaffRecord.
        HttpParamsMap params = new HttpParamsMap().put("timeInterval", timeDuring);
        if (!TextUtils.isEmpty(visitType)) {
            params.put("visitType", visitType);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("customerName", name);
        }
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.QUERY_STAFF_CUS, httpParams, requestCode, mBaseNet);
    }

    public void queryGuideUser(String name, String pageNum, String pageSize, int requestCode) {
        MyLogger.i("queryGuideUser()/请求参数：fullName=" + name + ", pageNum:" + pageNum + ", pageSize:" + pageSize);
        // The name goes out as fullName; pageNum and pageSize are strings passed through
        // unchanged, with no range check.
        HttpParamsMap params = new HttpParamsMap().put("fullName", name)
                .put("pageNum", pageNum).put("pageSize", pageSize);

        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));

        mOkHttpEngine.post(ConfigUrl.QUERY_GUIDE_USER, httpParams, requestCode, mBaseNet);
    }

    public void queryCustomerIdByNameGenderPhone(String name, String gender, String phone, int requestCode) {
        MyLogger.i("queryCustomerIdByNameGenderPhone()/请求参数：name=" + name + ", sex:" + gender + ", phone:" + phone);
        // gender goes out as sex here, while addDailyRecord and addSvcLogSleep send it as gender.
        HttpParamsMap params = new HttpParamsMap().put("name", name)
                .put("sex", gender)
                .put("phone", phone);

        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.QUERY_CUSTOMERID_BY_HTREE, httpParams, requestCode, mBaseNet);
    }

    /**
     * 根据用户id查询相关日志流水
     * @param customerId 用户id
     */
    public void queryLogByCustomerId(String customerId, int requestCode){
        MyLogger.i("queryLogByCustomerId()/请求参数：customerId=" + customerId);
        // customerId is always put, with no empty check, unlike the optional customerId in
        // queryLog.
        HttpParamsMap params = new HttpParamsMap().put("customerId", customerId);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.QUERY_LOG_BY_CUSTOMERID, httpParams, requestCode, mBaseNet);
    }

    /**
     * 校验保单是否属于该坐席
     * @param policyCode 保单编号
     */
    public void checkPolicyAgent(String policyCode, int requestCode){
        MyLogger.i("checkPolicyAgent()/请求参数：policyCode=" + policyCode);
        HttpParamsMap params = new HttpParamsMap().put("policyCode", policyCode);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.CHECK_POLICY_AGENT, httpParams, requestCode, mBaseNet);
    }

    /**
     * 根据条件查询日志审核列表
     * @param type 审核状态
     * @param pageNum 起始页
     * @param pageSize 每页大小
     */
    public void querySvcLogVerifyList(String type, String pageNum, String pageSize, int requestCode){
        // type is sent as examine. This three-argument overload posts to QUERY_LOG_VERIFY_LIST;
        // the four-argument overload below adds logType and posts to QUERY_SVCLOG_VERIFY_LIST.
        HttpParamsMap params = new HttpParamsMap().put("examine", type)
                .put("pageNum", pageNum).put("pageSize", pageSize);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.QUERY_LOG_VERIFY_LIST, httpParams, requestCode, mBaseNet);
    }

    /**
     * 提交日志审核结果
     * @param logId 日志流水id
     * @param type 审核结果
     */
    public void verifyLog(String logId, String type, int requestCode){
        // type goes out as serviceReview. verifySvcLog sends the same two fields and differs only
        // in its endpoint.
        HttpParamsMap params = new HttpParamsMap().put("id", logId)
                .put("serviceReview", type);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.VERIFY_LOG, httpParams, requestCode, mBaseNet);
    }

    /**************************补登单********************************/

    /**
     * 查询补单列表
     * @param agentCode 工号
     * @param customerId 客户编号
     */
    public void querySvcLogList(String agentCode, String customerId, int requestCode){
        // Both keys are always sent; neither is checked for null or empty.
        HttpParamsMap params = new HttpParamsMap().put("agentCode", agentCode)
                .put("customerId", customerId);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.QUERY_SVCLOG_LIST, httpParams, requestCode, mBaseNet);
    }

    /**
     * 补登单新增
     * @param agentCode 工号
     * @param customerId 客户编号
     * @param name 客户姓名
     * @param gender 客户性别
     * @param phone 客户电话
     * @param visitTime 实际走访时间
     * @param policyCode 保单编号
     * @param visitType 走访类型编号
     * @param address 地址
     * @param addressDetail 详细地址
     * @param visitSituation 走访情况
     * @param comment 评论
     * @param isEvaluated 走访评价
     */
    public void addSvcLogSleep(String agentCode, String customerId, String name, String gender, String phone,
                               String visitTime, String policyCode, String visitType, String address, String addressDetail,
                               String visitSituation, String comment, String isEvaluated, int requestCode){
        // All thirteen fields are put unconditionally, including policyCode, which addDailyRecord
        // sends only when non-null. addressDetail goes out as detailedAddress.
        HttpParamsMap params = new HttpParamsMap().put("agentCode", agentCode)
                .put("customerId", customerId)
                .put("name", name)
                .put("gender", gender)
                .put("phone", phone)
                .put("visitTime", visitTime)
                .put("policyCode", policyCode)
                .put("visitType", visitType)
                .put("address", address)
                .put("detailedAddress", addressDetail)
                .put("visitSituation", visitSituation)
                .put("comment", comment)
                .put("isEvaluated", isEvaluated);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.ADD_SVCLOG_SLEEP, httpParams, requestCode, mBaseNet);
    }

    /**
     * 补登单页面补充评价
     * @param logId 日志id
     * @param imgs 多张图片1,2,3,4,5...
     * @param labels 多条1,2,3,4,5...
     */
    public void addSvcLogPicEva(String logId, String imgs, String labels, int requestCode){
        // imgs and labels are each a single comma-joined string, sent as picture and label, so the
        // caller must do the joining.
        HttpParamsMap params = new HttpParamsMap().put("id", logId)
                .put("picture", imgs)
                .put("label", labels);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.ADD_SVCLOG_PIC_EVALUATE, httpParams, requestCode, mBaseNet);
    }

    /**
     * 根据条件查询初审列表
     * @param type 审核状态
     * @param logTypeId 日志类型
     * @param pageNum 起始页
     * @param pageSize 每页大小
     */
    public void querySvcLogVerifyList(String type, String logTypeId, String pageNum, String pageSize, int requestCode){
        // logTypeId goes out as logType; the paging arguments are handled as in the three-argument
        // overload.
        HttpParamsMap params = new HttpParamsMap().put("examine", type)
                .put("logType", logTypeId)
                .put("pageNum", pageNum).put("pageSize", pageSize);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.QUERY_SVCLOG_VERIFY_LIST, httpParams, requestCode, mBaseNet);
    }

    /**
     * 初审结果
     * @param logId 日志流水id
     * @param type 审核结果
     */
    public void verifySvcLog(String logId, String type, int requestCode){
        // Same fields as verifyLog, posted to the VERIFY_SVCLOG endpoint instead.
        HttpParamsMap params = new HttpParamsMap().put("id", logId)
                .put("serviceReview", type);
        HttpParams httpParams = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
        mOkHttpEngine.post(ConfigUrl.VERIFY_SVCLOG, httpParams, requestCode, mBaseNet);
    }
}

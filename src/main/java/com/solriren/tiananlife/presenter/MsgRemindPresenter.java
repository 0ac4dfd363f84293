/*
 * Wraps the message-reminder endpoints. Each method puts its arguments into an HttpParamsMap,
 * signs that map with EncryptUtils.getSign, and posts the params plus the sign to one ConfigUrl
 * endpoint through the inherited mOkHttpEngine. No method returns a value; results go to mBaseNet.
 * The int code each caller supplies is passed on unchanged, and that callback is shared by every
 * call here. The presenter keeps no state of its own, so the calls are independent and may come in
 * any order.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

/**
 * 报单提醒相关api
 */

public class MsgRemindPresenter extends BasePresenter {
    public MsgRemindPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    //消息列表查询
    public void getMessageList(String agentCode,String type,String currPage,String onePageNum, int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        map.put("type", type);//消息类型码
        map.put("currPage", currPage);//当前页
        map.put("onePageNum", onePageNum);//分页数量
        HttpParams params = new HttpParams(map);
        // The sign is taken from the map as it stands at this point, so every field must be put
        // before this call. The sign itself is added only to params and is not one of the signed
        // fields.
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.GET_MESSAGE_LIST, params, code, mBaseNet);
    }

    //消息详情查询
    public void getMessageDetail(String sendCode,String type, int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("sendCode", sendCode);//短信码
        map.put("type", type);//消息类型码
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.GET_MESSAGE_DETAIL, params, code, mBaseNet);
    }

    //清除当前 type 类型下未读消息数字
    public void clearUnread(String agentCode,String type, int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        map.put("type", type);//消息类型码
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.MESSAGE_CLEAR_UNREAD, params, code, mBaseNet);
    }

    //清除所有消息数字总和未读消息
    public void clearTotalUnread(String agentCode, int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.MESSAGE_CLEAR_TOTAL_UNREAD, params, code, mBaseNet);
    }

    //删除消息列表选中消息
    public void deleteSelect(String agentCode, String dataList,int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        map.put("dataList", dataList);//选中的消息id列表
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.MESSAGE_DELETE_SELECT, params, code, mBaseNet);
    }


    //设置列表选中消息为已读
    public void setReadSelect(String agentCode, String dataList,int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        map.put("dataList", dataList);//选中的消息id列表
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.MESSAGE_SETREAD_SELECT, params, code, mBaseNet);
    }

    //获取投保未读消息数
    public void getInsureUnreadCount(String agentCode,int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.MESSAGE_INSURE_UNREAD_COUNT, params, code, mBaseNet);
    }

    //获取回执未读消息数
    public void getReceiptUnreadCount(String agentCode,int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.MESSAGE_RECEIPT_UNREAD_COUNT, params, code, mBaseNet);
    }

    //消息类型及数量查询
    public void getMessageTypesAndCount(String agentCode, int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.GET_MESSAGE_TYPES_COUNT, params, code, mBaseNet);
    }

    //消息类型查询
    public void getMessageType(String agentCode,int code) {
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.GET_MESSAGE_TYPE, params, code, mBaseNet);
    }

    //续期消息跳转接口
    public void queryRenewalJump(String agentCode, String applyCode,int code){
        HttpParamsMap map = new HttpParamsMap();
        map.put("agentCode", agentCode);//工号
        map.put("applyCode", applyCode);//投保单号

        HttpParams params = new HttpParams(map);
        params.put("sign", EncryptUtils.getSign(map));
        mOkHttpEngine.post(ConfigUrl.QUERY_RENEWAL_JUMP, params, code, mBaseNet);
    }
}

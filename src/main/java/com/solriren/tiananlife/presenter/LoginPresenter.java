/*
 * Builds and sends signed requests for sign-in, verification codes, password reset, account checks
 * and home-screen queries. Each method fills an HttpParamsMap with its inputs and computes a sign
 * from that map with EncryptUtils.getSign. It then wraps the map in HttpParams with the sign added
 * under "sign" and hands it to the inherited mOkHttpEngine, along with the caller's what value and
 * the mBaseNet callback. Because the sign is computed from the map alone, a key is covered by it
 * only if it is in the map before getSign runs. Several home-screen queries first read the
 * "firstShowPolicy" preference to choose how the map is constructed, and results arrive only
 * through the callback.
 */
package com.solriren.tiananlife.presenter;

import android.text.TextUtils;

import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.SPUtils;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

public class LoginPresenter extends BasePresenter {
    /**
     * The callback goes to the superclass; every request below passes mBaseNet as its callback, so
     * all responses from this presenter reach the same handler.
     */
    public LoginPresenter(OkHttpEngine.HttpCallback baseNet) {
        super(baseNet);
    }

    /**
     * Posts agentCode, pwd and deviceId to the login endpoint; visitorLogin sends the same three
     * keys to a different URL.
     */
    public void login(String agentCode, String pwd, String deviceId, int what) {
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode).put("pwd", pwd).put("deviceId", deviceId);
        mOkHttpEngine.post(ConfigUrl.LOGIN, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void nqlogin(String login_username, String login_password, String nqChannel, String deviceId, String codeKey, String picCode, int what) {
        // The arguments travel under other names: login_username as "agentCode", login_password as
        // "pwd", codeKey as "key" and picCode as "smsCode"; all six entries go into the sign.
        HttpParamsMap m = new HttpParamsMap().put("agentCode", login_username).put("pwd", login_password).put("nqChannel", nqChannel).put("deviceId", deviceId).put("key", codeKey).put("smsCode", picCode);
        mOkHttpEngine.post(ConfigUrl.NQLOGIN, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void visitorLogin(String agentCode, String pwd, String deviceId, int what) {
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode).put("pwd", pwd).put("deviceId", deviceId);
        mOkHttpEngine.post(ConfigUrl.VISITOR_LOGIN, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void getPicCodeStr(String key, int what) {
        // Only the key is sent, so the sign covers that single entry.
        HttpParamsMap m = new HttpParamsMap().put("key", key);
        mOkHttpEngine.post(ConfigUrl.GET_PIC_CODE_STR, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void getModuleList(String session, int what) {
        HttpParamsMap m = new HttpParamsMap().put("session", session);
        mOkHttpEngine.post(ConfigUrl.GETMODULELIST, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void checkAgentCode(String agentCode, int what, String sessionKey) {
        // The sessionKey argument is sent under the name "type"; checkVisitorAccount does the same
        // against another URL.
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode).put("type", sessionKey);
        mOkHttpEngine.post(ConfigUrl.CHECK_AGENTCODE, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void checkVisitorAccount(String agentCode, int what, String sessionKey) {
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode).put("type", sessionKey);
        mOkHttpEngine.post(ConfigUrl.CHECK_VISITOR_ACCOUNT, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void getSmsCode(String agentCode, int what) {
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode);
        mOkHttpEngine.post(ConfigUrl.GETSMSCODE, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void getSmsCodeNew(String agentCode, String imgCode, int what) {
        // imgCode travels as "arithmeticCode", the same key getImageCode uses for its type
        // argument.
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode).put("arithmeticCode", imgCode);
        mOkHttpEngine.post(ConfigUrl.GET_SMS_CODE_NEW, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void getImageCode(String type, int what) {
        HttpParamsMap m = new HttpParamsMap().put("arithmeticCode", type);
        // Unlike the other methods here, this one issues a GET; the same signed params are given
        // to mOkHttpEngine.get.
        mOkHttpEngine.get(ConfigUrl.GET_IMAGE_CODE, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void resetPsw(String agentCode, String smsCode, String newPwd, int what) {
        HttpParamsMap m = new HttpParamsMap().put("agentCode", agentCode).put("smsCode", smsCode);
        // TextUtils.isEmpty is true for both null and "", so in either case newPwd is left out of
        // the request and out of the sign; for example newPwd "" sends only agentCode and smsCode.
        if (!TextUtils.isEmpty(newPwd)) {
            m.put("newPwd", newPwd);
        }
        mOkHttpEngine.post(ConfigUrl.RESETPSW, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void resetPsw(String flag, String agentCode, String smsCode, String newPwd, int what) {
        // Same as the other overload except that flag is put first; both post to the same URL.
        HttpParamsMap m = new HttpParamsMap().put("flag", flag).put("agentCode", agentCode).put("smsCode", smsCode);
        if (!TextUtils.isEmpty(newPwd)) {
            m.put("newPwd", newPwd);
        }
        mOkHttpEngine.post(ConfigUrl.RESETPSW, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void logoff(int what) {
        // The map is empty, so the sign is computed over no parameters and the request carries
        // only "sign".
        HttpParamsMap m = new HttpParamsMap();
        mOkHttpEngine.post(ConfigUrl.LOGOFF, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void relateAgentCode(String phoneNumber, String agentCode, int what) {
        // phoneNumber goes out under the key "visitorAccount".
        HttpParamsMap m = new HttpParamsMap().put("visitorAccount", phoneNumber).put("agentCode", agentCode);
        mOkHttpEngine.post(ConfigUrl.VISITOR_RELATE_AGENTCODE, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryForAll(String agentCode, int what) {
        HttpParamsMap m;
        // getBoolean defaults to true, so when the preference has never been stored the
        // "noPrivacyInfo" constructor is used; only a stored false selects the plain constructor.
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            m = new HttpParamsMap("noPrivacyInfo");
        } else {
            m = new HttpParamsMap();
        }
        // The receiver new HttpParams(m.put(...)) is evaluated before the getSign(m) argument, so
        // agentCode is put into m before the sign is computed and is covered by it.
        mOkHttpEngine.post(ConfigUrl.QUERYFORALL, new HttpParams(m.put("agentCode", agentCode)).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryMessage(String agentCode, int what) {
        HttpParamsMap m;
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            m = new HttpParamsMap("noPrivacyInfo");
        } else {
            m = new HttpParamsMap();
        }
        // Same ordering as queryForAll: agentCode enters m before getSign reads it.
        mOkHttpEngine.post(ConfigUrl.QUERY_MESSAGE_FLAG, new HttpParams(m.put("agentCode", agentCode)).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryIcons(String appVersion, String channel, int what) {
        HttpParamsMap m;
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            m = new HttpParamsMap("noPrivacyInfo");
        } else {
            m = new HttpParamsMap();
        }
        // The sign is taken from m, which holds appVersion and, when present, channel.
        m.put("appVersion", appVersion);
        // A null or empty channel is left out, so the request then carries appVersion without any
        // channel key.
        if (!TextUtils.isEmpty(channel)) {
            m.put("channel", channel);
        }
        mOkHttpEngine.post(ConfigUrl.QUERY_ICONS, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryNewHighlight(int what) {
        HttpParamsMap m;
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            m = new HttpParamsMap("noPrivacyInfo");
        } else {
            m = new HttpParamsMap();
        }
        mOkHttpEngine.post(ConfigUrl.QUERY_NEW_HIGHLIGHT, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryBanner(String ids, int what) {
        HttpParamsMap m;
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            // ids is added in both branches; only the constructor differs.
            m = new HttpParamsMap("noPrivacyInfo").put("ids", ids);
        } else {
            m = new HttpParamsMap().put("ids", ids);
        }
        mOkHttpEngine.post(ConfigUrl.NEWQUERYBANNER, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryInformation(String channelCode, String nqChannel, int what) {
        HttpParamsMap m;
        if (SPUtils.getBoolean("firstShowPolicy", true)) {
            m = new HttpParamsMap("noPrivacyInfo");
        } else {
            m = new HttpParamsMap();
        }
        m.put("channelCode", channelCode).put("nqChannel", nqChannel);
        // Sent with postJson rather than post, using the same signed params.
        mOkHttpEngine.postJson(ConfigUrl.QUERY_INFORMATION, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void queryUserAgentInfo(String agentNo, int what) {
        HttpParamsMap m = new HttpParamsMap().put("agentNo", agentNo);
        // Only agentNo is signed and the request goes out through postJson.
        mOkHttpEngine.postJson(ConfigUrl.QUERY_USER_AGENT_INFO, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }

    public void addMaterialForward(String agentId, String agentName, String materialId, String agentOpenId, String forwardOpenId, String forwardName, String type, int what) {
        // All seven fields go into the map and so into the sign before being sent with postJson.
        HttpParamsMap m = new HttpParamsMap().put("agentId", agentId).put("agentName", agentName).put("materialId", materialId).put("agentOpenId", agentOpenId).put("forwardOpenId", forwardOpenId).put("forwardName", forwardName).put("type", type);
        mOkHttpEngine.postJson(ConfigUrl.MATERIAL_FORWARD_ADD, new HttpParams(m).put("sign", EncryptUtils.getSign(m)), what, this.mBaseNet);
    }
}

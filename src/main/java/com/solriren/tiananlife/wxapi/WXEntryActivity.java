/*
 * Receives callbacks from the WeChat open SDK. Whenever the activity is created or receives a new
 * intent, it hands that intent to the shared IWXAPI from MyApplication. The SDK then calls onReq
 * for requests coming from WeChat, or onResp for results of requests this app sent. Both handlers
 * only log what arrived, reading the response subtype from its command type, and then finish the
 * activity so that no screen is left behind.
 */
package com.solriren.tiananlife.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.utils.MyLogger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyLogger.i("===", "=== WXEntryActivity/onCreate() ===");

        // 获取IWXAPI对象
        mWxApi = MyApplication.getWXAPI();

        // 处理从微信发送到本App的请求
        mWxApi.handleIntent(this.getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        MyLogger.i("===", "=== WXEntryActivity/onNewIntent() ===");

        // Replaces the stored intent so that later getIntent calls see this one rather than the
        // intent the activity was first started with.
        setIntent(intent);

        // 获取IWXAPI对象
        mWxApi = MyApplication.getWXAPI();

        // 处理从微信发送到本App的请求
        mWxApi.handleIntent(intent, this);

    }

    // 处理从微信发送到本App的请求
    @Override
    public void onReq(BaseReq baseReq) {
        // A null request still finishes the activity, so the activity never stays open.
        if( baseReq == null ) {
            MyLogger.i("===", "===1===WXEntryActivity/onReq()/baseReq==null");
            finish();
            return;
        }
        String msgInfo = String.format("openId:%s, getType:%d, transaction:%s"
                , baseReq.openId
                , baseReq.getType()
                , baseReq.transaction
                );
        MyLogger.i("===", "===1===WXEntryActivity/onReq()/" + msgInfo);
        String msg = "===1===WXEntryActivity/onReq()/";
        // Only these two command types get a second log line; any other type goes straight to
        // finish after the summary line above.
        if( baseReq.getType() == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX ) {
            msg += "COMMAND_GETMESSAGE_FROM_WX:" + baseReq.getClass().getName();
            MyLogger.i("===", msg);
        }else if( baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX ) {
            msg += "COMMAND_SHOWMESSAGE_FROM_WX:" + baseReq.getClass().getName();
            MyLogger.i("===", msg);
        }
        finish();
    }

    // 处理本App发送至微信的请求的返回结果
    @Override
    public void onResp(BaseResp baseResp) {
        // Handled as in onReq: a null response is logged and the activity closes.
        if( baseResp == null ) {
            MyLogger.i("===", "===2===WXEntryActivity/onResp()/baseResp==null");
            finish();
            return;
        }
        String result = "";
        // errCode is mapped to a short label that is used only in the log; any code not listed
        // here, for example a network error, gets the generic label.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "发送成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "发送取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            default:
                result = "发送返回";
                break;
        }
        String msgInfo = String.format("%s, openId:%s, errCode:%d, getType:%d, errStr:%s, transaction:%s"
                , result
                , baseResp.openId
                , baseResp.errCode
                , baseResp.getType()
                , baseResp.errStr
                , baseResp.transaction
                );
        MyLogger.i("===", "===2===WXEntryActivity/onResp()/"+msgInfo);
        String msg = "===2===WXEntryActivity/onResp()/";
        // Each branch checks getType and casts to the matching response class, relying on the SDK
        // to deliver that subclass for that command; types not listed here get only the summary
        // line above.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            msg += "COMMAND_SENDMESSAGE_TO_WX:" + baseResp.getClass().getName();
            MyLogger.i("===", msg);
        }else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData =launchMiniProgramResp.extMsg;
            msg += "COMMAND_LAUNCH_WX_MINIPROGRAM:" + baseResp.getClass().getName() + ", extraData:" + (extraData==null?"null":extraData);
            MyLogger.i("===", msg);
        }else if(baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp;
            String text = String.format("openid=%s, template_id=%s, scene=%d, action=%s, reserved=%s"
                , subscribeMsgResp.openId
                , subscribeMsgResp.templateID
                , subscribeMsgResp.scene
                , subscribeMsgResp.action
                , subscribeMsgResp.reserved
                );
            msg += "COMMAND_SUBSCRIBE_MESSAGE:" + baseResp.getClass().getName() + ", " + text;
            MyLogger.i("===", msg);
        }else if(baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp launchMiniProresp = (WXOpenBusinessView.Resp) baseResp;
            String text = String.format("openid=%s, extMsg=%s, errStr=%s, businessType=%s"
                , launchMiniProresp.openId
                , launchMiniProresp.extMsg
                , launchMiniProresp.errStr
                , launchMiniProresp.businessType
                );
            msg += "COMMAND_OPEN_BUSINESS_VIEW:" + baseResp.getClass().getName() + ", " + text;
            MyLogger.i("===", msg);
        }else if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) baseResp;
            String text = String.format("businessType=%d, resultInfo=%s, errCode=%d"
                , response.businessType
                , response.resultInfo
                , response.errCode
                );
            msg += "COMMAND_OPEN_BUSINESS_WEBVIEW:" + baseResp.getClass().getName() + ", " + text;
            MyLogger.i("===", msg);
        }else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only the authorization code is read from the auth response, and it is used only in
            // the log line below.
            SendAuth.Resp sendAuthResp=(SendAuth.Resp) baseResp;
            String code=sendAuthResp.code;
            msg += "COMMAND_SENDAUTH:" + baseResp.getClass().getName() + ", code:" + code;
            MyLogger.i("===", msg);
        }
        // Every path through onResp, including unmatched types, ends by finishing the activity.
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only logs the change; the activity takes no other action on pointer capture.
        MyLogger.i("===", "===WXEntryActivity/onPointerCaptureChanged()/hasCapture:" + hasCapture);
    }
}

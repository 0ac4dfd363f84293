/*
 * Bridges calls from a Vue page running in an Android WebView to native code. Each
 * @JavascriptInterface method looks up a handler in mJSCallback under a fixed string key and
 * forwards its arguments, and does nothing when no handler is registered under that key.
 * registerCallback picks the key from the handler's class, so one handler is held per key and a
 * later one replaces the earlier. getInfo reads stored login values straight from SPUtils and
 * returns them as JSON. shareToWx and shareToWeChat parse a JSON message themselves and post a
 * share dialog to the main thread, and they need the stored Context to be an Activity.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.solriren.tiananlife.modle.StaInfo;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * @action vue jsbridge 工具类
 */
public class VueJSUtil {
    /**
     * Used only by the two share methods, which need it to be an Activity to show a dialog; every
     * other bridge call ignores it.
     */
    private Context mContext;
    /**
     * The handler map is created here, so it exists for the life of the object; handlers must be
     * registered before the page calls in, since a call that arrives first finds no handler and is
     * dropped.
     */
    public VueJSUtil(Context context) {
        this.mContext = context;
        this.mJSCallback = new HashMap<>();
    }

    /**
     * Holds one handler per fixed key; each bridge method casts the looked-up value to its
     * family's class, which works because registerCallback stores a handler only under the key
     * matching its class.
     */
    private Map<String, BaseJSCallback> mJSCallback;
    /**
     * The key comes from the first instanceof test that matches, so a BaseJSCallback extending
     * none of the listed classes is silently ignored. Registering a second handler of the same
     * family replaces the first; for example, two NavJSCallback registrations leave only the
     * second under nav.
     */
    public void registerCallback(BaseJSCallback callback) {
        if(callback instanceof NavJSCallback) {
            mJSCallback.put("nav", callback);
        }
        else if(callback instanceof StatusJSCallback) {
            mJSCallback.put("status", callback);
        }
        else if(callback instanceof LoginJSCallback) {
            mJSCallback.put("login", callback);
        }
        else if(callback instanceof GetInfoJSCallback) {
            mJSCallback.put("getInfo", callback);
        }
        else if(callback instanceof InsureJSCallback) {
            mJSCallback.put("insure", callback);
        }
        else if(callback instanceof CameraJSCallback) {
            mJSCallback.put("camera", callback);
        }
        else if(callback instanceof OpenBrowserJSCallback) {
            mJSCallback.put("browser", callback);
        }
        else if(callback instanceof OpenEasyRecJSCallback) {
            mJSCallback.put("easyRec", callback);
        }
        else if(callback instanceof ShareMPToWeChatJSCallback) {
            mJSCallback.put("shareMPToWeChat", callback);
        }
        else if(callback instanceof SelectImageJSCallback) {
            mJSCallback.put("selectImage", callback);
        }
        else if(callback instanceof FileJSCallback) {
            mJSCallback.put("file", callback);
        }
        else if(callback instanceof OpenAppPageCallback) {
            mJSCallback.put("openAppPage", callback);
        }
        else if(callback instanceof ClipboardJSCallback) {
            mJSCallback.put("clipboard", callback);
        }
        else if(callback instanceof JumpToNewCustomerCallback) {
            mJSCallback.put("jumpToNewCustomer", callback);
        }
        else if (callback instanceof AppJSCallback) {
            mJSCallback.put("appCommon", callback);
        }
    }

    /**
     * Takes the key string, not the handler: nav, status, login, getInfo, insure, camera, browser,
     * easyRec, shareMPToWeChat, selectImage, file, openAppPage, clipboard, jumpToNewCustomer or
     * appCommon. Removing an absent key does nothing, and after removal the matching bridge
     * methods silently return.
     */
    public void unregisterCallback(String keyCallback) {
        mJSCallback.remove(keyCallback);
    }

    public static interface JSCallback {
        void invoke(Object callbackId);
        void invokeAndKeepAlive(Object callbackId);
    }

    // ---------------- 基本的回调接口 ---------------------------------------------------------
    public static interface BaseJSCallback {}

    /**
     * All twelve methods are abstract, so a nav handler must implement every one; each is reached
     * from the bridge method of the same name.
     */
    public static abstract class NavJSCallback implements BaseJSCallback {
        public abstract void goBack();
        public abstract void close();
        public abstract void setAppNavVisible(boolean appNav);
        public abstract void setTitleText(String text);
        public abstract void setBackHide(boolean state);
        public abstract void setBackShow(boolean state);
        public abstract void setBackIconShow(boolean state);
        public abstract void setBackTextShow(boolean state);
        public abstract void setCloseTextShow(boolean state);
        public abstract void setBackEnable(boolean state);
        public abstract void setShareButton(String shareItem);
        public abstract void callPhone(String phone);
    }

    /**
     * Every method has an empty body, so a handler overrides only what it needs; of these, only
     * setStatusBar and setStatusBarTextColor are forwarded from the page by this class.
     */
    public static abstract class StatusJSCallback implements BaseJSCallback {
        public  void setStatusBarBgColor(int backgroundColor) {}
        public  void setStatusBarBgColor(String backgroundColor) {}
        public  void setStatusBar(String param) {}
        public  void setStatusBarTextColor(String param) {}
    }

    public static abstract class LoginJSCallback implements BaseJSCallback {
        public abstract void goToLogin(String info);
    }

    /**
     * Supplies the string that getInfoByType returns to the page, and it is consulted only for a
     * non-empty type; it is separate from getInfo, which never looks at the handler map.
     */
    public static abstract class GetInfoJSCallback implements BaseJSCallback {
        public abstract String getInfoByType(String type);
    }

    /**
     * Besides serving insureGetInfo, openInsurePage and faceLiveness, this handler is handed to
     * ShareUtils by shareToWeChat when the message carries mInsure equal to insure;
     * insureShareClick is the only method with a default empty body.
     */
    public static abstract class InsureJSCallback implements BaseJSCallback {
        public abstract String insureGetInfo();
        public abstract void openInsurePage(String id);
        public abstract void faceLiveness();
        public void insureShareClick() {}
    }

    /**
     * All three methods default to empty bodies, so a call from the page that the handler does not
     * override is a silent no-op.
     */
    public static abstract class CameraJSCallback implements BaseJSCallback {
        public void setCameraType(String type) {}
        public void openScan() {}
        public void takePhotoOrSelectImage(String info) {}
    }

    public static abstract class OpenBrowserJSCallback implements BaseJSCallback {
        public abstract void openBrowser(String url);
        public abstract void openOutLink(String url);
    }

    public static abstract class OpenEasyRecJSCallback implements BaseJSCallback {
        public abstract void openEasyRec();
        public abstract void openSelfEasyRec(String url);
    }

    /**
     * Serves the bridge methods openWechat, shareMPToWeChat and openMPTAEZ. shareMPToWeChat may
     * throw UnsupportedEncodingException; the bridge method of the same name declares it and lets
     * it propagate rather than catching it.
     */
    public static abstract class ShareMPToWeChatJSCallback implements BaseJSCallback {
        public abstract void openWechat();
        public abstract void shareMPToWeChat(String info) throws UnsupportedEncodingException;
        public abstract void openMPTAEZ(String url);
    }

    /**
     * selectImage must be implemented, while previewImage defaults to doing nothing; both are
     * stored under the key selectImage.
     */
    public static abstract class SelectImageJSCallback implements BaseJSCallback {
        public abstract void selectImage();
        public void previewImage(String info) {}
    }


    public static abstract class FileJSCallback implements BaseJSCallback {
        public void saveImage(String id) {}
        public void downloadFile(String urlInfo) {}
        public void selectPDFUpload(String urlInfo) {}
    }

    /**
     * The three page openers default to empty bodies and receive the page's params string
     * unchanged; one registration under openAppPage serves all three.
     */
    public static abstract class OpenAppPageCallback implements  BaseJSCallback {
        public void openBehaviorTrace(String params){}
        public void openCustomerArchives(String params){}
        public void openShouldKnow(String params){}
    }

    public static abstract class ClipboardJSCallback implements BaseJSCallback {
        public abstract void copyToClipboard(String text);
    }

    public static abstract class JumpToNewCustomerCallback implements  BaseJSCallback {
        public abstract void jumpToNewCustomer(String params);
    }

    /**
     * Reached from the page as requestPermission, not requestAppPermission, under the key
     * appCommon; the default body does nothing.
     */
    public static abstract class AppJSCallback implements BaseJSCallback {
        public void requestAppPermission (String permission) {

        }
    }

    // ---------------- =========End 回调接口------------------------------------

    @JavascriptInterface
    public void goBack() {
        // Methods annotated with @JavascriptInterface run on the WebView's bridge thread, not the
        // main thread, so this method and the other plain forwarders call their handler on that
        // thread. A handler that changes views must post to the main thread itself, as the share
        // methods here do.
        if(mJSCallback == null) {
            return;
        }
        // A missing nav handler makes the call a silent no-op; the same look-up, null check and
        // cast repeat in every forwarding method below.
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).goBack();
        }
    }

    @JavascriptInterface
    public void close() {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).close();
        }
    }

    @JavascriptInterface
    public void setAppNavVisible(boolean appNav) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setAppNavVisible(appNav);
        }
    }

    @JavascriptInterface
    public void setTitleText(String text) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setTitleText(text);
        }
    }

    @JavascriptInterface
    public void setBackHide(boolean state) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setBackHide(state);
        }
    }

    @JavascriptInterface
    public void setBackShow(boolean state) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setBackShow(state);
        }
    }

    @JavascriptInterface
    public void setBackIconShow(boolean state) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setBackIconShow(state);
        }
    }
    @JavascriptInterface
    public void setBackTextShow(boolean state) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setBackTextShow(state);
        }
    }
    @JavascriptInterface
    public void setCloseTextShow(boolean state) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setCloseTextShow(state);
        }
    }
    @JavascriptInterface
    public void setBackEnable(boolean state) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setBackEnable(state);
        }
    }
    /**
     * shareItem is forwarded as the raw string from the page; this class does not parse it.
     */
    @JavascriptInterface
    public void setShareButton(String shareItem) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).setShareButton(shareItem);
        }
    }


    /**
     * The phone string reaches the handler exactly as the page sent it; no format check is made
     * here.
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("nav") != null) {
            ((NavJSCallback)mJSCallback.get("nav")).callPhone(phone);
        }
    }

    // 设置状态栏文字颜色
    @JavascriptInterface
    public void setStatusBarTextColor(String param) {
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("status") != null) {
            ((StatusJSCallback)mJSCallback.get("status")).setStatusBarTextColor(param);
        }
    }

    @JavascriptInterface
    public void setStatusBar(String param) {
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("status") != null) {
            ((StatusJSCallback)mJSCallback.get("status")).setStatusBar(param);
        }
    }


    /**
     * Built from SPUtils alone, with no handler, so it answers even before any registration.
     * Stored keys are renamed on the way out: name becomes agentName, orgCode becomes organCode
     * and saleChannel becomes channel. Each missing value becomes an empty string.
     */
    @JavascriptInterface
    public String getInfo() {
        String session =SPUtils.getString("session","");
        String agentCode =SPUtils.getString("agentCode","");
        String agentName =SPUtils.getString("name","");
        String organCode =SPUtils.getString("orgCode","");
        String channel =SPUtils.getString("saleChannel","");
        String saleNYCode = "";
        // The channel is matched case-insensitively: a stored saleChannel of n or N makes
        // nqChannel carry the stored nqChannel value, while any other channel, including the empty
        // default, yields an empty nqChannel.
        if("N".equals(channel.toUpperCase())) {
            saleNYCode =SPUtils.getString("nqChannel","");
        }
        Map<String,String> map = new HashMap<String,String>();
        map.put("session",session);
        map.put("agentCode",agentCode);
        map.put("agentName",agentName);
        map.put("organCode",organCode);
        map.put("channel",channel);
        map.put("nqChannel",saleNYCode);
        // The map is handed to JSONObjectProcessor.JSONObjectInjector along with this class path
        // and method name, and the page receives the toString of its result.
        return JSONObjectProcessor.JSONObjectInjector(map,"com/solriren/tiananlife/utils/VueJSUtil","getInfo").toString();
    }


    @JavascriptInterface
    public String getInfoByType(String params){
        // A null or empty type returns an empty string before any handler is consulted.
        if(params == null || "".equals(params)) {
            return "";
        }
        if(mJSCallback == null) {
            return "";
        }
        if (mJSCallback.get("getInfo") != null) {
            // The handler's result is returned as is, so, unlike insureGetInfo, a null from the
            // handler is not turned into an empty string.
            return ((GetInfoJSCallback)mJSCallback.get("getInfo")).getInfoByType(params);
        }
        return "";
    }

    @JavascriptInterface
    public void goToLogin(String info){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("login") != null) {
            ((LoginJSCallback)mJSCallback.get("login")).goToLogin(info);
        }
    }

    @JavascriptInterface
    public void openBehaviorTrace(String info){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("openAppPage") != null) {
            ((OpenAppPageCallback)mJSCallback.get("openAppPage")).openBehaviorTrace(info);
        }
    }

    @JavascriptInterface
    public void openCustomerArchives(String info){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("openAppPage") != null) {
            ((OpenAppPageCallback)mJSCallback.get("openAppPage")).openCustomerArchives(info);
        }
    }

    @JavascriptInterface
    public void openShouldKnow(String info){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("openAppPage") != null) {
            ((OpenAppPageCallback)mJSCallback.get("openAppPage")).openShouldKnow(info);
        }
    }

    /**
     * Simpler share path: reads mTitle, mUrl, mBody and mPic from the JSON message and shows the
     * link share through ShareUtils, with no statistics info and no insure handler.
     */
    @JavascriptInterface
    public void shareToWx(String pmsg, final JSCallback callback) {
        String mTitle = ""; // 标题
        String mUrl = "";  // 地址
        String mBody = "";  // 内容
        String mPic = "";   // 分享图片

        // pmsg must be a JSON object string, since the parse result is cast to a Map and then
        // iterated.
        Map<String,Object> mapObj = (Map<String,Object>) JSON.parse(pmsg);
        for(Map.Entry<String,Object> entry:mapObj.entrySet()){
            String key=entry.getKey()==null?"":entry.getKey();
            String value=entry.getValue()==null?"":entry.getValue().toString();
        }

        // Absent or null keys become empty strings, and non-string values such as numbers take
        // their toString form.
        mTitle = mapObj.get("mTitle") ==null?"":mapObj.get("mTitle").toString();
        mUrl = mapObj.get("mUrl") ==null?"":mapObj.get("mUrl").toString();
        mBody = mapObj.get("mBody") ==null?"":mapObj.get("mBody").toString();
        mPic = mapObj.get("mPic") ==null?"":mapObj.get("mPic").toString();

        final String title = mTitle;
        // The page sends a path relative to ConfigUrl.BASE_URL; an mUrl of /a/b makes the shared
        // link BASE_URL followed by /a/b.
        final String url = ConfigUrl.BASE_URL + mUrl;
        final String body = mBody;
        final String pic = mPic;


        // The check uses the raw mUrl, not url, because url always carries the BASE_URL prefix; a
        // message without mUrl therefore shows nothing.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Posted to the main looper because this method runs on the bridge thread and ShareUtils
        // shows a dialog.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // threadStart and threadEnd are called as a pair around the body of run, so any
                // new branch should stay between them.
                ThreadProcessor.threadStart();
                // Unlike shareToWeChat, which returns silently, a non-Activity context here shows
                // a toast message instead of the dialog.
                if (mContext != null && mContext instanceof Activity) {
                    ShareUtils.showShareWeixin((Activity)mContext, "", title, body, url, pic,null);
                } else {
                    MyToast.show("分享错误："+"必需非空Activity对象");
                }
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
    }

    @JavascriptInterface
    public void openWechat() {
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("shareMPToWeChat") != null) {
            ((ShareMPToWeChatJSCallback)mJSCallback.get("shareMPToWeChat")).openWechat();
        }
    }

    // 分享到微信，shareType 不设置或 1 分享H5、2 分享 base64 图片、3 分享图片、4 分享文件
    @JavascriptInterface
    public void shareToWeChat(String pmsg, final JSCallback callback) {
        String mInsure = ""; // insure：保险项目专用分享
        String mType = ""; // 用户分享点击按钮类型
        String mTitle = ""; // 标题
        String mUrl = "";  // 地址
        String mBody = "";  // 内容
        String mPic = "";   // 分享图片
        // shareType stays null when absent; null, empty or 1 all select the link share in the
        // dispatch below.
        String shareType = null;
        String moduleName = null;
        String categoryName = null;

        String contentId = null;
        String staType = null;

        Map<String,Object> mapObj = (Map<String,Object>) JSON.parse(pmsg);
        for(Map.Entry<String,Object> entry:mapObj.entrySet()){
            String key=entry.getKey()==null?"":entry.getKey();
            String value=entry.getValue()==null?"":entry.getValue().toString();
        }

        // mInsure stays null rather than empty when absent, and only the exact value insure can
        // select the insure branch below.
        mInsure = mapObj.get("mInsure") ==null?null:mapObj.get("mInsure").toString();
        mType = mapObj.get("mType") ==null?"":mapObj.get("mType").toString();
        mTitle = mapObj.get("mTitle") ==null?"":mapObj.get("mTitle").toString();
        mUrl = mapObj.get("mUrl") ==null?"":mapObj.get("mUrl").toString();
        mBody = mapObj.get("mBody") ==null?"":mapObj.get("mBody").toString();
        mPic = mapObj.get("mPic") ==null?"":mapObj.get("mPic").toString();
        shareType = mapObj.get("shareType") ==null?null:mapObj.get("shareType").toString();
        moduleName = mapObj.get("moduleName") ==null?"":mapObj.get("moduleName").toString();
        StaInfo staInfo = null;
        // Statistics info is built only when moduleName is non-empty; otherwise categoryName,
        // contentId and staType are never read and ShareUtils receives a null StaInfo.
        if(!TextUtils.isEmpty(moduleName)) {
            // 事件统计信息获取
            staInfo = new StaInfo();
            staInfo.setModuleName(moduleName);
            categoryName = mapObj.get("categoryName") ==null?"":mapObj.get("categoryName").toString();
            contentId = mapObj.get("contentId") ==null?"":mapObj.get("contentId").toString();
            staType = mapObj.get("staType") ==null?"":mapObj.get("staType").toString();
            staInfo.setCategoryName(categoryName);
            staInfo.setContentId(contentId);
            staInfo.setStaType(staType);
            // 获取 agentcode
            String  agentCode = SPUtils.getString("agentCode","");
            staInfo.setAgentCode(agentCode);
        }

        // Copied into final locals so the Runnable posted below can capture them.
        final String insure = mInsure;
        final String type = mType;
        final String title = mTitle;
        final String url = mUrl;
        final String body = mBody;
        final String pic = mPic;
        final String mShareType = shareType;
        final StaInfo mStaInfo = staInfo;

        // Checked before posting, so a non-Activity context drops the share silently; the casts to
        // Activity inside both Runnables rely on this check.
        if(mContext == null || !(mContext instanceof Activity)) {
            return;
        }

        // The insure branch needs mInsure to be exactly insure and a handler registered under
        // insure. An mInsure of Insure, or a missing handler, takes this branch, which passes null
        // where the handler would go.
        if(TextUtils.isEmpty(insure) || !"insure".equals(insure) ||
            mJSCallback.get("insure") == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    ThreadProcessor.threadStart();
                    // Dispatch on shareType: 2 decodes base64 image data, 3 shares pic as an image
                    // reference, and 4 shares a file using url and pic. Any other value that is
                    // neither empty nor 1, such as 5, shows nothing.
                    if(!TextUtils.isEmpty(mShareType) && !"1".equals(mShareType))
                    {
                        if("2".equals(mShareType)) {
                            // With shareType 2 and an empty mPic, a toast is shown and no share
                            // dialog opens.
                            if ( TextUtils.isEmpty(pic)) {
                                MyToast.show("图片数据为空");
                            }
                            else {
                                // Base64.decode throws IllegalArgumentException on malformed
                                // input, so for shareType 2 mPic must hold valid base64 data.
                                byte[] bytes = Base64.decode(pic, Base64.DEFAULT);
                                for (int i = 0; i < bytes.length; i++) {
                                    if (bytes[i] < 0) {
                                        bytes[i] += 256;
                                    }
                                }
                                // The whole decoded array, from offset 0 to bytes.length, goes to
                                // BitmapProcessor.decodeByteArray, and the resulting Bitmap is
                                // shared.
                                Bitmap         bitmap         = BitmapProcessor.decodeByteArray(bytes, 0, bytes.length, "android.graphics.BitmapFactory", "decodeByteArray");
                                ShareUtils.showShareWxImageBitmap((Activity) mContext, type, title, body, bitmap,mStaInfo,null);
                            }
                        }
                        else if("3".equals(mShareType)) {
                            ShareUtils.showShareWxImage((Activity) mContext, type, title, body, pic,mStaInfo,null);
                        }
                        else if("4".equals(mShareType)) {
                            ShareUtils.showShareWeixinFile((Activity) mContext, type, url, title, body, pic,mStaInfo,null);
                        }
                    }
                    else {
                        // The link share here calls the seven-argument showShareWeixin, without
                        // the trailing handler argument that the insure branch passes.
                        ShareUtils.showShareWeixin((Activity) mContext, type, title, body, url, pic,mStaInfo);
                    }
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }
        else {
            // Fetched once before posting, so the Runnable uses the handler registered at call
            // time even if it is unregistered before the post runs.
            final InsureJSCallback callbackInsure = (InsureJSCallback)mJSCallback.get("insure");
            // Mirrors the branch above step for step, except that callbackInsure replaces null as
            // the last argument of each ShareUtils call and the link share uses the eight-argument
            // showShareWeixin; any change to the shareType rules must be made in both branches.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    ThreadProcessor.threadStart();
                    if(!TextUtils.isEmpty(mShareType) && !"1".equals(mShareType))
                    {
                        if("2".equals(mShareType)) {
                            if ( TextUtils.isEmpty(pic)) {
                                MyToast.show("图片数据为空");
                            }
                            else {
                                byte[] bytes = Base64.decode(pic, Base64.DEFAULT);
                                for (int i = 0; i < bytes.length; i++) {
                                    if (bytes[i] < 0) {
                                        bytes[i] += 256;
                                    }
                                }
                                Bitmap         bitmap         = BitmapProcessor.decodeByteArray(bytes, 0, bytes.length, "android.graphics.BitmapFactory", "decodeByteArray");
                                ShareUtils.showShareWxImageBitmap((Activity) mContext, type, title, body, bitmap,mStaInfo,callbackInsure);
                            }
                        }
                        else if("3".equals(mShareType)) {
                            ShareUtils.showShareWxImage((Activity) mContext, type, title, body, pic,mStaInfo,callbackInsure);
                        }
                        else if("4".equals(mShareType)) {
                            ShareUtils.showShareWeixinFile((Activity) mContext, type, url, title, body, pic,mStaInfo,callbackInsure);
                        }
                    }
                    else {
                        ShareUtils.showShareWeixin((Activity) mContext, type, title, body, url, pic,mStaInfo,callbackInsure);
                    }
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }
    }

    @JavascriptInterface
    public void shareMPToWeChat(String pmsg, final JSCallback callback) throws UnsupportedEncodingException {
        // Passes the raw pmsg string to the handler without parsing it, unlike the two share
        // methods above, and any UnsupportedEncodingException from the handler leaves this method
        // uncaught.
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("shareMPToWeChat") != null) {
            ((ShareMPToWeChatJSCallback)mJSCallback.get("shareMPToWeChat")).shareMPToWeChat(pmsg);
        }
    }

    @JavascriptInterface
    public void setCameraType(String para){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("camera") != null) {
            ((CameraJSCallback)mJSCallback.get("camera")).setCameraType(para);
        }
    }

    @JavascriptInterface
    public void openScan(){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("camera") != null) {
            ((CameraJSCallback)mJSCallback.get("camera")).openScan();
        }
    }

    @JavascriptInterface
    public void takePhotoOrSelectImage(String info){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("camera") != null) {
            ((CameraJSCallback)mJSCallback.get("camera")).takePhotoOrSelectImage(info);
        }
    }

    /**
     * Always returns a non-null string: empty when no insure handler is registered or when the
     * handler returns null.
     */
    @JavascriptInterface
    public String insureGetInfo(){
        String info = "";
        if(mJSCallback == null) {
            return info;
        }
        if (mJSCallback.get("insure") != null) {
            info = ((InsureJSCallback)mJSCallback.get("insure")).insureGetInfo();
            if(info != null) {
                return info;
            }
            return "";
        }
        return info;
    }


    @JavascriptInterface
    public void openInsurePage(String id){
        if(mJSCallback == null) {
            return;
        }
        if (mJSCallback.get("insure") != null) {
            ((InsureJSCallback)mJSCallback.get("insure")).openInsurePage(id);
        }
    }

    @JavascriptInterface
    public void faceLiveness() {
        if(mJSCallback == null) {
            return;
        }
        if (mJSCallback.get("insure") != null) {
            ((InsureJSCallback)mJSCallback.get("insure")).faceLiveness();
        }
    }

    /**
     * openBrowser and openOutLink share the browser handler and pass the URL string unchanged.
     */
    @JavascriptInterface
    public void openBrowser(String urlInfo) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("browser") != null) {
            ((OpenBrowserJSCallback)mJSCallback.get("browser")).openBrowser(urlInfo);
        }
    }

    @JavascriptInterface
    public void openOutLink(String urlInfo) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("browser") != null) {
            ((OpenBrowserJSCallback)mJSCallback.get("browser")).openOutLink(urlInfo);
        }
    }

    @JavascriptInterface
    public void openEasyRec() {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("easyRec") != null) {
            ((OpenEasyRecJSCallback)mJSCallback.get("easyRec")).openEasyRec();
        }
    }

    @JavascriptInterface
    public void openSelfEasyRec(String url) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("easyRec") != null) {
            ((OpenEasyRecJSCallback)mJSCallback.get("easyRec")).openSelfEasyRec(url);
        }
    }

    /**
     * The parameter is named type here but arrives as the handler's url argument; it is forwarded
     * unchanged.
     */
    @JavascriptInterface
    public void openMPTAEZ(String type){
        if(mJSCallback == null) {
            return;
        }
        if (mJSCallback.get("shareMPToWeChat") != null) {
            ((ShareMPToWeChatJSCallback)mJSCallback.get("shareMPToWeChat")).openMPTAEZ(type);
        }
    }


    @JavascriptInterface
    public void selectImage() {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("selectImage") != null) {
            ((SelectImageJSCallback)mJSCallback.get("selectImage")).selectImage();
        }
    }

    /**
     * Uses the same selectImage handler as selectImage, and does nothing unless that handler
     * overrides previewImage.
     */
    @JavascriptInterface
    public void previewImage(String param) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("selectImage") != null) {
            ((SelectImageJSCallback)mJSCallback.get("selectImage")).previewImage(param);
        }
    }

    /**
     * saveImage, downloadFile and selectPDFUpload all go to the file handler, whose default bodies
     * do nothing unless overridden.
     */
    @JavascriptInterface
    public void saveImage(String id) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("file") != null) {
            ((FileJSCallback)mJSCallback.get("file")).saveImage(id);
        }
    }

    @JavascriptInterface
    public void downloadFile(String urlInfo) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("file") != null) {
            ((FileJSCallback)mJSCallback.get("file")).downloadFile(urlInfo);
        }
    }

    @JavascriptInterface
    public void selectPDFUpload(String urlInfo) {
        if(mJSCallback == null) {
            return;
        }
        if(mJSCallback.get("file") != null) {
            ((FileJSCallback)mJSCallback.get("file")).selectPDFUpload(urlInfo);
        }
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("clipboard") != null) {
            ((ClipboardJSCallback)mJSCallback.get("clipboard")).copyToClipboard(text);
        }
    }

    @JavascriptInterface
    public void jumpToNewCustomer(String params){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("jumpToNewCustomer") != null) {
            ((JumpToNewCustomerCallback)mJSCallback.get("jumpToNewCustomer")).jumpToNewCustomer(params);
        }
    }

    /**
     * The page calls requestPermission while the handler method is requestAppPermission under the
     * key appCommon; the permission string is passed through unchanged.
     */
    @JavascriptInterface
    public void requestPermission(String permission){
        if(mJSCallback == null) { return; }
        if (mJSCallback.get("appCommon") != null) {
            ((AppJSCallback)mJSCallback.get("appCommon")).requestAppPermission(permission);
        }
    }

    public static interface IShareClickCallback {
        public void shareClick();
    }


}

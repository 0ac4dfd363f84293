/*
 * Drives the home screen and the "more" page: it sends signed POST requests for home data, icons
 * and permission checks, handles their replies by request code, and opens the page behind each
 * feature icon. handleIconClick maps an icon label to a to… method. Most of those methods check
 * the saved login flag and sales channel in SPUtils, read a jump link from the shared
 * MainActivity.mHomeDataBean, append agent parameters and start InsuranceStoreActivity,
 * InsureActivity or a native activity. Features that need a server answer first store their
 * context in clickFlag, mFrom, mUrlStr or mBdgjUrl and send a request. onRequestSuccess then reads
 * those fields to open the right page, so the home data must be loaded through queryHomeData
 * before most icons can do anything.
 */
package com.solriren.tiananlife.view.impl.handler.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BdgjOrgBean;
import com.solriren.tiananlife.modle.BdgjTokenBean;
import com.solriren.tiananlife.modle.DakaoBean;
import com.solriren.tiananlife.modle.DataBooleanBean;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.modle.QueryCXBean;
import com.solriren.tiananlife.modle.ValidationQRBean;
import com.solriren.tiananlife.modle.icon.IconBean;
import com.solriren.tiananlife.modle.miniprogram.BindWxBean;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.MD5Util;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.StringUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.impl.activity.CheckAppointActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.activity.Interactplatform.ActivityFactoryActivity;
import com.solriren.tiananlife.view.impl.activity.Interactplatform.SaleClueActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.MoreFunctionActivity;
import com.solriren.tiananlife.view.impl.activity.ServiceRecordQueryActivity;
import com.solriren.tiananlife.view.impl.activity.WeiTouActivity;
import com.solriren.tiananlife.view.impl.activity.achievement.AchievementQueryActivity;
import com.solriren.tiananlife.view.impl.activity.achievement.AchievementYbActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.AttendanceManageActivity;
import com.solriren.tiananlife.view.impl.activity.commission.CommissionQueryActivity;
import com.solriren.tiananlife.view.impl.activity.equityCard.ThuiCardActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManageActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.ServiceVerifyActivity;
import com.solriren.tiananlife.view.impl.activity.miniprogram.MPManageConfigActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.MyClient2Activity;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.Yzyh2Activity;
import com.solriren.tiananlife.view.impl.activity.payrenewal.FeePolicyListActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthYbActivity;
import com.solriren.tiananlife.view.impl.activity.search.SearchAndAddCustomerActivity;
import com.solriren.tiananlife.view.impl.activity.teamManagement.TeamQueryActivity;
import com.solriren.tiananlife.view.impl.activity.tlClub.TlClubActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.ADSiftEvaluateActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.HealthManageActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.YoujiaInteractActivity;
import com.solriren.tiananlife.view.impl.fragment.HomeFragment;
import com.solriren.tiananlife.view.impl.fragment.MeFragment;
import com.solriren.tiananlife.view.impl.handler.base.BaseHandler;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyEditTextDialog;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.lorrito.loadingdialog.LoadingDialog;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

// 首页
public class MainHandler extends BaseHandler {

    /**
     * Log tag used when the insurance-steward organisation reply (87003) is printed.
     */
    private String TAG = "MainHandler";
    /**
     * Holds text between a request and its reply: the scanned content for the 87001 validation, or
     * the training-center link for the 87002 token. handleResult1 parses it and handleResult2
     * passes it to toTrainingCenter, so it must be set before those requests go out.
     */
    private String mUrlStr = "";
    /**
     * Link of the steward page chosen in toQueryAgjChannel. The 87004 reply appends the token,
     * agent code and sales channel to it when mFrom is "agj".
     */
    private String mBdgjUrl = "";
    /**
     * Set just before a request whose reply must pick a page: 87006 reads 1, 2 and 17, 87008 reads
     * 11 to 14, 87012 reads 15 and 16. The field keeps its last value until another feature
     * overwrites it.
     */
    private int clickFlag = 0;    // 0:默认（无目的） 1:活动工厂 2:素材中心 11:业绩查询 12:佣金查询  13:天龙俱乐部 14:团队架构 15:掌上核保 16:信函回销 17:使用专属素材
    /**
     * Besides the two values listed, the activity factory and material center flows also store
     * "banner", "meBanner" and "infoMore" here to change the URL or page type they open.
     */
    private String mFrom = "";  // 进入来源:  agj-首页安管家 meBdtg-我的页保单托管
    /**
     * Request code used each time CaptureActivity is started for a scan, whether from toSaoyisao
     * or from the rescan button, so the host activity can tell the scan result apart.
     */
    public static final int CODE_SAOYISAO = 3001;
    /**
     * Replaced by each call to queryHomeData, queryIconsData and toForwardMaterialInfo. Each reply
     * reports to whichever callback was stored last.
     */
    private ResultCallBack mResultCallBack;

    /**
     * One dialog shared by all requests of this handler. It is shown through showLoading and
     * dismissed in the reply or failure branch of each request code.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The dialog is created here against the same activity, so showLoading can use it without a
     * null check.
     */
    public MainHandler(Activity activity) {
        super(activity);
        mLoadingDialog = new LoadingDialog(activity);
    }

    /**
     * 测试
     */
    public void test001(String test001) {
        // Sends the same parameter twice under code 87001, once with this handler and once with
        // mBaseCallback as the callback. A reply under that code is handled in onRequestSuccess as
        // a QR validation result.
        int requestCode = 87001;
        test001(test001, requestCode, this);
        test001(test001, requestCode, mBaseCallback);
    }

    /**
     * A null callback only closes the loading dialog and returns, so no request is sent.
     */
    public void test001(String test001, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        if (httpCallback == null) {
            closeLoading();
            return;
        }
        // Same signing pattern as the other request builders: fill the map, wrap it in HttpParams,
        // compute the sign over the map, then add the sign to the request params only.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("test001", test001);
        httpParams = new HttpParams(httpParamsMap);
        // The sign is computed before it is added, so the sign value itself is not among the
        // signed fields.
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.LOGIN, httpParams, requestCode, httpCallback);
    }

    /**
     * Returns this so calls chain as showLoading().queryCX(...), which shows the dialog and then
     * sends the request. A dialog that is already showing is left as it is.
     */
    public MainHandler showLoading() {
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
        return this;
    }

    /**
     * Safe to call when nothing is showing; returns this for chaining, like showLoading.
     */
    public MainHandler closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        return this;
    }

    // 首页需要获取的数据（首页跳转的外链以及首页上的数据内容）
    public void queryForAll(String agentCode, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // While the "firstShowPolicy" flag is still true (its default when unset), the map is
        // built with the "noPrivacyInfo" argument; how that changes the request is decided inside
        // HttpParamsMap.
        HttpParamsMap httpParamsMap = SPUtils.getBoolean("firstShowPolicy", true) ? new HttpParamsMap("noPrivacyInfo") : new HttpParamsMap();
        httpParamsMap.put("agentCode", agentCode);
        HttpParams httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        // The sign covers only agentCode plus whatever HttpParamsMap added itself, and is then
        // sent as one more field.
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERYFORALL, httpParams, requestCode, httpCallback);
    }

    /**
     * Stores the callback so the 87010 reply can report to it. The agent code falls back to an
     * empty string when none is saved. The reply is handled by this handler, not by mBaseCallback.
     */
    public void queryHomeData(boolean needLoading, ResultCallBack resultCallBack) {
        mResultCallBack = resultCallBack;
        // The dialog is optional so a silent refresh can reload data without blocking the screen;
        // closeLoading in the reply is harmless either way.
        if (needLoading) showLoading();
        queryForAll(SPUtils.getString("agentCode", ""), 87010, this);
    }

    // 查询ICON数据
    public void queryIcons(String appVersion, String channel, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Uses the same "noPrivacyInfo" rule as queryForAll.
        HttpParamsMap httpParamsMap = SPUtils.getBoolean("firstShowPolicy", true) ? new HttpParamsMap("noPrivacyInfo") : new HttpParamsMap();
        httpParamsMap.put("appVersion", appVersion);
        // The channel field is omitted, not sent empty, when no channel is given.
        if (!TextUtils.isEmpty(channel)) httpParamsMap.put("channel", channel);
        HttpParams httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERY_ICONS, httpParams, requestCode, httpCallback);
    }

    // 查询ICON数据
    public void queryIconsData(String appVersion, String channel, ResultCallBack resultCallBack, boolean needLoading) {
        // Stores the callback and sends the icon request under 87011 with this handler, so the
        // reply fills MainActivity.mIconDataBean and calls queryIconsNext.
        mResultCallBack = resultCallBack;
        if (needLoading) showLoading();
        queryIcons(appVersion, channel, 87011, this);
    }

    // 二维码验证
    public void validationQR(String sendResult, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Sends the scanned text for server validation; the image field is always sent as an empty
        // string.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("imgStr", "");
        httpParamsMap.put("sendResult", sendResult);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.VALIDATIONQR, httpParams, requestCode, httpCallback);
    }

    // 根据代理人编码获取汇辅导训练中心token
    public void getTrainingToken(String agentCode, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Requests the training-center token for one agent; the reply under 87002 goes to
        // handleResult2.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("agentCode", agentCode);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.GET_TRAINING_TOKEN, httpParams, requestCode, httpCallback);
    }

    // 查询是否有该保险管家渠道
    public void queryBdgjChannel(String agentCode, String channel, String function, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Asks whether the agent's channel has the given function. toQueryAgjChannel passes the
        // function name "baodanguanjia" and code 87003.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("agentCode", agentCode);
        httpParamsMap.put("channel", channel);
        httpParamsMap.put("function", function);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERY_BDGJ_CHANNEL, httpParams, requestCode, httpCallback);
    }

    // 获取保单管家的 token
    public void getBdgjToken(String agentCode, String name, String avatar, String mobile, String wechatUrl, String company, String channelName, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // The seven fields are signed together. The caller in the 87003 reply passes an empty
        // wechatUrl, the org code as company and the sales channel as channelName.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("agentCode", agentCode);
        httpParamsMap.put("name", name);
        httpParamsMap.put("avatar", avatar);
        httpParamsMap.put("mobile", mobile);
        httpParamsMap.put("wechatUrl", wechatUrl);
        httpParamsMap.put("company", company);
        httpParamsMap.put("channelName", channelName);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.GETBDGJTOKEN, httpParams, requestCode, httpCallback);
    }

    // 查询是否绑定微信
    public void getHaveBindWx(String agentCode, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Applies the same "noPrivacyInfo" rule as the home requests. Both 87005 (mini program
        // config) and 87006 (activity factory, material center, exclusive material) use this
        // request.
        HttpParamsMap httpParamsMap = SPUtils.getBoolean("firstShowPolicy", true) ? new HttpParamsMap("noPrivacyInfo") : new HttpParamsMap();
        httpParamsMap.put("agentCode", agentCode);
        HttpParams httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERY_MP_BINDWX, httpParams, requestCode, httpCallback);
    }

    // 是否有客服报表权限
    public void queryCusSvcReportPermission(String agentCode, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Only the agent code is sent; the 87007 reply carries a boolean that decides whether the
        // report page opens.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("agentCode", agentCode);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERY_CUSSVCREPORT_PERMISSION, httpParams, requestCode, httpCallback);
    }

    // 查询是否是创新渠道
    public void queryCX(String agentCode, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Reply 87008 returns an isCX value that is cached under "isCXChannel", so later taps on
        // the same features skip this request.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("agentCode", agentCode);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERY_CHANNEL_CX, httpParams, requestCode, httpCallback);
    }

    // 查询大考权限
    public void queryDKPermission(String agentCode, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Reply 87009 decides whether the exam page opens and supplies the gender passed to
        // toDakao.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("agentCode", agentCode);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERY_DK_PERMISSION, httpParams, requestCode, httpCallback);
    }

    // 获取掌上核保，信函回销的token
    public void getHandInsureToken(int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Carries no business fields; the request is signed over an otherwise empty map. The 87012
        // reply uses clickFlag to choose the page.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.QUERY_HAND_INSURE_TOKEN, httpParams, requestCode, httpCallback);
    }

    // 切换工作渠道
    public void switchNqChannel(String nqChannel, int requestCode, OkHttpEngine.HttpCallback httpCallback) {
        // Sends the chosen work channel with the same signing steps as the other requests.
        HttpParamsMap httpParamsMap = new HttpParamsMap();
        HttpParams httpParams;
        httpParamsMap.put("nqChannel", nqChannel);
        httpParams = new HttpParams(httpParamsMap);
        String sign = EncryptUtils.getSign(httpParamsMap);
        httpParams.put("sign", sign);
        //  --- 请求接口 ---
        mOkHttpEngine.post(ConfigUrl.SWITCH_NQ_CHANNEL, httpParams, requestCode, httpCallback);
    }

    // 首页ICon以及更多页ICon的点击事件
    public void handleIconClick(String iconName) {
        // An empty label or a missing activity ends the click silently, since every branch needs
        // mActivity.
        if (TextUtils.isEmpty(iconName)) return;
        if (mActivity == null) return;

        // nqChannelP is read only for sales channel "N" and is empty otherwise. A check like
        // "8".equals(nqChannelP) can therefore match only for that channel.
        String saleChannel = SPUtils.getString("saleChannel", "");
        String nqChannelP = "N".equals(saleChannel) ? SPUtils.getString("nqChannel", "") : "";

        // Labels are matched as exact strings. Several labels share one target, and a label with
        // no case falls to default and does nothing.
        switch (iconName) {
            // The month list tabs pass indexes 0 to 4 to the list page. Channel code "8", direct
            // or through nqChannel, opens SameMonthYbActivity. Any other channel first saves
            // "oldfy" as "2" and then opens SameMonthActivity.
            case "当月":
                if (!SPUtils.getBoolean("login", false)) {
                    showLoginDialog(mActivity);
                    return;
                }
                // For example, sales channel "N" with nqChannel "8" takes this branch, while sales
                // channel "D" takes the else branch.
                if("8".equals(saleChannel) || "8".equals(nqChannelP)) SameMonthYbActivity.open(mActivity, 0);
                else {
                    // "oldfy" is written before the activity opens so the list page can read it on
                    // start; toMyClient writes "1" under the same key.
                    SPUtils.saveString("oldfy", "2");
                    SameMonthActivity.open(mActivity, 0);
                }
                break;
            case "次月":
                if (!SPUtils.getBoolean("login", false)) {
                    showLoginDialog(mActivity);
                    return;
                }
                // Index 1 for the next-month list; same channel split as the current-month case.
                if("8".equals(saleChannel) || "8".equals(nqChannelP)) SameMonthYbActivity.open(mActivity, 1);
                else {
                    SPUtils.saveString("oldfy", "2");
                    SameMonthActivity.open(mActivity, 1);
                }
                break;
            case "最终月":
                if (!SPUtils.getBoolean("login", false)) {
                    showLoginDialog(mActivity);
                    return;
                }
                // Index 2 for the final-month list.
                if("8".equals(saleChannel) || "8".equals(nqChannelP)) SameMonthYbActivity.open(mActivity, 2);
                else {
                    SPUtils.saveString("oldfy", "2");
                    SameMonthActivity.open(mActivity, 2);
                }
                break;
            case "预收月":
                if (!SPUtils.getBoolean("login", false)) {
                    showLoginDialog(mActivity);
                    return;
                }
                // Index 3 for the advance-collection list.
                if("8".equals(saleChannel) || "8".equals(nqChannelP)) SameMonthYbActivity.open(mActivity, 3);
                else {
                    SPUtils.saveString("oldfy", "2");
                    SameMonthActivity.open(mActivity, 3);
                }
                break;
            case "跨月":
                if (!SPUtils.getBoolean("login", false)) {
                    showLoginDialog(mActivity);
                    return;
                }
                // Index 4 for the cross-month list.
                if("8".equals(saleChannel) || "8".equals(nqChannelP)) SameMonthYbActivity.open(mActivity, 4);

                else {
                    SPUtils.saveString("oldfy", "2");
                    SameMonthActivity.open(mActivity, 4);
                }
                break;
            case "当年应收全清单":
                if (!SPUtils.getBoolean("login", false)) {
                    showLoginDialog(mActivity);
                    return;
                }
                // Index 5 opens only for channel "8"; for other channels this label does nothing
                // after the login check. The separate "应收全清单" label reaches index 5 through
                // toReceivableFullList.
                if("8".equals(saleChannel) || "8".equals(nqChannelP)) SameMonthYbActivity.open(mActivity, 5);
                break;
            case "回执回销":
                toHuiZhiHuiXiao();
                break;
            case "在线回执":
                toReceipt();
                break;
            case "在线投保":
                toInsure();
                break;
            case "回访查询":
                toRevisitQuery();
                break;
            case "团队架构":
                toTeamStructure();
                break;
            case "客服报表":
                toQuerySvcReportPermission();
                break;
            case "工作日志":
                toWorkLog();
                break;
            case "应知应会":
                toYingzhiyinghui(null, "");
                break;
            case "我的业绩":
                toMyAchievement();
                break;
            case "我的客户":
                toMyClient();
                break;
            case "续收服务":
                // Opens the bank channel page "receivableList" through startYBPage, which has its
                // own login and home-data checks.
                startYBPage("receivableList", "续收服务");
                break;
            case "掌上预核":
                toHandPreCheck();
                break;
            // Both manual labels open the same fixed page under BASE_URL with one title, without a
            // login check.
            case "汇e保手册":
            case "e点通手册":
                Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
                intent.putExtra("url", ConfigUrl.BASE_URL + "apph5/insurancestore/#/Emanuals");
                intent.putExtra("title", "汇e保手册");
                mActivity.startActivity(intent);
                break;
            case "精英俱乐部":
                toCreamClub();
                break;
            case "e学堂":
                toELearn();
                break;
            case "e新人":
                toEXinRen();
                break;
            case "掌上核保":
                preHandInsure();
                break;
            case "信函回销":
                preXinhanHuixiao();
                break;
            // Two labels share the service review screen.
            case "服务审核":
            case "睡眠保单":
                toServiceVerify();
                break;
            case "服务记录查询":
                toSvcRecordQuery();
                break;
            // Old and short labels both lead to the consignment insure page.
            case "e投保(代销)":
            case "代销":
                toDaixiao();
                break;
            case "e投保(直销)":
            case "直销":
                toZhixiao();
                break;
            case "微投":
                toWeiTou();
                break;
            case "微店":
                // The micro-store, DBP and form pages are bank channel pages that differ only in
                // the page name passed to startYBPage.
                startYBPage("indexTmyb", "微店");
                break;
            case "DBP":
                startYBPage("CustomerLevelList", "DBP");
                break;
            case "番茄表单":
                startYBPage("fanqier", "番茄表单");
                break;
            case "保单体检":
                toBaodantijian();
                break;
            // Index 6 on the bank channel list; like index 5, it opens nothing for other channels.
            case "即将失效":
                if (!SPUtils.getBoolean("login", false)) {    // 未登录
                    showLoginDialog(mActivity);
                    return;
                }
                if("8".equals(saleChannel) || "8".equals(nqChannelP)) SameMonthYbActivity.open(mActivity, 6);
                break;
            case "业绩查询":
                toAchievementQuery();
                break;
            case "保险商城":
                toInsuranceStore();
                break;
            case "e卡单":
                toECardList();
                break;
            case "卡单续保":
                toCardRenewal();
                break;
            case "个险续保":
                toRenewalInsureGx();
                break;
            case "安管家":
                // A null link makes toQueryAgjChannel read the steward link from the home data
                // instead of a passed-in one.
                toQueryAgjChannel("agj", null);
                break;
            case "保单查询":
                // The policy query is another bank channel page opened by name.
                startYBPage("AgentPolicyList", "保单查询");
                break;
            case "佣金查询":
                toCommissionQuery();
                break;
            case "天龙俱乐部":
                toTlClub();
                break;
            case "天惠卡":
            // Both card labels open the same card screen.
            case "权益卡":
                toTianhuika();
                break;
            case "扫一扫":
                toSaoyisao();
                break;
            case "定制化台历":
                toTaili();
                break;
            case "高峰会":
                toGaoFengHui();
                break;
            case "汇辅导":
                toQueryHuifudaoToken();
                break;
            case "继续率":
                toPersistRate();
                break;
            case "银行卡签约":
                toBankCardSign();
                break;
            case "调查问卷":
                toDiaoChaWenJuan();
                break;
            case "合同签订":
                toContractSign();
                break;
            case "营销线索":
                toSaleClew();
                break;
            case "活动工厂":
                // An empty source stores "" in mFrom, so the 87006 reply treats the tap as coming
                // from the home icon, not from a banner.
                toActivityFactory("");
                break;
            case "素材中心":
                // A null source also clears mFrom, which keeps the material center on page type 0
                // and a plain startActivity.
                toMaterialCenter(null);
                break;
            case "健康管家":
                toHealthManage();
                break;
            case "健康服务":
                toHealthService();
                break;
            case "续期催交":
                toRenewalPayList();
                break;
            case "考勤管理":
                toAttendanceManage();
                break;
            case "统计助手":
                toStaAssistant();
                break;
            case "订单中心":
                // Tab "1" is passed explicitly; toOrderCenter falls back to "1" for an empty value
                // anyway.
                toOrderCenter("1");
                break;
            case "证照上传":
                toLicenceUpload();
                break;
            case "小程序配置":
                toMPConfig();
                break;
            case "康养社大考":
                toQueryDKPermission();
                break;
            case "应收全清单":
                toReceivableFullList();
                break;
            case "视频医生":
                toShipinYisheng();
                break;
            case "建议书":
                // The old proposal list opens directly; the two labels below go through
                // toNewProposal, which can fall back to this page.
                toProposal("建议书");
                break;
            case "产品计划书":
                toNewProposal("产品计划书");
                break;
            case "新建议书":
                toNewProposal("新建议书");
                break;
            case "产品专题":
                toChanpinZhuanti();
                break;
            case "优+互动":
                toYoujiahudong();
                break;
            case "考核预警":
                toKaohe();
                break;
            case "体检预约":
                // Both health check labels lead to the same appointment screen.
                toHeartCheck();
                break;
            case "爱心体检":
                toHeartCheck();
                break;
            case "信息变更审批":
                // Both wording variants open the same review list.
                toInfoChangeApprove();
                break;
            case "信息变更审核":
                toInfoChangeApprove();
                break;
            case "更多":
                // The login check sits here because toMorePage itself checks only the loaded data.
                if (!SPUtils.getBoolean("login", false)) {    // 未登录
                    showLoginDialog(mActivity);
                    return;
                }
                toMorePage();
                break;
            case "AD早筛测评":
                toADSiftEva();
                break;
            default:
                break;
        }
    }

    // 扫一扫
    public void toSaoyisao() {
        // Runtime camera permission exists from Android 6.0; below that the permission is granted
        // at install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without permission an explanation dialog comes first, and the system request is made
            // only after the user taps continue.
            if (!PermissionRequestUtils.checkPermission(mActivity, Manifest.permission.CAMERA)) {
                new MyAlertDialog(mActivity).setTitleText("温馨提示").setLeftText("取消").setRightText("继续")
                        .setContentText("为了使用扫一扫功能，需要您开启相机权限，是否继续？").setCanceledOnTouchOut(false)
                        .setContentTextGravity(Gravity.LEFT).setCustomDialogListener(new MyDialogClickListener() {
                    // The cancel button has no action here; the scanner is not started.
                    @Override
                    public void clickLeft(Dialog dialog, Object object) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object object) {
                        // Requests the whole camera permission group; on success the scanner
                        // starts with CODE_SAOYISAO, on refusal only a toast is shown.
                        PermissionRequestUtils.requestPermission(mActivity, new PermissionRequestUtils.PermissionCallback() {
                            @Override
                            public void onSuccessful() {
                                Intent intent = new Intent(mActivity, CaptureActivity.class);
                                mActivity.startActivityForResult(intent, CODE_SAOYISAO);
                            }

                            @Override
                            public void onFailure() {
                                MyToast.show("请开启相机权限");
                            }
                        }, Permission.Group.CAMERA);
                    }
                });
            } else {
                // Permission already granted: open the scanner at once.
                Intent intent = new Intent(mActivity, CaptureActivity.class);
                mActivity.startActivityForResult(intent, CODE_SAOYISAO);
            }
        } else {
            Intent intent = new Intent(mActivity, CaptureActivity.class);
            mActivity.startActivityForResult(intent, CODE_SAOYISAO);
        }
    }

    // 扫码结果
    public void saoyisaoResult(Intent data) {
        // A cancelled scan can return no intent or no extras; both end here without a message.
        if (data == null) return;
        if (data.getExtras() == null) return;
        String result;
        Bundle bundle = data.getExtras();
        // The scanner library reports result_type 1 for a decoded code and 2 for a failed decode;
        // any other value does nothing.
        if (bundle.getInt("result_type") == 1) {
            result = bundle.getString("result_string");
            if (TextUtils.isEmpty(result)) {
                MyToast.show("二维码信息为空");
                return;
            }
            // Text that is not an http or https link is treated as policy verification content. It
            // is stored in mUrlStr and sent for validation under 87001, with the reply going to
            // this handler.
            if (!result.startsWith("http://") && !result.startsWith("https://")) {//保单验证二维码
                mUrlStr = result;
                showLoading().validationQR(result, 87001, this);
                return;
            } else {//获取汇辅导token
                // A link is accepted only as a training-center code, so login and the loaded home
                // data are both needed to know the expected host.
                if (!SPUtils.getBoolean("login", false)) {    // 未登录
                    showLoginDialog(mActivity);
                    return;
                }
                if (MainActivity.mHomeDataBean == null) {
                    MyToast.show("未获取到数据，请在首页下拉刷新");
                    return;
                }
                HomePageBean.DataBean.TrainingCenter trainingCenter = MainActivity.mHomeDataBean.getPeixunzhongxin();
                String trainingUrl = trainingCenter != null ? trainingCenter.getJumpUrl() : "";
                // The scanned link must share its host with the training-center link from the home
                // data. For example, a host that differs only in letter case still passes, while
                // any other host shows the failure dialog with a rescan button.
                if (!isSameHost(result, trainingUrl)) {
                    showReScanDlg(0, "验证失败");
                    return;
                }
            }
            // Reached only by the link branch, because the text branch returns. The scanned link
            // replaces the home link, and the 87002 token reply then opens it through
            // handleResult2.
            mUrlStr = result;
            String agentCode = SPUtils.getString("agentCode", "");
            showLoading().getTrainingToken(agentCode, 87002, mBaseCallback);
        } else if (bundle.getInt("result_type") == 2) {
            MyToast.show("解析二维码失败");
        }
    }

    // 判断两个链接是否属于同一主机
    private static boolean isSameHost(String url, String baseUrl) {
        // Empty input on either side gives false before parsing. Both values are trimmed, and
        // Uri.getHost returns null for text without a scheme, so such text never matches.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(baseUrl)) return false;
        String host = Uri.parse(url.trim()).getHost();
        String baseHost = Uri.parse(baseUrl.trim()).getHost();
        // The scanned host is checked for emptiness, and equalsIgnoreCase returns false when the
        // base host is null. Two hostless strings therefore do not count as the same host.
        return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(baseHost);
    }

    // 网络请求

    @Override
    public void onRequestSuccess(int requestCode, String result) throws Exception {
        // Each code belongs to one flow started elsewhere in this handler. Most branches close the
        // loading dialog first, parse the reply into its bean and report failures by toast.
        switch (requestCode) {
            // Reply to the QR validation started in saoyisaoResult; the stored scanned text is
            // passed along for parsing.
            case 87001:// 二维码验证---完成扫一扫功能
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                handleResult1(result, mUrlStr);
                break;
            // Reply to the training token request from either the scan flow or
            // toQueryHuifudaoToken; both stored the target link in mUrlStr beforehand.
            case 87002:// token获取---完成扫一扫功能
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                handleResult2(result);
                break;
            // Reply to toQueryAgjChannel. If the function exists for the agent, a second request
            // (87004) fetches the token. Otherwise the message depends on the channel.
            case 87003:// 保单管家查询机构
                MyLogger.i(TAG, "===保单管家查询机构：" + result);
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                BdgjOrgBean bdgjOrgBean = (BdgjOrgBean) new BdgjOrgBean().toBean(result);
                if (bdgjOrgBean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                if (bdgjOrgBean.isSuccess()) {
                    if (bdgjOrgBean.data != null) {
                        String channelS = SPUtils.getString("saleChannel", "");
                        // As elsewhere, nqChannel counts only for sales channel "N".
                        String nqChannel = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
                        if (bdgjOrgBean.data.isExist()) {
                            String agentCodeS = SPUtils.getString("agentCode", "");
                            String nameS = SPUtils.getString("name", "");
                            String avatarS = SPUtils.getString("avatar", "");
                            String mobileS = SPUtils.getString("mobile", "");
                            String orgCodeS = SPUtils.getString("orgCode", "");
                            //  --- 再次请求token === 需要上面功能获取的数据 ---
                            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                mLoadingDialog.show();
                            }
                            // The token request needs profile values saved at login: agent code,
                            // name, avatar, mobile and org code, plus the sales channel.
                            showLoading().getBdgjToken(agentCodeS, nameS, avatarS, mobileS, "", orgCodeS, channelS, 87004, mBaseCallback);
                        } else {
                            // Channel "8", direct or through nqChannel, gets "coming soon"; every
                            // other channel is told the agent is not enabled.
                            if ("8".equals(channelS) || ("N".equals(channelS) && "8".equals(nqChannel))) {
                                MyToast.show("敬请期待");
                            } else {
                                MyToast.show("该代理人暂未开放");
                            }
                        }
                    } else {
                        MyToast.show("查询失败");
                    }
                } else {
                    MyToast.show(!TextUtils.isEmpty(bdgjOrgBean.message) ? bdgjOrgBean.message : "敬请期待");
                }
                break;
            // Token reply for the steward flows; mFrom, set in toQueryAgjChannel, decides which
            // page is built.
            case 87004:// 获取安管家、保单托管---获取token
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                BdgjTokenBean bdgjTokenBean = (BdgjTokenBean) new BdgjTokenBean().toBean(result);
                if (bdgjTokenBean == null) {
                    MyToast.show("token获取失败");
                    return;
                }
                if (bdgjTokenBean.isSuccess()) {
                    BdgjTokenBean.DataBean data = bdgjTokenBean.data;
                    String token = data.getAccessToken();
                    data.getExpiresIn();// 过期时间
                    String agentCode = SPUtils.getString("agentCode", "");
                    String channel = SPUtils.getString("saleChannel", "");
                    if ("agj".equals(mFrom)) {// 安管家
                        // For example, mBdgjUrl "L", token "T", agent "A" and channel "C" give
                        // "L?token=T&agentCode=A&saleChannel=C". A missing token is sent as an
                        // empty value.
                        String urlStr2 = mBdgjUrl + "?token=" + (!TextUtils.isEmpty(token) ? token : "") + "&agentCode=" + agentCode + "&saleChannel=" + channel;
                        Intent intent2 = new Intent(mActivity, InsuranceStoreActivity.class);
                        intent2.putExtra("url", urlStr2);
                        intent2.putExtra("pageType", 22);
                        intent2.putExtra("title", "安管家");
                        mActivity.startActivity(intent2);
                    } else if ("meBdtg".equals(mFrom)) {// 保单托管
                        // The policy custody link comes from the value saved by the 87010 reply,
                        // not from mBdgjUrl, and it adds from=1 before the channel and token.
                        String agj_bdtgUrl = SPUtils.getString("agj_bdtgUrl", "");
                        String bdtgUrlStr = agj_bdtgUrl + "?from=1&saleChannel=" + channel + "&token=" + (!TextUtils.isEmpty(token) ? token : "");
                        Intent intent2 = new Intent(mActivity, InsuranceStoreActivity.class);
                        intent2.putExtra("url", bdtgUrlStr);
                        intent2.putExtra("pageType", 22);
                        intent2.putExtra("title", "保单托管");
                        mActivity.startActivity(intent2);
                    }
                } else {
                    MyToast.show(!TextUtils.isEmpty(bdgjTokenBean.message) ? bdgjTokenBean.message : "token获取失败");
                }
                break;
            // Reply to toMPConfig. The bind state is cached as "1" or "0" under "app_haveBindWx",
            // and only a bound agent reaches the config screen.
            case 87005:// 查询是否绑定微信
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                BindWxBean bindWxBean = (BindWxBean) new BindWxBean().toBean(result);
                if (bindWxBean == null) {
                    MyToast.show("校验绑定微信失败");
                    return;
                }
                if (bindWxBean.success) {
                    if (bindWxBean.data) { // true-绑定
                        SPUtils.saveString("app_haveBindWx", "1");
                        Intent intent = new Intent(mActivity, MPManageConfigActivity.class);
                        mActivity.startActivity(intent);
                    } else {    // false-未绑定
                        SPUtils.saveString("app_haveBindWx", "0");
                        showBindWx(mActivity);
                    }
                } else
                    MyToast.show(!TextUtils.isEmpty(bindWxBean.message) ? bindWxBean.message : "校验绑定微信失败");
                break;
            // Reply for the features that need a bound WeChat account and a configured mini
            // program; handleResult6 reads clickFlag to continue.
            case 87006:  // 查询是否绑定微信 - 活动工厂、素材中心、专属素材
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                handleResult6(result);
                break;
            // Reply to toQuerySvcReportPermission: a true value opens the report, false reports
            // that there is none.
            case 87007:  // 客服报表跳转判断
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                DataBooleanBean dataBooleanBean = (DataBooleanBean) new DataBooleanBean().toBean(result);
                if (dataBooleanBean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                if (dataBooleanBean.success) {
                    if (dataBooleanBean.data) {
                        toCusSvcReport();
                    } else {
                        MyToast.show("暂无客服报表");
                    }
                } else {
                    MyToast.show(!TextUtils.isEmpty(dataBooleanBean.message) ? dataBooleanBean.message : "查询失败");
                }
                break;
            // Reply to the channel query from the performance, commission, club and team features.
            case 87008:  // 判断创新渠道
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                QueryCXBean queryCXBean = (QueryCXBean) new QueryCXBean().toBean(result);
                if (queryCXBean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                if (queryCXBean.isSuccess()) {
                    // Performance and team open their page whatever isCX holds. The value is
                    // cached only when the reply carries one.
                    if (clickFlag == 11 || clickFlag == 14) {   // --- 业绩查询、团队架构 ---
                        if (queryCXBean.getData() != null) {
                            String isCX = queryCXBean.getData().getIsCX();
                            if (!TextUtils.isEmpty(isCX)) {
                                SPUtils.saveString("isCXChannel", isCX);
                            }
                        }
                        if (clickFlag == 11) {
                            Intent intent = new Intent(mActivity, AchievementQueryActivity.class);
                            mActivity.startActivity(intent);
                        } else if (clickFlag == 14) {
                            Intent intent = new Intent(mActivity, TeamQueryActivity.class);
                            mActivity.startActivity(intent);
                        }
                    } else {    // --- 佣金查询、天龙俱乐部 ---
                        // Commission and club need a non-empty isCX. The value is cached first,
                        // and "Y" blocks the page.
                        if (queryCXBean.getData() == null || TextUtils.isEmpty(queryCXBean.getData().getIsCX())) {
                            MyToast.show("查询创新渠道为空");
                            return;
                        }
                        String isCX = queryCXBean.getData().getIsCX();
                        SPUtils.saveString("isCXChannel", isCX);
                        if ("Y".equals(isCX)) {
                            MyToast.show("该功能仅在个险渠道使用（师承队伍待开放）");
                            return;
                        }
                        if (clickFlag == 12) {  // 佣金查询
                            Intent intent = new Intent(mActivity, CommissionQueryActivity.class);
                            mActivity.startActivity(intent);
                        } else if (clickFlag == 13) {   // 天龙俱乐部
                            Intent intent = new Intent(mActivity, TlClubActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                } else {
                    MyToast.show(!TextUtils.isEmpty(queryCXBean.getMessage()) ? queryCXBean.getMessage() : "查询失败");
                }
                break;
            // Reply to toQueryDKPermission. Missing data or iscan false means no exam, and a
            // missing gender becomes an empty string for toDakao.
            case 87009:// 大考权限
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                DakaoBean dakaoBean = (DakaoBean) new DakaoBean().toBean(result);
                if (dakaoBean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                if (dakaoBean.success) {
                    DakaoBean.DataBean dakaoData = dakaoBean.data;
                    if (dakaoData == null || !dakaoData.iscan) {
                        MyToast.show("您无需参加本次大考");
                        return;
                    }
                    boolean isCan = dakaoData.iscan;    // true-跳转 false-不跳转
                    String genderStr = TextUtils.isEmpty(dakaoData.gender) ? "" : dakaoData.gender;    // 性别
                    toDakao(genderStr);
                } else {
                    MyToast.show(!TextUtils.isEmpty(dakaoBean.message) ? dakaoBean.message : "查询失败");
                }
                break;
            // Home data reply. A failed or unsuccessful parse clears the cached custody link and
            // the shared home data and asks HomeFragment to refresh. The callback then hears false
            // with no data.
            case 87010:// 首页：请求数据
                closeLoading();
                HomePageBean homePageBean = (HomePageBean) new HomePageBean().toBean(result);
                if (homePageBean == null || !homePageBean.success) {
                    SPUtils.saveString("agj_bdtgUrl", "");
                    MainActivity.mHomeDataBean = null;
                    HomeFragment.needRefreshHome = true;

                    if (mResultCallBack != null) mResultCallBack.queryAllNext(false, null);
                    return;
                }
                // The shared bean is replaced even when data is null, so the null checks below
                // must still run.
                HomePageBean.DataBean homeData = homePageBean.data;
                MainActivity.mHomeDataBean = homeData;
                // The three URLs are removed and then saved again so stale links from an earlier
                // load do not survive.
                SPUtils.remove("ta_insureUrl");
                SPUtils.remove("ta_receiptUrl");
                SPUtils.remove("ta_revisitUrl");
                String insureUrl = homeData != null && homeData.getInsuredUrl() != null && homeData.getInsuredUrl().getJumpUrl() != null ? homeData.getInsuredUrl().getJumpUrl() : "";
                String receiptUrl = homeData != null && homeData.getReceiptUrl() != null && homeData.getReceiptUrl().getJumpUrl() != null ? homeData.getReceiptUrl().getJumpUrl() : "";
                // The revisit link defaults to the literal text "null" while the other two default
                // to "". toRevisitQuery then shows "coming soon" for "null" and asks for a refresh
                // for an empty value.
                String revisitUrl = "null";
                if (homeData != null && homeData.getRevisitUrl() != null && homeData.getRevisitUrl().getJumpUrl() != null) {
                    String revVisitStr = homeData.getRevisitUrl().getJumpUrl();
                    if (!TextUtils.isEmpty(revVisitStr)) revisitUrl = revVisitStr;
                }
                SPUtils.saveString("ta_insureUrl", insureUrl);
                SPUtils.saveString("ta_receiptUrl", receiptUrl);
                SPUtils.saveString("ta_revisitUrl", revisitUrl);
                // 保单托管
                HomePageBean.DataBean.AGJ_BDTG agj_bdtg = homeData != null ? homeData.getBaodantuoguan() : null;
                if (agj_bdtg != null && !TextUtils.isEmpty(agj_bdtg.getJumpUrl())) {
                    // Trimmed so query parameters appended in the 87004 reply join the link
                    // directly.
                    SPUtils.saveString("agj_bdtgUrl", agj_bdtg.getJumpUrl().trim());
                } else {
                    SPUtils.saveString("agj_bdtgUrl", "");
                }
                // --- 再来判断个人页-小程序配置中是否有配置 ---
                SPUtils.saveBoolean("app_isHaveApplet", homeData != null && homeData.isHaveApplet());// 个人页，判断是否需要跳转小程序

                if (mResultCallBack != null) {
                    mResultCallBack.queryAllNext(true, homeData);
                }
                break;
            // Icon reply. A missing or unsuccessful result clears MainActivity.mIconDataBean,
            // which toMorePage checks, and reports false to the callback.
            case 87011:// 首页：ICON数据
                closeLoading();
                IconBean iconBean = (IconBean) new IconBean().toBean(result);
                if (iconBean == null || !iconBean.isSuccess() || iconBean.getData() == null) {
                    MainActivity.mIconDataBean = null;
                    if (mResultCallBack != null) mResultCallBack.queryIconsNext(false, null);
                    return;
                }
                IconBean.IconList iconList = iconBean.getData();
                MainActivity.mIconDataBean = iconList;
                if (mResultCallBack != null) mResultCallBack.queryIconsNext(true, iconList);
                break;
            // Token reply for handheld underwriting and letter write-off; clickFlag 15 or 16, set
            // by the matching pre… method, chooses the title, and any other value opens nothing.
            case 87012:// 获取掌上核保、信函回销功能的token
                closeLoading();
                DataStringBean dataStringBean = (DataStringBean) new DataStringBean().toBean(result);
                if (dataStringBean == null) {
                    MyToast.show("token获取失败");
                    return;
                }
                if (dataStringBean.isSuccess()) {
                    String token = dataStringBean.getData();
                    if (TextUtils.isEmpty(token)) {
                        MyToast.show("token获取失败");
                        return;
                    }
                    if (clickFlag == 15) {// 掌上核保
                        toHandInsure("掌上核保", token);
                    } else if (clickFlag == 16) {// 信函回销
                        toHandInsure("信函回销", token);
                    }
                } else {
                    MyToast.show(!TextUtils.isEmpty(dataStringBean.getMessage()) ? dataStringBean.getMessage() : "token获取失败");
                }
                break;
        }
    }

    /**
     * Network failures of the on-demand flows close the dialog and show one generic toast.
     */
    @Override
    public void onRequestFailed(int requestCode, Throwable error) throws Exception {
        switch (requestCode) {
            case 87001:// 二维码验证  ---完成扫一扫功能
            case 87002:// token获取  ---完成扫一扫功能
            case 87003:// 保单管家查询机构
            case 87004: // 保险管家 --- 请求token
            case 87005:// 查询是否绑定微信
            case 87006:  // 查询是否绑定微信 - 素材等
            case 87007:  // 客服报表跳转判断
            case 87008:  // 查询创新渠道
            case 87009:  // 大考权限
            case 87012: // 获取掌上核保、信函回销功能的token
                closeLoading();
                MyToast.show("请检查网络！");
                break;
            // A failed home request clears the shared data and reports false so the caller can
            // react. Unlike an unsuccessful reply, it leaves the saved custody link as it was.
            case 87010:// 首页：请求数据
                closeLoading();
                MainActivity.mHomeDataBean = null;
                HomeFragment.needRefreshHome = true;

                if (mResultCallBack != null) mResultCallBack.queryAllNext(false, null);
                break;
            // A failed icon request clears the icon data the same way the 87011 reply does on a
            // bad result.
            case 87011:// 首页：ICON数据
                closeLoading();
                MainActivity.mIconDataBean = null;
                if (mResultCallBack != null) mResultCallBack.queryIconsNext(false, null);
                break;
        }
    }

    // --- 处理结果:二维码验证  ---

    private void handleResult1(String result, String mUrlStr) throws Exception {
        // A successful reply whose trimmed data is "Y" shows the policy fields read from the
        // scanned text; any other outcome shows the failure dialog.
        ValidationQRBean validationQRBean = (ValidationQRBean) new ValidationQRBean().toBean(result);
        if (validationQRBean != null && validationQRBean.isSuccess()) {
            if ("Y".equals(validationQRBean.data.trim())) {
                MyLogger.i("扫描结果为：" + mUrlStr);
                // The text is expected to hold the labels 保单号, 投保人, 被保人, 主险名称 and 总保费 in this
                // order, followed by "|". Each value is the text between one label's end and the
                // next label's start; the +3 and +4 are the label lengths in characters. For
                // example, "保单号123投保人A被保人B主险名称C总保费99|" yields 123, A, B, C and 99.
                String baodanhao = mUrlStr.substring(mUrlStr.indexOf("保单号") + 3, mUrlStr.indexOf("投保人"));
                String toubaoren = mUrlStr.substring(mUrlStr.indexOf("投保人") + 3, mUrlStr.indexOf("被保人"));
                String beibaoren = mUrlStr.substring(mUrlStr.indexOf("被保人") + 3, mUrlStr.indexOf("主险名称"));
                String zhuxianmingcheng = mUrlStr.substring(mUrlStr.indexOf("主险名称") + 4, mUrlStr.indexOf("总保费"));
                String zongbaofei = mUrlStr.substring(mUrlStr.indexOf("总保费") + 3, mUrlStr.indexOf("|"));
                String showStr = "保单号：" + baodanhao + "\n" + "投保人：" + toubaoren + "\n" + "被保人：" + beibaoren + "\n" + "主险名称：" + zhuxianmingcheng + "\n" + "总保费：" + zongbaofei;
                showReScanDlg(1, showStr);
            } else {
                showReScanDlg(0, "验证失败");
            }
        } else {
            showReScanDlg(0, "验证失败");
        }
    }

    // 弹出提示框

    /**
     * @param resultType 1-验证成功 0-验证失败
     */
    public void showReScanDlg(int resultType, String message) {
        // resultType 1 gives left-aligned text and the success title, 0 gives centred text without
        // a title, and any other value keeps the dialog defaults.
        MyAlertDialog dialog = new MyAlertDialog(mActivity);
        dialog.setContentText(message).setLeftText("取消").setRightText("重新识别").setCanceledOnTouchOut(false);
        if (resultType == 1) {
            dialog.setContentTextGravity(Gravity.LEFT).setTitleText("验证成功");
        } else if (resultType == 0) {
            dialog.setContentTextGravity(Gravity.CENTER);
        }
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object object) {
                dialog.dismiss();
            }

            @Override
            public void clickRight(Dialog dialog, Object object) {
                // The rescan button tests the camera by opening it, not through the permission
                // API, so a camera held by another app also shows the permission toast.
                if (!MainHandler.cameraCanUse()) {
                    MyToast.show("请开启相机权限");
                } else {
                    Intent intent = new Intent(mActivity, CaptureActivity.class);
                    mActivity.startActivityForResult(intent, CODE_SAOYISAO);
                }
            }
        });
    }

    /**
     * Opens the training center with the token from the reply and the link stored in mUrlStr by
     * the flow that sent the request.
     */
    private void handleResult2(String result) throws Exception {
        DataStringBean dataStringBean = (DataStringBean) new DataStringBean().toBean(result);
        if (dataStringBean == null) {
            MyToast.show("token获取失败");
            return;
        }
        if (dataStringBean.isSuccess()) {
            if (TextUtils.isEmpty(dataStringBean.getData())) {
                MyToast.show("token为空");
                return;
            }
            toTrainingCenter(dataStringBean.getData(), mUrlStr);// 以token，url跳转到训练中心
        } else {
            MyToast.show(!TextUtils.isEmpty(dataStringBean.getMessage()) ? dataStringBean.getMessage() : "token获取失败");
        }
    }

    // 查询是否绑定微信的结果：活动工厂、素材中心、使用专属素材
    private void handleResult6(String result) throws Exception {
        // Continues the three bind-checked features. An unbound agent gets the bind dialog, and a
        // bound agent without a configured mini program gets a config prompt before anything
        // opens.
        BindWxBean bindWxBean = (BindWxBean) new BindWxBean().toBean(result);
        if (bindWxBean == null) {
            MyToast.show("查询是否绑定微信失败");
            return;
        }
        if (bindWxBean.success) {
            if (bindWxBean.data) { // true-绑定
                SPUtils.saveString("app_haveBindWx", "1");
                boolean appIsApplet = SPUtils.getBoolean("app_isHaveApplet", false);// 是否有小程序
                if (!appIsApplet) {
                    MyAlertDialog dialog = new MyAlertDialog(mActivity);
                    dialog.setRightText("去配置").setLeftText("取消").setContentText("请您先进行小程序配置").setCanceledOnTouchOut(true);
                    dialog.setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }

                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            Intent intent = new Intent(mActivity, MPManageConfigActivity.class);
                            mActivity.startActivity(intent);
                        }
                    });
                    // Returning here keeps the feature closed until the mini program is
                    // configured; the dialog's right button leads to the config screen.
                    return;
                }
                String agentCodeS = SPUtils.getString("agentCode", "");
                String nameS = SPUtils.getString("name", "");
                String channelS = SPUtils.getString("saleChannel", "");
                // nqChannel counts only for sales channel "N", as in the other channel checks.
                String saleChannelP = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";

                if (clickFlag == 1) {   // 活动工厂
                    // The profile banner brings its own link, so only the other sources need the
                    // home data.
                    if (!"meBanner".equals(mFrom) && MainActivity.mHomeDataBean == null) {
                        MyToast.show("未获取到数据，请在首页下拉刷新");
                        return;
                    }
                    String actfacUrl = "";
                    if ("meBanner".equals(mFrom)) {
                        actfacUrl = SPUtils.getString("app_me_wq_banner_act_jumpUrl", "");
                    } else {
                        HomePageBean.DataBean.ACTFAC actFac = MainActivity.mHomeDataBean.getHuodonggongchang();
                        if (actFac != null && !TextUtils.isEmpty(actFac.getJumpUrl())) {
                            actfacUrl = actFac.getJumpUrl();// 活动工厂跳转链接
                        } else {
                            actfacUrl = "";    // 活动工厂跳转链接为空
                        }
                    }
                    // Channel "D", direct or through nqChannel, opens the native factory screen
                    // with the bare link unless the tap came from a banner; a missing link is
                    // passed as "".
                    if (("D".equals(channelS) || "D".equals(saleChannelP)) && !"banner".equals(mFrom) && !"meBanner".equals(mFrom)) {    // 内勤且非banner
                        String urlStrFin = "";
                        Intent intent2 = new Intent(mActivity, ActivityFactoryActivity.class);
                        if (!TextUtils.isEmpty(actfacUrl))
                            urlStrFin = actfacUrl;
                        intent2.putExtra("actfurl", urlStrFin);
                        mActivity.startActivity(intent2);
                    } else {    // 非内勤或banner --- 链接拼接代理人信息
                        String phoneS = SPUtils.getString("mobile", "");
                        String urlStrFin = "";
                        if (!TextUtils.isEmpty(actfacUrl)) {
                            // Other cases open the web page with agent details appended. For
                            // example, link "L", agent "A", name "B", phone "P" and an empty
                            // nqChannel give "L?agentCode=A&agentName=B&agentPhone=P&nqChannel=".
                            // A missing link gives an empty URL.
                            urlStrFin = actfacUrl + "?agentCode=" + agentCodeS + "&agentName=" + nameS + "&agentPhone=" + phoneS + "&nqChannel=" + saleChannelP;
                        }
                        Intent intent2 = new Intent(mActivity, InsuranceStoreActivity.class);
                        intent2.putExtra("pageType", 0);
                        intent2.putExtra("url", urlStrFin);
                        intent2.putExtra("title", "活动工厂");
                        mActivity.startActivity(intent2);
                    }
                } else if (clickFlag == 2) {    // 素材中心
                    if (MainActivity.mHomeDataBean == null) {
                        MyToast.show("未获取到数据，请在首页下拉刷新");
                        return;
                    }
                    HomePageBean.DataBean.SCGCH sucaiGh = MainActivity.mHomeDataBean.getSucaigongchang();
                    if (sucaiGh == null || TextUtils.isEmpty(sucaiGh.getJumpUrl())) {
                        MyToast.show("敬请期待");
                    } else {
                        String agentNoStr = SPUtils.getString("agentCode", "");
                        // The material link gets the agent number, a fixed state=2 and the
                        // nqChannel value, which is empty for channels other than "N".
                        String urlStr3 = sucaiGh.getJumpUrl() + "?agentNo=" + agentNoStr + "&state=2&nqChannel=" + saleChannelP; // 素材中心跳转链接
                        Intent intent3 = new Intent(mActivity, InsuranceStoreActivity.class);
                        intent3.putExtra("url", urlStr3);
                        intent3.putExtra("title", "素材中心");
                        // When the info-change page is the source, it gets page type 46 and
                        // request code 103 so it can receive a result.
                        if ("infoMore".equals(mFrom)) { // 信息变更页面跳转进来
                            intent3.putExtra("pageType", 46);
                            mActivity.startActivityForResult(intent3, 103);
                        } else {
                            intent3.putExtra("pageType", 0);
                            mActivity.startActivity(intent3);
                        }
                    }
                } else if (clickFlag == 17) { // 使用专属素材
                    // For the exclusive-material flow this handler opens nothing; it only tells
                    // the caller that binding and config checks passed.
                    if (mResultCallBack != null) mResultCallBack.queryBindWxAndMPConfigNext(true);
                }
            } else {    // false-未绑定
                SPUtils.saveString("app_haveBindWx", "0");
                showBindWx(mActivity);
            }
        } else {
            MyToast.show(!TextUtils.isEmpty(bindWxBean.message) ? bindWxBean.message : "查询是否绑定微信失败");
        }
    }

    /**
     * 保险商城 - 页面
     */
    public void toInsuranceStore() {
        // Opens the same card mall page as toECardList under another title, without login or
        // channel checks.
        String urlStr = ConfigUrl.BASE_URL + "apph5/insurancestore/#/Ecard";
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 19);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "保险商城");
        mActivity.startActivity(intent);
    }

    /**
     * e卡单 - 页面
     */
    public void toECardList() {
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        // The empty check must come first, because "9DRN".contains("") is true. Any one of the
        // codes 9, D, R or N then passes.
        if (TextUtils.isEmpty(channelS) || !"9DRN".contains(channelS)) {
            MyToast.show("该功能仅代理人和内勤使用");
            return;
        }
        String urlStr = ConfigUrl.BASE_URL + "apph5/insurancestore/#/Ecard";
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 19);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "e卡单");
        mActivity.startActivity(intent);
    }

    /**
     * e新人 - 页面
     */
    public void toEXinRen() {
        // Needs login and the home data; the recruit training link is trimmed and must be
        // non-blank after trimming.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.DZHRS dzhrs = MainActivity.mHomeDataBean.getRecruitTraining();
        if (dzhrs == null || dzhrs.getJumpUrl() == null || TextUtils.isEmpty(dzhrs.getJumpUrl().trim())) {
            MyToast.show("敬请期待");
        } else {
            String agentCodeS = SPUtils.getString("agentCode", "");
            String channelS = SPUtils.getString("saleChannel", "");
            String urlS = dzhrs.getJumpUrl().trim();
            Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
            intent.putExtra("pageType", 23);
            intent.putExtra("url", urlS);
            intent.putExtra("title", "e新人");
            mActivity.startActivity(intent);
        }
    }

    /**
     * 我的客户 - 页面
     */
    public void toMyClient() {
        // Saves "oldfy" as "1" before opening the client list; the month lists save "2" under the
        // same key.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        SPUtils.saveString("oldfy", "1");
        Intent intent = new Intent(mActivity, MyClient2Activity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 保单体检 - 页面
     */
    public void toBaodantijian() {
        // Only an empty channel is turned away here; any saved channel code opens the customer
        // search.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("该功能仅供续期和财富代理人使用");
            return;
        }
        Intent intent = new Intent(mActivity, SearchAndAddCustomerActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 调查问卷 - 页面
     */
    public void toDiaoChaWenJuan() {
        // Opens the survey link from the home data as is; a missing link shows a toast and nothing
        // opens.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.DCWJ dcwj = MainActivity.mHomeDataBean.getDiaochawenjuan();
        if (dcwj == null || TextUtils.isEmpty(dcwj.getJumpUrl())) {
            MyToast.show("url为空");
        } else {
            String urlStr2 = dcwj.getJumpUrl();
            String agentCode = SPUtils.getString("agentCode", "");
            String orgCode = SPUtils.getString("orgCode", "");
            Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
            intent.putExtra("pageType", 12);
            intent.putExtra("url", urlStr2);
            intent.putExtra("title", "调查问卷");
            mActivity.startActivity(intent);
        }
    }

    /**
     * 安管家、保单托管 - 判断安管家渠道 或 保单托管渠道
     */
    public void toQueryAgjChannel(String from, String bdtgUrl) {
        // Login comes before mFrom is stored, so a logged-out tap leaves the previous source in
        // place.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        mFrom = from;
        if (TextUtils.isEmpty(mFrom)) return;

        // For "agj", a passed-in link (from the profile page) wins; otherwise the home data link
        // is used, and an empty result stops with "coming soon".
        if ("agj".equals(mFrom)) {
            if (TextUtils.isEmpty(bdtgUrl)) {// 首页传过来的
                if (MainActivity.mHomeDataBean == null) {
                    MyToast.show("未获取到数据，请在首页下拉刷新");
                    return;
                }
                if (MainActivity.mHomeDataBean.getBaodanguanjia() != null) {
                    mBdgjUrl = MainActivity.mHomeDataBean.getBaodanguanjia().getJumpUrl();
                }
            } else {// 个人页传过来的
                mBdgjUrl = bdtgUrl;
            }
            if (TextUtils.isEmpty(mBdgjUrl)) {
                MyToast.show("敬请期待");
                return;
            }
        } else if ("meBdtg".equals(mFrom)) {
            if (TextUtils.isEmpty(SPUtils.getString("agj_bdtgUrl", ""))) {
                MyToast.show("敬请期待");
                return;
            }
        }
        String agentCode = SPUtils.getString("agentCode", "");
        String name = SPUtils.getString("name", "");
        String channel = SPUtils.getString("saleChannel", "");
        String nqChannel = "N".equals(channel) ? SPUtils.getString("nqChannel", "") : "";
        // Every accepted source continues with the same channel query; its reply (87003) then
        // requests the token and opens the page chosen by mFrom.
        showLoading().queryBdgjChannel(agentCode, channel, "baodanguanjia", 87003, mBaseCallback);
    }

    /**
     * 优+互动 - 页面
     */
    public void toYoujiahudong() {
        // Only sales channel "D" opens the screen; both links may be empty strings when the home
        // data lacks them.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if ("D".equals(channelS)) {
            String urlStr1 = "", urlStr2 = "";
            HomePageBean.DataBean.YJJH yjjh = MainActivity.mHomeDataBean.getYoujiajihua();
            HomePageBean.DataBean.YJZYGL yjzygl = MainActivity.mHomeDataBean.getZengyuanguanli();
            if (yjjh != null && !TextUtils.isEmpty(yjjh.getJumpUrl()))
                urlStr1 = yjjh.getJumpUrl();
            if (yjzygl != null && !TextUtils.isEmpty(yjzygl.getJumpUrl()))
                urlStr2 = yjzygl.getJumpUrl();
            Intent intent = new Intent(mActivity, YoujiaInteractActivity.class);
            intent.putExtra("yjjhUrl", urlStr1);
            intent.putExtra("yjManageUrl", urlStr2);
            mActivity.startActivity(intent);
        } else {
            MyToast.show("该功能仅供个险代理人使用");
        }
    }

    /**
     * 更多 - 续期续保 - 页面
     */
    public void toRenewalManage() {
        // Gathers four links from the home data and passes each as an extra, using "" when
        // missing, together with the marker "xsgl" for MoreFunctionActivity.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.TAEXT taext = MainActivity.mHomeDataBean.getTiananexuetang();
        HomePageBean.DataBean.DCWJ dcwj = MainActivity.mHomeDataBean.getDiaochawenjuan();
        HomePageBean.DataBean.WTCJWT wtcjwt = MainActivity.mHomeDataBean.getWeitouchangjianwenti();
        HomePageBean.DataBean.GXDLR gxdlr = MainActivity.mHomeDataBean.getGexiandailiren();
        String extUrl = taext != null && !TextUtils.isEmpty(taext.getJumpUrl()) ? taext.getJumpUrl() : "";
        String dcwjUrl = dcwj != null && !TextUtils.isEmpty(dcwj.getJumpUrl()) ? dcwj.getJumpUrl() : "";
        String wtcjwtUrl = wtcjwt != null && !TextUtils.isEmpty(wtcjwt.getJumpUrl()) ? wtcjwt.getJumpUrl() : "";
        String gxdlrUrl = gxdlr != null && !TextUtils.isEmpty(gxdlr.getJumpUrl()) ? gxdlr.getJumpUrl() : "";

        Intent intent = new Intent(mActivity, MoreFunctionActivity.class);
        intent.putExtra("extUrl", extUrl);
        intent.putExtra("dcwjUrl", dcwjUrl);
        intent.putExtra("wtcjwtUrl", wtcjwtUrl);
        intent.putExtra("gxdlrUrl", gxdlrUrl);
        intent.putExtra("xsgl", "xsgl");
        mActivity.startActivity(intent);
    }

    /**
     * 建议书 - 页面
     */
    public void toProposal(String title) {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // The list page gets the sales channel and nqChannel in its query; nqChannel stays
            // empty unless the channel is "N".
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannelS = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        String urlStr = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProposalList?channel=" + channelS + "&nqChannel=" + nqChannelS;
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 13);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }

    /**
     * 新建议书 - 固定测试链接
     */
    public void toNewProposal1(String title) {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Same structure as toNewProposal, but with a fixed link instead of the one from the
            // home data; an empty session becomes an empty token parameter.
            showLoginDialog(mActivity);
            return;
        }
        String agentCodeS = SPUtils.getString("agentCode", "");
        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannel = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        String token = MyApplication.session;
        String urlStr = "https://proposal-uat.insurer.example/h5prp-uat/web/index.html?openSource=workApp&token=" + (TextUtils.isEmpty(token) ? "" : token) + "&agentCode=" + agentCodeS + "#/productList";
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 35);
        intent.putExtra("title", title);
        intent.putExtra("url", urlStr);
        mActivity.startActivity(intent);
    }

    /**
     * 产品计划书、新建议书 - 页面
     */
    public void toNewProposal(String title) {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // The proposal link comes from the home data; the session token and agent code go in
            // the query, and the page route "#/productList" is placed after the query.
            showLoginDialog(mActivity);
            return;
        }

        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String titleXjs = "";

        HomePageBean.DataBean.NewProposal newProposal = MainActivity.mHomeDataBean.getXinjianyishu();
        if (newProposal != null && newProposal.getJumpUrl() != null) {
            titleXjs = newProposal.getJumpUrl();
        }

        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannelS = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        // Without a link, only the "产品计划书" title on channel "8" (direct or through nqChannel)
        // falls back to the native list in toProposal; all other cases show "coming soon".
        if (TextUtils.isEmpty(titleXjs)) {
            if (("8".equals(channelS) || "8".equals(nqChannelS)) && "产品计划书".equals(title)) {
                toProposal(title);// 没有新建议书链接时使用原生的建议书
            } else
                MyToast.show("敬请期待");
            return;
        }
        String agentCodeS = SPUtils.getString("agentCode", "");
        String token = MyApplication.session;
        String urlStr = titleXjs + "?openSource=workApp&token=" + (TextUtils.isEmpty(token) ? "" : token) + "&agentCode=" + agentCodeS + "#/productList";
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 35);
        intent.putExtra("title", title);
        intent.putExtra("url", urlStr);
        mActivity.startActivity(intent);
    }

    /**
     *直接跳到产品计划页
     */
    public void toProPlan(){
        // Opens the bank channel plan book page by name through startYBPage, with its login and
        // data checks.
        startYBPage("PlanBook","产品计划书");
    }

    /**
     * 在线投保  - 页面
     */
    public void toInsure() {
        // Needs a non-empty channel other than "N". The link comes from "ta_insureUrl", saved by
        // the 87010 reply, and an empty value asks for a refresh.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel) || "N".equals(channel.toUpperCase())) {
            MyToast.show("该功能仅代理人使用");
            return;
        }
        String insureUrl = SPUtils.getString("ta_insureUrl", "");
        if (TextUtils.isEmpty(insureUrl)) {
            MyToast.show("url为空，请检查网络并在首页下拉刷新");
            return;
        }
        // The current time in milliseconds is appended so each open carries a distinct URL.
        String urlStr2 = insureUrl + "?time=" + System.currentTimeMillis();
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("url", urlStr2);
        intent.putExtra("pageType", 0);
        intent.putExtra("from", "home");
        mActivity.startActivity(intent);
    }

    /**
     * 在线回执 - 页面
     */
    public void toReceipt() {
        // Same checks as toInsure, using the receipt link saved by the 87010 reply and the source
        // value "electronicReceipt".
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel) || "N".equals(channel.toUpperCase())) {
            MyToast.show("该功能仅代理人使用");
            return;
        }
        String receiptUrl = SPUtils.getString("ta_receiptUrl", "");
        if (TextUtils.isEmpty(receiptUrl)) {
            MyToast.show("url为空，请检查网络并下拉刷新");
            return;
        }
        String urlStr2 = receiptUrl + "?time=" + System.currentTimeMillis();
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("url", urlStr2);
        intent.putExtra("pageType", 0);
        intent.putExtra("from", "electronicReceipt");
        mActivity.startActivity(intent);
    }

    /**
     * 回访查询 - 页面
     */
    public void toRevisitQuery() {
        // Same checks again for the revisit link.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel) || "N".equals(channel.toUpperCase())) {
            MyToast.show("该功能仅代理人使用");
            return;
        }
        String revisitUrl = SPUtils.getString("ta_revisitUrl", "");
        if (TextUtils.isEmpty(revisitUrl)) {
            MyToast.show("url为空，请检查网络并下拉刷新");
            return;
        }
        // The 87010 reply saves the text "null" when the home data has no revisit link, so "null"
        // means "not offered" while "" means "not loaded".
        if ("null".equals(revisitUrl)) {
            MyToast.show("敬请期待");
            return;
        }
        String urlStr2 = revisitUrl + "?time=" + System.currentTimeMillis();
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("url", urlStr2);
        intent.putExtra("pageType", 0);
        intent.putExtra("from", "electronicRevisit");
        mActivity.startActivity(intent);
    }

    /**
     * 掌上核保 - 点击掌上核保，先获取token
     */
    public void preHandInsure() {
        // Stores clickFlag 15 before requesting the shared token, so the 87012 reply opens the
        // underwriting title.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel)) {
            MyToast.show("该功能仅供营销员使用");
            return;
        }
        clickFlag = 15; // 掌上核保
        showLoading().getHandInsureToken(87012, mBaseCallback);
    }


    /**
     * 掌上核保 - 页面
     */
    public void toHandInsure(String title, String token) {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Used after the 87012 token reply. Both titles open the same handheld underwriting
            // link from the home data.
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannelP = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("该功能仅供营销员使用");
            return;
        }

        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr = "";

        HomePageBean.DataBean.ZSHB zhangshanghebao = MainActivity.mHomeDataBean.getZhangshanghebao();
        if (zhangshanghebao != null && !TextUtils.isEmpty(zhangshanghebao.getJumpUrl())) {
            urlStr = zhangshanghebao.getJumpUrl();
        }
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("敬请期待");
            return;
        }
        // The source parameter is "yb" for the letter write-off title, "eapp" for underwriting and
        // empty otherwise. For example, agent "A" and token "T" for underwriting give
        // "L?page=uw&source=eapp&PublicOpenID=&UserOpenID=&AgentCode=A&token=T".
        urlStr = urlStr + "?page=uw&source=" + ("信函回销".equals(title) ? "yb" : "掌上核保".equals(title) ? "eapp" : "") + "&PublicOpenID=&UserOpenID=&AgentCode=" + SPUtils.getString("agentCode", "") + "&token=" + token;
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", title);// 掌上核保 -- 信函回销
        mActivity.startActivity(intent);
    }

    /**
     * 信函回销 - 点击信函回销，先获取token
     */
    public void preXinhanHuixiao() {
        // Same checks as preHandInsure, but sets clickFlag 16 so the shared token reply opens the
        // letter write-off title.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel)) {
            MyToast.show("该功能仅供营销员使用");
            return;
        }
        clickFlag = 16; // 信函回销
        showLoading().getHandInsureToken(87012, mBaseCallback);
    }

    /**
     * 个险续保 - 页面
     */
    public void toRenewalInsureGx() {
        // Needs login, a non-empty channel other than "N" and the home data; the renewal link gets
        // a time parameter and the source value "APPIRenewal".
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel) || "N".equals(channel.toUpperCase())) {
            MyToast.show("该功能仅代理人使用");
            return;
        }
        String urlStr = "";
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.GXXB gexianxubao = MainActivity.mHomeDataBean.getGexianxubao();
        if (gexianxubao != null && !TextUtils.isEmpty(gexianxubao.getJumpUrl())) {
            urlStr = gexianxubao.getJumpUrl() + "?time=" + System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("敬请期待");
            return;
        }
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);
        intent.putExtra("from", "APPIRenewal");
        mActivity.startActivity(intent);
    }

    /**
     * 卡单续保 - 页面
     */
    public void toCardRenewal() {
        // Same as the individual renewal flow but reads the card renewal link and sends
        // "CARDIRenewal" as the source.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel) || "N".equals(channel.toUpperCase())) {
            MyToast.show("该功能仅代理人使用");
            return;
        }
        String urlStr = "";
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.KDXB kadanxubao = MainActivity.mHomeDataBean.getKadanxubao();
        if (kadanxubao != null && !TextUtils.isEmpty(kadanxubao.getJumpUrl())) {
            urlStr = kadanxubao.getJumpUrl() + "?time=" + System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("敬请期待");
            return;
        }
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);
        intent.putExtra("from", "CARDIRenewal");
        mActivity.startActivity(intent);
    }

    /**
     * 临时输入URL跳转
     */
    public void toEditUrl(final Map<String, Object> map) {
        // The map must hold pageType, title, url and from, each non-null, because toString is
        // called on every one of them.
        int pageType = Integer.parseInt(map.get("pageType").toString());
        final String titleStr = map.get("title").toString();
        String urlStr = map.get("url").toString();
        String urlFrom = map.get("from").toString();

        final MyEditTextDialog editDialog = new MyEditTextDialog(mActivity);
        editDialog.setLeftText("取消").setRightText("确定").setCanceledOnTouchOut(false).setTitleText("请输入网址");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom_edit_content1, null, false);
        final EditText editText = (EditText) view.findViewById(R.id.et_content);
        // The dialog opens pre-filled with the map's URL so it can be edited rather than typed
        // from scratch.
        editText.setText(urlStr);
        editDialog.removeAndSetContentView(view);
        editDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object object) {

            }

            @Override
            public void clickRight(Dialog dialog, Object object) {
                // On confirm, every map entry is copied as an extra with its own type. Null values
                // become "", and types outside the listed ones are left out.
                String urlStr2 = editText.getText().toString().trim();
                Intent intent = new Intent(mActivity, InsureActivity.class);
                for (Map.Entry entry : map.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value == null) {
                        intent.putExtra(key, "");
                        continue;
                    }
                    if (value instanceof Boolean) {
                        intent.putExtra(key, (boolean) value);
                    } else if (value instanceof Integer) {
                        intent.putExtra(key, (int) value);
                    } else if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Long) {
                        intent.putExtra(key, (long) value);
                    } else if (value instanceof Float) {
                        intent.putExtra(key, (float) value);
                    } else if (value instanceof Double) {
                        intent.putExtra(key, (double) value);
                    } else if (value instanceof Byte) {
                        intent.putExtra(key, (byte) value);
                    } else if (value instanceof byte[]) {
                        intent.putExtra(key, (byte[]) value);
                    }
                }
                // The edited, trimmed text replaces the copied "url" extra because it is written
                // after the loop. For example, a map with url "u1" edited to "u2" opens
                // InsureActivity with url "u2" and the other entries unchanged.
                intent.putExtra("url", urlStr2);
                mActivity.startActivity(intent);
            }
        });
        editDialog.show();
    }

    /**
     * 体检预约 - 页面
     */
    public void toHeartCheck() {
        // Only the listed channel codes open the appointment screen; letter codes are compared in
        // upper case, digit codes as they are.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if ("9".equals(channelS) || "D".equals(channelS.toUpperCase()) || "R".equals(channelS.toUpperCase()) || "4".equals(channelS) || "2".equals(channelS)) {
            Intent intent = new Intent(mActivity, CheckAppointActivity.class);
            mActivity.startActivity(intent);
        } else {
            MyToast.show("该功能仅供代理人使用");
        }
    }

    /**
     * 天惠卡 - 页面
     */
    public void toTianhuika() {
        // Needs only login; no channel check.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        Intent intent = new Intent(mActivity, ThuiCardActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * AD早筛测评 - 页面
     */
    public void toADSiftEva() {
        // Needs only login before opening the screening screen.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        Intent intent = new Intent(mActivity, ADSiftEvaluateActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 健康管家 - 页面
     */
    public void toHealthManage() {
        // Channel "8" opens the bank health page. "N" with nqChannel "8" gets a toast, and every
        // other non-empty channel opens the native screen with two links from the home data.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String urlStr1 = "";
        String urlStr2 = "";
        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannelS = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("该功能仅限营销员使用");
            return;
        }
        if ("8".equals(channelS) || ("N".equals(channelS) && "8".equals(nqChannelS))) {
            if ("8".equals(channelS)) {
                startYBPage("ActivatedCustomList", "健康管家");
            } else {
                MyToast.show("该功能仅供营销员使用");
            }
        } else {
            if (MainActivity.mHomeDataBean == null) {
                MyToast.show("未获取到数据，请在首页下拉刷新");
                return;
            }
            HomePageBean.DataBean.HMKHJJ hmkhjj = MainActivity.mHomeDataBean.getKehujihuo();
            HomePageBean.DataBean.HMKHGJ hmkhgj = MainActivity.mHomeDataBean.getKehuguanjia();
            if (hmkhjj != null && !TextUtils.isEmpty(hmkhjj.getJumpUrl())) {
                urlStr1 = hmkhjj.getJumpUrl();
            }
            if (hmkhgj != null && !TextUtils.isEmpty(hmkhgj.getJumpUrl())) {
                urlStr2 = hmkhgj.getJumpUrl();
            }
            Intent intent = new Intent(mActivity, HealthManageActivity.class);
            intent.putExtra("hmActiveUrl", urlStr1);
            intent.putExtra("hmManageUrl", urlStr2);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 健康服务 - 页面
     */
    public void toHealthService() {
        // The health service link gets the agent code and name appended. When the link is missing,
        // the page still opens with an empty url extra.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr = "";
        HomePageBean.DataBean.HEASVC heasvc = MainActivity.mHomeDataBean.getJiankangfuwu();
        if (heasvc != null && !TextUtils.isEmpty(heasvc.getJumpUrl())) {
            String agentCodeS = SPUtils.getString("agentCode", "");
            String nameS = SPUtils.getString("name", "");
            urlStr = heasvc.getJumpUrl() + "?agentCode=" + agentCodeS + "&agentName=" + nameS;
        }
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "健康服务");
        mActivity.startActivity(intent);
    }

    /**
     * 定制化台历 - 定制化微信小程序
     */
    public void toTaili() {
        // Channels "D" and "N" open a mini program at a bind path that carries agent and org
        // details. When opening fails, the toast tells a missing WeChat install apart from other
        // failures.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String channelStr = SPUtils.getString("saleChannel", "");
        if ("D".equals(channelStr) || "N".equals(channelStr)) {
            String item1 = "/pages/app/bind?agentCode=" + SPUtils.getString("agentCode", "") + "&agentName=" + SPUtils.getString("name", "") + "&organCode=" + SPUtils.getString("orgCode", "") + "&organName=" + SPUtils.getString("orgName", "");
            if (!ShareUtils.openMiniProgram(mActivity, "YOUR_CALENDAR_MINI_PROGRAM_ID", 0, item1)) {
                if (!PackageUtils.isWeixinAvilible(UIUtils.getContext()))
                    MyToast.show("请先安装微信");
                else
                    MyToast.show("打开失败");
            }
        } else {
            MyToast.show("该功能仅供内勤和个险代理人使用");
        }
    }

    /**
     * 小程序配置 - 页面
     */
    public void toMPConfig() {
        // The listed channels trigger the bind check (87005); its reply opens the config screen or
        // the bind dialog.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String agentCode = SPUtils.getString("agentCode", "");
        String channelStr = SPUtils.getString("saleChannel", "");
        if ("D".equals(channelStr) || "R".equals(channelStr) || "9".equals(channelStr) || "8".equals(channelStr) || "N".equals(channelStr)) {

            showLoading().getHaveBindWx(agentCode, 87005, mBaseCallback);// 查询是否绑定微信
        } else {
            MyToast.show("该功能仅供内勤和营销员使用");
        }
    }

    /**
     * 是否绑定微信弹框
     */
    private void showBindWx(final Activity activity) {
        // The bind button opens the binding mini program with isAgent "1"; cancel does nothing.
        new MyAlertDialog(activity).setLeftText("取消").setRightText("去绑定").setCanceledOnTouchOut(true).setContentText("绑定微信后，方可使用").setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object object) {
            }

            @Override
            public void clickRight(Dialog dialog, Object object) {
                // 跳转到绑定页
                toBindWx(activity, "1");
            }
        });
    }

    /**
     * The WeChat install is checked first so a missing app gets its own message instead of a
     * generic open failure.
     */
    private void toBindWx(Activity activity, String isAgent) {
        if (!PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            MyToast.show("请先安装微信");
            return;
        }
        boolean mCanOpenMiniProgram = ShareUtils.openMiniProgram(activity, "YOUR_BIND_MINI_PROGRAM_ID", 0, "/pages/homePage/view/home/index?agentCode=" + SPUtils.getString("agentCode", "") + "&agentName=" + SPUtils.getString("name", "") + "&isAgent=" + isAgent + "&appChannel=" + SPUtils.getString("saleChannel", "") + "&backToApp=1");
        if (!mCanOpenMiniProgram) {
            MyToast.show("打开小程序失败");
        } else {
            // Raised only after the mini program opened, so MeFragment can recheck the binding
            // when the user comes back.
            MeFragment.mNeedRefreshBindWx = true;
        }
    }

    /**
     * 活动工厂 - 判断渠道 - 页面
     */
    public void toActivityFactory(String from) {
        // A null or empty source becomes "", which the 87006 reply treats as a home icon tap.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (TextUtils.isEmpty(from)) mFrom = "";
        else mFrom = from;

        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("敬请期待");
            return;
        }
        // clickFlag 1 makes handleResult6 continue with the activity factory after the bind and
        // config checks.
        clickFlag = 1; // 查询是否绑定微信 - 活动工厂
        String agentCode = SPUtils.getString("agentCode", "");
        showLoading().getHaveBindWx(agentCode, 87006, mBaseCallback);
    }

    /**
     * 素材中心 - 判断权限 - 页面
     */
    public void toMaterialCenter(String from) {
        // Unlike the activity factory, no channel is required before the bind check.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (TextUtils.isEmpty(from)) mFrom = "";
        else mFrom = from;

        clickFlag = 2; // 素材中心
        String agentCode = SPUtils.getString("agentCode", "");
        showLoading().getHaveBindWx(agentCode, 87006, mBaseCallback);
    }

    /**
     * 营销线索 - 页面
     */
    public void toSaleClew() {
        // Needs login, a non-empty channel and the home data; both lead links are passed to
        // SaleClueActivity, as empty strings when missing.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStr1 = "";
        String urlStr2 = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("敬请期待");
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.YXXSSCXQY yxxsscxqy = MainActivity.mHomeDataBean.getYinxiaoxiansuo();
        HomePageBean.DataBean.YXXSHDXQY yxxshdxqy = MainActivity.mHomeDataBean.getYinxiaohuodong();
        if (yxxsscxqy != null && !TextUtils.isEmpty(yxxsscxqy.getJumpUrl())) {
            urlStr1 = yxxsscxqy.getJumpUrl();
        }
        if (yxxshdxqy != null && !TextUtils.isEmpty(yxxshdxqy.getJumpUrl())) {
            urlStr2 = yxxshdxqy.getJumpUrl();
        }
        Intent intent = new Intent(mActivity, SaleClueActivity.class);
        intent.putExtra("clueDetailUrl", urlStr1);
        intent.putExtra("activityDetailUrl", urlStr2);
        mActivity.startActivity(intent);
    }

    /**
     * 工作日志 - 页面
     */

    public void toWorkLog() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Only channel "N" is turned away; an empty channel still opens the log screen.
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if ("N".equals(channelS)) {
            MyToast.show("该功能仅代理人使用");
            return;
        }
        Intent intent = new Intent(mActivity, LogManageActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 应知应会 - 页面
     */
    public void toYingzhiyinghui(String key, String content) {
        // Null values become empty strings so the activity always receives both extras.
        Intent intent4 = new Intent(mActivity, Yzyh2Activity.class);
        intent4.putExtra("type", TextUtils.isEmpty(key) ? "" : key);
        intent4.putExtra("searchContent", TextUtils.isEmpty(content) ? "" : content);
        mActivity.startActivity(intent4);
    }

    /**
     * 产品专题 - 页面
     */
    public void toChanpinZhuanti() {
        // The page link is fixed under BASE_URL; no login or channel is required.
        if (MainActivity.mHomeDataBean != null) {
            MainActivity.mHomeDataBean.getChanpinzhuanti();
        }
        String urlStr4 = ConfigUrl.BASE_URL + "apph5/insurancestore/#/Productspecial";
        Intent intent2 = new Intent(mActivity, InsuranceStoreActivity.class);
        intent2.putExtra("url", urlStr4);
        intent2.putExtra("title", "产品专题");
        mActivity.startActivity(intent2);
    }

    /**
     * 合同签订 - 页面
     */

    public void toContractSign() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // The contract link gets the agent code and channel appended. When the link is
            // missing, the page opens with an empty URL.
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("该功能仅供代理人使用");
            return;
        }
        String agentCodeS = SPUtils.getString("agentCode", "");
        HomePageBean.DataBean.ContractSign contractSign = MainActivity.mHomeDataBean.getHetongqianding();
        if (contractSign != null && !TextUtils.isEmpty(contractSign.getJumpUrl())) {
            urlStr = contractSign.getJumpUrl() + "?agentCode=" + agentCodeS + "&channel=" + channelS;
        }
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 34);
        intent.putExtra("url", urlStr);// 合同签订
        intent.putExtra("title", "合同签订");// 合同签订
        mActivity.startActivity(intent);
    }

    /**
     * 判断是否有客服报表权限
     */
    public void toQuerySvcReportPermission() {
        // The home data is required before asking because toCusSvcReport, run from the 87007
        // reply, reads the report link from it.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("该功能仅供代理人使用");
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String agentCodeS = SPUtils.getString("agentCode", "");
        // The permission reply under 87007 decides between opening the report and a "no report"
        // toast.
        showLoading().queryCusSvcReportPermission(agentCodeS, 87007, mBaseCallback);
    }

    /**
     * 客服报表 - 页面
     */
    public void toCusSvcReport() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // An empty channel returns without a message; the report link may still be empty when
            // the page opens.
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.CusSvcReport cusSvcReport = MainActivity.mHomeDataBean.getKefubaobiao();
        if (cusSvcReport != null && !TextUtils.isEmpty(cusSvcReport.getJumpUrl())) {
            urlStr = cusSvcReport.getJumpUrl();
        }
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);// 客服报表
        intent.putExtra("title", "客服报表");// 客服报表
        mActivity.startActivity(intent);
    }

    /**
     * 掌上预核 - 页面
     */
    public void toHandPreCheck() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Needs a non-empty channel other than "N" and a link from the home data, to which a
            // time parameter is added.
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS) || "N".equals(channelS)) {
            MyToast.show("该功能仅供营销员使用");
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.HandPreVerify handPreVerify = MainActivity.mHomeDataBean.getZhangshangyuhe();
        if (handPreVerify != null && !TextUtils.isEmpty(handPreVerify.getJumpUrl())) {
            urlStr = handPreVerify.getJumpUrl();
        }
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("敬请期待");
            return;
        }
        urlStr = urlStr + "?time=" + System.currentTimeMillis();
        Intent intent2 = new Intent(mActivity, InsureActivity.class);
        intent2.putExtra("url", urlStr);
        intent2.putExtra("pageType", 0);
        intent2.putExtra("from", "home");
        mActivity.startActivity(intent2);
    }

    /**
     * 回执回销 - 页面
     */
    public void toHuiZhiHuiXiao() {
        // Reads the direct-sales link from the home data, the same one used by toZhixiao, and
        // opens it with the receipt title and source value "electronicReceipt".
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.DirectSale convert = MainActivity.mHomeDataBean.getZhixiao();
        if (convert != null && !TextUtils.isEmpty(convert.getJumpUrl())) {
            urlStr = convert.getJumpUrl() + "?time=" + System.currentTimeMillis();
        }
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "回执回销");
        intent.putExtra("from", "electronicReceipt");
        mActivity.startActivity(intent);
    }

    /**
     * 汇辅导 - 先获取训练中心token
     */
    public void toQueryHuifudaoToken() {
        // Stores the training link in mUrlStr before the token request, so handleResult2 can open
        // it once the 87002 reply arrives.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr = "";
        HomePageBean.DataBean.TrainingCenter trainingCenter = MainActivity.mHomeDataBean.getPeixunzhongxin();
        if (trainingCenter != null && !TextUtils.isEmpty(trainingCenter.getJumpUrl())) {
            urlStr = trainingCenter.getJumpUrl();
        }
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("敬请期待");
            return;
        }
        mUrlStr = urlStr;
        String agentCode = SPUtils.getString("agentCode", "");
        showLoading().getTrainingToken(agentCode, 87002, mBaseCallback);
    }

    /**
     * 以token，url跳转到训练中心（汇辅导）
     */
    public void toTrainingCenter(String token, String urlStr) {
        // The link is rebuilt so the status bar height in dp is added as a query parameter; the
        // token travels as a separate extra, not in the URL.
        if (mActivity == null) return;
        if (TextUtils.isEmpty(urlStr)) return;
        int stateHeight = UIUtils.getStatusBarHeight(mActivity);
        float dpStateHeight = DeviceUtils.px2dp(stateHeight);
        // For example, "P?a=1" becomes "P?a=1&stateHeight=H" and "P" becomes "P?stateHeight=H".
        // Text after a second question mark is not kept.
        String[] splitStr = urlStr.split("\\?");// 根据问号分割
        String targetUrl = splitStr[0] + "?";// 汇辅导要的URL
        if (splitStr.length > 1) {
            targetUrl = targetUrl + splitStr[1];// 问号后的一段
            targetUrl += "&";
        }
        targetUrl += "stateHeight=" + dpStateHeight;

        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 40);// 汇辅导
        intent.putExtra("url", targetUrl);
        intent.putExtra("title", "汇辅导");
        intent.putExtra("huiToken", token == null ? "" : token);
        mActivity.startActivity(intent);
    }

    /**
     * 应收全清单 - 页面
     */
    public void toReceivableFullList() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Channel "8", direct or through nqChannel, opens the bank receivable page; others
            // open month list index 5 after saving "oldfy" as "2".
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        String channelP = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        if ("8".equals(channelS) || "8".equals(channelP)) {
            startYBPage("receivableList", "应收全清单");
        } else {
            SPUtils.saveString("oldfy", "2");
            SameMonthActivity.open(mActivity, 5);
        }
    }

    /**
     * 客户服务记录查询 - 页面
     */

    public void toSvcRecordQuery() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // An empty channel returns without a message; any other opens the record query screen.
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            return;
        }
        Intent intent = new Intent(mActivity, ServiceRecordQueryActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 视频医生 - 页面
     */
    public void toShipinYisheng() {
        // No login check; the doctor link from the home data must be non-empty.
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr2 = "";
        HomePageBean.DataBean.SPYS shipinyisheng = MainActivity.mHomeDataBean.getShipinyisheng();
        if (shipinyisheng != null && !TextUtils.isEmpty(shipinyisheng.getJumpUrl())) {
            urlStr2 = shipinyisheng.getJumpUrl();
        }
        if (TextUtils.isEmpty(urlStr2)) {
            MyToast.show("敬请期待");
            return;
        }
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("url", urlStr2);
        intent.putExtra("title", "视频医生");
        mActivity.startActivity(intent);
    }

    /**
     * 银行卡签约 - 页面
     */
    public void toBankCardSign() {
        // No login check; a time parameter is added to the bank card link.
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr2 = "";
        HomePageBean.DataBean.YHKQY yhkqy = MainActivity.mHomeDataBean.getYinhangkaqianyue();
        if (yhkqy != null && !TextUtils.isEmpty(yhkqy.getJumpUrl())) {
            urlStr2 = yhkqy.getJumpUrl() + "?time=" + System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(urlStr2)) {
            MyToast.show("敬请期待");
            return;
        }
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("url", urlStr2);
        intent.putExtra("title", "银行卡签约");
        mActivity.startActivity(intent);
    }

    /**
     * 证照上传 - 页面
     */
    public void toLicenceUpload() {
        // Only the listed channel codes reach the upload page; the link gets a time parameter and
        // the source value "IDPhotosUpload".
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStringP = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (!TextUtils.isEmpty(channelS) && ("9".equals(channelS) || "D".equals(channelS.toUpperCase()) || "R".equals(channelS.toUpperCase()) || "4".equals(channelS) || "2".equals(channelS))) {
            if (MainActivity.mHomeDataBean == null) {
                MyToast.show("未获取到数据，请在首页下拉刷新");
                return;
            }
            HomePageBean.DataBean.ZZSC zzsc = MainActivity.mHomeDataBean.getZhengzhaoshangchuan();
            if (zzsc != null && !TextUtils.isEmpty(zzsc.getJumpUrl())) {
                urlStringP = zzsc.getJumpUrl() + "?time=" + System.currentTimeMillis();
            }
            if (TextUtils.isEmpty(urlStringP)) {
                MyToast.show("敬请期待");
                return;
            }
            Intent intent = new Intent(mActivity, InsureActivity.class);
            intent.putExtra("pageType", 0);
            intent.putExtra("url", urlStringP);
            intent.putExtra("from", "IDPhotosUpload");
            mActivity.startActivity(intent);
        } else {
            MyToast.show("该功能仅供代理人使用");
        }
    }

    /**
     * 业绩查询 - 页面
     */
    public void toAchievementQuery() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // The channel flag is cached under "isCXChannel". The first tap asks the server with
            // clickFlag 11, and later taps open the page at once whatever the cached value is.
            showLoginDialog(mActivity);
            return;
        }
        if (TextUtils.isEmpty(SPUtils.getString("isCXChannel", ""))) {  // 请求接口
            clickFlag = 11;
            String agentCode = SPUtils.getString("agentCode", "");
            showLoading().queryCX(agentCode, 87008, mBaseCallback);
            return;
        }
        Intent intent = new Intent(mActivity, AchievementQueryActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 佣金查询 - 页面
     */
    public void toCommissionQuery() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Only channels "D" and "N" pass. A cached "Y" blocks the page, an empty cache asks
            // the server with clickFlag 12, and other values open the page.
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannelS = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        if (!"D".equals(channelS) && !"N".equals(channelS)) {
            MyToast.show("该功能仅在个险渠道使用");
            return;
        }

        String isCXChannelS = SPUtils.getString("isCXChannel", "");
        if (TextUtils.isEmpty(isCXChannelS)) {    // 请求接口
            clickFlag = 12;
            String agentCode = SPUtils.getString("agentCode", "");
            showLoading().queryCX(agentCode, 87008, mBaseCallback);
        } else {
            if ("Y".equals(isCXChannelS)) {
                MyToast.show("该功能仅在个险渠道使用（师承队伍待开放）");
            } else {
                Intent intent = new Intent(mActivity, CommissionQueryActivity.class);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * 天龙俱乐部 - 页面
     */
    public void toTlClub() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Same rules as the commission query, using clickFlag 13 for the server round trip.
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if (!"D".equals(channelS) && !"N".equals(channelS)) {
            MyToast.show("该功能仅在个险渠道使用");
            return;
        }

        String isCXChannelS = SPUtils.getString("isCXChannel", "");
        if (TextUtils.isEmpty(isCXChannelS)) {    // 请求接口
            clickFlag = 13;
            String agentCode = SPUtils.getString("agentCode", "");
            showLoading().queryCX(agentCode, 87008, mBaseCallback);
        } else {
            if ("Y".equals(isCXChannelS)) { // Y-创新渠道 N-非创新渠道
                MyToast.show("该功能仅在个险渠道（不含师承队伍）使用");
            } else {
                Intent intent = new Intent(mActivity, TlClubActivity.class);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * 团队架构 - 页面
     */
    public void toTeamStructure() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Same channel rule, but the team page opens for any cached value, "Y" included;
            // clickFlag 14 is used only when nothing is cached.
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if (!"D".equals(channelS) && !"N".equals(channelS)) {
            MyToast.show("该功能仅在个险渠道使用");
            return;
        }

        String isCXChannelS = SPUtils.getString("isCXChannel", "");
        if (TextUtils.isEmpty(isCXChannelS)) {    // 请求接口
            clickFlag = 14;
            String agentCode = SPUtils.getString("agentCode", "");
            showLoading().queryCX(agentCode, 87008, mBaseCallback);
        } else {
            Intent intent = new Intent(mActivity, TeamQueryActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 考勤管理 - 页面
     */
    public void toAttendanceManage() {
        // "D" (direct or through nqChannel) opens the web attendance page from the home data. "9"
        // or "R" opens the native screen, and an empty channel returns silently.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannelS = "N".equals(channelS) ? SPUtils.getString("nqChannel", "") : "";
        if (TextUtils.isEmpty(channelS)) {
            return;
        }
        if ("D".equals(channelS) || "D".equals(nqChannelS)) {
            if (MainActivity.mHomeDataBean == null) {
                MyToast.show("未获取到数据，请在首页下拉刷新");
                return;
            }
            HomePageBean.DataBean.GXDLR gxdlr = MainActivity.mHomeDataBean.getGexiandailiren();
            if (gxdlr != null && !TextUtils.isEmpty(gxdlr.getJumpUrl())) {
                SPUtils.getString("agentCode", "");
                urlStr = gxdlr.getJumpUrl();
            }
            if (StringUtil.isEmpty(urlStr)) {
                MyToast.show("跳转链接为空");
                return;
            }
            Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
            intent.putExtra("pageType", 0);
            intent.putExtra("url", urlStr);
            intent.putExtra("title", "考勤管理");
            mActivity.startActivity(intent);
        } else if ("9".equals(channelS) || "R".equals(channelS) || "9".equals(nqChannelS) || "R".equals(nqChannelS)) {
            Intent intent = new Intent(mActivity, AttendanceManageActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 统计助手 - 页面
     */
    public void toStaAssistant() {
        // Only channel "N" passes, and the home data's collection flag must be "Y" after trimming
        // and upper-casing; otherwise the project counts as ended.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS) || !"N".equals(channelS)) {
            MyToast.show("该功能目前仅可内勤人员使用");
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String collectionFlag = MainActivity.mHomeDataBean.getCollectionFlag();
        if (TextUtils.isEmpty(collectionFlag) || !"Y".equals(collectionFlag.trim().toUpperCase())) {
            MyToast.show("项目已结束 感谢您的参与");
            return;
        }
        String agentCodeS = SPUtils.getString("agentCode", "");
        String nameS = SPUtils.getString("name", "");
        // The flag parameter follows BASE_URL: the pre-release prefix switches to a fixed
        // production page with flag=pre, the production prefix adds flag=pro to the BASE_URL page,
        // and any other base adds flag=sit.
        String urlStr = ConfigUrl.BASE_URL + "apph5/insurancestore/#/statAssistant";
        // 根据服务器环境区分 flag
        String urlStrFin = ConfigUrl.BASE_URL.startsWith("https://app-pre.")
                ? "https://app.insurer.example/apph5/insurancestore/#/statAssistant?flag=pre"
                : ConfigUrl.BASE_URL.startsWith("https://app.") ? urlStr + "?flag=pro" : urlStr + "?flag=sit";
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 16);
        intent.putExtra("url", urlStrFin);
        intent.putExtra("title", "统计助手");
        intent.putExtra("agentCode", agentCodeS);
        intent.putExtra("agentName", nameS);
        mActivity.startActivity(intent);
    }

    /**
     * e学堂 - 首页切换到e学堂标签，或从更多页返回
     */
    public void toELearn() {
        // Needs the e-learning link in the home data, but the link itself is not passed on; the
        // result is a tab switch.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.XEXT xext = MainActivity.mHomeDataBean.getNewexuetang();
        String urlStr = xext != null && !TextUtils.isEmpty(xext.getJumpUrl()) ? xext.getJumpUrl() : "";
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("e学堂url为空");
            return;
        }
        // Inside MainActivity the pager moves to index 2 through the skip interface. Inside
        // MoreFunctionActivity, result 108 with from "ext" goes back to the caller, which started
        // that screen with code 108 in toMorePage.
        if (mActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mActivity;
            mainActivity.setFragmentSkipInterface(new MainActivity.FragmentSkipInterface() {
                @Override
                public void gotoFragment(MyViewPager viewPager) {
                    viewPager.setCurrentItem(2);
                }
            });
            mainActivity.skipToFragment();
        } else if (mActivity instanceof MoreFunctionActivity) {
            Intent intent = new Intent();
            intent.putExtra("from", "ext");
            mActivity.setResult(108, intent);
            mActivity.finish();
        }
    }

    /**
     * 康养社大考 - 先查询权限
     */
    public void toQueryDKPermission() {
        // Needs login and a non-empty channel; the 87009 reply decides whether toDakao runs.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            MyToast.show("该功能仅供代理人使用");
            return;
        }
        String agentCode = SPUtils.getString("agentCode", "");
        showLoading().queryDKPermission(agentCode, 87009, mBaseCallback);
    }

    /**
     * 康养社大考 - 页面，参数加密后传递
     */
    private void toDakao(String gender) {
        // Login and home data are checked again because this runs later, from the 87009 reply.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        if (TextUtils.isEmpty(gender)) {
            gender = "";
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.KYSDK kysdk = MainActivity.mHomeDataBean.getManmanxuetang();
        if (kysdk != null && !TextUtils.isEmpty(kysdk.getJumpUrl())) {
            String agentCodeS = SPUtils.getString("agentCode", "");
            String nameS = SPUtils.getString("name", "");
            String orgCodeS = SPUtils.getString("orgCode", "");
            String orgNameS = SPUtils.getString("orgName", "");
            String timestamp = "" + new Date().getTime();
            // Plain query text of agent code, name, gender, org code, org name and a millisecond
            // timestamp is built first, then encrypted as a whole.
            String params = "agentCode=" + (agentCodeS == null ? "" : agentCodeS) + "&agentName=" + (nameS == null ? "" : nameS)
                    + "&gender=" + gender + "&organCode=" + orgCodeS + "&organName=" + orgNameS + "&timestamp=" + timestamp;
            try {
                // The text is encrypted with AES in CBC mode and URL-encoded so the cipher output
                // survives inside a query parameter. If anything throws, the URL stays "" and the
                // page still opens with it.
                String paramsInfo = URLEncoder.encode(AESCBCUtil.encrypt("YOUR_AES_KEY", "YOUR_AES_IV", params), "UTF-8");
                urlStr = kysdk.getJumpUrl() + "?paramsInfo=" + paramsInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 31);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "康养社大考");
        mActivity.startActivity(intent);
    }

    /**
     * 微投常见问题 - 页面
     */
    public void toWtchjwt() {
        // Opens the micro-insure FAQ link from the home data; an empty link shows a toast instead.
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr = "";
        HomePageBean.DataBean.WTCJWT wtcjwt = MainActivity.mHomeDataBean.getWeitouchangjianwenti();
        if (wtcjwt != null && !TextUtils.isEmpty(wtcjwt.getJumpUrl())) {
            urlStr = wtcjwt.getJumpUrl();
        }
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("url为空");
            return;
        }
        Intent intent = new Intent(mActivity, WeiTouActivity.class);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "微投常见问题");
        mActivity.startActivity(intent);
    }

    /**
     * 更多 - 页面
     */
    private void toMorePage() {
        // Both the home data and the icon list must be loaded, since the more page builds its
        // content from them.
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("请检查网络并下拉刷新");
            return;
        }
        if (MainActivity.mIconDataBean == null) {
            MyToast.show("请检查网络并下拉刷新");
            return;
        }
        Intent intent = new Intent(mActivity, MoreFunctionActivity.class);
        intent.putExtras(new Bundle());
        // Started for a result with code 108, which toELearn returns when the user picks
        // e-learning on that page.
        mActivity.startActivityForResult(intent, 108);
    }

    /**
     * 微投 - 页面
     */
    public void toWeiTou() {
        // The agent code is appended to the micro-insure link with no separator. An empty channel
        // opens nothing, and a missing link opens the page with an empty URL.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        if (MainActivity.mHomeDataBean.getYinbaoqita() != null) {
            MainActivity.mHomeDataBean.getYinbaoqita().getJumpUrl();
        }
        HomePageBean.DataBean.YinbaoWeitou yinbaoweitou = MainActivity.mHomeDataBean.getYinbaoweitou();
        String urlStr = "";
        if (yinbaoweitou != null) {
            urlStr = MainActivity.mHomeDataBean.getYinbaoweitou().getJumpUrl();
        }
        String agentCodeS = SPUtils.getString("agentCode", "");
        String channelS = SPUtils.getString("saleChannel", "");
        if (!TextUtils.isEmpty(channelS)) {
            String urlStrFin = !TextUtils.isEmpty(urlStr) ? urlStr + agentCodeS : "";
            Intent intent = new Intent(mActivity, InsureActivity.class);
            intent.putExtra("pageType", 0);
            intent.putExtra("url", urlStrFin);
            intent.putExtra("title", "微投");
            mActivity.startActivity(intent);
        }
    }

    /**
     * e投保(代销) - 页面
     */
    public void toDaixiao() {
        // Needs a non-empty channel and the home data; the consignment link gets a time parameter.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.Consignment consignment = MainActivity.mHomeDataBean.getDaixiao();
        if (consignment != null && !TextUtils.isEmpty(consignment.getJumpUrl())) {
            urlStr = consignment.getJumpUrl() + "?time=" + System.currentTimeMillis();
        }
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "e投保(代销)");
        intent.putExtra("from", "home");
        mActivity.startActivity(intent);
    }

    /**
     * e投保(直销) - 页面
     */
    public void toZhixiao() {
        // Same as the consignment flow but with the direct-sales link.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        String channelS = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channelS)) {
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.DirectSale directSale = MainActivity.mHomeDataBean.getZhixiao();
        if (directSale != null && !TextUtils.isEmpty(directSale.getJumpUrl())) {
            urlStr = directSale.getJumpUrl() + "?time=" + System.currentTimeMillis();
        }
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "e投保(直销)");
        intent.putExtra("from", "home");
        mActivity.startActivity(intent);
    }

    /**
     * 银保页面 - 按页面名称拼接参数打开
     */
    public void startYBPage(String pageName, String title) {
        // Builds a bank channel page URL from the shared bank link plus the page name and agent
        // identity.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        String urlStr = "";
        String agentCodeS = SPUtils.getString("agentCode", "");
        String agentJobS = SPUtils.getString("agentJob", "");
        // The sign is an MD5 of the agent code and a fixed suffix. The token also adds the current
        // date as yyyyMMdd, so it changes every day.
        String sign = MD5Util.getStrMD5(agentCodeS + "#YOUR_SIGN_SALT");
        String token = MD5Util.getStrMD5(agentCodeS + "#YOUR_TOKEN_SALT#" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        // A fresh random UUID is sent on every open.
        String uuid = UUID.randomUUID().toString();
        HomePageBean.DataBean.YinbaoNormal yinbaoNormal = MainActivity.mHomeDataBean.getYinbaoqita();
        if (yinbaoNormal != null && !TextUtils.isEmpty(yinbaoNormal.getJumpUrl())) {
            urlStr = yinbaoNormal.getJumpUrl();
        }
        if (!TextUtils.isEmpty(urlStr) && !TextUtils.isEmpty(pageName)) {
            String pageUrl = urlStr + "?page=" + pageName;
            // Only the health steward title sends the computed sign; all other pages send an empty
            // sign but the same UUID, agent code, grade and token.
            if ("健康管家".equals(title)) {
                urlStr = pageUrl + "&PublicOpenID=&UserOpenID=&sign=" + sign + "&Uuid=" + uuid + "&AgentCode=" + agentCodeS
                        + "&Grade=" + agentJobS + "&token=" + token;
            } else {
                urlStr = pageUrl + "&PublicOpenID=&UserOpenID=&sign=&Uuid=" + uuid + "&AgentCode=" + agentCodeS + "&Grade=" + agentJobS
                        + "&token=" + token;
            }
        }
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        // Page name "AgentBasicInfo" gets page type 36; every other name gets 0. If the bank link
        // or page name is missing, the page opens with the bare link or an empty URL.
        if ("AgentBasicInfo".equals(pageName)) {
            intent.putExtra("pageType", 36);
        } else {
            intent.putExtra("pageType", 0);
        }
        intent.putExtra("title", title);
        intent.putExtra("url", urlStr);
        mActivity.startActivity(intent);
    }

    /**
     * 继续率 - 页面
     */
    public void toPersistRate() {
        // The status bar height is converted from px to dp and passed so the web page can offset
        // its layout.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = ConfigUrl.BASE_URL + "apph5/insurancestore/#/continuationRate";
        urlStr = urlStr + "?stateHeight=" + DeviceUtils.px2dp(UIUtils.getStatusBarHeight(mActivity));
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 37);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "继续率");
        mActivity.startActivity(intent);
    }

    /**
     * 考核预警 - 页面
     */
    public void toKaohe() {
        // The checks page gets the sales channel and status bar height in dp; the title is shorter
        // than the icon label.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        String channelS = SPUtils.getString("saleChannel", "");
        float dpStateHeight = DeviceUtils.px2dp(UIUtils.getStatusBarHeight(mActivity));
        String urlStr = ConfigUrl.BASE_URL + "apph5/insurancestore/#/examineHome?channel=" + channelS + "&stateHeight=" + dpStateHeight;
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 41);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "考核");
        mActivity.startActivity(intent);
    }

    /**
     * 我的业绩 - 页面
     */
    public void toMyAchievement() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            // Uses MainActivity's login dialog instead of the one in this class.
            MainActivity.showLoginDialog(mActivity);
            return;
        }
        Intent intent = new Intent(mActivity, AchievementYbActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 高峰会 - 页面
     */
    public void toGaoFengHui() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // The summit page gets only the status bar height in dp; the channel values read here
            // do not reach the URL.
            showLoginDialog(mActivity);
            return;
        }
        int stateHeight = UIUtils.getStatusBarHeight(mActivity);
        float dpStateHeight = DeviceUtils.px2dp(stateHeight);

        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannel = SPUtils.getString("nqChannel", "");

        String urlStrMd = ConfigUrl.BASE_URL + "apph5/insurancestore/#/summit?stateHeight=" + dpStateHeight;

        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 43);
        intent.putExtra("url", urlStrMd);
        intent.putExtra("title", "高峰会");
        mActivity.startActivity(intent);
    }

    /**
     * 上岗审批 -
     */

    public void toPostApprove() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // The target is picked by whether BASE_URL contains the production host: one fixed
            // page for production and another for any other base.
            showLoginDialog(mActivity);
            return;
        }
        String urlStr2 = ConfigUrl.BASE_URL.contains("app.insurer.example") ? "https://cdn.insurer.example/etrain-renewal-prod/h5/index.html#/auditStudent" : "https://uat.insurer.example/etrain-renewal-uat/h5/index.html#/auditStudent";
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", urlStr2);
        intent.putExtra("title", "上岗审批");
        mActivity.startActivity(intent);
    }

    /**
     * 信息变更审核 -
     */

    public void toInfoChangeApprove() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Opens the review list under BASE_URL with the status bar height; both info-change
            // labels end here.
            showLoginDialog(mActivity);
            return;
        }
        String urlStr2 = ConfigUrl.BASE_URL + "apph5/insurancestore/#/auditingList";
        int stateHeight = UIUtils.getStatusBarHeight(mActivity);
        float dpStateHeight = DeviceUtils.px2dp(stateHeight);
        urlStr2 = urlStr2 + "?stateHeight=" + dpStateHeight;
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 39);
        intent.putExtra("url", urlStr2);
        intent.putExtra("title", "审核列表");
        mActivity.startActivity(intent);
    }

    /**
     * 服务审核 - 页面
     */
    public void toServiceVerify() {
        // Needs only login; both service review labels open this screen.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }

        Intent intent = new Intent(mActivity, ServiceVerifyActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 打开订单中心
     *
     * @param tabFlag 跳转时的标签，为空时默认 1
     */
    public void toOrderCenter(String tabFlag) {
        // Needs a non-empty channel other than "N" and the order center link from the home data.
        if (!SPUtils.getBoolean("login", false)) {    // 未登录
            showLoginDialog(mActivity);
            return;
        }
        String urlStr = "";
        String channel = SPUtils.getString("saleChannel", "");
        if (TextUtils.isEmpty(channel) || "N".equals(channel.toUpperCase())) {
            MyToast.show("该功能仅代理人使用");
            return;
        }
        if (MainActivity.mHomeDataBean == null) {
            MyToast.show("未获取到数据，请检查网络并在首页下拉刷新");
            return;
        }
        HomePageBean.DataBean.OrderCenter dataBean = MainActivity.mHomeDataBean.getDingdanzhongxin();
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getJumpUrl())) {
            urlStr = dataBean.getJumpUrl();
        }
        if (TextUtils.isEmpty(urlStr)) {
            MyToast.show("敬请期待");
            return;
        }
        int stateHeight = UIUtils.getStatusBarHeight(mActivity);
        float dpStateHeight = DeviceUtils.px2dp(stateHeight);
        // A time parameter is added unless one is already present, using "&" or "?" as the link
        // needs. For example, "L" becomes "L?time=T&stateHeight=H", "L?a=1" becomes
        // "L?a=1&time=T&stateHeight=H", and "L?a=1&time=5" keeps its time.
        if (urlStr.contains("?")) {
            if (!urlStr.contains("&time=")) {
                urlStr = urlStr + "&time=" + System.currentTimeMillis();
            }
        } else {
            urlStr = urlStr + "?time=" + System.currentTimeMillis();
        }
        urlStr = urlStr + "&stateHeight=" + dpStateHeight;
        Intent intent = new Intent(mActivity, InsureActivity.class);
        intent.putExtra("pageType", 44);
        intent.putExtra("url", urlStr);
        intent.putExtra("title", "订单中心");
        intent.putExtra("from", "orderCenter");
        intent.putExtra("tabFlag", TextUtils.isEmpty(tabFlag) ? "1" : tabFlag);
        mActivity.startActivity(intent);
    }

    /**
     * 续期催交 - 页面
     */
    public void toRenewalPayList() {
        // Needs only login before opening the renewal payment list.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }

        Intent intent = new Intent(mActivity, FeePolicyListActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 发版日历 -
     */
    public void toReleaseCalendar(String url, String title) {
        // An empty or null link falls back to the calendar page under BASE_URL. Only a null title
        // falls back to the default; an empty title is kept.
        String urlStr = TextUtils.isEmpty(url) ? ConfigUrl.BASE_URL + "apph5/insurancestore/#/releaseCalendar" : url;
        String titleStr = title == null ? "发版日历" : title;
        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 45);
        intent.putExtra("title", titleStr);
        intent.putExtra("url", urlStr);
        mActivity.startActivity(intent);
    }

    /**
     * 查询是否绑定微信 - 使用专属素材
     * 判断权限 - 页面
     */
    public void toForwardMaterialInfo(ResultCallBack resultCallBack) {
        // The callback is stored before the bind check (87006) with clickFlag 17, so handleResult6
        // can report back through queryBindWxAndMPConfigNext.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(mActivity);
            return;
        }
        mResultCallBack = resultCallBack;
        clickFlag = 17; // 使用专属素材
        String agentCode = SPUtils.getString("agentCode", "");
        showLoading().getHaveBindWx(agentCode, 87006, mBaseCallback);
    }

    /**
     * 精英俱乐部 - 页面
     */
    public void toCreamClub() {
        // 判断是否登录
        if (!SPUtils.getBoolean("login", false)) {
            // Same structure as the summit page: the elite club page gets the status bar height in
            // dp and page type 48.
            showLoginDialog(mActivity);
            return;
        }
        int stateHeight = UIUtils.getStatusBarHeight(mActivity);
        float dpStateHeight = DeviceUtils.px2dp(stateHeight);

        String channelS = SPUtils.getString("saleChannel", "");
        String nqChannel = SPUtils.getString("nqChannel", "");

        String urlStrMd = ConfigUrl.BASE_URL + "apph5/insurancestore/#/eliteClub?stateHeight=" + dpStateHeight;

        Intent intent = new Intent(mActivity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 48);
        intent.putExtra("url", urlStrMd);
        intent.putExtra("title", "精英俱乐部");
        mActivity.startActivity(intent);
    }

    /**
     * 登录弹框
     */
    public static void showLoginDialog(final Activity activity) {
        // Static so other screens can call it without a handler; the login button opens
        // LoginActivity, while the dismiss button does nothing.
        new MyAlertDialog(activity).setRightText("去登录").setLeftText("暂不登录").setContentText("请您先登录").setCanceledOnTouchOut(true).setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object object) {
            }

            @Override
            public void clickRight(Dialog dialog, Object object) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 相机是否可用
     */
    public static boolean cameraCanUse() {
        // Tests the camera by opening it and writing its parameters back; any exception, such as a
        // denied permission or a camera in use, gives false.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // Release runs in its own try, so a failure while releasing cannot change the result.
        try {
            if (mCamera != null) {
                mCamera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canUse;
    }

    /**
     * Abstract with empty default bodies, so a caller overrides only the steps it waits for. Each
     * method may throw, and the exception passes out of onRequestSuccess or onRequestFailed.
     */
    public abstract static class ResultCallBack {
        // 首页请求数据完毕
        public void queryAllNext(boolean isSuccess, HomePageBean.DataBean dataBean) throws Exception {
        }

        // 首页ICON请求数据完毕
        public void queryIconsNext(boolean isSuccess, IconBean.IconList iconList) throws Exception {
        }

        // 查询微信绑定 + 小程序配置 -
        public void queryBindWxAndMPConfigNext(boolean haveConfigMP) throws Exception {
        }
    }

    public void toNewInsure() {
    }

    public void toNewReceipt() {
    }

    public void toNewRenewalInsureGx() {
    }
}

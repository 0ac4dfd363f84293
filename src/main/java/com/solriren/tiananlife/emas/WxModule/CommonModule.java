/*
 * Exposes native features to Weex pages as JS-callable methods, each of which runs on the UI
 * thread. These include a call-confirmation dialog, opening WeChat after login and saleChannel
 * checks, a share sheet for WeChat and QQ, returning stored user fields picked by a selector
 * string, posting requests whose replies are wrapped as {"result","callbackData"} JSON strings,
 * and a date picker. State is shared through SPUtils preferences rather than fields. Several
 * methods cast mWXSDKInstance.getContext() to Activity, so those methods throw ClassCastException
 * unless the hosting context is an Activity.
 */
package com.solriren.tiananlife.emas.WxModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.myOkhttp.MyOkHelper;
import com.solriren.tiananlife.modle.myOkhttp.bean.WeexRequest;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.ShareDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrito.myokhttp.HttpParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CommonModule extends WXModule {


    //空乘 问题齐备
    @JSMethod(uiThread = true)
    public void WentiCq(String msg, final JSCallback callback) {
        // Only logs its argument; no reply is sent, so a JS caller's callback never fires.
        LogUtil.e("SSSSSSS===WentiCq=\u53c2\u6570=", msg);
    }

    //小移打电话
    @JSMethod(uiThread = true)
    public void callPhone(String msg, final JSCallback callback) {
        // msg serves both as part of the dialog text and as the number dialed; nothing is dialed
        // until the user confirms.
        LogUtil.e("SSSSSSS===callPhone=\u53c2\u6570=", msg);

        /**
         * 自定义弹窗确认是否拨打电话
         */
        new MyAlertDialog(mWXSDKInstance.getContext()).setCanceledOnTouchOut(false).setContentText("\u63a5\u901a\u7535\u8bdd" + msg).setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog myAlertDialog, Object object) {
                // The right button places the call with msg exactly as received; the context cast
                // needs an Activity host.
                CallPhoneUtils.callPhone((Activity) mWXSDKInstance.getContext(), msg, false);
            }

            // The left button adds no action of its own.
            @Override
            public void clickLeft(Dialog myAlertDialog, Object object) {

            }
        });

    }

    //打开微信
    @JSMethod(uiThread = true)
    public void openWeitou(String dataMap, final JSCallback callback) {
        // Login state comes from the "login" preference, which defaults to false, so a missing key
        // counts as logged out: only a toast is shown, and the callback is not used.
        if (!SPUtils.getBoolean("login", false)){
            MyToast.show("\u8bf7\u60a8\u5148\u767b\u5f55");
            return;
        }
        //获取用户的saleChannel
        String saleChannel = SPUtils.getString("saleChannel", "");
        //saleChannel非空 且 为N或Y的情况
        //该功能仅限代理人使用
        if (!TextUtils.isEmpty(saleChannel) && ("N".equals(saleChannel.toUpperCase()) || "Y".equals(saleChannel.toUpperCase()))) {
            // The comparison uses toUpperCase, so "n", "N", "y" and "Y" all take this toast
            // branch. An empty saleChannel or any other value opens the confirmation dialog. For
            // example, "y" gives the toast and "" gives the dialog.
            MyToast.show("\u8be5\u529f\u80fd\u4ec5\u4ee3\u7406\u4eba\u4f7f\u7528");
        } else {
            new AlertDialog.Builder(mWXSDKInstance.getContext())
                    .setIcon(R.mipmap.icon_logo)
                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setMessage("\u662f\u5426\u8df3\u8f6c\u5230\u5fae\u4fe1")
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The API object is used here only to ask whether WeChat is installed
                            // before launching it.
                            IWXAPI api = WXAPIFactory.createWXAPI(mWXSDKInstance.getContext(), "WECHAT_APP_ID", false);
                            if (api.isWXAppInstalled()) {
                                // Starts WeChat's launcher activity by explicit package and class.
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the
                                // context is not an Activity.
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(comp);

                                mWXSDKInstance.getContext().startActivity(intent);
                            } else {
                                Toast.makeText(mWXSDKInstance.getContext(), "\u5fae\u4fe1\u672a\u5b89\u88c5", Toast.LENGTH_SHORT).show();

                            }

                            // The dialog is dismissed on both branches, whether or not WeChat was
                            // launched.
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }


    }

    //分享
    @JSMethod(uiThread = true)
    public void getShare(String msg, final JSCallback callback) {
        LogUtil.e("SSSSSSS===getShare=\u53c2\u6570=", msg);

        //json转map
        Map<String, String> msgMap = (Map<String, String>) JSON.parse(msg.toString());
        // msg must be a JSON object. Entries are turned into strings here only for logging; the
        // gets below read the parsed values directly.
        for (Map.Entry entry : msgMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            LogUtil.e("SSSSSSSSSkey", key + "    " + value);
        }
        final String mTitle = msgMap.get("mTitle");
        final String mUrl = msgMap.get("mUrl");
        final String mBody = msgMap.get("mBody");
        final Context context = mWXSDKInstance.getContext();

        // Without mUrl no share sheet appears, and the callback is never invoked.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }


        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setOnClickItemListener(new ShareDialog.ClickItemListener() {
            @Override
            public void clickWeiXin() {
                // The ints 0, 1 and 2 passed to shareWeixin select the target for the three WeChat
                // buttons. The shared link is a fixed web base with mUrl appended, so mUrl is a
                // relative path.
                ShareUtils.shareWeixin(0, (Activity) context, mTitle, mBody, "https://app.example/apph5/web/" + mUrl, "", null);
                LogUtil.e("sasasas", "https://app.example/apph5/web/" + mUrl);
            }

            @Override
            public void clickWeiXinTimeline() {
                ShareUtils.shareWeixin(1, (Activity) context, mTitle, mBody, "https://app.example/apph5/web/" + mUrl, "", null);
                LogUtil.e("sasasas", "https://app.example/apph5/web/" + mUrl);
            }

            @Override
            public void clickWeiXinFavorite() {
                ShareUtils.shareWeixin(2, (Activity) context, mTitle, mBody, "https://app.example/apph5/web/" + mUrl, "", null);
                LogUtil.e("sasasas", "https://app.example/apph5/web/" + mUrl);
            }

            @Override
            public void clickQQ() {
                // Availability is checked with the application context from UIUtils, while sharing
                // uses the page context cast to Activity. The description argument is "", so mBody
                // is not sent to QQ.
                if (PackageUtils.isQQClientAvailable(UIUtils.getContext())) {
                    //标题    描述  链接  图片链接
                    ShareUtils.shareQQ((Activity) context, mTitle, "", "https://app.example/apph5/web/" + mUrl, "");
                } else {
                    MyToast.show("\u8bf7\u5148\u5b89\u88c5\u624b\u673aQQ");
                }

            }

            @Override
            public void clickCancel() {

            }
        });
    }

    //getuserInfo---调业务端存的
    @JSMethod(uiThread = true)
    public void getuserInfo(String msg, final JSCallback callback) {
        LogUtil.e("SSSSSSS===getuserInfo=\u53c2\u6570=", msg);

        // msg is parsed as JSON, so the page sends a quoted string such as "\"banner\"", which
        // parses to the Java String banner for the equals checks. An unmatched selector leaves the
        // map empty, and an empty object is still returned. Missing preferences come back as "".
        // Output uses the key "agentcode" although the stored key is "agentCode".
        Map<String, String> map = new HashMap<>();
        //getuserInfo=[policyExperience  保单体验送客户id        historicalproposal  历史建议书id  /  historyReport 历史报告列表    /  banner轮播图]

        if ((JSON.parse(msg)).equals("policyExperience")) {
            // policyExperience returns the customer id, the newHcCustomer value and the agent
            // code.
            LogUtil.e("SSSSSSSSSSSSSaaaaaaacustomerId", "\u8fdb\u6765\u4e86");
            String newHcCustomer = SPUtils.getString("newHcCustomer", "");
            String customerId = SPUtils.getString("customerId", "");
            String agentCode = SPUtils.getString("agentCode", "");
            map.put("newHcCustomer", newHcCustomer);
            map.put("customerId", customerId);
            map.put("agentcode", agentCode);
        } else if ((JSON.parse(msg)).equals("historicalproposal")) {
            // historicalproposal reads the stored "historycustomerId" value but returns it under
            // the plain "customerId" key.
            String historycustomerId = SPUtils.getString("historycustomerId", "");
            String agentCode = SPUtils.getString("agentCode", "");
            map.put("customerId", historycustomerId);
            map.put("agentcode", agentCode);
            LogUtil.e("customerId", historycustomerId);
        } else if ((JSON.parse(msg)).equals("historyReport")) {
            // historyReport likewise reads the data-prefixed keys and returns them under
            // unprefixed names.
            String datacustomerId = SPUtils.getString("datacustomerId", "");
            String datanewHcCustomer = SPUtils.getString("datanewHcCustomer", "");
            String agentCode = SPUtils.getString("agentCode", "");
            map.put("customerId", datacustomerId);
            map.put("newHcCustomer", datanewHcCustomer);
            map.put("agentcode", agentCode);
        } else if ((JSON.parse(msg)).equals("policyDetail")) {
            // policyDetail returns two parallel sets of name, birthday and gender (plain and
            // "t"-prefixed), plus type, contact fields and agent code. Output keys are
            // lower-cased, for example stored "FullName" becomes "fullname".
            String type = SPUtils.getString("type", "");
            String spcustomerId = SPUtils.getString("spcustomerId", "");
            String fullName = SPUtils.getString("FullName", "");
            String birtdyStr = SPUtils.getString("birthdaystr", "");
            String gender = SPUtils.getString("gender", "");

            String tFullName = SPUtils.getString("tFullName", "");
            String tBirtdyStr = SPUtils.getString("tbirthdaystr", "");
            String tGender = SPUtils.getString("tgender", "");

            String mobile = SPUtils.getString("mobile", "");
            String name = SPUtils.getString("name", "");
            String agentCode = SPUtils.getString("agentCode", "");
            LogUtil.e("customerIdcustomerId", spcustomerId);

            LogUtil.e("customerIdcustomerId", type);
            LogUtil.e("customerIdcustomerId", fullName);
            LogUtil.e("customerIdcustomerId", birtdyStr);
            LogUtil.e("customerIdcustomerId", gender);

            LogUtil.e("customerIdcustomerId", tFullName);
            LogUtil.e("customerIdcustomerId", tBirtdyStr);
            LogUtil.e("customerIdcustomerId", tGender);

            map.put("type", type);
            map.put("fullname", fullName);
            map.put("customerId", spcustomerId);
            map.put("birthdaystr", birtdyStr);
            map.put("gender", gender);

            map.put("tfullname", tFullName);
            map.put("tbirthdaystr", tBirtdyStr);
            map.put("tgender", tGender);

            map.put("mobile", mobile);
            map.put("name", name);
            map.put("agentcode", agentCode);
        } else if ((JSON.parse(msg)).equals("banner")) {
            // banner returns only the mobile, name and agent code.
            String mobile = SPUtils.getString("mobile", "");
            String name = SPUtils.getString("name", "");
            String agentCode = SPUtils.getString("agentCode", "");


            map.put("mobile", mobile);
            map.put("name", name);
            map.put("agentcode", agentCode);

        }


        //返回数据
        callback.invoke(map);

        // "type" is removed after every call, whatever the selector. A second policyDetail call
        // therefore gets "" for type unless the value is stored again in between.
        SPUtils.remove("type");

    }

    //用新的请求数据的API
    @JSMethod(uiThread = true)
    public void getRequestResult(String msg, final JSCallback callback) {
        LogUtil.e("SSSSSSS===getRequestResult=\u53c2\u6570=", msg);
        // The request JSON must carry both url and dataList, because dataList is dereferenced
        // directly below.
        WeexRequest weexRequest = JSONObject.parseObject(msg, WeexRequest.class);

        JSONObject dataList = weexRequest.getDataList();

        LogUtil.e("SSSSSSSSSSSSdataList.toString()--->", dataList.toString());

        HttpParamsMap map = new HttpParamsMap();
        // An empty dataList "{}" leaves the map empty, and the request is still signed and posted
        // with only the sign parameter.
        if (dataList.toString().equals("{}")) {

        } else {

            // For this one endpoint the whole dataList is sent as a single JSON-text parameter
            // named "dataList". Other endpoints flatten the top-level entries into separate
            // parameters, with nested objects becoming their JSON text through String.valueOf. For
            // example, {"age":30,"plan":{"a":1}} gives age="30" and plan="{\"a\":1}".
            if (weexRequest.getUrl().equals("premiumCompute/benefitIllustration")) {
                map.put("dataList", dataList.toString());
            } else {
                //json转map
                Map<String, String> dataMap = (Map<String, String>) JSON.parse(dataList.toString());
                for (Map.Entry entry : dataMap.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
                    LogUtil.e("SSSSSSSSSkey", key + "    " + value);

                    map.put(key, value);
                }
            }
        }

        // The sign is computed from the map before it is appended, so the signature does not cover
        // itself.
        HttpParams sign = new HttpParams(map).put("sign", EncryptUtils.getSign(map));
        // The target is a fixed base address joined with the relative url from the page.
        new MyOkHelper().postrequest(MyApplication.getContext(), "https://app.example/" + weexRequest.getUrl(), sign, new MyOkHelper.MyOkHelperListener() {
            @Override
            public void onSuccess(JSONObject msg) {
                //返回固定格式的 数据
                JSONObject callbackJson2 = new JSONObject();
                // The success reply is a JSON string of the form
                // {"result":"1","callbackData":<server JSON>}. Both error paths send "0" with an
                // empty callbackData, so the page always receives a string with these two keys.
                callbackJson2.put("result", "1");//0失败  1成功
                callbackJson2.put("callbackData", msg);
                Log.e("SSSSSS==callbackJson=", callbackJson2.toString());
                callback.invoke(callbackJson2.toString());
            }

            @Override
            public void onSysError() {
                // System errors get the same failure shape as onOtherError, so the page cannot
                // tell the two apart.
                JSONObject callbackJson = new JSONObject();
                callbackJson.put("result", "0");//0失败  1成功
                callbackJson.put("callbackData", "");
                callback.invoke(callbackJson.toString());
            }

            @Override
            public void onOtherError() {
                JSONObject callbackJson = new JSONObject();
                callbackJson.put("callbackData", "");
                callbackJson.put("result", "0");//0失败  1成功
                callback.invoke(callbackJson.toString());
            }
        });

    }

    //用新的请求数据的API
    @JSMethod(uiThread = true)
    public void getResult(String msg, final JSCallback callback) {
        LogUtil.e("SSSSSSS===getResult=\u53c2\u6570=", msg);
        // Unlike getRequestResult, this method does no flattening or signing of its own; url and
        // dataList go to MyOkHelper.Builder unchanged.
        WeexRequest weexRequest = JSONObject.parseObject(msg, WeexRequest.class);

        MyOkHelper myOkHelper = new MyOkHelper.Builder()
                .url(weexRequest.getUrl())
                .dataList(weexRequest.getDataList())
                .build();
        // The log line dereferences dataList, so the request JSON must include it.
        LogUtil.e("SSSSSSSSSSSSSSSSSSSS--->", weexRequest.getDataList().toString());
        myOkHelper.request(MyApplication.getContext(), new MyOkHelper.MyOkHelperListener() {
            @Override
            public void onSuccess(JSONObject msg) {
                //返回固定格式的 数据
                JSONObject callbackJson2 = new JSONObject();
                // Replies use the same {"result","callbackData"} string shape as getRequestResult,
                // so pages can handle both the same way.
                callbackJson2.put("result", "1");//0失败  1成功
                callbackJson2.put("callbackData", msg);
                Log.e("SSSSSS==callbackJson=", callbackJson2.toString());
                callback.invoke(callbackJson2.toString());
            }

            @Override
            public void onSysError() {
                JSONObject callbackJson = new JSONObject();
                callbackJson.put("result", "0");//0失败  1成功
                callbackJson.put("callbackData", "");
                callback.invoke(callbackJson.toString());
            }

            @Override
            public void onOtherError() {
                JSONObject callbackJson = new JSONObject();
                callbackJson.put("result", "0");//0失败  1成功
                callbackJson.put("callbackData", "");
                callback.invoke(callbackJson.toString());
            }
        });

    }

    //WEEX端，这边激活android端的时间选择器，并传出选择的时间
    @JSMethod(uiThread = true)
    public void showDateDialog(String date, final JSCallback callback) {
        // The picker starts on the current moment unless date parses as yyyy-MM-dd.
        Calendar selectedDate = Calendar.getInstance();

        if (date != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date temp = sdf.parse(date);
                selectedDate.setTime(temp);
            } catch (ParseException e) {
                // Input that fails to parse, such as "abc", is printed and ignored, so the picker
                // opens on today.
                e.printStackTrace();
            }
        }

        // Of the six type flags, only the first three are on, which fits the date-only yyyy-MM-dd
        // string returned. Each confirmed selection invokes the callback with
        // {"dateSelected":"yyyy-MM-dd"} as a string.
        TimePickerView pvTime = new TimePickerBuilder((Activity) mWXSDKInstance.getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dataSelected = sdf.format(date);
                JSONObject object = new JSONObject();
                object.put("dateSelected", dataSelected);
                callback.invoke(object.toString());

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(((Activity) mWXSDKInstance.getContext()).getResources().getColor(R.color.c1))
                .setSubmitColor(((Activity) mWXSDKInstance.getContext()).getResources().getColor(R.color.c1))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .build();
        // The start date is applied after build so that the picker opens on the parsed date or
        // today.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

}

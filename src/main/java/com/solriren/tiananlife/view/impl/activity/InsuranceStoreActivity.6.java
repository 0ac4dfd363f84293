package com.solriren.tiananlife.view.impl.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.personalinfo.ImagePreviewBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.ImageUtil;
import com.solriren.tiananlife.utils.JSUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.NewCustomerActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InsuranceStoreActivity extends BaseTitleActivity {

    @BindView(R.id.vueWebView)
    WebView mVueWebView;

    private int mPageType;

    private LoadingDialog mLoadingDialog;

    private CommonPresenter mCommonPresenter;

    private PolicyPresenter mPolicyPresenter;

    /**
     * Posts to the main looper so it can be called from any thread. NewCustomerActivity is always
     * opened, even after a toast for an empty or unparseable msg; in that case every field is sent
     * as "".
     */
    public static void jumpToNewCustomer(final Activity activity, final String msg) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                String carNO = "";
                String birthday = "";
                String customerName = "";
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        // A body that parses to something other than an object, such as a JSON
                        // array, fails the cast and lands in the catch with the same toast as a
                        // parse error.
                        Map map = (Map) JSON.parse(msg);
                        if (map == null) {
                            MyToast.show("参数异常");
                        } else {
                            // A missing key becomes "". A non-string value goes through
                            // String.valueOf, so a number like 1990 arrives as "1990".
                            carNO = map.get("carNO") == null ? "" : String.valueOf(map.get("carNO"));
                            birthday = map.get("birthday") == null ? "" : String.valueOf(map.get("birthday"));
                            customerName = map.get("customerName") == null ? "" : String.valueOf(map.get("customerName"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyToast.show("参数异常");
                    }
                } else {
                    MyToast.show("参数为空");
                }
                Intent intent = new Intent(activity, NewCustomerActivity.class);
                intent.putExtra("from", "h5jys");
                intent.putExtra("customerName", customerName);
                intent.putExtra("birthday", birthday);
                intent.putExtra("carNO", carNO);
                activity.startActivity(intent);
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
    }

    /**
     * A custom layout replaces the dialog's own buttons, which are hidden. Width is 80% of the
     * screen, e.g. 1080 px gives 864 px. Touching outside does not close it.
     */
    private void showOpenWxDialog() {
        final MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setCanceledOnTouchOut(false)
                .setTitleText("-")
                .setTitleVisible(View.GONE);
        dialog.setAllButtonVisible(View.GONE);
        dialog.initWidth((int) (UIUtils.getScreenWidth() * 0.8));
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_hd_openwx, null, false);
        TextView tvCancel = (TextView) customView.findViewById(R.id.dlg_cancel);
        TextView tvOk = (TextView) customView.findViewById(R.id.dlg_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$39", "onClick",
                        "onClick(Landroid/view/View;)V");
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$40", "onClick",
                        "onClick(Landroid/view/View;)V");
                dialog.dismiss();
                // Launches WeChat only when it is detected; otherwise a toast asks the user to
                // install it.
                if (PackageUtils.isWeixinAvilible(InsuranceStoreActivity.this)) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                } else {
                    MyToast.show("请先安装微信");
                }
            }
        });
        dialog.removeAndSetContentView(customView);
        dialog.show();
    }

    /**
     * Needs a logged-in user, a "from" of exactly "proposalNew" and a non-empty customerId;
     * otherwise it shows a toast or the login dialog and sends no request. A body that parses to
     * null or to a non-object throws inside the try and is dropped without a toast.
     */
    private void openCustomerArchives(String params) {
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(this);
            return;
        }
        if (TextUtils.isEmpty(params)) {
            MyToast.show("参数不能为空");
            return;
        }
        try {
            Map map = (Map) JSON.parse(params);
            if ("proposalNew".equals(map.get("from") == null ? "" : String.valueOf(map.get("from")))) {
                String customerId = map.get("customerId") == null ? "" : String.valueOf(map.get("customerId"));
                if (TextUtils.isEmpty(customerId)) {
                    MyToast.show("customerId为空");
                    return;
                } else {
                    String agentCode = SPUtils.getString("agentCode", "");
                    // Guarded so that repeated calls do not show the loading dialog a second time.
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    if (mPolicyPresenter != null) {
                        mPolicyPresenter.getCusInfoByCustomerId(agentCode, customerId, 87004);
                    }
                }
            } else {
                MyToast.show("打开失败");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a page request shaped as {type, permission}. Type "1" asks for camera and microphone
     * behind an explanatory dialog. Type "self" maps the named permissions and asks directly.
     * Empty params, a non-object body, a missing type or an unknown type only toast and return, so
     * the page gets no permissionResult. Malformed JSON throws out to the caller.
     */
    public static void requestAppPermission(final Activity activity, String params, final WebView webView) throws Exception {
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            if (jsonObject != null) {
                String type = jsonObject.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    // Results go to the page's permissionResult as {code, message}: "1" means all
                    // granted, "0" means refused, and "2" means location was requested while the
                    // location switch is off.
                    if ("1".equals(type) || "self".equals(type)) {
                        String[] permissionF = null;
                        if ("1".equals(type)) {
                            permissionF = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO
                            };
                        } else if ("self".equals(type)) {
                            JSONArray jsonArray = jsonObject.getJSONArray("permission");
                            if (jsonArray == null || jsonArray.size() == 0) {
                                MyToast.show("权限参数为空");
                                return;
                            }
                            boolean flagDW = false;
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                String item = jsonArray.getString(i);
                                // Unknown names are skipped silently. Repeated names are not
                                // deduplicated, so ["camera","camera"] puts CAMERA in the list
                                // twice.
                                if ("camera".equals(item)) {
                                    list.add(Manifest.permission.CAMERA);
                                } else if ("recording".equals(item)) {
                                    list.add(Manifest.permission.RECORD_AUDIO);
                                } else if ("storage".equals(item)) {
                                    // From Android R on only read access is asked for. Below R,
                                    // write access is added as well.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                    } else {
                                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                } else if ("location".equals(item)) {
                                    list.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                    list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                                    // Remembered so the location switch is checked before any
                                    // system prompt is shown.
                                    flagDW = true;
                                }
                            }
                            // Reached when every name was unknown.
                            if (list.size() == 0) {
                                MyToast.show("权限参数错误");
                                return;
                            }
                            // With location services off, the page gets code "2" and no permission
                            // is requested at all, including the non-location ones in the same
                            // call.
                            if (flagDW && !DeviceUtils.isLocationEnabled(activity)) {
                                Map map = new HashMap();
                                map.put("code", "2");
                                map.put("message", "请打开定位开关");
                                JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity", "requestAppPermission").toString(), new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                                    }
                                });
                                return;
                            }
                            permissionF = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                permissionF[i] = list.get(i);
                            }
                            if (permissionF.length == 0) {
                                MyToast.show("权限参数为空");
                                return;
                            }
                        }
                        // If everything is already granted, the page is told "1" at once and no
                        // dialog or prompt appears.
                        boolean flag = true;
                        for (int i = 0; i < permissionF.length; i++) {
                            if (!PermissionRequestUtils.checkPermission(activity, permissionF[i])) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            Map map = new HashMap();
                            map.put("code", "1");
                            map.put("message", "权限申请成功");
                            JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity", "requestAppPermission").toString(), new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                                }
                            });
                            return;
                        }
                        // For type "1", cancelling the dialog does nothing, so the page never
                        // receives a permissionResult for that request.
                        if ("1".equals(type)) {
                            final String[] permissions = permissionF;
                            new MyAlertDialog(activity)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了使用人脸识别功能，需要您打开相机权限和录音权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickLeft(Dialog dialog, Object obj) {

                                        }

                                        @Override
                                        public void clickRight(Dialog dialog, Object obj) {
                                            reqPermAndNext(activity, permissions, webView, "权限申请成功", "请打开相机权限和录音权限");
                                        }
                                    });
                        } else if ("self".equals(type)) {
                            reqPermAndNext(activity, permissionF, webView, "权限申请成功", "权限申请失败");
                        }
                    } else {
                        MyToast.show("参数错误");
                        return;
                    }
                } else {
                    MyToast.show("参数错误");
                    return;
                }
            } else {
                MyToast.show("参数错误");
                return;
            }
        } else {
            MyToast.show("参数错误");
            return;
        }
    }

    /**
     * Asks the system for the given permissions and reports code "1" with successStr or code "0"
     * with failed to the page's permissionResult.
     */
    private static void reqPermAndNext(final Activity activity, String[] permissionF, final WebView webView, final String successStr, final String failed) {
        PermissionRequestUtils.requestPermission(activity, new PermissionRequestUtils.PermissionCallback() {
            @Override
            public void onSuccessful() {
                Map map = new HashMap();
                map.put("code", "1");
                map.put("message", successStr);
                JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$44", "onSuccessful").toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                    }
                });
            }

            @Override
            public void onFailure() {
                Map map = new HashMap();
                map.put("code", "0");
                map.put("message", failed);
                JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$44", "onFailure").toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                    }
                });
            }
        }, permissionF);
    }

    //仅预览图片查看大图
    private void handlePreviewImage(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            ImagePreviewBean imagePreviewBean = (ImagePreviewBean) new ImagePreviewBean().toBean(params);
            if (imagePreviewBean == null) {
                return;
            }
            List<String> imgList = imagePreviewBean.imgList;
            String imgType = imagePreviewBean.imgType;
            int position = imagePreviewBean.position;
            if (imgList == null || imgList.size() == 0) {
                return;
            }
            // An out-of-range position falls back to the first image. For example, with 3 images a
            // position of 3 or -1 becomes 0.
            if (position < 0 || position > imgList.size() - 1) {
                position = 0;
            }
            // An empty imgType or "1" opens the image preview. "2" is accepted but does nothing.
            if (TextUtils.isEmpty(imgType) || "1".equals(imgType)) {
                ArrayList<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    String item = imgList.get(i);
                    // Each entry is a LocalMedia read from a freshly obtained, empty Parcel; only
                    // its path is set afterwards.
                    LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(Parcel.obtain());
                    // Null or empty entries are kept as "" rather than dropped, so list indexes
                    // still match position.
                    if (TextUtils.isEmpty(item)) {
                        item = "";
                    }
                    localMedia.setPath(item);
                    list.add(localMedia);
                }

                PictureSelector.create(this)
                        .openPreview()
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .startActivityPreview(position, false, list);
            } else if ("2".equals(imgType)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cache is cleared, including disk files, and the WebView destroyed before super.onDestroy
        // runs.
        if (mVueWebView != null) {
            mVueWebView.clearCache(true);
            mVueWebView.destroy();
        }
        super.onDestroy();
        MyLogger.i("InsuranceStoreActivity", "===onDestroy()===");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i("InsuranceStoreActivity", "===onActivityResult()===");

        // Pushes the stored agentCode to the page's setLogin only for request 101 returning 102
        // while pageType is 2.
        if (requestCode == 101 && resultCode == 102 && mPageType == 2) {
            String agentCode = SPUtils.getString("agentCode", "");
            Map map = new HashMap();
            map.put("agentCode", agentCode);
            // The JSON goes inside a single-quoted JS string literal, so setLogin receives it as a
            // string and not as an object.
            String url = "javascript:setLogin('" + JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity", "onActivityResult").toString() + "');";
            if (mVueWebView != null) {
                mVueWebView.loadUrl(url);
            }
        } else if (requestCode == 188) {

        } else if (requestCode == 40002 && resultCode == Activity.RESULT_OK) {
            gotoClipActivity(data.getData());
        } else if (requestCode == 40003 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The picked image is read from its file path and sent to the page's selectImage as
            // Base64.
            final String realFilePathFromUri = FileUtils.getRealFilePathFromUri(this, uri);
            String baseStr = ImageUtil.imageToBase64(realFilePathFromUri);
            if (mVueWebView != null) {
                JSUtil.callJSMethod(mVueWebView, "selectImage", baseStr, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        } else if (requestCode == 1001) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            // result_type 1 carries the decoded text, and 2 means decoding failed. Any other value
            // is ignored without feedback.
            int typeInt = bundle.getInt("result_type");
            if (typeInt == 1) {
                String result_string = bundle.getString("result_string");
                if (!TextUtils.isEmpty(result_string)) {
                    // Web links open in a new InsuranceStoreActivity with pageType 0 and an empty
                    // title. Any other text goes to the current page's scanResult.
                    if (result_string.startsWith("http://") || result_string.startsWith("https://")) {
                        Intent intent = new Intent(InsuranceStoreActivity.this, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("url", result_string);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        // escape so the scanned text stays inside the JS string literal
                        String escaped = result_string.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        String javascriptUrl = "javascript:scanResult('" + escaped + "');";
                        if (mVueWebView != null) {
                            mVueWebView.loadUrl(javascriptUrl);
                        }
                    }
                } else {
                    MyToast.show("二维码信息为空");
                }
            } else if (typeInt == 2) {
                MyToast.show("解析二维码失败");
            }
        }else if(requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            handleCameraResult(InsuranceStoreActivity.this,mVueWebView);
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            String uriPath = uri.getPath();

            String uriScheme = uri.getScheme();
            String uriQuery = uri.getQuery();
            String dataType = data.getType();
            String pdfUriStr = uri.toString();
            MyLogger.i("uri/" + "uriPath: " + uriPath
                    + ",\n" + "uriScheme:" + uriScheme
                    + ",\n" + "uriQuery:" + uriQuery
                    + ",\n" + "dataType:" + dataType
                    + ",\n" + "pdfUriStr:" + pdfUriStr);

            ContentResolver contentResolver = getContentResolver();
            String mimeType = contentResolver.getType(uri);
            // Only files the resolver types as application/pdf, in any letter case, are accepted.
            // A file with no reported type is rejected.
            boolean isPdf = mimeType != null && "application/pdf".equals(mimeType.toLowerCase());
            if (!isPdf) {
                MyToast.show("请选择PDF文件");
                return;
            } else {
                // Fallback name shaped like file<yyyyMMdd_HHmmssSSS>.pdf. It is replaced only by a
                // display name that ends in ".pdf".
                String fileName = "file" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date()) + ".pdf";
                // Stays "Unknown" when the provider returns no cursor or a null size. The size is
                // only logged and is not uploaded.
                String fileSize = "Unknown";
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    // ContentResolver 查到了文件信息
                    cursor.moveToFirst();
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (!cursor.isNull(nameIndex)) {
                        String displayName = cursor.getString(nameIndex);
                        if (!TextUtils.isEmpty(displayName) && displayName.toLowerCase().endsWith(".pdf")) {
                            fileName = displayName;
                        }
                    }
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (!cursor.isNull(sizeIndex)) {
                        fileSize = cursor.getString(sizeIndex);
                    }
                    cursor.close();
                    MyLogger.i("选文件/" + "DISPLAY_NAME" + "/fileName: " + fileName + ", " + "fileSize: " + fileSize);
                }

                // Shown before the upload starts and left showing here.
                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                String applyId = "12";
                mCommonPresenter.uploadPDFFile(applyId, uri, fileName, 87005);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

package com.solriren.tiananlife.view.impl.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.NewCustomerIdBean;
import com.solriren.tiananlife.modle.personalinfo.PdfUploadBean;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.JSUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen hosting a WebView page, with native helpers for the customer lookups, the photo picker,
 * the scanner and PDF upload. Each helper asks for the runtime permissions it needs first.
 */
public class InsuranceStoreActivity extends BaseTitleActivity {
    /**
     * WebView whose page gets the PDF upload result through its pdfUploadResult function.
     */
    @BindView(R.id.vueWebView)
    WebView mVueWebView;
    /**
     * Path of the local PDF file sent in the 87005 request. The file is deleted once a parsed
     * response arrives, but the field keeps its value.
     */
    private String mPDFPathTemp;
    private LoadingDialog mLoadingDialog;

    /**
     * Handles responses for 87003, 87004 and 87005. Every branch closes the loading dialog before
     * parsing, so the dialog also closes on the early returns.
     */
    @Override
    public void onRequestDataSuccess(int id, String data) throws Exception {
        super.onRequestDataSuccess(id, data);
        final String noCustomerInfo = "暂无客户信息";
        switch (id) {
            // 87003 and 87004 run the same steps. They differ only in the "type" extra passed to
            // PolicyDetailActivity: "4" here and "0" there, so a change to one branch usually
            // belongs in both.
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                NewCustomerIdBean newCustomerIdBean = (NewCustomerIdBean) new NewCustomerIdBean().toBean(data);
                if (newCustomerIdBean == null) {
                    MyToast.show(noCustomerInfo);
                    return;
                }
                if (newCustomerIdBean.isSuccess()) {
                    NewCustomerIdBean.DataBean data1 = newCustomerIdBean.getData();
                    if (data1 == null) {
                        MyToast.show(noCustomerInfo);
                        return;
                    }
                    String customerId = data1.getCustomerId();
                    // A null id becomes "" so the length check below cannot throw. An empty id
                    // shows the cleared-customer toast and opens nothing.
                    if (customerId == null) {
                        customerId = "";
                    }
                    if (TextUtils.isEmpty(customerId)) {
                        MyToast.show("该客户已被清理！");
                        return;
                    }
                    String fullName = data1.getFullName();
                    if (fullName == null) {
                        fullName = "";
                    }
                    // Joins the non-empty codes with commas and drops the trailing comma. For
                    // example ["A", "", "B"] gives "A,B". A null or all-empty list gives "".
                    List<String> insuranceAlls = data1.getInsuranceAlls();
                    String policyCode = "";
                    if (insuranceAlls != null) {
                        for (int i = 0; i < insuranceAlls.size(); i++) {
                            String s = insuranceAlls.get(i);
                            if (!TextUtils.isEmpty(s)) {
                                policyCode += (s + ",");
                            }
                        }
                        if (policyCode.length() > 0) {
                            policyCode = policyCode.substring(0, policyCode.length() - 1);
                        }
                    }
                    // Ids of 10 or more characters map to "2", shorter ones to "1". For example a
                    // 12-character id gives "2" and an 8-character id gives "1".
                    String oldornew = customerId.length() >= 10 ? "2" : "1";
                    String type = "4";
                    Intent intent = new Intent(this, PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("fullName", fullName);
                    intent.putExtra("type", type);
                    // Both time values are passed as 0, and "oldfy" is always "1" from this
                    // screen.
                    intent.putExtra("time", new long[]{0, 0});
                    intent.putExtra("oldornew", oldornew);
                    intent.putExtra("oldfy", "1");
                    startActivity(intent);
                } else {
                    // A failed lookup shows the server message, or the no-customer text when that
                    // message is empty.
                    String message = newCustomerIdBean.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = noCustomerInfo;
                    }
                    MyToast.show(message);
                }
                break;
            case 87004:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                NewCustomerIdBean newCustomerIdBean2 = (NewCustomerIdBean) new NewCustomerIdBean().toBean(data);
                if (newCustomerIdBean2 == null) {
                    MyToast.show(noCustomerInfo);
                    return;
                }
                if (newCustomerIdBean2.isSuccess()) {
                    NewCustomerIdBean.DataBean data1 = newCustomerIdBean2.getData();
                    if (data1 == null) {
                        MyToast.show(noCustomerInfo);
                        return;
                    }
                    String customerId = data1.getCustomerId();
                    if (customerId == null) {
                        customerId = "";
                    }
                    if (TextUtils.isEmpty(customerId)) {
                        MyToast.show("该客户已被清理！");
                        return;
                    }
                    String fullName = data1.getFullName();
                    if (fullName == null) {
                        fullName = "";
                    }
                    // Same steps as the 87003 branch above; only the "type" extra differs.
                    List<String> insuranceAlls = data1.getInsuranceAlls();
                    String policyCode = "";
                    if (insuranceAlls != null) {
                        for (int i = 0; i < insuranceAlls.size(); i++) {
                            String s = insuranceAlls.get(i);
                            if (!TextUtils.isEmpty(s)) {
                                policyCode += (s + ",");
                            }
                        }
                        if (policyCode.length() > 0) {
                            policyCode = policyCode.substring(0, policyCode.length() - 1);
                        }
                    }
                    String oldornew = customerId.length() >= 10 ? "2" : "1";
                    String type = "0";
                    Intent intent = new Intent(this, PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("fullName", fullName);
                    intent.putExtra("type", type);
                    intent.putExtra("time", new long[]{0, 0});
                    intent.putExtra("oldornew", oldornew);
                    intent.putExtra("oldfy", "1");
                    startActivity(intent);
                } else {
                    String message = newCustomerIdBean2.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = noCustomerInfo;
                    }
                    MyToast.show(message);
                }
                break;
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // A null body, or a null data part, returns early and skips the temp-file deletion
                // at the end of this case.
                PdfUploadBean pdfUploadBean = (PdfUploadBean) (new PdfUploadBean().toBean(data));
                if (pdfUploadBean == null) {
                    MyToast.show("上传PDF返回值为空");
                    return;
                }
                if (pdfUploadBean.success) {
                    PdfUploadBean.DataBean data1 = pdfUploadBean.data;
                    if (data1 == null) {
                        MyToast.show("上传PDF返回值为空");
                        return;
                    }
                    // An empty or null url reaches the page as "", with funFlag "1" either way.
                    String pdfUrl = data1.url;
                    Map<String, String> map = new HashMap<>();
                    map.put("funFlag", "1");
                    map.put("pdfUrl", TextUtils.isEmpty(pdfUrl) ? "" : pdfUrl);
                    String jsString = JSONObjectProcessor.JSONObjectInjector(map,
                            "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity",
                            "onRequestDataSuccess").toString();
                    // The callback only logs whatever value the page returns; nothing else depends
                    // on it.
                    JSUtil.callJSMethod(mVueWebView, "pdfUploadResult", jsString, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            MyLogger.i("InsuranceStoreActivity", "pdfUploadResult/onReceiveValue:" + value);
                        }
                    });
                } else {
                    // A failed upload still reaches the deletion below, so the temp file is
                    // removed on both success and failure.
                    MyToast.show(TextUtils.isEmpty(pdfUploadBean.message) ? "PDF上传失败" : pdfUploadBean.message);
                }
                //删除缓存文件
                if (!TextUtils.isEmpty(mPDFPathTemp)) {
                    File file = new File(mPDFPathTemp);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * For all three request ids, a failed request only closes the loading dialog and asks the user
     * to check the network. The temp PDF is not deleted on this path.
     */
    @Override
    public void onRequestDataFaild(int id, Throwable error) throws Exception {
        super.onRequestDataFaild(id, error);
        switch (id) {
            case 87003:
            case 87004:
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetOk(int id) {
        super.onNetOk(id);
    }

    /**
     * 上传头像（弹出自定义的popupwindow对话框）
     */
    private void uploadHeadImage() {
        View view = LayoutInflater.from(InsuranceStoreActivity.this).inflate(R.layout.layout_popupwindow, null);

        TextView btn_photo = (TextView) view.findViewById(R.id.btn_photo);

        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);

        // Full-width popup anchored to the bottom of the screen.
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部popupwindow消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(this)
                .inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dims this window to half opacity while the popup shows. The dismiss listener sets it
        // back to 1, so every way of closing the popup restores it.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                InsuranceStoreActivity.this.getWindow().setAttributes(params);
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$48", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The popup is dismissed right after this check, in both branches. The permission
                // dialog and the picker outlive it.
                if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    gotoPhoto();
                } else {
                    new MyAlertDialog(InsuranceStoreActivity.this)
                            .setTitleText("温馨提示")
                            .setLeftText("取消")
                            .setRightText("继续")
                            .setContentText("为了从相册选择照片，需要您开启存储权限，是否继续？")
                            .setCanceledOnTouchOut(false)
                            .setContentTextGravity(Gravity.LEFT)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object object) {
                                    String[] permissions;
                                    // From Android 11 (API 30), WRITE_EXTERNAL_STORAGE grants no
                                    // extra access, so only read access is requested there.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        permissions = new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        };
                                    } else {
                                        permissions = new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                    }
                                    PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            gotoPhoto();
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开文件存储权限");
                                        }
                                    }, permissions);
                                }

                                // Cancel does nothing more here.
                                @Override
                                public void clickLeft(Dialog dialog, Object object) {

                                }
                            });
                }
                popupWindow.dismiss();
            }
        });



        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$49", "onClick",
                        "onClick(Landroid/view/View;)V");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 从相册中去获取
     */
    private void gotoPhoto() {
        MyLogger.i("evan", "*****************打开图库********************");
        //激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 40002);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null uri is ignored and no clip screen opens.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        // Type 2 and request code 40003 are what ClipImageActivity and the result handler see for
        // this flow.
        intent.putExtra("type", 2);
        intent.setData(uri);
        startActivityForResult(intent, 40003);
    }

    /**
     * 打开扫一扫
     */
    private void openScan() {
        // The scanner opens at once when the camera is already granted. Otherwise it opens only
        // after the user continues and grants the permission, with the same request code 1001 on
        // both paths.
        if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(InsuranceStoreActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            new MyAlertDialog(InsuranceStoreActivity.this)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了使用扫一扫功能，需要您开启相机权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            String[] permissions = new String[]{
                                    Manifest.permission.CAMERA
                            };
                            PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    Intent intent = new Intent(InsuranceStoreActivity.this, CaptureActivity.class);
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }
                    });
        }
    }

    /**
     * 处理选择PDF
     *
     * @param param param
     */
    private void handleSelectPDFUpload(String param) {
        if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startSelectPDF(param);
        } else {
            new MyAlertDialog(InsuranceStoreActivity.this)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了选择PDF文件上传，需要您开启存储权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            String[] permissions;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                };
                            } else {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                            }
                            PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    startSelectPDF(param);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }
                    });
        }
    }

    /**
     * Only a param whose funFlag is "1" opens the picker. Null or missing funFlag key returns
     * silently. Empty param, unparsable JSON or any other funFlag value shows the parameter-error
     * toast.
     */
    private void startSelectPDF(String param) {
        String funFlag = "";
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject jsonObject = JSON.parseObject(param);
                if (jsonObject == null || !jsonObject.containsKey("funFlag")) {
                    return;
                }
                funFlag = jsonObject.getString("funFlag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ("1".equals(funFlag)) {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("application/pdf");
            // CATEGORY_OPENABLE limits the choice to documents that can be opened as a stream.
            getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            // EXTRA_INITIAL_URI only exists from API 26, so older devices open the picker at its
            // default location.
            if (Build.VERSION.SDK_INT >= 26) {
                Uri selectedUri;
                // From Android 10 the Downloads collection is addressed through MediaStore. Below
                // that, the public Downloads folder path is turned into a Uri by FileUtils.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    selectedUri = MediaStore.Downloads.getContentUri("external");
                } else {
                    String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    selectedUri = FileUtils.getUriForPath(this, rootPath);
                }
                getContentIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, selectedUri);
            }
            // Request code 1004 identifies the chosen PDF in the result callback.
            startActivityForResult(getContentIntent, 1004);
        } else {
            MyToast.show("参数错误");
        }
    }

    /**
     * Static so other screens can reuse it with their own Activity and WebView. Both storage and
     * camera must already be granted to skip the dialog; otherwise handleCameraImage runs only
     * after the user continues and the request succeeds.
     */
    public static void handlePhotoImagePermission(Activity activity, WebView webView, String params) {
        if (PermissionRequestUtils.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionRequestUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
            handleCameraImage(activity, webView, params);
        } else {
            new MyAlertDialog(activity)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了添加或选择照片，将使用相册或拍照功能，需要您开启存储权限和相机权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            String[] permissions;
                            // Same API 30 rule as above: write access is dropped from Android 11
                            // on, and camera is always requested.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                };
                            } else {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                };
                            }
                            PermissionRequestUtils.requestPermission(activity, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    handleCameraImage(activity, webView, params);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储权限以及相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }
                    });
        }
    }

}

package com.solriren.tiananlife.view.impl.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.AddPhotoUtils;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.JSUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.widget.AddPhotoDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.h5.webview.CWWebViewClient;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity hosting the store WebView. The picture helpers are static and share the static fields
 * below, so one request's limits and selection are read by whichever result handler runs next.
 */
public class InsuranceStoreActivity extends BaseTitleActivity {
    private LoadingDialog mLoadingDialog;
    private int mPageType;
    private String mUrl;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareDes;
    private String mSharePic;
    /**
     * Shared by the picker callbacks and the worker thread in handleCameraImageResult. Every entry
     * point clears it before filling it.
     */
    private static List<LocalMedia> selectList = new ArrayList<>();
    // 拍照图片保存目录
    private static String baseDCIMPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + File.separator + "HuiLife";
    /**
     * Set when the camera is launched with request code 1002, and read by handleCameraResult once
     * the capture returns.
     */
    private static Uri mUri;
    private static File mCameraFile;
    /**
     * Empty means the default in handleCameraImageResult: 720 wide, 1280 high, 500 kB.
     */
    private static String mTargetWidth = "";
    private static String mTargetHeight = "";
    private static String mKbSize = "";

    /**
     * Entry point for a page's photo request. data is a JSON object with optional type,
     * imageCount, width, height and kbSize. For example, {"type":"1","width":"800"} opens the
     * camera, scales to 800 wide and keeps the default height and size. A missing or empty field
     * resets its stored limit to empty, so limits from an earlier request never carry over.
     */
    private static void handleCameraImage(Activity activity, WebView webView, String data) {
        if (TextUtils.isEmpty(data)) {
            MyToast.show("参数为空");
        } else {
            try {
                // Throws ClassCastException when data is a JSON array or a plain value. The catch
                // below reports that as a parameter error.
                Map<String, Object> crimePerson = (Map<String, Object>) JSON.parse(data);
                if (crimePerson == null) {
                    MyToast.show("参数异常");
                    return;
                }
                String type = crimePerson.get("type") == null ? "" : String.valueOf(crimePerson.get("type"));
                String imageCount = crimePerson.get("imageCount") == null ? "" : String.valueOf(crimePerson.get("imageCount"));
                String width = crimePerson.get("width") == null ? "" : String.valueOf(crimePerson.get("width"));
                String height = crimePerson.get("height") == null ? "" : String.valueOf(crimePerson.get("height"));
                String kbSize = crimePerson.get("kbSize") == null ? "" : String.valueOf(crimePerson.get("kbSize"));
                if (!TextUtils.isEmpty(width)) {
                    mTargetWidth = width;
                } else {
                    mTargetWidth = "";
                }
                if (!TextUtils.isEmpty(height)) {
                    mTargetHeight = height;
                } else {
                    mTargetHeight = "";
                }
                if (!TextUtils.isEmpty(kbSize)) {
                    mKbSize = kbSize;
                } else {
                    mKbSize = "";
                }
                // A missing type or "0" lets the user choose camera or gallery, "1" opens the
                // camera and "2" the gallery. Any other value does nothing.
                if (TextUtils.isEmpty(type) || "0".equals(type)) {
                    //选择弹框
                    new AddPhotoDialog(activity)
                            .setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
                                @Override
                                public void clickCamera() {
                                    // A fresh date-random name for each shot, so photos never
                                    // overwrite each other in the DCIM folder.
                                    String path = baseDCIMPath + File.separator + FileUtils.getDateRandomStr() + ".png";
                                    mCameraFile = new File(path);
                                    mUri = AddPhotoUtils.openCameraPage(activity, mCameraFile, 1002);
                                }

                                @Override
                                public void clickPhoto() {
                                    // Passing "1" opens the gallery with the camera tile shown.
                                    openCameraOrImage(activity, "1", imageCount, webView);
                                }

                                @Override
                                public void clickCancel() {

                                }
                            });
                } else if ("1".equals(type)) {
                    String path = baseDCIMPath + File.separator + FileUtils.getDateRandomStr() + ".png";
                    mCameraFile = new File(path);
                    mUri = AddPhotoUtils.openCameraPage(activity, mCameraFile, 1002);
                } else if ("2".equals(type)) {
                    openCameraOrImage(activity, "1", imageCount, webView);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyToast.show("参数异常");
            }
        }
    }

    /**
     * data picks the source: "1" is the gallery with a camera tile, "2" the gallery without it,
     * and empty or "0" the picker's own camera. Any other value only shows a toast.
     */
    private static void openCameraOrImage(Activity activity, String data, String imageCount, WebView webView) {
        try {
            selectList.clear();
            if (!TextUtils.isEmpty(data) && !"0".equals(data)) {
                if ("1".equals(data) || "2".equals(data)) {
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage());
                    PictureSelectionModel displayCamera;
                    if ("1".equals(data)) {
                        displayCamera = pictureSelectionModel.isDisplayCamera(true);
                    } else {
                        displayCamera = pictureSelectionModel.isDisplayCamera(false);
                    }
                    PictureSelectionModel maxSelect;
                    // No imageCount means a limit of 1000. A non-numeric count throws
                    // NumberFormatException, which the outer catch swallows without a toast, so
                    // nothing opens.
                    if (TextUtils.isEmpty(imageCount)) {
                        maxSelect = displayCamera.setMaxSelectNum(1000);
                    } else {
                        maxSelect = displayCamera.setMaxSelectNum(Integer.parseInt(imageCount));
                    }
                    maxSelect
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .setMinSelectNum(0)
                        .setSelectionMode(2)
                        .isPreviewImage(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                //图片选择 回调
                                handleImageResult(activity, webView, result);
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                } else {
                    MyToast.show("参数错误");
                }
            } else {
                PictureSelector.create(activity)
                        .openCamera(SelectMimeType.ofImage()).
                        forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                String path = baseDCIMPath
                                        + File.separator + FileUtils.getDateRandomStr() + ".png";
                                mCameraFile = new File(path);
                                handleCameraResult(activity, webView);
                            }

                            @Override
                            public void onCancel() {
                                //取消
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the capture file is missing or empty, as when the user leaves the camera
     * without a shot.
     */
    public static void handleCameraResult(Activity activity, WebView webView) {
        if (mCameraFile != null && mCameraFile.exists() && mCameraFile.length() > 0) {
            //通知相册刷新照片
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(mCameraFile));
            activity.sendBroadcast(intent);

            selectList.clear();
            // Built from a blank Parcel. Only the real path set below is read when images are
            // encoded.
            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(Parcel.obtain());
            localMedia.setPath(FileUtils.getUriForFile(activity, mCameraFile).toString());
            localMedia.setRealPath(mCameraFile.getAbsolutePath());
            selectList.add(localMedia);
            handleCameraImageResult(activity, webView);
        }
    }

    /**
     * A null or empty result still reaches handleCameraImageResult, which then only shows and
     * dismisses the loading dialog.
     */
    public static void handleImageResult(Activity activity, WebView webView, List<LocalMedia> result) {
        selectList.clear();
        if (result != null && result.size() > 0) {
            selectList.addAll(result);
        }
        handleCameraImageResult(activity, webView);
    }

    /**
     * On a worker thread, scales and compresses every selected image and passes the page a JSON
     * array of Base64 strings through takePhotoOrSelectImageResult. Dialog and WebView calls are
     * posted to the main looper.
     */
    private static void handleCameraImageResult(Activity activity, WebView webView) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setInterceptBack(false);
        loadingDialog.setSize(52);
        // Posted rather than shown directly so this can run from any thread. The show and every
        // dismiss go to the same main looper in posting order, so a dismiss never runs before the
        // show.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                loadingDialog.show();
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Each threadStart has a matching threadEnd on every exit path, including the
                // early return below.
                ThreadProcessor.threadStart();
                if(selectList.size()<=0){
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            loadingDialog.dismiss();
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    return;
                }
                // A negative or non-numeric value keeps the default, while 0 is taken as given.
                int width = 720;
                if(!TextUtils.isEmpty(mTargetWidth)){
                    try{
                        int w = Integer.parseInt(mTargetWidth);
                        if(w>=0){
                            width = w;
                        }
                    }catch (Exception e){}
                }
                int height = 1280;
                if(!TextUtils.isEmpty(mTargetHeight)){
                    try{
                        int h = Integer.parseInt(mTargetHeight);
                        if(h>=0){
                            height = h;
                        }
                    }catch (Exception e){}
                }
                long kb = 500;
                if(!TextUtils.isEmpty(mKbSize)){
                    try{
                        long k = Long.parseLong(mKbSize);
                        if(k>=0){
                            kb = k;
                        }
                    }catch (Exception e){}
                }
                try {
                    List<String> base64List = new ArrayList<>();
                    // Entries with no real path, an undecodable file or empty compressed output
                    // are skipped. The array can be shorter than the selection, but it keeps its
                    // order.
                    for(int i=0;i<selectList.size();i++){
                        String realPath = selectList.get(i).getRealPath();
                        if(!TextUtils.isEmpty(realPath)){
                            Bitmap bitmap = BitmapUtils.getBitmapFromFileReal(realPath,width,height);
                            if(bitmap!=null){
                                byte[] imgBytes = BitmapUtils.compressBmpToByte(bitmap,0,0,kb,true);
                                if(imgBytes.length > 0){
                                    // NO_WRAP keeps each string on one line inside the JS call.
                                    String result = Base64.encodeToString(imgBytes,Base64.NO_WRAP);
                                    base64List.add(result);
                                }
                            }
                        }
                    }
                    String result = JSONArray.toJSONString(base64List);
                    if (TextUtils.isEmpty(result)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                loadingDialog.dismiss();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                loadingDialog.dismiss();
                                // With no WebView the dialog is still dismissed and the result is
                                // dropped.
                                if (webView != null) {
                                    JSUtil.callJSMethod(webView, "takePhotoOrSelectImageResult", result, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String data) {
                                            //回调
                                        }
                                    });
                                }
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            loadingDialog.dismiss();
                            MyToast.show("数据异常");
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }).start();

    }

    /**
     * Asks the user to log in. Only the right button opens LoginActivity, and the left one takes
     * no action.
     */
    private static void showLoginDialog(Activity activity) {
        new MyAlertDialog(activity)
                .setRightText("去登录")
                .setLeftText("暂不登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog alertDialog, Object tag) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void clickLeft(Dialog alertDialog, Object tag) {

                    }
                });
    }

    /**
     * Shows the loading dialog while a page loads and hides it when loading finishes or fails.
     */
    class StoreWebViewClient extends CWWebViewClient {
        public StoreWebViewClient() {
            super(0);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http and https load in the WebView. Tel links start a call, and every other
            // scheme is swallowed by returning true.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else if (url.startsWith("tel://")) {
                String phone = url.substring(url.lastIndexOf("/") + 1);
                callPhone(phone);
            } else if (url.startsWith("tel:")) {
                String phone = url.substring(url.lastIndexOf(":") + 1);
                callPhone(phone);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, request);
            } else if (url.startsWith("tel://")) {
                String phone = url.substring(url.lastIndexOf("/") + 1);
                callPhone(phone);
            } else if (url.startsWith("tel:")) {
                String phone = url.substring(url.lastIndexOf(":") + 1);
                callPhone(phone);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // For page type 13, any page other than the start URL becomes the share target.
            // Returning to the start URL keeps the last one.
            if (mPageType == 13) {
                if(url!=null && mUrl!=null && !url.equals(mUrl)){
                    mShareUrl = url;
                }
            }
            // For page type 15, the share button shows only away from the start URL. It shares
            // that page with a fixed title, the URL as description and no picture.
            if(mPageType == 15){
                if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mUrl)){
                    if(url.equals(mUrl)){
                        setImgRight(false,0);
                    }else{
                        mShareTitle = "汇e保展业夹";
                        mShareDes = url;
                        mShareUrl = url;
                        mSharePic = "";
                        setImgRight(true,R.drawable.bt_share);
                    }
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }

        /**
         * Older-platform overload. Like the one above, it only hides the loading dialog.
         */
        @Override
        public void onReceivedError(WebView view, int i, String s, String s1) {
            super.onReceivedError(view, i, s, s1);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }

    }


    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_insurance_store;
    }

    @Override
    protected String getTitleName() {
        return "";
    }
}

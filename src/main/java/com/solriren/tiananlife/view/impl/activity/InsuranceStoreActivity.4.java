package com.solriren.tiananlife.view.impl.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.JSUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class InsuranceStoreActivity extends BaseTitleActivity {

    @BindView(R.id.vueWebView)
    WebView mVueWebView;

    private WebChromeClient mWebChromeClient;

    private ValueCallback<Uri[]> mFilePathCallback;

    private int mPageType;

    private boolean mFullScreen, mBackKeyEnable;

    private String mUrl, mCameraType, mShareUrl, mShareTitle, mShareDes;

    /**
     * Static, so one list is shared by every instance of this screen. captureImage clears it
     * before each pick, which keeps earlier picks out of the next reply to the page.
     */
    private static List<LocalMedia> selectList = new ArrayList<>();

    private AlertDialog mLongPressDialog;

    private void loadPage() {
        // An empty URL shows a toast and loads nothing.
        if (TextUtils.isEmpty(mUrl)) {
            MyToast.show("url为空");
            return;
        }
        MyLogger.e("InsuranceStoreActivity", "===mUrl：" + mUrl);

        mVueWebView.loadUrl(mUrl);
    }

    @Override
    protected void closeClick(View v) {
        // With no WebView this does nothing, not even the default close.
        if (mVueWebView != null) {
            JSUtil.callJSMethod(mVueWebView, "onClose", null, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // Posting to the main looper keeps setResult and the close on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Each threadStart is paired with a threadEnd at the end of the same
                            // run. The end call sits after the try, so a JSONException does not
                            // skip it.
                            ThreadProcessor.threadStart();
                            try {
                                // evaluateJavascript returns its result as JSON text, so a missing
                                // or undefined return from onClose arrives as "null". Empty,
                                // "null" and "undefined" all mean the page has nothing to say, and
                                // the screen closes at once.
                                if (!TextUtils.isEmpty(value) && !"null".equals(value) && !"undefined".equals
                                        (value)) {
                                    org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(value,
                                            "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$25$1",
                                            "run");

                                    // Only the code "ext_record_video" delays the close, by 500
                                    // ms. Any other code, or no code, closes immediately.
                                    if (jsonObject.has("code") && !jsonObject.isNull("code") && "ext_record_video".equals(jsonObject.getString("code"))) {
                                        mVueWebView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ThreadProcessor.threadStart();
                                                // Page type 47 returns result 1 and 46 returns
                                                // result 2. Other page types leave the result as it
                                                // was.
                                                if (mPageType == 47) {
                                                    setResult(1);
                                                } else if (mPageType == 46) {
                                                    setResult(2);
                                                }

                                                InsuranceStoreActivity.super.closeClick(v);
                                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                            }
                                        }, 500);
                                    } else {
                                        if (mPageType == 47) {
                                            setResult(1);
                                        } else if (mPageType == 46) {
                                            setResult(2);
                                        }
                                        InsuranceStoreActivity.super.closeClick(v);
                                    }
                                } else {
                                    if (mPageType == 47) {
                                        setResult(1);
                                    } else if (mPageType == 46) {
                                        setResult(2);
                                    }
                                    InsuranceStoreActivity.super.closeClick(v);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void clickBack(View v) {
        // When the back key is disabled, the title-bar back button is ignored completely.
        if (mBackKeyEnable) {
            if (mVueWebView != null && mVueWebView.canGoBack()) {
                // For page types 4, 2 and 9, stepping back in history hides the right title image
                // and clears the share data. This stops the previous page's share info from
                // sticking around.
                if (mPageType == 4 || mPageType == 2 || mPageType == 9) {
                    setImgRight(false, 0);
                    mShareTitle = "";
                    mShareDes = "";
                    mShareUrl = "";
                }
                mVueWebView.goBack();
            } else {
                // Once there is no history left, the page is asked through onClose before the
                // screen leaves. Unlike closeClick, this path uses the parent's clickBack.
                JSUtil.callJSMethod(mVueWebView, "onClose", null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                try {
                                    if (!TextUtils.isEmpty(value) && !"null".equals(value) && !"undefined".equals
                                            (value)) {
                                        org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(value,
                                                "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$26$1",
                                                "run");

                                        if (jsonObject.has("code") && !jsonObject.isNull("code") && "ext_record_video".equals(jsonObject.getString("code"))) {
                                            mVueWebView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ThreadProcessor.threadStart();
                                                    if (mPageType == 47) {
                                                        setResult(1);
                                                    } else if (mPageType == 46) {
                                                        setResult(2);
                                                    }

                                                    InsuranceStoreActivity.super.clickBack(v);
                                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                                }
                                            }, 500);
                                        } else {
                                            if (mPageType == 47) {
                                                setResult(1);
                                            } else if (mPageType == 46) {
                                                setResult(2);
                                            }
                                            InsuranceStoreActivity.super.clickBack(v);
                                        }
                                    } else {
                                        if (mPageType == 47) {
                                            setResult(1);
                                        } else if (mPageType == 46) {
                                            setResult(2);
                                        }
                                        InsuranceStoreActivity.super.clickBack(v);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mVueWebView != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBackKeyEnable) {
                    // When a custom view is showing full screen, back first hides it instead of
                    // navigating. Page type 31 is excluded and goes straight to history or close.
                    if (mPageType != 31 && mFullScreen) {
                        mWebChromeClient.onHideCustomView();
                        return true;
                    }
                    if (mVueWebView.canGoBack()) {
                        if (mPageType == 4 || mPageType == 2 || mPageType == 9) {
                            setImgRight(false, 0);
                            mShareTitle = "";
                            mShareDes = "";
                            mShareUrl = "";
                        }
                        mVueWebView.goBack();
                    } else {
                        JSUtil.callJSMethod(mVueWebView, "onClose", null, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ThreadProcessor.threadStart();
                                        try {
                                            if (!TextUtils.isEmpty(value) && !"null".equals(value) && !"undefined".equals(value)) {
                                                org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(value,
                                                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$27$1",
                                                        "run");
                                                if (jsonObject.has("code") && !jsonObject.isNull("code") && "ext_record_video".equals(jsonObject.getString("code"))) {
                                                    mVueWebView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ThreadProcessor.threadStart();
                                                            if (mPageType == 47) {
                                                                setResult(1);
                                                            } else if (mPageType == 46) {
                                                                setResult(2);
                                                            }
                                                            // This path ends with finish() directly, not with
                                                            // the parent's close or back handler.
                                                            finish();
                                                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                                        }
                                                    }, 500);
                                                } else {
                                                    if (mPageType == 47) {
                                                        setResult(1);
                                                    } else if (mPageType == 46) {
                                                        setResult(2);
                                                    }
                                                    finish();
                                                }
                                            } else {
                                                if (mPageType == 47) {
                                                    setResult(1);
                                                } else if (mPageType == 46) {
                                                    setResult(2);
                                                }
                                                finish();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                    }
                                });
                            }
                        });
                    }
                    // The back key is consumed right away. The actual finish happens later, in the
                    // posted callback.
                    return true;
                } else {
                    // Back is disabled, so the key is reported as unhandled and super.onKeyDown is
                    // not called.
                    return false;
                }
            }
        }
        // Other keys, and the case with no WebView, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void captureImage() {
        try {
            // An empty camera type counts as "0". "1" opens the camera. "2" opens the gallery
            // capped at 1 image, "3" caps it at 9, and any other value caps it at 1000.
            if (TextUtils.isEmpty(mCameraType)) {
                mCameraType = "0";
            }

            selectList.clear();

            if ("1".equals(mCameraType)) {
                PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectPicResult(result);
                            }

                            @Override
                            public void onCancel() {
                                try {
                                    if (mFilePathCallback != null) {
                                        // Cancelling answers with an empty array rather than
                                        // leaving the page's file request without a reply.
                                        mFilePathCallback.onReceiveValue(new Uri[0]);
                                        mFilePathCallback = null;
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
            } else {
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage());

                if ("2".equals(mCameraType)) {
                    // The selection mode below stays MULTIPLE, so with a cap of 1 the limit comes
                    // only from the maximum count.
                    pictureSelectionModel.setMaxSelectNum(1);
                } else if ("3".equals(mCameraType)) {
                    pictureSelectionModel.setMaxSelectNum(9);
                } else {
                    pictureSelectionModel.setMaxSelectNum(1000);
                }

                pictureSelectionModel.setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .setMinSelectNum(0) // 最小选择数量
                        .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选 or 单选 SelectModeConfig.MULTIPLE or SINGLE
                        .isPreviewImage(true) // 是否可预览图片
                        .isDisplayCamera(true) // 是否显示拍照按钮
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectPicResult(result);
                            }

                            @Override
                            public void onCancel() {
                                try {
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(new Uri[0]);
                                        mFilePathCallback = null;
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the picker fails to start, the pending request still gets an empty reply.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[0]);
                mFilePathCallback = null;
            }
        }
    }

    //返回选择照片的结果
    private void selectPicResult(ArrayList<LocalMedia> result) {

        // With no pending file request, the result is dropped and selectList is left unchanged.
        if (mFilePathCallback == null) {
            return;
        }

        try {
            Uri[] results = new Uri[0];
            List<LocalMedia> localMediaList = new ArrayList<>();
            localMediaList.addAll(result);

            if (localMediaList.size() > 0) {
                selectList.addAll(localMediaList);
            }

            // Each slot matches a position in selectList. An entry without a real path leaves its
            // slot null. For example, three picks where the second has no path give [uri, null,
            // uri].
            if (selectList.size() > 0) {
                results = new Uri[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String path = "";
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getRealPath();
                    }

                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = FileUtils.getUriForFile(this, new File(path));
                        results[i] = uri;
                    }
                }
            }
            // The pending request is answered once and then cleared, so a later cancel or error
            // cannot answer it a second time.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                // On any failure the page still gets a reply, an empty array, so its request is
                // not left open.
                mFilePathCallback.onReceiveValue(new Uri[0]);
                mFilePathCallback = null;
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
    }

    private void showSaveDialog(final String picData) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$30", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The dialog is dismissed before the tag is read. Tag 2, the cancel button, has no
                // case, so dismissing is all it does.
                mLongPressDialog.dismiss();
                switch ((int) v.getTag()) {
                    case 0:
                        // An empty picData saves nothing and shows no message.
                        if (!TextUtils.isEmpty(picData)) {
                            // Only the read permission is checked before saving, even though the
                            // request below can also ask for write.
                            if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                saveImageLongPress(picData);
                            } else {
                                new MyAlertDialog(InsuranceStoreActivity.this)
                                        .setTitleText("温馨提示")
                                        .setLeftText("取消")
                                        .setRightText("继续")
                                        .setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？")
                                        .setCanceledOnTouchOut(false)
                                        .setContentTextGravity(Gravity.LEFT)
                                        .setCustomDialogListener(new MyDialogClickListener() {
                                            @Override
                                            public void clickRight(Dialog dialog, Object result) {
                                                String[] permissionList;
                                                // From Android 11 (API 30) on, only read storage is
                                                // requested. Older versions also ask for write
                                                // storage.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                    permissionList = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                                                } else {
                                                    permissionList = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                                                }
                                                PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                    @Override
                                                    public void onSuccessful() {
                                                        // 成功回调
                                                        saveImageLongPress(picData);
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        // 失败回调
                                                        MyToast.show("请打开文件存储权限");
                                                    }
                                                }, permissionList);
                                            }

                                            @Override
                                            public void clickLeft(Dialog dialog, Object result) {

                                            }
                                        });
                            }
                        }
                        break;
                }
            }
        };

        View saveImg = new TextView(InsuranceStoreActivity.this);
        LinearLayout.LayoutParams saveImgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        saveImg.setLayoutParams(saveImgParams);
        // Buttons get 16 dp of horizontal padding and 14 dp of vertical padding, converted to
        // pixels.
        int padding = (int) Dp2PxUtils.dp2px(16.0F);
        int paddingV = (int) Dp2PxUtils.dp2px(14.0F);
        saveImg.setPadding(padding, paddingV, padding, paddingV);
        ((TextView) saveImg).setText("保存图片");
        ((TextView) saveImg).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        saveImg.setClickable(true);
        saveImg.setBackgroundResource(R.drawable.bg_dialog_list_selector);
        // The tag chooses the branch in the listener above. 0 means save, and 2 means cancel.
        saveImg.setTag(0);
        saveImg.setOnClickListener(listener);

        View lineView = new View(InsuranceStoreActivity.this);
        // The divider is exactly 1 pixel tall, whatever the screen density.
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundResource(R.color.ct_5);

        View cancelBtn = new TextView(InsuranceStoreActivity.this);
        LinearLayout.LayoutParams cancelBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelBtn.setLayoutParams(cancelBtnParams);
        cancelBtn.setPadding(padding, paddingV, padding, paddingV);
        ((TextView) cancelBtn).setText("取消");
        ((TextView) cancelBtn).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancelBtn.setClickable(true);
        cancelBtn.setBackgroundResource(R.drawable.bg_dialog_list_selector);
        cancelBtn.setTag(2);
        cancelBtn.setOnClickListener(listener);

        LinearLayout layout = new LinearLayout(InsuranceStoreActivity.this);
        LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutLp);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(saveImg);
        layout.addView(lineView);
        layout.addView(cancelBtn);
        layout.setBackgroundResource(R.color.white);

        // The field keeps the latest dialog so the shared listener can dismiss it. Each call
        // replaces the reference with a new dialog.
        mLongPressDialog = new AlertDialog.Builder(InsuranceStoreActivity.this)
                .setCancelable(true)
                .setView(layout)
                .show();
    }

}

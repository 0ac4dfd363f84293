package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding or editing a log entry: picks a policy, sets a gender, and uploads up to four
 * visit photos to OSS.
 */
public class LogAddOrModifyActivity extends BaseTitleActivity {

    /**
     * 性别 M = 男  F = 女
     */
    private String mGender;
    /**
     * 拜访或联系的图片List
     */
    private List<String> mVisitPicList;
    /**
     * 选择的图片列表
     */
    private List<LocalMedia> mSelectList;
    /**
     * 上传成功的图片oss地址List
     */
    private List<LocalMedia> mUpdateOssList;

    /**
     * 客户名字
     */
    private String mCustomerName;

    /**
     * 保单客户id
     */
    private String mPolicyCustomerId;

    // 保单编号
    @BindView(R.id.et_policy_num)
    EditText et_policy_num;

    // 查看详情按钮
    @BindView(R.id.tv_policy_detail)
    TextView tv_policy_detail;

    // 男性图标
    @BindView(R.id.iv_male)
    ImageView iv_male;

    // 女性图标
    @BindView(R.id.iv_female)
    ImageView iv_female;

    private LogAddPicsAdapter mLogAddPicsAdapter;

    /**
     * 0 means no refresh or load-more is pending, so a failure has nothing to finish.
     */
    private int refreshState;  //刷新状态 1:下拉刷新   2:上拉加载

    private SmartRefreshLayout mUserRefreshLayout;

    private LoadingDialog mLoadingDialog;

    /**
     * Every failure dismisses the loading dialog and shows the network toast. The codes differ
     * only in what else is undone or closed.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
        switch (requestCode) {
            case 87001:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                if (mUserRefreshLayout != null) {
                    // Only the gesture that started the request is finished. refreshState is then
                    // reset to 0 so a later failure does not finish it again.
                    if (refreshState == 1) {
                        mUserRefreshLayout.finishRefresh(true);
                    } else if (refreshState == 2) {
                        mUserRefreshLayout.finishLoadMore(true);
                    }
                }
                refreshState = 0;
                break;

            case 87002:
            case 87004:
            case 87005:
            case 87006:
            case 87007:
            case 87009:
            case 87010:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;

            // Failure on these requests closes the screen.
            case 87003:
            case 87008:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                finish();
                break;

            // A failed policy lookup clears the policy number, detail button, customer id and name
            // together, so no stale customer stays linked.
            case 87011:
                // 保单编号和详情置空
                et_policy_num.setText("");
                tv_policy_detail.setVisibility(View.GONE);
                mPolicyCustomerId = "";
                mCustomerName = "";
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;

            case 87012:
            case 87013:
                // The dialog is checked here before dismiss. The other branches dismiss it
                // directly.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i("LogAddOrModifyActivity","===/onActivityResult/requestCode:" + requestCode + ", resultCode:" + resultCode);
    }

    private void addPics(int position) {
        // Both storage-read and camera permission must already be granted to skip the explanation
        // dialog.
        if (PermissionRequestUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionRequestUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            int maxSelectNum = 4;
            selectPics(maxSelectNum);
        } else {
            new MyAlertDialog(LogAddOrModifyActivity.this).setTitleText("温馨提示").setLeftText("取消").setRightText("继续").setContentText("为了添加拜访照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？")
                    .setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT).setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog mDialog, Object value) {
                            String[] permissions;
                            // From Android 11 (R) on, write-storage permission is not requested.
                            // Below it, all three are requested.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
                            } else {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
                            }

                            PermissionRequestUtils.requestPermission(LogAddOrModifyActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    //进入手机相册
                                    int maxSelectNum = 4;
                                    selectPics(maxSelectNum);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储权限和相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog mDialog, Object value) {

                        }
                    });
        }
    }

    /**
     * 选择图片
     * maxSelectNum 最大选择数量
     */
    private void selectPics(int maxSelectNum) {
        // Remaining slots = limit minus already uploaded pictures, e.g. 4 - 1 = 3 more may be
        // picked. If mUpdateOssList is null, this stays 0 and the limit toast is shown.
        int surPlusSize = 0;
        if (mUpdateOssList != null) {
            surPlusSize = maxSelectNum - mUpdateOssList.size();
        }

        if (surPlusSize <= 0) {
            MyToast.show("最多可以选4张");
            return;
        } else {
            maxSelectNum = surPlusSize;
        }

        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                .setMaxSelectNum(maxSelectNum).setMinSelectNum(1).setSelectionMode(SelectModeConfig.MULTIPLE).isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // Replaces rather than appends, so uploadPics handles only this batch
                            // of picks.
                            mSelectList.clear();
                            mSelectList.addAll(result);
                            uploadPics();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传图片（压缩、修改尺寸、上传、回显）
     */
    private void uploadPics() {
        // Compression and upload run off the main thread. All UI work below is posted back to the
        // main looper.
        mLoadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                // 获取外部缓存目录，这个目录在应用程序卸载时会被自动清除
                File outputDir = new File(getExternalCacheDir() + "/images");
                // 如果目录不存在，则创建该目录
                if (!outputDir.exists()) {
                    // The result is only logged. Compression into this directory is attempted
                    // either way.
                    boolean mkresult = outputDir.mkdirs();
                    MyLogger.i("LogAddOrModifyActivity", "===uploadPics/创建目录/mkresult=" + mkresult);
                }

                // 将压缩后的图片保存到外部缓存目录下
                for (int i = 0; i < mSelectList.size(); i++) {
                    // The 1-based index is appended so files in one batch differ in their suffix,
                    // e.g. the first gets "...1.jpg".
                    String nameStr = FileUtils.getDateRandomStr("yyyyMMdd_HHmmss_SSS") + (i + 1) + ".jpg";
                    File outputFile = new File(outputDir, nameStr);
                    final int finalI = i;
                    // The size and limit arguments are passed as given. A false result stops the
                    // batch.
                    boolean bmpCompResult = BitmapUtils.compressImgFileAndSave(mSelectList.get(i).getRealPath(), outputFile.getAbsolutePath(), 1920, 1920, 500L);
                    // 压缩图片成功
                    if (bmpCompResult) {

                        // The same file name is used for the local cache file and the OSS object.
                        String url = UploadHelper.getOssPath("工作日志", nameStr);

                        // OSS上传图片
                        String picurl = UploadHelper.uploadImage(url, outputFile.getAbsolutePath());
                        if (!TextUtils.isEmpty(picurl)) {
                            // A LocalMedia is built from a fresh Parcel, and only its path is set
                            // to the OSS url.
                            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(Parcel.obtain());
                            localMedia.setPath(picurl); // 更新图片路径为 OSS 上的路径
                            // This list is added to on the worker thread. Its size caps further
                            // picks in selectPics.
                            mUpdateOssList.add(localMedia); // 将更新了 OSS 路径的图片添加到 mUpdateOssList 中
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    List<String> tempPicList = new ArrayList<>();
                                    // The last entry of mVisitPicList is the add tile. Every entry
                                    // but it is copied, then the new url and "itemAdd" are
                                    // appended. For example, [a, itemAdd] becomes [a, url,
                                    // itemAdd], so the add tile stays last.
                                    for (int k = 0; k < mVisitPicList.size() - 1; k++) {
                                        tempPicList.add(mVisitPicList.get(k));
                                    }
                                    tempPicList.add(picurl);
                                    tempPicList.add("itemAdd");
                                    mLogAddPicsAdapter.updateData(tempPicList);
                                    MyLogger.i("===", "===上传图片第" + (finalI + 1) + "张：" + "\n本地路径：" + mSelectList.get(finalI).getPath() + "\n图片OSS地址：" + picurl);
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    MyToast.show("图片上传失败");
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                            // Stops the batch at the first failed upload. Pictures uploaded before
                            // it stay in mUpdateOssList.
                            break;
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                MyToast.show("压缩图片失败");
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                        // Stops the batch at the first failed compression. Later pictures are not
                        // tried.
                        break;
                    }
                }

                // 在主线程中隐藏 dialog
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        mLoadingDialog.dismiss();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }).start();
    }


    /**
     * 弹出保险合同列表弹窗
     */
    private void showSummaryDialog(Activity activity, String theName, List<PolicyListNameAndIdBean.DataBean> list) {

        ListDialog listDialog = new ListDialog(activity);
        listDialog.setSingleSelect(true);
        listDialog.setInsuredShow(true);
        listDialog.setTitleName(theName + "的全部保单");

        List<SelectBean> body = new ArrayList<>();

        for (PolicyListNameAndIdBean.DataBean dataBean : list) {
            SelectBean selectBean = new SelectBean();
            selectBean.policyCode = dataBean.policyCode;
            selectBean.policyFeeStatus = dataBean.policyFeeStatus;
            selectBean.policyDueTime = dataBean.policyDueTime;
            selectBean.customerId = dataBean.customerId;
            selectBean.customerName = dataBean.customerName;
            selectBean.insuredName = dataBean.insuredCustomerName;
            selectBean.isSleep = dataBean.isSleep;
            selectBean.type = "";
            // Product abbreviations are concatenated with no separator, e.g. "A" and "B" give
            // "AB".
            for (PolicyListNameAndIdBean.DataBean.ProductBean productBean : dataBean.product) {
                selectBean.type += productBean.productAbbr;
            }
            selectBean.money = dataBean.policyPayFee;
            selectBean.lastTime = dataBean.lastContact;

            body.add(selectBean);
        }

        listDialog.setBody(body);
        listDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog mDialog, Object value) {
                // The dialog returns its whole body list, and each entry carries its own select
                // flag.
                List<SelectBean> beanList = (List<SelectBean>) value;
                if (beanList.size() > 0) {
                    String policyCode = "";
                    String customerId = "";
                    String customerName = "";
                    // If several entries are marked, the last selected one with a non-empty policy
                    // code wins.
                    for (SelectBean selectBean : beanList) {
                        if (selectBean.select && !TextUtils.isEmpty(selectBean.policyCode)) {
                            policyCode = selectBean.policyCode;
                            customerId = selectBean.customerId;
                            customerName = selectBean.customerName;
                        }
                    }
                    et_policy_num.setText(policyCode);
                    tv_policy_detail.setVisibility(View.VISIBLE);
                    // Customer id and name are kept as "" rather than null.
                    mPolicyCustomerId = TextUtils.isEmpty(customerId) ? "" : customerId;
                    mCustomerName = TextUtils.isEmpty(customerName) ? "" : customerName;
                } else {
                    // 保单编号和详情置空
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                }
            }

            @Override
            public void clickLeft(Dialog mDialog, Object value) {

            }
        });
        listDialog.show();
    }


    /**
     * 设置性别
     */
    private void setGender(String gender) {
        // Empty or null clears both icons and stores "".
        if (TextUtils.isEmpty(gender)) {
            mGender = "";
            iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
        } else {
            if ("M".equals(gender)) {
                mGender = "M";
                iv_male.setImageResource(R.drawable.logm_new_icon_select);
                iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
            } else if ("F".equals(gender)) {
                mGender = "F";
                iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                iv_female.setImageResource(R.drawable.logm_new_icon_select);
            } else {
                mGender = "M";
                iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private boolean hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            // Focus is cleared before hiding, so the field does not keep the cursor.
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returns false when no view has focus. Otherwise it returns the input manager's result.
        return false;
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_new_log;
    }


}

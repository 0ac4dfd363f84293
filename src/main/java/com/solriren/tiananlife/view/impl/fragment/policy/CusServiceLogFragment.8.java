package com.solriren.tiananlife.view.impl.fragment.policy;
import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddPicsAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CusServiceLogFragment extends BaseFragment {

    //日志管理presenter
    private LogManagePresenter mLogManagePresenter;

    private LoadingDialog mLoadingDialog;
    private MyAlertDialog mEvaluateDialog;
    private LogAddPicsAdapter mEvaPicAdapter;
    private List<String> mEvaPicList;//服务评价照片标签集合
    private List<LocalMedia> mEvaSelectList;//本机选中的服务评价照片集合
    private List<LocalMedia> mEvaUpOssList;//服务评价照片OSS集合
    private List<LogDataBean.LogData.RecordBean> mLogSleepList;

    private String mCaptureSelect;//通讯截图
    private String mFormListSelect;//睡眠保单面访单

    /**
     * 展示服务评价对话框
     */
    private void showEvaluationDialog(int position) {
        // A new dialog, adapter and set of lists is created on every call, so state from an
        // earlier evaluation never carries over.
        mEvaluateDialog = new MyAlertDialog(getActivity());
        mEvaluateDialog.setTitleText("-").setTitleVisible(View.GONE).setAllButtonVisible(View.GONE)
                .setCanceledOnTouchOut(false).initWidth((int) (UIUtils.getScreenWidth() * 0.8)).initDialogBackgroundColor(0);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_svclog_evaluation, null, false);

        TextView tv_weixin = view.findViewById(R.id.tv_weixin);
        TextView tv_upload = view.findViewById(R.id.tv_form_up);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout ll_upload = view.findViewById(R.id.ll_upload);

        TagFlowLayout tflPics = view.findViewById(R.id.tfl_pics);

        LinearLayout llFormList = view.findViewById(R.id.ll_tag_formList);
        ImageView iv_formList = view.findViewById(R.id.iv_formList);
        TextView tv_formList = view.findViewById(R.id.tv_formList);
        LinearLayout llCapture = view.findViewById(R.id.ll_tag_capture);
        ImageView iv_capture = view.findViewById(R.id.iv_capture);
        TextView tv_capture = view.findViewById(R.id.tv_capture);
        TextView tvSave = view.findViewById(R.id.tv_save);

        // Each time the dialog opens, the form-list tag starts selected and the capture tag starts
        // unselected, matching the initial check-box state.
        mFormListSelect = "睡眠保单面访单";
        mCaptureSelect = "";

        // 初始化上传OOS-url的list
        mEvaUpOssList = new ArrayList<>();
        // 初始化本机里的图片list
        mEvaSelectList = new ArrayList<>();
        // 初始化封面及图片上传标签展示集合
        mEvaPicList = new ArrayList<>();
        // The list always ends with this "itemAdd" placeholder and uploaded picture URLs sit
        // before it, so a size of 1 means no picture yet. Save, delete and the upload refresh all
        // rely on the placeholder being last.
        mEvaPicList.add("itemAdd");//添加按钮占位
        mEvaPicAdapter = new LogAddPicsAdapter(getActivity(), mEvaPicList);
        mEvaPicAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                String ossUrls = "";
                //点击了该条目，就预览指定图片
                for (int i = 0; i < mEvaUpOssList.size(); i++) {
                    String path = mEvaUpOssList.get(i).getPath();
                    if (i == mEvaUpOssList.size() - 1) {
                        ossUrls += path;
                    } else {
                        ossUrls += path + ",\n";
                    }
                }

                // The preview opens over the uploaded OSS list at the tapped position, which
                // matches the tag index.
                PictureSelector.create(getActivity()).openPreview().setImageEngine(GlideEnginePictureSelector.createGlideEngine()).
                        startActivityPreview(position, false, (ArrayList<LocalMedia>) mEvaUpOssList);
            }

            @Override
            public void addClick(int position) {
                addEvaPics(position);
            }

            @Override
            public void deleteClick(int position) {
                //点击了删除图标
                if (mEvaPicList != null && mEvaPicList.size() > 1 && position >= 0 && position < mEvaPicList.size() - 1) {
                    //可以删除
                    mEvaUpOssList.remove(position);

                    //点击了删除图标
                    mEvaPicList.remove(position);

                    //刷新数据
                    mEvaPicAdapter.notifyDataChanged();
                } else {
                    MyToast.show("删除失败");
                }
            }
        });
        tflPics.setAdapter(mEvaPicAdapter);
        //不限制选中数量
        tflPics.setMaxSelectCount(-1);
        tflPics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                // Every click is reported to EventProcessor before the switch handles it.
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$36", "onClick",
                        "onClick(Landroid/view/View;)V");
                switch (v.getId()) {
                    case R.id.tv_weixin:
                        //切换微信按钮
                        tv_weixin.setTextColor(Color.parseColor("#FC7B39"));
                        tv_weixin.setBackgroundResource(R.drawable.bg_mc_dlg_evaluate_ok_selector);
                        tv_upload.setTextColor(getActivity().getResources().getColor(R.color.textSubColor));
                        tv_upload.setBackgroundResource(R.drawable.bg_white_corner15_b1_999_selector);

                        //关闭上传面板
                        ll_upload.setVisibility(View.GONE);

                        // position is the index into mLogSleepList passed to showEvaluationDialog.
                        // It must still be valid when the button is tapped.
                        String id = mLogSleepList.get(position).id;
                        String trackId = mLogSleepList.get(position).trackId;
                        // id and trackId are both required for the evaluation link. An empty one
                        // stops the share before anything is built.
                        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(trackId)) {//必传项不能为空
                            MyToast.show("id为空");
                            return;
                        }

                        String agentCode = SPUtils.getString("agentCode", "");
                        String myName = SPUtils.getString("name", "");

                        Map<String, String> map = new HashMap<>();
                        map.put("id", (TextUtils.isEmpty(id) ? "" : id));
                        map.put("trackId", (TextUtils.isEmpty(trackId) ? "" : trackId));
                        map.put("agentCode", (TextUtils.isEmpty(agentCode) ? "" : agentCode));

                        //Base64转码
                        String jsonStr = JSONObjectProcessor.JSONObjectInjector(map,
                                "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$36",
                                "onClick").toString();
                        String encodeStr = null;
                        try {
                            // NO_WRAP keeps the encoded JSON on one line so it can be appended to
                            // the URL as a single query value.
                            encodeStr = Base64.encodeToString(jsonStr.getBytes("utf-8"), Base64.NO_WRAP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (encodeStr == null) {
                            MyToast.show("转码失败");
                            return;
                        }
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/serviceEvaluationShM?data=" + encodeStr;

                        Bitmap scanBitmap = BitmapProcessor.decodeResource(getActivity().getResources(), R.drawable.icon_share, "android.graphics.BitmapFactory", "decodeResource");//设置分享的缩略图icon
                        if (PackageUtils.isWeixinAvilible(getActivity())) {
                            ShareUtils.showShareWeixinImgData(getActivity(), "1", "服务评价", myName + "邀请您进行服务评价", url, scanBitmap, null);
                        } else {
                            MyToast.show("请先安装微信");
                        }

                        // The dialog is closed and its state dropped whether or not WeChat is
                        // installed. The next showEvaluationDialog call builds everything again.
                        mEvaluateDialog.dismiss();
                        //清空上传的数据
                        mFormListSelect = "";
                        mCaptureSelect = "";
                        mEvaPicAdapter = null;
                        mEvaluateDialog = null;
                        break;
                    case R.id.tv_form_up:
                        //切换上传按钮
                        tv_weixin.setTextColor(getActivity().getResources().getColor(R.color.textSubColor));
                        tv_weixin.setBackgroundResource(R.drawable.bg_white_corner15_b1_999_selector);
                        tv_upload.setTextColor(Color.parseColor("#FC7B39"));
                        tv_upload.setBackgroundResource(R.drawable.bg_mc_dlg_evaluate_ok_selector);

                        //打开上传面板
                        ll_upload.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ll_tag_formList://选中/取消选中 睡眠保单面访单
                        // The field doubles as the tag text sent on save. It is an empty string
                        // while the tag is unselected.
                        if ("睡眠保单面访单".equals(mFormListSelect)) {//选中->取消选中
                            iv_formList.setImageResource(R.drawable.check_square_normal);
                            tv_formList.setTextColor(getActivity().getResources().getColor(R.color.textBlackColor));
                            mFormListSelect = "";
                        } else {//未选中->选中
                            iv_formList.setImageResource(R.drawable.check_square_select);
                            tv_formList.setTextColor(Color.parseColor("#FC7B39"));
                            mFormListSelect = "睡眠保单面访单";
                        }
                        break;
                    case R.id.ll_tag_capture://选中/取消选中 通讯截图
                        // Works like the form-list toggle. The tag text is kept only while the tag
                        // is selected.
                        if ("通讯截图".equals(mCaptureSelect)) {//选中->取消选中
                            iv_capture.setImageResource(R.drawable.check_square_normal);
                            tv_capture.setTextColor(getActivity().getResources().getColor(R.color.textBlackColor));
                            mCaptureSelect = "";
                        } else {//未选中->选中
                            iv_capture.setImageResource(R.drawable.check_square_select);
                            tv_capture.setTextColor(Color.parseColor("#FC7B39"));
                            mCaptureSelect = "通讯截图";
                        }
                        break;
                    case R.id.tv_save:
                        // A size of 1 or less means only the placeholder is present, so there is
                        // nothing to save.
                        if (mEvaPicList == null || mEvaPicList.size() <= 1) {
                            MyToast.show("请先上传图片");
                            return;
                        }
                        String picList = "";
                        // Joins every URL except the trailing placeholder and then drops the final
                        // comma. For [a, b, itemAdd] the result is "a,b".
                        for (int i = 0; i < mEvaPicList.size() - 1; i++) {
                            String picUrl = mEvaPicList.get(i);
                            picList += picUrl + ",";
                        }
                        picList = picList.substring(0, picList.length() - 1);

                        //拼标签
                        String tags = "";
                        if (!TextUtils.isEmpty(mFormListSelect)) {//获取选中的单选按钮
                            tags += mFormListSelect + ",";
                        }
                        if (!TextUtils.isEmpty(mCaptureSelect)) {//获取选中的单选按钮
                            tags += mCaptureSelect + ",";
                        }

                        // At least one tag must be chosen before saving.
                        if (tags.length() == 0) {
                            MyToast.show("请选择图片标签");
                            return;
                        }

                        // Removes the trailing comma. With both tags chosen the result is
                        // "睡眠保单面访单,通讯截图".
                        tags = tags.substring(0, tags.length() - 1);

                        String recordId = mLogSleepList.get(position).id;
                        // Without a presenter, saving does nothing and no loading dialog is shown.
                        if (mLogManagePresenter != null) {
                            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                mLoadingDialog.show();
                            }
                            //请求API，提交数据
                            mLogManagePresenter.addSvcLogPicEva(recordId, picList, tags, 87015);
                        }
                        break;
                    // Closing clears the tag selections and drops the dialog and adapter
                    // references, the same as after a share.
                    case R.id.iv_close:
                        mEvaluateDialog.dismiss();

                        //清空上传的数据
                        mFormListSelect = "";
                        mCaptureSelect = "";
                        mEvaPicAdapter = null;
                        mEvaluateDialog = null;
                        break;
                }
            }
        };

        tv_weixin.setOnClickListener(clickListener);
        tv_upload.setOnClickListener(clickListener);
        llFormList.setOnClickListener(clickListener);
        llCapture.setOnClickListener(clickListener);
        tvSave.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);

        mEvaluateDialog.removeAndSetContentView(view);
        mEvaluateDialog.show();
    }

    /**
     * Checks the read and camera permissions and, once both are granted, opens the picker with a
     * limit of 4 pictures.
     */
    private void addEvaPics(int position) {
        //检查存储和相机权限
        boolean isRead = PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean isCamera = PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.CAMERA);
        // The explanation dialog is shown first whenever either permission is missing. Picking
        // starts only after both are granted.
        if (!isRead || !isCamera) {
            new MyAlertDialog(getActivity()).setTitleText("温馨提示").setLeftText("取消").setRightText("继续").
                    setContentText("为了添加评价照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？").
                    setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT).
                    setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickLeft(Dialog dialog, Object data) {}

                        @Override
                        public void clickRight(Dialog dialog, Object data) {
                            String[] permissions;
                            // From Android 11 on, WRITE_EXTERNAL_STORAGE is not requested. Below
                            // that it is requested together with read and camera.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA};
                            } else {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA};
                            }

                            //请求权限
                            PermissionRequestUtils.requestPermission(getActivity(), new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    //已授权，选择图片
                                    selectEvaPics(4);
                                }

                                @Override
                                public void onFailure() {
                                    //提示去打开权限
                                    MyToast.show("请打开文件存储和相机权限");
                                }
                            }, permissions);
                        }
                    });
        } else {
            selectEvaPics(4);
        }
    }

    private void selectEvaPics(int maxPicNumber) {
        // Only the pictures still allowed are offered. With a limit of 4 and 1 already uploaded,
        // up to 3 more can be picked. A null upload list gives 0 and only shows the toast.
        int remainder = mEvaUpOssList != null ? maxPicNumber - mEvaUpOssList.size() : 0;
        if (remainder <= 0) {
            MyToast.show("最多可以选4张");
            return;
        }
        PictureSelector.create(getActivity()).openGallery(SelectMimeType.ofImage()).
                setImageEngine(GlideEnginePictureSelector.createGlideEngine()).setMaxSelectNum(remainder).
                setMinSelectNum(1).setSelectionMode(SelectModeConfig.MULTIPLE).isPreviewImage(true).isDisplayCamera(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            //将结果保存到已选择、已加载的图片集合临时变量里
                            mEvaSelectList.clear();
                            mEvaSelectList.addAll(result);

                            uploadEvaPics();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Compresses and uploads the selected pictures one by one on a background thread. All UI
     * updates are posted to the main thread.
     */
    private void uploadEvaPics() {
        // Shown before the worker starts and dismissed by the final posted runnable.
        mLoadingDialog.show();
        //保存到缓存路径内
        final File imgFolder = new File(getActivity().getExternalCacheDir() + "/images");//压缩图片的保存文件夹
        // mkdirs also creates any missing parent folders inside the external cache dir.
        if (!imgFolder.exists()) {//没有则创建
            imgFolder.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each runnable body is bracketed by threadStart and threadEnd, and the pairs must
                // stay balanced on every path, including the posted main-thread runnables.
                ThreadProcessor.threadStart();
                //开启子线程，将每一个选中的图片进行压缩后，然后再上传oss
                for (int i = 0; i < mEvaSelectList.size(); i++) {
                    //压缩图片
                    String uuidImgName = FileUtils.getDateRandomStr() + (i + 1) + ".jpg";//图片名称
                    File supposeFile = new File(imgFolder, uuidImgName);

                    // Compresses into the cache folder with the limits passed here. Only the
                    // compressed copy is uploaded, never the original file.
                    boolean success = BitmapUtils.compressImgFileAndSave(mEvaSelectList.get(i).getRealPath(), supposeFile.getAbsolutePath(), 1920, 1920, 500L);
                    if (success) {
                        //压缩成功，开始上传
                        //执行上传Api
                        String path = UploadHelper.getOssPath("银保服务日志", uuidImgName);
                        String picUrl = UploadHelper.uploadImage(path, supposeFile.getAbsolutePath());

                        //判断上传地址是否为空
                        if (TextUtils.isEmpty(picUrl)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    MyToast.show("图片上传失败");
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                            // A failed upload stops the remaining pictures of this batch. Pictures
                            // already uploaded in the batch stay in both lists.
                            break;
                        } else {
                            //将返回的oss地址对应到选择图片里面
                            //LocalMedia是Parcelable的序列化，可以用于在Intent间传递数据
                            Parcel parcel = Parcel.obtain();
                            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                            localMedia.setPath(picUrl);//设置为oss地址
                            //将拿到的LocalMedia添加进oss集合中
                            mEvaUpOssList.add(localMedia);

                            //更新添加服务评价的图片封面标签
                            List<String> picList = new ArrayList<>();
                            // Copies every entry except the trailing placeholder, appends the new
                            // URL and puts the placeholder back at the end. With two pictures
                            // uploaded, [a, b, itemAdd] becomes [a, b, c, itemAdd].
                            for (int j = 0; j < mEvaPicList.size() - 1; j++) {
                                picList.add(mEvaPicList.get(j));
                            }
                            picList.add(picUrl);//保证添加标签在标签的最后一个
                            picList.add("itemAdd");

                            int finalI = i;
                            // picList is a new list built on the worker thread and handed to the
                            // main thread, so the adapter update runs on the UI thread with this
                            // snapshot.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    mEvaPicAdapter.updateData(picList);//刷新适配器
                                    MyLogger.i("===", "===上传图片第" + (finalI + 1) + "张：\n本地路径：" + mEvaSelectList.get(finalI).getPath() + "\n图片OSS地址：" + picUrl);
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                        }
                    } else {
                        //压缩失败
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                MyToast.show("压缩图片失败");
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                        // A failed compression also stops the batch at this picture, the same way
                        // as a failed upload.
                        break;
                    }
                }
                // Runs after every exit from the loop, including a break, so the loading dialog
                // shown in uploadEvaPics is always dismissed.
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

    /*********************弹出的dialog！！！结束**************************/
}

/*
 * Loads the signed-in agent's profile into a form, lets the user replace the profile photo and the
 * QR code image, and saves or previews the result. Images come from the camera or the album, are
 * cropped (unless imageType is "3"), compressed into the images cache folder and uploaded; the
 * returned URL fills the photo or QR slot. mFile, mUri and mOutFile carry file state from the
 * click handlers to onActivityResult, and imageType, set before each pick, decides which slot an
 * upload result fills. Server replies for load, upload and save return to onRequestDataSuccess and
 * are told apart by the request codes 87001, 87002 and 87003. initView must run before initData,
 * because it creates the presenter and loading dialog that initData uses.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.miniprogram.AgentInfoBean;
import com.solriren.tiananlife.modle.miniprogram.MiniProgramDBResultBean;
import com.solriren.tiananlife.modle.miniprogram.UpImgBean;
import com.solriren.tiananlife.presenter.MiniProgramPresenter;
import com.solriren.tiananlife.utils.AddPhotoUtils;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.AddPhotoDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.yanzhenjie.permission.runtime.Permission;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 程序配置管理
 */
public class MPManageConfigActivity extends BaseActivity {
    /**
     * Log tag for MyLogger, used for raw server responses and for the JSON sent on save.
     */
    private String TAG = "MPManageConfigActivity";

    /**
     * 相机
     */
    public static final int CODE_OPEN_CAMERA = 20;
    /**
     * 相册
     */
    public static final int CODE_OPEN_PHOTO = 30;
    /**
     * 截取
     */
    public static final int CODE_CROP = 40;

    /**
     * Created in initView. Each call passes a request code, and the presenter reports back through
     * onRequestDataSuccess or onRequestDataFaild with that same code.
     */
    private MiniProgramPresenter miniProgramPresenter;

    //本地选中图片，存放路径
    private File mFile, mImags;
    /**
     * Content Uri that AddPhotoUtils.openCameraPage returns for mFile. The camera branch of
     * onActivityResult hands it to the crop step, so it is only meaningful after a camera launch
     * from this activity.
     */
    private Uri mUri;
    //用于存放图片裁剪后暂时存放路径
    private File mOutFile;

    /**
     * Spacer view that initView sets to the status bar's height.
     */
    @BindView(R.id.view_null_title_white)
    FrameLayout view_null_title_white;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * Header avatar. It is loaded from the profile on start, updated when a type "1" upload
     * succeeds and reset to the placeholder when the photo is deleted.
     */
    @BindView(R.id.iv_head_portrait)
    RoundImageView iv_head_portrait;
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_agentCode)
    TextView tv_agentCode;

    @BindView(R.id.tv_depart)
    TextView tv_depart;
    @BindView(R.id.tv_telephone)
    TextView tv_telephone;

    /**
     * Introduction editor. A TextWatcher caps it at 300 characters and mirrors its text into
     * introduction.
     */
    @BindView(R.id.et_profile)
    EditText et_profile;
    @BindView(R.id.tv_profile_count)
    TextView tv_profile_count;
    /**
     * Each add/show pair (photo and QR code) is toggled together, so one of the two views in a
     * pair is visible at a time.
     */
    @BindView(R.id.rl_add_agent_photo)
    RelativeLayout rl_add_agent_photo;
    @BindView(R.id.rl_agent_photo)
    RelativeLayout rl_agent_photo;
    @BindView(R.id.rl_add_agent_qrCode)
    RelativeLayout rl_add_agent_qrCode;
    @BindView(R.id.rl_agent_qrCode)
    RelativeLayout rl_agent_qrCode;
    @BindView(R.id.iv_agent_photo)
    RoundImageView iv_agent_photo;
    @BindView(R.id.iv_agent_qrCode)
    RoundImageView iv_agent_qrCode;
    @BindView(R.id.iv_agent_photo_delete)
    ImageView iv_agent_photo_delete;
    @BindView(R.id.iv_agent_qrCode_delete)
    ImageView iv_agent_qrCode_delete;
    /**
     * Save, preview and share share one ClickListener and are told apart by view id.
     */
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_preview)
    Button btn_preview;
    @BindView(R.id.btn_share)
    Button btn_share;

    /**
     * Hidden together with btn_share in initView.
     */
    @BindView(R.id.view_share)
    View view_share;


    /**
     * Read from SPUtils in initView. If it is empty, initData skips the profile request, and share
     * refuses to run.
     */
    private String agentCode = "";
    /**
     * Parsed from the 87001 response. Its DataBean is kept in dataBean, and selected fields are
     * copied into the upload fields below.
     */
    private AgentInfoBean agentInfoBean;
    private AgentInfoBean.DataBean dataBean;

    /**
     * Impression tags copied from the loaded profile. They are sent to the preview as
     * impressionList, and resetImpressionList reads them.
     */
    private List<String> tags = new ArrayList<>();//印象数据源
    /**
     * Declared and created as ArrayList, which is what lets the preview handler cast it for
     * putParcelableArrayListExtra.
     */
    private List<AgentInfoBean.DataBean.MPP_JXCP> selectedProducts = new ArrayList<AgentInfoBean.DataBean.MPP_JXCP>();
    /**
     * Created empty in initData and forwarded to the preview as a string ArrayList extra.
     */
    private List<String> honorCertificateList;//荐语图片数据源，暂做保留
    /**
     * Values that are sent on save or passed to preview. Empty server values are stored as null
     * rather than "", and a default Gson instance leaves null fields out of the saved JSON.
     */
    private String name, phone, position, branchOffice, image, weChatCode, introduction, companyProfile, appointmentDate;//上传字段
    /**
     * Built from tags by resetImpressionList.
     */
    private List<String> impressionList;
    /**
     * Created in initView. It is shown before the profile load and before each upload, and
     * dismissed in both request callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set to "1" (photo) or "2" (QR code) by the add-button handlers before the picker opens.
     * onActivityResult and the 87002 handler read it to choose the crop path and the target slot.
     */
    private String imageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses loadingDialog and miniProgramPresenter, so it relies on initView having run first, or
     * these calls would hit null fields.
     */
    @Override
    public void initData() {
        // Starts empty on each initData call.
        honorCertificateList = new ArrayList<>();

        loadingDialog.show();
        // With no agent code, no request is made.
        if (!TextUtils.isEmpty(agentCode)) {
            String saleChannel = SPUtils.getString("saleChannel", "");
            // 渠道为N时取nqChannel，否则传空
            if ("N".equals(saleChannel)) {
                saleChannel = SPUtils.getString("nqChannel", "");
            } else {
                saleChannel = "";
            }
            // Request code 87001 sends the reply to the profile-parsing case in
            // onRequestDataSuccess.
            miniProgramPresenter.getMiniProgramAgentInfo(agentCode, saleChannel, 87001);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mp_manage_config;
    }

    /**
     * Binds listeners and creates the presenter, the loading dialog and the images folder that
     * later steps write into.
     */
    @Override
    protected void initView() {
        // 动态设置标题栏高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_null_title_white.getLayoutParams();
        // Sized to the status bar so the page content starts below it.
        params.height = UIUtils.getStatusBarHeight(this);
        view_null_title_white.setLayoutParams(params);
        // Fixed background colour for the spacer behind the status bar.
        view_null_title_white.setBackgroundColor(Color.parseColor("#FA7833"));
        // 设置沉浸式状态栏
        setStatusBarWhiteTrans();

        // Folder in the app's external cache that holds camera captures, crop outputs and
        // compressed uploads.
        mImags = new File(getExternalCacheDir(), "images");
        // mkdirs returns false when the folder already exists. That result is not checked, so an
        // existing folder is fine.
        mImags.mkdirs();

        // Saved earlier in SPUtils. initData then uses it for the profile request, and upLoadImg,
        // save, preview and share all use it too.
        agentCode = SPUtils.getString("agentCode", "");
        miniProgramPresenter = new MiniProgramPresenter(this);
        loadingDialog = new LoadingDialog(this);

        // One listener instance serves every clickable view. Its onClick switches on the view id.
        ClickListener clickListener = new ClickListener();
        iv_back.setOnClickListener(clickListener);
        tv_back.setOnClickListener(clickListener);
        rl_add_agent_photo.setOnClickListener(clickListener);
        rl_add_agent_qrCode.setOnClickListener(clickListener);
        iv_agent_photo_delete.setOnClickListener(clickListener);
        iv_agent_qrCode_delete.setOnClickListener(clickListener);
        btn_save.setOnClickListener(clickListener);
        btn_preview.setOnClickListener(clickListener);
        btn_share.setOnClickListener(clickListener);

        //隐藏分享按钮
        btn_share.setVisibility(View.GONE);
        view_share.setVisibility(View.GONE);

        // Only afterTextChanged does any work; the other two callbacks are empty.
        et_profile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 长度限制300
                if (s.length() > 300) {
                    s.delete(300, s.length());
                    MyToast.show("最多可输入300字！");
                }
                // The counter shows the length after any trimming.
                tv_profile_count.setText(String.valueOf(s.length()));
                // Keeps introduction current for preview. Save also reads the editor again before
                // sending.
                introduction = et_profile.getText().toString();
            }
        });
    }

    /**
     * Dismisses the loading dialog for every request code, then parses resultData according to
     * which request it answers.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String resultData) throws Exception {
        super.onRequestDataSuccess(requestCode, resultData);
        MyLogger.e(TAG, resultData);
        loadingDialog.dismiss();
        switch (requestCode) {
            //请求程序配置页数据
            case 87001:
                // toBean parses the raw JSON. This method declares throws Exception, so parse
                // errors go to the caller.
                agentInfoBean = (AgentInfoBean) new AgentInfoBean().toBean(resultData);
                dataBean = agentInfoBean.getDataBean();
                // Needs both a data body and a success flag. Otherwise the form and fields keep
                // whatever they held before.
                if (dataBean != null && agentInfoBean.isSuccess()) {
                    appointmentDate = dataBean.getAppointmentDate();
                    companyProfile = dataBean.getCompanyProfile();
                    //头像
                    Glide.with(this).load(dataBean.getImage())// 加载图片地址
                            .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                            .into(iv_head_portrait);
                    // Set here even when empty. The photo block below overwrites it only with a
                    // non-empty value, and save rejects an empty image.
                    image = dataBean.getImage();

                    tv_agentName.setText(TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());//姓名
                    // An empty name is stored as null so it is omitted from the saved JSON.
                    if (TextUtils.isEmpty(dataBean.getName())) {
                        name = null;
                    } else {
                        name = dataBean.getName();
                    }


                    tv_position.setText(TextUtils.isEmpty(dataBean.getPosition()) ? "" : dataBean.getPosition());//职务
                    // Same null-for-empty rule as name.
                    if (TextUtils.isEmpty(dataBean.getPosition())) {
                        position = null;
                    } else {
                        position = dataBean.getPosition();
                    }


                    // Display only; the agent code sent on save comes from the agentCode field.
                    tv_agentCode.setText(TextUtils.isEmpty(dataBean.getAgentCode()) ? "" : dataBean.getAgentCode());//工号

                    // phone keeps the raw digits while the label shows a formatted form.
                    if (TextUtils.isEmpty(dataBean.getPhone())) {
                        phone = null;
                        tv_telephone.setText("");//电话
                    } else {
                        phone = dataBean.getPhone();
                        // Example: an 11-digit value "12345678901" is shown as "123-4567-8901"
                        // (3-4-4 split). Any other length is shown unchanged.
                        if (phone.length() == 11) {
                            phone = dataBean.getPhone();
                            String first = phone.substring(0, 3);
                            String second = phone.substring(3, 7);
                            String third = phone.substring(7, 11);
                            tv_telephone.setText(first + "-" + second + "-" + third);
                        } else {
                            tv_telephone.setText(dataBean.getPhone());
                        }
                    }
                    tv_depart.setText(TextUtils.isEmpty(dataBean.getBranchOffice()) ? "" : dataBean.getBranchOffice());//机构名
                    // Same null-for-empty rule as name and position.
                    if (TextUtils.isEmpty(dataBean.getBranchOffice())) {
                        branchOffice = null;
                    } else {
                        branchOffice = dataBean.getBranchOffice();
                    }


                    // A non-empty image URL shows the photo view and hides the add button. An
                    // empty one does the reverse.
                    if (!TextUtils.isEmpty(dataBean.getImage())) {
                        rl_agent_photo.setVisibility(View.VISIBLE);
                        rl_add_agent_photo.setVisibility(View.GONE);
                        //个人形象
                        Glide.with(this).load(dataBean.getImage())// 加载图片地址
                                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                                .into(iv_agent_photo);
                        image = dataBean.getImage();
                    } else {
                        rl_agent_photo.setVisibility(View.GONE);
                        rl_add_agent_photo.setVisibility(View.VISIBLE);
                    }

                    // Same visibility rule for the QR code slot, and weChatCode is set only when
                    // the server supplied a value.
                    if (!TextUtils.isEmpty(dataBean.getWeChatCode())) {
                        rl_agent_qrCode.setVisibility(View.VISIBLE);
                        rl_add_agent_qrCode.setVisibility(View.GONE);
                        //微信二维码
                        Glide.with(this).load(dataBean.getWeChatCode())// 加载图片地址
                                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                                .into(iv_agent_qrCode);
                        weChatCode = dataBean.getWeChatCode();
                    } else {
                        rl_agent_qrCode.setVisibility(View.GONE);
                        rl_add_agent_qrCode.setVisibility(View.VISIBLE);
                    }

                    //印象
                    tags.clear();

                    // tags was cleared just before, so reloading replaces the impressions instead
                    // of appending duplicates.
                    List<String> impressList = dataBean.getImpressionList();
                    if (impressList != null && impressList.size() > 0)
                        tags.addAll(impressList);


                    // An empty server introduction leaves the editor and introduction as they
                    // were.
                    if (!TextUtils.isEmpty(dataBean.getIntroduction())) {
                        et_profile.setText(dataBean.getIntroduction());
                        introduction = dataBean.getIntroduction();
                    }

                    // Cleared then refilled, for the same reason as tags.
                    selectedProducts.clear();
                    List<AgentInfoBean.DataBean.MPP_JXCP> selectProdeds = dataBean.getSelectedProducts();
                    if (selectProdeds != null && selectProdeds.size() > 0)
                        selectedProducts.addAll(selectProdeds);

                }
                break;
            //上传图片
            case 87002:
                // Reply to upLoadImg. data holds the uploaded image's URL, which Glide loads
                // below.
                UpImgBean upImgBean = (UpImgBean) new UpImgBean().toBean(resultData);
                if (upImgBean.success && null != upImgBean.data) {
                    // "1" fills both the header avatar and the photo slot, and "2" fills only the
                    // QR slot. Any other imageType, "3" included, leaves the returned URL unused.
                    if ("1".equals(imageType)) {
                        rl_agent_photo.setVisibility(View.VISIBLE);
                        rl_add_agent_photo.setVisibility(View.GONE);
                        Glide.with(this).load(upImgBean.data)// 加载图片地址
                                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                                .into(iv_head_portrait);

                        Glide.with(this).load(upImgBean.data)// 加载图片地址
                                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                                .into(iv_agent_photo);
                        // Save and preview use the uploaded URL from here on.
                        image = upImgBean.data;
                    } else if ("2".equals(imageType)) {
                        rl_agent_qrCode.setVisibility(View.VISIBLE);
                        rl_add_agent_qrCode.setVisibility(View.GONE);
                        Glide.with(this).load(upImgBean.data)// 加载图片地址
                                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                                .into(iv_agent_qrCode);
                        weChatCode = upImgBean.data;
                    }

                } else {
                    MyToast.show("上传图片失败，请重试！");
                }
                break;
            //插入或更新程序配置
            case 87003:
                // Reply to the save request sent from btn_save.
                MiniProgramDBResultBean miniProgramDBResultBean = (MiniProgramDBResultBean) new MiniProgramDBResultBean().toBean(resultData);
                if (miniProgramDBResultBean != null) {
                    if (miniProgramDBResultBean.isSuccess()) {
                        // The share handler checks this flag. Because it is stored through
                        // SPUtils, it stays set after this screen closes.
                        SPUtils.saveBoolean("app_isHaveApplet", true);
                        MyToast.show("保存成功");
                    } else {
                        // When the server reports a failure, its own message is shown.
                        MyToast.show(miniProgramDBResultBean.getMessage());
                    }
                } else {
                    MyToast.show("保存失败");
                }

                break;

            default:
                break;
        }
    }

    /**
     * Any request failure dismisses the dialog and shows the same network toast, whatever the
     * request code.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        loadingDialog.dismiss();
        MyToast.show("请检查网络");
    }

    /**
     * Continues the image flow started by the click handlers. Album and camera results lead to
     * crop or a direct upload, and crop results lead to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Album pick. A cancelled pick, or one with no returned Intent, does nothing.
            case CODE_OPEN_PHOTO:
                //从相册选择图片之后，拿到图片路径并且开始裁剪
                if (RESULT_OK == resultCode) {
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();

                    // Type "3" skips cropping. It reads the image's file path from the MediaStore
                    // DATA column and uploads that file directly if it is non-empty.
                    if ("3".equals(imageType)) {
                        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String path = cursor.getString(index);
                        mOutFile = new File(path);
                        if (mOutFile.exists() && mOutFile.length() > 0) {
                            upLoadImg(mOutFile);
                        }
                    } else {
                        // mOutFile must be set before the crop starts, because the CODE_CROP
                        // branch uploads whatever file it points to.
                        String tmpupdate = FileUtils.getTimeMillisRandomStr() + ".jpg";
                        mOutFile = FileUtils.getOnlyFile(mImags, tmpupdate);
                        //调用裁剪图片方法
                        AddPhotoUtils.startCropActivity(this, uri
                                , mOutFile, CODE_CROP);
                    }

                }
                break;
            // mFile and mUri were set in clickCamera just before the camera opened. A missing or
            // zero-length file means the capture did not complete, and it is ignored.
            case CODE_OPEN_CAMERA:
                if (RESULT_OK == resultCode) {
                    //校验最终文件存在且尺寸大于0
                    if (mFile != null && mFile.exists() && mFile.length() > 0) {
                        if ("3".equals(imageType)) {
                            upLoadImg(mFile);
                        } else {
                            // Name is the current time in milliseconds followed by a random 0–999
                            // value. Two files made in the same millisecond clash only if the
                            // random values match.
                            mOutFile = new File(mImags, System.currentTimeMillis() +
                                    "" + new Random().nextInt(1000) + ".jpg");
                            AddPhotoUtils.startCropActivity(this, mUri, mOutFile, CODE_CROP);
                        }
                    }
                }
                break;
            // Uploads only when the crop returned an Intent and mOutFile is a non-empty file. If
            // data is null the result is dropped, even if a file was written.
            case CODE_CROP:
                //最终图片裁剪结束，压缩图片之后上传
                if (null != data) {
                    //校验最终文件存在且尺寸大于0
                    if (mOutFile != null && mOutFile.exists() && mOutFile.length() > 0) {
                        upLoadImg(mOutFile);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 图片压缩方法--压缩方法在BitmapUtils中
     */
    private void upLoadImg(File file) {
        //将裁剪之后的图片压缩
        File outFile = new File(mImags, System.currentTimeMillis() +
                "" + new Random().nextInt(1000) + ".jpg");
        long fileLength = file.length();//字节
        // Compresses the source into a new file in the images folder. 300L is passed to
        // BitmapUtils as its limit, and a false result stops the upload.
        Boolean aBoolean = BitmapUtils.compressImgFileAndSave(file.getAbsolutePath()
                , outFile.getAbsolutePath(), 300L);
        if (aBoolean) {
            // The dialog stays up until onRequestDataSuccess or onRequestDataFaild dismisses it.
            loadingDialog.setSuccessText("上传成功").setFailedText("上传失败").show();

            // Code 87002 sends the reply to the upload case, where imageType decides which slot
            // receives the URL.
            miniProgramPresenter.uploadImg(agentCode, outFile, 87002);
        } else {
            MyToast.show("图片添加失败");
        }
    }


    /**
     * Handles every click on the page: navigation back, adding or deleting the two images, save,
     * preview and share.
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_back:
                    finish();
                    break;
                // imageType must be set before the dialog opens, because the later
                // onActivityResult and upload reply depend on it.
                case R.id.rl_add_agent_photo:
                    //设置个人形象
                    imageType = "1";
                    new AddPhotoDialog(MPManageConfigActivity.this).setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
                        @Override
                        public void clickCancel() {

                        }

                        @Override
                        public void clickCamera() {
                            //拍照
                            boolean permissionCamera = PermissionRequestUtils.checkPermission(MPManageConfigActivity.this, Manifest.permission.CAMERA);
                            // If permission is already granted, a fresh file is created and the
                            // camera opens at once. mFile and mUri are stored for
                            // onActivityResult.
                            if (permissionCamera) {
                                mFile = new File(mImags, System.currentTimeMillis() +
                                        "" + new Random().nextInt(1000) + ".jpg");
                                mUri = AddPhotoUtils.openCameraPage(MPManageConfigActivity.this, mFile, CODE_OPEN_CAMERA);
                            } else {
                                // Without permission, a rationale dialog appears first. "Cancel"
                                // closes it with no action, and "Continue" requests the camera
                                // permission group.
                                new MyAlertDialog(MPManageConfigActivity.this).setTitleText("温馨提示")
                                        .setLeftText("取消").setRightText("继续")
                                        .setContentText("为了添加个人形象，使用拍照功能拍摄照片需要您开启相机权限，是否继续？")
                                        .setCanceledOnTouchOut(false)
                                        .setContentTextGravity(Gravity.LEFT)
                                        .setCustomDialogListener(new MyDialogClickListener() {
                                            @Override
                                            public void clickLeft(Dialog dialog, Object data) {
                                            }

                                            @Override
                                            public void clickRight(Dialog dialog, Object data) {
                                                PermissionRequestUtils.requestPermission(MPManageConfigActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                    @Override
                                                    public void onSuccessful() {
                                                        // After permission is granted, the same file and Uri
                                                        // setup runs as in the direct path.
                                                        mFile = new File(mImags, System.currentTimeMillis() +
                                                                "" + new Random().nextInt(1000) + ".jpg");
                                                        mUri = AddPhotoUtils.openCameraPage(MPManageConfigActivity.this, mFile, CODE_OPEN_CAMERA);
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        MyToast.show("获取拍照权限失败");
                                                    }
                                                }, Permission.Group.CAMERA);
                                            }
                                        });
                            }


                        }

                        @Override
                        public void clickPhoto() {
                            //选择相册
                            boolean permissionStorage = PermissionRequestUtils.checkPermission(MPManageConfigActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                            // Only read permission is checked before the album opens.
                            if (permissionStorage) {
                                AddPhotoUtils.openAlbumPage(MPManageConfigActivity.this, CODE_OPEN_PHOTO);
                            } else {
                                new MyAlertDialog(MPManageConfigActivity.this).setTitleText("温馨提示")
                                        .setLeftText("取消").setRightText("继续")
                                        .setContentText("为了添加个人形象，从相册选取照片需要您开启存储权限，是否继续？")
                                        .setCanceledOnTouchOut(false)
                                        .setContentTextGravity(Gravity.LEFT)
                                        .setCustomDialogListener(new MyDialogClickListener() {
                                            @Override
                                            public void clickLeft(Dialog dialog, Object data) {
                                            }

                                            @Override
                                            public void clickRight(Dialog dialog, Object data) {
                                                String[] permission;
                                                // Both branches ask for read access; before API 30
                                                // the array also includes write access.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                    permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};//适用于 api 大于等于30版本
                                                } else {
                                                    permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};//适用于 api 小于30 版本
                                                }
                                                PermissionRequestUtils.requestPermission(MPManageConfigActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                    @Override
                                                    public void onSuccessful() {
                                                        AddPhotoUtils.openAlbumPage(MPManageConfigActivity.this, CODE_OPEN_PHOTO);
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        MyToast.show("请打开文件存储权限");
                                                    }
                                                }, permission);
                                            }
                                        });
                            }

                        }
                    });
                    break;
                // Same camera and album flow as the photo button, but with imageType "2", so the
                // upload fills the QR slot.
                case R.id.rl_add_agent_qrCode:
                    //设置微信二维码
                    imageType = "2";
                    new AddPhotoDialog(MPManageConfigActivity.this).setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
                        @Override
                        public void clickCancel() {

                        }

                        @Override
                        public void clickCamera() {
                            //拍照
                            boolean permissionCamera = PermissionRequestUtils.checkPermission(MPManageConfigActivity.this, Manifest.permission.CAMERA);
                            if (permissionCamera) {
                                mFile = new File(mImags, System.currentTimeMillis() +
                                        "" + new Random().nextInt(1000) + ".jpg");
                                mUri = AddPhotoUtils.openCameraPage(MPManageConfigActivity.this, mFile, CODE_OPEN_CAMERA);
                            } else {
                                new MyAlertDialog(MPManageConfigActivity.this).setTitleText("温馨提示")
                                        .setLeftText("取消").setRightText("继续")
                                        .setContentText("为了添加二维码图片，拍照功能需要您开启相机权限，是否继续？")
                                        .setCanceledOnTouchOut(false)
                                        .setContentTextGravity(Gravity.LEFT)
                                        .setCustomDialogListener(new MyDialogClickListener() {
                                            @Override
                                            public void clickLeft(Dialog dialog, Object data) {
                                            }

                                            @Override
                                            public void clickRight(Dialog dialog, Object data) {
                                                PermissionRequestUtils.requestPermission(MPManageConfigActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                    @Override
                                                    public void onSuccessful() {
                                                        mFile = new File(mImags, System.currentTimeMillis() +
                                                                "" + new Random().nextInt(1000) + ".jpg");
                                                        mUri = AddPhotoUtils.openCameraPage(MPManageConfigActivity.this, mFile, CODE_OPEN_CAMERA);
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        MyToast.show("获取拍照权限失败");
                                                    }
                                                }, Permission.Group.CAMERA);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void clickPhoto() {
                            //选择相册
                            boolean permissionStorage = PermissionRequestUtils.checkPermission(MPManageConfigActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (permissionStorage) {
                                AddPhotoUtils.openAlbumPage(MPManageConfigActivity.this, CODE_OPEN_PHOTO);
                            } else {
                                new MyAlertDialog(MPManageConfigActivity.this).setTitleText("温馨提示")
                                        .setLeftText("取消").setRightText("继续")
                                        .setContentText("为了添加二维码图片，从相册选取图片需要您开启存储权限，是否继续？")
                                        .setCanceledOnTouchOut(false)
                                        .setContentTextGravity(Gravity.LEFT)
                                        .setCustomDialogListener(new MyDialogClickListener() {
                                            @Override
                                            public void clickLeft(Dialog dialog, Object data) {
                                            }

                                            @Override
                                            public void clickRight(Dialog dialog, Object data) {
                                                String[] permission;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                    permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};//适用于 api 大于等于30版本
                                                } else {
                                                    permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};//适用于 api 小于30 版本
                                                }
                                                PermissionRequestUtils.requestPermission(MPManageConfigActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                    @Override
                                                    public void onSuccessful() {
                                                        AddPhotoUtils.openAlbumPage(MPManageConfigActivity.this, CODE_OPEN_PHOTO);
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        MyToast.show("请打开文件存储权限");
                                                    }
                                                }, permission);
                                            }
                                        });
                            }

                        }
                    });
                    break;
                // After confirmation, clears image and resets the header avatar. Save and preview
                // then block until a new photo is uploaded.
                case R.id.iv_agent_photo_delete:
                    new MyAlertDialog(MPManageConfigActivity.this).setLeftText("取消").setRightText("确定").setContentText("删除个人形象").setCanceledOnTouchOut(false)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickLeft(Dialog dialog, Object data) {

                                }

                                @Override
                                public void clickRight(Dialog dialog, Object data) {
                                    rl_agent_photo.setVisibility(View.GONE);
                                    rl_add_agent_photo.setVisibility(View.VISIBLE);
                                    Glide.with(MPManageConfigActivity.this).load(R.drawable.image_nonet)// 加载默认图片
                                            .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                                            .into(iv_head_portrait);
                                    image = null;
                                }

                            });

                    break;
                // After confirmation, clears weChatCode and shows the add button again, so save
                // and preview ask for a new QR code.
                case R.id.iv_agent_qrCode_delete:
                    new MyAlertDialog(MPManageConfigActivity.this).setLeftText("取消").setRightText("确定").setContentText("删除微信二维码").setCanceledOnTouchOut(false)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickLeft(Dialog dialog, Object data) {

                                }

                                @Override
                                public void clickRight(Dialog dialog, Object data) {
                                    rl_agent_qrCode.setVisibility(View.GONE);
                                    rl_add_agent_qrCode.setVisibility(View.VISIBLE);
                                    weChatCode = null;
                                }
                            });
                    break;
                case R.id.btn_save:

                    // Builds a new bean from the fields rather than reusing dataBean. Impressions,
                    // products and company profile are therefore not part of what is saved.
                    AgentInfoBean.DataBean saveDataBean = new AgentInfoBean.DataBean();
                    saveDataBean.setAgentCode(agentCode);
                    saveDataBean.setName(name);
                    saveDataBean.setPhone(phone);
                    saveDataBean.setPosition(position);
                    saveDataBean.setBranchOffice(branchOffice);
                    // Checks the photo first and then the QR code. Either one missing shows a
                    // toast and returns before any request is sent.
                    if (!TextUtils.isEmpty(image)) {
                        saveDataBean.setImage(image);
                    } else {
                        MyToast.show("请录入个人形象");
                        return;
                    }
                    if (!TextUtils.isEmpty(weChatCode)) {
                        saveDataBean.setWeChatCode(weChatCode);
                    } else {
                        MyToast.show("请录入微信二维码");
                        return;
                    }

                    // Read straight from the editor so the saved text matches what is on screen.
                    introduction = et_profile.getText().toString();
                    saveDataBean.setIntroduction(introduction);

                    saveDataBean.setAppointmentDate(appointmentDate);

                    String toJson = new Gson().toJson(saveDataBean);
                    MyLogger.i(TAG, toJson);
                    // Code 87003 sends the reply to the save case, which sets app_isHaveApplet on
                    // success.
                    miniProgramPresenter.insertOrUpdateAgentInfo(toJson, 87003);

                    break;
                // Same photo-then-QR checks as save, then sends the current field values to the
                // preview screen.
                case R.id.btn_preview:
                    if (!TextUtils.isEmpty(image)) {
                        //执行跳转事件
                    } else {
                        MyToast.show("请录入个人形象");
                        return;
                    }
                    if (!TextUtils.isEmpty(weChatCode)) {
                        //执行跳转事件
                    } else {
                        MyToast.show("请录入微信二维码");
                        return;
                    }
                    Intent intent = new Intent(MPManageConfigActivity.this, MPManagePreView2Activity.class);
                    intent.putExtra("agentCode", agentCode);
                    intent.putExtra("name", name);
                    intent.putExtra("phone", phone);
                    intent.putExtra("position", position);
                    intent.putExtra("branchOffice", branchOffice);
                    intent.putExtra("image", image);
                    intent.putExtra("weChatCode", weChatCode);
                    // Both casts hold because honorCertificateList and tags are created as
                    // ArrayList instances.
                    intent.putStringArrayListExtra("honorCertificateList", (ArrayList<String>) honorCertificateList);
                    intent.putStringArrayListExtra("impressionList", (ArrayList<String>) tags);
                    intent.putParcelableArrayListExtra("selectedProducts", (ArrayList<? extends Parcelable>) selectedProducts);
                    intent.putExtra("introduction", introduction);
                    intent.putExtra("companyProfile", companyProfile);

                    intent.putExtra("appointmentDate", appointmentDate);

                    startActivity(intent);
                    break;
                // Share checks the agent code, photo, name and QR image in that order, then
                // requires a successful earlier save.
                case R.id.btn_share:

                    //判断工号
                    if (TextUtils.isEmpty(agentCode)) {
                        MyToast.show("未获取到工号");
                        return;
                    }

                    if (TextUtils.isEmpty(image)) {
                        MyToast.show("请录入个人形象");
                        return;
                    }

                    if (TextUtils.isEmpty(tv_agentName.getText())) {
                        MyToast.show("未获取到姓名");
                        return;
                    }

                    // Checks what the QR view is displaying rather than the weChatCode field.
                    if (iv_agent_qrCode.getDrawable() == null) {
                        MyToast.show("请录入微信二维码");
                        return;
                    }

                    // The flag is set by a successful 87003 save.
                    if (SPUtils.getBoolean("app_isHaveApplet", false)) {
                        // The share thumbnail is taken from the bitmap the photo view is currently
                        // showing.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) iv_agent_photo.getDrawable();
                        Bitmap thumb = bitmapDrawable.getBitmap();//缩略图
                        String url = "/pages/homePage/view/home/index?agentCode=";
                        String title = "这是" + tv_agentName.getText().toString() + "的中汇e站，推荐给您！";

                        //agentCode是要跳转小程序的页面参数
                        String saleCode = SPUtils.getString("agentCode", "");
                        String agentName = SPUtils.getString("name", "");
                        String saleChannel = SPUtils.getString("saleChannel", "");
                        // Example: a stored agent code "A1" and name "N" give
                        // "/pages/homePage/view/home/index?agentCode=A1&agentName=N".
                        url = url + saleCode + "&agentName=" + agentName;

                        // Passes the page path, title and thumbnail to ShareUtils, with 0 as the
                        // third argument.
                        ShareUtils.shareMiniProgram(MPManageConfigActivity.this
                                , "YOUR_MINI_PROGRAM_ID"
                                , 0
                                , url, title, thumb);
                    } else {
                        MyToast.show("请您先进行小程序配置");
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 重置印象列表，去掉末尾的添加项（"add"）
     */
    private void resetImpressionList() {
        // An empty or null tags list clears impressionList.
        if (tags == null || tags.size() == 0) {
            impressionList = null;
        } else if (tags.size() == 1 && tags.get(0).equals("add")) {
            impressionList = null;
        } else if (tags.size() > 1 && tags.get(tags.size() - 1).equals("add")) {
            impressionList = new ArrayList<>();
            impressionList.addAll(tags);
            impressionList.remove(impressionList.get(impressionList.size() - 1));
        } else if (tags.size() > 1 && !tags.get(tags.size() - 1).equals("add")) {
            impressionList = new ArrayList<>();
            impressionList.addAll(tags);
        }
    }

    /**
     * Always returns true for this screen's BaseActivity hook.
     */
    @Override
    protected boolean getTransparentState() {
        return true;
    }


}

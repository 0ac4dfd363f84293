/*
 * Shows the agent profile passed in the launching Intent and lets the user replace two images: the
 * avatar and a QR code. Both images follow the same chain: a camera or album choice from
 * AddPhotoDialog, a runtime permission check, a crop step, compression into the images cache
 * folder, then an upload through MePresenter whose reply arrives in onRequestDataSuccess keyed by
 * its request type. The avatar needs two server calls (upload, then saving the returned key),
 * while the QR code needs one. The request codes, the temporary file fields and mLoadingDialog are
 * shared between the launching step and onActivityResult or the network callbacks, so each stage
 * relies on the field written by the stage before it.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.MyInfoBean;
import com.solriren.tiananlife.modle.UpImgBean;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.utils.AddPhotoUtils;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.widget.AddPhotoDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import org.json.JSONObject;

import java.io.File;
import java.util.Random;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The sale channel stored in SPUtils under "saleChannel" decides which header button and edit row
 * appear, and result code 11 is set after either image is saved.
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * Avatar request codes are camera 20, album 30 and crop 40; the QR flow uses 21, 31 and 41, so
     * one if/else chain in onActivityResult can tell the two flows apart. All six must stay
     * distinct.
     */
    public static final int CODE_OPEN_CAMERA = 20;
    public static final int CODE_OPEN_PHOTO = 30;
    private final int CODE_OPEN_CAMERA_WXQRCODE = 21;
    private final int CODE_OPEN_PHOTO_WXQRCODE = 31;
    /**
     * Folder under the external cache directory, created in initView; every capture, crop output
     * and compressed copy is written here.
     */
    private File mImags;
    /**
     * Uri that openCameraPage returns for mFile; the camera branch of onActivityResult never reads
     * the result Intent, so this stored Uri is the only crop source for a photo.
     */
    private Uri mUri;
    private File mFile;
    /**
     * Same roles as mUri and mFile, kept separate for the QR flow so the two flows never overwrite
     * each other's capture target.
     */
    private Uri mQrcodeUri;
    private File mQrcodeFile;
    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.iv_back)
    ImageView mVBack;
    @BindView(R.id.tv_depart_left)
    TextView tv_depart_left;
    /**
     * Created anew for each upload and closed by loadSuccess or loadFailed in the request
     * callbacks, which always act on the dialog created last.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * URL from the avatar upload reply, held between request 87001 and its follow-up 87002 so the
     * image is shown and stored only once the key has been saved.
     */
    private String mNewHead;
    /**
     * Avatar crop output; set before the crop activity starts and checked for a non-empty file
     * when CODE_CROP returns.
     */
    private File mOutFile;
    public static final int CODE_CROP = 40;
    private MePresenter mMePresenter;
    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @BindView(R.id.ll_modify)
    LinearLayout ll_modify;
    @BindView(R.id.img_qrcode)
    CircleImageView img_qrcode;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    /**
     * QR crop output, with the same role as mOutFile but checked under CODE_CROP_WXQRCODE.
     */
    private File mQrcodeOutFile;
    private final int CODE_CROP_WXQRCODE = 41;


    /**
     * Prepares the header and the cache folder and creates the presenter whose callbacks land in
     * onRequestDataSuccess; mImags must exist before any capture, since every later file path is
     * built on it.
     */
    @Override
    protected void initView() {
        //右侧按钮间距
        tv_right.setPadding(DeviceUtils.dp2px(8), 0, DeviceUtils.dp2px(12), 0);
        mMePresenter = new MePresenter(this);
        mImags = new File(getExternalCacheDir(), "images");
        mImags.mkdirs();
        mTvTitle.setText("个人信息");
        // Channel "N" hides the right header button; any other value, including the empty default,
        // shows it with the deregistration text.
        String saleChannel = SPUtils.getString("saleChannel", "");
        if ("N".equals(saleChannel)) {
            tv_right.setText("");
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setText("注销");
            tv_right.setVisibility(View.VISIBLE);
        }
        // The edit row is shown only for channels "D" and "8", each with its own label; toModify
        // picks the matching link from the same stored value.
        if ("D".equals(saleChannel) || "8".equals(saleChannel)) {
            ll_modify.setVisibility(View.VISIBLE);
            if ("D".equals(saleChannel)) {
                tv_modify.setText("去修改营销员信息");
            } else if ("8".equals(saleChannel)) {
                tv_modify.setText("去修改个人信息");
            }
        } else {
            ll_modify.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the labels from the MyInfoBean.DataBean parcelable under "data"; when that extra is
     * missing nothing is set and every view keeps its layout content.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        MyInfoBean.DataBean dataBean = intent.getParcelableExtra("data");
        if (dataBean != null) {
            String saleChannel = SPUtils.getString("saleChannel", "");
            // An empty name shows blank, while job, department and company fall back to "-".
            mTvName.setText(TextUtils.isEmpty(dataBean.name) ? "" : dataBean.name);
            mTvJob.setText(TextUtils.isEmpty(dataBean.agentJob) ? "-" : dataBean.agentJob);
            // Channel "8" labels the department row from districtState; any districtState other
            // than "0" or "1" leaves the label as the layout had it. Other channels get one fixed
            // label.
            if ("8".equals(saleChannel)) {
                String districtState = dataBean.districtState;
                //districtState：0 代表营业区，1 代表营业部
                if ("0".equals(districtState)) {
                    tv_depart_left.setText("营业区");
                } else if ("1".equals(districtState)) {
                    tv_depart_left.setText("营业部");
                }
            } else {
                tv_depart_left.setText("处、科");
            }
            String channelName = TextUtils.isEmpty(dataBean.channelName) ? "-" : dataBean.channelName;
            mTvDepartment.setText(channelName);
            mTvCompany.setText(!TextUtils.isEmpty(dataBean.company) ? dataBean.company : "-");
            // A missing avatar becomes an empty string; the error drawable set below is the image
            // shown when the load fails.
            String avatar = TextUtils.isEmpty(dataBean.avatar) ? "" : dataBean.avatar;
            Glide.with(this)
                    .load(avatar)
                    .apply(new RequestOptions().error(R.drawable.home_me_head))
                    .into(mImgHead);
            // The QR image is requested only when a code URL is present; otherwise img_qrcode
            // keeps its layout image.
            String shareCode = TextUtils.isEmpty(dataBean.qrCode) ? "" : dataBean.qrCode;
            if (!TextUtils.isEmpty(shareCode)) {
                Glide.with(this)
                        .load(shareCode)
                        .apply(new RequestOptions().error(R.drawable.wxqrcode3x))
                        .into(img_qrcode);
            }
        }
    }

    /**
     * Routes each returning activity by request code: camera and album results start a crop into a
     * new file, and crop results start the matching upload. The avatar and QR branches mirror each
     * other and differ only in fields, codes and upload method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_OPEN_CAMERA) {
            //拍照
            if (resultCode == RESULT_OK && mFile != null && mFile.exists() && mFile.length() > 0) {
                // The name is a numeric sum, not two joined strings: a clock reading of 1000000 ms
                // plus a random 523 gives 1000523.jpg.
                mOutFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                AddPhotoUtils.startCropActivity(this, mUri, mOutFile, CODE_CROP);
            }
        } else if (requestCode == CODE_OPEN_PHOTO) {
            //相册
            if (resultCode == RESULT_OK && data != null) {
                mOutFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                AddPhotoUtils.startCropActivity(this, data.getData(), mOutFile, CODE_CROP);
            }
        } else if (requestCode == CODE_CROP) {
            //裁剪头像
            if (data != null) {
                if (mOutFile != null && mOutFile.exists() && mOutFile.length() > 0) {
                    upLoadImg(mOutFile);
                }
            }
        } else if (requestCode == CODE_OPEN_CAMERA_WXQRCODE) {
            //拍照
            if (resultCode == RESULT_OK && mQrcodeFile != null && mQrcodeFile.exists() && mQrcodeFile.length() > 0) {
                // Same as the avatar camera branch, but the crop writes to mQrcodeOutFile and
                // returns under CODE_CROP_WXQRCODE.
                mQrcodeOutFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                AddPhotoUtils.startCropActivity(this, mQrcodeUri, mQrcodeOutFile, CODE_CROP_WXQRCODE);
            }
        } else if (requestCode == CODE_OPEN_PHOTO_WXQRCODE) {
            //相册
            if (resultCode == RESULT_OK && data != null) {
                // The chosen album image is cropped into a fresh QR output file.
                mQrcodeOutFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                AddPhotoUtils.startCropActivity(this, data.getData(), mQrcodeOutFile, CODE_CROP_WXQRCODE);
            }
        } else if (requestCode == CODE_CROP_WXQRCODE) {
            //裁剪
            if (data != null) {
                // A non-empty QR crop file is handed to upLoadQrcodeImg.
                if (mQrcodeOutFile != null && mQrcodeOutFile.exists() && mQrcodeOutFile.length() > 0) {
                    upLoadQrcodeImg(mQrcodeOutFile);
                }
            }
        }
    }

    /**
     * Compresses the cropped avatar into another cache file and, when that works, shows the
     * loading dialog and sends request 87001; the reply continues in onRequestDataSuccess. The
     * parameter shadows the mFile field, so only the crop output passed in is read here.
     */
    private void upLoadImg(File mFile) {
        //压缩图片
        File compressFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
        // The compressor reports success as a boolean; on false no request is sent and no dialog
        // is created, so the callbacks never run for this attempt.
        boolean compressImg = BitmapUtils.compressImgFileAndSave(mFile.getAbsolutePath(), compressFile.getAbsolutePath());
        if (compressImg) {
            //压缩成功,上传服务器
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setSuccessText("上传成功")//显示加载成功时的文字
                    .setFailedText("上传失败")    //显示加载失败时的文字
                    .show();
            // 87001 is the type value that onRequestDataSuccess switches on to continue the avatar
            // chain.
            mMePresenter.uploadImg("1", compressFile, 87001);
        } else {
            //压缩失败,提示用户
            MyToast.show("图片添加失败");
        }
    }

    /**
     * Same compression and dialog steps as upLoadImg, but the single request 87003 completes the
     * QR update. The agent code here comes from SPUtils under "agentCode", while the avatar save
     * uses MyApplication.agentCode.
     */
    private void upLoadQrcodeImg(File mQrcodeFile) {
        //压缩图片
        File compressFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
        boolean compressImg = BitmapUtils.compressImgFileAndSave(mQrcodeFile.getAbsolutePath(), compressFile.getAbsolutePath());
        if (compressImg) {
            //压缩成功,上传服务器
            String agentCode = SPUtils.getString("agentCode", "");
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setSuccessText("上传成功")//显示加载成功时的文字
                    .setFailedText("上传失败")    //显示加载失败时的文字
                    .show();
            mMePresenter.uploadQrcode(agentCode, compressFile, 87003);
        } else {
            //压缩失败,提示用户
            MyToast.show("图片添加失败");
        }
    }

    /**
     * Continues the upload chains by request type: 87001 leads to 87002 for the avatar, and 87003
     * finishes the QR code. Each of these paths ends in loadSuccess or loadFailed on
     * mLoadingDialog, which the upload methods create before sending. Types not listed fall
     * through with no action.
     */
    @Override
    public void onRequestDataSuccess(int type, String json) throws Exception {
        super.onRequestDataSuccess(type, json);
        switch (type) {
            case 87001:
                //图片上传成功
                UpImgBean upImgBean = (UpImgBean) new UpImgBean().toBean(json);
                if (upImgBean.success && upImgBean.data != null) {
                    //保存仓库KEY到服务器
                    //返回图片地址URL 手机端显示
                    mNewHead = upImgBean.data.url;
                    // The static MyApplication.agentCode is sent with the key, and the reply
                    // returns under 87002.
                    mMePresenter.savePic(MyApplication.agentCode, upImgBean.data.key, 87002);
                } else {
                    mLoadingDialog.loadFailed();
                }
                break;
            case 87002:
                //保存仓库KEY到服务器
                BooleanBean booleanBean = (BooleanBean) new BooleanBean().toBean(json);
                // Only after the key is saved is the new URL stored under "avatar" and shown; an
                // empty URL is not written, but the Glide load still runs and falls back to the
                // error drawable on failure.
                if (booleanBean.success) {
                    mLoadingDialog.loadSuccess();
                    //更新本地头像地址为新的
                    if (!TextUtils.isEmpty(mNewHead)) {
                        SPUtils.saveString("avatar", mNewHead);
                    }
                    Glide.with(this)
                            .load(mNewHead)
                            .apply(new RequestOptions().error(R.drawable.home_me_head))
                            .into(mImgHead);
                    // Sets result code 11 without finishing, so it is delivered when the user
                    // leaves this screen.
                    setResult(11);
                } else {
                    mLoadingDialog.loadFailed();
                }
                break;
            case 87003:
                // The QR reply is read as a JSON object with a boolean success and a string data
                // holding the image URL; an empty body, a null object, false success or empty data
                // all close the dialog as failed.
                if (!TextUtils.isEmpty(json)) {
                    JSONObject object = JSONObjectProcessor.JSONObjectInjector(json, "com/solriren/tiananlife/view/impl/activity/other/PersonalInformationActivity", "onRequestDataSuccess");
                    if (object != null) {
                        // The org.json getters throw when a key is missing; that exception leaves
                        // this method through its throws clause instead of reaching loadFailed.
                        boolean success = object.getBoolean("success");
                        String data = object.getString("data");
                        if (success && !TextUtils.isEmpty(data)) {
                            Glide.with(this)
                                    .load(data)
                                    .apply(new RequestOptions().error(R.drawable.wxqrcode3x))
                                    .into(img_qrcode);
                            // The new QR URL is saved under "wxqrCode" after it is shown, and
                            // before the dialog reports success.
                            SPUtils.saveString("wxqrCode", data);
                            mLoadingDialog.loadSuccess();
                            setResult(11);
                        } else {
                            mLoadingDialog.loadFailed();
                        }
                    } else {
                        mLoadingDialog.loadFailed();
                    }
                } else {
                    mLoadingDialog.loadFailed();
                }
                break;
        }
    }

    /**
     * Any failed request marks the current loading dialog as failed, whatever its type.
     */
    @Override
    public void onRequestDataFaild(int type, Throwable e) throws Exception {
        super.onRequestDataFaild(type, e);
        mLoadingDialog.loadFailed();
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onNetOk(int type) {
        super.onNetOk(type);
    }

    /**
     * Both back views close the screen; the head frame and the QR row open the picture chooser for
     * their own flow.
     */
    @OnClick({R.id.fl_head, R.id.iv_back, R.id.tv_right, R.id.tv_back, R.id.ll_qrcode, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_head:          //修改头像
                showHeadDlg();
                break;
            case R.id.iv_back:
                finish();
                break;
            // The right header button, shown unless the channel is "N", opens
            // ChangePasswordActivity with a deregistration title and the mode string "2".
            case R.id.tv_right:
                //当前账号注销
                ChangePasswordActivity.open(this, "注销账号", "2");
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_qrcode:
                showQrcodeDlg();
                break;
            case R.id.tv_modify:
                toModify();
                break;
        }
    }

    /**
     * Opens the profile edit web page in InsuranceStoreActivity for logged-in users only. The page
     * path depends on the stored channel; for any channel other than "D" or "8" the url stays
     * empty and is passed on without the query.
     */
    private void toModify() {
        Boolean login = SPUtils.getBoolean("login", false);
        if (!login) {
            MyToast.show("请您先登录");
            return;
        }
        //渠道
        String modificationUrl = "";//链接
        String saleChannel = SPUtils.getString("saleChannel", "");
        if ("D".equals(saleChannel)) {
            //修改营销员信息
            modificationUrl = ConfigUrl.BASE_URL + "apph5/insurancestore/#/agentModification";
        } else if ("8".equals(saleChannel)) {
            //修改个人信息
            modificationUrl = ConfigUrl.BASE_URL + "apph5/insurancestore/#/agentModificationyb";
        }
        // 状态栏高度(dp)
        float stateHeightDp = DeviceUtils.px2dp(UIUtils.getStatusBarHeight(this));
        // The status bar height is converted to dp and appended as a float, so a height of 24 dp
        // is written as stateHeight=24.0.
        if (!TextUtils.isEmpty(modificationUrl)) {
            //链接追加状态栏高度参数
            modificationUrl = modificationUrl + "?" + "stateHeight=" + stateHeightDp;
        }
        // The target screen receives the page type, the url and a fixed title as extras.
        Intent agentModificationIntent = new Intent(this, InsuranceStoreActivity.class);
        // type=38 跳转至修改信息页面
        agentModificationIntent.putExtra("pageType", 38);
        agentModificationIntent.putExtra("url", modificationUrl);
        agentModificationIntent.putExtra("title", "修改信息");
        startActivity(agentModificationIntent);
    }

    /**
     * Sets up the avatar source chooser. The camera opens at once only when read storage and
     * camera are both granted; otherwise an explanatory dialog comes first, and only its right
     * button (继续) requests permissions, after which the same capture steps run. The album needs
     * read storage only.
     */
    private void showHeadDlg() {
        new AddPhotoDialog(this)
                .setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
                    @Override
                    public void clickCamera() {
                        //拍照
                        if (PermissionRequestUtils.checkPermission(PersonalInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                && PermissionRequestUtils.checkPermission(PersonalInformationActivity.this, Manifest.permission.CAMERA)) {
                            // mFile and mUri are set before the camera starts, because the
                            // CODE_OPEN_CAMERA branch of onActivityResult reads them when it
                            // returns.
                            mFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                            mUri = AddPhotoUtils.openCameraPage(PersonalInformationActivity.this, mFile, CODE_OPEN_CAMERA);
                        } else {
                            new MyAlertDialog(PersonalInformationActivity.this)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了修改头像，拍照功能将要使用相机和照片，需要您开启存储权限、相机权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object data) {
                                            String[] permissions;
                                            // 所需要申请的权限数组
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.CAMERA
                                                };
                                            } else {
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.CAMERA
                                                };
                                            }
                                            // 申请权限
                                            PermissionRequestUtils.requestPermission(PersonalInformationActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                @Override
                                                public void onSuccessful() {
                                                    // Once the request reports success, the direct
                                                    // capture path repeats with a fresh file.
                                                    mFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                                                    mUri = AddPhotoUtils.openCameraPage(PersonalInformationActivity.this, mFile, CODE_OPEN_CAMERA);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    // On refusal nothing is opened and the user is told
                                                    // which permissions to enable.
                                                    MyToast.show("请打开文件存储权限和相机权限");
                                                }
                                            }, permissions);
                                        }

                                        // Cancel takes no action here.
                                        @Override
                                        public void clickLeft(Dialog dialog, Object data) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void clickPhoto() {
                        //相册
                        if (PermissionRequestUtils.checkPermission(PersonalInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // The album path needs only read storage; the chosen image comes back
                            // through onActivityResult under CODE_OPEN_PHOTO.
                            AddPhotoUtils.openAlbumPage(PersonalInformationActivity.this, CODE_OPEN_PHOTO);
                        } else {
                            new MyAlertDialog(PersonalInformationActivity.this)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了修改头像，从相册选取照片需要您开启存储权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object data) {
                                            String[] permissions;
                                            // 所需要申请的权限数组
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                // Same version split as the camera path, without the
                                                // camera permission.
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                                                };
                                            } else {
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                };
                                            }
                                            // 申请权限
                                            PermissionRequestUtils.requestPermission(PersonalInformationActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                @Override
                                                public void onSuccessful() {
                                                    // After a successful request the album opens with
                                                    // the same request code as the direct path.
                                                    AddPhotoUtils.openAlbumPage(PersonalInformationActivity.this, CODE_OPEN_PHOTO);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    MyToast.show("请打开文件存储权限");
                                                }
                                            }, permissions);
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object data) {

                                        }
                                    });
                        }
                    }

                    // Nothing needs undoing when the chooser is cancelled, since files are only
                    // created after the camera is chosen.
                    @Override
                    public void clickCancel() {

                    }
                });
    }

    /**
     * Same chooser and permission flow as showHeadDlg, but it writes to the QR fields and uses the
     * QR request codes, so results are routed to upLoadQrcodeImg.
     */
    private void showQrcodeDlg() {
        new AddPhotoDialog(this)
                .setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
                    @Override
                    public void clickCamera() {
                        //拍照
                        if (PermissionRequestUtils.checkPermission(PersonalInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                && PermissionRequestUtils.checkPermission(PersonalInformationActivity.this, Manifest.permission.CAMERA)) {
                            // Stores the QR capture file and Uri that the
                            // CODE_OPEN_CAMERA_WXQRCODE branch reads later.
                            mQrcodeFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                            mQrcodeUri = AddPhotoUtils.openCameraPage(PersonalInformationActivity.this, mQrcodeFile, CODE_OPEN_CAMERA_WXQRCODE);
                        } else {
                            new MyAlertDialog(PersonalInformationActivity.this)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了修改微信二维码，拍照功能将要使用相机和照片，需要您开启存储权限、相机权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object data) {
                                            String[] permissions;
                                            // 所需要申请的权限数组
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                // Same version split as the avatar camera request.
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA
                                                };
                                            } else {
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA
                                                };
                                            }
                                            // 申请权限
                                            PermissionRequestUtils.requestPermission(PersonalInformationActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                @Override
                                                public void onSuccessful() {
                                                    // After a successful request the QR capture path
                                                    // restarts the same way with a fresh file.
                                                    mQrcodeFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                                                    mQrcodeUri = AddPhotoUtils.openCameraPage(PersonalInformationActivity.this, mQrcodeFile, CODE_OPEN_CAMERA_WXQRCODE);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    MyToast.show("请打开文件存储权限和相机权限");
                                                }
                                            }, permissions);
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object data) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void clickPhoto() {
                        //相册
                        if (PermissionRequestUtils.checkPermission(PersonalInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // The chosen QR image returns under CODE_OPEN_PHOTO_WXQRCODE and is
                            // cropped into mQrcodeOutFile.
                            AddPhotoUtils.openAlbumPage(PersonalInformationActivity.this, CODE_OPEN_PHOTO_WXQRCODE);
                        } else {
                            new MyAlertDialog(PersonalInformationActivity.this)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了修改微信二维码，从相册选取照片需要您开启存储权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object data) {
                                            String[] permissions;
                                            // 所需要申请的权限数组
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                                                };
                                            } else {
                                                permissions = new String[]{
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                };
                                            }
                                            // 申请权限
                                            PermissionRequestUtils.requestPermission(PersonalInformationActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                @Override
                                                public void onSuccessful() {
                                                    // After a successful request the album opens for the
                                                    // QR flow.
                                                    AddPhotoUtils.openAlbumPage(PersonalInformationActivity.this, CODE_OPEN_PHOTO_WXQRCODE);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    MyToast.show("请打开文件存储权限");
                                                }
                                            }, permissions);
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object data) {

                                        }
                                    });
                        }
                    }

                    // Cancelling the QR chooser likewise needs no cleanup.
                    @Override
                    public void clickCancel() {

                    }
                });
    }

    /**
     * Supplies this screen's layout resource to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }
}

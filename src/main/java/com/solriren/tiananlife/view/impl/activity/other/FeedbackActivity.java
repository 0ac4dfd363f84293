/*
 * Drives a feedback screen where the user picks one of three feedback types, writes a description
 * and attaches up to four photos before submitting. Photos come from the camera or the album, each
 * behind a runtime permission check. The picked file comes back in onActivityResult, and upImg
 * compresses it into the cache images folder and uploads it through MePresenter under request code
 * 87001. A successful upload reply appends an ImgBean to mImgDatas, and resetImg redraws the four
 * slots from that list. Submitting checks the description length and sends the list, type and text
 * under 87002; replies to both codes return through onRequestDataSuccess or onRequestDataFaild.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.ImgBean;
import com.solriren.tiananlife.modle.UpImgBean;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.utils.AddPhotoUtils;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.ImageUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.AddPhotoDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyTextWatcher;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class FeedbackActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_select1)
    ImageView mImgSelect1;
    @BindView(R.id.img_select2)
    ImageView mImgSelect2;
    @BindView(R.id.img_select3)
    ImageView mImgSelect3;
    @BindView(R.id.et_body)
    EditText mEtBody;
    @BindView(R.id.tv_et_num)
    TextView mTvEtNum;
    @BindView(R.id.img_body1)
    ImageView mImgBody1;
    @BindView(R.id.img_del1)
    ImageView mImgDel1;
    @BindView(R.id.img_body2)
    ImageView mImgBody2;
    @BindView(R.id.img_del2)
    ImageView mImgDel2;
    @BindView(R.id.img_body3)
    ImageView mImgBody3;
    @BindView(R.id.img_del3)
    ImageView mImgDel3;
    @BindView(R.id.img_body4)
    ImageView mImgBody4;
    @BindView(R.id.img_del4)
    ImageView mImgDel4;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    private MePresenter mMePresenter;

    private int selectPositin;// 反馈类型（1~3），由前端选取，提交时传到后台
    /**
     * Cache subfolder that holds both camera captures and the compressed copies sent for upload;
     * created in initView.
     */
    private File mImags;
    /**
     * Uploaded photos in display order; index i is drawn in slot i by resetImg, and the list size
     * decides which slot becomes the add button.
     */
    private ArrayList<ImgBean> mImgDatas=new ArrayList<>();
    /**
     * The four photo slots and their delete buttons, filled in initView in matching order so one
     * index addresses a slot and its delete button.
     */
    private ArrayList<ImageView> imgBodys=new ArrayList<>();
    private ArrayList<ImageView> imgDels=new ArrayList<>();
    /**
     * Request codes passed to the camera and album pages and matched again in onActivityResult.
     */
    public static final int CODE_OPEN_CAMERA = 20;
    public static final int CODE_OPEN_PHOTO = 30;
    /**
     * Source file of the photo being added: the camera target file, or the album file built from
     * its resolved path; upImg compresses from it and the upload success branch stores it on the
     * new ImgBean.
     */
    private File mImgFile;
    /**
     * Path of the photo being added, kept until the upload reply so it can be recorded on the
     * ImgBean and compared by later album picks.
     */
    private String mImageAbsolutePath;

    /**
     * Builds the screen state once the views are bound: creates the presenter and cache folder,
     * gathers the slot views into lists, selects type 1 and draws the empty photo row.
     */
    @Override
    protected void initView() {
        showSuccessful();
        mMePresenter = new MePresenter(this);
        mImags = new File(getExternalCacheDir(),"images");
        mImags.mkdirs();
        mTvTitle.setText("意见与反馈");
        // This order must match delPosition's 1-to-4 numbering and the indexes used in resetImg.
        imgBodys.add(mImgBody1);
        imgBodys.add(mImgBody2);
        imgBodys.add(mImgBody3);
        imgBodys.add(mImgBody4);
        imgDels.add(mImgDel1);
        imgDels.add(mImgDel2);
        imgDels.add(mImgDel3);
        imgDels.add(mImgDel4);
        setSelect(1);
        mEtBody.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current length from the field rather than using the callback
                // arguments.
                setTextNum(mEtBody.getText().length());
            }

        });
        // Setting text fires the watcher, so the counter is drawn for zero characters from the
        // start.
        mEtBody.setText("");
        resetImg();
    }

    /**
     * Redraws the four slots from mImgDatas: slots below size show uploaded images with a visible
     * delete button, the slot at index size becomes the one enabled add button, and later slots
     * are hidden. Example: with 2 photos, slots 0 and 1 show images, slot 2 shows add_pic and slot
     * 3 is hidden; with 4 photos every slot shows an image and none is an add button.
     */
    private void resetImg() {
        int size=mImgDatas.size();
        // The count label is enabled only once at least one photo is attached.
        mTvPicNum.setEnabled(size!=0);
        mTvPicNum.setText(size+"");
        for (int i = 0; i < imgBodys.size(); i++) {
            ImageView bodyView=imgBodys.get(i);
            // Every slot starts disabled and only the add slot is re-enabled below, so tapping an
            // existing image does not open the picker.
            bodyView.setEnabled(false);
            ImageView delView=imgDels.get(i);
            // i <= size also takes in the slot right after the last photo, which becomes the add
            // button.
            if (i<=size){
                bodyView.setVisibility(View.VISIBLE);
                if (i==size){
                    // 添加按钮
                    bodyView.setEnabled(true);
                    bodyView.setImageResource(R.drawable.add_pic);
                    delView.setVisibility(View.INVISIBLE);
                }else{
                    // Slots show the uploaded url, not the local file.
                    Glide.with(this).load(mImgDatas.get(i).url).into(bodyView);
                    delView.setVisibility(View.VISIBLE);
                }
            }else{
                bodyView.setVisibility(View.INVISIBLE);
                delView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the character count and sets its state: disabled at 0, enabled and not selected from 1
     * to 240, and selected above 240, the same upper limit checked on submit. Above 240 the
     * enabled flag is left as it was.
     */
    private void setTextNum(int num){
        mTvEtNum.setText(num +"");
        if (num==0){
            mTvEtNum.setEnabled(false);
            mTvEtNum.setSelected(false);
        }else if (num<=240){
            mTvEtNum.setEnabled(true);
            mTvEtNum.setSelected(false);
        }else if (num>240){
            mTvEtNum.setSelected(true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * One click handler for all bound views; the binding class routes every listener here and the
     * switch splits by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_back, R.id.img_body1, R.id.img_del1, R.id.img_body2, R.id.img_del2, R.id.img_body3,
            R.id.img_del3, R.id.img_body4, R.id.img_del4, R.id.ll_select1,R.id.ll_select2,R.id.ll_select3, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_body1:
                addPhoto();
                break;
            case R.id.img_body2:
                addPhoto();
                break;
            case R.id.img_body3:
                addPhoto();
                break;
            case R.id.img_body4:
                addPhoto();
                break;
            // Delete buttons pass a 1-based slot number; delPosition turns it into a list index.
            case R.id.img_del1:
                delPosition(1);
                break;
            case R.id.img_del2:
                delPosition(2);
                break;
            case R.id.img_del3:
                delPosition(3);
                break;
            case R.id.img_del4:
                delPosition(4);
                break;
            // The three type rows map to feedback type 1, 2 or 3.
            case R.id.ll_select1:
                setSelect(1);
                break;
            case R.id.ll_select2:
                setSelect(2);
                break;
            case R.id.ll_select3:
                setSelect(3);
                break;
            case R.id.tv_submit:
                // 提交反馈
                String contString=mEtBody.getText().toString();
                // Length is counted in Java chars, so 10 to 240 inclusive passes; for example 9
                // chars is rejected and 240 is accepted.
                if (contString.length()<10){
                    MyToast.show("请输入不少于10个字的描述");
                    return;
                }
                if (contString.length()>240){
                    MyToast.show("请输入不超过240个字的描述");
                    return;
                }
                // 87002 tags the submit request so its reply lands in the submit branch of
                // onRequestDataSuccess or onRequestDataFaild.
                mMePresenter.feedbackSubmit(mImgDatas,selectPositin,contString, 87002);
                showLoading();
                break;
        }
    }

    /**
     * Opens the photo source dialog; each choice first checks its permission, and if it is missing
     * shows an explanation dialog whose Continue button requests it and opens the page once
     * granted.
     */
    private void addPhoto() {
        new AddPhotoDialog(FeedbackActivity.this).setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
            @Override
            public void clickCancel() {

            }

            @Override
            public void clickCamera() {
                // 权限判断拍照
                if (PermissionRequestUtils.checkPermission(FeedbackActivity.this, Manifest.permission.CAMERA)) {
                    // The long millis and the random 0 to 999 are added as numbers before ".jpg"
                    // is appended; for example millis 5000 and random 42 give 5042.jpg.
                    mImgFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                    // mImgFile is kept so onActivityResult can find the capture when the camera
                    // returns.
                    AddPhotoUtils.openCameraPage(FeedbackActivity.this, mImgFile, CODE_OPEN_CAMERA);
                } else {
                    new MyAlertDialog(FeedbackActivity.this).setTitleText("温馨提示").setLeftText("取消").
                            setRightText("继续").setContentText(
                            "为了添加意见反馈照片，拍照功能需要您开启相机权限，是否继续？").
                            setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickLeft(Dialog dialog, Object param) {

                                }

                                @Override
                                public void clickRight(Dialog dialog, Object param) {
                                    PermissionRequestUtils.requestPermission(FeedbackActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            mImgFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
                                            AddPhotoUtils.openCameraPage(FeedbackActivity.this, mImgFile, CODE_OPEN_CAMERA);
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开相机权限");
                                        }
                                    }, Permission.Group.CAMERA);
                                }
                            });
                }
            }

            @Override
            public void clickPhoto() {

                if (PermissionRequestUtils.checkPermission(FeedbackActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AddPhotoUtils.openAlbumPage(FeedbackActivity.this, CODE_OPEN_PHOTO);
                } else {
                    new MyAlertDialog(FeedbackActivity.this).setTitleText("温馨提示").setLeftText("取消").
                            setRightText("继续").setContentText(
                            "为了添加意见反馈照片，从相册选取照片需要您开启存储权限，是否继续？").
                            setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickLeft(Dialog dialog, Object param) {

                                }

                                @Override
                                public void clickRight(Dialog dialog, Object param) {
                                    String[] permission = null;
                                    // From Android 11 (R) only read access is requested; earlier
                                    // versions also ask for write access.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {    // Android 11（R）
                                        permission = new String[]{Permission.READ_EXTERNAL_STORAGE};
                                    } else {
                                        permission = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
                                    }

                                    PermissionRequestUtils.requestPermission(FeedbackActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            AddPhotoUtils.openAlbumPage(FeedbackActivity.this, CODE_OPEN_PHOTO);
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
    }

    /**
     * Removes the photo at a 1-based slot number and redraws; for example position 2 removes index
     * 1, and later photos shift one slot left.
     */
    private void delPosition(int position) {
        mImgDatas.remove(position-1);
        resetImg();
    }

    /**
     * Stores the chosen type for submission and marks only the matching indicator as selected.
     */
    private void setSelect(int position){
        selectPositin=position;
        mImgSelect1.setSelected(position==1);
        mImgSelect2.setSelected(position==2);
        mImgSelect3.setSelected(position==3);
    }


    /**
     * Both branches set mImgFile and mImageAbsolutePath before upImg, which reads mImgFile; the
     * upload reply handler later reads both fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_OPEN_CAMERA:
                if (resultCode == RESULT_OK) {
                    // A camera result with a missing or empty file is dropped without a message,
                    // so a capture that produced nothing adds no photo.
                    if (mImgFile != null && mImgFile.exists() && mImgFile.length()>0) {
                        mImageAbsolutePath = mImgFile.getAbsolutePath();
                        // 选择图片后上传服务器
                        upImg();
                    }
                }
                break;
            case CODE_OPEN_PHOTO:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The album item is resolved to a file path; the loop below compares it
                        // with the paths of photos already uploaded.
                        mImageAbsolutePath = ImageUtil.getImageAbsolutePath(this, data.getData());
                        mImgFile = new File(mImageAbsolutePath);
                        // A match returns before upload, so the same album image cannot be
                        // attached twice.
                        for (ImgBean bean:mImgDatas) {
                            if (mImageAbsolutePath.equals(bean.imgPath)){
                                MyToast.show("已存在该图片");
                                return;
                            }
                        }
                        // 选择图片后上传服务器
                        upImg();
                    }
                }
                break;
        }
    }

    /**
     * Compresses the chosen photo into a new cache file and uploads that copy; if compression
     * reports failure nothing is sent and a failure toast is shown.
     */
    private void upImg() {
        File imgFile = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
        if (BitmapUtils.compressImgFileAndSave(mImgFile.getAbsolutePath(), imgFile.getAbsolutePath())) {
            // 87001 routes the reply to the upload branches of the result handlers.
            mMePresenter.uploadImg("2", imgFile, 87001);
            showLoading();
        } else {
            MyToast.show("图片添加失败");
        }
    }

    /**
     * Parses each server reply by request code: an upload reply adds a photo, a submit reply
     * closes the screen or reports the error code.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String content) throws Exception {
        super.onRequestDataSuccess(requestCode, content);
        switch (requestCode) {
            case 87001:
                UpImgBean bean=(UpImgBean) new UpImgBean().toBean(content);
                if (bean.success) {
                    // The ImgBean is built from the upload reply, then given the local path and
                    // file that later album picks compare against.
                    ImgBean imgBean=new  ImgBean(bean);
                    imgBean.imgPath=mImageAbsolutePath;
                    imgBean.imgFile=mImgFile;
                    // Appending and redrawing moves the add button one slot to the right.
                    mImgDatas.add(imgBean);
                    resetImg();
                } else {
                    MyToast.show("图片添加失败");
                }
                break;
            case 87002:
                BooleanBean bean1 = (BooleanBean) new BooleanBean().toBean(content);
                if (bean1.success) {
                    MyToast.show("提交成功");
                    finish();
                } else {
                    // A rejected submit stays on the screen, keeping the text and photos, and
                    // passes the reply code to toastException.
                    toastException(bean1.code);
                }
                break;
        }
    }

    /**
     * A failed request only shows a toast for its code; mImgDatas and the typed text stay as they
     * were.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87001:
                MyToast.show("图片添加失败");
                break;
            case 87002:
                MyToast.show("反馈失败");
                break;
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Runs showSuccessful for any request code, after the base class handling.
        showSuccessful();
    }

    @Override
    public int getUseState() {
        return 0;
    }
}

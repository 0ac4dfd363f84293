/*
 * Shows one poster image passed in through the launching Intent, stretched to the full screen
 * width, and offers two actions on it. initBodyView copies the Intent extras into fields, and the
 * click handler reads them later. Share builds a StaInfo record from type and id and hands the
 * image URL to ShareUtils. Save fetches the image again as a Bitmap, asks for storage permission
 * if it is not yet granted, and writes the file under the public DCIM folder through saveImage.
 * Both actions use imageUrl, so they depend on initBodyView having run first.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.StaInfo;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MomentDetailActivity extends BaseTitleActivity {

    /**
     * Bound by MomentDetailActivity_ViewBinding; its layout params are rewritten once the
     * downloaded image's pixel size is known.
     */
    @BindView(R.id.iv_moment_detail)
    ImageView mMDImg;

    /**
     * 传递过来的图片
     */
    private String imageUrl;
    /**
     * Category code; the share action maps "1" to "4" onto category names and sends an empty
     * category for anything else, null included.
     */
    private String type;
    /**
     * Content id for the share record; null is sent as an empty string.
     */
    private String id;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_moment_detail;
    }

    @Override
    protected String getTitleName() {
        return "海报";
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Any of the four extras is null when the Intent lacks it; a null or empty imageUrl skips
        // loading and leaves the view at its layout size.
        if (getIntent()!=null){
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
            imageUrl = getIntent().getStringExtra("imageUrl");
            content = getIntent().getStringExtra("content");
        }

        if (!TextUtils.isEmpty(imageUrl)){
            // This first request decodes a Bitmap only to learn its pixel size; the view is
            // resized from that size, and a second request then puts the image into the view.
            Glide.with(this).asBitmap().load(imageUrl)
                    .apply(new RequestOptions().fitCenter()
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet))
                    .into(new SimpleTarget<Bitmap>(){

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            DisplayMetrics dm = MomentDetailActivity.this.getResources().getDisplayMetrics();
                            int screenWidth = dm.widthPixels;
                            int screenHeight = dm.heightPixels;
                            ViewGroup.LayoutParams layoutParams = mMDImg.getLayoutParams();
                            layoutParams.width = screenWidth;
                            // Keeps the aspect ratio at screen width and rounds to the nearest
                            // pixel: a 540 x 960 image on a 1080-pixel-wide screen gives 540/1080
                            // = 0.5, then 960/0.5 + 0.5 = 1920.5, truncated to 1920.
                            layoutParams.height = (int) ((height / (width/(float)screenWidth))+0.5f);
                            mMDImg.setLayoutParams(layoutParams);

                            // Uses the same options as the measuring request, so the placeholder
                            // and error image match while the resized view fills.
                            Glide.with(MomentDetailActivity.this).load(imageUrl)
                                    .apply(new RequestOptions().fitCenter()
                                            .error(R.drawable.image_nonet)
                                            .placeholder(R.drawable.image_nonet))
                                    .into(mMDImg);

                        }
                    });
        }

    }

    @OnClick({R.id.tv_moment_detail_save, R.id.tv_moment_detail_share})
    public void performClick(View view) {
        // Only the two ids in the @OnClick list reach here; any other id matches neither case and
        // does nothing.
        switch (view.getId()){

            case R.id.tv_moment_detail_share:
                String category = "";
                if (!TextUtils.isEmpty(type)){
                    if ("1".equals(type)){
                        category = "产品";
                    }else if ("2".equals(type)){
                        category = "节日";
                    }else if ("3".equals(type)){
                        category = "理念";
                    }else if ("4".equals(type)){
                        category = "微宣传";
                    }
                }

                // The record carries a fixed module name and staType "0", the mapped category, the
                // id, and the agentCode stored in SPUtils, which is empty if none is saved.
                StaInfo staInfo = new StaInfo();
                staInfo.setModuleName("朋友圈助手").setCategoryName(category).setContentId(id==null?"":id)
                        .setStaType("0").setAgentCode(SPUtils.getString("agentCode", ""));

                // Shares the remote image URL rather than a downloaded copy; the last argument is
                // passed as null.
                ShareUtils.showShareWxImage(MomentDetailActivity.this,"2","海报","分享海报图片",imageUrl, staInfo,null);
                break;

            case R.id.tv_moment_detail_save:

                // The image is decoded again here so saving works from pixels; the permission
                // check runs only once this load succeeds.
                Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // With READ_EXTERNAL_STORAGE already granted the image is saved at once;
                        // otherwise a dialog explains the need before the system request is made.
                        if (PermissionRequestUtils.checkPermission(MomentDetailActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            saveImage(resource);
                        }else {
                            MyAlertDialog myAlertDialog = new MyAlertDialog(MomentDetailActivity.this);
                            myAlertDialog.setTitleText("温馨提示").setLeftText("取消").setRightText("继续").setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？").setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT).setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object obj) {
                                    String[] permissionArray = null;
                                    // From Android 11 (VERSION_CODES.R) only the read permission
                                    // is requested; older versions also request
                                    // WRITE_EXTERNAL_STORAGE.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) { // 11
                                        permissionArray = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
                                    }else{
                                        permissionArray = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    }
                                    PermissionRequestUtils.requestPermission(MomentDetailActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            // resource is the Bitmap from the enclosing Glide
                                            // callback, captured so a later grant still saves the
                                            // same image.
                                            saveImage(resource);
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.showLong("请打开文件存储权限！");
                                        }
                                    }, permissionArray);
                                }

                                // Choosing cancel leaves the image unsaved and shows no message.
                                @Override
                                public void clickLeft(Dialog dialog, Object obj) {
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    /**
     * Writes the bitmap through BitmapUtils and reports the outcome in a toast.
     */
    private void saveImage(Bitmap bitmap) {
        // The name is the current time to the millisecond followed by a number from 0 to 999 drawn
        // by Math.random, so two saves in the same millisecond clash only if they draw the same
        // number.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date())+(int)(Math.random()*1000)+".jpg";
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + "HuiLife" +File.separator+ fileName;
        boolean result = false;
        // A name ending in .png is written as PNG at quality 80; every other name, including the
        // .jpg name built above, is written as JPEG at quality 100.
        if (filePath.endsWith(".png")) {
            result = BitmapUtils.saveImage(bitmap, filePath, Bitmap.CompressFormat.PNG, 80);
        }else {
            result = BitmapUtils.saveImage(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100);
        }

        if (result) {
            //通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The file URI names exactly the saved file, so only that file is scanned; nothing is
            // broadcast when the write fails.
            intent.setData(Uri.fromFile(new File(filePath)));
            sendBroadcast(intent);
            // The toast shows the folder, DCIM/HuiLife, and not the file name.
            MyToast.showLong("图片成功保存到 "+new File(filePath).getParent()+" 目录");
        }else{
            MyToast.showLong("保存失败！");
        }
    }
}

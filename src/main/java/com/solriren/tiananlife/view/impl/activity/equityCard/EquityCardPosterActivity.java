/*
 * Shows an equity poster image at full screen width and offers saving it to the device or sharing
 * it. initBodyView reads the id and imageUrl extras, loads the bitmap once to learn its size,
 * resizes the ImageView to the screen width at that aspect ratio, then loads the same URL again
 * into the view. Save and share clicks come through performClick. Save fetches the bitmap again
 * and writes it with saveImage, and share passes the URL with a StaInfo record to ShareUtils.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.StaInfo;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * 功能：权益卡海报页面
 */
public class EquityCardPosterActivity extends BaseTitleActivity {
    @BindView(R.id.iv_moment_detail)
    ImageView mMDImg;
    /**
     * Both come from the starting intent; the hub screen supplies only imageUrl, so id may stay
     * null, which the share path turns into an empty string.
     */
    private String id, imageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBodyView(View bodyView) {

        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            imageUrl = getIntent().getStringExtra("imageUrl");
        }
        // An empty or missing URL skips loading, leaving the view with its layout size and
        // content.
        if (!TextUtils.isEmpty(imageUrl)) {
            //先取得图片尺寸，按屏幕宽度调整控件大小后再显示
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet)
                    ).into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int imgWidth = resource.getWidth();
                            int imgHeight = resource.getHeight();
                            // 获取屏幕的宽和高
                            DisplayMetrics dm = getResources().getDisplayMetrics();
                            int wmWidth = dm.widthPixels;
                            int wmHeight = dm.heightPixels;
                            ViewGroup.LayoutParams params = mMDImg.getLayoutParams();
                            // 图片宽度与屏幕宽度之比
                            float scale = (float) imgWidth / (float) wmWidth;
                            // Adding 0.5 before the int cast rounds to the nearest pixel instead
                            // of always rounding down.
                            params.height = (int) ((float) imgHeight / scale + 0.5f);
                            params.width = (int) ((float) wmWidth + 0.5f);
                            mMDImg.setLayoutParams(params);

                            // The second load fills the resized view, and fitCenter scales the
                            // image into a box that already has the bitmap's ratio.
                            Glide.with(EquityCardPosterActivity.this)
                                    .load(imageUrl)
                                    .apply(new RequestOptions()
                                            .fitCenter()
                                            .error(R.drawable.image_nonet)
                                            .placeholder(R.drawable.image_nonet))
                                    .into(mMDImg);
                        }
                    });
        }
    }

    @OnClick({R.id.tv_moment_detail_save, R.id.tv_moment_detail_share})
    public void performClick(View v) {
        switch (v.getId()) {
            case R.id.tv_moment_detail_save:
                // Save downloads the bitmap again rather than reading it from the view, and writes
                // it only once Glide delivers it.
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveImage(resource);
                            }
                        });
                break;
            case R.id.tv_moment_detail_share:
                StaInfo staInfo = new StaInfo();
                // Builds the record for the share: fixed module and category names, the id or an
                // empty string when none was passed, type 0 and the stored agent code.
                staInfo.setModuleName("权益海报").setCategoryName("权益海报").setContentId(id == null ? "" : id).setStaType("0").setAgentCode(SPUtils.getString("agentCode", ""));
                ShareUtils.showShareWxImage(EquityCardPosterActivity.this, "2", "权益海报", "分享海报图片", imageUrl,staInfo, null);
                break;
        }
    }


    private void saveImage(Bitmap bitmap) {
        // Drops the query string: for an address ending in posters/abc.png?v=2 the text is cut at
        // the first '?', and the name becomes abc.png.
        String imagePath = imageUrl.split("\\?")[0];
        String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);

        // The file goes into an app folder under the public DCIM directory, named after the last
        // path segment of the URL.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + "HuiLife" + File.separator + imageName;
        boolean success;
        // The format follows the extension: names ending in .png are written as PNG, and
        // everything else as JPEG at quality 100.
        if (path.endsWith(".png")) {
            success = BitmapUtils.saveImage(bitmap, path, Bitmap.CompressFormat.PNG, 80);
        } else {
            success = BitmapUtils.saveImage(bitmap, path, Bitmap.CompressFormat.JPEG, 100);
        }
        if (success) {
            // 通知媒体库扫描新保存的图片
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intent);
        MyToast.showLong("图片成功保存到 " + new File(path).getParent() + " 目录");
        } else {
            MyToast.showLong("保存失败！");
        }
    }
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_equity_card_poster;
    }

    @Override
    protected String getTitleName() {
        return "权益海报";
    }
}

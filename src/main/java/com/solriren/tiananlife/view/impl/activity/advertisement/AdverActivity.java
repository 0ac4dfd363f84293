/*
 * Shows an advertisement image described by intent extras and offers up to three actions: sharing
 * the image, saving it to the public DCIM folder, and opening a linked page. The extras are read
 * in getTitleName, and initBodyView and the click handlers then use the stored fields. The image
 * is loaded with Glide as a bitmap and sized to the screen width with its aspect ratio kept. The
 * detail action may first require a logged-in user, after which JumpByFlag picks the target screen
 * from appendFlag. Saving asks for storage permission before writing the file and broadcasting a
 * media scan.
 */
package com.solriren.tiananlife.view.impl.activity.advertisement;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class AdverActivity extends BaseTitleActivity {

    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.bt_save)
    TextView bt_save;
    @BindView(R.id.ll_lookup)
    LinearLayout ll_lookup;
    @BindView(R.id.bt_lookup)
    TextView bt_lookup;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;

    /**
     * Used both as the title bar text and as the prefix of saved file names.
     */
    private String title;
    private String mAppendFlag;//跳转下级页面的标识  “0”（是跳转到广告图内页）；“1”（是跳转到产品页面）
    private String adverImage;
    /**
     * Link for the detail action. Its presence decides whether that action is shown, and for
     * appendFlag "1" it is split into a path and a productCode.
     */
    private String jumpUrl;
    private String jumpTitle;
    /**
     * When this equals "Y" ignoring case, the detail action requires a logged-in user.
     */
    private String loginFlag;
    private String mShare = ""; // "Y": 显示 "N":不显示

    @Override
    protected String getTitleName() {
        // All extras are read here rather than in initBodyView. The other methods read these
        // fields, so they rely on this method having run first; an absent extra leaves its field
        // null.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            adverImage = intent.getStringExtra("adverImage");
            jumpUrl = intent.getStringExtra("jumpUrl");
            jumpTitle = intent.getStringExtra("jumpTitle");
            loginFlag = intent.getStringExtra("loginFlag");
            mAppendFlag = intent.getStringExtra("appendFlag");
            //是否提供分享操作
            mShare = intent.getStringExtra("share");
        }
        // A missing title is logged and replaced by a fixed fallback title.
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            MyLogger.e("AdverActivity", "广告标题栏为空");
            return "广告页";
        }
    }


    @Override
    protected void initBodyView(View bodyView) {
        // Only an exact "Y" shows the share row; null or any other value hides it.
        if ("Y".equals(mShare)) {
            ll_share.setVisibility(View.VISIBLE);
        } else {
            ll_share.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(jumpUrl)) {//若跳转内页为空，隐藏了 “查看详情”按钮
            ll_lookup.setVisibility(View.GONE);
        } else {
            ll_lookup.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(adverImage)) {
            //获取图片真实大小，控制加载图片大小
            Glide.with(this).asBitmap().load(adverImage)
                    .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();//图像宽度
                    int height = resource.getHeight();//图像高度

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    // The view is set to the screen width and its height is divided by the same
                    // factor. For example, a 1080x2160 bitmap on a 720-pixel-wide screen gives
                    // scale 1.5, and 2160 / 1.5 + 0.5 truncates to a height of 1440.
                    float scale = (float) width / (float) screenWidth;//获取比例
                    ViewGroup.LayoutParams layoutParams = iv_picture.getLayoutParams();
                    layoutParams.width = screenWidth;//固定屏幕宽度铺满屏幕，高度根据比例不变的原则优化，使得图片不模糊
                    int newHeight = (int) (height / scale + 0.5f);
                    layoutParams.height = newHeight;
                    iv_picture.setLayoutParams(layoutParams);
                    // The decoded bitmap is then shown in the resized view through a second Glide
                    // call.
                    Glide.with(AdverActivity.this).load(resource).into(iv_picture);
                }
            });

        } else {
            MyLogger.e("AdverActivity", "未获取到广告图url");
        }
    }

    @Override
    public void initData() {
        super.initData();
    }


    @OnClick({R.id.ll_share, R.id.bt_save, R.id.bt_lookup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                //显示微信分享的界面
                ShareUtils.showShareWxImage(this, "2", "分享广告图片", "示例保险A产品", adverImage, null, null);
                break;

            case R.id.bt_save:

                // Only the read permission is checked. If it is held, the bitmap is fetched again
                // through Glide and saved; otherwise an explanation dialog comes first.
                if (PermissionRequestUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Glide.with(this).asBitmap().load(adverImage).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            AdverActivity.this.saveImage(resource);
                        }
                    });

                } else {
                    MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                    myAlertDialog.setTitleText("温馨提示")
                            .setLeftText("取消").setRightText("继续").setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？").setCanceledOnTouchOut(false)
                            .setContentTextGravity(Gravity.LEFT)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                // Cancel requests nothing, so the image is not saved.
                                @Override
                                public void clickLeft(Dialog dialog, Object value) {

                                }

                                @Override
                                public void clickRight(Dialog dialog, Object value) {

                                    String[] permissions = null;
                                    // From Android 11 (API R) only read access is requested; older
                                    // versions ask for write access as well.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {/*Android 11及以上*/
                                        permissions = new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        };
                                    } else {/*Android10及以下*/
                                        permissions = new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        };
                                    }

                                    // Saving happens only in onSuccessful. A refusal just shows a
                                    // toast asking the user to enable storage permission.
                                    PermissionRequestUtils.requestPermission(AdverActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            Glide.with(AdverActivity.this).asBitmap().load(adverImage).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    AdverActivity.this.saveImage(resource);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开文件存储权限");
                                        }
                                    }, permissions);

                                }
                            });
                }
                break;
            case R.id.bt_lookup:
                // loginFlag is compared after upper-casing, so "y" also requires login. The login
                // state comes from the stored boolean "login", which counts as false when absent.
                if (!TextUtils.isEmpty(loginFlag) && "Y".equals(loginFlag.toUpperCase())) {
                    if (SPUtils.getBoolean("login", false)) {
                        JumpByFlag(mAppendFlag);

                    } else {
                        // In this branch the jump is not performed. The dialog can instead start
                        // LoginActivity with a "fromActivity" extra naming this screen.
                        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                        myAlertDialog.setRightText("去登录").setLeftText("暂不登录").setContentText("请您先登录")
                                .setCanceledOnTouchOut(true).setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickLeft(Dialog dialog, Object value) {

                                //点击暂不登录的时候，什么都不干
                            }

                            @Override
                            public void clickRight(Dialog dialog, Object value) {
                                Intent intent = new Intent(AdverActivity.this, LoginActivity.class);
                                intent.putExtra("fromActivity", "AdverActivity");
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    JumpByFlag(mAppendFlag);
                }
                break;
        }
    }

    /**
     * Chooses the destination from appendFlag. "1" opens InsureActivity with a path and
     * productCode taken from jumpUrl, and "0" opens InsuranceStoreActivity with jumpUrl unchanged.
     * A null, empty or any other value does nothing.
     */
    private void JumpByFlag(String appendFlag) {

        if (!TextUtils.isEmpty(appendFlag)) {
            if ("1".equals(appendFlag)) {
                if (TextUtils.isEmpty(jumpUrl)) {
                    MyToast.show("敬请期待");
                    return;
                }
                String shortUrl = "";
                String productCode = "";
                try {
                    //拆分出 url 的地址部分和 productCode 参数
                    String[] urls1 = jumpUrl.split("\\?");
                    if (urls1.length > 0) {
                        shortUrl = urls1[0];
                        if (urls1.length > 1) {
                            String[] urls2 = urls1[1].split("&");
                            if (urls2.length > 0) {
                                //防止为第二个元素
                                for (int i = 0; i < urls2.length; i++) {
                                    String[] urls3 = urls2[i].split("=");
                                    if (urls3.length > 0) {
                                        if ("productCode".equals(urls3[0])) {
                                            // A pair written as "productCode=" splits into one
                                            // element, because split drops trailing empty strings.
                                            // productCode then stays empty, but the scan still
                                            // stops.
                                            if (urls3.length > 1) {
                                                productCode = urls2[i].split("=")[1];
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // shortUrl is also empty when jumpUrl starts with "?", since split keeps a leading
                // empty string. That case shows the same placeholder toast as a missing link.
                if (TextUtils.isEmpty(shortUrl)) {
                    MyToast.show("敬请期待");
                    return;
                } else {
                    Intent productIntent = new Intent(this, InsureActivity.class);
                    productIntent.putExtra("pageType", 0);
                    // The original query is dropped and replaced by the current time in
                    // milliseconds, so every open passes a different url.
                    productIntent.putExtra("url", shortUrl + "?time=" + System.currentTimeMillis());
                    productIntent.putExtra("title", jumpTitle);
                    // productCode is always put as a string, empty when none was found.
                    if (TextUtils.isEmpty(productCode)) {
                        productIntent.putExtra("productCode", "");
                    } else {
                        productIntent.putExtra("productCode", productCode);
                    }
                    productIntent.putExtra("from", "advertisement");
                    startActivity(productIntent);
                }

            } else if ("0".equals(appendFlag)) {
                //点击后跳转到超市，同时跳转到指定页面
                Intent insuranceSuperMarketIntent = new Intent(this, InsuranceStoreActivity.class);
                insuranceSuperMarketIntent.putExtra("pageType", 0);
                insuranceSuperMarketIntent.putExtra("url", jumpUrl);
                insuranceSuperMarketIntent.putExtra("title", jumpTitle);

                startActivity(insuranceSuperMarketIntent);

            }
        }
    }


    private void saveImage(Bitmap bitmap) {
        //存放路径
        String date = FileUtils.getDateRandomStr("yyyyMMdd_HHmmss_SSS");
        // The file name is the title, an underscore, a string built from the date pattern above
        // and ".jpg". The file goes in an ExampleApp folder under the public DCIM directory.
        String fileName = title + "_" + date + ".jpg";
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "ExampleApp" + File.separator + fileName;
        //bitmap to file
        boolean isSuccess = BitmapUtils.saveImage(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100);
        if (isSuccess) {//成功
            galleryAddPic(filePath);

            Toast.makeText(this, "保存图片成功", Toast.LENGTH_LONG).show();
        } else {//失败
            MyToast.showLong("保存失败！");
        }


    }

    /**
     * 把图片刷新到系统图库中
     *
     * @param filepath 文件的路径+文件全称
     */
    private void galleryAddPic(String filepath) {
        //把图片刷新到系统图库中
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filepath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_adver;
    }
}

/*
 * Shows a holiday greeting detail screen built from the intent's "title", "content" and "imageUrl"
 * extras, and lets the user copy the text, save the image to the gallery, or share it.
 * initBodyView fills mContent and mImageUrl and then builds the share popup, so the popup's text
 * depends on that order. Clicks on the copy, save and share views all arrive at performClick.
 * Share opens the popup only when there is text, and both popup actions end in beginShare, which
 * needs mImageUrl. Saving fetches the bitmap through Glide, asking for storage permission first
 * when needed, and copying confirms itself with a one-shot clipboard listener.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 节日问候详情页
 */
public class HolidayGreetDetailActivity extends BaseTitleActivity {

    /**
     * Filled by the binding class from the layout; its height is set from the loaded image's
     * aspect ratio in initBodyView.
     */
    @BindView(R.id.iv_detail_img)
    ImageView iv_detail_img;
    /**
     * Hidden when the intent carries no content text.
     */
    @BindView(R.id.rl_detail_content)
    RelativeLayout rl_detail_content;
    @BindView(R.id.tv_detail_content)
    TextView tv_detail_content;
    @BindView(R.id.tv_detail_copy)
    TextView tv_detail_copy;
    @BindView(R.id.ll_detail_save)
    LinearLayout ll_detail_save;
    @BindView(R.id.ll_detail_share)
    LinearLayout ll_detail_share;

    //点击分享弹出窗
    private SelfPopupDialog mPopupDialog;

    /**
     * Hold the extras used later by copy, save and share; an empty string means the extra was
     * absent, which the click handlers test with TextUtils.isEmpty.
     */
    private String mContent = "";
    private String mImageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses the "title" extra when it is present and non-empty, otherwise the default greeting
     * title.
     */
    @Override
    protected String getTitleName() {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return "节日问候";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_holiday_greet_detail;
    }

    @Override
    protected void initBodyView(View bodyView) {
        if (getIntent() != null) {
            String content = getIntent().getStringExtra("content");
            final String imageUrl = getIntent().getStringExtra("imageUrl");
            // With no text the whole content block is hidden and mContent stays empty, which later
            // makes the share button skip the popup.
            if (TextUtils.isEmpty(content)) {
                rl_detail_content.setVisibility(View.GONE);
            } else {
                rl_detail_content.setVisibility(View.VISIBLE);
                mContent = content;
                tv_detail_content.setText(content);
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                mImageUrl = imageUrl;
                // The image is first loaded as a bitmap only to learn its size; the view is sized
                // from that and then the same URL is loaded straight into the view.
                Glide.with(this).asBitmap().load(imageUrl)
                        .apply(new RequestOptions()
                                .error(R.drawable.image_nonet)
                                .placeholder(R.drawable.image_nonet))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        Transition<? super Bitmap> transition) {
                                int imgWidth = resource.getWidth();
                                int imgHeight = resource.getHeight();
                                DisplayMetrics dm = getResources().getDisplayMetrics();
                                int screenWidth = dm.widthPixels;
                                int screenHeight = dm.heightPixels;

                                // Scales to full screen width and keeps the aspect ratio: a
                                // 540x960 image on a 1080-wide screen gives ratio 0.5 and height
                                // 960 / 0.5 = 1920, and the +0.5f rounds to the nearest pixel.
                                float ratio = (float) imgWidth / screenWidth;
                                ViewGroup.LayoutParams lp = iv_detail_img.getLayoutParams();
                                lp.width = screenWidth;
                                lp.height = (int) ((imgHeight / ratio) + 0.5f);
                                iv_detail_img.setLayoutParams(lp);

                                Glide.with(HolidayGreetDetailActivity.this).load(imageUrl)
                                        .apply(new RequestOptions()
                                        .error(R.drawable.image_nonet)
                                        .placeholder(R.drawable.image_nonet))
                                .into(iv_detail_img);
                            }
                        });
            }
        }

        // Must run after the extras are read, because the popup copies mContent into its text when
        // it is built.
        initPopup();
    }

    /**
     * Builds the share popup once; performClick shows it later, and each of its two buttons
     * dismisses it before acting.
     */
    private void initPopup() {
        mPopupDialog = new SelfPopupDialog(HolidayGreetDetailActivity.this);
        mPopupDialog.setCancelable(true);
        mPopupDialog.setCanceledOnTouchOutPopup(true);
        LayoutInflater inflater = LayoutInflater.from(HolidayGreetDetailActivity.this);
        View popupView = inflater.inflate(R.layout.dialog_popup_mc_hgd_share,null,false);
        TextView tv_popup_share_content = (TextView) popupView.findViewById(R.id.tv_popup_share_content);
        TextView tv_popup_share = (TextView) popupView.findViewById(R.id.tv_popup_share);
        TextView tv_popup_share_copy = (TextView) popupView.findViewById(R.id.tv_popup_share_copy);

        tv_popup_share_content.setText(mContent);
        tv_popup_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the click and its view to EventProcessor before the handler does its own
                // work.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/HolidayGreetDetailActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                mPopupDialog.dismiss();
                beginShare();
            }
        });
        tv_popup_share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/HolidayGreetDetailActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                mPopupDialog.dismiss();
                // Turns literal backslash-n pairs in the shown text into real line breaks, so
                // stored text with escaped newlines is copied as separate lines.
                String detailContent = tv_detail_content.getText().toString().trim().replace("\\n","\n");
                if (TextUtils.isEmpty(detailContent)) {
                    MyToast.show("复制内容为空");
                } else {
                    copyText(HolidayGreetDetailActivity.this,detailContent);
                }
                // Sharing follows whether or not anything was copied.
                beginShare();
            }
        });

        mPopupDialog.resetContentView(popupView);
    }

    /**
     * Single handler for the three bound views; the binding class forwards their debounced clicks
     * here and the view id picks the action.
     */
    @OnClick({R.id.tv_detail_copy,R.id.ll_detail_save, R.id.ll_detail_share})
    public void performClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_copy:
                // Same newline conversion as the popup's copy action; text that is empty after
                // trimming shows a toast instead of being copied.
                String detailContent = tv_detail_content.getText().toString().trim().replace("\\n","\n");
                if (TextUtils.isEmpty(detailContent)) {
                    MyToast.show("复制内容为空");
                } else {
                    copyText(HolidayGreetDetailActivity.this,detailContent);
                }
                break;
            case R.id.ll_detail_save:
                // Without an image URL there is nothing to fetch or save.
                if (TextUtils.isEmpty(mImageUrl)) {
                    MyToast.show("图片url为空");
                } else {
                    // Only read access is checked here; when it is granted the image is fetched as
                    // a bitmap and passed to saveImage.
                    if (PermissionRequestUtils.checkPermission(HolidayGreetDetailActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        Glide.with(HolidayGreetDetailActivity.this).asBitmap().load(mImageUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap,
                                                        Transition<? super Bitmap> transition) {
                                saveImage(bitmap);
                            }
                        });
                    } else {
                        //未开启权限，请求权限弹窗
                        new MyAlertDialog(HolidayGreetDetailActivity.this)
                                .setTitleText("温馨提示")
                                .setLeftText("取消").setRightText("继续")
                                .setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？")
                                .setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT)
                                .setCustomDialogListener(new MyDialogClickListener() {
                                    // Cancel takes no further action, so nothing is saved.
                                    @Override
                                    public void clickLeft(Dialog dialog, Object tag) {}

                                    @Override
                                    public void clickRight(Dialog dialog, Object tag) {
                                        String[] perArr;
                                        // From API level 30 only read permission is requested;
                                        // older levels also ask for write access.
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            perArr = new String[]{
                                                    Manifest.permission.READ_EXTERNAL_STORAGE};
                                        } else {
                                            perArr = new String[]{
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            };
                                        }

                                        // On grant the same fetch-and-save runs as in the granted
                                        // branch above; on refusal a toast asks the user to enable
                                        // storage permission.
                                        PermissionRequestUtils.requestPermission(HolidayGreetDetailActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                            @Override
                                            public void onSuccessful() {
                                                Glide.with(HolidayGreetDetailActivity.this).asBitmap()
                                                        .load(mImageUrl).into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap bitmap,
                                                                                Transition<? super Bitmap> transition) {
                                                        saveImage(bitmap);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure() {
                                                MyToast.show("请打开文件存储权限");
                                            }
                                        },perArr);
                                    }
                                });
                    }
                }
                break;

            case R.id.ll_detail_share:
                // With no text there is nothing for the popup to show, so sharing starts directly
                // and the popup is skipped.
                if (TextUtils.isEmpty(mContent)) {
                    beginShare();
                    return;
                }

                // Guards against showing the popup a second time while it is open.
                if (mPopupDialog != null && !mPopupDialog.isShowing()) {
                    mPopupDialog.show();
                }
                break;
        }
    }

    /**
     * 开始执行保存任务
     * @param bitmap
     */
    private void saveImage(Bitmap bitmap) {
        // The name is a timestamp to the millisecond plus a number from 0 to 99, keeping names
        // apart when saves happen close together; the file goes under DCIM/HuiLife.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
        int randomNum = (int) (Math.random() * 100);
        String filePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator +"HuiLife/"+ timeStamp + randomNum + ".jpg";
        boolean bool;
        if (filePath.endsWith(".png")) {
            bool = BitmapUtils.saveImage(bitmap, filePath,  Bitmap.CompressFormat.PNG , 80);
        } else {
            // Writes JPEG at quality 100; the boolean result chooses the success or failure toast
            // below.
            bool = BitmapUtils.saveImage(bitmap, filePath,  Bitmap.CompressFormat.JPEG , 100);
        }

        if (bool) {
            //此处来保证在相册中可以立刻找到刚刚保存的图片
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(filePath);
            mediaScanIntent.setData(Uri.fromFile(file));
            sendBroadcast(mediaScanIntent);
            // The toast names the folder, that is, the parent directory of the saved file.
            MyToast.showLong("图片成功保存到 " + new File(filePath).getParent() + " 目录");
        } else {
            MyToast.showLong("保存失败！");
        }
    }

    //粘贴板相关参数
    private ClipboardManager mClipboardManager;
    /**
     * Kept so the listener can clear them once it has seen its own copy; each copyText call
     * overwrites both with the newest manager and listener.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mClipChangedListener;
    /**
     * 复制文本
     */
    private void copyText(final Context context, final String textContent) {
        //这是安卓系统的复制文本
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipboardManager = clipboardManager;
        // Confirms the copy only when the new primary clip carries this method's label and exactly
        // the copied text, then unregisters itself.
        mClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // Ignores changes that leave the clipboard with no clip or an empty one.
                if(!clipboardManager.hasPrimaryClip()
                        || clipboardManager.getPrimaryClip().getItemCount() <= 0){
                    return;
                }

                CharSequence rawLabel = clipboardManager.getPrimaryClipDescription().getLabel();
                String label = rawLabel != null ? rawLabel.toString() : null;
                CharSequence rawValue = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                String value = rawValue != null ? rawValue.toString() : null;
                if (label != null && "hgdContentCopy".equals(label)) {
                    if (value != null && textContent.equals(value)) {
                        MyToast.show("复制成功");
                        //清除监听
                        clipboardManager.removePrimaryClipChangedListener(this);
                        // The fields are cleared only if no later copyText call has replaced this
                        // listener; an older listener removes itself but leaves the newer fields
                        // alone.
                        if (mClipChangedListener == this) {
                            mClipChangedListener = null;
                            mClipboardManager = null;
                        }
                    }
                }
            }
        };
        // Registered before setPrimaryClip so the listener sees the change this very call makes.
        mClipboardManager.addPrimaryClipChangedListener(mClipChangedListener);

        // The label given here is the value the listener matches on.
        ClipData clip = ClipData.newPlainText("hgdContentCopy",textContent);
        mClipboardManager.setPrimaryClip(clip);
    }

    /**
     * 开始分享
     */
    private void beginShare() {
        // Sharing is image only; without a URL it stops with a toast.
        if (TextUtils.isEmpty(mImageUrl)) {
            MyToast.show("图片url为空");
            return;
        }
        // Hands the image URL to ShareUtils.showShareWxImage with fixed title and description
        // text; the remaining arguments are empty or null.
        ShareUtils.showShareWxImage(HolidayGreetDetailActivity.this,
                "", "节日问候", "海报",mImageUrl, null,null );
    }
}

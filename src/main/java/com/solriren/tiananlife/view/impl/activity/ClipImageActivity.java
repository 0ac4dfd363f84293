/*
 * Loads the image named by the Intent's Uri, keeps its centred square in mBitmap and shows it.
 * When 确定 is tapped in the title bar, it writes that square as a JPEG into the external cache
 * directory and returns the file's Uri. initBodyView must set mBitmap before clip can do anything.
 * If loading fails, the screen closes at once without setting a result.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 裁剪图片：Intent 的 data 为选中图片的 Uri，确定后裁出居中的正方形，
 * 存入缓存目录，以 RESULT_OK 返回，结果 Intent 的 data 为裁剪后图片的 Uri。
 */
public class ClipImageActivity extends BaseTitleActivity {

    /**
     * This is the centre-square crop made in initBodyView; it stays null when loading failed,
     * which makes clip return without doing anything.
     */
    private Bitmap mBitmap;

    @Override
    protected String getTitleName() {
        return "裁剪图片";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initTitleBarRight(LinearLayout layoutRight, TextView tvRight, ImageView imgRight) {
        super.initTitleBarRight(layoutRight, tvRight, imgRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        tvRight.setPadding(DeviceUtils.dp2px(8), 0, DeviceUtils.dp2px(12), 0);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/ClipImageActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                clip();
            }
        });
    }

    @Override
    protected void initBodyView(View bodyView) {
        String path = FileUtils.getRealFilePathFromUri(this, getIntent().getData());
        //按800x800以内读取（已按EXIF方向摆正），再取居中的正方形
        Bitmap bitmap = BitmapUtils.getBitmapFromFileReal(path, 800, 800);
        if (bitmap == null) {
            MyToast.show("读取图片失败");
            finish();
            return;
        }
        // For example, an 800x600 bitmap gives size 600 and offsets (100, 0). An odd difference
        // such as 601x400 rounds the x offset down to 100.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        mBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        ((ImageView) bodyView.findViewById(R.id.iv_clip)).setImageBitmap(mBitmap);
    }

    private void clip() {
        if (mBitmap == null) {
            return;
        }
        // The millisecond timestamp gives each save its own file name, so repeated crops do not
        // overwrite one another.
        File file = new File(getExternalCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        if (BitmapUtils.saveImage(mBitmap, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG, 90)) {
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(file));
            // The result must be set before finish so that the calling activity receives the Uri.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // On failure the activity stays open with mBitmap intact, so 确定 can be tapped again.
            MyToast.show("裁剪图片失败");
        }
    }
}

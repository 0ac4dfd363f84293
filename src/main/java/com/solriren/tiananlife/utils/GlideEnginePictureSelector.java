/*
 * Image loader that PictureSelector calls to load images through Glide. A single shared instance
 * comes from createGlideEngine, which is synchronized so concurrent first calls still create only
 * one. Each method returns without loading when ActivityCompatHelper.assertValidRequest rejects
 * the context, so Glide.with is never reached in that case. The methods differ only in the size
 * and transforms of the request.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector的图片加载引擎(Glide)
 */
public class GlideEnginePictureSelector implements ImageEngine {
    private static GlideEnginePictureSelector instance;

    private GlideEnginePictureSelector() {
    }

    public static synchronized GlideEnginePictureSelector createGlideEngine() {
        if (instance == null) {
            instance = new GlideEnginePictureSelector();
        }
        return instance;
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Without override, Glide sizes the request to the ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按指定宽高加载
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The 180 x 180 override times a sizeMultiplier of 0.5 loads at 90 x 90. CenterCrop runs
        // before RoundedCorners, so the 8 px corners are cut on the cropped square.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    /**
     * 列表缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Thumbnails decode at 200 x 200 and are center-cropped to fill the cell.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pausing and resuming apply to the requests tied to this context, for example while a
        // list is scrolling.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}

/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners.
 * The pixel radius is fixed at construction from a dp value. Its equality, hash and disk-cache key
 * all carry that radius, so requests with the same radius share cached results and different radii
 * stay apart.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角变换：先居中裁剪，再切dp大小的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.solriren.tiananlife.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // The dp value is scaled by screen density and rounded, e.g. 5dp at density 2.75 gives
        // 13.75, stored as 14 px.
        this.radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the final output edges rather than on
        // an area later cut away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Uses the same ID-plus-radius text as hashCode, so the disk key changes exactly when
        // equals would.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}

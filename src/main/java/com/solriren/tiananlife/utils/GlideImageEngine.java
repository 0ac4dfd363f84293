/*
 * Loads one image for the image browser with Glide and drives its progress view. The view is shown
 * before the request starts and hidden by whichever listener callback ends the request, failure or
 * success. Both callbacks return false, so Glide still does its default work: it sets the error
 * drawable on failure or the loaded drawable on success into the ImageView. A null progress view
 * is allowed at every step.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.solriren.tiananlife.R;

/**
 * 图片浏览器(MNImageBrowser)的图片加载引擎(Glide)，加载结束后隐藏进度view
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        // This is set before into() runs, because a listener can hide the view as soon as the
        // request ends. The opposite order could leave the indicator showing after the image is in
        // place.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(url).error(R.drawable.image_nonet)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide go on to show the error drawable; true would
                        // mark the failure as handled and skip it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        // Returning false again, so Glide itself puts the drawable into the
                        // target.
                        return false;
                    }
                })
                .into(imageView);
    }
}

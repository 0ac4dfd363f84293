// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served): with(context) collects the images,
// the engine, the listeners and the shade view; show(view) opens MNImageBrowserActivity on them. The static
// members reach the browser that is open.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {

    /** The settings of the browser being opened or open. */
    static ImageBrowserConfig sConfig;
    /** The browser that is open, if any. */
    static MNImageBrowserActivity sActivity;

    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    /**
     * The argument is ignored, so pages always use the plain ViewPager slide; MNImageBrowser
     * applies the chosen page transform.
     */
    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        return this;
    }

    /**
     * The argument is ignored, so the indicator is always the "position/count" text;
     * MNImageBrowser can also show other indicator styles.
     */
    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        config.indicatorHide = indicatorHide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View customShadeView) {
        config.customShadeView = customShadeView;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        config.customProgressViewLayoutID = layoutId;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        config.currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        config.imageList = new ArrayList<>(imageList);
        return this;
    }

    /**
     * The argument is ignored, so the browser never fixes its orientation; MNImageBrowser can lock
     * it to portrait or landscape.
     */
    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        config.onClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        config.onLongClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        config.onPageChangeListener = listener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        config.fullScreenMode = fullScreenMode;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int animId) {
        config.activityOpenAnime = animId;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int animId) {
        config.activityExitAnime = animId;
        return this;
    }

    /** Opens the browser; view is the image it was opened from. */
    public void show(View view) {
        sConfig = config;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(config.activityOpenAnime, 0);
        }
    }

    public static void finishImageBrowser() {
        if (sActivity != null) {
            sActivity.finish();
        }
    }

    public static FragmentActivity getCurrentActivity() {
        return sActivity;
    }

    public static ImageView getCurrentImageView() {
        return sActivity != null ? sActivity.getCurrentImageView() : null;
    }

    public static int getCurrentPosition() {
        return sActivity != null ? sActivity.getCurrentPosition() : 0;
    }

    public static ArrayList<String> getImageList() {
        return sConfig != null ? sConfig.imageList : new ArrayList<String>();
    }

    /** Drops the shown image from the browser; the browser closes when none is left. */
    public static void removeCurrentImage() {
        if (sActivity != null) {
            sActivity.removeCurrentImage();
        }
    }
}

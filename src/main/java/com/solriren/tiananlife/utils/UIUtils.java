/*
 * Static screen and resource helpers. Most read the application context from MyApplication, while
 * the status and navigation bar helpers use the given Activity and its window.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.solriren.tiananlife.MyApplication;

/**
 * 界面相关：应用上下文、资源、屏幕尺寸、状态栏和导航栏
 */
public class UIUtils {

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽高(px)，[0]为宽，[1]为高
     */
    public static int[] getWindowPx() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 是否长屏(高宽比大于1.9，如18:9)
     */
    public static boolean isLong() {
        // Real metrics include the system bars, and taking min and max makes the result the same
        // in portrait and landscape. Example: 1080 × 2160 gives 2.0, true; 1080 × 1920 gives about
        // 1.78, false.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return w > 0 && (float) h / w > 1.9f;
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimen by name; returns 0 if the platform does not define it.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 导航栏高度，没有显示导航栏时为0
     */
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // If the usable area is as large as the full display in both directions, nothing takes
        // screen space and the result is 0. Otherwise the platform dimen is returned.
        if (real.heightPixels <= usable.heightPixels && real.widthPixels <= usable.widthPixels) {
            return 0;
        }
        int resId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 内容是否延伸到状态栏下(沉浸式状态栏)
     */
    public static boolean isHalfFullScreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Either the translucent status flag or the layout-fullscreen UI flag is enough to return
        // true.
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (ui & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }
}

/*
 * Converts dp to pixels as a float, using the density from UIUtils.getContext().
 */
package com.solriren.tiananlife.utils;

/**
 * 基础的dp、px转换组件
 */
public class Dp2PxUtils {

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * (DisplayMetrics类中属性density)
     *
     * @param dpValue
     * @return
     */
    public static float dp2px(float dpValue) {
        final float scale = UIUtils.getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 but does not cast, so 10dp at density 2.0 returns 20.5; it rounds only if the
        // caller truncates.
        return dpValue * scale + 0.5f;
    }
}

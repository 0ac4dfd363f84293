/*
 * Scales a dp value by the display density from the context's resources.
 */
package com.lorrito.loadingdialog.utils;

import android.content.Context;

public class SizeUtils {

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For 10 dp at density 2.75, 27.5 + 0.5 truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }
}

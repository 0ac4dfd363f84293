// Stand-in for SmartRefreshLayout 1.x (not served): dp to px with the screen's density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int dip2px(float dpValue) {
        return dp2px(dpValue);
    }
}

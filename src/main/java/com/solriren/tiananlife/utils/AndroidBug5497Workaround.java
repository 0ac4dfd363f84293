/*
 * Shrinks an activity's root content view so that it ends above the soft keyboard, by checking the
 * visible window frame on every global layout pass. The constructor takes the first child of
 * android.R.id.content, registers the listener and records the starting visible height.
 * possiblyResizeChildOfContent then compares each new height with that record and sets an explicit
 * layout height.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean isHalfFullScreen = false;

    public static void assistActivity(Activity activity) {
        // The caller needs no reference to the instance, because the registered listener captures
        // it.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        isHalfFullScreen = UIUtils.isHalfFullScreen(activity);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(activity);
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        usableHeightPrevious = computeUsableHeight(activity);
    }

    private void possiblyResizeChildOfContent(Activity activity) {
        int usableHeightNow = computeUsableHeight(activity);
        boolean isNavigationBar = UIUtils.isHalfFullScreen(activity);
        // usefulHeightE is the root height minus the navigation bar, and also minus the status bar
        // unless UIUtils.isHalfFullScreen returns true.
        int usefulHeightE = isNavigationBar ?
                (mChildOfContent.getRootView().getHeight() - UIUtils.getNavigationBarHeight(activity)) :
                (mChildOfContent.getRootView().getHeight() - UIUtils.getNavigationBarHeight(activity) - UIUtils.getStatusBarHeight(activity));
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = usefulHeightE;
            // Example: root 2000, navigation bar 100, status bar 50, not half full screen.
            // usefulHeightE is 1850, and a visible frame of 1000 gives 1850 - 1000 - 50 = 800.
            // That is above 1850 / 4 = 462, so the height becomes 1050.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow - UIUtils.getStatusBarHeight(activity);
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        } else if (isNavigationBar != isHalfFullScreen) {
            frameLayoutParams.height = usefulHeightE;
            mChildOfContent.requestLayout();
        }
        if (isNavigationBar != isHalfFullScreen) {
            isHalfFullScreen = isNavigationBar;
        }
    }

    private int computeUsableHeight(Activity activity) {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}

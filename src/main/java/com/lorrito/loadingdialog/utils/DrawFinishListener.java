package com.lorrito.loadingdialog.utils;

import android.view.View;

/**
 * Told by a result view (success or failure) when its drawing has finished.
 */
public interface DrawFinishListener {

    void dispatchFinishEvent(View view);
}

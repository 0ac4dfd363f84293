/*
 * Callback interface passing three int option values plus a View.
 */
package com.solriren.tiananlife.view.widget.pickerview.listener;

import android.view.View;

/**
 * 选择回调
 */

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

/*
 * Callback interface delivering a Date together with a View to onTimeSelect.
 */
package com.solriren.tiananlife.view.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 选择事件回调
 */

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

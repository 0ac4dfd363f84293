/*
 * Argument-free callback interface invoked through onTimeSelectChanged.
 */
package com.solriren.tiananlife.view.widget.pickerview.listener;

/**
 * 自定义接口：为了让使用者在滚动时候得到所选的时间
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}

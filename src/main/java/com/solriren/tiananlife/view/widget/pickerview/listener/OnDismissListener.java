package com.solriren.tiananlife.view.widget.pickerview.listener;

/**
 *  外部dismiss监听
 */

public interface OnDismissListener {
    /**
     * 外部调用onDismiss返回到外部
     *
     * @param o dialog
     */
    void onDismiss(Object o);
}

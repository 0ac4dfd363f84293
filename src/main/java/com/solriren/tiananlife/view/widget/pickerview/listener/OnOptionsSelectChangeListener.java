/*
 * Callback interface receiving three int option values in onOptionsSelectChanged.
 */
package com.solriren.tiananlife.view.widget.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

/*
 * Callback interface receiving a single int index through onItemSelected.
 */
package com.solriren.tiananlife.view.widget.pickerview.view.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

/*
 * Callback interface that hands a java.util.Date to onTimeSelectChanged.
 */
package com.solriren.tiananlife.view.widget.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

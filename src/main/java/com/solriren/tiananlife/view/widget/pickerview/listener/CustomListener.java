/*
 * Single-method callback interface that receives a View in customLayout.
 */
package com.solriren.tiananlife.view.widget.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

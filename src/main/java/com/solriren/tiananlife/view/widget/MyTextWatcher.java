/*
 * Subclasses need to implement only onTextChanged, which this class leaves abstract.
 */
package com.solriren.tiananlife.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心onTextChanged的文本监听，其余回调为空实现
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

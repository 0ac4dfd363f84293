/*
 * Base for the presenters: it keeps the caller's HttpCallback and an OkHttpEngine fetched with
 * getInstance using the UIUtils context.
 */
package com.solriren.tiananlife.presenter;

import com.solriren.tiananlife.utils.UIUtils;
import com.lorrito.myokhttp.OkHttpEngine;

public class BasePresenter {
    protected OkHttpEngine.HttpCallback mBaseNet;
    protected OkHttpEngine mOkHttpEngine;

    public BasePresenter(OkHttpEngine.HttpCallback baseNet) {
        mBaseNet = baseNet;
        mOkHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
    }
}

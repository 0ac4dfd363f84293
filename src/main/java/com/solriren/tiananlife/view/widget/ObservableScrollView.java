/*
 * A ScrollView that reports each scroll position change to one optional listener, after
 * ScrollView's own handling has run.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollChangedListener mOnScrollChangedListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mOnScrollChangedListener != null) {
            // Passes this view so one listener can tell several scroll views apart; y and oldy are
            // the new and previous vertical offsets in pixels.
            mOnScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}

/*
 * An EditText that tells an optional listener about each touch press and then handles the touch as
 * usual.
 */
package com.solriren.tiananlife.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 按下时通知监听的输入框(用于点击输入框时显示搜索历史)
 */
public class MyEditText extends AppCompatEditText {
    private OnEditTextTouchDownListener mOnEditTextTouchDownListener;

    public interface OnEditTextTouchDownListener {
        void touchDown();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEditTextTouchDownListener(OnEditTextTouchDownListener listener) {
        mOnEditTextTouchDownListener = listener;
    }

    /**
     * Suppresses the lint warning given when onTouchEvent is overridden without performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN triggers the call, so each gesture calls it once and moves or lifts do
        // not.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mOnEditTextTouchDownListener != null) {
            mOnEditTextTouchDownListener.touchDown();
        }
        // Still handled by the parent, so focus, cursor and keyboard behave as usual and the
        // return value is unchanged.
        return super.onTouchEvent(event);
    }
}

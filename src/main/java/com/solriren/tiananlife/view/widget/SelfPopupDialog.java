/*
 * Provides a base popup dialog whose onCreate sets its own layout, then applies the gravity,
 * width, height and animation stored by the chainable setters to the window, and places the view
 * from resetContentView into the root layout. These values are applied only in onCreate, which
 * runs at the first show, so the setters must be called before that.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solriren.tiananlife.R;

public class SelfPopupDialog extends Dialog {

    public Context mContext;

    private LinearLayout mRoot;
    private View mSelfView = null;

    /**
     * -1 means unset, which onCreate turns into Gravity.BOTTOM.
     */
    private int mGravity = -1;
    /**
     * 0 width means full screen width; 0 height or animation style leaves the window's own value.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mAnimStyle = 0;

    public SelfPopupDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public SelfPopupDialog(Context context) {
        this(context, R.style.popwindow_anim_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selfpopup);

        mRoot = findViewById(R.id.dialog_popup_root);

        Window dialogWindow = this.getWindow();
        if (mGravity == -1) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        } else {
            dialogWindow.setGravity(mGravity);
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        if (mWidth == 0) {
            lp.width = d.widthPixels; // 宽度
        } else {
            lp.width = mWidth;
        }

        if (mHeight != 0) {
            lp.height = mHeight;
        }
        if (mAnimStyle != 0) {
            lp.windowAnimations = mAnimStyle;
        }

        dialogWindow.setAttributes(lp);

        // A custom view replaces any children of the root; with none set, the layout's own content
        // stays.
        if (mSelfView != null) {
            mRoot.removeAllViews();
            mRoot.addView(mSelfView);
        }
    }

    //封装Dialog设置
    public SelfPopupDialog setCanceledOnTouchOutPopup(boolean isOut) {

        this.setCanceledOnTouchOutside(isOut);
        return this;
    }

    public SelfPopupDialog setCancelablePopup(boolean flag) {
        this.setCancelable(flag);
        return this;
    }

    public SelfPopupDialog setOnDismissListenerPopup(DialogInterface.OnDismissListener listener) {
        this.setOnDismissListener(listener);
        return this;
    }

    //封装Window设置
    public SelfPopupDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public SelfPopupDialog setWidth(int width) {
        // Values below WRAP_CONTENT (-2) fall back to 0, i.e. full screen width, while
        // MATCH_PARENT and WRAP_CONTENT pass through; e.g. setWidth(-5) gives full width.
        if (width < ViewGroup.LayoutParams.WRAP_CONTENT) {
            mWidth = 0;
        } else {
            mWidth = width;
        }
        return this;
    }

    public SelfPopupDialog setHeight(int height) {
        // Same rule as setWidth; a stored 0 keeps the window's own height.
        if (height < ViewGroup.LayoutParams.WRAP_CONTENT) {
            mHeight = 0;
        } else {
            mHeight = height;
        }
        return this;
    }

    public SelfPopupDialog setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    //设置在onCreate时放入根布局的View
    public SelfPopupDialog resetContentView(View view) {
        this.mSelfView = view;
        return this;
    }

    @Override
    public void show() {
        // A second show on a dialog that is already visible is ignored.
        if (!isShowing()) {
            super.show();
        }
    }
}

/*
 * A centered dialog with a title, a message, and left and right buttons. The chained setters only
 * record values in fields. The first show runs onCreate, which applies those fields to the views
 * inflated from dialog_custom, so configuration must finish before setCustomDialogListener stores
 * the callback and calls show(). The reSet methods change the right button directly and do nothing
 * until onCreate has found it. A tap on either button can dismiss the dialog, then it reaches
 * MyDialogClickListener.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 共用对话框
 */
public class MyAlertDialog extends Dialog implements View.OnClickListener{

    /**
     * Null means a button tap only dismisses, and only when btnClickDismiss is true.
     */
    private MyDialogClickListener mMyDialogClickListener;

    private TextView dialogTitle;
    private TextView dialogContent;
    private TextView left;
    private TextView right;
    private View alt_dlg_btline;

    /**
     * Holds a View visibility constant, which onCreate always applies to the button row.
     */
    private int btnAllVisible = View.VISIBLE;//按钮区域可见性
    /**
     * Used only when a title is set, so it can hide a present title but never show an empty one.
     */
    private int titleVisible = View.VISIBLE;
    private LinearLayout mLlBtnAll;

    private LinearLayout mDlgLlRoot;//dialog root ll
    private LinearLayout mDlgLlContent;//content ll

    /**
     * When non-null, onCreate clears the content container and puts this view in its place.
     */
    private View selfView = null;//自定义界面

    /**
     * Either this flag or a left text of exactly "noleft" hides the left button.
     */
    private boolean leftGone = false;
    /**
     * Read at tap time, not in onCreate, so changing it after showing still takes effect.
     */
    private boolean btnClickDismiss = true;
    /**
     * The two init methods keep this and dlgBgColor mutually exclusive; 0 and -1 mean unset.
     */
    private int dlgBgResource = 0;
    private int dlgBgColor = -1;

    private String title;
    /**
     * For this and the size, color, gravity and padding fields below, -1 means unset and keeps the
     * layout's value; sizes are in sp.
     */
    private int titleColor = -1;
    private int titleSize = -1;
    private String dialogContentText;
    private int contentColor = -1;
    private int contentSize = -1;
    private int contentGravity = -1;
    private int contentPaddingLeft = -1;
    private int contentPaddingRight = -1;
    private int contentPaddingTop = -1;
    private int contentPaddingBottom = -1;
    private String cancleText;
    private int leftSize = -1;
    private int leftColor = -1;
    private String confirmText;
    private int rightSize = -1;
    private int rightColor = -1;

    /**
     * 0 selects the default 267dp; a negative value leaves the width from the style and layout as
     * it is.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Both content heights are in pixels and take effect only when greater than 0.
     */
    private int contentHeight = 0;
    private int maxContentHeight = 0;

    public MyAlertDialog(Context context) {
        super(context, R.style.alert_dialog_center);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up once here, and the reSet methods rely on these fields being
        // non-null.
        setContentView(R.layout.dialog_custom);
        mDlgLlRoot = findViewById(R.id.ll_dlg_root);
        mDlgLlContent = findViewById(R.id.dlg_ll_content);
        mLlBtnAll = findViewById(R.id.ll_btn_all);
        dialogTitle = findViewById(R.id.tv_title_dialog);
        dialogContent = findViewById(R.id.tv_dailog_content);
        left = findViewById(R.id.tv_dialog_left);
        right = findViewById(R.id.tv_dialog_right);
        alt_dlg_btline = findViewById(R.id.alt_dlg_btline);

        if (dlgBgColor != -1) {
            mDlgLlRoot.setBackgroundColor(dlgBgColor);
        }

        if (dlgBgResource != 0) {
            mDlgLlRoot.setBackgroundResource(dlgBgResource);
        }

        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        }

        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(titleVisible);
        }
        if (!TextUtils.isEmpty(dialogContentText)) {
            dialogContent.setText(dialogContentText);
        }

        // Start from the layout's padding and replace only the sides that were set. With only
        // contentPaddingLeft = 20, the call becomes setPadding(20, layoutTop, layoutRight,
        // layoutBottom), and with no side set setPadding is skipped.
        int pl = dialogContent.getPaddingLeft(), pr = dialogContent.getPaddingRight(),
                pt = dialogContent.getPaddingTop(), pb = dialogContent.getPaddingBottom();
        pl = contentPaddingLeft > -1 ? contentPaddingLeft : pl;
        pr = contentPaddingRight > -1 ? contentPaddingRight : pr;
        pt = contentPaddingTop > -1 ? contentPaddingTop : pt;
        pb = contentPaddingBottom > -1 ? contentPaddingBottom : pb;
        if (contentPaddingLeft > -1 || contentPaddingRight > -1
                || contentPaddingTop > -1 || contentPaddingBottom > -1) {
            dialogContent.setPadding(pl, pt, pr, pb);
        }

        if (!TextUtils.isEmpty(cancleText)) {
            left.setText(cancleText);
        }

        // "noleft" works as a marker: the left button is hidden even though its text was set just
        // above, the right button gets the single-button background, and the divider disappears.
        if ("noleft".equals(cancleText) || leftGone) {
            left.setVisibility(View.GONE);
            right.setBackgroundResource(R.drawable.bg_dialog_noleft);
            alt_dlg_btline.setVisibility(View.GONE);
        }

        mLlBtnAll.setVisibility(btnAllVisible);

        if (!TextUtils.isEmpty(confirmText)) {
            right.setText(confirmText);
        }
        // Any value other than -1 is applied as sp, 0 included.
        if (titleSize!=-1) {
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
        }
        if (contentSize!=-1) {
            dialogContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentSize);
        }
        if (leftSize!=-1) {
            left.setTextSize(TypedValue.COMPLEX_UNIT_SP,leftSize);
        }
        if (rightSize!=-1) {
            right.setTextSize(TypedValue.COMPLEX_UNIT_SP,rightSize);
        }
        if (titleColor!=-1) {
            dialogTitle.setTextColor((titleColor));
        }
        if (contentColor!=-1) {
            dialogContent.setTextColor((contentColor));
        }
        if (leftColor!=-1) {
            left.setTextColor((leftColor));
        }
        if (rightColor!=-1) {
            right.setTextColor((rightColor));
        }
        if (contentGravity!=-1) {
            dialogContent.setGravity(contentGravity);
        }

        // Whatever the layout placed in the content container is removed before the custom view is
        // added.
        if (selfView!=null) {
            mDlgLlContent.removeAllViews();
            mDlgLlContent.addView(selfView);
        }

        // The window and the root layout get the same width, so the root fills the window; 267dp
        // is converted by DeviceUtils.dp2px.
        if (width == 0) {
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = DeviceUtils.dp2px((float) 267);
            getWindow().setAttributes(p);
            ViewGroup.LayoutParams lp=mDlgLlRoot.getLayoutParams();
            lp.width=DeviceUtils.dp2px((float) 267);
            mDlgLlRoot.setLayoutParams(lp);
        } else if (width > 0){
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = width;
            getWindow().setAttributes(p);
            ViewGroup.LayoutParams lp=mDlgLlRoot.getLayoutParams();
            lp.width=width;
            mDlgLlRoot.setLayoutParams(lp);
        }
        // Only the window height changes; the root layout keeps its own height.
        if (height > 0) {
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.height = height;
            getWindow().setAttributes(p);
        }

        if (contentHeight > 0) {
            // The cast needs the content container's layout params to be LinearLayout params, or a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDlgLlContent.getLayoutParams();
            layoutParams.height = contentHeight;
            mDlgLlContent.setLayoutParams(layoutParams);
        }

        if (maxContentHeight > 0) {
            // A 0 measure spec has UNSPECIFIED mode, which gives the content's natural height. For
            // example, a natural 900px with a cap of 600px sets the container to 600px, while
            // 400px is left alone.
            mDlgLlRoot.measure(0,0);
            int h = mDlgLlContent.getMeasuredHeight();
            if (h > maxContentHeight) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDlgLlContent.getLayoutParams();
                layoutParams.height = maxContentHeight;
                mDlgLlContent.setLayoutParams(layoutParams);
            }
        }

        // Both buttons share onClick, which switches on the view id.
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    /***
     * 初始化对话框宽度
     * @param width If width is 0, use the default width (267dp); if greater than 0, set dialog width by value.
     * @return
     */
    public MyAlertDialog initWidth(int width) {
        // Only stored, like every chained setter; it takes effect in onCreate, so it must be set
        // before the first show.
        this.width = width;
        return MyAlertDialog.this;
    }


    /***
     * 初始化对话框高度
     * @param height If height greater than 0, set dialog height by value.
     * @return
     */
    public MyAlertDialog initHeight(int height) {
        this.height = height;
        return MyAlertDialog.this;
    }

    /***
     * 初始化内容包裹区域高度
     * @param contentHeight If height greater than 0, set content height by value.
     * @return
     */
    public MyAlertDialog initContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        return MyAlertDialog.this;
    }

    /***
     * 初始化内容包裹区域最大高度
     * @param maxContentHeight If height greater than 0, limit content height to this value.
     * @return
     */
    public MyAlertDialog initMaxContentHeight(int maxContentHeight) {
        this.maxContentHeight = maxContentHeight;
        return MyAlertDialog.this;
    }

    /***
     * 初始化对话框背景Resource
     * @param resourceId
     * @return
     */
    public MyAlertDialog initDialogBackgroundResource(int resourceId) {
        // Clears any color so that only the resource is applied.
        this.dlgBgColor = -1;
        this.dlgBgResource = resourceId;
        return MyAlertDialog.this;
    }

    /***
     * 初始化对话框背景color
     * @param color
     * @return
     */
    public MyAlertDialog initDialogBackgroundColor(int color) {
        // Clears any resource so that only this color is applied.
        this.dlgBgResource = 0;
        this.dlgBgColor = color;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setTitleText(String title) {
        this.title = title;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setTitleSize(int spValue) {
        this.titleSize = spValue;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentText(String content) {
        this.dialogContentText = content;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentTextGravity(int gravity) {
        this.contentGravity = gravity;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentSize(int spValue) {
        this.contentSize = spValue;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentColor(int colorValue) {
        this.contentColor = colorValue;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentPaddingLeft(int pl) {
        this.contentPaddingLeft = pl;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentPaddingRight(int pr) {
        this.contentPaddingRight = pr;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentPaddingTop(int pt) {
        this.contentPaddingTop = pt;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setContentPaddingBottom(int pb) {
        this.contentPaddingBottom = pb;
        return MyAlertDialog.this;
    }

    /**
     * Besides labelling the button, the value "noleft" hides it in onCreate.
     */
    public MyAlertDialog setLeftText(String cancleText) {
        this.cancleText = cancleText;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setLeftSize(String spValue) {
        // Parsed at once, so a non-numeric string throws NumberFormatException here, not in
        // onCreate.
        this.leftSize = Integer.parseInt(spValue);
        return MyAlertDialog.this;
    }

    public MyAlertDialog setLeftGone(boolean leftGone) {
        this.leftGone = leftGone;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setLeftColor(String colorValue) {
        // Color.parseColor throws IllegalArgumentException for an unknown color string, at call
        // time.
        this.leftColor = Color.parseColor(colorValue);
        return MyAlertDialog.this;
    }

    public MyAlertDialog setRightText(String confirmText) {
        this.confirmText = confirmText;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setRightSize(int spValue) {
        this.rightSize = spValue;
        return MyAlertDialog.this;
    }

    /**
     * Unlike setLeftColor, this takes a packed ARGB int.
     */
    public MyAlertDialog setRightColor(int colorValue) {
        this.rightColor = colorValue;
        return MyAlertDialog.this;
    }

    /***
     * 重新设置右侧按钮状态
     * @param enable
     */
    public void reSetRightBtnEnable(boolean enable) {
        // Acts on the live view, so it works while the dialog is showing; before onCreate the call
        // is ignored.
        if (right != null) {
            right.setEnabled(enable);
        }
    }

    /***
     * 重新设置右侧按钮文字
     * @param text
     */
    public void reSetRightText(String text) {
        // A null text is ignored rather than clearing the label.
        if (right != null && text != null) {
            right.setText(text);
        }
    }

    /***
     * 重新设置右侧按钮背景
     * @param BgResId
     */
    public void reSetRightBg(int BgResId) {
        if (right != null) {
            right.setBackgroundResource(BgResId);
        }
    }

    /***
     * 重新设置右侧按钮背景
     * @param bg
     */
    public void reSetRightBg(Drawable bg) {
        if (right != null) {
            right.setBackground(bg);
        }
    }

    /***
     * 设置按钮点击关闭对话框
     * @param btnClickDismiss
     */
    public MyAlertDialog setBtnClickDismiss(boolean btnClickDismiss) {
        this.btnClickDismiss = btnClickDismiss;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setCanceledOnTouchOut(boolean isCancel) {
        // Forwards to Dialog and takes effect at once, unlike the field-based setters.
        this.setCanceledOnTouchOutside(isCancel);
        return MyAlertDialog.this;
    }

    public MyAlertDialog setCancelabled(boolean isCancel) {
        super.setCancelable(isCancel);
        return MyAlertDialog.this;
    }

    public void setCustomDialogListener(MyDialogClickListener l) {
        // Showing is part of this call, and the first show runs onCreate, so every setter must
        // already have been called.
        mMyDialogClickListener = l;
        this.show();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is wrapped in a list and passed, with this class's path and the
        // method's signature, to EventProcessor.monitorListener before the tap is handled.
        List<Object> list = new ArrayList<>();
        list.add(v);
        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/MyAlertDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.tv_dialog_left:
                // Dismissal comes before the callback, so the listener gets an already dismissed
                // dialog; the second argument is always null.
                if (btnClickDismiss) {
                    dismiss();
                }
                if (mMyDialogClickListener != null) {
                    mMyDialogClickListener.clickLeft(MyAlertDialog.this, null);
                }
                break;
            case R.id.tv_dialog_right:
                if (btnClickDismiss) {
                    dismiss();
                }
                if (mMyDialogClickListener != null) {
                    mMyDialogClickListener.clickRight(MyAlertDialog.this, null);
                }
                break;
            default:
                break;
        }
    }

    public MyAlertDialog removeAndSetContentView(View view) {
        // Only stored; onCreate swaps it into the content container.
        selfView = view;
        return MyAlertDialog.this;
    }

    public MyAlertDialog setTitleVisible(int visibility) {
        titleVisible = visibility;
        return MyAlertDialog.this;
    }

    /**
     * Takes a View visibility constant for the whole button row, for example View.GONE for a
     * dialog with no buttons.
     */
    public MyAlertDialog setAllButtonVisible(int all) {
        btnAllVisible = all;
        return MyAlertDialog.this;
    }
}

/*
 * A centered dialog with a title, an editable text field and left and right buttons, configured
 * through chained setters that only store values. The first show runs onCreate, which applies
 * those values to the views inflated from dialog_custom_edit. setCustomDialogListener stores the
 * callback and calls show(), so configuration must come first. A button tap can dismiss the
 * dialog, then it reaches MyDialogClickListener with a null second argument. getDialogContentText
 * reads back the typed text and needs onCreate to have run.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 共用对话框(带输入控件)
 */
public class MyEditTextDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    /**
     * Null means a tap only dismisses, and only when btnClickDismiss is true.
     */
    private MyDialogClickListener mMyDialogClickListener;

    private TextView dialogTitle;
    private EditText et_dailog_content;
    private TextView left;
    private TextView right;
    private View alt_dlg_btline;

    private LinearLayout mDlgLlContent;//content ll

    private String imageUrl;
    /**
     * When non-null, onCreate replaces the content container's children with this view.
     */
    private View selfView = null;//自定义界面

    /**
     * Either this flag or a left text of exactly "noleft" hides the left button.
     */
    private boolean leftGone = false;
    /**
     * Read at tap time, so it still applies after the dialog is shown.
     */
    private boolean btnClickDismiss = true;

    private String title;
    /**
     * For this and the fields below, -1 marks sizes (sp), colors and gravity as unset, which keeps
     * the layout's value.
     */
    private int titleColor = -1;
    private int titleSize = -1;
    private String dialogContentText;
    private int contentColor = -1;
    private int contentSize = -1;
    private int contentGravity = -1;
    private String cancleText;
    private int leftSize = -1;
    private int leftColor = -1;
    private String confirmText;
    private int rightSize = -1;
    private int rightColor = -1;

    /**
     * No views exist until onCreate runs, and the reSet methods and getDialogContentText depend on
     * them.
     */
    public MyEditTextDialog(Context context) {
        super(context, R.style.alert_dialog_center);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_edit);

        mDlgLlContent = findViewById(R.id.dlg_ll_content);
        dialogTitle = findViewById(R.id.tv_title_dialog);
        et_dailog_content = findViewById(R.id.et_dailog_content);
        left = findViewById(R.id.tv_dialog_left);
        right = findViewById(R.id.tv_dialog_right);
        alt_dlg_btline = findViewById(R.id.alt_dlg_btline);

        // A null or empty title hides the title view; this dialog has no separate title visibility
        // setting.
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        }

        if (!TextUtils.isEmpty(cancleText)) {
            left.setText(cancleText);
        }

        // "noleft" hides the left button and the divider, and switches the right button to the
        // single-button background.
        if ("noleft".equals(cancleText) || leftGone) {
            left.setVisibility(View.GONE);
            right.setBackgroundResource(R.drawable.bg_dialog_noleft);
            alt_dlg_btline.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            right.setText(confirmText);
        }

        // A non-empty value pre-fills the input; otherwise the field keeps what the layout sets.
        if (!TextUtils.isEmpty(dialogContentText)) {
            et_dailog_content.setText(dialogContentText);
        }
        if (titleSize!=-1) {
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
        }
        if (contentSize!=-1) {
            et_dailog_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentSize);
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
            et_dailog_content.setTextColor((contentColor));
        }
        if (leftColor!=-1) {
            left.setTextColor((leftColor));
        }
        if (rightColor!=-1) {
            right.setTextColor((rightColor));
        }
        if (contentGravity!=-1) {
            et_dailog_content.setGravity(contentGravity);
        }

        // What the layout put in the content container is removed before the custom view is added.
        if (selfView!=null) {
            mDlgLlContent.removeAllViews();
            mDlgLlContent.addView(selfView);
        }

        // Both buttons share onClick, which switches on the view id.
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    public MyEditTextDialog setTitleText(String title) {
        this.title = title;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setTitleSize(int spValue) {
        this.titleSize = spValue;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setContentText(String content) {
        this.dialogContentText = content;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setContentTextGravity(int gravity) {
        this.contentGravity = gravity;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setContentSize(int spValue) {
        this.contentSize = spValue;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setContentColor(int colorValue) {
        this.contentColor = colorValue;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setLeftText(String cancleText) {
        this.cancleText = cancleText;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setLeftSize(String spValue) {
        // Parsed at once, so a non-numeric string throws NumberFormatException here.
        this.leftSize = Integer.parseInt(spValue);
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setLeftGone(boolean leftGone) {
        this.leftGone = leftGone;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setLeftColor(String colorValue) {
        // Color.parseColor throws IllegalArgumentException for an unknown color string, at call
        // time.
        this.leftColor = Color.parseColor(colorValue);
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setRightText(String confirmText) {
        this.confirmText = confirmText;
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setRightSize(String spValue) {
        // This takes a string and parses it at once, unlike MyAlertDialog's int version.
        this.rightSize = Integer.parseInt(spValue);
        return MyEditTextDialog.this;
    }

    public MyEditTextDialog setRightColor(String colorValue) {
        this.rightColor = Color.parseColor(colorValue);
        return MyEditTextDialog.this;
    }

    /***
     * 重新设置右侧按钮状态
     * @param enable
     */
    public void reSetRightBtnEnable(boolean enable) {
        // Acts on the live view; the call is ignored before onCreate, while the button is still
        // null.
        if (right != null) {
            right.setEnabled(enable);
        }
    }

    /***
     * 重新设置右侧按钮文字
     * @param text
     */
    public void reSetRightText(String text) {
        // A null text is ignored.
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
    public void setBtnClickDismiss(boolean btnClickDismiss) {
        // Returns void, so it cannot sit in a setter chain, but it can be changed while the dialog
        // is showing.
        this.btnClickDismiss = btnClickDismiss;
    }

    public MyEditTextDialog setCanceledOnTouchOut(boolean isCancel) {
        this.setCanceledOnTouchOutside(isCancel);
        return MyEditTextDialog.this;
    }

    public void setCustomDialogListener(MyDialogClickListener l) {
        // Shows the dialog, and the first show runs onCreate, so configuration must come first.
        mMyDialogClickListener = l;
        this.show();
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view, with this class's path and method signature, to
        // EventProcessor.monitorListener before the tap is handled.
        List<Object> list = new ArrayList<>();
        list.add(v);
        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/MyEditTextDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.tv_dialog_left:
                // Dismissal comes before the callback, which receives this dialog and a null
                // object.
                if (btnClickDismiss) {
                    dismiss();
                }
                if (mMyDialogClickListener != null) {
                    mMyDialogClickListener.clickLeft(MyEditTextDialog.this, null);
                }
                break;
            case R.id.tv_dialog_right:
                if (btnClickDismiss) {
                    dismiss();
                }
                if (mMyDialogClickListener != null) {
                    mMyDialogClickListener.clickRight(MyEditTextDialog.this, null);
                }
                break;
            default:
                break;
        }
    }

    public void removeAndSetContentView(View view) {
        // Returns void, unlike most setters, and takes effect only if called before the first
        // show.
        selfView = view;
    }

    public String getDialogContentText() {
        // Returns the typed text with leading and trailing whitespace removed, so "  abc " becomes
        // "abc"; before onCreate the field is null and the call throws.
        return et_dailog_content.getText().toString().trim();
    }
}

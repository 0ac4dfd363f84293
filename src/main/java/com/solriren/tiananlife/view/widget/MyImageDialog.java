/*
 * A centered dialog that shows an optional title, an image loaded from a URL, and a left and a
 * right button. The chained setters only store values in fields. onCreate runs when the dialog is
 * first shown and copies those values into the views once, so they must be set before then.
 * setCustomDialogListener stores the listener and also shows the dialog. Clicks go through
 * onClick, which may dismiss the dialog and then calls the listener, while the reSet methods
 * change the live right button afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义dialog
 */
public class MyImageDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so Glide can tie the image load to this context in onCreate.
     */
    private Context mContext;
    private TextView dialogTitle;
    private TextView left;
    private TextView right;

    /**
     * Divider between the two buttons; it is hidden whenever the left button is hidden.
     */
    private View alt_dlg_btline;
    private String title;
    private View selfView = null;
    private String dialogContentText;
    private String cancleText;
    private boolean leftGone = false;
    private String confirmText;
    private boolean btnClickDismiss = true;
    /**
     * A value of -1 here and in the size, color and gravity fields below means unset, so onCreate
     * keeps whatever the layout defines.
     */
    private int titleColor = -1;
    private int contentColor = -1;
    private int leftColor = -1;
    private int rightColor = -1;
    private int titleSize = -1;
    private int contentSize = -1;
    private int leftSize = -1;
    private int rightSize = -1;
    private int contentGravity = -1;
    private MyDialogClickListener mMyDialogClickListener;

    private RoundImageView roundImageView;
    private String imageUrl;



    /**
     * Views are looked up only in onCreate, so until the first show every view field is null and
     * the reSet methods do nothing.
     */
    public MyImageDialog(Context context) {
        super(context, R.style.alert_dialog_center);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_image);

        // This container is what a view passed to removeAndSetContentView replaces.
        mDlgLlContent = (LinearLayout) findViewById(R.id.dlg_ll_content);
        dialogTitle = (TextView) findViewById(R.id.tv_title_dialog);
        roundImageView=(RoundImageView)findViewById(R.id.roundImageView);
        left = (TextView) findViewById(R.id.tv_dialog_left);
        right = (TextView) findViewById(R.id.tv_dialog_right);
        alt_dlg_btline = findViewById(R.id.alt_dlg_btline);

        // An empty or null title hides the whole title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        }

        if (!TextUtils.isEmpty(cancleText)) {
            left.setText(cancleText);
        }
        // The left button is hidden if leftGone is set or if the left text is the literal
        // "noleft". In that case the text was already set above but is never seen. The right
        // button then gets the bg_dialog_noleft background and the divider is hidden.
        if ("noleft".equals(cancleText) || leftGone) {
            left.setVisibility(View.GONE);
            right.setBackgroundResource(R.drawable.bg_dialog_noleft);
            alt_dlg_btline.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            right.setText(confirmText);
        }

        // Sizes are applied in sp: setLeftSize("16"), for example, gives a 16sp left label.
        if (titleSize != -1) {
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }
        if (leftSize != -1) {
            left.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
        }
        if (rightSize != -1) {
            right.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
        }
        if (titleColor != -1) {
            dialogTitle.setTextColor(titleColor);
        }
        if (leftColor != -1) {
            left.setTextColor(leftColor);
        }
        if (rightColor != -1) {
            right.setTextColor(rightColor);
        }
        // A view given through removeAndSetContentView removes every existing child of the content
        // container and takes its place. It is added only here, so it must be supplied before the
        // first show.
        if (selfView != null) {
            mDlgLlContent.removeAllViews();
            mDlgLlContent.addView(selfView);
        }

        // image_nonet is shown while the URL loads and again if the load fails.
        Glide.with(mContext)
                .load(imageUrl)
                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                .into(roundImageView);


        left.setOnClickListener(this);
        right.setOnClickListener(this);

    }

    public MyImageDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public MyImageDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public MyImageDialog setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    public MyImageDialog setContentText(String text) {
        this.dialogContentText = text;
        return this;
    }

    private LinearLayout mDlgLlContent;


    public MyImageDialog setImageUrl(String text) {
        this.imageUrl = text;
        return this;
    }


    public MyImageDialog setContentTextGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    public MyImageDialog setContentSize(int size) {
        contentSize = size;
        return this;
    }

    public MyImageDialog setContentColor(int color) {
        contentColor = color;
        return this;
    }

    public MyImageDialog setLeftText(String text) {
        this.cancleText = text;
        return this;
    }

    /**
     * Parses a decimal string; non-numeric text throws NumberFormatException when this setter is
     * called, not when the dialog is shown.
     */
    public MyImageDialog setLeftSize(String text) {
        this.leftSize = Integer.parseInt(text);
        return this;
    }

    public MyImageDialog setLeftGone(boolean bool) {
        leftGone = bool;
        return this;
    }



    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot read.
     */
    public MyImageDialog setLeftColor(String text) {
        this.leftColor = Color.parseColor(text);
        return this;
    }

    public MyImageDialog setRightText(String text) {
        this.confirmText = text;
        return this;
    }

    public MyImageDialog setRightSize(String text) {
        this.rightSize = Integer.parseInt(text);
        return this;
    }

    public MyImageDialog setRightColor(String text) {
        this.rightColor = Color.parseColor(text);
        return this;
    }

    /**
     * The reSet methods act on the live button, so they take effect only after onCreate; before
     * that right is null and the call is ignored.
     */
    public void reSetRightBtnEnable(boolean enable) {
        if (right != null) {
            right.setEnabled(enable);
        }
    }

    public void reSetRightText(String text) {
        if (right != null && text != null) {
            right.setText(text);
        }
    }

    public void reSetRightBg(int id) {
        if (right != null) {
            right.setBackgroundResource(id);
        }
    }

    public void reSetRightBg(Drawable drawable) {
        if (right != null) {
            right.setBackground(drawable);
        }
    }

    /**
     * 设置按钮是否点击后自动关闭弹框true:自动dismiss
     *
     * @param b
     */
    public void setBtnClickDismiss(boolean b) {
        // When false, clicks only reach the listener and the dialog stays open until the caller
        // dismisses it.
        btnClickDismiss = b;
    }

    public MyImageDialog setCanceledOnTouchOut(boolean isCancel) {
        this.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * Setting the listener also shows the dialog, so this belongs at the end of a setter chain.
     */
    public void setCustomDialogListener(MyDialogClickListener myDialogClickListener) {
        this.mMyDialogClickListener = myDialogClickListener;
        show();
    }

    @Override
    public void onClick(View v) {
        // Before dispatching, the clicked view is wrapped in a list and passed to
        // EventProcessor.monitorListener, together with this class path and the method's name and
        // descriptor.
        List<Object> list = new ArrayList<>();
        list.add(v);
        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/MyImageDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.tv_dialog_left:
                // Dismissal happens before the callback. The listener receives this dialog and
                // null as its second argument.
                if (btnClickDismiss) {
                    dismiss();
                }
                if (mMyDialogClickListener != null) {
                    mMyDialogClickListener.clickLeft(this, null);
                }
                break;
            case R.id.tv_dialog_right:
                if (btnClickDismiss) {
                    dismiss();
                }
                if (mMyDialogClickListener != null) {
                    mMyDialogClickListener.clickRight(this, null);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Only stores the view for onCreate to add, so calling this after the first show changes
     * nothing.
     */
    public void removeAndSetContentView(View contentView) {
        selfView = contentView;
    }
}

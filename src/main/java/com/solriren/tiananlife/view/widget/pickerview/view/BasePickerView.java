/*
 * Builds a picker shell entirely in code: a dimmed full-screen layer whose bottom part holds a bar
 * with cancel, title and confirm, above an area that subclasses fill with wheels. show() attaches
 * the root to a decor view and slides the content up. dismiss() slides it down and removes the
 * root once the animation has had time to finish. Confirm calls the subclass's onSubmit and then
 * dismiss, while cancel and, when allowed, a tap on the dim layer only dismiss. Whether the picker
 * is showing is derived from whether the root has a parent, and a dismissing flag keeps a second
 * dismiss from starting mid-animation.
 */
package com.solriren.tiananlife.view.widget.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriren.tiananlife.view.widget.pickerview.configure.PickerOptions;

/**
 * 从底部弹出的选择器：盖在decorView上的半透明层，底部是"取消 标题 确定"一栏和滚轮区。
 * 结构：rootView(FrameLayout) > 底部容器(FrameLayout) > getDialogContainerLayout() > 内容(竖向LinearLayout)。
 * 调用方可以改底部容器的边距(getDialogContainerLayout().getParent())，或在内容末尾加view(getChildAt(0))。
 */
public abstract class BasePickerView {
    /**
     * Milliseconds used both for the slide animations and for the delayed removal in dismiss(), so
     * removal happens as the slide-out ends.
     */
    private static final int ANIM_DURATION = 200;

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /**
     * 竖向：顶栏、滚轮区
     */
    protected final LinearLayout contentLayout;

    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final FrameLayout dialogContainerLayout;
    /**
     * True from the start of a dismiss animation until the root is removed.
     */
    private boolean dismissing;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        // Converts the dp sizes below to pixels, e.g. with density 3 the 44 dp bar is 132 px tall.
        float density = context.getResources().getDisplayMetrics().density;

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so changing the option after construction still takes
                // effect.
                if (mPickerOptions.outSideCancelable) {
                    dismiss();
                }
            }
        });

        contentContainer = new FrameLayout(context);
        // 吃掉内容区的点击，免得传到阴影层
        contentContainer.setClickable(true);
        // WRAP_CONTENT height with BOTTOM gravity pins the sheet to the bottom and leaves the rest
        // of the root as the tappable shade.
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialogContainerLayout = new FrameLayout(context);
        contentContainer.addView(dialogContainerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);
        dialogContainerLayout.addView(contentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Fixed 44 dp bar; the buttons and the title fill its height with MATCH_PARENT.
        contentLayout.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        // 15 dp horizontal padding widens the buttons' touch area without changing the bar height.
        int padding = (int) (15 * density);
        TextView btnCancel = newButton(pickerOptions.textContentCancel, pickerOptions.textColorCancel, padding);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(btnCancel, cancelParams);

        TextView btnSubmit = newButton(pickerOptions.textContentConfirm, pickerOptions.textColorConfirm, padding);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is delivered first, while the wheels still hold their positions;
                // dismiss only starts the slide-out afterwards.
                onSubmit(v);
                dismiss();
            }
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(btnSubmit, submitParams);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(pickerOptions.textContentTitle);
        tvTitle.setTextColor(pickerOptions.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centred in the whole bar rather than between the buttons, so it sits mid-width whatever
        // the button widths.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(tvTitle, titleParams);
    }

    /**
     * Shared styling for cancel and confirm: text size from textSizeSubmitCancel, centred text,
     * horizontal padding only.
     */
    private TextView newButton(String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    /**
     * 点"确定"时把选中结果交给监听，之后选择器关闭
     */
    protected abstract void onSubmit(View v);

    public ViewGroup getDialogContainerLayout() {
        // Its first child is contentLayout, which subclasses extend with their wheel area.
        return dialogContainerLayout;
    }

    public boolean isShowing() {
        // The root has a parent from addView in show() until the delayed removal in dismiss()
        // runs, so this stays true during the slide-out.
        return rootView.getParent() != null;
    }

    public void show() {
        // Returning early keeps the same view from being added to a parent twice, which ViewGroup
        // rejects.
        if (isShowing()) {
            return;
        }
        // Without a configured decor view, the context must be an Activity for this cast to
        // succeed.
        ViewGroup decorView = mPickerOptions.decorView != null ? mPickerOptions.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decorView.addView(rootView);
        // Y moves from 1 (one own height below) to 0, sliding the sheet up into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        contentContainer.startAnimation(in);
    }

    public void dismiss() {
        // Ignores calls when the picker is not attached or is already sliding out, so cancel,
        // confirm and the shade together start at most one removal.
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        out.setDuration(ANIM_DURATION);
        // Keeps the sheet in its end position until the delayed removal runs, instead of snapping
        // back when the animation ends.
        out.setFillAfter(true);
        contentContainer.startAnimation(out);
        // Removal is posted on the root after the same duration; clearAnimation first drops the
        // kept end state so a later show() starts clean.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentContainer.clearAnimation();
                ViewGroup parent = (ViewGroup) rootView.getParent();
                // The parent is null if something else already detached the root during the
                // animation.
                if (parent != null) {
                    parent.removeView(rootView);
                }
                // Cleared only after removal, so a later dismiss() on a shown picker works again.
                dismissing = false;
            }
        }, ANIM_DURATION);
    }
}

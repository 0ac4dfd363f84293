/*
 * Bottom-sheet dialog built entirely in code when first created. It holds an optional title, one
 * 50dp row per name inside a scroll view, and a cancel row, with thin divider views between parts.
 * onCreate builds the views, wires each row to report its index through the OnClickMyTextView
 * listener, and sizes the window to full screen width and at most 60% of screen height. The names
 * are read at that point, so later changes to the list do not rebuild the content.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solriren.tiananlife.R;

import java.util.List;

/**
 * 底部单选列表对话框：标题、每项一行、取消。点一项回调其位置，关闭由调用方决定；点取消关闭。
 */
public class SelectDialog extends Dialog {
    private final Activity mActivity;
    private final List<String> mNames;
    private String mTitleName;
    private OnClickMyTextView mOnClickMyTextView;

    /**
     * Receives the index, into the names list, of the tapped row.
     */
    public interface OnClickMyTextView {
        void myTextViewClick(int position);
    }

    public SelectDialog(Activity activity, List<String> names) {
        super(activity, R.style.alert_dialog_bottom);
        mActivity = activity;
        mNames = names;
    }

    /**
     * 须在show之前设置
     */
    public void setmTitleName(String titleName) {
        mTitleName = titleName;
    }

    public void setOnClickMyTextView(OnClickMyTextView onClickMyTextView) {
        mOnClickMyTextView = onClickMyTextView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // A null or empty title omits both the title row and its divider.
        if (!TextUtils.isEmpty(mTitleName)) {
            TextView title = newRow(mTitleName, 14, Color.parseColor("#999999"));
            root.addView(title);
            root.addView(newLine(1));
        }

        LinearLayout items = new LinearLayout(mActivity);
        items.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mNames.size(); i++) {
            // Copied into a final local so each listener keeps its own index rather than the loop
            // variable.
            final int position = i;
            TextView item = newRow(mNames.get(i), 16, Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set a tap does nothing, and the dialog stays open either
                    // way.
                    if (mOnClickMyTextView != null) {
                        mOnClickMyTextView.myTextViewClick(position);
                    }
                }
            });
            items.addView(item);
            // Dividers go only between rows, so n names give n - 1 dividers.
            if (i < mNames.size() - 1) {
                items.addView(newLine(1));
            }
        }
        ScrollView scrollView = new ScrollView(mActivity);
        scrollView.addView(items);
        // Height 0 with weight 1 lets the scroll view take the space left after the title and
        // cancel row. When the window is capped, the list scrolls while cancel stays on screen.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // An 8dp divider separates the list from cancel.
        root.addView(newLine(8));
        TextView cancel = newRow("取消", 16, Color.parseColor("#333333"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // 条目多时最多占屏幕高度的六成，列表在其中滚动
        int maxHeight = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.6f);
        // Measured at the exact window width with unbounded height to get the content's natural
        // height. Example: a 2000 px screen gives a 1200 px cap. 20 rows of 50dp at density 2
        // measure over 2000 px, so the window height becomes 1200 and the list scrolls, while 3
        // rows stay at WRAP_CONTENT.
        root.measure(View.MeasureSpec.makeMeasureSpec(wl.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wl.height = root.getMeasuredHeight() > maxHeight ? maxHeight : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Text size is in sp, so it follows the user's font scale; row height is a fixed 50dp through
     * Dp2PxUtils.
     */
    private TextView newRow(String text, int textSizeSp, int textColor) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setTextColor(textColor);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Dp2PxUtils.dp2px(50)));
        return tv;
    }

    private View newLine(float heightDp) {
        View line = new View(mActivity);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // dp times density, truncated and clamped to at least 1 px: 1dp at density 0.75 gives 0,
        // drawn as 1 px.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (heightDp * mActivity.getResources().getDisplayMetrics().density))));
        return line;
    }
}

/*
 * Shows one row per title in a ViewFlipper and builds every row in code, with an optional orange
 * "热" tag in front of the title. Call setHeadPicShow before startWithList, because the flags are
 * read only while the rows are built. The click listener is looked up at click time, so it can be
 * set before or after the rows exist. Calling startWithList again replaces the rows and restarts
 * flipping.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页消息跑马灯：一次显示一条标题，每3秒上下翻到下一条；headPicShow对应位置为true的条目在标题前显示"热"标签。
 * 点击回调当前条目的位置。
 */
public class HeadMarqueeView extends ViewFlipper {
    /**
     * Milliseconds between flips.
     */
    private static final int FLIP_INTERVAL = 3000;

    private List<Boolean> mHeadPicShow = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View textView);
    }

    public HeadMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void setHeadPicShow(List<Boolean> headPicShow) {
        mHeadPicShow = headPicShow == null ? new ArrayList<Boolean>() : headPicShow;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 显示titles，翻页动画为inAnimResId/outAnimResId；少于两条时不翻页
     */
    public void startWithList(List<String> titles, int inAnimResId, int outAnimResId) {
        // Stopping and clearing first means a second call does not keep the old rows or an earlier
        // flip cycle.
        stopFlipping();
        removeAllViews();
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        // With null titles the flipper stays empty and stopped, but the new animations are already
        // set.
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            // An effectively final copy of i, because the click listener cannot capture the loop
            // variable.
            final int position = i;
            // A flag list shorter than the titles gives no tag to the extra rows, and null entries
            // count as false; with flags [true, null] and three titles, only row 0 gets the tag.
            boolean head = i < mHeadPicShow.size() && Boolean.TRUE.equals(mHeadPicShow.get(i));
            final View item = createItem(titles.get(i), head);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The view passed on is the whole row LinearLayout, not the title
                        // TextView.
                        mOnItemClickListener.onItemClick(position, item);
                    }
                }
            });
            addView(item);
        }
        // A single title is shown without flipping.
        if (titles.size() > 1) {
            startFlipping();
        }
    }

    private View createItem(String title, boolean head) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // LayoutParams here is FrameLayout's, because ViewFlipper inherits from FrameLayout.
        item.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (head) {
            TextView tag = new TextView(context);
            tag.setText("热");
            tag.setTextColor(Color.WHITE);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tag.setGravity(Gravity.CENTER);
            // At density 3 the padding is 12 px; the cast truncates fractional pixels.
            int padH = (int) (4 * density);
            tag.setPadding(padH, 0, padH, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FA6400"));
            bg.setCornerRadius(2 * density);
            tag.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (6 * density);
            item.addView(tag, lp);
        }
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title only the space left after the tag, so a long
        // title is cut with an ellipsis and does not push the tag out.
        item.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return item;
    }
}

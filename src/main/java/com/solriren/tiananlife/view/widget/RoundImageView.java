/*
 * Clips the image to a rounded rectangle with the same radius at all four corners. The path is
 * rebuilt from the current size on each draw, so the corners follow size changes.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按borderRadius(px)的四个圆角裁剪绘制，默认圆角5dp
 */
public class RoundImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private int mBorderRadius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Rounded to whole pixels; at density 2.75 the radius is 13.75 and becomes 14 px.
        mBorderRadius = Math.round(5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * @param borderRadius 圆角半径(px)，0为直角
     */
    public void setBorderRadius(int borderRadius) {
        // The same value again causes no redraw.
        if (mBorderRadius != borderRadius) {
            mBorderRadius = borderRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius skips clipping, and the view draws like a plain ImageView.
        if (mBorderRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mBorderRadius, mBorderRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

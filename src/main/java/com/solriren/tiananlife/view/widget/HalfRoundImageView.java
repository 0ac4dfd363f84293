/*
 * Clips the image to a rounded rectangle whose four corners each take an x and y radius from an
 * eight-float array. onDraw rebuilds the path from the current width and height on every draw, so
 * the corners follow size changes.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 分别指定四个圆角的图片，默认只有上面两个角为5dp圆角(卡片顶部的图)
 */
public class HalfRoundImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float[] mRids;

    public HalfRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // At density 3 the radius is 15 px, and the four trailing zeros keep both bottom corners
        // square.
        float r = 5 * context.getResources().getDisplayMetrics().density;
        mRids = new float[]{r, r, r, r, 0, 0, 0, 0};
    }

    /**
     * @param rids 8个值，依次为左上、右上、右下、左下每个角的x、y半径(px)
     */
    public void setRids(float[] rids) {
        // The array itself is stored, not a copy; addRoundRect reads eight values from it, so a
        // shorter array fails at draw time.
        mRids = rids;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRids, Path.Direction.CW);
        // Save and restore keep the clip limited to this image's own drawing.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

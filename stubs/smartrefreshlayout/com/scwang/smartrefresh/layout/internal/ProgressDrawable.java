// Stand-in for SmartRefreshLayout 1.x (not served): the headers' spinner, twelve spokes in one colour that turn
// while started.
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A ValueAnimator counting from 0 to 12 each second sets mRotateStep (12 wraps to 0), and draw
 * turns the canvas 30 degrees per step, then draws spoke i at (i + 4)/16 of the paint's alpha
 * before putting that alpha back.
 */
public class ProgressDrawable extends Drawable implements Animatable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofInt(0, 12);
    private int mRotateStep;

    public ProgressDrawable() {
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xffaaaaaa);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mRotateStep = (int) animation.getAnimatedValue() % 12;
            invalidateSelf();
        });
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        int alpha = mPaint.getAlpha();
        mPaint.setStrokeWidth(size / 10f);
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        canvas.rotate(mRotateStep * 30);
        for (int i = 0; i < 12; i++) {
            // the spoke at the turning front is full, the ones behind it fade
            mPaint.setAlpha(alpha * (i + 4) / 16);
            canvas.drawLine(0, -size / 4, 0, -size / 2 + size / 10f, mPaint);
            canvas.rotate(30);
        }
        canvas.restore();
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }
}

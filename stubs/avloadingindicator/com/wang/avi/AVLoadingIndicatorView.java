// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a loading animation that runs while the view is
// shown. setIndicator picks it by name: "PacmanIndicator" draws a mouth eating dots; any other name (the project
// also uses "LineScalePulseOutIndicator") draws five bars pulsing out from the middle one.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a looping loading animation that a one-second, endlessly repeating animator drives only
 * while the view is attached and shown: a mouth eating dots for the exact name "PacmanIndicator",
 * five pulsing bars for any other name, always in fixed grey at a 40 dp default size. Unlike the
 * library, which reads its indicator and color from XML attributes and has many indicators, this
 * stub ignores those attributes and has only these two drawings.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private String mIndicatorName = "LineScalePulseOutIndicator";
    private float mFraction;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xff888888);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setIndicator(String indicatorName) {
        mIndicatorName = indicatorName;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if ("PacmanIndicator".equals(mIndicatorName)) {
            drawPacman(canvas, w, h);
        } else {
            drawPulseBars(canvas, w, h);
        }
        canvas.restore();
    }

    private void drawPacman(Canvas canvas, float w, float h) {
        float radius = Math.min(w, h) / 4;
        float cx = radius;
        float cy = h / 2;
        // the mouth opens and closes twice a cycle
        float open = 45 * Math.abs((float) Math.sin(mFraction * Math.PI * 2));
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mRect, open, 360 - 2 * open, true, mPaint);
        float dotRadius = radius / 4;
        for (int i = 0; i < 2; i++) {
            // dots travel from the right edge into the mouth
            float x = w - dotRadius - ((mFraction + i / 2f) % 1f) * (w - cx - dotRadius);
            canvas.drawCircle(x, cy, dotRadius, mPaint);
        }
    }

    private void drawPulseBars(Canvas canvas, float w, float h) {
        float barWidth = w / 11;
        for (int i = 0; i < 5; i++) {
            // the middle bar leads, its neighbours follow, the outer ones last
            float delay = Math.abs(i - 2) * 0.2f;
            float phase = (mFraction - delay + 1f) % 1f;
            float scale = 0.3f + 0.7f * Math.abs((float) Math.cos(phase * Math.PI));
            float barHeight = h * scale;
            float left = barWidth * (2 * i + 1);
            mRect.set(left, (h - barHeight) / 2, left + barWidth, (h + barHeight) / 2);
            canvas.drawRoundRect(mRect, barWidth / 2, barWidth / 2, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            if (!mAnimator.isStarted()) {
                mAnimator.start();
            }
        } else {
            mAnimator.cancel();
        }
    }
}

/*
 * The constructor prepares two stroke paints. onDraw draws the full track circle in a centred
 * square and then a 90-degree arc from mStartAngle. startAnim drives mStartAngle from 0 to 360
 * endlessly and redraws on every frame. stopAnim cancels the animator and also runs on detach, so
 * nothing animates unless startAnim is called while the view is attached.
 */
package com.lorrito.loadingdialog.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinner: a faint ring with a quarter arc turning on it, one turn a second while animated.
 */
public class LoadingView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private ValueAnimator mAnimator;
    private float mStartAngle = 0;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The stroke is 3 dp, e.g. 6 px at density 2.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        // The track is white at alpha 0x40, about a quarter opacity, under the opaque arc.
        mTrackPaint.setColor(0x40FFFFFF);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the stroke width inside the largest centred square. For a 200x100
        // view with a 6 px stroke, size is 100 and the oval runs from (56, 6) to (144, 94).
        float inset = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        mOval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // Angles are degrees clockwise from 3 o'clock, and the arc is drawn after the track so it
        // sits on top.
        canvas.drawArc(mOval, mStartAngle, 90, false, mArcPaint);
    }

    public void startAnim() {
        // A running animator makes the call a no-op, so repeated calls do not stack animators.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // One linear turn per 1000 ms, so 250 ms in the arc starts at 90 degrees.
                mStartAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Cleared so the next startAnim builds a fresh animator.
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator from invalidating the view after it leaves the window.
        stopAnim();
        super.onDetachedFromWindow();
    }
}

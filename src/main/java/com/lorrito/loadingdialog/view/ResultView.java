package com.lorrito.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrito.loadingdialog.utils.DrawFinishListener;

/**
 * Base of the success and failure views: a circle drawn round, then the view's mark drawn stroke
 * by stroke. Drawn dynamically each frame advances by the speed; otherwise it appears at once.
 * The listener is told once when the drawing is complete.
 */
abstract class ResultView extends View {
    private static final int CIRCLE_END = 360;
    private static final int MARK_END = 100;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mSpeed = 3;
    private int mCircleProgress = 0;
    private int mMarkProgress = 0;
    private boolean mFinished = false;
    private DrawFinishListener mDrawFinishListener;

    ResultView(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(color);
    }

    /**
     * Draws the mark of a size x size square, its strokes done up to progress (0-100).
     */
    abstract void drawMark(Canvas canvas, float left, float top, float size, int progress);

    public void setSpeed(int speed) {
        mSpeed = Math.max(speed, 1);
    }

    /**
     * Chooses animated or instant drawing and starts the drawing over.
     */
    public void setDrawDynamic(boolean drawDynamic) {
        mCircleProgress = drawDynamic ? 0 : CIRCLE_END;
        mMarkProgress = drawDynamic ? 0 : MARK_END;
        mFinished = false;
        invalidate();
    }

    public void setOnDrawFinishListener(DrawFinishListener drawFinishListener) {
        mDrawFinishListener = drawFinishListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mOval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(mOval, -90, mCircleProgress, false, mPaint);
        if (mCircleProgress >= CIRCLE_END) {
            drawMark(canvas, left, top, size, mMarkProgress);
        }
        if (mCircleProgress < CIRCLE_END) {
            // e.g. speed 3: the circle in 30 frames, then the mark in 12
            mCircleProgress = Math.min(mCircleProgress + mSpeed * 4, CIRCLE_END);
            invalidate();
        } else if (mMarkProgress < MARK_END) {
            mMarkProgress = Math.min(mMarkProgress + mSpeed * 3, MARK_END);
            invalidate();
        } else if (!mFinished) {
            mFinished = true;
            if (mDrawFinishListener != null) {
                mDrawFinishListener.dispatchFinishEvent(this);
            }
        }
    }

    /**
     * Draws from (x1, y1) towards (x2, y2) the given fraction (0-1) of the way.
     */
    void drawPartLine(Canvas canvas, float x1, float y1, float x2, float y2, float fraction) {
        if (fraction <= 0) {
            return;
        }
        fraction = Math.min(fraction, 1f);
        canvas.drawLine(x1, y1, x1 + (x2 - x1) * fraction, y1 + (y2 - y1) * fraction, mPaint);
    }
}

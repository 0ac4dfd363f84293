/*
 * Draws a circular step-progress gauge: a 270-degree gradient ring, then 55 tick marks that are
 * opaque up to the current progress and faint after it. updateProgress stores the value and
 * redraws, and onDraw reads it. All geometry assumes a 138dp square centred at 69dp.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class StepProView extends View {
    private Paint mPaint;
    /**
     * Progress as a percentage: onDraw maps 0 to 100 onto ticks 0 to 54, and anything above 100
     * lights every tick.
     */
    private float mProgress = 0;
    public StepProView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StepProView(Context context) {
        this(context, null);
    }

    public StepProView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);
        mPaint.setAlpha(255);
    }

    public void updateProgress(float progress){
        // The negated comparison rejects NaN as well as negatives and keeps the last value.
        if (!(progress >= 0)){
            return;
        }
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mRectWidth = dp2px(3);
        float mRadius = dp2px(69);
        int[] colors = new int[]{Color.parseColor("#12BFFF"),Color.parseColor("#7E64FF"),Color.parseColor("#12BFFF")};
        float[] rat = new float[]{0, 0.8f,1};
        SweepGradient sweepShader = new SweepGradient(mRadius, mRadius, colors, rat);
        canvas.save();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setShader(sweepShader);
        mPaint.setColor(Color.parseColor("#12BFFF"));
        mPaint.setAlpha(255);
        mPaint.setStrokeWidth(dp2px(6));
        mPaint.setStyle(Paint.Style.STROKE);
        // Puts angle 0 of the arc and the first tick at 135 degrees, which leaves the 90-degree
        // gap at the bottom.
        canvas.rotate(135,mRadius,mRadius);
        // The 3dp inset is half the 6dp stroke, so the stroke stays inside the 138dp box.
        RectF rectF = new RectF(mRectWidth, mRectWidth, dp2px(138)-mRectWidth, dp2px(138)- mRectWidth);
        canvas.drawArc(rectF, 0, 270,false, mPaint);
        //绘制渐变之后设置为空
        mPaint.setShader(null);
        float mTextW = dp2px(118);
        float mTextLineW = dp2px(127);
        mPaint.setColor(Color.parseColor("#884EFF"));
        mPaint.setStrokeWidth(dp2px(1.5f));
        mPaint.setStyle(Paint.Style.FILL);
        int num = 55;
        // For example, progress 50 gives (int) 27.0 = 27, so ticks 0 to 27 are opaque.
        int mTextNum = (int) (54*mProgress/100);
        for (int i=0;i<num;i++){
            // Without this branch, tick 0 would pass i <= 0 and show as opaque at zero progress.
            if (mProgress ==0){
                mPaint.setAlpha(255/5);
            }else {
                if (i<=mTextNum){
                    mPaint.setAlpha(255);
                }else {
                    mPaint.setAlpha(255/5);
                }
            }
            // Ticks 0, 27 and 54 mark the start, middle and end of the arc, and they start 3dp
            // further in.
            if (i%27==0){
                canvas.drawLine(mTextW, mRadius, mTextLineW, mRadius, mPaint);
            }else {
                canvas.drawLine(mTextW+dp2px(3), mRadius, mTextLineW, mRadius, mPaint);
            }
            // Tick i lands at 5i degrees, so tick 54 meets the arc's end at 270.
            canvas.rotate(5,mRadius,mRadius);
        }
        canvas.restore();

    }
    private float dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }
}

/*
 * Draws a two-handle range slider by hand and lets the user drag either handle to change a start
 * and an end value inside the fixed range mStart..mEnd. Each value maps linearly onto the track
 * width that is left after the side margins. onDraw turns mSeekStart and mSeekEnd into pixel
 * positions and draws the line between them. It draws each handle as a rounded rect unless the
 * handle sits in an edge zone, then tells the IDragListener if a value moved by at least 0.1.
 * onTouchEvent picks a handle on ACTION_DOWN, maps finger movement back to a value on ACTION_MOVE
 * and rounds it on ACTION_UP, calling invalidate so onDraw repaints and reports. mLineWidth is
 * written only in onDraw, so touch maths uses the width from the last draw.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solriren.tiananlife.utils.DeviceUtils;

public class DoubleSeekView extends View {
    // 固定长度格值
    private int mStart = 18;
    private int mEnd = 106;
    
    // 拖动图标的宽
    private float mStartWidth = 0.0f;
    private float mEndWidth = 0.0f;
    //滑块的宽
    private float mSlideWidth = 0.0f;
    //滑块的高
    private float mSlideHeight = 0.0f;        
    // 线段的纵坐标的中心线
    private float mCenterLine = 0.0f;        
    //线段的实际横坐标左边起始点，减去拖动框会碰到
    private float mSpaceLeft = 0.0f;
    //线段的实际横坐标右边终点，减去拖动框会碰到
    private float mSpaceRight = 0.0f;    
    /**
     * Track length in pixels: view width minus both margins and one full slide width, recomputed
     * on each draw and 0 until the first one.
     */
    private float mLineWidth = 0.0f;

    // 当前拖动图标位置，无拖动值时 seekStart == start  seekEnd == end
    private float mSeekStart = 18;
    private float mSeekEnd = 106;
    /**
     * Values last reported to the listener; onDraw compares against them to detect a change.
     */
    private float mSeekStartLast = 18;
    private float mSeekEndLast = 106;

    // 是否拖动
    private boolean leftBtnDrag = false;
    /**
     * Both flags can be true when the two touch boxes overlap. isDrag is what onTouchEvent
     * returns.
     */
    private boolean rightBtnDrag = false;
    private boolean isDrag = false;
    // 上一次滑动坐标
    private float lastRawX = 0.0f;
    private float lastRawY = 0.0f;
    /**
     * lastX moves only when a move is accepted, so the offset of a rejected move carries into the
     * next one.
     */
    private float lastX = 0.0f;
    private float lastY = 0.0f;    
    /**
     * Pixel positions passed to the listener. Before any touch onDraw sets them to the handle
     * centres. After that each accepted move stores the centres from before that move.
     */
    private float mStartPosition = 0.0f;
    private float mEndPosition = 0.0f;
    /**
     * Cleared by the first touch event of any kind; from then on onDraw no longer recomputes the
     * positions above.
     */
    private boolean isInit=true;
    
    private Paint mPaint;
    private IDragListener mDragListener;

    public DoubleSeekView(Context context) {
        this(context, null);
    }

    public DoubleSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();

        mStartWidth = DeviceUtils.dp2pxF(14f);
        mEndWidth = DeviceUtils.dp2pxF(14f);
        mSlideWidth = DeviceUtils.dp2pxF(5f);
        mSlideHeight = DeviceUtils.dp2pxF(15f);
        mCenterLine = DeviceUtils.dp2pxF(15f);
        // The slide centre, mSpaceLeft + mSlideWidth / 2, lands at 5dp + 7dp, the icon centre. At
        // density 2 this gives mSpaceLeft 19px, mSpaceRight 27px and mSlideWidth 10px.
        mSpaceLeft =  DeviceUtils.dp2pxF(5f) + mStartWidth/2 - mSlideWidth/2;
        mSpaceRight =  DeviceUtils.dp2pxF(9f) + mEndWidth/2 - mSlideWidth/2;
    }

    public float getSeekStart() {
        return mSeekStart;
    }

    private void setSeekStart(float start) {
        this.mSeekStart = start;
    }

    public float getSeekEnd() {
        return mSeekEnd;
    }

    private void setSeekEnd(float end) {
        this.mSeekEnd = end;
    }

    /**
     * Applies the pair only when start is above mStart, end is below the current mSeekEnd and
     * start <= end; otherwise nothing changes. Because end is compared with the current mSeekEnd,
     * each accepted call lowers the end value.
     */
    public void setSeekStartEnd(int start, int end) {
        if (start > mStart
                && end < mSeekEnd && start <= end) {
            mSeekStart = start;
            mSeekEnd = end;

            // The redraw also reports the new values to the listener when they differ by 0.1 or
            // more.
            invalidate();
        }
    }

    public void setDragListener(IDragListener listener) {
        mDragListener = listener;
    }

    /**
     * Called from onDraw with both values and the pixel positions held in mStartPosition and
     * mEndPosition.
     */
    public interface IDragListener {
        public void onDrag(float start, float end, float offsetStart, float offsetEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float start = 0.0f;
        float end = 0.0f;
        float left = 0.0f;
        float right = 0.0f;
        float top = 0.0f;
        float bottom = 0.0f;

        // draw line
        mPaint.setColor(Color.parseColor("#FF9650"));
        // Example at density 2 on a 300px view: 300 - 19 - 27 - 10 = 244px of track.
        mLineWidth = viewWidth - mSpaceLeft - mSpaceRight - mSlideWidth / 2 - mSlideWidth / 2;
        
        // draw head
        start = mSlideWidth / 2 + mSpaceLeft + mLineWidth / (mEnd - mStart) * (mSeekStart - mStart);
        end = mSlideWidth / 2 + mSpaceLeft + mLineWidth / (mEnd - mStart) * (mSeekStart - mStart);
        // start and end are both the start handle centre: mSlideWidth / 2 + mSpaceLeft +
        // mLineWidth / 88 per unit. In the example, mSeekStart 62 gives 5 + 19 + 244 / 88 * 44 =
        // 146, so the rect spans 141 to 151.
        left = start - mSlideWidth / 2;
        right = end + mSlideWidth / 2;
        // The clamps keep the rect inside mSpaceLeft .. viewWidth - mSpaceRight.
        if (left < mSpaceLeft)
            left = mSpaceLeft;
        if (right < mSpaceLeft + mSlideWidth)
            right = mSpaceLeft + mSlideWidth;
        if (left > viewWidth - mSpaceRight - mSlideWidth)
            left = viewWidth - mSpaceRight - mSlideWidth;
        if (right > viewWidth - mSpaceRight)
            right = viewWidth - mSpaceRight;

		// 判断startRect位置
        boolean isBoder = false;
        // A handle is at the border when its centre lies within half an icon width of a track end.
        // In the example, the left zone ends at 19 + 5 + 14 = 38 and the right zone starts at 300
        // - 27 - 5 - 14 = 254, so mSeekStart 18 (centre 24) is at the border.
        if (left + mSlideWidth / 2 < (mSpaceLeft + mSlideWidth / 2 + mStartWidth / 2)
        		|| (left + mSlideWidth / 2 > (viewWidth - mSpaceRight - mSlideWidth / 2 - mEndWidth / 2))){
        	isBoder = true;
        }
        top = mCenterLine - mSlideHeight / 2;
        bottom = mCenterLine + mSlideHeight / 2;
        RectF startRect = new RectF(left, top, right, bottom);
        float radius = DeviceUtils.dp2pxF(3f);
        mPaint.setStyle(Paint.Style.FILL);
        if (!isBoder) 
        	canvas.drawRoundRect(startRect, radius, radius, mPaint);
        // Saved because left, right and isBoder are reused for the end handle below.
        float startRight = right;
        boolean isStartBoder = isBoder;
        
        //第二个多边形
        start = mSlideWidth / 2 + mSpaceLeft + mLineWidth / (mEnd - mStart) * (mSeekEnd - mStart);
        // Same mapping and clamps for the end handle.
        end = mSlideWidth / 2 + mSpaceLeft + mLineWidth / (mEnd - mStart) * (mSeekEnd - mStart);
        left = start - mSlideWidth / 2;
        right = end + mSlideWidth / 2;
        if (left < mSpaceLeft)
            left = mSpaceLeft;
        if (right < mSpaceLeft + mSlideWidth)
            right = mSpaceLeft + mSlideWidth;
		 if (left > viewWidth - mSpaceRight - mSlideWidth)
            left = viewWidth - mSpaceRight - mSlideWidth;
        if (right > viewWidth - mSpaceRight)
            right = viewWidth - mSpaceRight;
        top = mCenterLine - mSlideHeight / 2;
        bottom = mCenterLine + mSlideHeight / 2;
        isBoder = false;                
        // 判断endRect位置
        if ((left + mSlideWidth / 2 < mSpaceLeft + mSlideWidth / 2 + mStartWidth / 2) 
        		|| (left + mSlideWidth / 2 > viewWidth - mSpaceRight - mSlideWidth / 2 - mEndWidth / 2) ){
        	isBoder = true;
        	
        }        
        // The line starts 1px inside the start rect's right edge. If the start handle is at the
        // border, the line starts instead 1px before the nearer zone boundary. For mSeekStart 18,
        // right is 29, below 38, so the line starts at 37.
        float startLeftLast = startRight-1;
        if(isStartBoder){
        		// 下面状况下，直线起点需做相应处理        		
        	    // 起点向左减少末尾位置
                if(startRight > viewWidth - mSpaceRight - mSlideWidth / 2 - mEndWidth / 2 + mSlideWidth){
                	startLeftLast = viewWidth - mSpaceRight - mSlideWidth / 2 - mEndWidth / 2;
                	startLeftLast = startLeftLast - 1;
                }
                // 起点向右减少最前位置
                else if(startRight < mSpaceLeft + mSlideWidth / 2 + mStartWidth / 2){
                	startLeftLast = mSpaceLeft + mSlideWidth / 2 + mStartWidth / 2;
                	startLeftLast = startLeftLast - 1;
                }
        }
        
        // Mirrors the start case: 1px past the end rect's left edge. At the border it ends 1px
        // past the zone boundary, 255 or 39 in the example.
        float endLastright = left+1;
        if(isBoder){
        		// 下面状况下，直线终点需做相应处理        		
        	    // 终点向左减少末尾位置            
                if(left > viewWidth - mSpaceRight - mSlideWidth / 2 - mEndWidth / 2 ){
                	endLastright = viewWidth - mSpaceRight - mSlideWidth / 2 - mEndWidth / 2;
                	endLastright = endLastright +1;
                	
                }
                // 终点向右减少最前位置
                else if(left + mSlideWidth < mSpaceLeft + mSlideWidth / 2 + mStartWidth / 2){
                	endLastright = mSpaceLeft + mSlideWidth / 2 + mStartWidth / 2;
                	endLastright= endLastright+1;
                }
        }        
        
        
        // A 7dp stroke centred on mCenterLine, the same centre line as the 15dp-high handle rects.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DeviceUtils.dp2pxF(7f));
        // 直线断点处理
        canvas.drawLine(startLeftLast, mCenterLine, endLastright, mCenterLine, mPaint);
        RectF endRect = new RectF(left, top, right, bottom);
        // Drawn after the line, so it covers the line's end; the start rect was drawn before and
        // lies under the line's start.
        mPaint.setColor(Color.parseColor("#FA6400"));
        mPaint.setStyle(Paint.Style.FILL);
        if (!isBoder)  
        	canvas.drawRoundRect(endRect, radius, radius, mPaint);

        // 位置变化时通知监听
        if (mDragListener != null) {
            // Reports when either value differs from the last reported one by at least 0.1. It
            // also reports whenever mStartPosition is still 0, which makes the first draw report.
            if ((mSeekStartLast > mSeekStart && mSeekStartLast - mSeekStart >= 0.1)
                    || (mSeekStartLast < mSeekStart && mSeekStart - mSeekStartLast >= 0.1)
                    || (mSeekEndLast > mSeekEnd && mSeekEndLast - mSeekEnd >= 0.1)
                    || (mSeekEndLast < mSeekEnd && mSeekEnd - mSeekEndLast >= 0.1)
                    || mStartPosition == 0) {
                // A draw at width 0 leaves mStartPosition at 0, so the next draw reports again.
                if (isInit && viewWidth > 0) {
                    mStartPosition = mSlideWidth / 2 + mSpaceLeft + mLineWidth / (mEnd - mStart) * (mSeekStart - mStart);
                    mEndPosition = mSpaceLeft + mSlideWidth / 2 + mLineWidth / (mEnd - mStart) * (mSeekEnd - mStart);
                }
                mDragListener.onDrag(mSeekStart, mSeekEnd, mStartPosition, mEndPosition);
                // Stored only after reporting, so small changes that did not pass the 0.1 test add
                // up until they do.
                mSeekStartLast = mSeekStart;
                mSeekEndLast = mSeekEnd;
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch, even one that misses both handles, ends the initial state.
        isInit=false;
    	// With start above end, the event goes to the base View and no handle moves.
    	if (mSeekStart > mSeekEnd) {
            return super.onTouchEvent(event);
        }
    	// 触摸点相对于被触摸到的控件左上角的横坐标。
        float x = event.getX();
        // 触摸点相对于被触摸到的控件左上角的纵坐标。
        float y = event.getY();
        // Handle centres from the current values, computed as in onDraw.
        float left = mSpaceLeft + mSlideWidth / 2 + mLineWidth/(mEnd - mStart) * (mSeekStart - mStart);
        float right = mSpaceLeft + mSlideWidth / 2 + mLineWidth /(mEnd - mStart) * (mSeekEnd - mStart) ;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastX = x;
            lastY = y;
            isDrag = false;
            leftBtnDrag = false;
            rightBtnDrag = false;
            // A hit box is 16dp either side of a handle centre and 15dp above and below the line
            // centre. When the centres are under 32dp apart both boxes can contain the touch.
            if (x >= Math.max(0, left - DeviceUtils.dp2pxF(16f))
                    && x <= left + DeviceUtils.dp2pxF(16f)
                    && y >=  mCenterLine - DeviceUtils.dp2pxF(15f)
                    && y <=  mCenterLine + DeviceUtils.dp2pxF(15f)) {
                isDrag = true;
                leftBtnDrag = true;
            }
            if (x >= Math.max(0, right - DeviceUtils.dp2pxF(16f))
                    && x <= right + DeviceUtils.dp2pxF(16f)
                    && y >=  mCenterLine - DeviceUtils.dp2pxF(15f)
                    && y <=  mCenterLine + DeviceUtils.dp2pxF(15f)) {
                isDrag = true;
                rightBtnDrag = true;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Measured from the last accepted position, not the last event.
            float offsetX = x - lastX;
            // When both handles were hit, the direction of the first move picks one. A zero offset
            // leaves both set until a later move picks one.
            if (leftBtnDrag && rightBtnDrag) {
                // 左右拖动相交
                if (offsetX == 0) {
                    break;
                } else if (offsetX > 0) {
                    leftBtnDrag = false;
                    // The end handle takes the gesture; its new centre must stay between the start
                    // centre and the track end at getWidth() - mSpaceRight - mSlideWidth / 2.
                    if (right + offsetX >= left && right + offsetX <= getWidth() - mSpaceRight - mSlideWidth / 2) {
                        // Inverse of the draw mapping: value = mStart + 88 * (pixel - mSpaceLeft -
                        // mSlideWidth / 2) / mLineWidth. Pixel 146 in the example gives 18 + 88 *
                        // 122 / 244 = 62.
                        mSeekEnd = mStart + (mEnd - mStart) * ((right + offsetX - mSpaceLeft - mSlideWidth / 2) / (mLineWidth));
                        // These are the centres before this move; the new ones reach the listener
                        // only after a later accepted move.
                        mStartPosition = left;
                        mEndPosition = right;
                        invalidate();
                        lastX = x;
                        lastY = y;
                    }
                } else if (offsetX < 0) {
                    rightBtnDrag = false;
                    // The start handle takes the gesture; its centre must stay between the track
                    // start and the end centre.
                    if (left + offsetX >= mSpaceLeft + mSlideWidth / 2 && left + offsetX <= right) {
                        mSeekStart = mStart +(mEnd - mStart) * ((left + offsetX - mSpaceLeft - mSlideWidth / 2) / (mLineWidth));
                        mStartPosition = left;
                        mEndPosition = right;
                        invalidate();
                        lastX = x;
                        lastY = y;
                    }
                }
            } else if (leftBtnDrag) {
                // 左值范围应小于右值
                if (left + offsetX >= mSpaceLeft + mSlideWidth / 2
                        && left + offsetX <= right) {
                    // Same inverse mapping as for the end value, using the moved left centre.
                    mSeekStart = mStart + (mEnd - mStart) * ((left + offsetX - mSpaceLeft - mSlideWidth / 2) / (mLineWidth));
                    mStartPosition = left;
                    mEndPosition = right;
                    invalidate();
                    lastX = x;
                    lastY = y;
                }
            } else if (rightBtnDrag) {
                // 右值范围应大于左值
                if (right + offsetX >= left
                        && right + offsetX <= getWidth() - mSpaceRight - mSlideWidth / 2) {
                    // Same inverse mapping, using the moved right centre.
                    mSeekEnd = mStart +  (mEnd - mStart) * ((right + offsetX - mSpaceLeft - mSlideWidth / 2) / (mLineWidth));
                    mStartPosition = left;
                    mEndPosition = right;
                    invalidate();
                    lastX = x;
                    lastY = y;
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            if (leftBtnDrag) {
                leftBtnDrag = false;
                if (isDrag) {
                    // Math.round rounds to the nearest whole value, half up: 61.6 becomes 62 and
                    // 61.5 also becomes 62.
                    mSeekStart = Math.round(mSeekStart);
                    invalidate();
                }
            }
            if (rightBtnDrag) {
                rightBtnDrag = false;
                if (isDrag) {
                    mSeekEnd = Math.round(mSeekEnd);
                    invalidate();
                }
            }
            break;
        }

        // Returning false from ACTION_DOWN when no handle was hit declines the gesture, so its
        // later events are not delivered here.
        return isDrag;
    }
    
}

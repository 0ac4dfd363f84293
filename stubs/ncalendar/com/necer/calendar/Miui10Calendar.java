// Stand-in for NCalendar (com.necer, not served): a month calendar (weeks from Monday, six rows). Tapping a day
// selects it (listener told with isClick true); a day outside setDateInterval goes to the disabled-date listener
// instead. A sideways swipe moves to the next or previous month, keeping the day of the month (isClick false), as
// do setInitializeDate and jumpDate. setPointList marks days with a dot, one colour per list.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnClickDisableDateListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class Miui10Calendar extends View {

    private static final int ROWS = 6;
    private static final int COLOR_TEXT = 0xff333333;
    private static final int COLOR_DISABLED = 0xffcccccc;
    private static final int COLOR_TODAY = 0xff1e6dd2;
    private static final int COLOR_SELECTED = 0xff1e6dd2;
    private static final int COLOR_POINT = 0xff27a845;
    private static final int COLOR_POINT_OTHER = 0xffef4050;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final float mDensity;

    private LocalDate mSelected = new LocalDate();
    private LocalDate mStartDate = new LocalDate(1901, 1, 1);
    private LocalDate mEndDate = new LocalDate(2099, 12, 31);
    private final List<String> mPointList = new ArrayList<>();
    private final List<String> mPointList2 = new ArrayList<>();
    private OnCalendarChangedListener mOnCalendarChangedListener;
    private OnClickDisableDateListener mOnClickDisableDateListener;

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onDayTapped(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    changeMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mOnCalendarChangedListener = listener;
    }

    public void setOnClickDisableDateListener(OnClickDisableDateListener listener) {
        mOnClickDisableDateListener = listener;
    }

    /** The days that can be chosen, both ends included, as yyyy-MM-dd. */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        mStartDate = new LocalDate(startFormatDate);
        mEndDate = new LocalDate(endFormatDate);
        invalidate();
    }

    /** Selects the day (yyyy-MM-dd) the calendar opens on. */
    public void setInitializeDate(String formatDate) {
        select(new LocalDate(formatDate), false);
    }

    /** Shows the month of the day (yyyy-MM-dd) and selects it. */
    public void jumpDate(String formatDate) {
        select(new LocalDate(formatDate), false);
    }

    /** Marks the days (yyyy-MM-dd) of the first list in one colour, those of the second in another. */
    public void setPointList(List<String> pointList, List<String> pointList2) {
        mPointList.clear();
        mPointList2.clear();
        if (pointList != null) {
            mPointList.addAll(pointList);
        }
        if (pointList2 != null) {
            mPointList2.addAll(pointList2);
        }
        invalidate();
    }

    private boolean isAvailable(LocalDate date) {
        return !date.isBefore(mStartDate) && !date.isAfter(mEndDate);
    }

    private void select(LocalDate date, boolean isClick) {
        if (date.isBefore(mStartDate)) {
            date = mStartDate;
        } else if (date.isAfter(mEndDate)) {
            date = mEndDate;
        }
        mSelected = date;
        invalidate();
        if (mOnCalendarChangedListener != null) {
            mOnCalendarChangedListener.onCalendarDateChanged(new NDate(date), isClick);
        }
    }

    private void changeMonth(int months) {
        LocalDate firstOfMonth = mSelected.withDayOfMonth(1).plusMonths(months);
        int day = Math.min(mSelected.getDayOfMonth(), firstOfMonth.dayOfMonth().getMaximumValue());
        LocalDate target = firstOfMonth.withDayOfMonth(day);
        if (firstOfMonth.dayOfMonth().withMaximumValue().isBefore(mStartDate) || firstOfMonth.isAfter(mEndDate)) {
            return;
        }
        select(target, false);
    }

    /** Column of the 1st of the shown month (Monday is 0). */
    private int firstColumn() {
        return mSelected.withDayOfMonth(1).getDayOfWeek() - 1;
    }

    private void onDayTapped(float x, float y) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        int index = (int) (y / cellHeight) * 7 + (int) (x / cellWidth) - firstColumn();
        LocalDate firstOfMonth = mSelected.withDayOfMonth(1);
        if (index < 0 || index >= firstOfMonth.dayOfMonth().getMaximumValue()) {
            return;
        }
        LocalDate date = firstOfMonth.plusDays(index);
        if (!isAvailable(date)) {
            if (mOnClickDisableDateListener != null) {
                mOnClickDisableDateListener.onClickDisableDate(new NDate(date));
            }
            return;
        }
        select(date, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (7 * 48 * mDensity), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (ROWS * 48 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        LocalDate firstOfMonth = mSelected.withDayOfMonth(1);
        LocalDate today = new LocalDate();
        int days = firstOfMonth.dayOfMonth().getMaximumValue();
        int column = firstColumn();
        for (int i = 0; i < days; i++) {
            LocalDate date = firstOfMonth.plusDays(i);
            int cell = column + i;
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = (cell / 7 + 0.5f) * cellHeight;
            boolean selected = date.equals(mSelected);
            if (selected) {
                mPaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, mPaint);
            }
            mTextPaint.setColor(selected ? 0xffffffff : !isAvailable(date) ? COLOR_DISABLED
                    : date.equals(today) ? COLOR_TODAY : COLOR_TEXT);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
            String key = date.toString();
            if (mPointList.contains(key) || mPointList2.contains(key)) {
                mPaint.setColor(mPointList2.contains(key) ? COLOR_POINT_OTHER : COLOR_POINT);
                canvas.drawCircle(cx, cy + cellHeight * 0.3f, 2.5f * mDensity, mPaint);
            }
        }
    }
}

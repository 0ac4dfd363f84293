/*
 * Keeps six-element integer arrays in step with six wheels: the allowed start and end moments and
 * the selected value of each column, all with one-based months. A selection in any column stores
 * its value and rebuilds every column to its right through refreshFrom. A column's range narrows
 * to the start or end bound only while every column to its left equals that bound. setPicker seeds
 * the values, clamps them to the range and rebuilds all columns. getTime reads positions back from
 * the wheels and formats them, capping the day to the month's length. The minute column can use a
 * fixed list of values instead of a numeric range.
 */
package com.solriren.tiananlife.view.widget.pickerview.view;

import android.view.View;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.pickerview.adapter.NumericWheelAdapter2;
import com.solriren.tiananlife.view.widget.pickerview.listener.ISelectTimeCallback;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelAdapter;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.listener.OnItemSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 年、月、日、时、分、秒六个联动的滚轮，即传入布局(pickerview_time_notop的timepicker)里id为year、month、day、
 * hour、min、second的六个WheelView(type为false的列隐藏)。
 * 上一级变化时下一级的范围跟着变(每月天数、起止日期)。getTime()按dateFormat给出选中的时间。
 */
public class WheelTime {
    /**
     * Shared with TimePickerView, which parses the strings that getTime formats with it.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    /**
     * Index of the minute column, the only column that can use the fixed minute list.
     */
    private static final int MINUTE = 4;

    private final WheelView[] mWheels = new WheelView[6];
    /**
     * Null makes the minute column a plain range like the other columns.
     */
    private final int[] mMinutes;
    /**
     * 可选范围的起止：年、月(1-12)、日、时、分、秒
     */
    private final int[] mStart = {1900, 1, 1, 0, 0, 0};
    private final int[] mEnd = {2100, 12, 31, 23, 59, 59};
    /**
     * 当前选中的年、月(1-12)、日、时、分、秒
     */
    private final int[] mValues = {1900, 1, 1, 0, 0, 0};
    /**
     * Per column, the value at position 0 of the current range adapter; valueAt adds the wheel
     * position to it. Set to 0 when the minute list is in use.
     */
    private final int[] mMins = new int[6];
    private ISelectTimeCallback mSelectChangeCallback;

    /**
     * @param view          含六个滚轮的布局
     * @param type          年月日时分秒各列是否显示
     * @param gravity       文字对齐
     * @param textSize      文字大小(sp)
     * @param isCenterLabel true时单位(年、月…)只跟在选中行后面，false时每行都带
     * @param minutes       分钟列只能选的值，null时为0-59
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize, boolean isCenterLabel, int[] minutes) {
        mMinutes = minutes;
        for (int i = 0; i < 6; i++) {
            final int level = i;
            WheelView wheel = view.findViewById(WHEEL_IDS[i]);
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            wheel.setLabel(LABELS[i]);
            wheel.setCenterLabel(isCenterLabel);
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Converts the position back to a value before rebuilding, because refreshFrom
                    // reads mValues to decide the ranges to the right.
                    mValues[level] = valueAt(level, index);
                    // Only later columns are rebuilt and the changed column keeps its adapter; for
                    // the seconds column level + 1 is 6 and the loop does nothing.
                    refreshFrom(level + 1);
                    if (mSelectChangeCallback != null) {
                        mSelectChangeCallback.onTimeSelectChanged();
                    }
                }
            });
            mWheels[i] = wheel;
        }
    }

    /**
     * 可选的起止时间，为null的一端不限(1900年至2100年)
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            // Bounds are copied into the arrays now, so later changes to the Calendars have no
            // effect.
            toArray(startDate, mStart);
        }
        if (endDate != null) {
            toArray(endDate, mEnd);
        }
    }

    /**
     * 选中某一时间，month为Calendar的月份(0-11)；超出可选范围时取起始或结束时间
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        mValues[0] = year;
        // Stored one-based to match mStart, mEnd and the month range 1 to 12.
        mValues[1] = month + 1;
        mValues[2] = day;
        mValues[3] = h;
        mValues[4] = m;
        mValues[5] = s;
        // 早于起始时间取起始时间，晚于结束时间取结束时间
        if (compare(mValues, mStart) < 0) {
            System.arraycopy(mStart, 0, mValues, 0, 6);
        } else if (compare(mValues, mEnd) > 0) {
            System.arraycopy(mEnd, 0, mValues, 0, 6);
        }
        // Rebuilds all six columns, which also clamps fields inside the range, such as day 31 in a
        // 30-day month.
        refreshFrom(0);
    }

    /**
     * 选中的时间，格式为dateFormat
     */
    public String getTime() {
        for (int i = 0; i < 6; i++) {
            // Skips wheels with no adapter or no rows and keeps the stored value for them.
            if (mWheels[i].getAdapter() != null && mWheels[i].getItemsCount() > 0) {
                mValues[i] = valueAt(i, mWheels[i].getCurrentItem());
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is set first so getActualMaximum sees the month before the real day is applied,
        // e.g. a stored day 31 with month 2 of 2023 becomes 28.
        calendar.set(mValues[0], mValues[1] - 1, 1, mValues[3], mValues[4], mValues[5]);
        // 月份变了而日还没跟着调整时，不超过该月天数
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(mValues[2], calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return dateFormat.format(calendar.getTime());
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        mSelectChangeCallback = callback;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : mWheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : mWheels) {
            wheel.setTextColorCenter(color);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : mWheels) {
            wheel.setTextColorOut(color);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : mWheels) {
            wheel.setDividerColor(color);
        }
    }

    /**
     * 分割线总是占满宽度（FILL，调用方只用这一种）
     */
    public void setDividerType(WheelView.DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : mWheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    /**
     * 从level列起重算每列的范围：上级各列都等于起始时间时从起始值开始，都等于结束时间时到结束值为止
     */
    private void refreshFrom(int level) {
        for (int i = level; i < 6; i++) {
            // Both flags begin true, so the year column, which has no columns to its left, always
            // spans the start year to the end year.
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= mValues[j] == mStart[j];
                atEnd &= mValues[j] == mEnd[j];
            }
            // E.g. start 2020-06-15 with 2020 and 06 selected makes the day column run from 15;
            // with month 07 it runs from 1.
            int min = atStart ? mStart[i] : defaultMin(i);
            int max = atEnd ? mEnd[i] : defaultMax(i);
            if (i == 2) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(mValues[0], mValues[1] - 1, 1);
                // Caps the day by the selected month, e.g. month 2 of 2024 gives at most 29.
                max = Math.min(max, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            // Keeps at least one row when the bounds cross, e.g. min 15 and max 10 become 15 to
            // 15.
            if (max < min) {
                max = min;
            }
            WheelView wheel = mWheels[i];
            if (i == MINUTE && mMinutes != null) {
                NumericWheelAdapter2 adapter = new NumericWheelAdapter2(mMinutes);
                // A negative index from indexOf is treated as position 0, and the stored value is
                // replaced by the listed minute at that position.
                int index = Math.max(0, adapter.indexOf(mValues[i]));
                mValues[i] = (Integer) adapter.getItem(index);
                mMins[i] = 0;
                wheel.setAdapter(adapter);
                wheel.setCurrentItem(index);
            } else {
                // Clamps the kept value into the new range, e.g. a selected day of 31 becomes 30
                // after switching to a 30-day month.
                mValues[i] = Math.max(min, Math.min(max, mValues[i]));
                mMins[i] = min;
                wheel.setAdapter(new RangeAdapter(min, max));
                // The position is value minus min, e.g. value 15 with min 10 is row 5.
                wheel.setCurrentItem(mValues[i] - min);
            }
        }
    }

    private int valueAt(int level, int index) {
        if (level == MINUTE && mMinutes != null) {
            // Looks the value up in the wheel's current adapter, which refreshFrom set to the
            // minute list.
            return (Integer) mWheels[level].getAdapter().getItem(index);
        }
        // Other columns are contiguous ranges starting at mMins, e.g. min 1 and position 4 give 5.
        return mMins[level] + index;
    }

    private static int defaultMin(int level) {
        // Months and days count from 1, the other columns from 0.
        return level == 1 || level == 2 ? 1 : 0;
    }

    private static int defaultMax(int level) {
        switch (level) {
            case 0:
                return 2100;
            case 1:
                return 12;
            case 2:
                return 31;
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static void toArray(Calendar calendar, int[] out) {
        out[0] = calendar.get(Calendar.YEAR);
        out[1] = calendar.get(Calendar.MONTH) + 1;
        out[2] = calendar.get(Calendar.DAY_OF_MONTH);
        out[3] = calendar.get(Calendar.HOUR_OF_DAY);
        out[4] = calendar.get(Calendar.MINUTE);
        out[5] = calendar.get(Calendar.SECOND);
    }

    /**
     * min到max的整数
     */
    private static class RangeAdapter implements WheelAdapter<Integer> {
        private final int mMin;
        private final int mMax;

        RangeAdapter(int min, int max) {
            mMin = min;
            mMax = max;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range, e.g. 1 to 12 has 12 items.
            return mMax - mMin + 1;
        }

        @Override
        public Integer getItem(int index) {
            return mMin + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - mMin;
        }
    }
}

/*
 * Places WheelTime's six wheels below the base picker's top bar and configures them from the
 * options. The constructor inflates the layout into contentLayout, applies range, cycling and
 * colours, then selects the current time, which WheelTime clamps into the range. On confirm, the
 * selected time is read back as a formatted string, parsed into a Date and passed to the listener.
 */
package com.solriren.tiananlife.view.widget.pickerview.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器，由TimePickerBuilder创建；默认选中当前时间，点"确定"回调OnTimeSelectListener
 */
public class TimePickerView extends BasePickerView {
    private final WheelTime mWheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // Inflating with contentLayout as the root attaches the layout below the top bar;
        // findViewById then locates the view holding the six wheels.
        View timePicker = LayoutInflater.from(context).inflate(R.layout.pickerview_time_notop, contentLayout)
                .findViewById(R.id.timepicker);
        mWheelTime = new WheelTime(timePicker, pickerOptions.type, Gravity.CENTER, pickerOptions.textSizeContent,
                false, pickerOptions.minutes);
        // The range is set before setDate so that the initial selection is clamped to it.
        mWheelTime.setRangDate(pickerOptions.startDate, pickerOptions.endDate);
        mWheelTime.setCyclic(pickerOptions.cyclic);
        mWheelTime.setTextColorCenter(pickerOptions.textColorCenter);
        mWheelTime.setTextColorOut(pickerOptions.textColorOut);
        mWheelTime.setDividerColor(pickerOptions.dividerColor);
        mWheelTime.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
        setDate(Calendar.getInstance());
    }

    /**
     * 选中date(超出可选范围时取最近的可选时间)
     */
    public void setDate(Calendar date) {
        // Calendar.MONTH is zero-based; WheelTime adds one when storing it.
        mWheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        try {
            // getTime formats the selection with dateFormat, and the same formatter parses it back
            // into a Date.
            Date date = WheelTime.dateFormat.parse(mWheelTime.getTime());
            mPickerOptions.timeSelectListener.onTimeSelect(date, v);
        } catch (ParseException e) {
            // On a parse failure, the stack trace is printed and the listener is not called.
            e.printStackTrace();
        }
    }
}

/*
 * Collects time-picker settings into one PickerOptions object through chained setters and hands
 * that object to a new TimePickerView in build(). Each setter writes a single field and returns
 * the builder, so setters can be called in any order before build(). The view reads most style
 * fields once in its constructor. The listener, outSideCancelable and decorView are read later, at
 * click or show time, so setting them after build() still reaches a view already built from this
 * builder.
 */
package com.solriren.tiananlife.view.widget.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.solriren.tiananlife.view.widget.pickerview.configure.PickerOptions;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的构建器
 */
public class TimePickerBuilder {
    /**
     * Passed by reference to every view that build() creates, so several views built from one
     * builder share one options object and see each other's later setter calls.
     */
    private final PickerOptions mPickerOptions;

    /**
     * @param context  须为Activity(选择器加在它的DecorView上)，或另用setDecorView指定
     * @param listener 点"确定"时回调
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        // May be null; TimePickerView then skips the callback on submit.
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * 年月日时分秒各列是否显示
     */
    public TimePickerBuilder setType(boolean[] type) {
        // Read by WheelTime as type[0] to type[5] in year, month, day, hour, minute, second order,
        // so the array needs six entries.
        mPickerOptions.type = type;
        return this;
    }

    /**
     * 可选的起止时间
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Either end may be null, which leaves WheelTime's default bound for that end; both
        // Calendars are read when the view is built.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    /**
     * 分钟列只能选这些值，如{0, 10, 20, 30, 40, 50}
     */
    public TimePickerBuilder setMinutes(int[] minutes) {
        // Passed as is to WheelTime for the minute column; nothing here sorts or checks the
        // values.
        mPickerOptions.minutes = minutes;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * @param textSizeTitle 标题文字大小(sp)
     */
    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * Colour of the selected row in each wheel; the other rows use textColorOut, which this
     * builder does not set.
     */
    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 行高为文字高度的倍数
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // WheelView multiplies the larger of font height and text size by this value to get each
        // row's height.
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 点击外面的阴影是否关闭
     */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.outSideCancelable = cancelable;
        return this;
    }

    /**
     * 是否循环滚动
     */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        // Forwarded to all six time wheels through WheelTime.setCyclic.
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerView build() {
        // Each call creates a new view that shares this builder's options object.
        return new TimePickerView(mPickerOptions);
    }
}

/*
 * Holds every setting a picker reads, as public mutable fields with defaults that builders
 * overwrite. One instance is passed by reference from builder to view. Style fields are read when
 * the view is constructed, while the listeners, outSideCancelable and decorView are read when the
 * user acts or show() runs.
 */
package com.solriren.tiananlife.view.widget.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 选择器的配置：由TimePickerBuilder/OptionsPickerBuilder填写，交给TimePickerView/OptionsPickerView使用
 */
public class PickerOptions {
    public Context context;
    /**
     * 选择器加到这个布局上，为null时加到Activity的DecorView上
     */
    public ViewGroup decorView;

    /**
     * Read by TimePickerView on submit; OptionsPickerView reads the two options listeners below
     * instead.
     */
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    /**
     * 年月日时分秒各列是否显示，默认全部显示
     */
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    /**
     * Null keeps WheelTime's default bound for that end of the range.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * 分钟列只能选的值，为null时为0-59
     */
    public int[] minutes;

    public String textContentTitle = "";
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = Color.parseColor("#FA6400");
    public int textColorConfirm = Color.parseColor("#FA6400");
    /**
     * 文字大小(sp)
     */
    public int textSizeTitle = 18;
    /**
     * Button text size in sp; textSizeContent is the size of the wheel rows.
     */
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;

    public int textColorCenter = Color.parseColor("#2A2A2A");
    public int textColorOut = Color.parseColor("#A8A8A8");
    public int dividerColor = Color.parseColor("#D5D5D5");
    /**
     * Passed to every WheelView; row height is the font height times this value.
     */
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic = false;
    /**
     * 点击选择器外的阴影处是否关闭
     */
    public boolean outSideCancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}

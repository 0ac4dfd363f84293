/*
 * Collects picker settings into one PickerOptions object and hands it to OptionsPickerView when
 * build is called. Each setter only writes one field and returns the builder, so calls can be
 * chained in any order before build. The confirm listener is given in the constructor; the change
 * listener and the decor view are optional.
 */
package com.solriren.tiananlife.view.widget.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.solriren.tiananlife.view.widget.pickerview.configure.PickerOptions;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;

/**
 * 条件选择器的构建器
 */
public class OptionsPickerBuilder {
    /**
     * The same object is passed to every view that build creates.
     */
    private final PickerOptions mPickerOptions;

    /**
     * @param context  须为Activity(选择器加在它的DecorView上)，或另用setDecorView指定
     * @param listener 点"确定"时回调
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        // PickerOptions is built from the context; the confirm listener is stored as given and may
        // be null.
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    /**
     * 滚动选中变化时回调
     */
    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mPickerOptions.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        // Sets where the picker is attached, in place of the Activity's DecorView.
        mPickerOptions.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * @param textSizeTitle 标题文字大小(sp)
     */
    public OptionsPickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * @param textSizeSubmitCancel "取消""确定"文字大小(sp)
     */
    public OptionsPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * @param textSizeContent 滚轮文字大小(sp)
     */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * 行高为文字高度的倍数
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerView build() {
        // Calling build twice gives two views that share one PickerOptions, so setter calls made
        // between the two builds also reach the first view's options object.
        return new OptionsPickerView(mPickerOptions);
    }
}

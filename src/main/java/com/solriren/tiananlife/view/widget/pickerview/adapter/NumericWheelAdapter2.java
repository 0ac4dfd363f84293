/*
 * Wheel adapter exposing a caller-supplied int array as boxed Integer items, looked up by position
 * or by value.
 */
package com.solriren.tiananlife.view.widget.pickerview.adapter;

import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelAdapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter2 implements WheelAdapter {

    private  int[] mMinutes;


    /**
     * Constructor
     */
    public NumericWheelAdapter2(int[] minutes) {
        mMinutes = minutes;
    }

    @Override
    public int getItemsCount() {
        return mMinutes.length;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return mMinutes[index];
        }
        // Out-of-range indexes, such as -1 or the array length, return the first value.
        return mMinutes[0];
    }

    @Override
    public int indexOf(Object o) {
        try {
            for (int i = 0; i < mMinutes.length; i++) {
                if (mMinutes[i] == (Integer) (o))
                    return i;
            }
        } catch (Exception e) {
            // A null argument fails on unboxing and a non-Integer one fails on the cast, both
            // landing here; a value not in the array falls through to 0 instead.
            return -1;
        }
        return 0;
    }
}

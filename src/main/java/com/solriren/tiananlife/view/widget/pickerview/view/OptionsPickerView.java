/*
 * Drives three WheelView columns from nested lists, so each column's items depend on the selection
 * in the columns to its left. The constructor builds all three wheels once. setPicker stores the
 * lists, hides unused columns and resets the selection. setSelectOptions or a user selection then
 * rebuilds the dependent columns through linkSecond and linkThird, in that order. Out-of-range
 * indexes and missing sublists become empty lists and clamped positions rather than errors, and
 * confirm reports the three current positions.
 */
package com.solriren.tiananlife.view.widget.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solriren.tiananlife.view.widget.pickerview.configure.PickerOptions;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelAdapter;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.listener.OnItemSelectedListener;

import java.util.Collections;
import java.util.List;

/**
 * 条件选择器，由OptionsPickerBuilder创建：一到三列联动(第二列为第一列选中项的子列表，第三列同理)。
 * 条目实现IPickerViewData时显示getPickerViewText()，否则显示toString()。点"确定"回调三列的选中位置，
 * 没有的列为0。
 */
public class OptionsPickerView extends BasePickerView {
    /**
     * Indexes 0 to 2 run left to right; all three wheels always exist, and unused ones are only
     * hidden.
     */
    private final WheelView[] mWheels = new WheelView[3];
    /**
     * Starts empty so that setSelectOptions before setPicker can still call size().
     */
    private List<?> mOptions1Items = Collections.emptyList();
    private List<? extends List<?>> mOptions2Items;
    private List<? extends List<? extends List<?>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout optionsPicker = newWheelsLayout();
        for (int i = 0; i < 3; i++) {
            // Final copy of the loop index for the listener below.
            final int level = i;
            WheelView wheel = new WheelView(context);
            wheel.setGravity(Gravity.CENTER);
            wheel.setTextSize(pickerOptions.textSizeContent);
            wheel.setCyclic(pickerOptions.cyclic);
            wheel.setTextColorCenter(pickerOptions.textColorCenter);
            wheel.setTextColorOut(pickerOptions.textColorOut);
            wheel.setDividerColor(pickerOptions.dividerColor);
            wheel.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A new first-column choice changes the lists of both child columns, so both
                    // are rebuilt at position 0; a second-column choice rebuilds only the third
                    // column.
                    if (level == 0) {
                        linkSecond(0);
                        linkThird(0);
                    } else if (level == 1) {
                        linkThird(0);
                    }
                    // Positions are read after linking, so the callback sees the reset child
                    // positions.
                    if (mPickerOptions.optionsSelectChangeListener != null) {
                        mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                                mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), mWheels[2].getCurrentItem());
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among the visible wheels; GONE
            // wheels take no share.
            optionsPicker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mWheels[i] = wheel;
        }
    }

    /**
     * 滚轮区，加在顶栏下面
     */
    private LinearLayout newWheelsLayout() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setBackgroundColor(Color.WHITE);
        // 10 dp converted to pixels, applied on all four sides.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        wheels.setPadding(padding, padding, padding, padding);
        contentLayout.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheels;
    }

    /**
     * 只有一列
     */
    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * options2Items.get(i)为第一列第i项的子列表，options3Items.get(i).get(j)为第二列第j项的子列表；为null时不显示该列
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        // A null first list becomes empty, so wheel 0 shows no rows instead of failing on size().
        mOptions1Items = options1Items == null ? Collections.emptyList() : options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        // Visibility follows which lists are null; an empty but non-null list keeps its column
        // visible with no rows.
        mWheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mWheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        mWheels[0].setAdapter(new ListAdapter(mOptions1Items));
        // Resets every column to its first item and builds the child adapters.
        setSelectOptions(0, 0, 0);
    }

    /**
     * 选中三列的位置
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        // Clamped to 0 through size - 1, e.g. option1 7 with 5 items selects 4, and -2 selects 0.
        mWheels[0].setCurrentItem(clamp(option1, mOptions1Items.size()));
        linkSecond(option2);
        linkThird(option3);
    }

    private void linkSecond(int option2) {
        // Uses wheel 0's current item, so wheel 0 must be positioned before this runs.
        List<?> items = subList(mOptions2Items, mWheels[0].getCurrentItem());
        mWheels[1].setAdapter(new ListAdapter(items));
        mWheels[1].setCurrentItem(clamp(option2, items.size()));
    }

    private void linkThird(int option3) {
        // Stays empty when there are no third-level lists, leaving the third column with no rows.
        List<?> items = Collections.emptyList();
        if (mOptions3Items != null) {
            List<?> level2 = subList(mOptions3Items, mWheels[0].getCurrentItem());
            // The second index comes from wheel 1, so linkSecond must run first; e.g. wheel 0 at 1
            // and wheel 1 at 2 shows options3Items.get(1).get(2).
            items = subList((List<? extends List<?>>) level2, mWheels[1].getCurrentItem());
        }
        mWheels[2].setAdapter(new ListAdapter(items));
        mWheels[2].setCurrentItem(clamp(option3, items.size()));
    }

    private static List<?> subList(List<? extends List<?>> lists, int index) {
        // A null outer list, an index out of range or a null entry all yield an empty list.
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static int clamp(int index, int size) {
        // With size 0, min(-1, index) is -1 and the max with 0 gives 0, so an empty column selects
        // position 0.
        return Math.max(0, Math.min(size - 1, index));
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            // Hidden or empty columns report 0, because getCurrentItem returns 0 for a wheel with
            // no items.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheels[0].getCurrentItem(),
                    mWheels[1].getCurrentItem(), mWheels[2].getCurrentItem(), v);
        }
    }

    /**
     * Holds the given list itself, so later changes to that list appear in the wheel.
     */
    private static class ListAdapter implements WheelAdapter<Object> {
        private final List<?> mItems;

        ListAdapter(List<?> items) {
            mItems = items;
        }

        @Override
        public int getItemsCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int index) {
            // Out-of-range positions give an empty string, which WheelView draws as blank text.
            return index >= 0 && index < mItems.size() ? mItems.get(index) : "";
        }

        @Override
        public int indexOf(Object o) {
            return mItems.indexOf(o);
        }
    }
}

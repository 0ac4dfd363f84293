/*
 * Builds the tag views for a FlowLayout filter list: one inflated text tag per item, styled by a
 * size mode and by a boolean selection array that runs parallel to the data. The constructor and
 * updateData reset that array to all false at the data's size. getView reads it by position to
 * choose the selected or plain background and text colour. Callers change data through updateData,
 * or through updateDataAndView, which also calls notifyDataChanged so the layout rebuilds.
 * getItemText returns an empty string unless a subclass overrides it to supply each label.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SmYbFilterAdapter<T> extends TagAdapter<T> {
    private Context context;
    //数据集合
    private List<T> mData;
    //样式类型 0默认，1均分，2单列均分， 3单行均分文字基本相同，4单行均分文字较多
    private int mSizeType = 0;
    /**
     * Selection flags indexed by item position; getView reads mSelectArr[position], so whenever
     * views are built it must have an entry for every position.
     */
    private boolean[] mSelectArr;

    public SmYbFilterAdapter(Context context, List<T> data) {
        super(data);
        this.context = context;
        mData = data;
        mSelectArr = new boolean[mData.size()];
        // A new boolean array already starts all false, so this loop only restates that starting
        // state.
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    public void updateData(List<T> data) {
        if (null != data) {
            // When the caller passes the list already held, copying is skipped, because clearing
            // it first would empty the very source being copied.
            if (mData != data) {
                mData.clear();
                mData.addAll(data);
            }

            // Selection is reset on every update, even when the data is unchanged, so earlier
            // choices are dropped and the array matches the new item count.
            mSelectArr = new boolean[mData.size()];
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
    }

    public void updateDataAndView(List<T> data) {
        if (null != data) {
            updateData(data);

            // updateData alone changes only the adapter state; this call lets the flow layout
            // rebuild its tag views from it.
            notifyDataChanged();
        }
    }

    public boolean[] getSelectArr() {
        return mSelectArr;
    }

    public void setSelectArr(boolean[] selectArr) {
        // Stores the caller's array itself, so later edits on either side are shared; once it is
        // non-empty, its length must reach every position getView is asked for.
        this.mSelectArr = selectArr;
    }

    /**
     * @param sizeType 0默认，1均分，2单列均分， 3单行均分文字基本相同，4单行均分文字较多
     */
    public void setTagSize(int sizeType) {
        this.mSizeType = sizeType;
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tfl_logm_filter, parent, false);
        TextView tvTag = view.findViewById(R.id.tv_tag);

        String itemText = getItemText(position, t);
        tvTag.setText(itemText == null ? "" : itemText);
        // The cast relies on tv_tag sitting inside a LinearLayout in the item layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTag.getLayoutParams();
        // Mode 1 gives a fixed 90dp width with no side padding. Modes 2, 3 and 4 wrap content with
        // 24, 16 and 16dp side padding and minimum widths of 90, 60 and 75dp. Any other value gets
        // 16dp side padding and no minimum.
        if (mSizeType == 1) {//均分
            lp.width = DeviceUtils.dp2px(90f);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvTag.setPadding(DeviceUtils.dp2px(0), DeviceUtils.dp2px(8), DeviceUtils.dp2px(0), DeviceUtils.dp2px(8));
        } else if (mSizeType == 2) {//均分
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvTag.setPadding(DeviceUtils.dp2px(24), DeviceUtils.dp2px(8), DeviceUtils.dp2px(24), DeviceUtils.dp2px(8));
            tvTag.setMinWidth(DeviceUtils.dp2px(90f));
        } else if (mSizeType == 3) {//均分
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvTag.setPadding(DeviceUtils.dp2px(16), DeviceUtils.dp2px(8), DeviceUtils.dp2px(16), DeviceUtils.dp2px(8));
            tvTag.setMinWidth(DeviceUtils.dp2px(60f));
        } else if (mSizeType == 4) {//均分
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvTag.setPadding(DeviceUtils.dp2px(16), DeviceUtils.dp2px(8), DeviceUtils.dp2px(16), DeviceUtils.dp2px(8));
            tvTag.setMinWidth(DeviceUtils.dp2px(75f));
        } else {
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvTag.setPadding(DeviceUtils.dp2px(16), DeviceUtils.dp2px(8), DeviceUtils.dp2px(16), DeviceUtils.dp2px(8));
        }
        tvTag.setLayoutParams(lp);

        // An empty array skips this styling, leaving the item layout's own background and colour,
        // for example after setSelectArr(new boolean[0]).
        if (mSelectArr.length > 0) {
            if (mSelectArr[position]) {
                tvTag.setBackgroundResource(R.drawable.bg_item_lognew_vstate_select);
                tvTag.setTextColor(Color.parseColor("#FC7B39"));
            } else {
                tvTag.setBackgroundResource(R.drawable.bg_item_lognew_vstate);
                tvTag.setTextColor(context.getResources().getColor(R.color.textSubColor));
            }
        }
        return view;
    }

    /**
     * These overrides only delegate, so the tag look here comes from mSelectArr through getView.
     */
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, T t) {
        return super.setSelected(position, t);
    }

    /**
     * 示例请重写该方法，返回显示的名称
     */
    public String getItemText(int position, T t) {
        // The base version yields blank tags until a subclass supplies the text.
        return "";
    }

}

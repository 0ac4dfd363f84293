/*
 * Grid layout for a RecyclerView inside a ScrollView.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在ScrollView里的网格布局：RecyclerView按内容高度显示全部条目，自己不纵向滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * With vertical scrolling turned off, the parent ScrollView handles vertical drags.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

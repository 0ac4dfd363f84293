package com.solriren.tiananlife.view.base.inter;

import android.view.View;

/**
 * Callback fired when a view inside a RecyclerView row is clicked.
 */
public interface RecycleViewItemClick {
    /**
     * 当recyclerview中的组件被点击时
     * @param view
     * @param data
     * @param position
     */
        void clickItem(View view, Object data, int position);
}

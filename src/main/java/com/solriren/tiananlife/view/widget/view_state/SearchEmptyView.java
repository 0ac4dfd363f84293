/*
 * State item for view_empty needing no setup; its empty click-id array means ViewState.commit
 * attaches no reload listener.
 */
package com.solriren.tiananlife.view.widget.view_state;

import com.solriren.tiananlife.R;

public class SearchEmptyView extends BaseItemView {
    @Override
    public int[] getClickViewId() {
        return new int[0];
    }

    @Override
    public int getLayout() {
        return R.layout.view_empty;
    }

    @Override
    public void initView() {

    }
}

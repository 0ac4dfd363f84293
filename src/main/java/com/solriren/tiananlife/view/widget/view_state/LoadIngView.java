/*
 * Loading-style state item: view_loading_default with a PacmanIndicator animation and null click
 * ids.
 */
package com.solriren.tiananlife.view.widget.view_state;

import com.solriren.tiananlife.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadIngView extends BaseItemView {
    @Override
    public void initView() {
        // Relies on ViewState.addItemView having inflated mRootView before initView runs.
        AVLoadingIndicatorView avi =
                (AVLoadingIndicatorView) mRootView.findViewById(R.id.avi);
        avi.setIndicator("PacmanIndicator");
    }

    @Override
    public int[] getClickViewId() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.view_loading_default;
    }
}

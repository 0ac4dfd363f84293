/*
 * Loading-style state item: view_loading_default with a LineScalePulseOutIndicator animation and
 * null click ids.
 */
package com.solriren.tiananlife.view.widget.view_state;

import com.solriren.tiananlife.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DefaultView extends BaseItemView {
    @Override
    public void initView() {
        // mRootView is set by ViewState.addItemView, which inflates it before calling initView.
        AVLoadingIndicatorView avi =
                (AVLoadingIndicatorView) mRootView.findViewById(R.id.avi);
        avi.setIndicator("LineScalePulseOutIndicator");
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

/*
 * Empty-data state item sharing view_empty_error with ErrorView, filled with the icon_empty image
 * and its own message.
 */
package com.solriren.tiananlife.view.widget.view_state;

import android.widget.ImageView;
import android.widget.TextView;

import com.solriren.tiananlife.R;

public class EmptyView extends BaseItemView {
    @Override
    public void initView() {
        ImageView imgEmpty = (ImageView) mRootView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView) mRootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("空空如也~");
        imgEmpty.setImageResource(R.drawable.icon_empty);
    }

    @Override
    public int[] getClickViewId() {
        // Null makes ViewState.commit attach the reload click to the whole root view.
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.view_empty_error;
    }
}

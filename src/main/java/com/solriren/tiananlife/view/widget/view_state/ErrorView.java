/*
 * Network-error state item on the view_empty_error layout, showing icon_net_error and its own
 * message in the shared img_empty and tv_empty views.
 */
package com.solriren.tiananlife.view.widget.view_state;

import android.widget.ImageView;
import android.widget.TextView;

import com.solriren.tiananlife.R;

public class ErrorView extends BaseItemView {
    @Override
    public void initView() {
        ImageView imgEmpty = (ImageView) mRootView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView) mRootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("网络跑到外太空去啦~");
        imgEmpty.setImageResource(R.drawable.icon_net_error);
    }

    @Override
    public int[] getClickViewId() {
        // As in EmptyView, null makes the whole root trigger onReload once committed.
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.view_empty_error;
    }
}

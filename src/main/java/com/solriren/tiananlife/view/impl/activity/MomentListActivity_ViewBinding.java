/*
 * Binds four views of a MomentListActivity to its fields by resource id and clears those fields
 * again on unbind.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MomentListActivity_ViewBinding implements Unbinder {
    private MomentListActivity target;

    /**
     * Uses the window's decor view as the root, so every bound id is looked up anywhere in the
     * activity's view tree.
     */
    public MomentListActivity_ViewBinding(MomentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MomentListActivity_ViewBinding(MomentListActivity target, View source) {
        this.target = target;

        // Each description string names the field in ButterKnife's error when the id is missing or
        // the view is of another type, so a layout without these ids fails here rather than later.
        target.mTabMoment = Utils.findRequiredViewAsType(source, R.id.ll_tab_moment, "field 'mTabMoment'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_moment_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_moment_list = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rv_moment_list'", RecyclerView.class);
        target.ll_empty_moment = Utils.findRequiredViewAsType(source, R.id.ll_empty_moment, "field 'll_empty_moment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MomentListActivity target = this.target;
        // A second unbind call fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabMoment = null;
        target.smartRefreshLayout = null;
        target.rv_moment_list = null;
        target.ll_empty_moment = null;
    }
}

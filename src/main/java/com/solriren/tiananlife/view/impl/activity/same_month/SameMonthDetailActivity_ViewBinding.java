/*
 * Looks up the refresh layout and recycler view in the given root view and writes them into the
 * activity's fields at construction; unbind() later nulls both fields and the stored target. Both
 * lookups are required, so the root must already contain both ids when this is constructed.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SameMonthDetailActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class SameMonthDetailActivity_ViewBinding implements Unbinder {
  private SameMonthDetailActivity target;

  public SameMonthDetailActivity_ViewBinding(SameMonthDetailActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled, marking the binding released, while the fields
    // are still cleared afterwards.
    SameMonthDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerview = null;
  }
}

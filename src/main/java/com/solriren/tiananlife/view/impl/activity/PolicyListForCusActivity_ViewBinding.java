/*
 * Takes the SmartRefreshLayout at refreshLayout and the RecyclerView at recyclerView from source
 * into fields of the same names. The lookups throw if either id is missing or holds another class.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PolicyListForCusActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class PolicyListForCusActivity_ViewBinding implements Unbinder {
  private PolicyListForCusActivity target;

  public PolicyListForCusActivity_ViewBinding(PolicyListForCusActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PolicyListForCusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means only the first unbind reaches them; any later call
    // throws.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

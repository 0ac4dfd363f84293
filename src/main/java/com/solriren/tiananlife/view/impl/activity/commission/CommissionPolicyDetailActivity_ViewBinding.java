/*
 * Binds the commission policy detail screen's recycler view and refresh layout to the activity's
 * fields from the root view, and nulls both in unbind().
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CommissionPolicyDetailActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class CommissionPolicyDetailActivity_ViewBinding implements Unbinder {
  private CommissionPolicyDetailActivity target;

  public CommissionPolicyDetailActivity_ViewBinding(CommissionPolicyDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // If this lookup throws, recyclerView has already been assigned when the exception leaves the
    // constructor.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommissionPolicyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else is what makes a repeated call fail the null check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Looks up the policy list screen's recycler view, empty-data text and pull-to-refresh layout in
 * the root view and stores them in the activity's fields; unbind() reverses this by nulling the
 * same three fields.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PolicyListActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class PolicyListActivity_ViewBinding implements Unbinder {
  private PolicyListActivity target;

  public PolicyListActivity_ViewBinding(PolicyListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is missing or the view has another type;
    // the quoted string only names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PolicyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_data = null;
    target.refreshLayout = null;
  }
}

/*
 * Looks up the RecyclerView, the SmartRefreshLayout and the ll_empty LinearLayout by their ids in
 * source and assigns them to fields of the same names. Utils throws when one is missing or has
 * another class.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AchieveYbPolicyActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class AchieveYbPolicyActivity_ViewBinding implements Unbinder {
  private AchieveYbPolicyActivity target;

  public AchieveYbPolicyActivity_ViewBinding(AchieveYbPolicyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AchieveYbPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the three fields, so the check above rejects any second unbind; no listeners
    // were set, so nothing else needs undoing.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_empty = null;
  }
}

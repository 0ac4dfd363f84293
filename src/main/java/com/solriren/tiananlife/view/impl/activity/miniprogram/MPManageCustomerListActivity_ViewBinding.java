/*
 * Looks up the refresh layout, grid and empty-state container in a MPManageCustomerListActivity
 * view tree and stores them on the activity's fields. unbind() sets those fields back to null.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MPManageCustomerListActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class MPManageCustomerListActivity_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings have been cleared; unbind checks this.
   */
  private MPManageCustomerListActivity target;

  public MPManageCustomerListActivity_ViewBinding(MPManageCustomerListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ll_empty_moment = Utils.findRequiredViewAsType(source, R.id.ll_empty_moment, "field 'll_empty_moment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MPManageCustomerListActivity target = this.target;
    // Clearing this reference before the fields are nulled makes a second call fail here instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.gridView = null;
    target.ll_empty_moment = null;
  }
}

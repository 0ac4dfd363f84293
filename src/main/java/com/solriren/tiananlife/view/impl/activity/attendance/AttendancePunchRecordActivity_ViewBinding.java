/*
 * Fills AttendancePunchRecordActivity's record list, empty-history panel and refresh layout from
 * the root view; unbind() nulls those three fields and marks the binding as used.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AttendancePunchRecordActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class AttendancePunchRecordActivity_ViewBinding implements Unbinder {
  private AttendancePunchRecordActivity target;

  public AttendancePunchRecordActivity_ViewBinding(AttendancePunchRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
    // The field sr_aRecord is filled from the view whose ID is refreshLayout, so here the field
    // name and the layout ID differ.
    target.sr_aRecord = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'sr_aRecord'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    AttendancePunchRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_service_his = null;
    target.sr_aRecord = null;
  }
}

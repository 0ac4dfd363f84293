/*
 * Binds HistoryReportActivity's RecyclerView and SmartRefreshLayout from the recyclerview and
 * refreshLayout ids, with no listeners, so unbind() only nulls the two fields.
 */
package com.solriren.tiananlife.view.impl.activity.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HistoryReportActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class HistoryReportActivity_ViewBinding implements Unbinder {
  private HistoryReportActivity target;

  public HistoryReportActivity_ViewBinding(HistoryReportActivity target, View source) {
    this.target = target;

    // The field names carry an m prefix while the ids do not; the description quotes the field
    // name, so a missing id reports 'mRecyclerview'.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}

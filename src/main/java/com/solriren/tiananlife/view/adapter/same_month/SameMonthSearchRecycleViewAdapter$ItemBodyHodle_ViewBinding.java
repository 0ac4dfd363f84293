/*
 * Binds the three text views of one product row inside a body row to an ItemBodyHodle, and clears
 * them again in unbind. A second unbind throws IllegalStateException.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SameMonthSearchRecycleViewAdapter$ItemBodyHodle_ViewBinding implements Unbinder {
  private SameMonthSearchRecycleViewAdapter.ItemBodyHodle target;

  public SameMonthSearchRecycleViewAdapter$ItemBodyHodle_ViewBinding(SameMonthSearchRecycleViewAdapter.ItemBodyHodle target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the product row layout, so all three ids must
    // exist there.
    target.mTvBody1 = Utils.findRequiredViewAsType(source, R.id.tv_body1, "field 'mTvBody1'", TextView.class);
    target.mTvBody2 = Utils.findRequiredViewAsType(source, R.id.tv_body2, "field 'mTvBody2'", TextView.class);
    target.mTvBody3 = Utils.findRequiredViewAsType(source, R.id.tv_body3, "field 'mTvBody3'", TextView.class);
  }

  @Override
  public void unbind() {
    SameMonthSearchRecycleViewAdapter.ItemBodyHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBody1 = null;
    target.mTvBody2 = null;
    target.mTvBody3 = null;
  }
}

/*
 * Binds PrecisionMarketingActivity's RecyclerView, SmartRefreshLayout and ll_service_his layout
 * without attaching listeners, so unbind() only has to null the three fields.
 */
package com.solriren.tiananlife.view.impl.activity.precisionMarketing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PrecisionMarketingActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class PrecisionMarketingActivity_ViewBinding implements Unbinder {
  private PrecisionMarketingActivity target;

  /**
   * target needs no final modifier because no listener captures it, and no View fields are kept
   * because nothing has to be detached on unbind.
   */
  public PrecisionMarketingActivity_ViewBinding(PrecisionMarketingActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound here only as a plain LinearLayout, with no click handler.
    target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrecisionMarketingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.ll_service_his = null;
  }
}

/*
 * Looks up five required views in the inflated layout and stores them in WelfareActivity's fields,
 * then nulls those fields when unbind() is called. The constructor must run after the layout
 * exists, because each lookup throws if its id is missing or the view found has another type.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WelfareActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception text when the lookup fails.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
    target.rv_welfare_list = Utils.findRequiredViewAsType(source, R.id.rv_welfare_list, "field 'rv_welfare_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the view fields, so any later unbind() finds null and fails at the
    // check above.
    this.target = null;

    target.tv_time = null;
    target.ll_time_select = null;
    target.rv_welfare_list = null;
    target.ll_empty = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the sales tool screen's list and empty view to the activity. Taps on the empty view go
 * through a debouncing listener to onViewClicked, which retries the query. unbind clears both
 * fields and the listener, and it throws if called a second time.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SaleToolActivity_ViewBinding implements Unbinder {
  private SaleToolActivity target;

  private View llEmptyView;

  public SaleToolActivity_ViewBinding(SaleToolActivity target) {
    // The decor view is the lookup root, so the content layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SaleToolActivity_ViewBinding(final SaleToolActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty' and method 'onViewClicked'");
    target.ll_empty = Utils.castView(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    llEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleToolActivity target = this.target;
    // target is cleared right after this check, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.ll_empty = null;

    llEmptyView.setOnClickListener(null);
    llEmptyView = null;
  }
}

/*
 * Binds the views of a SaleClueActivity to its fields and sends clicks from five of them into its
 * performClick method. The two-argument constructor looks up each id under the given root view and
 * assigns the result to the matching activity field. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. unbind undoes this: it clears every
 * activity field, then detaches and forgets each stored listener view, so it must run after the
 * constructor and only once.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleClueActivity_ViewBinding implements Unbinder {
  private SaleClueActivity target;

  /**
   * Views that received a click listener, kept here so unbind can still reach them after it has
   * nulled the matching activity fields.
   */
  private View llBtrAllClickedView;
  private View llBtrDateClickedView;
  private View flBlackClickedView;
  private View tvBtrDateCancelClickedView;
  private View tvBtrDateOkClickedView;

  public SaleClueActivity_ViewBinding(SaleClueActivity target) {
    // Uses the window's decor view as the root, so the activity's content view should already be
    // set; a required id that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public SaleClueActivity_ViewBinding(final SaleClueActivity target, View source) {
    this.target = target;

    View view;
    target.ll_top_select = Utils.findRequiredViewAsType(source, R.id.ll_top_select, "field 'll_top_select'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, so every id bound here must exist
    // in the layout; the quoted description appears only in that error message.
    view = Utils.findRequiredView(source, R.id.ll_btr_all, "field 'll_btr_all' and method 'performClick'");
    // castView throws if the found view is not a LinearLayout, which catches a layout whose
    // element type no longer matches the field.
    target.ll_btr_all = Utils.castView(view, R.id.ll_btr_all, "field 'll_btr_all'", LinearLayout.class);
    llBtrAllClickedView = view;
    // All five listeners forward to the same performClick, which has to tell the views apart by
    // the view it receives; the debouncing base class drops a repeat click that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.tv_btr_all = Utils.findRequiredViewAsType(source, R.id.tv_btr_all, "field 'tv_btr_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btr_date, "field 'll_btr_date' and method 'performClick'");
    target.ll_btr_date = Utils.castView(view, R.id.ll_btr_date, "field 'll_btr_date'", LinearLayout.class);
    llBtrDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.tv_btr_date = Utils.findRequiredViewAsType(source, R.id.tv_btr_date, "field 'tv_btr_date'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_btr = Utils.findRequiredViewAsType(source, R.id.rv_btr, "field 'rv_btr'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_black_view, "field 'fl_black_view' and method 'performClick'");
    target.fl_black_view = Utils.castView(view, R.id.fl_black_view, "field 'fl_black_view'", FrameLayout.class);
    flBlackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rv_btr_panel_all = Utils.findRequiredViewAsType(source, R.id.rv_btr_panel_all, "field 'rv_btr_panel_all'", RecyclerView.class);
    target.ll_btr_panel_date = Utils.findRequiredViewAsType(source, R.id.ll_btr_panel_date, "field 'll_btr_panel_date'", LinearLayout.class);
    target.ll_date_start = Utils.findRequiredViewAsType(source, R.id.ll_date_start, "field 'll_date_start'", LinearLayout.class);
    target.ll_date_end = Utils.findRequiredViewAsType(source, R.id.ll_date_end, "field 'll_date_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btr_date_cancel, "field 'tv_btr_date_cancel' and method 'performClick'");
    target.tv_btr_date_cancel = Utils.castView(view, R.id.tv_btr_date_cancel, "field 'tv_btr_date_cancel'", TextView.class);
    tvBtrDateCancelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btr_date_ok, "field 'tv_btr_date_ok' and method 'performClick'");
    target.tv_btr_date_ok = Utils.castView(view, R.id.tv_btr_date_ok, "field 'tv_btr_date_ok'", TextView.class);
    tvBtrDateOkClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleClueActivity target = this.target;
    // A second call finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the binding already counts as released while the
    // rest of the cleanup runs.
    this.target = null;

    target.ll_top_select = null;
    target.ll_btr_all = null;
    target.tv_btr_all = null;
    target.ll_btr_date = null;
    target.tv_btr_date = null;
    target.refreshLayout = null;
    target.rv_btr = null;
    target.ll_no_data = null;
    target.fl_black_view = null;
    target.rv_btr_panel_all = null;
    target.ll_btr_panel_date = null;
    target.ll_date_start = null;
    target.ll_date_end = null;
    target.tv_btr_date_cancel = null;
    target.tv_btr_date_ok = null;

    // Removing the anonymous listeners drops their hold on the activity through these stored
    // views.
    llBtrAllClickedView.setOnClickListener(null);
    llBtrAllClickedView = null;
    llBtrDateClickedView.setOnClickListener(null);
    llBtrDateClickedView = null;
    flBlackClickedView.setOnClickListener(null);
    flBlackClickedView = null;
    tvBtrDateCancelClickedView.setOnClickListener(null);
    tvBtrDateCancelClickedView = null;
    tvBtrDateOkClickedView.setOnClickListener(null);
    tvBtrDateOkClickedView = null;
  }
}

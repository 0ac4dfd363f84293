/*
 * Binds fifteen BehaviorTraceFragment views from a root view: the ll_btr_all and ll_btr_date rows
 * with their texts, the refresh layout and rv_btr list, ll_top_select, ll_no_data, fl_black_view,
 * and the panel made of rv_btr_panel_all and ll_btr_panel_date, which holds the start and end rows
 * and the cancel and ok buttons. Five of these views send clicks to the fragment's performClick:
 * the two rows, fl_black_view and the two date buttons. performClick must tell them apart by view
 * id. Every lookup runs in the constructor, so a missing id fails at once. unbind nulls all
 * fifteen fields and removes the five listeners, and it may be called only once.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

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

public class BehaviorTraceFragment_ViewBinding implements Unbinder {
  private BehaviorTraceFragment target;

  /**
   * One raw View is kept for each of the five clickable views, so unbind can still detach its
   * listener after the fragment's fields are nulled.
   */
  private View ll_btr_allView;

  private View ll_btr_dateView;

  private View fl_black_viewView;

  private View tv_btr_date_cancelView;

  private View tv_btr_date_okView;

  public BehaviorTraceFragment_ViewBinding(final BehaviorTraceFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and performClick, so Utils' error message points at
    // both when the id is missing; the view is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.ll_btr_all, "field 'll_btr_all' and method 'performClick'");
    target.ll_btr_all = Utils.castView(view, R.id.ll_btr_all, "field 'll_btr_all'", LinearLayout.class);
    ll_btr_allView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across instances, so a tap
    // on any of the five views blocks further debounced clicks until a re-enable task posted to
    // the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.tv_btr_all = Utils.findRequiredViewAsType(source, R.id.tv_btr_all, "field 'tv_btr_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btr_date, "field 'll_btr_date' and method 'performClick'");
    target.ll_btr_date = Utils.castView(view, R.id.ll_btr_date, "field 'll_btr_date'", LinearLayout.class);
    ll_btr_dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.tv_btr_date = Utils.findRequiredViewAsType(source, R.id.tv_btr_date, "field 'tv_btr_date'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_btr = Utils.findRequiredViewAsType(source, R.id.rv_btr, "field 'rv_btr'", RecyclerView.class);
    target.ll_top_select = Utils.findRequiredViewAsType(source, R.id.ll_top_select, "field 'll_top_select'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_black_view, "field 'fl_black_view' and method 'performClick'");
    target.fl_black_view = Utils.castView(view, R.id.fl_black_view, "field 'fl_black_view'", FrameLayout.class);
    fl_black_viewView = view;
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
    tv_btr_date_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btr_date_ok, "field 'tv_btr_date_ok' and method 'performClick'");
    target.tv_btr_date_ok = Utils.castView(view, R.id.tv_btr_date_ok, "field 'tv_btr_date_ok'", TextView.class);
    tv_btr_date_okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BehaviorTraceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and nulled first, so a repeated unbind throws instead of
    // touching a fragment that is already released.
    this.target = null;

    target.ll_btr_all = null;
    target.tv_btr_all = null;
    target.ll_btr_date = null;
    target.tv_btr_date = null;
    target.refreshLayout = null;
    target.rv_btr = null;
    target.ll_top_select = null;
    target.ll_no_data = null;
    target.fl_black_view = null;
    target.rv_btr_panel_all = null;
    target.ll_btr_panel_date = null;
    target.ll_date_start = null;
    target.ll_date_end = null;
    target.tv_btr_date_cancel = null;
    target.tv_btr_date_ok = null;

    // Listeners are removed through the views held here because the fragment's own fields were
    // nulled just above.
    ll_btr_allView.setOnClickListener(null);
    ll_btr_allView = null;
    ll_btr_dateView.setOnClickListener(null);
    ll_btr_dateView = null;
    fl_black_viewView.setOnClickListener(null);
    fl_black_viewView = null;
    tv_btr_date_cancelView.setOnClickListener(null);
    tv_btr_date_cancelView = null;
    tv_btr_date_okView.setOnClickListener(null);
    tv_btr_date_okView = null;
  }
}

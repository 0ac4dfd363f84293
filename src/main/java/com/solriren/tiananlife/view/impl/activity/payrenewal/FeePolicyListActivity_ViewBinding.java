/*
 * Binds FeePolicyListActivity's unpaid/paid tabs, list area and filter panel views to its fields,
 * and routes clicks from twelve of them to the activity's single onClick(View) handler. Every
 * lookup runs in the constructor and throws if its id is missing or the view has the wrong type.
 * The twelve clickable views are also kept in private fields here, so unbind() can detach their
 * listeners after nulling the activity's fields.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FeePolicyListActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class FeePolicyListActivity_ViewBinding implements Unbinder {
  private FeePolicyListActivity target;

  /**
   * Each of these twelve fields holds one clickable view, so unbind() can clear its listener; the
   * activity's own fields are nulled before these are used.
   */
  private View tvUnpaidView;

  private View tvPaidView;

  private View llPanelFilterView;

  private View viewPanelCoverView;

  private View ivPanelCodeCloseView;

  private View llPanelInsureNameView;

  private View ivPanelCusCloseView;

  private View llPanelUnlimitedView;

  private View llPanelPayDateStartView;

  private View llPanelPayDateEndView;

  private View tvPanelCancelView;

  private View tvPanelOkView;

  /**
   * target is final so every anonymous listener can call its onClick; the listeners keep target
   * reachable from the views until unbind() clears them.
   */
  public FeePolicyListActivity_ViewBinding(final FeePolicyListActivity target, View source) {
    this.target = target;

    // ll_unpaid and ll_paid are bound as plain fields with no listener; only the tv_unpaid and
    // tv_paid labels take clicks.
    target.ll_unpaid = Utils.findRequiredViewAsType(source, R.id.ll_unpaid, "field 'll_unpaid'", LinearLayout.class);
    target.ll_paid = Utils.findRequiredViewAsType(source, R.id.ll_paid, "field 'll_paid'", LinearLayout.class);
    // Each clickable field is found once as a View and cast to the field type, and that same
    // instance gets the listener and is saved for unbind().
    View view = Utils.findRequiredView(source, R.id.tv_unpaid, "field 'tv_unpaid' and method 'onClick'");
    target.tv_unpaid = Utils.castView(view, R.id.tv_unpaid, "field 'tv_unpaid'", TextView.class);
    tvUnpaidView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tv_paid' and method 'onClick'");
    target.tv_paid = Utils.castView(view, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    tvPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // refreshLayout, the list and the empty view are plain fields; none of them takes clicks here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The list field rv_list is bound to the id recyclerView, so a search by the field name will
    // not find the id.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_panel_filter, "field 'll_panel_filter' and method 'onClick'");
    target.ll_panel_filter = Utils.castView(view, R.id.ll_panel_filter, "field 'll_panel_filter'", LinearLayout.class);
    llPanelFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The panel root and its scroll view are only stored; the panel's clickable parts follow.
    target.ll_panel_root = Utils.findRequiredViewAsType(source, R.id.ll_panel_root, "field 'll_panel_root'", LinearLayout.class);
    target.nsv_panel_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_panel_scrollview, "field 'nsv_panel_scrollview'", NestedScrollView.class);
    // view_panel_cover is kept as a plain View, so there is no cast and any view type under that
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.view_panel_cover, "field 'view_panel_cover' and method 'onClick'");
    target.view_panel_cover = view;
    viewPanelCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each panel text input is a plain EditText field; the close icon bound right after it is a
    // click source.
    target.et_panel_policy_code = Utils.findRequiredViewAsType(source, R.id.et_panel_policy_code, "field 'et_panel_policy_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_panel_code_close, "field 'iv_panel_code_close' and method 'onClick'");
    target.iv_panel_code_close = Utils.castView(view, R.id.iv_panel_code_close, "field 'iv_panel_code_close'", ImageView.class);
    ivPanelCodeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_panel_insure_name, "field 'll_panel_insure_name' and method 'onClick'");
    target.ll_panel_insure_name = Utils.castView(view, R.id.ll_panel_insure_name, "field 'll_panel_insure_name'", LinearLayout.class);
    llPanelInsureNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_panel_insure_name is a display field with no listener, while ll_panel_insure_name above
    // takes the clicks.
    target.tv_panel_insure_name = Utils.findRequiredViewAsType(source, R.id.tv_panel_insure_name, "field 'tv_panel_insure_name'", TextView.class);
    target.et_panel_cus_name = Utils.findRequiredViewAsType(source, R.id.et_panel_cus_name, "field 'et_panel_cus_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_panel_cus_close, "field 'iv_panel_cus_close' and method 'onClick'");
    target.iv_panel_cus_close = Utils.castView(view, R.id.iv_panel_cus_close, "field 'iv_panel_cus_close'", ImageView.class);
    ivPanelCusCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_panel_unlimited, "field 'll_panel_unlimited' and method 'onClick'");
    target.ll_panel_unlimited = Utils.castView(view, R.id.ll_panel_unlimited, "field 'll_panel_unlimited'", LinearLayout.class);
    llPanelUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_panel_unlimited has no listener; only ll_panel_unlimited carries one for that option.
    target.iv_panel_unlimited = Utils.findRequiredViewAsType(source, R.id.iv_panel_unlimited, "field 'iv_panel_unlimited'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_panel_pay_date_start, "field 'll_panel_pay_date_start' and method 'onClick'");
    target.ll_panel_pay_date_start = Utils.castView(view, R.id.ll_panel_pay_date_start, "field 'll_panel_pay_date_start'", LinearLayout.class);
    llPanelPayDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each pay-date pair works the same way: the ll_ row is clickable and the tv_ text is a plain
    // field.
    target.tv_panel_pay_date_start = Utils.findRequiredViewAsType(source, R.id.tv_panel_pay_date_start, "field 'tv_panel_pay_date_start'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_panel_pay_date_end, "field 'll_panel_pay_date_end' and method 'onClick'");
    target.ll_panel_pay_date_end = Utils.castView(view, R.id.ll_panel_pay_date_end, "field 'll_panel_pay_date_end'", LinearLayout.class);
    llPanelPayDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_panel_pay_date_end = Utils.findRequiredViewAsType(source, R.id.tv_panel_pay_date_end, "field 'tv_panel_pay_date_end'", TextView.class);
    // Cancel and OK are the last two click sources; all twelve share the single onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_panel_cancel, "field 'tv_panel_cancel' and method 'onClick'");
    target.tv_panel_cancel = Utils.castView(view, R.id.tv_panel_cancel, "field 'tv_panel_cancel'", TextView.class);
    tvPanelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_panel_ok, "field 'tv_panel_ok' and method 'onClick'");
    target.tv_panel_ok = Utils.castView(view, R.id.tv_panel_ok, "field 'tv_panel_ok'", TextView.class);
    tvPanelOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated unbind() fails at the check
    // instead of clearing again.
    FeePolicyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 view fields set in the constructor are nulled, including the twelve clickable ones.
    target.ll_unpaid = null;
    target.ll_paid = null;
    target.tv_unpaid = null;
    target.tv_paid = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.ll_empty = null;
    target.ll_panel_filter = null;
    target.ll_panel_root = null;
    target.nsv_panel_scrollview = null;
    target.view_panel_cover = null;
    target.et_panel_policy_code = null;
    target.iv_panel_code_close = null;
    target.ll_panel_insure_name = null;
    target.tv_panel_insure_name = null;
    target.et_panel_cus_name = null;
    target.iv_panel_cus_close = null;
    target.ll_panel_unlimited = null;
    target.iv_panel_unlimited = null;
    target.ll_panel_pay_date_start = null;
    target.tv_panel_pay_date_start = null;
    target.ll_panel_pay_date_end = null;
    target.tv_panel_pay_date_end = null;
    target.tv_panel_cancel = null;
    target.tv_panel_ok = null;

    // Listeners are cleared through the views saved here, because the activity's fields are
    // already null; this drops each listener's hold on the activity.
    tvUnpaidView.setOnClickListener(null);
    tvUnpaidView = null;
    tvPaidView.setOnClickListener(null);
    tvPaidView = null;
    llPanelFilterView.setOnClickListener(null);
    llPanelFilterView = null;
    viewPanelCoverView.setOnClickListener(null);
    viewPanelCoverView = null;
    ivPanelCodeCloseView.setOnClickListener(null);
    ivPanelCodeCloseView = null;
    llPanelInsureNameView.setOnClickListener(null);
    llPanelInsureNameView = null;
    ivPanelCusCloseView.setOnClickListener(null);
    ivPanelCusCloseView = null;
    llPanelUnlimitedView.setOnClickListener(null);
    llPanelUnlimitedView = null;
    llPanelPayDateStartView.setOnClickListener(null);
    llPanelPayDateStartView = null;
    llPanelPayDateEndView.setOnClickListener(null);
    llPanelPayDateEndView = null;
    tvPanelCancelView.setOnClickListener(null);
    tvPanelCancelView = null;
    tvPanelOkView.setOnClickListener(null);
    tvPanelOkView = null;
  }
}

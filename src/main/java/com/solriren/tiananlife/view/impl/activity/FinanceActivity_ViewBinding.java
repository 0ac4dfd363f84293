/*
 * Connects FinanceActivity to its layout by looking up the three TextViews into the activity's
 * fields. It also attaches click listeners to the company row, the two editable rows and the
 * submit button, and each listener forwards to FinanceActivity.onClick. The four clickable views
 * are kept so unbind can detach their listeners and drop every reference, after which the binding
 * cannot be used again.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  private View rlCompanyView;
  private View llDangerView;
  private View llForeheadView;
  private View btnSubmitView;

  public FinanceActivity_ViewBinding(FinanceActivity target) {
    // With no root given, views are searched from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when the id is absent
    // from the layout.
    target.tvbankname = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvbankname'", TextView.class);
    target.tvbank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvbank'", TextView.class);
    target.tvzhh = Utils.findRequiredViewAsType(source, R.id.tv_zhh, "field 'tvzhh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onClick'");
    rlCompanyView = view;
    // DebouncingOnClickListener ignores closely spaced repeat clicks before forwarding, so a quick
    // double tap on submit is less likely to start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danger, "method 'onClick'");
    llDangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forehead, "method 'onClick'");
    llForeheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinanceActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbankname = null;
    target.tvbank = null;
    target.tvzhh = null;

    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    llDangerView.setOnClickListener(null);
    llDangerView = null;
    llForeheadView.setOnClickListener(null);
    llForeheadView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

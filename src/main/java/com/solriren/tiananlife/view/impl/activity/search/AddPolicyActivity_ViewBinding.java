/*
 * Connects AddPolicyActivity's view fields to the views found by id in a source view and routes
 * clicks on five of them to the activity's onClick. The constructor that takes only the activity
 * searches its window's decor view. Each click view is also kept in a field so unbind can remove
 * its listener later; unbind nulls every view field on the activity, and a second call throws
 * IllegalStateException.
 */
package com.solriren.tiananlife.view.impl.activity.search;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AddPolicyActivity_ViewBinding implements Unbinder {
  private AddPolicyActivity target;

  private View rlCompanyClickView;
  private View llForeheadClickView;
  private View llDangerClickView;
  private View rlTimeLimitClickView;
  private View btnSubmitClickView;

  public AddPolicyActivity_ViewBinding(AddPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPolicyActivity_ViewBinding(final AddPolicyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in the message; castView then checks the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rl_company' and method 'onClick'");
    target.rl_company = Utils.castView(view, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    rlCompanyClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forehead, "field 'll_forehead' and method 'onClick'");
    target.ll_forehead = Utils.castView(view, R.id.ll_forehead, "field 'll_forehead'", RelativeLayout.class);
    llForeheadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danger, "field 'll_danger' and method 'onClick'");
    target.ll_danger = Utils.castView(view, R.id.ll_danger, "field 'll_danger'", RelativeLayout.class);
    llDangerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_limit, "field 'rl_time_limit' and method 'onClick'");
    target.rl_time_limit = Utils.castView(view, R.id.rl_time_limit, "field 'rl_time_limit'", RelativeLayout.class);
    rlTimeLimitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views get field bindings only, with no listeners.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_forehead = Utils.findRequiredViewAsType(source, R.id.tv_forehead, "field 'tv_forehead'", TextView.class);
    target.tv_danger = Utils.findRequiredViewAsType(source, R.id.tv_danger, "field 'tv_danger'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewa is bound without a cast because the field is declared as a plain View.
    target.viewa = Utils.findRequiredView(source, R.id.view, "field 'viewa'");
  }

  @Override
  public void unbind() {
    AddPolicyActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_company = null;
    target.ll_forehead = null;
    target.ll_danger = null;
    target.rl_time_limit = null;
    target.tv_title = null;
    target.tv_company_name = null;
    target.tv_forehead = null;
    target.tv_danger = null;
    target.tv_time_limit = null;
    target.btn_submit = null;
    target.viewa = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // nulled above.
    rlCompanyClickView.setOnClickListener(null);
    rlCompanyClickView = null;
    llForeheadClickView.setOnClickListener(null);
    llForeheadClickView = null;
    llDangerClickView.setOnClickListener(null);
    llDangerClickView = null;
    rlTimeLimitClickView.setOnClickListener(null);
    rlTimeLimitClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}

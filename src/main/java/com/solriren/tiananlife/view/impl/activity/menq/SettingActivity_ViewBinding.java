/*
 * Wires SettingActivity to its layout with Butter Knife. The constructor finds four TextViews and
 * stores them in the activity's fields. It attaches debounced click listeners to eleven views, and
 * each listener forwards to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener without looking it up again.
   */
  private View tvLogoutView;
  private View llMeInfoView;
  private View llBindwxView;
  private View llMpconfigView;
  private View llPasswordView;
  private View llHelpView;
  private View llAboutView;
  private View llCalendarView;
  private View llEncourageView;
  private View llUpdateView;
  private View llPolicyView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // description string names the field in that message.
    target.tv_bind_state = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tv_bind_state'", TextView.class);
    target.tv_config_state = Utils.findRequiredViewAsType(source, R.id.tv_config_state, "field 'tv_config_state'", TextView.class);
    View view;
    // tv_logout is both a field and a click target, so it is found once, cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, which
    // passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Rows without a field are looked up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_me_info, "method 'onViewClicked'");
    llMeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindwx, "method 'onViewClicked'");
    llBindwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mpconfig, "method 'onViewClicked'");
    llMpconfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'onViewClicked'");
    llCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_encourage, "method 'onViewClicked'");
    llEncourageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "method 'onViewClicked'");
    llPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of proceeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold views after unbinding.
    target.tv_bind_state = null;
    target.tv_config_state = null;
    target.tv_logout = null;
    target.tv_version = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llMeInfoView.setOnClickListener(null);
    llMeInfoView = null;
    llBindwxView.setOnClickListener(null);
    llBindwxView = null;
    llMpconfigView.setOnClickListener(null);
    llMpconfigView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
    llEncourageView.setOnClickListener(null);
    llEncourageView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llPolicyView.setOnClickListener(null);
    llPolicyView = null;
  }
}

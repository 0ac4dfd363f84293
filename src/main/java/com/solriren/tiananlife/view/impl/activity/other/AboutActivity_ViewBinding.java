/*
 * Connects AboutActivity to its layout. The constructor looks up the two text views and six
 * clickable views under a root view and stores the text views on the activity. Each clickable view
 * gets a debounced listener that forwards to onViewClicked, which then branches on the view id.
 * unbind reverses all of this: it drops the activity reference, nulls the activity's fields and
 * detaches every listener, so it can run only once per binding.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private AboutActivity target;

  /**
   * These clickable views are held only so unbind can detach their listeners later.
   */
  private View view2131296887;

  private View view2131298201;

  private View view2131297133;

  private View view2131296712;

  private View view2131298711;

  private View view2131298710;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs or the lookups below fail.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the member in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296887 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on back does
    // not reach onViewClicked twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callPhone, "method 'onViewClicked'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xieyi, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_number, "method 'onViewClicked'");
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_company, "method 'onViewClicked'");
    view2131298710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVersionName = null;

    // Detaching the listeners removes the anonymous classes' hold on the activity, so these views
    // no longer keep it reachable.
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131298710.setOnClickListener(null);
    view2131298710 = null;
  }
}

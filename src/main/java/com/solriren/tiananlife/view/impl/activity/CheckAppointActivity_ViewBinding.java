/*
 * Binds the entry screen's views to CheckAppointActivity's fields and wires both panels' clicks to
 * performClick; unbind undoes all of it. The one-argument constructor binds against the window's
 * decor view. Each required lookup fails with the quoted field description if the view is missing
 * or of the wrong type.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class CheckAppointActivity_ViewBinding implements Unbinder {
  private CheckAppointActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been cleared.
   */
  private View appointClickView;

  private View queryClickView;

  public CheckAppointActivity_ViewBinding(CheckAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckAppointActivity_ViewBinding(final CheckAppointActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_check_appoint, "field 'll_check_appoint' and method 'performClick'");
    target.ll_check_appoint = Utils.castView(view, R.id.ll_check_appoint, "field 'll_check_appoint'", LinearLayout.class);
    appointClickView = view;
    // DebouncingOnClickListener adds Butter Knife's own debounce on top of the activity's 500 ms
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.iv_check_appoint = Utils.findRequiredViewAsType(source, R.id.iv_check_appoint, "field 'iv_check_appoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_query, "field 'll_check_query' and method 'performClick'");
    target.ll_check_query = Utils.castView(view, R.id.ll_check_query, "field 'll_check_query'", LinearLayout.class);
    queryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.iv_check_query = Utils.findRequiredViewAsType(source, R.id.iv_check_query, "field 'iv_check_query'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckAppointActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_check_appoint = null;
    target.iv_check_appoint = null;
    target.ll_check_query = null;
    target.iv_check_query = null;

    appointClickView.setOnClickListener(null);
    appointClickView = null;
    queryClickView.setOnClickListener(null);
    queryClickView = null;
  }
}

/*
 * Binds two buttons of CustomerFileFragment2 with ButterKnife. The constructor looks up each
 * required view in source, casts it into the fragment's field and attaches a debouncing listener
 * that forwards to the fragment's onClick. It keeps the raw views so unbind() can detach both
 * listeners.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds CustomerFileFragment2's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class CustomerFileFragment2_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind(); a null value here is how a repeated call is detected.
   */
  private CustomerFileFragment2 target;

  private View btnSubmitHbView;

  private View btnSubmitTbView;

  public CustomerFileFragment2_ViewBinding(final CustomerFileFragment2 target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_submit_hb, "field 'btn_submit_hb' and method 'onClick'");
    target.btn_submit_hb = Utils.castView(view, R.id.btn_submit_hb, "field 'btn_submit_hb'", Button.class);
    btnSubmitHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_tb, "field 'btn_submit_tb' and method 'onClick'");
    target.btn_submit_tb = Utils.castView(view, R.id.btn_submit_tb, "field 'btn_submit_tb'", Button.class);
    btnSubmitTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local before nulling the field lets the rest of unbind still clear
    // the fragment's button fields.
    CustomerFileFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit_hb = null;
    target.btn_submit_tb = null;

    // Removing the listeners drops the anonymous classes that capture the fragment.
    btnSubmitHbView.setOnClickListener(null);
    btnSubmitHbView = null;
    btnSubmitTbView.setOnClickListener(null);
    btnSubmitTbView = null;
  }
}

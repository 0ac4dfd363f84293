/*
 * Binds ChangePasswordActivity's title text, back image and view pager from the root view, and
 * routes taps on both the back image and a separate back text to the activity's onViewClicked().
 * unbind() nulls the three fields and removes both listeners.
 */
package com.solriren.tiananlife.view.impl.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyViewPager;

/**
 * Binds ChangePasswordActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View ivBackView;

  /**
   * The back text has no field in the activity, so this reference is the only handle unbind() has
   * for removing its listener.
   */
  private View tvBackView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mVBack' and method 'onViewClicked'");
    target.mVBack = Utils.castView(view, R.id.iv_back, "field 'mVBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the activity cannot tell which of the two back views
        // was tapped.
        target.onViewClicked();
      }
    });
    target.mVpMyviewpage = Utils.findRequiredViewAsType(source, R.id.vp_myviewpage, "field 'mVpMyviewpage'", MyViewPager.class);
    // The same local is reused for the second view; the first one is already saved in ivBackView.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mVBack = null;
    target.mVpMyviewpage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

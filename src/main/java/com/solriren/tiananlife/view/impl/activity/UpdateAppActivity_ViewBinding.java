/*
 * Binds three TextViews and the clickable FrameLayout btn, sending btn's taps to target.onClick
 * with the tapped view. unbind nulls the four fields and then removes the listener through the
 * stored btnView.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds UpdateAppActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  /**
   * This is a separate reference to btn, so the listener can still be removed after target.btn is
   * nulled in unbind.
   */
  private View btnView;

  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    // mTvVersionName is filled from the id tv_version, so the field name and the id differ.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersionName'", TextView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", FrameLayout.class);
    btnView = view;
    // The listener captures target; removing it in unbind lets the FrameLayout stop referencing
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.tv_banben = null;
    target.tv_update = null;
    target.btn = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}

/*
 * Binds InterestActivity's back label, title, right label and tag flow layout, and sends clicks on
 * tv_right to the activity's no-argument onclick().
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds InterestActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  /**
   * Kept so that unbind() can remove the listener after the activity's tv_right field has been
   * nulled.
   */
  private View tvRightView;

  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The description names the lowercase method onclick, matching the call below, so a binding
    // failure message points to that handler.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onclick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    InterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tv_back and the flow layout have no listener here, so only tvRightView needs detaching once
    // the four fields are cleared.
    target.tv_back = null;
    target.tv_right = null;
    target.tv_title = null;
    target.mFlowLayout = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}

/*
 * Binds the MyViewPager at vp_myviewpage to mVpMyviewpage and the LinearLayout at ll_bottom to
 * mLlBottom. There are no listeners, so unbind just nulls both fields after marking itself
 * cleared.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyViewPager;

/**
 * Binds MainActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Utils checks the view's class against MyViewPager, so any other class under that id makes
    // binding throw.
    target.mVpMyviewpage = Utils.findRequiredViewAsType(source, R.id.vp_myviewpage, "field 'mVpMyviewpage'", MyViewPager.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpMyviewpage = null;
    target.mLlBottom = null;
  }
}

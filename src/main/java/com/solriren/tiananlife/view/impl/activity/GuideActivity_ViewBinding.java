/*
 * Looks up the pager and the go-in view into GuideActivity's fields, searching the decor view or a
 * given root, and throws if either id is missing. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mVpMyviewpage = Utils.findRequiredViewAsType(source, R.id.vp_myviewpage, "field 'mVpMyviewpage'", MyViewPager.class);
    target.mVGoIn = Utils.findRequiredView(source, R.id.v_goin, "field 'mVGoIn'");
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpMyviewpage = null;
    target.mVGoIn = null;
  }
}

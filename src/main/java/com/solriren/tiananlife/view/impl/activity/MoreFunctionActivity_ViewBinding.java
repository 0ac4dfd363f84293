/*
 * Looks up nineteen views under a root view and stores them in MoreFunctionActivity's fields: six
 * LinearLayouts, six TextViews, a NestedScrollView and six MyGridViews. unbind clears those fields
 * again. The one-argument constructor uses the activity's window decor view as the root, so the
 * content view must already be set when it runs. A binding can be unbound only once.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyGridView;

public class MoreFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private MoreFunctionActivity target;

  public MoreFunctionActivity_ViewBinding(MoreFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws with the
   * quoted field name if the id is absent under source or the view has another class. A layout
   * that drops one of these ids therefore breaks construction.
   */
  public MoreFunctionActivity_ViewBinding(MoreFunctionActivity target, View source) {
    this.target = target;

    target.ll_group1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'll_group1'", LinearLayout.class);
    target.ll_group2 = Utils.findRequiredViewAsType(source, R.id.ll_group2, "field 'll_group2'", LinearLayout.class);
    target.ll_group3 = Utils.findRequiredViewAsType(source, R.id.ll_group3, "field 'll_group3'", LinearLayout.class);
    target.ll_group4 = Utils.findRequiredViewAsType(source, R.id.ll_group4, "field 'll_group4'", LinearLayout.class);
    target.ll_group5 = Utils.findRequiredViewAsType(source, R.id.ll_group5, "field 'll_group5'", LinearLayout.class);
    target.ll_group6 = Utils.findRequiredViewAsType(source, R.id.ll_group6, "field 'll_group6'", LinearLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    target.tv_title5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
    target.tv_title6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tv_title6'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", MyGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", MyGridView.class);
    target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv3, "field 'gv3'", MyGridView.class);
    target.gv4 = Utils.findRequiredViewAsType(source, R.id.gv4, "field 'gv4'", MyGridView.class);
    target.gv5 = Utils.findRequiredViewAsType(source, R.id.gv5, "field 'gv5'", MyGridView.class);
    target.gv6 = Utils.findRequiredViewAsType(source, R.id.gv6, "field 'gv6'", MyGridView.class);
  }

  /**
   * Nulls every field the constructor assigned, so the activity no longer holds references to the
   * views.
   */
  @Override
  public void unbind() {
    MoreFunctionActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group1 = null;
    target.ll_group2 = null;
    target.ll_group3 = null;
    target.ll_group4 = null;
    target.ll_group5 = null;
    target.ll_group6 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title4 = null;
    target.tv_title5 = null;
    target.tv_title6 = null;
    target.scrollView = null;
    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.gv4 = null;
    target.gv5 = null;
    target.gv6 = null;
  }
}

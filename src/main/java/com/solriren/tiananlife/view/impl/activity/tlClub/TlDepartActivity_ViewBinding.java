/*
 * Binds eight TextView fields of TlDepartActivity to views found by resource id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches whatever root view it is given. Each instance can be unbound
 * once; a second unbind throws.
 */
package com.solriren.tiananlife.view.impl.activity.tlClub;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class TlDepartActivity_ViewBinding implements Unbinder {
  private TlDepartActivity target;

  public TlDepartActivity_ViewBinding(TlDepartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TlDepartActivity_ViewBinding(TlDepartActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found under the root or
    // the view there is not a TextView, so the layout must contain all eight ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_zxbrl = Utils.findRequiredViewAsType(source, R.id.tv_zxbrl, "field 'tv_zxbrl'", TextView.class);
    target.tv_entrytime = Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tv_entrytime'", TextView.class);
    target.tv_ljbb = Utils.findRequiredViewAsType(source, R.id.tv_ljbb, "field 'tv_ljbb'", TextView.class);
    target.tv_hgrc = Utils.findRequiredViewAsType(source, R.id.tv_hgrc, "field 'tv_hgrc'", TextView.class);
    target.tv_jxl13 = Utils.findRequiredViewAsType(source, R.id.tv_jxl13, "field 'tv_jxl13'", TextView.class);
    target.tv_jxl25 = Utils.findRequiredViewAsType(source, R.id.tv_jxl25, "field 'tv_jxl25'", TextView.class);
  }

  @Override
  public void unbind() {
    TlDepartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails the null check above
    // instead of writing to the activity again.
    this.target = null;

    target.tv_name = null;
    target.tv_class = null;
    target.tv_zxbrl = null;
    target.tv_entrytime = null;
    target.tv_ljbb = null;
    target.tv_hgrc = null;
    target.tv_jxl13 = null;
    target.tv_jxl25 = null;
  }
}

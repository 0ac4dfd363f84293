/*
 * Binds eight TextView fields of TlGroupActivity to views looked up by resource id, and clears
 * them on unbind. The one-argument form searches the window's decor view, and the two-argument
 * form searches a given root. Unbinding twice on the same instance throws.
 */
package com.solriren.tiananlife.view.impl.activity.tlClub;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class TlGroupActivity_ViewBinding implements Unbinder {
  private TlGroupActivity target;

  public TlGroupActivity_ViewBinding(TlGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TlGroupActivity_ViewBinding(TlGroupActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws an exception naming the field, so every
    // one of these ids must be in the layout.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_zxzrl = Utils.findRequiredViewAsType(source, R.id.tv_zxzrl, "field 'tv_zxzrl'", TextView.class);
    target.tv_entrytime = Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tv_entrytime'", TextView.class);
    target.tv_ljbb = Utils.findRequiredViewAsType(source, R.id.tv_ljbb, "field 'tv_ljbb'", TextView.class);
    target.tv_hgrc = Utils.findRequiredViewAsType(source, R.id.tv_hgrc, "field 'tv_hgrc'", TextView.class);
    target.tv_jxl13 = Utils.findRequiredViewAsType(source, R.id.tv_jxl13, "field 'tv_jxl13'", TextView.class);
    target.tv_jxl25 = Utils.findRequiredViewAsType(source, R.id.tv_jxl25, "field 'tv_jxl25'", TextView.class);
  }

  @Override
  public void unbind() {
    TlGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail at the null check rather than clear the
    // fields again.
    this.target = null;

    target.tv_name = null;
    target.tv_class = null;
    target.tv_zxzrl = null;
    target.tv_entrytime = null;
    target.tv_ljbb = null;
    target.tv_hgrc = null;
    target.tv_jxl13 = null;
    target.tv_jxl25 = null;
  }
}

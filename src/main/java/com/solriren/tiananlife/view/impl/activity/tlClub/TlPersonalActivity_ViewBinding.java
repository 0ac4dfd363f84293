/*
 * Fills the view fields of a TlPersonalActivity from a view tree and empties them again. The
 * one-argument constructor uses the activity window's decor view as the tree and hands off to the
 * two-argument one, which looks up each view by its R.id and stores it straight into the activity
 * field of the same name. The fields are a header of three TextViews, then three blocks that match
 * field for field: each block is a LinearLayout plus nine TextViews whose names end in 1, 2 or 3.
 * unbind reverses every assignment and works once per binding.
 */
package com.solriren.tiananlife.view.impl.activity.tlClub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class TlPersonalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind sets it back to null, and that null is
   * how a second unbind call is detected.
   */
  private TlPersonalActivity target;

  public TlPersonalActivity_ViewBinding(TlPersonalActivity target) {
    // Looks up views in the whole window, so the activity's content view must already be set. If
    // it is not, none of the lookups below find their view and the first one fails.
    this(target, target.getWindow().getDecorView());
  }

  public TlPersonalActivity_ViewBinding(TlPersonalActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // the tree or the view found there is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails here, when binding, rather than later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_entrytime = Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tv_entrytime'", TextView.class);
    // A field added here also needs its clearing line in unbind. Without it, the activity keeps
    // holding that view after unbinding.
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.tv_month1 = Utils.findRequiredViewAsType(source, R.id.tv_month1, "field 'tv_month1'", TextView.class);
    target.tv_fyc1 = Utils.findRequiredViewAsType(source, R.id.tv_fyc1, "field 'tv_fyc1'", TextView.class);
    target.tv_lqc1 = Utils.findRequiredViewAsType(source, R.id.tv_lqc1, "field 'tv_lqc1'", TextView.class);
    target.tv_sqc1 = Utils.findRequiredViewAsType(source, R.id.tv_sqc1, "field 'tv_sqc1'", TextView.class);
    target.tv_js1 = Utils.findRequiredViewAsType(source, R.id.tv_js1, "field 'tv_js1'", TextView.class);
    target.tv_ljcj1 = Utils.findRequiredViewAsType(source, R.id.tv_ljcj1, "field 'tv_ljcj1'", TextView.class);
    target.tv_13jxl1 = Utils.findRequiredViewAsType(source, R.id.tv_13jxl1, "field 'tv_13jxl1'", TextView.class);
    target.tv_25jxl1 = Utils.findRequiredViewAsType(source, R.id.tv_25jxl1, "field 'tv_25jxl1'", TextView.class);
    target.tv_cqts1 = Utils.findRequiredViewAsType(source, R.id.tv_cqts1, "field 'tv_cqts1'", TextView.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
    target.tv_month2 = Utils.findRequiredViewAsType(source, R.id.tv_month2, "field 'tv_month2'", TextView.class);
    target.tv_fyc2 = Utils.findRequiredViewAsType(source, R.id.tv_fyc2, "field 'tv_fyc2'", TextView.class);
    target.tv_lqc2 = Utils.findRequiredViewAsType(source, R.id.tv_lqc2, "field 'tv_lqc2'", TextView.class);
    target.tv_sqc2 = Utils.findRequiredViewAsType(source, R.id.tv_sqc2, "field 'tv_sqc2'", TextView.class);
    target.tv_js2 = Utils.findRequiredViewAsType(source, R.id.tv_js2, "field 'tv_js2'", TextView.class);
    target.tv_ljcj2 = Utils.findRequiredViewAsType(source, R.id.tv_ljcj2, "field 'tv_ljcj2'", TextView.class);
    target.tv_13jxl2 = Utils.findRequiredViewAsType(source, R.id.tv_13jxl2, "field 'tv_13jxl2'", TextView.class);
    target.tv_25jxl2 = Utils.findRequiredViewAsType(source, R.id.tv_25jxl2, "field 'tv_25jxl2'", TextView.class);
    target.tv_cqts2 = Utils.findRequiredViewAsType(source, R.id.tv_cqts2, "field 'tv_cqts2'", TextView.class);
    target.ll_third = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'll_third'", LinearLayout.class);
    target.tv_month3 = Utils.findRequiredViewAsType(source, R.id.tv_month3, "field 'tv_month3'", TextView.class);
    target.tv_fyc3 = Utils.findRequiredViewAsType(source, R.id.tv_fyc3, "field 'tv_fyc3'", TextView.class);
    target.tv_lqc3 = Utils.findRequiredViewAsType(source, R.id.tv_lqc3, "field 'tv_lqc3'", TextView.class);
    target.tv_sqc3 = Utils.findRequiredViewAsType(source, R.id.tv_sqc3, "field 'tv_sqc3'", TextView.class);
    target.tv_js3 = Utils.findRequiredViewAsType(source, R.id.tv_js3, "field 'tv_js3'", TextView.class);
    target.tv_ljcj3 = Utils.findRequiredViewAsType(source, R.id.tv_ljcj3, "field 'tv_ljcj3'", TextView.class);
    target.tv_13jxl3 = Utils.findRequiredViewAsType(source, R.id.tv_13jxl3, "field 'tv_13jxl3'", TextView.class);
    target.tv_25jxl3 = Utils.findRequiredViewAsType(source, R.id.tv_25jxl3, "field 'tv_25jxl3'", TextView.class);
    target.tv_cqts3 = Utils.findRequiredViewAsType(source, R.id.tv_cqts3, "field 'tv_cqts3'", TextView.class);
  }

  @Override
  public void unbind() {
    TlPersonalActivity target = this.target;
    // Reading the field into a local lets the check and the null-out finish before any activity
    // field is touched. A second call finds null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field back to null drops the activity's references to these views. Any code
    // that reads one of them after unbind gets null.
    target.tv_name = null;
    target.tv_class = null;
    target.tv_entrytime = null;
    target.ll_first = null;
    target.tv_month1 = null;
    target.tv_fyc1 = null;
    target.tv_lqc1 = null;
    target.tv_sqc1 = null;
    target.tv_js1 = null;
    target.tv_ljcj1 = null;
    target.tv_13jxl1 = null;
    target.tv_25jxl1 = null;
    target.tv_cqts1 = null;
    target.ll_second = null;
    target.tv_month2 = null;
    target.tv_fyc2 = null;
    target.tv_lqc2 = null;
    target.tv_sqc2 = null;
    target.tv_js2 = null;
    target.tv_ljcj2 = null;
    target.tv_13jxl2 = null;
    target.tv_25jxl2 = null;
    target.tv_cqts2 = null;
    target.ll_third = null;
    target.tv_month3 = null;
    target.tv_fyc3 = null;
    target.tv_lqc3 = null;
    target.tv_sqc3 = null;
    target.tv_js3 = null;
    target.tv_ljcj3 = null;
    target.tv_13jxl3 = null;
    target.tv_25jxl3 = null;
    target.tv_cqts3 = null;
  }
}

/*
 * Binds the work log activity's tab bar, ll_logm, and pager, myvp_logm, from a view hierarchy, and
 * clears both fields in unbind. unbind throws on a second call because the first call nulls
 * target.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyViewPager;

public class LogManageActivity_ViewBinding implements Unbinder {
  private LogManageActivity target;

  public LogManageActivity_ViewBinding(LogManageActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogManageActivity_ViewBinding(LogManageActivity target, View source) {
    this.target = target;

    target.ll_logm = Utils.findRequiredViewAsType(source, R.id.ll_logm, "field 'll_logm'", LinearLayout.class);
    target.myvp_logm = Utils.findRequiredViewAsType(source, R.id.myvp_logm, "field 'myvp_logm'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    LogManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_logm = null;
    target.myvp_logm = null;
  }
}

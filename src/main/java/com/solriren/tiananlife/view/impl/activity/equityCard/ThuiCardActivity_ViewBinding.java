/*
 * Fills the activity's five card fields by looking up each view id in a root view. unbind sets
 * them back to null. Each lookup fails if the id is missing or the view is not a CardView.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class ThuiCardActivity_ViewBinding implements Unbinder {
  private ThuiCardActivity target;

  public ThuiCardActivity_ViewBinding(ThuiCardActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ThuiCardActivity_ViewBinding(ThuiCardActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.thc_bind = Utils.findRequiredViewAsType(source, R.id.thc_bind, "field 'thc_bind'", CardView.class);
    target.thc_keeper = Utils.findRequiredViewAsType(source, R.id.thc_keeper, "field 'thc_keeper'", CardView.class);
    target.thc_activity_report = Utils.findRequiredViewAsType(source, R.id.thc_activity_report, "field 'thc_activity_report'", CardView.class);
    target.thc_quick_start = Utils.findRequiredViewAsType(source, R.id.thc_quick_start, "field 'thc_quick_start'", CardView.class);
    target.thc_invite_tool = Utils.findRequiredViewAsType(source, R.id.thc_invite_tool, "field 'thc_invite_tool'", CardView.class);
  }

  @Override
  public void unbind() {
    ThuiCardActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.thc_bind = null;
    target.thc_keeper = null;
    target.thc_activity_report = null;
    target.thc_quick_start = null;
    target.thc_invite_tool = null;
  }
}

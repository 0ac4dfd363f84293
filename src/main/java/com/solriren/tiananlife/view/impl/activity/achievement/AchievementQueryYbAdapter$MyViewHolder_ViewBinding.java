/*
 * Wires the row holder's seven view fields to views looked up by id in the row layout, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if the
 * id is absent or the view has another type, so a layout change breaks binding at construction
 * rather than later.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AchievementQueryYbAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AchievementQueryYbAdapter.MyViewHolder target;

  public AchievementQueryYbAdapter$MyViewHolder_ViewBinding(AchievementQueryYbAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
    target.tv_saler = Utils.findRequiredViewAsType(source, R.id.tv_saler, "field 'tv_saler'", TextView.class);
    target.tv_chbgm = Utils.findRequiredViewAsType(source, R.id.tv_chbgm, "field 'tv_chbgm'", TextView.class);
    target.tv_chbbb = Utils.findRequiredViewAsType(source, R.id.tv_chbbb, "field 'tv_chbbb'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementQueryYbAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above and throws.
    this.target = null;

    target.ll_content = null;
    target.tv_depart = null;
    target.tv_saler = null;
    target.tv_chbgm = null;
    target.tv_chbbb = null;
    target.tv_number = null;
    target.tv_xq = null;
  }
}

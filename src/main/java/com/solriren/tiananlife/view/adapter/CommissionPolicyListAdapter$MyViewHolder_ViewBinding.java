/*
 * Binds the six TextView fields of a CommissionPolicyListAdapter row holder to their views by id,
 * and clears them again on unbind. The constructor finds each id in the source view with a
 * required, type-checked lookup, so a missing or wrongly typed view fails at bind time. Unbind can
 * run once: it sets target to null, so a second call throws IllegalStateException.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class CommissionPolicyListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommissionPolicyListAdapter.MyViewHolder target;

  public CommissionPolicyListAdapter$MyViewHolder_ViewBinding(CommissionPolicyListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error that is raised when the id is absent or
    // is not a TextView.
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_bdh = Utils.findRequiredViewAsType(source, R.id.tv_bdh, "field 'tv_bdh'", TextView.class);
    target.tv_yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
    target.tv_tbr = Utils.findRequiredViewAsType(source, R.id.tv_tbr, "field 'tv_tbr'", TextView.class);
    target.tv_cbrq = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'tv_cbrq'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionPolicyListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xz = null;
    target.tv_detail = null;
    target.tv_bdh = null;
    target.tv_yj = null;
    target.tv_tbr = null;
    target.tv_cbrq = null;
  }
}

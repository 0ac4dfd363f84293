/*
 * Binds the thirteen TextView fields of a PolicyListForCusAdapter.MyViewHolder to views found by
 * id under a source view, and clears them again in unbind. The constructor looks up each view by a
 * required id and type, so a layout that lacks an id, or uses another widget type for it, fails
 * when the binding is built. unbind works once: it drops the held holder, nulls every field, and
 * throws IllegalStateException on any later call.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class PolicyListForCusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; null after unbind, which is how a repeated unbind
   * is detected.
   */
  private PolicyListForCusAdapter.MyViewHolder target;

  @UiThread
  public PolicyListForCusAdapter$MyViewHolder_ViewBinding(PolicyListForCusAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only goes into the error message thrown when the id is missing or the
    // view is not a TextView.
    target.tv_insure = Utils.findRequiredViewAsType(source, R.id.tv_insure, "field 'tv_insure'", TextView.class);
    target.tv_bdh = Utils.findRequiredViewAsType(source, R.id.tv_bdh, "field 'tv_bdh'", TextView.class);
    target.tv_bf = Utils.findRequiredViewAsType(source, R.id.tv_bf, "field 'tv_bf'", TextView.class);
    target.tv_tbrxm = Utils.findRequiredViewAsType(source, R.id.tv_tbrxm, "field 'tv_tbrxm'", TextView.class);
    target.tv_tbrzjhm = Utils.findRequiredViewAsType(source, R.id.tv_tbrzjhm, "field 'tv_tbrzjhm'", TextView.class);
    target.tv_tbrdh = Utils.findRequiredViewAsType(source, R.id.tv_tbrdh, "field 'tv_tbrdh'", TextView.class);
    target.tv_tbrdz = Utils.findRequiredViewAsType(source, R.id.tv_tbrdz, "field 'tv_tbrdz'", TextView.class);
    target.tv_bbrxm = Utils.findRequiredViewAsType(source, R.id.tv_bbrxm, "field 'tv_bbrxm'", TextView.class);
    target.tv_bbrzjhm = Utils.findRequiredViewAsType(source, R.id.tv_bbrzjhm, "field 'tv_bbrzjhm'", TextView.class);
    target.tv_bbrdh = Utils.findRequiredViewAsType(source, R.id.tv_bbrdh, "field 'tv_bbrdh'", TextView.class);
    target.tv_tbrq = Utils.findRequiredViewAsType(source, R.id.tv_tbrq, "field 'tv_tbrq'", TextView.class);
    target.tv_bdsxr = Utils.findRequiredViewAsType(source, R.id.tv_bdsxr, "field 'tv_bdsxr'", TextView.class);
    target.tv_bdzzr = Utils.findRequiredViewAsType(source, R.id.tv_bdzzr, "field 'tv_bdzzr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyListForCusAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields makes any second call fail at the null check
    // instead of silently nulling again.
    this.target = null;

    // After this, the holder no longer refers to any of the item views.
    target.tv_insure = null;
    target.tv_bdh = null;
    target.tv_bf = null;
    target.tv_tbrxm = null;
    target.tv_tbrzjhm = null;
    target.tv_tbrdh = null;
    target.tv_tbrdz = null;
    target.tv_bbrxm = null;
    target.tv_bbrzjhm = null;
    target.tv_bbrdh = null;
    target.tv_tbrq = null;
    target.tv_bdsxr = null;
    target.tv_bdzzr = null;
  }
}

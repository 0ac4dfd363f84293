/*
 * Finds each view of one card row inside a root view by resource id, casts it to the field's type
 * and stores it in the row holder; unbind later clears the same fields. The constructor fills
 * eighteen holder fields and keeps the holder, and unbind nulls those same eighteen and drops it.
 * Utils.findRequiredViewAsType throws when an id is absent from the source or the view has a
 * different type, and the quoted field text appears only in that error message.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class HSCQueryRvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Null means unbind has already run, and that null is
   * the only sign the binding was cleared.
   */
  private HSCQueryRvAdapter.MyViewHolder target;

  /**
   * source must be the row's root view and must contain every id below. The lookups run in order,
   * so a failure partway leaves the earlier fields set and the later ones untouched.
   */
  public HSCQueryRvAdapter$MyViewHolder_ViewBinding(HSCQueryRvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The root card view is bound first because the adapter attaches the row click listener to it.
    target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", CardView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Each optional section has its own container and text view. The adapter hides or shows the
    // container and writes text into the inner view.
    target.ll_identityInfo = Utils.findRequiredViewAsType(source, R.id.ll_identityInfo, "field 'll_identityInfo'", LinearLayout.class);
    target.tv_identityInfo = Utils.findRequiredViewAsType(source, R.id.tv_identityInfo, "field 'tv_identityInfo'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.ll_examiner_name = Utils.findRequiredViewAsType(source, R.id.ll_examiner_name, "field 'll_examiner_name'", LinearLayout.class);
    target.tv_examiner_name = Utils.findRequiredViewAsType(source, R.id.tv_examiner_name, "field 'tv_examiner_name'", TextView.class);
    target.ll_examiner_time = Utils.findRequiredViewAsType(source, R.id.ll_examiner_time, "field 'll_examiner_time'", LinearLayout.class);
    target.tv_examiner_time = Utils.findRequiredViewAsType(source, R.id.tv_examiner_time, "field 'tv_examiner_time'", TextView.class);
    target.ll_examiner_organ = Utils.findRequiredViewAsType(source, R.id.ll_examiner_organ, "field 'll_examiner_organ'", LinearLayout.class);
    target.tv_examiner_organ = Utils.findRequiredViewAsType(source, R.id.tv_examiner_organ, "field 'tv_examiner_organ'", TextView.class);
    target.ll_last_usage_time = Utils.findRequiredViewAsType(source, R.id.ll_last_usage_time, "field 'll_last_usage_time'", LinearLayout.class);
    target.tv_last_usage_time = Utils.findRequiredViewAsType(source, R.id.tv_last_usage_time, "field 'tv_last_usage_time'", TextView.class);
    target.tv_active_time = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tv_active_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied into a local before the field is cleared so the nulling below can still
    // reach it. A second unbind call finds the field null and throws.
    HSCQueryRvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets these views be garbage-collected once nothing else holds them.
    target.cv_root = null;
    target.tv_card_name = null;
    target.tv_card_no = null;
    target.iv_status = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ll_identityInfo = null;
    target.tv_identityInfo = null;
    target.tv_show = null;
    target.ll_examiner_name = null;
    target.tv_examiner_name = null;
    target.ll_examiner_time = null;
    target.tv_examiner_time = null;
    target.ll_examiner_organ = null;
    target.tv_examiner_organ = null;
    target.ll_last_usage_time = null;
    target.tv_last_usage_time = null;
    target.tv_active_time = null;
  }
}

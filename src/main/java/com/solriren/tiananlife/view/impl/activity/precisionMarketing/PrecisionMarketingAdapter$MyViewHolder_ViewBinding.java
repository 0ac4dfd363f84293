/*
 * Links each field of a PrecisionMarketingAdapter.MyViewHolder to its view in the row layout, and
 * releases those links later. The constructor looks up every id inside source and casts the view
 * to the field's type. The quoted field description goes into the error ButterKnife raises when a
 * view is missing or has the wrong type. unbind reverses this: it drops the holder and sets the
 * same ten fields to null.
 */
package com.solriren.tiananlife.view.impl.activity.precisionMarketing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PrecisionMarketingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already released.
   */
  private PrecisionMarketingAdapter.MyViewHolder target;

  public PrecisionMarketingAdapter$MyViewHolder_ViewBinding(PrecisionMarketingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_idNo = Utils.findRequiredViewAsType(source, R.id.tv_idNo, "field 'tv_idNo'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.ll_gmyy = Utils.findRequiredViewAsType(source, R.id.ll_gmyy, "field 'll_gmyy'", LinearLayout.class);
    // Must be a TagFlowLayout, since the adapter later gives it a tag adapter.
    target.tfl_insure_type = Utils.findRequiredViewAsType(source, R.id.tfl_insure_type, "field 'tfl_insure_type'", TagFlowLayout.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_toEdit = Utils.findRequiredViewAsType(source, R.id.tv_toEdit, "field 'tv_toEdit'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrecisionMarketingAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_birth = null;
    target.tv_idNo = null;
    target.tv_count = null;
    target.tv_grade = null;
    target.ll_gmyy = null;
    target.tfl_insure_type = null;
    target.ll_result = null;
    target.tv_toEdit = null;
    target.ll_detail = null;
  }
}

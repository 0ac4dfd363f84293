/*
 * Binds a CustomerListJXAdapter row holder to its layout and later releases it. The constructor
 * finds each id in the row view and stores it in the matching holder field. unbind then sets those
 * same fields back to null. The calls must run in that order, and each instance can be unbound
 * only once.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomerListJXAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomerListJXAdapter.MyViewHolder target;

  public CustomerListJXAdapter$MyViewHolder_ViewBinding(CustomerListJXAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in source and have the given class, or the lookup fails. The quoted field
    // name goes into the error message so the missing view can be identified.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_idNo = Utils.findRequiredViewAsType(source, R.id.tv_idNo, "field 'tv_idNo'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.ll_gmyy = Utils.findRequiredViewAsType(source, R.id.ll_gmyy, "field 'll_gmyy'", LinearLayout.class);
    target.tfl_insure_type = Utils.findRequiredViewAsType(source, R.id.tfl_insure_type, "field 'tfl_insure_type'", TagFlowLayout.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_toEdit = Utils.findRequiredViewAsType(source, R.id.tv_toEdit, "field 'tv_toEdit'", TextView.class);
    // view_btn_line is declared as a plain View, so it is fetched without a type check.
    target.view_btn_line = Utils.findRequiredView(source, R.id.view_btn_line, "field 'view_btn_line'");
    target.tv_toCalc = Utils.findRequiredViewAsType(source, R.id.tv_toCalc, "field 'tv_toCalc'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerListJXAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so any repeat call is caught
    // by the check above.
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
    target.view_btn_line = null;
    target.tv_toCalc = null;
    target.ll_detail = null;
  }
}

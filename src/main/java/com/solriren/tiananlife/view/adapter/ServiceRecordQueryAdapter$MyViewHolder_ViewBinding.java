/*
 * Copies each view of an inflated service-record row into the matching field of a
 * ServiceRecordQueryAdapter.MyViewHolder, and clears those fields again on unbind. The constructor
 * runs when MyViewHolder calls ButterKnife.bind, so all sixteen fields are set before the adapter
 * binds any record. unbind can succeed only once per instance.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class ServiceRecordQueryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which also marks this binding as used up.
   */
  private ServiceRecordQueryAdapter.MyViewHolder target;

  public ServiceRecordQueryAdapter$MyViewHolder_ViewBinding(ServiceRecordQueryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // row or the view has another type. A layout change that breaks a binding therefore fails
    // while the row is created, not later as a null field.
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", TextView.class);
    target.policy_code = Utils.findRequiredViewAsType(source, R.id.policy_code, "field 'policy_code'", TextView.class);
    target.service_type = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'service_type'", TextView.class);
    target.service_note = Utils.findRequiredViewAsType(source, R.id.service_note, "field 'service_note'", TextView.class);
    target.service_time = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
    target.service_content = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'service_content'", TextView.class);
    target.ll_service1 = Utils.findRequiredViewAsType(source, R.id.ll_service1, "field 'll_service1'", LinearLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.ll_item_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_item_evaluate, "field 'll_item_evaluate'", LinearLayout.class);
    target.ll_svc_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_svc_evaluate, "field 'll_svc_evaluate'", LinearLayout.class);
    target.tv_svc_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_svc_evaluate, "field 'tv_svc_evaluate'", TextView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_img_verify = Utils.findRequiredViewAsType(source, R.id.iv_img_verify, "field 'iv_img_verify'", ImageView.class);
    target.ll_verify_result = Utils.findRequiredViewAsType(source, R.id.ll_verify_result, "field 'll_verify_result'", LinearLayout.class);
    target.tv_verify_result = Utils.findRequiredViewAsType(source, R.id.tv_verify_result, "field 'tv_verify_result'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceRecordQueryAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any of the row's views.
    target.customer_name = null;
    target.policy_code = null;
    target.service_type = null;
    target.service_note = null;
    target.service_time = null;
    target.service_content = null;
    target.ll_service1 = null;
    target.ll_detail = null;
    target.ll_item_evaluate = null;
    target.ll_svc_evaluate = null;
    target.tv_svc_evaluate = null;
    target.ll_img = null;
    target.iv_img = null;
    target.iv_img_verify = null;
    target.ll_verify_result = null;
    target.tv_verify_result = null;
  }
}

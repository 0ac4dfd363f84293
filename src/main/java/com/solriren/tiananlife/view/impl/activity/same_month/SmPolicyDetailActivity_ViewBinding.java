/*
 * Connects the activity's view fields to views found by id, and disconnects them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each field is resolved through Utils.findRequiredViewAsType, which
 * takes the id, a field description for its error message, and the expected class. unbind first
 * drops the target reference and then nulls every field, so a second unbind call throws
 * IllegalStateException instead of running again.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SmPolicyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private SmPolicyDetailActivity target;

  public SmPolicyDetailActivity_ViewBinding(SmPolicyDetailActivity target) {
    // Searches the decor view, so the activity's content layout must already be in place when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SmPolicyDetailActivity_ViewBinding(SmPolicyDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source. This list must match the
    // activity's @BindView fields one to one, with each id assigned to its own field.
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_bank_head = Utils.findRequiredViewAsType(source, R.id.tv_bank_head, "field 'tv_bank_head'", TextView.class);
    target.tv_bank_net = Utils.findRequiredViewAsType(source, R.id.tv_bank_net, "field 'tv_bank_net'", TextView.class);
    target.tv_bank_address = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tv_bank_address'", TextView.class);
    target.tv_handler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tv_handler'", TextView.class);
    target.tv_policy_code = Utils.findRequiredViewAsType(source, R.id.tv_policy_code, "field 'tv_policy_code'", TextView.class);
    target.tv_policy_phone = Utils.findRequiredViewAsType(source, R.id.tv_policy_phone, "field 'tv_policy_phone'", TextView.class);
    target.iv_policy_call = Utils.findRequiredViewAsType(source, R.id.iv_policy_call, "field 'iv_policy_call'", ImageView.class);
    target.tv_fee_state = Utils.findRequiredViewAsType(source, R.id.tv_fee_state, "field 'tv_fee_state'", TextView.class);
    target.tv_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
    target.tv_policy_year = Utils.findRequiredViewAsType(source, R.id.tv_policy_year, "field 'tv_policy_year'", TextView.class);
    target.ll_failed_reason = Utils.findRequiredViewAsType(source, R.id.ll_failed_reason, "field 'll_failed_reason'", LinearLayout.class);
    target.tv_failed_reason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tv_failed_reason'", TextView.class);
    target.tv_insure_name = Utils.findRequiredViewAsType(source, R.id.tv_insure_name, "field 'tv_insure_name'", TextView.class);
    target.tv_insure_gender = Utils.findRequiredViewAsType(source, R.id.tv_insure_gender, "field 'tv_insure_gender'", TextView.class);
    target.iv_insure_gender = Utils.findRequiredViewAsType(source, R.id.iv_insure_gender, "field 'iv_insure_gender'", ImageView.class);
    target.tv_insure_birthday = Utils.findRequiredViewAsType(source, R.id.tv_insure_birthday, "field 'tv_insure_birthday'", TextView.class);
    target.tv_insure_address = Utils.findRequiredViewAsType(source, R.id.tv_insure_address, "field 'tv_insure_address'", TextView.class);
    target.tv_insure_bank = Utils.findRequiredViewAsType(source, R.id.tv_insure_bank, "field 'tv_insure_bank'", TextView.class);
    target.tv_insure_bank_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_insure_bank_cardnum, "field 'tv_insure_bank_cardnum'", TextView.class);
    target.tv_insured_name = Utils.findRequiredViewAsType(source, R.id.tv_insured_name, "field 'tv_insured_name'", TextView.class);
    target.tv_insured_gender = Utils.findRequiredViewAsType(source, R.id.tv_insured_gender, "field 'tv_insured_gender'", TextView.class);
    target.iv_insured_gender = Utils.findRequiredViewAsType(source, R.id.iv_insured_gender, "field 'iv_insured_gender'", ImageView.class);
    target.tv_insured_birthday = Utils.findRequiredViewAsType(source, R.id.tv_insured_birthday, "field 'tv_insured_birthday'", TextView.class);
    target.tv_insured_relation = Utils.findRequiredViewAsType(source, R.id.tv_insured_relation, "field 'tv_insured_relation'", TextView.class);
    // Only the container is bound here. The product rows inside it are inflated and added at
    // runtime by handleRequest.
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_agent_code = Utils.findRequiredViewAsType(source, R.id.tv_agent_code, "field 'tv_agent_code'", TextView.class);
    target.tv_agent_phone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tv_agent_phone'", TextView.class);
    target.tv_agent_state = Utils.findRequiredViewAsType(source, R.id.tv_agent_state, "field 'tv_agent_state'", TextView.class);
  }

  @Override
  public void unbind() {
    SmPolicyDetailActivity target = this.target;
    // This guard makes unbind usable once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what trips the guard on a later call.
    this.target = null;

    // After these assignments, every bound field on the activity reads null, and the activity no
    // longer holds references to these views.
    target.nsv_scrollview = null;
    target.ll_no_data = null;
    target.tv_bank_head = null;
    target.tv_bank_net = null;
    target.tv_bank_address = null;
    target.tv_handler = null;
    target.tv_policy_code = null;
    target.tv_policy_phone = null;
    target.iv_policy_call = null;
    target.tv_fee_state = null;
    target.tv_finish_time = null;
    target.tv_policy_year = null;
    target.ll_failed_reason = null;
    target.tv_failed_reason = null;
    target.tv_insure_name = null;
    target.tv_insure_gender = null;
    target.iv_insure_gender = null;
    target.tv_insure_birthday = null;
    target.tv_insure_address = null;
    target.tv_insure_bank = null;
    target.tv_insure_bank_cardnum = null;
    target.tv_insured_name = null;
    target.tv_insured_gender = null;
    target.iv_insured_gender = null;
    target.tv_insured_birthday = null;
    target.tv_insured_relation = null;
    target.ll_product = null;
    target.tv_agent_name = null;
    target.tv_agent_code = null;
    target.tv_agent_phone = null;
    target.tv_agent_state = null;
  }
}

/*
 * Connects each view field of PolicyDetailsActivity to the view with the matching resource id, and
 * later disconnects them. The two-argument constructor looks up every id under a root view, checks
 * the view's type and assigns the field. unbind clears target and sets every field back to null.
 * Construction must come before the activity uses any of these fields, and unbind may run only
 * once per instance, because a second call finds target already null and throws.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class PolicyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PolicyDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's window can be
   * found.
   */
  public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes the id, a description naming the field for the error text, and the expected
   * class. ButterKnife's findRequiredViewAsType throws if the view is absent or has another type,
   * so a layout without one of these ids fails here instead of at first use.
   */
  public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not change the result, but the list must
    // name every @BindView field or that field stays null.
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.tv_yyb = Utils.findRequiredViewAsType(source, R.id.tv_yyb, "field 'tv_yyb'", TextView.class);
    target.tv_yyz = Utils.findRequiredViewAsType(source, R.id.tv_yyz, "field 'tv_yyz'", TextView.class);
    target.tv_yxyxm = Utils.findRequiredViewAsType(source, R.id.tv_yxyxm, "field 'tv_yxyxm'", TextView.class);
    target.tv_yxydm = Utils.findRequiredViewAsType(source, R.id.tv_yxydm, "field 'tv_yxydm'", TextView.class);
    target.tv_tbdh = Utils.findRequiredViewAsType(source, R.id.tv_tbdh, "field 'tv_tbdh'", TextView.class);
    target.tv_bdh = Utils.findRequiredViewAsType(source, R.id.tv_bdh, "field 'tv_bdh'", TextView.class);
    target.tv_bdzt = Utils.findRequiredViewAsType(source, R.id.tv_bdzt, "field 'tv_bdzt'", TextView.class);
    target.tv_xzmc = Utils.findRequiredViewAsType(source, R.id.tv_xzmc, "field 'tv_xzmc'", TextView.class);
    target.tv_gmbf = Utils.findRequiredViewAsType(source, R.id.tv_gmbf, "field 'tv_gmbf'", TextView.class);
    target.tv_bzbf = Utils.findRequiredViewAsType(source, R.id.tv_bzbf, "field 'tv_bzbf'", TextView.class);
    target.rl_jzbf = Utils.findRequiredViewAsType(source, R.id.rl_jzbf, "field 'rl_jzbf'", RelativeLayout.class);
    target.tv_jzbf = Utils.findRequiredViewAsType(source, R.id.tv_jzbf, "field 'tv_jzbf'", TextView.class);
    target.tv_jfnq = Utils.findRequiredViewAsType(source, R.id.tv_jfnq, "field 'tv_jfnq'", TextView.class);
    target.tv_fyc = Utils.findRequiredViewAsType(source, R.id.tv_fyc, "field 'tv_fyc'", TextView.class);
    target.tv_ljnojffyc = Utils.findRequiredViewAsType(source, R.id.tv_ljnojffyc, "field 'tv_ljnojffyc'", TextView.class);
    target.tv_ysjdrq = Utils.findRequiredViewAsType(source, R.id.tv_ysjdrq, "field 'tv_ysjdrq'", TextView.class);
    target.tv_cbsj = Utils.findRequiredViewAsType(source, R.id.tv_cbsj, "field 'tv_cbsj'", TextView.class);
    target.tv_khhzsj = Utils.findRequiredViewAsType(source, R.id.tv_khhzsj, "field 'tv_khhzsj'", TextView.class);
    target.tv_hzlrsj = Utils.findRequiredViewAsType(source, R.id.tv_hzlrsj, "field 'tv_hzlrsj'", TextView.class);
    target.tv_hfcgsj = Utils.findRequiredViewAsType(source, R.id.tv_hfcgsj, "field 'tv_hfcgsj'", TextView.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    // From here on the views belong to the second panel, which is filled by the 87002 reply.
    target.ll_detail_yb = Utils.findRequiredViewAsType(source, R.id.ll_detail_yb, "field 'll_detail_yb'", LinearLayout.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_net_point_name = Utils.findRequiredViewAsType(source, R.id.tv_net_point_name, "field 'tv_net_point_name'", TextView.class);
    target.tv_service_handler = Utils.findRequiredViewAsType(source, R.id.tv_service_handler, "field 'tv_service_handler'", TextView.class);
    target.tv_apply_code = Utils.findRequiredViewAsType(source, R.id.tv_apply_code, "field 'tv_apply_code'", TextView.class);
    target.tv_policy_code = Utils.findRequiredViewAsType(source, R.id.tv_policy_code, "field 'tv_policy_code'", TextView.class);
    target.tv_policy_status = Utils.findRequiredViewAsType(source, R.id.tv_policy_status, "field 'tv_policy_status'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_regular_premium = Utils.findRequiredViewAsType(source, R.id.tv_regular_premium, "field 'tv_regular_premium'", TextView.class);
    target.tv_standard_premium = Utils.findRequiredViewAsType(source, R.id.tv_standard_premium, "field 'tv_standard_premium'", TextView.class);
    target.tv_payment_year = Utils.findRequiredViewAsType(source, R.id.tv_payment_year, "field 'tv_payment_year'", TextView.class);
    target.tv_indemnity = Utils.findRequiredViewAsType(source, R.id.tv_indemnity, "field 'tv_indemnity'", TextView.class);
    target.tv_issue_date = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tv_issue_date'", TextView.class);
    target.tv_validate_date = Utils.findRequiredViewAsType(source, R.id.tv_validate_date, "field 'tv_validate_date'", TextView.class);
    target.tv_receipt_date = Utils.findRequiredViewAsType(source, R.id.tv_receipt_date, "field 'tv_receipt_date'", TextView.class);
    target.tv_revisit_date = Utils.findRequiredViewAsType(source, R.id.tv_revisit_date, "field 'tv_revisit_date'", TextView.class);
  }

  /**
   * Drops every view reference held by the activity; calling it a second time throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PolicyDetailsActivity target = this.target;
    // The field is copied to a local first so the method can null the field and still reach the
    // activity's views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list has to be added
    // to the other as well.
    target.ll_detail = null;
    target.tv_yyb = null;
    target.tv_yyz = null;
    target.tv_yxyxm = null;
    target.tv_yxydm = null;
    target.tv_tbdh = null;
    target.tv_bdh = null;
    target.tv_bdzt = null;
    target.tv_xzmc = null;
    target.tv_gmbf = null;
    target.tv_bzbf = null;
    target.rl_jzbf = null;
    target.tv_jzbf = null;
    target.tv_jfnq = null;
    target.tv_fyc = null;
    target.tv_ljnojffyc = null;
    target.tv_ysjdrq = null;
    target.tv_cbsj = null;
    target.tv_khhzsj = null;
    target.tv_hzlrsj = null;
    target.tv_hfcgsj = null;
    target.rl_group = null;
    target.ll_detail_yb = null;
    target.tv_bank = null;
    target.tv_net_point_name = null;
    target.tv_service_handler = null;
    target.tv_apply_code = null;
    target.tv_policy_code = null;
    target.tv_policy_status = null;
    target.tv_product_name = null;
    target.tv_regular_premium = null;
    target.tv_standard_premium = null;
    target.tv_payment_year = null;
    target.tv_indemnity = null;
    target.tv_issue_date = null;
    target.tv_validate_date = null;
    target.tv_receipt_date = null;
    target.tv_revisit_date = null;
  }
}

/*
 * Looks up each view of the evaluation detail screen by its resource ID and assigns it to the
 * matching field of a SvcEvaluateDetailActivity, then clears those fields again in unbind. The
 * constructor does every lookup in one pass, so all fields are set before the activity uses them,
 * and unbind may run only once per instance.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SvcEvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null so that a second unbind
   * call can be detected.
   */
  private SvcEvaluateDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public SvcEvaluateDetailActivity_ViewBinding(SvcEvaluateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing ID or a view of another class makes the call throw, so the
   * layout under source must contain all seventeen views with exactly these types.
   */
  public SvcEvaluateDetailActivity_ViewBinding(SvcEvaluateDetailActivity target, View source) {
    this.target = target;

    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.nsv_content = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_policy_code = Utils.findRequiredViewAsType(source, R.id.tv_policy_code, "field 'tv_policy_code'", TextView.class);
    target.tv_service_content = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tv_service_content'", TextView.class);
    target.tv_service_date = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'tv_service_date'", TextView.class);
    target.ll_star_svc = Utils.findRequiredViewAsType(source, R.id.ll_star_svc, "field 'll_star_svc'", LinearLayout.class);
    target.ll_star_speciality = Utils.findRequiredViewAsType(source, R.id.ll_star_speciality, "field 'll_star_speciality'", LinearLayout.class);
    target.ll_star_ageing = Utils.findRequiredViewAsType(source, R.id.ll_star_ageing, "field 'll_star_ageing'", LinearLayout.class);
    target.tv_star_svc = Utils.findRequiredViewAsType(source, R.id.tv_star_svc, "field 'tv_star_svc'", TextView.class);
    target.tv_star_speciality = Utils.findRequiredViewAsType(source, R.id.tv_star_speciality, "field 'tv_star_speciality'", TextView.class);
    target.tv_star_ageing = Utils.findRequiredViewAsType(source, R.id.tv_star_ageing, "field 'tv_star_ageing'", TextView.class);
    target.tv_evaluate_feedback = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_feedback, "field 'tv_evaluate_feedback'", TextView.class);
    // The empty-state views are looked up in the same pass as the content views, so they must
    // exist in the layout even if they are never shown.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    SvcEvaluateDetailActivity target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the check above trips on any later call.
    this.target = null;

    // Nulling every view field drops the binding's hold on the views, and any later use of a field
    // fails with a NullPointerException instead of touching stale views.
    target.rl_top_title = null;
    target.tv_title = null;
    target.nsv_content = null;
    target.tv_customer_name = null;
    target.tv_policy_code = null;
    target.tv_service_content = null;
    target.tv_service_date = null;
    target.ll_star_svc = null;
    target.ll_star_speciality = null;
    target.ll_star_ageing = null;
    target.tv_star_svc = null;
    target.tv_star_speciality = null;
    target.tv_star_ageing = null;
    target.tv_evaluate_feedback = null;
    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;
  }
}

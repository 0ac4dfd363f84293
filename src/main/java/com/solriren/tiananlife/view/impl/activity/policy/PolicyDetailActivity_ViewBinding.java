/*
 * Binds the view fields of PolicyDetailActivity to their layout views by id and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time with the field name in the
 * message.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyViewPager;

public class PolicyDetailActivity_ViewBinding implements Unbinder {
  private PolicyDetailActivity target;

  /**
   * Uses the whole window as the search root, so it must run after the activity's content view is
   * set.
   */
  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.policy_title_bar = Utils.findRequiredViewAsType(source, R.id.policy_title_bar, "field 'policy_title_bar'", LinearLayout.class);
    target.rl_top_policy = Utils.findRequiredViewAsType(source, R.id.rl_top_policy, "field 'rl_top_policy'", RelativeLayout.class);
    target.rl_top_cus_svc = Utils.findRequiredViewAsType(source, R.id.rl_top_cus_svc, "field 'rl_top_cus_svc'", RelativeLayout.class);
    target.rl_top_cus = Utils.findRequiredViewAsType(source, R.id.rl_top_cus, "field 'rl_top_cus'", RelativeLayout.class);
    target.rl_top_btr = Utils.findRequiredViewAsType(source, R.id.rl_top_btr, "field 'rl_top_btr'", RelativeLayout.class);
    target.policy_view_pager = Utils.findRequiredViewAsType(source, R.id.policy_view_pager, "field 'policy_view_pager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    PolicyDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes that check work and drops the reference to the
    // activity.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_back = null;
    target.policy_title_bar = null;
    target.rl_top_policy = null;
    target.rl_top_cus_svc = null;
    target.rl_top_cus = null;
    target.rl_top_btr = null;
    target.policy_view_pager = null;
  }
}

/*
 * Connects each bound field of MPManagePreViewActivity, including the certificate list and the
 * add-certificate block, to its view and later releases those references. The constructor resolves
 * each id under a root view with a type check, and unbind nulls every field and refuses to run
 * twice.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MPManagePreViewActivity_ViewBinding implements Unbinder {
  private MPManagePreViewActivity target;

  public MPManagePreViewActivity_ViewBinding(MPManagePreViewActivity target) {
    // Searches from the activity window's decor view, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MPManagePreViewActivity_ViewBinding(MPManagePreViewActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if an id is missing under source or its view has another
    // class; iv_image must be a RoundImageView here.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", RoundImageView.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_working_seniority = Utils.findRequiredViewAsType(source, R.id.tv_working_seniority, "field 'tv_working_seniority'", TextView.class);
    target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
    target.iv_telephone = Utils.findRequiredViewAsType(source, R.id.iv_telephone, "field 'iv_telephone'", ImageView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.rv_credentials = Utils.findRequiredViewAsType(source, R.id.rv_credentials, "field 'rv_credentials'", RecyclerView.class);
    target.rl_add_credentials = Utils.findRequiredViewAsType(source, R.id.rl_add_credentials, "field 'rl_add_credentials'", RelativeLayout.class);
    target.ll_credentials = Utils.findRequiredViewAsType(source, R.id.ll_credentials, "field 'll_credentials'", LinearLayout.class);
    target.tv_personal_profile = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile, "field 'tv_personal_profile'", TextView.class);
    target.tv_company_profile = Utils.findRequiredViewAsType(source, R.id.tv_company_profile, "field 'tv_company_profile'", TextView.class);
    target.fl_tag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'fl_tag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    MPManagePreViewActivity target = this.target;
    // After the first unbind, target is null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the layout is no longer
    // used.
    target.iv_image = null;
    target.tv_agentName = null;
    target.tv_position = null;
    target.tv_working_seniority = null;
    target.tv_depart = null;
    target.iv_telephone = null;
    target.iv_wechat = null;
    target.rv_credentials = null;
    target.rl_add_credentials = null;
    target.ll_credentials = null;
    target.tv_personal_profile = null;
    target.tv_company_profile = null;
    target.fl_tag = null;
  }
}

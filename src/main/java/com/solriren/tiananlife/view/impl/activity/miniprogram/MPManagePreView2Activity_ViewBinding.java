/*
 * Connects each bound field of MPManagePreView2Activity to its view in the layout and later
 * releases those references. The constructor looks up every id under a root view, checks the
 * view's type and assigns it to the matching field; unbind nulls the same fields. Each instance
 * can unbind only once.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.JustifyTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MPManagePreView2Activity_ViewBinding implements Unbinder {
  private MPManagePreView2Activity target;

  public MPManagePreView2Activity_ViewBinding(MPManagePreView2Activity target) {
    // Uses the activity window's decor view as the search root, so the activity's content layout
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MPManagePreView2Activity_ViewBinding(MPManagePreView2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
    // under source or the view is not of the given class, so a layout lacking any of these ids
    // cannot be bound.
    target.civ_image = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civ_image'", CircleImageView.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_working_seniority = Utils.findRequiredViewAsType(source, R.id.tv_working_seniority, "field 'tv_working_seniority'", TextView.class);
    target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
    target.ll_telephone = Utils.findRequiredViewAsType(source, R.id.ll_telephone, "field 'll_telephone'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.tv_personal_profile = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile, "field 'tv_personal_profile'", TextView.class);
    target.tv_company_profile = Utils.findRequiredViewAsType(source, R.id.tv_company_profile, "field 'tv_company_profile'", JustifyTextView.class);
    target.fl_tag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'fl_tag'", TagFlowLayout.class);
    target.rv_mp_preview2_propick = Utils.findRequiredViewAsType(source, R.id.rv_mp_preview2_propick, "field 'rv_mp_preview2_propick'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MPManagePreView2Activity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's own reference to the activity before the view
    // fields are nulled.
    this.target = null;

    target.civ_image = null;
    target.tv_agentName = null;
    target.tv_position = null;
    target.tv_working_seniority = null;
    target.tv_depart = null;
    target.ll_telephone = null;
    target.ll_wechat = null;
    target.tv_personal_profile = null;
    target.tv_company_profile = null;
    target.fl_tag = null;
    target.rv_mp_preview2_propick = null;
    target.iv_back = null;
    target.tv_back = null;
    target.tv_title = null;
  }
}

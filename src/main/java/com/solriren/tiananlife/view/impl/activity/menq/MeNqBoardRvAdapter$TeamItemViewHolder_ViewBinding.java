/*
 * Fills a TeamItemViewHolder's seven view fields from a team row by resource id when constructed,
 * and sets them to null in unbind(). Lookups fail with a message naming the field when a view is
 * missing or of the wrong class, so every field is set once the constructor returns. Unbinding
 * works once; after target is cleared a second call throws.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MeNqBoardRvAdapter$TeamItemViewHolder_ViewBinding implements Unbinder {
  private MeNqBoardRvAdapter.TeamItemViewHolder target;

  public MeNqBoardRvAdapter$TeamItemViewHolder_ViewBinding(
      MeNqBoardRvAdapter.TeamItemViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the inflated team layout or construction of the holder fails.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_organ = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tv_organ'", TextView.class);
    target.tv_organ_num = Utils.findRequiredViewAsType(source, R.id.tv_organ_num, "field 'tv_organ_num'", TextView.class);
    target.tv_aver_scale_res = Utils.findRequiredViewAsType(source, R.id.tv_aver_scale_res, "field 'tv_aver_scale_res'", TextView.class);
    target.tv_aver_effect_res = Utils.findRequiredViewAsType(source, R.id.tv_aver_effect_res, "field 'tv_aver_effect_res'", TextView.class);
    target.tv_aver_standard_premium = Utils.findRequiredViewAsType(source, R.id.tv_aver_standard_premium, "field 'tv_aver_standard_premium'", TextView.class);
    // Plain View is enough for the divider, whose visibility is the only thing the adapter
    // changes.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeNqBoardRvAdapter.TeamItemViewHolder target = this.target;
    // Guards against a second unbind, since the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_organ = null;
    target.tv_organ_num = null;
    target.tv_aver_scale_res = null;
    target.tv_aver_effect_res = null;
    target.tv_aver_standard_premium = null;
    target.view_line_bottom = null;
  }
}

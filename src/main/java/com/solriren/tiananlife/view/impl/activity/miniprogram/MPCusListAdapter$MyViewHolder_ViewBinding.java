/*
 * Links a MPCusListAdapter.MyViewHolder to a row view. The constructor finds the photo, nickname,
 * name and phone views under the given root and stores them in the holder. unbind clears them and
 * throws if the bindings are already gone.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.RoundImageView;

public class MPCusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MPCusListAdapter.MyViewHolder target;

  public MPCusListAdapter$MyViewHolder_ViewBinding(MPCusListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at once if the row layout lacks the id or if the view has another
    // type.
    target.iv_wxphoto = Utils.findRequiredViewAsType(source, R.id.iv_wxphoto, "field 'iv_wxphoto'", RoundImageView.class);
    target.tv_wxnickname = Utils.findRequiredViewAsType(source, R.id.tv_wxnickname, "field 'tv_wxnickname'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tv_telephone'", TextView.class);
  }

  @Override
  public void unbind() {
    MPCusListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wxphoto = null;
    target.tv_wxnickname = null;
    target.tv_name = null;
    target.tv_telephone = null;
  }
}

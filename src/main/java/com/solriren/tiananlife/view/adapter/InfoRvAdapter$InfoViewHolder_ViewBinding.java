/*
 * Looks up each view of an item row by id in the given source view and assigns it to the matching
 * field of an InfoRvAdapter.InfoViewHolder; unbind later clears those fields. The constructor must
 * run before unbind, and unbind may run only once per binding.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.RoundImageView;

public class InfoRvAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private InfoRvAdapter.InfoViewHolder target;

  public InfoRvAdapter$InfoViewHolder_ViewBinding(InfoRvAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view has another type; view_line is only checked for presence, not for type.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_forward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tv_forward'", TextView.class);
    target.tv_browse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tv_browse'", TextView.class);
    target.ll_forward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'll_forward'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    InfoRvAdapter.InfoViewHolder target = this.target;
    // A second unbind finds target already nulled and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.ll_content = null;
    target.riv_img = null;
    target.tv_title = null;
    target.tv_forward = null;
    target.tv_browse = null;
    target.ll_forward = null;
    target.view_line = null;
  }
}

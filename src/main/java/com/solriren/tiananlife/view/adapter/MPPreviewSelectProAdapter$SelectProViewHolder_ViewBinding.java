/*
 * Binds the four views of one product row to the fields of its view holder, and clears them again
 * on request. The constructor looks up each view by ID in the row's root view. ButterKnife's
 * findRequired helpers throw if a view is missing or has the wrong type, naming the field in the
 * message. unbind nulls the fields once. A second call throws, because target has already been
 * cleared.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.RoundImageView;

public class MPPreviewSelectProAdapter$SelectProViewHolder_ViewBinding implements Unbinder {
  private MPPreviewSelectProAdapter.SelectProViewHolder target;

  public MPPreviewSelectProAdapter$SelectProViewHolder_ViewBinding(
      MPPreviewSelectProAdapter.SelectProViewHolder target, View source) {
    this.target = target;

    // Also casts the found view to RoundImageView, so the layout must use that widget for iv_img.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    // Needs no cast here, since the holder field is a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    MPPreviewSelectProAdapter.SelectProViewHolder target = this.target;
    // Guards against a second unbind, which is reported as an IllegalStateException instead of
    // being ignored quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.view_line = null;
  }
}

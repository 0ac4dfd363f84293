/*
 * Binds and releases the four views of a HgtChildAdapter.HgtChildViewHolder. The constructor finds
 * the card root, the ll_item_child_long layout, the rounded image and the title in the item view
 * and stores them on the holder, and unbind sets all four to null.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.RoundImageView;

public class HgtChildAdapter$HgtChildViewHolder_ViewBinding implements Unbinder {
  private HgtChildAdapter.HgtChildViewHolder target;

  @UiThread
  public HgtChildAdapter$HgtChildViewHolder_ViewBinding(HgtChildAdapter.HgtChildViewHolder target,
      View source) {
    this.target = target;

    target.item_child_root = Utils.findRequiredViewAsType(source, R.id.item_child_root, "field 'item_child_root'", LinearLayout.class);
    target.ll_item_child_long = Utils.findRequiredViewAsType(source, R.id.ll_item_child_long, "field 'll_item_child_long'", LinearLayout.class);
    // This view must be a RoundImageView, because the holder sets its border radius right after
    // binding.
    target.item_child_img = Utils.findRequiredViewAsType(source, R.id.item_child_img, "field 'item_child_img'", RoundImageView.class);
    target.item_child_title = Utils.findRequiredViewAsType(source, R.id.item_child_title, "field 'item_child_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HgtChildAdapter.HgtChildViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_child_root = null;
    target.ll_item_child_long = null;
    target.item_child_img = null;
    target.item_child_title = null;
  }
}

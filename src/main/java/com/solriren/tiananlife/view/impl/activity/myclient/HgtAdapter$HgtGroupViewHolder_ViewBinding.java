/*
 * Binds and releases the two views of a HgtAdapter.HgtGroupViewHolder. The constructor finds the
 * month title TextView and the nested RecyclerView in the item view and stores them on the holder,
 * and unbind sets both fields back to null.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class HgtAdapter$HgtGroupViewHolder_ViewBinding implements Unbinder {
  private HgtAdapter.HgtGroupViewHolder target;

  @UiThread
  public HgtAdapter$HgtGroupViewHolder_ViewBinding(HgtAdapter.HgtGroupViewHolder target,
      View source) {
    this.target = target;

    target.item_group_title = Utils.findRequiredViewAsType(source, R.id.item_group_title, "field 'item_group_title'", TextView.class);
    target.item_group_list = Utils.findRequiredViewAsType(source, R.id.item_group_list, "field 'item_group_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HgtAdapter.HgtGroupViewHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_group_title = null;
    target.item_group_list = null;
  }
}

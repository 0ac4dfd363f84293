/*
 * Connects a BtrAdapter.BtrViewHolder to the views of its row. The constructor looks up each of
 * six views by id and stores it in the matching holder field, and unbind later clears them all.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class BtrAdapter$BtrViewHolder_ViewBinding implements Unbinder {
  private BtrAdapter.BtrViewHolder target;

  public BtrAdapter$BtrViewHolder_ViewBinding(BtrAdapter.BtrViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids fails here, with the
    // quoted field name in the message.
    target.ll_item_event = Utils.findRequiredViewAsType(source, R.id.ll_item_event, "field 'll_item_event'", LinearLayout.class);
    target.item_btr_line1 = Utils.findRequiredView(source, R.id.item_btr_line1, "field 'item_btr_line1'");
    target.item_btr_line2 = Utils.findRequiredView(source, R.id.item_btr_line2, "field 'item_btr_line2'");
    target.item_btr_time = Utils.findRequiredViewAsType(source, R.id.item_btr_time, "field 'item_btr_time'", TextView.class);
    target.item_btr_cname = Utils.findRequiredViewAsType(source, R.id.item_btr_cname, "field 'item_btr_cname'", TextView.class);
    target.item_btr_content = Utils.findRequiredViewAsType(source, R.id.item_btr_content, "field 'item_btr_content'", TextView.class);
  }

  @Override
  public void unbind() {
    BtrAdapter.BtrViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call detectable.
    this.target = null;

    target.ll_item_event = null;
    target.item_btr_line1 = null;
    target.item_btr_line2 = null;
    target.item_btr_time = null;
    target.item_btr_cname = null;
    target.item_btr_content = null;
  }
}

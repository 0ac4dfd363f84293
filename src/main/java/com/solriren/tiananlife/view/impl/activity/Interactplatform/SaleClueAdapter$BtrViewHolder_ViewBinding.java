/*
 * Looks up the seven views of one list row under the row's root view and stores them in the
 * matching fields of a SaleClueAdapter.BtrViewHolder, then nulls those fields again in unbind. No
 * click handling is attached here, because the adapter sets the row listener itself on every bind.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SaleClueAdapter$BtrViewHolder_ViewBinding implements Unbinder {
  private SaleClueAdapter.BtrViewHolder target;

  public SaleClueAdapter$BtrViewHolder_ViewBinding(SaleClueAdapter.BtrViewHolder target,
      View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The two divider lines are bound as plain View, so no type check is made for them; every
    // other lookup also checks the view's class and throws on a mismatch.
    target.item_btr_line1 = Utils.findRequiredView(source, R.id.item_btr_line1, "field 'item_btr_line1'");
    target.item_btr_line2 = Utils.findRequiredView(source, R.id.item_btr_line2, "field 'item_btr_line2'");
    target.ll_item_event = Utils.findRequiredViewAsType(source, R.id.ll_item_event, "field 'll_item_event'", LinearLayout.class);
    target.item_btr_time = Utils.findRequiredViewAsType(source, R.id.item_btr_time, "field 'item_btr_time'", TextView.class);
    target.item_btr_cname = Utils.findRequiredViewAsType(source, R.id.item_btr_cname, "field 'item_btr_cname'", TextView.class);
    target.item_btr_content = Utils.findRequiredViewAsType(source, R.id.item_btr_content, "field 'item_btr_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleClueAdapter.BtrViewHolder target = this.target;
    // Throws on a second call, so each row binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.item_btr_line1 = null;
    target.item_btr_line2 = null;
    target.ll_item_event = null;
    target.item_btr_time = null;
    target.item_btr_cname = null;
    target.item_btr_content = null;
  }
}

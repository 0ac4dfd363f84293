/*
 * Looks up each of the holder's seven views in the item layout by resource id and stores it in the
 * matching holder field, then sets them all back to null on unbind. unbind works only once per
 * binding: a second call finds target already null and throws.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class LogBoardRvAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null means the bindings were already cleared.
   */
  private LogBoardRvAdapter.ItemViewHolder target;

  public LogBoardRvAdapter$ItemViewHolder_ViewBinding(LogBoardRvAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
    target.tv_item_orgname = Utils.findRequiredViewAsType(source, R.id.tv_item_orgname, "field 'tv_item_orgname'", TextView.class);
    target.tv_item_input = Utils.findRequiredViewAsType(source, R.id.tv_item_input, "field 'tv_item_input'", TextView.class);
    target.tv_item_plan = Utils.findRequiredViewAsType(source, R.id.tv_item_plan, "field 'tv_item_plan'", TextView.class);
    target.tv_item_record = Utils.findRequiredViewAsType(source, R.id.tv_item_record, "field 'tv_item_record'", TextView.class);
    target.tv_item_visit = Utils.findRequiredViewAsType(source, R.id.tv_item_visit, "field 'tv_item_visit'", TextView.class);
    target.tv_item_cusnum = Utils.findRequiredViewAsType(source, R.id.tv_item_cusnum, "field 'tv_item_cusnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogBoardRvAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.ll_item_root = null;
    target.tv_item_orgname = null;
    target.tv_item_input = null;
    target.tv_item_plan = null;
    target.tv_item_record = null;
    target.tv_item_visit = null;
    target.tv_item_cusnum = null;
  }
}

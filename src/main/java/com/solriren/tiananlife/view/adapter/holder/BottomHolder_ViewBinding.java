/*
 * Looks up BottomHolder's bottom LinearLayout when it is constructed and drops that reference
 * again on unbind.
 */
package com.solriren.tiananlife.view.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds BottomHolder's views; unbind() clears them.
 * A second unbind() throws.
 */
public class BottomHolder_ViewBinding implements Unbinder {
  private BottomHolder target;

  public BottomHolder_ViewBinding(BottomHolder target, View source) {
    this.target = target;

    // Throws an exception that names mLlBottom if R.id.ll_bottom is missing under source or is not
    // a LinearLayout.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so the null check above catches any later call.
    this.target = null;

    target.mLlBottom = null;
  }
}

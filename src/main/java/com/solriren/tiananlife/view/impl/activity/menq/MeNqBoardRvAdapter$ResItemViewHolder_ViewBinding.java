/*
 * Fills a ResItemViewHolder's five view fields from a manpower row by resource id when
 * constructed, and sets them back to null in unbind(). A binding can be unbound once; target is
 * nulled first, so a second unbind() throws IllegalStateException.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MeNqBoardRvAdapter$ResItemViewHolder_ViewBinding implements Unbinder {
  private MeNqBoardRvAdapter.ResItemViewHolder target;

  public MeNqBoardRvAdapter$ResItemViewHolder_ViewBinding(
      MeNqBoardRvAdapter.ResItemViewHolder target, View source) {
    this.target = target;

    // A missing view or one of the wrong class fails here with a message naming the field, so the
    // adapter never sees a null field.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_organ = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tv_organ'", TextView.class);
    target.tv_current_value = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tv_current_value'", TextView.class);
    target.tv_same_term = Utils.findRequiredViewAsType(source, R.id.tv_same_term, "field 'tv_same_term'", TextView.class);
    // The divider needs only View, because the adapter only toggles its visibility.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeNqBoardRvAdapter.ResItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_organ = null;
    target.tv_current_value = null;
    target.tv_same_term = null;
    target.view_line_bottom = null;
  }
}

/*
 * Fills the activity's six view fields from its layout and clears them on unbind. A lookup throws
 * if an id is missing or the view has another type. A second unbind call throws
 * IllegalStateException.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class HSCardQueryActivity_ViewBinding implements Unbinder {
  private HSCardQueryActivity target;

  public HSCardQueryActivity_ViewBinding(HSCardQueryActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HSCardQueryActivity_ViewBinding(HSCardQueryActivity target, View source) {
    this.target = target;

    target.tv_bind_num = Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'tv_bind_num'", TextView.class);
    target.tv_active_num = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tv_active_num'", TextView.class);
    target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HSCardQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared, so any later unbind call fails.
    this.target = null;

    target.tv_bind_num = null;
    target.tv_active_num = null;
    target.rv_card_list = null;
    target.et_search = null;
    target.tv_search = null;
    target.ll_empty = null;
  }
}

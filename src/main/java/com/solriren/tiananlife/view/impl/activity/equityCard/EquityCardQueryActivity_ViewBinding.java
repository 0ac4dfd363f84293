/*
 * Fills the activity's annotated view fields by looking up each view id in a root view. unbind
 * later sets those fields back to null. Each lookup uses Butterknife's findRequiredViewAsType,
 * which fails if the id is missing or the view is of another type. The message string names the
 * field for that error.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class EquityCardQueryActivity_ViewBinding implements Unbinder {
  private EquityCardQueryActivity target;

  public EquityCardQueryActivity_ViewBinding(EquityCardQueryActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EquityCardQueryActivity_ViewBinding(EquityCardQueryActivity target, View source) {
    this.target = target;

    target.tv_bind_card_num = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_num, "field 'tv_bind_card_num'", TextView.class);
    target.tv_bind_card_activate_num = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_activate_num, "field 'tv_bind_card_activate_num'", TextView.class);
    target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EquityCardQueryActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_bind_card_num = null;
    target.tv_bind_card_activate_num = null;
    target.rv_card_list = null;
    target.et_search = null;
    target.tv_search = null;
    target.ll_search = null;
    target.ll_empty = null;
  }
}

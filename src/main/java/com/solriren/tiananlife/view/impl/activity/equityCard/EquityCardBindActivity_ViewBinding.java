/*
 * Connects each view field of EquityCardBindActivity, nine in all, to the view with the matching
 * id, and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view, so it only finds the views once the content view is in place. Passing another source
 * view runs the same lookups against that view tree instead.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class EquityCardBindActivity_ViewBinding implements Unbinder {
  private EquityCardBindActivity target;

  public EquityCardBindActivity_ViewBinding(EquityCardBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquityCardBindActivity_ViewBinding(EquityCardBindActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is missing or the view has
    // another type, so a layout lacking one of these ids fails here rather than later.
    target.tv_agentCode = Utils.findRequiredViewAsType(source, R.id.tv_agentCode, "field 'tv_agentCode'", TextView.class);
    target.tv_flag_card_type = Utils.findRequiredViewAsType(source, R.id.tv_flag_card_type, "field 'tv_flag_card_type'", TextView.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", Button.class);
    target.btn_sharecard = Utils.findRequiredViewAsType(source, R.id.btn_sharecard, "field 'btn_sharecard'", Button.class);
    target.cv_card_list = Utils.findRequiredViewAsType(source, R.id.cv_card_list, "field 'cv_card_list'", CardView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
    target.tv_norecord = Utils.findRequiredViewAsType(source, R.id.tv_norecord, "field 'tv_norecord'", TextView.class);
  }

  @Override
  public void unbind() {
    EquityCardBindActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any use of them after this
    // point meets null.
    target.tv_agentCode = null;
    target.tv_flag_card_type = null;
    target.et_card_no = null;
    target.btn_bind = null;
    target.btn_sharecard = null;
    target.cv_card_list = null;
    target.tv_card_num = null;
    target.rv_card_list = null;
    target.tv_norecord = null;
  }
}

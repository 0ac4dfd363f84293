/*
 * Binds the nine view fields of ADSiftQueryActivity by their R.id values, using the activity
 * window's decor view as the root when no other view is passed. unbind sets every one back to
 * null. The two count texts, the list, the search box, the clear icon, the search button, the two
 * layouts and the no-record text must all be in the layout with the stated types. Otherwise the
 * lookup throws IllegalStateException naming the field. Each field bound here must also be cleared
 * in unbind. A second unbind throws because target is already null.
 */
package com.solriren.tiananlife.view.impl.activity.youjia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class ADSiftQueryActivity_ViewBinding implements Unbinder {
  private ADSiftQueryActivity target;

  public ADSiftQueryActivity_ViewBinding(ADSiftQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ADSiftQueryActivity_ViewBinding(ADSiftQueryActivity target, View source) {
    this.target = target;

    target.tv_retained_capital = Utils.findRequiredViewAsType(source, R.id.tv_retained_capital, "field 'tv_retained_capital'", TextView.class);
    target.tv_evaluate_num = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tv_evaluate_num'", TextView.class);
    target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.search_delete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'search_delete'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_card_list = Utils.findRequiredViewAsType(source, R.id.ll_card_list, "field 'll_card_list'", LinearLayout.class);
    target.tv_norecord = Utils.findRequiredViewAsType(source, R.id.tv_norecord, "field 'tv_norecord'", TextView.class);
    target.tv_adse_cus_search = Utils.findRequiredViewAsType(source, R.id.tv_adse_cus_search, "field 'tv_adse_cus_search'", TextView.class);
  }

  @Override
  public void unbind() {
    ADSiftQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_retained_capital = null;
    target.tv_evaluate_num = null;
    target.rv_card_list = null;
    target.et_search = null;
    target.search_delete = null;
    target.ll_search = null;
    target.ll_card_list = null;
    target.tv_norecord = null;
    target.tv_adse_cus_search = null;
  }
}

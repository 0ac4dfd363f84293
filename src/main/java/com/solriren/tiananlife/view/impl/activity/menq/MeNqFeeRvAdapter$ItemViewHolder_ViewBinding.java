/*
 * ButterKnife binding for MeNqFeeRvAdapter.ItemViewHolder: the constructor looks up five child
 * views of the row layout and stores them in the holder, and unbind clears them again, so unbind
 * may run only once after construction.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MeNqFeeRvAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MeNqFeeRvAdapter.ItemViewHolder target;

  public MeNqFeeRvAdapter$ItemViewHolder_ViewBinding(MeNqFeeRvAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class; the
    // quoted field name labels that failure.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_nq_fee_order = Utils.findRequiredViewAsType(source, R.id.tv_nq_fee_order, "field 'tv_nq_fee_order'", TextView.class);
    target.iv_nq_fee_img = Utils.findRequiredViewAsType(source, R.id.iv_nq_fee_img, "field 'iv_nq_fee_img'", ImageView.class);
    target.tv_nq_fee_money = Utils.findRequiredViewAsType(source, R.id.tv_nq_fee_money, "field 'tv_nq_fee_money'", TextView.class);
    target.tv_nq_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_nq_fee_title, "field 'tv_nq_fee_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MeNqFeeRvAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_nq_fee_order = null;
    target.iv_nq_fee_img = null;
    target.tv_nq_fee_money = null;
    target.tv_nq_fee_title = null;
  }
}

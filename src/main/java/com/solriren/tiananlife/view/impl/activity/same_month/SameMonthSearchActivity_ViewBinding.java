/*
 * Looks up four views of the search activity in a root view and assigns them to its fields. It
 * also routes taps on the delete icon and the cancel text to the activity's one onViewClicked
 * method, which must tell them apart by the view passed in. Both clicked views are also held in
 * this object so unbind() can detach their listeners after the activity fields are cleared. Rapid
 * repeat taps are filtered by DebouncingOnClickListener before they reach the activity.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SameMonthSearchActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class SameMonthSearchActivity_ViewBinding implements Unbinder {
  private SameMonthSearchActivity target;

  private View imgDelView;

  private View tvCancelView;

  public SameMonthSearchActivity_ViewBinding(final SameMonthSearchActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", MyEditText.class);
    // The message names both the field and the method, so an error for a missing img_del says
    // which binding and which handler fail.
    View view = Utils.findRequiredView(source, R.id.img_del, "field 'mImgDel' and method 'onViewClicked'");
    target.mImgDel = Utils.castView(view, R.id.img_del, "field 'mImgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tv_cancel has no activity field; only its listener is bound, so tvCancelView is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SameMonthSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mEtSearch = null;
    target.mImgDel = null;
    target.mRefreshLayout = null;

    // Listeners are removed through these stored references because the matching activity field is
    // already null and tv_cancel never had one.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

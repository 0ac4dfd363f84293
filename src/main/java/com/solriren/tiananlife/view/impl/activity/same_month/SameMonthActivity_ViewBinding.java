/*
 * Binds SameMonthActivity's view fields to views in a layout and routes clicks from six of them to
 * the activity's onViewClicked. The constructor looks up each view by resource id and stores it on
 * the activity. It also keeps the clickable views in its own fields, so unbind can later clear the
 * activity's fields and detach those listeners. unbind works once per binding; a second call
 * throws.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SameMonthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SameMonthActivity target;

  /**
   * Clickable views kept here so unbind can still reach them to remove listeners after the
   * activity's own fields have been nulled.
   */
  private View clickViewLlSelect;
  private View clickViewLlSot;
  private View clickViewRecyclerview;
  private View clickViewFlAll;
  private View clickViewFlNull;
  private View clickViewFlBlackView;

  /**
   * Binds against the window's decor view, so every id below must be present in the activity's
   * content by the time this runs.
   */
  public SameMonthActivity_ViewBinding(SameMonthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SameMonthActivity_ViewBinding(final SameMonthActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout missing any of these ids fails here at bind time.
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    View view;
    // The view is fetched once as a plain View so the same reference can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onViewClicked'");
    target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    clickViewLlSelect = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. All six listeners forward the clicked view to the same onViewClicked, whose view id
    // tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sot, "field 'mLlSot' and method 'onViewClicked'");
    target.mLlSot = Utils.castView(view, R.id.ll_sot, "field 'mLlSot'", LinearLayout.class);
    clickViewLlSot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSortView = Utils.findRequiredViewAsType(source, R.id.ll_sort_view, "field 'mLlSortView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The list view itself also gets a click listener that goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview' and method 'onViewClicked'");
    target.mRecyclerview = Utils.castView(view, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    clickViewRecyclerview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_all, "field 'mFlAll' and method 'onViewClicked'");
    target.mFlAll = Utils.castView(view, R.id.fl_all, "field 'mFlAll'", FrameLayout.class);
    clickViewFlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSelectLeft = Utils.findRequiredViewAsType(source, R.id.ll_select_left, "field 'mLlSelectLeft'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_null, "field 'mFlNull' and method 'onViewClicked'");
    target.mFlNull = Utils.castView(view, R.id.fl_null, "field 'mFlNull'", FrameLayout.class);
    clickViewFlNull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_black_view, "field 'mFlBlackView' and method 'onViewClicked'");
    target.mFlBlackView = Utils.castView(view, R.id.fl_black_view, "field 'mFlBlackView'", FrameLayout.class);
    clickViewFlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLlSelectView = Utils.findRequiredViewAsType(source, R.id.ll_select_view, "field 'mLlSelectView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SameMonthActivity target = this.target;
    // Clearing target before anything else makes any later call fail here instead of reaching the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelect = null;
    target.mLlSelect = null;
    target.mTvSort = null;
    target.mLlSot = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mLlSortView = null;
    target.mFlAll = null;
    target.mLlSelectLeft = null;
    target.mRvList = null;
    target.mLlSelectView = null;
    target.mFlBlackView = null;
    target.mImgEmpty = null;
    target.mTvEmpty = null;
    target.mFlNull = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    clickViewLlSelect.setOnClickListener(null);
    clickViewLlSelect = null;
    clickViewLlSot.setOnClickListener(null);
    clickViewLlSot = null;
    clickViewRecyclerview.setOnClickListener(null);
    clickViewRecyclerview = null;
    clickViewFlAll.setOnClickListener(null);
    clickViewFlAll = null;
    clickViewFlNull.setOnClickListener(null);
    clickViewFlNull = null;
    clickViewFlBlackView.setOnClickListener(null);
    clickViewFlBlackView = null;
  }
}

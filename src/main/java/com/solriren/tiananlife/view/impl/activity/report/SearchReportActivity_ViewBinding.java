/*
 * Binds SearchReportActivity's list, refresh layout, search box and delete icon. Clicks on the
 * delete icon and on tv_cancel go to the activity's onViewClicked(View). tv_cancel has no field in
 * the activity: only its listener is attached, and unbind() reaches it again through tvCancelView.
 */
package com.solriren.tiananlife.view.impl.activity.report;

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
 * Binds SearchReportActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class SearchReportActivity_ViewBinding implements Unbinder {
  private SearchReportActivity target;

  /**
   * Both click views are kept here so that unbind() can detach them; for tv_cancel this is the
   * only reference.
   */
  private View imgDelView;

  private View tvCancelView;

  public SearchReportActivity_ViewBinding(final SearchReportActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", MyEditText.class);
    View view = Utils.findRequiredView(source, R.id.img_del, "field 'mImgDel' and method 'onViewClicked'");
    target.mImgDel = Utils.castView(view, R.id.img_del, "field 'mImgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked must branch on its id to tell
        // delete from cancel.
        target.onViewClicked(p0);
      }
    });
    // The description mentions only "method 'onViewClicked'", so a missing tv_cancel id reports
    // the handler rather than a field.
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
    SearchReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Four fields are cleared, not five, because tv_cancel was never stored on the activity.
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mEtSearch = null;
    target.mImgDel = null;

    imgDelView.setOnClickListener(null);
    imgDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

/*
 * Connects MsgListActivity to its layout. The constructor finds each view by id under a root view
 * and stores it in the activity's fields. Clicks on the select-all, read-all and delete-all views
 * are sent to the activity's performClick. Those three views are also kept here so unbind can
 * remove their listeners. unbind may run only once, after the constructor, and it clears every
 * field this class set.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  /**
   * Held only so unbind can detach this view's listener after the activity's field has been
   * nulled.
   */
  private View selectAllView;

  private View readAllView;

  private View deleteAllView;

  public MsgListActivity_ViewBinding(MsgListActivity target) {
    // When no root is given, the window's decor view is searched, so the activity's content view
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing or the view is of another type, so a
    // layout mismatch shows up here.
    target.smartRefresh_msg = Utils.findRequiredViewAsType(source, R.id.smartRefresh_msg, "field 'smartRefresh_msg'", SmartRefreshLayout.class);
    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    target.ll_empty_root = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'll_empty_root'", LinearLayout.class);
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_bottom_all, "field 'mBottomAll'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mSelectAll' and method 'performClick'");
    target.mSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mSelectAll'", LinearLayout.class);
    selectAllView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled. All
    // three views share performClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mImgSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_all, "field 'mReadAll' and method 'performClick'");
    target.mReadAll = Utils.castView(view, R.id.tv_read_all, "field 'mReadAll'", TextView.class);
    readAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'mDeleteAll' and method 'performClick'");
    target.mDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'mDeleteAll'", TextView.class);
    deleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh_msg = null;
    target.rv_msg_list = null;
    target.ll_empty_root = null;
    target.mBottomAll = null;
    target.mSelectAll = null;
    target.mImgSelectAll = null;
    target.mReadAll = null;
    target.mDeleteAll = null;

    selectAllView.setOnClickListener(null);
    selectAllView = null;
    readAllView.setOnClickListener(null);
    readAllView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}

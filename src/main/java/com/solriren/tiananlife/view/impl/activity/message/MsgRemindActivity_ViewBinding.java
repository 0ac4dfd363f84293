/*
 * Connects MsgRemindActivity to its layout and routes clicks from six views to the activity's
 * single performClick. The constructor looks up each view by id under a root, assigns the
 * activity's fields, and keeps every clickable view in a field of its own. unbind later uses those
 * fields to detach the listeners. unbind nulls the activity's fields first and then clears the
 * listeners, and it may run only once.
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

public class MsgRemindActivity_ViewBinding implements Unbinder {
  private MsgRemindActivity target;

  /**
   * This field and the five below it each hold a clickable view. They exist so unbind can remove
   * its listener even after the activity's matching field is null.
   */
  private View clearUnreadView;

  private View batchHandleView;

  private View msgSelectAllView;

  private View msgReadAllView;

  private View msgDeleteAllView;

  private View msgSelectView;

  public MsgRemindActivity_ViewBinding(MsgRemindActivity target) {
    // The decor view is used as the search root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MsgRemindActivity_ViewBinding(final MsgRemindActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails here if the layout lacks the id or if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_clear_unread, "field 'll_clear_unread' and method 'performClick'");
    target.ll_clear_unread = Utils.castView(view, R.id.ll_clear_unread, "field 'll_clear_unread'", LinearLayout.class);
    clearUnreadView = view;
    // Clicks are debounced and passed with their view to performClick, which must branch on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch_handle, "field 'll_batch_handle' and method 'performClick'");
    target.ll_batch_handle = Utils.castView(view, R.id.ll_batch_handle, "field 'll_batch_handle'", LinearLayout.class);
    batchHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // This text view gets no listener, so it is only assigned here and nulled in unbind.
    target.tv_batch_handle = Utils.findRequiredViewAsType(source, R.id.tv_batch_handle, "field 'tv_batch_handle'", TextView.class);
    target.smartRefresh_msg = Utils.findRequiredViewAsType(source, R.id.smartRefresh_msg, "field 'smartRefresh_msg'", SmartRefreshLayout.class);
    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    // The field name differs from its id: mLlEmpty is bound to ll_empty_root.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'mLlEmpty'", LinearLayout.class);
    // The bottom bar and its controls use ll_msg_* and msg_* ids, so this layout's ids differ from
    // the list screen's.
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_msg_bottom_all, "field 'mBottomAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_msg_select_all, "field 'mSelectAll' and method 'performClick'");
    target.mSelectAll = Utils.castView(view, R.id.ll_msg_select_all, "field 'mSelectAll'", LinearLayout.class);
    msgSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_msg_select_all, "field 'mImgSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msg_read_all, "field 'mReadAll' and method 'performClick'");
    target.mReadAll = Utils.castView(view, R.id.msg_read_all, "field 'mReadAll'", TextView.class);
    msgReadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_delete_all, "field 'mDeleteAll' and method 'performClick'");
    target.mDeleteAll = Utils.castView(view, R.id.msg_delete_all, "field 'mDeleteAll'", TextView.class);
    msgDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.mTvMsgSelect = Utils.findRequiredViewAsType(source, R.id.tv_msg_select, "field 'mTvMsgSelect'", TextView.class);
    // The field is spelled mLlMsgSelct and bound to ll_msg_select. Any rename has to match the
    // activity's field exactly.
    view = Utils.findRequiredView(source, R.id.ll_msg_select, "field 'mLlMsgSelct' and method 'performClick'");
    target.mLlMsgSelct = Utils.castView(view, R.id.ll_msg_select, "field 'mLlMsgSelct'", LinearLayout.class);
    msgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgRemindActivity target = this.target;
    // This guard makes a repeated unbind throw, so callers must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_clear_unread = null;
    target.ll_batch_handle = null;
    target.tv_batch_handle = null;
    target.smartRefresh_msg = null;
    target.rv_msg_list = null;
    target.mLlEmpty = null;
    target.mBottomAll = null;
    target.mSelectAll = null;
    target.mImgSelectAll = null;
    target.mReadAll = null;
    target.mDeleteAll = null;
    target.mTvMsgSelect = null;
    target.mLlMsgSelct = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through the anonymous listeners.
    clearUnreadView.setOnClickListener(null);
    clearUnreadView = null;
    batchHandleView.setOnClickListener(null);
    batchHandleView = null;
    msgSelectAllView.setOnClickListener(null);
    msgSelectAllView = null;
    msgReadAllView.setOnClickListener(null);
    msgReadAllView = null;
    msgDeleteAllView.setOnClickListener(null);
    msgDeleteAllView = null;
    msgSelectView.setOnClickListener(null);
    msgSelectView = null;
  }
}

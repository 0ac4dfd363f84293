/*
 * Connects MsgRemindActivity's view fields to the views in its layout and sends clicks on six of
 * them to the activity's performClick. The two-argument constructor looks up each view by id and
 * casts it to its field's type. For each clickable view it also keeps the view in a field of its
 * own and attaches a debouncing click listener. unbind undoes the binding: it clears the
 * activity's fields, detaches the listeners and drops the kept views. It may be called only once
 * per binding.
 */
package com.solriren.tiananlife.view.impl.activity;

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
  /**
   * Bound activity; set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MsgRemindActivity target;

  /**
   * Each of these six view fields keeps one clickable view only so that unbind can remove its
   * click listener later.
   */
  private View view7f090327;

  private View view7f090313;

  private View view7f09038a;

  private View view7f09048b;

  private View view7f090484;

  private View view7f090389;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and fail.
   */
  public MsgRemindActivity_ViewBinding(MsgRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgRemindActivity_ViewBinding(final MsgRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a LinearLayout. The quoted description is used in those error messages.
    view = Utils.findRequiredView(source, R.id.ll_clear_unread, "field 'll_clear_unread' and method 'performClick'");
    target.ll_clear_unread = Utils.castView(view, R.id.ll_clear_unread, "field 'll_clear_unread'", LinearLayout.class);
    view7f090327 = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous click's
    // posted reset has run, so a fast double tap calls performClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same performClick with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch_handle, "field 'll_batch_handle' and method 'performClick'");
    target.ll_batch_handle = Utils.castView(view, R.id.ll_batch_handle, "field 'll_batch_handle'", LinearLayout.class);
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
    target.tv_batch_handle = Utils.findRequiredViewAsType(source, R.id.tv_batch_handle, "field 'tv_batch_handle'", TextView.class);
    target.smartRefresh_msg = Utils.findRequiredViewAsType(source, R.id.smartRefresh_msg, "field 'smartRefresh_msg'", SmartRefreshLayout.class);
    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'mLlEmpty'", LinearLayout.class);
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_msg_bottom_all, "field 'mBottomAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_msg_select_all, "field 'mSelectAll' and method 'performClick'");
    target.mSelectAll = Utils.castView(view, R.id.ll_msg_select_all, "field 'mSelectAll'", LinearLayout.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_msg_select_all, "field 'mImgSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msg_read_all, "field 'mReadAll' and method 'performClick'");
    target.mReadAll = Utils.castView(view, R.id.msg_read_all, "field 'mReadAll'", TextView.class);
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_delete_all, "field 'mDeleteAll' and method 'performClick'");
    target.mDeleteAll = Utils.castView(view, R.id.msg_delete_all, "field 'mDeleteAll'", TextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.mTvMsgSelect = Utils.findRequiredViewAsType(source, R.id.tv_msg_select, "field 'mTvMsgSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg_select, "field 'mLlMsgSelct' and method 'performClick'");
    target.mLlMsgSelct = Utils.castView(view, R.id.ll_msg_select, "field 'mLlMsgSelct'", LinearLayout.class);
    view7f090389 = view;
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
    // A second unbind, or an unbind after the first has finished, throws rather than silently
    // doing nothing.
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

    // The anonymous listeners capture the activity. Clearing them means the views no longer hold
    // the activity after unbinding.
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
  }
}

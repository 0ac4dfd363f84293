/*
 * Connects MsgBirthActivity's fields to views found in a source view and sends three clickable
 * views to the activity's performClick. The constructor fills the target's fields. It also keeps
 * its own references to the clickable views so unbind can detach their listeners. unbind drops the
 * target reference first, then nulls every bound field and removes the three listeners.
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

/**
 * Binds MsgBirthActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class MsgBirthActivity_ViewBinding implements Unbinder {
  private MsgBirthActivity target;

  /**
   * Held only so unbind can remove this view's listener. The matching field on the target is
   * cleared separately.
   */
  private View llSelectAllView;

  private View tvReadAllView;

  private View tvDeleteAllView;

  public MsgBirthActivity_ViewBinding(final MsgBirthActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has a different
    // type. The quoted text names the field in that error.
    target.smartRefresh_msg = Utils.findRequiredViewAsType(source, R.id.smartRefresh_msg, "field 'smartRefresh_msg'", SmartRefreshLayout.class);
    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_bottom_all, "field 'mBottomAll'", LinearLayout.class);
    // The view is looked up once, then cast for the field and given the click listener, so its
    // description names both uses.
    View view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mSelectAll' and method 'performClick'");
    target.mSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick. All three views
    // call the same performClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mImgSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_all, "field 'mReadAll' and method 'performClick'");
    target.mReadAll = Utils.castView(view, R.id.tv_read_all, "field 'mReadAll'", TextView.class);
    tvReadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'mDeleteAll' and method 'performClick'");
    target.mDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'mDeleteAll'", TextView.class);
    tvDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.ll_empty_root = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'll_empty_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgBirthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh_msg = null;
    target.rv_msg_list = null;
    target.mBottomAll = null;
    target.mSelectAll = null;
    target.mImgSelectAll = null;
    target.mReadAll = null;
    target.mDeleteAll = null;
    target.ll_empty_root = null;

    // Removing the listeners lets the views stop holding the anonymous listeners, which capture
    // the activity.
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    tvReadAllView.setOnClickListener(null);
    tvReadAllView = null;
    tvDeleteAllView.setOnClickListener(null);
    tvDeleteAllView = null;
  }
}

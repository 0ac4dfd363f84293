/*
 * Binds YzyhActivity's view fields to the views in its layout: banner, title area, the two title
 * RecyclerViews with their more icons, the content list, the refresh layout, and the empty and
 * quick-start panels. Taps on the close button, the left and right quick-start panels and the
 * search icon all go to the activity's single performClick. That method must tell them apart by
 * the view passed in. Binding happens once, in the constructor; unbind nulls every field and
 * detaches the four listeners, and a second call throws.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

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
import com.youth.banner.Banner;

public class YzyhActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared.
   */
  private YzyhActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View ivCloseView;

  private View llYzyhQsiLeftView;

  private View llYzyhQsiRightView;

  private View ivTextSearchView;

  public YzyhActivity_ViewBinding(YzyhActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YzyhActivity_ViewBinding(final YzyhActivity target, View source) {
    this.target = target;

    View view;
    // The et_text_search view is bound as a TextView, so any view of that type or a subclass such
    // as EditText passes the type check.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_text_search, "field 'mEtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'performClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // The tv_title view is stored in mTvTitle, and the error message names that field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rv_title1 = Utils.findRequiredViewAsType(source, R.id.rv_title1, "field 'rv_title1'", RecyclerView.class);
    target.iv_title1_more = Utils.findRequiredViewAsType(source, R.id.iv_title1_more, "field 'iv_title1_more'", ImageView.class);
    target.rv_title2 = Utils.findRequiredViewAsType(source, R.id.rv_title2, "field 'rv_title2'", RecyclerView.class);
    target.iv_title2_more = Utils.findRequiredViewAsType(source, R.id.iv_title2_more, "field 'iv_title2_more'", ImageView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty_moment = Utils.findRequiredViewAsType(source, R.id.ll_empty_moment, "field 'll_empty_moment'", LinearLayout.class);
    target.ll_quick_start_invite = Utils.findRequiredViewAsType(source, R.id.ll_quick_start_invite, "field 'll_quick_start_invite'", LinearLayout.class);
    // Both quick-start panels get a field and a handler, while their text views below are bound
    // without one.
    view = Utils.findRequiredView(source, R.id.ll_yzyh_qsi_left, "field 'll_yzyh_qsi_left' and method 'performClick'");
    target.ll_yzyh_qsi_left = Utils.castView(view, R.id.ll_yzyh_qsi_left, "field 'll_yzyh_qsi_left'", LinearLayout.class);
    llYzyhQsiLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yzyh_qsi_right, "field 'll_yzyh_qsi_right' and method 'performClick'");
    target.ll_yzyh_qsi_right = Utils.castView(view, R.id.ll_yzyh_qsi_right, "field 'll_yzyh_qsi_right'", LinearLayout.class);
    llYzyhQsiRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.tv_yzyh_qsi_left = Utils.findRequiredViewAsType(source, R.id.tv_yzyh_qsi_left, "field 'tv_yzyh_qsi_left'", TextView.class);
    target.tv_yzyh_qsi_right = Utils.findRequiredViewAsType(source, R.id.tv_yzyh_qsi_right, "field 'tv_yzyh_qsi_right'", TextView.class);
    // The search icon is looked up only for its click handler; no field keeps it.
    view = Utils.findRequiredView(source, R.id.iv_text_search, "method 'performClick'");
    ivTextSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YzyhActivity target = this.target;
    // Throws on a second call rather than reaching listener views that were already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtSearch = null;
    target.iv_close = null;
    target.banner = null;
    target.ll_title = null;
    target.mTvTitle = null;
    target.rv_title1 = null;
    target.iv_title1_more = null;
    target.rv_title2 = null;
    target.iv_title2_more = null;
    target.rv_content = null;
    target.refreshLayout = null;
    target.ll_empty_moment = null;
    target.ll_quick_start_invite = null;
    target.ll_yzyh_qsi_left = null;
    target.ll_yzyh_qsi_right = null;
    target.tv_yzyh_qsi_left = null;
    target.tv_yzyh_qsi_right = null;

    // Removing the handlers keeps taps after unbind from calling performClick on an activity whose
    // view fields are null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llYzyhQsiLeftView.setOnClickListener(null);
    llYzyhQsiLeftView = null;
    llYzyhQsiRightView.setOnClickListener(null);
    llYzyhQsiRightView = null;
    ivTextSearchView.setOnClickListener(null);
    ivTextSearchView = null;
  }
}

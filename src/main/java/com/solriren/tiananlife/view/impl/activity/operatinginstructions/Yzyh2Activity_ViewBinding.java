/*
 * Binds Yzyh2Activity's view fields to the views in its layout. Taps on the close button, the
 * time-order row and the search icon all go to the activity's performClick. unbind reverses the
 * work: it nulls every field and detaches the three listeners, and it can run only once.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Yzyh2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a second call.
   */
  private Yzyh2Activity target;

  /**
   * Kept only so unbind can remove its click listener; the two views below are kept for the same
   * reason.
   */
  private View ivCloseView;

  private View llTimeOrderView;

  private View ivTextSearchView;

  public Yzyh2Activity_ViewBinding(Yzyh2Activity target) {
    // Searches the whole window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Yzyh2Activity_ViewBinding(final Yzyh2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.et_text_search = Utils.findRequiredViewAsType(source, R.id.et_text_search, "field 'et_text_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'performClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches performClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rv_title1 = Utils.findRequiredViewAsType(source, R.id.rv_title1, "field 'rv_title1'", RecyclerView.class);
    target.tfl_title2 = Utils.findRequiredViewAsType(source, R.id.tfl_title2, "field 'tfl_title2'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_time_order, "field 'll_time_order' and method 'performClick'");
    target.ll_time_order = Utils.castView(view, R.id.ll_time_order, "field 'll_time_order'", LinearLayout.class);
    llTimeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.iv_time_order = Utils.findRequiredViewAsType(source, R.id.iv_time_order, "field 'iv_time_order'", ImageView.class);
    target.tv_list_num = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tv_list_num'", TextView.class);
    target.nsv_scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsv_scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tfl_list = Utils.findRequiredViewAsType(source, R.id.tfl_list, "field 'tfl_list'", TagFlowLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The search icon has no field; it is looked up only to attach the click handler.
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
    Yzyh2Activity target = this.target;
    // A second unbind fails with a clear message instead of touching listener views that are
    // already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_text_search = null;
    target.iv_close = null;
    target.rv_title1 = null;
    target.tfl_title2 = null;
    target.ll_time_order = null;
    target.iv_time_order = null;
    target.tv_list_num = null;
    target.nsv_scrollView = null;
    target.refreshLayout = null;
    target.tfl_list = null;
    target.ll_empty = null;

    // Detaching the handlers stops taps from reaching an activity whose fields are now null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llTimeOrderView.setOnClickListener(null);
    llTimeOrderView = null;
    ivTextSearchView.setOnClickListener(null);
    ivTextSearchView = null;
  }
}

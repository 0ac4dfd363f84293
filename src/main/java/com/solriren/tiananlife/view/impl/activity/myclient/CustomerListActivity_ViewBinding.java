/*
 * Connects CustomerListActivity's view fields to the views found by id, and sends clicks on five
 * of them to the activity's performClick. The constructor fills every field and attaches a
 * debouncing listener to each clickable view, saving those views in private fields. unbind later
 * clears the activity's fields and removes those listeners. A binding can be cleared only once;
 * calling unbind a second time throws.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time instead of later.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // Reused for each clickable view, which is found, cast into its target field, saved for unbind
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_new_cus, "field 'btn_new_cus' and method 'performClick'");
    target.btn_new_cus = Utils.castView(view, R.id.btn_new_cus, "field 'btn_new_cus'", Button.class);
    btnNewCusClick = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // runs performClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler; the activity tells them apart by the view
        // passed in.
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'performClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // et_search is only bound to a field and gets no listener.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'iv_search_delete' and method 'performClick'");
    target.iv_search_delete = Utils.castView(view, R.id.iv_search_delete, "field 'iv_search_delete'", ImageView.class);
    ivSearchDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rl_tab_yb = Utils.findRequiredViewAsType(source, R.id.rl_tab_yb, "field 'rl_tab_yb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unfinish, "field 'tv_unfinish' and method 'performClick'");
    target.tv_unfinish = Utils.castView(view, R.id.tv_unfinish, "field 'tv_unfinish'", TextView.class);
    tvUnfinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'performClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.refreshLayout = null;
    target.mRecyclerview = null;
    target.ll_empty = null;
    target.btn_new_cus = null;
    target.iv_search = null;
    target.et_search = null;
    target.iv_search_delete = null;
    target.rl_tab_yb = null;
    target.tv_unfinish = null;
    target.tv_finish = null;

    // Listeners are removed through the saved views, since the target's fields were just set to
    // null.
    btnNewCusClick.setOnClickListener(null);
    btnNewCusClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    ivSearchDeleteClick.setOnClickListener(null);
    ivSearchDeleteClick = null;
    tvUnfinishClick.setOnClickListener(null);
    tvUnfinishClick = null;
    tvFinishClick.setOnClickListener(null);
    tvFinishClick = null;
  }

  /**
   * Set in the constructor and read only by unbind.
   */
  private View btnNewCusClick;
  private View ivSearchClick;
  private View ivSearchDeleteClick;
  private View tvUnfinishClick;
  private View tvFinishClick;
}

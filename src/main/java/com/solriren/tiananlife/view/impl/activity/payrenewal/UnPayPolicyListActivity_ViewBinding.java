/*
 * Connects UnPayPolicyListActivity's annotated fields and its share click handler to views in the
 * inflated layout. The constructor looks up every view and registers the click listener, and
 * unbind later reverses this. Between the two calls, the activity's view fields are non-null.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnPayPolicyListActivity_ViewBinding implements Unbinder {
  private UnPayPolicyListActivity target;

  private View toShareView;

  public UnPayPolicyListActivity_ViewBinding(UnPayPolicyListActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnPayPolicyListActivity_ViewBinding(final UnPayPolicyListActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the error.
    target.tv_pay_detail = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail, "field 'tv_pay_detail'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_share, "field 'tv_to_share' and method 'onClick'");
    target.tv_to_share = Utils.castView(view, R.id.tv_to_share, "field 'tv_to_share'", TextView.class);
    toShareView = view;
    // ButterKnife's debouncing listener drops further clicks posted in the same frame, so a rapid
    // double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnPayPolicyListActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_detail = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.ll_empty = null;
    target.tv_to_share = null;

    // The listener is removed because it captures target, and leaving it set would keep the
    // activity reachable from the view.
    toShareView.setOnClickListener(null);
    toShareView = null;
  }
}

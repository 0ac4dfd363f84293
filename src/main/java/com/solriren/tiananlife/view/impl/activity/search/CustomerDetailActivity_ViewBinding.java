/*
 * Fills the customer detail activity's title, name, sex and birthday text views and its recycler
 * view from a root view. It also wires the add-policy row and the review row to the activity's
 * onClick, which must branch on the view it receives. Each required lookup throws, naming the
 * field, if the layout lacks that id or holds a view of another type. The two clickable views are
 * stored here as well, so unbind() can remove their listeners after it nulls the seven activity
 * fields.
 */
package com.solriren.tiananlife.view.impl.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds CustomerDetailActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class CustomerDetailActivity_ViewBinding implements Unbinder {
  private CustomerDetailActivity target;

  private View addPolicyInfoView;

  private View relaReviewView;

  /**
   * target is final so the anonymous listeners can call it; through them these views keep the
   * activity reachable until unbind() detaches them.
   */
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The untyped view is kept for the listener, and castView gives the field its typed form,
    // throwing if add_policy_info is not a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.add_policy_info, "field 'add_policy_info' and method 'onClick'");
    target.add_policy_info = Utils.castView(view, R.id.add_policy_info, "field 'add_policy_info'", LinearLayout.class);
    addPolicyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_review, "field 'rela_review' and method 'onClick'");
    // rela_review must be a RelativeLayout in the layout, or castView throws before its listener
    // is set.
    target.rela_review = Utils.castView(view, R.id.rela_review, "field 'rela_review'", RelativeLayout.class);
    relaReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.recyclerView = null;
    target.add_policy_info = null;
    target.rela_review = null;

    // Uses this object's own references, since target.add_policy_info and target.rela_review were
    // nulled just above.
    addPolicyInfoView.setOnClickListener(null);
    addPolicyInfoView = null;
    relaReviewView.setOnClickListener(null);
    relaReviewView = null;
  }
}

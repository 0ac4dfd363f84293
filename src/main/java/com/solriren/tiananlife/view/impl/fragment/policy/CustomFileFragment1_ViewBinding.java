/*
 * Binds eighteen of the fragment's views from its root view: text views for name, sex, birthday,
 * address, phone, other, income and interest, three recycler views, the ll_dynamic LinearLayout
 * and six clickable views. Taps on add_family, submit, relative_income, relative_interest,
 * relative_other and ll_other_info all reach the fragment's one onClick method, which tells them
 * apart by the view passed in. The six clicked views are also kept here because unbind() nulls the
 * fragment's fields first and then uses these references to drop the listeners, which otherwise
 * hold the fragment.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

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
 * Binds CustomFileFragment1's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class CustomFileFragment1_ViewBinding implements Unbinder {
  private CustomFileFragment1 target;

  private View addFamilyView;

  private View submitView;

  private View relativeIncomeView;

  private View relativeInterestView;

  private View relativeOtherView;

  private View llOtherInfoView;

  /**
   * target is final so each anonymous listener can call it; that keeps the fragment reachable from
   * these views until unbind() removes the listeners.
   */
  public CustomFileFragment1_ViewBinding(final CustomFileFragment1 target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The message names the field and the method, so a missing add_family id reports both the
    // binding and the handler it would have fed.
    View view = Utils.findRequiredView(source, R.id.add_family, "field 'add_family' and method 'onClick'");
    target.add_family = Utils.castView(view, R.id.add_family, "field 'add_family'", LinearLayout.class);
    addFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    // The submit view must be a RelativeLayout in this layout, or castView throws before its
    // listener is attached.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RelativeLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_income, "field 'relative_income' and method 'onClick'");
    target.relative_income = Utils.castView(view, R.id.relative_income, "field 'relative_income'", RelativeLayout.class);
    relativeIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_interest, "field 'relative_interest' and method 'onClick'");
    target.relative_interest = Utils.castView(view, R.id.relative_interest, "field 'relative_interest'", RelativeLayout.class);
    relativeInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout ids family_recycler and policy_recycler differ from the field names; the ids are
    // what the layout must provide.
    target.familyRecycler = Utils.findRequiredViewAsType(source, R.id.family_recycler, "field 'familyRecycler'", RecyclerView.class);
    target.policyRecycler = Utils.findRequiredViewAsType(source, R.id.policy_recycler, "field 'policyRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_other, "field 'relative_other' and method 'onClick'");
    target.relative_other = Utils.castView(view, R.id.relative_other, "field 'relative_other'", RelativeLayout.class);
    relativeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining text views, otherRecycler, ll_dynamic and tv_interest are plain lookups with
    // no listener.
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.otherRecycler = Utils.findRequiredViewAsType(source, R.id.other_recycler, "field 'otherRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_info, "field 'll_other_info' and method 'onClick'");
    target.ll_other_info = Utils.castView(view, R.id.ll_other_info, "field 'll_other_info'", LinearLayout.class);
    llOtherInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_dynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'll_dynamic'", LinearLayout.class);
    target.tv_interest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tv_interest'", TextView.class);
  }

  @Override
  public void unbind() {
    // Storing target locally lets this.target go null first, marking the binding released before
    // any field is touched.
    CustomFileFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.add_family = null;
    target.submit = null;
    target.relative_income = null;
    target.relative_interest = null;
    target.familyRecycler = null;
    target.policyRecycler = null;
    target.relative_other = null;
    target.tv_other = null;
    target.tv_income = null;
    target.otherRecycler = null;
    target.ll_other_info = null;
    target.ll_dynamic = null;
    target.tv_interest = null;

    // Each listener is cleared before its reference, since that reference is the only handle left
    // once the fragment field is null.
    addFamilyView.setOnClickListener(null);
    addFamilyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    relativeIncomeView.setOnClickListener(null);
    relativeIncomeView = null;
    relativeInterestView.setOnClickListener(null);
    relativeInterestView = null;
    relativeOtherView.setOnClickListener(null);
    relativeOtherView = null;
    llOtherInfoView.setOnClickListener(null);
    llOtherInfoView = null;
  }
}

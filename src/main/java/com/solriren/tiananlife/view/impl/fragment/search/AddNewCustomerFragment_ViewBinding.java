/*
 * Binds the views of AddNewCustomerFragment's layout into its fields and routes clicks on six of
 * them to the fragment's single onClick method. The constructor looks up each view by id in source
 * and casts it to the field's type; each clickable one is also kept in a private field here.
 * unbind reverses this once: it drops the target, nulls the fragment's fields, then detaches the
 * click listeners through those kept references.
 */
package com.solriren.tiananlife.view.impl.fragment.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AddNewCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private AddNewCustomerFragment target;

  /**
   * Each view field like this one holds a clickable view only so unbind can remove its listener
   * later.
   */
  private View view7f090361;

  private View view7f090632;

  private View view7f090466;

  private View view7f0905da;

  private View view7f0900c2;

  private View view7f090052;

  public AddNewCustomerFragment_ViewBinding(final AddNewCustomerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the description text if the layout lacks this
    // id, so a renamed or removed view breaks binding at construction time.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onClick'");
    target.ll_birthday = Utils.castView(view, R.id.ll_birthday, "field 'll_birthday'", RelativeLayout.class);
    view7f090361 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; all six listeners
    // call the same target.onClick, so the fragment must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name' and method 'onClick'");
    target.rl_name = Utils.castView(view, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and not kept here, since unbind
    // has no listener to detach from them.
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onClick'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", RelativeLayout.class);
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_review, "field 'rela_review' and method 'onClick'");
    target.rela_review = Utils.castView(view, R.id.rela_review, "field 'rela_review'", RelativeLayout.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The policy info container and the RecyclerView below are bound for display only;
    // add_policy_info is the clickable view.
    target.ll_custom_policy_info = Utils.findRequiredViewAsType(source, R.id.ll_custom_policy_info, "field 'll_custom_policy_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_policy_info, "field 'add_policy_info' and method 'onClick'");
    target.add_policy_info = Utils.castView(view, R.id.add_policy_info, "field 'add_policy_info'", LinearLayout.class);
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custom_policy = Utils.findRequiredViewAsType(source, R.id.custom_policy, "field 'custom_policy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddNewCustomerFragment target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a call that re-enters or repeats unbind sees null and fails at
    // the check above.
    this.target = null;

    target.ll_birthday = null;
    target.rl_name = null;
    target.tv_birthday = null;
    target.ll_sex = null;
    target.tv_sex = null;
    target.tv_name = null;
    target.btn_submit = null;
    target.rela_review = null;
    target.ll_custom_policy_info = null;
    target.add_policy_info = null;
    target.custom_policy = null;

    // Listeners are removed so these views stop holding anonymous listeners that reference the
    // fragment.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
  }
}

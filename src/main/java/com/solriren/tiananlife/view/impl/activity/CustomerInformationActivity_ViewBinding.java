/*
 * Connects CustomerInformationActivity to its layout: each annotated field is filled with the view
 * found by its id, and the four clickable rows or buttons forward clicks to the activity's
 * OnClick. Lookups start from the given root view, which defaults to the window's decor view, and
 * any missing or wrongly typed view throws with a message naming the field. unbind reverses all of
 * this exactly once.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class CustomerInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private CustomerInformationActivity target;

  /**
   * Views with listeners are kept here because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View relativeIncomeView;

  private View relativeInterestView;

  private View relativeOtherView;

  private View llOtherInfoView;

  public CustomerInformationActivity_ViewBinding(CustomerInformationActivity target) {
    // Using the decor view as root lets every view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerInformationActivity_ViewBinding(final CustomerInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string appears only in that error message.
    view = Utils.findRequiredView(source, R.id.relative_income, "field 'relative_income' and method 'OnClick'");
    target.relative_income = Utils.castView(view, R.id.relative_income, "field 'relative_income'", RelativeLayout.class);
    relativeIncomeView = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread has handled it, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_interest, "field 'relative_interest' and method 'OnClick'");
    target.relative_interest = Utils.castView(view, R.id.relative_interest, "field 'relative_interest'", RelativeLayout.class);
    relativeInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_interest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tv_interest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_other, "field 'relative_other' and method 'OnClick'");
    target.relative_other = Utils.castView(view, R.id.relative_other, "field 'relative_other'", RelativeLayout.class);
    relativeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_info, "field 'll_other_info' and method 'OnClick'");
    target.ll_other_info = Utils.castView(view, R.id.ll_other_info, "field 'll_other_info'", Button.class);
    llOtherInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.otherRecycler = Utils.findRequiredViewAsType(source, R.id.other_recycler, "field 'otherRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerInformationActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_income = null;
    target.tv_income = null;
    target.relative_interest = null;
    target.tv_interest = null;
    target.relative_other = null;
    target.tv_other = null;
    target.ll_other_info = null;
    target.otherRecycler = null;

    // Removing the listeners drops their references to the activity.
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

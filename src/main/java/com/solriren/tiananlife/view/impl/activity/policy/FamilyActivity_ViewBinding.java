/*
 * Binds FamilyActivity's view fields to views found by ID under a source view, and sends clicks on
 * seven of them to target.onClick. The one-argument constructor searches the activity's window
 * decor view, and the two-argument constructor does the lookups. Any required view whose ID is
 * missing or whose type does not match makes the lookup throw. Each clickable view is also kept in
 * its own field so unbind can remove its listener later. unbind clears the activity's fields and
 * those listeners, and it works only once.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class FamilyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set back to null by unbind, which is how a second
   * unbind is detected.
   */
  private FamilyActivity target;

  /**
   * Kept only so unbind can detach the click listener set on tv_right; the six View fields after
   * it do the same for the relative_* rows.
   */
  private View view7f0909a7;

  private View view7f0905e2;

  private View view7f0905fc;

  private View view7f0905e4;

  private View view7f0905e3;

  private View view7f090600;

  private View view7f0905ff;

  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Searching the decor view covers the activity's whole window, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The untyped View is kept because it is stored and given a listener as well as being cast;
    // the description string names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view7f0909a7 = view;
    // The debouncing listener lets a burst of rapid taps reach target.onClick only once instead of
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share target.onClick, so that method has to tell them apart by
        // the view it is passed.
        target.onClick(p0);
      }
    });
    // The local variable view is reused for each clickable row; its value has already been copied
    // into the matching field above.
    view = Utils.findRequiredView(source, R.id.relative_family, "field 'relative_family' and method 'onClick'");
    target.relative_family = Utils.castView(view, R.id.relative_family, "field 'relative_family'", RelativeLayout.class);
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_name, "field 'relative_name' and method 'onClick'");
    target.relative_name = Utils.castView(view, R.id.relative_name, "field 'relative_name'", RelativeLayout.class);
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_family_sex, "field 'relative_family_sex' and method 'onClick'");
    target.relative_family_sex = Utils.castView(view, R.id.relative_family_sex, "field 'relative_family_sex'", RelativeLayout.class);
    view7f0905e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_family_birthday, "field 'relative_family_birthday' and method 'onClick'");
    target.relative_family_birthday = Utils.castView(view, R.id.relative_family_birthday, "field 'relative_family_birthday'", RelativeLayout.class);
    view7f0905e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_profess, "field 'relative_profess' and method 'onClick'");
    target.relative_profess = Utils.castView(view, R.id.relative_profess, "field 'relative_profess'", RelativeLayout.class);
    view7f090600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_other, "field 'relative_other' and method 'onClick'");
    target.relative_other = Utils.castView(view, R.id.relative_other, "field 'relative_other'", RelativeLayout.class);
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views get no listener, so no extra View field is kept for them.
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tv_family'", TextView.class);
    target.tv_profess = Utils.findRequiredViewAsType(source, R.id.tv_profess, "field 'tv_profess'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has been reset.
    FamilyActivity target = this.target;
    // Calling unbind a second time fails here rather than dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.tv_title = null;
    target.tv_back = null;
    target.tv_right = null;
    target.relative_family = null;
    target.relative_name = null;
    target.relative_family_sex = null;
    target.relative_family_birthday = null;
    target.relative_profess = null;
    target.relative_other = null;
    target.tv_family = null;
    target.tv_profess = null;
    target.tv_sex = null;
    target.tv_name = null;
    target.tv_birthday = null;
    target.tv_other = null;

    // The anonymous listeners capture the activity, so clearing them also removes each view's
    // reference back to it.
    view7f0909a7.setOnClickListener(null);
    view7f0909a7 = null;
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
    view7f090600.setOnClickListener(null);
    view7f090600 = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
  }
}

/*
 * Connects HolidayGreetDetailActivity's annotated fields and its performClick handler to the views
 * of its layout, and undoes that on unbind. The constructor looks up each view by id and stores it
 * in the activity. For the copy, save and share views it also keeps the view in a field here and
 * attaches a debounced listener that forwards to performClick. unbind clears the activity's fields
 * and detaches those listeners, and may run only once.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class HolidayGreetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private HolidayGreetDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131297182;

  private View view2131297181;

  private View view2131298322;

  public HolidayGreetDetailActivity_ViewBinding(HolidayGreetDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public HolidayGreetDetailActivity_ViewBinding(final HolidayGreetDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.iv_detail_img = Utils.findRequiredViewAsType(source, R.id.iv_detail_img, "field 'iv_detail_img'", ImageView.class);
    target.rl_detail_content = Utils.findRequiredViewAsType(source, R.id.rl_detail_content, "field 'rl_detail_content'", RelativeLayout.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_copy, "field 'tv_detail_copy' and method 'performClick'");
    target.tv_detail_copy = Utils.castView(view, R.id.tv_detail_copy, "field 'tv_detail_copy'", TextView.class);
    view2131298322 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not copy, save or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_save, "field 'll_detail_save' and method 'performClick'");
    target.ll_detail_save = Utils.castView(view, R.id.ll_detail_save, "field 'll_detail_save'", LinearLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_share, "field 'll_detail_share' and method 'performClick'");
    target.ll_detail_share = Utils.castView(view, R.id.ll_detail_share, "field 'll_detail_share'", LinearLayout.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HolidayGreetDetailActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_detail_img = null;
    target.rl_detail_content = null;
    target.tv_detail_content = null;
    target.tv_detail_copy = null;
    target.ll_detail_save = null;
    target.ll_detail_share = null;

    // Removing the listeners stops clicks from reaching the released activity.
    view2131298322.setOnClickListener(null);
    view2131298322 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}

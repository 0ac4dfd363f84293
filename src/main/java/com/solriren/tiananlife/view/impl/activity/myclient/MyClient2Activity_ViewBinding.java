/*
 * Connects MyClient2Activity's fields to views in its layout and forwards taps on eleven of those
 * views to onViewClicked; unbind undoes all of it. The constructor looks up each view under a root
 * view and assigns it to the matching target field. For clickable views it also keeps its own
 * reference, so unbind can detach the listener later. unbind may be called only once, and
 * afterwards the target's view fields are null.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MyClient2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  private MyClient2Activity target;

  /**
   * Each of these eleven fields keeps one clickable view whose listener unbind must remove. They
   * are held here because unbind nulls the target's own fields first.
   */
  private View view7f090415;

  private View view7f09040e;

  private View view7f090382;

  private View view7f09044c;

  private View view7f090407;

  private View view7f090471;

  private View view7f090360;

  private View view7f0903ce;

  private View view7f090449;

  private View view7f0904cc;

  private View view7f090431;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the lookups below fail.
   */
  public MyClient2Activity_ViewBinding(MyClient2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyClient2Activity_ViewBinding(final MyClient2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not found under source.
    // castView then checks that the view is a LinearLayout. The same four steps repeat for each
    // clickable row.
    view = Utils.findRequiredView(source, R.id.ll_old_list, "field 'll_old_list' and method 'onViewClicked'");
    target.ll_old_list = Utils.castView(view, R.id.ll_old_list, "field 'll_old_list'", LinearLayout.class);
    view7f090415 = view;
    // DebouncingOnClickListener accepts a click only while its shared enabled flag is set. It
    // clears the flag and posts a task to set it again, so taps that land before that task runs,
    // on this or any other debounced view, are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_list, "field 'll_normal_list' and method 'onViewClicked'");
    target.ll_normal_list = Utils.castView(view, R.id.ll_normal_list, "field 'll_normal_list'", LinearLayout.class);
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cross_list, "field 'll_cross_list' and method 'onViewClicked'");
    target.ll_cross_list = Utils.castView(view, R.id.ll_cross_list, "field 'll_cross_list'", LinearLayout.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_res_list, "field 'll_res_list' and method 'onViewClicked'");
    target.ll_res_list = Utils.castView(view, R.id.ll_res_list, "field 'll_res_list'", LinearLayout.class);
    view7f09044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nip_list, "field 'll_nip_list' and method 'onViewClicked'");
    target.ll_nip_list = Utils.castView(view, R.id.ll_nip_list, "field 'll_nip_list'", LinearLayout.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep_list, "field 'll_sleep_list' and method 'onViewClicked'");
    target.ll_sleep_list = Utils.castView(view, R.id.ll_sleep_list, "field 'll_sleep_list'", LinearLayout.class);
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dividers and tool rows have no click handler, so they are only looked up. The mc_line views
    // stay plain View because no cast is requested.
    target.mc_line1 = Utils.findRequiredView(source, R.id.mc_line1, "field 'mc_line1'");
    target.mc_line2 = Utils.findRequiredView(source, R.id.mc_line2, "field 'mc_line2'");
    target.mc_line3 = Utils.findRequiredView(source, R.id.mc_line3, "field 'mc_line3'");
    target.mc_line4 = Utils.findRequiredView(source, R.id.mc_line4, "field 'mc_line4'");
    target.mc_line5 = Utils.findRequiredView(source, R.id.mc_line5, "field 'mc_line5'");
    // findRequiredViewAsType combines the lookup and the LinearLayout check for fields that need
    // no listener.
    target.ll_tool_line1 = Utils.findRequiredViewAsType(source, R.id.ll_tool_line1, "field 'll_tool_line1'", LinearLayout.class);
    target.ll_tool_line2 = Utils.findRequiredViewAsType(source, R.id.ll_tool_line2, "field 'll_tool_line2'", LinearLayout.class);
    target.ll_tool_line3 = Utils.findRequiredViewAsType(source, R.id.ll_tool_line3, "field 'll_tool_line3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_birth_wish, "field 'll_birth_wish' and method 'onViewClicked'");
    target.ll_birth_wish = Utils.castView(view, R.id.ll_birth_wish, "field 'll_birth_wish'", LinearLayout.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_holiday_greet, "field 'll_holiday_greet' and method 'onViewClicked'");
    target.ll_holiday_greet = Utils.castView(view, R.id.ll_holiday_greet, "field 'll_holiday_greet'", LinearLayout.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renew_insure, "field 'll_renew_insure' and method 'onViewClicked'");
    target.ll_renew_insure = Utils.castView(view, R.id.ll_renew_insure, "field 'll_renew_insure'", LinearLayout.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welfare, "field 'll_welfare' and method 'onViewClicked'");
    target.ll_welfare = Utils.castView(view, R.id.ll_welfare, "field 'll_welfare'", LinearLayout.class);
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prize_info, "field 'll_prize_info' and method 'onViewClicked'");
    target.ll_prize_info = Utils.castView(view, R.id.ll_prize_info, "field 'll_prize_info'", LinearLayout.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target once and sets it to null before anything else, so a second call hits the
   * exception instead of clearing twice.
   */
  @Override
  public void unbind() {
    MyClient2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on. Any later use of these fields in MyClient2Activity would throw a
    // NullPointerException.
    target.ll_old_list = null;
    target.ll_normal_list = null;
    target.ll_cross_list = null;
    target.ll_res_list = null;
    target.ll_nip_list = null;
    target.ll_sleep_list = null;
    target.mc_line1 = null;
    target.mc_line2 = null;
    target.mc_line3 = null;
    target.mc_line4 = null;
    target.mc_line5 = null;
    target.ll_tool_line1 = null;
    target.ll_tool_line2 = null;
    target.ll_tool_line3 = null;
    target.ll_birth_wish = null;
    target.ll_holiday_greet = null;
    target.ll_renew_insure = null;
    target.ll_welfare = null;
    target.ll_prize_info = null;

    // Removing each listener drops that view's reference to the anonymous listener, which holds
    // the activity. The field is then set to null.
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
  }
}

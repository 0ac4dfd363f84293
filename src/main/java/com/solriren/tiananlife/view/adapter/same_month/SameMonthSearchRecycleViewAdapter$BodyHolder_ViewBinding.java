/*
 * Binds a BodyHolder to the views of its row layout. The constructor looks up each required view
 * by id, casts it to its declared type and stores it on the holder. It also attaches debounced
 * click listeners to three views, all of which forward to target.onViewClicked. unbind reverses
 * both steps, so a binding must be created once and unbound at most once.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SameMonthSearchRecycleViewAdapter$BodyHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, and that null marks the binding as
   * cleared.
   */
  private SameMonthSearchRecycleViewAdapter.BodyHolder target;

  /**
   * The listener views are kept here only so unbind can detach their click listeners. The
   * call-phone and summary views are not stored on the holder at all.
   */
  private View viewTvNum;

  private View viewLlCallPhone;

  private View viewTvHuizong;

  public SameMonthSearchRecycleViewAdapter$BodyHolder_ViewBinding(final SameMonthSearchRecycleViewAdapter.BodyHolder target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // when the id is missing from the inflated layout. So every id listed here must exist in the
    // row layout.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'mTvNeed'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvStateType = Utils.findRequiredViewAsType(source, R.id.tv_state_type, "field 'mTvStateType'", TextView.class);
    target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", LinearLayout.class);
    target.mTvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'mTvPhoneTime'", TextView.class);
    // tv_num is both a holder field and a click target, so it is looked up once and then cast. The
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'mTvNum' and method 'onViewClicked'");
    target.mTvNum = Utils.castView(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
    viewTvNum = view;
    // DebouncingOnClickListener drops a click that follows another debounced click too closely, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPremium = Utils.findRequiredViewAsType(source, R.id.tv_totalPremium, "field 'mTvTotalPremium'", TextView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.ll_remind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'll_remind'", LinearLayout.class);
    target.tv_remind_msg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tv_remind_msg'", TextView.class);
    target.tv_remind_times = Utils.findRequiredViewAsType(source, R.id.tv_remind_times, "field 'tv_remind_times'", TextView.class);
    // These two views get a listener but no field; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_callPhone, "method 'onViewClicked'");
    viewLlCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huizong, "method 'onViewClicked'");
    viewTvHuizong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SameMonthSearchRecycleViewAdapter.BodyHolder target = this.target;
    // A second unbind on the same binding fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvName = null;
    target.mTvNeed = null;
    target.mTvState = null;
    target.mTvStateType = null;
    target.mLlBody = null;
    target.mTvPhoneTime = null;
    target.mTvNum = null;
    target.mTvTotalPremium = null;
    target.mLlDetail = null;
    target.ll_remind = null;
    target.tv_remind_msg = null;
    target.tv_remind_times = null;

    // Removing the listeners stops the views from keeping the old holder reachable through their
    // anonymous listener classes.
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewLlCallPhone.setOnClickListener(null);
    viewLlCallPhone = null;
    viewTvHuizong.setOnClickListener(null);
    viewTvHuizong = null;
  }
}

/*
 * Connects LogMeFragment to its layout. The constructor looks up fourteen views by id under
 * source, stores each one in a field of the fragment, and gives six of them a click listener that
 * forwards to the fragment's performClick. Those six views are also kept in this object so that
 * unbind can detach their listeners. unbind nulls the fragment's fields and the saved views, and
 * may run only once per binding.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class LogMeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private LogMeFragment target;

  /**
   * The six saved views are kept only so unbind can remove their listeners after the fragment's
   * own fields have been nulled.
   */
  private View viewTvToday;

  private View viewIvLastMonth;

  private View viewTvMonth;

  private View viewIvNextMonth;

  private View viewIvAddlog;

  private View viewLlLogtype;

  public LogMeFragment_ViewBinding(final LogMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from the
    // description string. castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'performClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    viewTvToday = view;
    // The debouncing listener drops rapid repeat clicks. All six views share performClick, which
    // must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lastMonth, "field 'iv_lastMonth' and method 'performClick'");
    target.iv_lastMonth = Utils.castView(view, R.id.iv_lastMonth, "field 'iv_lastMonth'", ImageView.class);
    viewIvLastMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'performClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nextMonth, "field 'iv_nextMonth' and method 'performClick'");
    target.iv_nextMonth = Utils.castView(view, R.id.iv_nextMonth, "field 'iv_nextMonth'", ImageView.class);
    viewIvNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addlog, "field 'iv_addlog' and method 'performClick'");
    target.iv_addlog = Utils.castView(view, R.id.iv_addlog, "field 'iv_addlog'", ImageView.class);
    viewIvAddlog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not saved here.
    target.rv_dayList = Utils.findRequiredViewAsType(source, R.id.rv_dayList, "field 'rv_dayList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_logtype, "field 'll_logtype' and method 'performClick'");
    target.ll_logtype = Utils.castView(view, R.id.ll_logtype, "field 'll_logtype'", LinearLayout.class);
    viewLlLogtype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.tv_logtype = Utils.findRequiredViewAsType(source, R.id.tv_logtype, "field 'tv_logtype'", TextView.class);
    target.tv_todo_num = Utils.findRequiredViewAsType(source, R.id.tv_todo_num, "field 'tv_todo_num'", TextView.class);
    target.tv_done_num = Utils.findRequiredViewAsType(source, R.id.tv_done_num, "field 'tv_done_num'", TextView.class);
    target.ll_todo_empty = Utils.findRequiredViewAsType(source, R.id.ll_todo_empty, "field 'll_todo_empty'", LinearLayout.class);
    target.ll_done_empty = Utils.findRequiredViewAsType(source, R.id.ll_done_empty, "field 'll_done_empty'", LinearLayout.class);
    target.rv_todo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'rv_todo'", RecyclerView.class);
    target.rv_done = Utils.findRequiredViewAsType(source, R.id.rv_done, "field 'rv_done'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogMeFragment target = this.target;
    // A second unbind fails here, before it can reach the already-nulled saved views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_today = null;
    target.iv_lastMonth = null;
    target.tv_month = null;
    target.iv_nextMonth = null;
    target.iv_addlog = null;
    target.rv_dayList = null;
    target.ll_logtype = null;
    target.tv_logtype = null;
    target.tv_todo_num = null;
    target.tv_done_num = null;
    target.ll_todo_empty = null;
    target.ll_done_empty = null;
    target.rv_todo = null;
    target.rv_done = null;

    // Listeners are removed through the saved views, not through the fragment's fields, because
    // those were nulled above.
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewIvLastMonth.setOnClickListener(null);
    viewIvLastMonth = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewIvNextMonth.setOnClickListener(null);
    viewIvNextMonth = null;
    viewIvAddlog.setOnClickListener(null);
    viewIvAddlog = null;
    viewLlLogtype.setOnClickListener(null);
    viewLlLogtype = null;
  }
}

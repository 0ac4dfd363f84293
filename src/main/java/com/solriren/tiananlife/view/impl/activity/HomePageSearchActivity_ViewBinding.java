/*
 * Wires eighteen views of HomePageSearchActivity from the source view. Ten of them, including the
 * search EditText and four LinearLayouts, share one click path into target.performClick, which
 * receives the tapped view and has to tell the views apart itself. Lookups run in the order
 * written. If a required id is missing, Utils throws at that point, and the fields and listeners
 * set before it stay in place. unbind first nulls every target field, then removes each stored
 * view's listener.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds HomePageSearchActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class HomePageSearchActivity_ViewBinding implements Unbinder {
  private HomePageSearchActivity target;

  /**
   * Each of these ten fields keeps one clickable view so unbind can remove its listener after the
   * target's matching field is nulled. The local variable view is reassigned for every lookup, so
   * it cannot serve that purpose.
   */
  private View etSearchView;

  private View searchDeleteView;

  private View tvCancelView;

  private View tvDeleteallView;

  private View tvDoneView;

  private View ivDeleteView;

  private View llXxzxView;

  private View llCpkView;

  private View llTkdqView;

  private View llCpztView;

  public HomePageSearchActivity_ViewBinding(final HomePageSearchActivity target, View source) {
    this.target = target;

    // The search EditText itself is given a click handler, so taps on it also reach performClick.
    View view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'performClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    // Every listener in this constructor follows this pattern: DebouncingOnClickListener drops
    // rapid repeat taps, and doClick passes the tapped view p0 on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // search_black, like ll_delete, fl_history, ll_history, ll_result, rcv_xxzx, rc_cpk and
    // rl_search, is bound as a field only and gets no click handler from this class.
    target.search_black = Utils.findRequiredViewAsType(source, R.id.search_black, "field 'search_black'", ImageView.class);
    // Reusing view is fine here because the previous view was already saved in etSearchView.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'performClick'");
    target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'performClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deleteall, "field 'tv_deleteall' and method 'performClick'");
    target.tv_deleteall = Utils.castView(view, R.id.tv_deleteall, "field 'tv_deleteall'", TextView.class);
    tvDeleteallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'performClick'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'performClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    // The class argument lets Utils check the view's type, so a layout that puts any other class
    // under fl_history makes binding throw.
    target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", TagFlowLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    // The clickable LinearLayout ll_xxzx is followed by rcv_xxzx, a RecyclerView bound with no
    // handler. ll_cpk and rc_cpk repeat this pairing, while ll_tkdq and ll_cpzt have no
    // RecyclerView bound beside them.
    view = Utils.findRequiredView(source, R.id.ll_xxzx, "field 'll_xxzx' and method 'performClick'");
    target.ll_xxzx = Utils.castView(view, R.id.ll_xxzx, "field 'll_xxzx'", LinearLayout.class);
    llXxzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rcv_xxzx = Utils.findRequiredViewAsType(source, R.id.rcv_xxzx, "field 'rcv_xxzx'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_cpk, "field 'll_cpk' and method 'performClick'");
    target.ll_cpk = Utils.castView(view, R.id.ll_cpk, "field 'll_cpk'", LinearLayout.class);
    llCpkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rc_cpk = Utils.findRequiredViewAsType(source, R.id.rc_cpk, "field 'rc_cpk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_tkdq, "field 'll_tkdq' and method 'performClick'");
    target.ll_tkdq = Utils.castView(view, R.id.ll_tkdq, "field 'll_tkdq'", LinearLayout.class);
    llTkdqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cpzt, "field 'll_cpzt' and method 'performClick'");
    target.ll_cpzt = Utils.castView(view, R.id.ll_cpzt, "field 'll_cpzt'", LinearLayout.class);
    llCpztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomePageSearchActivity target = this.target;
    // this.target is copied to a local and cleared before any field work, so a second call sees
    // null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen target fields are nulled, including those without listeners, so the activity
    // keeps no view references from this binding.
    target.et_search = null;
    target.search_black = null;
    target.search_delete = null;
    target.tv_cancel = null;
    target.tv_deleteall = null;
    target.tv_done = null;
    target.iv_delete = null;
    target.ll_delete = null;
    target.fl_history = null;
    target.ll_history = null;
    target.ll_result = null;
    target.ll_xxzx = null;
    target.rcv_xxzx = null;
    target.ll_cpk = null;
    target.rc_cpk = null;
    target.ll_tkdq = null;
    target.ll_cpzt = null;
    target.rl_search = null;

    // Each listener captures target, so setting it to null stops the view from keeping the
    // activity reachable; the stored reference is then dropped too.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteallView.setOnClickListener(null);
    tvDeleteallView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llXxzxView.setOnClickListener(null);
    llXxzxView = null;
    llCpkView.setOnClickListener(null);
    llCpkView = null;
    llTkdqView.setOnClickListener(null);
    llTkdqView = null;
    llCpztView.setOnClickListener(null);
    llCpztView = null;
  }
}

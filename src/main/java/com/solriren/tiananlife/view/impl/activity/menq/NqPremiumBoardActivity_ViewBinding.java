/*
 * Looks up the screen's views by resource id and stores them in the activity's fields. It also
 * routes clicks from eight views to the activity's single onViewClicked method, which therefore
 * has to tell them apart by the clicked view. The constructor does every lookup at once and fails
 * if a required id is absent from the layout, so it must run after the layout is in place. unbind
 * reverses the work: it clears each stored field and detaches each click listener, and may be
 * called only once.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Holds the bound activity until unbind, plus the clickable views so their listeners can be
 * removed later; views that are not clickable are stored only on the activity.
 */
public class NqPremiumBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private NqPremiumBoardActivity target;

  /**
   * Each of the eight View fields here keeps a clickable view so unbind can detach its listener;
   * llOrganView and llListBackView have no matching field on the activity.
   */
  private View tvTopAllView;

  private View tvTopNipView;

  private View llDateView;

  private View tvTabDateMonthView;

  private View tvTabDateSeasonView;

  private View tvTabDateYearView;

  private View llOrganView;

  private View llListBackView;

  /**
   * Searches the whole window through its decor view, so any id in the activity's content can be
   * found; calling this before the content view is set makes the required lookups fail.
   */
  public NqPremiumBoardActivity_ViewBinding(NqPremiumBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; target is final so the anonymous listeners below can call
   * back into it.
   */
  public NqPremiumBoardActivity_ViewBinding(final NqPremiumBoardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, saved in a
    // binding field, then given a listener.
    View view;
    // findRequiredViewAsType both finds the view and checks its class, failing with the quoted
    // field name if the id is missing or the view has another type.
    target.fl_status_root = Utils.findRequiredViewAsType(source, R.id.fl_status_root, "field 'fl_status_root'", FrameLayout.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_top_all, "field 'tv_top_all' and method 'onViewClicked'");
    target.tv_top_all = Utils.castView(view, R.id.tv_top_all, "field 'tv_top_all'", TextView.class);
    tvTopAllView = view;
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_nip, "field 'tv_top_nip' and method 'onViewClicked'");
    target.tv_top_nip = Utils.castView(view, R.id.tv_top_nip, "field 'tv_top_nip'", TextView.class);
    tvTopNipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hsv_fee_tab = Utils.findRequiredViewAsType(source, R.id.hsv_fee_tab, "field 'hsv_fee_tab'", HorizontalScrollView.class);
    target.ll_tab_fee = Utils.findRequiredViewAsType(source, R.id.ll_tab_fee, "field 'll_tab_fee'", LinearLayout.class);
    target.tv_organ = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tv_organ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'onViewClicked'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_date_month, "field 'tv_tab_date_month' and method 'onViewClicked'");
    target.tv_tab_date_month = Utils.castView(view, R.id.tv_tab_date_month, "field 'tv_tab_date_month'", TextView.class);
    tvTabDateMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_date_season, "field 'tv_tab_date_season' and method 'onViewClicked'");
    target.tv_tab_date_season = Utils.castView(view, R.id.tv_tab_date_season, "field 'tv_tab_date_season'", TextView.class);
    tvTabDateSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_date_year, "field 'tv_tab_date_year' and method 'onViewClicked'");
    target.tv_tab_date_year = Utils.castView(view, R.id.tv_tab_date_year, "field 'tv_tab_date_year'", TextView.class);
    tvTabDateYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_organ_name = Utils.findRequiredViewAsType(source, R.id.tv_organ_name, "field 'tv_organ_name'", TextView.class);
    target.ll_fee_personal = Utils.findRequiredViewAsType(source, R.id.ll_fee_personal, "field 'll_fee_personal'", LinearLayout.class);
    target.cv_fee_total = Utils.findRequiredViewAsType(source, R.id.cv_fee_total, "field 'cv_fee_total'", CardView.class);
    target.tv_premium_name2 = Utils.findRequiredViewAsType(source, R.id.tv_premium_name2, "field 'tv_premium_name2'", TextView.class);
    target.tv_insurance_premium2 = Utils.findRequiredViewAsType(source, R.id.tv_insurance_premium2, "field 'tv_insurance_premium2'", TextView.class);
    target.tv_insure_premium2_unit = Utils.findRequiredViewAsType(source, R.id.tv_insure_premium2_unit, "field 'tv_insure_premium2_unit'", TextView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_premium_name = Utils.findRequiredViewAsType(source, R.id.tv_premium_name, "field 'tv_premium_name'", TextView.class);
    target.tv_insurance_premium = Utils.findRequiredViewAsType(source, R.id.tv_insurance_premium, "field 'tv_insurance_premium'", TextView.class);
    target.tv_th_day = Utils.findRequiredViewAsType(source, R.id.tv_th_day, "field 'tv_th_day'", TextView.class);
    target.tv_th_month = Utils.findRequiredViewAsType(source, R.id.tv_th_month, "field 'tv_th_month'", TextView.class);
    target.tv_th_season = Utils.findRequiredViewAsType(source, R.id.tv_th_season, "field 'tv_th_season'", TextView.class);
    target.tv_th_year = Utils.findRequiredViewAsType(source, R.id.tv_th_year, "field 'tv_th_year'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_dead_time = Utils.findRequiredViewAsType(source, R.id.tv_dead_time, "field 'tv_dead_time'", TextView.class);
    target.tv_list_unit = Utils.findRequiredViewAsType(source, R.id.tv_list_unit, "field 'tv_list_unit'", TextView.class);
    // Click-only binding: no activity field receives this view, so it is kept only here for unbind
    // to clear.
    view = Utils.findRequiredView(source, R.id.ll_organ, "method 'onViewClicked'");
    llOrganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ll_organ, this view is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_list_back, "method 'onViewClicked'");
    llListBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, typically when the activity is torn down, so the views and the
   * activity can be released.
   */
  @Override
  public void unbind() {
    NqPremiumBoardActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the binding drops its own reference to the activity
    // first.
    this.target = null;

    // Nulling the activity's fields lets it release the view hierarchy; reading any of them after
    // unbind gives null.
    target.fl_status_root = null;
    target.rl_top_title = null;
    target.iv_back = null;
    target.tv_back = null;
    target.tv_title = null;
    target.tv_top_all = null;
    target.tv_top_nip = null;
    target.hsv_fee_tab = null;
    target.ll_tab_fee = null;
    target.tv_organ = null;
    target.ll_date = null;
    target.tv_date = null;
    target.tv_tab_date_month = null;
    target.tv_tab_date_season = null;
    target.tv_tab_date_year = null;
    target.tv_organ_name = null;
    target.ll_fee_personal = null;
    target.cv_fee_total = null;
    target.tv_premium_name2 = null;
    target.tv_insurance_premium2 = null;
    target.tv_insure_premium2_unit = null;
    target.tv_ranking = null;
    target.tv_premium_name = null;
    target.tv_insurance_premium = null;
    target.tv_th_day = null;
    target.tv_th_month = null;
    target.tv_th_season = null;
    target.tv_th_year = null;
    target.rv_list = null;
    target.ll_empty = null;
    target.tv_dead_time = null;
    target.tv_list_unit = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from holding
    // the activity reachable after unbind.
    tvTopAllView.setOnClickListener(null);
    tvTopAllView = null;
    tvTopNipView.setOnClickListener(null);
    tvTopNipView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvTabDateMonthView.setOnClickListener(null);
    tvTabDateMonthView = null;
    tvTabDateSeasonView.setOnClickListener(null);
    tvTabDateSeasonView = null;
    tvTabDateYearView.setOnClickListener(null);
    tvTabDateYearView = null;
    llOrganView.setOnClickListener(null);
    llOrganView = null;
    llListBackView.setOnClickListener(null);
    llListBackView = null;
  }
}

/*
 * Connects AchievementYbActivity's view fields to views found by id under a root view, and sends
 * taps on the query button, the list-back text and seven filter rows to the activity's single
 * onClick. Each tap goes through a DebouncingOnClickListener, so rapid repeat taps do not all
 * reach onClick. Click targets are also kept here because unbind must detach their listeners; the
 * seven filter rows have no activity field and are reachable only through these references. The
 * constructor must run once the activity's layout is set, and unbind at most once afterwards.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AchievementYbActivity_ViewBinding implements Unbinder {
  private AchievementYbActivity target;

  /**
   * Held only so unbind can clear the listeners; each is set exactly once in the constructor.
   */
  private View btnQueryView;
  private View listBackView;
  private View llBankNameView;
  private View llNetPointView;
  private View llInsureTypeView;
  private View llYearPeriodView;
  private View llDateView;
  private View llMonthView;
  private View llSeasonView;

  public AchievementYbActivity_ViewBinding(AchievementYbActivity target) {
    // Looks views up under the window's decor view, so it only finds them after the activity's
    // content view is in place; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AchievementYbActivity_ViewBinding(final AchievementYbActivity target, View source) {
    this.target = target;

    // Each description string only feeds the error message thrown when an id is missing or a view
    // has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_organ = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tv_organ'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_net_point = Utils.findRequiredViewAsType(source, R.id.tv_net_point, "field 'tv_net_point'", TextView.class);
    target.tv_insure_type = Utils.findRequiredViewAsType(source, R.id.tv_insure_type, "field 'tv_insure_type'", TextView.class);
    target.tv_year_period = Utils.findRequiredViewAsType(source, R.id.tv_year_period, "field 'tv_year_period'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // btn_query is both a field and a click target, so it is found once with findRequiredView and
    // then cast, letting the same View be stored for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
    btnQueryView = view;
    // onClick receives the tapped view, so the activity can tell the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_timing = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tv_timing'", TextView.class);
    target.iv_month = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'iv_month'", ImageView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.iv_season = Utils.findRequiredViewAsType(source, R.id.iv_season, "field 'iv_season'", ImageView.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.ll_date_period = Utils.findRequiredViewAsType(source, R.id.ll_date_period, "field 'll_date_period'", LinearLayout.class);
    target.tv_date_start = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
    target.tv_date_end = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
    target.tv_ljcb_qjgmbf = Utils.findRequiredViewAsType(source, R.id.tv_ljcb_qjgmbf, "field 'tv_ljcb_qjgmbf'", TextView.class);
    target.tv_ljcb_bzbf = Utils.findRequiredViewAsType(source, R.id.tv_ljcb_bzbf, "field 'tv_ljcb_bzbf'", TextView.class);
    target.tv_ljcb_jsh = Utils.findRequiredViewAsType(source, R.id.tv_ljcb_jsh, "field 'tv_ljcb_jsh'", TextView.class);
    // Found and cast the same way as btn_query, since tv_list_back is also both a field and a
    // click target.
    View view2 = Utils.findRequiredView(source, R.id.tv_list_back, "field 'tv_list_back' and method 'onClick'");
    target.tv_list_back = Utils.castView(view2, R.id.tv_list_back, "field 'tv_list_back'", TextView.class);
    listBackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bd_depart = Utils.findRequiredViewAsType(source, R.id.tv_bd_depart, "field 'tv_bd_depart'", TextView.class);
    target.tv_bd_manager = Utils.findRequiredViewAsType(source, R.id.tv_bd_manager, "field 'tv_bd_manager'", TextView.class);
    target.tv_bd_detail = Utils.findRequiredViewAsType(source, R.id.tv_bd_detail, "field 'tv_bd_detail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_empty_depart = Utils.findRequiredViewAsType(source, R.id.tv_empty_depart, "field 'tv_empty_depart'", TextView.class);
    target.tv_empty_manager = Utils.findRequiredViewAsType(source, R.id.tv_empty_manager, "field 'tv_empty_manager'", TextView.class);
    target.tv_empty_detail = Utils.findRequiredViewAsType(source, R.id.tv_empty_detail, "field 'tv_empty_detail'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    // The filter rows are bound for clicks only; view is reused because the button reference is
    // already saved in btnQueryView.
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'onClick'");
    llBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_net_point, "method 'onClick'");
    llNetPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insure_type, "method 'onClick'");
    llInsureTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year_period, "method 'onClick'");
    llYearPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season, "method 'onClick'");
    llSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; it drops the target reference, nulls every view field and then
   * detaches all nine listeners.
   */
  @Override
  public void unbind() {
    AchievementYbActivity target = this.target;
    // A second call throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity no longer holds these views after unbinding.
    target.refreshLayout = null;
    target.tv_name = null;
    target.tv_organ = null;
    target.tv_bank_name = null;
    target.tv_net_point = null;
    target.tv_insure_type = null;
    target.tv_year_period = null;
    target.tv_date = null;
    target.btn_query = null;
    target.tv_timing = null;
    target.iv_month = null;
    target.tv_month = null;
    target.iv_season = null;
    target.tv_season = null;
    target.ll_date_period = null;
    target.tv_date_start = null;
    target.tv_date_end = null;
    target.tv_ljcb_qjgmbf = null;
    target.tv_ljcb_bzbf = null;
    target.tv_ljcb_jsh = null;
    target.tv_list_back = null;
    target.tv_bd_depart = null;
    target.tv_bd_manager = null;
    target.tv_bd_detail = null;
    target.recyclerView = null;
    target.ll_empty = null;
    target.tv_empty_depart = null;
    target.tv_empty_manager = null;
    target.tv_empty_detail = null;
    target.tv_bottom = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity; a null View here would throw, so the constructor must have completed.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    listBackView.setOnClickListener(null);
    listBackView = null;
    llBankNameView.setOnClickListener(null);
    llBankNameView = null;
    llNetPointView.setOnClickListener(null);
    llNetPointView = null;
    llInsureTypeView.setOnClickListener(null);
    llInsureTypeView = null;
    llYearPeriodView.setOnClickListener(null);
    llYearPeriodView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llSeasonView.setOnClickListener(null);
    llSeasonView = null;
  }
}

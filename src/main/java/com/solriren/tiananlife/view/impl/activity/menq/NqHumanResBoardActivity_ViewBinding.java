/*
 * Wires a NqHumanResBoardActivity to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the activity's matching field. It also attaches debounced
 * click listeners that all forward to the activity's single onViewClicked method. The nine
 * clickable views are kept in this object's own fields, because unbind needs them to detach those
 * listeners. The binding must be created after the activity's layout exists, and unbind may run
 * only once: afterwards the activity's view fields are null and any further unbind throws.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Holds the bound activity plus every view that received a click listener, so that unbind can undo
 * everything the constructor set up.
 */
public class NqHumanResBoardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private NqHumanResBoardActivity target;

  /**
   * Each view field of this kind holds one view that got a click listener; they exist only so
   * unbind can reset that listener.
   */
  private View view7f0806bf;

  private View view7f0806bd;

  private View view7f080586;

  private View view7f0806b1;

  private View view7f0806b3;

  private View view7f0806b5;

  private View view7f0806a1;

  private View view7f0806b8;

  private View view7f0806b6;

  /**
   * Binds against the activity's window decor view, so every lookup searches the whole window. It
   * must run after the activity's content view is set; otherwise the required lookups find nothing
   * and throw.
   */
  public NqHumanResBoardActivity_ViewBinding(NqHumanResBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, quoting the
   * description string, if the id is missing under source. Both findRequiredViewAsType and
   * castView also throw if the view is not of the stated class. A layout change therefore fails
   * here rather than as a later NullPointerException in the activity.
   */
  public NqHumanResBoardActivity_ViewBinding(final NqHumanResBoardActivity target, View source) {
    this.target = target;

    // Scratch local reused for each clickable view, so one lookup serves three purposes: the
    // activity field, the field kept here, and the listener setup.
    View view;
    target.fl_status_root = Utils.findRequiredViewAsType(source, R.id.fl_status_root, "field 'fl_status_root'", FrameLayout.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the handler because this view serves both; it only
    // shows up in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_top_all, "field 'tv_top_all' and method 'onViewClicked'");
    target.tv_top_all = Utils.castView(view, R.id.tv_top_all, "field 'tv_top_all'", TextView.class);
    view7f0806bf = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, which guards against double taps. The anonymous listener
    // captures target, so the view keeps the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler with itself as the argument, so
        // onViewClicked must tell the nine sources apart by the view it receives, for example by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_nip, "field 'tv_top_nip' and method 'onViewClicked'");
    target.tv_top_nip = Utils.castView(view, R.id.tv_top_nip, "field 'tv_top_nip'", TextView.class);
    view7f0806bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener go straight into the activity with no copy kept here, because
    // unbind only needs to null the activity field for them.
    target.ll_tab_person = Utils.findRequiredViewAsType(source, R.id.ll_tab_person, "field 'll_tab_person'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_organ, "field 'll_organ' and method 'onViewClicked'");
    target.ll_organ = Utils.castView(view, R.id.ll_organ, "field 'll_organ'", LinearLayout.class);
    view7f080586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_organ = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tv_organ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'onViewClicked'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view7f0806b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_organ_name = Utils.findRequiredViewAsType(source, R.id.tv_organ_name, "field 'tv_organ_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_date_month, "field 'tv_tab_date_month' and method 'onViewClicked'");
    target.tv_tab_date_month = Utils.castView(view, R.id.tv_tab_date_month, "field 'tv_tab_date_month'", TextView.class);
    view7f0806b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_date_year, "field 'tv_tab_date_year' and method 'onViewClicked'");
    target.tv_tab_date_year = Utils.castView(view, R.id.tv_tab_date_year, "field 'tv_tab_date_year'", TextView.class);
    view7f0806b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tab_reach = Utils.findRequiredViewAsType(source, R.id.ll_tab_reach, "field 'll_tab_reach'", LinearLayout.class);
    // These two are looked up only as View, so no cast check is done and a view of any class with
    // these ids is accepted.
    target.view_res_reach1 = Utils.findRequiredView(source, R.id.view_res_reach1, "field 'view_res_reach1'");
    target.view_res_reach2 = Utils.findRequiredView(source, R.id.view_res_reach2, "field 'view_res_reach2'");
    target.tv_res_reach_team = Utils.findRequiredViewAsType(source, R.id.tv_res_reach_team, "field 'tv_res_reach_team'", TextView.class);
    target.ll_reach_qualify = Utils.findRequiredViewAsType(source, R.id.ll_reach_qualify, "field 'll_reach_qualify'", LinearLayout.class);
    target.tv_rq_person_num = Utils.findRequiredViewAsType(source, R.id.tv_rq_person_num, "field 'tv_rq_person_num'", TextView.class);
    target.iv_rq_arrow = Utils.findRequiredViewAsType(source, R.id.iv_rq_arrow, "field 'iv_rq_arrow'", ImageView.class);
    target.tv_rq_percent_grow = Utils.findRequiredViewAsType(source, R.id.tv_rq_percent_grow, "field 'tv_rq_percent_grow'", TextView.class);
    target.tv_rq_percent = Utils.findRequiredViewAsType(source, R.id.tv_rq_percent, "field 'tv_rq_percent'", TextView.class);
    target.ll_accumulate_insure = Utils.findRequiredViewAsType(source, R.id.ll_accumulate_insure, "field 'll_accumulate_insure'", LinearLayout.class);
    target.tv_rq_acc_standard = Utils.findRequiredViewAsType(source, R.id.tv_rq_acc_standard, "field 'tv_rq_acc_standard'", TextView.class);
    target.tv_res_acc_standard_unit = Utils.findRequiredViewAsType(source, R.id.tv_res_acc_standard_unit, "field 'tv_res_acc_standard_unit'", TextView.class);
    target.tv_rq_acc_proportion = Utils.findRequiredViewAsType(source, R.id.tv_rq_acc_proportion, "field 'tv_rq_acc_proportion'", TextView.class);
    target.ll_res_index = Utils.findRequiredViewAsType(source, R.id.ll_res_index, "field 'll_res_index'", LinearLayout.class);
    target.tv_zhuoyue = Utils.findRequiredViewAsType(source, R.id.tv_zhuoyue, "field 'tv_zhuoyue'", TextView.class);
    target.tv_zhuoyue_percent = Utils.findRequiredViewAsType(source, R.id.tv_zhuoyue_percent, "field 'tv_zhuoyue_percent'", TextView.class);
    target.tv_jiyou = Utils.findRequiredViewAsType(source, R.id.tv_jiyou, "field 'tv_jiyou'", TextView.class);
    target.tv_jiyou_percent = Utils.findRequiredViewAsType(source, R.id.tv_jiyou_percent, "field 'tv_jiyou_percent'", TextView.class);
    target.tv_hege = Utils.findRequiredViewAsType(source, R.id.tv_hege, "field 'tv_hege'", TextView.class);
    target.tv_hege_percent = Utils.findRequiredViewAsType(source, R.id.tv_hege_percent, "field 'tv_hege_percent'", TextView.class);
    target.tv_youxiao = Utils.findRequiredViewAsType(source, R.id.tv_youxiao, "field 'tv_youxiao'", TextView.class);
    target.tv_youxiao_percent = Utils.findRequiredViewAsType(source, R.id.tv_youxiao_percent, "field 'tv_youxiao_percent'", TextView.class);
    target.tv_guimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tv_guimo'", TextView.class);
    target.tv_guimo_percent = Utils.findRequiredViewAsType(source, R.id.tv_guimo_percent, "field 'tv_guimo_percent'", TextView.class);
    target.ll_team_index_group = Utils.findRequiredViewAsType(source, R.id.ll_team_index_group, "field 'll_team_index_group'", LinearLayout.class);
    target.tv_team_group_num = Utils.findRequiredViewAsType(source, R.id.tv_team_group_num, "field 'tv_team_group_num'", TextView.class);
    target.tv_team_group_res_guimo = Utils.findRequiredViewAsType(source, R.id.tv_team_group_res_guimo, "field 'tv_team_group_res_guimo'", TextView.class);
    target.tv_team_group_res_youxiao = Utils.findRequiredViewAsType(source, R.id.tv_team_group_res_youxiao, "field 'tv_team_group_res_youxiao'", TextView.class);
    target.tv_team_group_fee = Utils.findRequiredViewAsType(source, R.id.tv_team_group_fee, "field 'tv_team_group_fee'", TextView.class);
    target.tv_team_group_fee_unit = Utils.findRequiredViewAsType(source, R.id.tv_team_group_fee_unit, "field 'tv_team_group_fee_unit'", TextView.class);
    target.ll_team_index_depart = Utils.findRequiredViewAsType(source, R.id.ll_team_index_depart, "field 'll_team_index_depart'", LinearLayout.class);
    target.tv_team_depart_num = Utils.findRequiredViewAsType(source, R.id.tv_team_depart_num, "field 'tv_team_depart_num'", TextView.class);
    target.tv_team_depart_res_guimo = Utils.findRequiredViewAsType(source, R.id.tv_team_depart_res_guimo, "field 'tv_team_depart_res_guimo'", TextView.class);
    target.tv_team_depart_res_youxiao = Utils.findRequiredViewAsType(source, R.id.tv_team_depart_res_youxiao, "field 'tv_team_depart_res_youxiao'", TextView.class);
    target.tv_team_depart_fee = Utils.findRequiredViewAsType(source, R.id.tv_team_depart_fee, "field 'tv_team_depart_fee'", TextView.class);
    target.tv_team_depart_fee_unit = Utils.findRequiredViewAsType(source, R.id.tv_team_depart_fee_unit, "field 'tv_team_depart_fee_unit'", TextView.class);
    target.ll_team_index_list = Utils.findRequiredViewAsType(source, R.id.ll_team_index_list, "field 'll_team_index_list'", LinearLayout.class);
    target.iv_team_depart = Utils.findRequiredViewAsType(source, R.id.iv_team_depart, "field 'iv_team_depart'", ImageView.class);
    target.iv_team_group = Utils.findRequiredViewAsType(source, R.id.iv_team_group, "field 'iv_team_group'", ImageView.class);
    target.tv_team_buzu_num = Utils.findRequiredViewAsType(source, R.id.tv_team_buzu_num, "field 'tv_team_buzu_num'", TextView.class);
    target.tv_team_buzu_res_scale = Utils.findRequiredViewAsType(source, R.id.tv_team_buzu_res_scale, "field 'tv_team_buzu_res_scale'", TextView.class);
    target.tv_team_buzu_res_effect = Utils.findRequiredViewAsType(source, R.id.tv_team_buzu_res_effect, "field 'tv_team_buzu_res_effect'", TextView.class);
    target.tv_team_buzu_fee_standard = Utils.findRequiredViewAsType(source, R.id.tv_team_buzu_fee_standard, "field 'tv_team_buzu_fee_standard'", TextView.class);
    target.rv_list1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rv_list1'", RecyclerView.class);
    target.rv_list2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rv_list2'", RecyclerView.class);
    target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
    target.ll_empty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'll_empty2'", LinearLayout.class);
    target.tv_dead_time = Utils.findRequiredViewAsType(source, R.id.tv_dead_time, "field 'tv_dead_time'", TextView.class);
    target.tv_list_unit = Utils.findRequiredViewAsType(source, R.id.tv_list_unit, "field 'tv_list_unit'", TextView.class);
    // This description lists only the method because ll_list_back gets a listener but no activity
    // field; the field kept here is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_list_back, "method 'onViewClicked'");
    view7f0806a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as ll_list_back: ll_team_depart is clickable but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_team_depart, "method 'onViewClicked'");
    view7f0806b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_team_group likewise has only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_team_group, "method 'onViewClicked'");
    view7f0806b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. Clearing this.target before anything else means a second call finds
   * null and throws, instead of working on already-nulled fields.
   */
  @Override
  public void unbind() {
    NqHumanResBoardActivity target = this.target;
    // A repeated unbind is reported with an exception rather than silently ignored, so a double
    // teardown path in the activity shows up immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree. Any activity code
    // that reads these fields after unbind will get null.
    target.fl_status_root = null;
    target.rl_top_title = null;
    target.iv_back = null;
    target.tv_back = null;
    target.tv_title = null;
    target.tv_top_all = null;
    target.tv_top_nip = null;
    target.ll_tab_person = null;
    target.ll_organ = null;
    target.tv_organ = null;
    target.ll_date = null;
    target.tv_date = null;
    target.tv_organ_name = null;
    target.tv_tab_date_month = null;
    target.tv_tab_date_year = null;
    target.ll_tab_reach = null;
    target.view_res_reach1 = null;
    target.view_res_reach2 = null;
    target.tv_res_reach_team = null;
    target.ll_reach_qualify = null;
    target.tv_rq_person_num = null;
    target.iv_rq_arrow = null;
    target.tv_rq_percent_grow = null;
    target.tv_rq_percent = null;
    target.ll_accumulate_insure = null;
    target.tv_rq_acc_standard = null;
    target.tv_res_acc_standard_unit = null;
    target.tv_rq_acc_proportion = null;
    target.ll_res_index = null;
    target.tv_zhuoyue = null;
    target.tv_zhuoyue_percent = null;
    target.tv_jiyou = null;
    target.tv_jiyou_percent = null;
    target.tv_hege = null;
    target.tv_hege_percent = null;
    target.tv_youxiao = null;
    target.tv_youxiao_percent = null;
    target.tv_guimo = null;
    target.tv_guimo_percent = null;
    target.ll_team_index_group = null;
    target.tv_team_group_num = null;
    target.tv_team_group_res_guimo = null;
    target.tv_team_group_res_youxiao = null;
    target.tv_team_group_fee = null;
    target.tv_team_group_fee_unit = null;
    target.ll_team_index_depart = null;
    target.tv_team_depart_num = null;
    target.tv_team_depart_res_guimo = null;
    target.tv_team_depart_res_youxiao = null;
    target.tv_team_depart_fee = null;
    target.tv_team_depart_fee_unit = null;
    target.ll_team_index_list = null;
    target.iv_team_depart = null;
    target.iv_team_group = null;
    target.tv_team_buzu_num = null;
    target.tv_team_buzu_res_scale = null;
    target.tv_team_buzu_res_effect = null;
    target.tv_team_buzu_fee_standard = null;
    target.rv_list1 = null;
    target.rv_list2 = null;
    target.ll_empty1 = null;
    target.ll_empty2 = null;
    target.tv_dead_time = null;
    target.tv_list_unit = null;

    // Each listener is removed before the reference is dropped. Each anonymous listener captures
    // target, so otherwise the activity would stay reachable from any view that outlives it. All
    // nine fields are dereferenced without null checks; they are set unconditionally in the
    // constructor.
    view7f0806bf.setOnClickListener(null);
    view7f0806bf = null;
    view7f0806bd.setOnClickListener(null);
    view7f0806bd = null;
    view7f080586.setOnClickListener(null);
    view7f080586 = null;
    view7f0806b1.setOnClickListener(null);
    view7f0806b1 = null;
    view7f0806b3.setOnClickListener(null);
    view7f0806b3 = null;
    view7f0806b5.setOnClickListener(null);
    view7f0806b5 = null;
    view7f0806a1.setOnClickListener(null);
    view7f0806a1 = null;
    view7f0806b8.setOnClickListener(null);
    view7f0806b8 = null;
    // Adding a clickable view needs three matching pieces: a field here, listener setup in the
    // constructor, and a reset in this method. Without the reset, its listener keeps the activity
    // alive.
    view7f0806b6.setOnClickListener(null);
    view7f0806b6 = null;
  }
}

/*
 * Binds the views of SvcVerifyDetailGxActivity's layout to that activity's fields and routes
 * clicks on four of them to its onViewClicked method. unbind reverses both steps. The constructor
 * resolves each view by resource id under a root view, casts it where the field needs a specific
 * widget type, and assigns it to the target. The three ll_verify_* rows and the tv_newlog_ok text
 * also get click listeners. These are remembered in private members so unbind can detach them
 * after nulling the target's fields. A binding object is meant for one unbind only; a second call
 * throws.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Each instance serves one activity instance. The four View members hold exactly the views that
 * were given listeners in the constructor.
 */
public class SvcVerifyDetailGxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind starts. unbind uses a null value here to detect that
   * it has already run.
   */
  private SvcVerifyDetailGxActivity target;

  /**
   * Refers to the same object as target.ll_verify_missing. It is stored apart from that field
   * because unbind clears the target's fields before it detaches the listeners.
   */
  private View missingView;
  private View clearedView;
  private View invalidView;
  private View okView;

  /**
   * Searches from the window's decor view. The activity's content must already be in place when
   * this runs, or the first required lookup throws because its id cannot be found.
   */
  public SvcVerifyDetailGxActivity_ViewBinding(SvcVerifyDetailGxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired* call throws when the id is missing under source or the view has the
   * wrong class. As a result, a successfully built binding never leaves a target field null. The
   * quoted text identifies the field in that error.
   */
  public SvcVerifyDetailGxActivity_ViewBinding(final SvcVerifyDetailGxActivity target,
      View source) {
    this.target = target;

    target.tv_director_name = Utils.findRequiredViewAsType(source, R.id.tv_director_name, "field 'tv_director_name'", TextView.class);
    target.tv_director_position = Utils.findRequiredViewAsType(source, R.id.tv_director_position, "field 'tv_director_position'", TextView.class);
    target.tv_director_depart = Utils.findRequiredViewAsType(source, R.id.tv_director_depart, "field 'tv_director_depart'", TextView.class);
    target.tv_director_depart_name = Utils.findRequiredViewAsType(source, R.id.tv_director_depart_name, "field 'tv_director_depart_name'", TextView.class);
    target.tv_director_org_name = Utils.findRequiredViewAsType(source, R.id.tv_director_org_name, "field 'tv_director_org_name'", TextView.class);
    // This row is bound only as a field. The three rows inside the verify choice that follow are
    // the ones that also get click listeners.
    target.ll_verify_result = Utils.findRequiredViewAsType(source, R.id.ll_verify_result, "field 'll_verify_result'", LinearLayout.class);
    // A view that is both a field and a click source is looked up as a plain View first. It is
    // cast for the field and kept in missingView so its listener can be cleared in unbind.
    View view = Utils.findRequiredView(source, R.id.ll_verify_missing, "field 'll_verify_missing' and method 'onViewClicked'");
    target.ll_verify_missing = Utils.castView(view, R.id.ll_verify_missing, "field 'll_verify_missing'", LinearLayout.class);
    missingView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread. As a result, a fast double tap on a row calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. This lets the single onViewClicked method tell the four clickable
        // views apart, for example by comparing ids.
        target.onViewClicked(p0);
      }
    });
    // The local variable view is reused for each clickable lookup. Each stored member keeps its
    // own reference even after view is reassigned.
    view = Utils.findRequiredView(source, R.id.ll_verify_cleared, "field 'll_verify_cleared' and method 'onViewClicked'");
    target.ll_verify_cleared = Utils.castView(view, R.id.ll_verify_cleared, "field 'll_verify_cleared'", LinearLayout.class);
    clearedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the third of the four views whose clicks go to onViewClicked. It is wired exactly
    // like the missing and cleared rows.
    view = Utils.findRequiredView(source, R.id.ll_verify_invalid, "field 'll_verify_invalid' and method 'onViewClicked'");
    target.ll_verify_invalid = Utils.castView(view, R.id.ll_verify_invalid, "field 'll_verify_invalid'", LinearLayout.class);
    invalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are bound without listeners. Any click handling on them is left to
    // the activity itself.
    target.ll_visit_info = Utils.findRequiredViewAsType(source, R.id.ll_visit_info, "field 'll_visit_info'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iv_name_select = Utils.findRequiredViewAsType(source, R.id.iv_name_select, "field 'iv_name_select'", ImageView.class);
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    target.tv_vtype_sale = Utils.findRequiredViewAsType(source, R.id.tv_vtype_sale, "field 'tv_vtype_sale'", TextView.class);
    target.ll_svc_content_sale = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_sale, "field 'll_svc_content_sale'", LinearLayout.class);
    target.tfl_sale_exhibit = Utils.findRequiredViewAsType(source, R.id.tfl_sale_exhibit, "field 'tfl_sale_exhibit'", TagFlowLayout.class);
    target.ll_svc_cus = Utils.findRequiredViewAsType(source, R.id.ll_svc_cus, "field 'll_svc_cus'", LinearLayout.class);
    target.tv_vtype_cus = Utils.findRequiredViewAsType(source, R.id.tv_vtype_cus, "field 'tv_vtype_cus'", TextView.class);
    target.ll_svc_content_cus = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_cus, "field 'll_svc_content_cus'", LinearLayout.class);
    target.tfl_cus_service = Utils.findRequiredViewAsType(source, R.id.tfl_cus_service, "field 'tfl_cus_service'", TagFlowLayout.class);
    target.ll_svc_renewal = Utils.findRequiredViewAsType(source, R.id.ll_svc_renewal, "field 'll_svc_renewal'", LinearLayout.class);
    target.tv_vtype_renewal = Utils.findRequiredViewAsType(source, R.id.tv_vtype_renewal, "field 'tv_vtype_renewal'", TextView.class);
    target.ll_svc_content_renewal = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_renewal, "field 'll_svc_content_renewal'", LinearLayout.class);
    target.tfl_renewal_service = Utils.findRequiredViewAsType(source, R.id.tfl_renewal_service, "field 'tfl_renewal_service'", TagFlowLayout.class);
    target.et_policy_num = Utils.findRequiredViewAsType(source, R.id.et_policy_num, "field 'et_policy_num'", EditText.class);
    target.tv_policy_detail = Utils.findRequiredViewAsType(source, R.id.tv_policy_detail, "field 'tv_policy_detail'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_address_detail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'll_address_detail'", LinearLayout.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.ll_accompany = Utils.findRequiredViewAsType(source, R.id.ll_accompany, "field 'll_accompany'", LinearLayout.class);
    target.iv_need_accompany = Utils.findRequiredViewAsType(source, R.id.iv_need_accompany, "field 'iv_need_accompany'", ImageView.class);
    target.iv_visit_done = Utils.findRequiredViewAsType(source, R.id.iv_visit_done, "field 'iv_visit_done'", ImageView.class);
    // Unlike the other fields, this one uses findRequiredView with no cast. Only the view's
    // presence is checked, and the field receives whatever View subclass the layout declares.
    target.view_line_cancel = Utils.findRequiredView(source, R.id.view_line_cancel, "field 'view_line_cancel'");
    target.ll_visit_cancel = Utils.findRequiredViewAsType(source, R.id.ll_visit_cancel, "field 'll_visit_cancel'", LinearLayout.class);
    target.iv_visit_cancel = Utils.findRequiredViewAsType(source, R.id.iv_visit_cancel, "field 'iv_visit_cancel'", ImageView.class);
    // Bound the same way as view_line_cancel: a required lookup with no type check beyond View.
    target.view_line_record = Utils.findRequiredView(source, R.id.view_line_record, "field 'view_line_record'");
    target.ll_visit_record = Utils.findRequiredViewAsType(source, R.id.ll_visit_record, "field 'll_visit_record'", LinearLayout.class);
    target.ll_visit_record_title = Utils.findRequiredViewAsType(source, R.id.ll_visit_record_title, "field 'll_visit_record_title'", LinearLayout.class);
    target.ll_visit_state_title = Utils.findRequiredViewAsType(source, R.id.ll_visit_state_title, "field 'll_visit_state_title'", LinearLayout.class);
    target.tfl_visit_state = Utils.findRequiredViewAsType(source, R.id.tfl_visit_state, "field 'tfl_visit_state'", TagFlowLayout.class);
    target.et_lognew_mark = Utils.findRequiredViewAsType(source, R.id.et_lognew_mark, "field 'et_lognew_mark'", EditText.class);
    target.ll_lognew_hint = Utils.findRequiredViewAsType(source, R.id.ll_lognew_hint, "field 'll_lognew_hint'", LinearLayout.class);
    target.tv_lognew_num = Utils.findRequiredViewAsType(source, R.id.tv_lognew_num, "field 'tv_lognew_num'", TextView.class);
    target.tfl_lognew_pics = Utils.findRequiredViewAsType(source, R.id.tfl_lognew_pics, "field 'tfl_lognew_pics'", TagFlowLayout.class);
    target.ll_svc_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_svc_evaluate, "field 'll_svc_evaluate'", LinearLayout.class);
    target.ll_star_svc = Utils.findRequiredViewAsType(source, R.id.ll_star_svc, "field 'll_star_svc'", LinearLayout.class);
    target.ll_star_speciality = Utils.findRequiredViewAsType(source, R.id.ll_star_speciality, "field 'll_star_speciality'", LinearLayout.class);
    target.ll_star_ageing = Utils.findRequiredViewAsType(source, R.id.ll_star_ageing, "field 'll_star_ageing'", LinearLayout.class);
    target.tv_star_svc = Utils.findRequiredViewAsType(source, R.id.tv_star_svc, "field 'tv_star_svc'", TextView.class);
    target.tv_star_speciality = Utils.findRequiredViewAsType(source, R.id.tv_star_speciality, "field 'tv_star_speciality'", TextView.class);
    target.tv_star_ageing = Utils.findRequiredViewAsType(source, R.id.tv_star_ageing, "field 'tv_star_ageing'", TextView.class);
    target.tv_evaluate_feedback = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_feedback, "field 'tv_evaluate_feedback'", TextView.class);
    // These icons get no listener of their own. Only the ll_verify_* rows above are wired to
    // onViewClicked.
    target.iv_verify_missing = Utils.findRequiredViewAsType(source, R.id.iv_verify_missing, "field 'iv_verify_missing'", ImageView.class);
    target.iv_verify_cleared = Utils.findRequiredViewAsType(source, R.id.iv_verify_cleared, "field 'iv_verify_cleared'", ImageView.class);
    target.iv_verify_invalid = Utils.findRequiredViewAsType(source, R.id.iv_verify_invalid, "field 'iv_verify_invalid'", ImageView.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    // The ok text view is the fourth and last clickable binding. Its listener is stored in okView
    // for removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_newlog_ok, "field 'tv_newlog_ok' and method 'onViewClicked'");
    target.tv_newlog_ok = Utils.castView(view, R.id.tv_newlog_ok, "field 'tv_newlog_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Moves the target into a local and nulls the member before clearing anything. A repeated call
    // fails the null check and throws instead of running twice.
    SvcVerifyDetailGxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the two lines bound as plain Views. After
    // unbind, code in the activity that reads these fields finds null.
    target.tv_director_name = null;
    target.tv_director_position = null;
    target.tv_director_depart = null;
    target.tv_director_depart_name = null;
    target.tv_director_org_name = null;
    target.ll_verify_result = null;
    target.ll_verify_missing = null;
    target.ll_verify_cleared = null;
    target.ll_verify_invalid = null;
    target.ll_visit_info = null;
    target.et_name = null;
    target.iv_name_select = null;
    target.iv_male = null;
    target.iv_female = null;
    target.et_phone = null;
    target.tv_phone = null;
    target.tv_visit_time = null;
    target.tv_vtype_sale = null;
    target.ll_svc_content_sale = null;
    target.tfl_sale_exhibit = null;
    target.ll_svc_cus = null;
    target.tv_vtype_cus = null;
    target.ll_svc_content_cus = null;
    target.tfl_cus_service = null;
    target.ll_svc_renewal = null;
    target.tv_vtype_renewal = null;
    target.ll_svc_content_renewal = null;
    target.tfl_renewal_service = null;
    target.et_policy_num = null;
    target.tv_policy_detail = null;
    target.tv_address = null;
    target.ll_address_detail = null;
    target.et_address_detail = null;
    target.ll_accompany = null;
    target.iv_need_accompany = null;
    target.iv_visit_done = null;
    target.view_line_cancel = null;
    target.ll_visit_cancel = null;
    target.iv_visit_cancel = null;
    target.view_line_record = null;
    target.ll_visit_record = null;
    target.ll_visit_record_title = null;
    target.ll_visit_state_title = null;
    target.tfl_visit_state = null;
    target.et_lognew_mark = null;
    target.ll_lognew_hint = null;
    target.tv_lognew_num = null;
    target.tfl_lognew_pics = null;
    target.ll_svc_evaluate = null;
    target.ll_star_svc = null;
    target.ll_star_speciality = null;
    target.ll_star_ageing = null;
    target.tv_star_svc = null;
    target.tv_star_speciality = null;
    target.tv_star_ageing = null;
    target.tv_evaluate_feedback = null;
    target.iv_verify_missing = null;
    target.iv_verify_cleared = null;
    target.iv_verify_invalid = null;
    target.ll_save = null;
    target.tv_newlog_ok = null;

    // The listeners are detached through the saved members because the target's fields are already
    // null here. Each listener captures target, so leaving one attached would keep the activity
    // reachable from its view.
    missingView.setOnClickListener(null);
    missingView = null;
    clearedView.setOnClickListener(null);
    clearedView = null;
    invalidView.setOnClickListener(null);
    invalidView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

/*
 * Finds the fields of the log add-or-modify screen in the root view and attaches click handlers to
 * eighteen of them, each of which calls the activity's performClick with the tapped view. The
 * binder keeps its own reference to every clickable view, so unbind() can detach those listeners
 * even after the activity's fields have been nulled. unbind() first nulls every bound field on the
 * activity, then removes each listener and drops the binder's references, and it throws if called
 * again after that.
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
 * Binds LogAddOrModifyActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class LogAddOrModifyActivity_ViewBinding implements Unbinder {
  private LogAddOrModifyActivity target;

  /**
   * These eighteen references mirror the clickable fields. unbind() uses only these to detach
   * listeners, because target's copies are nulled first.
   */
  private View ivNameSelectView;

  private View llMaleView;

  private View llFemaleView;

  private View tvAddressView;

  private View ivAddressView;

  private View ivVisitCancelView;

  private View ivVisitDoneView;

  private View tvPolicyAssociateView;

  private View tvPolicyDetailView;

  private View tvNewlogOkView;

  private View ivVisitTimeView;

  private View ivNeedAccompanyView;

  private View ivVtypeRenewalView;

  private View tvVtypeRenewalView;

  private View ivVtypeSaleView;

  private View tvVtypeSaleView;

  private View ivVtypeCusView;

  private View tvVtypeCusView;

  public LogAddOrModifyActivity_ViewBinding(final LogAddOrModifyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException for a missing or wrongly typed view, and the quoted
    // text only names the field and method in that message. Views found before a failing lookup
    // keep their assignments and listeners, because the constructor stops at the throw.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // findRequiredView followed by castView lets one view object serve as the typed field, the
    // saved reference and the listener host.
    View view = Utils.findRequiredView(source, R.id.iv_name_select, "field 'iv_name_select' and method 'performClick'");
    target.iv_name_select = Utils.castView(view, R.id.iv_name_select, "field 'iv_name_select'", ImageView.class);
    ivNameSelectView = view;
    // performClick receives p0, which is the tapped view itself, so the activity always gets the
    // exact view that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // The two gender icons are bound without listeners; only the ll_male and ll_female rows below
    // get one.
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
    // The rows are cast to LinearLayout, so a different widget type under ll_male or ll_female
    // fails here before any listener is attached to it.
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'll_male' and method 'performClick'");
    target.ll_male = Utils.castView(view, R.id.ll_male, "field 'll_male'", LinearLayout.class);
    llMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'll_female' and method 'performClick'");
    target.ll_female = Utils.castView(view, R.id.ll_female, "field 'll_female'", LinearLayout.class);
    llFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // The phone editor, the phone text and the policy number editor are plain fields with no
    // handler.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_policy_num = Utils.findRequiredViewAsType(source, R.id.et_policy_num, "field 'et_policy_num'", EditText.class);
    // The address text and the address icon both carry listeners, so either one reaches
    // performClick, each with its own view.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'performClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'iv_address' and method 'performClick'");
    target.iv_address = Utils.castView(view, R.id.iv_address, "field 'iv_address'", ImageView.class);
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.ll_address_detail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'll_address_detail'", LinearLayout.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.ll_visit_cancel = Utils.findRequiredViewAsType(source, R.id.ll_visit_cancel, "field 'll_visit_cancel'", LinearLayout.class);
    // Of the cancel and done views, only the two images iv_visit_cancel and iv_visit_done get
    // handlers; ll_visit_cancel is a field only.
    view = Utils.findRequiredView(source, R.id.iv_visit_cancel, "field 'iv_visit_cancel' and method 'performClick'");
    target.iv_visit_cancel = Utils.castView(view, R.id.iv_visit_cancel, "field 'iv_visit_cancel'", ImageView.class);
    ivVisitCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // view_line_cancel is fetched with findRequiredView and no cast, so it is bound as a plain
    // View; view_save_line and ll_accompany are bound the same way further down.
    target.view_line_cancel = Utils.findRequiredView(source, R.id.view_line_cancel, "field 'view_line_cancel'");
    view = Utils.findRequiredView(source, R.id.iv_visit_done, "field 'iv_visit_done' and method 'performClick'");
    target.iv_visit_done = Utils.castView(view, R.id.iv_visit_done, "field 'iv_visit_done'", ImageView.class);
    ivVisitDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // These evaluation, feedback and verification views are bound without listeners.
    target.ll_svc_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_svc_evaluate, "field 'll_svc_evaluate'", LinearLayout.class);
    target.tv_evaluate_feedback = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_feedback, "field 'tv_evaluate_feedback'", TextView.class);
    target.iv_to_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_to_evaluate, "field 'iv_to_evaluate'", ImageView.class);
    target.ll_verify_result = Utils.findRequiredViewAsType(source, R.id.ll_verify_result, "field 'll_verify_result'", LinearLayout.class);
    target.tv_verify_result = Utils.findRequiredViewAsType(source, R.id.tv_verify_result, "field 'tv_verify_result'", TextView.class);
    // The policy associate text and the policy detail text each get their own listener, but both
    // share performClick.
    view = Utils.findRequiredView(source, R.id.tv_policy_associate, "field 'tv_policy_associate' and method 'performClick'");
    target.tv_policy_associate = Utils.castView(view, R.id.tv_policy_associate, "field 'tv_policy_associate'", TextView.class);
    tvPolicyAssociateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy_detail, "field 'tv_policy_detail' and method 'performClick'");
    target.tv_policy_detail = Utils.castView(view, R.id.tv_policy_detail, "field 'tv_policy_detail'", TextView.class);
    tvPolicyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // ll_root, the picture flow layout, the save line and ll_save are fields only; the next click
    // target is tv_newlog_ok.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tfl_lognew_pics = Utils.findRequiredViewAsType(source, R.id.tfl_lognew_pics, "field 'tfl_lognew_pics'", TagFlowLayout.class);
    target.view_save_line = Utils.findRequiredView(source, R.id.view_save_line, "field 'view_save_line'");
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_newlog_ok, "field 'tv_newlog_ok' and method 'performClick'");
    // tv_newlog_ok is cast to TextView, so a different widget type under that ID fails at this
    // point.
    target.tv_newlog_ok = Utils.castView(view, R.id.tv_newlog_ok, "field 'tv_newlog_ok'", TextView.class);
    tvNewlogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // The count text, hint row, mark editor and visit record row are bound without handlers.
    target.tv_lognew_num = Utils.findRequiredViewAsType(source, R.id.tv_lognew_num, "field 'tv_lognew_num'", TextView.class);
    target.ll_lognew_hint = Utils.findRequiredViewAsType(source, R.id.ll_lognew_hint, "field 'll_lognew_hint'", LinearLayout.class);
    target.et_lognew_mark = Utils.findRequiredViewAsType(source, R.id.et_lognew_mark, "field 'et_lognew_mark'", EditText.class);
    target.ll_visit_record = Utils.findRequiredViewAsType(source, R.id.ll_visit_record, "field 'll_visit_record'", LinearLayout.class);
    // tv_visit_time has no listener; only its icon iv_visit_time has one.
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_visit_time, "field 'iv_visit_time' and method 'performClick'");
    target.iv_visit_time = Utils.castView(view, R.id.iv_visit_time, "field 'iv_visit_time'", ImageView.class);
    ivVisitTimeView = view;
    // Like every handler here, it passes the view rather than an ID or position, and it fires only
    // through the debouncing wrapper, so two taps in quick succession may yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // iv_need_accompany takes taps, while ll_accompany below is only a plain View field.
    view = Utils.findRequiredView(source, R.id.iv_need_accompany, "field 'iv_need_accompany' and method 'performClick'");
    target.iv_need_accompany = Utils.castView(view, R.id.iv_need_accompany, "field 'iv_need_accompany'", ImageView.class);
    ivNeedAccompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // Each visit type has both a clickable icon and a clickable label: renewal here, and sale and
    // customer further down. Because p0 differs, performClick sees two different IDs for one visit
    // type, for example iv_vtype_renewal and tv_vtype_renewal.
    view = Utils.findRequiredView(source, R.id.iv_vtype_renewal, "field 'iv_vtype_renewal' and method 'performClick'");
    target.iv_vtype_renewal = Utils.castView(view, R.id.iv_vtype_renewal, "field 'iv_vtype_renewal'", ImageView.class);
    ivVtypeRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vtype_renewal, "field 'tv_vtype_renewal' and method 'performClick'");
    // The label is cast to TextView while its icon above is an ImageView, and each delivers its
    // own view to performClick.
    target.tv_vtype_renewal = Utils.castView(view, R.id.tv_vtype_renewal, "field 'tv_vtype_renewal'", TextView.class);
    tvVtypeRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vtype_sale, "field 'iv_vtype_sale' and method 'performClick'");
    target.iv_vtype_sale = Utils.castView(view, R.id.iv_vtype_sale, "field 'iv_vtype_sale'", ImageView.class);
    ivVtypeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // The content rows, star rows, star texts and tag flow layouts between the sale icon and the
    // sale label are all fields without listeners.
    target.ll_svc_content_renewal = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_renewal, "field 'll_svc_content_renewal'", LinearLayout.class);
    target.ll_svc_content_cus = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_cus, "field 'll_svc_content_cus'", LinearLayout.class);
    target.ll_svc_content_sale = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_sale, "field 'll_svc_content_sale'", LinearLayout.class);
    target.ll_svc_cus = Utils.findRequiredViewAsType(source, R.id.ll_svc_cus, "field 'll_svc_cus'", LinearLayout.class);
    target.ll_svc_renewal = Utils.findRequiredViewAsType(source, R.id.ll_svc_renewal, "field 'll_svc_renewal'", LinearLayout.class);
    target.ll_accompany = Utils.findRequiredView(source, R.id.ll_accompany, "field 'll_accompany'");
    target.ll_star_svc = Utils.findRequiredViewAsType(source, R.id.ll_star_svc, "field 'll_star_svc'", LinearLayout.class);
    target.ll_star_speciality = Utils.findRequiredViewAsType(source, R.id.ll_star_speciality, "field 'll_star_speciality'", LinearLayout.class);
    target.ll_star_ageing = Utils.findRequiredViewAsType(source, R.id.ll_star_ageing, "field 'll_star_ageing'", LinearLayout.class);
    target.tv_star_svc = Utils.findRequiredViewAsType(source, R.id.tv_star_svc, "field 'tv_star_svc'", TextView.class);
    target.tv_star_speciality = Utils.findRequiredViewAsType(source, R.id.tv_star_speciality, "field 'tv_star_speciality'", TextView.class);
    target.tv_star_ageing = Utils.findRequiredViewAsType(source, R.id.tv_star_ageing, "field 'tv_star_ageing'", TextView.class);
    target.tfl_renewal_service = Utils.findRequiredViewAsType(source, R.id.tfl_renewal_service, "field 'tfl_renewal_service'", TagFlowLayout.class);
    target.tfl_visit_state = Utils.findRequiredViewAsType(source, R.id.tfl_visit_state, "field 'tfl_visit_state'", TagFlowLayout.class);
    target.tfl_cus_service = Utils.findRequiredViewAsType(source, R.id.tfl_cus_service, "field 'tfl_cus_service'", TagFlowLayout.class);
    target.tfl_sale_exhibit = Utils.findRequiredViewAsType(source, R.id.tfl_sale_exhibit, "field 'tfl_sale_exhibit'", TagFlowLayout.class);
    // tv_vtype_sale is looked up after the tag layouts rather than next to iv_vtype_sale, so the
    // order only changes which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.tv_vtype_sale, "field 'tv_vtype_sale' and method 'performClick'");
    target.tv_vtype_sale = Utils.castView(view, R.id.tv_vtype_sale, "field 'tv_vtype_sale'", TextView.class);
    tvVtypeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // The customer visit type pair is bound last; once both of its lookups succeed, all eighteen
    // listeners are attached.
    view = Utils.findRequiredView(source, R.id.iv_vtype_cus, "field 'iv_vtype_cus' and method 'performClick'");
    target.iv_vtype_cus = Utils.castView(view, R.id.iv_vtype_cus, "field 'iv_vtype_cus'", ImageView.class);
    ivVtypeCusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vtype_cus, "field 'tv_vtype_cus' and method 'performClick'");
    target.tv_vtype_cus = Utils.castView(view, R.id.tv_vtype_cus, "field 'tv_vtype_cus'", TextView.class);
    tvVtypeCusView = view;
    // This anonymous class, like the others, holds the final target parameter until unbind()
    // removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be nulled after this.target is cleared, and that
    // clearing is what makes a repeated call fail the check.
    LogAddOrModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the plain View ones, so a
    // field added to the constructor needs a matching line in this method.
    target.et_name = null;
    target.iv_name_select = null;
    target.iv_male = null;
    target.iv_female = null;
    target.ll_male = null;
    target.ll_female = null;
    target.et_phone = null;
    target.tv_phone = null;
    target.et_policy_num = null;
    target.tv_address = null;
    // iv_address is nulled on the activity, but its listener stays attached until ivAddressView is
    // handled below.
    target.iv_address = null;
    target.ll_address_detail = null;
    target.et_address_detail = null;
    target.ll_visit_cancel = null;
    target.iv_visit_cancel = null;
    target.view_line_cancel = null;
    target.iv_visit_done = null;
    target.ll_svc_evaluate = null;
    target.tv_evaluate_feedback = null;
    target.iv_to_evaluate = null;
    target.ll_verify_result = null;
    target.tv_verify_result = null;
    target.tv_policy_associate = null;
    target.tv_policy_detail = null;
    target.ll_root = null;
    target.tfl_lognew_pics = null;
    target.view_save_line = null;
    target.ll_save = null;
    target.tv_newlog_ok = null;
    target.tv_lognew_num = null;
    target.ll_lognew_hint = null;
    target.et_lognew_mark = null;
    target.ll_visit_record = null;
    target.tv_visit_time = null;
    target.iv_visit_time = null;
    target.iv_need_accompany = null;
    target.iv_vtype_renewal = null;
    target.tv_vtype_renewal = null;
    target.iv_vtype_sale = null;
    target.ll_svc_content_renewal = null;
    target.ll_svc_content_cus = null;
    target.ll_svc_content_sale = null;
    target.ll_svc_cus = null;
    target.ll_svc_renewal = null;
    target.ll_accompany = null;
    target.ll_star_svc = null;
    target.ll_star_speciality = null;
    target.ll_star_ageing = null;
    target.tv_star_svc = null;
    target.tv_star_speciality = null;
    target.tv_star_ageing = null;
    target.tfl_renewal_service = null;
    target.tfl_visit_state = null;
    target.tfl_cus_service = null;
    target.tfl_sale_exhibit = null;
    target.tv_vtype_sale = null;
    target.iv_vtype_cus = null;
    target.tv_vtype_cus = null;

    // Detaching each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity; the saved references are released right after.
    ivNameSelectView.setOnClickListener(null);
    ivNameSelectView = null;
    llMaleView.setOnClickListener(null);
    llMaleView = null;
    llFemaleView.setOnClickListener(null);
    llFemaleView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    ivVisitCancelView.setOnClickListener(null);
    ivVisitCancelView = null;
    ivVisitDoneView.setOnClickListener(null);
    ivVisitDoneView = null;
    tvPolicyAssociateView.setOnClickListener(null);
    tvPolicyAssociateView = null;
    tvPolicyDetailView.setOnClickListener(null);
    tvPolicyDetailView = null;
    tvNewlogOkView.setOnClickListener(null);
    tvNewlogOkView = null;
    ivVisitTimeView.setOnClickListener(null);
    ivVisitTimeView = null;
    ivNeedAccompanyView.setOnClickListener(null);
    ivNeedAccompanyView = null;
    ivVtypeRenewalView.setOnClickListener(null);
    ivVtypeRenewalView = null;
    tvVtypeRenewalView.setOnClickListener(null);
    tvVtypeRenewalView = null;
    ivVtypeSaleView.setOnClickListener(null);
    ivVtypeSaleView = null;
    tvVtypeSaleView.setOnClickListener(null);
    tvVtypeSaleView = null;
    ivVtypeCusView.setOnClickListener(null);
    ivVtypeCusView = null;
    tvVtypeCusView.setOnClickListener(null);
    // After this line the binder holds no view and no activity, and any further unbind() call
    // throws at the check above.
    tvVtypeCusView = null;
  }
}

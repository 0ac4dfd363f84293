/*
 * Connects a fragment's layout to the fragment's view fields and its click handler. The
 * constructor looks up each required view by resource id in the source hierarchy, casts it to the
 * field's type and stores it on the target. For sixteen of those views it also keeps a private
 * reference and attaches a debouncing listener that forwards to target.onClick. unbind reverses
 * this: it clears the stored target, nulls every field it filled, then detaches each listener and
 * drops the private references. The constructor must run before unbind, and unbind may run only
 * once per instance.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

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
 * Each instance serves one fragment and one inflated view tree. Every lookup is "required", so the
 * layout passed in must contain every id listed here.
 */
public class CusSvcIndividualFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private CusSvcIndividualFragment target;

  /**
   * These sixteen fields keep their own references to the clickable views because unbind nulls the
   * fragment's fields first. Without them the listeners could not be removed afterwards.
   */
  private View llMaleView;
  private View llFemaleView;
  private View ivVisitTimeView;
  private View tvVtypeSaleView;
  private View ivVtypeSaleView;
  private View tvVtypeCusView;
  private View ivVtypeCusView;
  private View tvVtypeRenewalView;
  private View ivVtypeRenewalView;
  private View tvPolicyDetailView;
  private View tvPolicyAssociateView;
  private View tvAddressView;
  private View ivAddressView;
  private View ivVisitDoneView;
  private View ivNeedAccompanyView;
  private View tvNewlogOkView;

  /**
   * Runs the lookups in order, and the first missing id or wrong view type aborts the whole
   * binding. The string passed with each lookup names the field, and the method too where a
   * listener is added, so an error points to the right binding. source is the root view to search,
   * and target receives the results.
   */
  public CusSvcIndividualFragment_ViewBinding(final CusSvcIndividualFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it is found once as a plain View and then
    // reused for the cast, for the private reference and for the listener.
    View view;
    target.ll_top_svc_info = Utils.findRequiredViewAsType(source, R.id.ll_top_svc_info, "field 'll_top_svc_info'", LinearLayout.class);
    target.ll_visit_all = Utils.findRequiredViewAsType(source, R.id.ll_visit_all, "field 'll_visit_all'", LinearLayout.class);
    target.ll_visit_info = Utils.findRequiredViewAsType(source, R.id.ll_visit_info, "field 'll_visit_info'", LinearLayout.class);
    target.ll_vinfo_title = Utils.findRequiredViewAsType(source, R.id.ll_vinfo_title, "field 'll_vinfo_title'", LinearLayout.class);
    target.tv_vinfo_title = Utils.findRequiredViewAsType(source, R.id.tv_vinfo_title, "field 'tv_vinfo_title'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // Divider-style fields are fetched without a class argument, so no cast is checked and the
    // field only has to accept a View.
    target.view_line_name = Utils.findRequiredView(source, R.id.view_line_name, "field 'view_line_name'");
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iv_name_select = Utils.findRequiredViewAsType(source, R.id.iv_name_select, "field 'iv_name_select'", ImageView.class);
    target.ll_gender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'll_gender'", LinearLayout.class);
    target.view_line_gender = Utils.findRequiredView(source, R.id.view_line_gender, "field 'view_line_gender'");
    // Male and female rows both call onClick. The fragment tells them apart by the id of the View
    // it receives, so ll_male and ll_female need distinct ids.
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'll_male' and method 'onClick'");
    target.ll_male = Utils.castView(view, R.id.ll_male, "field 'll_male'", LinearLayout.class);
    // Saved before the listener is attached, so unbind can reach this exact view even after
    // target.ll_male is cleared.
    llMaleView = view;
    // DebouncingOnClickListener passes clicks through doClick and drops a repeat click that
    // arrives in quick succession. A fast double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter. This reference lasts until
        // unbind replaces the listener with null.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'll_female' and method 'onClick'");
    target.ll_female = Utils.castView(view, R.id.ll_female, "field 'll_female'", LinearLayout.class);
    llFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two gender icons get no listener here. Taps on them reach onClick only through the
    // surrounding row, if the icons sit inside ll_male or ll_female.
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.view_line_phone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'view_line_phone'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    // Only the icon next to the visit time is clickable. The text view tv_visit_time just above is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_visit_time, "field 'iv_visit_time' and method 'onClick'");
    target.iv_visit_time = Utils.castView(view, R.id.iv_visit_time, "field 'iv_visit_time'", ImageView.class);
    ivVisitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the three visit types (sale, cus, renewal) has a clickable label and a clickable
    // icon, six views in all. Each one calls the same onClick, and the id decides which type and
    // which half was tapped.
    view = Utils.findRequiredView(source, R.id.tv_vtype_sale, "field 'tv_vtype_sale' and method 'onClick'");
    target.tv_vtype_sale = Utils.castView(view, R.id.tv_vtype_sale, "field 'tv_vtype_sale'", TextView.class);
    tvVtypeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vtype_sale, "field 'iv_vtype_sale' and method 'onClick'");
    target.iv_vtype_sale = Utils.castView(view, R.id.iv_vtype_sale, "field 'iv_vtype_sale'", ImageView.class);
    ivVtypeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vtype_cus, "field 'tv_vtype_cus' and method 'onClick'");
    target.tv_vtype_cus = Utils.castView(view, R.id.tv_vtype_cus, "field 'tv_vtype_cus'", TextView.class);
    tvVtypeCusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vtype_cus, "field 'iv_vtype_cus' and method 'onClick'");
    target.iv_vtype_cus = Utils.castView(view, R.id.iv_vtype_cus, "field 'iv_vtype_cus'", ImageView.class);
    ivVtypeCusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vtype_renewal, "field 'tv_vtype_renewal' and method 'onClick'");
    target.tv_vtype_renewal = Utils.castView(view, R.id.tv_vtype_renewal, "field 'tv_vtype_renewal'", TextView.class);
    tvVtypeRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vtype_renewal, "field 'iv_vtype_renewal' and method 'onClick'");
    target.iv_vtype_renewal = Utils.castView(view, R.id.iv_vtype_renewal, "field 'iv_vtype_renewal'", ImageView.class);
    ivVtypeRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The section containers and their tag layouts are only looked up, with no listeners. Any
    // changes to their content or visibility are made through the fragment fields set here.
    target.ll_svc_content_sale = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_sale, "field 'll_svc_content_sale'", LinearLayout.class);
    target.ll_svc_cus = Utils.findRequiredViewAsType(source, R.id.ll_svc_cus, "field 'll_svc_cus'", LinearLayout.class);
    target.ll_svc_content_cus = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_cus, "field 'll_svc_content_cus'", LinearLayout.class);
    target.ll_svc_renewal = Utils.findRequiredViewAsType(source, R.id.ll_svc_renewal, "field 'll_svc_renewal'", LinearLayout.class);
    target.ll_svc_content_renewal = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_renewal, "field 'll_svc_content_renewal'", LinearLayout.class);
    // TagFlowLayout fields are cast to the flow-layout library type, so the layout XML must
    // declare that exact class under these ids, or castView fails.
    target.tfl_sale_exhibit = Utils.findRequiredViewAsType(source, R.id.tfl_sale_exhibit, "field 'tfl_sale_exhibit'", TagFlowLayout.class);
    target.tfl_cus_service = Utils.findRequiredViewAsType(source, R.id.tfl_cus_service, "field 'tfl_cus_service'", TagFlowLayout.class);
    target.tfl_renewal_service = Utils.findRequiredViewAsType(source, R.id.tfl_renewal_service, "field 'tfl_renewal_service'", TagFlowLayout.class);
    target.et_policy_num = Utils.findRequiredViewAsType(source, R.id.et_policy_num, "field 'et_policy_num'", EditText.class);
    // Policy detail and policy associate are two separate clickable texts beside et_policy_num,
    // each routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_policy_detail, "field 'tv_policy_detail' and method 'onClick'");
    target.tv_policy_detail = Utils.castView(view, R.id.tv_policy_detail, "field 'tv_policy_detail'", TextView.class);
    tvPolicyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy_associate, "field 'tv_policy_associate' and method 'onClick'");
    target.tv_policy_associate = Utils.castView(view, R.id.tv_policy_associate, "field 'tv_policy_associate'", TextView.class);
    tvPolicyAssociateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The address text and its icon are both clickable. Either one reaches onClick, with its own
    // id, while et_address_detail is only bound.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'iv_address' and method 'onClick'");
    target.iv_address = Utils.castView(view, R.id.iv_address, "field 'iv_address'", ImageView.class);
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.view_line_accompany = Utils.findRequiredView(source, R.id.view_line_accompany, "field 'view_line_accompany'");
    // ll_accompany is fetched as a plain View, unlike the other ll_ fields bound as LinearLayout,
    // so no type check happens for it.
    target.ll_accompany = Utils.findRequiredView(source, R.id.ll_accompany, "field 'll_accompany'");
    // The visit-done and need-accompany icons are the last two tappable controls before the record
    // section. Each forwards its click unchanged.
    view = Utils.findRequiredView(source, R.id.iv_visit_done, "field 'iv_visit_done' and method 'onClick'");
    target.iv_visit_done = Utils.castView(view, R.id.iv_visit_done, "field 'iv_visit_done'", ImageView.class);
    ivVisitDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_need_accompany, "field 'iv_need_accompany' and method 'onClick'");
    target.iv_need_accompany = Utils.castView(view, R.id.iv_need_accompany, "field 'iv_need_accompany'", ImageView.class);
    ivNeedAccompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_line_cancel = Utils.findRequiredView(source, R.id.view_line_cancel, "field 'view_line_cancel'");
    target.ll_visit_cancel = Utils.findRequiredViewAsType(source, R.id.ll_visit_cancel, "field 'll_visit_cancel'", LinearLayout.class);
    target.ll_visit_record = Utils.findRequiredViewAsType(source, R.id.ll_visit_record, "field 'll_visit_record'", LinearLayout.class);
    target.ll_visit_record_title = Utils.findRequiredViewAsType(source, R.id.ll_visit_record_title, "field 'll_visit_record_title'", LinearLayout.class);
    target.view_line_record = Utils.findRequiredView(source, R.id.view_line_record, "field 'view_line_record'");
    // The record section binds a tag layout, a note field, a hint row, a counter text and a
    // picture tag layout. None of these gets a listener here.
    target.tfl_visit_state = Utils.findRequiredViewAsType(source, R.id.tfl_visit_state, "field 'tfl_visit_state'", TagFlowLayout.class);
    target.et_lognew_mark = Utils.findRequiredViewAsType(source, R.id.et_lognew_mark, "field 'et_lognew_mark'", EditText.class);
    target.ll_lognew_hint = Utils.findRequiredViewAsType(source, R.id.ll_lognew_hint, "field 'll_lognew_hint'", LinearLayout.class);
    target.tv_lognew_num = Utils.findRequiredViewAsType(source, R.id.tv_lognew_num, "field 'tv_lognew_num'", TextView.class);
    target.tfl_lognew_pics = Utils.findRequiredViewAsType(source, R.id.tfl_lognew_pics, "field 'tfl_lognew_pics'", TagFlowLayout.class);
    // tv_newlog_ok is the final clickable view bound. It is also the last listener removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_newlog_ok, "field 'tv_newlog_ok' and method 'onClick'");
    target.tv_newlog_ok = Utils.castView(view, R.id.tv_newlog_ok, "field 'tv_newlog_ok'", TextView.class);
    tvNewlogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two lookups have no listener. After them, every field that unbind clears has been
    // set.
    target.iv_to_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_to_evaluate, "field 'iv_to_evaluate'", ImageView.class);
    target.ll_svc_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_svc_evaluate, "field 'll_svc_evaluate'", LinearLayout.class);
  }

  /**
   * Releases the fragment's view fields and the listeners so that the fragment and this object
   * stop pointing into the old view tree.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared next, while the nulling below still needs
    // the fragment.
    CusSvcIndividualFragment target = this.target;
    // A second call finds null and throws IllegalStateException instead of silently doing nothing.
    // Callers must pair one unbind with one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, this binding would already
    // count as released.
    this.target = null;

    // Each field the constructor assigned is set to null in the same order. Views are then
    // unreachable through the fragment after unbind, and using any of them afterwards gives a
    // NullPointerException.
    target.ll_top_svc_info = null;
    target.ll_visit_all = null;
    target.ll_visit_info = null;
    target.ll_vinfo_title = null;
    target.tv_vinfo_title = null;
    target.ll_root = null;
    target.ll_name = null;
    target.view_line_name = null;
    target.et_name = null;
    target.iv_name_select = null;
    target.ll_gender = null;
    target.view_line_gender = null;
    target.ll_male = null;
    target.ll_female = null;
    target.iv_male = null;
    target.iv_female = null;
    target.ll_phone = null;
    target.view_line_phone = null;
    target.et_phone = null;
    target.tv_visit_time = null;
    target.iv_visit_time = null;
    target.tv_vtype_sale = null;
    target.iv_vtype_sale = null;
    target.tv_vtype_cus = null;
    target.iv_vtype_cus = null;
    target.tv_vtype_renewal = null;
    target.iv_vtype_renewal = null;
    target.ll_svc_content_sale = null;
    target.ll_svc_cus = null;
    target.ll_svc_content_cus = null;
    target.ll_svc_renewal = null;
    target.ll_svc_content_renewal = null;
    target.tfl_sale_exhibit = null;
    target.tfl_cus_service = null;
    target.tfl_renewal_service = null;
    target.et_policy_num = null;
    target.tv_policy_detail = null;
    target.tv_policy_associate = null;
    target.tv_address = null;
    target.iv_address = null;
    target.et_address_detail = null;
    target.view_line_accompany = null;
    target.ll_accompany = null;
    target.iv_visit_done = null;
    target.iv_need_accompany = null;
    target.view_line_cancel = null;
    target.ll_visit_cancel = null;
    target.ll_visit_record = null;
    target.ll_visit_record_title = null;
    target.view_line_record = null;
    target.tfl_visit_state = null;
    target.et_lognew_mark = null;
    target.ll_lognew_hint = null;
    target.tv_lognew_num = null;
    target.tfl_lognew_pics = null;
    target.tv_newlog_ok = null;
    target.iv_to_evaluate = null;
    target.ll_svc_evaluate = null;

    // The listener is removed before the private reference is dropped, because after the null
    // assignment there is no way left to reach the view. Removing it also releases the listener's
    // captured reference to the fragment.
    llMaleView.setOnClickListener(null);
    llMaleView = null;
    llFemaleView.setOnClickListener(null);
    llFemaleView = null;
    ivVisitTimeView.setOnClickListener(null);
    ivVisitTimeView = null;
    tvVtypeSaleView.setOnClickListener(null);
    tvVtypeSaleView = null;
    ivVtypeSaleView.setOnClickListener(null);
    ivVtypeSaleView = null;
    tvVtypeCusView.setOnClickListener(null);
    tvVtypeCusView = null;
    ivVtypeCusView.setOnClickListener(null);
    ivVtypeCusView = null;
    tvVtypeRenewalView.setOnClickListener(null);
    tvVtypeRenewalView = null;
    ivVtypeRenewalView.setOnClickListener(null);
    ivVtypeRenewalView = null;
    tvPolicyDetailView.setOnClickListener(null);
    tvPolicyDetailView = null;
    tvPolicyAssociateView.setOnClickListener(null);
    tvPolicyAssociateView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    ivVisitDoneView.setOnClickListener(null);
    ivVisitDoneView = null;
    ivNeedAccompanyView.setOnClickListener(null);
    ivNeedAccompanyView = null;
    // The sixteen remove-then-null pairs match the sixteen listeners added in the constructor. A
    // view given a new listener there needs a matching pair here.
    tvNewlogOkView.setOnClickListener(null);
    tvNewlogOkView = null;
  }
}

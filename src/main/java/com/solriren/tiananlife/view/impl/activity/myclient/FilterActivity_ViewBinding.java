/*
 * Looks up FilterActivity's filter views and stores them on the activity's fields. Clickable views
 * get a DebouncingOnClickListener that calls the activity's single onClick(View), so the activity
 * must tell clicks apart by view. Each clickable view is also kept in a field of its own, so
 * unbind() can detach its listener after nulling the activity's fields.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.DoubleSeekView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds FilterActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks cleared bindings and makes a second unbind throw.
   */
  private FilterActivity target;

  /**
   * Every clickable view is kept in a field like this one so unbind can reach it after the
   * activity's own field has been nulled.
   */
  private View btnBdView;

  private View btnBfView;

  private View tvFeeYearUnlimitedView;

  private View btnBzView;

  private View btnDjView;

  private View btnFwView;

  private View tvOriginUnlimitedView;

  private View btnQueryView;

  private View btnKhView;

  private View btnKhaView;

  private View btnKhbView;

  private View btnKhcView;

  private View btnKhdView;

  private View btnTjView;

  private View btnTjyesView;

  private View btnTjnoView;

  private View llInsureNameView;

  private View btnBirthdayStartView;

  private View btnBirthdayEndView;

  private View btnBirthdayUnlimitedView;

  /**
   * sv_child is a LinearLayout container, yet it gets the same click handler as the buttons.
   */
  private View svChildView;

  /**
   * The binding holds the only reference this class has to this view, because the activity has no
   * field for it.
   */
  private View ivPolicyDeleteView;

  /**
   * Lookups run in order, and any missing or mistyped view throws at once. Fields and listeners
   * set before that point stay set, and nothing after it is bound.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name is used in that message.
    target.tv_insure_name = Utils.findRequiredViewAsType(source, R.id.tv_insure_name, "field 'tv_insure_name'", TextView.class);
    // Clickable views are looked up first and cast afterwards, because the same view object is
    // needed both for the field and for the listener.
    View view = Utils.findRequiredView(source, R.id.btn_bd, "field 'btn_bd' and method 'onClick'");
    target.btn_bd = Utils.castView(view, R.id.btn_bd, "field 'btn_bd'", TextView.class);
    btnBdView = view;
    // The debouncing wrapper ignores further clicks until its re-enable runnable has run on the
    // main thread, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_bdseart and btn_bdend are bound as EditText with no listener; only their references are
    // set here.
    target.btn_bdseart = Utils.findRequiredViewAsType(source, R.id.btn_bdseart, "field 'btn_bdseart'", EditText.class);
    target.btn_bdend = Utils.findRequiredViewAsType(source, R.id.btn_bdend, "field 'btn_bdend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bf, "field 'btn_bf' and method 'onClick'");
    target.btn_bf = Utils.castView(view, R.id.btn_bf, "field 'btn_bf'", TextView.class);
    btnBfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two EditTexts, like the other start and end pairs, are plain field bindings with no
    // click handler.
    target.btn_bfstart = Utils.findRequiredViewAsType(source, R.id.btn_bfstart, "field 'btn_bfstart'", EditText.class);
    target.btn_bfend = Utils.findRequiredViewAsType(source, R.id.btn_bfend, "field 'btn_bfend'", EditText.class);
    // A TextView made clickable here; its click reaches the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_fee_year_unlimited, "field 'tv_fee_year_unlimited' and method 'onClick'");
    target.tv_fee_year_unlimited = Utils.castView(view, R.id.tv_fee_year_unlimited, "field 'tv_fee_year_unlimited'", TextView.class);
    tvFeeYearUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_fee_year_start = Utils.findRequiredViewAsType(source, R.id.et_fee_year_start, "field 'et_fee_year_start'", EditText.class);
    target.et_fee_year_end = Utils.findRequiredViewAsType(source, R.id.et_fee_year_end, "field 'et_fee_year_end'", EditText.class);
    // btn_bz gets a click handler but no start or end fields follow it.
    view = Utils.findRequiredView(source, R.id.btn_bz, "field 'btn_bz' and method 'onClick'");
    target.btn_bz = Utils.castView(view, R.id.btn_bz, "field 'btn_bz'", TextView.class);
    btnBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dj, "field 'btn_dj' and method 'onClick'");
    target.btn_dj = Utils.castView(view, R.id.btn_dj, "field 'btn_dj'", TextView.class);
    btnDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_djstart = Utils.findRequiredViewAsType(source, R.id.btn_djstart, "field 'btn_djstart'", EditText.class);
    target.btn_djend = Utils.findRequiredViewAsType(source, R.id.btn_djend, "field 'btn_djend'", EditText.class);
    // btn_fw is followed by its own EditText pair, btn_fwstart and btn_fwend.
    view = Utils.findRequiredView(source, R.id.btn_fw, "field 'btn_fw' and method 'onClick'");
    target.btn_fw = Utils.castView(view, R.id.btn_fw, "field 'btn_fw'", TextView.class);
    btnFwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_fwstart = Utils.findRequiredViewAsType(source, R.id.btn_fwstart, "field 'btn_fwstart'", EditText.class);
    target.btn_fwend = Utils.findRequiredViewAsType(source, R.id.btn_fwend, "field 'btn_fwend'", EditText.class);
    // tv_origin_unlimited is the second clickable TextView that sends its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_origin_unlimited, "field 'tv_origin_unlimited' and method 'onClick'");
    target.tv_origin_unlimited = Utils.castView(view, R.id.tv_origin_unlimited, "field 'tv_origin_unlimited'", TextView.class);
    tvOriginUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The TagFlowLayout is only stored here; no listener is attached to it in this binding.
    target.tfl_cus_source = Utils.findRequiredViewAsType(source, R.id.tfl_cus_source, "field 'tfl_cus_source'", TagFlowLayout.class);
    // btn_query's click goes through the same single onClick, with no separate handler.
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", TextView.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_policy_num and tv_policy are plain lookups; the policy delete icon gets its handler at
    // the end of the constructor.
    target.et_policy_num = Utils.findRequiredViewAsType(source, R.id.et_policy_num, "field 'et_policy_num'", EditText.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    // btn_kh, btn_kha, btn_khb, btn_khc and btn_khd each get a separate listener instance, but
    // every one calls the same target.onClick.
    view = Utils.findRequiredView(source, R.id.btn_kh, "field 'btn_kh' and method 'onClick'");
    target.btn_kh = Utils.castView(view, R.id.btn_kh, "field 'btn_kh'", TextView.class);
    btnKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kha, "field 'btn_kha' and method 'onClick'");
    target.btn_kha = Utils.castView(view, R.id.btn_kha, "field 'btn_kha'", TextView.class);
    btnKhaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_khb, "field 'btn_khb' and method 'onClick'");
    target.btn_khb = Utils.castView(view, R.id.btn_khb, "field 'btn_khb'", TextView.class);
    btnKhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_khc, "field 'btn_khc' and method 'onClick'");
    target.btn_khc = Utils.castView(view, R.id.btn_khc, "field 'btn_khc'", TextView.class);
    btnKhcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_khd, "field 'btn_khd' and method 'onClick'");
    target.btn_khd = Utils.castView(view, R.id.btn_khd, "field 'btn_khd'", TextView.class);
    btnKhdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_e_check is stored without a listener, between the btn_kh views and the btn_tj views.
    target.ll_e_check = Utils.findRequiredViewAsType(source, R.id.ll_e_check, "field 'll_e_check'", LinearLayout.class);
    // btn_tj, btn_tjyes and btn_tjno follow the same pattern: cast to TextView, store the view,
    // then attach a debounced handler.
    view = Utils.findRequiredView(source, R.id.btn_tj, "field 'btn_tj' and method 'onClick'");
    target.btn_tj = Utils.castView(view, R.id.btn_tj, "field 'btn_tj'", TextView.class);
    btnTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tjyes, "field 'btn_tjyes' and method 'onClick'");
    target.btn_tjyes = Utils.castView(view, R.id.btn_tjyes, "field 'btn_tjyes'", TextView.class);
    btnTjyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tjno, "field 'btn_tjno' and method 'onClick'");
    target.btn_tjno = Utils.castView(view, R.id.btn_tjno, "field 'btn_tjno'", TextView.class);
    btnTjnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to flowLayout2, every view is a field-only binding: containers, the DoubleSeekView
    // and its labels, with no listeners.
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.ll_fee_year = Utils.findRequiredViewAsType(source, R.id.ll_fee_year, "field 'll_fee_year'", LinearLayout.class);
    target.ll_service_times = Utils.findRequiredViewAsType(source, R.id.ll_service_times, "field 'll_service_times'", LinearLayout.class);
    target.rl_policy = Utils.findRequiredViewAsType(source, R.id.rl_policy, "field 'rl_policy'", RelativeLayout.class);
    // DoubleSeekView is a widget class of this project; a view of any other type at this id
    // throws.
    target.dsv_age = Utils.findRequiredViewAsType(source, R.id.dsv_age, "field 'dsv_age'", DoubleSeekView.class);
    target.tv_drag_left = Utils.findRequiredViewAsType(source, R.id.tv_drag_left, "field 'tv_drag_left'", TextView.class);
    target.tv_drag_right = Utils.findRequiredViewAsType(source, R.id.tv_drag_right, "field 'tv_drag_right'", TextView.class);
    target.tv_age_start = Utils.findRequiredViewAsType(source, R.id.tv_age_start, "field 'tv_age_start'", TextView.class);
    target.tv_age_end = Utils.findRequiredViewAsType(source, R.id.tv_age_end, "field 'tv_age_end'", TextView.class);
    target.ll_risk_level = Utils.findRequiredViewAsType(source, R.id.ll_risk_level, "field 'll_risk_level'", LinearLayout.class);
    target.ll_customer_type = Utils.findRequiredViewAsType(source, R.id.ll_customer_type, "field 'll_customer_type'", LinearLayout.class);
    target.ll_guarantee_type = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_type, "field 'll_guarantee_type'", LinearLayout.class);
    // The field is named flowLayout2 but the id is id_flowlayout2; error messages report the field
    // name.
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'flowLayout2'", TagFlowLayout.class);
    // ll_insure_name is bound as a LinearLayout and made clickable; its field is set from the same
    // view the listener goes on.
    view = Utils.findRequiredView(source, R.id.ll_insure_name, "field 'll_insure_name' and method 'onClick'");
    target.ll_insure_name = Utils.castView(view, R.id.ll_insure_name, "field 'll_insure_name'", LinearLayout.class);
    llInsureNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_insure_type = Utils.findRequiredViewAsType(source, R.id.ll_insure_type, "field 'll_insure_type'", LinearLayout.class);
    target.ll_customer_birthday = Utils.findRequiredViewAsType(source, R.id.ll_customer_birthday, "field 'll_customer_birthday'", LinearLayout.class);
    // The three birthday views each send their clicks to the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_birthday_start, "field 'btn_birthday_start' and method 'onClick'");
    target.btn_birthday_start = Utils.castView(view, R.id.btn_birthday_start, "field 'btn_birthday_start'", TextView.class);
    btnBirthdayStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_birthday_end, "field 'btn_birthday_end' and method 'onClick'");
    target.btn_birthday_end = Utils.castView(view, R.id.btn_birthday_end, "field 'btn_birthday_end'", TextView.class);
    btnBirthdayEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_birthday_unlimited, "field 'btn_birthday_unlimited' and method 'onClick'");
    target.btn_birthday_unlimited = Utils.castView(view, R.id.btn_birthday_unlimited, "field 'btn_birthday_unlimited'", TextView.class);
    btnBirthdayUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_customer_origin is only stored here; the next view, sv_child, gets a listener.
    target.ll_customer_origin = Utils.findRequiredViewAsType(source, R.id.ll_customer_origin, "field 'll_customer_origin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sv_child, "field 'sv_child' and method 'onClick'");
    target.sv_child = Utils.castView(view, R.id.sv_child, "field 'sv_child'", LinearLayout.class);
    svChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because no field exists for this view; a missing view
    // still throws.
    view = Utils.findRequiredView(source, R.id.iv_policy_delete, "method 'onClick'");
    ivPolicyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Captures the target, marks the binding cleared, nulls the activity's fields, then detaches
   * every stored listener.
   */
  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second call finds the target already null and throws instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads any of these fields gets null.
    target.tv_insure_name = null;
    target.btn_bd = null;
    target.btn_bdseart = null;
    target.btn_bdend = null;
    target.btn_bf = null;
    target.btn_bfstart = null;
    target.btn_bfend = null;
    target.tv_fee_year_unlimited = null;
    target.et_fee_year_start = null;
    target.et_fee_year_end = null;
    target.btn_bz = null;
    target.btn_dj = null;
    target.btn_djstart = null;
    target.btn_djend = null;
    target.btn_fw = null;
    target.btn_fwstart = null;
    target.btn_fwend = null;
    target.tv_origin_unlimited = null;
    target.tfl_cus_source = null;
    target.btn_query = null;
    target.et_policy_num = null;
    target.tv_policy = null;
    target.btn_kh = null;
    target.btn_kha = null;
    target.btn_khb = null;
    target.btn_khc = null;
    target.btn_khd = null;
    target.ll_e_check = null;
    target.btn_tj = null;
    target.btn_tjyes = null;
    target.btn_tjno = null;
    target.ll_age = null;
    target.ll_fee_year = null;
    target.ll_service_times = null;
    target.rl_policy = null;
    target.dsv_age = null;
    target.tv_drag_left = null;
    target.tv_drag_right = null;
    target.tv_age_start = null;
    target.tv_age_end = null;
    target.ll_risk_level = null;
    target.ll_customer_type = null;
    target.ll_guarantee_type = null;
    target.flowLayout2 = null;
    target.ll_insure_name = null;
    target.ll_insure_type = null;
    target.ll_customer_birthday = null;
    target.btn_birthday_start = null;
    target.btn_birthday_end = null;
    target.btn_birthday_unlimited = null;
    target.ll_customer_origin = null;
    target.sv_child = null;

    // Each listener captures the activity, so setting it to null drops the view's reference to the
    // activity; each stored view field is then cleared too.
    btnBdView.setOnClickListener(null);
    btnBdView = null;
    btnBfView.setOnClickListener(null);
    btnBfView = null;
    tvFeeYearUnlimitedView.setOnClickListener(null);
    tvFeeYearUnlimitedView = null;
    btnBzView.setOnClickListener(null);
    btnBzView = null;
    btnDjView.setOnClickListener(null);
    btnDjView = null;
    btnFwView.setOnClickListener(null);
    btnFwView = null;
    tvOriginUnlimitedView.setOnClickListener(null);
    tvOriginUnlimitedView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    btnKhView.setOnClickListener(null);
    btnKhView = null;
    btnKhaView.setOnClickListener(null);
    btnKhaView = null;
    btnKhbView.setOnClickListener(null);
    btnKhbView = null;
    btnKhcView.setOnClickListener(null);
    btnKhcView = null;
    btnKhdView.setOnClickListener(null);
    btnKhdView = null;
    btnTjView.setOnClickListener(null);
    btnTjView = null;
    btnTjyesView.setOnClickListener(null);
    btnTjyesView = null;
    btnTjnoView.setOnClickListener(null);
    btnTjnoView = null;
    llInsureNameView.setOnClickListener(null);
    llInsureNameView = null;
    btnBirthdayStartView.setOnClickListener(null);
    btnBirthdayStartView = null;
    btnBirthdayEndView.setOnClickListener(null);
    btnBirthdayEndView = null;
    btnBirthdayUnlimitedView.setOnClickListener(null);
    btnBirthdayUnlimitedView = null;
    svChildView.setOnClickListener(null);
    svChildView = null;
    // This is the last stored view, the one the activity never had a field for.
    ivPolicyDeleteView.setOnClickListener(null);
    ivPolicyDeleteView = null;
  }
}

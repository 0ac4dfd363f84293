/*
 * Binds LoginActivity's views and click handlers to its layout, and later releases them. The
 * constructor looks up each view by resource ID under a root view and stores it in a field of the
 * activity. For clickable views it also attaches a debouncing listener that forwards to the
 * activity's single onViewClicked handler. The binding keeps its own reference to each clicked
 * view so that unbind can detach those listeners. Construction must come after the layout is set,
 * and unbind may run only once; after it, the activity's view fields are null.
 */
package com.solriren.tiananlife.view.impl.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.VerifyView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect that the
   * bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove each listener, including
   * tv_first and tv_forget, which have no field on the activity.
   */
  private View imgSeePwdView;
  private View tvLoginView;
  private View ivAgreeView;
  private View tvPrivacyPolicyView;
  private View imgSeePwd1View;
  private View rvNqChannelView;
  private View tvLogin1View;
  private View ivAgree1View;
  private View tvPrivacyPolicy1View;
  private View tvVisitorLoginView;
  private View tvFirstView;
  private View tvForgetView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, quoting the given description, if the ID is absent
   * under source or the view has the wrong type. A layout change that drops or retypes any of
   * these IDs therefore fails here, at bind time.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.ll_dlr = Utils.findRequiredViewAsType(source, R.id.ll_dlr, "field 'll_dlr'", LinearLayout.class);
    target.ll_nq = Utils.findRequiredViewAsType(source, R.id.ll_nq, "field 'll_nq'", LinearLayout.class);
    // Kept as a plain View, so any view class is accepted for this ID.
    target.mTabSelectBg = Utils.findRequiredView(source, R.id.tab_select_bg, "field 'mTabSelectBg'");
    target.mLlSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // Shared scratch variable: each click-bound view is found once, cast for the activity field,
    // remembered in a binding field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_see_pwd, "field 'mImgSeePwd' and method 'onViewClicked'");
    target.mImgSeePwd = Utils.castView(view, R.id.img_see_pwd, "field 'mImgSeePwd'", ImageView.class);
    imgSeePwdView = view;
    // The debouncing listener ignores a click while an earlier click from any debounced view is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to this one handler, which must tell the cases
        // apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'onViewClicked'");
    target.iv_agree = Utils.castView(view, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second set of fields, suffixed 1, mirrors the first set. Both sets are bound together, so
    // both must exist in the layout whichever one is shown.
    target.mEtName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'mEtName1'", EditText.class);
    target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_see_pwd1, "field 'mImgSeePwd1' and method 'onViewClicked'");
    target.mImgSeePwd1 = Utils.castView(view, R.id.img_see_pwd1, "field 'mImgSeePwd1'", ImageView.class);
    imgSeePwd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_nq_channel, "field 'rv_nq_channel' and method 'onViewClicked'");
    target.rv_nq_channel = Utils.castView(view, R.id.rv_nq_channel, "field 'rv_nq_channel'", RelativeLayout.class);
    rvNqChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_nq_channel = Utils.findRequiredViewAsType(source, R.id.tv_nq_channel, "field 'tv_nq_channel'", TextView.class);
    target.iv_nq_select = Utils.findRequiredViewAsType(source, R.id.iv_nq_select, "field 'iv_nq_select'", ImageView.class);
    target.mEtValidation = Utils.findRequiredViewAsType(source, R.id.et_validation, "field 'mEtValidation'", EditText.class);
    // VerifyView is a project widget; the cast fails at bind time if the layout declares a
    // different class for this ID.
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'mVerifyCode'", VerifyView.class);
    view = Utils.findRequiredView(source, R.id.tv_login1, "field 'mTvLogin1' and method 'onViewClicked'");
    target.mTvLogin1 = Utils.castView(view, R.id.tv_login1, "field 'mTvLogin1'", TextView.class);
    tvLogin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree1, "field 'iv_agree1' and method 'onViewClicked'");
    target.iv_agree1 = Utils.castView(view, R.id.iv_agree1, "field 'iv_agree1'", ImageView.class);
    ivAgree1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy1, "field 'tv_privacy_policy1' and method 'onViewClicked'");
    target.tv_privacy_policy1 = Utils.castView(view, R.id.tv_privacy_policy1, "field 'tv_privacy_policy1'", TextView.class);
    tvPrivacyPolicy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_login, "field 'mTvVisitorLogin' and method 'onViewClicked'");
    target.mTvVisitorLogin = Utils.castView(view, R.id.tv_visitor_login, "field 'mTvVisitorLogin'", TextView.class);
    tvVisitorLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Bound for the click only: the description names no field, and the activity keeps no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_first, "method 'onViewClicked'");
    tvFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call stops at the check above
    // rather than reaching the already-nulled listener views.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds the views.
    // tv_first and tv_forget have no fields to clear.
    target.ll_dlr = null;
    target.ll_nq = null;
    target.mTabSelectBg = null;
    target.mLlSwitch = null;
    target.mEtName = null;
    target.mEtPassword = null;
    target.mImgSeePwd = null;
    target.mTvLogin = null;
    target.iv_agree = null;
    target.tv_privacy_policy = null;
    target.mEtName1 = null;
    target.mEtPassword1 = null;
    target.mImgSeePwd1 = null;
    target.rv_nq_channel = null;
    target.tv_nq_channel = null;
    target.iv_nq_select = null;
    target.mEtValidation = null;
    target.mVerifyCode = null;
    target.mTvLogin1 = null;
    target.iv_agree1 = null;
    target.tv_privacy_policy1 = null;
    target.mTvVisitorLogin = null;
    target.mImgBack = null;
    target.mLlBack = null;
    target.tvVersion = null;

    // Removing each listener drops the anonymous class's reference to the activity; then the
    // binding's own view reference is cleared.
    imgSeePwdView.setOnClickListener(null);
    imgSeePwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    imgSeePwd1View.setOnClickListener(null);
    imgSeePwd1View = null;
    rvNqChannelView.setOnClickListener(null);
    rvNqChannelView = null;
    tvLogin1View.setOnClickListener(null);
    tvLogin1View = null;
    ivAgree1View.setOnClickListener(null);
    ivAgree1View = null;
    tvPrivacyPolicy1View.setOnClickListener(null);
    tvPrivacyPolicy1View = null;
    tvVisitorLoginView.setOnClickListener(null);
    tvVisitorLoginView = null;
    tvFirstView.setOnClickListener(null);
    tvFirstView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}

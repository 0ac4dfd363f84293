/*
 * Finds each view of VisitorLoginActivity in the given root by id, casts it to its field's type
 * and assigns it. It also attaches debounced click listeners that forward to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. Each clickable view is also
 * kept in a field of its own so unbind can detach its listener; unbind clears every target field
 * and those references, and may run once only.
 */
package com.solriren.tiananlife.view.impl.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.VerificationCode;

public class VisitorLoginActivity_ViewBinding implements Unbinder {
  private VisitorLoginActivity target;

  /**
   * These five clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0904c3;

  private View view7f090233;

  private View view7f090a46;

  private View view7f090a45;

  private View view7f090a43;

  public VisitorLoginActivity_ViewBinding(VisitorLoginActivity target) {
    // Every lookup is required, so the layout's views must already be in the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorLoginActivity_ViewBinding(final VisitorLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_vst_login_back, "field 'll_login_back' and method 'onViewClicked'");
    target.ll_login_back = Utils.castView(view, R.id.ll_vst_login_back, "field 'll_login_back'", LinearLayout.class);
    view7f0904c3 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.et_visitor_name, "field 'mLoginName'", EditText.class);
    target.mLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_visitor_password, "field 'mLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_vst_see_pwd, "field 'mSeePwd' and method 'onViewClicked'");
    target.mSeePwd = Utils.castView(view, R.id.img_vst_see_pwd, "field 'mSeePwd'", ImageView.class);
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVstValidation = Utils.findRequiredViewAsType(source, R.id.et_vst_validation, "field 'mVstValidation'", EditText.class);
    target.mVstVftCode = Utils.findRequiredViewAsType(source, R.id.vftCode, "field 'mVstVftCode'", VerificationCode.class);
    view = Utils.findRequiredView(source, R.id.tv_vst_forget_pwd, "field 'mVstForgetPwd' and method 'onViewClicked'");
    target.mVstForgetPwd = Utils.castView(view, R.id.tv_vst_forget_pwd, "field 'mVstForgetPwd'", TextView.class);
    view7f090a46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_register, "field 'mVstRegister' and method 'onViewClicked'");
    target.mVstRegister = Utils.castView(view, R.id.tv_visitor_register, "field 'mVstRegister'", TextView.class);
    view7f090a45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_login, "field 'mVstLogin' and method 'onViewClicked'");
    target.mVstLogin = Utils.castView(view, R.id.tv_visitor_login, "field 'mVstLogin'", TextView.class);
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorLoginActivity target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_login_back = null;
    target.mLoginName = null;
    target.mLoginPwd = null;
    target.mSeePwd = null;
    target.mVstValidation = null;
    target.mVstVftCode = null;
    target.mVstForgetPwd = null;
    target.mVstRegister = null;
    target.mVstLogin = null;
    target.mTvVersion = null;

    // Removing the listeners stops the views from holding the anonymous classes, which refer to
    // the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
    view7f090a45.setOnClickListener(null);
    view7f090a45 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}

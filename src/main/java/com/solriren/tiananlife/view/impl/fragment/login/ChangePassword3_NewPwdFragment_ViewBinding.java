/*
 * Binds the new-password fragment's fields to views found under a root view, and sends clicks on
 * the show-password icon and the next button to the fragment's onViewClicked. The constructor
 * looks up every id at once, so the layout must hold each listed id with a matching type or
 * ButterKnife's Utils throws during binding. unbind undoes this by clearing the fragment's fields
 * and detaching both listeners, and it may run only once.
 */
package com.solriren.tiananlife.view.impl.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.TimeView;

public class ChangePassword3_NewPwdFragment_ViewBinding implements Unbinder {
  private ChangePassword3_NewPwdFragment target;

  /**
   * Held only so unbind can remove the listener set on the show-password icon; tvNextView does the
   * same for the next button.
   */
  private View imgSeePwdView;

  private View tvNextView;

  public ChangePassword3_NewPwdFragment_ViewBinding(final ChangePassword3_NewPwdFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mImgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'mImgDel'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TimeView.class);
    // Clickable views are found as a plain View and then cast, so one lookup serves the listener,
    // the typed field and the copy kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_see_pwd, "field 'mImgSeePwd' and method 'onViewClicked'");
    target.mImgSeePwd = Utils.castView(view, R.id.img_see_pwd, "field 'mImgSeePwd'", ImageView.class);
    imgSeePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTisi = Utils.findRequiredViewAsType(source, R.id.tv_tisi, "field 'mTvTisi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    target.tv_pwd_hint = Utils.findRequiredViewAsType(source, R.id.tv_pwd_hint, "field 'tv_pwd_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePassword3_NewPwdFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mImgDel = null;
    target.mTvTime = null;
    target.mImgSeePwd = null;
    target.mTvTisi = null;
    target.mTvNext = null;
    target.mTvHelp = null;
    target.tv_pwd_hint = null;

    // The anonymous listeners hold the fragment, so detaching them stops the views from keeping it
    // reachable.
    imgSeePwdView.setOnClickListener(null);
    imgSeePwdView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

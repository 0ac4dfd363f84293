/*
 * Connects ChangePassword2_VerificationFragment to its inflated view. Each required view is looked
 * up by id and cast into the fragment's matching field. The timer, Next and help views get
 * listeners that forward to onViewClicked, matching its @OnClick ids. unbind clears the fragment's
 * fields, detaches those three listeners, and throws if called a second time.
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

public class ChangePassword2_VerificationFragment_ViewBinding implements Unbinder {
  private ChangePassword2_VerificationFragment target;

  /**
   * References to the three clickable views, held so that unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  private View viewTvTime;
  private View viewTvNext;
  private View viewTvHelp;

  public ChangePassword2_VerificationFragment_ViewBinding(
      final ChangePassword2_VerificationFragment target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mImgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'mImgDel'", ImageView.class);
    // findRequiredView throws when the id is absent from the layout, and castView throws if the
    // view is not a TimeView. In both cases the quoted text names the field.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TimeView.class);
    viewTvTime = view;
    // The debouncing listener runs onViewClicked only once for a rapid double tap on the timer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgSeePwd = Utils.findRequiredViewAsType(source, R.id.img_see_pwd, "field 'mImgSeePwd'", ImageView.class);
    target.mTvTisi = Utils.findRequiredViewAsType(source, R.id.tv_tisi, "field 'mTvTisi'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onViewClicked'");
    target.mTvHelp = Utils.castView(view, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassword2_VerificationFragment target = this.target;
    // target doubles as the bound flag. It is nulled just below, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mImgDel = null;
    target.mTvTime = null;
    target.mImgSeePwd = null;
    target.mTvTisi = null;
    target.mTvPhone = null;
    target.mTvNext = null;
    target.mTvHelp = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
  }
}

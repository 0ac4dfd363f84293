/*
 * Connects ChangePassword1_JobNumFragment to its inflated view. The constructor finds each
 * required view by id and stores it in the fragment's matching field. The delete icon and Next
 * button get click listeners that forward to onViewClicked. unbind reverses this: it nulls the
 * fields, detaches both listeners, and may run only once.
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

public class ChangePassword1_JobNumFragment_ViewBinding implements Unbinder {
  private ChangePassword1_JobNumFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from the two clickable views.
   */
  private View viewImgDel;
  private View viewTvNext;

  public ChangePassword1_JobNumFragment_ViewBinding(final ChangePassword1_JobNumFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, and the quoted text
    // names the field in that error.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_del, "field 'mImgDel' and method 'onViewClicked'");
    target.mImgDel = Utils.castView(view, R.id.img_del, "field 'mImgDel'", ImageView.class);
    viewImgDel = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TimeView.class);
    target.mImgSeePwd = Utils.findRequiredViewAsType(source, R.id.img_see_pwd, "field 'mImgSeePwd'", ImageView.class);
    target.mTvTisi = Utils.findRequiredViewAsType(source, R.id.tv_tisi, "field 'mTvTisi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePassword1_JobNumFragment target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mImgDel = null;
    target.mTvTime = null;
    target.mImgSeePwd = null;
    target.mTvTisi = null;
    target.mTvNext = null;
    target.mTvHelp = null;

    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}

/*
 * Binds PersonalInformationActivity's header, text, image and QR-code views to its fields and
 * routes clicks from six views to the activity's single onViewClicked(View) handler. Four of the
 * clickable views are also stored in activity fields, while fl_head and tv_back only get a
 * listener. Each clickable view is also kept in a private field here, so unbind() can detach its
 * listener after nulling the activity's fields.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonalInformationActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * Kept only so unbind() can remove the listener; each listener captures target, so clearing it
   * drops that reference from the view.
   */
  private View tvRightView;

  private View ivBackView;

  private View llQrcodeView;

  private View tvModifyView;

  private View flHeadView;

  private View tvBackView;

  /**
   * target is final because each anonymous listener below captures it and calls onViewClicked on
   * it.
   */
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // For views that are both fields and click sources, the view is found once untyped and cast to
    // the field type, and that same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener forwards taps through doClick and drops a repeat tap that arrives
    // before its re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mVBack' and method 'onViewClicked'");
    // The view with id iv_back is stored in the field mVBack, so the id and the field name differ
    // here.
    target.mVBack = Utils.castView(view, R.id.iv_back, "field 'mVBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_depart_left = Utils.findRequiredViewAsType(source, R.id.tv_depart_left, "field 'tv_depart_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'll_qrcode' and method 'onViewClicked'");
    target.ll_qrcode = Utils.castView(view, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    llQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_modify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'll_modify'", LinearLayout.class);
    // img_qrcode is typed as CircleImageView, like mImgHead, not as a plain ImageView.
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onViewClicked'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_head has no activity field; only the listener is attached, and the view is held in
    // flHeadView for unbind().
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onViewClicked'");
    flHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like fl_head, tv_back only gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind() hit the check above.
    this.target = null;

    target.mImgHead = null;
    target.mTvDepartment = null;
    target.mTvName = null;
    target.tv_right = null;
    target.mTvTitle = null;
    target.mTvJob = null;
    target.mTvCompany = null;
    target.mVBack = null;
    target.tv_depart_left = null;
    target.ll_qrcode = null;
    target.ll_modify = null;
    target.img_qrcode = null;
    target.tv_modify = null;

    // Listeners are removed after the fields are nulled, through the views held here, because the
    // activity no longer references them.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    flHeadView.setOnClickListener(null);
    flHeadView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

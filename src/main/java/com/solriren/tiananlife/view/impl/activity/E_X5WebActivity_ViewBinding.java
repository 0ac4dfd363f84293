/*
 * Connects E_X5WebActivity's annotated fields and its click method to views found under a root
 * view, and undoes this in unbind. The constructor looks up each required view, casts it into the
 * target's field and attaches a debouncing listener that forwards to onViewClicked. The listened
 * views are kept so unbind can detach them.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class E_X5WebActivity_ViewBinding implements Unbinder {
  private E_X5WebActivity target;

  private View tvRightView;
  private View ivBackView;
  private View tvBackView;

  public E_X5WebActivity_ViewBinding(E_X5WebActivity target) {
    // With no root given, the activity's window decor view is searched, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public E_X5WebActivity_ViewBinding(final E_X5WebActivity target, View source) {
    this.target = target;

    target.mProgressWebview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'mProgressWebview'", ProgressBar.class);
    target.mFlWebBg = Utils.findRequiredViewAsType(source, R.id.fl_web_bg, "field 'mFlWebBg'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mVBack' and method 'onViewClicked'");
    target.mVBack = Utils.castView(view, R.id.iv_back, "field 'mVBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back has no field on the activity and is kept here only so its click listener can be
    // removed in unbind.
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
    E_X5WebActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields means code running after unbind finds them null; mProgressWebview
    // is the only one the activity checks for null.
    target.mProgressWebview = null;
    target.mFlWebBg = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mVBack = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

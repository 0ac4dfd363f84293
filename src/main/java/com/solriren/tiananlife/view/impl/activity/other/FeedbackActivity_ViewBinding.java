/*
 * Connects FeedbackActivity's annotated fields and its onViewClicked handler to the inflated
 * layout, as ButterKnife's Unbinder contract expects. The one-argument constructor binds against
 * the activity's decor view; the two-argument one looks up each required view by id, casts it into
 * the target field, and for clickable ids installs a DebouncingOnClickListener that forwards to
 * onViewClicked. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind clears the target and every stored reference, and can run only once.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private FeedbackActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; the body and delete views are also
   * stored on the target, while the back, type and submit views exist only here.
   */
  private View imgBody1View;
  private View imgDel1View;
  private View imgBody2View;
  private View imgDel2View;
  private View imgBody3View;
  private View imgDel3View;
  private View imgBody4View;
  private View imgDel4View;
  private View ivBackView;
  private View tvBackView;
  private View llSelect1View;
  private View llSelect2View;
  private View llSelect3View;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw, with the quoted field or
   * method name in the message.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup; each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgSelect1 = Utils.findRequiredViewAsType(source, R.id.img_select1, "field 'mImgSelect1'", ImageView.class);
    target.mImgSelect2 = Utils.findRequiredViewAsType(source, R.id.img_select2, "field 'mImgSelect2'", ImageView.class);
    target.mImgSelect3 = Utils.findRequiredViewAsType(source, R.id.img_select3, "field 'mImgSelect3'", ImageView.class);
    target.mEtBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'mEtBody'", EditText.class);
    target.mTvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'mTvEtNum'", TextView.class);
    // Body slot views both fill a target field and get a click listener, since onViewClicked
    // handles them.
    view = Utils.findRequiredView(source, R.id.img_body1, "field 'mImgBody1' and method 'onViewClicked'");
    target.mImgBody1 = Utils.castView(view, R.id.img_body1, "field 'mImgBody1'", ImageView.class);
    imgBody1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del1, "field 'mImgDel1' and method 'onViewClicked'");
    target.mImgDel1 = Utils.castView(view, R.id.img_del1, "field 'mImgDel1'", ImageView.class);
    imgDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_body2, "field 'mImgBody2' and method 'onViewClicked'");
    target.mImgBody2 = Utils.castView(view, R.id.img_body2, "field 'mImgBody2'", ImageView.class);
    imgBody2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del2, "field 'mImgDel2' and method 'onViewClicked'");
    target.mImgDel2 = Utils.castView(view, R.id.img_del2, "field 'mImgDel2'", ImageView.class);
    imgDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_body3, "field 'mImgBody3' and method 'onViewClicked'");
    target.mImgBody3 = Utils.castView(view, R.id.img_body3, "field 'mImgBody3'", ImageView.class);
    imgBody3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del3, "field 'mImgDel3' and method 'onViewClicked'");
    target.mImgDel3 = Utils.castView(view, R.id.img_del3, "field 'mImgDel3'", ImageView.class);
    imgDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_body4, "field 'mImgBody4' and method 'onViewClicked'");
    target.mImgBody4 = Utils.castView(view, R.id.img_body4, "field 'mImgBody4'", ImageView.class);
    imgBody4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del4, "field 'mImgDel4' and method 'onViewClicked'");
    target.mImgDel4 = Utils.castView(view, R.id.img_del4, "field 'mImgDel4'", ImageView.class);
    imgDel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count label has no click handler, so it is only looked up and cast.
    target.mTvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'mTvPicNum'", TextView.class);
    // Back, type and submit views are needed only for their clicks, so no target field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select1, "method 'onViewClicked'");
    llSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select2, "method 'onViewClicked'");
    llSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select3, "method 'onViewClicked'");
    llSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: throws if already cleared, then nulls the target first so a repeated
   * call fails at once.
   */
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target fields drops the activity's references to the bound views.
    target.mTvTitle = null;
    target.mImgSelect1 = null;
    target.mImgSelect2 = null;
    target.mImgSelect3 = null;
    target.mEtBody = null;
    target.mTvEtNum = null;
    target.mImgBody1 = null;
    target.mImgDel1 = null;
    target.mImgBody2 = null;
    target.mImgDel2 = null;
    target.mImgBody3 = null;
    target.mImgDel3 = null;
    target.mImgBody4 = null;
    target.mImgDel4 = null;
    target.mTvPicNum = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back at the activity.
    imgBody1View.setOnClickListener(null);
    imgBody1View = null;
    imgDel1View.setOnClickListener(null);
    imgDel1View = null;
    imgBody2View.setOnClickListener(null);
    imgBody2View = null;
    imgDel2View.setOnClickListener(null);
    imgDel2View = null;
    imgBody3View.setOnClickListener(null);
    imgBody3View = null;
    imgDel3View.setOnClickListener(null);
    imgDel3View = null;
    imgBody4View.setOnClickListener(null);
    imgBody4View = null;
    imgDel4View.setOnClickListener(null);
    imgDel4View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSelect1View.setOnClickListener(null);
    llSelect1View = null;
    llSelect2View.setOnClickListener(null);
    llSelect2View = null;
    llSelect3View.setOnClickListener(null);
    llSelect3View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

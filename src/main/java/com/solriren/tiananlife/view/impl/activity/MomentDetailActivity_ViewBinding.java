/*
 * Connects a MomentDetailActivity to its views by storing the image view in mMDImg and routing
 * clicks on the save and share views to performClick through DebouncingOnClickListener. The two
 * click views are kept in fields so unbind can detach their listeners and clear every reference
 * the constructor set.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  private View view7f09091f;

  private View view7f090920;

  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail on a missing id, naming the field or method in the error.
    target.mMDImg = Utils.findRequiredViewAsType(source, R.id.iv_moment_detail, "field 'mMDImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_moment_detail_save, "method 'performClick'");
    view7f09091f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moment_detail_share, "method 'performClick'");
    view7f090920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MomentDetailActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMDImg = null;

    view7f09091f.setOnClickListener(null);
    view7f09091f = null;
    view7f090920.setOnClickListener(null);
    view7f090920 = null;
  }
}

/*
 * Connects the poster image field and both click targets of EquityCardPosterActivity, and undoes
 * this on unbind. The save and share views get debouncing listeners that both forward to
 * performClick, which tells them apart by view id. The views are kept in viewSave and viewShare so
 * unbind can remove those listeners.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class EquityCardPosterActivity_ViewBinding implements Unbinder {
  private EquityCardPosterActivity target;

  private View viewSave;

  private View viewShare;

  public EquityCardPosterActivity_ViewBinding(EquityCardPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquityCardPosterActivity_ViewBinding(final EquityCardPosterActivity target, View source) {
    this.target = target;

    target.mMDImg = Utils.findRequiredViewAsType(source, R.id.iv_moment_detail, "field 'mMDImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_moment_detail_save, "method 'performClick'");
    viewSave = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other click was just
    // handled, so a quick double tap does not start two saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moment_detail_share, "method 'performClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EquityCardPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMDImg = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}

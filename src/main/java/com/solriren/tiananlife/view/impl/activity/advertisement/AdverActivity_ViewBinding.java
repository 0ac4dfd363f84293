/*
 * Binds AdverActivity's five view fields by id and routes clicks on the share row, save button and
 * detail button to its onClick; unbind clears both the fields and the listeners.
 */
package com.solriren.tiananlife.view.impl.activity.advertisement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AdverActivity_ViewBinding implements Unbinder {
  private AdverActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them. ll_lookup and iv_picture get no
   * listener and are not kept.
   */
  private View llShareView;

  private View btSaveView;

  private View btLookupView;

  public AdverActivity_ViewBinding(AdverActivity target) {
    // The one-argument form looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdverActivity_ViewBinding(final AdverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onClick'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    llShareView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled. doClick forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onClick'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", TextView.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lookup, "field 'll_lookup'");
    target.ll_lookup = Utils.castView(view, R.id.ll_lookup, "field 'll_lookup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_lookup, "field 'bt_lookup' and method 'onClick'");
    target.bt_lookup = Utils.castView(view, R.id.bt_lookup, "field 'bt_lookup'", TextView.class);
    btLookupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'");
    target.iv_picture = Utils.castView(view, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdverActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_share = null;
    target.bt_save = null;
    target.ll_lookup = null;
    target.bt_lookup = null;
    target.iv_picture = null;

    // Detaching the listeners removes the anonymous classes' references to the activity.
    llShareView.setOnClickListener(null);
    llShareView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btLookupView.setOnClickListener(null);
    btLookupView = null;
  }
}

/*
 * Binds CommissionDetailActivity's tab host, horizontal tab scroller, date label and date row from
 * its layout. Clicks on the date row go to the activity's onClick through a debouncing listener.
 * The one-argument constructor searches the window's decor view, so it must run after the content
 * view is set. unbind nulls the fields and removes the date row's listener.
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  /**
   * Kept so that unbind can clear the date row's listener.
   */
  private View relativeDateView;

  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommissionDetailActivity_ViewBinding(final CommissionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabHost'", TabHost.class);
    target.hsv_tab = Utils.findRequiredViewAsType(source, R.id.hsv_tab, "field 'hsv_tab'", HorizontalScrollView.class);
    // Found once as a plain View, then cast to RelativeLayout, so the field and the listener share
    // one instance.
    view = Utils.findRequiredView(source, R.id.relative_date, "field 'relative_date' and method 'onClick'");
    target.relative_date = Utils.castView(view, R.id.relative_date, "field 'relative_date'", RelativeLayout.class);
    relativeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHost = null;
    target.hsv_tab = null;
    target.relative_date = null;
    target.tv_date = null;

    relativeDateView.setOnClickListener(null);
    relativeDateView = null;
  }
}

/*
 * Binds PolicyInfoYbFragment's view fields by id from the source view and routes clicks on the
 * empty panel to the fragment's onClick. The constructor fills every field, and unbind clears them
 * all and removes the click listener. unbind may be called only once, because it nulls target and
 * throws on a second call.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PolicyInfoYbFragment_ViewBinding implements Unbinder {
  private PolicyInfoYbFragment target;

  /**
   * Keeps the empty-panel view so unbind can still remove its listener after the fragment's field
   * has been cleared.
   */
  private View view7f0903a9;

  public PolicyInfoYbFragment_ViewBinding(final PolicyInfoYbFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Looked up once as a plain View, then used both for the cast field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty' and method 'onClick'");
    target.ll_empty = Utils.castView(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view7f0903a9 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.text_empty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'text_empty'", TextView.class);
    target.tv_isno = Utils.findRequiredViewAsType(source, R.id.tv_isno, "field 'tv_isno'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyInfoYbFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_list = null;
    target.ll_empty = null;
    target.img_empty = null;
    target.text_empty = null;
    target.tv_isno = null;

    // Clearing the listener drops the view's reference to the anonymous class, which holds target.
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
  }
}

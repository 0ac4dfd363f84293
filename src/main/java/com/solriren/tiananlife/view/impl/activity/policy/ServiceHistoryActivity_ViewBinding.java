/*
 * Binds ServiceHistoryActivity's title, SmartRefreshLayout, RecyclerView, and the ll_service_his
 * row with its image and text. Clicks on that row go to the activity's onClick(View); the row is
 * the only view wired with a listener here. unbind() clears the six fields and then detaches the
 * row's listener.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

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

/**
 * Binds ServiceHistoryActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class ServiceHistoryActivity_ViewBinding implements Unbinder {
  private ServiceHistoryActivity target;

  /**
   * Held so that unbind() can remove the row's listener after ll_service_his has been nulled.
   */
  private View llServiceHisView;

  public ServiceHistoryActivity_ViewBinding(final ServiceHistoryActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A missing ll_service_his id, or a view that is not a LinearLayout, fails binding with an
    // exception that quotes the description string.
    View view = Utils.findRequiredView(source, R.id.ll_service_his, "field 'll_service_his' and method 'onClick'");
    target.ll_service_his = Utils.castView(view, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
    llServiceHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.service_img = Utils.findRequiredViewAsType(source, R.id.service_img, "field 'service_img'", ImageView.class);
    target.service_text = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'service_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all six fields and then the listener leaves no reference from the views or this
    // binder back to the activity.
    target.tv_title = null;
    target.smart_refresh = null;
    target.recyclerView = null;
    target.ll_service_his = null;
    target.service_img = null;
    target.service_text = null;

    llServiceHisView.setOnClickListener(null);
    llServiceHisView = null;
  }
}

/*
 * Looks up MergeNewUsersActivity's list, refresh layout, search field, history container and
 * submit button, and stores them on the activity's fields. It also attaches debounced click
 * handlers that call the activity's single onClick(View) for the submit button and the search
 * delete view. unbind() nulls the activity's fields, then detaches both handlers.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MergeNewUsersActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class MergeNewUsersActivity_ViewBinding implements Unbinder {
  private MergeNewUsersActivity target;

  /**
   * Kept so unbind can detach the submit button's listener after the activity's field is nulled.
   */
  private View btnSubmitView;

  /**
   * The only reference this binding holds to the search delete view, since the activity has no
   * field for it.
   */
  private View searchDeleteView;

  public MergeNewUsersActivity_ViewBinding(final MergeNewUsersActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field sr_aRecord is bound to the id refreshLayout; error messages use the field name.
    target.sr_aRecord = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'sr_aRecord'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", RelativeLayout.class);
    // The view is looked up once and then used both for the Button field and for the listener,
    // which is why it is cast separately.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // Submit and search delete both call onClick, so the activity must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here; the view must still exist, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.search_delete, "method 'onClick'");
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MergeNewUsersActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sr_aRecord = null;
    target.et_search = null;
    target.ll_service_his = null;
    target.btn_submit = null;

    // Removing the listeners drops their captured references to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
  }
}

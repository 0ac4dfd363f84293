/*
 * Fills four fields of ServiceRecordQueryActivity from source: a RecyclerView, a
 * SmartRefreshLayout, an EditText and a LinearLayout. No click handlers are set, and unbind nulls
 * the same four fields.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ServiceRecordQueryActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class ServiceRecordQueryActivity_ViewBinding implements Unbinder {
  private ServiceRecordQueryActivity target;

  public ServiceRecordQueryActivity_ViewBinding(ServiceRecordQueryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field sr_aRecord is filled from the id refreshLayout, so the field and the id must be
    // renamed together. The message string names the field, not the id.
    target.sr_aRecord = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'sr_aRecord'", SmartRefreshLayout.class);
    // et_search gets only a field reference from this class, with no listener.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceRecordQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sr_aRecord = null;
    target.et_search = null;
    target.ll_service_his = null;
  }
}

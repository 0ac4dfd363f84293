/*
 * Assigns the activity's WebView field mVueWebView from the view with id vueWebView, and
 * ll_qs_link_more from its same-named id. No click handlers are set, so unbind only has fields to
 * clear.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds InsuranceStoreActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class InsuranceStoreActivity_ViewBinding implements Unbinder {
  private InsuranceStoreActivity target;

  public InsuranceStoreActivity_ViewBinding(InsuranceStoreActivity target, View source) {
    this.target = target;

    // The field name and the id differ here; the error message for a missing view names the field
    // mVueWebView.
    target.mVueWebView = Utils.findRequiredViewAsType(source, R.id.vueWebView, "field 'mVueWebView'", WebView.class);
    target.ll_qs_link_more = Utils.findRequiredViewAsType(source, R.id.ll_qs_link_more, "field 'll_qs_link_more'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InsuranceStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVueWebView = null;
    target.ll_qs_link_more = null;
  }
}

/*
 * Finds the WebView with id wvInsure in source and stores it in wvInsure, throwing through Utils
 * if it is absent or not a WebView. unbind nulls that one field.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds InsureActivity's views; unbind() clears them.
 * A second unbind() throws.
 */
public class InsureActivity_ViewBinding implements Unbinder {
  private InsureActivity target;

  public InsureActivity_ViewBinding(InsureActivity target, View source) {
    this.target = target;

    target.wvInsure = Utils.findRequiredViewAsType(source, R.id.wvInsure, "field 'wvInsure'", WebView.class);
  }

  @Override
  public void unbind() {
    InsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first so that a repeated unbind fails the check.
    this.target = null;

    target.wvInsure = null;
  }
}

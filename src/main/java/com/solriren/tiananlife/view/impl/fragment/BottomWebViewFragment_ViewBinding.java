/*
 * Finds eight views in the fragment's root view at construction and writes each into the
 * fragment's matching field. They are a WebView, an empty-state container with its text, and a top
 * bar with a back icon, back text, title and close text. No click listeners are set here, so the
 * fragment wires its own taps. Every lookup is required, so a root missing any id throws at that
 * lookup and leaves the fields before it already assigned.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds BottomWebViewFragment's views; unbind() clears them.
 * A second unbind() throws.
 */
public class BottomWebViewFragment_ViewBinding implements Unbinder {
  private BottomWebViewFragment target;

  public BottomWebViewFragment_ViewBinding(BottomWebViewFragment target, View source) {
    this.target = target;

    // The WebView's id is main_fmt_wv while the field is mPLWebView; renaming the layout id needs
    // the same change here.
    target.mPLWebView = Utils.findRequiredViewAsType(source, R.id.main_fmt_wv, "field 'mPLWebView'", WebView.class);
    target.ll_empty_root = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'll_empty_root'", LinearLayout.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    target.main_fmt_top = Utils.findRequiredViewAsType(source, R.id.main_fmt_top, "field 'main_fmt_top'", RelativeLayout.class);
    target.main_fmt_top_iv_back = Utils.findRequiredViewAsType(source, R.id.main_fmt_top_iv_back, "field 'main_fmt_top_iv_back'", ImageView.class);
    target.main_fmt_top_tv_back = Utils.findRequiredViewAsType(source, R.id.main_fmt_top_tv_back, "field 'main_fmt_top_tv_back'", TextView.class);
    target.main_fmt_top_title = Utils.findRequiredViewAsType(source, R.id.main_fmt_top_title, "field 'main_fmt_top_title'", TextView.class);
    target.main_fmt_top_tv_close = Utils.findRequiredViewAsType(source, R.id.main_fmt_top_tv_close, "field 'main_fmt_top_tv_close'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first marks the binding released before the eight fields are cleared
    // from the local copy.
    this.target = null;

    target.mPLWebView = null;
    target.ll_empty_root = null;
    target.tv_empty_text = null;
    target.main_fmt_top = null;
    target.main_fmt_top_iv_back = null;
    target.main_fmt_top_tv_back = null;
    target.main_fmt_top_title = null;
    target.main_fmt_top_tv_close = null;
  }
}

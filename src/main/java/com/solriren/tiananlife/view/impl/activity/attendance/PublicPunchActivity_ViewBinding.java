/*
 * Binds PublicPunchActivity's layout views into its fields, sends clicks on two views to its
 * single onClick, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view is set; the two-argument
 * form accepts any root. Every lookup is required: a missing id or a view of the wrong type throws
 * at bind time. The two clickable views are also kept in this object, so unbind can remove their
 * listeners after it has nulled the activity's fields.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class PublicPunchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as spent.
   */
  private PublicPunchActivity target;

  /**
   * Holds the positioning view so that unbind can detach its click listener.
   */
  private View positioningView;

  /**
   * No activity field points at this view, so this reference is the only handle for clearing its
   * listener.
   */
  private View queryHistorysubmitView;

  public PublicPunchActivity_ViewBinding(PublicPunchActivity target) {
    // The decor view is the search root, so binding before the content view is set would find no
    // ids and throw.
    this(target, target.getWindow().getDecorView());
  }

  public PublicPunchActivity_ViewBinding(final PublicPunchActivity target, View source) {
    this.target = target;

    View view;
    target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
    target.ll_daka = Utils.findRequiredViewAsType(source, R.id.ll_daka, "field 'll_daka'", LinearLayout.class);
    target.contentname = Utils.findRequiredViewAsType(source, R.id.contentname, "field 'contentname'", TextView.class);
    target.tv_gha = Utils.findRequiredViewAsType(source, R.id.tv_gha, "field 'tv_gha'", TextView.class);
    target.tv_dkdatea = Utils.findRequiredViewAsType(source, R.id.tv_dkdatea, "field 'tv_dkdatea'", TextView.class);
    target.tv_dktimea = Utils.findRequiredViewAsType(source, R.id.tv_dktimea, "field 'tv_dktimea'", TextView.class);
    target.tv_dktypea = Utils.findRequiredViewAsType(source, R.id.tv_dktypea, "field 'tv_dktypea'", TextView.class);
    target.tv_dkzt = Utils.findRequiredViewAsType(source, R.id.tv_dkzt, "field 'tv_dkzt'", TextView.class);
    target.tv_dkfw = Utils.findRequiredViewAsType(source, R.id.tv_dkfw, "field 'tv_dkfw'", TextView.class);
    target.tv_dkaddressa = Utils.findRequiredViewAsType(source, R.id.tv_dkaddressa, "field 'tv_dkaddressa'", TextView.class);
    target.tv_dkbz = Utils.findRequiredViewAsType(source, R.id.tv_dkbz, "field 'tv_dkbz'", TextView.class);
    target.tv_pictures = Utils.findRequiredViewAsType(source, R.id.tv_pictures, "field 'tv_pictures'", TextView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", GridView.class);
    target.tv_gcdk = Utils.findRequiredViewAsType(source, R.id.tv_gcdk, "field 'tv_gcdk'", TextView.class);
    // This view fills a field and takes clicks, so it is found once as a plain View and then cast.
    // The same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.positioning, "field 'positioning' and method 'onClick'");
    target.positioning = Utils.castView(view, R.id.positioning, "field 'positioning'", LinearLayout.class);
    positioningView = view;
    // The debouncing listener forwards to the activity's shared onClick, which has to tell its
    // callers apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_gcdk = Utils.findRequiredViewAsType(source, R.id.iv_gcdk, "field 'iv_gcdk'", ImageView.class);
    // Only a click handler is attached here. The view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.query_historysubmit, "method 'onClick'");
    queryHistorysubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicPunchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.ll_service_his = null;
    target.ll_daka = null;
    target.contentname = null;
    target.tv_gha = null;
    target.tv_dkdatea = null;
    target.tv_dktimea = null;
    target.tv_dktypea = null;
    target.tv_dkzt = null;
    target.tv_dkfw = null;
    target.tv_dkaddressa = null;
    target.tv_dkbz = null;
    target.tv_pictures = null;
    target.gvImages = null;
    target.tv_gcdk = null;
    target.positioning = null;
    target.iv_gcdk = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the activity.
    positioningView.setOnClickListener(null);
    positioningView = null;
    queryHistorysubmitView.setOnClickListener(null);
    queryHistorysubmitView = null;
  }
}

/*
 * Binds the query screen's refresh layout, list and empty-state views to
 * CheckHealthQueryActivity's fields, and unbind clears them again. The one-argument constructor
 * searches the window's decor view. Each lookup fails with the quoted field name if the view is
 * missing or of another type.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckHealthQueryActivity_ViewBinding implements Unbinder {
  private CheckHealthQueryActivity target;

  public CheckHealthQueryActivity_ViewBinding(CheckHealthQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckHealthQueryActivity_ViewBinding(CheckHealthQueryActivity target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckHealthQueryActivity target = this.target;
    // target is nulled on the first call, so repeating unbind throws rather than clearing fields
    // on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rv_list = null;
    target.ll_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;
  }
}

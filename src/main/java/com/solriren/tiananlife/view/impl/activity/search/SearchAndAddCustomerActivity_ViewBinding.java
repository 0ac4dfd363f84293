/*
 * Fills SearchAndAddCustomerActivity's three view fields by looking up their ids under a root
 * view, and clears them on unbind. ButterKnife's findRequiredViewAsType throws when an id is
 * missing or the view has a different type, so binding fails at once instead of leaving a null
 * field.
 */
package com.solriren.tiananlife.view.impl.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyViewPager;

public class SearchAndAddCustomerActivity_ViewBinding implements Unbinder {
  private SearchAndAddCustomerActivity target;

  public SearchAndAddCustomerActivity_ViewBinding(SearchAndAddCustomerActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAndAddCustomerActivity_ViewBinding(SearchAndAddCustomerActivity target,
      View source) {
    this.target = target;

    target.search_title_bar = Utils.findRequiredViewAsType(source, R.id.search_title_bar, "field 'search_title_bar'", LinearLayout.class);
    target.tv_historyreport = Utils.findRequiredViewAsType(source, R.id.tv_historyreport, "field 'tv_historyreport'", TextView.class);
    target.search_view_pager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'search_view_pager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    SearchAndAddCustomerActivity target = this.target;
    // Target is nulled below, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_title_bar = null;
    target.tv_historyreport = null;
    target.search_view_pager = null;
  }
}

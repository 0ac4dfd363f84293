/*
 * Finds each of the fragment's required views by id under the given root view, casts it, and
 * stores it in the fragment's matching field. It also sends clicks on the delete icon to the
 * fragment's onClick. The constructor must be given a layout that holds all six ids, because
 * ButterKnife's findRequiredView throws when an id is missing. unbind() nulls every field it set
 * and removes the click listener, so the fragment can drop its views.
 */
package com.solriren.tiananlife.view.impl.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds SearchOldCustomerFragment's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class SearchOldCustomerFragment_ViewBinding implements Unbinder {
  private SearchOldCustomerFragment target;

  /**
   * Keeps its own reference to the delete view because unbind() nulls target.search_delete before
   * it removes the listener.
   */
  private View searchDeleteView;

  public SearchOldCustomerFragment_ViewBinding(final SearchOldCustomerFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'onClick'");
    target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
    searchDeleteView = view;
    // The debouncing listener filters out rapid repeated taps, so the fragment's onClick runs once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relaNoData = Utils.findRequiredViewAsType(source, R.id.relative_no_data, "field 'relaNoData'", RelativeLayout.class);
    target.relaNoInternet = Utils.findRequiredViewAsType(source, R.id.relative_no_internet, "field 'relaNoInternet'", RelativeLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchOldCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so this binding stops holding the fragment even if a
    // later step throws.
    this.target = null;

    target.search_delete = null;
    target.et_search = null;
    target.recyclerView = null;
    target.relaNoData = null;
    target.relaNoInternet = null;
    target.ll_title = null;

    // Removes the listener that holds the fragment, so a click after unbind cannot call into it.
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
  }
}

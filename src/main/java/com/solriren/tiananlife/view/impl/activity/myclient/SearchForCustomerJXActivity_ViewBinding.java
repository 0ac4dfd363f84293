/*
 * ButterKnife view binding for SearchForCustomerJXActivity. The constructor looks up the results
 * list, search field, ll_service_his and delete button in the root view, casts each one and
 * assigns it to the activity's fields. It also forwards delete-button clicks through a debouncing
 * listener to the activity's onClick. unbind nulls those fields, detaches the listener, and throws
 * if called a second time.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class SearchForCustomerJXActivity_ViewBinding implements Unbinder {
  private SearchForCustomerJXActivity target;

  /**
   * Holds the delete button so unbind can detach its listener.
   */
  private View view2131297746;

  @UiThread
  public SearchForCustomerJXActivity_ViewBinding(SearchForCustomerJXActivity target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForCustomerJXActivity_ViewBinding(final SearchForCustomerJXActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type makes this lookup throw during binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'onClick'");
    target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
    view2131297746 = view;
    // Rapid repeat clicks are dropped by the debouncing listener. The rest reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchForCustomerJXActivity target = this.target;
    // target is null once unbind has run, which signals a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_search = null;
    target.ll_service_his = null;
    target.search_delete = null;

    // Detaching the listener keeps the button from reaching the unbound activity.
    view2131297746.setOnClickListener(null);
    view2131297746 = null;
  }
}

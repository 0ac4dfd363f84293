/*
 * Binds the staff log board fragment's views from a source hierarchy into its fields, and wires
 * ll_visit_type, tv_search and ll_list so that their clicks reach the fragment's single
 * performClick method. The constructor does every lookup and sets every listener in one pass.
 * unbind undoes this by nulling the fragment's fields and removing the three listeners. The three
 * view fields exist only so unbind can reach the clicked views again. A binding can be unbound
 * once: the first unbind clears target, so a second call throws.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class LogBoardStaffFragment_ViewBinding implements Unbinder {
  private LogBoardStaffFragment target;

  private View view7f0904c0;

  private View view7f0909b3;

  private View view7f0903e8;

  /**
   * Every lookup here is a required one. A layout missing any of these ids makes binding fail at
   * once instead of leaving a field null for later code to trip on.
   */
  public LogBoardStaffFragment_ViewBinding(final LogBoardStaffFragment target, View source) {
    this.target = target;

    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    target.tv_last_month = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tv_last_month'", TextView.class);
    // Lookup and cast are split because this view is both stored in a field and given a listener.
    // The description also names the method, so an error for a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_visit_type, "field 'll_visit_type' and method 'performClick'");
    target.ll_visit_type = Utils.castView(view, R.id.ll_visit_type, "field 'll_visit_type'", LinearLayout.class);
    view7f0904c0 = view;
    // The debouncing listener ignores a further click that arrives before the main thread
    // re-enables clicks, so a fast double tap calls performClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same performClick, so the fragment must tell them apart by
        // the view passed in p0.
        target.performClick(p0);
      }
    });
    target.tv_visit_type = Utils.findRequiredViewAsType(source, R.id.tv_visit_type, "field 'tv_visit_type'", TextView.class);
    target.ll_visit_root = Utils.findRequiredViewAsType(source, R.id.ll_visit_root, "field 'll_visit_root'", LinearLayout.class);
    target.tv_unvisit = Utils.findRequiredViewAsType(source, R.id.tv_unvisit, "field 'tv_unvisit'", TextView.class);
    target.tv_unvisit_num = Utils.findRequiredViewAsType(source, R.id.tv_unvisit_num, "field 'tv_unvisit_num'", TextView.class);
    target.tv_visited = Utils.findRequiredViewAsType(source, R.id.tv_visited, "field 'tv_visited'", TextView.class);
    target.tv_visited_num = Utils.findRequiredViewAsType(source, R.id.tv_visited_num, "field 'tv_visited_num'", TextView.class);
    target.tv_visitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tv_visitor'", TextView.class);
    target.tv_visitor_num = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'tv_visitor_num'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'performClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f0909b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // ll_list is bound only for its click and has no fragment field. That is why unbind removes
    // its listener but clears no field for it.
    view = Utils.findRequiredView(source, R.id.ll_list, "method 'performClick'");
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogBoardStaffFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.tv_this_week = null;
    target.tv_this_month = null;
    target.tv_last_month = null;
    target.ll_visit_type = null;
    target.tv_visit_type = null;
    target.ll_visit_root = null;
    target.tv_unvisit = null;
    target.tv_unvisit_num = null;
    target.tv_visited = null;
    target.tv_visited_num = null;
    target.tv_visitor = null;
    target.tv_visitor_num = null;
    target.et_name = null;
    target.tv_search = null;
    target.rv_list = null;
    target.ll_empty = null;

    // The listeners must be removed because each anonymous listener holds the fragment, and views
    // that outlive the binding would otherwise keep it reachable.
    view7f0904c0.setOnClickListener(null);
    view7f0904c0 = null;
    view7f0909b3.setOnClickListener(null);
    view7f0909b3 = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
  }
}

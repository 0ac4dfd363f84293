/*
 * Binds the views of an AttendanceActivity into its fields and routes clicks on two views to the
 * activity's onClick method. The constructor looks up each view by id in the given root and casts
 * it to the field's type. It also keeps the two clickable views so that unbind can detach their
 * listeners later. unbind reverses this work once: it nulls the activity's fields and removes the
 * listeners, and a second call throws.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  private View query_historysubmitView;

  private View rl_remarksView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * a required id that is missing makes the lookup throw.
   */
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_dktypea = Utils.findRequiredViewAsType(source, R.id.tv_dktypea, "field 'tv_dktypea'", TextView.class);
    target.contentName = Utils.findRequiredViewAsType(source, R.id.contentname, "field 'contentName'", TextView.class);
    target.tv_gha = Utils.findRequiredViewAsType(source, R.id.tv_gha, "field 'tv_gha'", TextView.class);
    target.tv_dkbz = Utils.findRequiredViewAsType(source, R.id.tv_dkbz, "field 'tv_dkbz'", TextView.class);
    target.tv_dkdatea = Utils.findRequiredViewAsType(source, R.id.tv_dkdatea, "field 'tv_dkdatea'", TextView.class);
    target.tv_dktimea = Utils.findRequiredViewAsType(source, R.id.tv_dktimea, "field 'tv_dktimea'", TextView.class);
    target.tv_dkzt = Utils.findRequiredViewAsType(source, R.id.tv_dkzt, "field 'tv_dkzt'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast to
    // Button. The field and the listener therefore share the same instance.
    View view = Utils.findRequiredView(source, R.id.query_historysubmit, "field 'query_historysubmit' and method 'onClick'");
    target.query_historysubmit = Utils.castView(view, R.id.query_historysubmit, "field 'query_historysubmit'", Button.class);
    query_historysubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_remarks is bound only for clicks; no activity field receives it, so unbind only clears
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_remarks, "method 'onClick'");
    rl_remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are cleared is what makes the null check above reject a
    // second unbind.
    this.target = null;

    target.recyclerView = null;
    target.tv_dktypea = null;
    target.contentName = null;
    target.tv_gha = null;
    target.tv_dkbz = null;
    target.tv_dkdatea = null;
    target.tv_dktimea = null;
    target.tv_dkzt = null;
    target.query_historysubmit = null;

    query_historysubmitView.setOnClickListener(null);
    query_historysubmitView = null;
    rl_remarksView.setOnClickListener(null);
    rl_remarksView = null;
  }
}

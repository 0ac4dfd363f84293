/*
 * Connects the views of AttendanceRecordActivity's layout to its fields, routes clicks on
 * tv_yearmouth, tv_lift and tv_r to its onClick, and undoes both in unbind. Each lookup goes
 * through ButterKnife's findRequired helpers, so a layout lacking one of these ids fails at bind
 * time, naming the quoted field or method. miui10Calendar has no binding here because the activity
 * looks it up itself.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  private AttendanceRecordActivity target;

  private View viewTvYearmouth;

  private View viewTvLift;

  private View viewTvR;

  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceRecordActivity_ViewBinding(final AttendanceRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.qtchuqin = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'qtchuqin'", CircleImageView.class);
    // tv_yearmouth is both a field and a click target, so one lookup serves both, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_yearmouth, "field 'tv_yearmouth' and method 'onClick'");
    target.tv_yearmouth = Utils.castView(view, R.id.tv_yearmouth, "field 'tv_yearmouth'", TextView.class);
    viewTvYearmouth = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gh = Utils.findRequiredViewAsType(source, R.id.tv_gh, "field 'tv_gh'", TextView.class);
    // tv_lift and tv_r get only a listener and no field.
    view = Utils.findRequiredView(source, R.id.tv_lift, "method 'onClick'");
    viewTvLift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_r, "method 'onClick'");
    viewTvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_week = null;
    target.tv_year = null;
    target.qtchuqin = null;
    target.tv_yearmouth = null;
    target.mRecyclerview = null;
    target.tv_name = null;
    target.tv_gh = null;

    // Listeners are removed through the kept views, since tv_lift and tv_r have no field on the
    // activity.
    viewTvYearmouth.setOnClickListener(null);
    viewTvYearmouth = null;
    viewTvLift.setOnClickListener(null);
    viewTvLift = null;
    viewTvR.setOnClickListener(null);
    viewTvR = null;
  }
}

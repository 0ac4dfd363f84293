/*
 * Connects each view field of a CommutingHolder to the matching child of its inflated row, and
 * releases those fields on unbind. The constructor looks up every id under the given root view and
 * assigns the typed view directly to the holder's field. unbind() takes the holder, clears its own
 * reference, and then sets all seven fields back to null.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class TimeAttendanceAdapter$CommutingHolder_ViewBinding implements Unbinder {
  private TimeAttendanceAdapter.CommutingHolder target;

  @UiThread
  public TimeAttendanceAdapter$CommutingHolder_ViewBinding(TimeAttendanceAdapter.CommutingHolder target,
      View source) {
    this.target = target;

    // The lookup throws, with a message naming the field, if the row has no view with this id or
    // the view is of a different type. Every id below must therefore exist in the layout this
    // holder is inflated from.
    target.tv_lx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tv_lx'", TextView.class);
    target.tv_bqlx = Utils.findRequiredViewAsType(source, R.id.tv_bqlx, "field 'tv_bqlx'", TextView.class);
    target.iv_zt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'iv_zt'", ImageView.class);
    target.tv_sqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tv_sqsj'", TextView.class);
    target.tv_spsj = Utils.findRequiredViewAsType(source, R.id.tv_spsj, "field 'tv_spsj'", TextView.class);
    target.tv_sqly = Utils.findRequiredViewAsType(source, R.id.tv_sqly, "field 'tv_sqly'", TextView.class);
    target.tv_spyj = Utils.findRequiredViewAsType(source, R.id.tv_spyj, "field 'tv_spyj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeAttendanceAdapter.CommutingHolder target = this.target;
    // A second unbind() finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lx = null;
    target.tv_bqlx = null;
    target.iv_zt = null;
    target.tv_sqsj = null;
    target.tv_spsj = null;
    target.tv_sqly = null;
    target.tv_spyj = null;
  }
}

/*
 * Connects the view fields of a MyViewHolder, including the image strip and its grid, to the
 * children of its inflated row, and releases them on unbind. The constructor assigns each typed
 * lookup directly to the holder's field. unbind() clears its own reference and then every field,
 * and throws if it is called again.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class TimeAttendanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TimeAttendanceAdapter.MyViewHolder target;

  @UiThread
  public TimeAttendanceAdapter$MyViewHolder_ViewBinding(TimeAttendanceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_dklx = Utils.findRequiredViewAsType(source, R.id.tv_dklx, "field 'tv_dklx'", TextView.class);
    target.tv_dksj = Utils.findRequiredViewAsType(source, R.id.tv_dksj, "field 'tv_dksj'", TextView.class);
    target.iv_zt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'iv_zt'", ImageView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    // ll_images must be a LinearLayout and gv_images a GridView. Any other view type under these
    // ids fails the lookup with an exception naming the field.
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
    target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeAttendanceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dklx = null;
    target.tv_dksj = null;
    target.iv_zt = null;
    target.tv_dz = null;
    target.tv_bz = null;
    target.ll_images = null;
    target.gv_images = null;
  }
}

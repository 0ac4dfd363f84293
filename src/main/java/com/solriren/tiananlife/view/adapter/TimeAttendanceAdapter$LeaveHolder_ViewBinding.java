/*
 * Connects the eight view fields of a LeaveHolder to the children of its inflated row, and
 * releases them on unbind. Each lookup stores the typed view directly on the holder. unbind()
 * drops its own reference first, so calling it twice throws, and then sets every field to null.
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

public class TimeAttendanceAdapter$LeaveHolder_ViewBinding implements Unbinder {
  private TimeAttendanceAdapter.LeaveHolder target;

  @UiThread
  public TimeAttendanceAdapter$LeaveHolder_ViewBinding(TimeAttendanceAdapter.LeaveHolder target,
      View source) {
    this.target = target;

    // Lookups search only inside this row's root view, so ids such as iv_zt or tv_spsj that other
    // row types also use do not clash. A missing id or a wrong view type throws with the field's
    // name.
    target.tv_qjlx = Utils.findRequiredViewAsType(source, R.id.tv_qjlx, "field 'tv_qjlx'", TextView.class);
    target.tv_gsw = Utils.findRequiredViewAsType(source, R.id.tv_gsw, "field 'tv_gsw'", TextView.class);
    target.iv_zt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'iv_zt'", ImageView.class);
    target.tv_qjsj = Utils.findRequiredViewAsType(source, R.id.tv_qjsj, "field 'tv_qjsj'", TextView.class);
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    target.tv_spsj = Utils.findRequiredViewAsType(source, R.id.tv_spsj, "field 'tv_spsj'", TextView.class);
    target.tv_qjsy = Utils.findRequiredViewAsType(source, R.id.tv_qjsy, "field 'tv_qjsy'", TextView.class);
    target.tv_spyj = Utils.findRequiredViewAsType(source, R.id.tv_spyj, "field 'tv_spyj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeAttendanceAdapter.LeaveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the null check above reject a second
    // unbind().
    this.target = null;

    target.tv_qjlx = null;
    target.tv_gsw = null;
    target.iv_zt = null;
    target.tv_qjsj = null;
    target.tv_ts = null;
    target.tv_spsj = null;
    target.tv_qjsy = null;
    target.tv_spyj = null;
  }
}

/*
 * Binds HolidayGreetActivity's list. Given only the activity, the window's decor view is used as
 * the root to search for elv_list, which stays stored on the activity until unbind nulls it.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class HolidayGreetActivity_ViewBinding implements Unbinder {
  private HolidayGreetActivity target;

  @UiThread
  public HolidayGreetActivity_ViewBinding(HolidayGreetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayGreetActivity_ViewBinding(HolidayGreetActivity target, View source) {
    this.target = target;

    target.elv_list = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HolidayGreetActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_list = null;
  }
}

/*
 * Butter Knife binding for the Weex activity. The one-argument constructor uses the window's decor
 * view as the source, looks up frame_container as a LinearLayout and assigns it to the activity;
 * unbind clears that field and throws if called a second time.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class Medical_ExaminationActivity_ViewBinding implements Unbinder {
  private Medical_ExaminationActivity target;

  public Medical_ExaminationActivity_ViewBinding(Medical_ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Medical_ExaminationActivity_ViewBinding(Medical_ExaminationActivity target, View source) {
    this.target = target;

    target.frame_container = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frame_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Medical_ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_container = null;
  }
}

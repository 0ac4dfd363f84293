/*
 * Binds and releases the seven views of a family-list row holder. The constructor looks each view
 * up by id in the row and assigns it to the holder field of the same name, and unbind clears those
 * fields again. Each required lookup throws if the id is missing or the view has another type,
 * naming the field in the message.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class NewFamilyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewFamilyAdapter.MyViewHolder target;

  public NewFamilyAdapter$MyViewHolder_ViewBinding(NewFamilyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
    target.relationStr = Utils.findRequiredViewAsType(source, R.id.relationStr, "field 'relationStr'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.birthdayStr = Utils.findRequiredViewAsType(source, R.id.birthdayStr, "field 'birthdayStr'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.img_gender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'img_gender'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewFamilyAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a later unbind call hits the check above even though the
    // fields are cleared after it.
    this.target = null;

    target.fullName = null;
    target.work = null;
    target.relationStr = null;
    target.other = null;
    target.birthdayStr = null;
    target.tv_gender = null;
    target.img_gender = null;
  }
}

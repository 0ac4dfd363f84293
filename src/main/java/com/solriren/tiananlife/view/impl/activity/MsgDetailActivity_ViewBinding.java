/*
 * Butter Knife binding for the message detail screen. The one-argument constructor uses the
 * window's decor view as the source, then looks up the title, date and description TextViews and
 * the two LinearLayouts by id and assigns them to the activity's fields.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // belongs to another view type.
    target.msg_detail_title = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'msg_detail_title'", TextView.class);
    target.msg_detail_date = Utils.findRequiredViewAsType(source, R.id.msg_detail_date, "field 'msg_detail_date'", TextView.class);
    target.msg_detail_des = Utils.findRequiredViewAsType(source, R.id.msg_detail_des, "field 'msg_detail_des'", TextView.class);
    target.msg_detail_link_bottom = Utils.findRequiredViewAsType(source, R.id.msg_detail_link_bottom, "field 'msg_detail_link_bottom'", LinearLayout.class);
    target.msg_detail_look = Utils.findRequiredViewAsType(source, R.id.msg_detail_look, "field 'msg_detail_look'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    // A second unbind throws. After the first, all five fields are null, so the activity no longer
    // holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_detail_title = null;
    target.msg_detail_date = null;
    target.msg_detail_des = null;
    target.msg_detail_link_bottom = null;
    target.msg_detail_look = null;
  }
}

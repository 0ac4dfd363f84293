/*
 * Binds the five views of the message detail screen into a MsgDetailActivity, then clears those
 * fields when unbound. Each view is found by id in a source view and cast to its field's type; a
 * missing id fails with the field's description.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Searches the activity window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    target.msg_detail_title = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'msg_detail_title'", TextView.class);
    target.msg_detail_date = Utils.findRequiredViewAsType(source, R.id.msg_detail_date, "field 'msg_detail_date'", TextView.class);
    target.msg_detail_des = Utils.findRequiredViewAsType(source, R.id.msg_detail_des, "field 'msg_detail_des'", TextView.class);
    target.msg_detail_link_bottom = Utils.findRequiredViewAsType(source, R.id.msg_detail_link_bottom, "field 'msg_detail_link_bottom'", LinearLayout.class);
    target.msg_detail_look = Utils.findRequiredViewAsType(source, R.id.msg_detail_look, "field 'msg_detail_look'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    // Throws on a second unbind, because the first call sets target to null before it clears the
    // five fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_detail_title = null;
    target.msg_detail_date = null;
    target.msg_detail_des = null;
    target.msg_detail_link_bottom = null;
    target.msg_detail_look = null;
  }
}

/*
 * Binds the message-centre screen's views into a MsgCenterActivity and later releases them. The
 * constructor looks up each view by id in a source view, casts it and stores it in the activity's
 * fields. The constructor also gives the "normal" and "to-do" rows debounced click listeners that
 * forward to the activity's onClick. unbind() must be called at most once: it nulls every field it
 * set, detaches both listeners, and throws if the bindings were already cleared.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets a second unbind() call detect that the bindings were
   * already cleared.
   */
  private MsgCenterActivity target;

  /**
   * Kept only so unbind() can remove this row's click listener.
   */
  private View llMessageNormalView;

  private View llMessageTodoView;

  /**
   * For an activity, the window's decor view is the root searched for every id.
   */
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed id
    // breaks binding at startup rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_message_normal, "field 'll_message_normal' and method 'onClick'");
    target.ll_message_normal = Utils.castView(view, R.id.ll_message_normal, "field 'll_message_normal'", LinearLayout.class);
    llMessageNormalView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_message_normal = Utils.findRequiredViewAsType(source, R.id.tv_message_normal, "field 'tv_message_normal'", TextView.class);
    target.tv_message_normal_num = Utils.findRequiredViewAsType(source, R.id.tv_message_normal_num, "field 'tv_message_normal_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message_todo, "field 'll_message_todo' and method 'onClick'");
    target.ll_message_todo = Utils.castView(view, R.id.ll_message_todo, "field 'll_message_todo'", LinearLayout.class);
    llMessageTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_message_todo = Utils.findRequiredViewAsType(source, R.id.tv_message_todo, "field 'tv_message_todo'", TextView.class);
    target.tv_message_todo_num = Utils.findRequiredViewAsType(source, R.id.tv_message_todo_num, "field 'tv_message_todo_num'", TextView.class);
    target.smartRefresh_msg = Utils.findRequiredViewAsType(source, R.id.smartRefresh_msg, "field 'smartRefresh_msg'", SmartRefreshLayout.class);
    target.rv_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rv_msg_list'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    // Guards against double unbind; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_message_normal = null;
    target.tv_message_normal = null;
    target.tv_message_normal_num = null;
    target.ll_message_todo = null;
    target.tv_message_todo = null;
    target.tv_message_todo_num = null;
    target.smartRefresh_msg = null;
    target.rv_msg_list = null;
    target.mLlEmpty = null;

    // Detaching the listeners releases their references to the activity; these fields are non-null
    // because the constructor always sets them.
    llMessageNormalView.setOnClickListener(null);
    llMessageNormalView = null;
    llMessageTodoView.setOnClickListener(null);
    llMessageTodoView = null;
  }
}

/*
 * Binds the five annotated view fields of SecondHomePageActivity to their views by resource ID,
 * and sets them back to null on unbind.
 */
package com.solriren.tiananlife.view.impl.activity.secondhome;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.ObservableScrollView;

public class SecondHomePageActivity_ViewBinding implements Unbinder {
  private SecondHomePageActivity target;

  /**
   * Looks views up in the activity window's decor view, so it must run after the content view has
   * been set.
   */
  public SecondHomePageActivity_ViewBinding(SecondHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup must find a view of the given type under source. If it is missing, ButterKnife
   * throws an error naming the quoted field.
   */
  public SecondHomePageActivity_ViewBinding(SecondHomePageActivity target, View source) {
    this.target = target;

    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ObservableScrollView.class);
    target.gv_favor = Utils.findRequiredViewAsType(source, R.id.gv_favor, "field 'gv_favor'", GridView.class);
    target.gv_tool = Utils.findRequiredViewAsType(source, R.id.gv_tool, "field 'gv_tool'", GridView.class);
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecondHomePageActivity target = this.target;
    // A second unbind throws because target is already null. After unbinding, the activity's view
    // fields are null, so code that uses them must not run later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.gv_favor = null;
    target.gv_tool = null;
    target.rv_msg = null;
    target.ll_back = null;
  }
}

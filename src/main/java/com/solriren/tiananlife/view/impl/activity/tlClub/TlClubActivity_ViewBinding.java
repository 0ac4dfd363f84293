/*
 * Binds TlClubActivity's annotated view fields by ID and sends clicks on the department row, the
 * group row and the query button to its onClick through Butter Knife's debouncing listener. The
 * three clickable views are kept in fields so that unbind can detach their listeners after it
 * nulls the activity's view references.
 */
package com.solriren.tiananlife.view.impl.activity.tlClub;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class TlClubActivity_ViewBinding implements Unbinder {
  private TlClubActivity target;

  private View relativeDepartView;
  private View relativeGroupView;
  private View btnQueryView;

  public TlClubActivity_ViewBinding(TlClubActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public TlClubActivity_ViewBinding(final TlClubActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the ID is missing or the view has a different type,
    // and the message names the field.
    target.switch_onlySelf = Utils.findRequiredViewAsType(source, R.id.sh_onlySelf, "field 'switch_onlySelf'", Switch.class);
    target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_depart, "field 'relative_depart' and method 'onClick'");
    target.relative_depart = Utils.castView(view, R.id.relative_depart, "field 'relative_depart'", RelativeLayout.class);
    relativeDepartView = view;
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // processing; onClick's ten-second query check is a separate guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_group, "field 'relative_group' and method 'onClick'");
    target.relative_group = Utils.castView(view, R.id.relative_group, "field 'relative_group'", RelativeLayout.class);
    relativeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.tv_entrytime = Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tv_entrytime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TlClubActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_onlySelf = null;
    target.ll_query = null;
    target.tv_name = null;
    target.relative_depart = null;
    target.tv_depart = null;
    target.relative_group = null;
    target.tv_group = null;
    target.tv_entrytime = null;
    target.btn_query = null;

    // Clearing the listeners stops the detached views from holding a reference to the activity.
    relativeDepartView.setOnClickListener(null);
    relativeDepartView = null;
    relativeGroupView.setOnClickListener(null);
    relativeGroupView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}

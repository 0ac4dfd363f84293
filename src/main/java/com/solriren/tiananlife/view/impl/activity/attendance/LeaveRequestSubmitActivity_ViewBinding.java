/*
 * Connects LeaveRequestSubmitActivity to its layout. The constructor finds each view by id under
 * source, casts it to its field's type and stores it in the activity, and it hooks eight views to
 * the activity's onClick. Those eight views are kept in fields so unbind can detach their
 * listeners. unbind also nulls every bound field in the activity and can run only once.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class LeaveRequestSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private LeaveRequestSubmitActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove them.
   */
  private View rlEndView;
  private View llRadiobqView;
  private View llRadiosbqView;
  private View llRadioqtbqView;
  private View llRadioView;
  private View llRadiosView;
  private View rlStartView;
  private View btnSubmitSqView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public LeaveRequestSubmitActivity_ViewBinding(LeaveRequestSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveRequestSubmitActivity_ViewBinding(final LeaveRequestSubmitActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup before the view is copied into its own field.
    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", ImageView.class);
    target.radios = Utils.findRequiredViewAsType(source, R.id.radios, "field 'radios'", ImageView.class);
    target.radiobq = Utils.findRequiredViewAsType(source, R.id.radiobq, "field 'radiobq'", ImageView.class);
    target.radiosbq = Utils.findRequiredViewAsType(source, R.id.radiosbq, "field 'radiosbq'", ImageView.class);
    target.radioqtbq = Utils.findRequiredViewAsType(source, R.id.radioqtbq, "field 'radioqtbq'", ImageView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.tv_dkstartdatea, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.tv_dkendtime, "field 'endDate'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.tv_dkspyj = Utils.findRequiredViewAsType(source, R.id.tv_dkspyj, "field 'tv_dkspyj'", TextView.class);
    target.tv_spyj = Utils.findRequiredViewAsType(source, R.id.tv_spyj, "field 'tv_spyj'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.rl_qjlx = Utils.findRequiredViewAsType(source, R.id.rl_qjlx, "field 'rl_qjlx'", RelativeLayout.class);
    target.rl_bqlx = Utils.findRequiredViewAsType(source, R.id.rl_bqlx, "field 'rl_bqlx'", RelativeLayout.class);
    target.rl_num = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rl_num'", RelativeLayout.class);
    // rl_end is both a field and a click target, so it is looked up once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rl_end' and method 'onClick'");
    target.rl_end = Utils.castView(view, R.id.rl_end, "field 'rl_end'", RelativeLayout.class);
    rlEndView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once; each listener passes on the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dkdate = Utils.findRequiredViewAsType(source, R.id.tv_dkdate, "field 'tv_dkdate'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewa = Utils.findRequiredView(source, R.id.viewa, "field 'viewa'");
    target.contentname = Utils.findRequiredViewAsType(source, R.id.contentname, "field 'contentname'", TextView.class);
    target.tv_gha = Utils.findRequiredViewAsType(source, R.id.tv_gha, "field 'tv_gha'", TextView.class);
    // The remaining click targets are not fields of the activity; they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.ll_radiobq, "method 'onClick'");
    llRadiobqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radiosbq, "method 'onClick'");
    llRadiosbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radioqtbq, "method 'onClick'");
    llRadioqtbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio, "method 'onClick'");
    llRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radios, "method 'onClick'");
    llRadiosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start, "method 'onClick'");
    rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_sq, "method 'onClick'");
    btnSubmitSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the check and the clearing use one reference; a second call
    // finds null and throws.
    LeaveRequestSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity holds no view references after release.
    target.radio = null;
    target.radios = null;
    target.radiobq = null;
    target.radiosbq = null;
    target.radioqtbq = null;
    target.startDate = null;
    target.endDate = null;
    target.num = null;
    target.tv_dkspyj = null;
    target.tv_spyj = null;
    target.prompt = null;
    target.rl_qjlx = null;
    target.rl_bqlx = null;
    target.rl_num = null;
    target.rl_end = null;
    target.tv_dkdate = null;
    target.view = null;
    target.viewa = null;
    target.contentname = null;
    target.tv_gha = null;

    // Removes each listener before dropping the view, so the views stop calling back into the
    // activity.
    rlEndView.setOnClickListener(null);
    rlEndView = null;
    llRadiobqView.setOnClickListener(null);
    llRadiobqView = null;
    llRadiosbqView.setOnClickListener(null);
    llRadiosbqView = null;
    llRadioqtbqView.setOnClickListener(null);
    llRadioqtbqView = null;
    llRadioView.setOnClickListener(null);
    llRadioView = null;
    llRadiosView.setOnClickListener(null);
    llRadiosView = null;
    rlStartView.setOnClickListener(null);
    rlStartView = null;
    btnSubmitSqView.setOnClickListener(null);
    btnSubmitSqView = null;
  }
}

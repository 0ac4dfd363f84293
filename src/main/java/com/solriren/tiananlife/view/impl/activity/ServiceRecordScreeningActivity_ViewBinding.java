/*
 * Connects ServiceRecordScreeningActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also sends clicks on all eight buttons to
 * the activity's one onClick through debouncing listeners. It keeps its own references to those
 * buttons so that unbind can detach the listeners. unbind then nulls the activity's view fields
 * and may run only once per binding.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ServiceRecordScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the binding as already cleared.
   */
  private ServiceRecordScreeningActivity target;

  /**
   * Each of these eight fields holds one clicked button, this one btn_submit_bc1, so that unbind
   * can remove its listener.
   */
  private View view2131296461;

  private View view2131296462;

  private View view2131296463;

  private View view2131296428;

  private View view2131296429;

  private View view2131296430;

  private View view2131296432;

  private View view2131296445;

  public ServiceRecordScreeningActivity_ViewBinding(ServiceRecordScreeningActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceRecordScreeningActivity_ViewBinding(final ServiceRecordScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    // The tag layout is bound without a click listener, because tag selection is handled by the
    // listener set in setAdapter.
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'flowLayout2'", TagFlowLayout.class);
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a Button. The description string names both the field and the method for those error
    // messages.
    view = Utils.findRequiredView(source, R.id.btn_submit_bc1, "field 'btn_submit_bc1' and method 'onClick'");
    target.btn_submit_bc1 = Utils.castView(view, R.id.btn_submit_bc1, "field 'btn_submit_bc1'", Button.class);
    view2131296461 = view;
    // The debouncing listener filters out rapid repeated taps before they reach onClick, and the
    // switch there tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_bc2, "field 'btn_submit_bc2' and method 'onClick'");
    target.btn_submit_bc2 = Utils.castView(view, R.id.btn_submit_bc2, "field 'btn_submit_bc2'", Button.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_bc3, "field 'btn_submit_bc3' and method 'onClick'");
    target.btn_submit_bc3 = Utils.castView(view, R.id.btn_submit_bc3, "field 'btn_submit_bc3'", Button.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fw_bc1, "field 'btn_fw_bc1' and method 'onClick'");
    target.btn_fw_bc1 = Utils.castView(view, R.id.btn_fw_bc1, "field 'btn_fw_bc1'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fw_bc2, "field 'btn_fw_bc2' and method 'onClick'");
    target.btn_fw_bc2 = Utils.castView(view, R.id.btn_fw_bc2, "field 'btn_fw_bc2'", Button.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fw_bc3, "field 'btn_fw_bc3' and method 'onClick'");
    target.btn_fw_bc3 = Utils.castView(view, R.id.btn_fw_bc3, "field 'btn_fw_bc3'", Button.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fwnr_bc, "field 'btn_fwnr_bc' and method 'onClick'");
    target.btn_fwnr_bc = Utils.castView(view, R.id.btn_fwnr_bc, "field 'btn_fwnr_bc'", Button.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceRecordScreeningActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the layout's views.
    target.flowLayout2 = null;
    target.btn_submit_bc1 = null;
    target.btn_submit_bc2 = null;
    target.btn_submit_bc3 = null;
    target.btn_fw_bc1 = null;
    target.btn_fw_bc2 = null;
    target.btn_fw_bc3 = null;
    target.btn_query = null;
    target.btn_fwnr_bc = null;

    // Removing each listener drops the views' references to the activity's onClick.
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}

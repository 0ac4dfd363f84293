/*
 * Looks up twenty views in the inflated source view and stores each in the matching field of
 * EditorSerHisActivity. Clicks on five of them (service mode, multi select, associated button,
 * submit, standard service) all go to the activity's single onClick(View). The source must already
 * contain every id, since each lookup is required. unbind() reverses every field assignment and
 * detaches the five listeners, dropping the binder's and the views' references to the activity.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds EditorSerHisActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class EditorSerHisActivity_ViewBinding implements Unbinder {
  private EditorSerHisActivity target;

  /**
   * Each clickable view is also kept in its own field here because unbind() nulls the activity's
   * fields first and still needs these references to remove the listeners.
   */
  private View serviceModeView;

  private View multiSelectView;

  private View btnAssociatedView;

  private View submitView;

  private View standardServiceView;

  /**
   * Each lookup is required: a missing id, or a view of another class, fails with an exception
   * that quotes the description string, e.g. "field 'tv_title'", so the layout and the activity
   * fields must stay in step.
   */
  public EditorSerHisActivity_ViewBinding(final EditorSerHisActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Clickable views are found once as a plain View and then cast into the field, so the field
    // and the listener are on the same instance.
    View view = Utils.findRequiredView(source, R.id.service_mode, "field 'service_mode' and method 'onClick'");
    target.service_mode = Utils.castView(view, R.id.service_mode, "field 'service_mode'", RelativeLayout.class);
    serviceModeView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so the activity's onClick must switch on its
        // id to tell them apart.
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.service_time = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
    target.service_content = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'service_content'", TextView.class);
    // The local view variable is reused for each clickable lookup, so the previous view must be
    // saved in its own field before the variable is overwritten here.
    view = Utils.findRequiredView(source, R.id.multi_select, "field 'multi_select' and method 'onClick'");
    target.multi_select = Utils.castView(view, R.id.multi_select, "field 'multi_select'", RelativeLayout.class);
    multiSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout1, "field 'flowLayout1'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_associated, "field 'btn_associated' and method 'onClick'");
    target.btn_associated = Utils.castView(view, R.id.btn_associated, "field 'btn_associated'", Button.class);
    btnAssociatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.rela_btn = Utils.findRequiredViewAsType(source, R.id.rela_btn, "field 'rela_btn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RelativeLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.standard_service, "field 'standard_service' and method 'onClick'");
    target.standard_service = Utils.castView(view, R.id.standard_service, "field 'standard_service'", RelativeLayout.class);
    standardServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_standard_service = Utils.findRequiredViewAsType(source, R.id.tv_standard_service, "field 'tv_standard_service'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.ll_flowlayout = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout, "field 'll_flowlayout'", LinearLayout.class);
    target.ll_flowlayout1 = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout1, "field 'll_flowlayout1'", LinearLayout.class);
    target.ll_policy_code = Utils.findRequiredViewAsType(source, R.id.ll_policy_code, "field 'll_policy_code'", LinearLayout.class);
    // The two picture TagFlowLayouts are bound without listeners, so unbind() only clears their
    // fields.
    target.tfl_svclog_pic = Utils.findRequiredViewAsType(source, R.id.tfl_svclog_pic, "field 'tfl_svclog_pic'", TagFlowLayout.class);
    target.tfl_svclog_pic_tag = Utils.findRequiredViewAsType(source, R.id.tfl_svclog_pic_tag, "field 'tfl_svclog_pic_tag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated call hits the null
    // check rather than writing into an already cleared activity.
    EditorSerHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.service_mode = null;
    target.tv_name = null;
    target.service_time = null;
    target.service_content = null;
    target.multi_select = null;
    target.flowLayout1 = null;
    target.btn_associated = null;
    target.et_remark = null;
    target.rela_btn = null;
    target.submit = null;
    target.flowLayout = null;
    target.standard_service = null;
    target.tv_standard_service = null;
    target.tv_mode = null;
    target.ll_flowlayout = null;
    target.ll_flowlayout1 = null;
    target.ll_policy_code = null;
    target.tfl_svclog_pic = null;
    target.tfl_svclog_pic_tag = null;

    // Listeners are removed after the fields are cleared; each anonymous listener captures target,
    // so detaching them stops the views from keeping the activity reachable.
    serviceModeView.setOnClickListener(null);
    serviceModeView = null;
    multiSelectView.setOnClickListener(null);
    multiSelectView = null;
    btnAssociatedView.setOnClickListener(null);
    btnAssociatedView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    standardServiceView.setOnClickListener(null);
    standardServiceView = null;
  }
}

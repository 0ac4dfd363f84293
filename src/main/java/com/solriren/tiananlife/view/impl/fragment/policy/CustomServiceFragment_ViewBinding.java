/*
 * Binds twenty-four of the service fragment's views from its root view. Among them are six text
 * views, remark and policy-code edit texts, four TagFlowLayout widgets, two LinearLayouts on the
 * ll_flowlayout ids and eight clickable views. Each clickable view forwards taps through a
 * debouncing listener to the fragment's one onClick method, which must branch on the view passed.
 * Several field names differ from their layout ids, such as tfl_standard_service on id_flowlayout
 * and serHistory on ll_service_his, so renaming either side needs the other. unbind() nulls all
 * twenty-four fields and then detaches the eight listeners through the references held here.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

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
 * Binds CustomServiceFragment's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class CustomServiceFragment_ViewBinding implements Unbinder {
  private CustomServiceFragment target;

  private View btnAssociatedView;

  private View multiSelectView;

  private View standardServiceView;

  private View serviceModeView;

  private View relativeAllView;

  private View submitJianyishuView;

  private View llSvcContentRootView;

  private View submitView;

  /**
   * target is final so each anonymous listener can call onClick on it; the listeners keep the
   * fragment reachable until unbind() removes them.
   */
  public CustomServiceFragment_ViewBinding(final CustomServiceFragment target, View source) {
    this.target = target;

    target.service_time = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_associated, "field 'btn_associated' and method 'onClick'");
    // btn_associated is the only Button among the clickable views; the others are layouts, and
    // each castView throws if the view under that id has another type.
    target.btn_associated = Utils.castView(view, R.id.btn_associated, "field 'btn_associated'", Button.class);
    btnAssociatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_select, "field 'multi_select' and method 'onClick'");
    target.multi_select = Utils.castView(view, R.id.multi_select, "field 'multi_select'", RelativeLayout.class);
    multiSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id_flowlayout view must be a TagFlowLayout; it fills tfl_standard_service despite the
    // different name.
    target.tfl_standard_service = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tfl_standard_service'", TagFlowLayout.class);
    // id_flowlayout1 fills tfl_value_service and pairs by number with ll_flowlayout1, bound below
    // as ll_value_service.
    target.tfl_value_service = Utils.findRequiredViewAsType(source, R.id.id_flowlayout1, "field 'tfl_value_service'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.standard_service, "field 'standard_service' and method 'onClick'");
    target.standard_service = Utils.castView(view, R.id.standard_service, "field 'standard_service'", RelativeLayout.class);
    standardServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_mode, "field 'service_mode' and method 'onClick'");
    target.service_mode = Utils.castView(view, R.id.service_mode, "field 'service_mode'", RelativeLayout.class);
    serviceModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two containers are bound without listeners, separate from the standard_service and
    // service_mode rows that are clickable.
    target.ll_standard_service = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout, "field 'll_standard_service'", LinearLayout.class);
    target.ll_value_service = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout1, "field 'll_value_service'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_all, "field 'relative_all' and method 'onClick'");
    target.relative_all = Utils.castView(view, R.id.relative_all, "field 'relative_all'", RelativeLayout.class);
    relativeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_policy_code = Utils.findRequiredViewAsType(source, R.id.ll_policy_code, "field 'll_policy_code'", LinearLayout.class);
    target.service_totals = Utils.findRequiredViewAsType(source, R.id.service_totals, "field 'service_totals'", TextView.class);
    // serHistory is bound to ll_service_his; the id, not the field name, is what the layout must
    // contain.
    target.serHistory = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'serHistory'", LinearLayout.class);
    target.tv_standard_service = Utils.findRequiredViewAsType(source, R.id.tv_standard_service, "field 'tv_standard_service'", TextView.class);
    target.service_content = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'service_content'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_jianyishu, "field 'submit_jianyishu' and method 'onClick'");
    target.submit_jianyishu = Utils.castView(view, R.id.submit_jianyishu, "field 'submit_jianyishu'", LinearLayout.class);
    submitJianyishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_svc_content_root, "field 'll_svc_content_root' and method 'onClick'");
    target.ll_svc_content_root = Utils.castView(view, R.id.ll_svc_content_root, "field 'll_svc_content_root'", LinearLayout.class);
    llSvcContentRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_policy_code = Utils.findRequiredViewAsType(source, R.id.et_policy_code, "field 'et_policy_code'", EditText.class);
    // Here the fragment's submit field is a LinearLayout, so the submit id must resolve to that
    // type in this layout.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both picture tag layouts are plain lookups; no listener is attached to them here.
    target.tfl_svclog_pic = Utils.findRequiredViewAsType(source, R.id.tfl_svclog_pic, "field 'tfl_svclog_pic'", TagFlowLayout.class);
    target.tfl_svclog_pic_tag = Utils.findRequiredViewAsType(source, R.id.tfl_svclog_pic_tag, "field 'tfl_svclog_pic_tag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, so the binding counts as released before
    // its fields are cleared.
    CustomServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_time = null;
    target.tv_name = null;
    target.et_remark = null;
    target.btn_associated = null;
    target.multi_select = null;
    target.tfl_standard_service = null;
    target.tfl_value_service = null;
    target.standard_service = null;
    target.service_mode = null;
    target.ll_standard_service = null;
    target.ll_value_service = null;
    target.relative_all = null;
    target.ll_policy_code = null;
    target.service_totals = null;
    target.serHistory = null;
    target.tv_standard_service = null;
    target.service_content = null;
    target.tv_mode = null;
    target.submit_jianyishu = null;
    target.ll_svc_content_root = null;
    target.et_policy_code = null;
    target.submit = null;
    target.tfl_svclog_pic = null;
    target.tfl_svclog_pic_tag = null;

    // Listener removal uses the references kept here because every matching fragment field was
    // nulled above; without it these views would keep holding the fragment through their
    // listeners.
    btnAssociatedView.setOnClickListener(null);
    btnAssociatedView = null;
    multiSelectView.setOnClickListener(null);
    multiSelectView = null;
    standardServiceView.setOnClickListener(null);
    standardServiceView = null;
    serviceModeView.setOnClickListener(null);
    serviceModeView = null;
    relativeAllView.setOnClickListener(null);
    relativeAllView = null;
    submitJianyishuView.setOnClickListener(null);
    submitJianyishuView = null;
    llSvcContentRootView.setOnClickListener(null);
    llSvcContentRootView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Binds the views of SvcVerifyDetailActivity's layout to that activity's fields and sends clicks
 * on three of them to its onViewClicked method. unbind reverses both steps. The constructor looks
 * up each view by resource id under a root view, casts it to the field's declared type and stores
 * it on the target. unbind nulls the same fields and detaches the three listeners. The binding
 * holds the target only from construction until its one allowed unbind call.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Each instance serves one activity instance. The three View members below keep the clickable
 * views so that unbind can still reach them after it has nulled the target's fields.
 */
public class SvcVerifyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value here is what marks the
   * bindings as already released.
   */
  private SvcVerifyDetailActivity target;

  /**
   * Refers to the same View object as target.ll_verify_cleared. It is kept separately because
   * unbind nulls the target fields before it removes the listeners.
   */
  private View clearedView;
  private View invalidView;
  private View okView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * window's view tree. Call this only after the content view is set, or the first required lookup
   * throws.
   */
  public SvcVerifyDetailActivity_ViewBinding(SvcVerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent under source, or the view is not of the expected
   * class, the Utils call throws rather than leaving the field null. The quoted string names the
   * field in that error.
   */
  public SvcVerifyDetailActivity_ViewBinding(final SvcVerifyDetailActivity target, View source) {
    this.target = target;

    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    target.tv_director_name = Utils.findRequiredViewAsType(source, R.id.tv_director_name, "field 'tv_director_name'", TextView.class);
    target.tv_director_position = Utils.findRequiredViewAsType(source, R.id.tv_director_position, "field 'tv_director_position'", TextView.class);
    target.tv_director_depart = Utils.findRequiredViewAsType(source, R.id.tv_director_depart, "field 'tv_director_depart'", TextView.class);
    target.tv_director_depart_name = Utils.findRequiredViewAsType(source, R.id.tv_director_depart_name, "field 'tv_director_depart_name'", TextView.class);
    target.tv_director_org_name = Utils.findRequiredViewAsType(source, R.id.tv_director_org_name, "field 'tv_director_org_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_name_select = Utils.findRequiredViewAsType(source, R.id.iv_name_select, "field 'iv_name_select'", ImageView.class);
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.tv_log_mark = Utils.findRequiredViewAsType(source, R.id.tv_log_mark, "field 'tv_log_mark'", TextView.class);
    target.ll_lognew_hint = Utils.findRequiredViewAsType(source, R.id.ll_lognew_hint, "field 'll_lognew_hint'", LinearLayout.class);
    target.tv_lognew_num = Utils.findRequiredViewAsType(source, R.id.tv_lognew_num, "field 'tv_lognew_num'", TextView.class);
    target.tv_vtype2_sleep = Utils.findRequiredViewAsType(source, R.id.tv_vtype2_sleep, "field 'tv_vtype2_sleep'", TextView.class);
    target.tv_svc_policy2 = Utils.findRequiredViewAsType(source, R.id.tv_svc_policy2, "field 'tv_svc_policy2'", TextView.class);
    target.tv_visit2_result = Utils.findRequiredViewAsType(source, R.id.tv_visit2_result, "field 'tv_visit2_result'", TextView.class);
    target.ll_svc_evaluate_pic = Utils.findRequiredViewAsType(source, R.id.ll_svc_evaluate_pic, "field 'll_svc_evaluate_pic'", LinearLayout.class);
    target.tfl_eva_pics = Utils.findRequiredViewAsType(source, R.id.tfl_eva_pics, "field 'tfl_eva_pics'", TagFlowLayout.class);
    target.tfl_eva_pics_tag = Utils.findRequiredViewAsType(source, R.id.tfl_eva_pics_tag, "field 'tfl_eva_pics_tag'", TagFlowLayout.class);
    target.ll_svc_verify = Utils.findRequiredViewAsType(source, R.id.ll_svc_verify, "field 'll_svc_verify'", LinearLayout.class);
    // A view that both fills a field and takes a click handler is found as a raw View first. It is
    // then cast for the field and kept in a member so its listener can be removed later. The
    // message names both the field and onViewClicked.
    View view = Utils.findRequiredView(source, R.id.ll_verify_cleared, "field 'll_verify_cleared' and method 'onViewClicked'");
    target.ll_verify_cleared = Utils.castView(view, R.id.ll_verify_cleared, "field 'll_verify_cleared'", LinearLayout.class);
    clearedView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler. p0 is the clicked view itself, so
        // onViewClicked has to tell the views apart by that argument, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.iv_verify_cleared = Utils.findRequiredViewAsType(source, R.id.iv_verify_cleared, "field 'iv_verify_cleared'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_verify_invalid, "field 'll_verify_invalid' and method 'onViewClicked'");
    target.ll_verify_invalid = Utils.castView(view, R.id.ll_verify_invalid, "field 'll_verify_invalid'", LinearLayout.class);
    invalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_verify_invalid = Utils.findRequiredViewAsType(source, R.id.iv_verify_invalid, "field 'iv_verify_invalid'", ImageView.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    // The ok text view is wired the same way as the two rows above. This makes it the third and
    // last view whose clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_newlog_ok, "field 'tv_newlog_ok' and method 'onViewClicked'");
    target.tv_newlog_ok = Utils.castView(view, R.id.tv_newlog_ok, "field 'tv_newlog_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the member before doing anything else. A second call
    // therefore fails the null check and throws instead of releasing twice.
    SvcVerifyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that reads these fields sees null, so view access
    // must stop once unbind has run.
    target.nsv_scrollview = null;
    target.tv_director_name = null;
    target.tv_director_position = null;
    target.tv_director_depart = null;
    target.tv_director_depart_name = null;
    target.tv_director_org_name = null;
    target.et_name = null;
    target.et_phone = null;
    target.iv_name_select = null;
    target.iv_male = null;
    target.iv_female = null;
    target.tv_visit_time = null;
    target.tv_address = null;
    target.et_address_detail = null;
    target.tv_log_mark = null;
    target.ll_lognew_hint = null;
    target.tv_lognew_num = null;
    target.tv_vtype2_sleep = null;
    target.tv_svc_policy2 = null;
    target.tv_visit2_result = null;
    target.ll_svc_evaluate_pic = null;
    target.tfl_eva_pics = null;
    target.tfl_eva_pics_tag = null;
    target.ll_svc_verify = null;
    target.ll_verify_cleared = null;
    target.iv_verify_cleared = null;
    target.ll_verify_invalid = null;
    target.iv_verify_invalid = null;
    target.ll_save = null;
    target.tv_newlog_ok = null;

    // The listeners are removed through the saved View members because the matching target fields
    // were nulled above. Each anonymous listener captures target, so leaving one attached would
    // keep the activity reachable from its view.
    clearedView.setOnClickListener(null);
    clearedView = null;
    invalidView.setOnClickListener(null);
    invalidView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

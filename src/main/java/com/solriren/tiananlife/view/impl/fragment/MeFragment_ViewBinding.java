/*
 * Connects the views of a MeFragment layout to fields on the fragment and sends their clicks to
 * it, then undoes both on unbind. The constructor looks up each id under the source view and casts
 * it to the declared widget type. It assigns most of them to fields on the target, and for the
 * clickable ones it also attaches a debouncing listener that forwards to target.onViewClicked.
 * Each clickable view is kept in a private field here so its listener can be removed later. unbind
 * may run only once after construction: it clears the fragment's view fields, then detaches every
 * stored listener, and a second call throws.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and every click-bound view so that unbind can reverse exactly what the
 * constructor did. One instance serves one view hierarchy and cannot be reused after unbind.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * are already cleared.
   */
  private MeFragment target;

  /**
   * Kept only to detach the click listener in unbind. The same object is reachable as
   * target.mImgHead, but unbind nulls that field before it removes listeners, so this copy is what
   * makes the removal possible.
   */
  private View imgHeadView;

  private View tvSwitchChannelView;

  private View tvSwitchChannelNqView;

  private View tvNotLoginView;

  private View llPasswordView;

  private View llPolicyView;

  private View tvLogoutView;

  private View llBindwxView;

  private View llMpconfigView;

  private View tvLoadFailedRefreshView;

  private View rlWqHeadView;

  private View ivWqSettingView;

  private View ivWqEyeView;

  private View llWqYjDetailView;

  private View llWqOrderAllView;

  private View rlWqOrderToSubmitView;

  private View rlWqOrderNotInsuredView;

  private View ivWqOrderInsuredView;

  private View ivWqFamilyListView;

  /**
   * From here down, the holder fields refer to views that have no field on the fragment, so each
   * is the only reference kept to its view and is used solely to detach its listener.
   */
  private View llHelpView;

  private View llAboutView;

  private View llEncourageView;

  private View llUpdateView;

  private View llCalendarView;

  private View imgNqSettingView;

  private View rlNqHeadView;

  private View llNqHrRegisteredView;

  private View llNqHrSmnewView;

  private View llNqHrManagerView;

  private View llNqHrM3newView;

  /**
   * source must be the root that contains every id listed below. Each lookup is required, so the
   * first id that is missing or has another widget type aborts construction with an
   * IllegalStateException. Assignments already made on the target before that point stay in place.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    // Set before any lookup. unbind later reads it to detect a repeated call.
    this.target = target;

    // The quoted description is only text for the failure message and does not affect the lookup.
    // For example, a layout without fl_home_me fails with a message naming field 'fl_home_me'.
    target.fl_home_me = Utils.findRequiredViewAsType(source, R.id.fl_home_me, "field 'fl_home_me'", FrameLayout.class);
    // Reused for every click-bound lookup. Each result is copied into its own holder field before
    // the next lookup overwrites it.
    View view;
    // Found as a plain View first, so the same object can be cast into the fragment field and also
    // kept here, untyped, for removing its listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onViewClicked'");
    target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enable flag is reset
    // on the main thread. The flag is shared by all such listeners, so if img_head and tv_logout
    // are tapped in the same main-thread turn, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the listener still reaches the
        // fragment after unbind nulls this.target. That is why unbind must detach every listener.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type with no listener, so nothing is stored here for them
    // and unbind only nulls the fragment field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.ll_channel = Utils.findRequiredViewAsType(source, R.id.ll_channel, "field 'll_channel'", LinearLayout.class);
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    // This control and tv_switch_channel_nq both call the same handler. The handler receives the
    // clicked view and must tell the sources apart from it.
    view = Utils.findRequiredView(source, R.id.tv_switch_channel, "field 'tv_switch_channel' and method 'onViewClicked'");
    target.tv_switch_channel = Utils.castView(view, R.id.tv_switch_channel, "field 'tv_switch_channel'", TextView.class);
    tvSwitchChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field and id names differ here: mTvVersionName holds R.id.tv_version. Changing either
    // side must keep this pairing.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersionName'", TextView.class);
    target.ll_channel_nq = Utils.findRequiredViewAsType(source, R.id.ll_channel_nq, "field 'll_channel_nq'", LinearLayout.class);
    target.tv_channel_nq = Utils.findRequiredViewAsType(source, R.id.tv_channel_nq, "field 'tv_channel_nq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_channel_nq, "field 'tv_switch_channel_nq' and method 'onViewClicked'");
    target.tv_switch_channel_nq = Utils.castView(view, R.id.tv_switch_channel_nq, "field 'tv_switch_channel_nq'", TextView.class);
    tvSwitchChannelNqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_agent_code = Utils.findRequiredViewAsType(source, R.id.tv_agent_code, "field 'tv_agent_code'", TextView.class);
    target.ll_login_info = Utils.findRequiredViewAsType(source, R.id.ll_login_info, "field 'll_login_info'", LinearLayout.class);
    // Registered like the others, so a click here also passes through onViewClicked with this view
    // as its argument.
    view = Utils.findRequiredView(source, R.id.tv_not_login, "field 'tv_not_login' and method 'onViewClicked'");
    target.tv_not_login = Utils.castView(view, R.id.tv_not_login, "field 'tv_not_login'", TextView.class);
    tvNotLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'll_password' and method 'onViewClicked'");
    target.ll_password = Utils.castView(view, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'll_policy' and method 'onViewClicked'");
    target.ll_policy = Utils.castView(view, R.id.ll_policy, "field 'll_policy'", LinearLayout.class);
    llPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindwx, "field 'll_bindwx' and method 'onViewClicked'");
    target.ll_bindwx = Utils.castView(view, R.id.ll_bindwx, "field 'll_bindwx'", LinearLayout.class);
    llBindwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the ll_bindwx row next to it is clickable; this text view is bound for display.
    target.tv_bind_state = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tv_bind_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mpconfig, "field 'll_mpconfig' and method 'onViewClicked'");
    target.ll_mpconfig = Utils.castView(view, R.id.ll_mpconfig, "field 'll_mpconfig'", LinearLayout.class);
    llMpconfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_config_state = Utils.findRequiredViewAsType(source, R.id.tv_config_state, "field 'tv_config_state'", TextView.class);
    // Binding does not change visibility. All three frames are looked up whether or not they are
    // shown, so each must exist in the layout even when hidden.
    target.fl_home_me_special = Utils.findRequiredViewAsType(source, R.id.fl_home_me_special, "field 'fl_home_me_special'", FrameLayout.class);
    target.fl_home_me_nq = Utils.findRequiredViewAsType(source, R.id.fl_home_me_nq, "field 'fl_home_me_nq'", FrameLayout.class);
    target.fl_home_me_wq = Utils.findRequiredViewAsType(source, R.id.fl_home_me_wq, "field 'fl_home_me_wq'", FrameLayout.class);
    target.ll_load_failed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'll_load_failed'", LinearLayout.class);
    // The refresh action inside ll_load_failed is clickable, while ll_load_failed itself is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tv_load_failed_refresh, "field 'tv_load_failed_refresh' and method 'onViewClicked'");
    target.tv_load_failed_refresh = Utils.castView(view, R.id.tv_load_failed_refresh, "field 'tv_load_failed_refresh'", TextView.class);
    tvLoadFailedRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field maps to the camelCase id nqRefreshLayout, unlike the underscore ids around it.
    // The view must be a SmartRefreshLayout or the cast fails.
    target.mNqRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nqRefreshLayout, "field 'mNqRefreshLayout'", SmartRefreshLayout.class);
    target.scrollViewNq = Utils.findRequiredViewAsType(source, R.id.scrollViewNq, "field 'scrollViewNq'", NestedScrollView.class);
    target.img_nq_head = Utils.findRequiredViewAsType(source, R.id.img_nq_head, "field 'img_nq_head'", CircleImageView.class);
    target.tv_nq_name = Utils.findRequiredViewAsType(source, R.id.tv_nq_name, "field 'tv_nq_name'", TextView.class);
    target.tv_nq_code = Utils.findRequiredViewAsType(source, R.id.tv_nq_code, "field 'tv_nq_code'", TextView.class);
    target.tv_nq_depart = Utils.findRequiredViewAsType(source, R.id.tv_nq_depart, "field 'tv_nq_depart'", TextView.class);
    target.tv_nq_job = Utils.findRequiredViewAsType(source, R.id.tv_nq_job, "field 'tv_nq_job'", TextView.class);
    target.ll_fee_root = Utils.findRequiredViewAsType(source, R.id.ll_fee_root, "field 'll_fee_root'", LinearLayout.class);
    // Only found and cast here. Nothing in the binding configures this RecyclerView.
    target.rv_nq_fee = Utils.findRequiredViewAsType(source, R.id.rv_nq_fee, "field 'rv_nq_fee'", RecyclerView.class);
    target.ll_empty_fee = Utils.findRequiredViewAsType(source, R.id.ll_empty_fee, "field 'll_empty_fee'", LinearLayout.class);
    target.tv_nq_hr_registered = Utils.findRequiredViewAsType(source, R.id.tv_nq_hr_registered, "field 'tv_nq_hr_registered'", TextView.class);
    target.tv_nq_hr_smnew = Utils.findRequiredViewAsType(source, R.id.tv_nq_hr_smnew, "field 'tv_nq_hr_smnew'", TextView.class);
    target.tv_nq_hr_manager = Utils.findRequiredViewAsType(source, R.id.tv_nq_hr_manager, "field 'tv_nq_hr_manager'", TextView.class);
    target.tv_nq_hr_m3new = Utils.findRequiredViewAsType(source, R.id.tv_nq_hr_m3new, "field 'tv_nq_hr_m3new'", TextView.class);
    // The cast target is MyGridView, so a plain GridView under this id would fail the cast and
    // abort construction.
    target.gv_nq_common = Utils.findRequiredViewAsType(source, R.id.gv_nq_common, "field 'gv_nq_common'", MyGridView.class);
    target.ll_empty_common_function = Utils.findRequiredViewAsType(source, R.id.ll_empty_common_function, "field 'll_empty_common_function'", LinearLayout.class);
    target.mWqRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wqRefreshLayout, "field 'mWqRefreshLayout'", SmartRefreshLayout.class);
    target.scrollViewWq = Utils.findRequiredViewAsType(source, R.id.scrollViewWq, "field 'scrollViewWq'", NestedScrollView.class);
    // The field is typed RelativeLayout, so the layout element for rl_wq_head must be a
    // RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rl_wq_head, "field 'rl_wq_head' and method 'onViewClicked'");
    target.rl_wq_head = Utils.castView(view, R.id.rl_wq_head, "field 'rl_wq_head'", RelativeLayout.class);
    rlWqHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_wq_info = Utils.findRequiredViewAsType(source, R.id.ll_wq_info, "field 'll_wq_info'", LinearLayout.class);
    target.img_wq_head = Utils.findRequiredViewAsType(source, R.id.img_wq_head, "field 'img_wq_head'", CircleImageView.class);
    target.tv_wq_name = Utils.findRequiredViewAsType(source, R.id.tv_wq_name, "field 'tv_wq_name'", TextView.class);
    target.tv_wq_code = Utils.findRequiredViewAsType(source, R.id.tv_wq_code, "field 'tv_wq_code'", TextView.class);
    target.tv_wq_depart = Utils.findRequiredViewAsType(source, R.id.tv_wq_depart, "field 'tv_wq_depart'", TextView.class);
    target.tv_wq_job = Utils.findRequiredViewAsType(source, R.id.tv_wq_job, "field 'tv_wq_job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wq_setting, "field 'iv_wq_setting' and method 'onViewClicked'");
    target.iv_wq_setting = Utils.castView(view, R.id.iv_wq_setting, "field 'iv_wq_setting'", ImageView.class);
    ivWqSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_wq_my_achieve = Utils.findRequiredViewAsType(source, R.id.ll_wq_my_achieve, "field 'll_wq_my_achieve'", LinearLayout.class);
    // A click on iv_wq_eye reaches the same onViewClicked as every other bound view. Only the view
    // argument distinguishes it.
    view = Utils.findRequiredView(source, R.id.iv_wq_eye, "field 'iv_wq_eye' and method 'onViewClicked'");
    target.iv_wq_eye = Utils.castView(view, R.id.iv_wq_eye, "field 'iv_wq_eye'", ImageView.class);
    ivWqEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wq_yj_detail, "field 'll_wq_yj_detail' and method 'onViewClicked'");
    target.ll_wq_yj_detail = Utils.castView(view, R.id.ll_wq_yj_detail, "field 'll_wq_yj_detail'", LinearLayout.class);
    llWqYjDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wq_yj_biaobao = Utils.findRequiredViewAsType(source, R.id.tv_wq_yj_biaobao, "field 'tv_wq_yj_biaobao'", TextView.class);
    target.tv_wq_yj_fyc = Utils.findRequiredViewAsType(source, R.id.tv_wq_yj_fyc, "field 'tv_wq_yj_fyc'", TextView.class);
    target.ll_wq_my_order = Utils.findRequiredViewAsType(source, R.id.ll_wq_my_order, "field 'll_wq_my_order'", LinearLayout.class);
    // From here to iv_wq_order_insured, the order entries are click-bound. Their count text views
    // further down are bound for display only.
    view = Utils.findRequiredView(source, R.id.ll_wq_order_all, "field 'll_wq_order_all' and method 'onViewClicked'");
    target.ll_wq_order_all = Utils.castView(view, R.id.ll_wq_order_all, "field 'll_wq_order_all'", LinearLayout.class);
    llWqOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_wq_order_not_insured and rl_wq_order_not_insured are different ids. This LinearLayout
    // gets no listener, while the RelativeLayout below does. Swapping them would attach the
    // handler to the wrong view or fail the cast.
    target.ll_wq_order_not_insured = Utils.findRequiredViewAsType(source, R.id.ll_wq_order_not_insured, "field 'll_wq_order_not_insured'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wq_order_to_submit, "field 'rl_wq_order_to_submit' and method 'onViewClicked'");
    target.rl_wq_order_to_submit = Utils.castView(view, R.id.rl_wq_order_to_submit, "field 'rl_wq_order_to_submit'", RelativeLayout.class);
    rlWqOrderToSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wq_order_not_insured, "field 'rl_wq_order_not_insured' and method 'onViewClicked'");
    target.rl_wq_order_not_insured = Utils.castView(view, R.id.rl_wq_order_not_insured, "field 'rl_wq_order_not_insured'", RelativeLayout.class);
    rlWqOrderNotInsuredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wq_order_insured, "field 'iv_wq_order_insured' and method 'onViewClicked'");
    target.iv_wq_order_insured = Utils.castView(view, R.id.iv_wq_order_insured, "field 'iv_wq_order_insured'", ImageView.class);
    ivWqOrderInsuredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These count text views have no listener, so unbind only nulls their fragment fields.
    target.tv_wq_order_to_submit_num = Utils.findRequiredViewAsType(source, R.id.tv_wq_order_to_submit_num, "field 'tv_wq_order_to_submit_num'", TextView.class);
    target.tv_wq_order_not_insured_num = Utils.findRequiredViewAsType(source, R.id.tv_wq_order_not_insured_num, "field 'tv_wq_order_not_insured_num'", TextView.class);
    target.ll_wq_my_agency = Utils.findRequiredViewAsType(source, R.id.ll_wq_my_agency, "field 'll_wq_my_agency'", LinearLayout.class);
    target.gv_wq_agency = Utils.findRequiredViewAsType(source, R.id.gv_wq_agency, "field 'gv_wq_agency'", MyGridView.class);
    target.ll_wq_policy_custody = Utils.findRequiredViewAsType(source, R.id.ll_wq_policy_custody, "field 'll_wq_policy_custody'", LinearLayout.class);
    target.iv_wq_family_list_bg = Utils.findRequiredViewAsType(source, R.id.iv_wq_family_list_bg, "field 'iv_wq_family_list_bg'", ImageView.class);
    // Of the two family-list images, only iv_wq_family_list gets a listener; iv_wq_family_list_bg
    // above is bound for display only.
    view = Utils.findRequiredView(source, R.id.iv_wq_family_list, "field 'iv_wq_family_list' and method 'onViewClicked'");
    target.iv_wq_family_list = Utils.castView(view, R.id.iv_wq_family_list, "field 'iv_wq_family_list'", ImageView.class);
    ivWqFamilyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wq_policy_num = Utils.findRequiredViewAsType(source, R.id.tv_wq_policy_num, "field 'tv_wq_policy_num'", TextView.class);
    target.tv_wq_family_num = Utils.findRequiredViewAsType(source, R.id.tv_wq_family_num, "field 'tv_wq_family_num'", TextView.class);
    target.tv_wq_member_num = Utils.findRequiredViewAsType(source, R.id.tv_wq_member_num, "field 'tv_wq_member_num'", TextView.class);
    // The cast requires a Banner under bn_wq_banner. Nothing here configures it.
    target.bn_wq_banner = Utils.findRequiredViewAsType(source, R.id.bn_wq_banner, "field 'bn_wq_banner'", Banner.class);
    target.ll_wq_common = Utils.findRequiredViewAsType(source, R.id.ll_wq_common, "field 'll_wq_common'", LinearLayout.class);
    target.gv_wq_common = Utils.findRequiredViewAsType(source, R.id.gv_wq_common, "field 'gv_wq_common'", MyGridView.class);
    // From here on, views get only a listener. The description has no field part because the
    // fragment has no field for them, so a failed lookup names only the method.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_encourage, "method 'onViewClicked'");
    llEncourageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'onViewClicked'");
    llCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_nq_setting gets only a listener, while iv_wq_setting above is also stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.img_nq_setting, "method 'onViewClicked'");
    imgNqSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nq_head, "method 'onViewClicked'");
    rlNqHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four hr rows are clickable and have no fragment field. The matching tv_nq_hr_* text
    // views bound earlier are display-only fields.
    view = Utils.findRequiredView(source, R.id.ll_nq_hr_registered, "method 'onViewClicked'");
    llNqHrRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nq_hr_smnew, "method 'onViewClicked'");
    llNqHrSmnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nq_hr_manager, "method 'onViewClicked'");
    llNqHrManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nq_hr_m3new, "method 'onViewClicked'");
    llNqHrM3newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once per binding. The first call sets this.target to null, and a second call
   * finds null and throws. Afterwards the fragment's bound view fields are null, so fragment code
   * that reads them must not run after unbind.
   */
  @Override
  public void unbind() {
    // Read into a local so the fragment's fields can still be cleared after this.target is nulled
    // on the next lines.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, which marks this binding as spent.
    this.target = null;

    // Every field the constructor assigned on the fragment is nulled here, in the same order, so
    // the fragment keeps no references to the old views. A field added in the constructor needs a
    // matching line here.
    target.fl_home_me = null;
    target.mImgHead = null;
    target.tv_name = null;
    target.tv_department = null;
    target.tv_job = null;
    target.ll_channel = null;
    target.tv_channel = null;
    target.tv_switch_channel = null;
    target.mTvVersionName = null;
    target.ll_channel_nq = null;
    target.tv_channel_nq = null;
    target.tv_switch_channel_nq = null;
    target.tv_agent_code = null;
    target.ll_login_info = null;
    target.tv_not_login = null;
    target.ll_password = null;
    target.ll_policy = null;
    target.tv_logout = null;
    target.ll_bindwx = null;
    target.tv_bind_state = null;
    target.ll_mpconfig = null;
    target.tv_config_state = null;
    target.fl_home_me_special = null;
    target.fl_home_me_nq = null;
    target.fl_home_me_wq = null;
    target.ll_load_failed = null;
    target.tv_load_failed_refresh = null;
    target.mNqRefreshLayout = null;
    target.scrollViewNq = null;
    target.img_nq_head = null;
    target.tv_nq_name = null;
    target.tv_nq_code = null;
    target.tv_nq_depart = null;
    target.tv_nq_job = null;
    target.ll_fee_root = null;
    target.rv_nq_fee = null;
    target.ll_empty_fee = null;
    target.tv_nq_hr_registered = null;
    target.tv_nq_hr_smnew = null;
    target.tv_nq_hr_manager = null;
    target.tv_nq_hr_m3new = null;
    target.gv_nq_common = null;
    target.ll_empty_common_function = null;
    target.mWqRefreshLayout = null;
    target.scrollViewWq = null;
    target.rl_wq_head = null;
    target.ll_wq_info = null;
    target.img_wq_head = null;
    target.tv_wq_name = null;
    target.tv_wq_code = null;
    target.tv_wq_depart = null;
    target.tv_wq_job = null;
    target.iv_wq_setting = null;
    target.ll_wq_my_achieve = null;
    target.iv_wq_eye = null;
    target.ll_wq_yj_detail = null;
    target.tv_wq_yj_biaobao = null;
    target.tv_wq_yj_fyc = null;
    target.ll_wq_my_order = null;
    target.ll_wq_order_all = null;
    target.ll_wq_order_not_insured = null;
    target.rl_wq_order_to_submit = null;
    target.rl_wq_order_not_insured = null;
    target.iv_wq_order_insured = null;
    target.tv_wq_order_to_submit_num = null;
    target.tv_wq_order_not_insured_num = null;
    target.ll_wq_my_agency = null;
    target.gv_wq_agency = null;
    target.ll_wq_policy_custody = null;
    target.iv_wq_family_list_bg = null;
    target.iv_wq_family_list = null;
    target.tv_wq_policy_num = null;
    target.tv_wq_family_num = null;
    target.tv_wq_member_num = null;
    target.bn_wq_banner = null;
    target.ll_wq_common = null;
    target.gv_wq_common = null;

    // Each holder field is non-null here because a required lookup never left one unset in a
    // completed constructor, so no null checks are needed. Removing the listener drops the view's
    // reference to the listener that captured the fragment.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvSwitchChannelView.setOnClickListener(null);
    tvSwitchChannelView = null;
    tvSwitchChannelNqView.setOnClickListener(null);
    tvSwitchChannelNqView = null;
    tvNotLoginView.setOnClickListener(null);
    tvNotLoginView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llPolicyView.setOnClickListener(null);
    llPolicyView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llBindwxView.setOnClickListener(null);
    llBindwxView = null;
    llMpconfigView.setOnClickListener(null);
    llMpconfigView = null;
    tvLoadFailedRefreshView.setOnClickListener(null);
    tvLoadFailedRefreshView = null;
    // The _wq click targets are detached in the same order in which the constructor attached them.
    rlWqHeadView.setOnClickListener(null);
    rlWqHeadView = null;
    ivWqSettingView.setOnClickListener(null);
    ivWqSettingView = null;
    ivWqEyeView.setOnClickListener(null);
    ivWqEyeView = null;
    llWqYjDetailView.setOnClickListener(null);
    llWqYjDetailView = null;
    llWqOrderAllView.setOnClickListener(null);
    llWqOrderAllView = null;
    rlWqOrderToSubmitView.setOnClickListener(null);
    rlWqOrderToSubmitView = null;
    rlWqOrderNotInsuredView.setOnClickListener(null);
    rlWqOrderNotInsuredView = null;
    ivWqOrderInsuredView.setOnClickListener(null);
    ivWqOrderInsuredView = null;
    ivWqFamilyListView.setOnClickListener(null);
    ivWqFamilyListView = null;
    // These views had no fragment field, so detaching the listener and dropping the holder
    // reference is the only cleanup they get.
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llEncourageView.setOnClickListener(null);
    llEncourageView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
    imgNqSettingView.setOnClickListener(null);
    imgNqSettingView = null;
    rlNqHeadView.setOnClickListener(null);
    rlNqHeadView = null;
    llNqHrRegisteredView.setOnClickListener(null);
    llNqHrRegisteredView = null;
    llNqHrSmnewView.setOnClickListener(null);
    llNqHrSmnewView = null;
    llNqHrManagerView.setOnClickListener(null);
    llNqHrManagerView = null;
    // After this last view, no bound view holds a listener from this binding, and this object
    // holds no view.
    llNqHrM3newView.setOnClickListener(null);
    llNqHrM3newView = null;
  }
}

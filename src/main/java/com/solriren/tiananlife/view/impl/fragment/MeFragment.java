/*
 * Drives the "me" tab of the main screen and picks one of three layouts, a general one, an nq one
 * or a wq one, from the login flag and the saleChannel and nqChannel values kept in SPUtils. Each
 * onResume calls updateUI, which first fills the chosen layout from cached preference values and
 * then, depending on the static refresh flags and the channel, starts presenter requests tagged
 * with 8700x request codes. Replies arrive in onRequestDataSuccess and onRequestDataFaild, which
 * switch on those codes to parse beans, update views, save values back to preferences and clear or
 * raise the refresh flags. Clicks and activity results lead to login, settings, channel switching,
 * logout and navigation through MainActivity's mMainHandler. Static flags on this class,
 * HomeFragment, BottomWebViewFragment, ESchoolFragment and MainActivity are shared so that login,
 * logout or a channel switch forces the other tabs to reload.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.modle.MeCenterBean;
import com.solriren.tiananlife.modle.MeCenterShowBean;
import com.solriren.tiananlife.modle.MyInfoBean;
import com.solriren.tiananlife.modle.icon.CommonIconBean;
import com.solriren.tiananlife.modle.icon.GridViewIcon;
import com.solriren.tiananlife.modle.miniprogram.BindWxBean;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.presenter.MiniProgramPresenter;
import com.solriren.tiananlife.utils.Config;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.GridViewIcon28Adapter;
import com.solriren.tiananlife.view.adapter.GridViewIconAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.UpdateAppActivity;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.menq.MeNqFeeRvAdapter;
import com.solriren.tiananlife.view.impl.activity.menq.NqFeeInfoBean;
import com.solriren.tiananlife.view.impl.activity.menq.NqHumanResBoardActivity;
import com.solriren.tiananlife.view.impl.activity.menq.NqPremiumBoardActivity;
import com.solriren.tiananlife.view.impl.activity.menq.SettingActivity;
import com.solriren.tiananlife.view.impl.activity.miniprogram.MPManageConfigActivity;
import com.solriren.tiananlife.view.impl.activity.other.AboutActivity;
import com.solriren.tiananlife.view.impl.activity.other.HelpAndFeedbackActivity;
import com.solriren.tiananlife.view.impl.activity.other.PersonalInformationActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.widget.LogoutDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyGridView;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.RoundImageView;
import com.lorrito.loadingdialog.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我 fragment
 *
 */

public class MeFragment extends BaseFragment {

    /**
     * Views injected by ButterKnife from R.layout.fragment_home_me, the layout getLayoutId
     * returns; they hold views only once the layout has been bound, which is why updateUI and
     * logout test some of them for null before use.
     */
    @BindView(R.id.iv_wq_setting)
    ImageView iv_wq_setting;
    @BindView(R.id.tv_not_login)
    TextView tv_not_login;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.ll_login_info)
    LinearLayout ll_login_info;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.ll_bindwx)
    LinearLayout ll_bindwx;
    @BindView(R.id.ll_mpconfig)
    LinearLayout ll_mpconfig;
    @BindView(R.id.tv_version)
    TextView mTvVersionName;
    @BindView(R.id.scrollViewNq)
    NestedScrollView scrollViewNq;
    /**
     * Pull-to-refresh container of the nq layout; its listener from initNq sets mNqRefreshState to
     * 1 so that the 87008 handlers call finishRefresh on it.
     */
    @BindView(R.id.nqRefreshLayout)
    SmartRefreshLayout mNqRefreshLayout;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_switch_channel)
    TextView tv_switch_channel;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.ll_channel)
    LinearLayout ll_channel;
    @BindView(R.id.tv_bind_state)
    TextView tv_bind_state;
    @BindView(R.id.tv_config_state)
    TextView tv_config_state;
    @BindView(R.id.tv_agent_code)
    TextView tv_agent_code;
    @BindView(R.id.ll_empty_fee)
    LinearLayout ll_empty_fee;
    @BindView(R.id.ll_fee_root)
    LinearLayout ll_fee_root;
    @BindView(R.id.tv_nq_hr_registered)
    TextView tv_nq_hr_registered;
    @BindView(R.id.tv_nq_hr_manager)
    TextView tv_nq_hr_manager;
    @BindView(R.id.tv_nq_hr_smnew)
    TextView tv_nq_hr_smnew;
    @BindView(R.id.tv_nq_hr_m3new)
    TextView tv_nq_hr_m3new;
    @BindView(R.id.ll_empty_common_function)
    LinearLayout ll_empty_common_function;
    @BindView(R.id.gv_nq_common)
    MyGridView gv_nq_common;
    @BindView(R.id.iv_wq_order_insured)
    ImageView iv_wq_order_insured;
    @BindView(R.id.iv_wq_family_list)
    ImageView iv_wq_family_list;
    /**
     * fl_home_me, fl_home_me_nq and fl_home_me_wq are the three alternative root containers; each
     * branch of updateUI makes exactly one of them visible.
     */
    @BindView(R.id.fl_home_me)
    FrameLayout fl_home_me;
    @BindView(R.id.fl_home_me_nq)
    FrameLayout fl_home_me_nq;
    @BindView(R.id.fl_home_me_wq)
    FrameLayout fl_home_me_wq;
    @BindView(R.id.ll_wq_info)
    LinearLayout ll_wq_info;
    @BindView(R.id.rl_wq_head)
    RelativeLayout rl_wq_head;
    @BindView(R.id.scrollViewWq)
    NestedScrollView scrollViewWq;
    @BindView(R.id.ll_wq_common)
    LinearLayout ll_wq_common;
    @BindView(R.id.bn_wq_banner)
    Banner bn_wq_banner;
    @BindView(R.id.gv_wq_common)
    MyGridView gv_wq_common;
    @BindView(R.id.wqRefreshLayout)
    SmartRefreshLayout mWqRefreshLayout;
    @BindView(R.id.ll_policy)
    LinearLayout ll_policy;
    /**
     * Failure panel of the wq layout, shown with its retry button (tv_load_failed_refresh) when
     * the 87011 personal-center request fails or returns no data, and hidden again by updateUI and
     * a successful reply.
     */
    @BindView(R.id.ll_load_failed)
    LinearLayout ll_load_failed;
    @BindView(R.id.tv_load_failed_refresh)
    TextView tv_load_failed_refresh;
    @BindView(R.id.tv_switch_channel_nq)
    TextView tv_switch_channel_nq;
    @BindView(R.id.tv_channel_nq)
    TextView tv_channel_nq;
    @BindView(R.id.ll_channel_nq)
    LinearLayout ll_channel_nq;
    @BindView(R.id.img_nq_head)
    CircleImageView img_nq_head;
    @BindView(R.id.tv_nq_name)
    TextView tv_nq_name;
    @BindView(R.id.tv_nq_code)
    TextView tv_nq_code;
    @BindView(R.id.tv_nq_depart)
    TextView tv_nq_depart;
    @BindView(R.id.tv_nq_job)
    TextView tv_nq_job;
    @BindView(R.id.rv_nq_fee)
    RecyclerView rv_nq_fee;

    /**
     * Eye icon that toggles whether the achievement figures are shown or masked as "***"; the
     * state itself lives in MainActivity.mEyeOpen.
     */
    @BindView(R.id.iv_wq_eye)
    ImageView iv_wq_eye;
    @BindView(R.id.tv_wq_yj_fyc)
    TextView tv_wq_yj_fyc;
    @BindView(R.id.tv_wq_yj_biaobao)
    TextView tv_wq_yj_biaobao;
    @BindView(R.id.ll_wq_yj_detail)
    LinearLayout ll_wq_yj_detail;
    @BindView(R.id.rl_wq_order_to_submit)
    RelativeLayout rl_wq_order_to_submit;
    @BindView(R.id.rl_wq_order_not_insured)
    RelativeLayout rl_wq_order_not_insured;
    @BindView(R.id.tv_wq_order_to_submit_num)
    TextView tv_wq_order_to_submit_num;
    @BindView(R.id.tv_wq_order_not_insured_num)
    TextView tv_wq_order_not_insured_num;
    @BindView(R.id.gv_wq_agency)
    MyGridView gv_wq_agency;
    @BindView(R.id.iv_wq_family_list_bg)
    ImageView iv_wq_family_list_bg;
    @BindView(R.id.tv_wq_policy_num)
    TextView tv_wq_policy_num;
    @BindView(R.id.tv_wq_family_num)
    TextView tv_wq_family_num;
    @BindView(R.id.tv_wq_member_num)
    TextView tv_wq_member_num;
    @BindView(R.id.tv_wq_name)
    TextView tv_wq_name;
    @BindView(R.id.tv_wq_code)
    TextView tv_wq_code;
    @BindView(R.id.tv_wq_job)
    TextView tv_wq_job;
    @BindView(R.id.tv_wq_depart)
    TextView tv_wq_depart;
    @BindView(R.id.img_wq_head)
    CircleImageView img_wq_head;
    @BindView(R.id.ll_wq_order_all)
    LinearLayout ll_wq_order_all;
    @BindView(R.id.ll_wq_order_not_insured)
    LinearLayout ll_wq_order_not_insured;
    @BindView(R.id.ll_wq_my_achieve)
    LinearLayout ll_wq_my_achieve;
    @BindView(R.id.ll_wq_my_order)
    LinearLayout ll_wq_my_order;
    @BindView(R.id.ll_wq_my_agency)
    LinearLayout ll_wq_my_agency;
    @BindView(R.id.ll_wq_policy_custody)
    LinearLayout ll_wq_policy_custody;
    @BindView(R.id.fl_home_me_special)
    FrameLayout fl_home_me_special;
    /**
     * One ButterKnife handler for every id in the list, dispatching on the clicked view's id. Many
     * branches check the stored login flag first and otherwise open LoginActivity with request
     * code 101 or showLoginDialog, so that onActivityResult can rebuild the page after a login.
     */
    @OnClick({R.id.ll_calendar, R.id.tv_switch_channel, R.id.tv_switch_channel_nq, R.id.ll_help, R.id.ll_about, R.id.ll_policy, R.id.tv_logout, R.id.tv_not_login, R.id.iv_wq_setting, R.id.ll_password, R.id.ll_bindwx, R.id.ll_mpconfig, R.id.ll_update, R.id.rl_nq_head, R.id.rl_wq_head, R.id.tv_load_failed_refresh, R.id.ll_encourage, R.id.ll_nq_hr_manager,
            R.id.ll_nq_hr_registered, R.id.ll_nq_hr_smnew, R.id.ll_nq_hr_m3new, R.id.rl_wq_order_to_submit, R.id.rl_wq_order_not_insured, R.id.img_head, R.id.img_nq_setting, R.id.iv_wq_eye, R.id.ll_wq_yj_detail, R.id.iv_wq_order_insured, R.id.ll_wq_order_all, R.id.iv_wq_family_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three header views share one path: when logged in, a fresh personal-info query
            // with code 87007 is sent, and only its success handler opens
            // PersonalInformationActivity; when logged out, the login screen is opened for result
            // 101.
            case R.id.img_head:
            case R.id.rl_nq_head:
            case R.id.rl_wq_head:
                if (SPUtils.getBoolean("login", false)) {
                    if (mMePresenter != null) {
                        // The loading dialog is shown only if not already visible; the 87007
                        // branches of both result callbacks dismiss it.
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        mMePresenter.myInfo(87007);
                    }
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("fromActivity", "MeFragment");
                    startActivityForResult(intent, 101);
                }
                break;

            // Retry from the failure panel: setting mWqRefreshState to 1 makes the 87011 handlers
            // call finishRefresh on mWqRefreshLayout, then requestData reloads my info and the
            // channel data.
            case R.id.tv_load_failed_refresh:
                mWqRefreshState = 1;
                requestData();
                break;

            // The type extra picks the board in NqHumanResBoardActivity: 0 registered, 1 manager,
            // 2 smnew and 3 m3new, matching the four figures filled by the 87008 handler.
            case R.id.ll_nq_hr_manager:
                toHumanRes(1);
                break;

            case R.id.ll_nq_hr_registered:
                toHumanRes(0);
                break;

            case R.id.ll_nq_hr_smnew:
                toHumanRes(2);
                break;

            case R.id.ll_nq_hr_m3new:
                toHumanRes(3);
                break;

            // Both settings icons open SettingActivity for result 201; onActivityResult treats
            // result 201 as a reset of the status bar and eye state and result 20 as a logout
            // followed by a new login.
            case R.id.img_nq_setting:
            case R.id.iv_wq_setting:
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                startActivityForResult(settingIntent, 201);
                break;

            // Delegation to mMainHandler needs MainActivity.mHomeDataBean; when it is null or
            // HomeFragment.needRefreshHome is set, the home data is queried first and
            // toQueryAgjChannel runs only from the callback when the query succeeded.
            case R.id.iv_wq_family_list:
                if (getActivity()!=null) {
                    final MainActivity mainAct = (MainActivity) getActivity();
                    if (HomeFragment.needRefreshHome || MainActivity.mHomeDataBean == null) {
                        mainAct.mMainHandler.queryHomeData(true, new MainHandler.ResultCallBack() {
                            @Override
                            public void queryAllNext(boolean queryOK, HomePageBean.DataBean homeDataBean) throws Exception {
                                if (queryOK) {
                                    mainAct.mMainHandler.toQueryAgjChannel("meBdtg", null);
                                } else {
                                    MyToast.show("请检查网络！");
                                }
                            }
                        });
                        // Without this return the direct toQueryAgjChannel call below would also
                        // run at once, before the home data had arrived.
                        return;
                    }
                    mainAct.mMainHandler.toQueryAgjChannel("meBdtg", null);
                }
                break;

            // Tab flags passed to the order center in this class: "1" for the to-submit entry and
            // the all-orders entry, "2" for not insured, "3" for this insured icon.
            case R.id.iv_wq_order_insured:
                jumpToOrder("3");
                break;

            // Toggles the shared MainActivity.mEyeOpen flag; opening shows the figures cached in
            // mYjStandard and mYjFyc by the last 87011 reply, with "-" for an empty value, and
            // closing masks both as "***".
            case R.id.iv_wq_eye:
                if (getActivity() != null) {
                    MainActivity mainAct = (MainActivity) getActivity();
                    if (mainAct.mEyeOpen) {
                        mainAct.mEyeOpen = false;
                        iv_wq_eye.setImageResource(R.drawable.icon_eye_close2);
                        tv_wq_yj_biaobao.setText("***");
                        tv_wq_yj_fyc.setText("***");
                    } else {
                        mainAct.mEyeOpen = true;
                        iv_wq_eye.setImageResource(R.drawable.icon_eye_open2);
                        tv_wq_yj_biaobao.setText(TextUtils.isEmpty(mYjStandard) ? "-" : mYjStandard);
                        tv_wq_yj_fyc.setText(TextUtils.isEmpty(mYjFyc) ? "-" : mYjFyc);
                    }
                }
                break;

            case R.id.ll_wq_yj_detail:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).mMainHandler.toAchievementQuery();
                }
                break;

            case R.id.rl_wq_order_to_submit:
                jumpToOrder("1");
                break;

            case R.id.rl_wq_order_not_insured:
                jumpToOrder("2");
                break;

            case R.id.ll_wq_order_all:
                jumpToOrder("1");
                break;

            // Bind-state query on demand: it needs a login and a non-empty channel, and sends code
            // 87004, whose handler then offers a rebind dialog or opens the mini program straight
            // away.
            case R.id.ll_bindwx:
                if (SPUtils.getBoolean("login", false)) {
                    // An empty channel, as left by updateChannel when saleChannel is not stored,
                    // stops here with a toast and no request.
                    if (TextUtils.isEmpty(channel)) {
                        MyToast.show("该功能仅供代理人和内勤使用");
                    } else {
                        if (mMPPresenter != null) {
                            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                mLoadingDialog.show();
                            }
                            String tmpCode = SPUtils.getString("agentCode", "");
                            mMPPresenter.getHaveBindWx(tmpCode, 87004);
                        }
                    }
                } else {
                    showLoginDialog(getActivity());
                }
                break;
            // Both the calendar entry and the "ybtp" banner go through toReleaseCalendar; here
            // both arguments are null.
            case R.id.ll_calendar:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).mMainHandler.toReleaseCalendar(null, null);
                }
                break;
            case R.id.ll_policy:
                toPolicy(getActivity());
                break;

            case R.id.ll_help:
                Intent toHelp = new Intent(getContext(), HelpAndFeedbackActivity.class);
                startActivity(toHelp);
                break;

            case R.id.ll_about:
                Intent toAbout = new Intent(getContext(), AboutActivity.class);
                startActivity(toAbout);
                break;

            // Same bind-state query as the bind entry but tagged 87006, so the reply opens
            // MPManageConfigActivity when bound and showBindWx when not.
            case R.id.ll_mpconfig:
                if (SPUtils.getBoolean("login", false)) {
                    if (TextUtils.isEmpty(channel)) {
                        MyToast.show("该功能仅供代理人和内勤使用");
                    } else {
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        String tmpCode = SPUtils.getString("agentCode", "");
                        mMPPresenter.getHaveBindWx(tmpCode, 87006);
                    }
                } else {
                    showLoginDialog(getActivity());
                }
                break;

            case R.id.ll_update:
                Intent toUpdate = new Intent(getContext(), UpdateAppActivity.class);
                startActivity(toUpdate);
                break;
            case R.id.ll_encourage:
                PackageUtils.goToMarket(getContext());
                break;
            // resetChannelList hides the row of the current channel before the dialog appears;
            // mChannelSwitchDialog and mChannelView are built by initChannelDlg during initView,
            // so this branch depends on initView having run.
            case R.id.tv_switch_channel:
            case R.id.tv_switch_channel_nq:
                if (SPUtils.getBoolean("login", false)) {
                    resetChannelList(mChannelView);
                    mChannelSwitchDialog.show();
                } else {
                    showLoginDialog(getActivity());
                }
                break;

            case R.id.tv_not_login:
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("fromActivity", "MeFragment");
                startActivityForResult(intent, 101);
                break;

            // updateUI labels this view as a logout button when logged in and as a login button
            // when logged out, so the same id leads either to the logout confirmation or to
            // LoginActivity.
            case R.id.tv_logout:
                if (SPUtils.getBoolean("login", false)) {
                    showLogout();
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    loginIntent.putExtra("fromActivity", "MeFragment");
                    startActivityForResult(loginIntent, 101);
                }
                break;

            // Channel "Y" opens the password screen with type "11" and any other non-empty channel
            // with type "1"; with an empty channel the click does nothing.
            case R.id.ll_password:
                if (SPUtils.getBoolean("login", false)) {
                    if (!TextUtils.isEmpty(channel)) {
                        if ("Y".equals(channel)) {
                            ChangePasswordActivity.open(this, "重置密码", "11");
                        } else {
                            ChangePasswordActivity.open(this, "重置密码", "1");
                        }
                    }
                } else {
                    showLoginDialog(getActivity());
                }
                break;
        }
    }

    /**
     * Opens the order center at the given tab, first loading the home data through queryHomeData
     * when it is missing or stale, in the same way as the family-list click, and showing a network
     * toast if that load fails.
     */
    private void jumpToOrder(final String tabFlag) {
        if (getActivity()!=null) {
            final MainActivity mainAct = (MainActivity) getActivity();
            if (HomeFragment.needRefreshHome || MainActivity.mHomeDataBean == null) {
                mainAct.mMainHandler.queryHomeData(true, new MainHandler.ResultCallBack() {
                    @Override
                    public void queryAllNext(boolean queryOK, HomePageBean.DataBean homeDataBean) throws Exception {
                        if (queryOK) {
                            mainAct.mMainHandler.toOrderCenter(tabFlag);
                        } else {
                            MyToast.show("请检查网络！");
                        }
                    }
                });
                return;
            }
            mainAct.mMainHandler.toOrderCenter(tabFlag);
        }
    }

    /**
     * Logout confirmation; confirming closes the eye on MainActivity so the next user starts with
     * masked figures, then runs logout, and cancelling does nothing.
     */
    private void showLogout() {
        new LogoutDialog(getContext()).setOnClickItemListener(new LogoutDialog.ClickItemListener() {
            @Override
            public void clickLogout() {
                if (getActivity() != null) {
                    MainActivity mainAct = (MainActivity) getActivity();
                    mainAct.mEyeOpen = false;
                }
                logout();
            }

            @Override
            public void clickCancel() {
            }
        });
    }

    /**
     * Reloads the page for the current channel: the 87001 my-info request is always sent, then
     * channel N with nqChannel D loads the nq data and channels D, R or 9 load the wq data; any
     * other channel gets only my info.
     */
    private void requestData() {
        if (mMePresenter != null) {
            mMePresenter.myInfo(87001);
        }
        // The comparison is case-insensitive through toUpperCase, so channel and nqChannel must
        // not be null; both start as empty strings and updateChannel refreshes them from
        // preferences.
        if ("N".equals(channel.toUpperCase()) && "D".equals(nqChannel.toUpperCase())) {
            requestNqData();
        } else if ("D".equals(channel.toUpperCase()) || "R".equals(channel.toUpperCase()) || "9".equals(channel)) {
            requestWqData();
        }
    }

    /**
     * Sends two requests together: 87008 for the fee list and staff figures of the stored orgCode,
     * and 87009 for the common-function icons of the running app version; only the 87008 handlers
     * dismiss the loading dialog.
     */
    private void requestNqData() {
        if (mMePresenter != null) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            String orgCode = SPUtils.getString("orgCode", "");
            // An org code missing from preferences is sent as an empty string.
            mMePresenter.queryFeeListAndResInfo(orgCode, 87008);

            String appVersion = PackageUtils.getVersionName(getActivity());
            mMePresenter.queryCommonFunctions(appVersion, 87009);
        }
    }

    /**
     * Sends the 87011 personal-center request for the wq layout; the loading dialog appears only
     * while mLoadingShow is true and that flag is cleared at once, so only the first load after a
     * login shows the spinner while resumes and pulls load silently.
     */
    private void requestWqData() {
        if (mMePresenter != null) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                // 个代渠道，显示转圈
                if (mLoadingShow) {
                    mLoadingDialog.show();
                    mLoadingShow = false;
                }
            }

            mMePresenter.queryPersonalCenter(87011);
        }
    }

    /**
     * Dispatches replies by the request code given when the request was sent: 87001 silent my
     * info, 87003 bind state on resume, 87004 bind-entry click, 87005 channel switch, 87006 mini
     * program config, 87007 header click, 87011 wq personal center, 87008 nq fees and staff, 87009
     * nq icons. Codes without a case, such as 87002 from logout and 87010 from tracking, are left
     * to the base class.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            // Silent profile refresh sent by requestData; it rewrites the cached profile in
            // preferences and the header of whichever layout is active.
            case 87001:
                MyInfoBean myInfoBean1 = (MyInfoBean) new MyInfoBean().toBean(result);
                // An unparseable reply marks needRefreshMe so the next updateUI retries, but only
                // outside the nq layout (the condition is false only for channel N with nqChannel
                // D), where the 87008 handlers manage the flag instead.
                if (myInfoBean1 == null) {
                    if (!"N".equals(channel) || !"D".equals(nqChannel)) {
                        needRefreshMe = true;
                    }
                    return;
                }
                MyInfoBean.DataBean dataBean = myInfoBean1.data;
                if (myInfoBean1.success && dataBean != null) {
                    if (SPUtils.getBoolean("login", false)) {
                        String spAvatar = SPUtils.getString("avatar", "");
                        String avatar = dataBean.avatar;
                        String spName = SPUtils.getString("name", "");
                        String name = dataBean.name;
                        String spAgentCode = SPUtils.getString("agentCode", "");
                        String agentCode = dataBean.agentCode;
                        String spTeam = SPUtils.getString("departName", "");
                        String team = dataBean.channelName;
                        String spJob = SPUtils.getString("agentJob", "");
                        String job = dataBean.agentJob;
                        // Stores every profile value, with empty strings in place of null, so that
                        // updateUI's cached render on the next resume shows the same data without
                        // waiting for the network.
                        SPUtils.saveString("name", TextUtils.isEmpty(name) ? "" : name);
                        SPUtils.saveString("departName", TextUtils.isEmpty(team) ? "" : team);
                        SPUtils.saveString("agentJob", TextUtils.isEmpty(job) ? "" : job);
                        SPUtils.saveString("avatar", TextUtils.isEmpty(avatar) ? "" : avatar);
                        SPUtils.saveString("wxqrCode", TextUtils.isEmpty(dataBean.qrCode) ? "" : dataBean.qrCode);

                        // The nq layout gets its own header views; for example an empty avatar
                        // loads the bundled home_me_head drawable, and an empty job shows "-".
                        if ("N".equals(channel) && "D".equals(nqChannel)) {
                            if (TextUtils.isEmpty(avatar)) {
                                Glide.with(getContext()).load(R.drawable.home_me_head).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(img_nq_head);
                            } else {
                                Glide.with(getContext()).load(avatar).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(img_nq_head);
                            }
                            tv_nq_name.setText(TextUtils.isEmpty(name) ? "-" : name);
                            tv_nq_code.setText(TextUtils.isEmpty(agentCode) ? "-" : agentCode);
                            tv_nq_depart.setText(TextUtils.isEmpty(team) ? "-" : team);
                            tv_nq_job.setText(TextUtils.isEmpty(job) ? "-" : job);
                        } else {
                            tv_name.setText(TextUtils.isEmpty(name) ? "-" : name);
                            tv_agent_code.setText(TextUtils.isEmpty(agentCode) ? "-" : agentCode);
                            // Channel "Y" hides the department line of the general layout; for
                            // every other channel the department name, or "-", is shown.
                            if ("Y".equals(channel)) {
                                tv_department.setVisibility(View.GONE);
                            } else {
                                tv_department.setVisibility(View.VISIBLE);
                                tv_department.setText(TextUtils.isEmpty(team) ? "-" : team);
                            }
                            tv_job.setText(TextUtils.isEmpty(job) ? "-" : job);

                            // An empty avatar URL loads the bundled default head; a real URL keeps
                            // that drawable only as the error image, with no placeholder while
                            // loading.
                            if (TextUtils.isEmpty(avatar)) {
                                Glide.with(getContext()).load(R.drawable.home_me_head).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(mImgHead);
                            } else {
                                Glide.with(getContext()).load(avatar).apply(new RequestOptions().error(R.drawable.home_me_head)).into(mImgHead);
                            }
                        }
                    }
                    // A successful reply clears needRefreshMe outside the nq layout; a reply that
                    // is not successful raises it, so the next resume sends requestData again.
                    if (!"N".equals(channel) || !"D".equals(nqChannel)) {
                        needRefreshMe = false;
                    }
                } else {
                    if (!"N".equals(channel) || !"D".equals(nqChannel)) {
                        needRefreshMe = true;
                    }
                }
                break;

            // Bind-state check sent by updateUI while mNeedRefreshBindWx is set; the outcome is
            // cached in app_haveBindWx as "1" or "0", which updateUI reads on later resumes
            // instead of querying again.
            case 87003:
                MyLogger.i(TAG, "=== 初次查询微信绑定 成功 ===");
                BindWxBean bindWxBean = (BindWxBean) new BindWxBean().toBean(result);
                if (bindWxBean != null && bindWxBean.success) {
                    if (bindWxBean.data) {
                        SPUtils.saveString("app_haveBindWx", "1");
                        tv_bind_state.setText("去换绑");
                    } else {
                        SPUtils.saveString("app_haveBindWx", "0");
                        tv_bind_state.setText("去绑定");
                    }
                    // 不需要刷新我的
                    mNeedRefreshBindWx = false;
                } else {
                    // A failed check blanks the label and keeps mNeedRefreshBindWx true, so every
                    // following resume re-queries until one succeeds.
                    tv_bind_state.setText("");
                    // 需要刷新我的，查询最新绑定状态
                    mNeedRefreshBindWx = true;
                }
                break;

            // Reply to the bind entry: when already bound the rebind confirmation is shown; when
            // not bound, and also when the query failed, the mini program opens straight away in
            // agent mode "1".
            case 87004:
                MyLogger.i(TAG, "=== 查询微信绑定 成功 ===");
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                BindWxBean bindWxBean4 = (BindWxBean) new BindWxBean().toBean(result);
                if (bindWxBean4 != null && bindWxBean4.success) {
                    if (bindWxBean4.data) {
                        SPUtils.saveString("app_haveBindWx", "1");
                        tv_bind_state.setText("去换绑");
                        showChangeBindWx(getActivity());
                    } else {
                        SPUtils.saveString("app_haveBindWx", "0");
                        tv_bind_state.setText("去绑定");
                        toBindWx(getActivity(), "1", null);
                    }
                } else {
                    // Clearing the cached value to "" makes updateUI show the same bind label as
                    // the "0" case on later resumes.
                    SPUtils.saveString("app_haveBindWx", "");
                    tv_bind_state.setText("去绑定");
                    toBindWx(getActivity(), "1", null);
                }
                break;

            // Channel switch reply; mSwitchNqChannel, stored by switchChannel before the request,
            // says which row was chosen. D and K both store nqChannel "D" and differ only by
            // nqChannelName, while R, 9 and 8 store their own code with an empty name.
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                DataStringBean dataStringBean = (DataStringBean) new DataStringBean().toBean(result);
                if (dataStringBean != null && dataStringBean.isSuccess()) {
                    // Example: choosing K stores nqChannel "D" with its name, so updateUI keeps
                    // the nq layout and labels it from nqChannelName, and resetChannelList later
                    // hides row 4 instead of row 0.
                    if ("D".equals(mSwitchNqChannel)) {
                        SPUtils.saveString("nqChannel", "D");
                        SPUtils.saveString("nqChannelName", "个险渠道");
                    } else if ("K".equals(mSwitchNqChannel)) {
                        SPUtils.saveString("nqChannel", "D");
                        SPUtils.saveString("nqChannelName", "客服条线");
                    } else if ("R".equals(mSwitchNqChannel)) {
                        SPUtils.saveString("nqChannel", "R");
                        SPUtils.saveString("nqChannelName", "");
                    } else if ("9".equals(mSwitchNqChannel)) {
                        SPUtils.saveString("nqChannel", "9");
                        SPUtils.saveString("nqChannelName", "");
                    } else if ("8".equals(mSwitchNqChannel)) {
                        SPUtils.saveString("nqChannel", "8");
                        SPUtils.saveString("nqChannelName", "");
                    }

                    // 切换渠道后，需要刷新所有tab
                    mNeedRefreshBindWx = true;
                    // Clearing MainActivity's cached home and icon data and raising the other
                    // tabs' flags makes every tab reload for the new channel; needRefreshMe makes
                    // the updateUI call below send requestData.
                    HomeFragment.needRefreshHome = true;
                    MainActivity.mHomeDataBean = null;
                    MainActivity.mIconDataBean = null;
                    BottomWebViewFragment.mNeedReload = true;
                    ESchoolFragment.mExtNeedRefresh = true;
                    needRefreshMe = true;

                    updateUI();
                } else {
                    MyToast.show("切换渠道失败");
                }
                break;

            // Reply to the mini program config entry: bound users go to MPManageConfigActivity,
            // unbound users get the bind dialog, and a failed query only shows a toast.
            case 87006:
                MyLogger.i(TAG, "=== 点击小程序配置/去配置，查询微信绑定 成功 ===");
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                BindWxBean bindWxBean6 = (BindWxBean) new BindWxBean().toBean(result);
                if (bindWxBean6 != null && bindWxBean6.success) {
                    if (bindWxBean6.data) {
                        SPUtils.saveString("app_haveBindWx", "1");
                        tv_bind_state.setText("去换绑");
                        Intent intent = new Intent(getActivity(), MPManageConfigActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        SPUtils.saveString("app_haveBindWx", "0");
                        tv_bind_state.setText("去绑定");
                        showBindWx(getActivity());
                    }
                } else {
                    MyToast.show("查询绑定微信失败");
                }
                break;

            // Header click reply: an unparseable bean or a success without data shows a toast; a
            // success opens PersonalInformationActivity with the data extra and request code 21;
            // anything else goes to toastException with the server code and message.
            case 87007:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyInfoBean myInfoBean7 = (MyInfoBean) new MyInfoBean().toBean(result);
                if (myInfoBean7 == null) {
                    MyToast.show("查询个人信息失败");
                    return;
                }
                if (myInfoBean7.success) {
                    MyInfoBean.DataBean infoData = myInfoBean7.data;
                    if (infoData == null) {
                        MyToast.show("查询个人信息失败");
                        return;
                    }
                    Intent infoIntent = new Intent(getContext(), PersonalInformationActivity.class);
                    infoIntent.putExtra("data", infoData);
                    startActivityForResult(infoIntent, 21);
                } else {
                    toastException(myInfoBean7.code, myInfoBean7.message);
                }
                break;

            // Personal-center reply for the wq layout; needRefreshMe is cleared before parsing, so
            // even a bad reply does not force requestData on the next resume, though updateUI
            // still sends requestWqData for channels D, R and 9 each time.
            case 87011:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                // finishRefresh is needed only when the load came from a pull or the retry button;
                // automatic loads set mWqRefreshState to 0 and skip it.
                if (mWqRefreshState == 1) {
                    mWqRefreshLayout.finishRefresh(200, true);
                }

                needRefreshMe = false;

                MeCenterBean meCenterBean = (MeCenterBean) new MeCenterBean().toBean(result);
                if (meCenterBean != null && meCenterBean.data != null) {
                    // The handler reads the eye state from MainActivity, so it stops once the
                    // fragment is detached.
                    if (getActivity() == null) {
                        return;
                    }
                    if (meCenterBean.success) {
                        ll_load_failed.setVisibility(View.GONE);

                        // Six modules are handled the same way: each one shows or hides its
                        // section from isShow equal to "Y" and adds a MeCenterShowBean entry with
                        // its moduleCode, moduleName and isShow. A missing module gets a fixed
                        // code and name with isShow "N". The list is kept in
                        // MainActivity.mMeCenterShowBean so that initWq and updateUI can restore
                        // the visibility before the next reply.
                        MeCenterBean.DataBean centerData = meCenterBean.data;
                        MeCenterBean.DataBean.AchieveBean woDeYeJi = centerData.woDeYeJi;
                        MeCenterBean.DataBean.OrderBean woDeDingDan = centerData.woDeDingDan;
                        MeCenterBean.DataBean.AgencyBean yeWuDaiBan = centerData.yeWuDaiBan;
                        MeCenterBean.DataBean.PolicyCustodyBean baoDanTuoGuan = centerData.baoDanTuoGuan;
                        MeCenterBean.DataBean.LbtBean lunBoTu = centerData.lunBoTu;
                        MeCenterBean.DataBean.CommonBean changYongGongNeng = centerData.changYongGongNeng;

                        MainActivity mainAct = (MainActivity) getActivity();
                        List<MeCenterShowBean.DataBean> meCenterShowBeans = new ArrayList<>();

                        // The figures are cached in mYjStandard and mYjFyc for the eye toggle;
                        // they are shown only while MainActivity.mEyeOpen is true, and a hidden or
                        // missing module clears the cache and masks both views.
                        MeCenterShowBean.DataBean wodeyejiBean = new MeCenterShowBean.DataBean();
                        if (woDeYeJi == null) {
                            mYjStandard = "";
                            mYjFyc = "";
                            iv_wq_eye.setImageResource(R.drawable.icon_eye_close2);
                            tv_wq_yj_biaobao.setText("***");
                            tv_wq_yj_fyc.setText("***");
                            ll_wq_my_achieve.setVisibility(View.GONE);
                        } else {
                            if ("Y".equals(woDeYeJi.isShow)) {
                                mYjStandard = TextUtils.isEmpty(woDeYeJi.standardPremium) ? "" : woDeYeJi.standardPremium;
                                mYjFyc = TextUtils.isEmpty(woDeYeJi.fyc) ? "" : woDeYeJi.fyc;
                                if (mainAct.mEyeOpen) {
                                    iv_wq_eye.setImageResource(R.drawable.icon_eye_open2);
                                    tv_wq_yj_biaobao.setText(TextUtils.isEmpty(mYjStandard) ? "-" : mYjStandard);
                                    tv_wq_yj_fyc.setText(TextUtils.isEmpty(mYjFyc) ? "-" : mYjFyc);
                                } else {
                                    iv_wq_eye.setImageResource(R.drawable.icon_eye_close2);
                                    tv_wq_yj_biaobao.setText("***");
                                    tv_wq_yj_fyc.setText("***");
                                }
                                ll_wq_my_achieve.setVisibility(View.VISIBLE);
                            } else {
                                mYjStandard = "";
                                mYjFyc = "";
                                iv_wq_eye.setImageResource(R.drawable.icon_eye_close2);
                                tv_wq_yj_biaobao.setText("***");
                                tv_wq_yj_fyc.setText("***");
                                ll_wq_my_achieve.setVisibility(View.GONE);
                            }
                        }
                        if (woDeYeJi == null) {
                            wodeyejiBean.moduleCode = "wodeyeji";
                            wodeyejiBean.moduleName = "我的业绩";
                            wodeyejiBean.isShow = "N";
                        } else {
                            wodeyejiBean.moduleCode = woDeYeJi.moduleCode;
                            wodeyejiBean.moduleName = woDeYeJi.moduleName;
                            wodeyejiBean.isShow = woDeYeJi.isShow;
                        }
                        meCenterShowBeans.add(wodeyejiBean);

                        MeCenterShowBean.DataBean wodedingdanBean = new MeCenterShowBean.DataBean();
                        // Counts default to "0"; for example toBeSubmitted "3" and a null
                        // notInsured give "3个待提交" and "0个未承保".
                        if (woDeDingDan == null || !"Y".equals(woDeDingDan.isShow)) {
                            tv_wq_order_to_submit_num.setText("0个待提交");
                            tv_wq_order_not_insured_num.setText("0个未承保");
                            ll_wq_my_order.setVisibility(View.GONE);
                        } else {
                            String numSubmit = TextUtils.isEmpty(woDeDingDan.toBeSubmitted) ? "0" : woDeDingDan.toBeSubmitted;
                            String numNotInsured = TextUtils.isEmpty(woDeDingDan.notInsured) ? "0" : woDeDingDan.notInsured;
                            String submitText = numSubmit + "个待提交";
                            String notInsuredText = numNotInsured + "个未承保";
                            tv_wq_order_to_submit_num.setText(submitText);
                            tv_wq_order_not_insured_num.setText(notInsuredText);
                            ll_wq_my_order.setVisibility(View.VISIBLE);
                        }
                        if (woDeDingDan == null) {
                            wodedingdanBean.moduleCode = "wodedingdan";
                            wodedingdanBean.moduleName = "我的订单";
                            wodedingdanBean.isShow = "N";
                        } else {
                            wodedingdanBean.moduleCode = woDeDingDan.moduleCode;
                            wodedingdanBean.moduleName = woDeDingDan.moduleName;
                            wodedingdanBean.isShow = woDeDingDan.isShow;
                        }
                        meCenterShowBeans.add(wodedingdanBean);

                        MeCenterShowBean.DataBean yewudaibanBean = new MeCenterShowBean.DataBean();
                        // 业务代办
                        if (yeWuDaiBan == null || !"Y".equals(yeWuDaiBan.isShow)) {
                            ll_wq_my_agency.setVisibility(View.GONE);
                        } else {
                            ll_wq_my_agency.setVisibility(View.VISIBLE);
                        }
                        if (yeWuDaiBan == null) {
                            yewudaibanBean.moduleCode = "yewudaiban";
                            yewudaibanBean.moduleName = "业务代办";
                            yewudaibanBean.isShow = "N";
                        } else {
                            yewudaibanBean.moduleCode = yeWuDaiBan.moduleCode;
                            yewudaibanBean.moduleName = yeWuDaiBan.moduleName;
                            yewudaibanBean.isShow = yeWuDaiBan.isShow;
                        }
                        meCenterShowBeans.add(yewudaibanBean);

                        MeCenterShowBean.DataBean baodantuoguanBean = new MeCenterShowBean.DataBean();
                        // A visible custody section shows empty strings for missing counts, unlike
                        // the "-" used when the section is hidden.
                        if (baoDanTuoGuan == null || !"Y".equals(baoDanTuoGuan.isShow)) {
                            tv_wq_policy_num.setText("-");
                            tv_wq_family_num.setText("-");
                            tv_wq_member_num.setText("-");
                            ll_wq_policy_custody.setVisibility(View.GONE);
                        } else {
                            String zzspcy = TextUtils.isEmpty(baoDanTuoGuan.policyNumber) ? "" : baoDanTuoGuan.policyNumber;
                            String zzspfcy = TextUtils.isEmpty(baoDanTuoGuan.familyNumber) ? "" : baoDanTuoGuan.familyNumber;
                            String zzspyi = TextUtils.isEmpty(baoDanTuoGuan.memberNumber) ? "" : baoDanTuoGuan.memberNumber;
                            tv_wq_policy_num.setText(zzspcy);
                            tv_wq_family_num.setText(zzspfcy);
                            tv_wq_member_num.setText(zzspyi);
                            ll_wq_policy_custody.setVisibility(View.VISIBLE);
                        }
                        if (baoDanTuoGuan == null) {
                            baodantuoguanBean.moduleCode = "baodantuoguan";
                            baodantuoguanBean.moduleName = "保单托管";
                            baodantuoguanBean.isShow = "N";
                        } else {
                            baodantuoguanBean.moduleCode = baoDanTuoGuan.moduleCode;
                            baodantuoguanBean.moduleName = baoDanTuoGuan.moduleName;
                            baodantuoguanBean.isShow = baoDanTuoGuan.isShow;
                        }
                        meCenterShowBeans.add(baodantuoguanBean);

                        MeCenterShowBean.DataBean lunbotuBean = new MeCenterShowBean.DataBean();
                        // A hidden banner is also given an empty list; the image loader in
                        // initWqBanner casts every item to LbtActBean, so lists passed to update
                        // must hold that type.
                        if (lunBoTu == null || !"Y".equals(lunBoTu.isShow)) {
                            List<MeCenterBean.DataBean.LbtBean.LbtActBean> bannerList = new ArrayList<>();
                            bn_wq_banner.update(bannerList);
                            bn_wq_banner.setVisibility(View.GONE);
                        } else {
                            List<MeCenterBean.DataBean.LbtBean.LbtActBean> lunBoTuList = lunBoTu.activityEntranceList;
                            if (lunBoTuList == null) {
                                lunBoTuList = new ArrayList<>();
                            }
                            bn_wq_banner.update(lunBoTuList);
                            bn_wq_banner.setVisibility(View.VISIBLE);
                        }
                        if (lunBoTu == null) {
                            lunbotuBean.moduleCode = "lunbotu";
                            lunbotuBean.moduleName = "轮播图";
                            lunbotuBean.isShow = "N";
                        } else {
                            lunbotuBean.moduleCode = lunBoTu.moduleCode;
                            lunbotuBean.moduleName = lunBoTu.moduleName;
                            lunbotuBean.isShow = lunBoTu.isShow;
                        }
                        meCenterShowBeans.add(lunbotuBean);

                        MeCenterShowBean.DataBean changyonggongnengBean = new MeCenterShowBean.DataBean();
                        // The common grid adapter is always updated, with the server list or an
                        // empty list, so icons from an earlier reply do not stay in a hidden
                        // section.
                        if (changYongGongNeng == null || !"Y".equals(changYongGongNeng.isShow)) {
                            List<GridViewIcon> values = new ArrayList<GridViewIcon>();
                            mWqCommonGvAdapter.update(values, gv_wq_common);
                            ll_wq_common.setVisibility(View.GONE);
                        } else {
                            List<GridViewIcon> commonList = changYongGongNeng.commonFunctionsList;
                            mWqCommonGvAdapter.update(commonList, gv_wq_common);
                            ll_wq_common.setVisibility(View.VISIBLE);
                        }
                        if (changYongGongNeng == null) {
                            changyonggongnengBean.moduleCode = "changyonggongneng";
                            changyonggongnengBean.moduleName = "常用功能";
                            changyonggongnengBean.isShow = "N";
                        } else {
                            changyonggongnengBean.moduleCode = changYongGongNeng.moduleCode;
                            changyonggongnengBean.moduleName = changYongGongNeng.moduleName;
                            changyonggongnengBean.isShow = changYongGongNeng.isShow;
                        }
                        meCenterShowBeans.add(changyonggongnengBean);

                        // Replaces the cached module list that initWq and updateUI read; the order
                        // of entries does not matter to them because they only search the joined
                        // codes.
                        MainActivity.mMeCenterShowBean = meCenterShowBeans;
                    } else {
                        // A reply that is not successful shows the server message or a fallback,
                        // hides all six sections and shows the retry panel.
                        String errMsg = TextUtils.isEmpty(meCenterBean.message) ? "查询失败" : meCenterBean.message;
                        MyToast.show(errMsg);

                        hideWqAll();
                        ll_load_failed.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideWqAll();
                    ll_load_failed.setVisibility(View.VISIBLE);
                }
                break;

            // Fee and staff reply for the nq layout; the loading dialog is dismissed and
            // needRefreshMe cleared whatever the outcome.
            case 87008:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (mNqRefreshState == 1) {
                    mNqRefreshLayout.finishRefresh(200, true);
                }
                needRefreshMe = false;

                // Stays empty unless the reply is successful with data, and an empty list drives
                // the empty-state branch below.
                List<NqFeeInfoBean.FeeItemBean> feeItemBeans = new ArrayList<>();
                NqFeeInfoBean nqFeeInfoBean = (NqFeeInfoBean) new NqFeeInfoBean().toBean(result);
                // Each fee row pairs a monthly premium field with its matching rn field; staff
                // figures go straight to the four counters, with "-" for empty values.
                if (nqFeeInfoBean != null && nqFeeInfoBean.success && nqFeeInfoBean.data != null) {
                    String norms_zhb_mtd = nqFeeInfoBean.data.rnCountryStandardPremM;
                    String premiums_jz_mtd = nqFeeInfoBean.data.standardPremM;
                    String norms_dq_mtd = nqFeeInfoBean.data.rnCountryRegPremM;
                    String premiums_dq_mtd = nqFeeInfoBean.data.regPremM;
                    String norms_newsingle_mtd = nqFeeInfoBean.data.rnCountryNewPremM;
                    String premiums_newsingle_mtd = nqFeeInfoBean.data.newPremM;
                    String norms_xq_mtd = nqFeeInfoBean.data.rnCountryRenewPremM;
                    String premiums_xq_mtd = nqFeeInfoBean.data.renewPremM;
                    String norms_sdjy_mtd = nqFeeInfoBean.data.rnTenyomNewPremM;
                    String premiums_sdjy_mtd = nqFeeInfoBean.data.tenyomNewPremM;

                    String zjyyr = nqFeeInfoBean.data.earmonManpo;
                    String jlzs = nqFeeInfoBean.data.enrolSupManpo;
                    String smnxz = nqFeeInfoBean.data.newaddManpoM;
                    String m3nxz = nqFeeInfoBean.data.newaddManpoQ;
                    tv_nq_hr_registered.setText(TextUtils.isEmpty(zjyyr) ? "-" : zjyyr);
                    tv_nq_hr_manager.setText(TextUtils.isEmpty(jlzs) ? "-" : jlzs);
                    tv_nq_hr_smnew.setText(TextUtils.isEmpty(smnxz) ? "-" : smnxz);
                    tv_nq_hr_m3new.setText(TextUtils.isEmpty(m3nxz) ? "-" : m3nxz);

                    // Builds the five rows in a fixed order; a click on row i opens
                    // NqPremiumBoardActivity with type i, so this order must match that screen's
                    // types. Example: an empty standardPremM makes row 0's premFee "-".
                    for (int i = 0; i < 5; i++) {
                        NqFeeInfoBean.FeeItemBean itemBean = new NqFeeInfoBean.FeeItemBean();

                        if (i == 0) {
                            itemBean.name = "价值保费";
                            itemBean.premFee = TextUtils.isEmpty(premiums_jz_mtd) ? "-" : premiums_jz_mtd;
                            itemBean.order = TextUtils.isEmpty(norms_zhb_mtd) ? "-" : norms_zhb_mtd;
                        } else if (i == 1) {
                            itemBean.name = "新单期交规模";
                            itemBean.premFee = TextUtils.isEmpty(premiums_dq_mtd) ? "-" : premiums_dq_mtd;
                            itemBean.order = TextUtils.isEmpty(norms_dq_mtd) ? "-" : norms_dq_mtd;
                        } else if (i == 2) {
                            itemBean.name = "新单规模";
                            itemBean.premFee = TextUtils.isEmpty(premiums_newsingle_mtd) ? "-" : premiums_newsingle_mtd;
                            itemBean.order = TextUtils.isEmpty(norms_newsingle_mtd) ? "-" : norms_newsingle_mtd;
                        } else if (i == 3) {
                            itemBean.name = "续期保费";
                            itemBean.premFee = TextUtils.isEmpty(premiums_xq_mtd) ? "-" : premiums_xq_mtd;
                            itemBean.order = TextUtils.isEmpty(norms_xq_mtd) ? "-" : norms_xq_mtd;
                        } else if (i == 4) {
                            itemBean.name = "十年期及以上";
                            itemBean.premFee = TextUtils.isEmpty(premiums_sdjy_mtd) ? "-" : premiums_sdjy_mtd;
                            itemBean.order = TextUtils.isEmpty(norms_sdjy_mtd) ? "-" : norms_sdjy_mtd;
                        }

                        feeItemBeans.add(itemBean);
                    }
                } else {
                    String errMsg = (nqFeeInfoBean != null && !TextUtils.isEmpty(nqFeeInfoBean.message)) ? nqFeeInfoBean.message : "暂无数据";
                    MyToast.show(errMsg);
                }

                // Replaces the placeholder rows made in initNq; the adapter gets either five rows
                // or none.
                mFeeRvAdapter.updateData(feeItemBeans);

                // A successful reply always yields five rows, so the empty view appears only after
                // a failure, which also resets the staff counters to "-".
                if (feeItemBeans.size() > 0) {
                    ll_empty_fee.setVisibility(View.GONE);
                    ll_fee_root.setVisibility(View.VISIBLE);
                } else {
                    tv_nq_hr_registered.setText("-");
                    tv_nq_hr_manager.setText("-");
                    tv_nq_hr_smnew.setText("-");
                    tv_nq_hr_m3new.setText("-");

                    ll_empty_fee.setVisibility(View.VISIBLE);
                    ll_fee_root.setVisibility(View.GONE);
                }
                break;

            // Icon list for the nq common grid; the adapter cast holds because initNq installs a
            // GridViewIconAdapter on gv_nq_common.
            case 87009:
                List<GridViewIcon> values = new ArrayList<>();
                CommonIconBean commonBean = (CommonIconBean) new CommonIconBean().toBean(result);
                if (commonBean != null && commonBean.success && commonBean.data != null) {
                    values.addAll(commonBean.data);
                }
                ((GridViewIconAdapter) gv_nq_common.getAdapter()).update(values, gv_nq_common);

                // An empty or failed reply swaps the grid for its empty-state view.
                if (values.size() > 0) {
                    ll_empty_common_function.setVisibility(View.GONE);
                    gv_nq_common.setVisibility(View.VISIBLE);
                } else {
                    ll_empty_common_function.setVisibility(View.VISIBLE);
                    gv_nq_common.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Failure side of the same request codes; 87001 and 87009 have no case, so their failures only
     * reach the base class.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable t) throws Exception {
        super.onRequestDataFaild(requestCode, t);
        switch (requestCode) {
            // A failed initial bind check keeps mNeedRefreshBindWx true and blanks the label, so
            // the next resume retries.
            case 87003:
                mNeedRefreshBindWx = true;
                tv_bind_state.setText("");
                break;
            // These requests are all started from a click that showed the loading dialog, so each
            // failure dismisses it and shows a network toast.
            case 87004:
            case 87005:
            case 87006:
            case 87007:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;

            // A failed personal-center load raises needRefreshMe, so the next resume runs the full
            // requestData, and shows the retry panel with every section hidden.
            case 87011:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (mWqRefreshState == 1) {
                    mWqRefreshLayout.finishRefresh(200, false);
                }

                MyToast.show("请检查网络");
                needRefreshMe = true;

                hideWqAll();
                ll_load_failed.setVisibility(View.VISIBLE);
                break;

            // Same recovery for the nq fee request, without a retry panel; the pull-to-refresh is
            // ended as failed when a pull started it.
            case 87008:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (mNqRefreshState == 1) {
                    mNqRefreshLayout.finishRefresh(200, false);
                }

                MyToast.show("请检查网络");
                needRefreshMe = true;
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyLogger.i(TAG, "=== onActivityCreated() ===");
    }

    /**
     * Request code 101 is the login screen, 201 the settings screen and 21 the personal-info
     * screen; a code 20 returned with result 20 is handled like a settings logout: the eye is
     * closed, local data is cleared and login opens again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i(TAG, "=== onActivityResult() ===");
        if (requestCode == 20 && resultCode == 20) {
            if (getActivity() != null) {
                MainActivity mainAct = (MainActivity) getActivity();
                mainAct.mEyeOpen = false;
            }
            logout();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("fromActivity", "MeFragment");
            startActivityForResult(intent, 101);
        } else if (requestCode == 101) {
            // Result 101 means a login happened: channel values are reloaded from preferences, and
            // the onResume that follows runs updateUI for the new user.
            if (resultCode == 101) {
                if (getActivity() == null) {
                    return;
                }
                MainActivity mainAct = (MainActivity) getActivity();
                mainAct.refreshStatusBar(3);
                updateChannel();
                if (SPUtils.getBoolean("login", false)) {
                    // For channels D, R and 9 the wq views are reset to placeholders and the
                    // cached module list dropped, so the previous user's figures and sections stay
                    // hidden until the new 87011 reply; mLoadingShow makes that first load show
                    // the spinner.
                    if ("D".equals(channel.toUpperCase()) || "R".equals(channel.toUpperCase()) || "9".equals(channel)) {
                        mYjStandard = "";
                        mYjFyc = "";
                        mainAct.mEyeOpen = false;
                        iv_wq_eye.setImageResource(R.drawable.icon_eye_close2);
                        tv_wq_yj_biaobao.setText("***");
                        tv_wq_yj_fyc.setText("***");
                        tv_wq_order_to_submit_num.setText("0个待提交");
                        tv_wq_order_not_insured_num.setText("0个未承保");
                        tv_wq_policy_num.setText("-");
                        tv_wq_family_num.setText("-");
                        tv_wq_member_num.setText("-");
                        List<MeCenterBean.DataBean.LbtBean.LbtActBean> bannerList = new ArrayList<>();
                        bn_wq_banner.update(bannerList);
                        List<GridViewIcon> values = new ArrayList<GridViewIcon>();
                        mWqCommonGvAdapter.update(values, gv_wq_common);
                        hideWqAll();

                        MainActivity.mMeCenterShowBean = null;
                        mLoadingShow = true;
                    }
                }
            } else if (resultCode == 105){
                // Result 105 from the login screen only refreshes the status bar; getActivity can
                // be null here, hence the check.
                MainActivity mainAct = (MainActivity) getActivity();
                if (mainAct!=null) {
                    mainAct.refreshStatusBar(3);
                }
            }
        } else if (requestCode == 21 && resultCode == 11) {

        } else if (requestCode == 201) {
            // Result 201 from settings resets the status bar and closes the eye; result 20 also
            // logs out and reopens the login screen.
            if (resultCode == 201) {
                if (getActivity()!=null) {
                    MainActivity mainAct = (MainActivity) getActivity();
                    mainAct.refreshStatusBar(3);
                    mainAct.mEyeOpen = false;
                }
            } else if (resultCode == 20) {
                if (getActivity()!=null) {
                    MainActivity mainAct = (MainActivity) getActivity();
                    mainAct.refreshStatusBar(3);
                    mainAct.mEyeOpen = false;
                }
                logout();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("fromActivity", "MeFragment");
                startActivityForResult(intent, 101);
            }
        }
    }

    /**
     * Backing list given to the nq GridViewIconAdapter; the grid's click listener reads icons from
     * it by position.
     */
    private List<GridViewIcon> commonIcons;

    /**
     * Both channel layouts and the failure panel start hidden so that updateUI picks the visible
     * one; the nq and wq widgets, including the channel dialog, are all built here.
     */
    @Override
    protected void initView(View view) {
        MyLogger.i(TAG, "=== initView() ===");

        fl_home_me_nq.setVisibility(View.GONE);
        fl_home_me_wq.setVisibility(View.GONE);
        ll_load_failed.setVisibility(View.GONE);

        initNq();

        initWq();
    }

    @Override
    public void initData() {
        MyLogger.i(TAG, "=== initData() ===");
    }

    /**
     * Sets up the nq layout: pull-to-refresh, the channel switch dialog, the horizontal fee list
     * and the common grid.
     */
    private void initNq() {
        mNqRefreshState = 0;
        // A pull sets the state to 1 before reloading so the 87008 handlers end the refresh
        // animation.
        mNqRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mNqRefreshState = 1;
                requestData();
            }
        });
        mNqRefreshLayout.setEnableLoadMore(false);
        mNqRefreshLayout.setReboundDuration(100);

        initChannelDlg();

        // Five placeholder rows with single-space values and the same titles as the 87008 rows, so
        // the list shows its titles before the first reply.
        mFeeList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            NqFeeInfoBean.FeeItemBean itemBean = new NqFeeInfoBean.FeeItemBean();
            if (i == 0) {
                itemBean.name = "价值保费";
                itemBean.premFee = " ";
                itemBean.order = " ";
            } else if (i == 1) {
                itemBean.name = "新单期交规模";
                itemBean.premFee = " ";
                itemBean.order = " ";
            } else if (i == 2) {
                itemBean.name = "新单规模";
                itemBean.premFee = " ";
                itemBean.order = " ";
            } else if (i == 3) {
                itemBean.name = "续期保费";
                itemBean.premFee = " ";
                itemBean.order = " ";
            } else if (i == 4) {
                itemBean.name = "十年期及以上";
                itemBean.premFee = " ";
                itemBean.order = " ";
            }

            mFeeList.add(itemBean);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_nq_fee.setLayoutManager(layoutManager);
        // The clicked position is passed as type, so row order here and in the 87008 handler
        // decides which board opens.
        mFeeRvAdapter = new MeNqFeeRvAdapter(getActivity(), mFeeList, new MeNqFeeRvAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(getActivity(), NqPremiumBoardActivity.class);
                intent.putExtra("type", position);
                getActivity().startActivity(intent);
            }
        });
        rv_nq_fee.setAdapter(mFeeRvAdapter);

        // The grid height is fixed from the adapter's itemHeight times rowNumber in dp; for
        // example itemHeight 90 and rowNumber 2 give dp2px(180).
        commonIcons = new ArrayList<>();
        GridViewIconAdapter arrayAdapter = new GridViewIconAdapter(getActivity(), commonIcons);
        float itemHeight = arrayAdapter.itemHeight;
        int rowNumber = arrayAdapter.rowNumber;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gv_nq_common.getLayoutParams();
        layoutParams.height = (int) Dp2PxUtils.dp2px(itemHeight * rowNumber);
        gv_nq_common.setLayoutParams(layoutParams);
        gv_nq_common.setAdapter(arrayAdapter);
        gv_nq_common.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 埋点
                if (commonIcons != null && commonIcons.size() > 0) {
                    // Tracking id is "personalCenter_" plus the icon code, sent with code 87010;
                    // onRequestDataSuccess has no 87010 case, so the reply is ignored here.
                    String iconCode = commonIcons.get(position).getIconCode();
                    if (!TextUtils.isEmpty(iconCode)) {
                        String tagId = "personalCenter_" + iconCode;
                        MainActivity mainAct = (MainActivity) getActivity();
                        mainAct.commitTracking(tagId, 87010, MeFragment.this);
                    }
                }

                if (commonIcons == null && commonIcons.get(position) == null) {
                    return;
                }
                final String iconName = commonIcons.get(position).getIconName();

                final MainActivity mainAct = (MainActivity) getActivity();
                // Icon clicks need the home data in MainActivity, so a missing or stale copy is
                // loaded first and handleIconClick runs only in the callback after a successful
                // load.
                if (HomeFragment.needRefreshHome || MainActivity.mHomeDataBean == null) {
                    mainAct.mMainHandler.queryHomeData(true, new MainHandler.ResultCallBack() {
                        @Override
                        public void queryAllNext(boolean queryOK, HomePageBean.DataBean homeDataBean) throws Exception {
                            if (queryOK) {
                                mainAct.mMainHandler.handleIconClick(iconName);
                            } else {
                                MyToast.show("请检查网络！");
                            }
                        }
                    });
                    return;
                }
                mainAct.mMainHandler.handleIconClick(iconName);
            }
        });
    }

    /**
     * Channel switch dialog and its content view, both built once in initChannelDlg;
     * resetChannelList edits the same view before each show.
     */
    private SelfPopupDialog mChannelSwitchDialog;
    private View mChannelView;

    /**
     * Builds the switch dialog at 95% of the screen width, for example 1026 px on a 1080 px
     * screen. Rows map to codes gx D, xq R, cf 9, yb 8 and kf K, and cancel only dismisses.
     */
    private void initChannelDlg() {
        mChannelSwitchDialog = new SelfPopupDialog(getActivity());
        mChannelSwitchDialog.setCancelable(true);
        mChannelSwitchDialog.setCanceledOnTouchOutPopup(true);
        mChannelSwitchDialog.setWidth((int) (UIUtils.getScreenWidth() * 0.95f));
        mChannelSwitchDialog.setAnimStyle(R.style.ActionDialogAnimationShort);
        mChannelView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_switch_channel, null, false);
        LinearLayout ll_version = (LinearLayout) mChannelView.findViewById(R.id.ll_dlg_root);
        TextView tv_gx = (TextView) mChannelView.findViewById(R.id.tv_gx);
        TextView tv_xq = mChannelView.findViewById(R.id.tv_xq);
        TextView tv_zc = mChannelView.findViewById(R.id.tv_cf);
        TextView tv_yb = mChannelView.findViewById(R.id.tv_yb);
        TextView tv_kf = mChannelView.findViewById(R.id.tv_kf);
        TextView tv_cancel = mChannelView.findViewById(R.id.tv_cancel);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_gx:
                        // 个险
                        switchChannel("D");
                        break;

                    case R.id.tv_xq:
                        // 续期
                        switchChannel("R");
                        break;
                    case R.id.tv_cf:
                        // 财富
                        switchChannel("9");
                        break;
                    case R.id.tv_yb:
                        switchChannel("8");
                        // 银保
                        break;

                    case R.id.tv_kf:
                        switchChannel("K");
                        break;

                    case R.id.tv_cancel:
                        mChannelSwitchDialog.dismiss();
                        break;
                }

            }
        };
        tv_gx.setOnClickListener(listener);
        tv_xq.setOnClickListener(listener);
        tv_zc.setOnClickListener(listener);
        tv_yb.setOnClickListener(listener);
        tv_kf.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        mChannelSwitchDialog.resetContentView(mChannelView);
    }

    /**
     * Requests a channel change, but only for users whose saleChannel is N; for others it only
     * closes the dialog.
     */
    private void switchChannel(String switchNqChannel) {
        mChannelSwitchDialog.dismiss();

        String nqChannelParam = "";
        // Stored before the request because the 87005 handler uses it to decide which nqChannel
        // and nqChannelName to save.
        mSwitchNqChannel = switchNqChannel;
        // Choosing the current channel stops with a toast; D and K both send "D" to the server,
        // and the current row among them is told apart by nqChannelName.
        if ("N".equals(channel)) {
            String spNqChannelName = SPUtils.getString("nqChannelName", "");
            // 点击【切换】
            if ("D".equals(switchNqChannel)) {
                // 目前：个险小微
                if ("D".equals(nqChannel) && "个险渠道".equals(spNqChannelName)) {
                    MyToast.show("当前已是个险渠道");
                    return;
                }
                nqChannelParam = "D";
            } else if ("K".equals(switchNqChannel)) {
                // 目前：个险小微
                if ("D".equals(nqChannel) && "客服条线".equals(spNqChannelName)) {
                    MyToast.show("当前已是客服条线");
                    return;
                }
                nqChannelParam = "D";
            } else if ("R".equals(switchNqChannel)) {
                // 目前：个险续期小微
                if ("R".equals(nqChannel)) {
                    MyToast.show("当前已是续期渠道");
                    return;
                }
                nqChannelParam = "R";
            } else if ("9".equals(switchNqChannel)) {
                if ("9".equals(nqChannel)) {
                    MyToast.show("当前已是财富渠道");
                    return;
                }
                nqChannelParam = "9";
            } else if ("8".equals(switchNqChannel)) {
                if ("8".equals(nqChannel)) {
                    MyToast.show("当前已是银保渠道");
                    return;
                }
                nqChannelParam = "8";
            }

            // mLoadingDialog is created in onCreate, so it exists once the view is set up.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }

            // The switch goes through MainActivity's handler with code 87005 and this fragment as
            // the listener, so the reply reaches onRequestDataSuccess here.
            if (getActivity() != null) {
                MainActivity mainAct = (MainActivity) getActivity();
                mainAct.mMainHandler.switchNqChannel(nqChannelParam, 87005, this);
            }
        }
    }

    /**
     * Hides the dialog row that matches the current channel, mapping nqChannel D to row 0 or 4 by
     * nqChannelName, R to 1, 9 to 2 and 8 to 3. For any other state, including D with neither
     * name, the rows keep the visibility of the last call.
     */
    private void resetChannelList(View mChannelView) {
        if ("N".equals(channel)) {
            // 点击【切换】
            String nqItemIndex = "";
            if ("D".equals(nqChannel)) {
                // 目前：个险小微
                String spNqChannelName = SPUtils.getString("nqChannelName", "");
                if ("个险渠道".equals(spNqChannelName)) {
                    nqItemIndex = "0";
                    setChannelItemVisible(mChannelView,Integer.parseInt(nqItemIndex));
                }else if ("客服条线".equals(spNqChannelName)){
                    nqItemIndex = "4";
                    setChannelItemVisible(mChannelView,Integer.parseInt(nqItemIndex));
                }
            } else if ("R".equals(nqChannel)) {
                // 目前：个险续期小微
                nqItemIndex = "1";
                setChannelItemVisible(mChannelView,Integer.parseInt(nqItemIndex));
            } else if ("9".equals(nqChannel)) {
                // 目前：财富
                nqItemIndex = "2";
                setChannelItemVisible(mChannelView,Integer.parseInt(nqItemIndex));
            } else if ("8".equals(nqChannel)) {
                // 目前：银保
                nqItemIndex = "3";
                setChannelItemVisible(mChannelView,Integer.parseInt(nqItemIndex));
            }

        }
    }

    /**
     * Hides the row and separator at indexCur and shows all other rows and separators; nothing
     * changes if the dialog has not been built.
     */
    private void setChannelItemVisible(View mChannelView, int indexCur) {
        if (mChannelSwitchDialog != null) {
            TextView tv_gx = (TextView) mChannelView.findViewById(R.id.tv_gx);
            TextView tv_xq = (TextView) mChannelView.findViewById(R.id.tv_xq);
            TextView tv_cfx = (TextView) mChannelView.findViewById(R.id.tv_cf);
            TextView tv_yb = (TextView) mChannelView.findViewById(R.id.tv_yb);
            TextView tv_kf = (TextView) mChannelView.findViewById(R.id.tv_kf);
            View view1 = mChannelView.findViewById(R.id.view_line1);
            View view2 = mChannelView.findViewById(R.id.view_line2);
            View view3 = mChannelView.findViewById(R.id.view_line3);
            View view4 = mChannelView.findViewById(R.id.view_line4);
            View view5 = mChannelView.findViewById(R.id.view_line5);

            // 控制正常显示和隐藏
            for (int i = 0; i < 5; i++) {
                // Example: indexCur 2 hides the cf row and its line while rows 0, 1, 3 and 4
                // become visible.
                if (i == indexCur) {
                    if (i == 0) {
                        view1.setVisibility(View.GONE);
                        tv_gx.setVisibility(View.GONE);
                    } else if (i == 1) {
                        view2.setVisibility(View.GONE);
                        tv_xq.setVisibility(View.GONE);
                    } else if (i == 2) {
                        view3.setVisibility(View.GONE);
                        tv_cfx.setVisibility(View.GONE);
                    } else if (i == 3) {
                        view4.setVisibility(View.GONE);
                        tv_yb.setVisibility(View.GONE);
                    } else if (i == 4) {
                        view5.setVisibility(View.GONE);
                        tv_kf.setVisibility(View.GONE);
                    }
                } else {
                    if (i == 0) {
                        view1.setVisibility(View.VISIBLE);
                        tv_gx.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        view2.setVisibility(View.VISIBLE);
                        tv_xq.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        view3.setVisibility(View.VISIBLE);
                        tv_cfx.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        view4.setVisibility(View.VISIBLE);
                        tv_yb.setVisibility(View.VISIBLE);
                    } else if (i == 4) {
                        view5.setVisibility(View.VISIBLE);
                        tv_kf.setVisibility(View.VISIBLE);
                    }
                }
            }
            // When the kf row is hidden, yb becomes the last visible row and takes the bottom
            // background; kf itself always uses the bottom background.
            if (indexCur == 4){
                tv_yb.setBackgroundResource(R.drawable.bg_dialog_head_bottom);
            }else {
                tv_yb.setBackgroundResource(R.drawable.bg_dialog_list_selector);
            }
            tv_kf.setBackgroundResource(R.drawable.bg_dialog_head_bottom);
        }
    }

    /**
     * Icons and adapter of the agency grid built in initAgency.
     */
    private List<GridViewIcon> mAgencyIcons;
    private GridViewIcon28Adapter mAgencyGvAdapter;
    /**
     * Adapter of the wq common grid; the 87011 handler and the login reset in onActivityResult
     * update it with new lists.
     */
    private GridViewIconAdapter mWqCommonGvAdapter;

    /**
     * Builds the wq layout: refresh listener, masked achievement figures, row sizes relative to
     * the screen width, the agency grid, banner and common grid, then section visibility from the
     * cached module list.
     */
    private void initWq() {
        mWqRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mWqRefreshState = 1;
                requestData();
            }
        });

        // 第一行item
        iv_wq_eye.setImageResource(R.drawable.icon_eye_close2);
        tv_wq_yj_biaobao.setText("***");
        tv_wq_yj_fyc.setText("***");
        mYjStandard = "";
        mYjFyc = "";
        // 第二行
        float tmpHeight_two = (UIUtils.getScreenWidth() - DeviceUtils.dp2pxF(34)) / 2 * 9 / 10;
        // Order tile height is (screen width − 34 dp) / 2 × 9 / 10; for example a 1080 px screen
        // at density 3 gives (1080 − 102) / 2 × 0.9 = 440.1, truncated to 440.
        int height_two = (int) tmpHeight_two;
        LinearLayout.LayoutParams params_row_two1 = (LinearLayout.LayoutParams) rl_wq_order_to_submit.getLayoutParams();
        params_row_two1.height = height_two;
        rl_wq_order_to_submit.setLayoutParams(params_row_two1);
        LinearLayout.LayoutParams params_row_two2 = (LinearLayout.LayoutParams) ll_wq_order_not_insured.getLayoutParams();
        params_row_two2.height = height_two;
        ll_wq_order_not_insured.setLayoutParams(params_row_two2);
        tv_wq_order_to_submit_num.setText("0个待提交");
        tv_wq_order_not_insured_num.setText("0个未承保");
        // 第三行
        initAgency();
        //第四行
        float tmpHeight_file = (UIUtils.getScreenWidth() - DeviceUtils.dp2pxF(24)) * 9 / 35;
        // Family-list background uses a 35:9 ratio of (screen width − 24 dp); at 1080 px and
        // density 3 that is 1008 × 9 / 35 = 259.2, truncated to 259.
        int height_file = (int) tmpHeight_file;
        RelativeLayout.LayoutParams params_row_bottom = (RelativeLayout.LayoutParams) iv_wq_family_list_bg.getLayoutParams();
        params_row_bottom.height = height_file;
        iv_wq_family_list_bg.setLayoutParams(params_row_bottom);
        tv_wq_policy_num.setText("-");
        tv_wq_family_num.setText("-");
        tv_wq_member_num.setText("-");
        // 第五行
        initWqBanner();
        // 第六行
        initWqCommon();
        // 初始化时要不要显示，若有权限，则显示
        String perStr = "";
        // The cached module list is joined into codes of modules with isShow "Y", each followed by
        // a comma, for example "wodeyeji,wodedingdan,"; with no cache every section starts hidden
        // until the 87011 reply.
        if (MainActivity.mMeCenterShowBean != null) {
            List<MeCenterShowBean.DataBean> meCenterShowBeans = MainActivity.mMeCenterShowBean;
            for (int i = 0; i < meCenterShowBeans.size(); i++) {
                MeCenterShowBean.DataBean dataBean = meCenterShowBeans.get(i);
                String isShow = dataBean.isShow;
                String moduleName = dataBean.moduleName;
                String moduleCode = dataBean.moduleCode;
                if ("Y".equals(isShow)) {
                    perStr += moduleCode + ",";
                }
            }
        }
        // 我的业绩
        if (perStr.contains("wodeyeji,")) {
            ll_wq_my_achieve.setVisibility(View.VISIBLE);
        } else {
            ll_wq_my_achieve.setVisibility(View.GONE);
        }
        // 我的订单
        if (perStr.contains("wodedingdan,")) {
            ll_wq_my_order.setVisibility(View.VISIBLE);
        } else {
            ll_wq_my_order.setVisibility(View.GONE);
        }
        // 业务代办
        if (perStr.contains("yewudaiban,")) {
            ll_wq_my_agency.setVisibility(View.VISIBLE);
        } else {
            ll_wq_my_agency.setVisibility(View.GONE);
        }
        // 保单托管
        if (perStr.contains("baodantuoguan,")) {
            ll_wq_policy_custody.setVisibility(View.VISIBLE);
        } else {
            ll_wq_policy_custody.setVisibility(View.GONE);
        }
        // 轮播图
        if (perStr.contains("lunbotu,")) {
            bn_wq_banner.setVisibility(View.VISIBLE);
        } else {
            bn_wq_banner.setVisibility(View.GONE);
        }
        // 常用功能
        if (perStr.contains("changyonggongneng,")) {
            ll_wq_common.setVisibility(View.VISIBLE);
        } else {
            ll_wq_common.setVisibility(View.GONE);
        }
        ll_load_failed.setVisibility(View.GONE);
    }

    /**
     * Builds the agency grid from local icons; with a loop bound of 1 only the first icon, named
     * 续期催交, is added.
     */
    private void initAgency() {
        mAgencyIcons = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            // Each GridViewIcon is made through its CREATOR from a freshly obtained Parcel, which
            // is recycled right after.
            Parcel parcel = Parcel.obtain();
            GridViewIcon gridViewIcon = GridViewIcon.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            if (i == 0) {
                gridViewIcon.setIconName("续期催交");
                gridViewIcon.setResId(R.drawable.me_wq_agency_xqcj);
            } else if (i == 1) {
                gridViewIcon.setIconName("保全代办");
                gridViewIcon.setResId(R.drawable.me_wq_agency_bqfx);
            }
            mAgencyIcons.add(gridViewIcon);
        }
        mAgencyGvAdapter = new GridViewIcon28Adapter(getActivity(), mAgencyIcons);
        // Item height is set to 80 before the grid height is computed from itemHeight times
        // rowNumber.
        mAgencyGvAdapter.itemHeight = 80;
        float itemHeight = mAgencyGvAdapter.itemHeight;
        int rowNum = mAgencyGvAdapter.rowNumber;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gv_wq_agency.getLayoutParams();
        layoutParams.height = (int) Dp2PxUtils.dp2px(itemHeight * rowNum);
        gv_wq_agency.setLayoutParams(layoutParams);
        gv_wq_agency.setAdapter(mAgencyGvAdapter);
        gv_wq_agency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAgencyIcons == null && mAgencyIcons.get(position) == null) {
                    return;
                }
                // Clicks match on the icon name: 续期催交 opens the renewal payment list through
                // mMainHandler and 保全代办 shows a toast.
                String iconName = mAgencyIcons.get(position).getIconName();
                if ("续期催交".equals(iconName)) {
                    if (getActivity() != null){
                        MainActivity mainAct = (MainActivity) getActivity();
                        mainAct.mMainHandler.toRenewalPayList();
                    }
                } else if ("保全代办".equals(iconName)) {
                    MyToast.showLong("敬请期待");
                }
            }
        });
    }

    /**
     * Same setup as the nq common grid but with a 90 item height; its icons come from the 87011
     * reply, and clicks send tracking and then open the icon through handleIconClick.
     */
    private void initWqCommon() {
        mWqCommonIcons = new ArrayList<>();
        mWqCommonGvAdapter = new GridViewIconAdapter(getActivity(), mWqCommonIcons);
        mWqCommonGvAdapter.itemHeight = 90;
        float itemHeight = mWqCommonGvAdapter.itemHeight;
        int rowNum = mWqCommonGvAdapter.rowNumber;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gv_wq_common.getLayoutParams();
        layoutParams.height = (int) Dp2PxUtils.dp2px(itemHeight * rowNum);
        gv_wq_common.setLayoutParams(layoutParams);
        gv_wq_common.setAdapter(mWqCommonGvAdapter);
        gv_wq_common.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 埋点
                if (mWqCommonIcons != null && mWqCommonIcons.size() > 0) {
                    String iconCode = mWqCommonIcons.get(position).getIconCode();
                    if (!TextUtils.isEmpty(iconCode)) {
                        String tagId = "personalCenter_" + iconCode;
                        MainActivity mainAct = (MainActivity) getActivity();
                        mainAct.commitTracking(tagId, 87010, MeFragment.this);
                    }
                }

                if (mWqCommonIcons == null && mWqCommonIcons.get(position) == null) {
                    return;
                }
                final String iconName = mWqCommonIcons.get(position).getIconName();

                final MainActivity mainAct = (MainActivity) getActivity();
                // handleIconClick runs only once the home data is present, loading it first when
                // missing or marked for refresh.
                if (HomeFragment.needRefreshHome || MainActivity.mHomeDataBean == null) {
                    mainAct.mMainHandler.queryHomeData(true, new MainHandler.ResultCallBack() {
                        @Override
                        public void queryAllNext(boolean queryOK, HomePageBean.DataBean homeDataBean) throws Exception {
                            if (queryOK) {
                                mainAct.mMainHandler.handleIconClick(iconName);
                            } else {
                                MyToast.show("请检查网络！");
                            }
                        }
                    });
                    return;
                }
                mainAct.mMainHandler.handleIconClick(iconName);
            }
        });
    }

    /**
     * List given to the banner in initWqBanner; the click listener reads items from it by position
     * and shows a toast while it is empty.
     */
    private List<MeCenterBean.DataBean.LbtBean.LbtActBean> mBannerList;

    /**
     * Sizes the banner with the same 35:9 formula as the family-list background and sets style,
     * image loader, autoplay, a 3000 ms delay, indicator gravity and the click handler before
     * setImages and start.
     */
    private void initWqBanner() {
        float tmpHeight = (UIUtils.getScreenWidth() - DeviceUtils.dp2pxF(24)) * 9 / 35;
        int height_banner = (int) tmpHeight;
        LinearLayout.LayoutParams params_banner = (LinearLayout.LayoutParams) bn_wq_banner.getLayoutParams();
        params_banner.height = height_banner;
        // 铺数据
        mBannerList = new ArrayList<>();
        bn_wq_banner.setLayoutParams(params_banner);
        //设置banner样式
        bn_wq_banner.setBannerStyle(1);
        //设置图片加载器
        bn_wq_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, RoundImageView imageView) {
                // Images fill the view and get 10 dp corners; an empty imageUrl loads the bundled
                // no-network image.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBorderRadius((int) Dp2PxUtils.dp2px(10));
                MeCenterBean.DataBean.LbtBean.LbtActBean imgPic = (MeCenterBean.DataBean.LbtBean.LbtActBean) path;
                if (TextUtils.isEmpty(imgPic.imageUrl)) {
                    Glide.with(context).load(R.drawable.image_nonet).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(imageView);
                } else {
                    Glide.with(context).load(imgPic.imageUrl).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(imageView);
                }
            }
        });
        //设置是否自动轮播
        bn_wq_banner.isAutoPlay(true);
        //设置轮播时间
        bn_wq_banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        bn_wq_banner.setIndicatorGravity(6);
        //设置banner点击事件
        bn_wq_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Click routing by imageName: "hdrktp" saves the jump URL in preferences and opens
                // the activity factory, "ybtp" opens the release calendar with URL and title, and
                // any other name opens InsuranceStoreActivity on that URL.
                if (mBannerList == null || mBannerList.size() == 0) {
                    // 防止弹错了
                    MyToast.show("轮播图数据获取失败");
                    return;
                }
                String imageName = mBannerList.get(position).imageName;
                String imageUrl = mBannerList.get(position).jumpUrl;
                String jumpTitle = mBannerList.get(position).jumpTitle;

                if ("hdrktp".equals(imageName)) {
                    if (getActivity() != null) {
                        MainActivity mainAct = (MainActivity) getActivity();
                        // 跳转活动工厂
                        SPUtils.saveString("app_me_wq_banner_act_jumpUrl", TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
                        mainAct.mMainHandler.toActivityFactory("meBanner");
                    }
                } else if ("ybtp".equals(imageName)) {
                    if (getActivity() != null) {
                        MainActivity mainAct = (MainActivity) getActivity();
                        mainAct.mMainHandler.toReleaseCalendar(imageUrl, jumpTitle);
                    }
                } else {
                    // 跳转保险商城
                    Intent intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 0);
                    intent.putExtra("url", imageUrl == null ? "" : imageUrl);
                    intent.putExtra("title", TextUtils.isEmpty(jumpTitle) ? "" : jumpTitle);
                    getActivity().startActivity(intent);
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        bn_wq_banner.setImages(mBannerList);
        // start runs after every setting and setImages, as the comment above it requires.
        bn_wq_banner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLogger.i(TAG, "=== onStart() ===");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLogger.i(TAG, "=== onAttach() ===");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MyLogger.i(TAG, "=== onCreateView() ===");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLogger.i(TAG, "=== onViewCreated() ===");
    }

    /**
     * Each resume rebuilds the version label and the whole page, so returning from any screen
     * refreshes what updateUI covers.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyLogger.i(TAG, "=== onResume() ===");
        updateEnv();
        updateUI();
    }

    /**
     * Builds the version label from the app version name and a tag for the BASE_URL prefix: sit,
     * uat and pre prefixes add their tag, the plain prefix adds nothing, and any other URL adds
     * "(test)". Debug builds then append "(debug)", so a uat debug build shows "(uat)(debug)".
     */
    private void updateEnv() {
        String versionNameCurrent = PackageUtils.getVersionName(getContext());
        String versionText = "汇e保  v" + versionNameCurrent;
        String tmpUrl = ConfigUrl.BASE_URL;
        if (tmpUrl.startsWith("https:")) {
            if (tmpUrl.startsWith("https://crmapp-sit.")) {
                versionText += "(sit)";
            } else if (tmpUrl.startsWith("https://crmapp-uat.")) {
                versionText += "(uat)";
            } else if (tmpUrl.startsWith("https://crmapp-pre.")) {
                versionText += "(pre)";
            } else if (tmpUrl.startsWith("https://crmapp.")) {
                versionText += "";
            } else {
                // https地址，但非上述几种，按【测试版本】处理
                versionText += "(test)";
            }
        } else {
            // 测试环境
            versionText += "(test)";
        }

        if (Config.IS_DEBUG) {
            versionText += "(debug)";
        }
        mTvVersionName.setText(versionText);
    }

    /**
     * nqChannel is read only for saleChannel N and is otherwise empty, so the nq checks elsewhere
     * fail for every other channel.
     */
    private void updateChannel() {
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
    }

    /**
     * Renders the page for the stored login state and channel, first from cached preferences, then
     * starts the network work the refresh flags and channel call for: requestData or
     * requestWqData, the bind check and the mini program config state.
     */
    public void updateUI() {
        updateChannel();
        if (SPUtils.getBoolean("login", false)) {
            // All views and the context must be present, so calls made before the view is bound or
            // after detach leave the page unchanged.
            if (fl_home_me != null && fl_home_me_nq != null && fl_home_me_wq != null && getContext() != null && getActivity() != null) {
                // Channel N with nqChannel D uses the nq layout; the channel label shows the K
                // name when stored and the D name otherwise.
                if ("N".equals(channel.toUpperCase()) && "D".equals(nqChannel.toUpperCase())) {
                    fl_home_me.setVisibility(View.GONE);
                    fl_home_me_nq.setVisibility(View.VISIBLE);
                    fl_home_me_wq.setVisibility(View.GONE);

                    ll_load_failed.setVisibility(View.GONE);

                    String spNqChannelName = SPUtils.getString("nqChannelName", "");
                    if ("客服条线".equals(spNqChannelName)) {
                        tv_channel_nq.setText("客服条线");
                    } else {
                        tv_channel_nq.setText("个险渠道");
                    }
                    ll_channel_nq.setVisibility(View.VISIBLE);
                    // 显示拿头像及其他
                    String spAvatar = SPUtils.getString("avatar", "");
                    String spAgentCode = SPUtils.getString("agentCode", "");
                    String spName = SPUtils.getString("name", "");
                    String spTeam = SPUtils.getString("departName", "");
                    String spJob = SPUtils.getString("agentJob", "");
                    Glide.with(getContext()).load(spAvatar).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(img_nq_head);

                    tv_nq_name.setText(spName);
                    tv_nq_code.setText(spAgentCode);
                    tv_nq_depart.setText(spTeam);
                    tv_nq_job.setText(spJob);
                } else if ("D".equals(channel.toUpperCase()) || "R".equals(channel.toUpperCase()) || "9".equals(channel)) {
                    // Channels D, R and 9 use the wq layout; its header comes from the cached
                    // profile, and section visibility is restored from
                    // MainActivity.mMeCenterShowBean the same way as in initWq.
                    fl_home_me.setVisibility(View.GONE);
                    fl_home_me_nq.setVisibility(View.GONE);
                    fl_home_me_wq.setVisibility(View.VISIBLE);

                    ll_load_failed.setVisibility(View.GONE);

                    // 显示拿头像及其他
                    String spAvatar = SPUtils.getString("avatar", "");
                    String spAgentCode = SPUtils.getString("agentCode", "");
                    String spName = SPUtils.getString("name", "");
                    String spTeam = SPUtils.getString("departName", "");
                    String spJob = SPUtils.getString("agentJob", "");
                    Glide.with(getContext()).load(spAvatar).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(img_wq_head);

                    tv_wq_name.setText(spName);
                    tv_wq_code.setText(spAgentCode);
                    tv_wq_depart.setText(spTeam);
                    tv_wq_job.setText(spJob);

             if (MainActivity.mMeCenterShowBean != null) {
                        List<MeCenterShowBean.DataBean> meCenterShowBeans = MainActivity.mMeCenterShowBean;
                        String perStr = "";
                        for (int i = 0; i < meCenterShowBeans.size(); i++) {
                            MeCenterShowBean.DataBean dataBean = meCenterShowBeans.get(i);
                            String isShow = dataBean.isShow;
                            String moduleName = dataBean.moduleName;
                            String moduleCode = dataBean.moduleCode;
                            if ("Y".equals(isShow)) {
                                perStr += moduleCode + ",";
                            }
                        }
                        // 我的业绩
                        if (perStr.contains("wodeyeji,")) {
                            ll_wq_my_achieve.setVisibility(View.VISIBLE);
                        } else {
                            ll_wq_my_achieve.setVisibility(View.GONE);
                        }
                        // 我的订单
                        if (perStr.contains("wodedingdan,")) {
                            ll_wq_my_order.setVisibility(View.VISIBLE);
                        } else {
                            ll_wq_my_order.setVisibility(View.GONE);
                        }
                        // 业务代办
                        if (perStr.contains("yewudaiban,")) {
                            ll_wq_my_agency.setVisibility(View.VISIBLE);
                        } else {
                            ll_wq_my_agency.setVisibility(View.GONE);
                        }
                        // 保单托管
                        if (perStr.contains("baodantuoguan,")) {
                            ll_wq_policy_custody.setVisibility(View.VISIBLE);
                        } else {
                            ll_wq_policy_custody.setVisibility(View.GONE);
                        }
                        // 轮播图
                        if (perStr.contains("lunbotu,")) {
                            bn_wq_banner.setVisibility(View.VISIBLE);
                        } else {
                            bn_wq_banner.setVisibility(View.GONE);
                        }
                        // 常用功能
                        if (perStr.contains("changyonggongneng,")) {
                            ll_wq_common.setVisibility(View.VISIBLE);
                        } else {
                            ll_wq_common.setVisibility(View.GONE);
                        }

                        ll_load_failed.setVisibility(View.GONE);
                    }
                } else {
                    // Every other logged-in channel uses the general layout; for channel N the
                    // label shows the R, 9 or 8 channel name, and other channels hide the label
                    // row.
                    fl_home_me.setVisibility(View.VISIBLE);
                    fl_home_me_nq.setVisibility(View.GONE);
                    fl_home_me_wq.setVisibility(View.GONE);

                    ll_load_failed.setVisibility(View.GONE);

                    if ("N".equals(channel)) {
                        if ("R".equals(nqChannel)) {
                            tv_channel.setText("续期渠道");
                        } else if ("9".equals(nqChannel)) {
                            tv_channel.setText("财富渠道");
                        } else if ("8".equals(nqChannel)) {
                            tv_channel.setText("银保渠道");
                        }
                        ll_channel.setVisibility(View.VISIBLE);
                    } else {
                        ll_channel.setVisibility(View.GONE);
                    }

                    ll_login_info.setVisibility(View.VISIBLE);
                    tv_not_login.setVisibility(View.GONE);
                    ll_password.setVisibility(View.VISIBLE);
                    tv_logout.setText("退出登录");

                    String agent_code = SPUtils.getString("agentCode", "");
                    String name = SPUtils.getString("name", "");
                    String team = SPUtils.getString("departName", "");
                    String level = SPUtils.getString("agentJob", "");
                    String url = SPUtils.getString("avatar", "");
                    tv_name.setText(name);
                    tv_department.setText(team);
                    tv_job.setText(level);
                    tv_agent_code.setText(agent_code);
                    Glide.with(getContext()).load(url).apply(new RequestOptions().error(R.drawable.home_me_head)).into(mImgHead);
                }

                // needRefreshMe forces a full requestData with both refresh states at 0 so no
                // finishRefresh is called; otherwise channels D, R and 9 still reload the wq data
                // on every resume, while the nq and general layouts keep their cached content.
                if (needRefreshMe) {
                    mNqRefreshState = 0;
                    mWqRefreshState = 0;
                    requestData();
                }else if ("D".equals(channel.toUpperCase()) || "R".equals(channel.toUpperCase()) || "9".equals(channel)) {
                    mWqRefreshState = 0;
                    requestWqData();
                }

                // While mNeedRefreshBindWx is set the bind state is queried with 87003; otherwise
                // the cached app_haveBindWx picks the label, with an empty value treated like "0".
                if (mNeedRefreshBindWx) {
                    String tmpCode = SPUtils.getString("agentCode", "");
                    if (mMPPresenter != null) {
                        mMPPresenter.getHaveBindWx(tmpCode, 87003);
                    }
                } else {
                    String saveBind = SPUtils.getString("app_haveBindWx", "");
                    if (TextUtils.isEmpty(saveBind) || "0".equals(saveBind)) {
                        tv_bind_state.setText("去绑定");
                    } else if ("1".equals(saveBind)) {
                        tv_bind_state.setText("去换绑");
                    }
                }

                // Without cached home data a new MainHandler loads it to learn whether a mini
                // program is configured; the callback may run later, so it returns when
                // tv_config_state is empty.
                if (MainActivity.mHomeDataBean == null) {
                    MainHandler handler = new MainHandler(getActivity());
                    handler.queryHomeData(false, new MainHandler.ResultCallBack() {
                        @Override
                        public void queryAllNext(boolean querySuc, HomePageBean.DataBean homeDataBean) throws Exception {
                            if (tv_config_state == null) {
                                return;
                            }
                            if (querySuc && homeDataBean != null) {
                                if (homeDataBean.isHaveApplet()) {
                                    tv_config_state.setText("已配置");
                                } else {
                                    tv_config_state.setText("去配置");
                                }
                            } else {
                                tv_config_state.setText("");
                            }
                        }
                    });
                } else {
                    // With cached home data the config label comes from the app_isHaveApplet
                    // preference.
                    boolean isHaveApplet = SPUtils.getBoolean("app_isHaveApplet", false);
                    if (isHaveApplet) {
                        tv_config_state.setText("已配置");
                    } else {
                        tv_config_state.setText("去配置");
                    }
                }
            }
        } else {
            // 我的页面：未登录
            if (fl_home_me != null && fl_home_me_nq != null && tv_name != null && getContext() != null && getActivity() != null) {
                // Logged out: the general layout shows placeholders and the login button, the
                // cached bind and config values are removed, and the nq and wq headers are reset
                // as well.
                tv_name.setText("-");
                tv_department.setText("-");
                tv_job.setText("-");
                tv_agent_code.setText("-");

                ll_channel.setVisibility(View.GONE);

                ll_login_info.setVisibility(View.GONE);
                tv_not_login.setVisibility(View.VISIBLE);
                ll_password.setVisibility(View.GONE);
                tv_logout.setText("立即登录");

                Glide.with(getContext()).load(R.drawable.home_me_head).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(mImgHead);

                fl_home_me.setVisibility(View.VISIBLE);
                fl_home_me_nq.setVisibility(View.GONE);
                fl_home_me_wq.setVisibility(View.GONE);

                ll_load_failed.setVisibility(View.GONE);

                SPUtils.remove("app_haveBindWx");
                SPUtils.remove("app_isHaveApplet");
                tv_bind_state.setText("");
                tv_config_state.setText("");

                Glide.with(getContext()).load(R.drawable.home_me_head).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(img_nq_head);
                tv_nq_name.setText("-");
                tv_nq_code.setText("-");
                tv_nq_depart.setText("-");
                tv_nq_job.setText("-");

                Glide.with(getContext()).load(R.drawable.home_me_head).apply(new RequestOptions().error(R.drawable.home_me_head).placeholder(R.drawable.home_me_head)).into(img_wq_head);
                tv_wq_name.setText("-");
                tv_wq_code.setText("-");
                tv_wq_depart.setText("-");
                tv_wq_job.setText("-");
            }
        }
    }

    /**
     * Shared flags: needRefreshMe is raised by logout, a channel switch, load failures and
     * onDestroyView and cleared by the 87001, 87008 and 87011 handlers; mNeedRefreshBindWx is
     * raised when the mini program opens, so the next resume re-checks the bind state with 87003.
     */
    public static boolean needRefreshMe = true;
    public static boolean mNeedRefreshBindWx = true;
    /**
     * Opens the privacy policy page under ConfigUrl.BASE_URL in InsuranceStoreActivity with
     * pageType 0.
     */
    public static void toPolicy(Activity activity) {
        Intent intent = new Intent(activity, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", ConfigUrl.BASE_URL + "apph5/insurancestore/#/privacyPolicy");
        activity.startActivity(intent);
    }

    /**
     * Bind prompt; its right button opens the mini program in agent mode "1" without appFrom, and
     * its left button does nothing.
     */
    public static void showBindWx(final Activity activity) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(activity)
                .setLeftText("取消")
                .setRightText("去绑定")
                .setCanceledOnTouchOut(true)
                .setContentText("绑定微信后，方可使用");
        myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object extraParams) {

            }

            @Override
            public void clickRight(Dialog dialog, Object extraParams) {
                toBindWx(activity, "1", null);
            }
        });
    }

    /**
     * Rebind prompt; confirming opens the mini program with appFrom "1", which adds the appFrom
     * parameter to the path.
     */
    public static void showChangeBindWx(final Activity activity) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(activity)
                .setLeftText("取消")
                .setRightText("去换绑")
                .setCanceledOnTouchOut(true)
                .setContentTextGravity(Gravity.CENTER)
                .setContentPaddingTop(DeviceUtils.dp2px(10))
                .setContentPaddingBottom(DeviceUtils.dp2px(5))
                .setContentText("您已绑定微信，确认要去换绑？");
        myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object extraParams) {

            }

            @Override
            public void clickRight(Dialog dialog, Object extraParams) {
                toBindWx(activity, "1", "1");
            }
        });
    }

    /**
     * 绑定微信
     *
     * @param activity
     */
    public static void toBindWx(Activity activity, String agent, String appFrom) {
        // Builds the mini program path from the stored agent code, name and saleChannel, using
        // empty strings for missing values.
        String agentCode = SPUtils.getString("agentCode", "");
        if (agentCode == null) {
            agentCode = "";
        }
        String agentName = SPUtils.getString("name", "");
        if (agentName == null) {
            agentName = "";
        }
        String channel = SPUtils.getString("saleChannel", "");
        // Example: agent code "123", name "abc", channel "D" and agent "1" give
        // "/pages/homePage/view/home/index?agentCode=123&agentName=abc&isAgent=1&appChannel=D&backToApp=1".
        String path = "/pages/homePage/view/home/index?agentCode=" + agentCode + "&agentName=" + agentName + "&isAgent=" + agent + "&appChannel=" + channel + "&backToApp=1";
        // Only appFrom "1" is appended; null or any other value leaves the path unchanged.
        if (!TextUtils.isEmpty(appFrom) && "1".equals(appFrom)) {
            path += ("&appFrom=" + appFrom);
        }
        // Requires WeChat to be installed; a successful open raises mNeedRefreshBindWx so the
        // state is queried again when the user comes back to this tab.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            if (ShareUtils.openMiniProgram(activity, "YOUR_MINI_PROGRAM_ID", 0,
                    path)) {
                mNeedRefreshBindWx = true;
            } else {
                MyToast.show("打开小程序失败");
            }
        } else {
            MyToast.show("请先安装微信");
        }
    }

    /**
     * Login prompt for actions that need a session; "去登录" opens LoginActivity for result 101, as
     * the direct login entries do.
     */
    private void showLoginDialog(Activity activity) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(activity)
                .setLeftText("暂不登录")
                .setRightText("去登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true);
        myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object extraParams) {

            }

            @Override
            public void clickRight(Dialog dialog, Object extraParams) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("fromActivity", "MeFragment");
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Clears the session: the quit request (code 87002, with no handler case here) is sent first
     * while the session values are still stored, then the preferences, shared application fields
     * and cross-tab caches are cleared, and finally the visible header is reset.
     */
    private void logout() {
        mMePresenter.quit(87002);
        mDataBean = null;

        // Setting the login flag to false is what every login check in this class reads; the
        // removed keys cover the profile, session and channel values that updateUI and requestData
        // depend on.
        SPUtils.saveBoolean("login", false);
        SPUtils.remove("agentCode");
        SPUtils.remove("agentJob");
        SPUtils.remove("session");
        SPUtils.remove("expireTS");
        SPUtils.remove("refreshToken");
        SPUtils.remove("mobile");
        SPUtils.remove("name");
        SPUtils.remove("avatar");
        SPUtils.remove("departName");
        SPUtils.remove("gradeName");
        SPUtils.remove("moduleList");
        SPUtils.remove("saleChannel");
        SPUtils.remove("nqChannel");
        SPUtils.remove("orgCode");
        SPUtils.remove("orgName");
        SPUtils.remove("isCXChannel");
        SPUtils.remove("wxqrCode");
        SPUtils.remove("app_haveBindWx");
        SPUtils.remove("app_isHaveApplet");

        MyApplication.agentCode = "";
        MyApplication.session = "";

        // The same tab flags as a channel switch, so every tab reloads for the next user;
        // needRefreshMe and the cleared module list make this page do the same.
        HomeFragment.needRefreshHome = true;
        MainActivity.mHomeDataBean = null;
        MainActivity.mIconDataBean = null;
        BottomWebViewFragment.mNeedReload = true;
        ESchoolFragment.mExtNeedRefresh = true;

        needRefreshMe = true;
        MainActivity.mMeCenterShowBean = null;

        // The view fields are checked first because logout also runs from onActivityResult and
        // dialog callbacks.
        if (tv_bind_state != null && tv_config_state != null) {
            tv_bind_state.setText("");
            tv_config_state.setText("");
        }

        if (tv_not_login != null && ll_login_info != null && ll_password != null && tv_logout != null && mImgHead != null) {
            tv_not_login.setVisibility(View.VISIBLE);
            ll_login_info.setVisibility(View.GONE);
            ll_password.setVisibility(View.GONE);
            tv_logout.setText("立即登录");

            // Loading an empty string with only an error drawable sets the header back to the
            // default head image.
            Glide.with(getContext()).load("").apply(new RequestOptions().error(R.drawable.home_me_head)).into(mImgHead);
        }
    }

    /**
     * Opens the human-resources board with the type index chosen by the four staff counters.
     */
    private void toHumanRes(int type) {
        Intent intent = new Intent(getContext(), NqHumanResBoardActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Hides all six module sections of the wq layout; used on load failures and when a new login
     * resets the page.
     */
    private void hideWqAll() {
        ll_wq_my_achieve.setVisibility(View.GONE);
        ll_wq_my_order.setVisibility(View.GONE);
        ll_wq_my_agency.setVisibility(View.GONE);
        ll_wq_policy_custody.setVisibility(View.GONE);
        bn_wq_banner.setVisibility(View.GONE);
        ll_wq_common.setVisibility(View.GONE);
    }

    private MyInfoBean.DataBean mDataBean;

    /**
     * Layout bound to the fields above; the view ids in the bindings must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_me;
    }

    /**
     * Presenters created in onCreate with this fragment passed in; requests they send are answered
     * through the two result callbacks.
     */
    private MePresenter mMePresenter;
    private MiniProgramPresenter mMPPresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * The loading dialog and presenters are created here, before the view exists, so click
     * handlers and updateUI can use them as soon as the view is bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.i(TAG, "=== onCreate() ===");

        mLoadingDialog = new LoadingDialog(getActivity());
        mMePresenter = new MePresenter(this);
        mMPPresenter = new MiniProgramPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
    }

    private LoginPresenter mLoginPresenter;


    @Override
    public void onPause() {
        super.onPause();
        MyLogger.i(TAG, "=== onPause() ===");
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLogger.i(TAG, "=== onStop() ===");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MyLogger.i(TAG, "=== onDetach() ===");
    }

    /**
     * A destroyed view raises both refresh flags, so a recreated view reloads the profile, the
     * channel data and the bind state on its first resume.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLogger.i(TAG, "=== onDestroyView() ===");
        mDestroyed = true;

        needRefreshMe = true;
        mNeedRefreshBindWx = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.i(TAG, "=== onDestroy() ===");
    }

    private String TAG = "MeFragment";

    /**
     * Set true in onDestroyView and not reset anywhere in this class.
     */
    public boolean mDestroyed = false;
    public boolean mFirstLoad = true;
    /**
     * Values from updateChannel; requestData and updateUI call toUpperCase on these, so they start
     * as empty strings rather than null.
     */
    private String channel = "";
    private String nqChannel = "";
    private String mSwitchNqChannel = ""; // 切换渠道为N时，点击的那一项,为D/K/R/9/8
    /**
     * 1 marks a load started by pull-to-refresh or the retry button so the matching reply ends the
     * refresh animation; automatic loads reset it to 0.
     */
    private int mNqRefreshState = 0;
    private int mWqRefreshState = 0;
    /**
     * One-shot switch armed after a login for channels D, R and 9; requestWqData shows the spinner
     * once and clears it.
     */
    private boolean mLoadingShow = false;
    /**
     * Achievement figures from the last 87011 reply, kept so the eye toggle can show them without
     * a new request; empty when the module is hidden or missing.
     */
    private String mYjStandard = "";
    private String mYjFyc = "";

    /**
     * Placeholder rows made in initNq and handed to MeNqFeeRvAdapter; later data goes through
     * updateData.
     */
    private List<NqFeeInfoBean.FeeItemBean> mFeeList;
    private MeNqFeeRvAdapter mFeeRvAdapter;

    /**
     * Backing list of the wq common grid's adapter; its click listener reads icons from it by
     * position.
     */
    private List<GridViewIcon> mWqCommonIcons;
}

package com.solriren.tiananlife.view.impl.fragment.policy;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.policy.SvcLogSleepRvAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeAdapter;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;

public class CusServiceLogFragment extends BaseFragment {
    @BindView(R.id.iv_load_more)
    ImageView iv_load_more;
    @BindView(R.id.ll_load_more)
    LinearLayout ll_load_more;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.rv_log_all)
    RecyclerView rv_log_all;

    @BindView(R.id.tv_newlog_ok)
    TextView tv_newlog_ok;

    private EditText et_address_detail;
    private EditText et_lognew_mark;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_policy_num;
    private ImageView iv_address;
    private ImageView iv_need_accompany;
    private ImageView iv_svc_policy2;
    private ImageView iv_visit_done;
    private ImageView iv_visit_time;
    private ImageView iv_vtype_cus;
    private ImageView iv_vtype_renewal;
    private ImageView iv_vtype_sale;
    private LinearLayout ll_female;
    private LinearLayout ll_male;
    private LinearLayout ll_visit2_done;
    private LinearLayout ll_visit2_nocontact;
    private LinearLayout ll_visit_record;
    private TagFlowLayout tfl_cus_service;
    private TagFlowLayout tfl_renewal_service;
    private TagFlowLayout tfl_sale_exhibit;
    private TextView tv_address;
    private TextView tv_policy_associate;
    private TextView tv_policy_detail;
    private TextView tv_svc_policy2;
    private TextView tv_visit_time;
    private TextView tv_vtype2_sleep;
    private TextView tv_vtype_cus;
    private TextView tv_vtype_renewal;
    private TextView tv_vtype_sale;
    private View view_line_visit_done;
    private LoadingDialog mLoadingDialog;

    /**
     * Records currently shown. This is either all of mLogSleepListAll or its first mLogSleepSize
     * entries, depending on the load-more tag.
     */
    private List<LogDataBean.LogData.RecordBean> mLogSleepList;
    private List<LogDataBean.LogData.RecordBean> mLogSleepListAll;
    private int mLogSleepSize;
    private SvcLogSleepRvAdapter mLogSleepAdapter;

    private String clickType; // 0-销售；1-客服；2-续期
    private VisitTypeAdapter mSvcSaleAdapter, mSvcCusAdapter, mSvcRenewalAdapter;
    private List<ServiceTypeBean.DataBean> mSvcListSale, mSvcListCus, mSvcListRenewal;

    private LogManagePresenter mLogManagePresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private CommonPresenter mCommonPresenter;

    private int mPageType;
    private String mAgentCode;
    private String mCustomerId;
    private String mGender;
    private String mPolicyCustomerId;
    private String mCustomerName;
    private boolean mGetSuccess;
    private String mAddress;
    private String mVisitDone;
    private String mNeedAccompany;
    private String channel;
    private String nqChannel;
    private String mVisitSituation;

    /**
     * Builds one adapter per flow layout, for sale, customer service and renewal. Each starts with
     * an empty list that it keeps as its data.
     */
    private void initVisitType() {
        mSvcListSale = new ArrayList<>();
        mSvcListCus = new ArrayList<>();
        mSvcListRenewal = new ArrayList<>();

        mSvcSaleAdapter = new VisitTypeAdapter(getActivity(), mSvcListSale);//创建适配器
        mSvcSaleAdapter.setTagSize(3);
        tfl_sale_exhibit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Taps are swallowed while the policy-number field has focus, the same as in
                // handleClick. Returning true keeps the flow layout from handling them itself.
                if (mPolicyNumFocused) {
                    return true;
                }
                // Flips the selection flag at the tapped position; notifyDataChanged redraws the
                // tags to show it.
                if (mSvcSaleAdapter.getSelectArr()[position]) {
                    mSvcSaleAdapter.getSelectArr()[position] = false;
                } else {
                    mSvcSaleAdapter.getSelectArr()[position] = true;
                }
                mSvcSaleAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_sale_exhibit.setAdapter(mSvcSaleAdapter);

        mSvcCusAdapter = new VisitTypeAdapter(getActivity(), mSvcListCus);//创建适配器
        mSvcCusAdapter.setTagSize(3);
        tfl_cus_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mPolicyNumFocused) {
                    return true;
                }
                if (mSvcCusAdapter.getSelectArr()[position]) {
                    mSvcCusAdapter.getSelectArr()[position] = false;
                } else {
                    mSvcCusAdapter.getSelectArr()[position] = true;
                }
                mSvcCusAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_cus_service.setAdapter(mSvcCusAdapter);

        mSvcRenewalAdapter = new VisitTypeAdapter(getActivity(), mSvcListRenewal);//创建适配器
        mSvcRenewalAdapter.setTagSize(3);
        tfl_renewal_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mPolicyNumFocused) {
                    return true;
                }
                if (mSvcRenewalAdapter.getSelectArr()[position]) {
                    mSvcRenewalAdapter.getSelectArr()[position] = false;
                } else {
                    mSvcRenewalAdapter.getSelectArr()[position] = true;
                }
                mSvcRenewalAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_renewal_service.setAdapter(mSvcRenewalAdapter);
    }

    
    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_newlog_ok, R.id.ll_load_more, R.id.tv_policy_associate})
    public void onClick(View view) {
        handleClick(view);
    }

    private boolean mQuerySuccess, mPolicyNumFocused;

    private void handleClick(View view) {
        // While the policy-number field has focus, any click only closes the keyboard and goes no
        // further, so the first tap never triggers an action.
        if (mPolicyNumFocused) {
            hideSoftInput();
            return;
        }
        hideSoftInput();
        // Channel "8" on either field switches the whole screen to the sleep-log flow: saving,
        // load-more and the save path all branch on it.
        boolean isLogSleep = "8".equals(channel) || "8".equals(nqChannel);

        switch (view.getId()) {
            case R.id.tv_newlog_ok://新增日志
                if (isLogSleep) {
                    // The button's own label is the state: "创建新日志" clears the form and relabels it
                    // "保存", and "保存" submits. A label that matches neither does nothing, so both
                    // strings must stay in step with the ones set elsewhere.
                    String button = tv_newlog_ok.getText().toString().trim();
                    if ("创建新日志".equals(button)) {//点击新增，清空已选择信息，按钮文案改为保存
                        clearLogInfo();
                        tv_newlog_ok.setText("保存");
                        setLogInfoEnable(true);
                    } else if ("保存".equals(button)) {
                        addSvcLogSleep();
                    }
                } else {
                    addSvcLogGx();
                }
                break;
            case R.id.ll_load_more://查看更多
                if (ll_load_more != null) {
                    boolean needScrollTop = false;
                    if (isLogSleep) {
                        // Tag "1" means collapsed, so this tap expands. Any other tag, including
                        // none, falls to the collapse branch.
                        if ("1".equals((String) view.getTag())) {//点击查看更多
                            view.setTag("2");
                            iv_load_more.setImageResource(R.drawable.icon_load_up);
                            mLogSleepList.clear();
                            mLogSleepList.addAll(mLogSleepListAll);
                        } else {//点击收起
                            needScrollTop = true;
                            view.setTag("1");
                            iv_load_more.setImageResource(R.drawable.icon_load_more);
                            mLogSleepList.clear();
                            // Collapsing keeps only the first mLogSleepSize records, e.g. 12
                            // records with mLogSleepSize 3 shows 3. A list no longer than the
                            // limit is shown whole.
                            if (mLogSleepListAll.size() > mLogSleepSize) {
                                for(int i = 0; i < mLogSleepSize; i++) {
                                    mLogSleepList.add(mLogSleepListAll.get(i));
                                }
                            } else {
                                mLogSleepList.addAll(mLogSleepListAll);
                            }
                        }
                        mLogSleepAdapter.notifyDataSetChanged();
                        //动态改变RecyclerView的高度
                        refreshLogListHeight(mLogSleepList.size());

                        // Swaps the list for the empty-state view when no records are shown.
                        if (mLogSleepList.size() > 0) {
                            rv_log_all.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            rv_log_all.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        //回到顶部
                        if (needScrollTop) {
                            // Posted so the scroll runs after the shortened list has been laid
                            // out, otherwise the scroll view may not have its final height yet.
                            nsv_scrollview.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    nsv_scrollview.smoothScrollTo(0, 0);
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                        }
                    } else {
                        Intent intent = new Intent(getContext(), LogSearchActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("customerId", mCustomerId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_policy_associate://关联客户
                // With no customer id yet, name, gender and phone are checked in that order, and
                // the first empty one is reported before the customer is looked up. Once an id
                // exists, its policies are listed instead.
                if (TextUtils.isEmpty(mCustomerId)) {
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        MyToast.show("请输入姓名");
                    } else if (TextUtils.isEmpty(mGender)) {
                        MyToast.show("请选择性别");
                    } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        MyToast.show("请输入手机号");
                    } else{
                        mLoadingDialog.show();
                        mLogManagePresenter.queryCustomerIdByNameGenderPhone(et_name.getText().toString().trim(),
                                mGender,et_phone.getText().toString().trim(), 87010);
                    }
                } else {
                    long[] time = FormatUtils.getFirstAndLastTime(-2,5);
                    mLoadingDialog.show();
                    mPolicyListPresenter.listByCustomerId1(time[0], time[1], mCustomerId, 87009);
                }
                break;
            case R.id.iv_address:
            case R.id.tv_address:
                // The address list is fetched only until one fetch has succeeded; after that the
                // dialog opens directly.
                if (mGetSuccess) {
                    showAddressDialog();
                } else {
                    mLoadingDialog.show();
                    mCommonPresenter.getAddress(87002);
                }
                break;
            case R.id.iv_need_accompany:
                // Only "N" turns the switch on. Any other value, including null, turns it off.
                if ("N".equals(mNeedAccompany)) {
                    mNeedAccompany = "Y";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_open);
                } else {
                    mNeedAccompany = "N";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
                }
                break;
            case R.id.iv_svc_policy2:
            case R.id.tv_svc_policy2:
                // Without a customer id no policy request is made.
                if (TextUtils.isEmpty(mCustomerId)) {
                    MyToast.show("客户id为空");
                    return;
                }
                if (mPolicyListPresenter != null) {
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    mPolicyListPresenter.listByCustomerIdSleep(mCustomerId, 87013);
                }
                break;
            case R.id.iv_visit_done:
                // Anything other than "Y", including null, counts as not done, so the first tap
                // turns it on and shows the visit record section.
                if (!TextUtils.isEmpty(mVisitDone) && "Y".equals(mVisitDone)) {
                    mVisitDone = "N";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                    view_line_visit_done.setVisibility(View.GONE);
                    ll_visit_record.setVisibility(View.GONE);
                } else {
                    mVisitDone = "Y";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                    view_line_visit_done.setVisibility(View.VISIBLE);
                    ll_visit_record.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_visit_time:
                // The visit time cannot be changed when mPageType is 1 or 2.
                if (mPageType == 1 || mPageType == 2) {
                    return;
                }
                showVisitTimeDialog();
                break;
            case R.id.iv_vtype_cus:
            case R.id.tv_vtype_cus:
                clickType = "1";
                // Shown only if not already up, so tapping quickly does not stack show calls. All
                // three visit-type taps send the same request and differ only in clickType.
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_renewal:
            case R.id.tv_vtype_renewal:
                clickType = "2";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_sale:
            case R.id.tv_vtype_sale:
                clickType = "0";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.ll_female:
                setGender("F");
                break;
            case R.id.ll_male:
                setGender("M");
                break;
            case R.id.ll_visit2_done:
                // Tapping the selected situation again clears it to "", which addSvcLogSleep then
                // rejects as not chosen. "1" and "3" exclude each other because each sets the
                // single field.
                if ("1".equals(mVisitSituation)) {
                    mVisitSituation = "";
                    setVisitSituation("");
                } else {
                    mVisitSituation = "1";
                    setVisitSituation("1");
                }
                break;
            case R.id.ll_visit2_nocontact:
                if ("3".equals(mVisitSituation)) {
                    mVisitSituation = "";
                    setVisitSituation("");
                } else {
                    mVisitSituation = "3";
                    setVisitSituation("3");
                }
                break;
            case R.id.tv_policy_detail:
                String policyCode = et_policy_num.getText().toString().trim();
                if (TextUtils.isEmpty(policyCode)) {
                    MyToast.show("请输入保单号");
                } else if (!TextUtils.isEmpty(mPolicyCustomerId)) {
                    Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("customerId", mPolicyCustomerId);
                    intent.putExtra("fullName", mCustomerName);
                    intent.putExtra("type", "1");
                    // An id shorter than 10 characters is sent as "1", otherwise "2", e.g. an
                    // 8-character id gives "1".
                    intent.putExtra("oldornew", mPolicyCustomerId.length() < 10 ? "1" : "2");
                    intent.putExtra("oldfy", "1");
                    intent.putExtra("time", new long[]{0L, 0L});
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }





    /**
     * Checks run in a fixed order and stop at the first failure with a message: customer id, visit
     * time, service policy, visit type, address length, visit situation, then the customer query
     * state.
     */
    private void addSvcLogSleep() {
        boolean isLogSleep = "8".equals(channel) || "8".equals(nqChannel);
        if (isLogSleep) {
            if (TextUtils.isEmpty(mCustomerId)) {
                MyToast.show("客户id为空！");
                return;
            }
            String name = et_name.getText().toString().trim();
            String phone = et_phone.getText().toString().trim();
            String visitTime = tv_visit_time.getText().toString().trim();
            if (TextUtils.isEmpty(visitTime)) {
                MyToast.show("请选择拜访时间");
                return;
            }
            String serviceName = tv_svc_policy2.getText().toString().trim();
            if (TextUtils.isEmpty(serviceName)) {
                MyToast.show("请选择服务保单");
                return;
            }
            String visitType = tv_vtype2_sleep.getText().toString().trim();
            if (TextUtils.isEmpty(visitType)) {
                MyToast.show("拜访类型不能为空");
                return;
            }
            String addressDetail = et_address_detail.getText().toString().trim();
            // The limit applies to the trimmed text, so leading and trailing spaces do not count
            // toward the 50 characters.
            if (addressDetail.length() > 50) {
                MyToast.show("详细地址不能超过50字");
                return;
            }
            if (TextUtils.isEmpty(mVisitSituation)) {
                MyToast.show("请选择拜访情况");
                return;
            }
            // Nothing is submitted unless the customer lookup succeeded, whatever the form
            // contents.
            if (mQuerySuccess) {//已获取到客户信息
                // Situation "3" (no contact) may be saved without name, gender or phone. Every
                // other situation needs all three.
                if (!"3".equals(mVisitSituation)) {//只要成功拜访了，则客户信息不能为空
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mGender) || TextUtils.isEmpty(phone)) {
                        MyToast.show("姓名、性别、手机号不能为空");
                        return;
                    }
                }
                String content = et_lognew_mark.getText().toString().trim();
                if (mLogManagePresenter != null) {
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    // mAddress is the value picked in the address dialog, sent separately from the
                    // free-text detail.
                    mLogManagePresenter.addSvcLogSleep(mAgentCode, mCustomerId, name, mGender, phone,
                            visitTime, serviceName, visitType, mAddress, addressDetail, mVisitSituation, content, "N", 87014);
                }
            } else {
                MyToast.show("未获取到客户信息");
            }
        }
    }

}

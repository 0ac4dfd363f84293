/*
 * Shows policy cards for a policy code and a time range, fetched through PolicyPresenter. initData
 * reads the fragment arguments and sends the first request. Pull-to-refresh and a tap on the empty
 * placeholder repeat that request with the same values. Results arrive under request code 87001 in
 * onRequestDataSuccess, which appends them to policyBeanList and calls getPolicyDetail to rebuild
 * every card from that list. A failure or an empty result swaps the refresh layout for the empty
 * placeholder, with an image and a message. requestPolicy clears the list before each request, so
 * a reload does not duplicate cards.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PolicyBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保单信息
 */

public class PolicyInfoFragment extends BaseFragment{

    private String TAG = "PolicyInfoFragment";
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_policy_detail)
    LinearLayout ll_policyDetail;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.text_empty)
    TextView text_empty;
    @BindView(R.id.tv_isno)
    TextView tv_isno;
    /**
     * Created in initView and again in initData, so requests go through whichever instance was
     * made last.
     */
    private PolicyPresenter policyPresenter;
    /**
     * Holds the policies from the latest successful response: requestPolicy clears it before each
     * request, onRequestDataSuccess appends to it, and getPolicyDetail reads it to build the
     * cards.
     */
    private List<PolicyBean.DataBean> policyBeanList;
    private boolean isSalesInfo = true;
    /**
     * Sent as the channel argument of every request; initData turns a missing or empty argument
     * into an empty string.
     */
    private String policyCode = "";
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the queried range as {start, end}; initData defaults it to {0, 0} when the argument is
     * absent, and callers read indexes 0 and 1, so a supplied array needs at least two entries.
     */
    private long[] time;
    /**
     * Only the value "1" lets requestPolicy send a request; any other value shows tv_isno and
     * turns off pull-to-refresh.
     */
    private String oldornew;
    /**
     * Consulted only when oldornew is "1": "2" selects getPolicyDetail and "1" selects
     * getoldPolicyDetail on the presenter, and any other value sends nothing.
     */
    private String oldfy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy_info;
    }

    @Override
    protected void initView(View view) {
        // The list must exist before any response arrives, because onRequestDataSuccess appends to
        // it directly.
        policyBeanList = new ArrayList<>();
        policyPresenter = new PolicyPresenter(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads with the code and range stored by initData; time stays null until
                // initData has run.
                requestPolicy(policyCode, time[0], time[1]);
            }
        });
    }

    @OnClick(R.id.ll_empty)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_empty:
                // Hides the placeholder and restores the refresh layout before retrying, so the
                // new result, or a new placeholder, takes its place.
                ll_empty.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                requestPolicy(policyCode, time[0], time[1]);
                break;
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        MyLogger.d(TAG, data);
        // The new and the old policy requests both use 87001, so this branch handles either one.
        if (requestCode == 87001) {
            // The dialog is dismissed and the refresh animation ended before branching, so every
            // outcome below stops both.
            mLoadingDialog.dismiss();
            smartRefreshLayout.finishRefresh();
            PolicyBean policy = (PolicyBean) new PolicyBean().toBean(data);
            // A message equal to this text shows tv_isno and leaves the list and the card area
            // unchanged.
            if (policy.getMessage().equals("保单号为空")) {
                tv_isno.setVisibility(View.VISIBLE);
            } else {
                tv_isno.setVisibility(View.GONE);
                // Cards are built only when the data list is non-empty and the success flag is
                // set; anything else shows the no-data placeholder.
                if (policy.getData().size() > 0 && policy.isSuccess()) {
                    // Appends rather than replaces, but requestPolicy cleared the list before this
                    // request, so it ends up holding only this response.
                    policyBeanList.addAll(policy.getData());
                    getPolicyDetail();
                } else {
                    smartRefreshLayout.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    img_empty.setImageResource(R.mipmap.img_no_data);
                    text_empty.setText("空空如也~");
                }
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            // Passing false ends the refresh as failed in SmartRefreshLayout.
            smartRefreshLayout.finishRefresh(false);
            // Unlike the empty case, this shows the no-network image and message; tapping the
            // placeholder retries through onClick.
            smartRefreshLayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            img_empty.setImageResource(R.mipmap.img_no_internet);
            text_empty.setText("网络跑到外太空去啦~");
        }
    }

    /**
     * Reads policyCode, time, oldornew and oldfy from the fragment arguments and sends the first
     * request, so the fragment must be created with an arguments bundle.
     */
    @Override
    public void initData(){
        policyPresenter = new PolicyPresenter(this);
        // requestPolicy shows this dialog and both callbacks dismiss it, so it must exist before
        // the first request is sent.
        mLoadingDialog = new LoadingDialog(getActivity());
        Bundle bundle = getArguments();
        policyCode = bundle.getString("policyCode");
        time = bundle.getLongArray("time");
        oldornew = bundle.getString("oldornew");
        oldfy = bundle.getString("oldfy");
        if (time == null) {
            time = new long[]{0, 0};
        }

        // Turns a null code into an empty string, so requests never pass null as the code.
        if (TextUtils.isEmpty(policyCode)) {
            policyCode = "";
        }
        requestPolicy(policyCode, time[0], time[1]);
    }

    /**
     * Every caller passes policyCode as channel. A request goes out only when oldornew is "1" and
     * oldfy is "1" or "2"; for example, oldornew "1" with oldfy "2" clears the list, shows the
     * dialog and calls getPolicyDetail with code 87001.
     */
    private void requestPolicy(String channel, long startTime, long endTime) {
        if(oldornew.equals("1")){
            // Cleared before the request, so the addAll in onRequestDataSuccess starts from an
            // empty list.
            if (policyBeanList != null) {
                policyBeanList.clear();
            }
            if("2".equals(oldfy)){
                mLoadingDialog.show();
                policyPresenter.getPolicyDetail(channel, startTime, endTime, 87001);
            }else if("1".equals(oldfy)){
                mLoadingDialog.show();
                policyPresenter.getoldPolicyDetail(channel, startTime, endTime, 87001);
            }
        }else{
            // For any other oldornew no request is sent; the tv_isno message is shown and
            // pull-to-refresh is disabled.
            tv_isno.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Rebuilds the whole card area from policyBeanList: one item_policy_detail card per policy,
     * each holding one item_policy_product view per product. Old cards are removed first, so
     * calling it again does not stack duplicates.
     */
    private void getPolicyDetail() {
        ll_policyDetail.removeAllViews();
        for (int i = 0; i < policyBeanList.size(); i++) {
            // Inflated without a parent, so its layout params are set by hand on the next line.
            final View policyDetailView = LayoutInflater.from(getActivity()).inflate(R.layout.item_policy_detail, null);
            policyDetailView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 
                    ViewGroup.LayoutParams.MATCH_PARENT));

            final Map<String,String> cnV = new HashMap<>();
            cnV.put("M","男");
            cnV.put("F","女");
            // The group section is hidden only when the stored isCXChannel value is exactly "Y"; a
            // missing key falls back to "" and the section stays visible.
            String fy = SPUtils.getString("isCXChannel","");
            if(!TextUtils.isEmpty(fy) && "Y".equals(fy)) {
                //带喜的没有团队信息
                LinearLayout ll_group = (LinearLayout) policyDetailView.findViewById(R.id.ll_group);
                ll_group.setVisibility(View.GONE);
            }else{
                LinearLayout ll_group = (LinearLayout) policyDetailView.findViewById(R.id.ll_group);
                ll_group.setVisibility(View.VISIBLE);
            }

            ImageView iv_policy_sleep = (ImageView) policyDetailView.findViewById(R.id.iv_policy_sleep);
            ImageView iv_touch_flag =  (ImageView)policyDetailView.findViewById(R.id.iv_touch_flag);
            // The sleep badge and the touch badge each show only for the value "Y"; null, empty or
            // any other value hides them.
            String sleep = policyBeanList.get(i).getIsSleep();
            if (!TextUtils.isEmpty(sleep) && "Y".equals(sleep)){
                iv_policy_sleep.setVisibility(View.VISIBLE);
            }else {
                iv_policy_sleep.setVisibility(View.GONE);
            }
            String touchFlag = policyBeanList.get(i).getTouchFlag();
            if (!TextUtils.isEmpty(touchFlag) && "Y".equals(touchFlag)){
                iv_touch_flag.setVisibility(View.VISIBLE);
            }else {
                iv_touch_flag.setVisibility(View.GONE);
            }

            // Held in final locals so the call listener below uses this card's own name and
            // number.
            final String customerNameF = policyBeanList.get(i).getCustomerName();
            final String mobile = policyBeanList.get(i).getMobile();
            TextView tv_policy_phone = (TextView)policyDetailView.findViewById(R.id.tv_policy_phone);
            // A null number shows "-"; an empty string is shown as it is, and the call button
            // treats it as missing.
            tv_policy_phone.setText(mobile==null?"-":mobile);
            ImageView iv_policy_call = (ImageView)policyDetailView.findViewById(R.id.iv_policy_call);
            iv_policy_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/fragment/policy/PolicyInfoFragment$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // With no number, a toast is shown and no dialog opens. Otherwise the right
                    // button of the dialog dials the number and the left button does nothing.
                    if(TextUtils.isEmpty(mobile)){
                        MyToast.show("号码为空");
                    }else {
                        // A null name becomes an empty string in the prompt text.
                        final String name = customerNameF==null?"":customerNameF;
                        new MyAlertDialog(getActivity()).setCanceledOnTouchOut(false)
                               .setContentText("接通"+name+"电话  "+mobile)
                               .setCustomDialogListener(new MyDialogClickListener() {
                                   @Override
                                   public void clickRight(Dialog dialog, Object obj) {
                                       CallPhoneUtils.callPhone(getActivity(),mobile,false);
                                   }

                                   @Override
                                   public void clickLeft(Dialog dialog, Object obj) {
                                   }
                               });
                    }
                }
            });

            TextView policyCode = (TextView) policyDetailView.findViewById(R.id.policy_code);
            policyCode.setText(policyBeanList.get(i).getPolicyCode());
            TextView policyYear = (TextView) policyDetailView.findViewById(R.id.policyYear);
            policyYear.setText(policyBeanList.get(i).getPolicyYear() + "年");
            TextView policyStatus = (TextView) policyDetailView.findViewById(R.id.policyStatus);
            policyStatus.setText(policyBeanList.get(i).getPolicyFeeStatus());
            // The rejection reason row shows only when a reason exists and the fee status is not
            // 已确认; a confirmed policy hides the row even when a reason is present.
            if (!TextUtils.isEmpty(policyBeanList.get(i).getRejectionReason())) {
                if (!TextUtils.isEmpty(policyBeanList.get(i).getPolicyFeeStatus())&&policyBeanList.get(i).getPolicyFeeStatus().equals("已确认")) {
                    policyDetailView.findViewById(R.id.ll_rejectionReason).setVisibility(View.GONE);
                } else {
                    policyDetailView.findViewById(R.id.ll_rejectionReason).setVisibility(View.VISIBLE);
                    TextView rejectionReason = (TextView) policyDetailView.findViewById(R.id.rejectionReason);
                    rejectionReason.setText(policyBeanList.get(i).getRejectionReason());
                }
            } else {
                policyDetailView.findViewById(R.id.ll_rejectionReason).setVisibility(View.GONE);
            }
            // The finish time is filled in only for the 已确认 status; for any other status the view
            // is hidden.
            if (!TextUtils.isEmpty(policyBeanList.get(i).getPolicyFeeStatus())&&policyBeanList.get(i).getPolicyFeeStatus().equals("已确认")) {
                TextView finishTime = (TextView) policyDetailView.findViewById(R.id.finishTime);
                finishTime.setText(policyBeanList.get(i).getFinishTime());
            } else {
                policyDetailView.findViewById(R.id.finishTime).setVisibility(View.GONE);
            }
            TextView customerName = (TextView) policyDetailView.findViewById(R.id.customerName);
            customerName.setText(policyBeanList.get(i).getCustomerName());
            TextView customerGender = (TextView) policyDetailView.findViewById(R.id.customerGender);
            customerGender.setText(policyBeanList.get(i).getCustomerGender());
            TextView issueAgentName = (TextView) policyDetailView.findViewById(R.id.issueAgentName);
            issueAgentName.setText(policyBeanList.get(i).getIssueAgentName());
            TextView issueAgentPhoneNum = (TextView) policyDetailView.findViewById(R.id.issueAgentPhoneNum);
            issueAgentPhoneNum.setText(policyBeanList.get(i).getIssueAgentPhoneNum());
            TextView issueAgentCode = (TextView) policyDetailView.findViewById(R.id.issueAgentCode);
            issueAgentCode.setText(policyBeanList.get(i).getIssueAgentCode());
            TextView groupChannelName = (TextView) policyDetailView.findViewById(R.id.groupChannelName);
            groupChannelName.setText(policyBeanList.get(i).getGroupChannelName());
            TextView deptChannelName = (TextView) policyDetailView.findViewById(R.id.deptChannelName);
            deptChannelName.setText(policyBeanList.get(i).getDeptChannelName());
            TextView companyName = (TextView) policyDetailView.findViewById(R.id.companyName);
            companyName.setText(policyBeanList.get(i).getCompanyName());
            TextView tv_channel = (TextView) policyDetailView.findViewById(R.id.saleChannel);
            tv_channel.setText(policyBeanList.get(i).getSaleChannel());
            TextView tv_lastContact = (TextView) policyDetailView.findViewById(R.id.lastContact);
            // An empty or null last contact shows -- after the label.
            tv_lastContact.setText(TextUtils.isEmpty(policyBeanList.get(i).getLastContact())?
                    "最近服务：--":"最近服务："+(policyBeanList.get(i).getLastContact()));
            // Final, so the toggle listener below acts on this card's own section and icon.
            final ImageView img_sales_info = (ImageView) policyDetailView.findViewById(R.id.img_sales_info);
            final LinearLayout sales_info = (LinearLayout) policyDetailView.findViewById(R.id.sales_info);
            img_sales_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/fragment/policy/PolicyInfoFragment$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The toggle follows this card's own section visibility, so each card
                    // collapses and expands on its own.
                    if (sales_info.getVisibility() == View.VISIBLE) {
                        isSalesInfo = false;
                        sales_info.setVisibility(View.GONE);
                        // btn_out marks the collapsed state and btn_an the expanded one.
                        img_sales_info.setImageResource(R.mipmap.btn_out);
                    } else {
                        isSalesInfo = true;
                        sales_info.setVisibility(View.VISIBLE);
                        img_sales_info.setImageResource(R.mipmap.btn_an);
                    }
                }
            });
            ImageView genderImg = (ImageView) policyDetailView.findViewById(R.id.genderImg);
            // Only 男 and 女 set an icon; any other value, including null, keeps the image from the
            // layout.
            if (policyBeanList.get(i).getCustomerGender() != null && policyBeanList.get(i).getCustomerGender().equals("男")) {
                genderImg.setImageResource(R.mipmap.male);
            } else if (policyBeanList.get(i).getCustomerGender() != null && policyBeanList.get(i).getCustomerGender().equals("女")) {
                genderImg.setImageResource(R.mipmap.female);
            }
            TextView customerBirthday = (TextView) policyDetailView.findViewById(R.id.customerBirthday);
            customerBirthday.setText(policyBeanList.get(i).getCustomerBirthday());
            TextView customerAddress = (TextView) policyDetailView.findViewById(R.id.customerAddress);
            customerAddress.setText("地址：" + policyBeanList.get(i).getCustomerAddress());
            TextView insuredCustomerName = (TextView) policyDetailView.findViewById(R.id.insuredCustomerName);
            insuredCustomerName.setText(policyBeanList.get(i).getInsuredCustomerName());
            TextView insuredCustomerGender = (TextView) policyDetailView.findViewById(R.id.insuredCustomerGender);
            insuredCustomerGender.setText(policyBeanList.get(i).getInsuredCustomerGender());
            TextView insuredCustomerBirthday = (TextView) policyDetailView.findViewById(R.id.insuredCustomerBirthday);
            insuredCustomerBirthday.setText(policyBeanList.get(i).getInsuredCustomerBirthday());
            LogUtil.e("名字--------->",policyBeanList.get(i).getInsuredCustomerName()+policyBeanList.get(i).getInsuredCustomerBirthday()+policyBeanList.get(i).getInsuredCustomerGender());
            // Each card overwrites the same three keys, so after the loop they hold the insured
            // person of the last policy in the list.
            SPUtils.saveString("FullName",policyBeanList.get(i).getInsuredCustomerName());
            SPUtils.saveString("birthdaystr",policyBeanList.get(i).getInsuredCustomerBirthday());
            SPUtils.saveString("gender",policyBeanList.get(i).getInsuredCustomerGender());
            ImageView insuredCustomerGenderImg = (ImageView) policyDetailView.findViewById(R.id.insuredCustomerGenderImg);
            if (policyBeanList.get(i).getInsuredCustomerGender() != null && policyBeanList.get(i).getInsuredCustomerGender().equals("男")) {
                insuredCustomerGenderImg.setImageResource(R.mipmap.male);
            } else if (policyBeanList.get(i).getInsuredCustomerGender() != null && policyBeanList.get(i).getInsuredCustomerGender().equals("女")) {
                insuredCustomerGenderImg.setImageResource(R.mipmap.female);
            }
            LinearLayout linearLayout = (LinearLayout) policyDetailView.findViewById(R.id.policy_product);
            // Adds one product view per product to this card's policy_product container.
            for (int j = 0; j < policyBeanList.get(i).getProduct().size(); j++) {
                // Inflated without a parent, so the width set below comes only from the params
                // built here.
                View productDetailView = LayoutInflater.from(getActivity()).inflate(R.layout.item_policy_product, null);
                // Width is derived from the screen. With several products, each view takes 80% of
                // the screen plus a 16 px right margin, so a 1080 px screen gives 864 px. A single
                // product takes 91%, which gives (int) 982.8 = 982 px on the same screen.
                int screenWidth = getActivity().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                if (policyBeanList.get(i).getProduct().size() > 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = (int) ((screenWidth + 0.0) * 0.8);
                    layoutParams.setMargins(0, 0, 16, 0);
                    productDetailView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = (int) ((screenWidth + 0.0) * 0.91);
                    productDetailView.setLayoutParams(layoutParams);
                }

                TextView productAbbr = (TextView) productDetailView.findViewById(R.id.productAbbr);
                productAbbr.setText(policyBeanList.get(i).getProduct().get(j).getProductAbbr());
                TextView feeAmount = (TextView) productDetailView.findViewById(R.id.feeAmount);
                // A null fee shows ￥0 rather than the text null.
                if (policyBeanList.get(i).getProduct().get(j).getFeeAmount() == null) {
                    feeAmount.setText("￥0");
                } else {
                    feeAmount.setText("￥" + policyBeanList.get(i).getProduct().get(j).getFeeAmount());
                }
                TextView validateDate = (TextView) productDetailView.findViewById(R.id.validateDate);
                validateDate.setText(policyBeanList.get(i).getProduct().get(j).getInsuranceValidateDate());
                TextView textView = (TextView) productDetailView.findViewById(R.id.tv_next_pay);
                TextView dueTime = (TextView) productDetailView.findViewById(R.id.dueTime);
                String setDueTime = policyBeanList.get(i).getProduct().get(j).getDueTime();
                // A null or empty due time becomes "", which takes the else branch and leaves
                // dueTime blank.
                setDueTime = TextUtils.isEmpty(setDueTime) ? "" : setDueTime;
                // The value 满期 switches the row to a renewal label that shows 未申请 in place of a
                // date.
                if ("满期".equals(setDueTime)) {
                    textView.setText("续保申请：");
                    dueTime.setText("未申请");
                } else {
                    textView.setText("下期应交日：");
                    dueTime.setText(setDueTime);
                }
                TextView internalId = (TextView) productDetailView.findViewById(R.id.internalId);
                internalId.setText(policyBeanList.get(i).getProduct().get(j).getInternalId());
                TextView amount = (TextView) productDetailView.findViewById(R.id.amount);
                amount.setText(policyBeanList.get(i).getProduct().get(j).getAmount() + "");
                TextView chargeYear = (TextView) productDetailView.findViewById(R.id.chargeYear);
                chargeYear.setText(policyBeanList.get(i).getProduct().get(j).getChargeYear() + "");
                TextView liabilityState = (TextView) productDetailView.findViewById(R.id.liabilityState);
                liabilityState.setText(policyBeanList.get(i).getProduct().get(j).getLiabilityState());
                TextView insurancePeriod = (TextView) productDetailView.findViewById(R.id.insurancePeriod);

                String tempPeriodType = policyBeanList.get(i).getProduct().get(j).getPeriodType();
                String temptime = policyBeanList.get(i).getProduct().get(j).getInsurancePeriod();
                // The period type picks how insurancePeriod is shown: "2" adds 年, "3" adds 岁 and
                // "4" adds 月 to the period, so type "2" with period "20" shows 20年. "1" shows 终身
                // without the number, "0" shows --, and any other value leaves the text from the
                // layout.
                switch (tempPeriodType) {
                    case "0":
                        insurancePeriod.setText("--");
                        break;
                    case "1":
                        insurancePeriod.setText("终身");
                        break;
                    case "2":
                        insurancePeriod.setText(temptime + "年");
                        break;
                    case "3":
                        insurancePeriod.setText(temptime + "岁");
                        break;
                    case "4":
                        insurancePeriod.setText(temptime + "月");
                        break;
                }
                linearLayout.addView(productDetailView);
            }
            // Each finished card is appended in list order after all its product views have been
            // added.
            ll_policyDetail.addView(policyDetailView);
        }

    }


}

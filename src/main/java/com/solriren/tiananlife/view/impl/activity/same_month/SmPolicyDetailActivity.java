/*
 * Shows the detail of one insurance policy. initBodyView reads a policy code and a start/end time
 * pair from the intent extras and creates the loading dialog and PolicyPresenter. initData shows
 * the dialog and asks the presenter for the detail under request code 87001. The reply comes back
 * through onRequestDataSuccess or onRequestDataFaild, and each of them closes the dialog.
 * handleRequest then either fills the bank, policy, applicant, insured, product and agent sections
 * from the first record, or hides them behind the empty panel. initData relies on the dialog and
 * presenter that initBodyView creates, so the presenter cannot be called before initBodyView has
 * run.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PolicyBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单详情
 */
public class SmPolicyDetailActivity extends BaseTitleActivity {
    private String TAG = "PolicyDetailYbActivity";

    /**
     * The detail scroll view and ll_no_data work as a pair: every handled response, success or
     * failure, leaves exactly one of them visible.
     */
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_bank_head)
    TextView tv_bank_head;
    @BindView(R.id.tv_bank_net)
    TextView tv_bank_net;
    @BindView(R.id.tv_bank_address)
    TextView tv_bank_address;
    @BindView(R.id.tv_handler)
    TextView tv_handler;
    @BindView(R.id.tv_policy_code)
    TextView tv_policy_code;
    @BindView(R.id.tv_policy_phone)
    TextView tv_policy_phone;
    @BindView(R.id.iv_policy_call)
    ImageView iv_policy_call;
    @BindView(R.id.tv_fee_state)
    TextView tv_fee_state;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;
    @BindView(R.id.tv_policy_year)
    TextView tv_policy_year;
    /**
     * Row that wraps tv_failed_reason; handleRequest shows it only when the record carries a
     * non-empty rejection reason.
     */
    @BindView(R.id.ll_failed_reason)
    LinearLayout ll_failed_reason;
    @BindView(R.id.tv_failed_reason)
    TextView tv_failed_reason;
    //投保人
    @BindView(R.id.tv_insure_name)
    TextView tv_insure_name;
    @BindView(R.id.tv_insure_gender)
    TextView tv_insure_gender;
    @BindView(R.id.iv_insure_gender)
    ImageView iv_insure_gender;
    @BindView(R.id.tv_insure_birthday)
    TextView tv_insure_birthday;
    @BindView(R.id.tv_insure_address)
    TextView tv_insure_address;
    @BindView(R.id.tv_insure_bank)
    TextView tv_insure_bank;
    @BindView(R.id.tv_insure_bank_cardnum)
    TextView tv_insure_bank_cardnum;
    //被保人
    @BindView(R.id.tv_insured_name)
    TextView tv_insured_name;
    @BindView(R.id.tv_insured_gender)
    TextView tv_insured_gender;
    @BindView(R.id.iv_insured_gender)
    ImageView iv_insured_gender;
    @BindView(R.id.tv_insured_birthday)
    TextView tv_insured_birthday;
    @BindView(R.id.tv_insured_relation)
    TextView tv_insured_relation;
    //产品
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    //代理人
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_agent_code)
    TextView tv_agent_code;
    @BindView(R.id.tv_agent_phone)
    TextView tv_agent_phone;
    @BindView(R.id.tv_agent_state)
    TextView tv_agent_state;

    //保单号
    private String mPolicyCode = "";
    /**
     * Start and end times passed to the presenter as mTime[0] and mTime[1]. They stay {0, 0} when
     * the intent has no "time" array, and a supplied array replaces the default as it is.
     */
    private long[] mTime = new long[]{0L, 0L};

    private LoadingDialog mLoadingDialog;
    /**
     * Constructed with this activity; initData passes it request code 87001, which the two
     * callbacks below compare against.
     */
    private PolicyPresenter mPolicyPresenter;

    @Override
    protected void initBodyView(View bodyView) {
        // Both the intent and its extras are checked, so an activity started without extras keeps
        // the empty policy code and the {0, 0} times.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            Bundle mData = getIntent().getExtras();
            String code = mData.getString("policyCode");
            long[] times = mData.getLongArray("time");
            // Bundle returns null for a missing key, so the defaults are overwritten only by
            // values that were actually supplied.
            if (code != null) {
                mPolicyCode = code;
            }
            if (times != null) {
                mTime = times;
            }
        }
        mLoadingDialog = new LoadingDialog(this);
        mPolicyPresenter = new PolicyPresenter(this);

    }

    @Override
    public void initData() {
        mLoadingDialog.show();
        // The dialog is shown before the request, and only a callback carrying 87001 dismisses it;
        // the code here and in both callbacks must stay the same.
        mPolicyPresenter.getSmPolicyDetail(mPolicyCode, mTime[0],mTime[1], 87001);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String json) throws Exception {
        super.onRequestDataSuccess(requestCode, json);
        // Responses with any other request code reach only the superclass handler, and the dialog
        // stays open for them.
        if (requestCode == 87001) {
            // The loading dialog is dismissed before parsing, so it closes even if handleRequest
            // throws and swallows the error.
            mLoadingDialog.dismiss();
            handleRequest(json, requestCode);
        }
    }

    /**
     * Parses the detail response and fills every section from the first record. Any exception is
     * printed, and a toast and the empty panel replace the detail view.
     */
    private void handleRequest(String json, int requestCode) {
        try {
            PolicyBean policyBean = (PolicyBean) new PolicyBean().toBean(json);
            // This message is checked before isSuccess, so it shows the empty panel without a
            // toast, whatever the success flag says.
            if("保单号为空".equals(policyBean.getMessage())){
                nsv_scrollview.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                return;
            }
            if (!policyBean.isSuccess()) {
                String messageStr = policyBean.getMessage();
                // On failure the server message is toasted, and a fixed text replaces a null
                // message.
                if (messageStr == null) messageStr = "暂无保单信息";
                MyToast.show(messageStr);
                nsv_scrollview.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                return;
            }
            List<PolicyBean.DataBean> dates = policyBean.getData();
            // A null or empty data list shows the empty panel with no toast.
            if (dates == null || dates.size() == 0) {
                nsv_scrollview.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                return;
            }
            // Only the first record is displayed; any further records in the list are ignored.
            PolicyBean.DataBean bean = dates.get(0);
            if (bean == null) {
                nsv_scrollview.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                return;
            }

            nsv_scrollview.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            //总公司
            tv_bank_head.setText(bean.getHeadBankName() == null ? "" : bean.getHeadBankName());
            //四级机构
            tv_bank_net.setText(bean.getFourthBankName() == null ? "" : bean.getFourthBankName());
            //机构地址
            tv_bank_address.setText(bean.getBankAddressDetai() == null ? "" : bean.getBankAddressDetai());
            //服务专员
            tv_handler.setText(bean.getServiceHandler() == null ? "" : bean.getServiceHandler());

            //保单号
            tv_policy_code.setText(bean.getPolicyCode() == null ? "" : bean.getPolicyCode());

            //手机号
            String customerNameF = bean.getCustomerName();
            // Name and mobile are copied into locals that the click listener captures, so a tap
            // uses the values from this response.
            String mobileF = bean.getMobile();
            // A null mobile displays "-" but an empty one displays blank; the click handler treats
            // both as having no number.
            tv_policy_phone.setText(mobileF == null ? "-" : mobileF);
            //拨打电话
            iv_policy_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> args = new ArrayList<>();
                    args.add(v);
                    // The clicked view and this listener's class and method descriptor are handed
                    // to EventProcessor before the click itself is handled.
                    EventProcessor.monitorListener(args,
                            "com/solriren/tiananlife/view/impl/activity/same_month/SmPolicyDetailActivity$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Example: mobile "" toasts "号码为空"; a valid mobile with a null customer name
                    // opens the dialog with an empty name in front of the number.
                    if (TextUtils.isEmpty(mobileF)) {
                        MyToast.show("号码为空");
                    } else {
                        String name = "";
                        if (customerNameF != null) name = customerNameF;
                        // The dialog cannot be dismissed by an outside touch. Only clickRight
                        // places the call, and clickLeft has an empty body.
                        new MyAlertDialog(SmPolicyDetailActivity.this).setCanceledOnTouchOut(false).setContentText("接通" + name + "电话  " + mobileF).setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object o) {
                                CallPhoneUtils.callPhone(SmPolicyDetailActivity.this, mobileF, false);
                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object o) {
                            }

                        });
                    }
                }
            });
            //缴费状态
            tv_fee_state.setText(bean.getPolicyFeeStatus() == null ? "" : bean.getPolicyFeeStatus());
            //保单年度
            tv_policy_year.setText(bean.getPolicyYear() == null ? "" : bean.getPolicyYear() + "年");
            //失败原因
            if (TextUtils.isEmpty(bean.getRejectionReason())) {
                // TextUtils.isEmpty is true for both null and "", so either one hides the reason
                // row.
                tv_failed_reason.setText("");
                ll_failed_reason.setVisibility(View.GONE);
            } else {
                tv_failed_reason.setText(bean.getRejectionReason());
                ll_failed_reason.setVisibility(View.VISIBLE);
            }
            // The finish time is shown only when the fee status equals "已确认" and a finish time is
            // present; in every other case the label is cleared and hidden.
            if (!TextUtils.isEmpty(bean.getPolicyFeeStatus()) && "已确认".equals(bean.getPolicyFeeStatus())) {
                if (TextUtils.isEmpty(bean.getFinishTime())) {
                    tv_finish_time.setText("");
                    tv_finish_time.setVisibility(View.GONE);
                } else {
                    tv_finish_time.setText(bean.getFinishTime() == null ? "" : bean.getFinishTime());
                    tv_finish_time.setVisibility(View.VISIBLE);
                }
            } else {
                tv_finish_time.setText("");
                tv_finish_time.setVisibility(View.GONE);
            }

            //投保人
            tv_insure_name.setText(bean.getCustomerName() == null ? "" : bean.getCustomerName());
            tv_insure_gender.setText(bean.getCustomerGender() == null ? "" : bean.getCustomerGender());
            // Any gender other than exactly "男", null included, gets the female icon, while the
            // text shows the raw value or blank.
            if ("男".equals(bean.getCustomerGender())) {
                iv_insure_gender.setImageResource(R.mipmap.male);
            } else {
                iv_insure_gender.setImageResource(R.mipmap.female);
            }
            tv_insure_birthday.setText(bean.getCustomerBirthday() == null ? "" : bean.getCustomerBirthday());
            // The "地址：" prefix stays even when no address is present.
            tv_insure_address.setText(bean.getCustomerAddress() == null ? "地址：" : ("地址：" + bean.getCustomerAddress()));
            tv_insure_bank.setText(bean.getBankName() == null ? "" : bean.getBankName());
            tv_insure_bank_cardnum.setText(bean.getBankAccount() == null ? "" : bean.getBankAccount());
            //被保人
            tv_insured_name.setText(bean.getInsuredCustomerName() == null ? "" : bean.getInsuredCustomerName());
            tv_insured_gender.setText(bean.getInsuredCustomerGender() == null ? "" : bean.getInsuredCustomerGender());
            if ("男".equals(bean.getInsuredCustomerGender())) {
                iv_insured_gender.setImageResource(R.mipmap.male);
            } else {
                iv_insured_gender.setImageResource(R.mipmap.female);
            }
            tv_insured_birthday.setText(bean.getInsuredCustomerBirthday() == null ? "" : bean.getInsuredCustomerBirthday());
            tv_insured_relation.setText(bean.getRelation() == null ? "" : bean.getRelation());

            //产品
            ll_product.removeAllViews();
            // The rows are rebuilt from scratch after removeAllViews, so rebinding does not
            // duplicate them. A null product list adds no rows.
            for (int i = 0; bean.getProduct() != null && i < bean.getProduct().size(); i++) {
                // With a null root, the row's root layout attributes are not resolved against
                // ll_product at inflate time.
                View productView = LayoutInflater.from(this).inflate(R.layout.item_sm_policy_product, null, false);
                View view_product_line = productView.findViewById(R.id.view_product_line);
                TextView tv_instype_name = productView.findViewById(R.id.tv_instype_name);
                TextView tv_insure_fee = productView.findViewById(R.id.tv_insure_fee);
                TextView tv_insure_period = productView.findViewById(R.id.tv_insure_period);
                TextView tv_validate_date = productView.findViewById(R.id.tv_validate_date);
                TextView tv_next_due_time = productView.findViewById(R.id.tv_next_due_time);
                TextView tv_insure_amount = productView.findViewById(R.id.tv_insure_amount);
                TextView tv_insure_charge_year = productView.findViewById(R.id.tv_insure_charge_year);
                TextView tv_liability_state = productView.findViewById(R.id.tv_liability_state);
                // The separator is hidden on the first row only, so lines appear between products
                // and not above the first one.
                if (i == 0) view_product_line.setVisibility(View.GONE);
                else view_product_line.setVisibility(View.VISIBLE);
                String productName = bean.getProduct().get(i).getProductAbbr();//产品名称
                String money = bean.getProduct().get(i).getFeeAmount();//保费
                String type = bean.getProduct().get(i).getPeriodType();//保险期间类型
                String period = bean.getProduct().get(i).getInsurancePeriod();//保险期间
                String time = bean.getProduct().get(i).getInsuranceValidateDate();//保障期限
                String establish = bean.getProduct().get(i).getDueTime();
                String insureMoney = bean.getProduct().get(i).getAmount();//保额
                // getChargeYear returns an int, so it needs no null default; each string field
                // below falls back to "" instead.
                int payTime = bean.getProduct().get(i).getChargeYear();//缴费年期
                String stutas = bean.getProduct().get(i).getLiabilityState();//保单状态

                if (type == null) type = "";
                if (period == null) period = "";
                if (time == null) time = "";
                if (establish == null) establish = "";
                if (insureMoney == null) insureMoney = "";
                if (stutas == null) stutas = "";

                if (productName == null) productName = "";
                tv_instype_name.setText(productName);
                // An empty or null fee displays "￥0"; any other value gets the prefix, so "120.5"
                // becomes "￥120.5".
                tv_insure_fee.setText(TextUtils.isEmpty(money) ? "￥0" : "￥" + money);
                //保险期间类型: 1--终身,2--年,3--岁,4--月,其余显示"--"
                switch (type) {
                    case "0":
                        tv_insure_period.setText("--");
                        break;
                    case "1"://1--终身
                        tv_insure_period.setText("终身");
                        break;
                    case "2"://2--年
                        tv_insure_period.setText(period + "年");
                        break;
                    case "3": //3--岁
                        tv_insure_period.setText(period + "岁");
                        break;
                    case "4": //4--月
                        tv_insure_period.setText(period + "月");
                        break;
                    default:
                        tv_insure_period.setText("--");
                        break;
                }
                tv_validate_date.setText(time);
                tv_next_due_time.setText(establish);
                tv_insure_amount.setText(insureMoney);
                // The int is converted by concatenation, so a charge year of 0 displays "0".
                tv_insure_charge_year.setText(payTime + "");
                tv_liability_state.setText(stutas);
                // Rows are appended in list order, so the first product appears at the top.
                ll_product.addView(productView);
            }

            //代理人
            tv_agent_name.setText(bean.getIssueAgentName() == null ? "" : bean.getIssueAgentName());
            tv_agent_code.setText(bean.getIssueAgentCode() == null ? "" : bean.getIssueAgentCode());
            String phone = bean.getIssueAgentPhoneNum();
            String state = bean.getIssueAgentStatus();
            // An agent whose status is "离职" always shows "-" for the phone, whatever number the
            // record holds. An empty number also shows "-".
            if("离职".equals(state)) phone = "-";
            if (TextUtils.isEmpty(phone)) phone = "-";
            tv_agent_phone.setText(phone);
            // An empty or null status displays blank.
            tv_agent_state.setText(TextUtils.isEmpty(state) ? "" : state);


        } catch (
                Exception e) {
            // Parsing and binding failures both land here. Sections filled before the failure keep
            // their text, but the scroll view holding them is hidden.
            e.printStackTrace();
            MyToast.show("暂无保单信息");
            nsv_scrollview.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Unlike the success path, a failed request always toasts the shared network error string
        // before showing the empty panel.
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            MyToast.show(UIUtils.getString(R.string.network_error_text));
            nsv_scrollview.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_sm_policy_detail;
    }

    @Override
    protected String getTitleName() {
        return "保单详情";
    }


}

/*
 * Shows the details of one policy in one of two layouts, chosen by the integer "from" extra on the
 * launching intent. initBodyView reads that extra and the "policyCode" extra, shows a loading
 * dialog and asks a PolicyPresenter for the matching detail, tagging the request with 87001 or
 * 87002. onRequestDataSuccess and onRequestDataFaild receive that same code, which decides which
 * panel's text views get filled. Both callbacks close the loading dialog, and each text field
 * falls back to a dash placeholder when the response leaves it empty or null. The bound view
 * fields must be set before initBodyView runs, because it touches rl_group and both panels
 * directly.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.PolicyDetailsBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

public class PolicyDetailsActivity extends BaseTitleActivity {

    /**
     * Placeholder for any empty or null text field; TextUtils.isEmpty counts null as empty, so
     * both cases get this value.
     */
    private static final String BLANK = "-";
    /**
     * Placeholder for empty money fields, so an amount carries the yuan suffix whether or not a
     * value came back.
     */
    private static final String BLANK_MONEY = "-元";
    /**
     * Appended to every non-empty money value, e.g. a premium of "1200" is shown as "1200元".
     */
    private static final String YUAN = "元";

    /**
     * Panel holding the views filled by the 87001 reply; initBodyView shows it only when the
     * "from" extra is 0.
     */
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    @BindView(R.id.tv_yyb)
    TextView tv_yyb;
    @BindView(R.id.tv_yyz)
    TextView tv_yyz;
    @BindView(R.id.tv_yxyxm)
    TextView tv_yxyxm;
    @BindView(R.id.tv_yxydm)
    TextView tv_yxydm;
    @BindView(R.id.tv_tbdh)
    TextView tv_tbdh;
    @BindView(R.id.tv_bdh)
    TextView tv_bdh;
    @BindView(R.id.tv_bdzt)
    TextView tv_bdzt;
    @BindView(R.id.tv_xzmc)
    TextView tv_xzmc;
    @BindView(R.id.tv_gmbf)
    TextView tv_gmbf;
    @BindView(R.id.tv_bzbf)
    TextView tv_bzbf;
    /**
     * Row wrapping tv_jzbf; it is visible only when the stored "saleChannel" is "9" or "R".
     */
    @BindView(R.id.rl_jzbf)
    RelativeLayout rl_jzbf;
    @BindView(R.id.tv_jzbf)
    TextView tv_jzbf;
    @BindView(R.id.tv_jfnq)
    TextView tv_jfnq;
    @BindView(R.id.tv_fyc)
    TextView tv_fyc;
    @BindView(R.id.tv_ljnojffyc)
    TextView tv_ljnojffyc;
    @BindView(R.id.tv_ysjdrq)
    TextView tv_ysjdrq;
    @BindView(R.id.tv_cbsj)
    TextView tv_cbsj;
    @BindView(R.id.tv_khhzsj)
    TextView tv_khhzsj;
    @BindView(R.id.tv_hzlrsj)
    TextView tv_hzlrsj;
    @BindView(R.id.tv_hfcgsj)
    TextView tv_hfcgsj;
    /**
     * Row hidden when the stored "isCXChannel" preference equals "Y".
     */
    @BindView(R.id.rl_group)
    RelativeLayout rl_group;

    private PolicyPresenter policyPresenter;
    /**
     * Shown before each detail request and dismissed by whichever callback handles that request's
     * code.
     */
    private LoadingDialog mLoadingDialog;
    private String policyCode;
    /**
     * Selects the layout and request: 0 uses the 87001 request and 1 uses the 87002 request; it
     * stays 0 when the intent has no "from" extra.
     */
    private int from =0;
    @Override
    protected void initBodyView(View bodyView) {
        //isCXChannel为Y时隐藏组信息
        String isCXChannel = SPUtils.getString("isCXChannel", "");
        // Only the exact value "Y" hides the row; an absent preference reads as the empty default
        // and keeps the row visible.
        if(!TextUtils.isEmpty(isCXChannel) && "Y".equals(isCXChannel)){
            rl_group.setVisibility(View.GONE);
        }else {
            rl_group.setVisibility(View.VISIBLE);
        }
        // Both extras are read before the request so that policyCode can be passed to the
        // presenter; a missing "policyCode" extra leaves it null and it is passed on unchanged.
        from = getIntent().getIntExtra("from",0);
        policyCode = getIntent().getStringExtra("policyCode");
        policyPresenter = new PolicyPresenter(this);

        mLoadingDialog = new LoadingDialog(this);
        // Each branch shows one panel and hides the other before it starts its request; any other
        // "from" value shows no dialog, sends no request and leaves both panels as the layout
        // defines them.
        if(from ==  0){
            ll_detail.setVisibility(View.VISIBLE);
            ll_detail_yb.setVisibility(View.GONE);
            mLoadingDialog.show();
            // Request code 87001 routes the reply to the first case in both callbacks.
            policyPresenter.getAchievementPolicyDetails(policyCode,87001);
        }else if(from ==  1){
            ll_detail.setVisibility(View.GONE);
            ll_detail_yb.setVisibility(View.VISIBLE);
            mLoadingDialog.show();
            // Request code 87002 routes the reply to the case that fills the ll_detail_yb views.
            policyPresenter.getAchieveYbPolicyDetail(policyCode,87002);
        }


    }

    @Override
    protected int getBodyViewResLayout() {
        // This layout must contain every id bound to this activity's fields, including the views
        // of both panels.
        return R.layout.activity_policy_details;
    }

    @Override
    protected String getTitleName() {
        return "保单详情";
    }

    @Override
    public void initData() {
        super.initData();

    }


    /**
     * Panel for the 87002 reply; initBodyView shows it only when "from" is 1.
     */
    @BindView(R.id.ll_detail_yb)
    LinearLayout ll_detail_yb;

    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_net_point_name)
    TextView tv_net_point_name;//网点名称
    @BindView(R.id.tv_service_handler)
    TextView tv_service_handler;// 业务员姓名
    @BindView(R.id.tv_apply_code)
    TextView tv_apply_code;// 投保单号
    @BindView(R.id.tv_policy_code)
    TextView tv_policy_code;// 保单号
    @BindView(R.id.tv_policy_status)
    TextView tv_policy_status;// 保单状态
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;// 险种名称
    @BindView(R.id.tv_regular_premium)
    TextView tv_regular_premium;// 购买保费
    @BindView(R.id.tv_standard_premium)
    TextView tv_standard_premium;// 保障保费
    @BindView(R.id.tv_payment_year)
    TextView tv_payment_year;//缴费年期
    @BindView(R.id.tv_indemnity)
    TextView tv_indemnity;//基本保额
    @BindView(R.id.tv_issue_date)
    TextView tv_issue_date;//出单日期
    @BindView(R.id.tv_validate_date)
    TextView tv_validate_date;//生效日期
    @BindView(R.id.tv_receipt_date)
    TextView tv_receipt_date;//客户回执日期
    @BindView(R.id.tv_revisit_date)
    TextView tv_revisit_date;//回访成功日期
    /**
     * Handles a reply by its request code; codes other than 87001 and 87002 reach only the
     * superclass handler.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode){
            case 87001:{//保单详情
                // The dialog is dismissed before parsing, so it still closes when the parsed bean
                // is null and the method returns early.
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                // toBean parses the raw result string; a null bean ends handling silently, with no
                // message to the user.
                PolicyDetailsBean policyDetailsBean = (PolicyDetailsBean) new PolicyDetailsBean().toBean(result);
                if (policyDetailsBean == null) return;
                // Fields are filled only when the data block is present and the success flag is
                // set. Otherwise the server message is shown as a toast, and this also covers a
                // success flag that arrives without data.
                if(policyDetailsBean.getData()!=null&& policyDetailsBean.isSuccess()){
                    PolicyDetailsBean.DataBean policyDetailsBeanData = policyDetailsBean.getData();
                    tv_yyb.setText(TextUtils.isEmpty(policyDetailsBeanData.getBranch()) ? BLANK : policyDetailsBeanData.getBranch());
                    tv_yyz.setText(TextUtils.isEmpty(policyDetailsBeanData.getGroup()) ? BLANK : policyDetailsBeanData.getGroup());
                    tv_yxydm.setText(TextUtils.isEmpty(policyDetailsBeanData.getSaleCode()) ? BLANK : policyDetailsBeanData.getSaleCode());
                    tv_yxyxm.setText(TextUtils.isEmpty(policyDetailsBeanData.getSaleName()) ? BLANK : policyDetailsBeanData.getSaleName());

                    tv_tbdh.setText(TextUtils.isEmpty(policyDetailsBeanData.getApplyCode()) ? BLANK : policyDetailsBeanData.getApplyCode());
                    tv_bdh.setText(TextUtils.isEmpty(policyDetailsBeanData.getPolicyCode()) ? BLANK : policyDetailsBeanData.getPolicyCode());
                    tv_bdzt.setText(TextUtils.isEmpty(policyDetailsBeanData.getPolicyFeeStatus()) ? BLANK : policyDetailsBeanData.getPolicyFeeStatus());
                    tv_xzmc.setText(TextUtils.isEmpty(policyDetailsBeanData.getProductName()) ? BLANK : policyDetailsBeanData.getProductName());

                    // Money fields use BLANK_MONEY when empty, so a missing premium reads "-元"
                    // rather than "-".
                    tv_gmbf.setText(TextUtils.isEmpty(policyDetailsBeanData.getPremium()) ? BLANK_MONEY : policyDetailsBeanData.getPremium() + YUAN);
                    tv_bzbf.setText(TextUtils.isEmpty(policyDetailsBeanData.getStandardPremium()) ? BLANK_MONEY : policyDetailsBeanData.getStandardPremium() + YUAN);

                    // Only channels "9" and "R" show the tv_jzbf row. Any other stored value,
                    // including the empty default, hides the row and leaves its text unchanged.
                    String saleChannel = SPUtils.getString("saleChannel","");
                    if("9".equals(saleChannel)||"R".equals(saleChannel)){
                        rl_jzbf.setVisibility(View.VISIBLE);
                        tv_jzbf.setText(TextUtils.isEmpty(policyDetailsBeanData.getValuePremium()) ? BLANK_MONEY : policyDetailsBeanData.getValuePremium()+YUAN);
                    }else {
                        rl_jzbf.setVisibility(View.GONE);
                    }

                    tv_jfnq.setText(TextUtils.isEmpty(policyDetailsBeanData.getPaymentYear()) ? BLANK : policyDetailsBeanData.getPaymentYear());
                    tv_fyc.setText(TextUtils.isEmpty(policyDetailsBeanData.getFyc()) ? BLANK_MONEY : policyDetailsBeanData.getFyc() + YUAN);
                    tv_ljnojffyc.setText(TextUtils.isEmpty(policyDetailsBeanData.getNoAddFyc()) ? BLANK_MONEY : policyDetailsBeanData.getNoAddFyc() + YUAN);

                    tv_ysjdrq.setText(TextUtils.isEmpty(policyDetailsBeanData.getAdvanceDate()) ? BLANK : policyDetailsBeanData.getAdvanceDate());
                    tv_cbsj.setText(TextUtils.isEmpty(policyDetailsBeanData.getIssueDate()) ? BLANK : policyDetailsBeanData.getIssueDate());
                    tv_khhzsj.setText(TextUtils.isEmpty(policyDetailsBeanData.getReceiptDate()) ? BLANK : policyDetailsBeanData.getReceiptDate());
                    tv_hzlrsj.setText(TextUtils.isEmpty(policyDetailsBeanData.getWriteDate()) ? BLANK : policyDetailsBeanData.getWriteDate());

                    tv_hfcgsj.setText(TextUtils.isEmpty(policyDetailsBeanData.getReturnVisitDate()) ? BLANK : policyDetailsBeanData.getReturnVisitDate());
                }else{
                    MyToast.show(policyDetailsBean.getMessage());
                }
                break;
            }
            case 87002:{//易保保单详情
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // This reply is parsed into the same bean type as 87001 but is read through public
                // fields instead of getters.
                PolicyDetailsBean yiBaoPolicyDetailsBean = (PolicyDetailsBean) new PolicyDetailsBean().toBean(result);
                if (yiBaoPolicyDetailsBean == null) return;
                // Unlike 87001, a success flag with null data returns without any message; only a
                // failed flag shows a toast.
                if (yiBaoPolicyDetailsBean.isSuccess()) {
                    PolicyDetailsBean.DataBean yiBaoPolicyDetailsBeanData = yiBaoPolicyDetailsBean.getData();
                    if (yiBaoPolicyDetailsBeanData == null) {
                        return;
                    }else {
                        tv_bank.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.bankName) ? BLANK : yiBaoPolicyDetailsBeanData.bankName);
                        tv_net_point_name.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.branchName) ? BLANK : yiBaoPolicyDetailsBeanData.branchName);
                        tv_service_handler.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.serviceHandler) ? BLANK : yiBaoPolicyDetailsBeanData.serviceHandler);
                        tv_apply_code.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.applyCode) ? BLANK : yiBaoPolicyDetailsBeanData.applyCode);
                        tv_policy_code.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.policyCode) ? BLANK : yiBaoPolicyDetailsBeanData.policyCode);
                        tv_policy_status.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.policyFeeStatus) ? BLANK : yiBaoPolicyDetailsBeanData.policyFeeStatus);
                        tv_product_name.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.productName) ? BLANK : yiBaoPolicyDetailsBeanData.productName);

                        tv_regular_premium.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.regularPremium) ? BLANK_MONEY : yiBaoPolicyDetailsBeanData.regularPremium + YUAN);
                        tv_standard_premium.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.standardPremium) ? BLANK_MONEY : yiBaoPolicyDetailsBeanData.standardPremium + YUAN);

                        tv_payment_year.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.paymentYear) ? BLANK : yiBaoPolicyDetailsBeanData.paymentYear);
                        // The coverage amount gets the plain dash placeholder and no yuan suffix,
                        // unlike the two premiums above it.
                        tv_indemnity.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.indemnity) ? BLANK : yiBaoPolicyDetailsBeanData.indemnity);
                        tv_issue_date.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.issueDate) ? BLANK : yiBaoPolicyDetailsBeanData.issueDate);
                        tv_validate_date.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.validateDate) ? BLANK : yiBaoPolicyDetailsBeanData.validateDate);
                        tv_receipt_date.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.receiptDate) ? BLANK : yiBaoPolicyDetailsBeanData.receiptDate);
                        tv_revisit_date.setText(TextUtils.isEmpty(yiBaoPolicyDetailsBeanData.returnVisitDate) ? BLANK : yiBaoPolicyDetailsBeanData.returnVisitDate);
                    }
                } else {
                    // Falls back to a fixed failure text when the server sends no message, so the
                    // toast never appears empty.
                    MyToast.show(TextUtils.isEmpty(yiBaoPolicyDetailsBean.getMessage()) ? "查询失败" : yiBaoPolicyDetailsBean.getMessage());
                }
                break;
            }
        }
    }

    /**
     * Both detail requests share one failure path, which closes the dialog and shows the network
     * error string; other codes reach only the superclass handler.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87001:
            case 87002: {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            }
        }
    }
}

/*
 * Shows the first supplementary attendance record returned for the agent and lets the agent file a
 * new request or open the attendance calendar. initBodyView reads agentCode and name from SPUtils
 * and asks PolicyPresenter for records under code 87001. onRequestDataSuccess then shows either
 * the detail card for that record or the empty-history view. The request form is started for a
 * result, and onActivityResult repeats the same query when result code 1 comes back.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.CompensationBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

public class CompensationActivity extends BaseTitleActivity {


    @BindView(R.id.tv_gha)
    TextView tv_gha;
    @BindView(R.id.tv_dkdatea)
    TextView tv_dkdatea;
    @BindView(R.id.tv_dktypea)
    TextView tv_dktypea;
    @BindView(R.id.tv_dksy)
    TextView tv_dksy;
    @BindView(R.id.tv_dkspzt)
    TextView tv_dkspzt;
    @BindView(R.id.tv_dkspyj)
    TextView tv_dkspyj;
    @BindView(R.id.tv_dksqtime)
    TextView tv_dksqtime;
    @BindView(R.id.tv_dksptime)
    TextView tv_dksptime;
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;
    @BindView(R.id.ll_daka)
    LinearLayout ll_daka;
    @BindView(R.id.contentname)
    TextView contentname;
    private String agentCode;
    private PolicyPresenter policyPresenter;
    private Intent intent;
    private String name;
    private LoadingDialog mloadingDialog;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_compensation;
    }

    @Override
    protected String getTitleName() {
        return "补勤申请";
    }

    @Override
    protected void initBodyView(final View bodyView) {
        mloadingDialog = new LoadingDialog(this);
        policyPresenter = new PolicyPresenter(this);
        agentCode = SPUtils.getString("agentCode", "");
        name = SPUtils.getString("name", "");

        // Same arguments as the reload in onActivityResult; only element 0 of the returned data is
        // ever displayed.
        policyPresenter.getSupplementDiligenceRecordByAgentCode(agentCode, "", "", "1", "1", 87001);
        mloadingDialog.show();
    }


    @OnClick({R.id.btn_submit_sq, R.id.btn_submit_cx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_sq:
                // The "activity" extra carries this screen's title string, and request code 1 is
                // used for the result.
                intent = new Intent(this, LeaveRequestSubmitActivity.class);
                intent.putExtra("activity", "补勤申请");
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit_cx://考勤记录
                // Opened with startActivity, so closing it brings no result back here.
                intent = new Intent(this, AttendanceRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 返回成功后的回调
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        switch (requestCode) {
            case 87001:
                mloadingDialog.dismiss();
                CompensationBean compensationBean = new CompensationBean().toBean(data);
                if (compensationBean.isSuccess()) {
                    // A non-empty list shows the ll_daka card and hides ll_service_his; an empty
                    // or null list does the reverse.
                    if (compensationBean.getData() != null && compensationBean.getData().size() > 0) {
                        ll_daka.setVisibility(View.VISIBLE);
                        ll_service_his.setVisibility(View.GONE);
                        // The name comes from SPUtils, not from the record.
                        contentname.setText(name);

                        // This local shadows the agentCode field, so tv_gha shows the record's
                        // code rather than the stored one.
                        String agentCode = compensationBean.getData().get(0).getAgentCode();
                        tv_gha.setText(agentCode);

                        String dateOfRepair = compensationBean.getData().get(0).getDateOfRepair();
                        // Empty or null fields show "-" here and in the fields below.
                        tv_dkdatea.setText(TextUtils.isEmpty(dateOfRepair) ? "-" : dateOfRepair);

                        String type = compensationBean.getData().get(0).getType();
                        // Type codes "1", "2" and "3" map to three labels; anything else,
                        // including null, shows "-".
                        if ("1".equals(type)) {
                            tv_dktypea.setText("上午出勤");
                        } else if ("2".equals(type)) {
                            tv_dktypea.setText("下午出勤");
                        } else if ("3".equals(type)) {
                            tv_dktypea.setText("其它出勤");
                        } else {
                            tv_dktypea.setText("-");
                        }

                        String cause = compensationBean.getData().get(0).getCause();
                        if (TextUtils.isEmpty(cause)) {
                            tv_dksy.setText("-");
                        } else {
                            // A non-empty cause is passed through TimeUtil.addSpace before
                            // display.
                            String newCause = TimeUtil.addSpace(cause);
                            tv_dksy.setText(newCause);
                        }

                        String approvalStatus = compensationBean.getData().get(0).getApprovalStatus();
                        // Approval status uses the same three-code scheme: "1", "2" and "3" each
                        // get a label, and any other value shows "-".
                        if ("1".equals(approvalStatus)) {
                            tv_dkspzt.setText("审核中");
                        } else if ("2".equals(approvalStatus)) {
                            tv_dkspzt.setText("通过");
                        } else if ("3".equals(approvalStatus)) {
                            tv_dkspzt.setText("拒绝");
                        } else {
                            tv_dkspzt.setText("-");
                        }

                        String approvalOpinion = compensationBean.getData().get(0).getApprovalOpinion();
                        tv_dkspyj.setText(TextUtils.isEmpty(approvalOpinion) ? "-" : approvalOpinion);

                        String applicationTime = compensationBean.getData().get(0).getApplicationTime();
                        tv_dksqtime.setText(TextUtils.isEmpty(applicationTime) ? "-" : applicationTime);

                        String approvalTime = compensationBean.getData().get(0).getApprovalTime();
                        tv_dksptime.setText(TextUtils.isEmpty(approvalTime) ? "-" : approvalTime);

                    } else {
                        ll_daka.setVisibility(View.GONE);
                        ll_service_his.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When isSuccess is false, both layouts keep their current visibility and only
                    // the server message is toasted.
                    MyToast.show(compensationBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        mloadingDialog.dismiss();
        // The same generic network message is shown whatever the failure was.
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks resultCode, not requestCode, so any screen started for a result that returns
        // 1 triggers the reload.
        if (resultCode == 1) {//刷新页面
            policyPresenter.getSupplementDiligenceRecordByAgentCode(agentCode, "", "", "1", "1", 87001);
            mloadingDialog.show();
        }
    }
}

/*
 * Shows the first leave record returned for the agent code stored under "agentCode", and offers
 * buttons to submit a new request or to open attendance records. initBodyView sends the query
 * through PolicyPresenter with code 87001 and shows a loading dialog. The answer arrives in
 * onRequestDataSuccess or onRequestDataFaild. When the list has records, ll_daka holds the details
 * and ll_service_his is hidden; a null or empty list reverses this. If the submit screen returns
 * result code 1, the same query runs again and the view is refreshed.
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
import com.solriren.tiananlife.modle.LeaveRequestBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

/**
 * 请假申请
 */
public class LeaveRequestActivity extends BaseTitleActivity {

    /**
     * The generated LeaveRequestActivity_ViewBinding sets these fields and nulls them again in
     * unbind, so they are usable only while the binding is alive.
     */
    @BindView(R.id.contentname)
    TextView contentname;
    @BindView(R.id.tv_gha)
    TextView tv_gha;
    @BindView(R.id.tv_dkdatea)
    TextView tv_dkdatea;
    @BindView(R.id.tv_dknuma)
    TextView tv_dknuma;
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
    @BindView(R.id.ll_daka)
    LinearLayout ll_daka;
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;

    private LoadingDialog mloadingDialog;
    /**
     * agentCode is kept as a field so that onActivityResult can repeat exactly the query that
     * initBodyView sent.
     */
    private String agentCode;
    private PolicyPresenter policyPresenter;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_leave_request;
    }

    @Override
    protected String getTitleName() {
        return "请假申请";
    }

    @Override
    protected void initBodyView(View bodyView) {
        mloadingDialog = new LoadingDialog(this);
        policyPresenter = new PolicyPresenter(this);
        agentCode = SPUtils.getString("agentCode", "");
        // The last argument, 87001, is the method code that onRequestDataSuccess matches to
        // recognise this response.
        policyPresenter.getLeaveRecordByAgentCode(agentCode, "", "", "1", "1", 87001);
        // The dialog stays up until one of the two request callbacks dismisses it.
        mloadingDialog.show();
    }

    @OnClick({R.id.btn_submit_sq, R.id.btn_submit_cx})
    public void onClick(View v) {
        switch (v.getId()) {
            // The submit screen is started with request code 1 and receives the title text under
            // the "activity" extra.
            case R.id.btn_submit_sq:
                Intent leaveintent = new Intent(this, LeaveRequestSubmitActivity.class);
                leaveintent.putExtra("activity", "请假申请");
                startActivityForResult(leaveintent, 1);
                break;
            case R.id.btn_submit_cx:
                // This is a plain start, so coming back from the records screen does not reload
                // anything here.
                startActivity(new Intent(this, AttendanceRecordActivity.class));
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int method, String json) throws Exception {
        super.onRequestDataSuccess(method, json);
        switch (method) {
            case 87001:
                // The dialog is dismissed only in this case, so a response with any other method
                // code leaves it showing.
                mloadingDialog.dismiss();
                LogUtil.e("leaveRequestBean--->", json);
                LeaveRequestBean leaveRequestBean = (LeaveRequestBean) new LeaveRequestBean().toBean(json);
                if (leaveRequestBean.isSuccess()) {
                    // A null list and an empty list are handled the same way; both show
                    // ll_service_his instead of the details.
                    if (leaveRequestBean.getData() != null && leaveRequestBean.getData().size() > 0) {
                        ll_daka.setVisibility(View.VISIBLE);
                        ll_service_his.setVisibility(View.GONE);
                        String agentName = leaveRequestBean.getData().get(0).getAgentName();
                        contentname.setText(agentName);
                        // This local variable hides the field of the same name, so the stored
                        // agentCode used for reloads does not change.
                        String agentCode = leaveRequestBean.getData().get(0).getAgentCode();
                        tv_gha.setText(agentCode);
                        String leaveDateStart = leaveRequestBean.getData().get(0).getLeaveDateStart();
                        String leaveDateEnd = leaveRequestBean.getData().get(0).getLeaveDateEnd();
                        // The start and end dates are stacked on two lines in a single view.
                        tv_dkdatea.setText(leaveDateStart + "\n" + leaveDateEnd);
                        String days = leaveRequestBean.getData().get(0).getDays();
                        tv_dknuma.setText(TextUtils.isEmpty(days) ? "-" : days);
                        String type = leaveRequestBean.getData().get(0).getType(); // 请假类型(1：公务；2：私务)
                        // Comparing on the literal is null-safe. For example, "1" gives 公务 and "2"
                        // gives 私务, while null or any other value shows "-".
                        if ("1".equals(type)) {
                            tv_dktypea.setText("公务");
                        } else if ("2".equals(type)) {
                            tv_dktypea.setText("私务");
                        } else {
                            tv_dktypea.setText("-");
                        }
                        String cause = leaveRequestBean.getData().get(0).getCause();//请假事由
                        // TextUtils.isEmpty is true for both null and "", so either one shows "-".
                        if (TextUtils.isEmpty(cause)) {
                            tv_dksy.setText("-");
                        } else {
                            String s = TimeUtil.addSpace(cause);
                            tv_dksy.setText(s);
                        }
                        String approvalStatus = leaveRequestBean.getData().get(0).getApprovalStatus();//审批状态(1：审核中；2：通过；3：拒绝)
                        // The codes follow the inline note above: for example, "3" shows 拒绝, while
                        // an unknown value or null shows "-".
                        if ("1".equals(approvalStatus)) {
                            tv_dkspzt.setText("审核中");
                        } else if ("2".equals(approvalStatus)) {
                            tv_dkspzt.setText("通过");
                        } else if ("3".equals(approvalStatus)) {
                            tv_dkspzt.setText("拒绝");
                        } else {
                            tv_dkspzt.setText("-");
                        }
                        String approvalOpinion = leaveRequestBean.getData().get(0).getApprovalOpinion();//审批意见
                        tv_dkspyj.setText(TextUtils.isEmpty(approvalOpinion) ? "-" : approvalOpinion);
                        String applicationTime = leaveRequestBean.getData().get(0).getApplicationTime();//申请时间
                        tv_dksqtime.setText(TextUtils.isEmpty(applicationTime) ? "-" : applicationTime);
                        String approvalTime = leaveRequestBean.getData().get(0).getApprovalTime();//审批时间
                        tv_dksptime.setText(TextUtils.isEmpty(approvalTime) ? "-" : approvalTime);
                    } else {
                        ll_daka.setVisibility(View.GONE);
                        ll_service_his.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only a toast appears here; both panels keep whatever visibility they had
                    // before.
                    MyToast.show(leaveRequestBean.getMessage());
                }
                break;
        }
    }

    /**
     * 数据请求失败的回调
     */
    @Override
    public void onRequestDataFaild(int method, Throwable ex) throws Exception {
        super.onRequestDataFaild(method, ex);
        // The dialog is dismissed for every method code, unlike the success path.
        mloadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and requestCode is ignored, so any screen started for a
        // result that returns 1 triggers a reload.
        if (resultCode == 1) {
            policyPresenter.getLeaveRecordByAgentCode(agentCode, "", "", "1", "1", 87001);
            mloadingDialog.show();
        }
    }
}

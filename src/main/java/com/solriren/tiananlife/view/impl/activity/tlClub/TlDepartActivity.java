/*
 * Shows department-level club figures for the department and group codes and the date passed in by
 * TlClubActivity. initBodyView reads the extras and the stored profile, then requests data under
 * code 87001 while a loading dialog is shown. onRequestDataSuccess passes the response's branch
 * and personal parts to setViews, which writes them to the labels. Failure and unsuccessful
 * responses dismiss the dialog and show a toast.
 */
package com.solriren.tiananlife.view.impl.activity.tlClub;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.tlClub.TlResultDataBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

public class TlDepartActivity extends BaseTitleActivity {
    private PolicyPresenter policyPresenter;
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_zxbrl)
    TextView tv_zxbrl;
    @BindView(R.id.tv_entrytime)
    TextView tv_entrytime;
    @BindView(R.id.tv_ljbb)
    TextView tv_ljbb;
    @BindView(R.id.tv_hgrc)
    TextView tv_hgrc;
    @BindView(R.id.tv_jxl13)
    TextView tv_jxl13;
    @BindView(R.id.tv_jxl25)
    TextView tv_jxl25;

    private String onlySelf = "";
    private String departCode = "";
    private String groupCode = "";
    private String appointmentDate = "";
    private String agentName = "";
    private String agentJob = "";

    @Override
    protected String getTitleName() {
        return "天龙俱乐部";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_tldepart;
    }

    @Override
    protected void initBodyView(View view) {
        // Name and job come from stored preferences, not from the response; only the name is
        // displayed.
        agentName = SPUtils.getString("name", "");
        agentJob = SPUtils.getString("agentJob", "");

        // Extras are read as TlClubActivity sends them; a missing extra gives null, which replaces
        // the empty-string default.
        onlySelf = getIntent().getStringExtra("onlySelf");
        departCode = getIntent().getStringExtra("depart");
        groupCode = getIntent().getStringExtra("group");
        appointmentDate = getIntent().getStringExtra("appointmentDate");

        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // The four extras are forwarded unchanged; 87001 is the code checked in
        // onRequestDataSuccess.
        policyPresenter.getTlData(onlySelf, departCode, groupCode, appointmentDate, 87001);
        mLoadingDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        if (requestCode == 87001) {
            TlResultDataBean bean = (TlResultDataBean) new TlResultDataBean().toBean(result);
            if (bean.isSuccess()) {
                // Branch figures and personal info both come from the same data object of the
                // response.
                setViews(bean.getData().getTLbranch(), bean.getData().getPersonalInfoVO());
                mLoadingDialog.dismiss();
            } else {
                mLoadingDialog.dismiss();
                MyToast.show(bean.getMessage());
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * 设置部门查询页面的各个数据
     */
    private void setViews(TlResultDataBean.TlBranch bBranch, TlResultDataBean.PersonalInfo pInfo) {
        tv_name.setText(agentName);
        // Empty fields show "-", except the grade, which shows an empty string.
        tv_class.setText(TextUtils.isEmpty(pInfo.getAgentGrade()) ? "" : pInfo.getAgentGrade());
        // Head count gets a 人 suffix and the rates get a percent sign, so "12" shows as "12人" and
        // "95.5" as "95.5%".
        tv_zxbrl.setText(TextUtils.isEmpty(pInfo.getHumans()) ? "-" : pInfo.getHumans() + "人");
        // The entry date shown is the extra from the previous screen, not a response field.
        tv_entrytime.setText(appointmentDate);
        tv_ljbb.setText(TextUtils.isEmpty(bBranch.getWrittenPremiums()) ? "-" : bBranch.getWrittenPremiums());
        tv_hgrc.setText(TextUtils.isEmpty(bBranch.getQualifiedHuman()) ? "-" : bBranch.getQualifiedHuman());
        tv_jxl13.setText(TextUtils.isEmpty(bBranch.getPersistencyRate13()) ? "-" : (bBranch.getPersistencyRate13() + "%"));
        tv_jxl25.setText(!TextUtils.isEmpty(bBranch.getPersistencyRate25()) ? (bBranch.getPersistencyRate25() + "%") : "-");
    }
}

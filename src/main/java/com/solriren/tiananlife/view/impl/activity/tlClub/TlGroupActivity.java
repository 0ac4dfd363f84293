/*
 * Shows a team summary screen built from one server request. initBodyView reads the agent name
 * from preferences and the query values from the intent, sends request 87001 through the presenter
 * and shows a loading dialog. The reply comes back in onRequestDataSuccess, where it is parsed and
 * passed to setViews to fill eight text views. A network failure comes back in onRequestDataFaild
 * instead. Both callbacks dismiss the dialog.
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

/**
 * 团队版      页面
 */
public class TlGroupActivity extends BaseTitleActivity {


    //姓名
    @BindView(R.id.tv_name)
    TextView tv_name;
    //级别
    @BindView(R.id.tv_class)
    TextView tv_class;
    //总在职人力
    @BindView(R.id.tv_zxzrl)
    TextView tv_zxzrl;
    //入组时间
    @BindView(R.id.tv_entrytime)
    TextView tv_entrytime;
    //累计保费
    @BindView(R.id.tv_ljbb)
    TextView tv_ljbb;
    //合格人力
    @BindView(R.id.tv_hgrc)
    TextView tv_hgrc;
    //13个月继续率
    @BindView(R.id.tv_jxl13)
    TextView tv_jxl13;
    //25个月继续率
    @BindView(R.id.tv_jxl25)
    TextView tv_jxl25;

    //是否查询自己
    private String onlySelf = "";
    //机构
    private String departCode = "";
    //团队
    private String groupCode= "";
    //入组时间
    private String appointmentDate = "";
    //业务员名称
    private String agentName = "";
    //presenter
    private PolicyPresenter policyPresenter;
    //dialog
    private LoadingDialog mLoadingDialog;

    @Override
    protected String getTitleName() {
        return "天龙俱乐部";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_tlgroup;
    }


    @Override
    protected void initBodyView(View view) {

        agentName = SPUtils.getString("name","");
        // Extras missing from the intent come back as null and replace the empty-string defaults;
        // they are sent to getTlData unchanged.
        onlySelf = getIntent().getStringExtra("onlySelf");
        departCode = getIntent().getStringExtra("depart");
        groupCode = getIntent().getStringExtra("group");
        appointmentDate = getIntent().getStringExtra("appointmentDate");

        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);

        //获取数据
        policyPresenter.getTlData(onlySelf,departCode,groupCode,appointmentDate,87001);

        // The dialog appears once the request is under way; the success, error-message and
        // network-failure paths below each dismiss it.
        mLoadingDialog.show();

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Only code 87001, the one sent in initBodyView, is handled; any other code goes no
        // further than the superclass.
        if(requestCode== 87001){
            TlResultDataBean bean = (TlResultDataBean) new TlResultDataBean().toBean(result);
            // The reply's own success flag chooses between filling the views and showing the
            // reply's message as a toast.
            if(bean.isSuccess()){
                // The team figures and the personal info both come from the data object of this
                // one reply.
                setViews(bean.getData().getTLgroup(),bean.getData().getPersonalInfoVO());
                mLoadingDialog.dismiss();
            }else{
                mLoadingDialog.dismiss();
                MyToast.show(bean.getMessage());
            }
        }
    }

    /**
     * Any failed request, whatever its code, dismisses the dialog and shows the shared
     * network-error text.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * 设置数据
     * @param team_tlGroup
     *       团队数据
     * @param tl_personalInfo
     *       个人数据
     */
    private void setViews(TlResultDataBean.TlGroup team_tlGroup, TlResultDataBean.PersonalInfo tl_personalInfo) {

        // The name comes from preferences and the entry time from the intent, not from the reply.
        // Null or empty values get placeholders: a blank grade, a headcount of "-人" and "-" for
        // the other figures. A non-empty headcount gains "人", and non-empty rates gain "%", e.g.
        // "92.5" becomes "92.5%".
        tv_name.setText(agentName);
        //级别
        tv_class.setText(TextUtils.isEmpty(tl_personalInfo.getAgentGrade()) ? "" : tl_personalInfo.getAgentGrade());
        //总在职人力
        tv_zxzrl.setText(TextUtils.isEmpty(tl_personalInfo.getHumans()) ? "-人" : tl_personalInfo.getHumans() + "人");
        //入组时间
        tv_entrytime.setText(appointmentDate);
        //累计保费
        tv_ljbb.setText(TextUtils.isEmpty(team_tlGroup.getWrittenPremiums()) ? "-" : team_tlGroup.getWrittenPremiums());
        //合格人力
        tv_hgrc.setText(TextUtils.isEmpty(team_tlGroup.getQualifiedHuman()) ? "-" : team_tlGroup.getQualifiedHuman());
        //13个月继续率
        tv_jxl13.setText(TextUtils.isEmpty(team_tlGroup.getPersistencyRate13()) ? "-" : team_tlGroup.getPersistencyRate13() + "%");
        //25个月继续率
        tv_jxl25.setText(TextUtils.isEmpty(team_tlGroup.getPersistencyRate25()) ? "-" : team_tlGroup.getPersistencyRate25() + "%");

    }
}

/*
 * Shows one member's figures for up to three months in fixed columns. initBodyView gathers the
 * agent name from preferences and the query values from the intent, sends request 87001 through
 * the presenter and shows a loading dialog. onRequestDataSuccess parses the reply, makes one row
 * container visible per returned month, and passes the month list and personal info to setViews.
 * setViews fills the columns by list position. The success, error-reply and network-failure paths
 * each dismiss the dialog.
 */
package com.solriren.tiananlife.view.impl.activity.tlClub;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.List;

/**
 * 个人版    页面        最多显示三个月的数据
 */
public class TlPersonalActivity extends BaseTitleActivity {

    /**
     * There are three row containers, one per month slot; onRequestDataSuccess shows or hides them
     * according to how many months the reply holds.
     */
    @BindView(R.id.ll_first)
    LinearLayout ll_first;

    @BindView(R.id.ll_second)
    LinearLayout ll_second;

    @BindView(R.id.ll_third)
    LinearLayout ll_third;

    //姓名
    @BindView(R.id.tv_name)
    TextView tv_name;
    //级别
    @BindView(R.id.tv_class)
    TextView tv_class;
    //入组时间
    @BindView(R.id.tv_entrytime)
    TextView tv_entrytime;
    //第一个月份
    @BindView(R.id.tv_month1)
    TextView tv_month1;
    //第二个月份
    @BindView(R.id.tv_month2)
    TextView tv_month2;
    //第三个月份
    @BindView(R.id.tv_month3)
    TextView tv_month3;
    //个人FYC
    @BindView(R.id.tv_fyc1)
    TextView tv_fyc1;
    //个人FYC
    @BindView(R.id.tv_fyc2)
    TextView tv_fyc2;
    //个人FYC
    @BindView(R.id.tv_fyc3)
    TextView tv_fyc3;
    //流渠FYC
    @BindView(R.id.tv_lqc1)
    TextView tv_lqc1;
    //流渠FYC
    @BindView(R.id.tv_lqc2)
    TextView tv_lqc2;
    //流渠FYC
    @BindView(R.id.tv_lqc3)
    TextView tv_lqc3;
    //社渠FYC
    @BindView(R.id.tv_sqc1)
    TextView tv_sqc1;
    //社渠FYC
    @BindView(R.id.tv_sqc2)
    TextView tv_sqc2;
    //社渠FYC
    @BindView(R.id.tv_sqc3)
    TextView tv_sqc3;
    //举绩
    @BindView(R.id.tv_js1)
    TextView tv_js1;
    //举绩
    @BindView(R.id.tv_js2)
    TextView tv_js2;
    //举绩
    @BindView(R.id.tv_js3)
    TextView tv_js3;
    //累计出绩
    @BindView(R.id.tv_ljcj1)
    TextView tv_ljcj1;
    //累计出绩
    @BindView(R.id.tv_ljcj2)
    TextView tv_ljcj2;
    //累计出绩
    @BindView(R.id.tv_ljcj3)
    TextView tv_ljcj3;
    //13个月继续率
    @BindView(R.id.tv_13jxl1)
    TextView tv_13jxl1;
    //13个月继续率
    @BindView(R.id.tv_13jxl2)
    TextView tv_13jxl2;
    //13个月继续率
    @BindView(R.id.tv_13jxl3)
    TextView tv_13jxl3;
    //25个月继续率
    @BindView(R.id.tv_25jxl1)
    TextView tv_25jxl1;
    //25个月继续率
    @BindView(R.id.tv_25jxl2)
    TextView tv_25jxl2;
    //25个月继续率
    @BindView(R.id.tv_25jxl3)
    TextView tv_25jxl3;
    //出勤天数
    @BindView(R.id.tv_cqts1)
    TextView tv_cqts1;
    //出勤天数
    @BindView(R.id.tv_cqts2)
    TextView tv_cqts2;
    //出勤天数
    @BindView(R.id.tv_cqts3)
    TextView tv_cqts3;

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
        return "天龙会员";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_tlpersonal;
    }

    @Override
    protected void initBodyView(View view) {

        agentName = SPUtils.getString("name","");
        // Extras missing from the intent become null rather than keeping the empty-string
        // defaults, and are passed on to getTlData unchanged.
        onlySelf = getIntent().getStringExtra("onlySelf");
        departCode = getIntent().getStringExtra("depart");
        groupCode = getIntent().getStringExtra("group");
        appointmentDate = getIntent().getStringExtra("appointmentDate");
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);

        //获取个人数据
        policyPresenter.getTlData(onlySelf,departCode,groupCode,appointmentDate,87001);

        // The dialog is shown after the request is issued; every handled outcome below dismisses
        // it.
        mLoadingDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Only code 87001, the one sent in initBodyView, is handled; other codes stop at the
        // superclass.
        if(requestCode == 87001){
            TlResultDataBean bean = (TlResultDataBean) new TlResultDataBean().toBean(result);
            if(bean.isSuccess()){

                // Entries are used by position: index 0 feeds the first column, index 1 the second
                // and index 2 the third.
                List<TlResultDataBean.TlVip> tl_vips = bean.getData().getTLvip();

                // A null or empty list skips this block, so the rows keep whatever visibility they
                // already had; setViews then sets only the name, level and entry time.
                if(tl_vips != null && tl_vips.size() > 0){

                    // The visible rows match the entry count. For example, two entries show the
                    // first and second rows and set the third to GONE, so it takes no space.
                    if(tl_vips.size() == 1){
                        ll_first.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.GONE);
                        ll_third.setVisibility(View.GONE);
                    }else if(tl_vips.size() == 2){
                        ll_first.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.VISIBLE);
                        ll_third.setVisibility(View.GONE);
                    }else{
                        // Three or more entries show all three rows; entries past the third are
                        // never displayed.
                        ll_first.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.VISIBLE);
                        ll_third.setVisibility(View.VISIBLE);
                    }
                }

                // This is called even for a null or empty list, because setViews checks the list
                // itself before reading entries.
                setViews(tl_vips,bean.getData().getPersonalInfoVO());

                // The dialog is dismissed only after setViews returns.
                mLoadingDialog.dismiss();
            }else{
                mLoadingDialog.dismiss();
                MyToast.show(bean.getMessage());
            }
        }
    }

    /**
     * Any failure, whatever its request code, dismisses the dialog and shows the shared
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
     * @param tlVipDatas
     *       多个月的个人数据
     * @param personalInfos
     *        个人数据
     */
    private void setViews(List<TlResultDataBean.TlVip> tlVipDatas, TlResultDataBean.PersonalInfo personalInfos) {

        // The name comes from preferences read in initBodyView, not from the reply.
        tv_name.setText(agentName);

        // Only null gives "-". An empty star level string is set as it is, unlike the
        // TextUtils.isEmpty checks on the monthly figures below.
        if(personalInfos!=null && personalInfos.getStarLevel() != null)
            tv_class.setText(personalInfos.getStarLevel());
        else
            tv_class.setText("-");

        // The entry time is the intent extra as received.
        tv_entrytime.setText(appointmentDate);

        // In each column, a null or empty figure shows "-". A month such as "5" is shown as "5月",
        // and rates gain "%", e.g. "88" becomes "88%". The other figures are shown as received.
        if(tlVipDatas != null && tlVipDatas.size() > 0){

            TlResultDataBean.TlVip tlVip0 = tlVipDatas.get(0);

            tv_month1.setText(TextUtils.isEmpty(tlVip0.getMonth())?"-":tlVip0.getMonth()+"月");
            //个险
            tv_fyc1.setText(TextUtils.isEmpty(tlVip0.getFyc()) ? "-" : tlVip0.getFyc());
            //流渠
            tv_lqc1.setText(TextUtils.isEmpty(tlVip0.getFyc2000()) ? "-" : tlVip0.getFyc2000());
            //社渠
            tv_sqc1.setText(TextUtils.isEmpty(tlVip0.getFyc3000()) ? "-" : tlVip0.getFyc3000());
            //举绩
            tv_js1.setText(TextUtils.isEmpty(tlVip0.getWrittenNumber()) ? "-" : tlVip0.getWrittenNumber());
            //累计出绩
            tv_ljcj1.setText(TextUtils.isEmpty(tlVip0.getWrittenNumber2()) ? "-" : tlVip0.getWrittenNumber2());
            //13个月继续率
            tv_13jxl1.setText(TextUtils.isEmpty(tlVip0.getPersistencyRate13()) ? "-" : tlVip0.getPersistencyRate13() + "%");
            //25个月继续率
            tv_25jxl1.setText(TextUtils.isEmpty(tlVip0.getPersistencyRate25()) ? "-" : tlVip0.getPersistencyRate25() + "%");
            //出勤天数
            tv_cqts1.setText(TextUtils.isEmpty(tlVip0.getAttendanceDays()) ? "-" : tlVip0.getAttendanceDays());

        }

        // Each column checks the size again. A list of one fills only the first column, and the
        // second and third keep the text they already had.
        if(tlVipDatas != null && tlVipDatas.size() > 1){
            TlResultDataBean.TlVip tlVip1 = tlVipDatas.get(1);

            tv_month2.setText(TextUtils.isEmpty(tlVip1.getMonth())?"-":tlVip1.getMonth()+"月");
            //个险
            tv_fyc2.setText(TextUtils.isEmpty(tlVip1.getFyc()) ? "-" : tlVip1.getFyc());
            //流渠
            tv_lqc2.setText(TextUtils.isEmpty(tlVip1.getFyc2000()) ? "-" : tlVip1.getFyc2000());
            //社渠
            tv_sqc2.setText(TextUtils.isEmpty(tlVip1.getFyc3000()) ? "-" : tlVip1.getFyc3000());
            //举绩
            tv_js2.setText(TextUtils.isEmpty(tlVip1.getWrittenNumber()) ? "-" : tlVip1.getWrittenNumber());
            //累计出绩
            tv_ljcj2.setText(TextUtils.isEmpty(tlVip1.getWrittenNumber2()) ? "-" : tlVip1.getWrittenNumber2());
            //13个月继续率
            tv_13jxl2.setText(TextUtils.isEmpty(tlVip1.getPersistencyRate13()) ? "-" : tlVip1.getPersistencyRate13() + "%");
            //25个月继续率
            tv_25jxl2.setText(TextUtils.isEmpty(tlVip1.getPersistencyRate25()) ? "-" : tlVip1.getPersistencyRate25() + "%");
            //出勤天数
            tv_cqts2.setText(TextUtils.isEmpty(tlVip1.getAttendanceDays()) ? "-" : tlVip1.getAttendanceDays());

        }

        // This is the last column. A fourth entry, if the reply has one, has no views to go to.
        if(tlVipDatas != null && tlVipDatas.size() > 2){
            TlResultDataBean.TlVip tlVip2 = tlVipDatas.get(2);

            tv_month3.setText(TextUtils.isEmpty(tlVip2.getMonth())?"-":tlVip2.getMonth()+"月");
            //个险
            tv_fyc3.setText(TextUtils.isEmpty(tlVip2.getFyc()) ? "-" : tlVip2.getFyc());
            //流渠
            tv_lqc3.setText(TextUtils.isEmpty(tlVip2.getFyc2000()) ? "-" : tlVip2.getFyc2000());
            //社渠
            tv_sqc3.setText(TextUtils.isEmpty(tlVip2.getFyc3000()) ? "-" : tlVip2.getFyc3000());
            //举绩
            tv_js3.setText(TextUtils.isEmpty(tlVip2.getWrittenNumber()) ? "-" : tlVip2.getWrittenNumber());
            //累计出绩
            tv_ljcj3.setText(TextUtils.isEmpty(tlVip2.getWrittenNumber2()) ? "-" : tlVip2.getWrittenNumber2());
            //13个月继续率
            tv_13jxl3.setText(TextUtils.isEmpty(tlVip2.getPersistencyRate13()) ? "-" : tlVip2.getPersistencyRate13() + "%");
            //25个月继续率
            tv_25jxl3.setText(TextUtils.isEmpty(tlVip2.getPersistencyRate25()) ? "-" : tlVip2.getPersistencyRate25() + "%");
            //出勤天数
            tv_cqts3.setText(TextUtils.isEmpty(tlVip2.getAttendanceDays()) ? "-" : tlVip2.getAttendanceDays());

        }

    }
}

/*
 * Shows one month's commission breakdown as rows of figures spread over five tabs, and lets the
 * user pick another month. initBodyView reads the starting month from the intent, builds the tabs
 * through initViews, then asks PolicyPresenter for the figures (action 87001) and for a banner
 * text (action 87002). Both replies come back through onRequestDataSuccess, which fills each row
 * or sets it to "-". Picking a month stores the new year and month in selected_year and
 * selected_month and requests 87001 again. Four rows on the first tab open
 * CommissionPolicyDetailActivity for that stored month, but only when the row shows a number above
 * zero.
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.commission.CommissionInfo;
import com.solriren.tiananlife.modle.commission.CommissionTips;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Views bound by ButterKnife come from the activity body layout; the many TextView fields are
 * looked up by hand in initViews, because they live in the tab layouts that are inflated at
 * runtime.
 */
public class CommissionDetailActivity extends BaseTitleActivity {
    @BindView(R.id.relative_date)
    RelativeLayout relative_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tabhost)
    TabHost tabHost;
    @BindView(R.id.hsv_tab)
    HorizontalScrollView hsv_tab;
    /**
     * Each holds what LayoutInflater.inflate returns. With a non-null root, that is the root
     * itself, the tab content container, so a findViewById on any of these five searches all five
     * inflated layouts.
     */
    View ll_tab1, ll_tab2, ll_tab3, ll_tab4, ll_tab5;
    /**
     * Created in initBodyView. Results come back to this activity through onRequestDataSuccess and
     * onRequestDataFaild, keyed by the action number passed with each request.
     */
    private PolicyPresenter policyPresenter;
    private CommissionInfo commissionInfo;
    private CommissionTips commissionTips;
    private CommissionTips.DataBean tipsDataBean;
    /**
     * Holds the last successful 87001 payload. It is read only while the rows are being filled.
     */
    private CommissionInfo.DataBean dataBean;
    /**
     * Shown for every request and dismissed on any success or failure reply.
     */
    private LoadingDialog mLoadingDialog;
    TextView tv_sqzje;
    TextView tv_shje;
    TextView tv_fjyjtz;
    TextView tv_xqfjyjtzsf;
    TextView tv_grsds;
    TextView tv_zzs;
    TextView tv_jyffjs;
    TextView tv_dfjyffj;
    TextView tv_ywtdf;
    TextView tv_ywtdfyf;
    TextView tv_ywtdfkc;
    TextView tv_zzfzf;
    TextView tv_zzfzfyf;
    TextView tv_zzfzfkc;
    TextView tv_tlhyj;
    TextView tv_tlgr;
    TextView tv_tlz;
    TextView tv_tlb;
    TextView tv_zscjj;
    TextView tv_ycj;
    TextView tv_zjyjtz;
    TextView tv_shflfjskcsf;
    TextView tv_sqqtjkk;
    TextView tv_shqtjkk;
    TextView tv_pzgljc;
    TextView tv_ylbt;
    TextView tv_gaj;
    TextView tv_sls;
    TextView tv_gstzxmsf;
    TextView tv_jjksjt;
    TextView tv_blj;
    TextView tv_jsywzrj;
    TextView tv_zbj;
    TextView tv_zjfdjt;
    TextView tv_rlfzj;
    TextView tv_ywfzj;
    TextView tv_yyzywfzj;
    TextView tv_yybywfzj;
    TextView tv_zyzcjj;
    TextView tv_bwbcjj;
    TextView tv_yyznzj;
    TextView tv_yybnzj;
    TextView tv_cy;
    TextView tv_xy;
    TextView tv_txyj;
    TextView tv_cxyj;
    TextView tv_zszrjt;
    TextView tv_jdxsj;
    TextView tv_grjxlj;
    TextView tv_jdfyc;
    TextView tv_fyfyc;
    TextView tv_zyfdj;
    TextView tv_hdwyj;
    TextView tv_cjs;
    TextView tv_hdglf;
    RelativeLayout rl_cy;
    RelativeLayout rl_xy;
    RelativeLayout rl_txyj;
    RelativeLayout rl_cxyj;
    /**
     * Last selected tab, from 1 to 5, used only to decide which way the tab strip scrolls when
     * tab3 is chosen. Tab1 and tab2 both store 1.
     */
    private int prePosition = 1;
    /**
     * pickerDate is the label first shown in tv_date. selected_year and selected_month are the
     * query month sent to the presenter and passed on to the detail screen; they start from intent
     * extras and change with each picker selection.
     */
    private String pickerDate, selected_year, selected_month;
    /**
     * Looked up from the activity layout rather than from a tab, so the banner shows whichever tab
     * is selected.
     */
    TextView tv_tips;

    @Override
    protected void initBodyView(View bodyview) {
        // Extras keyed "pickerDate", "year" and "month" must be supplied by the caller; any that
        // is missing stays null.
        pickerDate = getIntent().getStringExtra("pickerDate");
        selected_year = getIntent().getStringExtra("year");
        selected_month = getIntent().getStringExtra("month");
        // Must run before any request, so every TextView field exists before a reply tries to fill
        // it.
        initViews();
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // Fetches the breakdown for the starting month. Action 87001 routes the reply to the
        // matching case in onRequestDataSuccess.
        policyPresenter.getCommissionInfo(selected_year, selected_month, 87001);
        // The banner text is requested once here and is not refetched when the month changes.
        policyPresenter.getCommissionTips(87002);
        mLoadingDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick(R.id.relative_date)
    public void onClick(View view) {
        // Only relative_date is wired through @OnClick, so this switch has a single case.
        switch (view.getId()) {
            case R.id.relative_date:
                //时间选择器
                Calendar calendar = Calendar.getInstance();
                TimePickerView pvCustomTime = new TimePickerBuilder(CommissionDetailActivity.this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The label and the query both come from the same "yyyy-MM" text, so what
                        // is shown always matches what is requested.
                        tv_date.setText(getTvDate(date));
                        tv_date.setTextColor(getResources().getColor(R.color.ct_2));
                        // For a picked date in March 2019, getTvDate returns "2019-03".
                        // substring(0, 4) gives "2019" and substring(5, 7) gives "03", skipping
                        // the dash at index 4.
                        selected_year = getTvDate(date).substring(0, 4);
                        selected_month = getTvDate(date).substring(5, 7);
                        // Only the figures are refreshed; the tips banner keeps its earlier text.
                        policyPresenter.getCommissionInfo(selected_year, selected_month, 87001);
                        mLoadingDialog.show();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .setRangDate(getStartDate(), getEndDate())
                        .build();
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int action, String content) throws Exception {
        // The base class handles the reply first; an exception thrown from here or from toBean
        // passes out through the throws clause.
        super.onRequestDataSuccess(action, content);
        switch (action) {
            // Banner reply.
            case 87002:
                MyLogger.i("CommissionTips--->", content);
                mLoadingDialog.dismiss();
                commissionTips = (CommissionTips) new CommissionTips().toBean(content);
                // With no data the banner keeps its current visibility and text; a failed reply
                // that still carries data is also ignored by the isSuccess check below.
                if (commissionTips.getData() == null) {
                    return;
                }
                if (commissionTips.isSuccess()) {
                    tipsDataBean = commissionTips.getData();
                    String tipsStr = tipsDataBean.getCommissionTitle();
                    // TextUtils.isEmpty treats null and "" alike, so a missing title hides the
                    // banner instead of showing an empty strip.
                    if (!TextUtils.isEmpty(tipsStr)) {
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_tips.setText(tipsStr);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                }
                break;
            // Breakdown reply. It arrives once from initBodyView and again after each picker
            // selection.
            case 87001:
                MyLogger.i("CommissionInfo--->", content);
                mLoadingDialog.dismiss();
                commissionInfo = (CommissionInfo) new CommissionInfo().toBean(content);
                // Null data and an unsuccessful flag are handled the same way: the user is told
                // why and every row is cleared.
                if (commissionInfo.getData()==null||!commissionInfo.isSuccess()) {
                    // Only the exact message text "暂无佣金数据" (no commission data) gets the
                    // one-button alert; any other message, including null, goes to a toast.
                    if ("暂无佣金数据".equals(commissionInfo.getMessage())) {
                        new MyAlertDialog(this).setRightText("确定").setLeftText("noleft")
                                .setContentText(commissionInfo.getMessage())
                                .setCanceledOnTouchOut(false)
                                .setCustomDialogListener(new MyDialogClickListener() {
                                    @Override
                                    public void clickRight(final Dialog dialog, Object o) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void clickLeft(Dialog dialog, Object o) {

                                    }
                                });
                    } else {
                        MyToast.show(commissionInfo.getMessage());
                    }
                    // Every row is reset to "-" so no figures from the previously viewed month
                    // remain on screen. MyClickListener relies on this "-" to ignore taps on the
                    // four clickable rows.
                    tv_cy.setText("-");
                    tv_fyfyc.setText("-");
                    tv_jdfyc.setText("-");
                    tv_xy.setText("-");
                    tv_txyj.setText("-");
                    tv_cxyj.setText("-");
                    tv_zszrjt.setText("-");
                    tv_tlhyj.setText("-");
                    tv_jdxsj.setText("-");
                    tv_grjxlj.setText("-");
                    tv_zyfdj.setText("-");
                    tv_jsywzrj.setText("-");
                    tv_ycj.setText("-");
                    tv_zbj.setText("-");
                    tv_zjfdjt.setText("-");
                    tv_blj.setText("-");
                    tv_rlfzj.setText("-");
                    tv_ywfzj.setText("-");
                    tv_yyzywfzj.setText("-");
                    tv_yybywfzj.setText("-");
                    tv_zyzcjj.setText("-");
                    tv_bwbcjj.setText("-");
                    tv_yyznzj.setText("-");
                    tv_yybnzj.setText("-");
                    tv_gaj.setText("-");
                    tv_zscjj.setText("-");
                    tv_hdwyj.setText("-");
                    tv_zjyjtz.setText("-");
                    tv_fjyjtz.setText("-");
                    tv_xqfjyjtzsf.setText("-");
                    tv_jjksjt.setText("-");
                    tv_ywtdf.setText("-");
                    tv_ywtdfyf.setText("-");
                    tv_zzfzf.setText("-");
                    tv_zzfzfyf.setText("-");
                    tv_tlgr.setText("-");
                    tv_tlz.setText("-");
                    tv_tlb.setText("-");
                    tv_sqqtjkk.setText("-");
                    tv_pzgljc.setText("-");
                    tv_sqzje.setText("-");
                    tv_ywtdfkc.setText("-");
                    tv_zzfzfkc.setText("-");
                    tv_shflfjskcsf.setText("-");
                    tv_gstzxmsf.setText("-");
                    tv_ylbt.setText("-");
                    tv_shqtjkk.setText("-");
                    tv_grsds.setText("-");
                    tv_zzs.setText("-");
                    tv_cjs.setText("-");
                    tv_jyffjs.setText("-");
                    tv_dfjyffj.setText("-");
                    tv_hdglf.setText("-");
                    tv_sls.setText("-");
                    tv_shje.setText("-");
                } else {
                    // Each row below shows its getter's text as is, or "-" when that text is null
                    // or empty. The values are never parsed or summed here, so their format is
                    // whatever the server sent.
                    dataBean = commissionInfo.getData();
                    tv_cy.setText(TextUtils.isEmpty(dataBean.getFirstYearCommsion())?"-":dataBean.getFirstYearCommsion());
                    tv_fyfyc.setText(TextUtils.isEmpty(dataBean.getCommissionAttached())?"-":dataBean.getCommissionAttached());
                    tv_jdfyc.setText(TextUtils.isEmpty(dataBean.getCommissionSumjd())?"-":dataBean.getCommissionSumjd());
                    tv_xy.setText(TextUtils.isEmpty(dataBean.getContinueYearCommsion())?"-":dataBean.getContinueYearCommsion());
                    tv_txyj.setText(TextUtils.isEmpty(dataBean.getTxyj())?"-":dataBean.getTxyj());
                    tv_cxyj.setText(TextUtils.isEmpty(dataBean.getCxyj())?"-":dataBean.getCxyj());
                    tv_zszrjt.setText(TextUtils.isEmpty(dataBean.getResponsibilityAllowance())?"-":dataBean.getResponsibilityAllowance());
                    tv_tlhyj.setText(TextUtils.isEmpty(dataBean.getMemberPrize())?"-":dataBean.getMemberPrize());
                    tv_jdxsj.setText(TextUtils.isEmpty(dataBean.getQuarterlySalesBonus())?"-":dataBean.getQuarterlySalesBonus());
                    tv_grjxlj.setText(TextUtils.isEmpty(dataBean.getPeopleContinueToRateAward())?"-":dataBean.getPeopleContinueToRateAward());
                    tv_zyfdj.setText(TextUtils.isEmpty(dataBean.getIncreaseMemberAward())?"-":dataBean.getIncreaseMemberAward());
                    tv_jsywzrj.setText(TextUtils.isEmpty(dataBean.getPromotionDirector())?"-":dataBean.getPromotionDirector());
                    tv_ycj.setText(TextUtils.isEmpty(dataBean.getBreedingPrize())?"-":dataBean.getBreedingPrize());
                    tv_zbj.setText(TextUtils.isEmpty(dataBean.getIncreaseDepartmentPrize())?"-":dataBean.getIncreaseDepartmentPrize());
                    tv_zjfdjt.setText(TextUtils.isEmpty(dataBean.getDirectorCounsellingAllowance())?"-":dataBean.getDirectorCounsellingAllowance());
                    tv_blj.setText(TextUtils.isEmpty(dataBean.getTalentScoutAward())?"-":dataBean.getTalentScoutAward());
                    tv_rlfzj.setText(TextUtils.isEmpty(dataBean.getHumanDevelopAward())?"-":dataBean.getHumanDevelopAward());
                    tv_ywfzj.setText(TextUtils.isEmpty(dataBean.getBusinessDevelopAward())?"-":dataBean.getBusinessDevelopAward());
                    tv_yyzywfzj.setText(TextUtils.isEmpty(dataBean.getGroupBusinessDevelopAward())?"-":dataBean.getGroupBusinessDevelopAward());
                    tv_yybywfzj.setText(TextUtils.isEmpty(dataBean.getDepartmentBusinessDevelopAward())?"-":dataBean.getDepartmentBusinessDevelopAward());
                    tv_zyzcjj.setText(TextUtils.isEmpty(dataBean.getExcellentGroupAchievementAward())?"-":dataBean.getExcellentGroupAchievementAward());
                    tv_bwbcjj.setText(TextUtils.isEmpty(dataBean.getExcellentDepartmentAchievementAward())?"-":dataBean.getExcellentDepartmentAchievementAward());
                    tv_yyznzj.setText(TextUtils.isEmpty(dataBean.getGroupYearendBonus())?"-":dataBean.getGroupYearendBonus());
                    tv_yybnzj.setText(TextUtils.isEmpty(dataBean.getDepartmentYearendBonus())?"-":dataBean.getDepartmentYearendBonus());
                    tv_gaj.setText(TextUtils.isEmpty(dataBean.getCareAnnuity())?"-":dataBean.getCareAnnuity());
                    tv_zscjj.setText(TextUtils.isEmpty(dataBean.getLifeTimeAchievementAward())?"-":dataBean.getLifeTimeAchievementAward());
                    tv_hdwyj.setText(TextUtils.isEmpty(dataBean.getActivitiesLiquidatedDamages())?"-":dataBean.getActivitiesLiquidatedDamages());
                    tv_zjyjtz.setText(TextUtils.isEmpty(dataBean.getDirectCommissionAdjust())?"-":dataBean.getDirectCommissionAdjust());
                    tv_fjyjtz.setText(TextUtils.isEmpty(dataBean.getAdditionalCommissionAdjust())?"-":dataBean.getAdditionalCommissionAdjust());
                    tv_xqfjyjtzsf.setText(TextUtils.isEmpty(dataBean.getRenewalAdjustmentToAdd())?"-":dataBean.getRenewalAdjustmentToAdd());
                    tv_jjksjt.setText(TextUtils.isEmpty(dataBean.getPartTimeLectureAllowance())?"-":dataBean.getPartTimeLectureAllowance());
                    tv_ywtdf.setText(TextUtils.isEmpty(dataBean.getBusinessPromoteFee())?"-":dataBean.getBusinessPromoteFee());
                    tv_ywtdfyf.setText(TextUtils.isEmpty(dataBean.getBusinessPromoteFeeSent())?"-":dataBean.getBusinessPromoteFeeSent());
                    tv_zzfzf.setText(TextUtils.isEmpty(dataBean.getOrganizationDevelopmentFee())?"-":dataBean.getOrganizationDevelopmentFee());
                    tv_zzfzfyf.setText(TextUtils.isEmpty(dataBean.getOrganizationDevelopmentFeeSent())?"-":dataBean.getOrganizationDevelopmentFeeSent());
                    tv_tlgr.setText(TextUtils.isEmpty(dataBean.getTlPerson())?"-":dataBean.getTlPerson());
                    tv_tlz.setText(TextUtils.isEmpty(dataBean.getTlGroup())?"-":dataBean.getTlGroup());
                    tv_tlb.setText(TextUtils.isEmpty(dataBean.getTlDepartment())?"-":dataBean.getTlDepartment());
                    tv_sqqtjkk.setText(TextUtils.isEmpty(dataBean.getOtherAddPreTaxDeduction())?"-":dataBean.getOtherAddPreTaxDeduction());
                    tv_pzgljc.setText(TextUtils.isEmpty(dataBean.getQualityManagementAwardAndPunishment())?"-":dataBean.getQualityManagementAwardAndPunishment());
                    tv_sqzje.setText(TextUtils.isEmpty(dataBean.getPreTaxTotalAmount())?"-":dataBean.getPreTaxTotalAmount());
                    tv_ywtdfkc.setText(TextUtils.isEmpty(dataBean.getBusinessPromoteFeeSentAfterTaxDeduction())?"-":dataBean.getBusinessPromoteFeeSentAfterTaxDeduction());
                    tv_zzfzfkc.setText(TextUtils.isEmpty(dataBean.getOrganizationDevelopmentFeeSentAfterTaxDeduction())?"-":dataBean.getOrganizationDevelopmentFeeSentAfterTaxDeduction());
                    tv_shflfjskcsf.setText(TextUtils.isEmpty(dataBean.getAfterTaxAmountWelfareFundsDeduction())?"-":dataBean.getAfterTaxAmountWelfareFundsDeduction());
                    tv_gstzxmsf.setText(TextUtils.isEmpty(dataBean.getPersonalAdjustmentProject())?"-":dataBean.getPersonalAdjustmentProject());
                    tv_ylbt.setText(TextUtils.isEmpty(dataBean.getEndowmentSubsidies())?"-":dataBean.getEndowmentSubsidies());
                    tv_shqtjkk.setText(TextUtils.isEmpty(dataBean.getAfterTaxOtherAddFee())?"-":dataBean.getAfterTaxOtherAddFee());
                    tv_grsds.setText(TextUtils.isEmpty(dataBean.getIndividualIncomeTax())?"-":dataBean.getIndividualIncomeTax());
                    tv_zzs.setText(TextUtils.isEmpty(dataBean.getAddedValueTax())?"-":dataBean.getAddedValueTax());
                    tv_cjs.setText(TextUtils.isEmpty(dataBean.getUrbanMaintenanceAndConstructionTax())?"-":dataBean.getUrbanMaintenanceAndConstructionTax());
                    tv_jyffjs.setText(TextUtils.isEmpty(dataBean.getEducationSurtax())?"-":dataBean.getEducationSurtax());
                    tv_dfjyffj.setText(TextUtils.isEmpty(dataBean.getLocalEducationalExpensesToAdd())?"-":dataBean.getLocalEducationalExpensesToAdd());
                    tv_hdglf.setText(TextUtils.isEmpty(dataBean.getChannelManagementFee())?"-":dataBean.getChannelManagementFee());
                    tv_sls.setText(TextUtils.isEmpty(dataBean.getWaterProfitTax())?"-":dataBean.getWaterProfitTax());
                    tv_shje.setText(TextUtils.isEmpty(dataBean.getAfterTaxAmount())?"-":dataBean.getAfterTaxAmount());
                }
                break;
        }
    }


    @Override
    public void onRequestDataFaild(int code, Throwable e) throws Exception {
        super.onRequestDataFaild(code, e);
        // Dismissing before the toast leaves no spinner behind after a failed month change.
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }


    /**
     * Formats as four-digit year, dash, two-digit month in the default locale, e.g. a March 2019
     * date gives "2019-03"; onTimeSelect relies on these fixed positions when it slices the year
     * and month.
     */
    private String getTvDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    //设置起始日期
    private Calendar getStartDate() {
        // The lower bound is fixed to January 2019. Parsing "yyyy-MM" fills in day one at
        // midnight, so the whole month is selectable.
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            date = format.parse("2019-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    //设置结束日期
    private Calendar getEndDate() {
        // The text from TimeUtil.getNowMonth is parsed with the same "yyyy-MM" pattern, so it must
        // start with that layout for the upper bound to be this month.
        String currentMonth = TimeUtil.getNowMonth();
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            date = format.parse(currentMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.getInstance supplies the time zone; setTime then replaces its current time with
        // the parsed date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public void initViews() {
        // Shows the caller's label until the user picks a month, after which onTimeSelect rewrites
        // it.
        tv_date.setText(pickerDate);
        tv_date.setTextColor(getResources().getColor(R.color.ct_2));
        // setup must be called before addTab when the TabHost is not hosted by a TabActivity,
        // otherwise adding tabs fails.
        tabHost.setup();
        // All five layouts are attached to the same content container; each becomes a tab's page
        // through its R.id.tab01 to tab05 id in the addTab calls below.
        ll_tab1 = LayoutInflater.from(this).inflate(R.layout.commission_tab1, tabHost.getTabContentView());
        ll_tab2 = LayoutInflater.from(this).inflate(R.layout.commission_tab2, tabHost.getTabContentView());
        ll_tab3 = LayoutInflater.from(this).inflate(R.layout.commission_tab3, tabHost.getTabContentView());
        ll_tab4 = LayoutInflater.from(this).inflate(R.layout.commission_tab4, tabHost.getTabContentView());
        ll_tab5 = LayoutInflater.from(this).inflate(R.layout.commission_tab5, tabHost.getTabContentView());
        tv_tips = findViewById(R.id.tv_tips);

        rl_cy = (RelativeLayout) ll_tab1.findViewById(R.id.rl_cy);
        rl_xy = (RelativeLayout) ll_tab1.findViewById(R.id.rl_xy);
        rl_txyj = (RelativeLayout) ll_tab1.findViewById(R.id.rl_txyj);
        rl_cxyj = (RelativeLayout) ll_tab1.findViewById(R.id.rl_cxyj);

        // Only these four rows open the detail screen; a separate listener instance is made for
        // each, but they share no state.
        rl_cy.setOnClickListener(new MyClickListener());
        rl_xy.setOnClickListener(new MyClickListener());
        rl_txyj.setOnClickListener(new MyClickListener());
        rl_cxyj.setOnClickListener(new MyClickListener());

        // Rows of the first tab. tv_cy, tv_xy, tv_txyj and tv_cxyj double as the numbers
        // MyClickListener checks before opening the detail screen.
        tv_cy = (TextView) ll_tab1.findViewById(R.id.tv_cy);
        tv_fyfyc = (TextView) ll_tab1.findViewById(R.id.tv_fyfyc);
        tv_jdfyc = (TextView) ll_tab1.findViewById(R.id.tv_jdfyc);
        tv_xy = (TextView) ll_tab1.findViewById(R.id.tv_xy);
        tv_txyj = (TextView) ll_tab1.findViewById(R.id.tv_txyj);
        tv_cxyj = (TextView) ll_tab1.findViewById(R.id.tv_cxyj);
        tv_zszrjt = (TextView) ll_tab1.findViewById(R.id.tv_zszrjt);
        tv_tlhyj = (TextView) ll_tab1.findViewById(R.id.tv_tlhyj);
        tv_jdxsj = (TextView) ll_tab1.findViewById(R.id.tv_jdxsj);
        tv_grjxlj = (TextView) ll_tab1.findViewById(R.id.tv_grjxlj);

        // Rows of tabs two and three.
        tv_zyfdj = (TextView) ll_tab2.findViewById(R.id.tv_zyfdj);
        tv_jsywzrj = (TextView) ll_tab2.findViewById(R.id.tv_jsywzrj);
        tv_ycj = (TextView) ll_tab2.findViewById(R.id.tv_ycj);
        tv_zbj = (TextView) ll_tab2.findViewById(R.id.tv_zbj);
        tv_zjfdjt = (TextView) ll_tab2.findViewById(R.id.tv_zjfdjt);
        tv_blj = (TextView) ll_tab2.findViewById(R.id.tv_blj);
        tv_rlfzj = (TextView) ll_tab3.findViewById(R.id.tv_rlfzj);
        tv_ywfzj = (TextView) ll_tab3.findViewById(R.id.tv_ywfzj);
        tv_yyzywfzj = (TextView) ll_tab3.findViewById(R.id.tv_yyzywfzj);
        tv_yybywfzj = (TextView) ll_tab3.findViewById(R.id.tv_yybywfzj);
        tv_zyzcjj = (TextView) ll_tab3.findViewById(R.id.tv_zyzcjj);
        tv_bwbcjj = (TextView) ll_tab3.findViewById(R.id.tv_bwbcjj);
        tv_yyznzj = (TextView) ll_tab3.findViewById(R.id.tv_yyznzj);
        tv_yybnzj = (TextView) ll_tab3.findViewById(R.id.tv_yybnzj);

        // Rows of the fourth tab.
        tv_gaj = (TextView) ll_tab4.findViewById(R.id.tv_gaj);
        tv_zscjj = (TextView) ll_tab4.findViewById(R.id.tv_zscjj);
        tv_hdwyj = (TextView) ll_tab4.findViewById(R.id.tv_hdwyj);
        tv_zjyjtz = (TextView) ll_tab4.findViewById(R.id.tv_zjyjtz);
        tv_fjyjtz = (TextView) ll_tab4.findViewById(R.id.tv_fjyjtz);
        tv_xqfjyjtzsf = (TextView) ll_tab4.findViewById(R.id.tv_xqfjyjtzsf);
        tv_jjksjt = (TextView) ll_tab4.findViewById(R.id.tv_jjksjt);
        tv_ywtdf = (TextView) ll_tab4.findViewById(R.id.tv_ywtdf);
        tv_ywtdfyf = (TextView) ll_tab4.findViewById(R.id.tv_ywtdfyf);
        tv_zzfzf = (TextView) ll_tab4.findViewById(R.id.tv_zzfzf);
        tv_zzfzfyf = (TextView) ll_tab4.findViewById(R.id.tv_zzfzfyf);
        tv_tlgr = (TextView) ll_tab4.findViewById(R.id.tv_tlgr);
        tv_tlz = (TextView) ll_tab4.findViewById(R.id.tv_tlz);
        tv_tlb = (TextView) ll_tab4.findViewById(R.id.tv_tlb);
        tv_sqqtjkk = (TextView) ll_tab4.findViewById(R.id.tv_sqqtjkk);
        tv_pzgljc = (TextView) ll_tab4.findViewById(R.id.tv_pzgljc);

        // Rows of the fifth tab.
        tv_sqzje = (TextView) ll_tab5.findViewById(R.id.tv_sqzje);
        tv_ywtdfkc = (TextView) ll_tab5.findViewById(R.id.tv_ywtdfkc);
        tv_zzfzfkc = (TextView) ll_tab5.findViewById(R.id.tv_zzfzfkc);
        tv_shflfjskcsf = (TextView) ll_tab5.findViewById(R.id.tv_shflfjskcsf);
        tv_gstzxmsf = (TextView) ll_tab5.findViewById(R.id.tv_gstzxmsf);
        tv_ylbt = (TextView) ll_tab5.findViewById(R.id.tv_ylbt);
        tv_shqtjkk = (TextView) ll_tab5.findViewById(R.id.tv_shqtjkk);
        tv_grsds = (TextView) ll_tab5.findViewById(R.id.tv_grsds);
        tv_zzs = (TextView) ll_tab5.findViewById(R.id.tv_zzs);
        tv_cjs = (TextView) ll_tab5.findViewById(R.id.tv_cjs);
        tv_jyffjs = (TextView) ll_tab5.findViewById(R.id.tv_jyffjs);
        tv_dfjyffj = (TextView) ll_tab5.findViewById(R.id.tv_dfjyffj);
        tv_hdglf = (TextView) ll_tab5.findViewById(R.id.tv_hdglf);
        tv_sls = (TextView) ll_tab5.findViewById(R.id.tv_sls);
        tv_shje = (TextView) ll_tab5.findViewById(R.id.tv_shje);

        // Tab tags "tab1" to "tab5" are the ids the change listener switches on; renaming a tag
        // here means updating that switch as well.
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("销售收入", null)
                .setContent(R.id.tab01));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("组织发展", null)
                .setContent(R.id.tab02));
        tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("管理收入", null)
                .setContent(R.id.tab03));
        tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator("其他项目", null)
                .setContent(R.id.tab04));
        tabHost.addTab(tabHost.newTabSpec("tab5").setIndicator("月收与税金", null)
                .setContent(R.id.tab05));
        // Wrap-content width lets the tab strip grow wider than the screen, so the surrounding
        // HorizontalScrollView has room to scroll.
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabHost.getTabWidget().setLayoutParams(lp);
        // Removes the dividers between tabs.
        tabHost.getTabWidget().setDividerDrawable(null);
        // The first tab starts selected, so it is given the highlight color; changeTabColor
        // applies the same two colors on each later change.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);//获取文字
            // Setting the title to wrap content in both directions keeps each tab only as wide as
            // its label.
            tv.setTextSize(12);
            if (i == 0) {
                tv.setTextColor(Color.parseColor("#E0FF6100"));
            } else {
                tv.setTextColor(Color.parseColor("#757575"));
            }
            tv.setGravity(Gravity.CENTER);
            tv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Fires only when the selected tab changes, not on reselecting the current tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                List<Object> list = new ArrayList<>();
                list.add(tabId);
                // Passes the tab id and a method descriptor to EventProcessor.monitorListener
                // before the UI is updated.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/commission/CommissionDetailActivity$3",
                        "onTabChanged", "onTabChanged(Ljava/lang/String;)V");
                switch (tabId) {
                    // Tabs one and two sit at the left end of the strip, so the strip scrolls back
                    // to its start.
                    case "tab1":
                        prePosition = 1;
                        hsv_tab.smoothScrollTo(0, 0);
                        changeTabColor(0);
                        break;
                    case "tab2":
                        prePosition = 1;
                        hsv_tab.smoothScrollTo(0, 0);
                        changeTabColor(1);
                        break;
                    // Tab3 is in the middle, so it scrolls away from the side the user came from:
                    // from tab1 or tab2 (prePosition 1) it scrolls to the right end, and from tab4
                    // or tab5 (prePosition 4 or 5) it scrolls back to the start.
                    case "tab3":
                        if (prePosition <= 3) {
                            // Scrolling by the measured width overshoots the end; the scroll view
                            // clamps it to the rightmost position.
                            hsv_tab.smoothScrollTo(hsv_tab.getMeasuredWidth(), 0);
                        } else {
                            hsv_tab.smoothScrollTo(0, 0);
                        }
                        changeTabColor(2);
                        prePosition = 3;
                        break;
                    // Tabs four and five sit at the right end, so the strip scrolls fully right.
                    case "tab4":
                        prePosition = 4;
                        hsv_tab.smoothScrollTo(hsv_tab.getMeasuredWidth(), 0);
                        changeTabColor(3);
                        break;
                    case "tab5":
                        prePosition = 5;
                        hsv_tab.smoothScrollTo(hsv_tab.getMeasuredWidth(), 0);
                        changeTabColor(4);
                        break;
                }
            }
        });
    }

    /**
     * Highlights the title of the tab at currentPos, counted from 0, and greys every other title.
     * The caller passes the tab number minus one.
     */
    private void changeTabColor(int currentPos) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);//获取文字
            if (i == currentPos) {
                tv.setTextColor(Color.parseColor("#E0FF6100"));
            } else {
                tv.setTextColor(Color.parseColor("#757575"));
            }
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        // Body layout that holds relative_date, tv_date, tabhost and hsv_tab for ButterKnife to
        // bind.
        return R.layout.activity_commission_detail;
    }

    @Override
    protected String getTitleName() {
        // Screen title "佣金查询" (commission query).
        return "佣金查询";
    }


    /**
     * Opens the policy detail for one of four first-tab rows, and only when that row shows a
     * positive amount.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            List<Object> list = new ArrayList<>();
            list.add(view);
            // Passes the clicked view and a method descriptor to EventProcessor.monitorListener
            // before acting on the click.
            EventProcessor.monitorListener(list,
                    "com/solriren/tiananlife/view/impl/activity/commission/CommissionDetailActivity$MyClickListener",
                    "onClick", "onClick(Landroid/view/View;)V");
            // The year and month are those currently shown, so the detail opens for the same month
            // as this screen, including after a picker change.
            Intent intent = new Intent(CommissionDetailActivity.this, CommissionPolicyDetailActivity.class);
            intent.putExtra("year", selected_year);
            intent.putExtra("month", selected_month);
            switch (view.getId()) {
                case R.id.rl_cy:
                    // "-" means no data for the month, which is what both branches of the 87001
                    // reply set for empty values.
                    if ("-".equals(tv_cy.getText())) {
                        return;
                    }
                    // Zero or negative amounts do not open the detail; for example "0.00" parses
                    // to 0.0, which is not above zero, so the method returns.
                    if (!(Double.parseDouble(tv_cy.getText().toString()) > 0)) {
                        return;
                    }
                    // Flag "0" marks this row; rl_xy, rl_txyj and rl_cxyj send "1", "2" and "3" in
                    // the same way.
                    intent.putExtra("flag", "0");
                    startActivity(intent);
                    break;
                case R.id.rl_xy:
                    if ("-".equals(tv_xy.getText())) {
                        return;
                    }
                    if (!(Double.parseDouble(tv_xy.getText().toString()) > 0)) {
                        return;
                    }
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    break;
                case R.id.rl_txyj:
                    if ("-".equals(tv_txyj.getText())) {
                        return;
                    }
                    if (!(Double.parseDouble(tv_txyj.getText().toString()) > 0)) {
                        return;
                    }
                    intent.putExtra("flag", "2");
                    startActivity(intent);
                    break;
                case R.id.rl_cxyj:
                    if ("-".equals(tv_cxyj.getText())) {
                        return;
                    }
                    if (!(Double.parseDouble(tv_cxyj.getText().toString()) > 0)) {
                        return;
                    }
                    intent.putExtra("flag", "3");
                    startActivity(intent);
                    break;
            }
        }
    }
}

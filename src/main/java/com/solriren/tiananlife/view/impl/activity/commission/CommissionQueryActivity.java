/*
 * Shows an agent's personal details for commission lookup and lets the user pick a year and month,
 * then opens CommissionDetailActivity for that month. When the stored sale channel is "N",
 * initBodyView fills only the name and code from SPUtils and disables picking and querying.
 * Otherwise it asks PolicyPresenter for the personal info under request code 87001 and shows a
 * loading dialog. The result comes back through onRequestDataSuccess or onRequestDataFaild, which
 * close that dialog and then either fill the labels or show a toast. The month picker writes
 * pickerDate, selected_year and selected_month, and the query button reads them, so a month must
 * be picked before querying.
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.commission.PersonalInfo;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommissionQueryActivity extends BaseTitleActivity
{

    @BindView(R.id.ll_query)
    LinearLayout ll_query;
    @BindView(R.id.relative_date)
    RelativeLayout relative_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.btn_query)
    Button btn_query;

    @BindView(R.id.tv_xm)
    TextView tv_xm;
    @BindView(R.id.tv_jb)
    TextView tv_jb;
    @BindView(R.id.tv_yxydm)
    TextView tv_yxydm;
    @BindView(R.id.tv_qysj)
    TextView tv_qysj;
    @BindView(R.id.tv_yyqmc)
    TextView tv_yyqmc;
    @BindView(R.id.tv_yybmc)
    TextView tv_yybmc;
    @BindView(R.id.tv_yyzmc)
    TextView tv_yyzmc;
    @BindView(R.id.tv_zlzzt)
    TextView tv_zlzzt;
    @BindView(R.id.tv_khljzt)
    TextView tv_khljzt;

    /**
     * Month chosen in the picker, formatted "yyyy-MM"; it is set only by the picker callback and
     * stays null until the first selection.
     */
    private String pickerDate;
    /**
     * Last parsed personal-info response and its data section; both are set only when request
     * 87001 returns.
     */
    private PersonalInfo personalInfo;
    private PersonalInfo.DataBean dataBean;
    /**
     * Created only on the non-"N" branch of initBodyView, so it stays null when the channel is
     * "N"; the callbacks that dismiss it depend on no request having been sent in that case.
     */
    private LoadingDialog mLoadingDialog;
    private PolicyPresenter policyPresenter;
    /**
     * Year and month parts cut from pickerDate, for example "2023-07" gives "2023" and "07"; they
     * are passed to the detail screen as separate extras.
     */
    private String selected_year;
    private String selected_month;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_commission_query;
    }

    @Override
    protected String getTitleName() {
        return "佣金查询";
    }

    @Override
    protected void initBodyView(View bodyView) {
        // The early return skips creating the presenter and the dialog, so no request is made and
        // the remaining labels keep their layout text.
        if ("N".equals(SPUtils.getString("saleChannel", "")))
        {
            relative_date.setEnabled(false);
            btn_query.setEnabled(false);
            tv_xm.setText(SPUtils.getString("name", "-"));
            tv_yxydm.setText(SPUtils.getString("agentCode", "-"));
            return;
        }
        // The request code must match the case handled in onRequestDataSuccess, or the response is
        // ignored and the dialog is never dismissed.
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        policyPresenter.getCommissionPersonalInfo(87001);
        mLoadingDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private long lastClickTime = 0;
    private boolean isFastDoubleClick(){
        long clickTime = System.currentTimeMillis();
        long timeInterval = (clickTime - lastClickTime);
        if (0 < timeInterval && timeInterval < 10000){
            return true;
        }
        lastClickTime = clickTime;
        return false;
    }

    @OnClick({R.id.relative_date, R.id.btn_query})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.relative_date:
                // A new picker is built on each tap, limited to the range from getStartDate to
                // getEndDate; the type array turns on only the year and month columns.
                TimePickerView pvCustomTime = new TimePickerBuilder(CommissionQueryActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v)
                    {
                        // getTvDate yields "yyyy-MM", so fixed offsets split it: for "2024-03",
                        // the range 0..4 gives "2024" and the range 5..7 gives "03". The colour
                        // change marks the label as holding a chosen value.
                        pickerDate = getTvDate(date);
                        tv_date.setText(pickerDate);
                        tv_date.setTextColor(getResources().getColor(R.color.ct_2));
                        String substring = pickerDate.substring(0, 4);
                        String substring1 = pickerDate.substring(5, 7);
                        selected_year = substring;
                        selected_month = substring1;
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1)).setRangDate(getStartDate(), getEndDate()).build();
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the current month.
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();
                break;

            case R.id.btn_query:
                // This blocks the query while the label is empty or still shows the placeholder
                // text compared here, which means no month has been picked yet.
                if (TextUtils.isEmpty(tv_date.getText()) || "请选择".equals(tv_date.getText().toString()))
                {
                    MyToast.show("请选择日期");
                    return;
                }
                // Passes the full "yyyy-MM" string together with its year and month parts.
                Intent intent = new Intent(this, CommissionDetailActivity.class);
                intent.putExtra("pickerDate", pickerDate);
                intent.putExtra("year", selected_year);
                intent.putExtra("month", selected_month);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception
    {
        // The base handler runs first; only request 87001 is handled here.
        super.onRequestDataSuccess(requestCode, data);
        switch (requestCode)
        {
            case 87001:
                LogUtil.e("PersonalInfo--->", data);
                mLoadingDialog.dismiss();
                personalInfo = (PersonalInfo) new PersonalInfo().toBean(data);
                // Each label falls back to "-" when its field is null or empty. If the response
                // reports success but has no data, the labels stay unchanged. If it reports
                // failure, the server message is shown in a toast.
                if (personalInfo.isSuccess())
                {
                    if (null != personalInfo.getData())
                    {
                        dataBean = personalInfo.getData();
                        tv_xm.setText(TextUtils.isEmpty(dataBean.getAgentName()) ? "-" : dataBean.getAgentName());
                        tv_jb.setText(TextUtils.isEmpty(dataBean.getGradeName()) ? "-" : dataBean.getGradeName());
                        tv_yxydm.setText(TextUtils.isEmpty(dataBean.getAgentCode()) ? "-" : dataBean.getAgentCode());
                        tv_qysj.setText(TextUtils.isEmpty(dataBean.getEmployDate()) ? "-" : dataBean.getEmployDate());
                        tv_yyqmc.setText(TextUtils.isEmpty(dataBean.getChannelNameArea()) ? "-" : dataBean.getChannelNameArea());
                        tv_yybmc.setText(TextUtils.isEmpty(dataBean.getChannelNameBranch()) ? "-" : dataBean.getChannelNameBranch());
                        tv_yyzmc.setText(TextUtils.isEmpty(dataBean.getChannelNameGroup()) ? "-" : dataBean.getChannelNameGroup());
                        tv_zlzzt.setText(TextUtils.isEmpty(dataBean.getAgentState()) ? "-" : dataBean.getAgentState());
                        tv_khljzt.setText(TextUtils.isEmpty(dataBean.getConnManagerState()) ? "-" : dataBean.getConnManagerState());
                    }
                }
                else MyToast.show(personalInfo.getMessage());
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception
    {
        // Any failed request, whatever its code, dismisses the dialog and shows the same
        // network-error toast.
        super.onRequestDataFaild(requestCode, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * 这里使用的是年月格式
     */
    private String getTvDate(Date date)
    {
        // A new formatter is created on each call; the output looks like "2024-03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * DatePicker 起始时间
     *
     * @return Calendar
     */
    private Calendar getStartDate()
    {
        // The picker's earliest selectable month is fixed at January 2019.
        String riGuiApptimeStart = "2019-01";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try
        {
            date = sdf.parse(riGuiApptimeStart);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * DatePicker 截止时间
     *
     * @return Calendar
     */
    private Calendar getEndDate()
    {
        // The upper bound is the month string returned by TimeUtil.getNowMonth, parsed with the
        // "yyyy-MM" pattern, so that string must be in that form. The calendar lands on the first
        // day of that month.
        String riGuiApptimeEnd = TimeUtil.getNowMonth();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try
        {
            date = sdf.parse(riGuiApptimeEnd);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}

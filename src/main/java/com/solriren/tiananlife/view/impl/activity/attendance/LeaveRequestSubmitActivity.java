/*
 * Lets the user fill in either a leave request or an attendance-supplement request on one screen.
 * The mode comes from the "activity" intent extra, which is also the page title. initBodyView
 * shows the rows for that mode and, in supplement mode, asks the presenter for the monthly limit.
 * onClick handles type choices, date pickers and submission, and onActivityResult fills in the day
 * count and reason typed on other screens. onRequestDataSuccess receives presenter replies matched
 * by request code, while the fields start, end, business, nummber and leave carry state between
 * these callbacks.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DiligenceTimesBean;
import com.solriren.tiananlife.modle.LeaveSubmitBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 补勤/请假提交页面
 */
public class LeaveRequestSubmitActivity extends BaseTitleActivity {
    /**
     * Sends every request; its replies arrive in onRequestDataSuccess tagged with the code passed
     * in, which is 87001 for either kind of submission and 87002 for the supplement limit.
     */
    private PolicyPresenter policyPresenter;
    /**
     * Shows the reason text; at submit time its content is read back and sent as leave.
     */
    @BindView(R.id.tv_dkspyj)
    TextView tv_dkspyj;
    @BindView(R.id.tv_spyj)
    TextView tv_spyj;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.tv_dkstartdatea)
    TextView startDate;//开始时间
    @BindView(R.id.tv_dkendtime)
    TextView endDate;//结束时间
    @BindView(R.id.tv_num)
    TextView num;//请假天数
    @BindView(R.id.radio)
    ImageView radio;//病假
    @BindView(R.id.radios)
    ImageView radios;//事假
    @BindView(R.id.radiobq)
    ImageView radiobq;//全天补勤
    @BindView(R.id.radiosbq)
    ImageView radiosbq;//上午补勤或者下午补勤
    @BindView(R.id.radioqtbq)
    ImageView radioqtbq;//其他补勤
    @BindView(R.id.rl_qjlx)
    RelativeLayout rl_qjlx;// 请假类型外层布局
    @BindView(R.id.rl_bqlx)
    RelativeLayout rl_bqlx;//补勤类型外层布局
    @BindView(R.id.rl_num)
    RelativeLayout rl_num;//请假天数外层布局
    @BindView(R.id.rl_end)
    RelativeLayout rl_end;//结束时间
    @BindView(R.id.tv_dkdate)
    TextView tv_dkdate;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewa)
    View viewa;
    @BindView(R.id.contentname)
    TextView contentname;//姓名
    @BindView(R.id.tv_gha)
    TextView tv_gha;//工号
    /**
     * Each flag is true while its option is unselected, so clicking an option that is already
     * selected does nothing; radio1 and radio2 pair the two leave types, radio3 to radio5 the
     * three supplement types.
     */
    private boolean radio1 = true;
    private boolean radio2 = true;
    private boolean radio3 = true;
    private boolean radio4 = true;
    private boolean radio5 = true;
    /**
     * business holds the chosen type code and stays empty until a type is picked, which the leave
     * branch of submission checks; codes 1 and 2 mean different types in each mode.
     */
    private String business = "", nummber = "", leave = "";
    private String agentCode, name;
    /**
     * Result intent for setResult; it stays null if the title matches neither mode.
     */
    private Intent intent;
    private LoadingDialog mloadingDialog;
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_leave_request_submit;
    }
    /**
     * A fresh picker is built on every click on a start or end row and stored here.
     */
    private TimePickerView timePickerView;
    /**
     * Picked times as strings from getTime, null until picked; each picker checks its new value
     * against the other one once that is set.
     */
    private String start,end;
    /**
     * Mode title compared against the two fixed titles in initBodyView, onClick and
     * onRequestDataSuccess; only getTitleName sets it, so it must run before initBodyView.
     */
    private String activity;

    @Override
    protected String getTitleName() {
        activity = getIntent().getStringExtra("activity");
        return activity;
    }

    @Override
    protected void initBodyView(View bodyView) {
        mloadingDialog = new LoadingDialog(this);
        policyPresenter = new PolicyPresenter(this);
        // Leave mode shows the leave-type, end-time and separator rows, hides the supplement
        // prompt and relabels the reason and start-time captions.
        if (activity.equals("请假申请")) {//进入请假
            tv_spyj.setText("请假事由");
            tv_dkdate.setText("开始时间");
            prompt.setVisibility(View.GONE);
            rl_qjlx.setVisibility(View.VISIBLE);
            rl_bqlx.setVisibility(View.GONE);
            rl_end.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            viewa.setVisibility(View.VISIBLE);
            // Checks the day count when num loses focus: empty text or a value below 0.5, such as
            // 0.3, shows a toast but leaves the text, so submission checks it again.
            num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if(TextUtils.isEmpty(num.getText().toString())){
                            MyToast.show("请假天数应大于0.5天，请重新填写");
                        }else if (Double.parseDouble(num.getText().toString()) < 0.5) {
                            MyToast.show("请假天数应大于0.5天，请重新填写");
                        }
                    }
                }
            });
        } else if (activity.equals("补勤申请")) {//进入补勤
            // Supplement mode first requests the monthly limit; the loading dialog shown next is
            // dismissed in the 87002 branch, which also fills prompt.
            policyPresenter.getSupplementDiligenceTimes(87002);
            mloadingDialog.show();
            tv_spyj.setText("申请事由");
            tv_dkdate.setText("日期/时间");
            prompt.setVisibility(View.VISIBLE);
            rl_qjlx.setVisibility(View.GONE);
            rl_bqlx.setVisibility(View.VISIBLE);
            // A supplement takes a single date/time, so the day count and end-time rows are hidden
            // and end is not sent.
            rl_num.setVisibility(View.GONE);
            rl_end.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            viewa.setVisibility(View.GONE);
        }
        // Agent code and name come from stored preferences, defaulting to empty, and are shown
        // here and later submitted unchanged.
        agentCode = SPUtils.getString("agentCode", "");
        name = SPUtils.getString("name", "");
        contentname.setText(name);
        tv_gha.setText(agentCode);
    }

    //点击事件
    @OnClick({R.id.ll_radio, R.id.ll_radios, R.id.ll_radiobq, R.id.ll_radiosbq, R.id.ll_radioqtbq, R.id.rl_end, R.id.rl_start, R.id.btn_submit_sq})
    public void onClick(View view) {
        // All bound click targets share this switch: the type cases set business, the picker cases
        // set start or end, and the submit case validates and calls the presenter.
        switch (view.getId()) {
            //病假
            case R.id.ll_radio:
                // Choosing sick leave clears personal leave and re-enables its flag so the user
                // can switch back; business becomes 1.
                if (radio1) {
                    radio.setSelected(true);
                    radios.setSelected(false);
                    radio1 = false;
                    radio2 = true;
                    business="1";
                }
                break;
            //事假
            case R.id.ll_radios:
                if (radio2) {
                    radios.setSelected(true);
                    radio.setSelected(false);
                    radio1 = true;
                    radio2 = false;
                    business="2";
                }
                break;
            //全天补勤
            case R.id.ll_radiobq:
                // The three supplement types form one exclusive group: choosing one selects its
                // image, clears the other two and re-enables their flags, with codes 1 full day, 2
                // half day and 3 other.
                if (radio3) {
                    radiobq.setSelected(true);
                    radiosbq.setSelected(false);
                    radioqtbq.setSelected(false);
                    radio3 = false;
                    radio4 = true;
                    radio5 = true;
                    business="1";
                }
                break;
            //上午补勤或者下午补勤
            case R.id.ll_radiosbq:
                if (radio4) {
                    radiobq.setSelected(false);
                    radiosbq.setSelected(true);
                    radioqtbq.setSelected(false);
                    radio3 = true;
                    radio4 = false;
                    radio5 = true;
                    business="2";
                }
                break;
            //其他补勤
            case R.id.ll_radioqtbq:
                if (radio5) {
                    radiobq.setSelected(false);
                    radiosbq.setSelected(false);
                    radioqtbq.setSelected(true);
                    radio3 = true;
                    radio4 = true;
                    radio5 = false;
                    business="3";
                }
                break;
            case R.id.rl_end:
                // When a start exists and TimeUtil.compareTwoTime2(start, picked) returns false, a
                // toast is shown and end keeps its earlier value; the picker steps minutes by 10
                // and wraps around.
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String picked = getTime(date);
                        if (start != null && picked != null) {
                            boolean success = TimeUtil.compareTwoTime2(start, picked);
                            if (!success) {
                                MyToast.show("结束时间不得小于开始时间");
                                return;
                            }
                        }
                        end = picked;
                        endDate.setText(end);
                        endDate.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .setMinutes(new int[]{0, 10, 20, 30, 40, 50})
                        .isCyclic(true).build();
                //时间落定在当前时间
                Calendar calendar = Calendar.getInstance();
                // Opens on the current time each time, not on the previous choice.
                timePickerView.setDate(calendar);
                timePickerView.show();
                break;
            case R.id.rl_start:
                // Mirrors the end picker with the arguments swapped, so a start that
                // compareTwoTime2 rejects against an existing end is refused and start keeps its
                // earlier value.
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String picked = getTime(date);
                        if (picked != null && end != null) {
                            boolean success = TimeUtil.compareTwoTime2(picked, end);
                            if (!success) {
                                MyToast.show("结束时间不得小于开始时间");
                                return;
                            }
                        }
                        start = picked;
                        startDate.setText(start);
                        startDate.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .setMinutes(new int[]{0, 10, 20, 30, 40, 50})
                        .isCyclic(true).build();
                //时间落定在当前时间
                Calendar calendar1 = Calendar.getInstance();
                timePickerView.setDate(calendar1);
                timePickerView.show();
                break;
            case R.id.btn_submit_sq://提交输入
                // Leave checks run in order and stop at the first problem: start, then end (empty
                // or still the placeholder 请选择), day count, type and reason.
                if (activity.equals("请假申请")) {
                    if (TextUtils.isEmpty(startDate.getText()) || "请选择"
                            .equals(startDate.getText())) {
                        MyToast.show("请选择请假开始时间");
                        return;
                    } else if (TextUtils.isEmpty(endDate.getText()) || "请选择"
                            .equals(endDate.getText())) {
                        MyToast.show("请选择请假结束时间");
                        return;
                    } else if (TextUtils.isEmpty(num.getText())) {
                        MyToast.show("请输入请假天数");
                        return;
                    } else if (TextUtils.isEmpty(business)) {
                        MyToast.show("请选择请假类型");
                        return;
                    } else if (TextUtils.isEmpty(tv_dkspyj.getText())) {
                        MyToast.show("请输入请假事由");
                        return;
                    }
                    // leave and nummber are read from the views, so the submitted values are what
                    // is shown, including the spacing added by TimeUtil.addSpace.
                    leave = tv_dkspyj.getText().toString();
                    nummber = num.getText().toString();
                    //请假天数判断
                    float nm = Float.parseFloat(nummber);
                    // The day count must be at least 0.5: 0.5 passes and 0.4 is refused.
                    if (nm < 0.5) {
                        MyToast.show("请假天数应大于0.5天，请重新填写");
                        return;
                    }
                    //时间差判断
                    float timeDifferenceHour = Float.parseFloat(TimeUtil
                            .getTimeDifferenceHour(start, end));
                    // Allows the picked span up to three days more than the stated count: for 2
                    // days t = (2 + 3) * 24 = 120, so a span over 120 hours goes to the
                    // confirmation dialog instead of being submitted directly.
                    float t = (nm + 3) * 24;
                    if (timeDifferenceHour > t) {
                        new MyAlertDialog(this)
                                .setContentText("请假时间与填写天数相差过大，\n是否继续").setRightText("继续").setLeftText
                                        ("取消")
                                .setCanceledOnTouchOut(false)
                                .setCustomDialogListener(new MyDialogClickListener() {
                                    @Override
                                    public void clickRight(Dialog dialog, Object data) {
                                        // Continue sends the same values as the direct path;
                                        // cancel does nothing, so the form stays editable.
                                        policyPresenter.addLeave(agentCode, name, start, end,
                                                business, leave, nummber, 87001);
                                        mloadingDialog.show();
                                    }

                                    @Override
                                    public void clickLeft(Dialog dialog, Object data) {

                                    }
                                });
                    } else {
                        policyPresenter.addLeave(agentCode, name, start, end, business, leave,
                                nummber, 87001);
                        mloadingDialog.show();
                    }
                } else if (activity.equals("补勤申请")) {
                    // Supplement submission checks no fields here; it sends start as the single
                    // date/time together with business and the reason, under the same 87001 code
                    // as leave, so one reply branch serves both modes.
                    leave = tv_dkspyj.getText().toString();
                    policyPresenter.addSupplementDiligence(agentCode, start, business, leave, 87001);
                    mloadingDialog.show();
                }
                break;
        }
    }

    /**
     * Formats picked dates as year-month-day, two spaces, hour:minute; start and end hold these
     * strings and TimeUtil receives them, so they must match the format TimeUtil compares.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns the day count and code 2 the reason, each in the content extra;
        // when data is null nothing changes.
        if(data!=null){
            //请假天数
            if(requestCode==1){
                nummber = data.getStringExtra("content").trim();
                num.setText(nummber);
                num.setTextColor(getResources().getColor(R.color.ct_1));
            }
            //请假事由
            if(requestCode==2){
                leave = data.getStringExtra("content").trim();
                // The stored leave is trimmed, while the view gets the addSpace form, which is
                // what submission later reads.
                String l = TimeUtil.addSpace(leave);
                tv_dkspyj.setText(l);
                tv_dkspyj.setTextColor(getResources().getColor(R.color.ct_1));
            }
        }


    }

    @Override
    public void onRequestDataSuccess(int what, String result) throws Exception {
        super.onRequestDataSuccess(what, result);
        // what is the code that was given to the presenter call.
        switch (what) {
            case 87001://请假提交结果
                mloadingDialog.dismiss();
                // On success the page returns result code 1 with an intent naming the list page
                // for the current mode, then closes; on failure it stays open and shows the server
                // message.
                LeaveSubmitBean asb = (LeaveSubmitBean) new LeaveSubmitBean().toBean(result);
                if (asb.isSuccess()) {
                    MyToast.show(asb.getMessage());
                    if (activity.equals("请假申请")) {//进入请假
                        intent = new Intent(this, LeaveRequestActivity.class);
                    } else if (activity.equals("补勤申请")) {//进入补勤
                        intent = new Intent(this, CompensationActivity.class);
                    }
                    setResult(1, intent);
                    LeaveRequestSubmitActivity.this.finish();
                } else {
                    MyToast.show(asb.getMessage());
                }
                break;
            case 87002:
                mloadingDialog.dismiss();
                // If the limit request fails, prompt keeps its earlier text; the loading dialog is
                // dismissed either way.
                DiligenceTimesBean dtb = (DiligenceTimesBean) new DiligenceTimesBean().toBean(result);
                if (dtb.isSuccess()) {
                    String times = dtb.getData();
                    prompt.setText("每人每月只能补勤" + times + "次");
                }
                break;
        }
    }
}

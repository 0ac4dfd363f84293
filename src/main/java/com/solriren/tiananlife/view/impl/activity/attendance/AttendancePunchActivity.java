/*
 * Shows the agent's latest attendance punch and the entry points for morning, afternoon and other
 * punches. On start it reads the saved agentCode, sends the clock-in query with request code 87001
 * under a loading dialog, and registers a receiver for the countdown broadcast. The reply fills
 * either the punch card or the empty-history panel. Tapping an entry checks location permission
 * and opens AttendanceActivity for a result, and a result code of 1 or 2 sends the query again.
 * Countdown broadcasts grey out and disable the entries until one arrives with is_enable true.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ClockInRecordNearlyBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.CodeTimerService;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.NineGridAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

/**
 * @Describe : 出勤打卡
 * 最近一次出勤打卡记录，上午/下午/其它出勤入口（打卡后倒计时内不可再打），历史考勤记录
 */
public class AttendancePunchActivity extends BaseTitleActivity {

    /**
     * Serves as both the action of the countdown service intent and the receiver's filter action,
     * so the service and mCodeTimerReceiver must agree on this one string.
     */
    public static final String CODE = "code";

    @BindView(R.id.img_sb)
    ImageView img_sb;
    @BindView(R.id.img_xb)
    ImageView img_xb;
    @BindView(R.id.img_gcsb)
    ImageView img_gcsb;
    @BindView(R.id.contentname)
    TextView contentname;
    @BindView(R.id.query_historysubmit)
    Button query_historysubmit;
    @BindView(R.id.tv_sb)
    TextView tv_sb;
    @BindView(R.id.tv_xb)
    TextView tv_xb;
    @BindView(R.id.tv_gcsb)
    TextView tv_gcsb;
    @BindView(R.id.ll_daka)
    LinearLayout ll_daka;
    @BindView(R.id.tv_gha)
    TextView tv_gha;
    @BindView(R.id.tv_dkdatea)
    TextView tv_dkdatea;
    @BindView(R.id.tv_dktimea)
    TextView tv_dktimea;
    @BindView(R.id.tv_dktypea)
    TextView tv_dktypea;
    @BindView(R.id.tv_dkfw)
    TextView tv_dkfw;
    @BindView(R.id.tv_dkaddressa)
    TextView tv_dkaddressa;
    @BindView(R.id.tv_pictures)
    TextView tv_pictures;
    @BindView(R.id.gv_images)
    GridView gvImages;
    @BindView(R.id.tv_swcq)
    TextView tv_swcq;
    @BindView(R.id.tv_xwcq)
    TextView tv_xwcq;
    @BindView(R.id.tv_qacq)
    TextView tv_qacq;
    @BindView(R.id.ll_sw)
    LinearLayout ll_sw;
    @BindView(R.id.ll_xw)
    LinearLayout ll_xw;
    @BindView(R.id.ll_qt)
    LinearLayout ll_qt;
    @BindView(R.id.tv_dkzt)
    TextView tv_dkzt;
    @BindView(R.id.tv_dkbz)
    TextView tv_dkbz;
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;

    private LoadingDialog mloadingDialog;
    private PolicyPresenter policyPresenter;
    private String agentCode;
    private Intent mCodeTimerServiceIntent;
    /**
     * toAttendance requests both location permissions together when either check fails.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_attendance_punch;
    }

    @Override
    protected String getTitleName() {
        return "出勤打卡";
    }

    @Override
    protected void initBodyView(View bodyView) {
        mloadingDialog = new LoadingDialog(this);
        policyPresenter = new PolicyPresenter(this);
        // Falls back to an empty string when no agent code was saved, and the query is still sent
        // with it.
        agentCode = SPUtils.getString("agentCode", "");
        //出勤区分 1
        policyPresenter.queryClockInRecord(agentCode, "1", 87001);
        // 87001 is the request code that onRequestDataSuccess checks to recognise this reply; the
        // dialog shown here is dismissed in either callback.
        mloadingDialog.show();

        mCodeTimerServiceIntent = new Intent(this, CodeTimerService.class);
        mCodeTimerServiceIntent.setAction(CODE);
        // The receiver is registered here and unregistered in onDestroy; the field is already set,
        // because field initialisers run in the constructor before initBodyView is called.
        registerReceiver(mCodeTimerReceiver, new IntentFilter(CODE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopService on a service that is not running just returns false, so this is harmless
        // when no countdown is active.
        stopService(mCodeTimerServiceIntent);
        unregisterReceiver(mCodeTimerReceiver);
    }

    /**
     * 打卡后的倒计时：倒计时内三个出勤入口置灰不可点
     */
    BroadcastReceiver mCodeTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // is_enable defaults to false, so a broadcast without it leaves all three entries
            // disabled and shows the message.
            if (CODE.equals(intent.getAction())) {
                boolean isEnable = intent.getBooleanExtra("is_enable", false);
                String message = intent.getStringExtra("message");
                tv_sb.setText(message);
                tv_xb.setText(message);
                tv_gcsb.setText(message);
                // The countdown text is visible only while the entries are disabled: isEnable true
                // hides it and false shows it.
                int visible = isEnable ? View.GONE : View.VISIBLE;
                tv_sb.setVisibility(visible);
                tv_xb.setVisibility(visible);
                tv_gcsb.setVisibility(visible);
                // setClickable(false) stops the @OnClick handler from firing for the three rows,
                // and true makes them tappable again.
                ll_sw.setClickable(isEnable);
                ll_xw.setClickable(isEnable);
                ll_qt.setClickable(isEnable);
                int img = isEnable ? R.drawable.kqdk : R.drawable.zhihui;
                img_sb.setImageResource(img);
                img_xb.setImageResource(img);
                img_gcsb.setImageResource(img);
            }
        }
    };

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Only the clock-in query's reply is handled here. The dialog is dismissed before parsing,
        // so it is already closed if toBean throws, since that exception propagates through the
        // declared throws Exception.
        if (requestCode == 87001) {
            mloadingDialog.dismiss();
            ClockInRecordNearlyBean attendanceBean = (ClockInRecordNearlyBean) new ClockInRecordNearlyBean().toBean(result);
            // A failed reply only shows the server message, and the record card and history panel
            // keep their current visibility.
            if (attendanceBean.isSuccess()) {
                // A successful reply with null data means there is no recent punch: the else
                // branch below shows the history panel in place of the record card.
                if (attendanceBean.getData() != null) {
                    ll_service_his.setVisibility(View.GONE);
                    ll_daka.setVisibility(View.VISIBLE);
                    ClockInRecordNearlyBean.DataBean data = attendanceBean.getData();
                    contentname.setText(data.getAgentName());
                    tv_gha.setText(data.getAgentCode());
                    tv_dkdatea.setText(data.getClockInDate());
                    tv_dktimea.setText(data.getClockInTime());
                    String clockInNormal = data.getClockInNormal();
                    // Status codes are 1 normal, 0 abnormal, 2 late, 3 make-up and 4 leave; any
                    // other value leaves tv_dkzt showing whatever it showed before.
                    if ("1".equals(clockInNormal)) {
                        tv_dkzt.setText("正常打卡");
                    } else if ("0".equals(clockInNormal)) {
                        tv_dkzt.setText("异常打卡");
                    } else if ("2".equals(clockInNormal)) {
                        tv_dkzt.setText("迟到打卡");
                    } else if ("3".equals(clockInNormal)) {
                        tv_dkzt.setText("补勤打卡");
                    } else if ("4".equals(clockInNormal)) {
                        tv_dkzt.setText("请假");
                    }
                    // The range line follows the same code: 1 and 2 count as in range, 0 as out of
                    // range, and every other code, leave included, clears the line. For example,
                    // code 3 gives the make-up status and an empty range line.
                    if ("1".equals(clockInNormal) || "2".equals(clockInNormal)) {
                        tv_dkfw.setText("在范围内打卡");
                    } else if ("0".equals(clockInNormal)) {
                        tv_dkfw.setText("未在范围内打卡");
                    } else {
                        tv_dkfw.setText("");
                    }
                    String remarks = data.getRemarks();
                    // TextUtils.isEmpty covers both null and "", and either one shows a dash; any
                    // other remark goes through TimeUtil.addSpace.
                    tv_dkbz.setText(TextUtils.isEmpty(remarks) ? "-" : TimeUtil.addSpace(remarks));
                    String clockInType = data.getClockInType();
                    // Types 1, 2 and 3 map to the same three labels that the entry rows pass to
                    // AttendanceActivity; any other type keeps the previous text.
                    if ("1".equals(clockInType)) {
                        tv_dktypea.setText("上午出勤");
                    } else if ("2".equals(clockInType)) {
                        tv_dktypea.setText("下午出勤");
                    } else if ("3".equals(clockInType)) {
                        tv_dktypea.setText("其它出勤");
                    }
                    tv_dkaddressa.setText(" " + TimeUtil.addSpace(data.getAddress()));
                    String pictures = data.getPictures();
                    // A non-empty pictures string is handed whole to NineGridAdapter in place of
                    // the placeholder text; an empty or null one hides the grid and shows the
                    // no-picture text.
                    if (!TextUtils.isEmpty(pictures)) {
                        tv_pictures.setVisibility(View.GONE);
                        gvImages.setVisibility(View.VISIBLE);
                        gvImages.setAdapter(new NineGridAdapter(pictures, this));
                    } else {
                        tv_pictures.setVisibility(View.VISIBLE);
                        gvImages.setVisibility(View.GONE);
                    }
                } else {
                    ll_service_his.setVisibility(View.VISIBLE);
                    ll_daka.setVisibility(View.GONE);
                }
            } else {
                MyToast.show(attendanceBean.getMessage());
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Dismisses the dialog and shows the generic network error for any request code, whereas
        // the success path checks for 87001.
        mloadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    @OnClick({R.id.ll_sw, R.id.ll_xw, R.id.ll_qt, R.id.query_historysubmit})
    public void onClick(View view) {
        // The three rows pass the same label text that tv_dktypea shows for types 1, 2 and 3, and
        // only those three rows go through the location check.
        switch (view.getId()) {
            case R.id.ll_sw:
                toAttendance("上午出勤");
                break;
            case R.id.ll_xw:
                toAttendance("下午出勤");
                break;
            case R.id.ll_qt:
                toAttendance("其它出勤");
                break;
            case R.id.query_historysubmit:
                startActivity(new Intent(this, AttendanceRecordActivity.class));
                break;
        }
    }

    /**
     * 定位打卡，需定位权限
     */
    private void toAttendance(final String dktype) {
        // Both fine and coarse location must already be granted to skip the request; if either one
        // is missing, both are asked for.
        if (PermissionRequestUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionRequestUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Request code 1 is never checked, because onActivityResult reacts to the result code
            // alone.
            startActivityForResult(new Intent(this, AttendanceActivity.class).putExtra("dktype", dktype), 1);
        } else {
            // On grant the callback starts the same screen with the same extra, so the punch
            // continues straight away; a denial only shows a toast.
            PermissionRequestUtils.requestPermission(this, new PermissionRequestUtils.PermissionCallback() {
                @Override
                public void onSuccessful() {
                    startActivityForResult(new Intent(AttendancePunchActivity.this, AttendanceActivity.class).putExtra("dktype", dktype), 1);
                }

                @Override
                public void onFailure() {
                    MyToast.show("请打开定位权限");
                }
            }, permissions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打卡成功（1 其它出勤，2 上午/下午出勤）后重新获取最新的打卡信息
        if (resultCode == 1 || resultCode == 2) {
            // These are custom result codes. RESULT_OK is -1 and RESULT_CANCELED is 0, so neither
            // of them refreshes. For example, a morning punch that returns 2 sends query 87001
            // again and the success handler redraws the card. Any requestCode qualifies.
            policyPresenter.queryClockInRecord(agentCode, "1", 87001);
            mloadingDialog.show();
        }
    }
}

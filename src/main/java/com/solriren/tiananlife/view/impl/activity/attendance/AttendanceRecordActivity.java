/*
 * Shows one agent's monthly attendance: a Miui10Calendar marks days from the clock-in record
 * service, and a RecyclerView lists the entries of the selected day. initBodyView fills the name
 * and agent code from SPUtils, fires the avatar request (code 87002) and the current month's
 * record request (code 87001), then sets up the calendar listeners and the adapter. Every month
 * load, whether from the first call, a calendar swipe or the year/month picker, ends in
 * onRequestDataSuccess under code 87001. That branch rebuilds the two point lists and picks the
 * day's items by matching xzData. A tap on a day skips the network and searches the dataBeans
 * already held.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AttendanceRecordBean;
import com.solriren.tiananlife.modle.MyInfoBean;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.TimeAttendanceAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.necer.MyLog;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnClickDisableDateListener;
import com.lorrito.loadingdialog.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendanceRecordActivity extends BaseTitleActivity {

    /**
     * 接收布局中控件的引用
     */
    @BindView(R.id.img_head)
    CircleImageView qtchuqin;
    @BindView(R.id.tv_yearmouth)
    TextView tv_yearmouth;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gh)
    TextView tv_gh;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_year)
    TextView tv_year;
    /**
     * 声明日历的引用
     */
    Miui10Calendar miui10Calendar;
    /*******************
     * 声明所需的基本变量
     **********************************/
    private final String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};
    private SimpleDateFormat simpleDateFormat;
    private TimeAttendanceAdapter timeAttendanceAdapter;
    /**
     * Moment the body was built, formatted as yyyy-MM-dd to give the calendar its starting day.
     */
    private Date dateTime;
    /**
     * Dates whose mark is "1", handed to setPointList as its first list.
     */
    private List<String> pointList = new ArrayList<>();
    /**
     * Dates whose mark is "2", handed to setPointList as its second list.
     */
    private List<String> pointList1 = new ArrayList<>();
    /**
     * Days of the last loaded month, replaced rather than merged on every 87001 response, and set
     * to an empty list when the response has no data.
     */
    private List<AttendanceRecordBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Rows currently given to the adapter; after a match it points at that day's ListBean list
     * inside dataBeans.
     */
    private List<AttendanceRecordBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Nothing in this class adds to this list, so passing it to setList clears the rows for a day
     * without records.
     */
    private List<AttendanceRecordBean.DataBean.ListBean> list1 = new ArrayList<>();
    private AttendanceRecordBean attendanceRecordBean;
    private String agentCode;
    /**
     * Year and 1-based month of today, read only for the first record request.
     */
    private int year;
    private int month;
    private PolicyPresenter policyPresenter;
    /**
     * Result of the local day lookup on a tap: true only when some DataBean date equals the tapped
     * date.
     */
    private boolean isShow = true;
    /**
     * yyyy-MM-dd date that the next 87001 response should open, set on a swipe and on a picker
     * choice, then compared to each DataBean.getDate().
     */
    private String xzData;
    /**
     * Same role as isShow, but for the lookup against xzData after a month arrives.
     */
    private boolean isShowData = true;
    private MePresenter mMePresenter;
    private String name;
    private LoadingDialog mloadingDialog;

    @Override
    protected void initBodyView(View bodyView) {
        mloadingDialog = new LoadingDialog(this);

        policyPresenter = new PolicyPresenter(this);
        mMePresenter = new MePresenter(this);

        agentCode = SPUtils.getString("agentCode", "");
        name = SPUtils.getString("name", "");
        tv_name.setText(name);
        tv_gh.setText(agentCode);

        //获取当前年份和月
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 gives the 1..12 month number; a raw 2 is sent as
        // "3".
        month = calendar.get(Calendar.MONTH) + 1;
        //请求头像
        mMePresenter.myInfo(87002);

        policyPresenter.getClockInRecord(agentCode, String.valueOf(year), String.valueOf(month), 87001);
        // Dismissed in the 87001 success branch or in onRequestDataFaild.
        mloadingDialog.show();

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateTime = new Date(System.currentTimeMillis());
        miui10Calendar = findViewById(R.id.miui10Calendar);
        miui10Calendar.setDateInterval("1901-01-01", "2099-12-30");
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarDateChanged(NDate date, boolean isClick) {
                // isClick true means the user tapped a day inside the loaded month; false means
                // paging reported a date, which may lie in a month not loaded yet.
                if (isClick) {//表示手动点击事件
                    //设置日期和星期显示
                    tv_year.setText(date.localDate.toString());
                    // weeks runs from Monday to Sunday, so this indexing expects getDayOfWeek to
                    // return 1 for Monday up to 7 for Sunday; a value of 3 reads index 2.
                    tv_week.setText(weeks[date.localDate.getDayOfWeek() - 1]);
                    tv_yearmouth.setText(date.localDate.getYear() + " / " + date.localDate.getMonthOfYear());
                    //然后获取当前日期是否有数据，如果有数据则展示对应的item条目
                    isShow = false;
                    // The first DataBean whose date equals the tapped date wins; with no match, or
                    // an empty dataBeans, isShow stays false and the empty list1 clears the rows.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (date.localDate.toString().equals(dataBeans.get(i).getDate())) {
                            list = dataBeans.get(i).getList();
                            isShow = true;
                            break;
                        } else {
                            isShow = false;
                        }
                    }

                    if (isShow) {
                        //用当前日期，去数据列表中获取当前日期的数据
                        timeAttendanceAdapter.setList(list);
                    } else {
                        timeAttendanceAdapter.setList(list1);
                    }
                } else {//表示日期页面滑动返回的日期
                    // Stored before the request so the 87001 response can open this same day once
                    // the new month arrives.
                    xzData = date.localDate.toString();
                    tv_year.setText(date.localDate.toString());
                    tv_week.setText(weeks[date.localDate.getDayOfWeek() - 1]);
                    tv_yearmouth.setText(date.localDate.getYear() + " / " + date.localDate.getMonthOfYear());


                    //请求接口获取新的月份的标记，在回掉方法获取当前返回的日期
                    policyPresenter.getClockInRecord(agentCode, String.valueOf(date.localDate.getYear()), String.valueOf(date.localDate.getMonthOfYear()), 87001);
                    mloadingDialog.show();
                }
            }

            @Override
            public void onCalendarStateChanged(boolean isMonthSate) {

            }
        });
        miui10Calendar.setOnClickDisableDateListener(new OnClickDisableDateListener() {
            @Override
            public void onClickDisableDate(NDate nDate) {//点击不可用的日期回掉
                // Taps outside the 1901–2099 interval are only logged; the rows and labels stay
                // unchanged.
                MyLog.d("nDate::" + nDate.localDate);
            }
        });
        // Sets the calendar's starting day to today in the same yyyy-MM-dd form used for matching.
        miui10Calendar.setInitializeDate(simpleDateFormat.format(dateTime));//初始化当前日期

        initRecycleView();
    }


    /**
     * 加载数据初始化recycleView视图
     */
    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
        // The adapter starts on the list reference held now; later changes reach it only through
        // the setList calls in this class.
        timeAttendanceAdapter = new TimeAttendanceAdapter(AttendanceRecordActivity.this, list);
        mRecyclerview.setAdapter(timeAttendanceAdapter);
        mRecyclerview.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.tv_lift, R.id.tv_r, R.id.tv_yearmouth})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_yearmouth) {
            TimePickerView mTimePickerView = new TimePickerBuilder(AttendanceRecordActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Empties the rows at once, so the previous month's items are not on screen
                    // while the new month loads.
                    list.clear();
                    timeAttendanceAdapter.setList(list);
                    Date d = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = sdf.format(date);
                    String dateStr2 = sdf.format(d);
                    // dateStr is yyyy-MM-dd, so chars 0-4 hold the year and 5-7 the two-digit
                    // month; the local named year holds that month, e.g. "07", sent with its
                    // leading zero, unlike the unpadded months elsewhere.
                    String znData = dateStr.substring(0, 4);
                    String year = dateStr.substring(5, 7);
                    // Only a value that formats to today's date makes the calendar jump to that
                    // exact day; any other choice jumps to the first of the picked month, and
                    // xzData follows so the response selects that same day.
                    if (!dateStr2.equals(dateStr)) {//选取的不是当前时间
                        String newData = znData + "-" + year + "-" + "01";
                        policyPresenter.getClockInRecord(agentCode, znData, year, 87001);
                        miui10Calendar.jumpDate(newData);
                        xzData = newData;
                        mloadingDialog.show();
                    } else {//选取的是当前时间
                        policyPresenter.getClockInRecord(agentCode, znData, year, 87001);
                        miui10Calendar.jumpDate(dateStr);
                        xzData = dateStr;
                        mloadingDialog.show();
                    }

                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.c1))
                    .setSubmitColor(getResources().getColor(R.color.c1))
                    .build();
            // The picker opens on the current moment, whichever month the calendar shows.
            mTimePickerView.setDate(Calendar.getInstance());

            mTimePickerView.show();
        }
    }


    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_attendance_record;
    }

    @Override
    protected String getTitleName() {
        return "考勤记录";
    }

    /**
     * 返回成功后的回调
     */
    @Override
    public void onRequestDataSuccess(int requestCode, final String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        // Dispatches on the code given when the call was made; any other code gets only the super
        // handling.
        switch (requestCode) {
            case 87001:
                mloadingDialog.dismiss();
                attendanceRecordBean = new AttendanceRecordBean().toBean(data);
                // Both point lists are emptied before refilling, so marks from the previous month
                // do not carry into setPointList.
                pointList.clear();
                pointList1.clear();
                dataBeans = attendanceRecordBean.getData() != null ? attendanceRecordBean.getData() : new ArrayList<AttendanceRecordBean.DataBean>();
                if (attendanceRecordBean.getData() != null && attendanceRecordBean.isSuccess()) {
                    //用list集合，遍历所有的pointList
                    for (int i = 0; i < dataBeans.size(); i++) {
                        // Mark "1" dates go to pointList and "2" to pointList1; any other mark
                        // adds no point, though that day's rows can still be shown below.
                        if ("1".equals(dataBeans.get(i).getMark())) {
                            String date = dataBeans.get(i).getDate();
                            pointList.add(date);
                        } else if ("2".equals(dataBeans.get(i).getMark())) {
                            String date = dataBeans.get(i).getDate();
                            pointList1.add(date);
                        }
                    }
                    isShowData = false;
                    // Same first-match search as the tap handler, but against xzData.
                    for (int i = 0; i < dataBeans.size(); i++) {//获取当先要选中的日期数据
                        if (xzData.equals(dataBeans.get(i).getDate())) {
                            list = dataBeans.get(i).getList();
                            isShowData = true;
                            break;
                        } else {
                            isShowData = false;
                        }
                    }


                    if (isShowData) {
                        //用当前日期，去数据列表中获取当前日期的数据
                        timeAttendanceAdapter.setList(list);
                    } else {
                        timeAttendanceAdapter.setList(list1);
                    }

                    // Hands over the mark "1" dates first and the mark "2" dates second.
                    miui10Calendar.setPointList(pointList, pointList1);
                } else {
                    // On failure, or when data is null, only the message is toasted; setList and
                    // setPointList are not called, so earlier rows and points stay.
                    MyToast.show(attendanceRecordBean.getMessage());
                }
                break;
            case 87002:
                MyInfoBean myinfoModel = new MyInfoBean().toBean(data);
                MyInfoBean.DataBean dataBean = myinfoModel.data;
                if (myinfoModel.success && dataBean != null) {
                    // Loads the avatar URL into the round header view, falling back to the
                    // home_me_head drawable if loading fails.
                    Glide.with(this)
                            .load(dataBean.avatar)
                            .apply(new RequestOptions()
                                    .error(R.drawable.home_me_head))
                            .into(qtchuqin);
                } else {
                    // A failed result or a missing data object is reported through toastException
                    // with the response code.
                    toastException(myinfoModel.code);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Both request codes get this same handling, including the avatar request, which never
        // showed the dialog.
        mloadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }
}

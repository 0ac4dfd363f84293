/*
 * Shows a month calendar of work logs: a horizontal strip of the days of one month, a type filter
 * popup, and two lists of unfinished and finished records for the selected day. Each change of
 * month, day or type, and each returned edit, ends in a presenter queryLog call with request code
 * 87001. The success handler for that call fills both lists and then asks, under code 87002, which
 * days of the month still have unfinished records, using the month kept in undoMonthStr. The
 * selected day is held in the day adapter as a zero-based position and the shown year and month in
 * the adapter's calendar, so each handler reads both before building the "yyyy-MM-dd" date sent to
 * the presenter. Tapping a record or the add button opens the edit screen for a result, and that
 * result moves the calendar to the returned date.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DataListStringBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.ListStrAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LogMeFragment extends BaseFragment {

    private final String TAG = "LogMeFragment";

    /**
     * Bundle key read in onCreate.
     */
    private final String ARG_PARAM1 = "param1";

    @BindView(R.id.iv_lastMonth)
    ImageView iv_lastMonth;
    @BindView(R.id.iv_nextMonth)
    ImageView iv_nextMonth;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_today)
    TextView tv_today;

    @BindView(R.id.rv_dayList)
    RecyclerView rv_dayList;

    @BindView(R.id.tv_todo_num)
    TextView tv_todo_num;
    @BindView(R.id.rv_todo)
    RecyclerView rv_todo;
    @BindView(R.id.tv_done_num)
    TextView tv_done_num;
    @BindView(R.id.rv_done)
    RecyclerView rv_done;
    @BindView(R.id.iv_addlog)
    ImageView iv_addlog;
    @BindView(R.id.ll_todo_empty)
    LinearLayout ll_todo_empty;
    @BindView(R.id.ll_done_empty)
    LinearLayout ll_done_empty;


    /**
     * Day numbers 1..N for the month shown at startup, built once in initView and passed to the
     * day adapter. queryLog and the type popup turn the adapter's selected position back into a
     * day number through this list.
     */
    private List<Integer> mDayList;

    private DayRvAdapter mDayRvAdapter;
    private TodoRvAdapter mTodoRvAdapter;
    private DoneRvAdapter mDoneRvAdapter;

    private List<LogDataBean.LogData.RecordBean> mTodoList;
    private List<LogDataBean.LogData.RecordBean> mDoneList;

    /**
     * Today's date. The today button refreshes it, and it is used for the first query and as the
     * picker's fallback date.
     */
    private Calendar mTodayCalendar;

    private LoadingDialog mLoadingDialog;
    /**
     * Built with this fragment. Its responses come back through onRequestDataSuccess and
     * onRequestDataFaild, carrying the request code that was passed in.
     */
    private LogManagePresenter mLogmPresenter;

    /**
     * Filter labels. Position 0 is sent to the presenter as an empty type string, and every other
     * position is sent as its label.
     */
    private List<String> mTypeList;
    private PopupWindow mPopupWindow;
    private TypeAdapter mTypeAdapter;

    @BindView(R.id.tv_logtype)
    TextView tv_logtype;
    @BindView(R.id.ll_logtype)
    LinearLayout ll_logtype;

    /**
     * Month of the last query as "yyyy-MM". It is set before a 87001 query and read when that
     * query succeeds, to ask which days of the month still have unfinished records.
     */
    private String undoMonthStr = "";

    //default constructor
    public LogMeFragment() {

    }

    //打开日志新增/修改/查看页面的requestCode
    public static final int REQUESTCODE_LOG = 31;

    /**
     * A null bundle leaves the fragment without arguments, so getArguments() returns null in
     * onCreate.
     */
    public static LogMeFragment newInstance(Bundle arg) {
        LogMeFragment fragment = new LogMeFragment();
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // 绑定布局文件
        return R.layout.fragment_log_me;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyLogger.i(TAG, "===onCreate()===");
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }


    @Override
    protected void initView(View rootView) {

        MyLogger.i(TAG, "===initView()===");

        // Both empty placeholders start hidden until the first 87001 response decides whether each
        // list or its placeholder shows.
        ll_todo_empty.setVisibility(View.GONE);
        ll_done_empty.setVisibility(View.GONE);

        mLoadingDialog = new LoadingDialog(getActivity());
        mLogmPresenter = new LogManagePresenter(this);


        mTodayCalendar = Calendar.getInstance();
        mTodayCalendar.setTime(new Date());
        tv_month.setText(getMonthStr(mTodayCalendar));
        mDayList = new ArrayList<>();
        mDayList.addAll(getDayList(mTodayCalendar));

        // The value from the callback goes to setSelect as a zero-based position.
        // resetDateAndQueryData adds one to it to get the day of month, and false keeps the strip
        // from scrolling away from where the user tapped.
        DayRvAdapter.IRvClickListener iDayRvClickListener = new DayRvAdapter.IRvClickListener() {
            @Override
            public void dayClick(int day) {
                Calendar calendar = mDayRvAdapter.getYearMonthCalendar();
                mDayRvAdapter.setSelect(day);
                resetDateAndQueryData(calendar, false);
            }
        };

        final LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_dayList.setLayoutManager(manager1);

        // The adapter gets today's calendar both as the today marker and as the shown month. The
        // selection is set before the adapter is attached, so the first bind already highlights
        // today.
        mDayRvAdapter = new DayRvAdapter(getActivity(), mDayList, iDayRvClickListener);
        int todayDay = mTodayCalendar.get(Calendar.DAY_OF_MONTH);
        mDayRvAdapter.setTodayCalendar(mTodayCalendar);
        mDayRvAdapter.setYearMonthCalendar(mTodayCalendar);
        mDayRvAdapter.setSelect(todayDay - 1); // position = 0开始
        rv_dayList.setAdapter(mDayRvAdapter);
        // Puts today in the middle of five visible days. For the 15th, position 14 becomes 12, so
        // days 13 to 17 show.
        scrollToDay(todayDay - 1);

        mTodoList = new ArrayList<>();

        TodoRvAdapter.IRvClickListener iRvClickListener1 = new TodoRvAdapter.IRvClickListener() {
            @Override
            public void gotoRecord(int position) {
                String recordId = mTodoList.get(position).id;
                Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 1);
                intent.putExtra("from", 1);
                intent.putExtra("recordId", recordId);
                startActivityForResult(intent, REQUESTCODE_LOG);
            }
        };

        final LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_todo.setLayoutManager(manager2);
        mTodoRvAdapter = new TodoRvAdapter(getActivity(), mTodoList, iRvClickListener1);
        rv_todo.setAdapter(mTodoRvAdapter);

        mDoneList = new ArrayList<>();

        final LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_done.setLayoutManager(manager3);
        mDoneRvAdapter = new DoneRvAdapter(getActivity(), mDoneList, new DoneRvAdapter.IRvClickListener() {
            @Override
            public void gotoLook(int position) {
                String recordId = mDoneList.get(position).id;
                Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 2);
                intent.putExtra("from", 1);
                intent.putExtra("recordId", recordId);
                startActivityForResult(intent, REQUESTCODE_LOG);
            }
        });
        rv_done.setAdapter(mDoneRvAdapter);

        // ---------------------------- logtype -------------------------------------
        View typeView = getLayoutInflater().inflate(R.layout.popup_logm_visit_type, null);
        // Width is fixed at 100dp and the height wraps the list. Being focusable and
        // outside-touchable with a background drawable lets a tap outside the popup dismiss it.
        mPopupWindow = new PopupWindow(typeView, DeviceUtils.dp2px(100f), LinearLayout.LayoutParams.WRAP_CONTENT);
        // choose these properties to emphasize the PopupWindow.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shadow_home_rcmd));

        RecyclerView recyclerview2 = (RecyclerView) typeView.findViewById(R.id.rv_visit_type);
        LinearLayout wrapperView = (LinearLayout) recyclerview2.getParent();
        wrapperView.setMinimumHeight(DeviceUtils.dp2px(10f));

        mTypeList = new ArrayList<>();
        mTypeList.add("全部");
        mTypeList.add("营销展业");
        mTypeList.add("客户服务");
        mTypeList.add("续期服务");

        ListStrAdapter.IItemClickListener itemClickListener = new ListStrAdapter.IItemClickListener() {
            @Override
            public void itemClick(int position) {
                MyLogger.i(TAG, "itemClick()/position:" + position + ", selectIndex:" + mTypeAdapter.getSelectIndex()
                        + ", mSelectArr:" + Arrays.toString(mTypeAdapter.getSelectArr()));

                tv_logtype.setText(mTypeList.get(position));
                mPopupWindow.dismiss();

                // The query uses the adapter's selected index, not the clicked position. An index
                // outside the list ends the handler after the label is set and the popup is
                // closed, so no query is sent.
                int selectTypeIndex = mTypeAdapter.getSelectIndex();
                if (selectTypeIndex < 0 || selectTypeIndex >= mTypeList.size()) {
                    return;
                }

                //日历选中某天查询
                Calendar calendarNew = mDayRvAdapter.getYearMonthCalendar();
                // The day number comes from mDayList at the selected position and is written into
                // the shown month's calendar, so the date sent is the highlighted day.
                int day = mDayList.get(mDayRvAdapter.getSelect());
                calendarNew.set(Calendar.DAY_OF_MONTH, day);

                String selectType = selectTypeIndex > 0 ? mTypeList.get(selectTypeIndex) : "";
                undoMonthStr = getMonthStrEn(calendarNew);
                String dateStr = getDateStr(calendarNew);

                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogmPresenter.queryLog("", dateStr, selectType, "", "", "", 87001);

            }
        };
        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity());
        manager4.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(manager4);
        mTypeAdapter = new TypeAdapter(getActivity(), mTypeList, itemClickListener);
        // Starts on the first filter, so the label and the initial query both use it and the type
        // sent is empty.
        mTypeAdapter.setSelectIndex(0);
        mTypeAdapter.setSelectType(0);
        tv_logtype.setText(mTypeList.get(mTypeAdapter.getSelectIndex()));
        recyclerview2.setAdapter(mTypeAdapter);

        //默认查询第一个
        int selectTypeIndex = mTypeAdapter.getSelectIndex();
        String selectType = selectTypeIndex > 0 ? mTypeList.get(selectTypeIndex) : "";
        // The first query is for today. undoMonthStr must be set before it because the 87001
        // success handler sends that month in the follow-up query.
        undoMonthStr = getMonthStrEn(mTodayCalendar);
        String dateStrCurrent = getDateStr(mTodayCalendar);

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLogmPresenter.queryLog("", dateStrCurrent, selectType, "", "", "", 87001);


    }


    @OnClick({R.id.iv_lastMonth, R.id.iv_nextMonth, R.id.tv_today, R.id.iv_addlog, R.id.tv_month, R.id.ll_logtype})
    public void performClick(View view) {

        switch (view.getId()) {
            case R.id.iv_addlog:

                Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 0);
                intent.putExtra("from", 1);
                startActivityForResult(intent, REQUESTCODE_LOG);

                break;
            case R.id.iv_lastMonth:

                if (mDayRvAdapter != null) {
                    // Moves the shown month back by one and keeps the selected position when the
                    // new month has that day.
                    Calendar calendarLast = mDayRvAdapter.getYearMonthCalendar();
                    calendarLast.add(Calendar.MONTH, -1); //上个月
                    tv_month.setText(getMonthStr(calendarLast));
                    int selectDay = mDayRvAdapter.getSelect();
                    selectDay = selectDay >= 0 ? selectDay : 0;

                    // Clamps to the new month's last index. A selection of position 30 (the 31st)
                    // going into a 30-day month becomes 29 (the 30th), and a negative selection
                    // becomes 0 first.
                    selectDay = selectDay > (getDayList(calendarLast).size() - 1) ? (getDayList(calendarLast).size() - 1) : selectDay;
                    mDayRvAdapter.setSelect(selectDay);

                    resetDateAndQueryData(calendarLast, true);
                }

                break;
            case R.id.iv_nextMonth:

                if (mDayRvAdapter != null) {
                    Calendar calendarNext = mDayRvAdapter.getYearMonthCalendar();
                    // Same steps as the previous-month button, one month forward, with the same
                    // clamp on the selected position.
                    calendarNext.add(Calendar.MONTH, 1); //下个月
                    tv_month.setText(getMonthStr(calendarNext));
                    int selectDay = mDayRvAdapter.getSelect();
                    selectDay = selectDay >= 0 ? selectDay : 0;

                    selectDay = selectDay > (getDayList(calendarNext).size() - 1) ? (getDayList(calendarNext).size() - 1) : selectDay;
                    mDayRvAdapter.setSelect(selectDay);

                    resetDateAndQueryData(calendarNext, true);
                }

                break;

            case R.id.tv_today:

                // Refreshes mTodayCalendar to the current moment, so the month and selection come
                // from now and not from when the view was created.
                mTodayCalendar.setTime(new Date());
                tv_month.setText(getMonthStr(mTodayCalendar));
                mDayRvAdapter.setSelect(mTodayCalendar.get(Calendar.DAY_OF_MONTH) - 1); // position = 0开始
                resetDateAndQueryData(mTodayCalendar, true);
                break;
            case R.id.tv_month:

                showMonthSelectDialog();

                break;

            case R.id.ll_logtype:

                // Toggles the filter popup, dropping it below ll_logtype.
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        mPopupWindow.showAsDropDown(ll_logtype, 0, 0, Gravity.LEFT);
                    }
                }
                break;
            default:
                break;

        }
    }


    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. The
     * result is the date parameter of queryLog.
     */
    private String getDateStr(Calendar calendar) { //返回"2019-05-06"
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(calendar.getTime());
        MyLogger.i("dateStr:" + dateStr);
        return dateStr;
    }

    /**
     * Text for tv_month: year and month, each followed by its Chinese unit character.
     */
    private String getMonthStr(Calendar calendar) { //返回"2019年05月"
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月"); //返回"2019年05月"
        String monthStr = sdf.format(calendar.getTime());
        MyLogger.i("monthStr:" + monthStr);
        return monthStr;
    }

    /**
     * Month key sent in the 87002 query through undoMonthStr.
     */
    private String getMonthStrEn(Calendar calendar) { //返回"2019-05"
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String monthStr = sdf.format(calendar.getTime());
        MyLogger.i("monthStrEn:" + monthStr);
        return monthStr;
    }

    private void scrollToDay(int position) {
        position -= 2; //为了保证显示为 n-2 n-1 [ n ] n+1 n+2
        // Positions 0 and 1 would give a negative offset, so scrolling starts at the first day.
        if (position <= -1) {
            position = 0;
        }
        ((LinearLayoutManager) rv_dayList.getLayoutManager()).scrollToPositionWithOffset(position, 0);

    }

    //获取某个月的天数
    private List<Integer> getDayList(Calendar calendar) {
        // getActualMaximum follows month length and leap years. A leap-year February gives 1 to
        // 29.
        List<Integer> dayList = new ArrayList<>();
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < max; i++) {
            dayList.add(i + 1);
        }
        return dayList;
    }

    /**
     * Shared path for month and day changes. Callers set the adapter selection first, because it
     * is read back here after the day list is replaced. The passed calendar is then moved to that
     * day before its month and date are formatted, so a selection of 4 gives day 5.
     */
    private void resetDateAndQueryData(Calendar calendar, boolean needScroll) {
        //更新日历
        mDayRvAdapter.setYearMonthCalendar(calendar);
        List<Integer> dayList = getDayList(calendar);
        mDayRvAdapter.resetList(dayList);
        int selectDay = mDayRvAdapter.getSelect();
        if (needScroll) {
            scrollToDay(selectDay);
        }

        //查询这个月的某个类型、某天的拜访记录列表
        calendar.set(Calendar.DAY_OF_MONTH, selectDay + 1);

        int selectTypeIndex = mTypeAdapter.getSelectIndex();
        // Same mapping as in the popup: index 0 sends an empty type, any other index sends its
        // label.
        String selectType = selectTypeIndex > 0 ? mTypeList.get(selectTypeIndex) : "";

        undoMonthStr = getMonthStrEn(calendar);
        String dateStr = getDateStr(calendar);

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLogmPresenter.queryLog("", dateStr, selectType, "", "", "", 87001);

    }

    private void showMonthSelectDialog() {
        // Copies the picked year and month into the adapter's calendar. It clamps the selected
        // position to the new month's length, as the arrow buttons do, then reloads.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = mDayRvAdapter.getYearMonthCalendar();
                calendar.setTime(date);
                tv_month.setText(getMonthStr(calendar));
                int selectDay = mDayRvAdapter.getSelect();
                selectDay = selectDay >= 0 ? selectDay : 0;

                selectDay = selectDay > (getDayList(calendar).size() - 1) ? (getDayList(calendar).size() - 1) : selectDay;
                mDayRvAdapter.setSelect(selectDay);

                resetDateAndQueryData(calendar, true);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39"))
                .setLineSpacingMultiplier(1.8f)
                .setDecorView(((RelativeLayout) getActivity().findViewById(R.id.rl_base_fragment_activity_root)))
                .isCyclic(true)
                .build();
        // The picker opens on today, or, when a day is selected, on the shown month with that day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mTodayCalendar.getTime());

        if (mDayRvAdapter != null) {
            int selectDay = mDayRvAdapter.getSelect();
            if (selectDay > -1) {
                calendar.setTime(mDayRvAdapter.getYearMonthCalendar().getTime());
                calendar.set(Calendar.DAY_OF_MONTH, selectDay + 1); //选中默认选中当前
            }
        }

        pvTime.setDate(calendar);
        pvTime.show();

    }

    @Override
    public void onResume() {
        super.onResume();

        // LOG_CHANGED is a static flag on LogSearchActivity. When it is set, the list reloads on
        // resume, and the next 87001 success clears it.
        if (LogSearchActivity.LOG_CHANGED) {
            queryLog();
        }

    }

    /**
     * Reruns the current query without changing month, day or filter. It does nothing until
     * initView has created the adapter and day list. It does not set undoMonthStr, so the
     * follow-up month query uses the month saved by the last query that set it.
     */
    public void queryLog() {
        if (null != mDayRvAdapter && null != mDayList) {
            // 1.获取当前选中的月（这时真是的选中月份mDayRvAdapter.getYearMonthCalendar()）
            Calendar calendarNew = mDayRvAdapter.getYearMonthCalendar();
            // 2.获取当前选中的日
            int day = mDayList.get(mDayRvAdapter.getSelect());
            calendarNew.set(Calendar.DAY_OF_MONTH, day);

            int selectTypeIndex = -1;
            // The assignment inside the condition reads the selection only when the adapter
            // exists. A missing adapter and index 0 both become -1, which maps to an empty type.
            if (null == mTypeAdapter || (selectTypeIndex = mTypeAdapter.getSelectIndex()) <= 0) {
                selectTypeIndex = -1;
            }

            String selectType = (selectTypeIndex > 0) ? mTypeList.get(selectTypeIndex) : "";
            if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            if (null != mLogmPresenter) {
                String dateStr = getDateStr(calendarNew);
                mLogmPresenter.queryLog("", dateStr, selectType, "", "", "", 87001);
            }
        }
    }

    @Override
    public void onRequestDataSuccess(int code, String data) throws Exception {
        super.onRequestDataSuccess(code, data);

        switch (code) {
            case 87001:
                //日志已变更的标记 重置为false
                if (LogSearchActivity.LOG_CHANGED) {
                    LogSearchActivity.LOG_CHANGED = false;
                }

                // The month query is chained here, so it follows each successful list query. The
                // loading dialog is dismissed after the request is sent.
                mLogmPresenter.queryDayToDoByMonth(undoMonthStr, 87002); //查询该月有未完成记录的日期
                mLoadingDialog.dismiss();
                // Three outcomes zero both counts and show both placeholders: a null bean, success
                // false (with a toast of the server message when it is non-empty), and success
                // with no data object.
                LogDataBean logDataBean = (LogDataBean) new LogDataBean().toBean(data);
                List<LogDataBean.LogData.RecordBean> tmpList = new ArrayList<>();
                if (null != logDataBean) {
                    if (logDataBean.success) {
                        LogDataBean.LogData logData = logDataBean.data;
                        if (null != logData) {
                            // The counts come from the server's number fields, apart from the list
                            // sizes that decide visibility below.
                            int undoCount = logData.unFinishedNumber;
                            int doneCount = logData.finishedNumber;
                            tv_todo_num.setText(undoCount + "");
                            tv_done_num.setText(doneCount + "");

                            List<LogDataBean.LogData.RecordBean> todoList = logData.unFinishedRecords;
                            // A null list is replaced with an empty one, so resetList and the size
                            // checks below have a list to work on.
                            if (null == todoList) {
                                todoList = new ArrayList<>();
                            }
                            mTodoRvAdapter.resetList(todoList);

                            List<LogDataBean.LogData.RecordBean> doneList = logData.finishedRecords;
                            if (null == doneList) {
                                doneList = new ArrayList<>();
                            }
                            mDoneRvAdapter.resetList(doneList);

                            if (todoList.size() > 0) { // 刷新待办列表
                                ll_todo_empty.setVisibility(View.GONE);
                                rv_todo.setVisibility(View.VISIBLE);
                            } else {
                                rv_todo.setVisibility(View.GONE);
                                ll_todo_empty.setVisibility(View.VISIBLE);
                            }

                            if (doneList.size() > 0) { // 刷新已办列表
                                ll_done_empty.setVisibility(View.GONE);
                                rv_done.setVisibility(View.VISIBLE);
                            } else {
                                rv_done.setVisibility(View.GONE);
                                ll_done_empty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            tv_todo_num.setText("0");
                            mTodoRvAdapter.resetList(tmpList);
                            tv_done_num.setText("0");
                            mDoneRvAdapter.resetList(tmpList);

                            ll_todo_empty.setVisibility(View.VISIBLE);
                            ll_done_empty.setVisibility(View.VISIBLE);
                            rv_todo.setVisibility(View.GONE);
                            rv_done.setVisibility(View.GONE);
                        }
                    } else {
                        String mst = logDataBean.message;
                        if (!TextUtils.isEmpty(mst)) {
                            MyToast.show(mst);
                        }

                        tv_todo_num.setText("0");
                        mTodoRvAdapter.resetList(tmpList);
                        tv_done_num.setText("0");
                        mDoneRvAdapter.resetList(tmpList);

                        ll_todo_empty.setVisibility(View.VISIBLE);
                        ll_done_empty.setVisibility(View.VISIBLE);
                        rv_todo.setVisibility(View.GONE);
                        rv_done.setVisibility(View.GONE);
                    }
                } else {
                    tv_todo_num.setText("0");
                    mTodoRvAdapter.resetList(tmpList);
                    tv_done_num.setText("0");
                    mDoneRvAdapter.resetList(tmpList);

                    ll_todo_empty.setVisibility(View.VISIBLE);
                    ll_done_empty.setVisibility(View.VISIBLE);
                    rv_todo.setVisibility(View.GONE);
                    rv_done.setVisibility(View.GONE);
                }
                break;
            case 87002:  //月份是否有未完成
                // A null bean leaves the day highlights as they were. A failed or empty response
                // clears them by passing an empty list.
                DataListStringBean bean = (DataListStringBean) new DataListStringBean().toBean(data);
                if (null == bean) {
                    return;
                }

                List<String> tmpList2 = new ArrayList<>();
                if (bean.isSuccess()) {
                    List<String> li = bean.getData();
                    if (null != li && li.size() > 0) { //未完成天数集合
                        mDayRvAdapter.refreshUndo(li);
                    } else {
                        mDayRvAdapter.refreshUndo(tmpList2);
                    }
                } else {
                    mDayRvAdapter.refreshUndo(tmpList2);
                }
                break;

        }

    }

    @Override
    public void onRequestDataFaild(int code, Throwable throwable) throws Exception {
        super.onRequestDataFaild(code, throwable);
        switch (code) {
            case 87001:
                List<LogDataBean.LogData.RecordBean> tmpList = new ArrayList<>();
                tv_todo_num.setText("0");
                mTodoRvAdapter.resetList(tmpList);
                tv_done_num.setText("0");
                mDoneRvAdapter.resetList(tmpList);

                ll_todo_empty.setVisibility(View.VISIBLE);
                ll_done_empty.setVisibility(View.VISIBLE);
                rv_todo.setVisibility(View.GONE);
                rv_done.setVisibility(View.GONE);

                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i(TAG, "requestCode:" + requestCode + ", " + resultCode);
        // The edit screen must also return REQUESTCODE_LOG as its result code; any other result
        // leaves the view as it is.
        if (requestCode == REQUESTCODE_LOG && resultCode == REQUESTCODE_LOG) {
            // Falls back to today when the result has no visitTime extra.
            String visitTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("visitTime"))) {
                visitTime = data.getStringExtra("visitTime");
            }
            try {
                if (null != mDayRvAdapter) {
                    //更新日历
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // A malformed visitTime makes parse throw. The catch below then leaves the
                    // calendar and lists unchanged.
                    calendar.setTime(sdf.parse(visitTime));

                    if (null != tv_month) {
                        tv_month.setText(getMonthStr(calendar));
                    }

                    mDayRvAdapter.setYearMonthCalendar(calendar);
                    int selectDay = calendar.get(Calendar.DAY_OF_MONTH);
                    List<Integer> dayList = getDayList(calendar);
                    // The day of month minus one gives the zero-based position, so the 9th becomes
                    // 8. The selection is set before the day list is replaced.
                    mDayRvAdapter.setSelect(selectDay - 1); // position = 0开始
                    mDayRvAdapter.resetList(dayList);

                    scrollToDay(selectDay - 1);

                    //重置下拉列表
                    tv_logtype.setText(mTypeList.get(0));
                    mTypeAdapter.setSelectIndex(0);
                    mTypeAdapter.notifyDataSetChanged();

                    //查询这个月的某个类型、某天的拜访记录列表
                    if (mLogmPresenter != null) {
                        // Saves the month for the 87002 query that follows a successful list
                        // query.
                        undoMonthStr = getMonthStrEn(calendar);

                        if (!mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        mLogmPresenter.queryLog("", visitTime, null, null, null, null, 87001);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows a customer's behavior records in a paged, pull-to-refresh list, filtered by action type
 * and an optional date range. initData first looks up the customer (request 87002). That reply
 * sets mUserId and calls queryDada, and every list query goes out as request 87001, whose reply
 * replaces or extends resultList depending on mRefreshState. Two drop-down panels above the list,
 * a type list and a pair of date wheels, share the dimming overlay fl_black_view, and allSelect
 * and dateSelect track which one is open. Tapping a record of type "9" fetches its log entry
 * (request 87003) and opens LogAddOrModifyActivity for it.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.QueryCustomerBean;
import com.solriren.tiananlife.modle.policy.BtrBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.policy.BtrAdapter;
import com.solriren.tiananlife.view.adapter.policy.BtrAllAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.DailyRecordBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.widget.pickerview.listener.ISelectTimeCallback;
import com.solriren.tiananlife.view.widget.pickerview.view.WheelTime;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BehaviorTraceFragment extends BaseFragment {

    @BindView(R.id.tv_btr_all)
    TextView tv_btr_all; // 全部

    @BindView(R.id.ll_btr_date)
    LinearLayout ll_btr_date; // 时间选择按钮

    @BindView(R.id.tv_btr_date)
    TextView tv_btr_date; // 时间选择tv

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data; // 无数据

    @BindView(R.id.rv_btr)
    RecyclerView rv_btr; // rv 行为

    /**
     * Drop-down list of action types shown while allSelect is true. Its rows come from allList.
     */
    @BindView(R.id.rv_btr_panel_all)
    RecyclerView rv_btr_panel_all;

    /**
     * Drop-down holding the two date wheels and the confirm and cancel buttons, shown while
     * dateSelect is true.
     */
    @BindView(R.id.ll_btr_panel_date)
    LinearLayout ll_btr_panel_date;

    @BindView(R.id.ll_date_start)
    LinearLayout ll_date_start; // 选择开始时间的wheel

    @BindView(R.id.ll_date_end)
    LinearLayout ll_date_end; // 选择结束时间的wheel

    @BindView(R.id.tv_btr_date_ok)
    TextView tv_btr_date_ok;

    @BindView(R.id.tv_btr_date_cancel)
    TextView tv_btr_date_cancel;

    /**
     * Dimming overlay behind whichever drop-down is open. Tapping it closes that panel, and it
     * slides in from above when a panel opens from the closed state.
     */
    @BindView(R.id.fl_black_view)
    FrameLayout fl_black_view;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_btr_all)
    LinearLayout ll_btr_all;

    /**
     * Its direct children are the tab headers highlighted by resetSelect: index 0 for the type
     * filter and index 1 for the date filter.
     */
    @BindView(R.id.ll_top_select)
    LinearLayout ll_top_select;

    private LoadingDialog mLoadingDialog;

    // 全部是否打开
    private boolean allSelect = false;
    // 时间是否打开
    private boolean dateSelect = false;

    private WheelTime wheelTimeStart;

    private WheelTime wheelTimeEnd;

    /**
     * Follows the start wheel as it turns, in yyyy.MM.dd format. It only becomes the applied
     * filter when the confirm button copies it into mDateStart.
     */
    private String mDateStartTemp = ""; // 临时开始日期

    private String mDateEndTemp = ""; //临时结束日期

    /**
     * The start date actually sent with queries, in yyyy.MM.dd. Empty means no lower bound.
     */
    private String mDateStart = ""; // 开始日期

    private String mDateEnd = ""; // 结束日期

    private BtrAdapter btrAdapter;

    /**
     * Backing list shared with btrAdapter. It is cleared or extended in place, and the adapter is
     * then notified, so the instance must never be replaced.
     */
    private List<BtrBean.BtrObject.DataBean> resultList;

    /**
     * Labels for the type panel. A row's position doubles as the action type code sent to the
     * server.
     */
    private List<String> allList;

    private BtrAllAdapter allAdapter;

    private PolicyPresenter mPolicyPresenter; // 查询行为数据presenter

    private LogManagePresenter mLogManagePresenter; // 日志管理

    /**
     * Chooses which customer lookup initData runs: "1" and "2" each pick a presenter call, and any
     * other value sends no request at all.
     */
    private String oldornew = "";

    private String customerId = "";

    /**
     * Stays -1 until the customer lookup reply supplies a numeric id. It is sent as-is with every
     * behavior query.
     */
    private long mUserId = -1; // 客户第三方id

    /**
     * An empty string means all types. Otherwise it holds the type panel position as a string.
     */
    private String mActType = ""; // 类型

    /**
     * The last page successfully loaded into resultList. It only advances when a load-more reply
     * brings rows.
     */
    private int page = 1;

    private int pageSize = 10;

    /**
     * Total page count from the last reply that reported one. Zero means unknown, and then
     * load-more is refused.
     */
    private int totalPages = 0;

    /**
     * Tells the 87001 reply what to do with the rows. 0 means a plain query (replace), 1 means
     * pull-to-refresh (replace, then stop the refresh spinner), and 2 means load-more (append,
     * then stop the load-more spinner).
     */
    private int mRefreshState = 0; // 刷新状态

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_behavior_trace;
    }

    @Override
    protected void initView(View view) {
        // getArguments must carry the bundle. A missing bundle throws here.
        Bundle bundle = getArguments();
        oldornew = bundle.getString("oldornew");

        customerId = bundle.getString("customerId");
        if (customerId == null) {
            customerId = "";
        }

        mLoadingDialog = new LoadingDialog(getActivity());
        mPolicyPresenter = new PolicyPresenter(this);

        mLogManagePresenter = new LogManagePresenter(this);

        // Both temporary dates start as today. So confirming without touching the wheels applies a
        // range of today to today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date curDate = new Date();
        String curTime = simpleDateFormat.format(curDate);
        mDateStartTemp = curTime;
        mDateEndTemp = curTime;

        // Placeholder label shown while no date range is applied. Cancel restores it.
        tv_btr_date.setText("时间范围");

        // select 全部
        resetSelect(0);

        resultList = new ArrayList<>();

        /********************* 行为数据列表 begin *********************/
        LinearLayoutManager btrLayoutManager = new LinearLayoutManager(getActivity());
        btrLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_btr.setLayoutManager(btrLayoutManager);
        // Item clicks only act on records whose type is "9". The record's thirdId is passed to the
        // log lookup, whose reply arrives as request 87003.
        btrAdapter = new BtrAdapter(getActivity(), resultList, new BtrAdapter.ItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                String actType = resultList.get(position).getType();
                if (!TextUtils.isEmpty(actType) && "9".equals(actType)) { // 日志
                    // 行为编号
                    String thirdId = resultList.get(position).thirdId;

                    // Guarded so a second tap while a lookup is pending does not show the dialog
                    // twice.
                    if (!mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }

                    mLogManagePresenter.queryDailyRecord(thirdId, 87003);
                }
            }
        });
        rv_btr.setAdapter(btrAdapter);
        /********************* 行为数据列表 end *********************/


        /********************* 全部布局对应rv begin *********************/
        allList = new ArrayList<>();
        allList.add("全部");
        allList.add("参与活动");
        allList.add("转发活动");
        allList.add("参与抽奖");
        allList.add("查看素材");
        allList.add("分享素材");
        // The extra entry is added only when the stored saleChannel, upper-cased, is "D". It takes
        // position 6, so choosing it sends action type "6".
        if ("D".equals(SPUtils.getString("saleChannel","").toUpperCase())) {
            allList.add("产品咨询");
        }

        LinearLayoutManager allLayoutManager = new LinearLayoutManager(getActivity());
        allLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_btr_panel_all.setLayoutManager(allLayoutManager);
        allAdapter = new BtrAllAdapter(getActivity(), allList, new BtrAllAdapter.AllCallback() {
            @Override
            public void itemClick(int position) {
                // The adapter is refreshed before the panel closes, presumably so it can redraw
                // its own row state.
                allAdapter.notifyDataSetChanged();

                closeAll();

                tv_btr_all.setText(allList.get(position));

                // Position 0 clears the filter. Any other position becomes the type code, e.g.
                // tapping "查看素材" at index 4 sets mActType to "4". The query then restarts from
                // page 1 with the type label shown on the tab.
                if (position == 0) {
                    mActType = ""; // 全部
                } else {
                    mActType = position + ""; // 参与活动-1，转发活动-2，参与抽奖-3，查看素材-4，分享素材-5
                }
                page = 1;
                totalPages = 0;
                queryDada(page);
            }
        });
        rv_btr_panel_all.setAdapter(allAdapter);
        /********************* 全部点击对应rv end *********************/
        ll_no_data.setVisibility(View.VISIBLE);
        rv_btr.setVisibility(View.GONE);

        /********************* 时间选择 start *********************/
        // 建造时间选择对应view container
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());


        // inflate with ll_date_start as root attaches the picker layout to that container and
        // returns the container. findViewById then picks out the picker inside it.
        LinearLayout timePickerLayoutStart
                = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.pickerview_time_notop, ll_date_start)
                .findViewById(R.id.timepicker);
        timePickerLayoutStart.setBackgroundColor(Color.WHITE);

        // 建造date time picker
        wheelTimeStart = new WheelTime(timePickerLayoutStart, type, Gravity.CENTER, 14, false, null);

        wheelTimeStart.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                try {
                    // The wheel's text is parsed with WheelTime's own format and rewritten as
                    // yyyy.MM.dd. This keeps the temporary value in the one format used for the
                    // confirm-time comparison and for queryDada's parsing. On a parse failure the
                    // previous temporary value stays.
                    Date date = WheelTime.dateFormat.parse(wheelTimeStart.getTime());

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                    String strTime = simpleDateFormat.format(date);
                    mDateStartTemp = strTime;
                    MyLogger.i("===", "mDateStartTemp:" + mDateStartTemp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
//  设置当前的默认时间
        wheelTimeStart.setPicker(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));

        wheelTimeStart.setTextColorCenter(Color.parseColor("#FD650F"));
        wheelTimeStart.setTextColorOut(Color.parseColor("#999999"));


        wheelTimeStart.setCyclic(true);

        wheelTimeStart.setDividerType(WheelView.DividerType.FILL);
        wheelTimeStart.setDividerColor(Color.TRANSPARENT);

        LinearLayout timePickerLayoutEnd = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.pickerview_time_notop, ll_date_end).findViewById(R.id.timepicker);
        timePickerLayoutEnd.setBackgroundColor(Color.WHITE);
        wheelTimeEnd = new WheelTime(timePickerLayoutEnd, type, Gravity.CENTER, 14, false, null);

        wheelTimeEnd.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                try {
                    // Mirrors the start wheel callback, keeping mDateEndTemp in yyyy.MM.dd.
                    Date date = WheelTime.dateFormat.parse(wheelTimeEnd.getTime());

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                    String strTime = simpleDateFormat.format(date);
                    mDateEndTemp = strTime;
                    MyLogger.i("===", "mDateEndTemp:" + mDateEndTemp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // 设置当前默认时间
        wheelTimeEnd.setPicker(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));

        wheelTimeEnd.setTextColorCenter(Color.parseColor("#FD650F"));
        wheelTimeEnd.setTextColorOut(Color.parseColor("#999999"));

        wheelTimeEnd.setCyclic(true);

        wheelTimeEnd.setDividerType(WheelView.DividerType.FILL);
        wheelTimeEnd.setDividerColor(Color.TRANSPARENT);
        /********************* 时间选择 end *********************/

        // init 刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and marks state 1, so the reply replaces the list
                // and stops the refresh spinner.
                if (mPolicyPresenter != null) {
                    mRefreshState = 1;

                    page = 1;
                    totalPages = 0;
                    queryDada(page);
                } else {
                    refreshLayout.finishRefresh(true);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPolicyPresenter != null) {
                    // Load-more is refused when the page count is unknown or the last page is
                    // already loaded. For example, with totalPages 3 and page 3 it shows the
                    // no-more toast. With page 2 it requests page 3, and page itself only becomes
                    // 3 once that reply brings rows.
                    if (totalPages <= 0 || page >= totalPages) {
                        refreshLayout.finishLoadMore(0);
                        MyToast.show("没有更多数据了");
                    } else {
                        int nextPage = page + 1;
                        mRefreshState = 2;
                        queryDada(nextPage);
                    }
                } else {
                    refreshLayout.finishLoadMore(0);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both lookups reply as 87002, and that reply triggers the first behavior query. With any
        // other oldornew value the list stays on the no-data view until a filter or refresh sends
        // a query.
        if ("1".equals(oldornew)) {
            mPolicyPresenter.getOldCustomerInfo(customerId, 87002);
        } else if ("2".equals(oldornew)) {
            mPolicyPresenter.getPreCustomerInfo(customerId, 87002);
        }
    }

    /**
     * Sends one behavior query for the given page, using the current mUserId, mActType, date range
     * and pageSize. Request code 87001 routes the reply.
     */
    private void queryDada(int mPage) {
        String agentCode = SPUtils.getString("agentCode", "");
        // 将 yyyy.MM.dd 转换成 yyyy-MM-dd
        String starDate = "";
        String endDate = "";
        // Turns yyyy.MM.dd into the yyyy-MM-dd the request carries. An empty date stays empty. If
        // the start date fails to parse, the exception skips the end date too, so both go out
        // empty.
        try {
            if (!TextUtils.isEmpty(mDateStart)) {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd");
                starDate = simpleDateFormat1.format(simpleDateFormat2.parse(mDateStart));
            }
            if (!TextUtils.isEmpty(mDateEnd)) {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd");
                endDate = simpleDateFormat1.format(simpleDateFormat2.parse(mDateEnd));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // show loading dialog
        mLoadingDialog.show();
        mPolicyPresenter.getBehaviorTrace(agentCode, mUserId, mActType, starDate, endDate, mPage, pageSize,
                87001);
    }

    @OnClick({R.id.ll_btr_all, R.id.ll_btr_date, R.id.fl_black_view, R.id.tv_btr_date_ok, R.id.tv_btr_date_cancel})
    void performClick(View view) {
        switch (view.getId()) {
            // Tapping the overlay closes whichever panel is open.
            case R.id.fl_black_view:
                if (allSelect) {
                    closeAll();
                }
                if (dateSelect) {
                    closeDate();
                }
                break;
            // The type tab toggles its panel. If the date panel is open, it swaps panels in place:
            // the overlay stays visible and is not animated again.
            case R.id.ll_btr_all:
                if (allSelect) {
                    closeAll();
                } else {
                    if (dateSelect) {
                        dateSelect = false;
                        allSelect = true;

                        ll_btr_panel_date.setVisibility(View.GONE);
                        rv_btr_panel_all.setVisibility(View.VISIBLE);
                    } else {
                        openAll();
                    }
                }
                // Highlights the type tab after each tap, whether the panel just opened or closed.
                resetSelect(0);
                break;
            case R.id.ll_btr_date:
                // The date tab toggles its panel in the same way. Before showing it, update2Wheel
                // resyncs the wheels and temporary dates with the applied range.
                if (dateSelect) {
                    closeDate();
                } else {
                    if (allSelect) {
                        update2Wheel();

                        allSelect = false;
                        dateSelect = true;

                        rv_btr_panel_all.setVisibility(View.GONE);
                        ll_btr_panel_date.setVisibility(View.VISIBLE);
                    } else {
                        update2Wheel();
                        openDate();
                    }
                }

                resetSelect(1);
                break;
            case R.id.tv_btr_date_ok:
                // A plain string comparison works because yyyy.MM.dd has fixed-width, zero-padded
                // fields, so text order matches date order. A start after the end keeps the panel
                // open and applies nothing.
                if (mDateStartTemp.compareTo(mDateEndTemp) > 0) {
                    MyToast.show("开始日期不能大于结束日期");
                    return;
                }

                // Commits the temporary dates as the filter, shows the range on the tab, and
                // restarts the query from page 1.
                mDateStart = mDateStartTemp;
                mDateEnd = mDateEndTemp;
                tv_btr_date.setText(mDateStart + " - " + mDateEnd);

                closeDate();

                page = 1;
                totalPages = 0;
                queryDada(page);
                break;
            // Cancel drops both the applied and the temporary range, restores the placeholder, and
            // requeries page 1 without date bounds.
            case R.id.tv_btr_date_cancel:
                closeDate();
                // 取消日期选择
                mDateStart = "";
                mDateEnd = "";

                mDateStartTemp = "";
                mDateEndTemp = "";
                tv_btr_date.setText("时间范围");
                page = 1;
                totalPages = 0;
                queryDada(page);
                break;
        }
    }

    /**
     * Marks the tab at index as selected and every other tab as unselected.
     */
    private void resetSelect(int index) {
        int childCount = ll_top_select.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = ll_top_select.getChildAt(i);
            setViewSelect(view, i == index);
        }
    }

    /**
     * Recurses through view groups and sets the selected state only on leaf views, so the groups
     * themselves keep their state.
     */
    private void setViewSelect(View view, boolean isSelect) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setViewSelect(viewGroup.getChildAt(i), isSelect);
            }
        } else {
            view.setSelected(isSelect);
        }
    }

    /**
     * 开启分组选择
     */
    private void openAll() {
        // Sets the flag first so the next tap on the type tab or overlay closes the panel.
        allSelect = true;
        fl_black_view.setVisibility(View.VISIBLE);
        // The overlay's height is only known after layout. The listener removes itself on its
        // first call, then slides the overlay from one full height above into place over 200 ms,
        // so this runs once per opening.
        fl_black_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_black_view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = fl_black_view.getHeight();
                ObjectAnimator.ofFloat(fl_black_view, "translationY", -height, 0).setDuration(200).start();
            }
        });
        rv_btr_panel_all.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭分组选择
     */
    private void closeAll() {
        // Hides the panel and the overlay together. closeDate does the same for the date panel.
        rv_btr_panel_all.setVisibility(View.GONE);
        fl_black_view.setVisibility(View.GONE);
        allSelect = false;
    }

    /**
     * 开启日期选择
     */
    private void openDate() {
        // Same sequence as openAll, but reveals the date panel instead.
        dateSelect = true;
        fl_black_view.setVisibility(View.VISIBLE);
        fl_black_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_black_view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = fl_black_view.getHeight();
                ObjectAnimator.ofFloat(fl_black_view, "translationY", -height, 0).setDuration(200).start();
            }
        });

        ll_btr_panel_date.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭日期选择
     */
    private void closeDate() {
        ll_btr_panel_date.setVisibility(View.GONE);
        fl_black_view.setVisibility(View.GONE);
        dateSelect = false;
    }

    /**
     * date(yyyy.MM.dd) 转换程 wheel (Date)
     */
    private void update2Wheel() {
        // Rebuilds the wheels from the applied range. Each side uses mDateStart or mDateEnd if
        // set, otherwise today, and that value is also written back into the temporary date. This
        // undoes unconfirmed wheel turns and refills the temporary dates after a cancel emptied
        // them. The wheels get the parsed day at midnight, so the time fields are zero.
        if (wheelTimeStart == null || wheelTimeEnd == null) return;
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");

            Date date = new Date();
            String strTime = simpleDateFormat.format(date);

            Date resultDateStart;
            Date resultDateEnd;
            if (TextUtils.isEmpty(mDateStart)) {
                mDateStartTemp = strTime;
                resultDateStart = new SimpleDateFormat("yyyy.MM.dd").parse(mDateStartTemp);
            } else {
                mDateStartTemp = mDateStart;
                resultDateStart = new SimpleDateFormat("yyyy.MM.dd").parse(mDateStartTemp);
            }

            if (TextUtils.isEmpty(mDateEnd)) {
                mDateEndTemp = strTime;
                resultDateEnd = new SimpleDateFormat("yyyy.MM.dd").parse(mDateEndTemp);
            } else {
                mDateEndTemp = mDateEnd;
                resultDateEnd = new SimpleDateFormat("yyyy.MM.dd").parse(mDateEndTemp);
            }

            calendar.setTime(resultDateStart);
            wheelTimeStart.setPicker(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND));

            calendar.setTime(resultDateEnd);
            wheelTimeEnd.setPicker(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String responseJson) throws Exception {
        super.onRequestDataSuccess(requestCode, responseJson);
        switch (requestCode) {
            // A reply counts as success only when the code is "0000". Rows replace the list unless
            // this was a load-more, which appends them and advances page. A failed, empty or
            // unreadable reply clears the list except under load-more.
            case 87001: // 获取行为数据
                mLoadingDialog.dismiss();
                BtrBean btrBean = (BtrBean) new BtrBean().toBean(responseJson);
                if (btrBean != null && !TextUtils.isEmpty(btrBean.getCode())) {
                    if ("0000".equals(btrBean.getCode())) {
                        BtrBean.BtrObject btrObject = btrBean.getObject();
                        if (btrObject != null && btrObject.getList() != null && btrObject.getList().size() > 0) {
                            // A reply that reports zero pages keeps the previous totalPages
                            // instead of zeroing it.
                            int pages = btrObject.getPages();
                            if (pages > 0) {
                                totalPages = pages;
                            }
                            List<BtrBean.BtrObject.DataBean> dataList = btrObject.getList();
                            if (mRefreshState == 2) {
                                page++;
                                resultList.addAll(dataList);
                            } else {
                                resultList.clear();
                                resultList.addAll(dataList); // 加入列表
                            }
                        } else if (mRefreshState != 2) {
                            // A successful response with no rows clears the list, except under
                            // load-more, where the rows already shown are kept.
                            resultList.clear();
                        }
                    } else {
                        String msg = btrBean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            MyToast.show(msg);
                        }
                        if (mRefreshState != 2) {
                            resultList.clear();
                        }
                    }
                } else if (mRefreshState != 2) {
                    resultList.clear();
                }
                btrAdapter.notifyDataSetChanged();
                // Shows the no-data view whenever resultList ends up empty, and the list
                // otherwise.
                if (resultList.size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    rv_btr.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    rv_btr.setVisibility(View.GONE);
                }
                // Stops whichever spinner this request came from and returns to state 0, so a
                // later filter query replaces the list instead of appending.
                if (mRefreshState == 1) {
                    refreshLayout.finishRefresh(true);
                    mRefreshState = 0;
                }
                if (mRefreshState == 2) {
                    refreshLayout.finishLoadMore(0);
                    mRefreshState = 0;
                }
                break;
            case 87002: // 获取客户信息
                QueryCustomerBean queryCustomerBean = (QueryCustomerBean) new QueryCustomerBean().toBean(responseJson);
                // On a successful lookup, the customer's third-party id becomes mUserId, or -1
                // when the message or id is missing. Paging and the type filter are then reset and
                // the first query is sent. On failure only the server message is shown, and no
                // query follows.
                if (queryCustomerBean.getData() != null && queryCustomerBean.isSuccess()) {
                    QueryCustomerBean.DataBean dataBean = queryCustomerBean.getData();
                    if (dataBean.getCustomerMessage() == null) {
                        mUserId = -1;
                    } else {
                        String idStr = dataBean.getCustomerMessage().getThridPartyId();
                        if (TextUtils.isEmpty(idStr)) {
                            mUserId = -1;
                        } else {
                            // Long.parseLong throws on a non-numeric id, so a value that is not a
                            // whole number fails this reply.
                            long id = Long.parseLong(idStr);
                            mUserId = id;
                        }
                    }
                    page = 1;
                    totalPages = 0;
                    mRefreshState = 0;
                    mActType = ""; // 全部
                    queryDada(page);
                } else {
                    String message = queryCustomerBean.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        MyToast.show(message);
                    }
                }
                break;
            case 87003: // 获取日志记录
                // Closes the dialog opened by the item click. Each early exit below shows a toast
                // and does not open the activity.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(responseJson)) {
                    MyToast.show("日志记录获取失败");
                    return;
                }

                DailyRecordBean dailyRecordBean = (DailyRecordBean) new DailyRecordBean().toBean(responseJson);
                if (dailyRecordBean == null) {
                    MyToast.show("日志记录获取失败");
                    return;
                }

                if (dailyRecordBean.success) {
                    LogDataBean.LogData.RecordBean recordData = dailyRecordBean.data;
                    if (recordData == null) {
                        MyToast.show("日志记录为空");
                        return;
                    }

                    String recordId = recordData.id;
                    String isVisited = recordData.isVisited;

                    // Records whose isDeleted or isVisited is "Y" are opened with pageType 2, and
                    // all others with pageType 1.
                    int pageType = 1;
                    // 已删除或已拜访的记录用 pageType 2 打开
                    if ("Y".equals(recordData.isDeleted) || "Y".equals(isVisited)) {
                        pageType = 2;
                    }

                    // The extras give LogAddOrModifyActivity the page type, a from value of 0, and
                    // the id of the record to load.
                    Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                    intent.putExtra("pageType", pageType);
                    intent.putExtra("from", 0);
                    intent.putExtra("recordId", recordId);
                    startActivity(intent);
                } else {
                    String message = dailyRecordBean.message;
                    if (TextUtils.isEmpty(message)) {
                        message = "日志记录获取失败";
                    }
                    MyToast.show(message);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            // A failed list query keeps the rows already shown and leaves page unchanged. The next
            // load-more therefore asks for the same page again. The spinner that started the
            // request is stopped.
            case 87001:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                if (mRefreshState == 1) {
                    refreshLayout.finishRefresh(true);
                    mRefreshState = 0;
                }
                if (mRefreshState == 2) {
                    refreshLayout.finishLoadMore(0);
                    mRefreshState = 0;
                }
                break;
            // A failed log lookup only closes the dialog and shows a toast, and no activity is
            // opened.
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
        }
    }
}

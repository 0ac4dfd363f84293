/*
 * Shows the agent's sales leads as a paged list, with a type panel and a date-range panel that
 * open over a dimming backdrop. queryDada sends each list request through InteractPresenter under
 * request code 87001. Replies come back through onRequestDataSuccess or onRequestDataFaild, which
 * switch on that code. Tapping a lead routes by its type: a customer lookup (87002) opens
 * PolicyDetailActivity, a log-record lookup (87003) opens LogAddOrModifyActivity, and other types
 * open InsuranceStoreActivity with a built URL. The filter strings, pageNo, totalPages and
 * mRefreshState are shared fields that the click handlers set before a request and the reply
 * handlers read afterwards.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.solriren.tiananlife.modle.NewCustomerIdBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.policy.BtrAllAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.DailyRecordBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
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

/**
 * 营销线索
 */
public class SaleClueActivity extends BaseTitleActivity {
    /**
     * Log tag used by the two date-wheel callbacks when they record the picked date.
     */
    private final String TAG = "SaleClueActivity";

    /**
     * Holds the two filter tabs; resetSelect treats child index 0 as the type tab and child index
     * 1 as the date tab.
     */
    @BindView(R.id.ll_top_select)
    LinearLayout ll_top_select;//顶部选择
    @BindView(R.id.ll_btr_all)
    LinearLayout ll_btr_all;
    @BindView(R.id.tv_btr_all)
    TextView tv_btr_all;
    @BindView(R.id.ll_btr_date)
    LinearLayout ll_btr_date;
    @BindView(R.id.tv_btr_date)
    TextView tv_btr_date;
    /**
     * Backdrop shown behind whichever panel is open; it slides in when a panel opens, and tapping
     * it closes the open panel.
     */
    @BindView(R.id.fl_black_view)
    FrameLayout fl_black_view;//面板黑色背景
    @BindView(R.id.rv_btr_panel_all)
    RecyclerView rv_btr_panel_all;//类型面板
    @BindView(R.id.ll_btr_panel_date)
    LinearLayout ll_btr_panel_date;//日期面板
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;//无数据
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新
    @BindView(R.id.rv_btr)
    RecyclerView rv_btr;//线索数据list
    @BindView(R.id.ll_date_start)
    LinearLayout ll_date_start;
    @BindView(R.id.ll_date_end)
    LinearLayout ll_date_end;
    @BindView(R.id.tv_btr_date_cancel)
    TextView tv_btr_date_cancel;
    @BindView(R.id.tv_btr_date_ok)
    TextView tv_btr_date_ok;

    /**
     * The click paths keep at most one of allSelect and dateSelect true, because only one panel is
     * shown at a time over the shared backdrop.
     */
    private boolean allSelect = false;//类型面板选择状态
    private boolean dateSelect = false;

    private LoadingDialog mLoadingDialog;
    /**
     * Sends the list request; the presenter's result comes back under request code 87001.
     */
    private InteractPresenter mInteractPresenter;//interact的接口调用
    /**
     * Looks up a customer by user id for lead types 0–2 and for non-forwardable 5/6; the result
     * comes back as 87002.
     */
    private PolicyPresenter mPolicyPresenter;
    /**
     * Fetches a single log record for type 9 leads; the result comes back as 87003.
     */
    private LogManagePresenter mLogManagePresenter;
    private List<String> allList;//线索类型
    private BtrAllAdapter allAdapter;
    /**
     * Backing list handed to saleClueAdapter; it is cleared and refilled in place and then the
     * adapter is notified, so the reference itself must not be replaced.
     */
    private List<SaleClueBean.SaleClueObject.DataBean> resultList;//线索列表数据
    private SaleClueAdapter saleClueAdapter;
    private WheelTime wheelTimeStart;//开始日期
    private WheelTime wheelTimeEnd;//结束日期
    /**
     * The temporary dates follow the wheels while the date panel is open and are copied into
     * mDateStart/mDateEnd only when OK passes the order check; both use zero-padded yyyy-MM-dd.
     */
    private String mDateStartTemp = "";//临时开始日期
    private String mDateEndTemp = "";//临时结束日期
    /**
     * The committed range sent with every list request; an empty string means that side of the
     * range is not bounded.
     */
    private String mDateStart = "";//开始日期
    private String mDateEnd = "";//结束日期
    /**
     * Empty means all types; otherwise it holds the type panel position as a string, e.g. tapping
     * the third entry sends "2".
     */
    private String mType = "";//营销类型
    /**
     * Last page actually shown; load-more asks for pageNo + 1, and pageNo only advances when that
     * page comes back with data.
     */
    private int pageNo = 1;//页码
    private int pageSize = 10;//每页大小
    /**
     * Taken from the server's page count; 0 means unknown and blocks load-more until a reply sets
     * it.
     */
    private int totalPages = 0;//总页数
    /**
     * Set just before a refresh or load-more request and put back to 0 once the matching finish
     * call has been made, on success or on failure.
     */
    private int mRefreshState = 0;//刷新状态 0正常；1：刷新； 2：加载更多
    /**
     * Base URLs for the material and activity detail pages, read from the starting intent; while
     * empty, the URL built for a click is also empty.
     */
    private String mClueDetailUrl = "";
    private String mActivityDetailUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only non-empty extras replace the "" defaults, so both URL fields are never null.
        if (getIntent() != null) {
            String clueDetailUrl = getIntent().getStringExtra("clueDetailUrl");
            String activityDetailUrl = getIntent().getStringExtra("activityDetailUrl");

            if (!TextUtils.isEmpty(clueDetailUrl)) {
                mClueDetailUrl = clueDetailUrl;
            }
            if (!TextUtils.isEmpty(activityDetailUrl)) {
                mActivityDetailUrl = activityDetailUrl;
            }
        }
    }

    /**
     * Creates the presenters, the list and type panel adapters, the two date wheels and the
     * refresh listeners.
     */
    @Override
    protected void initBodyView(View bodyView) {
        mLoadingDialog = new LoadingDialog(this);
        mInteractPresenter = new InteractPresenter(this);
        mPolicyPresenter = new PolicyPresenter(this);
        mLogManagePresenter = new LogManagePresenter(this);

        // Both temporary dates start as today, so pressing OK without moving the wheels gives a
        // range from today to today.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mDateStartTemp = mDateEndTemp = dateFormat.format(new Date());

        tv_btr_date.setText("时间范围");
        //初始化顶部选中状态
        resetSelect(0);

        resultList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_btr.setLayoutManager(manager);
        // Click routing for a lead row, keyed by the row's type; a type not handled below, such as
        // 8, does nothing.
        saleClueAdapter = new SaleClueAdapter(this, resultList, new SaleClueAdapter.IItemClickListener() {
            @Override
            public void clueClick(View view, int position) {
                // Agent data comes from SPUtils; nqChannel is filled only for sale channel "N" and
                // is "" in every URL otherwise.
                String agentCode = SPUtils.getString("agentCode", "");
                String agentName = SPUtils.getString("name", "");
                String saleChannel = SPUtils.getString("saleChannel", "");
                String nqChannel = "";
                if ("N".equals(saleChannel)) {
                    nqChannel = SPUtils.getString("nqChannel", "");
                }
                int type = resultList.get(position).getType();
                // Types 0–2 start a customer lookup; navigation happens later, in the 87002 branch
                // of onRequestDataSuccess.
                if (type == 0 || type == 1 || type == 2) {
                    //跳转客户详情页
                    String userId = resultList.get(position).getUserId();
                    // A missing user id is sent as "" so the request still goes out and the reply
                    // handler shows the message.
                    if (userId == null) {
                        userId = "";
                    }
                    mLoadingDialog.show();
                    mPolicyPresenter.getCusInfoByUserId(agentCode, userId, 87002);
                } else if (type == 3 || type == 4) {
                    // Types 3 and 4 open the activity detail page, passing the agent code, event
                    // fields and the three counts as query parameters on mActivityDetailUrl.
                    String eventId = resultList.get(position).getEventId();
                    String activityName = resultList.get(position).getEventName();
                    String activityLogo = resultList.get(position).getEventsLogoUrl();
                    int agentForwardCount = resultList.get(position).getAgentForwardCount();
                    int userParticipateCount = resultList.get(position).getUserParticipateCount();
                    int userTransmitCount = resultList.get(position).getUserTransmitCount();

                    // When no activity base URL came in, InsuranceStoreActivity is still started,
                    // with an empty url extra.
                    String detailUtl = "";
                    if (!TextUtils.isEmpty(mActivityDetailUrl)) {
                        detailUtl = mActivityDetailUrl + "?agentCode=" + agentCode
                                + "&eventsId=" + eventId
                                + "&eventsName=" + activityName
                                + "&eventsLogo=" + activityLogo
                                + "&agentForwardCount=" + agentForwardCount
                                + "&userParticipateCount=" + userParticipateCount
                                + "&userTransmitCount=" + userTransmitCount
                                + "&nqChannel=" + nqChannel;
                    }

                    Intent intent = new Intent(SaleClueActivity.this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 0);
                    intent.putExtra("url", detailUtl);
                    intent.putExtra("title", "我的转发");
                    startActivity(intent);
                } else if (type == 5 || type == 6) {
                    // For types 5 and 6 a forwardable material opens the material page with
                    // state=2; a non-forwardable one falls back to the same customer lookup as
                    // types 0–2.
                    boolean forward = resultList.get(position).isForward();
                    if (forward){//可以转发的素材
                        // Each text field is defaulted to "" so the literal "null" never ends up
                        // in the query string.
                        String materialId = resultList.get(position).getEventId();
                        if (materialId == null){
                            materialId = "";
                        }
                        int contentType = resultList.get(position).getContentType();
                        String materialName = resultList.get(position).getEventName();
                        if (materialName == null) {
                            materialName = "";
                        }
                        String materialImg = resultList.get(position).getMaterialImage();
                        if (materialImg == null) {
                            materialImg = "";
                        }
                        int agentForwardCount = resultList.get(position).getAgentForwardCount();
                        int watchCount = resultList.get(position).getWatchCount();

                        String url = "";
                        if (!TextUtils.isEmpty(mClueDetailUrl)) {
                            url = mClueDetailUrl + "?agentNo=" + agentCode
                                    + "&state=2" +
                                    "&materialId=" + materialId +
                                    "&type=" + contentType +
                                    "&materialName=" + materialName +
                                    "&materialImage=" + materialImg +
                                    "&agentForwardCount=" + agentForwardCount +
                                    "&watchCount=" + watchCount +
                                    "&nqChannel=" + nqChannel;
                        }

                        Intent intent = new Intent(SaleClueActivity.this, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "我的转发");
                        startActivity(intent);
                    }else {
                        //跳转客户详情页
                        String userId = resultList.get(position).getUserId();
                        if (userId == null) {
                            userId = "";
                        }
                        mLoadingDialog.show();
                        mPolicyPresenter.getCusInfoByUserId(agentCode, userId, 87002);
                    }
                } else if (type == 7) {//获奖信息（web跳转）
                    // Type 7 is offered only when a sale channel is stored; without one the toast
                    // says the feature is limited to agents and office staff.
                    if (!TextUtils.isEmpty(saleChannel)) {
                        String mobile = SPUtils.getString("mobile", "");
                        // The award page URL is fixed here rather than passed in, and carries the
                        // agent code, name, phone and nqChannel.
                        String url = "https://award-web.example/cip-h5-prod/web/index.html#/awardInfomation?agentCode="
                                + agentCode
                                + "&agentName=" + agentName
                                + "&agentPhone=" + mobile
                                + "&nqChannel=" + nqChannel;

                        Intent intent = new Intent(SaleClueActivity.this, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "获奖信息");
                        startActivity(intent);
                    } else {
                        String msg = "该功能仅供代理人和内勤使用";
                        MyToast.show(msg);
                    }
                } else if (type == 9) {//日志记录
                    // Type 9 uses the row's thirdId as the record id; the dialog is shown only if
                    // it is not already up, and the record opens from the 87003 reply.
                    String id = resultList.get(position).thirdId;
                    if (!mLoadingDialog.isShowing()){
                        mLoadingDialog.show();
                    }
                    mLogManagePresenter.queryDailyRecord(id, 87003);
                }
            }
        });
        rv_btr.setAdapter(saleClueAdapter);

        //初始化线索类型数据
        allList = new ArrayList<>();
        // The order of this list sets the type code that is sent: the index of the tapped entry
        // becomes mType, with index 0 meaning no filter.
        allList.add("全部");
        allList.add("活动线索");
        allList.add("素材线索");
        allList.add("查看名片");
        //如果为D渠道就添加产品咨询
        String agentSaleChannel = SPUtils.getString("saleChannel","");
        // Upper-casing lets a stored "d" match as well; only this channel gets the fifth entry,
        // which sends type "4".
        if ("D".equals(agentSaleChannel.toUpperCase())) {
            allList.add("产品咨询");
        }

        LinearLayoutManager allManager = new LinearLayoutManager(SaleClueActivity.this);
        allManager.setOrientation(RecyclerView.VERTICAL);
        rv_btr_panel_all.setLayoutManager(allManager);
        allAdapter = new BtrAllAdapter(this, allList, new BtrAllAdapter.AllCallback() {
            @Override
            public void itemClick(int position) {
                // Refreshes the panel rows before closing it, then shows the chosen label on the
                // tab.
                allAdapter.notifyDataSetChanged();
                closeAll();
                tv_btr_all.setText(allList.get(position));

                // Any change of type restarts from page 1 with totalPages 0, and mRefreshState is
                // left at 0 so the reply replaces the list rather than appending.
                if (position == 0) {
                    mType = "";
                } else {
                    mType = "" + position;
                }
                pageNo = 1;
                totalPages = 0;
                queryDada(pageNo);
            }
        });
        rv_btr_panel_all.setAdapter(allAdapter);

        // The empty-state view shows until the first reply reports rows.
        ll_no_data.setVisibility(View.VISIBLE);
        rv_btr.setVisibility(View.GONE);

        //创建时间控件
        boolean[] type = {true, true, true, false, false, false};//年月日时分秒，true打开，false禁用
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Inflating with ll_date_start as root attaches the picker layout to it and returns the
        // root, which is why the result can be cast to LinearLayout.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pickerview_time_notop, ll_date_start);
        ((LinearLayout) contentView.findViewById(R.id.timepicker)).setBackgroundColor(Color.WHITE);
        wheelTimeStart = new WheelTime(contentView.findViewById(R.id.timepicker), type, 17, 14, false, null);
        wheelTimeStart.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                // On each wheel change the wheel's text is parsed with WheelTime.dateFormat and
                // rewritten as yyyy-MM-dd; if parsing fails, the previous temporary start date is
                // kept.
                try {
                    Date date = WheelTime.dateFormat.parse(wheelTimeStart.getTime());
                    mDateStartTemp = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    MyLogger.i(TAG, "===mDateStartTemp:" + mDateStartTemp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // The start wheel opens on the current time; update2Wheel moves it again each time the
        // date panel opens.
        wheelTimeStart.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        wheelTimeStart.setTextColorCenter(Color.parseColor("#FD650F"));
        wheelTimeStart.setTextColorOut(Color.parseColor("#999999"));

        // Cyclic wheels wrap around, so scrolling past the last month or day returns to the first.
        wheelTimeStart.setCyclic(true);
        wheelTimeStart.setDividerType(WheelView.DividerType.FILL);
        wheelTimeStart.setDividerColor(0);

        //创建时间控件
        LinearLayout contentView1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pickerview_time_notop, ll_date_end);
        ((LinearLayout) contentView1.findViewById(R.id.timepicker)).setBackgroundColor(Color.WHITE);
        // The end wheel is set up the same way as the start wheel, but inside ll_date_end and
        // writing to mDateEndTemp.
        wheelTimeEnd = new WheelTime(contentView1.findViewById(R.id.timepicker), type, 17, 14, false, null);
        wheelTimeEnd.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                try {
                    Date date = WheelTime.dateFormat.parse(wheelTimeEnd.getTime());
                    mDateEndTemp = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    MyLogger.i(TAG, "===mDateEndTemp:" + mDateEndTemp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        wheelTimeEnd.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        wheelTimeEnd.setTextColorCenter(Color.parseColor("#FD650F"));
        wheelTimeEnd.setTextColorOut(Color.parseColor("#999999"));
        wheelTimeEnd.setCyclic(true);
        wheelTimeEnd.setDividerType(WheelView.DividerType.FILL);
        wheelTimeEnd.setDividerColor(0);


        //添加刷新加载逻辑
        //刷新：重头开始
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with the current filters; with no presenter the
                // refresh is finished at once so the header does not stay open.
                if (mInteractPresenter != null) {
                    mRefreshState = 1;
                    pageNo = 1;
                    totalPages = 0;
                    queryDada(pageNo);
                } else {
                    refreshlayout.finishRefresh(true);
                }


            }
        });

        //加载：加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (mInteractPresenter != null) {
                    // Load-more runs only when the page count is known and pages remain, e.g.
                    // pageNo 2 of totalPages 3 asks for page 3, while pageNo 3 of 3 shows the
                    // no-more-data toast.
                    if (totalPages > 0 && pageNo < totalPages) {
                        int newPage = pageNo + 1;
                        // pageNo is not advanced here; state 2 tells the success handler to
                        // advance it and append the rows once page newPage arrives.
                        mRefreshState = 2;
                        queryDada(newPage);
                    } else {
                        refreshlayout.finishLoadMore(0);
                        MyToast.show("没有更多数据了");
                    }
                } else {
                    refreshlayout.finishLoadMore(0);
                }
            }
        });
        // Lets load-more fire on its own when the list is scrolled to the end.
        refreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    public void initData() {
        super.initData();
        // First load: page 1, no type filter and no date bounds.
        queryDada(pageNo);
    }

    /**
     * One handler for the two tabs, the backdrop and the date panel's cancel and OK buttons.
     */
    @OnClick({R.id.ll_btr_all, R.id.ll_btr_date, R.id.fl_black_view,
            R.id.tv_btr_date_cancel, R.id.tv_btr_date_ok})
    void performClick(View v) {
        int i = v.getId();
        // Tapping the backdrop closes whichever panel is open.
        if (i == R.id.fl_black_view) {
            if (allSelect) {
                closeAll();
            }
            if (dateSelect) {
                closeDate();
            }

        } else if (i == R.id.ll_btr_all) {
            if (allSelect) {
                closeAll();
            } else {
                // Switching straight from the date panel to the type panel only swaps the panels;
                // the backdrop stays visible and its slide animation is not replayed.
                if (dateSelect) {
                    dateSelect = false;
                    allSelect = true;
                    ll_btr_panel_date.setVisibility(View.GONE);
                    rv_btr_panel_all.setVisibility(View.VISIBLE);
                } else {
                    openAll();
                }
            }

            // The type tab is highlighted even when this tap closes its panel.
            resetSelect(0);
        } else if (i == R.id.ll_btr_date) {
            if (dateSelect) {
                closeDate();
            } else {
                if (allSelect) {
                    // update2Wheel runs before the date panel is shown, so the wheels show the
                    // committed range, or today when none is set.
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
        } else if (i == R.id.tv_btr_date_cancel) {
            // Cancel drops the date filter completely, resets the tab label and reloads page 1.
            closeDate();
            //清除日期过滤
            mDateStart = "";
            mDateEnd = "";
            mDateStartTemp = "";
            mDateEndTemp = "";
            tv_btr_date.setText("时间范围");
            pageNo = 1;
            totalPages = 0;
            queryDada(1);
        } else if (i == R.id.tv_btr_date_ok) {
            // Zero-padded yyyy-MM-dd strings sort in date order, so compareTo is enough here;
            // equal start and end dates are accepted as a one-day range.
            if (mDateStartTemp.compareTo(mDateEndTemp) > 0) {
                String msg = "开始日期不能大于结束日期";
                MyToast.show(msg);
            } else {
                mDateStart = mDateStartTemp;
                mDateEnd = mDateEndTemp;
                String start = "";
                String end = "";
                try {
                    // The tab shows the range with dots instead of dashes; if parsing fails, that
                    // side is shown as an empty string.
                    start = new SimpleDateFormat("yyyy.MM.dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(mDateStart));
                    end = new SimpleDateFormat("yyyy.MM.dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(mDateEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_btr_date.setText(start + " - " + end);

                closeDate();
                pageNo = 1;
                totalPages = 0;
                queryDada(1);
            }
        }
    }

    /**
     * 重置选中状态
     */
    private void resetSelect(int position) {
        // Marks every leaf view under the tab at position as selected and every leaf under the
        // other tabs as not selected.
        final int childCount2 = ll_top_select.getChildCount();
        for (int i = 0; i < childCount2; i++) {
            View childAt = ll_top_select.getChildAt(i);
            boolean select = i == position;
            setViewSelect(childAt, select);
        }
    }

    /**
     * Recurses through view groups and calls setSelected only on leaf views, so selector drawables
     * on the icons and text react while the containers stay unchanged.
     */
    private void setViewSelect(View child, boolean select) {
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                setViewSelect(childAt, select);
            }
        } else {
            child.setSelected(select);
        }
    }

    /**
     * The backdrop height is 0 until layout has run, so the slide animation waits for a global
     * layout pass and removes its listener so it runs only once; it moves the backdrop from
     * -height to 0 over 200 ms.
     */
    private void openAll() {
        allSelect = true;
        fl_black_view.setVisibility(View.VISIBLE);
        fl_black_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_black_view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = fl_black_view.getHeight();
                ObjectAnimator animator = ObjectAnimator.ofFloat(fl_black_view, "translationY", -height, 0);
                animator.setDuration(200);
                animator.start();
            }
        });
        rv_btr_panel_all.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the panel and the backdrop and clears the flag without any animation.
     */
    private void closeAll() {
        rv_btr_panel_all.setVisibility(View.GONE);
        fl_black_view.setVisibility(View.GONE);
        allSelect = false;
    }

    /**
     * Same slide-in as openAll, but it shows the date panel and sets dateSelect.
     */
    private void openDate() {
        dateSelect = true;
        fl_black_view.setVisibility(View.VISIBLE);
        fl_black_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_black_view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = fl_black_view.getHeight();
                ObjectAnimator animator = ObjectAnimator.ofFloat(fl_black_view, "translationY", -height, 0);
                animator.setDuration(200);
                animator.start();
            }
        });
        ll_btr_panel_date.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the temporary dates as they are; update2Wheel resets them the next time the panel
     * opens.
     */
    private void closeDate() {
        ll_btr_panel_date.setVisibility(View.GONE);
        fl_black_view.setVisibility(View.GONE);
        dateSelect = false;
    }


    /**
     * Copies the committed dates, or today where one is empty, into the temporary dates and moves
     * both wheels to them; it does nothing if the wheels were not built.
     */
    private void update2Wheel() {
        if (wheelTimeStart == null || wheelTimeEnd == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            //时间日历控件日期赋值
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dateStart;
            Date dateEnd;
            if (TextUtils.isEmpty(mDateStart)) {
                mDateStartTemp = curDate;
                dateStart = dateFormat.parse(mDateStartTemp);
            } else {
                mDateStartTemp = mDateStart;
                dateStart = dateFormat.parse(mDateStartTemp);
            }
            if (TextUtils.isEmpty(mDateEnd)) {
                mDateEndTemp = curDate;
                dateEnd = dateFormat.parse(mDateEndTemp);
            } else {
                mDateEndTemp = mDateEnd;
                dateEnd = dateFormat.parse(mDateEndTemp);
            }

            // A date parsed from yyyy-MM-dd has midnight as its time, so 0 is passed for hour,
            // minute and second; those wheels are disabled anyway.
            calendar.setTime(dateStart);
            wheelTimeStart.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            calendar.setTime(dateEnd);
            wheelTimeEnd.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询线索数据
     *
     * @param pageNo
     */
    private void queryDada(int pageNo) {
        // The parameter shadows the field, so this method never changes pageNo; only the success
        // handler advances it, after a load-more reply.
        String agentCode = SPUtils.getString("agentCode", "");
        if (mDateStart == null) {
            mDateStart = "";
        }
        if (mDateEnd == null) {
            mDateEnd = "";
        }
        // The dialog is shown for every list request, including pull-to-refresh and load-more, and
        // is dismissed in both reply paths for 87001.
        mLoadingDialog.show();
        mInteractPresenter.getSaleClueList(agentCode, mType, mDateStart, mDateEnd, pageNo + "", pageSize + "", 87001);
    }

    /**
     * 成功返回
     *
     * @param requestCode
     * @param result
     * @throws Exception
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        // Each branch below handles one request code sent from this activity: 87001 for the list,
        // 87002 for the customer lookup and 87003 for the log record.
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                SaleClueBean bean = (SaleClueBean) new SaleClueBean().toBean(result);
                // A reply that cannot be parsed, or that reports failure, shows the server's info
                // text if it has any and empties the list.
                if (bean != null && bean.getResult()) {
                    SaleClueBean.SaleClueObject object = bean.getObject();
                    if (object != null && object.getList() != null && object.getList().size() > 0) {

                        // A non-positive page count leaves the previous totalPages in place.
                        int pages = object.getPages();
                        if (pages > 0) {
                            totalPages = pages;
                        }

                        List<SaleClueBean.SaleClueObject.DataBean> list = object.getList();
                        // In load-more state the requested page is appended and pageNo moves up by
                        // one; in any other state the list is replaced.
                        if (mRefreshState == 2) {
                            pageNo++;   //加载更多，就往下追加
                            resultList.addAll(list);
                        } else {
                            resultList.clear();
                            resultList.addAll(list);
                        }
                    } else {
                        resultList.clear();
                    }
                } else {
                    String msg = bean != null ? bean.getInfo() : null;
                    if (!TextUtils.isEmpty(msg)) {
                        MyToast.show(msg);
                    }
                    resultList.clear();
                }
                // The list view or the empty-state view is chosen from the list size after the
                // update.
                saleClueAdapter.notifyDataSetChanged();

                //判断显示
                if (resultList.size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    rv_btr.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    rv_btr.setVisibility(View.GONE);
                }

                // Only the control that started the request is finished, and the state goes back
                // to 0 so the next plain query replaces the list.
                if (mRefreshState == 1) {
                    refreshLayout.finishRefresh(true);
                    mRefreshState = 0;
                }
                if (mRefreshState == 2) {
                    refreshLayout.finishLoadMore(0);
                    mRefreshState = 0;
                }

                break;
            case 87002:
                // Customer lookup reply: on success opens the policy detail for the customer,
                // otherwise shows a message.
                mLoadingDialog.dismiss();
                NewCustomerIdBean customerIdBean = (NewCustomerIdBean) new NewCustomerIdBean().toBean(result);
                if (customerIdBean != null) {
                    if (customerIdBean.isSuccess()) {//请求成功
                        NewCustomerIdBean.DataBean data = customerIdBean.getData();
                        if (data != null) {
                            String customerId = data.getCustomerId();
                            String fullName = data.getFullName();
                            List<String> insuranceAlls = data.getInsuranceAlls();
                            if (customerId == null) {
                                customerId = "";
                            }
                            if (fullName == null) {
                                fullName = "";
                            }
                            // An empty customer id after null defaulting is treated as a customer
                            // that has been removed, and nothing is opened.
                            if (TextUtils.isEmpty(customerId)) {
                                String msg = "该客户已被清理！";
                                MyToast.show(msg);
                                return;
                            }

                            //获取customerId，类型，保单号，带回跳转页面
                            String policyCode = "";
                            // Joins the non-empty policy numbers with commas and trims the
                            // trailing one, e.g. ["A", "", "B"] gives "A,B,", which becomes "A,B".
                            if (insuranceAlls != null) {
                                for (int i = 0; i < insuranceAlls.size(); i++) {
                                    String policyNo = insuranceAlls.get(i);
                                    if (!TextUtils.isEmpty(policyNo)) {
                                        policyCode += (policyNo + ",");
                                    }
                                }
                                if (policyCode.length() > 0) {
                                    policyCode = policyCode.substring(0, policyCode.length() - 1);
                                }
                            }
                            String fy = "1";
                            String oldornew = "1";//客户类型新客户1老客户2
                            // A customer id of 10 or more characters is sent as an old customer
                            // "2"; a shorter one as a new customer "1".
                            if (customerId.length() >= 10) {//10位及以上为老客户
                                oldornew = "2";
                            }
                            Intent intent = new Intent(SaleClueActivity.this, PolicyDetailActivity.class);
                            intent.putExtra("policyCode", policyCode);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("fullName", fullName);//姓名
                            intent.putExtra("type", "0");
                            // Passes a two-element zero time range together with type "0" to the
                            // detail page.
                            long[] time = {0L, 0L};
                            intent.putExtra("time", time);
                            intent.putExtra("oldornew", oldornew);
                            intent.putExtra("oldfy", fy);
                            startActivity(intent);

                        } else {
                            String msg = "该客户已被清理！";
                            MyToast.show(msg);
                        }
                    } else {
                        String msg = customerIdBean.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            MyToast.show(msg);
                        } else {
                            msg = "该客户已被清理！";
                            MyToast.show(msg);
                        }
                    }
                } else {
                    String msg = "请求失败";
                    MyToast.show(msg);
                }
                break;
            case 87003:
                // The dialog is dismissed only if it is still showing, matching the check used
                // when it was shown for type 9.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                // An empty body is reported as a failed log fetch before any parsing is tried.
                if (TextUtils.isEmpty(result)) {
                    String msg = "日志记录获取失败";
                    MyToast.show(msg);
                } else {
                    DailyRecordBean dailyRecordBean = (DailyRecordBean) new DailyRecordBean().toBean(result);
                    if (dailyRecordBean != null) {
                        boolean isSuccess = dailyRecordBean.success;
                        if (isSuccess) {
                            LogDataBean.LogData.RecordBean recordBean = dailyRecordBean.data;
                            //获取具体数据
                            if (recordBean == null) {
                                String msg = "日志记录为空";
                                MyToast.show(msg);
                            } else {
                                String id = recordBean.id;
                                String isDeleted = recordBean.isDeleted;
                                String isVisited = recordBean.isVisited;

                                //已删除或已查看的日志为2，否则为1
                                int pageType = 0;
                                // A record flagged "Y" as deleted or as visited opens with
                                // pageType 2; any other record opens with pageType 1.
                                if ("Y".equals(isDeleted) || "Y".equals(isVisited)) {
                                    pageType = 2;
                                } else {
                                    pageType = 1;
                                }

                                Intent intent2 = new Intent(SaleClueActivity.this, LogAddOrModifyActivity.class);
                                intent2.putExtra("pageType", pageType);
                                intent2.putExtra("from", 0);
                                intent2.putExtra("recordId", id);
                                startActivity(intent2);
                            }
                        } else {
                            // The server message is used when there is one, otherwise the generic
                            // log fetch failure text.
                            String msg = dailyRecordBean.message;
                            if (TextUtils.isEmpty(msg)) {
                                msg = "日志记录获取失败";
                            }
                            MyToast.show(msg);
                        }
                    } else {
                        String msg = "日志记录获取失败";
                        MyToast.show(msg);
                    }
                }
                break;
        }
    }

    /**
     * 失败返回
     *
     * @param requestCode
     * @param e
     * @throws Exception
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        // Every failure shows the network toast; pageNo is untouched, so the next load-more asks
        // for the same page again.
        super.onRequestDataFaild(requestCode, e);
        switch (requestCode) {
            case 87001:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                String msg = "请检查网络";
                MyToast.show(msg);
                // The refresh or load-more control is finished even on failure, so its spinner
                // does not stay open.
                if (mRefreshState == 1) {
                    refreshLayout.finishRefresh(true);
                    mRefreshState = 0;
                }
                if (mRefreshState == 2) {
                    refreshLayout.finishLoadMore(0);
                    mRefreshState = 0;
                }
                break;
            case 87002:
                // Failed customer lookups only dismiss the dialog and show the network message; no
                // screen is opened.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                msg = "请检查网络";
                MyToast.show(msg);
                break;
            case 87003:
                // As in the success path, the dialog is dismissed only if it is still showing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                msg = "请检查网络";
                MyToast.show(msg);
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.activity_sale_clue;
    }

    @Override
    protected String getTitleName() {
        // Title text shown by the base title bar.
        return "营销线索";
    }
}

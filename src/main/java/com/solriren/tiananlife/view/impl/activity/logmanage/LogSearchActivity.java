/*
 * Runs the service-log search screen: a keyword box, a list of matching log records, and a filter
 * panel that slides in from the right with a visit-date range and three groups of selectable
 * service types. initBodyView reads the optional customer id, wires the list and input listeners
 * and fires the first query. Opening the panel resets it and, on first use, loads the three type
 * groups through a chain of 87002 requests steered by curSvcType. Every search goes through
 * queryLog to the presenter, and the 87001 reply is split into unfinished and finished records for
 * the list. Opening a record starts an edit or view screen for a result, and a matching result
 * runs the keyword search again.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Answers come back through onRequestDataSuccess and onRequestDataFaild, told apart by request
 * code: 87001 is the log query and 87002 is the service-type lookup.
 */
public class LogSearchActivity extends BaseTitleActivity {
    /**
     * Public static flag set to true when a record screen opened from here returns the
     * RESULT_SEARCH result code. Nothing in this class resets it.
     */
    public static boolean LOG_CHANGED = false;
    /**
     * Used both as the request code for the record screens and as the result code they must return
     * (0x0020 is 32). onActivityResult reacts only when both match.
     */
    private final int RESULT_SEARCH = 0x0020;
    /**
     * 从哪个页面打开Log搜索页
     * 为1时读取传入的customerId
     */
    private int mFrom = 0;
    /**
     * Stays empty unless the launching intent has from == 1 and a non-empty customerId. It is
     * passed to every query, so a customer-scoped search stays scoped for the life of the screen.
     */
    private String mCustomerId = "";

    private final String TAG = "LogSearchActivity";

    @BindView(R.id.nsv_scrollview) NestedScrollView nsv_scrollview;
    @BindView(R.id.rl_panel_filter) RelativeLayout rl_panel_filter;
    @BindView(R.id.view_cover) View view_cover;
    @BindView(R.id.iv_vtime_unlimit) ImageView iv_vtime_unlimit;
    @BindView(R.id.ll_vtime_unlimit) LinearLayout ll_vtime_unlimit;
    @BindView(R.id.tv_date_start) TextView tv_date_start;
    @BindView(R.id.tv_date_end) TextView tv_date_end;
    @BindView(R.id.tfl_sale_exhibit) TagFlowLayout tfl_sale_exhibit;
    @BindView(R.id.tfl_cus_service) TagFlowLayout tfl_cus_service;
    @BindView(R.id.tfl_renewal_service) TagFlowLayout tfl_renewal_service;
    @BindView(R.id.tv_panel_cancel) TextView tv_panel_cancel;
    @BindView(R.id.tv_panel_query) TextView tv_panel_query;
    @BindView(R.id.tv_search) TextView tv_search;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.iv_delete) ImageView iv_delete;
    @BindView(R.id.ll_refreshLayout) LinearLayout ll_refreshLayout;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_log_all) RecyclerView rv_log_all;
    @BindView(R.id.ll_no_data) LinearLayout ll_no_data;
    @BindView(R.id.ll_page) LinearLayout ll_page;

    /**
     * Builds every request. The activity receives the replies through the overridden callbacks
     * below.
     */
    private LogManagePresenter mLogManagePresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * Filter panel width in pixels, set once in initFilterView. It doubles as the hidden
     * translationX offset. The slide animations move the panel by exactly this amount in each
     * direction.
     */
    private int panelWidth = 0;
    /**
     * The same list instance is given to mRvAdapter at construction. Click callbacks index into
     * it, and the 87001 handler reads its size after resetList to choose between the list and the
     * empty view.
     */
    private List<LogDataBean.LogData.RecordBean> mLogAll;
    private LogSearchRvAdapter mRvAdapter;
    private boolean vtimeUnlimitSelect = true;   //视同选择"不限"

    private String dateStart = "";
    private String dateEnd = "";

    /**
     * Backing lists for the three tag groups. Once loaded, index 0 of each holds the synthetic
     * "不限" entry, which the query button depends on.
     */
    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;

    /**
     * Picks which group the next 87002 reply fills: "0" sale/exhibit, "1" customer service, "2"
     * renewal. The reply handler advances it and issues the next request, so the three groups load
     * strictly one after another.
     */
    private String curSvcType = "0";

    /**
     * Each adapter keeps a boolean array parallel to its list. The tag click handlers and
     * resetFilterData change that array directly, then call notifyDataChanged to redraw.
     */
    private LogFilterAdapter mSaleExhibitAdapter, mCusServiceAdapter, mRenewalServiceAdapter;

    /**
     * Mirrors whether et_name currently has focus (set by its focus listener). It is not read from
     * the input method. Touches elsewhere on the page use it to decide whether to run a search.
     */
    private boolean keyboardShow = false;

    /**
     * Paging state. doSearch sets it back to page 1 with no known total before each keyword
     * search.
     */
    private int curPage = 1;
    private int onePageNum = 10;
    private int totalPage = 0;
    private int refreshState = 0;   //下拉刷新



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Turns the title bar's right area into the "筛选" text-and-icon button. It hands clicks on the
     * whole right area to rightClickListener.
     */
    @Override
    protected void initTitleBarRight(LinearLayout llRight, final TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        tvRight.setText("筛选");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#333333"));
        ivRight.setImageResource(R.drawable.shaixuan);
        ivRight.setVisibility(View.VISIBLE);
        llRight.setOnClickListener(rightClickListener);
    }

    /**
     * Toggles the filter panel. The keyboard is closed first without searching (pageClick false).
     * Opening always goes through resetFilterData, so earlier selections and dates are discarded
     * each time the panel appears.
     */
    private View.OnClickListener rightClickListener = v -> {
        hideSoftInput(false);
        if (rl_panel_filter.getVisibility() == View.VISIBLE) {
            closeFilterPanel();
        } else {
            resetFilterData();
            showFilterPanel();
        }
    };


    /**
     * Setup order matters. The customer id must be read before the first queryLog call at the end.
     * The loading dialog and presenter must exist before initFilterView or any query uses them.
     */
    @Override
    protected void initBodyView(View bodyView) {
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = getIntent().getIntExtra("from", 0);
            // Only from == 1 carries a customer id. Any other value, or a missing or empty extra,
            // leaves mCustomerId as "".
            if (mFrom == 1) {
                String customerId = getIntent().getStringExtra("customerId");
                if (!TextUtils.isEmpty(customerId)) {
                    mCustomerId = customerId;
                }
            }
        }

        mLoadingDialog = new LoadingDialog(this);
        mLogManagePresenter = new LogManagePresenter(LogSearchActivity.this);

        rl_panel_filter.setOnClickListener(v->{   //空置 - 拦截点击，避免穿透到下层
        });

        initFilterView();

        mLogAll = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_log_all.setLayoutManager(layoutManager);
        // Each callback reads mLogAll by adapter position, so the positions must match the list
        // the adapter currently shows.
        mRvAdapter = new LogSearchRvAdapter(LogSearchActivity.this, mLogAll, new LogSearchRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
                // logType is 1 for unfinished and 2 for finished records (set in the 87001
                // handler). A tap on either kind closes the keyboard with pageClick true, which
                // also runs a search if the keyword box had focus.
                int logType = mLogAll.get(position).logType;
                if (logType == 1 || logType == 2) {
                    hideSoftInput(true);
                }
            }

            @Override
            public void gotoRecord(int position) {
                MyLogger.i(TAG, "待办记录" + position);
                hideSoftInput(false);
                // Unfinished records open the record screen with pageType 1. Both callbacks send
                // from = 2 and the record id, and wait for a RESULT_SEARCH reply.
                String recordId = mLogAll.get(position).id;
                //跳转逻辑
                Intent intent = new Intent(LogSearchActivity.this, LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 1);
                intent.putExtra("from", 2);
                intent.putExtra("recordId", recordId);
                startActivityForResult(intent, RESULT_SEARCH);
            }

            @Override
            public void gotoLook(int position) {
                MyLogger.i(TAG, "已办记录" + position);
                hideSoftInput(false);
                // Finished records open the same screen with pageType 2.
                String recordId = mLogAll.get(position).id;
                //跳转逻辑
                Intent intent = new Intent(LogSearchActivity.this, LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 2);
                intent.putExtra("from", 2);
                intent.putExtra("recordId", recordId);
                startActivityForResult(intent, RESULT_SEARCH);
            }
        });
        rv_log_all.setAdapter(mRvAdapter);
        // The refresh indicator is stopped at once, before the request. The new query uses the
        // current keyword but passes null types and empty dates, so pull-to-refresh drops any
        // panel filters.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(true);
                queryLog(curPage, mCustomerId, null, et_name.getText().toString().trim(), "", "");
            }
        });

        refreshLayout.setEnableLoadMore(false);  //屏蔽加载更多

        // Only tracks focus here. The searches themselves are triggered from onTouchEvent,
        // hideSoftInput and the editor action.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MyLogger.i(TAG, "onFocusChange()/hasFocus:" + hasFocus);
                if (hasFocus) {
                    keyboardShow = true;
                } else {
                    keyboardShow = false;
                }
            }
        });
        // Takes over only the keyboard's search action. Returning false for any other action
        // leaves default handling in place.
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideSoftInput(false);
                    //搜索
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // First load: no keyword, no type filter and no dates, limited only by mCustomerId.
        queryLog(curPage, mCustomerId, null, null, "", "");
    }

    /**
     * Sizes and hides the panel, then builds the three tag groups. Each group's click handler
     * keeps this rule: "不限" and specific types are never selected together, and at least one entry
     * stays selected.
     */
    private void initFilterView() {
        double screenWidth = UIUtils.getScreenWidth();
        // For example, a 1080-pixel-wide screen gives a 918-pixel panel.
        panelWidth = (int) (screenWidth * 0.85);
        ViewGroup.LayoutParams params = rl_panel_filter.getLayoutParams();
        params.width = panelWidth;
        rl_panel_filter.setLayoutParams(params);
        rl_panel_filter.setVisibility(View.INVISIBLE);
        // Posted so the offset is applied after layout. The panel then rests one full panelWidth
        // to the right, off screen, and showFilterPanel's relative animation ends at translationX
        // 0.
        rl_panel_filter.post(() -> rl_panel_filter.setTranslationX(panelWidth));



        mVTypeSale = new ArrayList<>();
        mVTypeCus = new ArrayList<>();
        mVTypeRenewal = new ArrayList<>();

        mSaleExhibitAdapter = new LogFilterAdapter(LogSearchActivity.this, mVTypeSale);
        mSaleExhibitAdapter.setTagSize(1);
        // Example with tags [不限, A, B] and 不限 selected. Tapping A selects A; one specific tag is
        // now on, so 不限 is cleared. Tapping A again leaves zero specific tags, so 不限 is turned
        // back on. Tapping 不限 while it is already on does nothing.
        tfl_sale_exhibit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Compares the display text, not the position, so any entry labelled "不限" counts
                // as the unrestricted choice.
                if ("不限".equals(mVTypeSale.get(position).getServiceType())) {
                    if (mSaleExhibitAdapter.getSelectArr()[position]) {  //不限-已被选中
                        //不处理-保留选中
                    } else {  //不限-未被选中
                        mSaleExhibitAdapter.getSelectArr()[position] = true;

                        for (int i = 0; i < mVTypeSale.size(); i++) {
                            if ("不限".equals(mVTypeSale.get(i).getServiceType())) {
                                continue;
                            } else {
                                mSaleExhibitAdapter.getSelectArr()[i] = false;
                            }
                        }
                        mSaleExhibitAdapter.notifyDataChanged();
                    }
                } else {  //非不限
                    if (mSaleExhibitAdapter.getSelectArr()[position]) {//当前点击的已经被选中->取消选择
                        mSaleExhibitAdapter.getSelectArr()[position] = false;
                    } else {
                        mSaleExhibitAdapter.getSelectArr()[position] = true;
                    }

                    int total = 0;
                    for (int i = 0; i < mVTypeSale.size(); i++) {
                        if ("不限".equals(mVTypeSale.get(i).getServiceType())) {
                            continue;
                        } else if (mSaleExhibitAdapter.getSelectArr()[i]) {
                            ++total;
                        }
                    }
                    // Counts only specific tags. Zero re-selects "不限", so the group is never left
                    // empty. Any positive count clears "不限".
                    if (total == 0) {  //无-自动全部设置为不限
                        for (int i = 0; i < mVTypeSale.size(); i++) {
                            if ("不限".equals(mVTypeSale.get(i).getServiceType())) {
                                mSaleExhibitAdapter.getSelectArr()[i] = true;
                            }
                        }
                    } else if (total > 0) {  //至少一个被选中
                        for (int i = 0; i < mVTypeSale.size(); i++) {
                            if ("不限".equals(mVTypeSale.get(i).getServiceType())) {
                                mSaleExhibitAdapter.getSelectArr()[i] = false;
                            }
                        }
                    }

                    mSaleExhibitAdapter.notifyDataChanged();
                }
                return true;
            }
        });
        tfl_sale_exhibit.setAdapter(mSaleExhibitAdapter);


        // Customer-service group. Its click handler applies the same exclusive "不限" rule as the
        // sale group, on its own list and adapter.
        mCusServiceAdapter = new LogFilterAdapter(LogSearchActivity.this, mVTypeCus);
        mCusServiceAdapter.setTagSize(1);
        tfl_cus_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if ("不限".equals(mVTypeCus.get(position).getServiceType())) {
                    if (mCusServiceAdapter.getSelectArr()[position]) {  //不限-已被选中
                        //不处理-保留选中
                    } else {  //不限-未被选中
                        mCusServiceAdapter.getSelectArr()[position] = true;

                        for (int i = 0; i < mVTypeCus.size(); i++) {
                            if ("不限".equals(mVTypeCus.get(i).getServiceType())) {
                                continue;
                            } else {
                                mCusServiceAdapter.getSelectArr()[i] = false;
                            }
                        }
                        mCusServiceAdapter.notifyDataChanged();
                    }
                } else {  //非不限
                    if (mCusServiceAdapter.getSelectArr()[position]) {//当前点击的已经被选中->取消选择
                        mCusServiceAdapter.getSelectArr()[position] = false;
                    } else {
                        mCusServiceAdapter.getSelectArr()[position] = true;
                    }

                    int total = 0;
                    for (int i = 0; i < mVTypeCus.size(); i++) {
                        if ("不限".equals(mVTypeCus.get(i).getServiceType())) {
                            continue;
                        } else if (mCusServiceAdapter.getSelectArr()[i]) {
                            ++total;
                        }
                    }
                    if (total == 0) {  //无-自动全部设置为不限
                        for (int i = 0; i < mVTypeCus.size(); i++) {
                            if ("不限".equals(mVTypeCus.get(i).getServiceType())) {
                                mCusServiceAdapter.getSelectArr()[i] = true;
                            }
                        }
                    } else if (total > 0) {  //至少一个被选中
                        for (int i = 0; i < mVTypeCus.size(); i++) {
                            if ("不限".equals(mVTypeCus.get(i).getServiceType())) {
                                mCusServiceAdapter.getSelectArr()[i] = false;
                            }
                        }
                    }

                    mCusServiceAdapter.notifyDataChanged();
                }

                return true;
            }
        });
        tfl_cus_service.setAdapter(mCusServiceAdapter);


        // Renewal group. Same selection rule, but tag size 2 instead of 1, which the adapter uses
        // for its tag layout.
        mRenewalServiceAdapter = new LogFilterAdapter(LogSearchActivity.this, mVTypeRenewal);
        mRenewalServiceAdapter.setTagSize(2);
        tfl_renewal_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if ("不限".equals(mVTypeRenewal.get(position).getServiceType())) {
                    if (mRenewalServiceAdapter.getSelectArr()[position]) {  //不限-已被选中
                        //不处理-保留选中
                    } else {  //不限-未被选中
                        mRenewalServiceAdapter.getSelectArr()[position] = true;

                        for (int i = 0; i < mVTypeRenewal.size(); i++) {
                            if ("不限".equals(mVTypeRenewal.get(i).getServiceType())) {
                                continue;
                            } else {
                                mRenewalServiceAdapter.getSelectArr()[i] = false;
                            }
                        }
                        mRenewalServiceAdapter.notifyDataChanged();
                    }
                } else {  //非不限
                    if (mRenewalServiceAdapter.getSelectArr()[position]) {//当前点击的已经被选中->取消选择
                        mRenewalServiceAdapter.getSelectArr()[position] = false;
                    } else {
                        mRenewalServiceAdapter.getSelectArr()[position] = true;
                    }

                    int total = 0;
                    for (int i = 0; i < mVTypeRenewal.size(); i++) {
                        if ("不限".equals(mVTypeRenewal.get(i).getServiceType())) {
                            continue;
                        } else if (mRenewalServiceAdapter.getSelectArr()[i]) {
                            ++total;
                        }
                    }
                    if (total == 0) {  //无-自动全部设置为不限
                        for (int i = 0; i < mVTypeRenewal.size(); i++) {
                            if ("不限".equals(mVTypeRenewal.get(i).getServiceType())) {
                                mRenewalServiceAdapter.getSelectArr()[i] = true;
                            }
                        }
                    } else if (total > 0) {  //至少一个被选中
                        for (int i = 0; i < mVTypeRenewal.size(); i++) {
                            if ("不限".equals(mVTypeRenewal.get(i).getServiceType())) {
                                mRenewalServiceAdapter.getSelectArr()[i] = false;
                            }
                        }
                    }

                    mRenewalServiceAdapter.notifyDataChanged();
                }

                return true;
            }
        });
        tfl_renewal_service.setAdapter(mRenewalServiceAdapter);
    }

    /**
     * Scrolls the panel to the top, sets the date range back to "不限" with both dates cleared, and
     * returns every group to "不限" only. If any group is still empty, the groups are fetched again
     * instead.
     */
    private void resetFilterData() {
        nsv_scrollview.smoothScrollTo(0,0);

        dateStart = "";
        dateEnd = "";
        setDateStart("请选择");
        setDateEnd("请选择");
        iv_vtime_unlimit.setImageResource(R.drawable.logm_new_icon_select);
        vtimeUnlimitSelect = true;

        // The selection arrays are reset only when all three groups hold data. One empty group,
        // for example after a failed fetch, restarts the whole chain from the sale group.
        if (mVTypeSale.size() > 0 && mVTypeCus.size() > 0 && mVTypeRenewal.size() > 0) {
            for (int i = 0; i < mVTypeSale.size(); i++) {
                if ("不限".equals(mVTypeSale.get(i).getServiceType())) {
                    mSaleExhibitAdapter.getSelectArr()[i] = true;
                } else {
                    mSaleExhibitAdapter.getSelectArr()[i] = false;
                }
            }
            mSaleExhibitAdapter.notifyDataChanged();

            for (int i = 0; i < mVTypeCus.size(); i++) {
                if ("不限".equals(mVTypeCus.get(i).getServiceType())) {
                    mCusServiceAdapter.getSelectArr()[i] = true;
                } else {
                    mCusServiceAdapter.getSelectArr()[i] = false;
                }
            }
            mCusServiceAdapter.notifyDataChanged();

            for (int i = 0; i < mVTypeRenewal.size(); i++) {
                if ("不限".equals(mVTypeRenewal.get(i).getServiceType())) {
                    mRenewalServiceAdapter.getSelectArr()[i] = true;
                } else {
                    mRenewalServiceAdapter.getSelectArr()[i] = false;
                }
            }
            mRenewalServiceAdapter.notifyDataChanged();

        } else {
            // Starting at "0" begins the chain. The 87002 handler moves to "1" and then "2", and
            // the loading dialog stays open until the renewal reply or a failure.
            curSvcType = "0";
            mLoadingDialog.show();
            mLogManagePresenter.getVisitType(curSvcType, "0", 87002);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keyword-only search: page state goes back to the first page, and the type filter and dates
     * are sent empty. Any panel filter is not carried over.
     */
    private void doSearch() {
        String keyword = et_name.getText().toString().trim();
        refreshState = 0;
        curPage = 1;
        totalPage = 0;
        queryLog(1, mCustomerId, "", keyword, "", "");
    }

    /**
     * Single click handler for the views bound by id. The cases are told apart by view id.
     */
    @OnClick({R.id.ll_page, R.id.ll_refreshLayout, R.id.ll_vtime_unlimit, R.id.tv_date_start,
            R.id.tv_date_end, R.id.tv_panel_cancel, R.id.view_cover, R.id.tv_panel_query, R.id.tv_search, R.id.iv_delete})
    public void performClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:  //清空关键词
                et_name.setText("");
                break;
            // Taps on blank areas of the page close the keyboard. Because pageClick is true, they
            // also search if the keyword box had focus.
            case R.id.ll_page:
            case R.id.ll_refreshLayout:
                //隐藏软键盘
                hideSoftInput(true);
                break;
            // Choosing "不限" for the time range wipes both picked dates. The date picker handler
            // clears this flag again when a date is picked.
            case R.id.ll_vtime_unlimit:  //视同不限
                if (vtimeUnlimitSelect) {
                    //不处理
                } else {
                    dateStart = "";
                    dateEnd = "";
                    setDateStart("请选择");
                    setDateEnd("请选择");
                    iv_vtime_unlimit.setImageResource(R.drawable.logm_new_icon_select);
                    vtimeUnlimitSelect = true;
                }
                break;
            case R.id.tv_date_start:  //开始日期
                showDateDialog(1);
                break;
            case R.id.tv_date_end:  //结束日期
                showDateDialog(2);
                break;
            // The cover behind the panel closes it the same way as the cancel button.
            case R.id.tv_panel_cancel:  //右侧弹出窗口 - 取消
            case R.id.view_cover:
                closeFilterPanel();
                break;
            // Checks the dates, builds a comma-separated id list from the three groups, closes the
            // panel and queries. A failed date check returns early and leaves the panel open.
            case R.id.tv_panel_query:  //右侧弹出窗口 - 查询
                String searchDateStart = "";
                String searchDateEnd = "";
                if (vtimeUnlimitSelect) { //视同不限
                    dateStart = "";
                    dateEnd = "";
                } else {
                    // With a custom range, both ends are required. The search dates stay "" unless
                    // both pass.
                    if (TextUtils.isEmpty(dateStart)) {
                        MyToast.show("请选择开始日期");
                        return;
                    } else if (TextUtils.isEmpty(dateEnd)) {
                        MyToast.show("请选择结束日期");
                        return;
                    } else {
                        // Plain string comparison works as a date check because both values are
                        // zero-padded "yyyy-MM-dd". Month "09" sorts before "10", so the lexical
                        // order matches the calendar order.
                        int compareCheck = dateStart.compareTo(dateEnd);
                        if (compareCheck > 0) {
                            MyToast.show("开始日期不能晚于结束日期");
                            return;
                        } else {
                            searchDateStart = dateStart;
                            searchDateEnd = dateEnd;
                        }
                    }
                }

                //查询 - 收集选项和日期 - 调用接口
                String saleTypeIds = "";
                String cusTypeIds = "";
                String renewalTypeIds = "";
                // Index 0 is the "不限" entry the 87002 handler placed first. If it is selected, the
                // group adds no ids, which leaves that group unrestricted.
                if (mVTypeSale.size() > 0 && !mSaleExhibitAdapter.getSelectArr()[0]) {  //sale非不限
                    for (int i = 0; i < mVTypeSale.size(); i++) {
                        if (mSaleExhibitAdapter.getSelectArr()[i]) {
                            if ("不限".equals(mVTypeSale.get(i).getServiceType())) {
                                continue;
                            } else {
                                saleTypeIds += mVTypeSale.get(i).getId() + ",";
                            }
                        }
                    }
                }
                if (mVTypeCus.size() > 0 && !mCusServiceAdapter.getSelectArr()[0]) {  //customer非不限
                    for (int i = 0; i < mVTypeCus.size(); i++) {
                        if (mCusServiceAdapter.getSelectArr()[i]) {
                            if ("不限".equals(mVTypeCus.get(i).getServiceType())) {
                                continue;
                            } else {
                                cusTypeIds += mVTypeCus.get(i).getId() + ",";
                            }
                        }
                    }
                }
                if (mVTypeRenewal.size() > 0 && !mRenewalServiceAdapter.getSelectArr()[0]) {  //renewal非不限
                    for (int i = 0; i < mVTypeRenewal.size(); i++) {
                        if (mRenewalServiceAdapter.getSelectArr()[i]) {
                            if ("不限".equals(mVTypeRenewal.get(i).getServiceType())) {
                                continue;
                            } else {
                                renewalTypeIds += mVTypeRenewal.get(i).getId() + ",";
                            }

                        }
                    }
                }
                // All groups are joined into one string. Example: sale ids 3 and 5 plus renewal id
                // 8 give "3,5,8,", and the last comma is cut to "3,5,8". If every group is "不限",
                // the result is "".
                String visitType = "";
                visitType = saleTypeIds + cusTypeIds + renewalTypeIds;
                if (visitType.length() > 0) {
                    visitType = visitType.substring(0, visitType.length() - 1);
                }

                //调用查询接口
                String keyword = et_name.getText().toString().trim();
                // The panel is closed before the request goes out, so the loading dialog appears
                // over the list, not over the panel.
                closeFilterPanel();
                queryLog(curPage, mCustomerId, visitType, keyword, searchDateStart, searchDateEnd);
                break;
            case R.id.tv_search:  //关键词搜索
                hideSoftInput(false);
                doSearch();
                break;
            default:
                break;
        }
    }

    //时间选择器日期/时间-Start
    private void showDateDialog(int btnType) {
        // Builds a year/month/day picker for the start (btnType 1) or end (btnType 2) date. A pick
        // that would put the start after the end is refused: the stored dates stay as they were.
        TimePickerView timePickerView = new TimePickerBuilder(LogSearchActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same format as the stored dates, so the compareTo checks and the query
                // values stay consistent.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//拼接日期所需要的以’-‘格式化的日期
                String dateRet = format.format(date);

                // A new start is compared only against an end that has already been chosen. An
                // empty end accepts any start.
                if (btnType == 1) { //开始时间
                    if (!TextUtils.isEmpty(dateEnd)) {  //结束日期不为空 - 查重 - 有问题 - 提示 - 无动作
                        int compareCheck = dateRet.compareTo(dateEnd);
                        if (compareCheck > 0) {
                            showDateCheckDialog();
                            return;
                        }
                    }
                    setDateStart(dateRet);
                    dateStart = dateRet;
                } else if (btnType == 2) {  //结束时间
                    if (!TextUtils.isEmpty(dateStart)) {  //开始数据不为空 - 查重 - 有问题 - 提示 - 无动作
                        int compareCheck = dateStart.compareTo(dateRet);
                        if (compareCheck > 0) {
                            showDateCheckDialog();
                            return;
                        }
                    }
                    setDateEnd(dateRet);
                    dateEnd = dateRet;
                }

                // Any accepted pick switches the time range from "不限" to custom, even if only one
                // end is set yet. The query button then asks for the missing end.
                iv_vtime_unlimit.setImageResource(R.drawable.logm_new_icon_unselect);
                vtimeUnlimitSelect = false;

                MyLogger.i(TAG, "dateStart:" + dateStart + ", dateEnd:" + dateEnd);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39")) //设置选中项文字颜色
                .setLineSpacingMultiplier((float) 1.8)  //行间距倍数
                .setDecorView((RelativeLayout) findViewById(R.id.rl_base_fragment_activity_root))
                .isCyclic(true)
                .build();

        // The picker opens on today, or on the date already stored for that button. A parse
        // failure is only logged, and the picker keeps its own default.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//拼接日期所需要的以’-‘格式化的日期
        String dateStrSet = format.format(new Date());
        if (btnType == 1) {
            if (!TextUtils.isEmpty(dateStart)) {
                dateStrSet = dateStart;
            }
        } else if (btnType == 2) {
            if (!TextUtils.isEmpty(dateEnd)) {
                dateStrSet = dateEnd;
            }
        }

        //给默认值
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStrSet);
            calendar.setTime(date);
            timePickerView.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        timePickerView.show();
    }

    /**
     * Empty input, or the "请选择" placeholder, shows the grey placeholder. Anything else is shown as
     * a chosen date in the darker colour.
     */
    private void setDateStart(String dateStart) {
        if (!TextUtils.isEmpty(dateStart) && !"请选择".equals(dateStart)) {
            tv_date_start.setText(dateStart);
            tv_date_start.setTextColor(Color.parseColor("#585858"));
        } else {
            tv_date_start.setText("请选择");
            tv_date_start.setTextColor(Color.parseColor("#CCCBCB"));
        }
    }

    private void setDateEnd(String dateEnd) {
        if (!TextUtils.isEmpty(dateEnd) && !"请选择".equals(dateEnd)) {
            tv_date_end.setText(dateEnd);
            tv_date_end.setTextColor(Color.parseColor("#585858"));
        } else {
            tv_date_end.setText("请选择");
            tv_date_end.setTextColor(Color.parseColor("#CCCBCB"));
        }
    }

    /**
     * Configures a single-button notice that the start date may not be later than the end date.
     * Both button callbacks are empty.
     */
    private void showDateCheckDialog() {
        MyAlertDialog myAlertDialog = new MyAlertDialog(LogSearchActivity.this);
        myAlertDialog.setLeftGone(true)
                .setRightText("我知道了")
                .setContentText("开始日期不能晚于结束日期")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object obj) {
                    }

                    @Override
                    public void clickRight(Dialog dialog, Object obj) {
                    }
                });
    }
    //时间选择器日期/时间-End

    //筛选右侧弹窗打开/关闭-Start
    private boolean moving = false;

    /**
     * Slides the panel left by panelWidth and shows the cover. The moving flag drops calls made
     * while an animation is running.
     */
    private void showFilterPanel() {
        if (moving) {
            return;
        }
        moving = true;
        view_cover.setVisibility(View.VISIBLE);
        rl_panel_filter.setVisibility(View.VISIBLE);
        // The offset is relative to the current translationX. The moving guard is what keeps it at
        // 0 or panelWidth. Without it, two quick opens from 918 would end at -918.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rl_panel_filter, "translationX", rl_panel_filter.getTranslationX() - panelWidth);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moving = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Reverse of showFilterPanel: the cover is hidden at once, and the panel slides right by
     * panelWidth.
     */
    private void closeFilterPanel() {
        if (moving) {
            return;
        }
        moving = true;
        view_cover.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rl_panel_filter, "translationX", rl_panel_filter.getTranslationX() + panelWidth);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moving = false;
                // Hidden only when the slide ends, so the panel stays visible while it moves out.
                // INVISIBLE rather than GONE keeps its size for the next slide.
                rl_panel_filter.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
    //筛选右侧弹窗打开/关闭-End

    private void queryLog(int page, String customerId, String visitType, String namekeyword, String startDate, String endDate) {
        // Every log query shows the loading dialog. Both the 87001 success and failure paths
        // dismiss it. The page argument is not passed on to the presenter.
        mLoadingDialog.show();
        mLogManagePresenter.queryLog(customerId, null, visitType, namekeyword, startDate, endDate, 87001);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                mLoadingDialog.dismiss();
                // Converts the reply into a bean, and every outcome ends with resetList. A null
                // bean, success false, or null data all show the empty view. A server message,
                // when present, is shown as a toast.
                LogDataBean logDataBean = (LogDataBean) new LogDataBean().toBean(result);
                List<LogDataBean.LogData.RecordBean> logOneList = new ArrayList<>();
                int unFinishedNumber = 0;
                int finishedNumber = 0;
                if (logDataBean != null) {
                    if (logDataBean.success) {
                        if (logDataBean.data != null) {
                            unFinishedNumber = logDataBean.data.unFinishedNumber; //日志记录数-待办
                            finishedNumber = logDataBean.data.finishedNumber;  //完成的日志记录数-已办
                            List<LogDataBean.LogData.RecordBean> unfinishList = logDataBean.data.unFinishedRecords;
                            if (unfinishList == null) {
                                unfinishList = new ArrayList<>();
                            }
                            List<LogDataBean.LogData.RecordBean> finishList = logDataBean.data.finishedRecords;
                            if (finishList == null) {
                                finishList = new ArrayList<>();
                            }
                            // Unfinished records are tagged 1 and finished ones 2. The tag decides
                            // which screen a tap opens and is checked in itemRootClick.
                            for (int i = 0; i < unfinishList.size(); i++) {
                                //未完成日志记录
                                unfinishList.get(i).logType = 1;
                            }
                            for (int i = 0; i < finishList.size(); i++) {
                                //已完成日志记录
                                finishList.get(i).logType = 2;
                            }
                            // Unfinished records come first, then finished ones. A missing list
                            // counts as empty.
                            logOneList.addAll(unfinishList);
                            logOneList.addAll(finishList);
                            mRvAdapter.resetList(logOneList);
                            // The empty view is chosen from mLogAll after resetList, the list the
                            // adapter was built with.
                            if (mLogAll.size() > 0) {
                                ll_no_data.setVisibility(View.GONE);
                                rv_log_all.setVisibility(View.VISIBLE);
                            } else {
                                rv_log_all.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mRvAdapter.resetList(logOneList);
                            ll_no_data.setVisibility(View.VISIBLE);
                            rv_log_all.setVisibility(View.GONE);
                        }
                    } else {
                        String message = logDataBean.message;
                        if (!TextUtils.isEmpty(message)) {
                            MyToast.show(message);
                        }
                        mRvAdapter.resetList(logOneList);
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_log_all.setVisibility(View.GONE);
                    }
                } else {
                    mRvAdapter.resetList(logOneList);
                    ll_no_data.setVisibility(View.VISIBLE);
                    rv_log_all.setVisibility(View.GONE);
                }
                break;
            // Handles one type group per reply, chosen by curSvcType. A null or empty list, or an
            // unsuccessful reply, dismisses the loading dialog, shows a toast and stops the chain.
            case 87002:
                ServiceTypeBean serviceTypeBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (serviceTypeBean != null && serviceTypeBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = serviceTypeBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            // Every loaded type starts unselected. The adapter's selection array
                            // is what the screen actually tracks.
                            dataBeanList.get(i).setSelected(false);
                        }

                        // The "不限" entry is created from an empty Parcel and then filled in field
                        // by field. It has id 0 and is added first in each group, which is the
                        // index-0 position the query button expects.
                        List<ServiceTypeBean.DataBean> newList = new ArrayList<>();
                        Parcel parcel = Parcel.obtain();
                        ServiceTypeBean.DataBean dataBeanAll = ServiceTypeBean.DataBean.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        dataBeanAll.setId(0);
                        dataBeanAll.setSsCode("0");
                        dataBeanAll.setParentCode(0);
                        dataBeanAll.setServiceType("不限");
                        dataBeanAll.setSelected(false);
                        dataBeanAll.setServiceContentName("");
                        dataBeanAll.setSort(0);

                        // The sale group is filled, then "不限" is marked selected and the
                        // customer-service group is requested. The loop reads mVTypeSale, the list
                        // the adapter was built with, after updateData.
                        if ("0".equals(curSvcType)) {
                            mVTypeSale.clear();
                            newList.add(dataBeanAll);
                            newList.addAll(dataBeanList);
                            mSaleExhibitAdapter.updateData(newList);

                            for (int i = 0; i < mVTypeSale.size(); i++) {
                                if ("不限".equals(mVTypeSale.get(i).getServiceType())) {
                                    mSaleExhibitAdapter.getSelectArr()[i] = true;
                                }
                            }
                            mSaleExhibitAdapter.notifyDataChanged();

                            // Moving to "1" before the request means the next 87002 reply fills
                            // the customer-service group.
                            curSvcType = "1";
                            mLogManagePresenter.getVisitType("1", "0", 87002);
                        } else if ("1".equals(curSvcType)) {
                            mVTypeCus.clear();
                            newList.add(dataBeanAll);
                            newList.addAll(dataBeanList);
                            mCusServiceAdapter.updateData(newList);

                            for (int i = 0; i < mVTypeCus.size(); i++) {
                                if ("不限".equals(mVTypeCus.get(i).getServiceType())) {
                                    mCusServiceAdapter.getSelectArr()[i] = true;
                                }
                            }
                            mCusServiceAdapter.notifyDataChanged();

                            curSvcType = "2";
                            mLogManagePresenter.getVisitType("2", "0", 87002);
                        } else if ("2".equals(curSvcType)) {
                            // The last step of the chain: the loading dialog is dismissed here,
                            // not in the earlier steps.
                            mLoadingDialog.dismiss();
                            mVTypeRenewal.clear();
                            newList.add(dataBeanAll);
                            newList.addAll(dataBeanList);
                            mRenewalServiceAdapter.updateData(newList);

                            for (int i = 0; i < mVTypeRenewal.size(); i++) {
                                if ("不限".equals(mVTypeRenewal.get(i).getServiceType())) {
                                    mRenewalServiceAdapter.getSelectArr()[i] = true;
                                }
                            }
                            mRenewalServiceAdapter.notifyDataChanged();
                        }
                    } else {
                        mLoadingDialog.dismiss();
                        MyToast.show("服务类型获取失败");
                    }
                } else {
                    mLoadingDialog.dismiss();
                    String fail = "服务类型获取失败";
                    if (serviceTypeBean != null) {
                        String msg = serviceTypeBean.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            fail = msg;
                        }
                    }
                    MyToast.show(fail);
                }
                break;
        }
    }

    /**
     * A failed log query clears the list, shows the empty view and a network toast. A failed type
     * fetch only dismisses the dialog and toasts, which ends the loading chain.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        switch (requestCode) {
            case 87001:
                List<LogDataBean.LogData.RecordBean> oneList = new ArrayList<>();
                mRvAdapter.resetList(oneList);
                ll_no_data.setVisibility(View.VISIBLE);
                rv_log_all.setVisibility(View.GONE);
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87002:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i(TAG, "===onActivityResult/requestCode:" + requestCode + ", resultCode:" + resultCode);
        // Both codes must be RESULT_SEARCH (32). The static flag is raised and a keyword search
        // runs, so any panel filters are dropped on the refreshed list.
        if (requestCode == RESULT_SEARCH && resultCode == RESULT_SEARCH) {
            LOG_CHANGED = true;
            //刷新当前还在搜索条件上的页面
            doSearch();
        }
    }

    /**
     * Receives touches that no view handled. If the keyword box has focus, the flag is cleared
     * first and focus removed, then the search runs, so one touch triggers only one search.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        MyLogger.i(TAG, "onTouchEvent() ===");
        if (keyboardShow) { //搜索框有焦点 - 软键盘有打开
            keyboardShow = false;
            et_name.clearFocus();
            doSearch();
        }
        return ret;
    }

    /**
     * Returns what the input manager reports about hiding the keyboard. Returns false when nothing
     * has focus, and then does nothing else.
     */
    public boolean hideSoftInput(boolean pageClick) {
        View view = getCurrentFocus();
        boolean isClose = false;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            isClose = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // keyboardShow is read before clearFocus below. Clearing focus fires the focus
            // listener, which sets the flag to false, so the pending search has to be decided
            // first.
            if (pageClick && keyboardShow) { //页面中其他位置 - 处理搜索与否的地方
                doSearch();
            }
            // Removing focus here updates keyboardShow through et_name's focus listener, so later
            // touches do not search again.
            view.clearFocus();
        }
        return isClose;
    }

    /**
     * Layout holding every view bound above, including the panel, cover, list and empty view.
     */
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_logm_search;
    }

    @Override
    protected String getTitleName() {
        return "服务日志";
    }

}

/*
 * Drives a sales-performance query screen: the user picks a month and optional bank, outlet,
 * product and payment-year filters in popup dialogs, then the query button requests a month/season
 * summary. Only when that summary succeeds are the current filters copied into the snapshot fields
 * and the first page of a ranked list requested; paging, month/season switching, drill-down into
 * department rows and the detail screen all reuse that snapshot. Every network call goes through
 * PolicyPresenter with an integer request code, and the reply comes back to onRequestDataSuccess
 * or onRequestDataFaild, which switch on that code. Each popup keeps its own page counters and
 * load state, and these fields decide whether a reply replaces or extends a list.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.MonthSeasonBean;
import com.solriren.tiananlife.modle.achievement.PolicyListOrganYbBean;
import com.solriren.tiananlife.modle.policy.BankCTLSListBean;
import com.solriren.tiananlife.modle.policy.InsureTypeListBean;
import com.solriren.tiananlife.modle.policy.NetworkListBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.same_month.SmNetworkAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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
import java.util.Locale;

/**
 * Screen body for BaseTitleActivity: it supplies the layout, the title and the request callbacks,
 * and keeps all filter, paging and drill-down state in the fields below.
 */
public class AchievementYbActivity extends BaseTitleActivity {
    private String TAG = "AchievementYbActivity";
    /**
     * Outer list container. Pull-to-refresh is switched off in initBodyView, so only its load-more
     * gesture is used, to fetch the next page of the main list.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Placeholder shown in place of recyclerView before any successful query, after a summary
     * failure, and when a first page comes back empty.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_organ)
    TextView tv_organ;
    /**
     * Holds the chosen month as "yyyy-MM" text. The query button and the summary callback cut the
     * year from characters 0–3 and the month from 5–6, so this format must not change.
     */
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_timing)
    TextView tv_timing;
    @BindView(R.id.iv_month)
    ImageView iv_month;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.iv_season)
    ImageView iv_season;
    @BindView(R.id.tv_season)
    TextView tv_season;
    /**
     * Shows the chosen bank name. showBankDialog matches this text against option names to restore
     * the dialog's selection.
     */
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    /**
     * The trimmed text here is sent as the outlet filter, so a free-typed "other" outlet and a
     * picked one reach the server the same way.
     */
    @BindView(R.id.tv_net_point)
    TextView tv_net_point;
    /**
     * Its trimmed text is the product filter sent with both the summary and the list queries.
     */
    @BindView(R.id.tv_insure_type)
    TextView tv_insure_type;
    /**
     * Comma-joined names of the chosen payment years. showFeeYearDialog splits this text on commas
     * to tick the same options again.
     */
    @BindView(R.id.tv_year_period)
    TextView tv_year_period;
    @BindView(R.id.ll_date_period)
    LinearLayout ll_date_period;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.btn_query)
    Button btn_query;

    /**
     * Count shown in the summary block; setMonthAndSeasonViews writes "-" when the cached value is
     * empty.
     */
    @BindView(R.id.tv_ljcb_jsh)
    TextView tv_ljcb_jsh;
    @BindView(R.id.tv_ljcb_qjgmbf)
    TextView tv_ljcb_qjgmbf;
    @BindView(R.id.tv_ljcb_bzbf)
    TextView tv_ljcb_bzbf;

    /**
     * Column headers above the list. The 87006 handler shows the department set or the
     * manager/detail set depending on the returned pageType.
     */
    @BindView(R.id.tv_bd_depart)
    TextView tv_bd_depart;
    @BindView(R.id.tv_bd_manager)
    TextView tv_bd_manager;
    @BindView(R.id.tv_bd_detail)
    TextView tv_bd_detail;
    @BindView(R.id.tv_empty_depart)
    TextView tv_empty_depart;
    @BindView(R.id.tv_empty_manager)
    TextView tv_empty_manager;
    @BindView(R.id.tv_empty_detail)
    TextView tv_empty_detail;

    /**
     * Back-one-level link. It is underlined in initBodyView and visible only while mBackLevel is
     * above 0.
     */
    @BindView(R.id.tv_list_back)
    TextView tv_list_back;


    /**
     * End-of-list marker, shown when the current page equals the total page count from the last
     * list reply.
     */
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    /**
     * One loading dialog shared by every request; each success and failure branch dismisses it if
     * it is showing.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Built with this activity so that replies reach onRequestDataSuccess and onRequestDataFaild
     * tagged with the request code passed in.
     */
    private PolicyPresenter mPolicyPresenter;

    //银行弹框
    private List<BankCTLSListBean.BankBean> mBankList;
    /**
     * mSelectBankCode is set from the bank dialog's OK button and scopes the outlet lookup; it is
     * separate from mBankCode, which is only set when a summary succeeds.
     */
    private SelfPopupDialog mBankDlg;
    private BankDlgAdapter mBankDlgAdapter;
    private String mSelectBankCode = "";

    //网点的相关弹框
    private List<NetworkListBean.DataBean> mNetPointList;
    private SelfPopupDialog mNetPointDlg;
    private SmNetworkAdapter mNetPointAdapter;
    private SmartRefreshLayout mSrlNetPoint;
    /**
     * Outlet paging: curPage1 moves forward only when a load-more reply succeeds, so a failed page
     * is asked for again on the next pull.
     */
    private int curPage1 = 1;
    private int onePageNum1 = 20;
    /**
     * Holds the totals value of the last outlet reply and is compared with curPage1, so it is used
     * as a page count; 0 means unknown and blocks load-more.
     */
    private int totalPage1 = 0;
    /**
     * Tells the 87002 reply which animation to finish and whether to replace the list (0 or 1) or
     * append to it (2).
     */
    private int loadState1 = 0;//0：不处理 1：下拉刷新 2：加载更多
    /**
     * Code of the outlet row picked in the dialog; it stays empty for no selection and for the
     * free-text row.
     */
    private String mNetPointCode = "";

    /**
     * 险种弹框
     */
    private List<InsureTypeListBean.DataBean> mInsureNameList;
    private SelfPopupDialog mInsureNameListDlg;
    private SmNetworkAdapter mInsureNameAdapter;
    private SmartRefreshLayout mSrlInsureName;
    /**
     * Product dialog paging; same rules as the outlet fields, with curPage2 advanced only by a
     * successful load-more reply.
     */
    private int curPage2 = 1;
    private int onePageNum2 = 20;
    private int totalPage2 = 0;
    private int loadState2 = 0;//0：不处理 1：下拉刷新 2：加载更多

    /**
     * Multi-select payment-year dialog. Its options come from the same reply as the bank options,
     * so both lists fill together.
     */
    private SelfPopupDialog mFeeYearDlg;
    private BankDlgAdapter mFeeYearDlgAdapter;
    private List<BankCTLSListBean.PolicyYearBean> mFeeYearList;

    /**
     * Last summary received. They are kept while the user switches between month and season, so
     * switching redraws from these without asking for the summary again.
     */
    private MonthSeasonBean.DataBean.MonthData monthData;
    private MonthSeasonBean.DataBean.SeasonData seasonData;

    /**************************************************   查询参数   *******************************************************/
    //日期的参数
    private String selected_year;
    private String selected_month;
    //月度、季度的参数
    private String mPeriod = "1";
    /**
     * True once a summary has succeeded. The month/season switches check it before restarting the
     * list; a summary failure sets it back to false.
     */
    private boolean isQueryed = false;//是否已经查询过

    private String mBankCode = "";
    private String mNetPointName = "";
    private String mInsureName = "";
    private String mFeeYearCode = "";

    /**************************************************   查询参数   *******************************************************/

    private String mDepartCode = null;
    private int curPage = 1;
    /**
     * Main-list page size, sent with every list request.
     */
    private int onePageNum = 15;
    private int totalPage = 0;
    /**
     * Same meaning as loadState1 but for the main list; the 87006 reply uses it to choose between
     * appending and replacing.
     */
    private int loadState = 0;//0：不处理 1：下拉刷新 2：加载更多

    private AchievementQueryYbAdapter mRvListAdapter;

    private List<PolicyListOrganYbBean.InsureInfoBean> mRvList;

    /**
     * Time of the last query accepted by isFastDoubleClick; 0 makes the first tap always pass.
     */
    private long lastClickTime = 0;

    /**
     * Department tapped in the list. It is pushed onto mBackStack only when its list request
     * succeeds, so a failed drill-down leaves the stack untouched.
     */
    private String mClickDepartCode;
    /**
     * Department codes of the levels visited, with index 0 holding "" for the top level;
     * mBackLevel indexes the current one.
     */
    private List<String> mBackStack;
    /**
     * Index of the current level in mBackStack; -1 before any successful first page and after a
     * summary failure, which makes the back link do nothing.
     */
    private int mBackLevel = -1;
    /**
     * Tells the 87006 reply how to update mBackStack: "forward" pushes, "back" pops, and anything
     * else resets the stack to the top level.
     */
    private String mBackState = "";//forward、back

    /**
     * Layout inflated by BaseTitleActivity as the screen body; the ButterKnife bindings above
     * refer to views in it.
     */
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_achievement_yb;
    }

    @Override
    protected void initBodyView(View mBodyView) {
        // Created before any click handler can run, because every request path calls into these
        // two objects.
        mLoadingDialog = new LoadingDialog(this);
        mPolicyPresenter = new PolicyPresenter(this);
        // Created here so the 87006 reply and the back link can use it before any list request.
        mBackStack = new ArrayList<>();
        // When the stored sale channel is "N", the query button is disabled, so this screen can
        // never load a summary or a list.
        if ("N".equals(SPUtils.getString("saleChannel",""))) {
            btn_query.setEnabled(false);
        }
        // Preselects the current month so a query can run without opening the picker.
        tv_date.setText(getTvDate(new Date()));
        tv_date.setTextColor(this.getResources().getColor(R.color.ct_2));
        // The cutoff label shows the hour before the one read from TimeUtil, and hour 0 wraps to
        // 23 instead of showing -1.
        int curTime = TimeUtil.strToInt(TimeUtil.getNowTimeHour());
        if (curTime == 0) {
            tv_timing.setText("业绩数据截止23点");
        } else {
            tv_timing.setText("业绩数据截止" + TimeUtil.thanTen(curTime - 1) + "点");
        }

        // The main list has no pull-to-refresh; new data comes only from the query button, the tab
        // switches, drill-down or load-more.
        refreshLayout.setEnableRefresh(false);

        //顶部信息
        String name = SPUtils.getString("name", "");
        String organ = SPUtils.getString("departName", "");
        String jobName = SPUtils.getString("agentJob", "");
        tv_name.setText(name);
        tv_organ.setText(organ);
        if (!"区长".equals(jobName) && !"部长".equals(jobName)) {
            "组长".equals(jobName);
        }

        //返回按钮加下划线
        tv_list_back.setPaintFlags(tv_list_back.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //初始化银行弹框
        initBank(this);

        //初始化网点弹框
        initNetPoint(this);

        //初始化险种列表弹框
        initInsureNameListDlg(this);

        //初始化缴费年限弹框
        initFeeYear(this);

        //初始化recyclerView
        initRecyclerView();
    }

    /**
     * Adds nothing to the base class; the first data load waits for the user to press query.
     */
    @Override
    public void initData() {
        super.initData();
    }

    /**
     * ButterKnife sends taps on the listed views here. Each case either opens a filter dialog,
     * starts a query, or moves through the department levels.
     */
    @OnClick({R.id.ll_date,R.id.ll_month,R.id.ll_season, R.id.ll_bank_name,R.id.ll_net_point,R.id.ll_insure_type,R.id.ll_year_period,R.id.btn_query,R.id.tv_list_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                //选择日期
            {
                // Picker limited to year and month by the type flags, with range from getStartDate
                // to getEndDate; the chosen date is written back through getTvDate in the same
                // "yyyy-MM" form the query code parses.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {// 选中事件回调
                        tv_date.setText(getTvDate(date));
                        tv_date.setTextColor(AchievementYbActivity.this.getResources().getColor(R.color.ct_2));
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .setRangDate(getStartDate(),getEndDate())
                        .setDecorView((RelativeLayout) findViewById(R.id.rl_base_fragment_activity_root))
                        .build();
                // The picker always opens on the current date, not on the month already shown in
                // tv_date.
                Calendar selectedDate = Calendar.getInstance();
                pvTime.setDate(selectedDate);
                pvTime.show();
            }
            break;
            // Month tab: mPeriod becomes "1". If a summary exists, the cached month data is
            // redrawn and the list restarts from page 1 at the top level; otherwise only the empty
            // placeholder is shown.
            case R.id.ll_month:
            {
                iv_month.setImageResource(R.drawable.selected_red);
                tv_month.setTextColor(Color.parseColor("#FC4141"));
                iv_season.setImageResource(R.mipmap.unselected);
                tv_season.setTextColor(this.getResources().getColor(R.color.ct_2));
                mPeriod = "1";

                if (isQueryed) {
                    // 将已经查询的值直接显示
                    setMonthAndSeasonViews();
                    //发起查询列表
                    curPage = 1;
                    loadState = 0;
                    totalPage = 0;
                    // Clearing mBackState makes the 87006 reply reset the back stack to the top
                    // level instead of pushing or popping.
                    mBackState = "";
                    mDepartCode = "";
                    queryInsureList("",curPage + "",onePageNum + "");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
            break;
            // Season tab: same flow as the month tab with mPeriod "2", so the list is fetched
            // again with the season period while the other snapshot filters stay the same.
            case R.id.ll_season:
            {
                iv_month.setImageResource(R.mipmap.unselected);
                tv_month.setTextColor(this.getResources().getColor(R.color.ct_2));
                iv_season.setImageResource(R.drawable.selected_red);
                tv_season.setTextColor(Color.parseColor("#FC4141"));
                mPeriod = "2";

                if (isQueryed) {
                    // 将已经查询的值直接显示
                    setMonthAndSeasonViews();
                    //发起查询列表
                    curPage = 1;
                    loadState = 0;
                    totalPage = 0;
                    mBackState = "";
                    mDepartCode = "";
                    queryInsureList("",curPage + "",onePageNum + "");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.ll_bank_name:
                // Bank options are fetched lazily with request 87001. Its reply passes through
                // updateBankFeeYearData, which also fills the payment-year options, so after one
                // fetch both dialogs open without another request.
                if (mBankList.size() > 0) {
                    showBankDialog();
                } else {
                    if (mPolicyPresenter != null) {
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }

                        mPolicyPresenter.getBankCTLSListYJ(87001);
                    }
                }
                break;
            case R.id.ll_net_point:
                // Opening the outlet dialog resets it to the free-text row alone, then asks for
                // page 1 with no search text, scoped by mSelectBankCode and with the loading
                // dialog shown.
                showNetPointDialog();

                curPage1 = 1;
                totalPage1 = 0;
                loadState1 = 0;
                queryNetworkList("",curPage1,onePageNum1, true);
                break;
            case R.id.ll_insure_type:
                // The "其它" free-text row is placed at index 0 until the first reply arrives. The
                // 87003 reply replaces the whole list without it, which is why the dialog's OK
                // handler checks the row's name before treating index 0 as free text.
                if (mInsureNameListDlg != null) {
                    mInsureNameList.clear();

                    InsureTypeListBean.DataBean dataBean = new InsureTypeListBean.DataBean();
                    dataBean.productName = "其它";
                    dataBean.productId = "0";
                    mInsureNameList.add(dataBean);

                    mInsureNameAdapter.setSelectIndex(-1);
                    mInsureNameAdapter.notifyDataSetChanged();

                    mInsureNameListDlg.show();
                }

                // Only curPage2 and loadState2 are reset here; totalPage2 keeps its last value
                // until a reply with positive totals overwrites it.
                curPage2 = 1;
                loadState2 = 0;
                queryInsureNameList("",curPage2,onePageNum2, true);
                break;
            case R.id.ll_year_period:
                // Payment-year options use the same lazy fetch as banks, but tagged 87004 so the
                // reply opens this dialog instead.
                if (mFeeYearList.size() > 0) {
                    showFeeYearDialog();
                } else {
                    if (mPolicyPresenter != null) {
                        mLoadingDialog.show();
                        mPolicyPresenter.getBankCTLSListYJ(87004);
                    }
                }
                break;
            case R.id.btn_query:
                //查询
                if (TextUtils.isEmpty(tv_date.getText()) || "请选择".equals(tv_date.getText().toString())) {
                    MyToast.show("请选择日期");
                } else {
                    //防止重复点击——控制操作频率(10秒内只能操作一次)
                    if (isFastDoubleClick()) {
                        MyToast.show("操作太频繁，请稍后重试");
                        return;
                    }

                    // Assumes the "yyyy-MM" text written by getTvDate: the year is characters 0–3
                    // and the month characters 5–6, skipping the dash.
                    String date = tv_date.getText().toString().trim();
                    String mYear = date.substring(0, 4);
                    String mMonth = date.substring(5, 7);

                    // Takes the first ticked bank. The bank dialog allows at most one tick, so
                    // this is the single choice or "" when none is ticked.
                    String bankCode = "";
                    if (mBankList != null && mBankDlgAdapter != null) {
                        for (int i = 0; i < mBankList.size(); i++) {
                            // The select array is indexed like mBankList, so the adapter's array
                            // must be at least as long as the list.
                            if (mBankDlgAdapter.getSelectArr()[i]) {
                                String code = mBankList.get(i).code;

                                bankCode = code;

                                break;
                            }
                        }
                    }
                    bankCode = TextUtils.isEmpty(bankCode) ? "" : bankCode;

                    // Outlet and product go to the server as display text, not codes, which lets
                    // free-typed names through.
                    String netPointName = tv_net_point.getText().toString().trim();
                    String insureName = tv_insure_type.getText().toString().trim();

                    // Ticked payment-year codes are joined with commas and the last comma is cut
                    // off; with options A, B, C and A and C ticked the result is "A,C", and ""
                    // when nothing is ticked.
                    String feeYearCode = "";
                    if (mFeeYearList != null && mFeeYearDlgAdapter != null) {
                        for (int i = 0; i < mFeeYearList.size(); i++) {
                            String code = mFeeYearList.get(i).code;
                            String name = mFeeYearList.get(i).name;
                            if (mFeeYearDlgAdapter.getSelectArr()[i]) {
                                feeYearCode += ((TextUtils.isEmpty(code) ? "" : code) + ",");
                            }
                        }

                        if (feeYearCode.length() > 0) {
                            feeYearCode = feeYearCode.substring(0,feeYearCode.length() - 1);
                        }
                    }

                    mLoadingDialog.show();
                    // Request 87005 returns only the summary. Its success branch works out the
                    // filters again from the views and then requests the list, so the list always
                    // matches the last successful summary.
                    mPolicyPresenter.getMonthSeasonYb(mYear,mMonth,bankCode,netPointName,insureName,feeYearCode,87005);
                }
                break;
            case R.id.tv_list_back:
                //返回一级
                if (mBackLevel <= 0) {
                    return;
                }

                if (mBackStack != null && mBackStack.size() > 0) {
                    // The parent level's code sits one slot below the current one; the "" at index
                    // 0 maps to a null department, meaning the top level.
                    String preDepartCode = mBackStack.get(mBackLevel - 1);

                    if (TextUtils.isEmpty(preDepartCode)) {
                        mDepartCode = null;
                    } else {
                        mDepartCode = preDepartCode;
                    }
                    // The stack is popped only when this request succeeds, in the 87006 reply, so
                    // a failed back request leaves the current level in place.
                    mBackState = "back";
                    curPage = 1;
                    loadState = 0;
                    totalPage = 0;

                    queryInsureList(mDepartCode,curPage + "",onePageNum + "");
                }
                break;
        }
    }

    //初始化银行弹框
    private void initBank(final Activity activity) {
        // Single-choice bank dialog. Tags, the adapter's select array and mBankList share the same
        // positions, and the OK button turns the ticked position into a name and a code.
        mBankList = new ArrayList<>();
        // Labels are read from mBankList by position; a null name becomes "" so the tag never
        // shows "null".
        mBankDlgAdapter = new BankDlgAdapter(this, mBankList) {
            @Override
            public String getItemText(int position, Object data) {
                String name = mBankList.get(position).name;
                return name == null ? "" : name;
            }
        };

        mBankDlg = new SelfPopupDialog(activity);
        mBankDlg.setCancelablePopup(true);//设置可以取消
        mBankDlg.setCanceledOnTouchOutPopup(true);//设置触摸外面可以取消
        mBankDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View contentViewBank = LayoutInflater.from(activity).inflate(R.layout.dialog_cusfile_bank, null, false);

        final TagFlowLayout tfl_dlg_bank = (TagFlowLayout) contentViewBank.findViewById(R.id.tfl_dlg_bank);
        // The library's own limit is lifted; single choice is enforced by the tag click listener
        // below through the adapter's select array.
        tfl_dlg_bank.setMaxSelectCount(-1);
        final TextView tv_ok = (TextView) contentViewBank.findViewById(R.id.tv_ok);
        final LinearLayout ll_close = (LinearLayout) contentViewBank.findViewById(R.id.ll_close);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_ok:
                    {
                        mBankDlg.dismiss();

                        // Falls back to "" for both name and code when nothing is ticked, so OK
                        // with no tick clears the bank.
                        String bankName = "";
                        String bankCode = "";
                        if (mBankList != null && mBankDlgAdapter != null) {
                            for (int i = 0; i < mBankList.size(); i++) {
                                if (mBankDlgAdapter.getSelectArr()[i]) {
                                    String name = mBankList.get(i).name;
                                    String code = mBankList.get(i).code;

                                    bankName = name;
                                    bankCode = code;

                                    break;
                                }
                            }
                        }

                        tv_bank_name.setText(TextUtils.isEmpty(bankName) ? "" : bankName);
                        mSelectBankCode = TextUtils.isEmpty(bankCode) ? "" : bankCode;//选中银行的code用于查询网点

                        //置空网点相关数据
                        mNetPointCode = "";
                        if (mNetPointAdapter != null) {
                            mNetPointAdapter.setSelectIndex(-1);
                            mNetPointAdapter.notifyDataSetChanged();
                        }
                        tv_net_point.setText("");

                        }
                        break;
                    case R.id.ll_close:
                        mBankDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);

        // Tapping a ticked bank unticks it; tapping another ticks it and unticks all the rest.
        // With [F,T,F], tapping 0 gives [T,F,F], and tapping 0 again gives all false. Returning
        // true consumes the tap.
        tfl_dlg_bank.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mBankDlgAdapter.getSelectArr()[position]) {
                    mBankDlgAdapter.getSelectArr()[position] = false;
                } else {
                    for (int i = 0; i < mBankList.size(); i++) {
                        if (i == position) {
                            mBankDlgAdapter.getSelectArr()[i] = true;
                        } else {
                            mBankDlgAdapter.getSelectArr()[i] = false;
                        }
                    }
                }

                mBankDlgAdapter.notifyDataChanged();

                return true;
            }
        });

        mBankDlg.resetContentView(contentViewBank);
        tfl_dlg_bank.setAdapter(mBankDlgAdapter);//添加数据到标签流布局
    }

    /**
     * Shows the bank dialog and ticks it again from the shown name rather than from the previous
     * array, so ticks left by a dismissed dialog are dropped. If several options share the shown
     * name, all of them are ticked.
     */
    private void showBankDialog() {
        if (mBankDlg != null) {
            mBankDlg.show();

            if (mBankDlgAdapter != null) {
                String tvBankName = tv_bank_name.getText().toString();
                if (TextUtils.isEmpty(tvBankName)) {
                    for (int i = 0; i < mBankList.size(); i++) {
                        mBankDlgAdapter.getSelectArr()[i] = false;
                    }
                } else {
                    for (int i = 0; i < mBankList.size(); i++) {
                        String bankName = mBankList.get(i).name;
                        if (tvBankName.equals(bankName)) {
                            mBankDlgAdapter.getSelectArr()[i] = true;
                        } else {
                            mBankDlgAdapter.getSelectArr()[i] = false;
                        }
                    }
                }

                mBankDlgAdapter.notifyDataChanged();
            }
        }
    }

    //初始化网点弹框
    private void initNetPoint(final Activity activity) {
        // Outlet dialog with a search box, pull-to-refresh and load-more. Index 0 is always the
        // "其它" free-text row with code "0", and real outlets follow it.
        mNetPointList = new ArrayList<>();
        NetworkListBean.DataBean dataBean = new NetworkListBean.DataBean();
        dataBean.bankName = "其它";
        dataBean.bankCode = "0";
        mNetPointList.add(dataBean);

        // Single selection held as an index in the adapter: tapping the selected row clears it to
        // -1, and any other tap moves it.
        SmNetworkAdapter.IRvClickListener rvClickListener = new SmNetworkAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                if (position == mNetPointAdapter.getSelectIndex()) {
                    mNetPointAdapter.setSelectIndex(-1);
                } else {
                    mNetPointAdapter.setSelectIndex(position);
                }
                mNetPointAdapter.notifyDataSetChanged();
            }
        };
        // Labels come from mNetPointList by position, with null or empty names shown as "".
        mNetPointAdapter = new SmNetworkAdapter(activity,mNetPointList,rvClickListener) {
            @Override
            public String getItemText(int position, Object data) {
                String bankName = mNetPointList.get(position).bankName;
                return TextUtils.isEmpty(bankName) ? "" : bankName;
            }
        };


        mNetPointDlg = new SelfPopupDialog(activity);
        mNetPointDlg.setCancelablePopup(true);//设置可以取消
        mNetPointDlg.setCanceledOnTouchOutPopup(true);//设置触摸外面可以取消
        mNetPointDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View contentViewBank = LayoutInflater.from(activity).inflate(R.layout.dialog_sm_network, null, false);

        final EditText et_search = (EditText) contentViewBank.findViewById(R.id.et_search);
        final TextView tv_ok = (TextView) contentViewBank.findViewById(R.id.tv_ok);
        final LinearLayout ll_close = (LinearLayout) contentViewBank.findViewById(R.id.ll_close);
        final RecyclerView rv_network = (RecyclerView) contentViewBank.findViewById(R.id.rv_network);
        mSrlNetPoint = (SmartRefreshLayout) contentViewBank.findViewById(R.id.srl_network);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_ok:
                        if (mNetPointAdapter != null) {
                            // -1 clears the outlet, 0 takes the free text typed in the "其它" row,
                            // and any other index copies that row's name and code.
                            int selectIndex = mNetPointAdapter.getSelectIndex();
                            if (selectIndex >= -1) {//取消选择也是一种选择
                                if (selectIndex == -1) {//没有选择
                                    mNetPointCode = "";
                                    tv_net_point.setText("");
                                } else if (selectIndex == 0) {//“其它”项，取输入框内容
                                    mNetPointCode = "";
                                    String otherNetPoint = mNetPointAdapter.getOtherText().trim();
                                    if (TextUtils.isEmpty(otherNetPoint)) {
                                        tv_net_point.setText("");
                                    } else {
                                        tv_net_point.setText(otherNetPoint);
                                    }
                                } else if(mNetPointList != null){
                                    String netPointCode = mNetPointList.get(selectIndex).bankCode;
                                    String netPointName = mNetPointList.get(selectIndex).bankName;

                                    mNetPointCode = TextUtils.isEmpty(netPointCode) ? "" : netPointCode;
                                    tv_net_point.setText(TextUtils.isEmpty(netPointName) ? "" : netPointName);
                                }
                            }
                        }

                        mNetPointDlg.dismiss();
                        break;
                    case R.id.ll_close:
                        mNetPointDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key restarts from page 1 with the loading dialog; other
                // editor actions are not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    curPage1 = 1;
                    totalPage1 = 0;
                    loadState1 = 0;
                    String searchName = et_search.getText().toString().trim();

                    queryNetworkList(searchName,curPage1,onePageNum1, true);

                    return true;
                }

                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each keystroke asks for page 1 of the matching outlets, without the loading dialog
            // so typing is not blocked.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                curPage1 = 1;
                totalPage1 = 0;
                loadState1 = 0;
                String searchName = et_search.getText().toString().trim();

                queryNetworkList(searchName,curPage1,onePageNum1, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // loadState1 = 1 makes the reply finish the refresh animation and rebuild the list from
        // page 1.
        mSrlNetPoint.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage1 = 1;
                totalPage1 = 0;
                loadState1 = 1;
                String searchName = et_search.getText().toString().trim();

                queryNetworkList(searchName,curPage1,onePageNum1, false);
            }
        });

        mSrlNetPoint.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more needs known totals and a page left. With totalPage1 3 and curPage1 2
                // it asks for page 3, and once that reply sets curPage1 to 3 the next pull shows
                // the "no more data" toast.
                if (totalPage1 > 0 && curPage1 < totalPage1) {
                    loadState1 = 2;

                    int choosePage = curPage1 + 1;
                    String searchName = et_search.getText().toString().trim();

                    queryNetworkList(searchName,choosePage,onePageNum1, false);
                } else {
                    // Ends the load-more animation at once when there is no page left to ask for.
                    mSrlNetPoint.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                }
            }
        });

        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);
        rvLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        mNetPointDlg.resetContentView(contentViewBank);
        rv_network.setLayoutManager(rvLayoutManager);
        rv_network.setAdapter(mNetPointAdapter);

        // Clearing the search text on dismiss also fires onTextChanged, which asks for page 1
        // unfiltered again. The cast means the dialog must be built with a BaseActivity to close
        // the keyboard.
        mNetPointDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                et_search.setText("");

                ((BaseActivity)activity).closeInputMethodAndClearFocus();
            }
        });
    }

    /**
     * Shows the outlet dialog with a list holding only the free-text row and no selection;
     * tv_net_point keeps its text until OK or a bank change clears it.
     */
    private void showNetPointDialog() {
        if (mNetPointDlg != null) {
            mNetPointDlg.show();
        }
        if (mNetPointDlg != null) {
            mNetPointList.clear();
            NetworkListBean.DataBean dataBean = new NetworkListBean.DataBean();
            dataBean.bankName = "其它";
            dataBean.bankCode = "0";
            mNetPointList.add(dataBean);

            mNetPointAdapter.setSelectIndex(-1);
            mNetPointAdapter.notifyDataSetChanged();

            mNetPointDlg.show();
        }
    }

    /**
     * Outlet lookup tagged 87002, scoped by the bank code chosen in the bank dialog rather than
     * the snapshot mBankCode. The loading dialog is shown only for explicit actions such as
     * opening the dialog or the search key.
     */
    private void queryNetworkList(String searchName, int page, int pageSize, boolean isShowLoading) {
        if (isShowLoading && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        if (mPolicyPresenter != null) {
            mPolicyPresenter.getNetworkListByBankAndName(mSelectBankCode,searchName,page + "",pageSize + "",87002);
        }
    }

    //初始化险种弹框
    private void initInsureNameListDlg(final Activity activity) {
        // Product dialog, built like the outlet dialog, but its list starts empty; the click on
        // the product filter adds the free-text row each time the dialog opens.
        mInsureNameList = new ArrayList<>();

        SmNetworkAdapter.IRvClickListener rvClickListener = new SmNetworkAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                if (position == mInsureNameAdapter.getSelectIndex()) {
                    mInsureNameAdapter.setSelectIndex(-1);
                } else {
                    mInsureNameAdapter.setSelectIndex(position);
                }
                mInsureNameAdapter.notifyDataSetChanged();
            }
        };
        // Labels are productName as stored, which may be null.
        mInsureNameAdapter = new SmNetworkAdapter(this,mInsureNameList,rvClickListener) {
            @Override
            public String getItemText(int position, Object data) {
                return mInsureNameList.get(position).productName;
            }
        };

        mInsureNameListDlg = new SelfPopupDialog(activity);
        mInsureNameListDlg.setCancelablePopup(true);//设置可以取消
        mInsureNameListDlg.setCanceledOnTouchOutPopup(true);//设置触摸外面可以取消
        mInsureNameListDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View contentViewBank = LayoutInflater.from(activity).inflate(R.layout.dialog_sm_network, null, false);

        final EditText et_search = (EditText) contentViewBank.findViewById(R.id.et_search);
        final TextView tv_ok = (TextView) contentViewBank.findViewById(R.id.tv_ok);
        final LinearLayout ll_close = (LinearLayout) contentViewBank.findViewById(R.id.ll_close);
        final RecyclerView rv_network = (RecyclerView) contentViewBank.findViewById(R.id.rv_network);
        mSrlInsureName = (SmartRefreshLayout) contentViewBank.findViewById(R.id.srl_network);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_ok:
                        if (mInsureNameAdapter != null) {
                            int selectIndex = mInsureNameAdapter.getSelectIndex();
                            // -1 clears the product; index 0 counts as free text only while that
                            // row is still the "其它" row; any other index uses the trimmed product
                            // name, with null becoming "".
                            if (selectIndex >= -1) {//如果是取消选择，也相当于是一种选择
                                if (selectIndex == -1) {//取消选择
                                    tv_insure_type.setText("");
                                } else if (selectIndex == 0 && "其它".equals(mInsureNameList.get(0).productName)) {//选择“其它”项
                                    String otherName = mInsureNameAdapter.getOtherText().trim();
                                    if (TextUtils.isEmpty(otherName)) {
                                        tv_insure_type.setText("");
                                    } else {
                                        tv_insure_type.setText(otherName);
                                    }
                                } else if(mInsureNameList != null){
                                    String insureName = mInsureNameList.get(selectIndex).productName;
                                    if (insureName != null) {
                                        insureName = insureName.trim();
                                    } else {
                                        insureName = "";
                                    }

                                    tv_insure_type.setText(insureName);
                                }
                            }
                        }

                        mInsureNameListDlg.dismiss();
                        break;
                    case R.id.ll_close:
                        mInsureNameListDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Search key restarts from page 1 with the loading dialog; other editor
                    // actions fall through.
                    curPage2 = 1;
                    loadState2 = 0;
                    String searchName = et_search.getText().toString().trim();

                    queryInsureNameList(searchName,curPage2,onePageNum2, true);

                    return true;
                }

                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke asks for page 1 of matching products without the loading dialog.
                curPage2 = 1;
                loadState2 = 0;
                String searchName = et_search.getText().toString().trim();

                queryInsureNameList(searchName,curPage2,onePageNum2, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSrlInsureName.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh marks the reply as a refresh so it finishes the animation and
                // replaces the list.
                curPage2 = 1;
                loadState2 = 1;
                String searchName = et_search.getText().toString().trim();

                queryInsureNameList(searchName,curPage2,onePageNum2, false);
            }
        });

        mSrlInsureName.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // choosePage <= totalPage2 is the same test as curPage2 < totalPage2; with no
                // known totals the pull ends at once with the toast.
                int choosePage = curPage2 + 1;
                if (choosePage <= totalPage2 && totalPage2 > 0) {
                    loadState2 = 2;

                    String searchName = et_search.getText().toString().trim();

                    queryInsureNameList(searchName,choosePage,onePageNum2, false);
                } else {
                    mSrlInsureName.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                }
            }
        });

        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);
        rvLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        mInsureNameListDlg.resetContentView(contentViewBank);
        rv_network.setLayoutManager(rvLayoutManager);
        rv_network.setAdapter(mInsureNameAdapter);

        // As with the outlet dialog, clearing the search text here triggers another unfiltered
        // page-1 request through the text watcher.
        mInsureNameListDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                et_search.setText("");

                ((BaseActivity)activity).closeInputMethodAndClearFocus();
            }
        });
    }

    /**
     * Product lookup tagged 87003. It does not depend on the chosen bank, and neither the loading
     * dialog nor the request starts without a presenter.
     */
    private void queryInsureNameList(String searchName, int page, int pageSize, boolean isShowLoading) {
        if (mPolicyPresenter != null) {
            if (isShowLoading && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }

            mPolicyPresenter.getProductList(searchName,page + "",pageSize + "",87003);
        }
    }

    //初始化缴费年限弹框
    private void initFeeYear(final Activity activity) {
        // Multi-choice payment-year dialog. OK shows the ticked names joined by commas, while the
        // query reads the ticked codes from the same select array.
        mFeeYearList = new ArrayList<>();
        mFeeYearDlgAdapter = new BankDlgAdapter(this, mFeeYearList) {
            @Override
            public String getItemText(int position, Object data) {
                String name = mFeeYearList.get(position).name;
                // Names are trimmed for display, so text restored in showFeeYearDialog matches
                // only options whose stored names carry no edge spaces.
                return name == null ? "" : name.trim();
            }
        };

        mFeeYearDlg = new SelfPopupDialog(activity);
        mFeeYearDlg.setCancelablePopup(true);//设置可以取消
        mFeeYearDlg.setCanceledOnTouchOutPopup(true);//设置触摸外面可以取消
        mFeeYearDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View contentViewBank = LayoutInflater.from(activity).inflate(R.layout.dialog_cusfile_bank, null, false);

        final TagFlowLayout tfl_dlg_bank = (TagFlowLayout) contentViewBank.findViewById(R.id.tfl_dlg_bank);
        tfl_dlg_bank.setMaxSelectCount(-1);
        final TextView tv_ok = (TextView) contentViewBank.findViewById(R.id.tv_ok);
        final LinearLayout ll_close = (LinearLayout) contentViewBank.findViewById(R.id.ll_close);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_ok:
                    {
                        // Joins ticked names with commas and drops the last comma; ticking "X" and
                        // "Y" shows "X,Y", and ticking nothing clears the field.
                        String selectedFeeYear = "";
                        if (mFeeYearList != null && mFeeYearDlgAdapter != null) {
                            for (int i = 0; i < mFeeYearList.size(); i++) {
                                String name = mFeeYearList.get(i).name;

                                if (mFeeYearDlgAdapter.getSelectArr()[i]) {
                                    selectedFeeYear += ((TextUtils.isEmpty(name) ? "" : name) + ",");
                                }
                            }

                            if (selectedFeeYear.length() > 0) {
                                selectedFeeYear = selectedFeeYear.substring(0,selectedFeeYear.length() - 1);
                            }
                        }
                        tv_year_period.setText(TextUtils.isEmpty(selectedFeeYear) ? "" : selectedFeeYear);

                        mFeeYearDlg.dismiss();
                    }
                    break;
                    case R.id.ll_close:
                        mFeeYearDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);

        tfl_dlg_bank.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tap flips only its own tag, so any number of years can be ticked.
                if (mFeeYearDlgAdapter.getSelectArr()[position]) {
                    mFeeYearDlgAdapter.getSelectArr()[position] = false;
                } else {
                    mFeeYearDlgAdapter.getSelectArr()[position] = true;
                }

                mFeeYearDlgAdapter.notifyDataChanged();

                return true;
            }
        });

        mFeeYearDlg.resetContentView(contentViewBank);
        tfl_dlg_bank.setAdapter(mFeeYearDlgAdapter);//添加数据到标签流布局
    }

    /**
     * Ticks the options again from the shown text: it is split on commas and each option is ticked
     * if its name equals one piece. A name that itself contains a comma never matches.
     */
    private void showFeeYearDialog() {
        if (mFeeYearDlg != null) {
            mFeeYearDlg.show();

            if (mFeeYearDlgAdapter != null) {
                String tvString = tv_year_period.getText().toString().trim();
                if (TextUtils.isEmpty(tvString)) {
                    for (int i = 0; i < mFeeYearList.size(); i++) {
                        mFeeYearDlgAdapter.getSelectArr()[i] = false;
                    }
                } else {
                    String[] split = tvString.split(",");
                    for (int i = 0; i < mFeeYearList.size(); i++) {
                        String name = mFeeYearList.get(i).name;

                        boolean contains = false;
                        for (int j = 0; j < split.length; j++) {
                            if (!TextUtils.isEmpty(split[j])) {
                                if (split[j].equals(name)) {
                                    contains = true;

                                    break;
                                }
                            }
                        }

                        mFeeYearDlgAdapter.getSelectArr()[i] = contains;
                    }
                }

                mFeeYearDlgAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Main result list. The load-more listener and the row callbacks here drive paging, drill-down
     * and the jump to the policy detail screen.
     */
    private void initRecyclerView() {
        mRvList = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // curPage moves forward only in the 87006 reply, so a failed page is asked for
                // again on the next pull; without a next page the animation ends at once.
                if (totalPage > 0 && curPage < totalPage) {
                    int choosePage = curPage + 1;
                    loadState = 2;
                    queryInsureList(mDepartCode,choosePage + "",onePageNum + "");
                } else {
                    MyToast.show("没有更多数据啦");
                    refreshlayout.finishLoadMore(0);
                }
            }
        });

        mRvListAdapter = new AchievementQueryYbAdapter(this, mRvList, new AchievementQueryYbAdapter.IRvClickListener() {
            @Override
            public void itemDepartClick(View v, int position) {
                // Drill-down resets paging before the code check, so an empty branch code only
                // shows a toast and sends nothing.
                curPage = 1;
                loadState = 0;
                totalPage = 0;
                mBackState = "forward";

                String departCode = mRvList.get(position).branchCode;
                if (TextUtils.isEmpty(departCode)) {
                    MyToast.show("部编码为空！");
                    return;
                }

                // Remembered here and pushed onto mBackStack only after the child list loads,
                // keeping the stack in step with what is on screen.
                mClickDepartCode = departCode;

                mBackState = "forward";
                mDepartCode = departCode;

                queryInsureList(mDepartCode,curPage + "",onePageNum + "");
            }

            @Override
            public void itemClick(View v, int position) {

            }

            @Override
            public void itemXqClick(View v, int position) {
                // Opens the policy detail for the tapped row using the current snapshot filters.
                toAchieveYbPolicyList(position);
            }
        });
        recyclerView.setAdapter(mRvListAdapter);
    }

    /**
     * List request tagged 87006 built from the snapshot filters plus the department and page
     * given; the caller decides how loadState, mBackState and the page were set.
     */
    private void queryInsureList(String departCode, String choosePage, String pageSize) {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        mPolicyPresenter.queryAchievementPolicyListYb(selected_year,selected_month,mPeriod,mBankCode,mNetPointName,mInsureName,mFeeYearCode,departCode,choosePage,pageSize,87006);
    }

    /**
     * 跳转：业绩保单列表页
     */
    private void toAchieveYbPolicyList(int position) {
        // Passes the snapshot, not the current filter views, so the detail screen shows the same
        // period and filters as this list; only the agent code comes from the row.
        String agentCode = mRvList.get(position).agentCode;

        Intent intent01 = new Intent(AchievementYbActivity.this, AchieveYbPolicyActivity.class);
        intent01.putExtra("year",selected_year);
        intent01.putExtra("month",selected_month);
        intent01.putExtra("period",mPeriod);
        intent01.putExtra("agentCode",agentCode);
        intent01.putExtra("bankCode",mBankCode);
        intent01.putExtra("netPointName",mNetPointName);
        intent01.putExtra("insureName",mInsureName);
        intent01.putExtra("feeYearCode",mFeeYearCode);
        startActivity(intent01);
    }

    /*********************************************************   网络请求回调   *********************************************************/

    @Override
    public void onRequestDataSuccess(int requestCode, String t) throws Exception {
        // Runs the base handling first, then routes the reply body by request code. Each branch
        // dismisses the shared loading dialog and finishes any refresh or load-more animation
        // before parsing, so a bad reply cannot leave a spinner running.
        super.onRequestDataSuccess(requestCode, t);
        switch (requestCode){
            // Bank options reply: both option lists are filled, then the bank dialog opens even if
            // the parse failed, showing no options.
            case 87001:
                {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    updateBankFeeYearData(t);
                    showBankDialog();
                }
                break;
            case 87002:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                // Ends the animation that matches the request before parsing, so it stops even
                // when the body cannot be parsed.
                if (loadState1 == 1) {
                    mSrlNetPoint.finishRefresh(true);
                } else if (loadState1 == 2) {
                    mSrlNetPoint.finishLoadMore(true);
                }

                NetworkListBean villageListBean = (NetworkListBean) new NetworkListBean().toBean(t);
                if (villageListBean == null) {
                    MyToast.show("查询网点失败");
                } else {
                    if (villageListBean.success) {
                        List<NetworkListBean.DataBean> tempList = new ArrayList<>();

                        List<NetworkListBean.DataBean> dataList = villageListBean.data;
                        int totals = villageListBean.totals;

                        // Non-positive totals keep the previous count, which is 0 right after the
                        // reset done by the open, search and refresh paths.
                        if (totals > 0) {
                            totalPage1 = totals;
                        }

                        // For a first page or a refresh the list is rebuilt with the free-text row
                        // first and the selection cleared, since positions have shifted.
                        if (loadState1 == 0 || loadState1 == 1) {
                            NetworkListBean.DataBean temp = new NetworkListBean.DataBean();
                            temp.bankName = "其它";
                            temp.bankCode = "0";
                            tempList.add(temp);

                            if (dataList != null && dataList.size() > 0) {
                                tempList.addAll(dataList);
                            }

                            mNetPointAdapter.setSelectIndex(-1);
                            mNetPointAdapter.updateDataList(tempList);
                        } else if (loadState1 == 2) {
                            if (dataList != null && dataList.size() > 0) {
                                tempList.addAll(dataList);
                            }

                            // The page counter moves forward only when a load-more page actually
                            // arrives.
                            curPage1 = curPage1 + 1;

                            mNetPointAdapter.addDataAndUpdate(tempList);
                        }
                    } else {
                        if (TextUtils.isEmpty(villageListBean.message)) {
                            MyToast.show("查询网点失败");
                        } else {
                            MyToast.show(villageListBean.message);
                        }
                    }
                }
                break;
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (loadState2 == 1) {
                    mSrlInsureName.finishRefresh(true);
                } else if (loadState2 == 2) {
                    mSrlInsureName.finishLoadMore(true);
                }

                // Same flow as the outlet reply, except no free-text row is added back, so index 0
                // becomes an ordinary product after the first page.
                InsureTypeListBean villageListBean_policy = (InsureTypeListBean) new InsureTypeListBean().toBean(t);
                if (villageListBean_policy == null) {
                    MyToast.show("查询险种名称失败");
                } else {
                    if (villageListBean_policy.success) {
                        List<InsureTypeListBean.DataBean> tempList = new ArrayList<>();

                        List<InsureTypeListBean.DataBean> dataList = villageListBean_policy.data;
                        int totals = villageListBean_policy.totals;

                        if (totals > 0) {
                            totalPage2 = totals;
                        }

                        if (loadState2 == 0 || loadState2 == 1) {
                            if (dataList != null && dataList.size() > 0) {
                                tempList.addAll(dataList);
                            }

                            mInsureNameAdapter.setSelectIndex(-1);
                            mInsureNameAdapter.updateDataList(tempList);
                        } else if (loadState2 == 2) {
                            if (dataList != null && dataList.size() > 0) {
                                tempList.addAll(dataList);
                            }

                            curPage2 = curPage2 + 1;

                            mInsureNameAdapter.addDataAndUpdate(tempList);
                        }
                    } else {
                        if (TextUtils.isEmpty(villageListBean_policy.message)) {
                            MyToast.show("查询险种名称失败");
                        } else {
                            MyToast.show(villageListBean_policy.message);
                        }
                    }
                }
                break;
            case 87004:
                {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    // Payment-year options reply: the same parse as 87001, which also refreshes
                    // the bank options, then the payment-year dialog opens.
                    updateBankFeeYearData(t);
                    showFeeYearDialog();
                }
                break;
            // Summary reply. On success the month and season data are cached and drawn, the
            // current filter views are copied into the snapshot fields, the back-stack state is
            // cleared, and page 1 of the top-level list is requested.
            case 87005:
                {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }

                    MonthSeasonBean monthSeasonBean = (MonthSeasonBean)new MonthSeasonBean().toBean(t);
                    if (monthSeasonBean == null) {
                        MyToast.show("月度季度查询失败");
                    } else {
                        if (monthSeasonBean.isSuccess()) {
                            isQueryed = true;

                            MonthSeasonBean.DataBean data = monthSeasonBean.getData();
                            if (data == null) {
                                MyToast.show("月度季度查询失败");
                            } else {
                                // Each part overwrites the cache only when present, so a reply
                                // without season data keeps the season values from an earlier
                                // query.
                                if(data.getMonthData() != null) {
                                    monthData = data.getMonthData();
                                }

                                if(data.getSeasonData() != null) {
                                    seasonData = data.getSeasonData();
                                }

                                setMonthAndSeasonViews();

                                //记录本次查询条件，查询列表
                                String date = tv_date.getText().toString().trim();
                                // Same "yyyy-MM" slicing as the query button; the snapshot is
                                // taken from the views as they are now, after the reply.
                                selected_year = date.substring(0, 4);
                                selected_month = date.substring(5, 7);
                                String bankCode = "";
                                if (mBankList != null && mBankDlgAdapter != null) {
                                    for (int i = 0; i < mBankList.size(); i++) {
                                        if (mBankDlgAdapter.getSelectArr()[i]) {
                                            String code1 = mBankList.get(i).code;

                                            bankCode = code1;

                                            break;
                                        }
                                    }
                                }
                                mBankCode = TextUtils.isEmpty(bankCode) ? "" : bankCode;
                                mNetPointName = tv_net_point.getText().toString().trim();
                                mInsureName = tv_insure_type.getText().toString().trim();
                                String feeYearCode = "";
                                if (mFeeYearList != null && mFeeYearDlgAdapter != null) {
                                    for (int i = 0; i < mFeeYearList.size(); i++) {
                                        String code1 = mFeeYearList.get(i).code;
                                        if (mFeeYearDlgAdapter.getSelectArr()[i]) {
                                            feeYearCode += ((TextUtils.isEmpty(code1) ? "" : code1) + ",");
                                        }
                                    }

                                    if (feeYearCode.length() > 0) {
                                        feeYearCode = feeYearCode.substring(0,feeYearCode.length() - 1);
                                    }
                                }

                                mFeeYearCode = TextUtils.isEmpty(feeYearCode) ? "" : feeYearCode;

                                curPage = 1;
                                loadState = 0;
                                totalPage = 0;
                                mBackState = "";

                                // A null department and the cleared mBackState make the list reply
                                // reset the back stack to a single top-level entry.
                                queryInsureList(null,String.valueOf(1),onePageNum + "");
                            }
                        } else {
                            MyToast.show(monthSeasonBean.getMessage() != null ? monthSeasonBean.getMessage() : "月度季度查询失败");
                        }
                    }
                }
                break;
            // List reply. A load-more page is appended; any other reply replaces the rows, toggles
            // the empty view and applies the pending forward or back move to mBackStack.
            case 87006:
                {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }

                    if (loadState == 1) {
                        refreshLayout.finishRefresh(true);
                    } else if (loadState == 2) {
                        refreshLayout.finishLoadMore(true);
                    }

                    List<PolicyListOrganYbBean.InsureInfoBean> dataListTemp = new ArrayList<>();

                    PolicyListOrganYbBean policyListBean = (PolicyListOrganYbBean) new PolicyListOrganYbBean().toBean(t);
                    if (policyListBean == null) {
                        MyToast.show("保单信息查询失败");
                    } else {
                        if (policyListBean.success) {
                            // totals is compared with curPage for load-more and the end marker, so
                            // it is used as a page count.
                            totalPage = policyListBean.totals;

                            PolicyListOrganYbBean.DataBean data = policyListBean.data;
                            if (data == null) {
                                mRvListAdapter.setPageType("");
                                mRvListAdapter.setJumpType("");
                            } else {
                                // "0" switches the headers to the department columns; any other
                                // value, including null, shows the manager and detail columns.
                                String pageType = data.pageType;//0：部级列表
                                String jumpType = data.jumpType;

                                List<PolicyListOrganYbBean.InsureInfoBean> dataList = data.performanceMessageList;

                                mRvListAdapter.setPageType(TextUtils.isEmpty(pageType) ? "" : pageType);
                                mRvListAdapter.setJumpType(TextUtils.isEmpty(jumpType) ? "" : jumpType);

                                //显示标题
                                if ("0".equals(pageType)) {//部级列表
                                    tv_bd_detail.setVisibility(View.GONE);
                                    tv_empty_detail.setVisibility(View.GONE);
                                    tv_bd_manager.setText("部经理");
                                    tv_bd_manager.setVisibility(View.GONE);
                                    tv_empty_manager.setVisibility(View.GONE);
                                    tv_bd_depart.setVisibility(View.VISIBLE);
                                    tv_empty_depart.setVisibility(View.VISIBLE);
                                } else {
                                    tv_bd_depart.setVisibility(View.GONE);
                                    tv_empty_depart.setVisibility(View.GONE);
                                    tv_bd_manager.setText("客户经理");
                                    tv_bd_manager.setVisibility(View.VISIBLE);
                                    tv_empty_manager.setVisibility(View.VISIBLE);
                                    tv_bd_detail.setVisibility(View.VISIBLE);
                                    tv_empty_detail.setVisibility(View.VISIBLE);
                                }

                                if (dataList != null && dataList.size() > 0) {
                                    dataListTemp.addAll(dataList);
                                }
                            }

                            // A load-more reply only appends and advances curPage; header,
                            // empty-view and back-stack changes happen only for first pages.
                            if (loadState == 2) {
                                curPage = curPage + 1;

                                mRvListAdapter.addDataList(dataListTemp);
                            } else {
                                mRvListAdapter.updateDataList(dataListTemp);

                                if (dataListTemp.size() > 0) {
                                    ll_empty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                }

                                //处理返回：将请求成功的部编码前进，后退
                                if ("forward".equals(mBackState)) {
                                    mBackStack.add(mClickDepartCode);//forward跳转，入栈加记录的操作在跳转接口执行成功后执行
                                    mBackLevel = mBackLevel + 1;
                                    if (tv_list_back != null) {
                                        tv_list_back.setVisibility(View.VISIBLE);
                                    }
                                } else if ("back".equals(mBackState)) {
                                    // remove(int) drops the entry at the current level, not a
                                    // matching value.
                                    mBackStack.remove(mBackLevel);//back跳转，出栈去记录
                                    mBackLevel = mBackLevel - 1;

                                    if (tv_list_back != null) {
                                        if (mBackLevel > 0) {
                                            tv_list_back.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_list_back.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // Any other first page, from a new query or a tab switch,
                                    // starts a fresh stack holding only the top level.
                                    mBackStack.clear();
                                    mBackStack.add("");//初始化部编码压栈
                                    mBackLevel = 0;
                                    mBackState = "";

                                    if (tv_list_back != null) {
                                        tv_list_back.setVisibility(View.GONE);
                                    }
                                }
                            }

                            //处理到底了
                            if (totalPage > 0 && curPage == totalPage) {
                                tv_bottom.setVisibility(View.VISIBLE);
                            } else {
                                tv_bottom.setVisibility(View.GONE);
                            }
                        } else {
                            String code = policyListBean.code;
                            String message = policyListBean.message;
                            "notInSearchTime".equals(code);

                            // A server message is shown as is; an empty one falls back to the
                            // generic failure text.
                            MyToast.show(TextUtils.isEmpty(message) ? "保单信息查询失败" : message);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        // Failure callback by request code. Every branch dismisses the loading dialog and shows
        // the network-error text, and some also stop animations or reset state.
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode){
            // Both option fetches share one handler; the options stay as they were, so the next
            // tap fetches them again if they are still empty.
            case 87001:
            case 87004:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            case 87002:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));

                // false marks the outlet refresh or load-more as failed; curPage1 is unchanged, so
                // a retry asks for the same page.
                if (loadState1 == 1) {
                    mSrlNetPoint.finishRefresh(false);
                } else if (loadState1 == 2) {
                    mSrlNetPoint.finishLoadMore(false);
                }
                break;
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));

                if (loadState2 == 1) {
                    mSrlInsureName.finishRefresh(true);
                } else if (loadState2 == 2) {
                    mSrlInsureName.finishLoadMore(true);
                }
                break;
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));

                // A failed summary drops the cached data, redraws the summary as "-", hides the
                // list and resets paging and the back stack to -1, so tab switches and the back
                // link do nothing until a new query succeeds.
                isQueryed = false;

                monthData = null;
                seasonData = null;

                setMonthAndSeasonViews();
                recyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);

                curPage = 1;
                totalPage = 0;
                loadState = 0;
                mDepartCode = null;
                mBackState = "";

                mBackStack.clear();
                mBackLevel = -1;
                if (tv_list_back != null) {
                    tv_list_back.setVisibility(View.GONE);
                }
                break;
            // List failure leaves rows, curPage and the back stack as they were, so a pending
            // forward or back move is dropped and the user stays on the current level.
            case 87006:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));

                if (loadState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (loadState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                break;
        }
    }

    private void updateBankFeeYearData(String t) throws Exception {
        // Parses one reply into both the bank and payment-year options. On a parse failure, an
        // unsuccessful reply or missing data both adapters receive empty lists, clearing earlier
        // options, so the next tap fetches them again.
        BankCTLSListBean bankListYJBean_policy = (BankCTLSListBean)new BankCTLSListBean().toBean(t);
        List<BankCTLSListBean.BankBean> bankList = new ArrayList<>();
        List<BankCTLSListBean.PolicyYearBean> policyTypeList = new ArrayList<>();

        if (bankListYJBean_policy == null) {
            MyToast.show("查询列表选项失败");
        } else {
            if (bankListYJBean_policy.success) {
                BankCTLSListBean.DataBean dataBean = bankListYJBean_policy.data;
                if (dataBean == null) {
                    MyToast.show("查询列表选项失败");
                } else {
                    List<BankCTLSListBean.BankBean> bank = dataBean.getBank();
                    List<BankCTLSListBean.PolicyYearBean> policyYear = dataBean.getPolicyYear();

                    if (bank != null && bank.size() > 0) {
                        bankList.addAll(bank);
                    }

                    if (policyYear != null && policyYear.size() > 0) {
                        policyTypeList.addAll(policyYear);
                    }
                }
            } else {
                if (TextUtils.isEmpty(bankListYJBean_policy.message)) {
                    MyToast.show("查询列表选项失败");
                } else {
                    MyToast.show(bankListYJBean_policy.message);
                }
            }
        }

        mBankDlgAdapter.updateData(bankList);
        mFeeYearDlgAdapter.updateData(policyTypeList);
    }

    /*********************************************************   其它方法   *********************************************************/

    private Calendar getStartDate(){
        // Lower bound for the month picker: a fixed year-month constant parsed with the "yyyy-MM"
        // pattern.
        Date date = null;
        String weekDateStr = "2024-01";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            date = sdf.parse(weekDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    private Calendar getEndDate(){
        // Upper bound for the month picker is the current month from TimeUtil, which must come in
        // the "yyyy-MM" form this parser expects.
        String nowMonth = TimeUtil.getNowMonth();//当前月度

        Date date = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            date = sdf.parse(nowMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    private String getTvDate(Date dateAt) {
        // Formats a date into the "yyyy-MM" text kept in tv_date; the query code's substring
        // offsets depend on this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(dateAt);
    }

    /**
     * 日期格式转换：yyyy-MM-dd ---> yyyy/MM/dd
     */
    private String convertTime(String originDate) {
        // Returns "" for null or empty input and when parsing fails. parse reads only as much text
        // as the input pattern needs, so a time part after the date is ignored.
        String newDate = "";

        if (TextUtils.isEmpty(originDate)) {
            return newDate;
        }

        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        SimpleDateFormat outputSdf = new SimpleDateFormat("yyyy/MM/dd",Locale.getDefault());

        try {
            Date date = inputSdf.parse(originDate);
            newDate = outputSdf.format(date);
        } catch (ParseException e) {
            // 处理解析日期时出现的异常
            e.printStackTrace();
        }

        return newDate;
    }

    /**
     * 显示月度、季度
     */
    private void setMonthAndSeasonViews() {
        // Fills the summary block from the cached month or season data chosen by mPeriod. Missing
        // amounts show "-" and missing period dates show blank; a null cache shows the block as
        // empty.
        if ("1".equals(mPeriod)) {
            String totalEffectPremium = "";
            String totalStandardPremium = "";
            String paymentFrequency = "";
            String startTime = "";
            String endTime = "";

            if (monthData != null) {
                totalEffectPremium = monthData.regularPremium;
                totalStandardPremium = monthData.standardPremium;
                paymentFrequency = monthData.insureNumber;

                startTime = convertTime(monthData.getStartTime());
                endTime = convertTime(monthData.getEndTime());
            }

            tv_ljcb_qjgmbf.setText(TextUtils.isEmpty(totalEffectPremium) ? "-" : totalEffectPremium);
            tv_ljcb_bzbf.setText(TextUtils.isEmpty(totalStandardPremium) ? "-" : totalStandardPremium);
            tv_ljcb_jsh.setText(TextUtils.isEmpty(paymentFrequency) ? "-" : paymentFrequency);

            tv_date_start.setText(TextUtils.isEmpty(startTime) ? "" : startTime);
            tv_date_end.setText(TextUtils.isEmpty(endTime) ? "" : endTime);
        } else if ("2".equals(mPeriod)) {
            String totalEffectPremium = "";
            String totalStandardPremium = "";
            String paymentFrequency = "";
            String startTime = "";
            String endTime = "";

            if (seasonData != null) {
                totalEffectPremium = seasonData.regularPremium;
                totalStandardPremium = seasonData.standardPremium;
                paymentFrequency = seasonData.insureNumber;

                startTime = convertTime(seasonData.getStartTime());
                endTime = convertTime(seasonData.getEndTime());
            }

            tv_ljcb_qjgmbf.setText(TextUtils.isEmpty(totalEffectPremium) ? "-" : totalEffectPremium);
            tv_ljcb_bzbf.setText(TextUtils.isEmpty(totalStandardPremium) ? "-" : totalStandardPremium);
            tv_ljcb_jsh.setText(TextUtils.isEmpty(paymentFrequency) ? "-" : paymentFrequency);

            tv_date_start.setText(TextUtils.isEmpty(startTime) ? "" : startTime);
            tv_date_end.setText(TextUtils.isEmpty(endTime) ? "" : endTime);
        }
    }

    private boolean isFastDoubleClick() {
        // Rejects taps within 10 seconds of the last accepted one, and lastClickTime moves only on
        // acceptance, so repeated taps do not extend the window. Accepted at 0 s, a tap at 4 s is
        // rejected and one at 10 s passes; a negative gap also passes.
        long time = System.currentTimeMillis();
        long timeDifference = time - lastClickTime;

        if (0 < timeDifference && timeDifference < 10000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Title shown by BaseTitleActivity above the screen body.
     */
    @Override
    protected String getTitleName() {
        return "业绩查询";
    }

}

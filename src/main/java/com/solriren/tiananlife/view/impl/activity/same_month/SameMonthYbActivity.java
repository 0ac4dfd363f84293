/*
 * Lists policies for a time window set by the launch type, with name search, three sort headers
 * and a slide-in filter panel. Every query passes an integer code to PolicyListPresenter or
 * PolicyPresenter, and the reply handlers switch on it: 87001 and 87002 carry the list, 87003
 * filter options, 87004 网点 entries and 87005 险种 entries. searchType remembers whether the last
 * list query used the name or the filters, so refresh and sorting repeat the same kind. Two popups
 * page through 网点 and 险种 entries with their own counters, and the text picked in them feeds the
 * filter search.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListBean;
import com.solriren.tiananlife.modle.policy.BankCTLSListBean;
import com.solriren.tiananlife.modle.policy.InsureTypeListBean;
import com.solriren.tiananlife.modle.policy.NetworkListBean;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.same_month.SameMonthYbRvAdapter;
import com.solriren.tiananlife.view.adapter.same_month.SmNetworkAdapter;
import com.solriren.tiananlife.view.adapter.same_month.SmYbFilterAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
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

/**
 * 应续 当月
 */
public class SameMonthYbActivity extends BaseTitleActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.iv_order_date)
    ImageView iv_order_date;

    @BindView(R.id.iv_order_times)
    ImageView iv_order_times;

    @BindView(R.id.iv_order_fee)
    ImageView iv_order_fee;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.iv_shift)
    ImageView iv_shift;

    /**
     * Filter panel that slides in from the right. While closed it is INVISIBLE and shifted one
     * screen width to the right. The filter button, the back key and the back arrow all test its
     * visibility to decide whether to close it.
     */
    @BindView(R.id.ll_panel_root)
    LinearLayout ll_panel_root;

    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;

    /**
     * These views only display the chosen range; the values sent to the server are kept separately
     * in dateStartReceive, dateEndReceive, dateStartEffect and dateEndEffect.
     */
    @BindView(R.id.tv_receive_date_start)
    TextView tv_receive_date_start;

    @BindView(R.id.tv_receive_date_end)
    TextView tv_receive_date_end;

    @BindView(R.id.tv_effect_date_start)
    TextView tv_effect_date_start;

    @BindView(R.id.tv_effect_date_end)
    TextView tv_effect_date_end;

    @BindView(R.id.view_cover)
    View view_cover;

    /**
     * Shown in place of rv_list when a list reply has no rows or a list request fails.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.ll_panel_network)
    LinearLayout ll_panel_network;

    /**
     * Holds the 网点 name picked in the network popup. doFilterSearch sends its trimmed text as the
     * network filter, and the text is emptied whenever the bank selection changes.
     */
    @BindView(R.id.tv_panel_network)
    TextView tv_panel_network;

    @BindView(R.id.tfl_panel_fee_times)
    TagFlowLayout tfl_panel_fee_times;

    @BindView(R.id.tfl_panel_fee_state)
    TagFlowLayout tfl_panel_fee_state;

    @BindView(R.id.tfl_panel_bank)
    TagFlowLayout tfl_panel_bank;

    @BindView(R.id.tfl_panel_payment_period)
    TagFlowLayout tfl_panel_payment_period;

    @BindView(R.id.tfl_panel_insure_status)
    TagFlowLayout tfl_panel_insure_status;

    @BindView(R.id.ll_panel_insure_name)
    LinearLayout ll_panel_insure_name;

    /**
     * Holds the 险种 name picked in the product popup; doFilterSearch sends its trimmed text as the
     * product filter.
     */
    @BindView(R.id.tv_panel_insure_name)
    TextView tv_panel_insure_name;

    @BindView(R.id.ll_order_date)
    LinearLayout ll_order_date;

    @BindView(R.id.ll_order_times)
    LinearLayout ll_order_times;

    @BindView(R.id.ll_order_fee)
    LinearLayout ll_order_fee;

    private String TAG = "SameMonthYbActivity";

    /**
     * One modal loading dialog is shared by list queries, the filter-option fetch and the first
     * page of each popup query. Several paths dismiss it, and the popup paths check isShowing
     * before showing or dismissing it.
     */
    private LoadingDialog mLoadingDialog;

    private PolicyListPresenter mPolicyListPresenter;

    private PolicyPresenter mPolicyPresenter;

    private SameMonthYbRvAdapter mRvAdapter;

    /**
     * Rows shown by rv_list. The item click handlers read the tapped row from this list by adapter
     * position.
     */
    private List<PolicyListBean.DataBeanX.DataBean> mPolicyList;

    private SelfPopupDialog mNetworkDlg;

    // 0当月，1次月，2最终月，3预收月，4跨月，5应收全清单，6即将失效
    private int mType = 0;

    private String mModularFlag = "";

    /**
     * Sort key sent with every list query. Header clicks set it to dueTime, amount or chargeTimes,
     * each with or without the Down suffix.
     */
    private String mOrderBy = "dueTimeDown";

    /**
     * Date bounds are yyyy-MM-dd strings, or empty when unset. Because that format is zero-padded,
     * String.compareTo orders them the same way as the dates, and every range check in this class
     * relies on that.
     */
    private String dateStartReceive = "";

    private String dateEndReceive = "";

    private String dateStartEffect = "";

    private String dateEndEffect = "";

    private List<String> mChargeTimes;//交费次数
    private SmYbFilterAdapter mChargeTimesAdapter;

    private List<String> mFeeStatus;//缴费状态
    private SmYbFilterAdapter mFeeStatusAdapter;

    /**
     * The bank, payment-period and policy-status lists start empty and are filled only through the
     * 87003 reply. Their tags therefore appear only after the filter panel has been opened once.
     */
    private List<BankCTLSListBean.BankBean> mBankList;//银行
    private SmYbFilterAdapter mBankListAdapter;

    private List<BankCTLSListBean.PolicyYearBean> mPaymentPeriod;//交费年期
    private SmYbFilterAdapter mPaymentPeriodAdapter;

    private List<BankCTLSListBean.PolicyStatusBean> mInsureStatus;//保单状态
    private SmYbFilterAdapter mInsureStatusAdapter;

    /**
     * Decides what refresh and sort clicks rerun: doSearch for 1, doFilterSearch for 2. The
     * keyboard search action and the panel query button set it, and initData sets it to 1.
     */
    private String searchType = "1";//1普通，2筛选

    /**
     * Mirrors whether et_name has focus. While it is true, taps first hide the keyboard, and a row
     * tap does nothing else.
     */
    private boolean nameFocus = false;

    private List<NetworkListBean.DataBean> mNetworkList;
    /**
     * Paging for the network popup. pageNum is the last page applied and pageSize the rows per
     * request. totalPage is the last positive totals value from a reply, and load-more compares
     * page numbers against it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int totalPage = 0;

    private SmNetworkAdapter mNetworkAdapter;
    /**
     * Refresh layout inside the network popup, kept as a field so the reply handlers can finish
     * its refresh or load-more.
     */
    private SmartRefreshLayout srl_network;

    private int networkState = 0;//0加载，1刷新，2加载更多

    /**
     * It is raised before each network request and lowered on every 87004 reply, whether the reply
     * succeeded or failed.
     */
    private int networkPending = 0;//未返回的网点请求数

    @BindView(R.id.ll_panel_filter)
    LinearLayout ll_panel_filter;

    /**
     * Reads the type extra, falling back to 0, and maps it to a title and a prefix in
     * mModularFlag. mType is assigned only here, so the time window, the row adapter and the
     * detail screen all use this value. A type outside 0 to 6 gives an empty title and leaves the
     * prefix empty.
     */
    @Override
    protected String getTitleName() {
        String title = "";
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
        }
        if (mType == 0) {
            title = "当月";
            mModularFlag = "DY_";
        } else if (mType == 1) {
            title = "次月";
            mModularFlag = "CY_";
        } else if (mType == 2) {
            title = "最终月";
            mModularFlag = "ZZY_";
        } else if (mType == 3) {
            title = "预收月";
            mModularFlag = "YSY_";
        } else if (mType == 4) {
            title = "跨月";
            mModularFlag = "KY_";
        } else if (mType == 5) {
            title = "应收全清单";
            mModularFlag = "YSQQD_";
        } else if (mType == 6) {
            title = "即将失效";
            mModularFlag = "JJSX_";
        }
        return title;
    }

    /**
     * Starts this screen with the given type as the type extra. A context that is not an Activity
     * has no task to launch into, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
     */
    public static void open(Context context,int type) {
        Intent intent = new Intent(context, SameMonthYbActivity.class);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Creates the loading dialog and both presenters, wires pull-to-refresh and the name field,
     * then builds the list and the filter panel. The presenters take this activity, and their
     * replies arrive in onRequestDataSuccess and onRequestDataFaild.
     */
    @Override
    protected void initBodyView(View bodyView) {
        mLoadingDialog = new LoadingDialog(this);
        mPolicyListPresenter = new PolicyListPresenter(this);
        mPolicyPresenter = new PolicyPresenter(this);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh repeats the last kind of query with code 87002. The reply handlers
            // for that code also finish the refresh animation, whether the query succeeds or
            // fails.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //请求网络刷新数据
                if ("1".equals(searchType)) {
                    doSearch(87002);
                } else if ("2".equals(searchType)) {
                    doFilterSearch(87002);
                }
            }
        });
        // 关闭加载更多
        refreshLayout.setEnableLoadMore(false);

        // Records focus in nameFocus, which the click handlers use to decide whether to hide the
        // keyboard first.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MyLogger.i(TAG, "onFocusChange()/hasFocus:" + hasFocus);
                if (hasFocus) {
                    nameFocus = true;
                } else {
                    nameFocus = false;
                }
            }
        });
        // The keyboard search key runs a filter search when the name is blank and a name-only
        // search otherwise. searchType is updated in both cases so that later refreshes and sorts
        // repeat the same kind. Returning true consumes the action; any other action falls through
        // to default handling.
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeInputMethodAndClearFocus();
                    // 刷新
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        searchType = "2";
                        doFilterSearch(87001);
                    } else {
                        searchType = "1";
                        doSearch(87001);
                    }
                    return true;
                }
                return false;
            }
        });
        initRecyclerView();

        initFilterView();
    }

    /**
     * Builds the policy adapter over mPolicyList. A row tap opens the detail screen, and the call
     * button asks for confirmation before dialing.
     */
    private void initRecyclerView() {
        mPolicyList = new ArrayList<>();
        mRvAdapter = new SameMonthYbRvAdapter(this,mType, mPolicyList, new SameMonthYbRvAdapter.IRvItemClickListener() {
            @Override
            public void itemClick(View v, int pos) {
                // While the name field is focused, the first tap only hides the keyboard and
                // clears focus. A tap meant to leave the field therefore does not open a policy.
                if (nameFocus) {
                    closeInputMethodAndClearFocus();
                    // 如果输入框是焦点，点击条目屏蔽掉点击事件
                    return;
                }
                // A null policy code is sent as empty. The detail screen also receives the same
                // two-value time window that the list query used, taken fresh from getTimes for
                // mType.
                String policyCode = mPolicyList.get(pos).policyCode;
                policyCode = policyCode == null ? "" : policyCode;
                long[] times = getTimes(mType);
                Intent intent = new Intent(SameMonthYbActivity.this, SmPolicyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("policyCode", policyCode);
                bundle.putLongArray("time", times);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void itemCallClick(View v, int pos) {
                // Unlike a row tap, the call button still goes on after hiding the keyboard.
                if (nameFocus) {
                    closeInputMethodAndClearFocus();
                }
                // salescode holds the row's customerPhoneNum and is copied into phone for the
                // dialer. A null name or number shows as empty in the prompt.
                String salescode = mPolicyList.get(pos).customerPhoneNum;
                salescode = salescode == null ? "" : salescode;
                String name = mPolicyList.get(pos).customerName;
                name = name == null ? "" : name;
                String phone = salescode;
                new MyAlertDialog(SameMonthYbActivity.this)
                        .setCanceledOnTouchOut(false)
                        .setContentText("接通" + name + "电话  " + salescode)
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickLeft(Dialog dialog, Object objData) {
                            }

                            // Only the right button places the call; the left callback does
                            // nothing.
                            @Override
                            public void clickRight(Dialog dialog, Object objData) {
                                CallPhoneUtils.callPhone(SameMonthYbActivity.this, phone, false);
                            }
                        });
            }
        });
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(ll);
        rv_list.setAdapter(mRvAdapter);
    }

    /**
     * Hides the filter panel, fills the fixed tag lists, and builds one tag adapter per filter
     * group with its click rule, then builds both popups. The charge-count, fee-status and
     * policy-status groups allow one choice; the bank and payment-period groups allow several.
     */
    private void initFilterView() {
        ll_panel_root.setVisibility(View.INVISIBLE);
        // The screen width is applied after layout through post, moving the panel one screen width
        // to the right so it starts off screen. showFilterPanel and closeFilterPanel then slide it
        // by that same width.
        ll_panel_root.post(new Runnable() {
            @Override
            public void run() {
                int width = UIUtils.getScreenWidth();
                ll_panel_root.setTranslationX(width);
            }
        });
        // 交费次数
        mChargeTimes = new ArrayList<>();
        // Order matters here: doFilterSearch sends the selected index plus 2, so these three tags
        // send 2, 3 and 4.
        mChargeTimes.add("2次");
        mChargeTimes.add("3次");
        mChargeTimes.add("4次及以上");
        // 缴费状态
        mFeeStatus = new ArrayList<>();
        // doFilterSearch maps these labels to status codes by their exact text, so any change to a
        // label here must also be made there.
        mFeeStatus.add("取消");
        mFeeStatus.add("已确认");
        mFeeStatus.add("待处理");
        mFeeStatus.add("转账途中");
        // 银行
        mBankList = new ArrayList<>();
        // 交费年期
        mPaymentPeriod = new ArrayList<>();
        // 保单状态
        mInsureStatus = new ArrayList<>();

        // Each SmYbFilterAdapter subclass only supplies the tag text. Selection lives in the
        // adapter's select array, which is indexed like the list and is read directly by the click
        // rules, doFilterSearch and resetFilterData.
        mChargeTimesAdapter = new SmYbFilterAdapter(this, mChargeTimes) {
            @Override
            public String getItemText(int position, Object objData) {
                return mChargeTimes.get(position);
            }
        };
        mChargeTimesAdapter.setTagSize(3);
        tfl_panel_fee_times.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single-choice toggle: tapping the selected tag clears every tag, and tapping
                // another tag selects it alone. Example: with 3次 selected, tapping 3次 leaves none
                // selected, while tapping 2次 leaves only 2次.
                if (mChargeTimesAdapter.getSelectArr()[position]) {
                    for (int i = 0 ; i < mChargeTimes.size(); i ++) {
                        mChargeTimesAdapter.getSelectArr()[i] = false;
                    }
                } else {
                    for (int i = 0 ; i < mChargeTimes.size(); i ++) {
                        if (i == position) {
                            mChargeTimesAdapter.getSelectArr()[i] = true;
                        } else {
                            mChargeTimesAdapter.getSelectArr()[i] = false;
                        }
                    }
                }
                mChargeTimesAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_panel_fee_times.setAdapter(mChargeTimesAdapter);

        mFeeStatusAdapter = new SmYbFilterAdapter(this, mFeeStatus) {
            @Override
            public String getItemText(int position, Object objData) {
                return mFeeStatus.get(position);
            }
        };
        mFeeStatusAdapter.setTagSize(4);
        tfl_panel_fee_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same single-choice rule as the charge-count tags.
                if (mFeeStatusAdapter.getSelectArr()[position]) {
                    for (int i = 0 ; i < mFeeStatus.size(); i ++) {
                        mFeeStatusAdapter.getSelectArr()[i] = false;
                    }
                } else {
                    for (int i = 0 ; i < mFeeStatus.size(); i ++) {
                        if (i == position) {
                            mFeeStatusAdapter.getSelectArr()[i] = true;
                        } else {
                            mFeeStatusAdapter.getSelectArr()[i] = false;
                        }
                    }
                }
                mFeeStatusAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_panel_fee_state.setAdapter(mFeeStatusAdapter);

        mBankListAdapter = new SmYbFilterAdapter(this, mBankList) {
            @Override
            public String getItemText(int position, Object objData) {
                return mBankList.get(position).name;
            }
        };
        mBankListAdapter.setTagSize(3);
        tfl_panel_bank.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Banks toggle independently, so several can be selected at once.
                if (mBankListAdapter.getSelectArr()[position]) {
                    mBankListAdapter.getSelectArr()[position] = false;
                } else {
                    mBankListAdapter.getSelectArr()[position] = true;
                }
                mBankListAdapter.notifyDataChanged();
                // 银行选择变化后清空已选网点
                tv_panel_network.setText("");
                // The network query filters by the selected bank codes, so a network picked
                // earlier may no longer match; the popup's selection is reset as well.
                // mNetworkAdapter is created later, in initNetworkDlg, but taps can only arrive
                // after initFilterView has returned.
                mNetworkAdapter.setSelectIndex(-1);
                mNetworkAdapter.notifyDataSetChanged();
                return true;
            }
        });
        tfl_panel_bank.setAdapter(mBankListAdapter);
        // 交费年期
        mPaymentPeriodAdapter = new SmYbFilterAdapter(this, mPaymentPeriod) {
            @Override
            public String getItemText(int position, Object objData) {
                return mPaymentPeriod.get(position).name;
            }
        };
        mPaymentPeriodAdapter.setTagSize(3);
        tfl_panel_payment_period.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Payment periods are multi-choice like banks, and doFilterSearch joins the codes
                // of all selected periods.
                if (mPaymentPeriodAdapter.getSelectArr()[position]) {
                    mPaymentPeriodAdapter.getSelectArr()[position] = false;
                } else {
                    mPaymentPeriodAdapter.getSelectArr()[position] = true;
                }
                mPaymentPeriodAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_panel_payment_period.setAdapter(mPaymentPeriodAdapter);
        // 保单状态
        mInsureStatusAdapter = new SmYbFilterAdapter(this, mInsureStatus) {
            @Override
            public String getItemText(int position, Object objData) {
                return mInsureStatus.get(position).name;
            }
        };
        mInsureStatusAdapter.setTagSize(3);
        tfl_panel_insure_status.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Policy status is single-choice; only the first selected code is sent.
                if (mInsureStatusAdapter.getSelectArr()[position]) {
                    for (int i = 0 ; i < mInsureStatus.size() ; i ++) {
                        mInsureStatusAdapter.getSelectArr()[i] = false;
                    }
                } else {
                    for (int i = 0 ; i < mInsureStatus.size() ; i ++) {
                        if (i == position) {
                            mInsureStatusAdapter.getSelectArr()[i] = true;
                        } else {
                            mInsureStatusAdapter.getSelectArr()[i] = false;
                        }
                    }
                }
                mInsureStatusAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_panel_insure_status.setAdapter(mInsureStatusAdapter);

        initNetworkDlg();
        initInsureDlg();
    }

    /**
     * Builds the network popup: an adapter whose row 0 is a local 其它 entry, and a search field
     * that queries again on every edit and on the search key. It adds pull-to-refresh and
     * load-more backed by pageNum and totalPage, plus an OK button that copies the choice into
     * tv_panel_network.
     */
    private void initNetworkDlg() {
        mNetworkList = new ArrayList<>();
        // Row 0 is this local 其它 entry. Every successful first-page reply and every opening of the
        // popup rebuild the list with it at the front, and the index 0 branch of the OK button
        // relies on that.
        NetworkListBean.DataBean dataBean = new NetworkListBean.DataBean();
        dataBean.bankName = "其它";//定义其它数据，无需接口返回
        dataBean.bankCode = "0";
        mNetworkList.add(dataBean);

        SmNetworkAdapter.IRvClickListener iRvClickListener = new SmNetworkAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                // Tapping the selected row deselects it (index -1); tapping any other row selects
                // it alone.
                if (position == mNetworkAdapter.getSelectIndex()) {
                    mNetworkAdapter.setSelectIndex(-1);
                } else {
                    mNetworkAdapter.setSelectIndex(position);
                }
                mNetworkAdapter.notifyDataSetChanged();
            }
        };

        mNetworkAdapter = new SmNetworkAdapter(this, mNetworkList, iRvClickListener) {
            @Override
            public String getItemText(int position, Object objData) {
                return mNetworkList.get(position).bankName;
            }
        };

        mNetworkDlg = new SelfPopupDialog(SameMonthYbActivity.this);
        mNetworkDlg.setCancelablePopup(true);
        mNetworkDlg.setCanceledOnTouchOutPopup(true);
        mNetworkDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View netw_view = LayoutInflater.from(this).inflate(R.layout.dialog_sm_network, null, false);
        EditText et_search = netw_view.findViewById(R.id.et_search);
        TextView tv_ok = netw_view.findViewById(R.id.tv_ok);
        LinearLayout ll_close = netw_view.findViewById(R.id.ll_close);
        RecyclerView rv_network = netw_view.findViewById(R.id.rv_network);
        srl_network = netw_view.findViewById(R.id.srl_network);// 上下拉刷新控件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Close dismisses without touching tv_panel_network, so the previous choice
                    // stays.
                    case R.id.ll_close:
                        mNetworkDlg.dismiss();
                        break;
                    case R.id.tv_ok:
                        if (mNetworkAdapter != null) {
                            // OK turns the selection into text. An index of -1 clears it, 0 uses
                            // the adapter's other-text after trimming, and any other index uses
                            // that row's bankName, with null shown as empty. The popup is
                            // dismissed afterwards in every case.
                            int index = mNetworkAdapter.getSelectIndex();
                            if (index >= -1) {
                                if (index == -1) {
                                    if (tv_panel_network != null) {
                                        tv_panel_network.setText("");
                                    }
                                } else if (index == 0) {
                                    String data = mNetworkAdapter.getOtherText().trim();
                                    if (TextUtils.isEmpty(data)) {
                                        tv_panel_network.setText("");
                                    } else {
                                        tv_panel_network.setText(data);
                                    }
                                } else {
                                    if (mNetworkList != null) {
                                        String data = mNetworkList.get(index).bankName;
                                        data = data == null ? "" : data;
                                        tv_panel_network.setText(data);
                                    }
                                }
                            }
                        }
                        mNetworkDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(onClickListener);
        tv_ok.setOnClickListener(onClickListener);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key restarts at page 1 and shows the loading dialog; networkState 0
                // makes the reply replace the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 刷新网点
                    pageNum = 1;
                    networkState = 0;
                    String search = et_search.getText().toString().trim();
                    queryNetworkList(search, pageNum, pageSize, true);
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
                // 刷新网点
                // A pending refresh or load-more is superseded by this query, so its spinner is
                // stopped here.
                if (networkState == 1) {
                    srl_network.finishRefresh(false);
                } else if (networkState == 2) {
                    srl_network.finishLoadMore(false);
                }
                // Each edit restarts at page 1 without the loading dialog, so typing is not
                // blocked. Several replies may then be in flight at once, and networkPending sorts
                // them out.
                pageNum = 1;
                networkState = 0;
                String search = et_search.getText().toString().trim();
                queryNetworkList(search, pageNum, pageSize, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //refreshlayout
        //刷新监听
        srl_network.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 for the current keyword; state 1 makes the reply
                // finish the refresh and replace the list.
                pageNum = 1;
                networkState = 1;
                String search = et_search.getText().toString().trim();
                queryNetworkList(search, pageNum, pageSize, false);
            }
        });
        srl_network.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one applied. pageNum itself advances only when
                // that page's reply succeeds, so a failed load-more asks for the same page again.
                // Example: with pageNum 3 and totalPage 3, page 4 is past the end, so the spinner
                // stops and a toast says there is no more data.
                int page = pageNum + 1;
                if (page > totalPage) {
                    srl_network.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                } else {
                    if (totalPage > 0) {
                        networkState = 2;
                        String search = et_search.getText().toString().trim();
                        queryNetworkList(search, page, pageSize, false);
                    }
                }
            }
        });

        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        mNetworkDlg.resetContentView(netw_view);
        rv_network.setLayoutManager(ll);
        rv_network.setAdapter(mNetworkAdapter);
        mNetworkDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismiss the keyword is cleared and the keyboard hidden. Setting the text also
                // fires the watcher above, which sends one more page-1 query with an empty
                // keyword.
                et_search.setText("");
                closeInputMethodAndClearFocus();
            }
        });
    }

    /**
     * State for the 险种 popup, mirroring the network popup fields: a list with a local 其它 row, its
     * adapter, paging counters, the request state and the pending count.
     */
    private SelfPopupDialog mInsureTypeDlg;
    private List<InsureTypeListBean.DataBean> mInsureTypeList;
    private SmNetworkAdapter mInsureTypeAdapter;

    private int pageNum2 = 1;
    private int pageSize2 = 20;
    private int totalPage2 = 0;

    private int insureState = 0;//0加载，1刷新，2加载更多

    private int insurePending = 0;//未返回的险种请求数

    private SmartRefreshLayout srl_insuretype;

    /**
     * Builds the 险种 popup from the same layout and with the same rules as the network popup. It
     * has its own adapter, page fields and state, and uses code 87005; OK writes productName into
     * tv_panel_insure_name. Its query does not depend on the bank selection.
     */
    private void initInsureDlg() {
        mInsureTypeList = new ArrayList<>();
        InsureTypeListBean.DataBean dataBean = new InsureTypeListBean.DataBean();
        dataBean.productName = "其它";//定义其它数据，无需接口返回
        dataBean.productId = "0";
        mInsureTypeList.add(dataBean);

        SmNetworkAdapter.IRvClickListener iRvClickListener = new SmNetworkAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                if (position == mInsureTypeAdapter.getSelectIndex()) {
                    mInsureTypeAdapter.setSelectIndex(-1);
                } else {
                    mInsureTypeAdapter.setSelectIndex(position);
                }
                mInsureTypeAdapter.notifyDataSetChanged();
            }
        };

        mInsureTypeAdapter = new SmNetworkAdapter(this, mInsureTypeList, iRvClickListener) {
            @Override
            public String getItemText(int position, Object objData) {
                return mInsureTypeList.get(position).productName;
            }
        };

        mInsureTypeDlg = new SelfPopupDialog(SameMonthYbActivity.this);
        mInsureTypeDlg.setCancelablePopup(true);
        mInsureTypeDlg.setCanceledOnTouchOutPopup(true);
        mInsureTypeDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View netw_view = LayoutInflater.from(this).inflate(R.layout.dialog_sm_network, null, false);
        EditText et_search = netw_view.findViewById(R.id.et_search);
        TextView tv_ok = netw_view.findViewById(R.id.tv_ok);
        LinearLayout ll_close = netw_view.findViewById(R.id.ll_close);
        RecyclerView rv_network = netw_view.findViewById(R.id.rv_network);
        srl_insuretype = netw_view.findViewById(R.id.srl_network);// 上下拉刷新控件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_close:
                        mInsureTypeDlg.dismiss();
                        break;
                    case R.id.tv_ok:
                        if (mInsureTypeAdapter != null) {
                            // Same three cases as the network OK button: -1 clears the text, 0
                            // uses the trimmed other-text, and any other index uses that row's
                            // productName.
                            int index = mInsureTypeAdapter.getSelectIndex();
                            if (index >= -1) {
                                if (index == -1) {
                                    tv_panel_insure_name.setText("");
                                } else if (index == 0) {
                                    String data = mInsureTypeAdapter.getOtherText().trim();
                                    if (TextUtils.isEmpty(data)) {
                                        tv_panel_insure_name.setText("");
                                    } else {
                                        tv_panel_insure_name.setText(data);
                                    }
                                } else {
                                    if (mInsureTypeList != null) {
                                        String data = mInsureTypeList.get(index).productName;
                                        data = data == null ? "" : data;
                                        tv_panel_insure_name.setText(data);
                                    }
                                }
                            }
                        }
                        mInsureTypeDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(onClickListener);
        tv_ok.setOnClickListener(onClickListener);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 刷新险种
                    pageNum2 = 1;
                    insureState = 0;
                    String search = et_search.getText().toString().trim();
                    queryInsureList(search, pageNum2, pageSize2, true);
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
                // 刷新险种
                if (insureState == 1) {
                    srl_insuretype.finishRefresh(false);
                } else if (insureState == 2) {
                    srl_insuretype.finishLoadMore(false);
                }
                // As in the network watcher, any pending spinner is stopped first; each edit then
                // restarts at page 1 without the loading dialog.
                pageNum2 = 1;
                insureState = 0;
                String search = et_search.getText().toString().trim();
                queryInsureList(search, pageNum2, pageSize2, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //refreshlayout
        //刷新监听
        srl_insuretype.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum2 = 1;
                insureState = 1;
                String search = et_search.getText().toString().trim();
                queryInsureList(search, pageNum2, pageSize2, false);
            }
        });
        srl_insuretype.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same end-of-data test as the network load-more, made against pageNum2 and
                // totalPage2.
                int page = pageNum2 + 1;
                if (page > totalPage2) {
                    srl_insuretype.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                } else {
                    if (totalPage2 > 0) {
                        insureState = 2;
                        String search = et_search.getText().toString().trim();
                        queryInsureList(search, page, pageSize2, false);
                    }
                }
            }
        });

        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        mInsureTypeDlg.resetContentView(netw_view);
        rv_network.setLayoutManager(ll);
        rv_network.setAdapter(mInsureTypeAdapter);
        // Setting the text empty here also fires the watcher, which queries page 1 with an empty
        // keyword.
        mInsureTypeDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                et_search.setText("");
                closeInputMethodAndClearFocus();
            }
        });
    }

    /**
     * The first load is a name search; with the field still empty it sends an empty name.
     */
    @Override
    public void initData() {
        searchType = "1";
        doSearch(87001);
    }

    /**
     * Name-only query: it sends the type's time window, the current sort and the trimmed name,
     * with every filter argument empty. The code decides how the reply is handled: 87001 for a
     * plain load, 87002 when a pull-to-refresh must be finished.
     */
    private void doSearch(int code) {
        String name = et_name.getText().toString().trim();
        long[] times = getTimes(mType);
        mLoadingDialog.show();
        mPolicyListPresenter.policyListYb(""+times[0], ""+times[1], mOrderBy,
                "","","","","","","",name,"","","","", code);
    }

    /**
     * Collects the panel filters into the same policyListYb call that doSearch makes.
     * Single-choice groups send one value and multi-choice groups send comma-joined codes. With no
     * tag selected, only the name, the two picked names and the four dates can narrow the query.
     */
    private void doFilterSearch(int code) {
        String name = et_name.getText().toString().trim();//被保人
        long[] times = getTimes(mType);
        String chargeAppTimes = "";//交费次数
        int chargeAppTimesindex = -1;
        for (int i = 0 ; i < mChargeTimes.size(); i ++) {
            if (mChargeTimesAdapter.getSelectArr()[i]) {
                chargeAppTimesindex = i;
                break;
            }
        }
        // The tag index plus 2 gives the count: index 0 (2次) sends 2 and index 2 (4次及以上) sends 4.
        if (chargeAppTimesindex > -1) {
            chargeAppTimes = (chargeAppTimesindex + 2) +"";
        }

        String payStatus = "";//缴费状态
        int payStatusIndex = -1;
        for (int i = 0 ; i < mFeeStatus.size() ; i ++) {
            if (mFeeStatusAdapter.getSelectArr()[i]) {
                payStatusIndex = i;
                break;
            }
        }
        // Labels map to codes by exact text: 取消 sends 2, 已确认 1, 待处理 0 and 转账途中 4. A label that
        // matches none leaves payStatus empty.
        if (payStatusIndex > -1) {
            if ("取消".equals(mFeeStatus.get(payStatusIndex))) {
                payStatus = "2";
            } else if ("已确认".equals(mFeeStatus.get(payStatusIndex))) {
                payStatus = "1";
            } else if ("待处理".equals(mFeeStatus.get(payStatusIndex))) {
                payStatus = "0";
            } else if ("转账途中".equals(mFeeStatus.get(payStatusIndex))) {
                payStatus = "4";
            }
        }

        // The codes of selected banks are joined with commas, skipping empty codes, and the
        // trailing comma is then cut. Example: selected codes a and b build "a,b," which becomes
        // "a,b". Payment periods below are joined the same way.
        String banks = "";//银行代码集合
        for (int i = 0 ; i < mBankList.size(); i ++) {
            if (mBankListAdapter.getSelectArr()[i]) {
                String bank = mBankList.get(i).code;
                if (!TextUtils.isEmpty(bank)) {
                    banks = banks + mBankList.get(i).code + ",";
                }
            }
        }
        if (banks.length() > 0) {
            banks = banks.substring(0, banks.length() - 1);
        }

        String paymentPeriod = "";//交费年期代码集合
        for (int i = 0 ; i < mPaymentPeriod.size(); i ++) {
            if (mPaymentPeriodAdapter.getSelectArr()[i]) {
                String period = mPaymentPeriod.get(i).code;
                if (!TextUtils.isEmpty(period)) {
                    paymentPeriod = paymentPeriod + mPaymentPeriod.get(i).code + ",";
                }
            }
        }
        if (paymentPeriod.length() > 0) {
            paymentPeriod = paymentPeriod.substring(0, paymentPeriod.length() - 1);
        }

        String insureStatus = "";//保单状态代码
        int selectIndex = -1;
        for (int i = 0 ; i < mInsureStatus.size(); i ++) {
            if (mInsureStatusAdapter.getSelectArr()[i]) {
                selectIndex = i;
                break;
            }
        }
        // Only the first selected status is used, and an empty code sends nothing.
        if (selectIndex >= 0) {
            String statusCode = mInsureStatus.get(selectIndex).code;
            if (!TextUtils.isEmpty(statusCode)) {
                insureStatus = statusCode;
            }
        }

        // The network and product filters are the texts shown in the panel, not codes.
        String networkName = tv_panel_network.getText().toString().trim();
        String insureName = tv_panel_insure_name.getText().toString().trim();
        mLoadingDialog.show();
        mPolicyListPresenter.policyListYb(""+times[0], ""+times[1], mOrderBy, chargeAppTimes, payStatus, banks, paymentPeriod, insureStatus,
                networkName, insureName, name, dateStartReceive, dateEndReceive, dateStartEffect, dateEndEffect, code);
    }

    /**
     * The title back arrow first closes an open filter panel; only when the panel is hidden does
     * the screen go back.
     */
    @Override
    public void clickBack(View view) {
        //按返回键也要隐藏
        if (ll_panel_root.getVisibility() == View.VISIBLE) {
            closeFilterPanel();
        } else {
            super.clickBack(view);
        }
    }

    /**
     * Same rule for the hardware back key; returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && ll_panel_root.getVisibility() == View.VISIBLE) {
            closeFilterPanel();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * A single handler serves every bound click, and any tap first hides the keyboard if the name
     * field is focused. Sort headers toggle the order and rerun the last kind of query, and the
     * filter button opens or closes the panel. Panel controls pick dates, open the popups, reset
     * the filters or run a filter search.
     */
    @OnClick({R.id.ll_order_date, R.id.ll_order_fee, R.id.ll_order_times,
            R.id.iv_shift, R.id.view_cover, R.id.ll_panel_filter,
            R.id.ll_receive_date_start, R.id.ll_receive_date_end, R.id.ll_effect_date_start, R.id.ll_effect_date_end,
            R.id.tv_panel_reset, R.id.tv_panel_query,
            R.id.ll_panel_network, R.id.ll_panel_insure_name})
    public void onViewClicked(View view) {
        if (nameFocus == true) {
            closeInputMethodAndClearFocus();
        }
        switch (view.getId()) {
            case R.id.ll_order_date:
                closeInputMethodAndClearFocus();
                // Flips between dueTimeDown and dueTime. Coming from another sort key, mOrderBy is
                // not dueTimeDown, so the first tap lands on descending. The other two headers get
                // the neutral icon.
                if ("dueTimeDown".equals(mOrderBy)) {
                    // 升序
                    mOrderBy = "dueTime";
                    iv_order_date.setImageResource(R.drawable.icon_order_up);
                    iv_order_times.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_fee.setImageResource(R.drawable.icon_order_cancel);
                } else {
                    mOrderBy = "dueTimeDown";
                    iv_order_date.setImageResource(R.drawable.icon_order_down);
                    iv_order_times.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_fee.setImageResource(R.drawable.icon_order_cancel);
                }
                if ("1".equals(searchType)) {
                    doSearch(87001);
                } else if ("2".equals(searchType)) {
                    doFilterSearch(87001);
                }
                break;
            case R.id.ll_order_fee:
                closeInputMethodAndClearFocus();
                // Same toggle for amount. From dueTimeDown the first tap gives amountDown, the
                // second amount, and the third amountDown again.
                if ("amountDown".equals(mOrderBy)) {
                    mOrderBy = "amount";
                    iv_order_date.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_times.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_fee.setImageResource(R.drawable.icon_order_up);
                } else {
                    mOrderBy = "amountDown";
                    iv_order_date.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_times.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_fee.setImageResource(R.drawable.icon_order_down);
                }
                if ("1".equals(searchType)) {
                    doSearch(87001);
                } else if ("2".equals(searchType)) {
                    doFilterSearch(87001);
                }
                break;
            case R.id.ll_order_times:
                closeInputMethodAndClearFocus();
                // Same toggle for chargeTimes.
                if ("chargeTimesDown".equals(mOrderBy)) {
                    mOrderBy = "chargeTimes";
                    iv_order_date.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_times.setImageResource(R.drawable.icon_order_up);
                    iv_order_fee.setImageResource(R.drawable.icon_order_cancel);
                } else {
                    mOrderBy = "chargeTimesDown";
                    iv_order_date.setImageResource(R.drawable.icon_order_cancel);
                    iv_order_times.setImageResource(R.drawable.icon_order_down);
                    iv_order_fee.setImageResource(R.drawable.icon_order_cancel);
                }
                if ("1".equals(searchType)) {
                    doSearch(87001);
                } else if ("2".equals(searchType)) {
                    doFilterSearch(87001);
                }
                break;
            case R.id.iv_shift://展开筛选条件
                closeInputMethodAndClearFocus();
                // While mBankList is empty, opening the panel first fetches filter options with
                // code 87003, and the reply handler opens the panel. Otherwise the panel scrolls
                // to its top and slides in at once.
                if (ll_panel_root.getVisibility() == View.VISIBLE) {
                    closeFilterPanel();
                } else {
                    // 加载筛选条件
                    if (mBankList == null || mBankList.size() == 0) {
                        mLoadingDialog.show();
                        mPolicyPresenter.getBankCTLSList(87003);
                    } else {
                        if (nsv_scrollview != null) {
                            nsv_scrollview.smoothScrollTo(0,0);
                        }
                        showFilterPanel();
                    }
                }
                break;
            case R.id.view_cover:
                closeFilterPanel();
                break;
            // Picker types: 1 and 2 are the receive start and end, 3 and 4 the effect start and
            // end.
            case R.id.ll_receive_date_start:
                showDateDialog(1);
                break;
            case R.id.ll_receive_date_end:
                showDateDialog(2);
                break;
            case R.id.ll_effect_date_start:
                showDateDialog(3);
                break;
            case R.id.ll_effect_date_end:
                showDateDialog(4);
                break;
            case R.id.ll_panel_network:
                if (mNetworkDlg != null) {
                    // Opening the network popup resets it to the single 其它 row with nothing
                    // selected. It then loads page 1 with an empty keyword and shows the loading
                    // dialog.
                    mNetworkList.clear();
                    NetworkListBean.DataBean dataBean = new NetworkListBean.DataBean();
                    dataBean.bankName = "其它";//定义其它数据，无需接口返回
                    dataBean.bankCode = "0";
                    mNetworkList.add(dataBean);
                    mNetworkAdapter.setSelectIndex(-1);
                    mNetworkAdapter.notifyDataSetChanged();
                    mNetworkDlg.show();
                }
                pageNum = 1;
                networkState = 0;
                queryNetworkList("", 1, pageSize, true);
                break;
            case R.id.ll_panel_insure_name:
                // Same reset and first-page load for the 险种 popup.
                if (mInsureTypeDlg != null) {
                    mInsureTypeList.clear();
                    InsureTypeListBean.DataBean dataBean = new InsureTypeListBean.DataBean();
                    dataBean.productName = "其它";//定义其它数据，无需接口返回
                    dataBean.productId = "0";
                    mInsureTypeList.add(dataBean);
                    mInsureTypeAdapter.setSelectIndex(-1);
                    mInsureTypeAdapter.notifyDataSetChanged();
                    mInsureTypeDlg.show();
                }
                pageNum2 = 1;
                insureState = 0;
                queryInsureList("", 1, pageSize2, true);
                break;
            // Reset clears selections, dates and picked names but sends no query, so the list
            // keeps its rows until the next search.
            case R.id.tv_panel_reset:
                resetFilterData();
                break;
            case R.id.tv_panel_query:
                //判断开始日期并与结束日期相比较
                if (!TextUtils.isEmpty(dateStartReceive) && !TextUtils.isEmpty(dateEndReceive)) {
                    // The picker already refuses a reversed range, but both ranges are checked
                    // again before searching. A reversed range shows a toast and leaves the panel
                    // open with no query sent.
                    if (dateStartReceive.compareTo(dateEndReceive) > 0) {
                        MyToast.show("应收开始日期不能晚于结束日期");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(dateStartEffect) && !TextUtils.isEmpty(dateEndEffect)) {
                    if (dateStartEffect.compareTo(dateEndEffect) > 0) {
                        MyToast.show("生效开始日期不能晚于结束日期");
                        return;
                    }
                }
                // The panel closes and the search switches to filter mode, so later refreshes and
                // sorts keep these filters.
                closeFilterPanel();
                searchType = "2";
                doFilterSearch(87001);
                break;
        }
    }

    /**
     * Sends the network query with the selected bank codes joined by commas, the keyword and the
     * page. When isLoading is set, the shared loading dialog is shown unless it is already up. The
     * pending count rises before the call, so the 87004 handlers can tell whether newer replies
     * are still due.
     */
    private void queryNetworkList(String keyWord, int pageNum, int pageSize, boolean isLoading) {
        String banks = "";
        if (mBankListAdapter != null) {
            for (int i = 0 ; i < mBankList.size(); i ++) {
                if (mBankListAdapter.getSelectArr()[i]) {
                    String bankCode = mBankList.get(i).code;
                    if (!TextUtils.isEmpty(bankCode)) {
                        banks = banks + bankCode + ",";
                    }
                }
            }
            if (banks.length() > 0) {
                banks = banks.substring(0, banks.length() - 1);
            }
        }

        if (isLoading && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        if (mPolicyPresenter != null) {
            networkPending++;
            mPolicyPresenter.getNetworkListByBankAndName(banks, keyWord, pageNum + "", pageSize + "", 87004);
        }
    }

    /**
     * Same as queryNetworkList but without a bank filter, using insurePending and code 87005.
     */
    private void queryInsureList(String keyWord, int pageNum, int pageSize, boolean isLoading){
        if (isLoading && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        if (mPolicyPresenter != null) {
            insurePending++;
            mPolicyPresenter.getProductList(keyWord, pageNum + "", pageSize + "", 87005);
        }
    }

    // 打开筛选弹出框
    private boolean moving = false;

    /**
     * While a slide runs, moving is true and both showFilterPanel and closeFilterPanel return at
     * once, so taps during the 200 ms animation are ignored. Opening makes the panel visible, then
     * animates translationX down by one screen width. Example: with a width of 1080 it goes from
     * 1080 to 0.
     */
    private void showFilterPanel() {
        if (moving) {
            return;
        }
        moving = true;
        ll_panel_root.setVisibility(View.VISIBLE);
        int width = UIUtils.getScreenWidth();
        ObjectAnimator oa = ObjectAnimator.ofFloat(ll_panel_root, "translationX", ll_panel_root.getTranslationX() - width);
        oa.setDuration(200);
        oa.addListener(new Animator.AnimatorListener() {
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
        oa.start();
    }

    // 关闭筛选弹出框
    private void closeFilterPanel() {
        // Closing slides translationX one screen width back to the right and hides the panel only
        // in onAnimationEnd, so the panel stays visible while it moves. Example: from 0 it moves
        // to 1080 when the width is 1080.
        if (moving) {
            return;
        }
        moving = true;
        int width = UIUtils.getScreenWidth();
        ObjectAnimator oa = ObjectAnimator.ofFloat(ll_panel_root, "translationX", ll_panel_root.getTranslationX() + width);
        oa.setDuration(200);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moving = false;
                ll_panel_root.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    //重置筛选数据
    private void resetFilterData() {
        //交费次数
        if (mChargeTimes != null && mChargeTimesAdapter != null) {
            // Each tag group's select array is cleared and its view redrawn.
            for (int i = 0 ; i < mChargeTimes.size(); i ++) {
                mChargeTimesAdapter.getSelectArr()[i] = false;
            }
            mChargeTimesAdapter.notifyDataChanged();
        }
        //缴费状态
        if (mFeeStatus != null && mFeeStatusAdapter != null) {
            for (int i = 0 ; i < mFeeStatus.size(); i ++) {
                mFeeStatusAdapter.getSelectArr()[i] = false;
            }
            mFeeStatusAdapter.notifyDataChanged();
        }
        //银行代码
        if (mBankList != null && mBankListAdapter != null) {
            for (int i = 0 ; i < mBankList.size();i ++) {
                mBankListAdapter.getSelectArr()[i] = false;
            }
            mBankListAdapter.notifyDataChanged();
        }
        //交费年期代码
        if (mPaymentPeriod != null && mPaymentPeriodAdapter != null) {
            for (int i = 0 ; i < mPaymentPeriod.size(); i ++) {
                mPaymentPeriodAdapter.getSelectArr()[i] = false;
            }
            mPaymentPeriodAdapter.notifyDataChanged();
        }
        //保单状态代码
        if (mInsureStatus != null && mInsureStatusAdapter != null) {
            for (int i = 0 ; i < mInsureStatus.size(); i ++) {
                mInsureStatusAdapter.getSelectArr()[i] = false;
            }
            mInsureStatusAdapter.notifyDataChanged();
        }
        //应收日期
        dateStartReceive = "";
        // Both date ranges are emptied, in the fields and on screen, so doFilterSearch sends them
        // empty.
        dateEndReceive = "";
        tv_receive_date_start.setText("");
        tv_receive_date_end.setText("");
        //生效日期
        dateStartEffect = "";
        dateEndEffect = "";
        tv_effect_date_start.setText("");
        tv_effect_date_end.setText("");
        if (tv_panel_network != null) {
            //所属网点名称
            tv_panel_network.setText("");
            // The picked names are emptied and both popups' selections reset to none.
            mNetworkAdapter.setSelectIndex(-1);
            mNetworkAdapter.notifyDataSetChanged();
        }
        if (tv_panel_insure_name != null) {
            //险种名称
            tv_panel_insure_name.setText("");
            mInsureTypeAdapter.setSelectIndex(-1);
            mInsureTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Routes each reply by the code passed with its request; the base class handles it first.
     */
    @Override
    public void onRequestDataSuccess(int stateCode, String json) throws Exception {
        super.onRequestDataSuccess(stateCode, json);
        switch (stateCode) {
            // 87001 and 87002 both render the policy list; 87002 also stops the pull-to-refresh.
            case 87001:
                mLoadingDialog.dismiss();
                handleRequest(json, stateCode);
                break;
            case 87002:
                mLoadingDialog.dismiss();
                refreshLayout.finishRefresh(true);
                handleRequest(json, stateCode);
                break;
            case 87003:
                mLoadingDialog.dismiss();
                // For bank, payment period and policy status, the tags are replaced only when the
                // reply holds a non-empty list, so an empty list keeps the earlier tags. Every
                // reply that reaches this case opens the panel, including unparseable and failed
                // ones.
                BankCTLSListBean bankListRes = (BankCTLSListBean) new BankCTLSListBean().toBean(json);
                if (bankListRes == null) {
                    MyToast.show("查询筛选失败");
                    showFilterPanel();
                    return;
                }
                if (bankListRes.success) {
                    BankCTLSListBean.DataBean data = bankListRes.data;
                    if (data == null) {
                        MyToast.show("查询筛选失败");
                        showFilterPanel();
                        return;
                    }
                    //获取到数据
                    if (data.getBank() != null && data.getBank().size() > 0) {
                        mBankListAdapter.updateDataAndView(data.getBank());
                    }
                    //交费年期
                    if (data.getPolicyYear() != null && data.getPolicyYear().size() > 0) {
                        mPaymentPeriodAdapter.updateDataAndView(data.getPolicyYear());
                    }
                    //保单状态
                    if (data.getPolicyStatus() != null && data.getPolicyStatus().size() > 0) {
                        mInsureStatusAdapter.updateDataAndView(data.getPolicyStatus());
                    }
                    //打开filter
                    showFilterPanel();
                } else {
                    if (TextUtils.isEmpty(bankListRes.message)) {
                        MyToast.show("查询筛选失败");
                    } else {
                        MyToast.show(bankListRes.message);
                    }
                    showFilterPanel();
                }
                break;
            case 87004:
                // Every reply lowers networkPending; while the count stays above zero the reply is
                // dropped. Example: three quick edits send three queries. The first two replies
                // bring the count to 2 and 1 and are ignored; the third brings it to 0 and is
                // shown.
                if (networkPending > 0) {
                    networkPending--;
                }
                // Only the reply to the latest network query is used; earlier ones are dropped.
                if (networkPending > 0) {
                    return;
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                // The spinner to stop depends on what started the query: 1 is a refresh and 2 a
                // load-more, while state 0 used the loading dialog instead.
                if (networkState == 1) {
                    srl_network.finishRefresh(true);
                } else if (networkState == 2) {
                    srl_network.finishLoadMore(true);
                }
                NetworkListBean data = (NetworkListBean) new NetworkListBean().toBean(json);
                if (data == null) {
                    MyToast.show("查询网点失败");
                    return;
                }
                if (data.success) {
                    List<NetworkListBean.DataBean> list = new ArrayList<>();
                    List<NetworkListBean.DataBean> dataList = data.data;

                    // totalPage changes only on a positive totals value, so a reply without one
                    // keeps the previous bound for load-more.
                    int total = data.totals;
                    if (total > 0) {
                        totalPage = total;
                    }

                    // States 0 and 1 rebuild the list as 其它 followed by this page's rows and clear
                    // the selection. State 2 appends the rows and advances pageNum to the page
                    // just loaded.
                    if (networkState == 0 || networkState == 1) {
                        NetworkListBean.DataBean dataBean = new NetworkListBean.DataBean();
                        dataBean.bankName = "其它";//定义其它数据，无需接口返回
                        dataBean.bankCode = "0";
                        list.add(dataBean);

                        if (dataList != null && dataList.size() > 0) {
                            list.addAll(dataList);
                        }
                        mNetworkAdapter.setSelectIndex(-1);
                        mNetworkAdapter.updateDataList(list);
                    } else if (networkState == 2) {
                        //上拉加载
                        if (dataList != null && dataList.size() > 0) {
                            list.addAll(dataList);
                        }
                        pageNum = pageNum + 1;
                        mNetworkAdapter.addDataAndUpdate(list);
                    }
                } else {
                    if (TextUtils.isEmpty(data.message)) {
                        MyToast.show("查询网点失败");
                    } else {
                        MyToast.show(data.message);
                    }
                }
                break;
            case 87005:
                // 险种 replies follow the same rules for the pending count, spinner, totals and list
                // as 87004, using pageNum2, totalPage2, insureState and the 其它 product row.
                if (insurePending > 0) {
                    insurePending--;
                }
                if (insurePending > 0) {
                    return;
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (insureState == 1) {
                    srl_insuretype.finishRefresh(true);
                } else if (insureState == 2) {
                    srl_insuretype.finishLoadMore(true);
                }

                InsureTypeListBean data2 = (InsureTypeListBean) new InsureTypeListBean().toBean(json);
                if (data2 == null) {
                    MyToast.show("查询险种名称失败");
                    return;
                }
                if (data2.success) {
                    List<InsureTypeListBean.DataBean> list = new ArrayList<>();
                    List<InsureTypeListBean.DataBean> dataList = data2.data;

                    int total = data2.totals;
                    if (total > 0) {
                        totalPage2 = total;
                    }

                    if (insureState == 0 || insureState == 1) {
                        InsureTypeListBean.DataBean dataBean = new InsureTypeListBean.DataBean();
                        dataBean.productName = "其它";//定义其它数据，无需接口返回
                        dataBean.productId = "0";
                        list.add(dataBean);

                        if (dataList != null && dataList.size() > 0) {
                            list.addAll(dataList);
                        }
                        mInsureTypeAdapter.setSelectIndex(-1);
                        mInsureTypeAdapter.updateDataList(list);
                    } else if (insureState == 2) {
                        //上拉加载
                        if (dataList != null && dataList.size() > 0) {
                            list.addAll(dataList);
                        }
                        pageNum2 = pageNum2 + 1;
                        mInsureTypeAdapter.addDataAndUpdate(list);
                    }
                } else {
                    if (TextUtils.isEmpty(data2.message)) {
                        MyToast.show("查询险种名称失败");
                    } else {
                        MyToast.show(data2.message);
                    }
                }
                break;
        }
    }

    /**
     * Turns a list reply into rows. A successful reply contributes data.data, a failed one shows
     * its message through toastException, and an unparseable one yields no rows. The adapter is
     * reset even when the result is empty, the no-data view replaces the list when there are no
     * rows, and a non-empty result scrolls back to the top. Exceptions are printed and swallowed.
     */
    private void handleRequest(String json, int stateCode) {
        try {
            PolicyListBean resource = (PolicyListBean) new PolicyListBean().toBean(json);
            List<PolicyListBean.DataBeanX.DataBean> list = new ArrayList<>();
            if (resource != null) {
                if (resource.success) {
                    // 成功处理数据
                    if (resource.data != null && resource.data.data != null) {
                        list.addAll(resource.data.data);
                    }
                } else {
                    toastException(null, resource.message);
                }
            }
            if (mRvAdapter != null && rv_list != null) {
                //清除再添加
                mRvAdapter.resetData(list);
            }

            if (list.size() == 0) {
                rv_list.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                if (rv_list != null) {
                    rv_list.scrollToPosition(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * List codes show the network error toast and the no-data view, and 87002 also marks the
     * pull-to-refresh as failed. 87003 leaves the panel closed. The popup codes use the same
     * pending count as the success path, so the failure of a superseded query is ignored too.
     */
    @Override
    public void onRequestDataFaild(int stateCode, Throwable e) throws Exception {
        super.onRequestDataFaild(stateCode, e);
        switch (stateCode) {
            case 87001:
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                rv_list.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                break;
            case 87002:
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                refreshLayout.finishRefresh(false);
                rv_list.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                break;
            case 87003:
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            case 87004:
                if (networkPending > 0) {
                    networkPending--;
                }
                if (networkPending > 0) {
                    return;
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                if (networkState == 1) {
                    srl_network.finishRefresh(false);
                } else if (networkState == 2) {
                    srl_network.finishLoadMore(false);
                }
                break;
            case 87005:
                if (insurePending > 0) {
                    insurePending--;
                }
                if (insurePending > 0) {
                    return;
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                if (insureState == 1) {
                    srl_insuretype.finishRefresh(false);
                } else if (insureState == 2) {
                    srl_insuretype.finishLoadMore(false);
                }
                break;
        }
    }

    /**
     * 查询必要参数
     * @param cType
     * 0当月，1次月，2最终月，3预收月，4跨月，5应收全清单，6即将失效
     * @return
     */
    public static long[] getTimes(int cType) {
        // Returns the two values sent as the start and end of the list query and passed to the
        // detail screen. Types 0 to 5 come from FormatUtils.getFirstAndLastTime with a pair of
        // arguments per type, and type 6 comes from getStartEndTimeByDay. Any other type returns
        // the two-element array allocated here untouched.
        long[] times = new long[2];
        switch (cType) {
            case 0:
                times = FormatUtils.getFirstAndLastTime(0, 1);
                break;
            case 1:
                times = FormatUtils.getFirstAndLastTime(-1, 1);
                break;
            case 2:
                times = FormatUtils.getFirstAndLastTime(-2, 1);
                break;
            case 3:
                times = FormatUtils.getFirstAndLastTime(1, 1);
                break;
            case 4:
                times = FormatUtils.getFirstAndLastTime(2, 1);
                break;
            case 5:
                times = FormatUtils.getFirstAndLastTime(-2, 5);
                break;
            case 6:
                times = FormatUtils.getStartEndTimeByDay(-60, -53);
                break;
        }
        return times;
    }

    /**
     * Opens a date picker for one of the four date fields. The chosen date is formatted as
     * yyyy-MM-dd and checked against the other end of its range. A start after the end, or an end
     * before the start, shows showDateCheckDialog and leaves the field unchanged. A date equal to
     * the other end is accepted, because compareTo returns 0.
     */
    private void showDateDialog(int btnType) {
        TimePickerView pvTime = new TimePickerBuilder(SameMonthYbActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //时间选择器的选中事件
                String data = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (btnType == 1) {
                    if (!TextUtils.isEmpty(dateEndReceive) && data.compareTo(dateEndReceive) > 0) {
                        showDateCheckDialog(SameMonthYbActivity.this);
                        return;
                    }
                    tv_receive_date_start.setText(data);
                    dateStartReceive = data;
                } else if (btnType == 2) {
                    if (!TextUtils.isEmpty(dateStartReceive) && dateStartReceive.compareTo(data) > 0) {
                        showDateCheckDialog(SameMonthYbActivity.this);
                        return;
                    }
                    tv_receive_date_end.setText(data);
                    dateEndReceive = data;
                } else if (btnType == 3) {
                    if (!TextUtils.isEmpty(dateEndEffect) && data.compareTo(dateEndEffect) > 0) {
                        showDateCheckDialog(SameMonthYbActivity.this);
                        return;
                    }
                    tv_effect_date_start.setText(data);
                    dateStartEffect = data;
                } else if (btnType == 4) {
                    if (!TextUtils.isEmpty(dateStartEffect) && dateStartEffect.compareTo(data) > 0) {
                        showDateCheckDialog(SameMonthYbActivity.this);
                        return;
                    }
                    tv_effect_date_end.setText(data);
                    dateEndEffect = data;
                }
                MyLogger.i(TAG, "dateStartReceive:" +  dateStartReceive + ", dateEndReceive:" + dateEndReceive + "\n dateStartEffect:" + dateStartEffect + ", dateEndEffect:" + dateEndEffect);
            }
        })
                .setType(new boolean[] { true, true, true, false, false,false })
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39")) //设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)
                .setDecorView((RelativeLayout)findViewById(R.id.rl_base_fragment_activity_root))
                .isCyclic(true).build();
        //若初始化时间为空，选择器默认显示当前时间
        String currentData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (btnType == 1) {
            //已选过日期则显示已选日期，否则显示今天
            currentData = TextUtils.isEmpty(dateStartReceive) ? currentData : dateStartReceive;
        } else if (btnType == 2) {
            currentData = TextUtils.isEmpty(dateEndReceive) ? currentData : dateEndReceive;
        } else if (btnType == 3) {
            currentData = TextUtils.isEmpty(dateStartEffect) ? currentData : dateStartEffect;
        } else if (btnType == 4) {
            currentData = TextUtils.isEmpty(dateEndEffect) ? currentData : dateEndEffect;
        }
        // The picker opens on the field's current value, or on today when the field is empty. If
        // parsing throws, the exception is printed and the picker is shown without setDate.
        try {//时间
            Calendar instance = Calendar.getInstance();
            instance.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(currentData));
            pvTime.setDate(instance);  //pvTime 为时间选择器实例
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //弹出时间
        pvTime.show();
    }

    /**
     * Shows a one-button notice that a start date cannot be later than its end date; neither
     * button callback does anything.
     */
    private void showDateCheckDialog(Activity activity) {
        new MyAlertDialog(activity)
                .setLeftGone(true)
                .setRightText("我知道了")
                .setContentText("开始日期不能晚于结束日期")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object objData) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object objData) {

                    }
                });
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_same_month_yb;
    }
}

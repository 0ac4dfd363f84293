/*
 * Shows a paged list of policies on one of two tabs, unpaid (mFeeState 0) or paid (1), together
 * with a slide-in filter panel and a product-name picker dialog. Tab clicks, pull-to-refresh,
 * load-more, the panel's OK button and a result code of 12 from launched screens all reset or
 * advance the paging fields. Each of them then calls queryUnPayList or queryPaidList, which read
 * the panel's current fields and pass them to PolicyPresenter. Answers come back through
 * onRequestDataSuccess or onRequestDataFaild, routed by request code: 87001 for policies and 87002
 * for products. There the paging state decides whether the adapter's list is replaced or extended.
 * Row buttons open customer screens chosen by the stored sale channel and the current tab.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.InsureTypeListBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.same_month.SmNetworkAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.ServiceRecordQueryActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchActivity;
import com.solriren.tiananlife.view.impl.activity.policy.EditorSerHisActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
* 缴费保单列表页
* */
public class FeePolicyListActivity extends BaseTitleActivity {

    private final String TAG = "FeePolicyListActivity";

    @BindView(R.id.ll_unpaid)
    LinearLayout ll_unpaid;
    @BindView(R.id.ll_paid)
    LinearLayout ll_paid;
    @BindView(R.id.tv_unpaid)
    TextView tv_unpaid;
    @BindView(R.id.tv_paid)
    TextView tv_paid;
    private int mFeeState = 0; //mFeeState=0为未缴费；mFeeState=1为已缴费

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView rv_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Row adapter; every list update passes it the current mFeeState along with the rows.
     */
    private FeePolicyAdapter mFeePolicyAdapter;
    /**
     * Backing list handed to the adapter once in initRv; later data reaches the adapter through
     * updateList and addDataUpdateList, not by editing this list here.
     */
    private List<FeePolicyListBean.DataBean> mPolicyList;

    private LoadingDialog mLoadingDialog;
    private PolicyPresenter mPolicyPresenter;

    //筛选区域
    private int loadState = 0; //加载状态 0：默认不设置值 1：下拉刷新 2：上拉加载更多
    /**
     * pageNum is the last page loaded successfully: load-more asks for pageNum + 1 and only a
     * successful response advances it, so a failed load-more retries the same page; totalPage
     * holds the response's totals, never below 0.
     */
    private int pageNum = 1, onePageNum = 10, totalPage = 0;//页码 每页显示10条数据 总页数
    private int queryType = 0;//0：初始化查询不需要关闭汉堡图标  1：点击查询需要关闭汉堡图标

    @BindView(R.id.ll_panel_filter)
    LinearLayout ll_panel_filter;
    @BindView(R.id.ll_panel_root)
    LinearLayout ll_panel_root;
    @BindView(R.id.nsv_panel_scrollview)
    NestedScrollView nsv_panel_scrollview;
    @BindView(R.id.view_panel_cover)
    View view_panel_cover;
    @BindView(R.id.et_panel_policy_code)
    EditText et_panel_policy_code;
    @BindView(R.id.iv_panel_code_close)
    ImageView iv_panel_code_close;
    @BindView(R.id.ll_panel_insure_name)
    LinearLayout ll_panel_insure_name;
    @BindView(R.id.tv_panel_insure_name)
    TextView tv_panel_insure_name;
    @BindView(R.id.et_panel_cus_name)
    EditText et_panel_cus_name;
    @BindView(R.id.iv_panel_cus_close)
    ImageView iv_panel_cus_close;
    @BindView(R.id.ll_panel_unlimited)
    LinearLayout ll_panel_unlimited;
    @BindView(R.id.iv_panel_unlimited)
    ImageView iv_panel_unlimited;
    @BindView(R.id.ll_panel_pay_date_start)
    LinearLayout ll_panel_pay_date_start;
    @BindView(R.id.tv_panel_pay_date_start)
    TextView tv_panel_pay_date_start;
    @BindView(R.id.ll_panel_pay_date_end)
    LinearLayout ll_panel_pay_date_end;
    @BindView(R.id.tv_panel_pay_date_end)
    TextView tv_panel_pay_date_end;
    @BindView(R.id.tv_panel_cancel)
    TextView tv_panel_cancel;
    @BindView(R.id.tv_panel_ok)
    TextView tv_panel_ok;

    private boolean moving = false;//是否正在做动画
    //筛选
    private List<InsureTypeListBean.DataBean> mProductList;
    /**
     * Product code of the picked row; set to empty for "其它" or for no pick, and to null by
     * resetPanelData.
     */
    private String mRiskCode;//险种代码选中
    /**
     * Picked product name, or the trimmed text typed for the "其它" row; empty when nothing is
     * picked.
     */
    private String mProductName;//险种名称选中
    private SelfPopupDialog mProductDlg;
    /**
     * Picker adapter; in every path shown, row 0 is the "其它" placeholder, and a select index of -1
     * means no row is picked.
     */
    private SmNetworkAdapter<InsureTypeListBean.DataBean> mProductListAdapter;
    //分页
    private int loadState2 = 0;
    private int pageNum2 = 1, pageSize2 = 15, totalPage2 = 0;
    /**
     * Refresh layout inside the picker dialog; the 87002 handlers finish its refresh or load-more.
     */
    private SmartRefreshLayout mSrlProduct;

    /**
     * Sent unchanged as an argument of every paid-list query; nothing in this class assigns it
     * again.
     */
    private String mRequestType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because result launchers have to be registered before the
        // activity starts; when a screen opened through mResultLauncher returns result code 12,
        // the current tab reloads from page 1 with the loading dialog shown.
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 12) {
                    pageNum = 1;
                    totalPage = 0;
                    loadState = 0;
                    if (mFeeState == 0) {
                        queryUnPayList(pageNum, true, 87001);
                    } else if (mFeeState == 1) {
                        queryPaidList(pageNum, true, 87001);
                    }
                }
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "保单信息";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_fee_policy_list;
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_shift);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_panel_root.getVisibility() == View.VISIBLE) {
                    closeInputMethodAndClearFocus();
                    closeFilterPanel();
                } else {
                    showFilterPanel();
                    //将筛选布局滚到顶部
                    ll_panel_root.post(new Runnable() {
                        @Override
                        public void run() {
                            if (nsv_panel_scrollview != null) {
                                nsv_panel_scrollview.scrollTo(0, 0);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initBodyView(View bodyView) {
        //手动设置两个切换按钮的宽度，适配不同屏幕
        int marginRight = (int) (((UIUtils.getScreenWidth() - DeviceUtils.dp2pxF(40)) / 2) + DeviceUtils.dp2pxF(5));
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll_unpaid.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ll_paid.getLayoutParams();
        layoutParams1.width = marginRight;
        layoutParams2.width = marginRight;
        ll_unpaid.setLayoutParams(layoutParams1);
        ll_paid.setLayoutParams(layoutParams2);

        // initRv and initFilterView must run before the first query, because queryUnPayList reads
        // the date tag that resetPanelData sets, and unboxing a missing tag to int would throw.
        mLoadingDialog = new LoadingDialog(this);
        mPolicyPresenter = new PolicyPresenter(this);
        mFeeState = 0;
        initRv();
        initFilterView();
        queryType = 0;
        loadState = 0;
        pageNum = 1;
        totalPage = 0;
        queryUnPayList(pageNum, true, 87001);
    }

    private void initRv() {
        // Pull-to-refresh reloads page 1 of the current tab; loadState 1 makes the success handler
        // replace the list and then finish the refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                totalPage = 0;
                loadState = 1;
                if (mFeeState == 0) {
                    queryUnPayList(pageNum, true, 87001);
                } else if (mFeeState == 1) {
                    queryPaidList(pageNum, true, 87001);
                }
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more asks for the next page only while one remains; e.g. pageNum 1 and totalPage 3
        // request page 2, while pageNum 3 gives tempPage 4 > 3, so the spinner is closed and no
        // request is made.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                int tempPage = pageNum + 1;
                if (tempPage > totalPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    if (totalPage > 0) {
                        loadState = 2;
                        if (mFeeState == 0) {
                            queryUnPayList(tempPage, true, 87001);
                        } else if (mFeeState == 1) {
                            queryPaidList(tempPage, true, 87001);
                        }
                    }
                }
            }
        });
        mPolicyList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        // A row tap and its detail button both go to itemClick; only the log button leads
        // somewhere else.
        FeePolicyAdapter.IItemClickListener rvClickListener = new FeePolicyAdapter.IItemClickListener() {
            @Override
            public void onItemClick(View v, int position, FeePolicyListBean.DataBean data) {
                itemClick(v, position, data);
            }

            @Override
            public void onItemDetailClick(View v, int position, FeePolicyListBean.DataBean data) {
                itemClick(v, position, data);
            }

            @Override
            public void onItemLogClick(View v, int position, FeePolicyListBean.DataBean data) {
                itemLogClick(v, position, data);
            }
        };
        mFeePolicyAdapter = new FeePolicyAdapter(this, mPolicyList, rvClickListener);
        // Turning off change animations lets changed rows rebind in place instead of playing the
        // default animator's cross-fade.
        if (rv_list != null) {
            if (rv_list.getItemAnimator() != null) {
                ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
        rv_list.setAdapter(mFeePolicyAdapter);
    }

    /**
     * Opens UnPayPolicyListActivity for the row's customer on both tabs, passing the holder's id
     * and name.
     */
    private void itemClick(View v, int position, FeePolicyListBean.DataBean data) {
        String customerId = data.customerId;
        String policyHolderName = data.policyHolderName;
        Intent intent = new Intent(this, UnPayPolicyListActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerName", policyHolderName);
        startActivity(intent);
    }

    /**
     * Used for every screen whose return should reload the list; the callback registered in
     * onCreate handles its results.
     */
    private ActivityResultLauncher<Intent> mResultLauncher;

    /**
     * Chooses the log or service screen from the sale channel stored in SPUtils and from the
     * current tab. An unset channel reads as "" and falls through to the toast at the end.
     */
    private void itemLogClick(View v, int position, FeePolicyListBean.DataBean data) {
        String saleChannel = SPUtils.getString("saleChannel", "");
        // Channel "D" (any case): unpaid rows open the visit-log editor and paid rows open the log
        // search for that customer.
        if ("D".equals(saleChannel.toUpperCase())) {
            if (mFeeState == 0) {//未缴费
                String customerId = data.customerId;
                String policyHolderName = data.policyHolderName;
                String gender = data.gender;
                String customerMobile = data.customerMobile;
                String policyCode = data.policyCode;
                String logId = data.logId;
                String isVisited = data.isVisited;// 已拜访 Y
                // No logId means no visit log exists yet, so the editor opens in pageType 0 with
                // the customer's fields; null fields are sent as "" so the editor always receives
                // strings.
                if (TextUtils.isEmpty(logId)) {//跳转新增拜访日志
                    Intent intent = new Intent(this, LogAddOrModifyActivity.class);
                    intent.putExtra("pageType", 0);
                    intent.putExtra("from", 5);//缴费保单新增日志页面
                    intent.putExtra("customerIdPay", TextUtils.isEmpty(customerId) ? "" : customerId);
                    intent.putExtra("namePay", TextUtils.isEmpty(policyHolderName) ? "" : policyHolderName);
                    intent.putExtra("genderPay", TextUtils.isEmpty(gender) ? "" : gender);
                    intent.putExtra("customerMobilePay", TextUtils.isEmpty(customerMobile) ? "" : customerMobile);
                    intent.putExtra("policyCodePay", TextUtils.isEmpty(policyCode) ? "" : policyCode);
                    mResultLauncher.launch(intent);
                } else {
                    // An existing log opens by its recordId, in pageType 2 when the row is marked
                    // visited ("Y") and 1 otherwise.
                    int pageType = "Y".equals(isVisited) ? 2 : 1;
                    Intent intent = new Intent(this, LogAddOrModifyActivity.class);
                    intent.putExtra("pageType", pageType);
                    intent.putExtra("from", 5);//缴费保单新增日志页面
                    intent.putExtra("recordId", logId);
                    mResultLauncher.launch(intent);
                }
            } else if (mFeeState == 1) {//已缴费
                String customerId = data.customerId;
                Intent intent = new Intent(this, LogSearchActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
            }
        } else if ("R".equals(saleChannel.toUpperCase()) || "9".equals(saleChannel)) {
            if (mFeeState == 0) {//未缴费
                String policyCode = data.policyCode;
                String customerId = data.customerId;
                String policyHolderName = data.policyHolderName;
                String gender = data.gender;
                String mobile = data.mobile;
                String serviceCode = data.serviceCode; //如果为null 则是保单详情页
                // With no serviceCode, the policy detail screen opens in renewal-pay mode to
                // register a service; with one, that service opens for editing.
                if (TextUtils.isEmpty(serviceCode)) {//跳转服务登记
                    Intent intent = new Intent(this, PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("fullName", policyHolderName);
                    intent.putExtra("type", "3");
                    intent.putExtra("time", new long[]{0, 0});//0 代表不限制
                    //判断旧客与新客
                    if (customerId.length() >= 10) {
                        intent.putExtra("oldornew", "2");
                    } else {
                        intent.putExtra("oldornew", "1");
                    }
                    intent.putExtra("oldfy", "1");// 0-非旧险续保  1-旧险续保  ，此处默认旧险
                    intent.putExtra("typeFlag", "renewalPay");// 区分其他
                    intent.putExtra("genderPay", gender);
                    intent.putExtra("mobilePay", mobile);
                    mResultLauncher.launch(intent);
                } else {//跳转服务编辑保存
                    Intent intent = new Intent(this, EditorSerHisActivity.class);
                    intent.putExtra("serviceCode", serviceCode);
                    intent.putExtra("from", 1);
                    mResultLauncher.launch(intent);
                }
            } else if (mFeeState == 1) {//已缴费
                String customerId = data.customerId;
                String policyHolderName = data.policyHolderName;
                Intent intent = new Intent(this, ServiceRecordQueryActivity.class);
                intent.putExtra("customerName", policyHolderName);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
            }
        } else {
            // All other channels only get this toast and navigate nowhere.
            MyToast.show("该功能仅供营销员使用");
        }
    }

    /**
     * Hides the panel and, once the view has been measured, parks it one screen width to the
     * right; the show and close animations then move it by exactly one screen width from wherever
     * it is.
     */
    private void initFilterView() {
        ll_panel_root.setVisibility(View.INVISIBLE);
        ll_panel_root.post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = UIUtils.getScreenWidth();
                ll_panel_root.setTranslationX(screenWidth);
            }
        });
        // The picker has to be built before resetPanelData, because that method returns early
        // while mProductListAdapter is null.
        initProductNameDlg();
        resetPanelData();
    }

    /**
     * Builds the product picker once: a list that starts with the "其它" placeholder, a searchable,
     * paged dialog, and an OK button that copies the picked row into the panel.
     */
    private void initProductNameDlg() {
        mProductList = new ArrayList<>();
        InsureTypeListBean.DataBean nullData = new InsureTypeListBean.DataBean();
        nullData.productName = "其它";
        nullData.productCode = "";
        mProductList.add(nullData);
        SmNetworkAdapter.IRvClickListener rvClickListener = new SmNetworkAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                // Tapping the picked row again un-picks it (index -1); any other tap moves the
                // pick to that row.
                if (position == mProductListAdapter.getSelectIndex()) {
                    mProductListAdapter.setSelectIndex(-1);
                } else {
                    mProductListAdapter.setSelectIndex(position);
                }
                mProductListAdapter.notifyDataSetChanged();
            }
        };
        mProductListAdapter = new SmNetworkAdapter<InsureTypeListBean.DataBean>(this, mProductList, rvClickListener) {
            @Override
            public String getItemText(int position, InsureTypeListBean.DataBean data) {
                return mProductList.get(position).productName;
            }
        };
        mProductDlg = new SelfPopupDialog(this);
        mProductDlg.setCancelablePopup(true);
        mProductDlg.setCanceledOnTouchOutPopup(true);
        mProductDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View mContentVIew = LayoutInflater.from(this).inflate(R.layout.dialog_sm_network, null, false);
        EditText et_search = mContentVIew.findViewById(R.id.et_search);
        TextView tv_ok = mContentVIew.findViewById(R.id.tv_ok);
        LinearLayout ll_close = mContentVIew.findViewById(R.id.ll_close);
        RecyclerView rv_network = mContentVIew.findViewById(R.id.rv_network);
        mSrlProduct = mContentVIew.findViewById(R.id.srl_network);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_close:
                        mProductDlg.dismiss();
                        break;
                    case R.id.tv_ok:
                        if (mProductListAdapter != null) {
                            int selectIndex = mProductListAdapter.getSelectIndex();
                            // Index -1 clears the choice, index 0 ("其它") takes the text typed in
                            // the adapter with no code, and any other index copies that row's name
                            // and code.
                            if (selectIndex >= -1) {
                                if (selectIndex == -1) {//不选择
                                    mRiskCode = "";
                                    mProductName = "";
                                    tv_panel_insure_name.setText("");
                                } else if (selectIndex == 0) {//其他
                                    mRiskCode = "";
                                    // A blank custom name counts as no pick, so the panel label
                                    // stays empty rather than showing whitespace.
                                    String customName = mProductListAdapter.getOtherText().trim();
                                    if (TextUtils.isEmpty(customName)) {
                                        tv_panel_insure_name.setText("");
                                        mProductName = "";
                                    } else {
                                        tv_panel_insure_name.setText(customName);
                                        mProductName = customName;
                                    }
                                } else {
                                    if (mProductList != null) {
                                        String name = mProductList.get(selectIndex).productName;
                                        String code = mProductList.get(selectIndex).productCode;
                                        // Null name or code become "" so the label and the fields
                                        // never hold null after a pick.
                                        if (name == null) name = "";
                                        if (code == null) code = "";
                                        tv_panel_insure_name.setText(name);
                                        mRiskCode = code;
                                        mProductName = name;
                                    }
                                }
                            }
                        }
                        mProductDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(onClickListener);
        tv_ok.setOnClickListener(onClickListener);

        //软键盘搜索按钮
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum2 = 1;
                    totalPage2 = 0;
                    loadState2 = 0;
                    String keyword = et_search.getText().toString().trim();
                    queryProductList(keyword, pageNum2, pageSize2, true, 87002);
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pageNum2 = 1;
                totalPage2 = 0;
                loadState2 = 0;
                String keyword = et_search.getText().toString().trim();
                queryProductList(keyword, pageNum2, pageSize2, false, 87002);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Pull-to-refresh in the picker reruns the current keyword from page 1 and rebuilds the
        // list with the placeholder.
        mSrlProduct.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum2 = 1;
                totalPage2 = 0;
                loadState2 = 1;
                String keyword = et_search.getText().toString().trim();
                queryProductList(keyword, pageNum2, pageSize2, true, 87002);
            }
        });
        // With 15 rows per page, pageNum2 1 and totalPage2 2 load page 2; once pageNum2 equals
        // totalPage2 the spinner closes and "没有更多数据了" is shown instead.
        mSrlProduct.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                int tempPage = pageNum2 + 1;
                if (tempPage > totalPage2) {
                    mSrlProduct.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                } else {
                    if (totalPage2 > 0) {
                        loadState2 = 2;
                        String keyword = et_search.getText().toString().trim();
                        queryProductList(keyword, tempPage, pageSize2, true, 87002);
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProductDlg.resetContentView(mContentVIew);
        rv_network.setLayoutManager(layoutManager);
        rv_network.setAdapter(mProductListAdapter);
        // On dismiss the search box is emptied and the keyboard hidden, so the next opening starts
        // blank.
        mProductDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //清除并关闭软键盘
                et_search.setText("");
                et_search.clearFocus();
                closeInputMethodAndClearFocus();
            }
        });
    }

    //重置保单筛选页面
    private void resetPanelData() {
        // Does nothing until every panel view and the picker adapter exist.
        if (et_panel_policy_code == null || et_panel_cus_name == null || tv_panel_insure_name == null || mProductListAdapter == null || iv_panel_unlimited == null || tv_panel_pay_date_start == null || tv_panel_pay_date_end == null) {
            return;
        }
        et_panel_policy_code.setText("");
        et_panel_cus_name.setText("");
        pageNum2 = 1;
        totalPage2 = 0;
        loadState2 = 0;
        tv_panel_insure_name.setText("");
        // Un-picks the picker row as well, so reopening the picker shows no pick.
        mProductListAdapter.setSelectIndex(-1);
        mProductListAdapter.notifyDataSetChanged();
        mRiskCode = null;
        mProductName = null;
        // Tag 2 means the unlimited-date box is checked and the queries ignore the date fields;
        // tag 1 means the chosen dates are used.
        iv_panel_unlimited.setTag(2);
        iv_panel_unlimited.setImageResource(R.drawable.check_select_wide_red);
        tv_panel_pay_date_start.setText("");
        tv_panel_pay_date_end.setText("");
    }

    @OnClick({R.id.tv_unpaid, R.id.tv_paid, R.id.ll_panel_filter, R.id.view_panel_cover, R.id.iv_panel_code_close, R.id.iv_panel_cus_close,
            R.id.ll_panel_insure_name, R.id.ll_panel_unlimited, R.id.ll_panel_pay_date_start, R.id.ll_panel_pay_date_end,
            R.id.tv_panel_cancel, R.id.tv_panel_ok})
    public void onClick(View view) {
        // One handler for the tabs, the panel's controls and its OK and cancel buttons.
        switch (view.getId()) {
            // Switching tabs swaps the tab colours and reloads page 1 of the new tab; the filter
            // fields are kept.
            case R.id.tv_unpaid:
                ll_unpaid.setBackgroundResource(R.drawable.bg_red_swipe_left);
                tv_unpaid.setTextColor(getResources().getColor(R.color.white));
                ll_paid.setBackgroundResource(R.drawable.bg_pink_swipe_right);
                tv_paid.setTextColor(Color.parseColor("#FC4141"));
                mFeeState = 0;
                queryType = 0;
                loadState = 0;
                pageNum = 1;
                totalPage = 0;
                queryUnPayList(pageNum, true, 87001);
                break;
            case R.id.tv_paid:
                ll_unpaid.setBackgroundResource(R.drawable.bg_pink_swipe_left);
                tv_unpaid.setTextColor(Color.parseColor("#FC4141"));
                ll_paid.setBackgroundResource(R.drawable.bg_red_swipe_right);
                tv_paid.setTextColor(getResources().getColor(R.color.white));
                mFeeState = 1;
                queryType = 0;
                loadState = 0;
                pageNum = 1;
                totalPage = 0;
                queryPaidList(pageNum, true, 87001);
                break;
            // A tap on the dimmed cover behaves like the toggle: keyboard hidden, panel slid out.
            case R.id.view_panel_cover:
                closeInputMethodAndClearFocus();
                closeFilterPanel();
                break;
            // A tap on the panel's background only hides the keyboard.
            case R.id.ll_panel_filter:
                closeInputMethodAndClearFocus();
                break;
            case R.id.iv_panel_code_close:
                et_panel_policy_code.setText("");
                break;
            case R.id.iv_panel_cus_close:
                et_panel_cus_name.setText("");
                break;
            // Resets the picker to the placeholder alone, opens it, then asks for page 1 with an
            // empty keyword; the 87002 reply refills the rows below the placeholder.
            case R.id.ll_panel_insure_name:
                closeInputMethodAndClearFocus();
                if (mProductDlg != null) {
                    mProductList.clear();
                    InsureTypeListBean.DataBean nullData = new InsureTypeListBean.DataBean();
                    nullData.productName = "其它";
                    nullData.productCode = "";
                    mProductList.add(nullData);
                    mProductListAdapter.setSelectIndex(-1);
                    mProductListAdapter.notifyDataSetChanged();
                    //险种dlg手动触发提交查询第1页
                    mProductDlg.show();
                    pageNum2 = 1;
                    totalPage2 = 0;
                    loadState2 = 0;
                    queryProductList("", 1, pageSize2, true, 87002);
                }
                break;
            // Toggles the unlimited-date box; checking it (tag 1 to 2) also clears both dates,
            // unchecking only changes the tag.
            case R.id.ll_panel_unlimited:
                closeInputMethodAndClearFocus();
                if (iv_panel_unlimited == null) return;
                // The tag was set by resetPanelData, so the unboxing cast has a value here.
                int tag = (int) iv_panel_unlimited.getTag();
                if (tag == 1) {
                    iv_panel_unlimited.setTag(2);
                    iv_panel_unlimited.setImageResource(R.drawable.check_select_wide_red);
                    tv_panel_pay_date_start.setText("");
                    tv_panel_pay_date_end.setText("");
                } else if (tag == 2) {
                    iv_panel_unlimited.setTag(1);
                    iv_panel_unlimited.setImageResource(R.drawable.check_unselect_wide);
                }
                break;
            case R.id.ll_panel_pay_date_start:
                closeInputMethodAndClearFocus();
                showDateDialog(1);
                break;
            case R.id.ll_panel_pay_date_end:
                closeInputMethodAndClearFocus();
                showDateDialog(2);
                break;
            // Cancel clears every filter field and slides the panel out without starting a new
            // query.
            case R.id.tv_panel_cancel:
                closeInputMethodAndClearFocus();
                resetPanelData();
                closeFilterPanel();
                break;
            // OK validates the form and, if it passes, closes the panel and reloads page 1 of the
            // current tab with the panel's values.
            case R.id.tv_panel_ok:
                closeInputMethodAndClearFocus();
                if (et_panel_policy_code == null) return;
                String policy_code = et_panel_policy_code.getText().toString().trim();
                if (!TextUtils.isEmpty(policy_code)) {
                    // Only digits are accepted, e.g. "12345" passes and "12A45" shows the error
                    // toast; an empty code skips this check.
                    String pattern = "^[\\d]*$";
                    boolean matches = policy_code.matches(pattern);
                    if (!matches) {
                        MyToast.show("请输入正确的保单号！");
                        return;
                    }
                }
                if (tv_panel_pay_date_start == null || tv_panel_pay_date_end == null) return;
                //判断应缴日期(开始日期不能晚于结束日期！)
                int tag2 = (int) iv_panel_unlimited.getTag();
                if (tag2 != 2) {
                    String dateStart = tv_panel_pay_date_start.getText().toString().trim();
                    String dateEnd = tv_panel_pay_date_end.getText().toString().trim();
                    if (!TextUtils.isEmpty(dateStart) && !TextUtils.isEmpty(dateEnd)) {
                        if (dateStart.compareTo(dateEnd) > 0) {
                            MyToast.show("应交日期的开始日期不能晚于结束日期");
                            return;
                        }
                    }
                }
                closeFilterPanel();
                queryType = 1;
                pageNum = 1;
                totalPage = 0;
                loadState = 0;
                if (mFeeState == 0) {
                    queryUnPayList(pageNum, true, 87001);
                } else if (mFeeState == 1) {
                    queryPaidList(pageNum, true, 87001);
                }
                break;
        }
    }

    @Override
    public void clickBack(View v) {
        closeInputMethodAndClearFocus();
        super.clickBack(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        closeInputMethodAndClearFocus();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends one page of the product search to the presenter; the loading dialog is shown only if
     * asked for and not already up, and the 87002 code routes the reply.
     */
    private void queryProductList(String keyword, int pageNum, int pageSize, boolean isShow, int requestCode) {
        if (mLoadingDialog != null) {
            if (isShow && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
        if (mPolicyPresenter != null) {
            mPolicyPresenter.getInsureProductList(keyword, "" + pageNum, "" + pageSize, requestCode);
        }
    }

    /**
     * Reads the panel's views at call time, so refresh and load-more reuse whatever the panel
     * currently holds. Page size is fixed at onePageNum (10), and 87001 routes the reply.
     */
    private void queryUnPayList(int pageNum, boolean isShow, int requestCode) {
        String policy_code = et_panel_policy_code.getText().toString().trim();
        String insure_name = tv_panel_insure_name.getText().toString().trim();
        String cus_name = et_panel_cus_name.getText().toString().trim();
        String date_start = tv_panel_pay_date_start.getText().toString().trim();
        String date_end = tv_panel_pay_date_end.getText().toString().trim();
        int tag2 = (int) iv_panel_unlimited.getTag();
        // With the unlimited box checked (tag 2), both dates are sent as "" whatever the fields
        // show.
        if (tag2 == 2) {
            date_start = "";
            date_end = "";
        }
        if (mLoadingDialog != null) {
            if (!mLoadingDialog.isShowing() && isShow) {
                mLoadingDialog.show();
            }
        }
        if (mPolicyPresenter != null) {
            mPolicyPresenter.getUnPayPolicyList(policy_code, insure_name, cus_name, date_start, date_end, "" + pageNum, "" + onePageNum, requestCode);
        }
    }

    /**
     * Same filter reading as queryUnPayList, but for the paid list; mRequestType and two empty
     * strings are also sent.
     */
    private void queryPaidList(int pageNum, boolean isShow, int requestCode) {
        String policy_code = et_panel_policy_code.getText().toString().trim();
        String insure_name = tv_panel_insure_name.getText().toString().trim();
        String cus_name = et_panel_cus_name.getText().toString().trim();
        String date_start = tv_panel_pay_date_start.getText().toString().trim();
        String date_end = tv_panel_pay_date_end.getText().toString().trim();
        int tag2 = (int) iv_panel_unlimited.getTag();
        if (tag2 == 2) {
            date_start = "";
            date_end = "";
        }
        if (mLoadingDialog != null) {
            if (!mLoadingDialog.isShowing() && isShow) {
                mLoadingDialog.show();
            }
        }
        if (mPolicyPresenter != null) {
            mPolicyPresenter.getPaidPolicyList(policy_code, insure_name, cus_name, date_start, date_end, mRequestType, "", "", "" + pageNum, "" + onePageNum, requestCode);
        }
    }

    /**
     * Slides the panel in by one screen width over 200 ms; the moving flag blocks a second
     * animation until this one ends, because each move is relative to the current translation and
     * overlapping moves would add up.
     */
    private void showFilterPanel() {
        if (moving) return;
        moving = true;
        ll_panel_root.setVisibility(View.VISIBLE);
        int screenWidth = UIUtils.getScreenWidth();
        // Starting from translationX equal to the screen width, e.g. 1080, the target is 1080 -
        // 1080 = 0, which puts the panel on screen.
        ObjectAnimator move = ObjectAnimator.ofFloat(ll_panel_root, "translationX", ll_panel_root.getTranslationX() - screenWidth);
        move.setDuration(200);
        move.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                moving = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        move.start();
    }

    /**
     * The reverse move: it adds one screen width, then hides the panel when the slide ends so it
     * takes no touches while off screen.
     */
    private void closeFilterPanel() {
        if (moving) return;
        moving = true;
        int screenWidth = UIUtils.getScreenWidth();
        ObjectAnimator move = ObjectAnimator.ofFloat(ll_panel_root, "translationX", ll_panel_root.getTranslationX() + screenWidth);
        move.setDuration(200);
        move.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                moving = false;
                ll_panel_root.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        move.start();
    }

    /**
     * Opens a year-month-day picker for the start date (btnType 1) or the end date (btnType 2); it
     * checks the new date against the other field and opens at that field's date or at today.
     */
    private void showDateDialog(int btnType) {
        // Both texts are captured before the picker opens, and the selection callback compares
        // against these snapshots.
        String currentDateStart = tv_panel_pay_date_start.getText().toString().trim();
        String currentDateEnd = tv_panel_pay_date_end.getText().toString().trim();
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String newTime = sdf.format(date);
                if (btnType == 1) {
                    if (!TextUtils.isEmpty(currentDateEnd)) {
                        // A start that sorts after the current end is rejected and the field keeps
                        // its old value; e.g. with the end date set, a later start date goes to
                        // showDateCheckDialog and is not stored.
                        if (newTime.compareTo(currentDateEnd) > 0) {
                            showDateCheckDialog(FeePolicyListActivity.this);
                            return;
                        }
                    }
                    tv_panel_pay_date_start.setText(newTime);
                } else if (btnType == 2) {
                    if (!TextUtils.isEmpty(currentDateStart)) {
                        if (currentDateStart.compareTo(newTime) > 0) {
                            showDateCheckDialog(FeePolicyListActivity.this);
                            return;
                        }
                    }
                    tv_panel_pay_date_end.setText(newTime);
                }
                // Any accepted date turns the unlimited box off (tag 1), so the queries start
                // sending dates.
                if (iv_panel_unlimited != null) {
                    iv_panel_unlimited.setTag(1);
                    iv_panel_unlimited.setImageResource(R.drawable.check_unselect_wide);
                }
                MyLogger.i(TAG, "newTime:" + newTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelColor(getResources().getColor(R.color.c1))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.c1))//确定按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FC7B39"))
                .setLineSpacingMultiplier(1.8f)
                .setDecorView((ViewGroup) findViewById(android.R.id.content))
                .isCyclic(true)
                .build();
        // The initial picker date is the field's own value if it has one, otherwise today,
        // formatted the same way as the stored dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = sdf.format(new Date());
        String initialTime = null;
        if (btnType == 1) {
            if (TextUtils.isEmpty(currentDateStart)) {
                initialTime = currentTime;
            } else {
                initialTime = currentDateStart;
            }
        } else if (btnType == 2) {
            if (!TextUtils.isEmpty(currentDateEnd)) {
                initialTime = currentDateEnd;
            } else {
                initialTime = currentTime;
            }
        } else {
            initialTime = currentTime;
        }
        // If the text cannot be parsed as yyyy-MM-dd, the error is printed and the picker keeps
        // its default date.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d = format.parse(initialTime);
            Calendar initCal = Calendar.getInstance();
            initCal.setTime(d);
            pickerView.setDate(initCal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pickerView.show();
    }

    /**
     * Builds a one-button alert carrying the start-after-end message; the left button is hidden,
     * the right one reads 我知道了, and both click handlers do nothing.
     */
    private void showDateCheckDialog(Activity activity) {
        new MyAlertDialog(activity)
                .setLeftGone(true)
                .setRightText("我知道了")
                .setContentText("开始日期不能晚于结束日期")
                .setCanceledOnTouchOut(false)
                .setCancelabled(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object result) {
                    }

                    @Override
                    public void clickRight(Dialog dialog, Object result) {
                    }
                });
    }

    /**
     * Routes presenter replies by request code: 87001 fills the policy list and 87002 fills the
     * product picker; both first close the loading dialog and the pending refresh or load-more.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            //查询缴费保单数据
            case 87001:
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                if (loadState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (loadState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                // A response that parses to null is reported as a failed query, and the list and
                // paging fields stay as they were.
                FeePolicyListBean listBean = (FeePolicyListBean) new FeePolicyListBean().toBean(response);
                if (listBean == null) {
                    MyToast.show("查询失败");
                } else {
                    if (listBean.success) {
                        // A negative totals value is treated as 0, so load-more never asks for a
                        // page in that case.
                        int totals = listBean.totals;
                        if (totals >= 0) {
                            totalPage = totals;
                        } else {
                            totalPage = 0;
                        }
                        List<FeePolicyListBean.DataBean> list = new ArrayList<>();
                        List<FeePolicyListBean.DataBean> tempList = listBean.data;
                        // Initial loads and refreshes replace the whole list; an empty result
                        // shows the empty view instead of the list.
                        if (loadState == 0 || loadState == 1) {//不设置加载状态或者是下拉刷新
                            if (tempList != null && tempList.size() > 0) {
                                list.addAll(tempList);
                            }
                            // The footer shows only when the loaded page equals totalPage; e.g.
                            // pageNum 1 with totals 1 shows it, and totals 3 hides it until page 3
                            // has loaded.
                            if (pageNum == totalPage) {
                                mFeePolicyAdapter.setFooterVisible(true);
                            } else {
                                mFeePolicyAdapter.setFooterVisible(false);
                            }
                            mFeePolicyAdapter.updateList(mFeeState, list);
                            if (list.size() > 0) {
                                rv_list.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.VISIBLE);
                                rv_list.setVisibility(View.GONE);
                            }
                        } else if (loadState == 2) {//上拉加载更多
                            if (tempList != null && tempList.size() > 0) {
                                list.addAll(tempList);
                            }
                            pageNum++;
                            if (pageNum == totalPage) {
                                mFeePolicyAdapter.setFooterVisible(true);
                            } else {
                                mFeePolicyAdapter.setFooterVisible(false);
                            }
                            mFeePolicyAdapter.addDataUpdateList(mFeeState, list);
                        }
                    } else {
                        String message = listBean.message;
                        if (!TextUtils.isEmpty(message)) {
                            MyToast.show(message);
                        } else {
                            MyToast.show("查询失败");
                        }
                        // On a reported failure during load-more, rows already shown are kept;
                        // otherwise the list is cleared and the empty view is shown.
                        if (loadState != 2) {
                            mFeePolicyAdapter.setFooterVisible(false);
                            mFeePolicyAdapter.updateList(mFeeState, new ArrayList<>());
                            ll_empty.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            //查询险种名称数据
            case 87002:
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                // The picker's spinner is closed according to loadState2, which each picker
                // request sets before it runs.
                if (loadState2 == 1) {
                    mSrlProduct.finishRefresh(true);
                } else if (loadState2 == 2) {
                    mSrlProduct.finishLoadMore(true);
                }
                InsureTypeListBean listBean2 = (InsureTypeListBean) new InsureTypeListBean().toBean(response);
                if (listBean2 == null) {
                    MyToast.show("查询险种名称失败");
                } else {
                    if (listBean2.success) {
                        int totals = listBean2.totals;
                        if (totals >= 0) {
                            totalPage2 = totals;
                        } else {
                            totalPage2 = 0;
                        }
                        List<InsureTypeListBean.DataBean> list = new ArrayList<>();
                        List<InsureTypeListBean.DataBean> tempList = listBean2.data;
                        // Fresh searches rebuild the list with the "其它" placeholder at index 0
                        // followed by the results, and clear the pick because row positions have
                        // changed.
                        if (loadState2 == 0 || loadState2 == 1) {//不设置加载状态或者是下拉刷新
                            InsureTypeListBean.DataBean nullData = new InsureTypeListBean.DataBean();
                            nullData.productName = "其它";
                            nullData.productId = "";
                            list.add(nullData);
                            if (tempList != null && tempList.size() > 0) {
                                list.addAll(tempList);
                            }
                            mProductListAdapter.setSelectIndex(-1);
                            mProductListAdapter.updateDataList(list);
                        } else if (loadState2 == 2) {//上拉加载更多
                            if (tempList != null && tempList.size() > 0) {
                                list.addAll(tempList);
                            }
                            pageNum2++;
                            mProductListAdapter.addDataAndUpdate(list);
                        }
                    } else {
                        String message = listBean2.message;
                        if (!TextUtils.isEmpty(message)) {
                            MyToast.show(message);
                        } else {
                            MyToast.show("查询险种名称失败");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87001:
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                MyToast.show("请检查网络");
                if (loadState == 1) {
                    refreshLayout.finishRefresh(false);
                } else if (loadState == 2) {
                    refreshLayout.finishLoadMore(false);
                }
                if (loadState != 2) {
                    mFeePolicyAdapter.setFooterVisible(false);
                    mFeePolicyAdapter.updateList(mFeeState, new ArrayList<>());
                    ll_empty.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
                break;
            case 87002:
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                MyToast.show("请检查网络");
                if (loadState2 == 1) {
                    mSrlProduct.finishRefresh(false);
                } else if (loadState2 == 2) {
                    mSrlProduct.finishLoadMore(false);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

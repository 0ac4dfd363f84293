/*
 * Shows one of four customer lists (old, prospective, resource and cross-selling) and lets the
 * user page, search and filter it. The type and typeFlag extras fix which presenter query is used,
 * and that query is reused for the plain list, search and filter modes. Every request carries a
 * numeric tag. onRequestDataSuccess and onRequestDataFaild branch on that tag to fill the
 * adapters, dismiss the loading dialog and end the pull-to-refresh or load-more spinner.
 * mListMode, flipCode, pages and pagingState are shared by all of these paths, so each new query
 * resets them before it is sent.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.DeleteNewCustomerBean;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.modle.OldCustomerBeanJX;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.CustomerListAdapter;
import com.solriren.tiananlife.view.adapter.CustomerListJXAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户清单  界面
 */
public class CustomerListActivity extends BaseTitleActivity {
    /**
     * Log tag for this screen; nothing in this class reads it.
     */
    private String TAG = "CustomerListActivity";
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_search_delete)
    ImageView iv_search_delete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_new_cus)
    Button btn_new_cus;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * List kind from the launching intent: "1" old customers, "2" prospective, "3" resource, "4"
     * cross-selling. Almost every branch in this class switches on it, and an empty value leaves
     * the list without an adapter.
     */
    private String type;
    /**
     * Sub-kind for type "1": "sleep" or "nip". Any other value, including the default empty
     * string, means the plain old-customer list.
     */
    private String typeFlag = "";
    /**
     * Adapter position of the pending delete. It is set when the user confirms and read by the
     * 87002 success branch to remove that row.
     */
    private int count;
    private CustomerlistPresenter customerlistPresenter;
    private CustomerListAdapter mCustomerListAdapter;
    private CustomerListJXAdapter mJXCusListAdapter;
    private List<OldCustomerBean.DataBean> mCustomerList;
    private LoadingDialog mLoadingDialog;
    private String agentCode;
    @BindView(R.id.rl_tab_yb)
    RelativeLayout rl_tab_yb;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_unfinish)
    TextView tv_unfinish;

    private boolean isGexian = true;
    private String channel = "";
    private String nqChannel = "";
    private List<OldCustomerBeanJX.DataBean> mJXCustomerList = new ArrayList<>();

    private int mListMode = 1;  // 1: 列表状态  2：搜索状态  3：筛选状态
    private int flipCode = 1; // 翻页的页码
    private String pagingState = ""; // Refresh  LoadMore

    /**
     * Total page count reported by the last successful list response. Load-more stops once the
     * next page number would exceed it.
     */
    private int pages = 0;
    /**
     * Page size sent as a string to every paged list query.
     */
    private String onePageNum = "10";
    /**
     * Row position, label and display gender saved by evaluateCustomer. The 87004 success branch
     * applies them to mCustomerList after the server confirms.
     */
    private int mEvaluateposition = 0;
    private String mEvaluateLabel = "";
    private String mEvaluateGender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are stored before super.onCreate runs, because getTitleName, initBodyView and
        // initRecycleView all branch on type and typeFlag. An empty typeFlag extra keeps the ""
        // default rather than null.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            String typeFlag1 = intent.getStringExtra("typeFlag");
            if (!TextUtils.isEmpty(typeFlag1)) {
                typeFlag = typeFlag1;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        // Returns an empty title when type is missing or unknown. Type "1" with typeFlag "nip"
        // gets the same title as type "3".
        String titleStr = "";
        if (!TextUtils.isEmpty(type)) {
            if ("1".equals(type)) {
                if ("nip".equals(typeFlag)) {
                    titleStr = "资源客户清单";
                } else if ("sleep".equals(typeFlag)) {
                    titleStr = "睡眠保单客户清单";
                } else {
                    titleStr = "老客户清单";
                }
            } else if ("2".equals(type)) {
                titleStr = "准客户清单";
            } else if ("3".equals(type)) {
                titleStr = "资源客户清单";
            } else if ("4".equals(type)) {
                titleStr = "交叉销售客户清单";
            }
        }
        return titleStr;
    }
    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        // Turns the right side of the title bar into a filter entry. The whole llRight container
        // takes the tap, not only the text or icon.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        tvRight.setTextColor(getResources().getColor(R.color.textSubColor));
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.shaixuan);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The click is reported to EventProcessor before the type check. It is therefore
                // recorded even when the tap does nothing.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/CustomerListActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                // Cross-selling lists use FilterJXActivity with request code 3. All other types
                // use FilterActivity with request code 2 and also pass typeFlag. onActivityResult
                // tells the two replies apart by these codes.
                if ("4".equals(type)) {
                    Intent intent = new Intent(CustomerListActivity.this, FilterJXActivity.class);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(CustomerListActivity.this, FilterActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("typeFlag", typeFlag);
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    @Override
    protected void initBodyView(View mMainContentView) {
        getWindow().setBackgroundDrawable(null);
        // The agent code, sale channel and, for channel "N" only, nqChannel are read once here. A
        // value of "8" in either channel later switches the prospective list to the
        // getYbPreCustomerList variant.
        agentCode = SPUtils.getString("agentCode", "");
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
        mLoadingDialog = new LoadingDialog(this);
        customerlistPresenter = new CustomerlistPresenter(this);

        // The list must exist before initRecycleView, because CustomerListAdapter is built around
        // it and evaluateCustomer edits entries of it by position.
        mCustomerList = new ArrayList<OldCustomerBean.DataBean>();


        initRecycleView();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action enters search mode and restarts at page 1 with an
                // empty pagingState. The result then replaces the list instead of being appended.
                // Unlike the iv_search button, the text is not trimmed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mListMode = 2;
                    pagingState = "";
                    flipCode = 1;
                    String name = et_search.getText().toString();
                    searchCustomerList(flipCode, name);
                    closeInputMethodAndClearFocus();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        // The add button is shown only for prospective customers (type "2"). That is the only type
        // whose reply from NewCustomerActivity triggers a reload.
        if ("1".equals(type)) {
            btn_new_cus.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            btn_new_cus.setVisibility(View.VISIBLE);
        } else if ("3".equals(type)) {
            btn_new_cus.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            btn_new_cus.setVisibility(View.GONE);
        }

        // The finished/unfinished tabs only matter for sleeping policies. mComplete is passed only
        // to getYbSleepCusList.
        if ("1".equals(type) && "sleep".equals(typeFlag)) {
            rl_tab_yb.setVisibility(View.VISIBLE);
        } else {
            rl_tab_yb.setVisibility(View.GONE);
        }
        // First load uses page 1 with pagingState "", so the response replaces the list and
        // updates the empty view.
        queryCustomerList(flipCode);
    }


    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //布局管理
        mRecyclerview.setLayoutManager(linearLayoutManager);

        // Both adapters are always created, but only one is attached. The other list and adapter
        // are still filled by their own response code. Type "4" shows the cross-selling adapter,
        // and an empty type attaches nothing.
        mCustomerListAdapter = new CustomerListAdapter(this, mCustomerList, type, typeFlag);
        mJXCusListAdapter = new CustomerListJXAdapter(this, mJXCustomerList);

        if (!TextUtils.isEmpty(type)) {
            if ("4".equals(type)) {
                mRecyclerview.setAdapter(mJXCusListAdapter);
            } else {
                mRecyclerview.setAdapter(mCustomerListAdapter);
            }
        }

        // Pull-to-refresh always returns to plain list mode at page 1. It drops any active search
        // or filter, though the filter fields keep their values.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据操作
                mListMode = 1;
                flipCode = 1;
                pagingState = "Refresh";
                queryCustomerList(flipCode);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Search requests send empty page fields, so search results are treated as a
                // single page and load-more is refused.
                if (mListMode == 2) { //搜索状态
                    MyToast.show("没有更多数据啦");
                    refreshlayout.finishLoadMore(0);
                    return;
                }
                pagingState = "LoadMore";
                // flipCode is not advanced here; the success handler increments it only after the
                // page arrives. For example, with flipCode 2 and pages 3, page 3 is requested and
                // flipCode becomes 3. The next attempt computes 4 > 3 and stops with a toast.
                int newFlipCode = flipCode + 1;
                // The spinner is ended with finishLoadMore(0) so no request is left pending when
                // the last page is already shown.
                if (newFlipCode > pages) {
                    Toast.makeText(CustomerListActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishLoadMore(0);
                } else {
                    if (mListMode == 1) { // 列表状态
                        queryCustomerList(newFlipCode);
                    } else if (mListMode == 3) { // 筛选状态
                        filterCustomerList(newFlipCode);
                    }
                }
            }
        });

        // Long-press delete is wired only on CustomerListAdapter, so cross-selling rows have no
        // delete. The dialog cannot be dismissed by tapping outside it.
        mCustomerListAdapter.setOnRecyclerViewItemClickListener(new CustomerListAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(final String id, final int pos) {
                new MyAlertDialog(CustomerListActivity.this)
                        .setCanceledOnTouchOut(false)
                        .setContentText("是否删除该准客户！")
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object data) {
                                // The row position is saved only after the user confirms. The
                                // server delete uses the id, while the later local removal uses
                                // this position.
                                count = pos;
                                mLoadingDialog.show();
                                customerlistPresenter.deleteNewCustomer(String.valueOf(id), 87002);
                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object data) {
                            }
                        });
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 查询客户列表
    private void queryCustomerList(int flipCode) {
        // Sends page flipCode of the unfiltered list for the current type. All filter arguments
        // are blank. Each branch shows the loading dialog, which the matching response or failure
        // handler dismisses. An unknown type sends nothing.
        if ("1".equals(type)) {
            mLoadingDialog.show();
            if ("sleep".equals(typeFlag)) {
                // Sleeping-policy lists also pass mComplete, so the finished/unfinished tab chosen
                // by the user carries into plain, search and filter queries.
                customerlistPresenter.getYbSleepCusList(agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", mComplete, 87001);
            } else if ("nip".equals(typeFlag)) {  // 查询资源客户
                customerlistPresenter.getCustomerListSleep(agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
            } else { // 老客户清单
                customerlistPresenter.getOldCustomerList(agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);

            }
        } else if ("2".equals(type)) {
            mLoadingDialog.show();
            // Channel "8" in either saleChannel or nqChannel selects the Yb prospective query,
            // which takes two more filter slots than getPreCustomerList.
            if ("8".equals(channel) || "8".equals(nqChannel)) {
                customerlistPresenter.getYbPreCustomerList(null, agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
            } else {
                customerlistPresenter.getPreCustomerList(null, agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
            }
        } else if ("3".equals(type)) {
            mLoadingDialog.show();
            customerlistPresenter.queryResCustomer(agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", 87001);
        } else if ("4".equals(type)) { // 交叉销售 客户清单
            mLoadingDialog.show();
            // The cross-selling query orders its arguments differently: the page number and size
            // come last, and the reply is tagged 87003 rather than 87001.
            customerlistPresenter.queryOldCustomerJX(agentCode, "", "", "", "", "", "", "", "", String.valueOf(flipCode), onePageNum, 87003);
        }
    }

    /**
     * Same routing as queryCustomerList, but with the name in the search slot and page and size
     * left blank. flipCode is received but not placed in any request.
     */
    private void searchCustomerList(int flipCode, String name) {
        if ("1".equals(type)) {
            mLoadingDialog.show();
            if ("sleep".equals(typeFlag)) {
                customerlistPresenter.getYbSleepCusList(agentCode, name, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", mComplete, 87001);
            } else if ("nip".equals(typeFlag)) {
                customerlistPresenter.getCustomerListSleep(agentCode, name, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
            } else {
                customerlistPresenter.getOldCustomerList(agentCode, name, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
            }
        } else if ("2".equals(type)) {
            mLoadingDialog.show();
            if ("8".equals(channel) || "8".equals(nqChannel)) {
                customerlistPresenter.getYbPreCustomerList(null, agentCode, name, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
            } else {
                customerlistPresenter.getPreCustomerList(null, agentCode, name, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
            }
        } else if ("3".equals(type)) {
            mLoadingDialog.show();
            customerlistPresenter.queryResCustomer(agentCode, name, "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
        } else if ("4".equals(type)) {
            mLoadingDialog.show();
            customerlistPresenter.queryOldCustomerJX(agentCode, name, "", "", "", "", "", "", "", "", "", 87003);
        }
    }

    /**
     * Filter values returned by the filter screens. They persist between filter queries so
     * load-more in filter mode can repeat the same conditions for later pages.
     */
    String premiumStart = "";
    String premiumEnd = "";
    String guaranteeType = "";
    String startPaymentYear = "";
    String endPaymentYear = "";
    String sourceStr = "";
    String birthdayStart = "";
    String birthdayEnd = "";
    String iseExamination = "";
    String riskLevelStart = "";
    String riskLevelEnd = "";
    String svcNumStart = "";
    String svcNumEnd = "";
    String cusSort = "";
    String dateStart = "";
    String dateEnd = "";
    String productName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reply from NewCustomerActivity: the list goes back to plain mode at page 1 and is
        // reloaded, but only when type is "2".
        if (requestCode == 1 && resultCode == 2) { // 从新增客户界面回来
            mListMode = 1;
            flipCode = 1;
            pagingState = "";
            if ("2".equals(type)) {
                mLoadingDialog.show();
                if ("8".equals(channel) || "8".equals(nqChannel)) {
                    customerlistPresenter.getYbPreCustomerList(null, agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
                } else {
                    customerlistPresenter.getPreCustomerList(null, agentCode, "", String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
                }
            }
        } else if (requestCode == 2 && resultCode == 1) {
            // Reply from FilterActivity. The mode switches to filter at page 1 even when data is
            // null; in that case no request is sent.
            mListMode = 3;
            flipCode = 1;
            pagingState = "";
            if (data != null) {
                String policyCode = data.getStringExtra("policyCode");
                // A returned policy code is kept only for type "1" outside channel "8". Otherwise
                // it is cleared, so an earlier value is not resent.
                if (!"8".equals(channel) && !"8".equals(nqChannel) && "1".equals(type)) {
                    mPolicyCode = policyCode;
                } else {
                    mPolicyCode = "";
                }
                bdNumStart = data.getStringExtra("bdNumStart");
                bdNumEnd = data.getStringExtra("bdNumEnd");
                premiumStart = data.getStringExtra("premiumStart");
                premiumEnd = data.getStringExtra("premiumEnd");
                guaranteeType = data.getStringExtra("guaranteeType");
                startPaymentYear = data.getStringExtra("startPaymentYear");
                endPaymentYear = data.getStringExtra("endPaymentYear");
                sourceStr = data.getStringExtra("sourceStr");
                birthdayStart = data.getStringExtra("birthdayStart");
                birthdayEnd = data.getStringExtra("birthdayEnd");
                iseExamination = data.getStringExtra("iseExamination");
                riskLevelStart = data.getStringExtra("riskLevelStart");
                riskLevelEnd = data.getStringExtra("riskLevelEnd");
                svcNumStart = data.getStringExtra("svcNumStart");
                svcNumEnd = data.getStringExtra("svcNumEnd");
                cusSort = data.getStringExtra("cusSort");

                mRiskCode = data.getStringExtra("riskCode");
                mOtherName = data.getStringExtra("otherName");
                mAgeStart = data.getStringExtra("ageStart");
                mAgeEnd = data.getStringExtra("ageEnd");
                // Filter queries start at page 1 with pagingState "", so the filtered result
                // replaces the list and updates the empty view.
                filterCustomerList(flipCode);
            }
        } else if (requestCode == 3 && resultCode == 1) {
            // Reply from FilterJXActivity for cross-selling lists. It fills only the fields that
            // queryOldCustomerJX reads: number range, premium range, date range and product name.
            mListMode = 3;
            flipCode = 1;
            pagingState = "";
            if (data != null) {
                bdNumStart = data.getStringExtra("bdNumStart");
                bdNumEnd = data.getStringExtra("bdNumEnd");
                premiumStart = data.getStringExtra("premiumStart");
                premiumEnd = data.getStringExtra("premiumEnd");
                dateStart = data.getStringExtra("dateStart");
                dateEnd = data.getStringExtra("dateEnd");
                productName = data.getStringExtra("productName");
                filterCustomerList(flipCode);
            }
        }

    }

    /**
     * Filter fields used only by the non-Yb old, resource-sleep and prospective queries. They stay
     * null until a filter reply sets them.
     */
    private String mRiskCode;
    private String mOtherName;
    private String mAgeStart;
    private String mAgeEnd;
    private String mPolicyCode = "";

    // 根据条件筛选客户
    private String bdNumStart = "";
    /**
     * Upper bound matching bdNumStart; both are shared by every filter query, including
     * cross-selling.
     */
    private String bdNumEnd = "";

    /**
     * Builds each type's query from the stored filter fields for page flipCode. Load-more in
     * filter mode calls it with the next page, and the finished/unfinished tabs call it with page
     * 1.
     */
    private void filterCustomerList(int flipCode) {
        if ("1".equals(type)) { // 老保单清单
            mLoadingDialog.show();
            if ("sleep".equals(typeFlag)) { // 睡眠保单
                // The Yb sleep query takes the risk, service-count, sort and examination fields,
                // while the other two old-customer queries take policy code, risk code, other name
                // and age range instead.
                customerlistPresenter.getYbSleepCusList(agentCode, "", String.valueOf(flipCode), onePageNum, bdNumStart, bdNumEnd, premiumStart, premiumEnd, startPaymentYear, endPaymentYear, guaranteeType, sourceStr, birthdayStart, birthdayEnd, riskLevelStart, riskLevelEnd, svcNumStart, svcNumEnd, cusSort, iseExamination, mComplete, 87001);
            } else if ("nip".equals(typeFlag)) { // 资源客户清单
                customerlistPresenter.getCustomerListSleep(agentCode, "", String.valueOf(flipCode), onePageNum, mPolicyCode, bdNumStart, bdNumEnd, premiumStart, premiumEnd, startPaymentYear, endPaymentYear, guaranteeType, sourceStr, birthdayStart, birthdayEnd, mRiskCode, mOtherName, mAgeStart, mAgeEnd, 87001);
            } else {  // 老客户清单
                customerlistPresenter.getOldCustomerList(agentCode, "", String.valueOf(flipCode), onePageNum, mPolicyCode, bdNumStart, bdNumEnd, premiumStart, premiumEnd, startPaymentYear, endPaymentYear, guaranteeType, sourceStr, birthdayStart, birthdayEnd, mRiskCode, mOtherName, mAgeStart, mAgeEnd, 87001);
            }
        } else if ("2".equals(type)) { // 准客户清单
            mLoadingDialog.show();
            if ("8".equals(channel) || "8".equals(nqChannel)) {
                customerlistPresenter.getYbPreCustomerList(null, agentCode, "", String.valueOf(flipCode), onePageNum, bdNumStart, bdNumEnd, premiumStart, premiumEnd, startPaymentYear, endPaymentYear, guaranteeType, sourceStr, birthdayStart, birthdayEnd, riskLevelStart, riskLevelEnd, svcNumStart, svcNumEnd, cusSort, iseExamination, 87001);
            } else {
                customerlistPresenter.getPreCustomerList(null, agentCode, "", String.valueOf(flipCode), onePageNum, bdNumStart, bdNumEnd, premiumStart, premiumEnd, startPaymentYear, endPaymentYear, guaranteeType, sourceStr, birthdayStart, birthdayEnd, mRiskCode, mOtherName, mAgeStart, mAgeEnd, 87001);
            }
        } else if ("3".equals(type)) { // 资源客户清单
            mLoadingDialog.show();
            customerlistPresenter.queryResCustomer(agentCode, "", String.valueOf(flipCode), onePageNum, bdNumStart, bdNumEnd, premiumStart, premiumEnd, guaranteeType, riskLevelStart, riskLevelEnd, svcNumStart, svcNumEnd, cusSort, iseExamination, 87001);
        } else if ("4".equals(type)) { // 交叉销售客户清单
            mLoadingDialog.show();
            customerlistPresenter.queryOldCustomerJX(agentCode, "", productName, bdNumStart, bdNumEnd, premiumStart, premiumEnd, dateStart, dateEnd, String.valueOf(flipCode), onePageNum, 87003);
        }
    }

    /**
     * "N" for the unfinished tab and "Y" for the finished tab. It starts as "N", matching the tab
     * that is highlighted first.
     */
    private String mComplete = "N";

    @OnClick({R.id.tv_unfinish, R.id.tv_finish, R.id.iv_search, R.id.iv_search_delete, R.id.btn_new_cus})
    public void performClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unfinish:
                tv_unfinish.setBackgroundResource(R.drawable.orange_left);
                tv_unfinish.setTextColor(getResources().getColor(R.color.white));
                tv_finish.setBackgroundResource(R.drawable.grey_right);
                tv_finish.setTextColor(getResources().getColor(R.color.hintColor));
                // pagingState is cleared so the reply replaces the list instead of appending to
                // it.
                mComplete = "N";
                pagingState = "";
                flipCode = 1;
                if (mListMode == 1) { // 列表状态
                    queryCustomerList(1);
                } else if (mListMode == 2) { // 搜索状态
                    String name = et_search.getText().toString().trim();
                    searchCustomerList(flipCode, name);
                } else if (mListMode == 3) { // 筛选状态
                    filterCustomerList(1);
                }
                break;
            case R.id.tv_finish:
                tv_unfinish.setBackgroundResource(R.drawable.grey_left);
                tv_unfinish.setTextColor(getResources().getColor(R.color.hintColor));
                tv_finish.setBackgroundResource(R.drawable.orange_right);
                tv_finish.setTextColor(getResources().getColor(R.color.white));
                mComplete = "Y";
                pagingState = "";
                flipCode = 1;
                if (mListMode == 1) { // 列表状态
                    queryCustomerList(1);
                } else if (mListMode == 2) { // 搜索状态
                    String name = et_search.getText().toString().trim();
                    searchCustomerList(flipCode, name);
                } else if (mListMode == 3) { // 筛选状态
                    filterCustomerList(1);
                }
                break;
            case R.id.iv_search_delete: // 清空
                et_search.setText("");
                // Clearing the box runs a search with an empty name and stays in search mode, so
                // load-more remains refused until a refresh returns to list mode.
                mListMode = 2;
                pagingState = "";
                flipCode = 1;
                searchCustomerList(flipCode, "");
                closeInputMethodAndClearFocus();
                break;
            case R.id.iv_search: // 搜索
                mListMode = 2;
                pagingState = "";
                flipCode = 1;
                String name = et_search.getText().toString().trim();
                searchCustomerList(flipCode, name);
                closeInputMethodAndClearFocus();
                break;
            case R.id.btn_new_cus: // 添加新用户
                Intent intent = new Intent(CustomerListActivity.this, NewCustomerActivity.class);
                // Request code 1 is matched in onActivityResult together with resultCode 2 to
                // reload the prospective list.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int presenterCodeName, String json) throws Exception {
        super.onRequestDataSuccess(presenterCodeName, json);
        switch (presenterCodeName) {
            case 87001: { // 查询客户列表
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                // The spinner is closed before parsing, so it stops even when the body cannot be
                // parsed or reports failure.
                if (pagingState.equals("Refresh")) { // 刷新
                    refreshLayout.finishRefresh(true);//传入false表示刷新失败
                } else if (pagingState.equals("LoadMore")) { // 加载更多
                    refreshLayout.finishLoadMore(true);//传入false表示加载失败
                }
                // dataList stays empty on a parse failure or a failed result. A refresh or first
                // load then clears the list and shows the empty view.
                List<OldCustomerBean.DataBean> dataList = new ArrayList<OldCustomerBean.DataBean>();

                OldCustomerBean oldCustomerBean = new OldCustomerBean();
                oldCustomerBean = oldCustomerBean.toBean(json);
                if (oldCustomerBean != null) {
                    if (oldCustomerBean.isSuccess()) {
                        // marker carries the total page count for this response type; an empty
                        // marker leaves the previous pages value.
                        if (!TextUtils.isEmpty(oldCustomerBean.getMarker())) {
                            pages = Integer.parseInt(oldCustomerBean.getMarker());
                        }
                        List<OldCustomerBean.DataBean> data = oldCustomerBean.getData();
                        if (data != null && data.size() > 0) {
                            dataList.addAll(data);
                        }
                    } else {
                        MyToast.show(oldCustomerBean.getMessage());
                    }
                }
                // Refresh and first loads replace the adapter contents. Load-more appends and
                // advances flipCode only on success, so a failed page is requested again on the
                // next attempt.
                if (pagingState.equals("Refresh")) { // 刷新操作
                    mCustomerListAdapter.setList(dataList);
                } else if (pagingState.equals("LoadMore")) { // 加载更多
                    if (oldCustomerBean != null) {
                        if (oldCustomerBean.isSuccess()) {
                            mCustomerListAdapter.addList(dataList);
                            flipCode += 1;
                        }
                    }
                } else {
                    mCustomerListAdapter.setList(dataList);
                }

                // The empty view is only re-evaluated for full reloads. An empty extra page leaves
                // the existing rows visible.
                if (!pagingState.equals("LoadMore")) {
                    if (dataList.size() > 0) {
                        ll_empty.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                    }
                }
                break;
            }

            case 87002: {
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                // Deletion removes row count only after the server reports success. A null parse
                // result returns without a toast.
                DeleteNewCustomerBean deleteNewCustomerBean = new DeleteNewCustomerBean().toBean(json);
                if (deleteNewCustomerBean == null) {
                    return;
                }
                if (deleteNewCustomerBean.isSuccess()) {
                    // The empty view is hidden even if the removed row was the last one.
                    mCustomerListAdapter.remove(count);
                    ll_empty.setVisibility(View.GONE);
                    mCustomerListAdapter.notifyDataSetChanged();
                    MyToast.show(deleteNewCustomerBean.getMessage());
                } else {
                    MyToast.show(deleteNewCustomerBean.getMessage());
                }
                break;
            }
            case 87003: { // 营销员查询交叉销售老客户列表
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                if (pagingState.equals("Refresh")) { // 刷新
                    refreshLayout.finishRefresh(true);//传入false表示刷新失败
                } else if (pagingState.equals("LoadMore")) { // 加载更多
                    refreshLayout.finishLoadMore(true);//传入false表示加载失败
                }
                OldCustomerBeanJX oldCustomerBean = new OldCustomerBeanJX();
                oldCustomerBean = oldCustomerBean.toBean(json);
                List<OldCustomerBeanJX.DataBean> dataList = new ArrayList<OldCustomerBeanJX.DataBean>();
                if (oldCustomerBean != null) {
                    if (oldCustomerBean.isSuccess()) {
                        // The cross-selling response gives the page count as totals rather than as
                        // a marker string; otherwise paging and the empty view follow the same
                        // rules as 87001.
                        pages = oldCustomerBean.getTotals();
                        List<OldCustomerBeanJX.DataBean> data = oldCustomerBean.getData();
                        if (data != null && data.size() > 0) {
                            dataList.addAll(data);
                        }
                    } else {
                        MyToast.show(oldCustomerBean.getMessage());
                    }
                }
                if (pagingState.equals("Refresh")) { // 刷新操作
                    mJXCusListAdapter.setList(dataList);
                } else if (pagingState.equals("LoadMore")) { // 加载更多
                    if (oldCustomerBean != null) {
                        if (oldCustomerBean.isSuccess()) {
                            mJXCusListAdapter.addList(dataList);
                            flipCode += 1;
                        }
                    }
                } else {
                    mJXCusListAdapter.setList(dataList);
                }

                if (!pagingState.equals("LoadMore")) {
                    if (dataList.size() > 0) {
                        mRecyclerview.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                    }
                }
                break;
            }

            case 87004: { // 完成测评
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                // A null parse result is reported as a failed evaluation.
                DataStringBean dataStringBean = new DataStringBean().toBean(json);
                if (dataStringBean == null) {
                    MyToast.show("测评失败！");
                    return;
                }
                if (dataStringBean.isSuccess()) {
                    MyToast.show("测评结束！");
                    String step = dataStringBean.getData();
                    step = TextUtils.isEmpty(step) ? "" : step;
                    // Gender is only written back for non-old customers. The label and the
                    // returned step string are applied to the row saved by evaluateCustomer, and
                    // only that row is redrawn.
                    if (!"1".equals(type)) {
                        mCustomerList.get(mEvaluateposition).setGender(mEvaluateGender);
                    }
                    mCustomerList.get(mEvaluateposition).setLabel(mEvaluateLabel);
                    mCustomerList.get(mEvaluateposition).setTestReview(step);
                    mCustomerListAdapter.notifyItemChanged(mEvaluateposition);
                } else {
                    String s = dataStringBean.getMessage();
                    s = TextUtils.isEmpty(s) ? "测评失败！" : s;
                    MyToast.show(s);
                }
                break;
            }
        }

    }

    @Override
    public void onRequestDataFaild(int presenterCodeName, Throwable throwable) throws Exception {
        // On failure each branch dismisses the dialog, shows the network-error text and, for list
        // requests, ends the active spinner with false. The list contents and flipCode are left as
        // they were.
        super.onRequestDataFaild(presenterCodeName, throwable);
        switch (presenterCodeName) {
            case 87001: { // 客户列表
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                if (pagingState.equals("Refresh")) { // 刷新
                    refreshLayout.finishRefresh(false);//传入false表示刷新失败
                } else if (pagingState.equals("LoadMore")) { // 加载更多
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
                break;
            }

            case 87002: { // 删除准客户
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            }
            case 87003: { // 营销员查询交叉销售老客户列表
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                if (pagingState.equals("Refresh")) { // 刷新
                    refreshLayout.finishRefresh(false);//传入false表示刷新失败
                } else if (pagingState.equals("LoadMore")) { // 加载更多
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
                break;
            }

            case 87004: { // 完成测评
                if (mLoadingDialog != null) {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            }
        }
    }

    /**
     * Sends an evaluation for the customer at position. The gender string is sent to the server
     * unchanged, while a display form is kept for the row: "M" becomes "男", "F" becomes "女", empty
     * becomes "", and any other value stays as given.
     */
    public void evaluateCustomer(int position, String id, String gender, String label) {
        mEvaluateposition = position;
        mEvaluateGender = gender;
        if (TextUtils.isEmpty(gender)) {
            mEvaluateGender = "";
        } else if ("M".equals(gender)) {
            mEvaluateGender = "男";
        } else if ("F".equals(gender)) {
            mEvaluateGender = "女";
        }
        mEvaluateLabel = label;
        // Only types "1" and "2" send a request. For other types the saved values are kept, but no
        // 87004 reply arrives to apply them.
        if ("1".equals(type)) {
            mLoadingDialog.show();
            customerlistPresenter.evaluateOldCustomer(id, gender, label, 87004);
        } else if ("2".equals(type)) {
            mLoadingDialog.show();
            customerlistPresenter.evaluateNewCustomer(id, gender, label, 87004);
        }
    }


    /**
     * return the bodyView layout
     */
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_customer_list;
    }

    @Override
    public void clickBack(View v) {
        // When MyApplication.isFromCarQueryOld is set, back goes to MyClient2Activity with a
        // left-to-right transition instead of the base back behaviour. No finish call is made
        // here.
        if (MyApplication.isFromCarQueryOld) {
            startActivity(new Intent(this, MyClient2Activity.class));
            overridePendingTransition(R.anim.page_in_left_to_right, R.anim.page_out_left_to_right);
        } else {
            super.clickBack(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 is KeyEvent.KEYCODE_BACK. The hardware back key follows the same redirect as
        // the title-bar back, and returning true stops the default handling.
        if (MyApplication.isFromCarQueryOld && keyCode == 4) {
            startActivity(new Intent(this, MyClient2Activity.class));
            overridePendingTransition(R.anim.page_in_left_to_right, R.anim.page_out_left_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

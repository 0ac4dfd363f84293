/*
 * Lists service records with paging, text search and filtering, all through
 * PolicyPresenter.queryCustomerService under request code 87001. The field filter picks the
 * arguments each re-query sends: "1" sends none, "2" sends the criteria returned by
 * ServiceRecordScreeningActivity, and "3" sends the search text. flipCode and pagingState decide
 * whether onRequestDataSuccess replaces the list, appends to it or shows the no-data hint.
 * Pull-down, pull-up, the search key, the screening result and onResume all funnel into
 * queryCusService. The static EditorSerHisActivity.needRefresh is shared with that activity: when
 * set, a later resume reloads page 1, and any reply with code 87001 clears it.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceHistoryBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.ServiceRecordQueryAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.policy.EditorSerHisActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordQueryActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout sr_aRecord;
    @BindView(R.id.et_search)
    EditText et_search;//搜索对象
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;//无数据提示
    /**
     * Starts as the adapter's backing list, then is reassigned to each reply's data list, so
     * clearing it later clears whichever list it holds at that moment.
     */
    private List<ServiceHistoryBean.DataBean> otherBx;
    private ServiceHistoryBean queryServiceRecordBean;
    private ServiceRecordQueryAdapter serviceRecordQueryAdapter;
    private PolicyPresenter policyPresenter;
    private int flipCode = 1;
    private String onePageNum = "10";
    /**
     * "" for a fresh query (first load, search or screening result), "Refresh" for pull-down and
     * resume reloads, and "LoadMore" for pull-up; onRequestDataSuccess branches on it.
     */
    private String pagingState = "";
    /**
     * Set only from a non-empty successful reply and 0 before that.
     */
    private int pages; // 总页数
    private String agentCode;
    private LoadingDialog mLoadingDialog;
    /**
     * Query mode: "1" for all records, "2" for screening criteria and "3" for search text. A
     * search or an incoming customer id sets "3", and a screening result sets "2".
     */
    private String filter = "1";

    private String servicetype;
    private String servicetimestart;
    private String servicetimeend;
    private String standardContentName;
    private String mSearchText = ""; // 客户搜索关键字
    /**
     * True only between initBodyView and the first onResume, which uses it to skip the needRefresh
     * reload once.
     */
    private boolean createPage = false; //判断是否创建该页面
    /**
     * Non-null only when the intent carries a non-empty customerId; it is used only for the first
     * query.
     */
    private String mCustomerId = null;
    /**
     * Service-type code sent with screening queries: "" for any type, or "0" or "1" for the two
     * labels the screening page can return.
     */
    private String mServiceType;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_service_record_query;
    }

    @Override
    protected String getTitleName() {
        return "服务记录查询";
    }

    /**
     * Turns the title bar's right side into a filter button. A tap anywhere on llRight opens
     * ServiceRecordScreeningActivity with request code 1, and its result is read in
     * onActivityResult.
     */
    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        tvRight.setTextColor(getResources().getColor(R.color.textSubColor));
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.shaixuan);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//跳转筛选页面
                List<Object> list = new ArrayList<>();
                list.add(view);
                // The clicked view is wrapped in a list and passed to
                // EventProcessor.monitorListener together with the listener's class and method
                // descriptor strings, before the screening page is opened.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/ServiceRecordQueryActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(ServiceRecordQueryActivity.this, ServiceRecordScreeningActivity.class);
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Reads the optional customerId and customerName extras, sets up the presenter, dialog and
     * list, wires the search key, and sends the first page query.
     */
    @Override
    protected void initBodyView(View bodyView) {
        String customerName = "";
        if (getIntent() != null) {
            String customerId = getIntent().getStringExtra("customerId");
            customerName = getIntent().getStringExtra("customerName");
            if (!TextUtils.isEmpty(customerId)) {
                mCustomerId = customerId;
            }
        }
        createPage = true; //创建该页面
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        agentCode = SPUtils.getString("agentCode", "");
        // The adapter must exist before any reply reaches onRequestDataSuccess, which calls
        // serviceRecordQueryAdapter directly.
        initServiceAdapter();

        // 搜索框事件监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action starts a search; returning false leaves the event
                // unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (otherBx != null) {
                        otherBx.clear();
                    }
                    mSearchText = et_search.getText().toString();
                    searchOldCustomer(mSearchText);

                    InputMethodManager inputimm =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputimm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    inputimm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                }
                return false;
            }
        });


        // With no customer id, the first query fetches all records in mode "1". With an id, the
        // search box shows the customer name, the mode becomes "3" and the id goes out as
        // classifyId. Later refreshes and load-mores in mode "3" send null as classifyId and the
        // box text as searchText.
        if (TextUtils.isEmpty(mCustomerId)) {
            queryCusService(null, "", "", "", "", "", true,flipCode,87001);
        } else {
            et_search.setText(!TextUtils.isEmpty(customerName) ? customerName : "");
            mSearchText = et_search.getText().toString();
            filter = "3";
            queryCusService(mCustomerId, "", "", "", "", "", true,flipCode,87001);
        }
    }


    /**
     * Shows the loading dialog only when asked and not already showing, then forwards every
     * argument with the page number converted to a string and onePageNum as the page size. The
     * flipCode parameter shadows the field, so callers pass the page explicitly.
     */
    private void queryCusService(String classifyId, String servicetimestart, String servicetimeend, String mServiceType, String standardContentName, String searchText,  boolean showDialog , int flipCode,  int requestCode) {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing() && showDialog) {
            mLoadingDialog.show();
        }
        policyPresenter.queryCustomerService(classifyId, servicetimestart, servicetimeend, mServiceType, standardContentName, searchText, flipCode+"",onePageNum, requestCode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows creation directly, so clearing needRefresh here stops a flag
        // left set earlier from triggering a second load of page 1.
        if (createPage){
            createPage=false;
            EditorSerHisActivity.needRefresh = false;
        } else {
            // On later resumes, a set needRefresh re-runs the current mode's query from page 1
            // without the dialog, and its result replaces the list.
            if (EditorSerHisActivity.needRefresh) {
                flipCode = 1;
                pagingState = "Refresh";
                if ("1".equals(filter)) {
                    queryCusService(null, "", "", "", "", "", false,flipCode,87001);
                } else if ("2".equals(filter)) {
                    queryCusService(null, servicetimestart, servicetimeend, mServiceType, standardContentName, "", false,flipCode,87001);
                } else if ("3".equals(filter)) {
                    queryCusService(null, "", "", "", "", mSearchText, false,flipCode,87001);
                }
            }
        }
    }

    /**
     * 搜索客户
     */

    private void searchOldCustomer(String searchText) {
        // Hides the no-data hint and starts a fresh mode-"3" query from page 1. With pagingState
        // "", the reply takes the addList(..., "2") branch; the caller has already cleared
        // otherBx.
        ll_service_his.setVisibility(View.GONE);
        filter = "3";
        flipCode=1;
        pagingState="";
        queryCusService(null, "", "", "", "", searchText, true,1,87001);
    }


    /**
     * Sets up a vertical list with dividers, the pull-down and pull-up handlers, and the adapter
     * over the initial otherBx list.
     */
    private void initServiceAdapter() {
        otherBx = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        /**设置分割线*/
        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        /**向RecyclerView中添加分割线显示项*/
        recyclerView.addItemDecoration(dividerItemDecoration);

        sr_aRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1 with the current mode's arguments, and its
                // reply replaces the whole list through setList.
                flipCode = 1;
                pagingState = "Refresh";
                if (filter.equals("1")) {
                    queryCusService(null, "", "", "", "", "", true,flipCode,87001);
                } else if (filter.equals("2")) {
                    queryCusService(null, servicetimestart, servicetimeend, mServiceType, standardContentName, "", true,flipCode,87001);
                } else if (filter.equals("3")) {
                    queryCusService(null, "", "", "", "", mSearchText, true,flipCode,87001);
                }
            }
        });

        sr_aRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the check. For example, with pages 3 and flipCode
                // 3, a pull-up makes it 4, sends nothing, shows the no-more-data toast and ends
                // loading at once. A failed request undoes the raise in onRequestDataFaild.
                flipCode++;
                pagingState = "LoadMore";
                if (flipCode <= pages) {
                    if (filter.equals("1")) {
                        queryCusService(null, "", "", "", "", "", true,flipCode,87001);
                    } else if (filter.equals("2")) {
                        queryCusService(null, servicetimestart, servicetimeend, mServiceType, standardContentName, "", true, flipCode,87001);
                    } else if (filter.equals("3")) {
                        queryCusService(null, "", "", "", "", mSearchText, true,flipCode,87001);
                    }
                }

                if (flipCode > pages) {
                    Toast.makeText(ServiceRecordQueryActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishLoadMore(0);
                }
            }
        });

        serviceRecordQueryAdapter = new ServiceRecordQueryAdapter(otherBx, this);
        recyclerView.setAdapter(serviceRecordQueryAdapter);
    }

    /**
     * Dismisses the dialog and parses the reply. For a successful non-empty page, it updates pages
     * and then replaces or appends rows according to pagingState.
     */
    @Override

    public void onRequestDataSuccess(int requestCode, String json) throws Exception {
        super.onRequestDataSuccess(requestCode, json);
        if (requestCode == 87001) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Cleared for every reply with this code, including one reporting failure, so a resume
            // after such a reply does not reload again.
            EditorSerHisActivity.needRefresh = false;
            queryServiceRecordBean = new ServiceHistoryBean();
            // toBean returns the parsed object; the new instance on the previous line only serves
            // to call it.
            queryServiceRecordBean = (ServiceHistoryBean) queryServiceRecordBean.toBean(json);


            if (queryServiceRecordBean.getData() != null && queryServiceRecordBean.isSuccess()) {
                otherBx = queryServiceRecordBean.getData();

                // An empty load-more page leaves the list as it is; any other empty page empties
                // the list and shows the no-data hint. Both return before pages is updated.
                if (otherBx == null || otherBx.size() == 0) {
                    if (pagingState.equals("LoadMore")) {
                        sr_aRecord.finishLoadMore(true);
                        return;
                    }
                    serviceRecordQueryAdapter.setList(new ArrayList<ServiceHistoryBean.DataBean>());
                    ll_service_his.setVisibility(View.VISIBLE);
                    sr_aRecord.finishRefresh(true);
                    return;
                }
                ll_service_his.setVisibility(View.GONE);
                // getTotals is used as a page count and compared with flipCode in onLoadMore.
                pages = queryServiceRecordBean.getTotals();
                if (pagingState.equals("Refresh")) {
                    serviceRecordQueryAdapter.setList(otherBx);
                    sr_aRecord.finishRefresh(true);
                } else if (pagingState.equals("LoadMore")) {
                    // "1" marks load-more rows and "2" a fresh query's rows; what each flag does
                    // lies in ServiceRecordQueryAdapter.
                    serviceRecordQueryAdapter.addList(otherBx, "1");
                    sr_aRecord.finishLoadMore(true);
                } else {
                    serviceRecordQueryAdapter.addList(otherBx, "2");
                }

            } else {
                // Both indicators are ended as failed because either one may be running.
                sr_aRecord.finishRefresh(false);
                sr_aRecord.finishLoadMore(false);
                MyToast.show(queryServiceRecordBean.getMessage());
            }

        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // mLoadingDialog is created in initBodyView, before any query is sent.
        mLoadingDialog.dismiss();
        sr_aRecord.finishRefresh(false);
        sr_aRecord.finishLoadMore(false);
        // Example: a failed request for page 3 leaves flipCode at 2, so the next pull-up asks for
        // page 3 again. Refreshes and fresh queries already restart at page 1.
        if (requestCode == 87001 && "LoadMore".equals(pagingState)) {
            flipCode--;
        }
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * 接收筛选数据返回
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on a non-null result whose request code and result code are both 1; any other
        // result leaves the current mode and list untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            if (requestCode == 1) {//接收筛选数据返回
                if (resultCode == 1) {
                    // Reset first, so any type other than the two recognised labels also ends up
                    // as "".
                    mServiceType = "";
                    filter = "2";
                    if (otherBx != null) {
                        otherBx.clear();
                    }
                    servicetype = data.getStringExtra("servicetype");
                    servicetimestart = data.getStringExtra("servicetimestart");
                    servicetimeend = data.getStringExtra("servicetimeend");
                    standardContentName = data.getStringExtra("standardContentName");
                    LogUtil.e("standardContentName",standardContentName);
                    // For example, a returned servicetype of "电话" sends "1", and an empty one
                    // sends "".
                    if(TextUtils.isEmpty(servicetype)){
                        mServiceType = "";
                    }else if(servicetype.equals("亲访")){
                        mServiceType = "0";
                    }else if(servicetype.equals("电话")){
                        mServiceType = "1";
                    }
                    // The screening result starts a fresh mode-"2" query from page 1, and its
                    // reply takes the addList(..., "2") branch.
                    flipCode = 1;
                    pagingState = "";
                    queryCusService(null, servicetimestart, servicetimeend, mServiceType, standardContentName, "", true,1,87001);
                }
            }
        }
    }
}

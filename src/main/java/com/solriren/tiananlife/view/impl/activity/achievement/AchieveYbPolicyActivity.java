/*
 * Shows a paged list of policies for the filters passed in the launching Intent, ten rows per
 * request. initBodyView copies the extras, sets up the list with its pull-to-refresh and load-more
 * listeners, then asks for page 1. Every request goes through queryData to PolicyPresenter with
 * request code 87001, and replies with that code are handled in onRequestDataSuccess or
 * onRequestDataFaild. Those callbacks read loadState to pick which indicator to close and whether
 * to replace or append rows, while flipCode and pages track paging.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.PolicyListBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.AchievementPolicyListAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AchieveYbPolicyActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Shown by queryData before each request and dismissed by both callbacks.
     */
    private LoadingDialog mLoadingDialog;
    private PolicyPresenter policyPresenter;

    /**
     * Copied once from the Intent extras in initBodyView and reused unchanged for every page; a
     * missing extra stays null and is passed on as null.
     */
    private String year;
    private String month;
    private String period;
    private String agentCode;
    private String bankCode;
    private String netPointName;
    private String insureName;
    private String feeYearCode;

    private List<PolicyListBean.DataBean> mPolicyList;
    private AchievementPolicyListAdapter mPolicyListAdapter;

    /**
     * Last page shown, starting at 1; it advances only after a successful load-more, so a failed
     * load-more retries the same page.
     */
    private int flipCode = 1;
    /**
     * What started the request in flight: 0 initial load, 1 pull-to-refresh, 2 load-more. It is
     * never reset, so it keeps its value until the next gesture.
     */
    private int loadState = 0;
    /**
     * getTotals() from the last successful reply; 0 until then, which makes load-more refuse.
     */
    private int pages = 0;
    private int onePageNum = 10;


    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_achieve_yb_policy;
    }

    @Override
    protected String getTitleName() {
        return "保单列表";
    }

    @Override
    protected void initBodyView(View view) {
        Intent intent = getIntent();
        year = intent.getStringExtra("year");
        month = intent.getStringExtra("month");
        period = intent.getStringExtra("period");
        agentCode = intent.getStringExtra("agentCode");
        bankCode = intent.getStringExtra("bankCode");
        netPointName = intent.getStringExtra("netPointName");
        insureName = intent.getStringExtra("insureName");
        feeYearCode = intent.getStringExtra("feeYearCode");

        initRecyclerView();
        mLoadingDialog = new LoadingDialog(this);
        policyPresenter = new PolicyPresenter(this);

        // The first load runs with loadState 0, so the callbacks close neither the refresh nor the
        // load-more indicator for it.
        queryData(flipCode, onePageNum);
    }

    /**
     * The dialog is shown only if not already visible, so overlapping requests don't stack
     * dialogs; page numbers are sent as strings.
     */
    private void queryData(int page, int pageSize) {
        if (policyPresenter != null) {
            if (!mLoadingDialog.isShowing())
                mLoadingDialog.show();
            policyPresenter.getAchieveYbPolicyAgent(agentCode, year, month, period, bankCode, netPointName,
                    insureName, feeYearCode, page + "", pageSize + "", 87001);
        }
    }


    private void initRecyclerView() {
        mPolicyList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //绑定滚动方向
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and clears pages, so load-more is refused until the
                // reply sets pages again.
                flipCode = 1;
                pages = 0;
                loadState = 1;
                queryData(flipCode, onePageNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: flipCode 1 and pages 3 request page 2; after success flipCode is 2 and
                // page 3 is requested; then 3 is not below 3, so the toast shows. temp keeps
                // flipCode unchanged until the reply succeeds.
                if (flipCode < pages && pages > 0) {
                    int temp = flipCode + 1;
                    loadState = 2;
                    queryData(temp, onePageNum);
                } else {
                    MyToast.show("没有更多数据啦");
                    // No request is made, so the footer is closed at once with no delay.
                    refreshlayout.finishLoadMore(0);
                }

            }
        });

        mPolicyListAdapter = new AchievementPolicyListAdapter(this, mPolicyList, new AchievementPolicyListAdapter.IRvClickListener() {
            @Override
            public void itemClick(View view, int position) {

            }

            @Override
            public void itemDetailClick(View view, int position) {
                // Opens the detail screen with from=1 and the tapped row's policyCode, read from
                // mPolicyList by adapter position.
                Intent intent = new Intent(AchieveYbPolicyActivity.this, PolicyDetailsActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("policyCode", mPolicyList.get(position).getPolicyCode());
                startActivity(intent);
            }
        }, 1);
        recyclerView.setAdapter(mPolicyListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Only replies to the request code sent by queryData are handled.
        if (requestCode == 87001) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
            // The dialog and indicator are closed before parsing, so they close even if toBean
            // throws.
            if (loadState == 1) {
                refreshLayout.finishRefresh(true);
            } else if (loadState == 2) {
                refreshLayout.finishLoadMore(true);
            }
            PolicyListBean policyListBean = (PolicyListBean) new PolicyListBean().toBean(result);
            // Starts empty for each reply, so a null, failed or empty reply yields an empty page.
            List<PolicyListBean.DataBean> data = new ArrayList<>();// 清除之前列表
            if (policyListBean != null) {
                if (policyListBean.isSuccess()) {
                    // 查询成功
                    pages = policyListBean.getTotals();
                    List<PolicyListBean.DataBean> workRoomList = policyListBean.getData();
                    if (workRoomList != null && workRoomList.size() != 0) {
                        data.addAll(workRoomList);
                    }

                    // On load-more, flipCode moves to the page just received and its rows are
                    // appended.
                    if (loadState == 2) {
                        flipCode++;
                        mPolicyListAdapter.addList(data);
                    }

                } else {
                    // Falls back to a default text when the server message is null or empty.
                    MyToast.show(policyListBean.getMessage() == null || TextUtils.isEmpty(policyListBean.getMessage()) ? "查询失败" : policyListBean.getMessage());
                }
            }

            // For the initial load or a refresh, the whole list is replaced by this page and the
            // empty view is shown when it has no rows; a load-more never changes visibility.
            if (loadState != 2) {
                mPolicyListAdapter.updateList(data);
                if (data.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        if (requestCode == 87001) {
            // Passing false closes the indicator in its failed state.
            if (loadState == 1) {
                refreshLayout.finishRefresh(false);
            } else if (loadState == 2) {
                refreshLayout.finishLoadMore(false);
            }
            if (mLoadingDialog != null && mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
            MyToast.show(UIUtils.getString(R.string.network_error_text));
            // On an initial or refresh failure the list is hidden behind the empty view; after a
            // failed load-more the existing rows stay visible.
            if (loadState != 2) {
                recyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
    }
}

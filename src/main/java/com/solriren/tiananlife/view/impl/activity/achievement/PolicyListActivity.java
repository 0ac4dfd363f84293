/*
 * Shows a paged list of policies for the sales code, year, month and period passed in the intent,
 * fetching each page through PolicyPresenter under request code 87001. initBodyView loads page 1
 * behind a loading dialog; pull-to-refresh goes back to page 1 and load-more asks for the next
 * page, each first recording in pagingState which action started the request. The success and
 * failure callbacks read that state to close the matching refresh animation and to decide whether
 * rows replace the list or are added to it. flipCode holds the last page actually loaded, and
 * pages holds the totals figure from the latest successful reply.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 保单列表的界面
 */
public class PolicyListActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * 保单列表
     */
    private List<PolicyListBean.DataBean> mPolicyList;
    /**
     * 保单列表的刷新
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private String saleCode;

    private String year;

    /**
     *期数
     */
    private String period;

    private String month;

    /**
     * 网络请求的加载框
     */
    private LoadingDialog mLoadingDialog;

    private AchievementPolicyListAdapter mPolicyListAdapter;


    private PolicyPresenter policyPresenter;

    /**
     * Last page number successfully shown. It starts at 1 and only advances when a load-more reply
     * succeeds, so a failed load-more asks for the same page again next time.
     */
    private int flipCode = 1;
    /**
     * Which action started the pending request: empty for the first load, then "Refresh" or
     * "LoadMore". It is never cleared, so each action must set it before sending its request.
     */
    private String pagingState = "";
    /**
     * Totals value from the latest successful reply. It stays 0 until then, which blocks
     * load-more.
     */
    private int pages = 0;
    /*每页数据条目*/
    private String onePageNum = "10";

    @Override
    protected void initBodyView(View bodyView) {
        saleCode = getIntent().getStringExtra("saleCode");
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        period = getIntent().getStringExtra("period");
        mLoadingDialog = new LoadingDialog(this);
        policyPresenter = new PolicyPresenter(this);
        //分页列表的适配器
        initAchievementPolicyListAdapter();
        // The dialog is shown only for this first request, but both callbacks dismiss it on every
        // 87001 reply.
        mLoadingDialog.show();
        policyPresenter.getAchievementPolicyList(saleCode, year, month, period, String.valueOf(flipCode), onePageNum, 87001);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // 87001 marks policy-list requests; replies with other codes are left to the base class.
        if (requestCode == 87001) {//保单列表
            mLoadingDialog.dismiss();
            // The dialog and the refresh animation are closed before parsing, so they still stop
            // when parsing yields null and the method returns early.
            if (pagingState.equals("Refresh")) {
                refreshLayout.finishRefresh(true);
            } else if (pagingState.equals("LoadMore")) {
                refreshLayout.finishLoadMore(true);
            }

            PolicyListBean achievementInsureBean = (PolicyListBean) new PolicyListBean().toBean(result);
            if (achievementInsureBean == null) {
                return;
            }
            List<PolicyListBean.DataBean> policyListBeanList = new ArrayList<>();
            if (achievementInsureBean.isSuccess()) {
                // The totals field sets the load-more limit. With flipCode 1 and totals 3,
                // load-more asks for page 2 and then page 3. After that flipCode is 3, which is no
                // longer below 3, so no further page is requested.
                pages = achievementInsureBean.getTotals();
                List<PolicyListBean.DataBean> tempList = achievementInsureBean.getData();
                if (tempList != null && tempList.size() > 0) {
                    policyListBeanList.addAll(tempList);
                }
                // A successful load-more moves flipCode to the page just fetched and hands only
                // the new rows to addList. The no-data and list visibility are left unchanged.
                if ("LoadMore".equals(pagingState)) {
                    flipCode = flipCode + 1;
                    mPolicyListAdapter.addList(policyListBeanList);
                }
            } else {
                MyToast.show(achievementInsureBean.getMessage());
            }
            // The first load and refresh pass whatever rows arrived to updateList, which is an
            // empty list when the reply reported failure. The no-data text replaces the list when
            // nothing came back.
            if (!"LoadMore".equals(pagingState)) {
                mPolicyListAdapter.updateList(policyListBeanList);
                if (policyListBeanList.size() > 0) {
                    tv_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            MyToast.show(UIUtils.getString(R.string.network_error_text));
            if (pagingState.equals("Refresh")) {
                refreshLayout.finishRefresh(true);
            } else if (pagingState.equals("LoadMore")) {
                refreshLayout.finishLoadMore(true);
            }
            // A failed first load or refresh hides the list. A failed load-more keeps the rows
            // already shown and leaves flipCode unchanged.
            if (!"LoadMore".equals(pagingState)) {
                recyclerView.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initAchievementPolicyListAdapter() {
        // This is the list handed to the adapter, and itemDetailClick indexes into it by position.
        mPolicyList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        //设置刷新的操作
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets paging so the reply replaces the list with page 1. Zeroing pages
                // blocks load-more until that reply arrives.
                flipCode = 1;
                pages = 0;
                pagingState = "Refresh";
                policyPresenter.getAchievementPolicyList(saleCode, year, month, period, String.valueOf(flipCode), onePageNum, 87001);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more runs only while the last loaded page is below the totals value and a
                // reply has set that value. The next page number is computed locally, so flipCode
                // moves only on success.
                if (flipCode < pages && pages > 0) {
                    int pageNo = flipCode;
                    pageNo = pageNo + 1;
                    pagingState = "LoadMore";
                    policyPresenter.getAchievementPolicyList(saleCode, year, month, period, String.valueOf(pageNo), onePageNum, 87001);
                } else {
                    Toast.makeText(PolicyListActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    // No request is sent in this case, so the load-more animation is ended at once
                    // with zero delay.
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
                //将policyCode传递到下一个界面
                Intent intent = new Intent(PolicyListActivity.this, PolicyDetailsActivity.class);
                intent.putExtra("policyCode", mPolicyList.get(position).getPolicyCode());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mPolicyListAdapter);


    }


    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_policy_list;
    }

    @Override
    protected String getTitleName() {
        return "保单列表";
    }
}

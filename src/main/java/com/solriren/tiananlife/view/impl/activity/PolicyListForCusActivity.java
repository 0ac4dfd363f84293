/*
 * Shows a paged list of policies for one customer, using the agent code, id number and name taken
 * from the launching intent. initBodyView sends page 1 through CustomerlistPresenter under request
 * code 87001 and builds the list. Replies with that code come back to onRequestDataSuccess or
 * onRequestDataFaild. Pulling up raises flipCode and asks for the next page until it passes pages,
 * the total reported by the last non-empty reply. pagingState tells the reply handler whether the
 * rows came from the first load or from a load-more.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListBeanJX;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.PolicyListForCusAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicyListForCusActivity extends BaseTitleActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PolicyListForCusAdapter adapter;
    private PolicyListBeanJX policyListBeanJX;
    private List<PolicyListBeanJX.DataBean> policyListBeansJX;
    private String agentCode, idNo, name;
    /**
     * One-based page number, sent as a string; it is moved back by one when a load-more request
     * fails.
     */
    private int flipCode = 1;
    /**
     * Empty for the first load and set to "Loadmore" on the first pull-up; the class never resets
     * it.
     */
    private String pagingState = "";
    /**
     * Page size, sent as a string.
     */
    private String onePageNum = "10";
    /**
     * Page total compared with flipCode; it stays 0 until a non-empty reply arrives, so a pull-up
     * before then makes flipCode 2, finds 2 > 0 and only shows the no-more-data toast.
     */
    private int pages;
    private CustomerlistPresenter presenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_policy_list_for_cus;
    }

    @Override
    protected String getTitleName() {
        return "保单列表";
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Extras missing from the intent come back as null and are passed on to the presenter as
        // they are.
        agentCode = getIntent().getStringExtra("agentCode");
        idNo = getIntent().getStringExtra("idNo");
        name = getIntent().getStringExtra("name");
        presenter = new CustomerlistPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        presenter.queryPolicyListJX(agentCode, idNo, name, String.valueOf(flipCode), onePageNum, 87001);
        mLoadingDialog.show();
        initPolicyListAdapter();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onRequestDataSuccess(int requestCode, String json) throws Exception {
        super.onRequestDataSuccess(requestCode, json);
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            policyListBeanJX = new PolicyListBeanJX();
            // toBean returns the parsed object; the fresh instance on the previous line only
            // serves to call it.
            policyListBeanJX = (PolicyListBeanJX) policyListBeanJX.toBean(json);
            if (policyListBeanJX.getData() != null && policyListBeanJX.isSuccess()) {
                policyListBeansJX = policyListBeanJX.getData();
                // An empty page returns before pages is updated and leaves the list unchanged; on
                // a load-more it only ends the loading indicator as failed.
                if (policyListBeansJX == null || policyListBeansJX.size() == 0) {
                    if (pagingState.equals("Loadmore")) {
                        refreshLayout.finishLoadmore(false);
                    }
                    return;
                }
                // getTotals is treated as a number of pages, not rows, because onLoadmore compares
                // it with the page counter.
                pages = policyListBeanJX.getTotals();
                if (pagingState.equals("Refresh")) {
                    // refresh results are not applied to the list
                } else if (pagingState.equals("Loadmore")) {
                    // Load-more rows go to the adapter with "1" and first-load rows with "2"; what
                    // each flag does lies in PolicyListForCusAdapter.
                    adapter.addList(policyListBeansJX, "1");
                    refreshLayout.finishLoadmore(true);
                } else {
                    adapter.addList(policyListBeansJX, "2");
                }
            } else {
                // A reply that parses but reports failure or carries no data shows the server's
                // message instead of the network-error text.
                MyToast.show(policyListBeanJX.getMessage());
                if (pagingState.equals("Loadmore")) {
                    refreshLayout.finishLoadmore(false);
                }
            }

        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // The dialog is dismissed for any failed request, not only those with code 87001.
        mLoadingDialog.dismiss();
        if (requestCode == 87001 && pagingState.equals("Loadmore")) {
            // Undoes the increment made in onLoadmore so the same page is asked for again: a
            // failed request for page 3 leaves flipCode at 2, and the next pull-up asks for 3 once
            // more.
            flipCode--;
            refreshLayout.finishLoadmore(false);
        }
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    private void initPolicyListAdapter() {
        policyListBeansJX = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only load-more is wired here; no pull-down refresh listener is set.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                flipCode++;
                pagingState = "Loadmore";
                // Example: with pages 3 and flipCode 3, a pull-up makes it 4, skips the request,
                // shows the no-more-data toast and ends loading at once. flipCode stays at 4, so
                // each later pull-up keeps raising it without sending a request.
                if (flipCode <= pages) {
                    presenter.queryPolicyListJX(agentCode, idNo, name, String.valueOf(flipCode), onePageNum, 87001);
                }
                if (flipCode > pages) {
                    Toast.makeText(PolicyListForCusActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishLoadmore(0);
                }
            }
        });

        adapter = new PolicyListForCusAdapter(policyListBeansJX, this);
        recyclerView.setAdapter(adapter);
    }
}

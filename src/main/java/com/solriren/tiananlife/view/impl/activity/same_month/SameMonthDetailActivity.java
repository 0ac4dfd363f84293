/*
 * Shows one customer's policy list in a pull-to-refresh list and, on request, a summary dialog for
 * another name and id. Data comes through PolicyListPresenter, whose replies arrive in
 * onRequestDataSuccess or onRequestDataFaild tagged with a request code: 87001 fills or refreshes
 * the list, and 87002 feeds the dialog. The customer id comes from the launching intent, is read
 * when the title is requested, and is reused by every list reload.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.same_month.SameMonthSearchRecycleViewAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 描述：本月保单明细
 */
public class SameMonthDetailActivity extends BaseTitleActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private PolicyListPresenter mPolicyListPresenter;
    private SameMonthSearchRecycleViewAdapter mAdapter;

    /**
     * Customer id from the intent's id extra; every 87001 request sends it.
     */
    private String mId;
    /**
     * Name given to showListDialog, held until the 87002 reply shows the dialog; a newer call
     * overwrites it.
     */
    private String mName;

    @Override
    protected String getTitleName() {
        // mId is filled here as a side effect of building the title, so requestData sends the
        // intended id only once this method has run.
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        return intent.getStringExtra("title");
    }

    @Override
    protected void initBodyView(View bodyView) {
        mPolicyListPresenter = new PolicyListPresenter(this);
        initRv();
    }

    @Override
    public void resetData() {
        super.resetData();
        // Reloads the list with the stored id through the same 87001 path that a pull-to-refresh
        // uses.
        requestData();
    }

    @Override
    public void initData() {
        super.initData();
        // Only pull-to-refresh is offered, so each reply replaces the whole list rather than
        // appending a page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // Sends zero for both times, unlike the computed range in showListDialog; code 87001
        // routes the reply into the list branch of onRequestDataSuccess.
        mPolicyListPresenter.listByCustomerId(0L, 0L, mId, 87001);
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_same_month_detail;
    }

    @Override
    public int getChildUseState() {
        return 1;
    }

    public static void open(Context context, String title, String id) {
        Intent intent = new Intent(context, SameMonthDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, since there is no calling task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001: {
                PolicyListNameAndIdBean policyListNameAndIdBean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(result);
                if (policyListNameAndIdBean.success && policyListNameAndIdBean.data != null) {
                    // The first good reply builds the adapter and passes the current height of the
                    // refresh layout's parent. Later replies come from refreshes, so they reset
                    // the adapter's data and end the refresh animation as successful.
                    if (mAdapter == null) {
                        mAdapter = new SameMonthSearchRecycleViewAdapter(this, false, -1, policyListNameAndIdBean.data, policyListNameAndIdBean.totals, ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRecyclerview.setAdapter(mAdapter);
                    } else {
                        mAdapter.resetData(policyListNameAndIdBean.data, policyListNameAndIdBean.totals, ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRefreshLayout.finishRefresh(true);
                    }
                    // A successful reply with zero items shows the empty state; one or more items
                    // shows the list.
                    if (policyListNameAndIdBean.data.size() == 0) {
                        showEmpty();
                    } else {
                        showSuccessful();
                    }
                } else {
                    // With no adapter yet nothing has been shown, so the error page appears;
                    // otherwise the old list stays and only the refresh ends as failed.
                    if (mAdapter == null) {
                        showError();
                    } else {
                        mRefreshLayout.finishRefresh(false);
                    }
                    toastException(policyListNameAndIdBean.code);
                }
            }
            break;
            case 87002: {
                PolicyListNameAndIdBean policyListNameAndIdBean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(result);
                if (policyListNameAndIdBean.success && policyListNameAndIdBean.data != null) {
                    // Combines the name saved by showListDialog with the returned list.
                    SameMonthActivity.showSummaryDialog(this, mName, policyListNameAndIdBean.data);
                } else {
                    toastException(policyListNameAndIdBean.code);
                }
            }
            break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Every failed request shows the network error toast; only 87001 also changes the page
        // state.
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        switch (requestCode) {
            case 87001:
                if (mAdapter == null) {
                    showError();
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
                break;
        }
    }


    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        switch (requestCode) {
            // For 87002, switches the page back from the loading state that showListDialog set.
            case 87002:
                showSuccessful();
                break;
        }
    }

    public void showListDialog(String name, String id) {
        this.mName = name;
        // The id is used only for this request; mId keeps this screen's customer for refreshes.
        // monthTimes[0] and monthTimes[1] are the start and end times of this request.
        long[] monthTimes = FormatUtils.getFirstAndLastTime(-2, 5);
        mPolicyListPresenter.listByCustomerId(monthTimes[0], monthTimes[1], id, 87002);
        showLoading();
    }

}

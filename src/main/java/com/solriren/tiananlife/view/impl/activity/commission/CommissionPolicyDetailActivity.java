/*
 * Shows a paged list of commission policies for the year, month and flag passed in the launching
 * intent. initBodyView asks the presenter for page 1 under request code 87001, shows a loading
 * dialog and sets up an empty adapter. Pulling up to load more moves flipCode to the next page and
 * requests it while flipCode stays within pages. Responses come back through onRequestDataSuccess
 * and onRequestDataFaild, which check for 87001 and use pagingState to choose between a first load
 * and an append.
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.commission.PolicyListBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.CommissionPolicyListAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CommissionPolicyDetailActivity extends BaseTitleActivity {

    private List<PolicyListBean.DataBean> policyListBeans;

    private CommissionPolicyListAdapter commissionPolicyListAdapter;

    private PolicyListBean policyListBean;

    /**
     * A 1-based page number. It goes up before each load-more request and comes back down when
     * that request fails.
     */
    private int flipCode = 1;        //分页标记

    private String onePageNum = "10";  //默认每页10条

    /**
     * Stays empty until the first load-more sets it to "Loadmore". It is never reset, so every
     * later response is handled as an append.
     */
    private String pagingState = "";  //记录下拉刷新/加载更多的状态，供业务使用

    private LoadingDialog mLoadingDialog;

    /**
     * The page total from the last non-empty response. Before the first such response it is 0, so
     * a load-more stops at once with the no-more-data toast.
     */
    private int pages;

    private String flag;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PolicyPresenter policyPresenter;

    private String selected_year;
    private String selected_month;


    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_commission_policy_list;
    }

    @Override
    protected String getTitleName() {
        return "佣金查询";
    }

    @Override
    protected void initBodyView(View bodyView) {
        flag = getIntent().getStringExtra("flag");
        selected_year = getIntent().getStringExtra("year");
        selected_month = getIntent().getStringExtra("month");
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // The page number and page size are sent as strings. 87001 is the request code that both
        // callbacks match on.
        policyPresenter.getCommissionPolicyInfo(selected_year, selected_month, flag, String.valueOf(flipCode), onePageNum, 87001);
        mLoadingDialog.show();
        initCommissionPolicyListAdapter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            policyListBean = (PolicyListBean) new PolicyListBean().toBean(data);
            // The response counts only if it has data and its success flag is set. Otherwise the
            // server's message is shown, and any pending load-more is closed as failed.
            if (policyListBean.getData() != null && policyListBean.isSuccess()) {
                policyListBeans = policyListBean.getData();
                if (policyListBeans != null && policyListBeans.size() != 0) {
                    // pages is updated only by non-empty responses, so an empty page leaves the
                    // last known total in place.
                    pages = policyListBean.getTotals();
                    if (!pagingState.equals("Refresh")) {
                        if (pagingState.equals("Loadmore")) {  // 人为加载更多,数据增加
                            // A load-more passes "1" to the adapter and a first load passes "2".
                            // The adapter decides what each mode does.
                            commissionPolicyListAdapter.addList(policyListBeans,"1");
                            refreshLayout.finishLoadmore(true);

                        } else {     //首次加载
                            commissionPolicyListAdapter.addList(policyListBeans,"2");
                        }
                    }
                } else if (pagingState.equals("Loadmore")) {
                    refreshLayout.finishLoadmore(true);
                }
            } else {
                MyToast.show(policyListBean.getMessage());
                if (pagingState.equals("Loadmore")) {
                    refreshLayout.finishLoadmore(false);
                }
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        mLoadingDialog.dismiss();
        // Only a failed load-more rolls back the page. For example, page 3 fails, flipCode returns
        // to 2, and the next pull asks for page 3 again.
        if (requestCode == 87001 && pagingState.equals("Loadmore")) {
            flipCode--;
            refreshLayout.finishLoadmore(false);
        }
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    private void initCommissionPolicyListAdapter() {
        policyListBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //上拉加载监听事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                flipCode++;    //点击加载更多 分页标记加一  加载下一页
                pagingState = "Loadmore";
                // Example: with pages = 3 and flipCode = 3, a pull makes flipCode 4. No request is
                // sent; the toast shows and the indicator closes.
                if (flipCode <= pages) {
                    policyPresenter.getCommissionPolicyInfo(selected_year,selected_month,flag, String.valueOf(flipCode), onePageNum, 87001);
                }
                if (flipCode > pages) {
                    Toast.makeText(CommissionPolicyDetailActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishLoadmore(0);
                }

            }
        });
        // The adapter starts from an empty list and receives each page through addList.
        commissionPolicyListAdapter = new CommissionPolicyListAdapter(policyListBeans,flag,this);
        recyclerView.setAdapter(commissionPolicyListAdapter);
    }
}

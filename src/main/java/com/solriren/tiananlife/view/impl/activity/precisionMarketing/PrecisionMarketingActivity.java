/*
 * Shows customer records for the agent code stored in SPUtils in a pull-to-refresh list, ten rows
 * per page. On start and on each refresh it asks CustomerlistPresenter for page 1 under request
 * code 87001, and load-more asks for the next page while flipCode stays within pages. Replies
 * arrive in onRequestDataSuccess or onRequestDataFaild. Both use pagingState to close the matching
 * refresh or load-more animation, and the success path also uses it to replace or append rows in
 * the adapter's list. An empty first page hides the list and shows the ll_service_his view
 * instead.
 */
package com.solriren.tiananlife.view.impl.activity.precisionMarketing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerBeanJX;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PrecisionMarketingActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;

    private String agentCode;
    private CustomerlistPresenter customerlistPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Handed to the adapter, which clears and refills this same list object, so it holds the rows
     * the adapter shows.
     */
    private List<OldCustomerBeanJX.DataBean> dataBeansJX = new ArrayList<>();
    private OldCustomerBeanJX customerBeanJX;
    private PrecisionMarketingAdapter adapter;
    /**
     * Page number of the last request, starting at 1; load-more raises it before asking, and a
     * failed load-more lowers it again.
     */
    private int flipCode = 1;
    /**
     * Empty until the first pull, so the reply to the startup query takes the default branch and
     * replaces the rows.
     */
    private String pagingState = "";
    /**
     * Page size sent with every query, as a string.
     */
    private String onePageNum = "10";
    /**
     * Set from getTotals() of each non-empty reply and compared with flipCode to decide whether
     * another page may be requested.
     */
    private int pages;

    @Override
    protected String getTitleName() {
        // initBodyView uses the dialog and presenter created here, so this method must run before
        // it.
        mLoadingDialog = new LoadingDialog(PrecisionMarketingActivity.this);
        customerlistPresenter = new CustomerlistPresenter(PrecisionMarketingActivity.this);
        return "精准营销";
    }

    @Override
    protected void initBodyView(View contentView) {
        agentCode = SPUtils.getString("agentCode", "");
        mLoadingDialog.show();
        // Request code 87001 tags the reply so both callbacks can pick it out; the page argument
        // is "1".
        customerlistPresenter.queryOldCustomerJZYX(agentCode, "", "", "", "", "", "", "", "", "1", onePageNum, 87001);
        initRecycleView();
    }

    private void initRecycleView() {
        // Empties the shared list before the adapter wraps it.
        dataBeansJX.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new PrecisionMarketingAdapter(dataBeansJX, this);
        recyclerview.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1 and marks the reply to replace the list.
                flipCode = 1;
                pagingState = "Refresh";
                customerlistPresenter.queryOldCustomerJZYX(agentCode, "", "", "", "", "", "", "", "", "1", onePageNum, 87001);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pages 3 and flipCode 3, the increment gives 4, so no request is
                // sent and the toast is shown.
                flipCode++;
                pagingState = "LoadMore";
                if (flipCode <= pages) {
                    customerlistPresenter.queryOldCustomerJZYX(agentCode, "", "", "", "", "", "", "", "", String.valueOf(flipCode), onePageNum, 87001);
                }
                if (flipCode > pages) {
                    Toast.makeText(PrecisionMarketingActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    // No request was sent, so no reply will close the load-more animation; it is
                    // closed here.
                    refreshlayout.finishLoadMore(0);
                }
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);

        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            // Closes whichever animation started this request before parsing, so it stops even
            // when the reply carries no usable data.
            if (pagingState.equals("Refresh")) {
                refreshLayout.finishRefresh(true);
            } else if (pagingState.equals("LoadMore")) {
                refreshLayout.finishLoadMore(true);
            }

            customerBeanJX = (OldCustomerBeanJX) new OldCustomerBeanJX().toBean(result);
            // A null data list or an unsuccessful reply shows the server message and leaves the
            // rows unchanged.
            if (customerBeanJX.getData() != null && customerBeanJX.isSuccess()) {
                if (!customerBeanJX.getData().isEmpty()) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_service_his.setVisibility(View.GONE);
                    List<OldCustomerBeanJX.DataBean> dataBeans = customerBeanJX.getData();
                    pages = customerBeanJX.getTotals();
                    if (pagingState.equals("Refresh")) {
                        adapter.setList(dataBeans);
                    } else if (pagingState.equals("LoadMore")) {
                        adapter.addList(dataBeans, "1");
                    } else {
                        adapter.setList(dataBeans);/*///默认下拉刷新*/
                    }
                } else {/*///没有更多数据*/
                    // An empty load-more page keeps the current rows; only an empty startup or
                    // refreshed page swaps in the ll_service_his view.
                    if (!"LoadMore".equals(pagingState)) {
                        ll_service_his.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                MyToast.show(customerBeanJX.getMessage());
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable t) throws Exception {
        super.onRequestDataFaild(requestCode, t);
        mLoadingDialog.dismiss();
        // The error toast appears for any failed request code, not only 87001.
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        if (requestCode == 87001) {
            if (pagingState.equals("Refresh")) {
                refreshLayout.finishRefresh(true);
            } else if (pagingState.equals("LoadMore")) {
                // Steps back so the next load-more asks for the same page again.
                flipCode--;
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_precisionmarketing;
    }
}

/*
 * Shows the agent's mini-program customers in a GridView, loading ten per page through
 * MiniProgramPresenter while SmartRefreshLayout drives pull-to-refresh and load-more. Every page
 * request uses request code 87001, so the two callbacks tell requests apart by pagingState: empty
 * for the first load from initData, "Refresh" or "Loadmore" once a gesture has run. flipCode holds
 * the page last requested and pages holds the limit taken from the response, and together they
 * gate load-more. A response with no rows hides the grid and shows ll_empty_moment, except during
 * load-more.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.miniprogram.CustomerListBean;
import com.solriren.tiananlife.presenter.MiniProgramPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MPManageCustomerListActivity extends BaseTitleActivity {

    private String TAG = "MPManageCustomerListActivity";
    private String agentCode = "";
    /**
     * Replaced by initAdapter and then by each response's list, which reaches the adapter through
     * setList or addList.
     */
    private List<CustomerListBean.DataBean> dataBeans = new ArrayList<>();
    private MPCusListAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ll_empty_moment)
    LinearLayout ll_empty_moment;
    /**
     * 1-based number of the page most recently requested.
     */
    private int flipCode = 1;
    /**
     * Stays empty until the first gesture, which the callbacks read as the initial load.
     */
    private String pagingState = "";
    /**
     * Taken from getTotals on each non-empty successful response; it is 0 until then, so a
     * load-more before the first success only shows the toast.
     */
    private int pages;
    private String onePageNum = "10";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_mp_manage_customer_list;
    }

    @Override
    protected String getTitleName() {
        return "小程序客户";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private MiniProgramPresenter programPresenter;

    private LoadingDialog mDialogLoading;

    @Override
    protected void initBodyView(View bodyView) {
        programPresenter = new MiniProgramPresenter(this);
        mDialogLoading = new LoadingDialog(this);
        initAdapter();
        //刷新
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and replaces the shown list on success.
                flipCode = 1;
                pagingState = "Refresh";//刷新
                mDialogLoading.show();
                programPresenter.getMiniProgramCustomerList(agentCode, "1", onePageNum, 87001);
            }
        });
        //加载更多
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 3 and flipCode 3, the increment gives 4, so no request is
                // sent and the toast ends the load-more; flipCode stays at 4, so each later
                // attempt moves further past pages and toasts again.
                flipCode = ++flipCode;
                pagingState = "Loadmore";//加载更多
                if (flipCode <= pages) {
                    mDialogLoading.show();
                    programPresenter.getMiniProgramCustomerList(agentCode, String.valueOf(flipCode), onePageNum, 87001);
                }
                if (flipCode > pages) {
                    MyToast.show("没有更多数据啦");
                    smart_refresh.finishLoadmore(0);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Refresh and load-more read this field too, so with no stored code they send an empty
        // agentCode, while the first load itself is skipped.
        agentCode = SPUtils.getString("agentCode", "");
        if (!TextUtils.isEmpty(agentCode)) {
            mDialogLoading.show();
            programPresenter.getMiniProgramCustomerList(agentCode, "1", onePageNum, 87001);
        }
    }

    private void initAdapter() {
        dataBeans = new ArrayList<>();
        // The adapter starts from an empty list, and what it shows afterwards comes only from
        // setList and addList.
        adapter = new MPCusListAdapter(dataBeans, this);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        MyLogger.e(TAG,data);
        // Dismissed for every request code, before the code is checked.
        mDialogLoading.dismiss();
        if (requestCode == 87001) {
            CustomerListBean bean = (CustomerListBean) new CustomerListBean().toBean(data);
            // A successful non-empty page shows the grid and updates pages; Refresh then replaces
            // rows, Loadmore appends them, and the first load replaces them.
            if (bean.getData() != null && bean.isSuccess() && bean.getData().size() > 0) {
                smart_refresh.setVisibility(View.VISIBLE);
                ll_empty_moment.setVisibility(View.GONE);
                dataBeans = bean.getData();
                if (dataBeans == null || dataBeans.size() == 0) {
                    MyToast.show(bean.getMessage());
                    return;
                }
                this.pages = bean.getTotals();
                if (pagingState.equals("Refresh")) {
                    adapter.setList(dataBeans);
                    smart_refresh.finishRefresh(true);
                } else if (pagingState.equals("Loadmore")) {
                    adapter.addList(dataBeans, "1");
                    smart_refresh.finishLoadmore(true);
                } else {
                    adapter.setList(dataBeans);
                }
            } else if (pagingState.equals("Loadmore")) {
                // An empty or unsuccessful load-more keeps the shown rows and leaves flipCode
                // advanced; in any other state the grid is swapped for the empty view.
                smart_refresh.finishLoadmore(false);
            } else {
                smart_refresh.finishRefresh(false);
                smart_refresh.setVisibility(View.GONE);
                ll_empty_moment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
        if (requestCode == 87001) {
            mDialogLoading.dismiss();
            // A refresh or load-more failure keeps the rows already loaded; a first-load failure shows the empty view.
            if (pagingState.equals("Loadmore")) {
                // Stepping back lets the next load-more request the same page again.
                flipCode--;
                smart_refresh.finishLoadmore(false);
            } else if (pagingState.equals("Refresh")) {
                smart_refresh.finishRefresh(false);
            } else {
                smart_refresh.setVisibility(View.GONE);
                ll_empty_moment.setVisibility(View.VISIBLE);
            }
            MyToast.show(R.string.network_error_text);
        }
    }
}

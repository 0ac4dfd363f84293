/*
 * Shows the agent's health-check records in a paged list with pull-to-refresh. The first load,
 * pull-to-refresh and load-more all call requestList with the stored agent code. The presenter
 * answers through onRequestDataSuccess or onRequestDataFaild, tagged with request type 87001.
 * mRefreshState tells those callbacks whether to replace the list or append to it, and mCurPage
 * moves forward only after a load-more page arrives with data. The adapter holds the same mList
 * instance, so each change is followed by notifyDataSetChanged, and an empty layout takes the
 * list's place when a refresh yields nothing.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HealthCheckBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.HealthQueryRvAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检查询页面
 */
public class CheckHealthQueryActivity extends BaseTitleActivity {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private HealthQueryRvAdapter mAdapter;
    /**
     * Shared with mAdapter by reference. It is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing it.
     */
    private List<HealthCheckBean.DataBean> mList;
    private CommonPresenter mCommonPresenter;
    private LoadingDialog mLoadingDialog;
    private int mCurPage = 1; //默认加载数据第1页
    private int mOnePageNum = 10; //默认1页显示10条数据
    /**
     * Set from the server's totals field. Zero means no page count has been received, which makes
     * load-more restart from page 1.
     */
    private int mTotalPages = 0;//总页数
    /**
     * Read by both callbacks: 0 replaces the list and ends a refresh, while 1 appends and ends a
     * load-more, after which it goes back to 0.
     */
    private int mRefreshState = 0; //默认刷新，传0刷新，loadmore 传1
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        return "体检查询";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_check_health_query;
    }

    @Override
    protected void initBodyView(View bodyView) {
        mCommonPresenter = new CommonPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        //初始化适配器
        mList = new ArrayList<>();
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(mManager);
        mAdapter = new HealthQueryRvAdapter(this, mList);
        rv_list.setAdapter(mAdapter);
        //给控件注册下拉刷新监听器
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from page 1 in replace mode.
                mCurPage = 1;
                mRefreshState = 0;
                String agentCode = SPUtils.getString("agentCode","");
                requestList(agentCode,mCurPage,mOnePageNum);
            }
        });
        //上拉加载监听器
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String agentCode = SPUtils.getString("agentCode","");
                // Example: with mTotalPages 3 and mCurPage 1, a pull-up asks for page 2, and
                // mCurPage becomes 2 once that page arrives. After page 3 has loaded, the next
                // pull-up shows the no-more toast.
                if(mTotalPages > 0){
                    if(mCurPage < mTotalPages){
                        //继续请求下一页数据，成功后再更新当前页
                        int nextPage = mCurPage + 1;
                        mRefreshState = 1;
                        requestList(agentCode,nextPage,mOnePageNum);
                    }else{
                        //当前页数已经是总页数
                        smartRefresh.finishLoadMore(true);
                        MyToast.show("没有更多数据了");
                    }
                }else{
                    //总页数为0
                    mCurPage = 1;
                    mRefreshState = 0;
                    requestList(agentCode,mCurPage,mOnePageNum);
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String agentCode = SPUtils.getString("agentCode","");
        mRefreshState = 0;//默认刷新
        //初始化请求第一页数据
        requestList(agentCode,mCurPage,mOnePageNum);
    }

    /**
     * 请求接口
     * @param agentCode
     * @param curPage
     * @param onePageNum
     */
    private void requestList(String agentCode, int curPage, int onePageNum) {
        mLoadingDialog.show();
        // 87001 tags this request so the shared callbacks can tell its results from other
        // presenter calls.
        mCommonPresenter.queryHealthCheck(agentCode,String.valueOf(curPage),String.valueOf(onePageNum), 87001);
    }

    @Override
    public void onRequestDataSuccess(int type, String resultData) throws Exception {
        super.onRequestDataSuccess(type, resultData);
        if (type == 87001){
            mLoadingDialog.dismiss();
            // The bean is built from the raw response string. A null bean, an unsuccessful flag or
            // null data all lead to the else branch below.
            HealthCheckBean healthCheckBean = (HealthCheckBean) new HealthCheckBean().toBean(resultData);
            if (healthCheckBean != null && healthCheckBean.isSuccess() && healthCheckBean.getData() != null) {
                String totals = healthCheckBean.getTotals();
                // An empty totals string keeps the previous page count.
                if (!TextUtils.isEmpty(totals)) {
                    mTotalPages = Integer.parseInt(totals);
                }
                List<HealthCheckBean.DataBean> gdata = healthCheckBean.getData();
                if (mRefreshState == 0) {
                    if (gdata.size() > 0) {
                        mList.clear();
                        mList.addAll(gdata);
                        rv_list.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        //表格没有数据
                        mList.clear();
                        rv_list.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                } else if (mRefreshState == 1) {
                    if (gdata.size() > 0) {
                        mList.addAll(gdata);
                        // The page number moves forward only when the appended page had items, so
                        // after an empty page the same next page is requested again.
                        mCurPage++;
                    }
                }
            } else {
                // A failed or empty load-more response leaves the current list untouched.
                if (mRefreshState == 0) {
                    mList.clear();
                    rv_list.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
            // Runs on every path so the adapter reflects mList after a clear or an append.
            mAdapter.notifyDataSetChanged();
            if (mRefreshState == 0) {
                smartRefresh.finishRefresh(true);
            } else if (mRefreshState == 1) {
                mRefreshState = 0;
                smartRefresh.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onRequestDataFaild(int type, Throwable e) throws Exception {
        super.onRequestDataFaild(type, e);
        if (type == 87001) {
            mLoadingDialog.dismiss();
            MyToast.show("请检查网络");
            if (mRefreshState == 0) {
                // Resetting the page count sends the next pull-up into onLoadMore's
                // reload-from-page-1 branch. mList itself is kept but hidden behind the empty
                // layout.
                mTotalPages = 0;
                smartRefresh.finishRefresh(false);
                rv_list.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else if (mRefreshState == 1) {
                mRefreshState = 0;
                smartRefresh.finishLoadMore(false);
            }
        }
    }
}

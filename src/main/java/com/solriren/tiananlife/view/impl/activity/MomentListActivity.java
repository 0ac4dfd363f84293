/*
 * Lists poster items in a three-column grid, one type at a time, chosen by a row of tabs, and
 * loads them page by page from CommonPresenter under request code 87001. Tab switches,
 * pull-to-refresh and load-more start a request only while mRefreshState is 0, and the state they
 * set tells onRequestDataSuccess whether to append the page or replace the list. loadMomentSuccess
 * and loadMomentFailed finish the refresh widget, move curPage and totalPages, switch between the
 * grid and the empty view, and set the state back to 0. initData uses the loading dialog created
 * in initBodyView and creates the presenter that the listeners call, so initBodyView must run
 * first.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MomentBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.MomentListRvAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 朋友圈助手
 */
public class MomentListActivity extends BaseTitleActivity {

    @BindView(R.id.smartRefresh_moment_list)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_tab_moment)
    LinearLayout mTabMoment;

    /**
     * Type code sent to the server, equal to the tab index plus one, so the first tab asks for
     * type 1.
     */
    private int mType = 1;

    @BindView(R.id.rv_moment_list)
    RecyclerView rv_moment_list;
    @BindView(R.id.ll_empty_moment)
    LinearLayout ll_empty_moment;

    /**
     * Last page shown; it changes only when a reply arrives, never when a request is sent.
     */
    private int curPage = 1;
    /**
     * Page size; 18 items fill six whole rows of the three-column grid.
     */
    private int onePageNum = 18;
    /**
     * Page count from the reply's totals field; 0 means unknown, which makes load-more reload page
     * 1 instead of asking for the next page.
     */
    private int totalPages = 0;
    /**
     * Items behind the grid, handed to the adapter at creation; load-more pages are appended to
     * this list directly.
     */
    private List<MomentBean.DataBean> mMomentList;
    private CommonPresenter mCommonPresenter;
    private MomentListRvAdapter momentListRvAdapter;

    /**
     * 0：代表不是正在刷新
     * 1：代表正在下拉刷新
     * 2：代表正在上拉加载更多
     * 3：类型切换，刷新
     */
    private int mRefreshState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_moment_list;
    }

    @Override
    protected String getTitleName() {
        return "朋友圈助手";
    }

    /**
     * Shown before each request; every 87001 reply, whether success or failure, dismisses it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initBodyView(View bodyView) {
        mLoadingDialog = new LoadingDialog(this);

        //设置类型标签点击事件监听
        for (int i=0; i<mTabMoment.getChildCount(); i++) {
            // Each tab must be a LinearLayout whose first child is a TextView label and whose
            // second is an indicator view, as the casts below assume; the tab's index is kept as
            // its tag.
            LinearLayout childAt = (LinearLayout) mTabMoment.getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/MomentListActivity$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Like a pull, a tab switch waits while a request is pending, so its response
                    // comes in state 0 and replaces the list.
                    if (mRefreshState != 0) {
                        MyToast.show("数据加载中，请稍候");
                        return;
                    }
                    int tag = (int) v.getTag();
                    for (int i=0; i<mTabMoment.getChildCount(); i++) {
                        TextView childAt = (TextView) ((LinearLayout) mTabMoment.getChildAt(i)).getChildAt(0);
                        View view = ((LinearLayout) mTabMoment.getChildAt(i)).getChildAt(1);
                        // The chosen tab gets the highlight color and a visible indicator; the
                        // others get the plain color and an invisible indicator, which keeps its
                        // space in the row.
                        if (i==tag){
                            childAt.setTextColor(Color.parseColor("#FF819E46"));
                            view.setVisibility(View.VISIBLE);
                        }else {
                            childAt.setTextColor(Color.parseColor("#FF333333"));
                            view.setVisibility(View.INVISIBLE);
                        }
                    }

                    //重新获取服务数据
                    mType = tag + 1;
                    mLoadingDialog.show();
                    // Paging restarts at page 1, and the page count stays unknown until the new
                    // type's reply sets it.
                    curPage = 1;
                    totalPages = 0;
                    mCommonPresenter.queryMomentList(String.valueOf(mType), String.valueOf(curPage), String.valueOf(onePageNum),87001);
                }
            });
        }


        //9宫格显示图片
        mMomentList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rv_moment_list.setLayoutManager(layoutManager);
        momentListRvAdapter = new MomentListRvAdapter(this, mMomentList);
        rv_moment_list.setAdapter(momentListRvAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always asks for page 1 of the current type; curPage is reset only when
                // that reply arrives.
                if (mRefreshState==0) {
                    //可以刷新数据
                    mRefreshState = 1;
                    mLoadingDialog.show();
                    mCommonPresenter.queryMomentList(String.valueOf(mType), String.valueOf(1), String.valueOf(onePageNum),87001);
                }else{
                    // While another request is pending, the pull is refused and its animation ends
                    // as failed.
                    smartRefreshLayout.finishRefresh(false);
                    MyToast.show("数据加载中，请稍候");
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mRefreshState==0) {
                    // The page count is known only after a successful reply that carried totals;
                    // until then, or after an empty or failed reload sets it back to 0, pulling up
                    // reloads page 1 in state 3.
                    if (totalPages > 0) {
                        //可以加载更多
                        if (curPage < totalPages) {
                            // With totalPages 3 and curPage 2 this asks for page 3; curPage
                            // becomes 3 only when loadMomentSuccess sees the reply in state 2, so
                            // a failed request leaves it ready for a retry.
                            int page = curPage + 1;
                            mRefreshState = 2;
                            mLoadingDialog.show();
                            mCommonPresenter.queryMomentList(String.valueOf(mType), String.valueOf(page), String.valueOf(onePageNum), 87001);
                        } else {
                            // At the last page, for example curPage 3 of 3, the widget ends as a
                            // success and no request is sent.
                            smartRefreshLayout.finishLoadMore(true);
                            MyToast.show("没有更多数据了");
                        }
                    } else {
                        //刷新数据
                        mRefreshState = 3;
                        mLoadingDialog.show();
                        mCommonPresenter.queryMomentList(String.valueOf(mType), String.valueOf(1), String.valueOf(onePageNum),87001);
                    }
                }else{
                    smartRefreshLayout.finishLoadMore(false);
                    MyToast.show("数据加载中，请稍候");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter exists only from here on, so the tab and refresh listeners set up in
        // initBodyView must not fire before this runs.
        mCommonPresenter = new CommonPresenter(this);
        mLoadingDialog.show();
        mCommonPresenter.queryMomentList(String.valueOf(mType), String.valueOf(curPage), String.valueOf(onePageNum),87001);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String reqMsg) throws Exception {
        super.onRequestDataSuccess(requestCode, reqMsg);
        // Replies for other request codes are handled only by the superclass.
        if (requestCode==87001){
            mLoadingDialog.dismiss();

            // toBean parses the raw reply; a null result is handled as a failed load.
            MomentBean momentBean = (MomentBean) new MomentBean().toBean(reqMsg);
            if (momentBean != null) {
                if (momentBean.isSuccess()) {
                    String totals = momentBean.getTotals();
                    if (!TextUtils.isEmpty(totals)){
                        // parseInt throws on text that is not a whole number; a missing or empty
                        // totals field keeps the previous totalPages.
                        totalPages = Integer.parseInt(totals);
                    }

                    // An empty page is not an error; loadMomentSuccess(false) uses the state to
                    // decide whether the empty view replaces the grid.
                    if (momentBean.getData()==null || momentBean.getData().size()==0){
                        //没有数据
                        loadMomentSuccess(false);
                    }else {
                        List<MomentBean.DataBean> data = momentBean.getData();
                        // Only load-more (state 2) appends. A pull, a tab switch or the first load
                        // (state 0) and a reload (state 3) replace the list after scrolling back
                        // to the first item.
                        if (mRefreshState == 2) {
                            mMomentList.addAll(data);
                            momentListRvAdapter.notifyDataSetChanged();
                        } else {
                            //回到列表顶部，恢复初始状态，避免改变类型的时候没有回到列表顶部
                            rv_moment_list.scrollToPosition(0);
                            ((GridLayoutManager)(rv_moment_list.getLayoutManager())).scrollToPositionWithOffset(0, 0);
                            momentListRvAdapter.resetList(data);
                        }
                        loadMomentSuccess(true);
                    }
                }else{
                    loadMomentFailed();
                    // The server's message, when present, is shown after the failed-load handling.
                    String message = momentBean.getMessage();
                    if (!TextUtils.isEmpty(message)){
                        MyToast.show(message);
                    }
                }
            }else{
                loadMomentFailed();
            }

        }
    }

    /**
     * Handles a successful 87001 reply; hasContent is false when the page had no items. It ends by
     * setting mRefreshState to 0, which lets the next tab, pull or load-more start a request.
     */
    private void loadMomentSuccess(boolean hasContent){
        if (hasContent){
            // With items, only the page number moves: a refresh or reload sets it to 1, load-more
            // adds one, and a state-0 reply leaves it, which is already 1 after a tab switch or
            // the first load.
            if (mRefreshState==1){
                smartRefreshLayout.finishRefresh(true);
                curPage = 1;
            }else if (mRefreshState==2){
                smartRefreshLayout.finishLoadMore(true);
                curPage += 1;
            }else if (mRefreshState==3){
                smartRefreshLayout.finishLoadMore(true);
                curPage = 1;
            }
            rv_moment_list.setVisibility(View.VISIBLE);
            ll_empty_moment.setVisibility(View.GONE);
        }else{
            // With no items, load-more keeps the pages already shown; refresh and reload also
            // clear the page count, and every state except load-more swaps the grid for the empty
            // view without clearing the list itself.
            if (mRefreshState==1){
                smartRefreshLayout.finishRefresh(true);
                curPage = 1;
                totalPages = 0;
                momentListRvAdapter.notifyDataSetChanged();
                rv_moment_list.setVisibility(View.GONE);
                ll_empty_moment.setVisibility(View.VISIBLE);
            }else if (mRefreshState==2){
                smartRefreshLayout.finishLoadMore(true);
            }else if (mRefreshState==3){
                smartRefreshLayout.finishLoadMore(true);
                curPage = 1;
                totalPages = 0;
                momentListRvAdapter.notifyDataSetChanged();
                rv_moment_list.setVisibility(View.GONE);
                ll_empty_moment.setVisibility(View.VISIBLE);
            }else {
                momentListRvAdapter.notifyDataSetChanged();
                rv_moment_list.setVisibility(View.GONE);
                ll_empty_moment.setVisibility(View.VISIBLE);
            }
        }
        //恢复初始状态
        mRefreshState = 0;
    }

    /**
     * Follows the no-items branch of loadMomentSuccess but ends the widget as failed: a failed
     * load-more keeps what is shown and its curPage, while every other state shows the empty view.
     */
    private void loadMomentFailed(){
        if (mRefreshState==1){
            smartRefreshLayout.finishRefresh(false);
            curPage = 1;
            totalPages = 0;
            momentListRvAdapter.notifyDataSetChanged();
            rv_moment_list.setVisibility(View.GONE);
            ll_empty_moment.setVisibility(View.VISIBLE);
        }else if (mRefreshState==2){
            smartRefreshLayout.finishLoadMore(false);
        }else if (mRefreshState==3){
            smartRefreshLayout.finishLoadMore(false);
            curPage = 1;
            totalPages = 0;
            momentListRvAdapter.notifyDataSetChanged();
            rv_moment_list.setVisibility(View.GONE);
            ll_empty_moment.setVisibility(View.VISIBLE);
        }else {
            momentListRvAdapter.notifyDataSetChanged();
            rv_moment_list.setVisibility(View.GONE);
            ll_empty_moment.setVisibility(View.VISIBLE);
        }
        //恢复初始状态
        mRefreshState = 0;
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        // For a failed request, dismisses the dialog, undoes the pending state through
        // loadMomentFailed, and then asks the user to check the network.
        if (requestCode==87001){
            mLoadingDialog.dismiss();
            loadMomentFailed();
            MyToast.show("请检查网络");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the screen and consumes the key; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    /**
     * 设置空隙 GridRecylerView
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * spanCount is the column count and spacing is the gap in pixels; includeEdge also puts a
         * full gap along the outer left, right and top edges.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Treats every item as one span wide, so its column is the adapter position modulo
            // spanCount.
            int column = position % spanCount; // item column
            // With edges, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20 and
            // 10/30 for columns 0 to 2, so each inner gap sums to 30 and both outer edges get 30;
            // integer division rounds down when spacing is not a multiple of spanCount.
            if (includeEdge) {
                //通过列数和spacing的值计算每个item在左右方向应分得的空隙，然后设置到outRect中
                //计算左右方向item间空隙的规律是：outRect.left = 总空隙-左侧已占用的间距
                //outRect.right = （当前列数+1）*间距/总列数
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same numbers give 0/20, 10/10 and 20/0, so only inner gaps
                // get space, and every row after the first gets a top gap instead of each row
                // getting a bottom gap.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}

/*
 * Shows a paged list of welfare entries, filtered by a time range picked from a dropdown popup,
 * with pull-to-refresh and load-more. Every query goes through MyClientPresenter.queryWelfare with
 * the time filter, page number and page size. The answer comes back through onRequestDataSuccess
 * or onRequestDataFaild, keyed by request code: 87001 asks for a first page and replaces the list,
 * and 87002 asks for the next page and appends to it. curPage, totalPage and refreshState are
 * shared between the listeners and those callbacks, so a callback knows which refresh animation to
 * finish and whether more pages remain. The loading dialog is shown before each request and
 * dismissed in each callback for both codes.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.MyClientPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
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
 * 权益福利
 */
public class WelfareActivity extends BaseTitleActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R.id.rv_welfare_list)
    RecyclerView rv_welfare_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // 时间选项弹窗
    private PopupWindow mPopupWindow;

    private LoadingDialog mLoadingDialog;

    private MyClientPresenter mMyClientPresenter;

    /**
     * Labels for the time options; the selected index is what itemClick later maps to a query
     * value.
     */
    private List<String> mTimeList;

    private WelfareTimeAdapter mTimeAdapter;

    /**
     * Index into mTimeList of the selected option; it starts at 0, the 全部 entry.
     */
    private int mTimePosition = 0;

    // 查询时间条件
    private String mTime = "";

    /**
     * Backing list given to mListAdapter; the 87002 path appends to it directly and the empty
     * paths clear it, each followed by an adapter notify.
     */
    private List<WelfareBean.DataBean> mDataList;

    private WelfareListAdapter mListAdapter;

    /**
     * Last page loaded, counting from 1; reset to 1 for every first-page query and advanced only
     * after a next page arrives with data.
     */
    private int curPage = 1;
    /**
     * Page size sent as a string with every query.
     */
    private int onePageNum = 10;
    /**
     * Page count taken from the response totals; 0 means unknown or empty, which makes load-more
     * request the first page again instead of the next one.
     */
    private int totalPage = 0;

    // 0无刷新，1下拉，2上拉
    private int refreshState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        return "权益福利";
    }

    @Override
    protected void initBodyView(View view) {

        mMyClientPresenter = new MyClientPresenter(this);

        mLoadingDialog = new LoadingDialog(this);

        // 时间PopupView
        View inflate = getLayoutInflater().inflate(R.layout.popup_mc_welfare_time, null);

        // A 110dp-wide popup that is focusable and outside-touchable, so a tap outside it
        // dismisses it.
        mPopupWindow = new PopupWindow(inflate, DeviceUtils.dp2px(110), WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shadow_home_rcmd));

        RecyclerView rvWelfareTime = inflate.findViewById(R.id.rv_welfare_time);
        // 设置容器最小高度
        LinearLayout pllContainer = (LinearLayout) rvWelfareTime.getParent();
        pllContainer.setMinimumHeight(DeviceUtils.dp2px(10));

        mTimeList = new ArrayList<>();
        mTimeList.add("全部");
        mTimeList.add("7天内");
        mTimeList.add("14天内");
        mTimeList.add("30天内");
        // The selector label starts on the option at mTimePosition, 全部.
        tv_time.setText(mTimeList.get(mTimePosition));

        WelfareTimeAdapter.ITimeListener timeListener = new WelfareTimeAdapter.ITimeListener() {
            @Override
            public void itemClick(int position) {

                mTimePosition = position;
                mTimeAdapter.updatePosition(mTimePosition);
                tv_time.setText(mTimeList.get(position));
                mPopupWindow.dismiss();

                // Only positions inside the option list start a query; positions 1 to 3 map to the
                // day-count strings 7, 14 and 30, and position 0 maps to an empty filter.
                if (mTimePosition >= 0 && mTimePosition < mTimeList.size()) {
                    if (mTimePosition == 0) {// 全部
                        mTime = "";
                    } else if (mTimePosition == 1) {// 7天
                        mTime = "7";
                    } else if (mTimePosition == 2) {// 14天
                        mTime = "14";
                    } else if (mTimePosition == 3) {// 30天
                        mTime = "30";
                    }
                    // A new filter always starts again from page 1; refreshState is not set here,
                    // so the 87001 handler finishes only an animation that was already marked.
                    curPage = 1;

                    if (!mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    mMyClientPresenter.queryWelfare(mTime, curPage + "", onePageNum + "", 87001);
                }


            }
        };

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        rvWelfareTime.setLayoutManager(layoutManager);
        mTimeAdapter = new WelfareTimeAdapter(this, mTimeList, timeListener);
        rvWelfareTime.setAdapter(mTimeAdapter);


        ll_time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/WelfareActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        // Drops the popup below the selector, aligned to its right edge and raised
                        // by 5dp so it slightly overlaps the anchor.
                        mPopupWindow.showAsDropDown(ll_time_select, 0, 0 - DeviceUtils.dp2px(5), Gravity.RIGHT);
                    }
                }
            }
        });

        mDataList = new ArrayList<>();

        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager2).setOrientation(
                LinearLayoutManager.VERTICAL);
        rv_welfare_list.setLayoutManager(layoutManager2);
        mListAdapter = new WelfareListAdapter(this, mDataList);
        rv_welfare_list.setAdapter(mListAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Marks a pull so the 87001 handler calls finishRefresh for this request.
                refreshState = 1;
                curPage = 1;
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mMyClientPresenter.queryWelfare(mTime, curPage + "", onePageNum + "", 87001);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                refreshState = 2;
                // With a known page count, asks for page curPage + 1 under 87002 without changing
                // curPage, so a failed page leaves it as it was; e.g. totalPage 3 and curPage 1
                // requests page 2.
                if (totalPage > 0) {
                    if (curPage < totalPage) {

                        int temp = curPage + 1;
                        if (!mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        mMyClientPresenter.queryWelfare(mTime, temp + "", onePageNum + "", 87002);
                    } else {
                        refreshState = 0;
                        refreshLayout.finishLoadMore(true);
                        MyToast.show("没有更多数据了");
                    }
                } else {

                    // Page count unknown (0), so the first page is requested again under 87001;
                    // refreshState 2 makes that handler end the load-more animation.
                    if (!mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    mMyClientPresenter.queryWelfare(mTime, curPage + "", onePageNum + "", 87001);
                }
            }
        });


        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Initial load of page 1 with the 全部 filter.
        mMyClientPresenter.queryWelfare(mTime, curPage + "", onePageNum + "", 87001);

    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_welfare;
    }

    /**
     * optionType carries the response text, which WelfareBean.toBean parses; the request code
     * picks whether the list is replaced or extended.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String optionType) throws Exception {
        super.onRequestDataSuccess(requestCode, optionType);
        switch (requestCode) {
            case 87001:

                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }

                // Finishes whichever animation started this first-page request, then clears the
                // state.
                if (refreshState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                refreshState = 0;

                if (!TextUtils.isEmpty(optionType)) {
                    WelfareBean welfareBean = (WelfareBean) new WelfareBean().toBean(optionType);
                    // Only a successful response with at least one entry fills the list; anything
                    // else shows the empty view and sets totalPage to 0, so load-more falls back
                    // to a first-page request.
                    if (welfareBean != null && welfareBean.isSuccess() && welfareBean.getData() != null && welfareBean.getData().size() > 0) {
                        if (!TextUtils.isEmpty(welfareBean.getTotals())) {
                            // Integer.parseInt throws on non-numeric totals, and the exception
                            // leaves this method through its throws clause.
                            totalPage = Integer.parseInt(welfareBean.getTotals());
                        } else {
                            totalPage = 0;
                        }
                        mListAdapter.updateDataList(welfareBean.getData());

                        rv_welfare_list.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        mDataList.clear();
                        mListAdapter.notifyDataSetChanged();
                        rv_welfare_list.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        totalPage = 0;
                    }

                } else {

                    mDataList.clear();
                    mListAdapter.notifyDataSetChanged();
                    rv_welfare_list.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    totalPage = 0;
                }
                break;
            case 87002:

                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // A next-page result always ends the load-more animation, whatever refreshState
                // held.
                refreshLayout.finishLoadMore(true);
                refreshState = 0;
                if (!TextUtils.isEmpty(optionType)) {
                    WelfareBean welfareBean = (WelfareBean) new WelfareBean().toBean(optionType);
                    if (welfareBean != null && welfareBean.isSuccess() && welfareBean.getData() != null && welfareBean.getData().size() > 0) {
                        if (!TextUtils.isEmpty(welfareBean.getTotals())) {
                            // totalPage changes only when totals is present; otherwise the earlier
                            // count is kept.
                            totalPage = Integer.parseInt(welfareBean.getTotals());
                        }
                        mDataList.addAll(welfareBean.getData());
                        mListAdapter.notifyDataSetChanged();
                        rv_welfare_list.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);

                        // curPage advances only after the entries are appended; e.g. curPage
                        // becomes 2 once page 2 has arrived.
                        curPage++;

                    } else {
                        // An empty next page keeps the list and curPage and only shows the toast.
                        MyToast.show("没有更多数据了");
                    }

                } else {
                    MyToast.show("没有更多数据了");
                }
                break;
        }
    }

    /**
     * A failed first page clears the list and shows the empty view; a failed next page only stops
     * the animation and keeps the entries and curPage already loaded.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87001:

                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }

                if (refreshState == 1) {
                    refreshLayout.finishRefresh(false);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(false);
                }

                refreshState = 0;
                mDataList.clear();
                mListAdapter.notifyDataSetChanged();
                rv_welfare_list.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                totalPage = 0;
                break;
            case 87002:

                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                refreshLayout.finishLoadMore(false);
                refreshState = 0;
                break;
        }
    }
}

/*
 * Shows one list of policies with payments due, filtered by a period chosen through the launch
 * type, and lets the user narrow it with a filter panel and a sort panel. getTitleName reads the
 * type and sets the title and the module flag that every list request sends. requestData turns the
 * committed filter and sort state into a PolicyListPresenter call. The result comes back through
 * onRequestDataSuccess or onRequestDataFaild, keyed by request code: 87001 replaces the list,
 * 87002 appends a page and 87003 opens a dialog of one customer's policies. The sort panel, the
 * filter panel and the dim overlay share the sortSelect and selectSelect flags, so at most one
 * panel is open at a time.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListBean;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.same_month.SameMonthRecycleViewAdapter;
import com.solriren.tiananlife.view.adapter.same_month.SameMonthSelectRecycleViewAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.base.inter.RecycleViewItemClick;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.view_state.ErrorView;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SameMonthActivity extends BaseTitleActivity {

    @BindView(R.id.ll_select_left)
    LinearLayout mLlSelectLeft;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_select_view)
    LinearLayout mLlSelectView;
    @BindView(R.id.img_empty)
    ImageView mImgEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.fl_null)
    FrameLayout mFlNull;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.ll_sot)
    LinearLayout mLlSot;
    @BindView(R.id.fl_all)
    FrameLayout mFlAll;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.fl_black_view)
    FrameLayout mFlBlackView;
    @BindView(R.id.ll_sort_view)
    LinearLayout mLlSortView;
    /**
     * Option labels for the right-hand column of the filter panel, one list per left-hand
     * category; the index of each label is the selectPosition2 value that requestData maps to a
     * request value.
     */
    private ArrayList<String> mJiaoChi;
    private ArrayList<String> mZuangTai;
    /**
     * -1 means no sort has been chosen, so requestData falls back to the "defaut" sort key and
     * initSort highlights no entry.
     */
    private int sortPosition = -1;
    /**
     * The committed filter: selectPosition1 picks the category (0 uses the mJiaoChi values, any
     * other value uses the payment status values) and selectPosition2 the item inside it, where -1
     * means no filter ("全部").
     */
    private int selectPosition1 = 0;
    private int selectPosition2 = -1;
    /**
     * True while the sort panel is open; clickSort, clickUnSort and the select panel methods keep
     * it and selectSelect from both being true.
     */
    private boolean sortSelect;
    private int sortCount;
    private boolean selectSelect;
    private int selectCount;
    /**
     * Category highlighted in the open filter panel; it becomes selectPosition1 only when an item
     * is clicked, so browsing categories never changes the request by itself.
     */
    private int tempSelectPosition = 0;
    private PolicyListPresenter mPolicyListPresenter;
    private int mType;
    private SameMonthSelectRecycleViewAdapter itemAdapter;
    private String mExpiredTime = "";
    /**
     * Page size sent on every list request; marker is the paging position from the last response,
     * and -1 tells onLoadMore that no more pages exist.
     */
    private int limit = 20000;
    private int marker = 0;
    private SameMonthRecycleViewAdapter mAdapter;
    private String mName;
    private String mId;
    /**
     * Set only in getTitleName and sent with list requests and to the search screen; it stays
     * empty for an unknown type.
     */
    private String mModularFlag = "";

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, SameMonthActivity.class);
        intent.putExtra("type", type);
        // A Context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start the screen from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getChildUseState() {
        return 1;
    }

    /**
     * Besides the title, this reads the launch type and sets mModularFlag, which requestData and
     * the search button depend on. A type outside 0 to 9 leaves both the title and the flag empty.
     */
    @Override
    protected String getTitleName() {
        mType = getIntent().getIntExtra("type", 0);
        String title = "";
        switch (mType) {
            case 0:
                mModularFlag = "DY_";
                title = "当月";
                break;
            case 1:
                mModularFlag = "CY_";
                title = "次月";
                break;
            case 2:
                mModularFlag = "ZZY_";
                title = "最终月";
                break;
            case 3:
                mModularFlag = "YSY_";
                title = "预收月";
                break;
            case 4:
                mModularFlag = "KY_";
                title = "跨月";
                break;
            case 5:
                mModularFlag = "YSQQD_";
                title = "应收全清单";
                break;
            case 6:
                mModularFlag = "30D_";
                title = "30天内待缴费";
                break;
            case 7:
                mModularFlag = "14D_";
                title = "14天内待缴费";
                break;
            case 8:
                mModularFlag = "7D_";
                title = "7天内待缴费";
                break;
            case 9:
                mModularFlag = "WGKXQ_";
                title = "未过宽限期";
                break;
        }
        return title;
    }

    /**
     * Reloads the first page with request code 87001, so the adapter is replaced, not appended to.
     */
    @Override
    public void resetData() {
        super.resetData();
        requestData(false);
    }

    /**
     * The search icon opens the search screen with the same type and module flag. A click on the
     * icon's parent container but outside the icon only closes whichever panel is open.
     */
    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.search);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click listener passes the clicked view and its own identifying strings to
                // EventProcessor before doing its own work.
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/same_month/SameMonthActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                SameMonthSearchActivity.open(SameMonthActivity.this, mType, mModularFlag);
            }
        });
        ((ViewGroup) ivRight.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/same_month/SameMonthActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                clickBlack();
            }
        });
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_same_month;
    }

    /**
     * The option lists must exist before initSelectRight, because its adapter is built from
     * mJiaoChi.
     */
    @Override
    protected void initBodyView(View bodyView) {

        mPolicyListPresenter = new PolicyListPresenter(this);

        mJiaoChi = new ArrayList<>();
        mJiaoChi.add("2次");
        mJiaoChi.add("3次");
        mJiaoChi.add("4次及以上");
        mZuangTai = new ArrayList<>();
        mZuangTai.add("取消");
        mZuangTai.add("已确认");
        mZuangTai.add("待处理");
        mZuangTai.add("转账途中");
        mZuangTai.add("转账失败");
        initSelectLeft();
        initSelectRight();
        initSort();
        initRecycleView();

        mTvEmpty.setText("空空如也~");
        mImgEmpty.setImageResource(R.drawable.icon_empty);
    }

    /**
     * Builds the request from the committed state only. For example, selectPosition1 = 1 and
     * selectPosition2 = 3 gives paymentStatus "P" and an empty count value, and sortPosition = 2
     * gives the key "amount".
     */
    private void requestData(boolean isLoadMore) {
        long[] times = getTimes(mType);
        String string = "";
        String paymentStatus = "";


        // With no item committed, both the count value and the status value stay empty strings.
        if (selectPosition2 >= 0) {
            if (selectPosition1 == 0) {
                switch (selectPosition2) {
                    case 0:
                        string = "2";
                        break;
                    case 1:
                        string = "3";
                        break;
                    case 2:
                        string = "4";
                        break;
                }
            } else {
                switch (selectPosition2) {
                    case 0:
                        //取消
                        paymentStatus = "N";
                        break;
                    case 1:
                        //已确认
                        paymentStatus = "Y";
                        break;
                    case 2:
                        //待处理
                        paymentStatus = "S";
                        break;
                    case 3:
                        //转账途中
                        paymentStatus = "P";
                        break;
                    case 4:
                        //转账失败
                        paymentStatus = "F";
                        break;
                }
            }
        }

        String defaut = "defaut";

        switch (sortPosition) {
            case 0:
                defaut = "dueTime";
                break;
            case 1:
                defaut = "chargeTimes";
                break;
            case 2:
                defaut = "amount";
                break;
        }

        // A load-more call sends the stored marker under code 87002 so the result is appended. A
        // refresh always sends "0" under code 87001 so the list restarts.
        if (isLoadMore) {
            mPolicyListPresenter.policyList(mModularFlag, times[0], times[1], limit + "", marker + "", defaut, string, paymentStatus, 87002);
        } else {
            mPolicyListPresenter.policyList(mModularFlag, times[0], times[1], limit + "", "0", defaut, string, paymentStatus, 87001);
        }
    }

    /**
     * Clicking an item commits both the highlighted category and the item, clears the "all"
     * highlight, closes the panel and reloads the first page under a loading view.
     */
    private void initSelectRight() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(manager);
        itemAdapter = new SameMonthSelectRecycleViewAdapter(mJiaoChi);
        mRvList.setAdapter(itemAdapter);
        itemAdapter.setRecycleViewItemClick(new RecycleViewItemClick() {
            @Override
            public void clickItem(View view, Object data, int position) {
                selectPosition2 = position;
                // Commits the category browsed in the panel; without this, an item from the status
                // list could be sent as a count value.
                selectPosition1 = tempSelectPosition;
                setViewSelect(mFlAll, false);
                clickUnSelect();
                mTvSelect.setText((String) data);
                requestData(false);
                showLoading();
            }
        });
    }

    /**
     * Caches the child count for restSortItem and gives each child a click handler that carries
     * its index; since sortPosition starts at -1, no entry is highlighted at first.
     */
    private void initSort() {
        sortCount = mLlSortView.getChildCount();
        for (int i = 0; i < sortCount; i++) {
            final View child = mLlSortView.getChildAt(i);
            final int finalI = i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/same_month/SameMonthActivity$4", "onClick",
                            "onClick(Landroid/view/View;)V");
                    sortClick(finalI);
                }
            });
            setViewSelect(child, i == sortPosition);
        }
    }

    /**
     * Updates the highlight and the header label, closes the panel and reloads from the first
     * page. An index above 2 keeps the label "排序" and the "defaut" key.
     */
    private void sortClick(int position) {
        restSortItem(position);
        String sortStr = "排序";
        switch (position) {
            case 0:
                sortStr = "缴费对应日";
                break;
            case 1:
                sortStr = "缴次";
                break;
            case 2:
                sortStr = "保费";
                break;
        }
        mTvSort.setText(sortStr);
        clickUnSort();
        requestData(false);
        showLoading();
    }

    /**
     * Stores the sort index first, then marks only the matching child as selected.
     */
    private void restSortItem(int position) {
        sortPosition = position;
        for (int i = 0; i < sortCount; i++) {
            View child = mLlSortView.getChildAt(i);
            setViewSelect(child, i == sortPosition);
        }
    }

    /**
     * Caches the category count and wires each category to selectClick; selectPosition1 starts at
     * 0, so the first category is highlighted.
     */
    private void initSelectLeft() {
        selectCount = mLlSelectLeft.getChildCount();
        for (int i = 0; i < selectCount; i++) {
            final View child = mLlSelectLeft.getChildAt(i);
            final int finalI = i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/same_month/SameMonthActivity$5", "onClick",
                            "onClick(Landroid/view/View;)V");
                    selectClick(finalI);
                }
            });
            setViewSelect(child, i == selectPosition1);
        }
    }

    /**
     * Shows the chosen category's options and keeps the committed item highlighted only when that
     * category is the committed one. For example, with category 1 and item 3 committed, tapping
     * category 0 passes -1 and tapping 1 again passes 3. restSelectItem must run first, because
     * the comparison reads the new tempSelectPosition.
     */
    private void selectClick(int position) {
        restSelectItem(position);
        itemAdapter.resetData(position == 0 ? mJiaoChi : mZuangTai, tempSelectPosition == selectPosition1 ? selectPosition2 : -1);
    }

    private void restSelectItem(int position) {
        tempSelectPosition = position;
        for (int i = 0; i < selectCount; i++) {
            View child = mLlSelectLeft.getChildAt(i);
            setViewSelect(child, i == tempSelectPosition);
        }
    }

    /**
     * No adapter is set here; onRequestDataSuccess creates it on the first successful 87001
     * response.
     */
    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
    }


    /**
     * Load-more stops at once when marker is negative, which the response handlers set once the
     * adapter reports no more data. Both refresh and the first load use requestData(false).
     */
    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (marker < 0) {
                    refreshLayout.finishLoadMore();
                } else {
                    requestData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        requestData(false);
    }


    /**
     * fl_all clears the committed filter and resets the panel to the first category with no item
     * highlighted (selectClick(0) passes -1 since selectPosition2 is now -1), then reloads. The
     * overlay closes any open panel, and the two header buttons toggle their own panel.
     */
    @OnClick({R.id.fl_all, R.id.fl_black_view, R.id.ll_select, R.id.ll_sot,R.id.fl_null,R.id.recyclerview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_all:
                selectPosition1 = 0;
                selectPosition2 = -1;
                mTvSelect.setText("全部");
                clickUnSelect();
                setViewSelect(mFlAll, true);
                selectClick(0);
                requestData(false);
                showLoading();
                break;
            case R.id.fl_black_view:
                clickBlack();
                break;
            case R.id.ll_select:
                if (selectSelect) {
                    clickUnSelect();
                } else {
                    clickSelect();
                }
                break;
            case R.id.ll_sot:
                if (sortSelect) {
                    clickUnSort();
                } else {
                    clickSort();
                }
                break;
        }
    }

    /**
     * Walks the view tree and sets the selected state only on leaf views; ViewGroups themselves
     * are never marked, only their descendants.
     */
    private void setViewSelect(View child, boolean selected) {
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setViewSelect(viewGroup.getChildAt(i), selected);
            }
        } else {
            child.setSelected(selected);

        }
    }


    /**
     * Closes whichever panel is open; when none is open, nothing changes.
     */
    private void clickBlack() {
        if (sortSelect) {
            clickUnSort();
        }
        if (selectSelect) {
            clickUnSelect();
        }
    }

    /**
     * Hides the overlay as well, which is only correct because at most one panel is ever open.
     */
    private void clickUnSort() {
        sortSelect = false;
        mFlBlackView.setVisibility(View.GONE);
        mLlSortView.setVisibility(View.GONE);
        setViewSelect(mLlSot, false);
    }

    /**
     * When switching from the filter panel, the overlay is already shown, so only the panels swap.
     * Otherwise the overlay is shown and slid in from above its own height. This waits for the
     * next layout pass because the height is not known before it. The listener removes itself so
     * the animation runs once.
     */
    private void clickSort() {
        sortSelect = true;
        mLlSortView.setVisibility(View.VISIBLE);
        if (selectSelect) {
            selectSelect = false;
            mLlSelectView.setVisibility(View.GONE);
            setViewSelect(mLlSelect, false);
        } else {
            mFlBlackView.setVisibility(View.VISIBLE);
            mFlBlackView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mFlBlackView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = mFlBlackView.getHeight();
                    ObjectAnimator.ofFloat(mFlBlackView, "translationY", -height, 0).setDuration(200).start();
                }
            });
        }
        setViewSelect(mLlSot, true);
    }

    private void clickUnSelect() {
        selectSelect = false;
        mFlBlackView.setVisibility(View.GONE);
        mLlSelectView.setVisibility(View.GONE);
        setViewSelect(mLlSelect, false);
    }

    /**
     * Mirrors clickSort for the filter panel. It also moves the left column back to the committed
     * category if the user browsed another category last time without picking an item.
     */
    private void clickSelect() {
        selectSelect = true;
        mLlSelectView.setVisibility(View.VISIBLE);
        if (sortSelect) {
            sortSelect = false;
            mLlSortView.setVisibility(View.GONE);
            setViewSelect(mLlSot, false);
        } else {
            mFlBlackView.setVisibility(View.VISIBLE);
            mFlBlackView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mFlBlackView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = mFlBlackView.getHeight();
                    ObjectAnimator.ofFloat(mFlBlackView, "translationY", -height, 0).setDuration(200).start();
                }
            });
        }
        setViewSelect(mLlSelect, true);
        if (tempSelectPosition != selectPosition1) {
            selectClick(selectPosition1);
        }
    }

    /**
     * Each response is parsed into a bean; a false success flag or null data counts as a failure
     * and shows the server code through toastException.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                PolicyListBean instance = (PolicyListBean) new PolicyListBean().toBean(result);
                if (!instance.success || instance.data == null) {
                    mViewState.showItemView(ErrorView.class);
                    toastException(instance.code);
                    mRefreshLayout.finishRefresh(false);
                } else {
                    // The first success builds the adapter with the height of the refresh layout's
                    // parent. Later refreshes reset the data, scroll back to the top and end the
                    // pull-to-refresh.
                    if (mAdapter == null) {
                        mAdapter = new SameMonthRecycleViewAdapter(this, true, mType, instance.data, instance.totals, ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRecyclerview.setAdapter(mAdapter);
                    } else {
                        mAdapter.resetData(instance.data, instance.totals, ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRecyclerview.scrollToPosition(0);
                        mRefreshLayout.finishRefresh(true);
                    }
                    // An empty result with no filter shows the full empty state. An empty result
                    // under a filter keeps the screen and filter bar usable and shows only the
                    // mFlNull placeholder, so the user can change the filter.
                    if (instance.data.data.size() == 0 && selectPosition2 < 0) {
                        showEmpty();
                    } else {
                        if (instance.data.data.size() == 0) {
                            mFlNull.setVisibility(View.VISIBLE);
                        } else {
                            mFlNull.setVisibility(View.GONE);
                        }
                        showSuccessful();
                    }
                    // The adapter decides whether more pages exist; if so, the server's marker is
                    // kept for the next load-more, otherwise -1 blocks further requests.
                    if (mAdapter.canLoadMore()) {
                        mRefreshLayout.setEnableLoadMore(true);
                        marker = instance.marker;
                    } else {
                        marker = -1;
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
                break;
            // Appends the new page. When the adapter reports no more data, marker becomes -1 and
            // the layout is told loading is over, so onLoadMore ends at once from then on.
            case 87002:
                PolicyListBean instance1 = (PolicyListBean) new PolicyListBean().toBean(result);
                if (!instance1.success || instance1.data == null) {
                    toastException(instance1.code);
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    mAdapter.addData(instance1.data.data);
                    mRefreshLayout.finishLoadMore(true);
                    if (mAdapter.canLoadMore()) {
                        marker = instance1.marker;
                    } else {
                        marker = -1;
                        mRefreshLayout.setLoadMoreOver();
                    }
                }
                break;
            // The reply to showListDialog; it uses the name stored there as the dialog title.
            case 87003:
                PolicyListNameAndIdBean instance2 = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(result);
                if (!instance2.success || instance2.data == null) {
                    toastException(instance2.code);
                } else {
                    showSummaryDialog(this, mName, instance2.data);
                }
                break;
        }
    }

    /**
     * Any failure shows the network error toast. A failed first load with no adapter yet shows the
     * error page. Later failures keep the current list and just end the refresh or load-more
     * gesture.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        switch (requestCode) {
            case 87001:
                if (mAdapter == null) {
                    showError();
                } else {
                    showSuccessful();
                    mRefreshLayout.finishRefresh(false);
                }
                break;
            case 87002:
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    /**
     * Clears the loading view that showListDialog shows before its 87003 request.
     */
    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        if (requestCode == 87003) {
            showSuccessful();
        }
    }

    /**
     * Stores the name and id so the 87003 response can title its dialog, then requests that
     * customer's policies over a fixed range from FormatUtils.
     */
    public void showListDialog(String name, String id) {
        mName = name;
        mId = id;
        showLoading();
        long[] time = FormatUtils.getFirstAndLastTime(-2, 5);
        mPolicyListPresenter.listByCustomerId(time[0], time[1], mId, 87003);
    }

    /**
     * Turns each policy into a multi-select row. Product short names are joined with "、" and the
     * trailing separator is cut, so products A and B become "A、B".
     */
    public static void showSummaryDialog(final Activity activity, final String mName, List<PolicyListNameAndIdBean.DataBean> body) {
        final ListDialog dialog = new ListDialog(activity);
        dialog.setSingleSelect(false);
        dialog.setInsuredShow(true);
        dialog.setTitleName(mName + "的全部保单");
        ArrayList<SelectBean> bodyList = new ArrayList<>();
        for (PolicyListNameAndIdBean.DataBean bodyBean : body) {
            SelectBean selectBean = new SelectBean();
            selectBean.policyCode = bodyBean.policyCode;
            selectBean.policyFeeStatus = bodyBean.policyFeeStatus;
            selectBean.policyDueTime = bodyBean.policyDueTime;
            selectBean.customerId = bodyBean.customerId;
            selectBean.customerName = bodyBean.customerName;
            selectBean.insuredName = bodyBean.insuredCustomerName;
            StringBuilder stringBuilder = new StringBuilder();
            for (PolicyListNameAndIdBean.DataBean.ProductBean product : bodyBean.product) {
                stringBuilder.append(product.productAbbr + "、");
            }
            selectBean.type = stringBuilder.substring(0, stringBuilder.length() - 1);
            selectBean.money = bodyBean.policyPayFee;
            selectBean.lastTime = bodyBean.lastContact;
            bodyList.add(selectBean);
        }
        dialog.setBody(bodyList);
        // The right button opens the policy detail screen for all checked rows. Policy codes are
        // joined with commas and the trailing one removed, so "P1,P2," becomes "P1,P2". When
        // several rows are checked, customerId is taken from the last checked row.
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog myPopWindow, Object o) {

            }

            @Override
            public void clickRight(Dialog myPopWindow, Object o) {
                List<SelectBean> data = (List<SelectBean>) o;
                //保单详情
                Intent intent = new Intent(activity, PolicyDetailActivity.class);
                StringBuilder stringBuilder = new StringBuilder();
                String customerId = "";
                for (SelectBean selectBean : data) {
                    if (selectBean.select) {
                        customerId = selectBean.customerId;
                        stringBuilder.append(selectBean.policyCode + ",");
                    }
                }
                String oldornew = "1";
                // The flag depends only on the id length; for example, a 12-character id sends "2"
                // and an 8-character one sends "1".
                if (customerId.length() >= 10) {
                    oldornew = "2";
                }
                intent.putExtra("policyCode", stringBuilder.substring(0, stringBuilder.length() - 1));
                intent.putExtra("customerId", customerId);
                intent.putExtra("fullName", mName);
                intent.putExtra("type", "1");
                intent.putExtra("oldornew", oldornew);
                intent.putExtra("oldfy", "2");
                intent.putExtra("time", FormatUtils.getFirstAndLastTime(-2, 5));
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * @param type 0:当月；1：次月；2：最终月；3：预收月；4：跨月
     */
    public static long[] getTimes(int type) {
        // Starts as two zeros, which is what an unknown type returns. Types 0 to 5 use the
        // month-based helper and 6 to 9 the day-based one. The two values are passed in order as
        // the two time arguments of policyList.
        long[] times = new long[2];
        switch (type) {
            case 0:
                times = FormatUtils.getFirstAndLastTime(0, 1);
                break;
            case 1:
                times = FormatUtils.getFirstAndLastTime(-1, 1);
                break;
            case 2:
                times = FormatUtils.getFirstAndLastTime(-2, 1);
                break;
            case 3:
                times = FormatUtils.getFirstAndLastTime(1, 1);
                break;
            case 4:
                times = FormatUtils.getFirstAndLastTime(2, 1);
                break;
            case 5:
                times = FormatUtils.getFirstAndLastTime(-2, 5);
                break;
            case 6:
                times = FormatUtils.getFirstAndLastTimeByDay(29);
                break;
            case 7:
                times = FormatUtils.getFirstAndLastTimeByDay(13);
                break;
            case 8:
                times = FormatUtils.getFirstAndLastTimeByDay(6);
                break;
            case 9:
                times = FormatUtils.getFirstAndLastTimeByDay(-59);
                break;
        }
        return times;
    }
}

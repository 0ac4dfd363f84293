/*
 * Searches policy records by customer name inside a time range picked by the launch type, and
 * shows the matches in a paged list. Typing filters saved search history into suggestions from
 * SearchHistoryDao. An IME search action or a tap on a suggestion stores the query in mSearch and
 * asks PolicyListPresenter for the first page. Replies come back through onRequestDataSuccess and
 * are routed by request code: 87001 for the first page, 87002 for the next page and 87003 for one
 * customer's summary. The shared marker field links each reply to the next load-more request;
 * open() supplies the extras that initView reads.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.db.SearchHistoryDao;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.same_month.SameMonthSearchHistoryRecycleViewAdapter;
import com.solriren.tiananlife.view.adapter.same_month.SameMonthSearchRecycleViewAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.inter.RecycleViewItemClick;
import com.solriren.tiananlife.view.widget.MyEditText;
import com.solriren.tiananlife.view.widget.MyTextWatcher;
import com.solriren.tiananlife.view.widget.view_state.SearchEmptyView;
import com.solriren.tiananlife.view.widget.view_state.SearchListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SameMonthSearchActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Stays "" unless the launching intent carries a non-empty "modularFlag", and is passed
     * unchanged to every name search.
     */
    private String mModularFlag
            = "";
    @BindView(R.id.et_search)
    MyEditText mEtSearch;

    @BindView(R.id.img_del)
    ImageView mImgDel;
    /**
     * The last submitted query, reused by refresh and load-more; it is null until search() first
     * runs.
     */
    private String mSearch;
    private SearchHistoryDao mSearchDao;
    private SameMonthSearchHistoryRecycleViewAdapter mHistoryAdapter;
    private PolicyListPresenter mPolicyListPresenter;
    private View mSearchView;
    /**
     * Passed to SameMonthActivity.getTimes to get the start and end times sent with every name
     * search.
     */
    private int mType;
    private RecyclerView mHistoryList;
    private SameMonthSearchRecycleViewAdapter mAdapter;
    /**
     * Sent as the limit argument, as a string, with every page request.
     */
    private int limit = 20000;
    private String mName;
    private String mId;
    /**
     * 标志位 ，用于标记list分页
     */
    private int marker = 0;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void initLayout() {
        ViewStub viewStub = findViewById(R.id.vs_body_container);

        addViewState(R.layout.view_same_month_search_body, 0);
        SearchListView searchListView = new SearchListView();
        SearchEmptyView searchEmptyView = new SearchEmptyView();
        mViewState.addItemView(searchEmptyView);
        mViewState.addItemView(searchListView);
        // Kept so that initHistorylist can find the history RecyclerView inside the search-list
        // state view.
        this.mSearchView = searchListView.mRootView;
        FrameLayout viewContainer = mViewState.getContentView();

        // Only the "SUCCESS" state's view gets this background; the other state views keep their
        // own.
        mViewState.getView("SUCCESS").setBackgroundColor(UIUtils.getColor(R.color.c5_1));

        replaceSelfWithView(viewContainer, viewStub);
    }

    @Override
    public void resetData() {
        super.resetData();
        // A retry from the base class reloads the first page with the current query rather than
        // appending to the list.
        requestData(false);
    }

    public static void open(Context context, int type, String modularFlag) {
        Intent intent = new Intent(context, SameMonthSearchActivity.class);
        intent.putExtra("type", type);

        intent.putExtra("modularFlag", modularFlag);

        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // startActivity throw, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void currentShowView(String className, View targetView) {
        switch (className) {
            case "SearchListView":

                break;
            case "SUCCESS":
                break;
        }
    }

    @Override
    protected void initView() {

        mPolicyListPresenter = new PolicyListPresenter(this);
        mSearchDao = new SearchHistoryDao(this);
        // Starts hidden because the field is empty; the text watcher toggles it afterwards.
        mImgDel.setVisibility(View.INVISIBLE);
        mType = getIntent().getIntExtra("type", 0);
        String modularFlag = getIntent().getStringExtra("modularFlag");
        if (!TextUtils.isEmpty(modularFlag)) {
            this.mModularFlag = modularFlag;
        }
        // Relies on mSearchView having been set in initLayout, and must create mHistoryAdapter
        // before any text change reaches the watcher installed by initSearch.
        initHistorylist();

        initSearch();

        initRv();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // A negative marker means the last reply held no further pages, so the spinner is
                // closed at once and no request is sent.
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
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initHistorylist() {
        mViewState.showItemView(SearchListView.class);
        mHistoryList = this.mSearchView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mHistoryList.setLayoutManager(linearLayoutManager);
        mHistoryAdapter = new SameMonthSearchHistoryRecycleViewAdapter();
        mHistoryList.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setRecycleViewItemClick(new RecycleViewItemClick() {
            @Override
            public void clickItem(View view, Object object, int position) {
                // History items are plain strings; filling the box first also fires the text
                // watcher, which refreshes the suggestions for this text before the search starts.
                String s = (String) object;
                mEtSearch.setText(s);
                mEtSearch.setSelection(s.length());
                search(s);
            }
        });
    }

    private void initSearch() {
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, so a field holding only spaces still shows the delete icon
                // even though the trimmed query is empty.
                mImgDel.setVisibility(mEtSearch.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
                String inputText = mEtSearch.getText().toString().trim();

                if (inputText.length() == 0) {
                    // Clearing the field empties the suggestion list instead of listing all
                    // history.
                    mHistoryAdapter.resetData(new ArrayList<String>(), "");
                } else {
                    //过滤特殊字符
                    if (FormatUtils.hasSpecial(inputText)) {
                        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(inputText);
                        String replaceString = m.replaceAll("");

                        // Setting the stripped text fires this listener again with the new text,
                        // and the caret is moved to its end.
                        mEtSearch.setText(replaceString);
                        mEtSearch.setSelection(replaceString.length());
                    } else {
                        //搜索历史记录
                        ArrayList<String> historyDatas = mSearchDao.findAll(inputText);
                        mHistoryAdapter.resetData(historyDatas, inputText);
                    }
                }


            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = mEtSearch.getText().toString().trim();
                    // Whitespace-only input is cleared and a prompt is shown, so no request goes
                    // out with an empty name.
                    if (TextUtils.isEmpty(searchStr)) {
                        mEtSearch.setText("");
                        mEtSearch.setSelection(0);
                        MyToast.show("请输入正确姓名");
                    } else {
                        // Only searches typed and submitted from the keyboard are saved; taps on
                        // history items search without adding a new entry.
                        mSearchDao.add(searchStr);
                        search(searchStr);

                    }
                    return true;
                }
                return false;
            }
        });

        mEtSearch.setOnEditTextTouchDownListener(new MyEditText.OnEditTextTouchDownListener() {
            @Override
            public void touchDown() {
                mViewState.showItemView(SearchListView.class);
            }
        });
    }

    private void search(String s) {
        mSearch = s;
        // The keyboard is closed before loading starts so it does not cover the results.
        closeInputMethod();
        //重新请求,重置数据
        requestData(false);
        showLoading();
    }

    private void requestData(boolean isLoadMore) {

        // times[0] and times[1] are sent as the start and end of the range.
        long[] times = SameMonthActivity.getTimes(mType);
        if (isLoadMore) {
            // Load-more sends the marker from the previous reply; for example, if the last reply
            // held a marker of 40, "40" is sent here under code 87002.
            mPolicyListPresenter.listByCustomerName(mModularFlag, times[0], times[1], limit + "", marker + "", mSearch, 87002);
        } else {

            // A fresh search or refresh always starts from "0", whatever the marker holds.
            mPolicyListPresenter.listByCustomerName(mModularFlag, times[0], times[1], limit + "", "0", mSearch, 87001);
        }


    }


    @OnClick({R.id.img_del, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_del:
                // Clearing the text goes through the watcher, which hides the delete icon and
                // empties the suggestions.
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String responseData) throws Exception {
        super.onRequestDataSuccess(requestCode, responseData);
        switch (requestCode) {
            case 87001:
                final PolicyListNameAndIdBean policyListBean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(responseData);
                if (policyListBean.success && null != policyListBean.data) {
                    // The first successful reply creates and attaches the adapter, and later ones
                    // replace its data; the current height of the refresh layout's parent is
                    // passed in both cases.
                    if (mAdapter == null) {
                        mAdapter = new SameMonthSearchRecycleViewAdapter(this, true, mType, policyListBean.data, policyListBean.totals, ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRecyclerview.setAdapter(mAdapter);
                    } else {
                        mAdapter.resetData(policyListBean.data, policyListBean.totals, ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRefreshLayout.finishRefresh(true);
                    }
                    // The adapter decides from the data it now holds whether more pages exist; if
                    // so, the reply's marker is kept for the next load-more, otherwise -1 stops
                    // further requests.
                    if (mAdapter.canLoadMore()) {
                        mRefreshLayout.setEnableLoadMore(true);
                        marker = policyListBean.marker;
                    } else {
                        marker = -1;
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // A successful but empty result shows the empty-search view instead of the
                    // list.
                    if (policyListBean.data.size() == 0) {
                        mViewState.showItemView(SearchEmptyView.class);
                    } else {
                        showSuccessful();
                    }


                } else {
                    toastException(policyListBean.code);
                    mRefreshLayout.finishRefresh(false);
                    showError();
                }

                break;
            case 87002:

                final PolicyListNameAndIdBean policyListBeanLoadMore = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(responseData);
                if (policyListBeanLoadMore.success && null != policyListBeanLoadMore.data) {
                    // Load-more is only enabled after a first-page reply has created the adapter,
                    // so the adapter already exists here.
                    mAdapter.addData(policyListBeanLoadMore.data);
                    mRefreshLayout.finishLoadMore(true);
                    if (mAdapter.canLoadMore()) {
                        marker = policyListBeanLoadMore.marker;
                    } else {
                        marker = -1;
                        // Sets the refresh layout's no-more-data state so the footer stops
                        // offering another page.
                        mRefreshLayout.setLoadMoreOver();
                    }
                } else {
                    toastException(policyListBeanLoadMore.code);
                    mRefreshLayout.finishLoadMore(false);
                    // A failed next page shows the empty view only when there is no adapter yet or
                    // it holds no items.
                    if (mAdapter == null || mAdapter.getItemCount() == 0) {
                        mViewState.showItemView(SearchEmptyView.class);
                    }
                }
                break;
            case 87003:
                final PolicyListNameAndIdBean listBean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(responseData);
                if (listBean.success && null != listBean.data) {
                    // mName, stored by showListDialog, is the title context for the summary dialog
                    // built from this reply.
                    SameMonthActivity.showSummaryDialog(this, mName, listBean.data);
                } else {
                    toastException(listBean.code);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Every failed request shows the same network-error toast; only the two list codes also
        // close their refresh or load-more state.
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        switch (requestCode) {
            case 87001:

                showError();
                // Shows the error state and closes the pull-to-refresh spinner as failed.
                mRefreshLayout.finishRefresh(false);
                break;
            case 87002:
                mRefreshLayout.finishLoadMore(false);
                break;
        }

    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        switch (requestCode) {

            // Leaves the loading state that showListDialog started once the summary request
            // reaches the network.
            case 87003:
                showSuccessful();
                break;
        }
    }

    public void showListDialog(String name, String id) {
        this.mName = name;
        this.mId = id;
        // Unlike the name search, this request uses FormatUtils.getFirstAndLastTime for its range
        // instead of the range picked by mType.
        long[] times = FormatUtils.getFirstAndLastTime(-2, 5);
        // The reply comes back under code 87003 and is turned into the summary dialog in
        // onRequestDataSuccess.
        mPolicyListPresenter.listByCustomerId(times[0], times[1], mId, 87003);
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_month_search;
    }
}

/*
 * Search screen for history reports. As the user types, past terms from HistoryReportDao are
 * filtered and special characters are stripped. A keyboard search or a tap on a saved term stores
 * the term in mSearch and sends a first-page request. Replies are routed by request code: 87001
 * fills or refills HistoryReportAdapter and picks the empty or result view, 87002 appends a page
 * using the saved marker, and 87004 removes the row whose position was saved in count. The
 * view-state layers built in initLayout switch between the search-history list, the empty-result
 * view and the result list.
 */
package com.solriren.tiananlife.view.impl.activity.report;

import android.app.Dialog;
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
import com.solriren.tiananlife.modle.DeleteMeadicalBean;
import com.solriren.tiananlife.modle.PolicyMedicalListBea;
import com.solriren.tiananlife.modle.db.HistoryReportDao;
import com.solriren.tiananlife.presenter.HistoryReportPresenter;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.HistoryReportAdapter;
import com.solriren.tiananlife.view.adapter.same_month.SameMonthSearchHistoryRecycleViewAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.inter.RecycleViewItemClick;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyEditText;
import com.solriren.tiananlife.view.widget.MyTextWatcher;
import com.solriren.tiananlife.view.widget.view_state.SearchEmptyView;
import com.solriren.tiananlife.view.widget.view_state.SearchListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 查询历史报告
 */
public class SearchReportActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private HistoryReportAdapter mAdapter;
    /**
     * Page size, sent as the string "20" with every list request.
     */
    private int limit = 20;
    /**
     * Same paging marker as the history list: 0 at first, then the reply's marker, or -1 once the
     * adapter reports no more rows.
     */
    private int marker = 0;
    @BindView(R.id.et_search)
    MyEditText mEtSearch;
    @BindView(R.id.img_del)
    ImageView mImgDel;
    /**
     * Adapter for past search terms, refilled from HistoryReportDao on each text change.
     */
    private SameMonthSearchHistoryRecycleViewAdapter mHistoryAdapter;
    private RecyclerView mHistoryList;
    private HistoryReportDao mHistoryReportDao;
    private HistoryReportPresenter mHistoryReportPresenter;
    /**
     * Current search term, sent with every list request, including refresh and load-more. It stays
     * null until the first search.
     */
    private String mSearch;
    /**
     * Root view of the search-history layer, set in initLayout; initHistorylist needs it to find
     * its RecyclerView.
     */
    private View mSearchView;
    /**
     * Adapter position saved when a delete is confirmed, read by the 87004 reply.
     */
    private int count;
    private LoadingDialog mLoadingDialog;


    @Override
    protected void initView() {
        mHistoryReportPresenter = new HistoryReportPresenter(this);
        mHistoryReportDao = new HistoryReportDao(this);
        mLoadingDialog = new LoadingDialog(this);
        // The clear icon stays hidden until the text watcher sees input.
        mImgDel.setVisibility(View.INVISIBLE);
        initHistorylist();//搜索历史列表
        initSearch();//初始化搜索输入框
        initRv();//初始化查询结果列表
        // Refresh and load-more both repeat the current mSearch term; load-more stops without a
        // request once the marker is negative.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                resetData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (marker < 0) {
                    refreshlayout.finishLoadMore();
                } else {
                    // Sends the saved marker under code 87002 so the reply is appended.
                    mHistoryReportPresenter
                        .policyMedicalList(mSearch, limit + "", marker + "", 87002);
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        // This stub is replaced in place by the view-state container at the end of the method.
        ViewStub v = (ViewStub) findViewById(R.id.vs_body_container);
        int headHeight = 0;
        //添加ViewState的视图如 正在加载\有数据\没数据
        int layoutId = R.layout.view_same_month_search_body;
        addViewState(layoutId, headHeight);

        //添加子状态视图
        SearchListView mSearchListView = new SearchListView();
        SearchEmptyView mSearchEmptyView = new SearchEmptyView();

        // Registering both child states lets showItemView switch to them by class.
        mViewState.addItemView(mSearchEmptyView);
        mViewState.addItemView(mSearchListView);

        // The history layer's root is kept so initHistorylist can look up its list.
        mSearchView = mSearchListView.mRootView;
        FrameLayout contentView = mViewState.getContentView();
        // Sets a background colour on the "SUCCESS" state, which hosts the result list.
        mViewState.getView("SUCCESS").setBackgroundColor(UIUtils.getColor(R.color.c5_1));

        replaceSelfWithView(contentView, v);
    }

    @Override
    protected void currentShowView(String viewState, View currentShowView) {
        switch (viewState) {
            case "SUCCESS":

                break;
            case "SearchListView":

                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Sends the first page for mSearch with marker "0" under code 87001. It is not called from
        // initData, so nothing loads until the first search.
        mHistoryReportPresenter.policyMedicalList(mSearch, limit + "", "0", 87001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_month_search;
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
        //显示搜索历史视图
        mViewState.showItemView(SearchListView.class);
        // mSearchView must already have been set by initLayout.
        mHistoryList = (RecyclerView) mSearchView.findViewById(R.id.rv_list);
        //初始化linearLayout
        LinearLayoutManager mLinearLayoutManagertwo = new LinearLayoutManager(this);
        mHistoryList.setLayoutManager(mLinearLayoutManagertwo);
        //初始化adapter
        mHistoryAdapter = new SameMonthSearchHistoryRecycleViewAdapter();
        mHistoryList.setAdapter(mHistoryAdapter);

        mHistoryAdapter.setRecycleViewItemClick(new RecycleViewItemClick() {
            @Override
            public void clickItem(View view, Object data, int adapterPosition) {
                // A tapped term is put in the box with the cursor at the end and searched
                // directly, without being added to the history again.
                String search = (String) data;
                mEtSearch.setText(search);
                mEtSearch.setSelection(search.length());
                search(search);
            }
        });
    }

    private void initSearch() {
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including those made by the setText calls below.
                mImgDel.setVisibility(mEtSearch.getText().length() == 0 ? View.INVISIBLE
                    : View.VISIBLE);
                String s = mEtSearch.getText().toString().trim();
                if (s.length() != 0) {
                    // When hasSpecial flags the text, the regex removes ASCII and full-width
                    // punctuation and the result is written back. The setText call runs this
                    // watcher again on the cleaned text, and the history is filtered on that pass.
                    // For example, if "li#" is flagged, the regex removes "#" and "li" is written
                    // back.
                    if (FormatUtils.hasSpecial(s)) {
                        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                        Pattern p = Pattern.compile(regEx);

                        Matcher m = p.matcher(s);

                        s = m.replaceAll("");
                        mEtSearch.setText(s);
                        mEtSearch.setSelection(s.length());
                        return;
                    }
                    // Non-empty text shows the saved terms returned by findAll for it; empty text
                    // clears the history list.
                    ArrayList<String> search = mHistoryReportDao.findAll(s);
                    mHistoryAdapter.resetData(search, "");
                } else {
                    //显示默认
                    mHistoryAdapter.resetData(new ArrayList<String>(), "");
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = mEtSearch.getText().toString().trim();
                    // Blank or all-space input clears the box and shows a prompt instead of
                    // searching.
                    if (TextUtils.isEmpty(search)) {
                        mEtSearch.setText("");
                        mEtSearch.setSelection(0);
                        MyToast.show("请输入正确姓名");
                    } else {
                        // A typed term is saved to the history before the search is sent.
                        mHistoryReportDao.add(search);
                        search(search);
                    }
                    return true;
                }
                return false;
            }
        });
        // 点击输入框时显示搜索历史
        mEtSearch.setOnEditTextTouchDownListener(new MyEditText.OnEditTextTouchDownListener() {

            @Override
            public void touchDown() {
                mViewState.showItemView(SearchListView.class);
            }
        });
    }

    private void search(String search) {
        // mSearch must be set before resetData, which reads it. The loading view is then shown and
        // the keyboard closed while the 87001 request is pending.
        mSearch = search;
        resetData();
        showLoading();
        closeInputMethodAndClearFocus();
    }


    @OnClick({R.id.img_del, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text makes the watcher hide the clear icon and empty the history list.
            case R.id.img_del:
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                PolicyMedicalListBea mPolicyMedicalListBea =
                    (PolicyMedicalListBea) new PolicyMedicalListBea().toBean(result);
                // Only a successful reply with non-null data updates the results. Unlike the
                // history list, the spinner is closed after the refill.
                if (mPolicyMedicalListBea.success && mPolicyMedicalListBea.data != null) {
                    if (mAdapter == null) {
                        // 初始化adapter
                        mAdapter = new HistoryReportAdapter(mPolicyMedicalListBea.data,
                            mPolicyMedicalListBea.totals,
                            ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRecyclerview.setAdapter(mAdapter);
                    } else {
                        mAdapter.resetData(mPolicyMedicalListBea.data,
                            mPolicyMedicalListBea.totals,
                            ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRefreshLayout.finishRefresh(true);
                    }
                    // canLoadMore, checked after the refill, toggles load-more and decides whether
                    // the reply's marker is kept or -1 is stored.
                    if (mAdapter.canLoadMore()) {
                        mRefreshLayout.setEnableLoadMore(true);
                        marker = mPolicyMedicalListBea.marker;
                    } else {
                        marker = -1;
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // A total of 0 shows SearchEmptyView, and any other value shows the result
                    // list; the check uses totals, not the size of this page.
                    if (mPolicyMedicalListBea.totals == 0) {
                        mViewState.showItemView(SearchEmptyView.class);
                    } else {
                        showSuccessful();
                    }
                    // Attached again after every successful first-page reply. Its right button
                    // saves pos in count, sends a delete for the id string and shows the progress
                    // dialog; its left button does nothing.
                    mAdapter.setOnRecyclerViewItemClickListener(
                        new HistoryReportAdapter.OnItemClickListener() {
                            @Override
                            public void onLongClick(final String position, final int pos) {
                                new MyAlertDialog(SearchReportActivity.this)
                                    .setCanceledOnTouchOut(false)
                                    .setContentText("是否删除该客户的历史报告！")
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickLeft(Dialog dialog, Object datas) {

                                        }

                                        @Override
                                        public void clickRight(Dialog dialog, Object datas) {
                                            count = pos;
                                            mHistoryReportPresenter.deleteMedicalList(position,
                                                87004);
                                            mLoadingDialog.show();
                                        }
                                    });

                            }
                        });
                } else {
                    // Any failed first-page reply shows the error view, even over earlier results,
                    // and marks the refresh failed.
                    toastException(mPolicyMedicalListBea.code);
                    showError();
                    mRefreshLayout.finishRefresh(false);
                }
                break;
            case 87002:
                PolicyMedicalListBea meadicalListBea = (PolicyMedicalListBea) new PolicyMedicalListBea().toBean(result);
                if (meadicalListBea.success && meadicalListBea.data != null) {
                    // Appends the page to the adapter built by an earlier 87001 reply; the list is
                    // marked finished once no more rows remain.
                    mAdapter.addData(meadicalListBea.data);
                    mRefreshLayout.finishLoadMore(true);
                    if (mAdapter.canLoadMore()) {
                        marker = meadicalListBea.marker;
                    } else {
                        marker = -1;
                        mRefreshLayout.setLoadMoreOver();
                    }
                } else {
                    // On a failed page the marker is kept, so the next pull-up asks for the same
                    // page again.
                    toastException(meadicalListBea.code);
                    mRefreshLayout.finishLoadMore(false);
                }
                break;
            case 87004:
                // The progress dialog closes whatever the outcome.
                mLoadingDialog.dismiss();
                DeleteMeadicalBean bean = (DeleteMeadicalBean) new DeleteMeadicalBean().toBean(result);
                if (bean.isSuccess()) {
                    // Removes the saved row locally, without reloading; the server message is
                    // shown on success and on failure.
                    mAdapter.remove(count);
                    mAdapter.notifyDataSetChanged();
                    MyToast.show(bean.getMessage());
                } else {
                    MyToast.show(bean.getMessage());
                }
                break;
        }
    }


    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Runs for every request code, so a failed delete also closes its dialog; a failed 87004
        // has no case below and leaves the rows unchanged.
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        switch (requestCode) {
            case 87001:
                // Unlike the history list screen, a failed first page always shows the error view,
                // even when an adapter already exists.
                showError();
                mRefreshLayout.finishRefresh(false);
                break;
            case 87002:
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }
}

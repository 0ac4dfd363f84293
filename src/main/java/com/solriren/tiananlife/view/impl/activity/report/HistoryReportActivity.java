/*
 * Shows a paged list of the user's history reports, with pull-to-refresh, load-more and long-press
 * delete. A first-page request (code 87001) is sent from initData and on every refresh. Its reply
 * builds or refills HistoryReportAdapter, picks the empty or success state and stores the paging
 * marker. Load-more requests (code 87002) send that marker and append to the adapter. A confirmed
 * long-press sends a delete (code 87004) whose reply removes the remembered row. Replies and
 * failures are routed by request code, and the marker and count fields carry state from a request
 * to its reply.
 */
package com.solriren.tiananlife.view.impl.activity.report;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DeleteMeadicalBean;
import com.solriren.tiananlife.modle.PolicyMedicalListBea;
import com.solriren.tiananlife.presenter.HistoryReportPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.HistoryReportAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询历史报告
 */
public class HistoryReportActivity extends BaseTitleActivity {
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
     * Paging marker for the next load-more. It starts at 0 and is replaced by the reply's marker
     * while the adapter reports more rows. It is set to -1 once none remain, and onLoadMore then
     * stops without a request.
     */
    private int marker = 0;
    private HistoryReportPresenter mHistoryReportPresenter;
    /**
     * Adapter position of the row chosen for deletion, saved when the dialog is confirmed so the
     * 87004 reply knows which row to remove.
     */
    private int count;
    /**
     * Progress dialog shown only while a delete is pending; it is dismissed on the delete reply
     * and on any request failure.
     */
    private LoadingDialog mLoadingDialog;


    @Override
    protected String getTitleName() {
        return "查询历史报告";
    }

    @Override
    protected void initBodyView(View childBodyView) {
        // The presenter delivers its replies to onRequestDataSuccess or onRequestDataFaild with
        // the request code it was given; it is created here before any listener can send a
        // request.
        mHistoryReportPresenter = new HistoryReportPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        initRv();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from the first page, so its reply goes through the 87001
                // branch.
                resetData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A negative marker means the last reply left no more rows, so the spinner is just
                // closed.
                if (marker < 0) {
                    refreshlayout.finishLoadMore();
                } else {
                    // Sends empty search text, the page size and the saved marker. For example, if
                    // the last reply carried marker 20, this sends limit "20" and marker "20"
                    // under code 87002.
                    mHistoryReportPresenter.policyMedicalList("", limit + "", marker + "",
                            87002);
                }
            }
        });
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_history_report;
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView imgRight) {
        super.initTitleBarRight(llRight, tvRight, imgRight);
        // Shows the right title-bar icon, whose click opens SearchReportActivity.
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view, this listener's class, its method name and its
                // signature to EventProcessor before navigating.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/report/HistoryReportActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                startActivity(new Intent(HistoryReportActivity.this, SearchReportActivity.class));
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        super.initData();
        resetData();
    }

    @Override
    public void resetData() {
        super.resetData();
        // Always asks for the first page with marker "0" and ignores the stored marker, which the
        // reply then overwrites.
        mHistoryReportPresenter.policyMedicalList("", limit + "", "0", 87001);
    }

    @Override
    public int getChildUseState() {
        return 1;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                PolicyMedicalListBea mPolicyMedicalListBea =
                    (PolicyMedicalListBea) new PolicyMedicalListBea().toBean(result);
                // Only a successful reply with a non-null data list updates the list; anything
                // else goes to the error branch.
                if (mPolicyMedicalListBea.success && mPolicyMedicalListBea.data != null) {
                    // The first successful reply creates and attaches the adapter. Later replies
                    // refill it and close the refresh spinner. The parent view's current height is
                    // passed along with the data and the total.
                    if (mAdapter == null) {
                        // 初始化adapter
                        mAdapter = new HistoryReportAdapter(mPolicyMedicalListBea.data,
                            mPolicyMedicalListBea.totals,
                            ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                        mRecyclerview.setAdapter(mAdapter);
                    } else {
                        mRefreshLayout.finishRefresh(true);
                        mAdapter.resetData(mPolicyMedicalListBea.data,
                            mPolicyMedicalListBea.totals,
                            ((ViewGroup) mRefreshLayout.getParent()).getHeight());
                    }
                    // The empty state depends on the size of this page, not on totals.
                    if (mPolicyMedicalListBea.data.size() == 0) {
                        showEmpty();
                    } else {
                        showSuccessful();
                    }


                    // canLoadMore is checked after the new data is in place. Its answer toggles
                    // load-more on the layout and decides whether the reply's marker is kept or -1
                    // is stored.
                    if (mAdapter.canLoadMore()) {
                        mRefreshLayout.setEnableLoadMore(true);
                        marker = mPolicyMedicalListBea.marker;
                    } else {
                        marker = -1;
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    // The long-press listener is attached again after every successful first-page
                    // reply. The dialog ignores outside touches and its left button does nothing.
                    // Its right button saves pos in count and sends a delete for the given id
                    // string.
                    mAdapter.setOnRecyclerViewItemClickListener(
                        new HistoryReportAdapter.OnItemClickListener() {
                            @Override
                            public void onLongClick(final String position, final int pos) {


                                new MyAlertDialog(HistoryReportActivity.this)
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
                    // If no list has been shown yet, a failure switches to the error view. Once an
                    // adapter exists, the list is kept and only the refresh is marked failed.
                    if (mAdapter == null) {
                        showError();
                    } else {
                        mRefreshLayout.finishRefresh(false);
                    }
                    toastException(mPolicyMedicalListBea.code);
                }
                break;
            case 87002:
                PolicyMedicalListBea meadicalListBea = (PolicyMedicalListBea) new PolicyMedicalListBea().toBean(result);
                if (meadicalListBea.success && meadicalListBea.data != null) {
                    // Appends this page to the adapter built by an earlier 87001 reply.
                    mAdapter.addData(meadicalListBea.data);
                    mRefreshLayout.finishLoadMore(true);
                    if (mAdapter.canLoadMore()) {
                        marker = meadicalListBea.marker;
                    } else {
                        marker = -1;
                        // Here the list is marked finished with setLoadMoreOver, whereas the
                        // first-page branch disables load-more instead.
                        mRefreshLayout.setLoadMoreOver();
                    }
                } else {
                    toastException(meadicalListBea.code);
                    mRefreshLayout.finishLoadMore(false);
                }
                break;
            case 87004:
                // The progress dialog from the delete confirmation closes whatever the outcome.
                mLoadingDialog.dismiss();
                DeleteMeadicalBean bean = (DeleteMeadicalBean) new DeleteMeadicalBean().toBean(result);
                if (bean.isSuccess()) {
                    // Removes the row at the position saved at confirmation locally, without
                    // reloading; the server message is shown on success and on failure.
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
                if (mAdapter == null) {
                    showError();
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
                break;
            case 87002:
                // A failed load-more keeps the marker, so the next pull-up asks for the same page
                // again.
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

}

/*
 * Lists the agent's past clock-in records with pull-to-refresh and load-more. Every request goes
 * through the presenter with request code 87001, and answers arrive in onRequestDataSuccess or
 * onRequestDataFaild. pagingState records which gesture started the request, so the answer
 * replaces the list, appends to it, or just ends the gesture. flipCode and pages together decide
 * whether load-more sends a request at all.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AttendanceBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.AttendancePunchRecordAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe : 历史考勤
 */
public class AttendancePunchRecordActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;
    private PolicyPresenter policyPresenter;
    private String agentCode;
    /**
     * Page counter: starts at 1, is reset to 1 on refresh, is raised by load-more and is lowered
     * again if that load fails.
     */
    private int flipCode=1;
    /**
     * Empty until the first gesture. The first response therefore takes the plain append path, and
     * a failure before any gesture ends no gesture.
     */
    private String pagingState = "";
    private LoadingDialog mLoadingDialog;
    private AttendanceBean attendanceBean;
    private List<AttendanceBean.DataBean> attendanceBeanData;
    private AttendancePunchRecordAdapter serviceRecordQueryAdapter;
    /**
     * Taken from the response's limit field and compared with flipCode to stop load-more.
     */
    private int pages;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout sr_aRecord;
    private String onePageNum = "10";
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initBodyView(View bodyView) {
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // Reads the agent code saved in preferences, defaulting to empty, and sends the first
        // record query while the loading dialog shows.
        agentCode = SPUtils.getString("agentCode", "");
        policyPresenter.queryClockInRecord(agentCode,"1",87001);
        mLoadingDialog.show();
        initAttendanceAdapter();
    }
    private void initAttendanceAdapter() {
        attendanceBeanData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        sr_aRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                flipCode = 1;
                pagingState = "Refresh";
                policyPresenter.queryClockInRecord(agentCode,"1",87001);
            }
        });
        sr_aRecord.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example with pages 2 and flipCode 1: the first load-more raises flipCode to 2
                // and sends a request. The next one raises it to 3, shows the no-more-data toast
                // and closes the gesture without a request.
                flipCode += 1;
                pagingState = "Loadmore";
                if (flipCode <= pages) {
                    policyPresenter.queryClockInRecord(agentCode,"1",87001);
                }
                if (flipCode > pages) {
                    Toast.makeText(AttendancePunchRecordActivity.this,"没有更多数据啦",Toast.LENGTH_SHORT).show();
                    // finishLoadmore(0) ends the load-more animation with no delay.
                    refreshlayout.finishLoadmore(0);
                }
            }
        });
        serviceRecordQueryAdapter = new AttendancePunchRecordAdapter(attendanceBeanData,this);
        recyclerView.setAdapter(serviceRecordQueryAdapter);
    }
    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            attendanceBean = (AttendanceBean)new AttendanceBean().toBean(data);
            // A failed or data-less response goes to the else branch, which shows the server
            // message and closes whichever gesture is pending.
            if (attendanceBean.getData() != null && attendanceBean.isSuccess()) {
                attendanceBeanData = attendanceBean.getData();
                // An empty page ends any pending refresh or load-more and returns before pages or
                // the list change; outside a load-more it also shows the empty-state layout.
                if (attendanceBeanData == null || attendanceBeanData.size() == 0) {
                    if (pagingState.equals("Loadmore")) {
                        sr_aRecord.finishLoadmore(true);
                    } else {
                        ll_service_his.setVisibility(View.VISIBLE);
                        sr_aRecord.finishRefresh(true);
                    }
                    return;
                }
                ll_service_his.setVisibility(View.GONE);
                // pages is updated only from a non-empty page.
                pages = attendanceBean.getLimit();
                if (pagingState.equals("Refresh")) {
                    serviceRecordQueryAdapter.setList(attendanceBeanData);
                    sr_aRecord.finishRefresh(true);
                } else if (pagingState.equals("Loadmore")) {
                    serviceRecordQueryAdapter.addList(attendanceBeanData,"1");
                    sr_aRecord.finishLoadmore(true);
                } else {
                    // With no gesture pending, as for the first query, rows are appended with the
                    // second argument "2" instead of replacing the list.
                    serviceRecordQueryAdapter.addList(attendanceBeanData,"2");
                }
            } else {
                MyToast.show(attendanceBean.getMessage());
                finishFailedPaging();
            }
        }
    }
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // The loading dialog is dismissed and the network toast is shown for any request code;
        // only the record query's paging is undone.
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        if (requestCode == 87001) {
            finishFailedPaging();
        }
    }
    /**
     * Closes the pending gesture as failed. After a failed load-more, flipCode is lowered (for
     * example from 3 back to 2) so the next pull asks for the same page again.
     */
    private void finishFailedPaging() {
        if (pagingState.equals("Loadmore")) {
            flipCode -= 1;
            sr_aRecord.finishLoadmore(false);
        } else if (pagingState.equals("Refresh")) {
            sr_aRecord.finishRefresh(false);
        }
    }
    @Override
    protected String getTitleName() {
        return "历史考勤管理记录";
    }
}

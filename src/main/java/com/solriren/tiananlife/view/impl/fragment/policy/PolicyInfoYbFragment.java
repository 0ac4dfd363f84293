/*
 * Shows one policy's detail rows in a pull-to-refresh list, using the policy code and flags read
 * from the fragment arguments. When the "oldornew" argument equals "1", requestPolicy shows a
 * loading dialog and asks PolicyPresenter for the detail under request code 87001. The answer
 * arrives in onRequestDataSuccess or onRequestDataFaild, and each leaves one of three views
 * visible: the list, the empty panel (no data or no network), or the tv_isno text. For any other
 * flag value no request is made and tv_isno is shown at once. refreshState records whether a pull
 * started the current request, so the refresh indicator is finished only in that case.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PolicyBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.view.adapter.policy.PolicyDetailYbRvAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicyInfoYbFragment extends BaseFragment{

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private LoadingDialog mLoadingDialog;
    private PolicyDetailYbRvAdapter mRvAdapter;

    private PolicyPresenter policyPresenter;
    private List<PolicyBean.DataBean> policyBeanList;
    private String TAG = "PolicyInfoFragmentYb";
    private boolean isSalesInfo=true;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.text_empty)
    TextView text_empty;
    @BindView(R.id.tv_isno)
    TextView tv_isno;
    private String policyCode ="";
    /**
     * Set to "refresh" only when a pull gesture starts the request and to "" otherwise; the
     * callbacks read it to decide whether finishRefresh must be called.
     */
    private String refreshState = "";
    private long[] time;
    /**
     * Only the value "1" leads to a network request; null or any other value shows tv_isno.
     */
    private String oldornew;
    private String oldfy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy_info_yb;
    }

    @Override
    protected void initView(View rootView) {
        Bundle arguments = getArguments();
        // requestPolicy relies on policyCode, the presenter and the views that are set up here.
        policyCode = arguments.getString("policyCode");
        time = arguments.getLongArray("time");
        oldornew = arguments.getString("oldornew");
        oldfy = arguments.getString("oldfy");
        // A missing "time" array falls back to two zero entries.
        if(time==null) time = new long[]{0l,0l};
        // A null or empty code becomes "", so the presenter never receives null.
        if (TextUtils.isEmpty(policyCode)) policyCode = "";
        mLoadingDialog = new LoadingDialog(getActivity());
        policyPresenter = new PolicyPresenter(this);
        policyBeanList = new ArrayList<>();
        // Item clicks are ignored; the list is read-only.
        mRvAdapter = new PolicyDetailYbRvAdapter(getActivity(), policyBeanList, new PolicyDetailYbRvAdapter.IRvItemClickListener() {
            @Override
            public void itemClick(View v, int position) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(mRvAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks the request as pull-started, so the callbacks end the spinner.
                refreshState = "refresh";
                requestPolicy(policyCode);
            }
        });
        // The detail comes in a single response with no paging, so load-more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Cleared so that the first load does not touch the refresh indicator.
        refreshState = "";
        requestPolicy(policyCode);
    }

    /**
     * 获取保单详情
     */
    private void requestPolicy(String policyCode) {
        // The constant is compared first, so a null oldornew simply takes the else branch.
        if("1".equals(oldornew)){
            if (policyPresenter != null) {
                // The dialog is shown only if it is not already up; a pull refresh while it is
                // showing does not stack a second one.
                if (mLoadingDialog != null && !mLoadingDialog.isShowing())
                    mLoadingDialog.show();
                // 87001 is the code matched in both result callbacks.
                policyPresenter.getYbPolicyDetail(policyCode, 87001);
            }
        }else{
            // With no request in flight, the spinner must be finished here or it keeps spinning.
            if("refresh".equals(refreshState)) {
                smartRefreshLayout.finishRefresh(true);
            }
            rv_list.setVisibility(View.GONE);
            ll_empty.setVisibility(View.GONE);
            tv_isno.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the empty panel retries as a non-pull load, so no refresh finish is attempted.
     */
    @OnClick(R.id.ll_empty)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_empty:
                refreshState = "";
                requestPolicy(policyCode);
                break;
        }

    }


    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        MyLogger.d(TAG, result);
        switch (requestCode){
            case 87001: // 获取保单详情
                // The dialog and the refresh state are closed before the result is parsed.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                if ("refresh".equals(refreshState)) smartRefreshLayout.finishRefresh();
                PolicyBean bean = (PolicyBean) new PolicyBean().toBean(result);
                List<PolicyBean.DataBean> data = new ArrayList<>();
                // A null bean, or the server message that the policy number is empty, shows
                // tv_isno instead of the list or the panel.
                if(bean == null||bean.getMessage().equals("保单号为空")){
                    tv_isno.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.GONE);
                }else{
                    tv_isno.setVisibility(View.GONE);
                    // Only a successful response with at least one item shows the list; success
                    // with zero items falls through to the no-data panel.
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
                        ll_empty.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                        data.addAll(bean.getData());
                    } else {
                        rv_list.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        img_empty.setImageResource(R.mipmap.img_no_data);
                        text_empty.setText("空空如也~");
                    }
                }

                // Runs in every branch, so an empty or failed result clears rows left from an
                // earlier load.
                mRvAdapter.resetData(data);
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable result) throws Exception {
        super.onRequestDataFaild(requestCode, result);
        switch (requestCode){
            case 87001: //获取保单详情
                if(mLoadingDialog!=null&&mLoadingDialog.isShowing())
                    mLoadingDialog.dismiss();
                // Passing false marks the pull refresh as failed.
                if("refresh".equals(refreshState)) smartRefreshLayout.finishRefresh(false);
                // Shows the no-network panel; tapping it retries through onClick.
                tv_isno.setVisibility(View.GONE);
                rv_list.setVisibility(View.GONE);
                img_empty.setImageResource(R.mipmap.img_no_internet);
                text_empty.setText("网络跑到外太空去啦~");
                ll_empty.setVisibility(View.VISIBLE);
                break;
        }

    }
}

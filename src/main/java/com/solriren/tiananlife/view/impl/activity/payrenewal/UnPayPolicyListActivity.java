/*
 * Shows one customer's unpaid renewal policies as a paged list, with a highlighted summary line
 * and a button to share a payment link. The customer id and name come from the launching intent.
 * Each page is fetched through PolicyPresenter under function code 87001, and the reply comes back
 * asynchronously in onRequestDataSuccess or onRequestDataFaild. loadState, pageNum and totalPage
 * are shared between the pull-to-refresh and load-more listeners and those callbacks. Together
 * they decide whether a page replaces the list or is appended, and which refresh animation to
 * finish.
 */
package com.solriren.tiananlife.view.impl.activity.payrenewal;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnPayPolicyListActivity extends BaseTitleActivity {
    private final String TAG = UnPayPolicyListActivity.class.getSimpleName();
    @BindView(R.id.tv_pay_detail)
    TextView tv_pay_detail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView rv_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_to_share)
    TextView tv_to_share;
    /**
     * Beyond the existing note, the callbacks read this to pick finishRefresh or finishLoadMore
     * and to choose between updateList and addDataUpdateList.
     */
    private int loadState = 0;//加载的状态 0 默认首页加载 1下拉刷新 2加载更多
    /**
     * Last page that was applied; load-more asks for pageNum + 1 and only advances this after that
     * page arrives successfully.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server as a string with every request.
     */
    private int onePageNum = 10;
    /**
     * Page count taken from the server's totals field, clamped to at least 0; while it is 0,
     * load-more requests nothing.
     */
    private int totalPage = 0;
    /**
     * Sent unchanged as the request type on every query.
     */
    private String mRequestType = "0";
    private LoadingDialog mLoadingDialog;
    private UnPayPolicyAdapter mUnPayPolicyAdapter;
    private List<FeePolicyListBean.DataBean> mPolicyList;
    private PolicyPresenter mPolicyPresenter;
    //客户id
    private String mCustomerId = "";
    //客户姓名
    private String mCustomerName = "";
    //保单
    private String mPolicyNum = "";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_unpay_policy_list;
    }

    @Override
    protected String getTitleName() {
        return "详情信息";
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Missing or empty extras become "", so neither the request nor the share map ever carries
        // null.
        if (getIntent()!= null) {
            //客户id
            String customerId = getIntent().getStringExtra("customerId");
            //客户姓名
            String customerName = getIntent().getStringExtra("customerName");
            mCustomerId = TextUtils.isEmpty(customerId) ? "" : customerId;
            mCustomerName = TextUtils.isEmpty(customerName) ? "" : customerName;
        }
        mLoadingDialog = new LoadingDialog(this);
        mPolicyPresenter = new PolicyPresenter(this);
        initRv();
        pageNum = 1;
        totalPage = 0;
        loadState = 0;
        // Initial load uses loadState 0, so the callbacks have no pull animation to finish.
        queryData(1, true, 87001);
    }

    private void initRv() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull resets paging to page 1 so the reply replaces the whole list.
                pageNum = 1;
                totalPage = 0;
                loadState = 1;
                queryData(pageNum, true, 87001);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 1 of totalPage 3, nextPageNum is 2 and a request follows;
                // with totalPage 0 or already on page 3, the else branch runs.
                int nextPageNum = pageNum + 1;
                if (totalPage > 0 && nextPageNum <= totalPage) {
                    loadState = 2;
                    queryData(nextPageNum, true, 87001);
                } else {
                    // Ends the load-more spinner at once without a request, because no further
                    // page exists.
                    refreshlayout.finishLoadMore(true);
                }
            }
        });
        mPolicyList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(UnPayPolicyListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        UnPayPolicyAdapter.IItemClickListener itemClickListener = new UnPayPolicyAdapter.IItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FeePolicyListBean.DataBean data) {

            }
        };
        mUnPayPolicyAdapter = new UnPayPolicyAdapter(this, mPolicyList, itemClickListener);
        // Turning off change animations stops items flickering when the adapter refreshes them;
        // the cast relies on the RecyclerView's default animator.
        if (rv_list.getItemAnimator() != null)
            ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setAdapter(mUnPayPolicyAdapter);
    }

    @OnClick({R.id.tv_to_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_share:
                toShare();
                break;
        }
    }

    private void toShare() {
        // mPolicyNum stays empty until a successful reply carrying data has arrived, so sharing is
        // blocked before the first load or after a failed one.
        if (TextUtils.isEmpty(mPolicyNum)){
            MyToast.show("请检查网络并下拉刷新");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerId", mCustomerId);
        map.put("customerName", mCustomerName);
        map.put("policyNum", mPolicyNum);
        // The customer id, name and policy count are turned into a JSON string and encrypted with
        // AESCBCUtil using the key and IV arguments passed here.
        String encrypt = AESCBCUtil.encrypt("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER", JSONObjectProcessor.JSONObjectInjector(map,"com/solriren/tiananlife/view/impl/activity/payrenewal/UnPayPolicyListActivity","toShare").toString());
        String encode = "";
        try {
            if (!TextUtils.isEmpty(encrypt)) {
                // The ciphertext goes into a URL query value, so it is URL-encoded to keep
                // characters that are special in a query intact.
                encode = URLEncoder.encode(encrypt, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encode = "";
        }
        // Covers both an empty encryption result and an encoding failure, since both leave encode
        // empty.
        if (TextUtils.isEmpty(encode)) {
            MyToast.show("参数异常");
            return;
        }

        // The encoded payload goes in the dataPay parameter of a route under ConfigUrl.BASE_URL.
        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/renewalLogin?dataPay=" + encode;
        // mPolicyNum holds the policy count, so the share text reads as the number of policies
        // awaiting payment.
        String remark = "您有" + mPolicyNum + "张保单待交费，为避免您的权益损失，请您及时交费。";
        ShareUtils.showShareWeixinImgData(UnPayPolicyListActivity.this, "4",
                "续期交费", remark, url,
                BitmapProcessor.decodeResource(getResources(), R.drawable.icon_share2,"android.graphics.BitmapFactory","decodeResource"), null);
    }

    private void queryData(int pageNum, boolean showLoading,int functionCode) {
        // Checking isShowing avoids calling show twice when a request starts while the dialog is
        // already up.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing() && showLoading) {
            mLoadingDialog.show();
        }
        if (mPolicyPresenter != null) {
            // Arguments are customer id, request type, an empty string, page number and page size
            // (both as strings), plus the function code the callbacks filter on.
            mPolicyPresenter.getCusPolicyListDetailUnPay(mCustomerId, mRequestType, "", "" + pageNum, "" + onePageNum,functionCode);
        }
    }

    @Override
    public void onRequestDataSuccess(int functionCode, String jsonData) throws Exception {
        super.onRequestDataSuccess(functionCode, jsonData);
        // Only replies to this screen's query (87001) are handled; other codes go only to the base
        // class.
        if (functionCode == 87001) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // The loading dialog and the pull animation are finished before parsing, so they stop
            // even if the reply cannot be parsed or reports failure.
            if (loadState == 1) {
                refreshLayout.finishRefresh(true);
            } else if (loadState == 2) {
                refreshLayout.finishLoadMore(true);
            }
            UnPayPolicyDetailBean unPayPolicyDetailBean = (UnPayPolicyDetailBean) new UnPayPolicyDetailBean().toBean(jsonData);
            String msg = "查询失败";
            if (unPayPolicyDetailBean == null) {
                MyToast.show(msg);
                return;
            }
            if (unPayPolicyDetailBean.success) {
                // A negative totals value is stored as 0, which disables further load-more
                // requests.
                if (unPayPolicyDetailBean.totals >= 0) {
                    totalPage = unPayPolicyDetailBean.totals;
                } else {
                    totalPage = 0;
                }
                List<FeePolicyListBean.DataBean> updatelList = new ArrayList<>();
                UnPayPolicyDetailBean.DataBean data = unPayPolicyDetailBean.data;
                // A reply with no data clears the list on a first load or refresh, and only shows
                // a message on load-more.
                if (data == null) {
                    //update 清空
                    if (loadState == 0 || loadState == 1) {
                        // The footer appears when the current page is the last one; with totalPage
                        // 0 and pageNum 1 it stays hidden.
                        if (pageNum == totalPage) {
                            mUnPayPolicyAdapter.setFooterVisible(true);
                        } else {
                            mUnPayPolicyAdapter.setFooterVisible(false);
                        }
                        mUnPayPolicyAdapter.updateList(updatelList);
                    } else if (loadState == 2) {
                        MyToast.show("没有更多数据了~");
                    }
                } else {
                    //客户姓名
                    String policyHolderName = data.policyHolderName;
                    //保单数量
                    String policyNumber = data.policyNumber;
                    // The raw count is stored before the "--" substitution below, so a missing
                    // count keeps sharing disabled.
                    mPolicyNum = TextUtils.isEmpty(policyNumber) ? "" : policyNumber;
                    //总交费
                    String policyTotalAmount = data.policyTotalAmount;
                    policyHolderName = TextUtils.isEmpty(policyHolderName) ? "--" : policyHolderName;
                    policyNumber = TextUtils.isEmpty(policyNumber) ? "--" : policyNumber;
                    policyTotalAmount = TextUtils.isEmpty(policyTotalAmount) ? "--" : policyTotalAmount;
                    if (tv_pay_detail != null) {
                        String compareString = "您的客户" + policyHolderName + "共有 " + policyNumber + " 张待交保单，待交保费 " + policyTotalAmount + " 元，请您尽快提醒客户办理，避免保单失效给客户带来权益损失。";
                        SpannableString spannableString = new SpannableString(compareString);
                        // Offsets assume fixed text lengths: 4 characters before the name and 3
                        // ("共有 ") after it. Example: a 2-character name and count "3" give start
                        // 4+2+3=9 and end 10.
                        int povinceStartIndex = 4 + policyHolderName.length() + 3;//保单数量开始的位置
                        int povinceEndIndex = povinceStartIndex + policyNumber.length();//保单数量结束的位置

                        // 12 is the length of " 张待交保单，待交保费 " including both spaces. Continuing the
                        // example, the amount "1200" spans 22 to 26.
                        int PromotionScopeTxtStartIndex = povinceEndIndex + 12; //待交保费开始的位置
                        int PromotionScopeTxtEndntIndex = PromotionScopeTxtStartIndex + policyTotalAmount.length();//待交保费结束的位置
                        spannableString.setSpan(new UnderlineSpan(), povinceStartIndex, povinceEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //下划线
                        spannableString.setSpan(new UnderlineSpan(), PromotionScopeTxtStartIndex, PromotionScopeTxtEndntIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //下划线

                        // The same two ranges are also drawn in red on top of the underline.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4141")), povinceStartIndex, povinceEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4141")), PromotionScopeTxtStartIndex, PromotionScopeTxtEndntIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_pay_detail.setText(spannableString);
                    }
                    List<FeePolicyListBean.DataBean> policyList = data.policyList;
                    // On a first load or refresh, the page replaces the adapter's list wholesale.
                    if (loadState == 0 || loadState == 1) {
                        if (policyList != null && policyList.size() > 0) {
                            updatelList.addAll(policyList);

                        }
                        if (pageNum == totalPage) {
                            //没有更多数据了
                            mUnPayPolicyAdapter.setFooterVisible(true);
                        } else {
                            mUnPayPolicyAdapter.setFooterVisible(false);
                        }
                        mUnPayPolicyAdapter.updateList(updatelList);
                        // The empty layout and the list are toggled so that exactly one of them is
                        // visible.
                        if (updatelList.size() > 0) {
                            rv_list.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        } else {
                            ll_empty.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }
                    } else if (loadState == 2) {
                        if (policyList != null && policyList.size() > 0) {
                            updatelList.addAll(policyList);
                        }
                        // pageNum is advanced only here, after a load-more page has arrived, so a
                        // failed load-more retries the same page next time.
                        pageNum = pageNum + 1;
                        if (pageNum == totalPage) {
                            //没有更多数据了
                            mUnPayPolicyAdapter.setFooterVisible(true);
                        } else {
                            mUnPayPolicyAdapter.setFooterVisible(false);
                        }
                        // Load-more results are appended rather than replacing the list.
                        mUnPayPolicyAdapter.addDataUpdateList(updatelList);
                    }

                }
            } else {
                //查询失败
                msg = !TextUtils.isEmpty(unPayPolicyDetailBean.message) ? unPayPolicyDetailBean.message : msg;
                MyToast.show(msg);
            }
        }
    }

    @Override
    public void onRequestDataFaild(int functionCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(functionCode, ex);
        if (functionCode == 87001) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            MyToast.show("请检查网络");
            // Finishing with false ends the pull or load-more animation in its failed state;
            // paging values are left unchanged, so the same page can be requested again.
            if (loadState == 1) {
                refreshLayout.finishRefresh(false);
            } else if (loadState == 2) {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

}

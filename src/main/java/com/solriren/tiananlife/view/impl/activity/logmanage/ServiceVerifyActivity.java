/*
 * Shows a paged review list of service logs, split into unreviewed and reviewed tabs. The list
 * kind comes from a channel subtype read from SPUtils, and initBodyView builds the one matching
 * adapter. queryData sends the request through the presenter with request code 87001, 87002 or
 * 87003, and the two response callbacks branch on that code. Both callbacks use the shared fields
 * pageNum, pageTotal, refreshState and mVerified. Detail screens are opened with request code 170,
 * and a matching result code reloads page 1.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.ListStrAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 审核列表
 */
public class ServiceVerifyActivity extends BaseTitleActivity {
    /**
     * Log tag passed to MyLogger by the filter item listener.
     */
    private String TAG = "ServiceVerifyActivity";

    /**
     * ButterKnife fills these fields from the layout IDs when the view is bound. tv_verify and
     * tv_unverify act as a two-tab switch between reviewed and unreviewed records.
     */
    @BindView(R.id.tv_verify)
    TextView tv_verify;
    @BindView(R.id.tv_unverify)
    TextView tv_unverify;
    /**
     * ll_type holds the filter label tv_type and anchors the filter popup. It is visible only for
     * the "8" list kind.
     */
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * tv_no_more appears under the list once the last page has been shown. Every use is
     * null-checked.
     */
    @BindView(R.id.tv_no_more)
    TextView tv_no_more;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * channel is the sale channel read from SPUtils. nqChannel is filled only when channel is "N"
     * and otherwise stays empty; then no list adapter is created and queryData sends nothing.
     */
    private String channel = "";// 渠道
    private String nqChannel = "";// 渠道细分，决定列表类型
    /**
     * mVerified is sent as the first query argument, and the two tabs switch it between "N" and
     * "Y".
     */
    private String mVerified = "N";// N-未审核，Y-已审核
    /**
     * pageNum is the last page actually shown. Load-more requests pageNum + 1 but moves pageNum
     * forward only after a successful response, so a failed load-more asks for the same page again
     * next time.
     */
    private int pageNum = 1; // 当前页码
    private int pageSize = 20; // 每页条数
    /**
     * pageTotal is parsed from the response's marker field and is 0 when the marker is empty, so
     * load-more is refused until a page with a marker arrives.
     */
    private int pageTotal = 0;// 总页数
    /**
     * refreshState tells the response handlers whether to append to the list (2) or replace it (0
     * or 1), and which SmartRefreshLayout animation to finish; state 0 finishes neither.
     */
    private int refreshState = 0;// 当前刷新状态 0-正常，1-刷新，2-加载

    // 渠道 8
    private List<SvcVerifyBean.DataBean> mRvList;
    /**
     * Only the list and adapter pair matching nqChannel is created, and the other two stay null.
     * The "R" and "9" kinds parse into the same Gx bean types as "D" but use their own adapter and
     * detail screen.
     */
    private SvcVerifyRvAdapter mRvAdapter;
    // 渠道 D
    private List<SvcVerifyGxBean.DataBean> mGxRvList;
    private SvcVerifyGxRvAdapter mGxRvAdapter;
    // 渠道 R、9
    private List<SvcVerifyGxBean.DataBean> mXqRvList;
    private SvcVerifyXqRvAdapter mXqcRvAdapter;

    // 筛选-------------------------
    private TypeAdapter mTypeAdapter;
    /**
     * The filter popup is built once in initType and opened or closed by clicks on ll_type.
     */
    private PopupWindow mPopupWindow;
    /**
     * Filter labels. Their positions become the type argument in queryData, so their order
     * matters.
     */
    private List<String> mTypeList;
    /**
     * One loading dialog serves all three request codes. It is shown before each request if not
     * already visible and dismissed first thing in each response handler.
     */
    private LoadingDialog mLoadingDialog;

    // mvp
    private LogManagePresenter mLogPresenter;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_service_verify;
    }

    @Override
    protected String getTitleName() {
        return "审核列表";
    }

    @Override
    protected void initBodyView(View contentView) {
        // The channel values are read once here, so the list kind is fixed for the life of this
        // screen.
        String sChannel = SPUtils.getString("saleChannel", "");
        channel = sChannel;
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
        mLoadingDialog = new LoadingDialog(this);
        mLogPresenter = new LogManagePresenter(this);
        // initType runs for every channel, so mTypeAdapter and mTypeList always exist, even though
        // queryData reads them only for the "8" kind.
        initType();
        if ("8".equals(nqChannel)) {
            ll_type.setVisibility(View.VISIBLE);
        } else {
            ll_type.setVisibility(View.GONE);
        }

        // Pull-to-refresh restarts at page 1 and sets state 1, so the handler replaces the list
        // and calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshState = 1;
                queryData(pageNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageNum 3 and pageTotal 3, the toast shows and the load-more animation
                // closes with no request. With pageNum 2 and pageTotal 5, page 3 is requested
                // while pageNum stays 2 until the response arrives.
                if (pageNum >= pageTotal) {
                    MyToast.show("没有更多数据了~");
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshState = 2;
                    int pageTemp = pageNum + 1;
                    queryData(pageTemp);
                }
            }
        });

        // The branch taken here must match the branch in queryData and the case in
        // onRequestDataSuccess: "8" uses 87001, "D" uses 87002, and "R" or "9" use 87003.
        if ("8".equals(nqChannel)) {
            mRvList = new ArrayList<>();
            // Tapping the row and tapping the verify action both open the same detail screen,
            // passing the whole item as the "logItem" extra. Request code 170 lets
            // onActivityResult reload the list afterwards.
            mRvAdapter = new SvcVerifyRvAdapter(this, mRvList, new SvcVerifyRvAdapter.IRvClickListener() {
                @Override
                public void itemRootClick(int position, int index, SvcVerifyBean.VerifyItemBean dataBean) {
                    Intent intent = new Intent(ServiceVerifyActivity.this, SvcVerifyDetailActivity.class);
                    intent.putExtra("logItem", dataBean);
                    startActivityForResult(intent, 170);
                }

                @Override
                public void itemToVerify(int position, int index, SvcVerifyBean.VerifyItemBean dataBean) {
                    Intent intent = new Intent(ServiceVerifyActivity.this, SvcVerifyDetailActivity.class);
                    intent.putExtra("logItem", dataBean);
                    startActivityForResult(intent, 170);
                }
            });
            mRvAdapter.setLayoutType(0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(mRvAdapter);
        } else if ("D".equals(nqChannel)) {
            mGxRvList = new ArrayList<>();
            // For "D" records, the detail screen gets separate string extras built by putIntentGx
            // rather than the record object.
            mGxRvAdapter = new SvcVerifyGxRvAdapter(this, mGxRvList, new SvcVerifyGxRvAdapter.IRvClickListener() {
                @Override
                public void itemRootClick(int position, int index, SvcVerifyGxBean.GxRecordBean dataBean) {
                    Intent intent = new Intent(ServiceVerifyActivity.this, SvcVerifyDetailGxActivity.class);
                    putIntentGx(intent, dataBean);
                    startActivityForResult(intent, 170);
                }

                @Override
                public void itemToVerify(int position, int index, SvcVerifyGxBean.GxRecordBean dataBean) {
                    Intent intent = new Intent(ServiceVerifyActivity.this, SvcVerifyDetailGxActivity.class);
                    putIntentGx(intent, dataBean);
                    startActivityForResult(intent, 170);
                }
            });
            mGxRvAdapter.setLayoutType(0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(mGxRvAdapter);
        } else if ("R".equals(nqChannel) || "9".equals(nqChannel)) {
            mXqRvList = new ArrayList<>();
            // "R" and "9" records open their own detail screen, with string extras built by
            // putIntentXq.
            mXqcRvAdapter = new SvcVerifyXqRvAdapter(this, mXqRvList, new SvcVerifyXqRvAdapter.IRvClickListener() {
                @Override
                public void itemRootClick(int position, int index, SvcVerifyGxBean.GxRecordBean dataBean) {
                    Intent intent = new Intent(ServiceVerifyActivity.this, SvcVerifyDetailXqActivity.class);
                    putIntentXq(intent, dataBean);
                    startActivityForResult(intent, 170);
                }

                @Override
                public void itemToVerify(int position, int index, SvcVerifyGxBean.GxRecordBean dataBean) {
                    Intent intent = new Intent(ServiceVerifyActivity.this, SvcVerifyDetailXqActivity.class);
                    putIntentXq(intent, dataBean);
                    startActivityForResult(intent, 170);
                }
            });
            mXqcRvAdapter.setLayoutType(0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(mXqcRvAdapter);
        }
    }

    /**
     * Copies seven fields of a record into string extras. A null or empty value is sent as "", so
     * every key is always present with a non-null value.
     */
    private void putIntentGx(Intent intent, SvcVerifyGxBean.GxRecordBean dataBean) {
        String name = dataBean.name;
        String agentJob = dataBean.agentJob;
        String abbrName = dataBean.abbrName;
        String organName = dataBean.organName;
        String trackId = dataBean.trackId;
        String recordId = dataBean.recordId;
        String imageStatus = dataBean.imageStatus;
        intent.putExtra("name", TextUtils.isEmpty(name) ? "" : name);
        intent.putExtra("agentJob", TextUtils.isEmpty(agentJob) ? "" : agentJob);
        intent.putExtra("abbrName", TextUtils.isEmpty(abbrName) ? "" : abbrName);
        intent.putExtra("organName", TextUtils.isEmpty(organName) ? "" : organName);
        intent.putExtra("trackId", TextUtils.isEmpty(trackId) ? "" : trackId);
        intent.putExtra("recordId", TextUtils.isEmpty(recordId) ? "" : recordId);
        intent.putExtra("imageStatus", TextUtils.isEmpty(imageStatus) ? "" : imageStatus);
    }

    /**
     * Sends the same base fields as putIntentGx except recordId, plus customerName and
     * serviceCode. Null or empty values are sent as "".
     */
    private void putIntentXq(Intent intent, SvcVerifyGxBean.GxRecordBean dataBean) {
        String name = dataBean.name;
        String agentJob = dataBean.agentJob;
        String abbrName = dataBean.abbrName;
        String organName = dataBean.organName;
        String trackId = dataBean.trackId;
        String imageStatus = dataBean.imageStatus;
        String customerName = dataBean.customerName;
        String serviceCode = dataBean.serviceCode;

        intent.putExtra("name", TextUtils.isEmpty(name) ? "" : name);
        intent.putExtra("agentJob", TextUtils.isEmpty(agentJob) ? "" : agentJob);
        intent.putExtra("abbrName", TextUtils.isEmpty(abbrName) ? "" : abbrName);
        intent.putExtra("organName", TextUtils.isEmpty(organName) ? "" : organName);
        intent.putExtra("trackId", TextUtils.isEmpty(trackId) ? "" : trackId);
        intent.putExtra("imageStatus", TextUtils.isEmpty(imageStatus) ? "" : imageStatus);
        intent.putExtra("customerName", TextUtils.isEmpty(customerName) ? "" : customerName);
        intent.putExtra("serviceCode", TextUtils.isEmpty(serviceCode) ? "" : serviceCode);
    }

    private void initType() {
        // Inflated without a parent. The popup is a fixed 100dp wide and its height wraps its
        // content.
        View view = getLayoutInflater().inflate(R.layout.popup_logm_visit_type, null);
        mPopupWindow = new PopupWindow(view, DeviceUtils.dp2px(100f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background set, lets a tap outside the
        // popup close it.
        mPopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        mPopupWindow.setTouchable(true); // 设置PopupWindow可触摸
        mPopupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shadow_home_rcmd));// 设置背景

        RecyclerView typeRecycler = view.findViewById(R.id.rv_visit_type);
        // The recycler's parent is cast to LinearLayout and given a 10dp minimum height, so the
        // popup body never measures at zero height.
        LinearLayout llParent = (LinearLayout) typeRecycler.getParent();
        llParent.setMinimumHeight(DeviceUtils.dp2px(10f));

        // Index 0 becomes type "1", index 1 becomes "2" and index 2 becomes "3" in queryData.
        mTypeList = new ArrayList<>();
        mTypeList.add("全部");
        mTypeList.add("评价");
        mTypeList.add("失联");
        ListStrAdapter.IItemClickListener typeItemListener = new ListStrAdapter.IItemClickListener() {
            // Picking an entry updates the label, closes the popup and reloads from page 1 with
            // state 0. The list is replaced and no refresh animation is finished. The log line
            // records the adapter's selection at the moment of the click.
            @Override
            public void itemClick(int position) {
                MyLogger.i(TAG, "itemClick()/position:" + position
                        + ", selectIndex:" + mTypeAdapter.getSelectIndex()
                        + ", mSelectArr:" + Arrays.toString(mTypeAdapter.getSelectArr()));
                tv_type.setText(mTypeList.get(position));
                mPopupWindow.dismiss();

                pageNum = 1;
                refreshState = 0;
                queryData(pageNum);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        typeRecycler.setLayoutManager(linearLayoutManager);
        mTypeAdapter = new TypeAdapter(this, mTypeList, typeItemListener);
        // Starting with index 0 makes the label show the first entry and makes the first "8" query
        // send type "1".
        mTypeAdapter.setSelectIndex(0);
        mTypeAdapter.setSelectType(0);
        tv_type.setText(mTypeList.get(mTypeAdapter.getSelectIndex()));
        typeRecycler.setAdapter(mTypeAdapter);
    }

    @Override
    public void initData() {
        // The first load uses the initial pageNum of 1 and refreshState 0, so its response
        // replaces the list.
        super.initData();
        queryData(pageNum);
    }

    /**
     * Sends the request for page pageTemp without changing pageNum. The response handler moves
     * pageNum forward only when refreshState is 2.
     */
    private void queryData(int pageTemp) {
        if ("8".equals(nqChannel)) {
            if (mLogPresenter != null) {
                // The selected position is turned into a 1-based type string: index 0 sends "1"
                // and index 2 sends "3". An index outside the list sends "".
                int selectIndex = mTypeAdapter.getSelectIndex();
                String type = "";
                if (selectIndex >= 0 && selectIndex < mTypeList.size()) {
                    selectIndex++;
                    type = "" + selectIndex;
                }
                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                // The last argument is the request code that comes back to onRequestDataSuccess or
                // onRequestDataFaild to pick the parser and adapter. Only the "8" call passes a
                // type; "D", "R" and "9" use the overload without it.
                mLogPresenter.querySvcLogVerifyList(mVerified, type, "" + pageTemp, "" + pageSize, 87001);
            }
        } else if ("D".equals(nqChannel)) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            mLogPresenter.querySvcLogVerifyList(mVerified, "" + pageTemp, "" + pageSize, 87002);
        } else if ("R".equals(nqChannel) || "9".equals(nqChannel)) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            mLogPresenter.querySvcLogVerifyList(mVerified, "" + pageTemp, "" + pageSize, 87003);
        }
    }

    /**
     * Each tab restyles both labels so that exactly one looks selected, sets mVerified and reloads
     * from page 1 with state 0. ll_type toggles the filter popup below itself, aligned to the
     * right.
     */
    @OnClick({R.id.ll_type, R.id.tv_unverify, R.id.tv_verify, 2131297449})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unverify: // 未审核
                tv_unverify.setBackgroundResource(R.drawable.bg_red_f44_corner27);
                tv_unverify.setTextColor(getResources().getColor(R.color.white));
                tv_verify.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_verify.setTextColor(getResources().getColor(R.color.textBlackColor));

                mVerified = "N";
                pageNum = 1;
                refreshState = 0;
                queryData(pageNum);
                break;
            case R.id.tv_verify: // 已审核
                tv_unverify.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_unverify.setTextColor(getResources().getColor(R.color.textBlackColor));
                tv_verify.setBackgroundResource(R.drawable.bg_red_f44_corner27);
                tv_verify.setTextColor(getResources().getColor(R.color.white));

                mVerified = "Y";
                pageNum = 1;
                refreshState = 0;
                queryData(pageNum);
                break;
            case R.id.ll_type:
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        mPopupWindow.showAsDropDown(ll_type, 0, 0, Gravity.RIGHT);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clickBack(View view) {
        super.clickBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        String msg = "";
        switch (requestCode) {
            case 87001:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // A null bean or success false leaves the list empty, so a non-load-more request
                // clears the adapter and shows the no-data view. With success false, a toast also
                // shows the server message, or "暂无数据" when it is empty.
                SvcVerifyBean svcVerifyBean = (SvcVerifyBean) new SvcVerifyBean().toBean(result);
                List<SvcVerifyBean.DataBean> dataList = new ArrayList<>();
                if (svcVerifyBean != null) {
                    if (svcVerifyBean.success) {
                        // A non-numeric marker makes Integer.valueOf throw NumberFormatException.
                        // The exception leaves this method before the adapter and the refresh
                        // widget are touched.
                        pageTotal = TextUtils.isEmpty(svcVerifyBean.marker) ? 0 : Integer.valueOf(svcVerifyBean.marker);
                        List<SvcVerifyBean.DataBean> dataArr = svcVerifyBean.data;
                        if (dataArr != null && dataArr.size() > 0) {
                            dataList.addAll(dataArr);
                        }
                        // This is the only place pageNum moves forward, for example from 2 to 3
                        // when page 3 arrives. Refresh, tab and filter reloads keep the 1 they set
                        // before the request.
                        if (refreshState == 2) {// 如果加载数据，则当前页加1
                            pageNum++;
                        }
                    } else {
                        msg = svcVerifyBean.message;
                        if (TextUtils.isEmpty(msg)) {
                            msg = "暂无数据";
                        }
                        MyToast.show(msg);
                    }
                }

                // State 2 appends to the rows already shown, while states 0 and 1 replace them.
                if (refreshState == 2) {
                    mRvAdapter.addDataList(dataList);
                } else {
                    mRvAdapter.resetList(dataList);
                }
                // Visibility follows the items in this response only. With pageTotal 1, the first
                // page leaves pageNum equal to pageTotal, so tv_no_more is shown.
                if (dataList.size() > 0) {
                    ll_list.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                    if (pageNum == pageTotal) {
                        if (tv_no_more != null) {
                            tv_no_more.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tv_no_more != null) {
                            tv_no_more.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ll_list.setVisibility(View.GONE);
                    if (tv_no_more != null) {
                        tv_no_more.setVisibility(View.GONE);
                    }
                    ll_no_data.setVisibility(View.VISIBLE);
                }

                // State 0 requests started no pull animation, so neither finish call is made for
                // them.
                if (refreshState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                break;
            // Same flow as 87001 for the "D" kind, using the Gx bean and adapter, and with no type
            // filter in the request.
            case 87002:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                SvcVerifyGxBean svcVerifyGxBean = (SvcVerifyGxBean) new SvcVerifyGxBean().toBean(result);
                List<SvcVerifyGxBean.DataBean> dataGxList = new ArrayList<>();
                if (svcVerifyGxBean != null) {
                    if (svcVerifyGxBean.success) {
                        pageTotal = TextUtils.isEmpty(svcVerifyGxBean.marker) ? 0 : Integer.valueOf(svcVerifyGxBean.marker);
                        List<SvcVerifyGxBean.DataBean> dataArr = svcVerifyGxBean.data;
                        if (dataArr != null && dataArr.size() > 0) {
                            dataGxList.addAll(dataArr);
                        }
                        if (refreshState == 2) {// 如果加载数据，则当前页加1
                            pageNum++;
                        }
                    } else {
                        msg = svcVerifyGxBean.message;
                        if (TextUtils.isEmpty(msg)) {
                            msg = "暂无数据";
                        }
                        MyToast.show(msg);
                    }
                }

                if (refreshState == 2) {
                    mGxRvAdapter.addDataList(dataGxList);
                } else {
                    mGxRvAdapter.resetList(dataGxList);
                }
                if (dataGxList.size() > 0) {
                    ll_list.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                    if (pageNum == pageTotal) {
                        if (tv_no_more != null) {
                            tv_no_more.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tv_no_more != null) {
                            tv_no_more.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ll_list.setVisibility(View.GONE);
                    if (tv_no_more != null) {
                        tv_no_more.setVisibility(View.GONE);
                    }
                    ll_no_data.setVisibility(View.VISIBLE);
                }

                if (refreshState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                break;
            // Same flow for the "R" and "9" kinds. The result parses into the Gx bean type but
            // feeds the Xq adapter.
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                SvcVerifyGxBean svcVerifyXqBean = (SvcVerifyGxBean) new SvcVerifyGxBean().toBean(result);
                List<SvcVerifyGxBean.DataBean> dataXqList = new ArrayList<>();
                if (svcVerifyXqBean != null) {
                    if (svcVerifyXqBean.success) {
                        pageTotal = TextUtils.isEmpty(svcVerifyXqBean.marker) ? 0 : Integer.valueOf(svcVerifyXqBean.marker);
                        List<SvcVerifyGxBean.DataBean> dataArr = svcVerifyXqBean.data;
                        if (dataArr != null && dataArr.size() > 0) {
                            dataXqList.addAll(dataArr);
                        }
                        if (refreshState == 2) {// 如果加载数据，则当前页加1
                            pageNum++;
                        }
                    } else {
                        msg = svcVerifyXqBean.message;
                        if (TextUtils.isEmpty(msg)) {
                            msg = "暂无数据";
                        }
                        MyToast.show(msg);
                    }
                }

                if (refreshState == 2) {
                    mXqcRvAdapter.addDataList(dataXqList);
                } else {
                    mXqcRvAdapter.resetList(dataXqList);
                }
                if (dataXqList.size() > 0) {
                    ll_list.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                    if (pageNum == pageTotal) {
                        if (tv_no_more != null) {
                            tv_no_more.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tv_no_more != null) {
                            tv_no_more.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ll_list.setVisibility(View.GONE);
                    if (tv_no_more != null) {
                        tv_no_more.setVisibility(View.GONE);
                    }
                    ll_no_data.setVisibility(View.VISIBLE);
                }

                if (refreshState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87001:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (tv_no_more != null) {
                    tv_no_more.setVisibility(View.GONE);
                }
                if (refreshState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                MyToast.show("请检查网络");
                break;
            case 87002:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (refreshState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                MyToast.show("请检查网络");
                break;
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (refreshState == 1) {
                    refreshLayout.finishRefresh(true);
                } else if (refreshState == 2) {
                    refreshLayout.finishLoadMore(true);
                }
                MyToast.show("请检查网络");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 170 && resultCode == 170) {
            refreshState = 0;
            pageNum = 1;
            queryData(pageNum);
        }
    }
}

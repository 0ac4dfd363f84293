/*
 * Shows a paged, searchable list of prospective customers so the user can merge one into the
 * customer passed in by intent, or unbind the customer already pending. On start it first asks the
 * presenter for the pending old customer's id (87003), and only then loads the first list page
 * (87001). Refresh, load-more and keyboard search all issue the same list request, and the shared
 * fields pagingState and flipCode tell the single response handler whether to replace or append
 * rows. Submitting reads the adapter's current selection and sends either a merge (87002) or an
 * unbind (87004), and a successful result closes the screen with result code 13.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ConsolidateBean;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.MergeNewUsersAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomeraFileFragment;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MergeNewUsersActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout sr_aRecord;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_service_his)
    RelativeLayout ll_service_his;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Both customerId and fullName come from the launching intent; customerId goes into every
     * presenter request, and fullName only appears in the merge confirmation text.
     */
    private String customerId;
    private String fullName;
    /**
     * Read from shared preferences with an empty-string default, so an unset code is sent as "".
     */
    private String agentCode;
    private LoadingDialog mLoadingDialog;

    private CustomerlistPresenter customerlistPresenter;
    private String name = "";
    private String conCustomerId = "";//待归并老客户id
    private String conCustomerName = "";//待归并老客户name
    private OldCustomerBean oldCustomerBean;
    private ConsolidateBean consolidateBean;
    private String newCustomerId;
    private String newName;
    /**
     * Handed to the adapter at construction; the search action clears this list directly before a
     * new query.
     */
    private List<OldCustomerBean.DataBean> dataBeans = new ArrayList<>();
    private MergeNewUsersAdapter mergeNewUsersAdapter;
    /*翻页起始页*/
    private int flipCode = 1;
    /*翻页标志*/
    private String pagingState = "";
    /*每个Page页向服务端请求数据量*/
    private String onePageNum = "20";
    /*总页数*/
    private int pages;
    /**
     * The trimmed text of the search box, kept live by the text watcher; refresh and load-more use
     * it, so they repeat the current filter without the user pressing search.
     */
    private String mSearchStr = "";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_merge_new_users;
    }

    @Override
    protected String getTitleName() {
        return "合并新客户";
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Missing extras leave these null, and the null customerId is still passed to the
        // presenter.
        customerId = getIntent().getStringExtra("customerId");
        fullName = getIntent().getStringExtra("fullName");
        agentCode = SPUtils.getString("agentCode", "");

        // The presenter receives this activity and reports results through onRequestDataSuccess or
        // onRequestDataFaild, matched by the integer request codes used below.
        mLoadingDialog = new LoadingDialog(this);
        customerlistPresenter = new CustomerlistPresenter(this);
        // Must run before the search listener can fire, because that listener calls
        // notifyDataSetChanged on the adapter created here.
        initRecycleView();

        //点击软件盘的搜索操作
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; other editor actions pass
                // through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Emptying the shown rows first means stale results vanish while the new query
                    // is in flight.
                    if (dataBeans != null) {
                        dataBeans.clear();
                        mergeNewUsersAdapter.notifyDataSetChanged();
                    }
                    pagingState = "Mohuquery";
                    String content = et_search.getText().toString();
                    // The raw, untrimmed box text is sent here, unlike refresh and load-more,
                    // which send the trimmed mSearchStr.
                    searchNewCustomer(content);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchStr = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The list is not requested here; the 87003 response handler starts it once the pending
        // customer id is known, so selection can be restored.
        mLoadingDialog.show();
        customerlistPresenter.getConCustomerId(customerId, 87003);
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter owns the current selection (position, id, name), which the submit button
        // reads back.
        mergeNewUsersAdapter = new MergeNewUsersAdapter(this, dataBeans);

        //刷新监听
        sr_aRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from page 1 and, with the "Refresh" state,
                // replaces rather than appends rows.
                flipCode = 1;
                pagingState = "Refresh";//重置翻页
                customerlistPresenter.getPreCustomerList(customerId, agentCode, mSearchStr,
                        String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "",
                        87001);
            }
        });
        recyclerView.setAdapter(mergeNewUsersAdapter);
        //加载更多
        sr_aRecord.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page counter is advanced before the bounds check; a failed load-more request
                // decrements it again in onRequestDataFaild.
                flipCode++;//页码加1
                pagingState = "Loadmore";//上拉加载
                // pages comes from the last non-empty list response; e.g. with pages = 3, going
                // from page 3 to 4 stops here with a toast instead of a request.
                if (flipCode <= pages) {
                    customerlistPresenter.getPreCustomerList(customerId, agentCode, mSearchStr,
                            String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            87001);
                } else {
                    Toast.makeText(MergeNewUsersActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    // Ends the load-more spinner at once, since no request was sent whose response
                    // would end it.
                    refreshlayout.finishLoadmore(0);
                }
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.search_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://合并/取消待归并客户
                // The selection is read at click time, so it reflects whatever the adapter or the
                // list response last set.
                newCustomerId = mergeNewUsersAdapter.getNewCustomerId();
                newName = mergeNewUsersAdapter.getNewName();

                // Three outcomes: no selection and no pending customer gives a prompt; no
                // selection but a pending customer offers to unbind it; any selected customer
                // offers a merge.
                if ((TextUtils.isEmpty(newCustomerId)) && (TextUtils.isEmpty(conCustomerId))) {
                    MyToast.show("请选择要合并的客户");
                } else if ((TextUtils.isEmpty(newCustomerId)) && (!TextUtils.isEmpty(conCustomerId))) {
                    new MyAlertDialog(this).setCanceledOnTouchOut(false).setContentText("是否确认解绑用户"
                            + conCustomerName + "，将该用户释放到准客户列表？").setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object obj) {
                            /*解绑合并*/
                            mLoadingDialog.show();
                            // Passing null as the second id is what makes this request an unbind
                            // rather than a merge.
                            customerlistPresenter.mergeCustomer(customerId, null,
                                    87004);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object obj) {

                        }
                    });
                } else {
                    // The confirmation names fullName, the customer from the intent, not the
                    // selected prospective customer.
                    new MyAlertDialog(this).setCanceledOnTouchOut(false).setContentText("是否确认将准客户信息合并为" +
                            fullName + "？").setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object obj) {
                            mLoadingDialog.show();
                            customerlistPresenter.mergeCustomer(customerId, newCustomerId,
                                    87002);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object obj) {

                        }
                    });
                }
                break;
            // Clearing the box also fires the text watcher, but mSearchStr is reset here
            // explicitly; no new request is sent.
            case R.id.search_delete:
                mSearchStr = "";
                et_search.setText("");
                break;
        }
    }

    /**
     * 搜索新客户
     *
     * @param name
     */
    private void searchNewCustomer(String name) {
        // A fresh search always starts at page 1 and replaces the list, because an empty
        // pagingState falls into the response handler's final replace branch.
        flipCode = 1;
        pagingState = "";//判断不是刷新或加载一般
        mLoadingDialog.show();
        customerlistPresenter.getPreCustomerList(customerId, agentCode, name,
                String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "",
                "", "", "", "", "", "", "",
                87001);
    }

    /**
     * Public access to the pending old customer's id, which stays "" until the 87003 response sets
     * it.
     */
    public String getConCustomerId() {
        return conCustomerId;
    }

    /**
     * Public setter for the name shown in the unbind confirmation; the list response also
     * overwrites it when it finds the pending customer.
     */
    public void setConCustomerName(String conCustomerName) {
        this.conCustomerName = conCustomerName;
    }


    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        switch (requestCode) {
            case 87001://获取准客户列表(分页)
                // The loading dialog is shown for searches and the initial load but not for
                // refresh or load-more; dismissing it here covers every case.
                mLoadingDialog.dismiss();
                oldCustomerBean = (OldCustomerBean) new OldCustomerBean().toBean(data);
                List<OldCustomerBean.DataBean> dataBean = oldCustomerBean.getData();
                // A null data list is treated the same as a failed response: selection is cleared,
                // the server message is shown, and any active indicator ends.
                if (dataBean != null && oldCustomerBean.isSuccess()) {
                    if (!dataBean.isEmpty()) {//准客户列表不为空，且请求成功
                        ll_service_his.setVisibility(View.GONE);
                        // The marker holds the total page count as text; a non-numeric marker
                        // makes Integer.valueOf throw out of this handler.
                        pages = Integer.valueOf(oldCustomerBean.getMarker());
                        // The response's limit value becomes the current page counter, so the next
                        // load-more increments from it.
                        flipCode = oldCustomerBean.getLimit();
                        // Every list response selects the pending old customer if that customer
                        // is in this response. Responses other than load-more pages otherwise
                        // clear the adapter's selection.
                        if (!TextUtils.isEmpty(conCustomerId)) {
                            // Only the first row whose id equals conCustomerId is selected; the
                            // loop stops there.
                            boolean found = false;
                            for (int i = 0; i < dataBean.size(); i++) {
                                String conId = dataBean.get(i).getCustomerId();
                                if (conId != null && conId.equals(conCustomerId)) {//从列表中搜索待归并的老客户
                                    found = true;
                                    String newId = dataBean.get(i).getCustomerId();
                                    String newName1 = (String) dataBean.get(i).getFullName();
                                    // Nulls are normalised to "" so the submit check with
                                    // TextUtils.isEmpty treats them as no selection.
                                    if (newId == null) newId = "";
                                    if (newName1 == null) newName1 = "";
                                    // i is the position within this response's list; a load-more
                                    // page is offset by the rows already shown.
                                    mergeNewUsersAdapter.setSelectedPos(pagingState.equals("Loadmore") ? mergeNewUsersAdapter.getItemCount() + i : i);//默认选中要合并的用户
                                    mergeNewUsersAdapter.setNewCustomerId(newId);
                                    mergeNewUsersAdapter.setNewName(newName1);
                                    conCustomerName = newName1;//待归并老客户name
                                    break;
                                }
                            }
                            // On load-more, a page without the pending customer keeps the existing
                            // selection, since it may sit on an earlier page.
                            if (!found && !pagingState.equals("Loadmore")) {
                                mergeNewUsersAdapter.setSelectedPos(-1);
                                mergeNewUsersAdapter.setNewCustomerId("");
                                mergeNewUsersAdapter.setNewName("");
                            }
                        } else if (!pagingState.equals("Loadmore")) {
                            mergeNewUsersAdapter.setSelectedPos(-1);
                            mergeNewUsersAdapter.setNewCustomerId("");
                            mergeNewUsersAdapter.setNewName("");
                        }

                        //更新列表
                        if (pagingState.equals("Refresh")) {//刷新时数据清空
                            // Refresh and search replace the rows, load-more appends them; the
                            // selection position above is computed before this step, while
                            // getItemCount still counts only the rows already shown, e.g. 20 shown
                            // rows and a match at index 3 give position 23.
                            mergeNewUsersAdapter.updateList(dataBean);
                            sr_aRecord.finishRefresh(true);
                        } else if (pagingState.equals("Loadmore")) {
                            mergeNewUsersAdapter.addList(dataBean);
                            sr_aRecord.finishLoadmore(true);
                        } else if (pagingState.equals("Mohuquery")) {
                            mergeNewUsersAdapter.updateList(dataBean);
                        } else {
                            mergeNewUsersAdapter.updateList(dataBean);
                        }
                    } else {//准客户列表为空
                        // An empty page clears the selection in every paging state and shows the
                        // empty-list view.
                        mergeNewUsersAdapter.setSelectedPos(-1);
                        mergeNewUsersAdapter.setNewCustomerId("");
                        mergeNewUsersAdapter.setNewName("");
                        ll_service_his.setVisibility(View.VISIBLE);
                        if (pagingState.equals("Refresh")) {
                            sr_aRecord.finishRefresh(false);
                        } else if (pagingState.equals("Loadmore")) {
                            sr_aRecord.finishLoadmore(false);
                        }
                    }
                } else {//请求失败
                    // A failed response also clears the selection, so a later submit cannot act on
                    // a row from an older list.
                    mergeNewUsersAdapter.setSelectedPos(-1);
                    mergeNewUsersAdapter.setNewCustomerId("");
                    mergeNewUsersAdapter.setNewName("");
                    MyToast.show(oldCustomerBean.getMessage());
                    if (pagingState.equals("Refresh")) {
                        sr_aRecord.finishRefresh(false);
                    } else if (pagingState.equals("Loadmore")) {
                        sr_aRecord.finishLoadmore(false);
                    }
                }
                break;
            case 87002://准客户合并为老客户
                mLoadingDialog.dismiss();
                // Merge and unbind responses are parsed the same way; only the success toast
                // differs, the server's message here and a fixed text for unbind.
                consolidateBean = (ConsolidateBean) new ConsolidateBean().toBean(data);
                if (consolidateBean != null && consolidateBean.isSuccess()) {
                    MyToast.show(consolidateBean.getMessage());
                    // On success the caller receives result code 13 and this screen closes; on
                    // failure the screen stays open with the server message.
                    setResult(13, new Intent(this, CustomeraFileFragment.class));
                    finish();
                } else if (consolidateBean != null) {
                    MyToast.show(consolidateBean.getMessage());
                }
                break;
            case 87004://解绑待归并老客户
                mLoadingDialog.dismiss();
                consolidateBean = (ConsolidateBean) new ConsolidateBean().toBean(data);
                if (consolidateBean != null && consolidateBean.isSuccess()) {
                    MyToast.show("解绑成功");
                    setResult(13, new Intent(this, CustomeraFileFragment.class));
                    finish();
                } else if (consolidateBean != null) {
                    MyToast.show(consolidateBean.getMessage());
                }
                break;
            case 87003://获取待归并老客户id
                mLoadingDialog.dismiss();
                try {
                    // The response is parsed into a JSONObject through the processor, which is
                    // given this class path and method name; a null result skips the rest
                    // silently.
                    JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(data,
                            "com/solriren/tiananlife/view/impl/activity/myclient/MergeNewUsersActivity",
                            "onRequestDataSuccess");
                    if (jsonObject != null) {
                        // A missing "success" key throws a JSON exception, which the catch below
                        // swallows, so no list request is made and the screen stays empty.
                        if (jsonObject.getBoolean("success")) {
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                // Any JSON value is converted to its text form, so a numeric id
                                // becomes its decimal string; an absent or null "data" means
                                // nothing is pending.
                                conCustomerId = String.valueOf(jsonObject.get("data"));
                            } else {
                                conCustomerId = "";
                            }
                            mLoadingDialog.show();
                            // This is the first list request; flipCode is still 1 and the search
                            // filter is empty.
                            customerlistPresenter.getPreCustomerList(customerId, agentCode, "",
                                    String.valueOf(flipCode), onePageNum, "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    87001);
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures are only printed; the loading dialog was already dismissed
                    // above.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        // All four requests show a network toast and close the loading dialog; a failed list
        // refresh or load-more also ends its indicator.
        switch (requestCode) {
            case 87001:
                // A refresh failure just ends the indicator; the page counter was already reset to
                // 1 when the refresh started.
                if (pagingState.equals("Refresh")) {
                    sr_aRecord.finishRefresh(false);
                } else if (pagingState.equals("Loadmore")) {
                    // Undoes the increment made in onLoadmore so retrying requests the same page
                    // again.
                    flipCode--;
                    sr_aRecord.finishLoadmore(false);
                }
            // Falls through from the list case so that it shares the toast and dialog dismissal
            // below.
            case 87002:
            case 87004:
            case 87003:
                MyToast.show("请检查网络");
                mLoadingDialog.dismiss();
                break;
        }
    }
}

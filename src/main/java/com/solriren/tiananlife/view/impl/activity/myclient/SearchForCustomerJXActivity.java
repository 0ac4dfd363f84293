/*
 * Runs a customer search by name for type "4" and shows the matches in a list, without delete or
 * evaluation actions. initBodyView reads the type, builds the presenter and sets only a layout
 * manager, and then wires the keyboard's search key to searchOldCustomer. A search goes out under
 * action id 87001. When a non-empty result arrives, onRequestDataSuccess replaces dataBeansJX with
 * the returned list and attaches a new adapter built on it. Until the first non-empty result, the
 * list has no adapter.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerBeanJX;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.CustomerListaJXAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户搜索
 */
public class SearchForCustomerJXActivity extends BaseTitleActivity {

    /**
     * These four views are assigned by SearchForCustomerJXActivity_ViewBinding and cleared by its
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;
    @BindView(R.id.search_delete)
    ImageView search_delete;
    private CustomerlistPresenter customerlistPresenter;
    private OldCustomerBeanJX oldCustomerBeanJX;
    private CustomerListaJXAdapter customerListJXAdapter;
    //搜索结果集合
    private List<OldCustomerBeanJX.DataBean> dataBeansJX = new ArrayList<>();
    private int count;
    private String agentCode;
    /**
     * Only "4" causes a request. The value is also passed to each new adapter.
     */
    private String type;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.search_for_customer;
    }

    @Override
    protected void initBodyView(View view) {
        type = getIntent().getStringExtra("type");
        mLoadingDialog = new LoadingDialog(this);
        customerlistPresenter = new CustomerlistPresenter(this);
        agentCode = SPUtils.getString("agentCode", "");
        // Only the layout manager is set here, because the adapter is created per result in the
        // 87001 branch.
        initRecycleView();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The adapter is null until a non-empty result has arrived, so the notify is
                    // guarded. After that, clearing dataBeansJX empties the list the current
                    // adapter shows.
                    if (dataBeansJX != null) {
                        dataBeansJX.clear();
                        if (customerListJXAdapter != null) customerListJXAdapter.notifyDataSetChanged();
                    }
                    String customername = et_search.getText().toString();
                    searchOldCustomer(customername);

                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    inputMethodManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);

                }
                return false;
            }
        });
    }

    /**
     * 搜索
     */
    private void searchOldCustomer(String customername) {
        // With a null or any other type, no request is sent and no dialog is shown.
        if ("4".equals(type)) {
            customerlistPresenter.queryOldCustomerJX(agentCode, customername, "", "", "", "",
                    "", "", "", "", "", 87001);
            // The dialog is shown after the request is issued and is closed in the 87001 branch or
            // in onRequestDataFaild.
            mLoadingDialog.show();
        }
    }


    //初始化RecycleView
    private void initRecycleView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);


    }


    @Override
    public void onRequestDataSuccess(int actionId, String response) throws Exception {
        super.onRequestDataSuccess(actionId, response);
        switch (actionId) {
            // 获取客户列表
            case 87001:
                mLoadingDialog.dismiss();

                oldCustomerBeanJX = (OldCustomerBeanJX) new OldCustomerBeanJX().toBean(response);
                if (null != oldCustomerBeanJX.getData() && oldCustomerBeanJX.isSuccess()) {
                    List<OldCustomerBeanJX.DataBean> data = oldCustomerBeanJX.getData();
                    if (!data.isEmpty()) {
                        ll_service_his.setVisibility(View.GONE);
                        // Each non-empty result replaces the list field and attaches a fresh
                        // adapter, so the next search clears this new list.
                        dataBeansJX = oldCustomerBeanJX.getData();
                        customerListJXAdapter = new CustomerListaJXAdapter(dataBeansJX, SearchForCustomerJXActivity.this,
                                type);
                        recyclerView.setAdapter(customerListJXAdapter);
                    } else {
                        // An empty result shows ll_service_his and leaves the adapter as it was.
                        ll_service_his.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed result or null data shows the response message as a toast.
                    MyToast.show(oldCustomerBeanJX.getMessage());
                }


                break;

        }
    }

    @Override
    public void onRequestDataFaild(int actionId, Throwable throwable) throws Exception {
        // Any failed request dismisses the dialog and shows the generic network error text.
        super.onRequestDataFaild(actionId, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));

    }

    /**
     * Clearing the text does not clear the shown results.
     */
    @OnClick({R.id.search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_delete:
                et_search.setText("");
                break;
        }
    }


    @Override
    protected String getTitleName() {
        return "搜索";
    }
}

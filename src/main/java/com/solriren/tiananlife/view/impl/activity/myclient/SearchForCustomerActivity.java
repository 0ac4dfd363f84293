/*
 * Lets an agent search their customers by name, shows the matches in a list, deletes a customer on
 * long press and records a customer evaluation. initBodyView reads "type" and "isNip" from the
 * intent, builds the presenter and an adapter over the shared dataBeans list, and wires the
 * keyboard's search key to searchOldCustomer. Each request carries an action id: 87001 for search,
 * 87002 for delete and 87003 for evaluation. onRequestDataSuccess branches on that id. The row a
 * delete or evaluation affects is remembered in a field (count, mEvaluateposition) and read back
 * when that answer arrives.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.app.Dialog;
import android.text.TextUtils;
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
import com.solriren.tiananlife.modle.DeleteNewCustomerBean;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.CustomerListAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 客户搜索
 */
public class SearchForCustomerActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;
    @BindView(R.id.search_delete)
    ImageView search_delete;
    private CustomerlistPresenter customerlistPresenter;
    /**
     * Holds the last parsed search response and is only read inside the 87001 branch.
     */
    private OldCustomerBean oldCustomerBean;
    private DeleteNewCustomerBean deleteNewCustomerBean;
    private CustomerListAdapter customerListAdapter;
    //搜索结果集合
    private List<OldCustomerBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Set in the delete dialog's right-button handler and read when the 87002 answer arrives to
     * pick the row to remove.
     */
    private int count;// 删除操作的position
    private String agentCode;
    /**
     * "1", "2" or "3" selects the search query and is handed to the adapter. Evaluation requests
     * are sent only for "1" and "2".
     */
    private String type;
    private LoadingDialog mLoadingDialog;
    /**
     * Stays empty unless the intent carries a non-empty "isNip" extra, and is sent only with the
     * type "1" query.
     */
    private String isNip = "";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.search_for_customer;
    }

    @Override
    protected void initBodyView(View view) {
        // With no intent, type stays null.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            String intentIsNip = getIntent().getStringExtra("isNip");
            if (!TextUtils.isEmpty(intentIsNip)) {
                isNip = intentIsNip;
            }
        }

        mLoadingDialog = new LoadingDialog(this);
        customerlistPresenter = new CustomerlistPresenter(this);
        // Read from shared preferences with an empty default and sent with every search, whether
        // or not it was found.
        agentCode = SPUtils.getString("agentCode", "");
        // Must run before the listener below is used, because the listener calls
        // notifyDataSetChanged on the adapter this creates.
        initRecycleView();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false leaves the event
                // unconsumed for every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empties the list the adapter was built over and redraws it, so old results
                    // disappear before the new query is sent.
                    if (dataBeans != null) {
                        dataBeans.clear();
                        customerListAdapter.notifyDataSetChanged();
                    }
                    String customername = et_search.getText().toString();
                    searchOldCustomer(customername);

                    // Hides the soft keyboard once the search has been sent.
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
        // type picks the query. "1", "3" and "2" each call a different presenter method, and all
        // are answered under action id 87001. Any other type sends no request. The dialog each
        // shows is dismissed in the 87001 success branch or in onRequestDataFaild.
        if (type.equals("1")) {
            mLoadingDialog.show();
            customerlistPresenter.getOldCustomerList(agentCode, customername, "", "", "",
                    "", "", "", "", "", "", "",
                    "", "", "", "", "",
                    "", isNip, 87001);
        } else if (type.equals("3")) {
            mLoadingDialog.show();
            customerlistPresenter.queryResCustomer(agentCode, customername, "", "", "", "",
                    "", "", "", "", "", "",
                    "", "", "", 87001);
        } else if (type.equals("2")) {
            mLoadingDialog.show();
            customerlistPresenter.getPreCustomerList(null, agentCode, customername, "", "", "",
                    "", "", "", "", "", "",
                    "", "", "", "", "",
                    "", "", 87001);
        }
    }


    //初始化RecycleView
    private void initRecycleView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        customerListAdapter = new CustomerListAdapter(SearchForCustomerActivity.this, dataBeans, type, "");
        recyclerView.setAdapter(customerListAdapter);
        //长按删除客户
        customerListAdapter.setOnRecyclerViewItemClickListener(new CustomerListAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(final String customerId, final int pos) {
                new MyAlertDialog(SearchForCustomerActivity.this)
                        .setCanceledOnTouchOut(false)
                        .setContentText("是否删除该准客户！")
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object obj) {
                                // The position is stored right after the request is issued and is
                                // read only when the 87002 answer is handled.
                                customerlistPresenter.deleteNewCustomer(String.valueOf(customerId), 87002);
                                count = pos;
                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object obj) {

                            }
                        });
            }
        });
    }


    /**
     * These three fields carry an evaluation from evaluateCustomer to the 87003 branch, which
     * writes them into the list row.
     */
    private String mEvaluateGender = "";
    private String mEvaluateLabel = "";
    private int mEvaluateposition = 0;

    /**
     * The presenter receives the raw gender code, while the row later gets a display form. For
     * example, gender "F" is sent as "F" and stored as "女". Empty or null becomes "", and any
     * other code is kept unchanged.
     */
    public void evaluateCustomer(int position, final String customerId, String gender, String label) {
        mEvaluateposition = position;
        //性别，M-男、F-女
        mEvaluateGender = gender;
        if (TextUtils.isEmpty(mEvaluateGender)) {
            mEvaluateGender = "";
        } else if ("M".equals(mEvaluateGender)) {
            mEvaluateGender = "男";
        } else if ("F".equals(mEvaluateGender)) {
            mEvaluateGender = "女";
        }

        mEvaluateLabel = label;
        // For any type other than "1" or "2", nothing is sent and no loading dialog appears.
        if ("1".equals(type)) {
            //老客户
            mLoadingDialog.show();
            customerlistPresenter.evaluateOldCustomer(customerId, gender, label, 87003);
        } else if ("2".equals(type)) {
            mLoadingDialog.show();
            customerlistPresenter.evaluateNewCustomer(customerId, gender, label, 87003);
        }
    }


    @Override
    public void onRequestDataSuccess(int actionId, String response) throws Exception {
        super.onRequestDataSuccess(actionId, response);
        // Ids not listed here fall through with no action beyond the superclass call.
        switch (actionId) {
            // 获取客户列表
            case 87001:
                mLoadingDialog.dismiss();

                // A result counts only when isSuccess() holds and data is non-null. Otherwise the
                // response message is shown as a toast.
                oldCustomerBean = (OldCustomerBean) new OldCustomerBean().toBean(response);
                if (null != oldCustomerBean.getData() && oldCustomerBean.isSuccess()) {
                    List<OldCustomerBean.DataBean> data = oldCustomerBean.getData();
                    if (!data.isEmpty()) {
                        ll_service_his.setVisibility(View.GONE);
                        // ll_service_his is hidden when matches exist and shown for an empty
                        // result.
                        customerListAdapter.setList(data);
                    } else {
                        ll_service_his.setVisibility(View.VISIBLE);
                    }
                } else {
                    MyToast.show(oldCustomerBean.getMessage());
                }


                break;
            // 删除新增客户
            case 87002:

                // The delete request never showed the loading dialog, so this branch does not
                // dismiss it. On success it removes the row at count, hides ll_service_his, shows
                // the server message and redraws the whole list.
                deleteNewCustomerBean = (DeleteNewCustomerBean) new DeleteNewCustomerBean().toBean(response);
                if (deleteNewCustomerBean.isSuccess()) {
                    customerListAdapter.remove(count);
                    ll_service_his.setVisibility(View.GONE);
                    MyToast.show(deleteNewCustomerBean.getMessage());
                    customerListAdapter.notifyDataSetChanged();
                } else {
                    MyToast.show(deleteNewCustomerBean.getMessage());
                }


                break;

            //标记客户
            case 87003:
                mLoadingDialog.dismiss();

                // The response is parsed twice through the same call, once to test for null and
                // once to use it. An empty or unparsable response skips the branch without a
                // message.
                if (!TextUtils.isEmpty(response) && JSONObjectProcessor.JSONObjectInjector(response, "com/solriren/tiananlife/view/impl/activity/myclient/SearchForCustomerActivity", "onRequestDataSuccess") != null) {
                    JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(response, "com/solriren/tiananlife/view/impl/activity/myclient/SearchForCustomerActivity", "onRequestDataSuccess");
                    // getBoolean and getString throw JSONException when a key is absent, and that
                    // exception leaves onRequestDataSuccess through its throws clause.
                    if (jsonObject.getBoolean("success")) {
                        MyToast.show("测评结束！");
                        String data = jsonObject.getString("data");
                        // A blank "data" value gives an empty score.
                        String score = TextUtils.isEmpty(data) ? "" : data;
                        // The row at mEvaluateposition gets the mapped gender, the label and the
                        // score, and only that row is redrawn.
                        dataBeans.get(mEvaluateposition).setGender(mEvaluateGender);
                        dataBeans.get(mEvaluateposition).setLabel(mEvaluateLabel);
                        dataBeans.get(mEvaluateposition).setTestReview(score);
                        customerListAdapter.notifyItemChanged(mEvaluateposition);
                    } else {
                        String message = jsonObject.getString("message");
                        if (!TextUtils.isEmpty(message)) {
                            MyToast.show(message);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Every failed request, whatever its id, dismisses the loading dialog and shows the same
     * network error text.
     */
    @Override
    public void onRequestDataFaild(int actionId, Throwable throwable) throws Exception {
        super.onRequestDataFaild(actionId, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));

    }

    /**
     * Clearing the text leaves the current results in place. The list is emptied only by the next
     * search.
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

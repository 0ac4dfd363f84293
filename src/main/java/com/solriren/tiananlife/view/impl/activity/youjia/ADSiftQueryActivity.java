/*
 * Shows the agent's remaining evaluation quota, the number of people already evaluated and a list
 * of evaluated customers, which a name search can filter. initBodyView creates the CardPresenter
 * and the loading dialog, hooks up the keyboard search action, the clear icon and the search
 * button, then sets up the list adapter. initData reads agentCode from SPUtils and starts the
 * first query. Each query shows the loading dialog and calls queryADSiftCustomer with request id
 * 87001. The results come back through onRequestDataSuccess or onRequestDataFaild, which close the
 * dialog and update the counts, the list or the empty-state text.
 */
package com.solriren.tiananlife.view.impl.activity.youjia;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ADSiftCustomerBean;
import com.solriren.tiananlife.presenter.CardPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ADSiftQueryActivity extends BaseTitleActivity {

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_ad_sift_query;
    }

    @Override
    protected String getTitleName() {
        return "客户管家";
    }

    @BindView(R.id.tv_retained_capital)
    TextView tv_retained_capital;//剩余测评额度
    @BindView(R.id.tv_evaluate_num)
    TextView tv_evaluate_num;//已经测评的人数

    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    private ADSiftListAdapter cardInfoListAdapter;
    /**
     * Starts as the empty list handed to the adapter, then is replaced by each response's list.
     * After a response it is no longer the object first passed to the adapter.
     */
    private List<ADSiftCustomerBean.DataBean.CustomerInfo> customerInfoList;
    @BindView(R.id.et_search)
    EditText et_search;//搜索框
    @BindView(R.id.search_delete)
    ImageView search_delete;//搜索框删除
    @BindView(R.id.ll_search)
    LinearLayout ll_search;//搜索框外部布局
    @BindView(R.id.ll_card_list)
    LinearLayout ll_card_list;//卡列表

    private CardPresenter equityCardPresenter;

    private LoadingDialog mDialogLoading;
    private String TAG = "ADSiftQueryActivity";
    /**
     * Stays null until a search runs, so the first query from initData passes null as the name.
     * The clear icon passes "" instead.
     */
    private String customerName;
    @BindView(R.id.tv_norecord)
    TextView tv_norecord;
    /**
     * Set in initData. The search handlers use whatever value it holds when tapped.
     */
    private String agentCode;
    @BindView(R.id.tv_adse_cus_search)
    TextView tv_adse_cus_search;//搜索按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBodyView(View bodyView) {
        equityCardPresenter = new CardPresenter(this);
        mDialogLoading = new LoadingDialog(this);
        //搜索
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索时回调
                customerName = et_search.getText().toString().trim();
                mDialogLoading.show();
                equityCardPresenter.queryADSiftCustomer(customerName, agentCode,87001);
            }
            // Returning false leaves the search action unconsumed, so the keyboard's own handling
            // of the action still runs after the query starts.
            return false;
        });

        search_delete.setOnClickListener(v -> {//清理搜索框
            // Tapping the icon when the box is empty sends no request.
            if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                et_search.setText("");
                mDialogLoading.show();
                equityCardPresenter.queryADSiftCustomer("", agentCode,87001);
            }
        });

        tv_adse_cus_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/youjia/ADSiftQueryActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Repeats the keyboard search. Because the text is trimmed, a box holding only
                // spaces queries with "".
                customerName = et_search.getText().toString().trim();
                mDialogLoading.show();
                equityCardPresenter.queryADSiftCustomer(customerName, agentCode,87001);
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts with an empty list, and rows appear only when a response calls
        // updateData.
        rv_card_list.setLayoutManager(layoutManager);
        customerInfoList = new ArrayList<>();
        cardInfoListAdapter = new ADSiftListAdapter(this, customerInfoList);
        rv_card_list.setAdapter(cardInfoListAdapter);
    }

    @Override
    public void initData() {
        // Must run after initBodyView, which creates mDialogLoading and equityCardPresenter. Both
        // are used here without null checks.
        agentCode = SPUtils.getString("agentCode","");
        mDialogLoading.show();//请求开始显示加载中弹窗
        equityCardPresenter.queryADSiftCustomer(customerName, agentCode,87001);
    }

    @Override
    public void onRequestDataSuccess(int id, String result) throws Exception {
        super.onRequestDataSuccess(id, result);
        MyLogger.e(TAG, result);
        // Closes the dialog for every successful response before the id is checked. The failure
        // callback, by contrast, closes it only for 87001.
        mDialogLoading.dismiss();//关闭加载中弹窗
        if (id == 87001) {//查询客户信息
            ADSiftCustomerBean cardInfoBean = (ADSiftCustomerBean) new ADSiftCustomerBean().toBean(result);
            // If the bean is null, the screen is left as it was and
            // no message shows. The dialog is already closed at this point.
            if (cardInfoBean != null) {
                ADSiftCustomerBean.DataBean customerLists = cardInfoBean.getData();
                // The else branch covers both missing data and a false isSuccess. It shows the
                // empty state and toasts the server's message.
                if (customerLists != null && cardInfoBean.isSuccess()) {
                    // Appending "" makes a String, so setText shows the value as text. If
                    // getCapable returns an int, setText(int) would treat it as a string resource
                    // id.
                    tv_retained_capital.setText(customerLists.getCapable()+"");//剩余测评额度
                    tv_evaluate_num.setText(customerLists.getAssessed()+"");//已经测评的人数
                    customerInfoList = customerLists.getEvaluationVOS();
                    if (customerInfoList != null) {
                        // An empty list hides the list and shows the no-record text without
                        // calling updateData. The adapter keeps whatever rows it last had; they
                        // are just hidden.
                        if (customerInfoList.size() == 0) {
                            ll_card_list.setVisibility(View.GONE);
                            tv_norecord.setVisibility(View.VISIBLE);
                        } else {
                            ll_card_list.setVisibility(View.VISIBLE);
                            cardInfoListAdapter.updateData(customerInfoList);
                            tv_norecord.setVisibility(View.GONE);
                        }
                    }else {
                        // A null list is handled like an empty one, plus a log line.
                        ll_card_list.setVisibility(View.GONE);
                        tv_norecord.setVisibility(View.VISIBLE);
                        MyLogger.e(TAG,"测评记录为空！");
                    }
                } else {
                    ll_card_list.setVisibility(View.GONE);
                    tv_norecord.setVisibility(View.VISIBLE);
                    MyToast.show(cardInfoBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onRequestDataFaild(int id, Throwable e) throws Exception {
        super.onRequestDataFaild(id, e);
        // Example: a failure with id 87001 closes the dialog and shows the network error string. A
        // failure with any other id leaves the dialog as it is.
        if (id == 87001) {//查询客户信息
            mDialogLoading.dismiss();//关闭加载中弹窗
            MyToast.show(R.string.network_error_text);
        }
    }

}

/*
 * Shows the binding records of the agent whose code is kept in SharedPreferences, with a name
 * search that narrows the list. initBodyView creates the presenter, the loading dialog, the search
 * and tap listeners and the list adapter. initData reads agentCode and sends the first query, so
 * it relies on the objects made in initBodyView already existing. Every query, whether from
 * initData, the keyboard's search key or the search button, goes through queryCardList with
 * request type 87001. Results come back in onRequestDataSuccess or onRequestDataFaild, which close
 * the dialog and switch between the list and the empty view.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.equityCard.CardInfoListAdapter;
import com.solriren.tiananlife.modle.equityCard.CardListBean;
import com.solriren.tiananlife.presenter.CardPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑卡记录查询
 */

public class EquityCardQueryActivity extends BaseTitleActivity {

    @BindView(R.id.tv_bind_card_num)
    TextView tv_bind_card_num;
    @BindView(R.id.tv_bind_card_activate_num)
    TextView tv_bind_card_activate_num;
    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Made in initBodyView. The request type passed to each query comes back as requestType in the
     * two result callbacks.
     */
    private CardPresenter equityCardPresenter;
    private CardInfoListAdapter cardInfoListAdapter;
    /**
     * Read in initData and sent with every query. It is "" when no value is stored.
     */
    private String agentCode;
    /**
     * Passed to the adapter once at construction. Later results reach the adapter through
     * updateData, not through this list.
     */
    private List<CardListBean.DataBean.CardInfo> cardInfoList;
    private LoadingDialog mDialogLoading;
    /**
     * Stays null until the user searches, so the first query from initData passes null as the
     * name.
     */
    private String customerName;

    private String TAG = "EquityCardQueryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        return "客户管家";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_equity_card_query;
    }

    @Override
    protected void initBodyView(View bodyView) {
        equityCardPresenter = new CardPresenter(this);
        mDialogLoading = new LoadingDialog(this);

        // Only IME_ACTION_SEARCH starts a query. Returning false marks the action as not consumed,
        // so the editor still runs its default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                customerName = et_search.getText().toString().trim();
                mDialogLoading.show();
                // 87001 must match the value the result callbacks check, or the response is
                // ignored.
                equityCardPresenter.queryCardList("1", customerName, agentCode, 87001);

            }

            return false;
        });

        tv_search.setOnClickListener(v -> {
            customerName = et_search.getText().toString().trim();
            mDialogLoading.show();
            equityCardPresenter.queryCardList("1", customerName, agentCode, 87001);
        });

        // Tapping the empty view hides the keyboard and takes focus off the search box. It first
        // passes the view and a handler descriptor to EventProcessor.monitorListener.
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/EquityCardQueryActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                closeInputMethod();
                et_search.clearFocus();
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_card_list.setLayoutManager(mLayoutManager);

        cardInfoList = new ArrayList<>();
        // cardInfoList is created as an ArrayList, so the cast cannot fail. An item tap only hides
        // the keyboard, like a tap on the empty view.
        cardInfoListAdapter = new CardInfoListAdapter(this, (ArrayList) cardInfoList, new CardInfoListAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                closeInputMethod();
                et_search.clearFocus();
            }
        });

        rv_card_list.setAdapter(cardInfoListAdapter);
    }

    @Override
    public void initData() {
        agentCode = SPUtils.getString("agentCode", "");
        mDialogLoading.show();
        equityCardPresenter.queryCardList("1", customerName, agentCode, 87001);
    }

    @Override
    public void onRequestDataSuccess(int requestType, String domain) throws Exception {
        super.onRequestDataSuccess(requestType, domain);
        MyLogger.e(TAG, domain);

        // The dialog is closed before the request type is checked, so any successful response
        // closes it.
        mDialogLoading.dismiss();
        if (requestType == 87001) {
            CardListBean cardListBean = (CardListBean) new CardListBean().toBean(domain);
            // A response that does not parse, has no data or is not marked successful leaves the
            // counts, the list and the empty view as they were.
            if (cardListBean == null || cardListBean.getData() == null || !cardListBean.isSuccess()) {
                return;
            }

            CardListBean.DataBean dataBean = cardListBean.getData();
            if (dataBean != null) {

                // A null or empty count is shown as "", so a previous value is cleared rather than
                // kept.
                String cardNum = TextUtils.isEmpty(dataBean.getBings()) ? "" : dataBean.getBings();
                tv_bind_card_num.setText(cardNum);

                String activateCardNum = TextUtils.isEmpty(dataBean.getStatuses()) ? "" : dataBean.getStatuses();
                tv_bind_card_activate_num.setText(activateCardNum);

                List<CardListBean.DataBean.CardInfo> lists = dataBean.getList();
                // A null list and an empty list both show the empty view; only the null case is
                // logged. For example, three records show the list and replace the adapter's data.
                if (lists != null) {
                    if (lists.size() == 0) {
                        rv_card_list.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        rv_card_list.setVisibility(View.VISIBLE);
                        // The adapter is updated only for a non-empty result. After an empty
                        // result it keeps the old rows, but they are hidden.
                        cardInfoListAdapter.updateData(lists);
                        ll_empty.setVisibility(View.GONE);
                    }

                } else {
                    rv_card_list.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    MyLogger.e(TAG,"绑卡记录为空！");
                }
            } else {
                rv_card_list.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                MyToast.show(cardListBean.getMessage());
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestType, Throwable t) throws Exception {
        super.onRequestDataFaild(requestType, t);
        // Failures of other request types are left to the base class, and the dialog stays open
        // for them.
        if (requestType == 87001) {
            mDialogLoading.dismiss();
            MyToast.show(R.string.network_error_text);

            rv_card_list.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }
}

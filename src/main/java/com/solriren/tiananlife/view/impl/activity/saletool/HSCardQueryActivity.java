/*
 * Screen that queries the current agent's card list and shows the bind and activation counts above
 * the list rendered by HSCQueryRvAdapter. initBodyView reads toolType from the intent, creates the
 * presenter and loading dialog, wires the keyboard search action, the search button and the empty
 * view, and builds the adapter. initData must run afterwards because it uses the presenter and
 * dialog: it reads agentCode and starts the first query with a null keyword. Every query uses
 * request id 87001, and the success or failure callback dismisses the dialog and switches between
 * the list and the empty view.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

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

public class HSCardQueryActivity extends BaseTitleActivity {
    @BindView(R.id.tv_bind_num)
    TextView tv_bind_num;
    @BindView(R.id.tv_active_num)
    TextView tv_active_num;
    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private String TAG = "HSCardQueryActivity";
    /**
     * Stays "" unless the intent supplies a non-empty extra, and it is passed both to the adapter
     * and to every query.
     */
    private String toolType = "";

    private HSCQueryRvAdapter mCardInfoListAdapter;
    /**
     * The adapter shares this list, and updateData refills it in place.
     */
    private List<CardListBean.DataBean.CardInfo> mCardInfoList;
    /**
     * agentCode is null until initData reads it, so a search made before then sends null.
     */
    private String agentCode;
    private LoadingDialog mDialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_hsc_query;
    }

    private CardPresenter mCardPresenter;
    @Override
    protected void initBodyView(View bodyView) {
        if (getIntent() != null){
            String toolTypeStr = getIntent().getStringExtra("toolType");
            if (!TextUtils.isEmpty(toolTypeStr)){
                toolType = toolTypeStr;
            }
        }
        mCardPresenter = new CardPresenter(this);
        mDialogLoading = new LoadingDialog(this);
        // Only IME_ACTION_SEARCH starts a query. Returning false leaves the event unconsumed, so
        // the editor's default handling still runs.
        et_search.setOnEditorActionListener((v, i, keyEvent) -> {
            if (i== EditorInfo.IME_ACTION_SEARCH){
                String json = this.et_search.getText().toString().trim();
                mDialogLoading.show();
                mCardPresenter.queryCardList(toolType, json ,agentCode ,87001);
            }
            return false;
        });

        // The search button sends the same query as the keyboard search action, using the trimmed
        // input text.
        tv_search.setOnClickListener(v -> {
            String json = this.et_search.getText().toString().trim();
            mDialogLoading.show();
            mCardPresenter.queryCardList(toolType, json ,agentCode ,87001);
        });

        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/saletool/HSCardQueryActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Tapping the empty view hides the keyboard and removes focus from the search box.
                closeInputMethod();
                et_search.clearFocus();
            }
        });
        initAdapter();
    }
    private void initAdapter(){
        mCardInfoList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_card_list.setLayoutManager(linearLayoutManager);
        // A row click ignores the position and only hides the keyboard.
        mCardInfoListAdapter = new HSCQueryRvAdapter(this, toolType, mCardInfoList, new HSCQueryRvAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                closeInputMethod();
                et_search.clearFocus();
            }
        });
        rv_card_list.setAdapter(mCardInfoListAdapter);
    }

    /**
     * Adds nine records numbered "1" to "9". Even i gives status "Y", so cards 1, 3, 5, 7 and 9
     * are active and 2, 4, 6, 8 are inactive.
     */
    private void addTestData(){
        for (int i = 0; i < 9; i++) {
            CardListBean.DataBean.CardInfo cardInfo = new CardListBean.DataBean.CardInfo();
            cardInfo.setCardNo(i+1+"");
            cardInfo.setCustomerName((i+1)+"");
            if (i%2 == 0){
                cardInfo.setStatus("Y");
            }else {
                cardInfo.setStatus("N");
            }
            cardInfo.setMobile("13500000000");
            cardInfo.setIdCardNo("785123565");
            mCardInfoList.add(cardInfo);
        }
    }

    @Override
    public void initData() {
        // If no agent code is stored, the query is sent with "".
        agentCode = SPUtils.getString("agentCode", "");
        mDialogLoading.show();
        // The first load sends a null keyword.
        mCardPresenter.queryCardList(toolType,null ,agentCode ,87001);

    }
    @Override
    public void onRequestDataSuccess(int requestId, String jsonStr) throws Exception {
        super.onRequestDataSuccess(requestId, jsonStr);
        MyLogger.e(TAG, jsonStr);
        // The dialog is dismissed for any request id, before the id is checked.
        mDialogLoading.dismiss();
        if (requestId == 87001){
            CardListBean cardListBean = (CardListBean) new CardListBean().toBean(jsonStr);
            // A missing bean, missing data or a non-success flag returns early and leaves the list
            // and counts as they were.
            if(null == cardListBean || null== cardListBean.getData() || !cardListBean.isSuccess()){
                return;
            }
            CardListBean.DataBean data = cardListBean.getData();
            if (null != data) {
                // Missing counts are shown as empty text.
                tv_bind_num.setText(TextUtils.isEmpty(data.getBings())?"":data.getBings());
                tv_active_num.setText(TextUtils.isEmpty(data.getStatuses())?"":data.getStatuses());

                List<CardListBean.DataBean.CardInfo> list = data.getList();
                if (list != null){
                    // An empty result shows the empty view without clearing the adapter, so the
                    // old rows stay in the adapter, hidden.
                    if (list.size() == 0) {
                        //显示暂无信息
                        rv_card_list.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }else {
                        //正常刷新空间
                        rv_card_list.setVisibility(View.VISIBLE);
                        mCardInfoListAdapter.updateData(list);
                        ll_empty.setVisibility(View.GONE);
                    }
                }else {
                    rv_card_list.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    MyLogger.e(TAG, "绑卡记录为空！");
                }
            } else {
                //显示暂无信息
                rv_card_list.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                MyToast.show(cardListBean.getMessage());
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestId, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestId, throwable);
        if (requestId == 87001){
            mDialogLoading.dismiss();
            MyToast.show(R.string.network_error_text);
            //显示暂无信息
            rv_card_list.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getTitleName() {
        // Title shown by BaseTitleActivity for this screen.
        return "客户管家";
    }
}

/*
 * Lets the user bind an equity card number to the stored agent code and shows the cards already
 * bound. initData reads agentCode from SPUtils and, when it is non-empty, requests the bound-card
 * list with code 87001; the bind button sends the entered number with code 87002. Both answers
 * arrive in onRequestDataSuccess, where a successful bind triggers another 87001 query so the list
 * refreshes. The list sits in a RecyclerView whose CardListAdapter is created once in initAdapter
 * and later fed through updateData.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.equityCard.CardBindResultBean;
import com.solriren.tiananlife.modle.equityCard.CardListAdapter;
import com.solriren.tiananlife.modle.equityCard.CardListBean;
import com.solriren.tiananlife.presenter.CardPresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：权益卡绑定页面
 */
public class EquityCardBindActivity extends BaseTitleActivity {


    @BindView(R.id.tv_agentCode)
    TextView tv_agentCode;

    /**
     * 区别不同的权益卡
     */
    @BindView(R.id.tv_flag_card_type)
    TextView tv_flag_card_type;

    @BindView(R.id.et_card_no)
    EditText et_card_no;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    @BindView(R.id.btn_sharecard)
    Button btn_sharecard;

    /**
     * 已绑定卡列表
     */
     @BindView(R.id.cv_card_list)
     CardView cv_card_list ;
     @BindView(R.id.tv_card_num)
     TextView tv_card_num;
     @BindView(R.id.rv_card_list)
     RecyclerView rv_card_list;
     @BindView(R.id.tv_norecord)
     TextView tv_norecord;


    private String TAG = EquityCardBindActivity.class.getSimpleName();
    private CardPresenter equityCardPresenter;
    private LoadingDialog mDialogLoading;
    private CardListAdapter cardListAdapter;
    /**
     * Replaced by the server's list on each successful 87001 answer; the adapter is built around
     * the first, empty list.
     */
    private List<CardListBean.DataBean.CardInfo> cardInfoList;
    /**
     * Filled in initData from SPUtils and sent with both the list query and the bind request; it
     * is an empty string when nothing is stored.
     */
    private String agentCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initBodyView(View bodyView) {
        tv_flag_card_type.setText("（天惠卡）");
        equityCardPresenter = new CardPresenter(this);
        mDialogLoading = new LoadingDialog(this);
        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件监测
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/EquityCardBindActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Trimmed so input made only of spaces counts as empty and is rejected before any
                // request.
                String cardNo=et_card_no.getText().toString().trim();
                //校验卡号
                if (TextUtils.isEmpty(cardNo)){
                    MyToast.show("卡号不能为空");
                    return;
                }
                // The dialog opened here is closed in either callback, since both dismiss it for
                // request 87002.
                mDialogLoading.show();
                equityCardPresenter.bindCard("1",cardNo,agentCode,87002);
            }
        });

        btn_sharecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件监测
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/EquityCardBindActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                ShareUtils.showShareWeixin(EquityCardBindActivity.this,
                        "1",
                        "权益激活 | 示例保险\u201C天惠卡\u201D",
                        "吃喝玩乐购，优惠全都有！",
                        ConfigUrl.EQUITY_CARD_URL,
                        null,
                        null);
            }
        });

        // Must run after the views are bound, since it sets the layout manager and adapter on
        // rv_card_list.
        initAdapter();
    }

    private void initAdapter() {
        cardInfoList = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rv_card_list.setLayoutManager(mLinearLayoutManager);
        // The adapter receives the current list reference; later lists are handed over through
        // updateData instead of building a new adapter.
        cardListAdapter = new CardListAdapter(this, cardInfoList);
        rv_card_list.setAdapter(cardListAdapter);
    }

    @Override
    public void initData() {

        //查询已绑卡列表
        agentCode=SPUtils.getString("agentCode","");
        tv_agentCode.setText(agentCode);
        // With no stored agent code no query runs, so the record area keeps its layout defaults.
        if (!TextUtils.isEmpty(agentCode)){
            mDialogLoading.show();
            equityCardPresenter.queryCardList("1","",agentCode,87001);
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        MyLogger.e(TAG, result);
        // Dismissed before the switch, so after a successful bind the dialog closes here and is
        // reopened below for the follow-up list query.
        mDialogLoading.dismiss();
        switch (requestCode) {
            case 87001:
                //已绑定的权益卡列表
                CardListBean card1Bean = (CardListBean) new CardListBean().toBean(result);
                // A response with null data or a false success flag changes nothing on screen.
                if (card1Bean.getData() != null && card1Bean.isSuccess()){
                    CardListBean.DataBean dataBean=card1Bean.getData();
                    if (dataBean != null){
                        cardInfoList=dataBean.getList();
                        if (cardInfoList!=null){
                            //显示绑定记录
                            if (cardInfoList.size()==0){
                                cv_card_list.setVisibility(View.GONE);
                                tv_norecord.setVisibility(View.VISIBLE);
                                return;
                            }
                            cv_card_list.setVisibility(View.VISIBLE);
                            // For three bound cards the count reads （3） and the adapter then
                            // receives those three entries.
                            tv_card_num.setText("（"+cardInfoList.size()+"）");
                            //绑定信息
                            cardListAdapter.updateData(cardInfoList);
                            tv_norecord.setVisibility(View.GONE);
                        }else {
                            // A null list from the server is shown the same way as an empty one.
                            cv_card_list.setVisibility(View.GONE);
                            tv_norecord.setVisibility(View.VISIBLE);
                            MyLogger.e(TAG, "绑卡记录为空！");
                        }
                    }else {
                        //显示无记录
                        cv_card_list.setVisibility(View.GONE);
                        tv_norecord.setVisibility(View.VISIBLE);
                        MyToast.show(card1Bean.getMessage());
                    }
                }
                break;
            case 87002:
                //绑定接口结果
                CardBindResultBean card2Bean = (CardBindResultBean) new CardBindResultBean().toBean(result);
                if (card2Bean != null){
                    // A bind counts as done only when the code equals OK and the success flag is
                    // set; otherwise the server's message is shown.
                    if ("OK".equals(card2Bean.getCode()) && card2Bean.isSuccess()){
                        //显示绑定信息
                        mDialogLoading.show();
                        // Re-queries with 87001 so the new card appears; that response redraws the
                        // list through the 87001 case above.
                        equityCardPresenter.queryCardList("1","",agentCode,87001);
                        MyToast.show("绑卡成功");
                    }else {
                        MyToast.show(card2Bean.getMessage());
                    }
                }else {
                    // A null parse result is reported with the network error text.
                    MyToast.show(R.string.network_error_text);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable t) throws Exception {
        super.onRequestDataFaild(requestCode, t);
        switch (requestCode) {
            case 87001:
            case 87002:
                // Both codes share one path: close the dialog and show the network error text.
                mDialogLoading.dismiss();
                MyToast.show(R.string.network_error_text);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_equity_card_bind;
    }

    @Override
    protected String getTitleName() {
        return "卡片绑定";
    }
}

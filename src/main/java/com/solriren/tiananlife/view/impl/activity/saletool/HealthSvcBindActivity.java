/*
 * Lets a user bind a health service card by its number or share an activation link, and lists the
 * cards already bound to the current agent code. The card kind comes from the "toolType" extra
 * read in initBodyView. initBodyView also creates the loading dialog and CardPresenter that
 * initData and the click handlers use, so it must run before initData. The list query and the bind
 * call both go through CardPresenter with a request code, 87001 for the list and 87002 for the
 * bind. Replies come back through onRequestDataSuccess or onRequestDataFaild, which branch on that
 * code, and a successful bind starts a fresh list query.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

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
 * 对各种卡(健康管家卡,体检卡，护工卡)进行  绑定 或分享绑定
 */
public class HealthSvcBindActivity extends BaseTitleActivity {
    private String TAG = "HealthSvcBindActivity";
    /**
     * Card kind passed in as the "toolType" extra; "2", "3" and "4" get a label and a share link,
     * and an empty value closes the page.
     */
    private String toolType = "";

    @BindView(R.id.tv_agentCode)
    TextView tv_agentCode;
    @BindView(R.id.tv_flag_card_type)
    TextView  tv_flag_card_type;
    @BindView(R.id.et_card_no)
    EditText et_card_no;             //卡号
    @BindView(R.id.btn_bind)
    Button btn_bind;                 //绑定
    @BindView(R.id.btn_sharecard)
    Button btn_sharecard;            //分享绑定
    @BindView(R.id.cv_card_list)     //已绑定的卡片
            CardView cv_card_list;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    /**
     * Rows from the latest list query; it starts as the empty list given to the adapter and is
     * replaced by each non-null reply list.
     */
    private List<CardListBean.DataBean.CardInfo> cardInfoList;
    private CardListAdapter cardListAdapter;

    @BindView(R.id.tv_norecord)
    TextView tv_norecord;

    /**
     * Read from SharedPreferences in initData and sent with both the list query and the bind
     * request.
     */
    private String agentCode;

    private LoadingDialog mDialogLoading;
    private CardPresenter equityCardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        return "卡片绑定";
    }

    @Override
    protected void initBodyView(View bodyView) {

        // A missing or empty extra leaves toolType at "", which the check below treats as an
        // error.
        if(getIntent()!=null){
            String toolType1 = getIntent().getStringExtra("toolType");
            if(!TextUtils.isEmpty(toolType1)){
                toolType = toolType1;
            }
        }

        // Values other than "2", "3" and "4" still open the page, only with a blank card-type
        // label.
        if(TextUtils.isEmpty(toolType)){
            MyToast.show("toolType参数错误");
            finish();
            return;
        }else if("2".equals(toolType)){
            //健康管家卡
            tv_flag_card_type.setText("（健康管家卡）");
        }else if("3".equals(toolType)){
            //体检卡
            tv_flag_card_type.setText("（体检卡）");
        }else if("4".equals(toolType)){
            //护工卡
            tv_flag_card_type.setText("（护工卡）");
        }else{
            tv_flag_card_type.setText("");
        }

        mDialogLoading = new LoadingDialog(this);
        equityCardPresenter = new CardPresenter(this);

        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/saletool/HealthSvcBindActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The number is trimmed, so input of only spaces counts as empty and sends no
                // request; otherwise the dialog stays up until onRequestDataSuccess or
                // onRequestDataFaild handles code 87002.
                String cardNo = et_card_no.getText().toString().trim();
                if(TextUtils.isEmpty(cardNo)){
                    MyToast.show("卡号不能为空");
                }else {
                    mDialogLoading.show();
                    equityCardPresenter.bindCard(toolType,cardNo,agentCode,87002);
                }
            }
        });

        // Opens a share for the activation page of the current card kind; a toolType outside "2",
        // "3" and "4" makes the tap do nothing. Only the physical-exam link is built from
        // ConfigUrl.BASE_URL; the other two are fixed addresses.
        btn_sharecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/saletool/HealthSvcBindActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                //微信分享
                if("2".equals(toolType)){
                    //健康管家卡
                    ShareUtils.showShareWeixin(HealthSvcBindActivity.this,"1","权益激活","中汇人寿健康管家",
                            "https://m.ehealthnowsolutions.com/Huameihaolian/InformationCollect/register",null,null);
                }else if("3".equals(toolType)){
                    //体检卡
                    String shareUrl = ConfigUrl.BASE_URL + "apph5/insurancestore/#/physicalExamination";
                    ShareUtils.showShareWeixin(HealthSvcBindActivity.this,"1","权益激活","中汇人寿健康体检卡",shareUrl,null,null);
                }else if("4".equals(toolType)){
                    //护工卡
                    ShareUtils.showShareWeixin(HealthSvcBindActivity.this,"1","权益激活","住院陪护管家",
                        "https://www.1haohg.com/zhonghui/bind",null,null);
                }
            }
        });

        initAdapter();
    }

    /**
     * The adapter gets the initial empty list. Because the list reply later assigns a new list to
     * cardInfoList, new rows reach the adapter only through updateData.
     */
    private void initAdapter() {
        cardInfoList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_card_list.setLayoutManager(llm);
        cardListAdapter = new CardListAdapter(this,cardInfoList);
        rv_card_list.setAdapter(cardListAdapter);
    }

    @Override
    public void initData() {
        // With no stored agent code the list is never queried, so neither the list card nor the
        // no-record text is changed here.
        agentCode = SPUtils.getString("agentCode","");
        tv_agentCode.setText(agentCode);
        if(!TextUtils.isEmpty(agentCode)){
            mDialogLoading.show();
            equityCardPresenter.queryCardList(toolType,"",agentCode,87001);
        }
    }

    @Override
    public void onRequestDataSuccess(int what,String result) throws Exception{
        super.onRequestDataSuccess(what,result);
        MyLogger.e(TAG,result);
        // The dialog is dismissed for every reply before the switch, so a reply with a code this
        // page did not send still clears it.
        mDialogLoading.dismiss();
        switch (what){
            case 87001:
                CardListBean cardListBean = (CardListBean) new CardListBean().toBean(result);
                // A reply that is not successful or has no data is ignored, which leaves the
                // previous list and view visibility in place.
                if(cardListBean.getData()!=null && cardListBean.isSuccess()){
                    CardListBean.DataBean dataBean = cardListBean.getData();
                    if(dataBean != null){
                        cardInfoList = dataBean.getList();
                        if(cardInfoList != null ) {
                            if (cardInfoList.size() == 0) {
                                cv_card_list.setVisibility(View.GONE);
                                tv_norecord.setVisibility(View.VISIBLE);
                            }else{
                                cv_card_list.setVisibility(View.VISIBLE);
                                // The count is shown in full-width brackets; for example, three
                                // cards gives "（3）".
                                tv_card_num.setText("（"+cardInfoList.size()+"）");
                                cardListAdapter.updateData(cardInfoList);
                                tv_norecord.setVisibility(View.GONE);
                            }
                        } else {
                            cv_card_list.setVisibility(View.GONE);
                            tv_norecord.setVisibility(View.VISIBLE);
                            MyLogger.e(TAG,"绑卡记录为空！");
                        }
                    }else{
                        cv_card_list.setVisibility(View.GONE);
                        tv_norecord.setVisibility(View.VISIBLE);
                        MyToast.show(cardListBean.getMessage());
                    }
                }
                break;
            case 87002:
                // The bind counts as successful only when the reply code is "OK" and isSuccess()
                // is true; otherwise the server message is shown.
                CardBindResultBean resultBean = (CardBindResultBean) new CardBindResultBean().toBean(result);
                if(resultBean != null) {
                    if ("OK".equals(resultBean.getCode()) && resultBean.isSuccess()) {
                        //刷新绑卡列表
                        mDialogLoading.show();
                        // The dialog is shown again because the follow-up list query with code
                        // 87001 dismisses it when its reply arrives.
                        equityCardPresenter.queryCardList(toolType,"",agentCode,87001);
                        MyToast.show("绑卡成功");
                    } else {
                        MyToast.show(resultBean.getMessage());
                    }
                }else{
                    MyToast.show(R.string.network_error_text);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int what, Throwable e) throws Exception {
        super.onRequestDataFaild(what, e);
        // Only the two request codes this page sends are handled; a failure for any other code
        // leaves the dialog as it is.
        switch (what){
            case 87001:
            case 87002:
                mDialogLoading.dismiss();
                MyToast.show(R.string.network_error_text);
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_equity_card_bind;
    }
}

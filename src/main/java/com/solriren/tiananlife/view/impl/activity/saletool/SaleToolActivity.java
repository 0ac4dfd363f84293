/*
 * Shows a list of sales tools fetched from the server and opens a different screen for each tool
 * that a logged-in user taps. initBodyView builds the presenter, the loading dialog and the list
 * adapter. initData then sends one query, and its result arrives in onRequestDataSuccess or
 * onRequestDataFaild, matched by request code 87001. Either callback swaps between the list and an
 * empty view. The click handler picks a destination from the item's flag, the stored saleChannel
 * and nqChannel values, and three URLs that getTitleName copies from the launching intent. Tapping
 * the empty view repeats the query.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.CardPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.equityCard.ThuiCardActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.ADSiftEvaluateActivity;
import com.solriren.tiananlife.view.impl.activity.youjia.HealthManageActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

//营销工具
public class SaleToolActivity extends BaseTitleActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    /**
     * Shown before each query and dismissed in both result callbacks for request 87001.
     */
    private LoadingDialog mDialogLoading;
    private CardPresenter mEquityCardPresenter;

    private List<SaleToolBean.DataBean> mRvList;
    private SaleToolRvAdapter mRvAdapter;
    /**
     * These URLs start empty and are overwritten only by non-empty intent extras in getTitleName;
     * the flag 6 and 7 branches of the click handler read them.
     */
    private String hmActiveUrl = "";
    private String hmManageUrl = "";
    private String heasvcUrl = "";//健康服务的商品链接地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTitleName() {
        //from 为 "2" 时标题为健康服务
        String from = "";
        // Besides choosing the title, this block copies the URL extras into fields, so those
        // fields stay empty unless this method has run.
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            // A missing extra comes back null and becomes an empty string, which falls through to
            // the default title.
            if (TextUtils.isEmpty(from)) from = "";
            //健康活动链接
            String hmActiveUrl_ = getIntent().getStringExtra("hmActiveUrl");
            //健康管理链接
            String hmManageUrl_ = getIntent().getStringExtra("hmManageUrl");
            String heasvcUrl_ = getIntent().getStringExtra("heasvcUrl");
            if (!TextUtils.isEmpty(hmActiveUrl_)) {
                hmActiveUrl = hmActiveUrl_;
            }
            if (!TextUtils.isEmpty(hmManageUrl_)) {
                hmManageUrl = hmManageUrl_;
            }
            if (!TextUtils.isEmpty(heasvcUrl_)) {
                heasvcUrl = heasvcUrl_;
            }
        }

        // For example, from "2" gives the health service title, while null, "" or "1" give the
        // sales tool title.
        if ("2".equals(from)) {
            return "健康服务";
        }
        return "营销工具";
    }

    @Override
    protected void initBodyView(View rootView) {
        // The presenter and dialog are created here, so queryData must not run before
        // initBodyView.
        mEquityCardPresenter = new CardPresenter(this);
        mDialogLoading = new LoadingDialog(this);

        mRvList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        mRvAdapter = new SaleToolRvAdapter(this, mRvList, new SaleToolRvAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                // Every tap first checks the stored login flag; a logged-out user only sees a
                // toast and nothing opens.
                boolean login = SPUtils.getBoolean("login", false);
                if (!login) {
                    MyToast.show("请您先登录");
                    return;
                }
                String flag;
                String title;
                String jumpUrl;

                title = mRvList.get(position).title;
                jumpUrl = mRvList.get(position).jumpUrl;

                Intent intent;
                flag = mRvList.get(position).flag;
                String saleChannel = SPUtils.getString("saleChannel", "");
                //当前人的非销员渠道
                String nqNua = "";
                // nqNua stays empty unless saleChannel is exactly "N", in which case it takes the
                // stored nqChannel value; only the flag 6 branch reads it.
                if ("N".equals(saleChannel)) {
                    String nqChannel = SPUtils.getString("nqChannel", "");
                    nqNua = nqChannel;
                }

                //健康服务卡
                if ("1".equals(flag)) {
                    // Flags 1, 4 and 5 all open the same card screen and differ only in the
                    // toolType extra: "2", "3" and "4" respectively.
                    intent = new Intent(SaleToolActivity.this, HealthSvcCardActivity.class);
                    intent.putExtra("toolType", "2");
                    startActivity(intent);
                } else if ("2".equals(flag)) {
                    //天惠卡
                    intent = new Intent(SaleToolActivity.this, ThuiCardActivity.class);
                    startActivity(intent);
                } else if ("3".equals(flag)) {
                    //AD筛查测评
                    intent = new Intent(SaleToolActivity.this, ADSiftEvaluateActivity.class);
                    startActivity(intent);
                } else if ("4".equals(flag)) {
                    //健康管家
                    intent = new Intent(SaleToolActivity.this, HealthSvcCardActivity.class);
                    intent.putExtra("toolType", "3");
                    startActivity(intent);
                } else if ("5".equals(flag)) {
                    //健康活动管理
                    intent = new Intent(SaleToolActivity.this, HealthSvcCardActivity.class);
                    intent.putExtra("toolType", "4");
                    startActivity(intent);
                } else if ("6".equals(flag)) {
                    // 健康管家，需要判断有无客户的功能
                    if (TextUtils.isEmpty(saleChannel)) {

                        //提示 ： 该功能仅限营销员使用
                        MyToast.show("该功能仅限营销员使用");
                    } else {
                        //渠道为 8 时不进入健康管理页
                        if ("8".equals(saleChannel) || ("8".equals(nqNua))) {

                            if ("8".equals(saleChannel)) {
                                //原生页面：已激活客户列表
                                new MainHandler(SaleToolActivity.this).startYBPage("ActivatedCustomList", "健康管家");
                            } else {
                                MyToast.show("该功能仅供营销员使用");
                            }
                        } else {
                            intent = new Intent(SaleToolActivity.this, HealthManageActivity.class);
                            intent.putExtra("hmActiveUrl", hmActiveUrl);
                            intent.putExtra("hmManageUrl", hmManageUrl);
                            startActivity(intent);
                        }

                    }

                } else if ("7".equals(flag)) {
                    // 需要有销售渠道才能进入
                    if (!TextUtils.isEmpty(saleChannel)) {
                        // If heasvcUrl is empty, the screen still opens, with an empty url extra.
                        // Otherwise the agent code and name are appended as query parameters, e.g.
                        // base + "?agentCode=A1&agentName=B", and a null preference becomes an
                        // empty value.
                        String requestUrl = "";
                        if (!TextUtils.isEmpty(heasvcUrl)) {
                            String agentCode = SPUtils.getString("agentCode", "");
                            String name = SPUtils.getString("name", "");
                            requestUrl = heasvcUrl
                                    + "?agentCode=" + (agentCode == null ? "" : agentCode)
                                    + "&agentName=" + (name == null ? "" : name);
                        }
                        intent = new Intent(SaleToolActivity.this, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("title", "健康服务");
                        intent.putExtra("url", requestUrl);
                        startActivity(intent);


                    } else {
                        //提示 ： 该功能仅供内勤和代理人使用
                        MyToast.show("该功能仅供内勤和代理人使用");
                    }
                } else {
                    // Flags outside 1 to 7, including null, fall back to the item's own jumpUrl;
                    // an empty one shows a toast instead of opening a page.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        MyToast.show("jumpUrl为空");
                    } else {
                        // A missing title is passed on as an empty string rather than null.
                        String mTitle = "";
                        if (!TextUtils.isEmpty(title)) {
                            mTitle = title;
                        }
                        //其他商品使用外链
                        intent = new Intent(SaleToolActivity.this, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("url", jumpUrl);
                        intent.putExtra("title", mTitle);
                        startActivity(intent);
                    }
                }
            }
        });
        rv_list.setAdapter(mRvAdapter);
    }

    private void addTestData() {
        SaleToolBean.DataBean bean1 = new SaleToolBean.DataBean();
        bean1.flag = "1";
        bean1.title = "健康服务卡";
        bean1.picUrl = "https://www.baidu.com/img/flexible/logo/pc/index@2.png";
        bean1.content = "专属医疗服务  贴心健康守护";
        bean1.jumpUrl = "https://www.baidu.com";
        mRvList.add(bean1);

        SaleToolBean.DataBean bean2 = new SaleToolBean.DataBean();
        bean2.flag = "2";
        bean2.title = "天惠卡";
        bean2.picUrl = "https://www.baidu.com/img/flexible/logo/pc/index@2.png";
        bean2.content = "吃喝玩乐购  样样都省钱  500+尊享特权持续更新中";
        bean2.jumpUrl = "https://www.baidu.com";
        mRvList.add(bean2);

        SaleToolBean.DataBean bean3 = new SaleToolBean.DataBean();
        bean3.flag = "3";
        bean3.title = "AD早筛测评";
        bean3.picUrl = "https://www.baidu.com/img/flexible/logo/pc/index@2.png";
        bean3.content = "了解早起症状，提前干预，远离风险";
        bean3.jumpUrl = "https://www.baidu.com";
        mRvList.add(bean3);
    }

    @Override
    public void initData() {
        queryData();
    }

    private void queryData() {
        // The dialog opens before the request, and both callbacks dismiss it only for this request
        // code, so the code passed here must match the one they check.
        mDialogLoading.show();
        mEquityCardPresenter.querySaleTool(87001);
    }

    @OnClick({R.id.ll_empty})
    public void onViewClicked(View view) {
        // ll_empty is the only bound id, so every call here is a retry of the query.
        switch (view.getId()) {
            case R.id.ll_empty:
                queryData();
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_sale_tool;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        // Responses for other request codes leave the dialog and the list untouched.
        if (requestCode == 87001) {
            mDialogLoading.dismiss();
            // A null bean, a failed response or an empty data list all end with an empty datas
            // list and the empty view; only a failed response that carries a message shows a
            // toast.
            SaleToolBean quaryByIdBean = (SaleToolBean) new SaleToolBean().toBean(data);
            List<SaleToolBean.DataBean> datas = new ArrayList<>();

            if (quaryByIdBean != null) {

                if (quaryByIdBean.success) {
                    if (quaryByIdBean.data != null && quaryByIdBean.data.size() > 0) {
                        datas.addAll(quaryByIdBean.data);
                    }
                } else {
                    if (!TextUtils.isEmpty(quaryByIdBean.message)) {
                        MyToast.show(quaryByIdBean.message);
                    }
                }
            }

            // The adapter always receives a fresh list, so an earlier result is cleared even when
            // the new one is empty.
            mRvAdapter.resetList(datas);
            if (datas.size() > 0) {
                rv_list.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            } else {
                rv_list.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        if (requestCode == 87001) {
            mDialogLoading.dismiss();
            // A failure always shows the empty view, which the user can tap to retry through
            // onViewClicked.
            MyToast.show(R.string.network_error_text);
            rv_list.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }


}

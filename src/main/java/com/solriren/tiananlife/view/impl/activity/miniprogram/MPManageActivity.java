/*
 * Shows two image entries for mini-program management and routes taps on them. The customer-list
 * entry opens MPManageCustomerListActivity directly. The config entry first asks
 * MiniProgramPresenter whether the stored agent has a bound WeChat account. The answer returns
 * through onRequestDataSuccess or onRequestDataFaild under request code 87001; each hides the
 * loading dialog, and a successful answer is recorded in SPUtils under app_haveBindWx before
 * either MPManageConfigActivity opens or a bind prompt appears. Binding builds a mini-program page
 * path from stored agent details and passes it to ShareUtils.openMiniProgram when WeChat is
 * installed.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.miniprogram.BindWxBean;
import com.solriren.tiananlife.presenter.MiniProgramPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.fragment.MeFragment;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MPManageActivity extends BaseTitleActivity {

    @BindView(R.id.iv_config)
    ImageView iv_config;
    @BindView(R.id.iv_customer_list)
    ImageView iv_customer_list;

    private MiniProgramPresenter mMiniProgramPresenter;

    private LoadingDialog mLoadingDialog;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_mp_manage;
    }

    @Override
    protected String getTitleName() {
        return "小程序管理";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Both objects must exist before either click listener runs, since the config handler
        // shows the dialog and calls the presenter, and the responses dismiss mLoadingDialog.
        mLoadingDialog = new LoadingDialog(this);
        mMiniProgramPresenter = new MiniProgramPresenter(this);
        iv_config.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each handler first passes the clicked view, plus this listener's class, method
                // name and signature, to EventProcessor.monitorListener, and only then does its
                // own work.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/miniprogram/MPManageActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                mLoadingDialog.show();
                String agentCode = SPUtils.getString("agentCode", "");
                // 87001 tags this check so the callbacks below can pick out its response; with no
                // stored agentCode an empty string is sent.
                mMiniProgramPresenter.getHaveBindWx(agentCode, 87001);
            }
        });
        iv_customer_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/miniprogram/MPManageActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(MPManageActivity.this, MPManageCustomerListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        // Only the bind check is handled here, and its loading dialog is dismissed on every
        // outcome of that request.
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            BindWxBean bindWxBean = (BindWxBean) new BindWxBean().toBean(data);
            String failReason = "校验绑定微信失败";
            // A null parse result shows the default failure text; success with data true saves "1"
            // and opens the config screen; success with data false saves "0" and shows the bind
            // prompt; success false shows the server message, or the default text when that
            // message is empty.
            if (bindWxBean != null) {
                if (bindWxBean.success) {
                    if (bindWxBean.data) {
                        SPUtils.saveString("app_haveBindWx", "1");
                        Intent intent = new Intent(MPManageActivity.this, MPManageConfigActivity.class);
                        startActivity(intent);
                    } else {
                        SPUtils.saveString("app_haveBindWx", "0");
                        showBindWx(MPManageActivity.this);
                    }
                } else {
                    String message = bindWxBean.message;
                    if (!TextUtils.isEmpty(message)) {
                        failReason = message;
                    }
                    MyToast.show(failReason);
                }
            } else {
                MyToast.show(failReason);
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
        // A failed request leaves app_haveBindWx unchanged and only reports a network problem.
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            MyToast.show("请检查网络");
        }
    }


    /**
     * Builds a two-button prompt that touching outside can close; the left button does nothing and
     * the right one starts binding with isAgent "1".
     */
    private void showBindWx(Activity activity) {
        new MyAlertDialog(activity)
                .setLeftText("取消")
                .setRightText("去绑定")
                .setCanceledOnTouchOut(true)
                .setContentText("绑定微信后，方可使用")
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object o) {
                    }

                    @Override
                    public void clickRight(Dialog dialog, Object o) {
                        toBindWx("1");
                    }
                });
    }

    private static final String GH_ID = "YOUR_MINI_PROGRAM_ORIGINAL_ID";

    /**
     * Example: agentCode "100", name "N", saleChannel "C" and isAgent "1" give
     * /pages/homePage/view/home/index?agentCode=100&agentName=N&isAgent=1&appChannel=C&backToApp=1,
     * with the stored values concatenated as they are.
     */
    private void toBindWx(String isAgent) {
        String fix = "/pages/homePage/view/home/index";
        String agentCode = SPUtils.getString("agentCode", "");
        String name = SPUtils.getString("name", "");
        String channel = SPUtils.getString("saleChannel", "");
        String param = "?agentCode=" + (agentCode != null ? agentCode : "") +
                "&agentName=" + (name != null ? name : "") +
                "&isAgent=" + isAgent +
                "&appChannel=" + channel + "&backToApp=" + 1;
        String url = fix + param;
        // MeFragment.mNeedRefreshBindWx is set only when the launch reports success; a missing
        // WeChat install or a failed launch only shows a toast.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            boolean result = ShareUtils.openMiniProgram(this, GH_ID, 0, url);
            if (result) {
                MeFragment.mNeedRefreshBindWx = true;
            } else {
                MyToast.show("打开小程序失败");
            }
        } else {
            MyToast.show("请先安装微信");
        }
    }
}

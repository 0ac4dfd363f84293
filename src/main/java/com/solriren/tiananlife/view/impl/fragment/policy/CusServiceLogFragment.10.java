package com.solriren.tiananlife.view.impl.fragment.policy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import java.util.ArrayList;
import java.util.List;

public class CusServiceLogFragment extends BaseFragment  {

    private LogManagePresenter mLogManagePresenter;

    private EditText et_policy_num;
    private TextView tv_policy_detail;
    private LoadingDialog mLoadingDialog;
    private String mPolicyCustomerId;
    private String mCustomerId;
    private String mCustomerName;
    private List<LocalMedia> mSelectList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cus_svc_log;
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Each listed request code only dismisses the loading dialog and shows the network toast;
        // unlisted codes fall to default and get nothing beyond the base class handling.
        switch (requestCode) {
            case 87002:
            case 87004:
            case 87005:
            case 87006:
            case 87007:
            case 87009:
            case 87010:
            case 87013:
            case 87014:
            case 87015:
                // The dialog may never have been created or may already be closed, so dismiss only
                // when it is showing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            case 87011:
                // policy number lookup failed: clear the entered policy and its customer
                et_policy_num.setText("");
                tv_policy_detail.setVisibility(View.GONE);
                // mCustomerId is left as is; only the customer tied to the policy number is reset.
                mPolicyCustomerId = "";
                mCustomerName = "";
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i("===","===LogNewActivity/onActivityResult/requestCode:" + requestCode + ", resultCode:" + resultCode);
        switch (requestCode) {
            case 2001:
                // A cancelled picker leaves the current selection untouched.
                if(resultCode == Activity.RESULT_OK){
                    // 结果回调
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && mSelectList != null) {
                        // Clearing first makes the new pick replace, not extend, the earlier
                        // selection; if mSelectList is null the pick is dropped and nothing is
                        // uploaded.
                        mSelectList.clear();
                        mSelectList.addAll(selectList);
                        uploadPics();
                    }
                }
                break;
            case 33:
                // a service log was saved: reload the customer's log list
                if(resultCode == 33){
                    mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);
                }
                break;
        }
    }
}

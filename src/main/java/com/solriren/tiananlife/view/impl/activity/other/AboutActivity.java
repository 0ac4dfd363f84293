/*
 * Shows the about screen. initView sets the title and builds a label from the installed version
 * name. One click handler routes taps on the bound views by id. The back icon and the back text
 * both close the screen. The support-phone row opens a confirm dialog whose right button places
 * the call, and either registration text opens the in-app web page activity with a lookup page.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;

/**
 * @desc 关于我们页面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("关于我们");
        // The label is a fixed prefix, then "v", then the package's version name, so a version
        // name of 1.2.0 ends the label with "v1.2.0".
        String versionName = PackageUtils.getVersionName(this); //获取当前版本号
        mTvVersionName.setText("汇e保  v" + versionName);
    }

    /**
     * Each id listed here gets a debounced listener in the binding class that calls this method.
     * An id with no case below passes through the switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_back, R.id.ll_callPhone, R.id.fl_xieyi, R.id.tv_reg_number, R.id.tv_reg_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.ll_callPhone://拨打客服电话
                new MyAlertDialog(this)
                        .setCanceledOnTouchOut(false)
                        .setContentText(UIUtils.getString(R.string.call_help_phone))
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object response) {
                                // AboutActivity.this is needed because inside the anonymous
                                // listener "this" is the listener, not the activity. The number
                                // comes from a string resource, not from the dialog text.
                                CallPhoneUtils.callPhone(AboutActivity.this, UIUtils.getString(R.string.phone_num), false);
                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object response) {
                            }
                        });
                break;

            case R.id.tv_reg_company: //备案公司
            case R.id.tv_reg_number: //备案号
                toRegistration(this);
                break;
        }
    }

    /**
     * Starts the web page activity with three extras read by key: a page type, the address to load
     * and the title to show. These keys must stay in step with what the receiving activity reads.
     */
    private void toRegistration(Activity mContext) {
        Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("url", "https://beian.miit.gov.cn");
        intent.putExtra("title", "ICP备案号查询");
        mContext.startActivity(intent);
    }
}

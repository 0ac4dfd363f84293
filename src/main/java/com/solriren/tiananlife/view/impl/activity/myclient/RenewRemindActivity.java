/*
 * Screen that shows activity_renew_remind under a fixed title given to BaseTitleActivity, and
 * turns a tap on any of four rows into a call to SameMonthActivity.open with a distinct integer.
 * The body needs no setup, so initBodyView is empty.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthActivity;

public class RenewRemindActivity extends BaseTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBodyView(View bodyView) {

    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_renew_remind;
    }

    @Override
    protected String getTitleName() {
        return "续费/续保提醒";
    }

    /**
     * Each case calls SPUtils.saveString with key "oldfy" and value "2", then opens
     * SameMonthActivity with 6, 7, 8 or 9 for ll_renew30, ll_renew14, ll_renew7 and
     * ll_renew_nograce in that order; any other id does nothing.
     */
    @OnClick({R.id.ll_renew30, R.id.ll_renew14, R.id.ll_renew7, R.id.ll_renew_nograce})
    public void performClick(View view) {
        switch (view.getId()) {
            case R.id.ll_renew30:
                SPUtils.saveString("oldfy","2");
                SameMonthActivity.open(this, 6);
                break;
            case R.id.ll_renew14:
                SPUtils.saveString("oldfy","2");
                SameMonthActivity.open(this, 7);
                break;
            case R.id.ll_renew7:
                SPUtils.saveString("oldfy","2");
                SameMonthActivity.open(this, 8);
                break;
            case R.id.ll_renew_nograce:
                SPUtils.saveString("oldfy","2");
                SameMonthActivity.open(this, 9);
                break;
        }
    }
}

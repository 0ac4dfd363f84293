/*
 * Shows an activity-factory menu of five rows; each tap builds a page address and opens
 * InsuranceStoreActivity with it as the "url" extra, plus a "title" and a numeric "pageType".
 * Agent code, sales channel and channel code are read from SPUtils on every click, so the latest
 * stored values are used. The list row depends on the "actfurl" extra saved by initBodyView, while
 * the quick-start and invitation rows use ConfigUrl.BASE_URL with fixed paths and carry no agent
 * data.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;

/**
 * 活动工厂
 */
public class ActivityFactoryActivity extends BaseTitleActivity {

    @BindView(R.id.ll_actf_list)
    LinearLayout ll_actf_list;

    private final String TAG = ActivityFactoryActivity.class.getSimpleName();
    /**
     * Base address for the activity list; it stays empty unless the launching intent supplies a
     * non-empty "actfurl" extra.
     */
    private String mActfurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        return "活动工厂";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_act_factory;
    }

    @Override
    protected void initBodyView(View view) {
        if (getIntent() != null) {
            String actfurl = getIntent().getStringExtra("actfurl");
            // Null and empty extras are both ignored here, leaving mActfurl at its empty default.
            if (!TextUtils.isEmpty(actfurl))
                mActfurl = actfurl;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.ll_actf_list, R.id.ll_actf_transmit, R.id.ll_actf_board, R.id.ll_actf_quickstart, R.id.ll_actf_invite})
    void performClick(View v) {
        // Only the list, transmit and board cases assign mUrl; for the list row it stays empty
        // when mActfurl is empty, so the opened page gets an empty url.
        String mUrl = "";
        final String agentCode = SPUtils.getString("agentCode", "");
        String type = SPUtils.getString("saleChannel", "");
        String nqChannel = "";
        // The channel code is sent only for sales channel "N"; any other channel, including none
        // stored, appends an empty nqChannel= parameter.
        if ("N".equals(type)) nqChannel = SPUtils.getString("nqChannel", "");
        switch (v.getId()) {
            case R.id.ll_actf_list://活动列表
                final String agentName = SPUtils.getString("name", "");
                final String agentPhone = SPUtils.getString("mobile", "");
                Intent intent = new Intent(ActivityFactoryActivity.this, InsuranceStoreActivity.class);
                if (!TextUtils.isEmpty(mActfurl)) {
                    // Example: mActfurl "B", agent code A1, name Li, phone 139, channel "N" with
                    // code Q gives B?agentCode=A1&agentName=Li&agentPhone=139&nqChannel=Q, with
                    // values concatenated exactly as stored.
                    mUrl = mActfurl + "?agentCode=" + agentCode + "&agentName=" + agentName + "&agentPhone=" + agentPhone + "&nqChannel=" + nqChannel;
                }
                // The list page is opened with pageType 0, while the other four rows use 33.
                intent.putExtra("pageType", 0);
                intent.putExtra("url", mUrl);
                intent.putExtra("title", "活动列表");
                startActivity(intent);
                break;
            case R.id.ll_actf_transmit://我的转发
                mUrl = "https://cdn.app-host.example/cip-h5-prod/web/index.html#/forwards?agentCode=" + agentCode + "&nqChannel=" + nqChannel;
                Intent intent_zf = new Intent(ActivityFactoryActivity.this, InsuranceStoreActivity.class);
                intent_zf.putExtra("pageType", 33);
                intent_zf.putExtra("url", mUrl);
                intent_zf.putExtra("title", "我的转发");
                startActivity(intent_zf);
                break;
            case R.id.ll_actf_board://活动量看板
                mUrl = "https://cdn.app-host.example/cip-h5-prod/web/index.html#/actdataboard?agentCode=" + agentCode + "&nqChannel=" + nqChannel;
                Intent intent_kb = new Intent(ActivityFactoryActivity.this, InsuranceStoreActivity.class);
                intent_kb.putExtra("pageType", 33);
                intent_kb.putExtra("url", mUrl);
                intent_kb.putExtra("title", "活动量看板");
                startActivity(intent_kb);
                break;
            case R.id.ll_actf_quickstart://快速上手
                Intent intent_ks = new Intent(ActivityFactoryActivity.this, InsuranceStoreActivity.class);
                intent_ks.putExtra("pageType", 33);
                intent_ks.putExtra("url", ConfigUrl.BASE_URL + "apph5/insurancestore/#/startedQuickly?pid=3");
                intent_ks.putExtra("title", "快速上手");
                startActivity(intent_ks);
                break;
            case R.id.ll_actf_invite://邀约工具
                Intent intent_yy = new Intent(ActivityFactoryActivity.this, InsuranceStoreActivity.class);
                intent_yy.putExtra("pageType", 33);
                intent_yy.putExtra("url", ConfigUrl.BASE_URL + "apph5/insurancestore/#/invitationTool?pid=3");
                intent_yy.putExtra("title", "邀约工具");
                startActivity(intent_yy);
                break;
        }
    }
}

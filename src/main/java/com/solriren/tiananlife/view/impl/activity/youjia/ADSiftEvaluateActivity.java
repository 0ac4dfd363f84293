/*
 * Shows three cards for the AD early screening evaluation and wires one click handler to each in
 * initBodyView. Each handler first reports the click to EventProcessor and then reads saleChannel
 * from SPUtils. The share card and the customer card act only when that value is non-empty and not
 * "N"; otherwise they toast that the feature is for agents only. The share card sends a link
 * carrying agentCode, with a bundled image, through ShareUtils. The customer card opens
 * ADSiftQueryActivity, and the report card opens InsuranceStoreActivity with no channel check.
 */
package com.solriren.tiananlife.view.impl.activity.youjia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class ADSiftEvaluateActivity extends BaseTitleActivity {

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_ad_sift_evaluate;
    }

    @Override
    protected String getTitleName() {
        return "AD早筛测评";
    }

    @BindView(R.id.adse_share)
    CardView adse_share;
    @BindView(R.id.adse_keeper)
    CardView adse_keeper;
    @BindView(R.id.adse_report)
    CardView adse_report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBodyView(View bodyView) {
        adse_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view plus this listener's class name, method name and
                // signature strings. The other two handlers do the same, each with its own class
                // name suffix ($2, $3).
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/youjia/ADSiftEvaluateActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                String saleChannel = SPUtils.getString("saleChannel","");
                String agentCode = SPUtils.getString("agentCode","");
                //第三方系统用户id 传代理人编号
                if(!TextUtils.isEmpty(saleChannel) && !"N".equals(saleChannel)){
                    // Example: a saleChannel of "" or "N" falls through to the toast, and any
                    // other value such as "A" builds this link. agentCode is appended as-is, so an
                    // empty agentCode gives a link ending in "=".
                    String channelUrl = "http://h5-partner.example/partner_bx/index_ad.html?third_system_user_id="+agentCode;
                    // Decodes the adse_share drawable on each tap to use as the share thumbnail.
                    Bitmap bitmap= BitmapProcessor.decodeResource(ADSiftEvaluateActivity.this.getResources(), R.drawable.adse_share,
                            "android.graphics.BitmapFactory", "decodeResource");
                    // Shares to WeChat with the fixed title and summary, the link built above and
                    // the decoded bitmap.
                    ShareUtils.showShareWeixinImgData(ADSiftEvaluateActivity.this,"","中汇公益 | 阿尔茨海默病早筛测评",
                            "了解早期症状，提前干预，远离风险",channelUrl,bitmap,null);
                }else {
                    MyToast.show("该功能仅供代理人使用");
                }
            }
        });

        adse_keeper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/youjia/ADSiftEvaluateActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                String saleChannel = SPUtils.getString("saleChannel","");
                // Same agent check as the share card. agentCode is not read here because
                // ADSiftQueryActivity reads it from SPUtils itself.
                if(!TextUtils.isEmpty(saleChannel) && !"N".equals(saleChannel)){
                    Intent kintent = new Intent(ADSiftEvaluateActivity.this,ADSiftQueryActivity.class);
                    startActivity(kintent);
                }else {
                    MyToast.show("该功能仅供代理人使用");
                }
            }
        });

        adse_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/youjia/ADSiftEvaluateActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // No agent check on this card. saleChannel is appended even when empty, which
                // gives a URL ending in "?Channel=".
                String saleChannel = SPUtils.getString("saleChannel","");
                Intent intent = new Intent(ADSiftEvaluateActivity.this,InsuranceStoreActivity.class);
                intent.putExtra("pageType",0);
                // The Channel parameter comes after the "#" in the path, so it sits inside the URL
                // fragment and is part of the page route, not a query sent to the server.
                intent.putExtra("url", ConfigUrl.BASE_URL+"apph5/insurancestore/#/activityReportAD"+"?Channel="+saleChannel);
                intent.putExtra("title", "活动量报表");//标题

                startActivity(intent);
            }
        });

    }


}

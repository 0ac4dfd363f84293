/*
 * Serves as the menu page for the card feature, with five cards that each open another screen. The
 * sales channel is read once from SharedPreferences in initBodyView, and every click listener
 * checks it. Binding and record lookup are blocked when the channel is empty or "N". The three web
 * pages are blocked only when the channel is empty. Each page opens in InsuranceStoreActivity with
 * pageType 24, a URL built on ConfigUrl.BASE_URL plus a hash route, and a title. Each click
 * handler first passes the view and a handler descriptor to EventProcessor.monitorListener.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 天惠卡首页
 */

public class ThuiCardActivity extends BaseTitleActivity {

    @BindView(R.id.thc_bind)
    CardView thc_bind;
    @BindView(R.id.thc_keeper)
    CardView thc_keeper;
    @BindView(R.id.thc_activity_report)
    CardView thc_activity_report;
    @BindView(R.id.thc_quick_start)
    CardView thc_quick_start;
    @BindView(R.id.thc_invite_tool)
    CardView thc_invite_tool;

    /**
     * Starts as "" and is replaced in initBodyView. A click before that would see "" and be
     * blocked.
     */
    private String channel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        return "天惠卡";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_thui_card;
    }

    @Override
    protected void initBodyView(View bodyView) {

        // It defaults to "" when nothing is stored, which every click handler treats as no access.
        channel = SPUtils.getString("saleChannel", "");

        thc_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/ThuiCardActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // For example, channel "N" shows the toast and stops here, while any other
                // non-empty value opens the bind screen.
                if(TextUtils.isEmpty(channel)||"N".equals(channel)){
                    MyToast.show("该功能仅供个险代理人使用");
                    return;
                }


                Intent intent=new Intent(ThuiCardActivity.this, EquityCardBindActivity.class);
                startActivity(intent);

            }
        });

        thc_keeper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/ThuiCardActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");

                // Uses the same rule as the bind card: an empty channel or "N" is refused.
                if(TextUtils.isEmpty(channel)||"N".equals(channel)){
                    MyToast.show("该功能仅供个险代理人使用");
                    return;
                }

                // Opens the search screen, which loads records for the stored agent code.
                Intent intent=new Intent(ThuiCardActivity.this, EquityCardQueryActivity.class);
                startActivity(intent);
            }
        });

        thc_activity_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/ThuiCardActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");

                // Here only an empty channel is refused, so "N" is let through, unlike the first
                // two cards.
                if(TextUtils.isEmpty(channel)){
                    MyToast.show("该功能仅供内勤和个险代理人使用");
                    return;
                }
                Intent intent = new Intent(ThuiCardActivity.this, InsuranceStoreActivity.class);
                // pageType, url and title are the extras InsuranceStoreActivity receives. All
                // three web cards send 24 and differ only in route and title.
                intent.putExtra("pageType", 24);
                // The route after "#/" picks the page. The cardType query value is sent as
                // written.
                intent.putExtra("url", ConfigUrl.BASE_URL+"apph5/insurancestore/#/activityReport?cardType=th");
                intent.putExtra("title", "活动量报表");
                startActivity(intent);
            }
        });

        thc_quick_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/ThuiCardActivity$4", "onClick",
                        "onClick(Landroid/view/View;)V");

                if(TextUtils.isEmpty(channel)){
                    MyToast.show("该功能仅供内勤和个险代理人使用");
                    return;
                }
                Intent intent = new Intent(ThuiCardActivity.this, InsuranceStoreActivity.class);
                intent.putExtra("pageType", 24);
                // Uses the same launch as the report card, with a different route and title.
                intent.putExtra("url", ConfigUrl.BASE_URL+"apph5/insurancestore/#/startedQuickly?pid=2");
                intent.putExtra("title", "快速上手");
                startActivity(intent);
            }
        });
        thc_invite_tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/equityCard/ThuiCardActivity$5", "onClick",
                        "onClick(Landroid/view/View;)V");

                // Uses the same empty-channel check as the other two web cards.
                if(TextUtils.isEmpty(channel)){
                    MyToast.show("该功能仅供内勤和个险代理人使用");
                    return;
                }
                Intent intent = new Intent(ThuiCardActivity.this, InsuranceStoreActivity.class);
                intent.putExtra("pageType", 24);
                // Only the route and title differ from the two cards above.
                intent.putExtra("url", ConfigUrl.BASE_URL+"apph5/insurancestore/#/invitationTool?pid=2");
                intent.putExtra("title", "邀约工具");
                startActivity(intent);
            }
        });
    }
}

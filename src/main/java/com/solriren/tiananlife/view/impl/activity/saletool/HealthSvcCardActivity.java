/*
 * Acts as the menu for one health service card kind, chosen by the "toolType" extra. It sets the
 * page title from that kind, shows either the bank-insurance tiles (yinbao_keeper, yinbao_report)
 * or the two standard tile rows, and sends each tile tap to the bind page, the card query page or
 * a web page opened in InsuranceStoreActivity. Channel values are read from SharedPreferences
 * ("saleChannel", plus "nqChannel" when the channel is "N"), once when the tiles are laid out and
 * again on each tap, to decide who may use each tile. toolType is passed on to the bind and query
 * pages and turned into a cardType or pid for the web pages.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;

/**
 * 健康管家卡，体检卡，护工卡统一 入口界面
 */
public class HealthSvcCardActivity extends BaseTitleActivity {

    private String TAG = "HealthSvcCardActivity";
    private String toolType = "";     //卡片类型，用以区分是健康管家卡，体检卡，护工卡等

    @BindView(R.id.thc_bind)
    CardView thc_bind;           //绑定
    @BindView(R.id.thc_keeper)
    CardView thc_keeper;        //客户管家
    @BindView(R.id.thc_activity_report)
    CardView thc_activity_report;    //活动量报表
    @BindView(R.id.thc_invite_tool)
    CardView thc_invite_tool;        //邀约工具
    @BindView(R.id.thc_quick_start)
    CardView thc_quick_start;        //快速上手
    @BindView(R.id.ll_thk1)
    LinearLayout ll_thk1;
    @BindView(R.id.ll_thk2)
    LinearLayout ll_thk2;

    @BindView(R.id.yinbao_keeper)
    CardView yinbao_keeper;   //银保渠道，客户管家
    @BindView(R.id.yinbao_report)
    CardView yinbao_report;   //银保渠道，活动量报表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toolType is read before super.onCreate so it is already set if the base class asks for
        // the title or builds the body during that call; a missing or empty extra leaves it at "".
        if(getIntent()!=null){
            String toolType1 = getIntent().getStringExtra("toolType");
            if(!TextUtils.isEmpty(toolType1)){
                toolType = toolType1;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        // Any toolType other than "2", "3" or "4" gives an empty title.
        String titleName = "";
        if("2".equals(toolType)){
            titleName="健康管家";
        }else if("3".equals(toolType)){
            titleName="健康体检卡";
        }else if("4".equals(toolType)){
            titleName="住院陪护管家";
        }
        return titleName;
    }

    @Override
    protected void initBodyView(View bodyView) {
        // An empty toolType closes the page before any tile is shown or hidden.
        if(TextUtils.isEmpty(toolType)){
            MyToast.show("toolType参数错误");
            finish();
            return;
        }

        String saleChannel = SPUtils.getString("saleChannel","");
        // nqChannel stays "" unless saleChannel is "N", so a later test of nqChannel can only pass
        // for that channel.
        String nqChannel="";
        if("N".equals(saleChannel)){
            //为内勤人员再获取一次市场类型(nqChannel)
            nqChannel = SPUtils.getString("nqChannel","");
        }

        // For card kind "2", channel "8", or channel "N" with nqChannel "8", shows the two
        // bank-insurance tiles and hides both standard rows. For example, "N" with nqChannel "8"
        // lands there, while "N" with any other nqChannel gets the standard rows. A toolType
        // outside "2" to "4" leaves every tile at its layout visibility.
        if("2".equals(toolType)){
            //健康管家卡
            if("8".equals(saleChannel) || ("N".equals(saleChannel) && "8".equals(nqChannel))){
                yinbao_keeper.setVisibility(View.VISIBLE);
                yinbao_report.setVisibility(View.VISIBLE);
                ll_thk1.setVisibility(View.GONE);
                ll_thk2.setVisibility(View.GONE);
            }else{
                yinbao_keeper.setVisibility(View.GONE);
                yinbao_report.setVisibility(View.GONE);
                ll_thk1.setVisibility(View.VISIBLE);
                ll_thk2.setVisibility(View.VISIBLE);
            }
        }else if("3".equals(toolType)){
            //体检卡
            if("8".equals(saleChannel) || "8".equals(nqChannel)){
                // The bare nqChannel test in the "3" and "4" branches matches the "2" branch's
                // condition, because nqChannel is only non-empty when saleChannel is "N".
                yinbao_keeper.setVisibility(View.VISIBLE);
                yinbao_report.setVisibility(View.VISIBLE);
                ll_thk1.setVisibility(View.GONE);
                ll_thk2.setVisibility(View.GONE);
            }else{
                yinbao_keeper.setVisibility(View.GONE);
                yinbao_report.setVisibility(View.GONE);
                ll_thk1.setVisibility(View.VISIBLE);
                ll_thk2.setVisibility(View.VISIBLE);
            }
        }else if("4".equals(toolType)){
            //护工卡
            if("8".equals(saleChannel) || "8".equals(nqChannel)){
                yinbao_keeper.setVisibility(View.VISIBLE);
                yinbao_report.setVisibility(View.VISIBLE);
                ll_thk1.setVisibility(View.GONE);
                ll_thk2.setVisibility(View.GONE);
            }else{
                yinbao_keeper.setVisibility(View.GONE);
                yinbao_report.setVisibility(View.GONE);
                ll_thk1.setVisibility(View.VISIBLE);
                ll_thk2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles every tile in one method and re-reads the channel from SharedPreferences on each
     * tap. The bind tile and both keeper tiles need a non-empty channel other than "N"; the
     * report, invite and quick-start tiles accept any non-empty channel, including "N".
     */
    @OnClick({R.id.thc_bind, R.id.thc_keeper, R.id.thc_activity_report, R.id.thc_invite_tool, R.id.thc_quick_start,
            R.id.yinbao_keeper , R.id.yinbao_report})
    public void performClick(View v) {
        String cardType="";

        String saleChannel = SPUtils.getString("saleChannel","");
        String nqChannel="";
        if("N".equals(saleChannel)) {
            //为内勤人员再获取一次市场类型(nqChannel)
            nqChannel = SPUtils.getString("nqChannel", "");
        }

        switch (v.getId()) {
            case R.id.thc_bind:
                //绑卡
                if (TextUtils.isEmpty(saleChannel) || "N".equals(saleChannel)) {
                    //仅限营销员使用
                    MyToast.show("该功能仅供营销员使用");
                    return;
                } else {
                    // toolType is forwarded so the bind page labels, queries and binds the same
                    // card kind.
                    Intent intent = new Intent(this, HealthSvcBindActivity.class);
                    intent.putExtra("toolType", toolType);
                    startActivity(intent);
                }
                break;
            case R.id.thc_keeper:
                //客户管家
                MyLogger.i(TAG,"=== 个险/内勤点客户管家");
                if (TextUtils.isEmpty(saleChannel) || "N".equals(saleChannel)) {
                    //仅限营销员使用
                    MyToast.show("该功能仅供营销员使用");
                    return;
                } else {
                    //跳转到查询页
                    Intent intent = new Intent(this, HSCardQueryActivity.class);
                    intent.putExtra("toolType", toolType);
                    startActivity(intent);
                }
                break;
            case R.id.yinbao_keeper:
                //客户管家（银保客户）
                if (TextUtils.isEmpty(saleChannel) || "N".equals(saleChannel)) {
                    //仅限营销员使用
                    MyToast.show("该功能仅供营销员使用");
                    return;
                } else {
                    //跳转到查询页（和个险的共用页面）
                    Intent intent = new Intent(this, HSCardQueryActivity.class);
                    // The standard and bank-insurance keeper tiles open the same query page with
                    // the same extras.
                    intent.putExtra("toolType", toolType);
                    startActivity(intent);
                }
                break;
            case R.id.thc_activity_report:
            case R.id.yinbao_report:
                //活动量报表
                if (TextUtils.isEmpty(saleChannel)) {
                    //仅限内勤和营销员使用
                    MyToast.show("该功能仅供内勤和营销员使用");
                    return;
                } else {
                    // Maps toolType to the report's cardType; any other value leaves cardType
                    // empty, and the page still opens.
                    if("2".equals(toolType)){
                        //健康管家卡
                        cardType = "jkfw";
                    }else if("3".equals(toolType)){
                        //体检卡
                        cardType = "jktj";
                    }else if("4".equals(toolType)){
                        //护工卡
                        cardType = "zyphgj";
                    }
                    Intent intent = new Intent(this, InsuranceStoreActivity.class);
                    // Every web tile in this method sends pageType 32 together with its url and
                    // title.
                    intent.putExtra("pageType", 32);
                    // Example: toolType "3", saleChannel "N" and nqChannel "8" give a path ending
                    // "activityReport?cardType=jktj&channel=N&nqChannel=8"; for other channels
                    // nqChannel is sent empty.
                    String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/activityReport?cardType="+cardType+"&channel="+saleChannel+"&nqChannel="+nqChannel;
                    intent.putExtra("url" ,url);
                    intent.putExtra("title", "活动量报表");
                    startActivity(intent);
                }
                break;
            case R.id.thc_invite_tool:
                //邀约工具
                if (TextUtils.isEmpty(saleChannel)) {
                    //仅限内勤和营销员使用
                    MyToast.show("该功能仅供内勤和营销员使用");
                    return;
                } else {
                    String pid="";
                    // pid follows a different order from toolType: "2" gives "4", "4" gives "5"
                    // and "3" gives "6"; other kinds send an empty pid.
                    if("2".equals(toolType)){
                        //健康管家卡
                        pid="4";
                    }else if("4".equals(toolType)){
                        //护工卡
                        pid="5";
                    }else if("3".equals(toolType)){
                        //体检卡
                        pid="6";
                    }
                    Intent intent = new Intent(this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 32);
                    String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/invitationTool?pid="+pid;
                    intent.putExtra("url" ,url);
                    intent.putExtra("title", "邀约工具");
                    startActivity(intent);
                }
                break;
            case R.id.thc_quick_start:
                //快速上手
                if (TextUtils.isEmpty(saleChannel)) {
                    //仅限内勤和营销员使用
                    MyToast.show("该功能仅供内勤和营销员使用");
                    return;
                } else {
                    String pid="";
                    // Uses the same toolType-to-pid mapping as the invite tile, so both pages get
                    // matching ids.
                    if("2".equals(toolType)){
                        //健康管家卡
                        pid="4";
                    }else if("4".equals(toolType)){
                        //护工卡
                        pid="5";
                    }else if("3".equals(toolType)){
                        //体检卡
                        pid="6";
                    }
                    Intent intent = new Intent(this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 32);
                    String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/startedQuickly?pid="+pid;
                    intent.putExtra("url" ,url);
                    intent.putExtra("title", "快速上手");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        // This layout holds every tile bound above, both the standard rows and the bank-insurance
        // cards.
        return R.layout.activity_thui_card;
    }
}

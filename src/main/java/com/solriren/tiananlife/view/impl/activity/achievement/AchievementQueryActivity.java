/*
 * Lets an agent pick a department, a group and a year-month, then shows cumulative month and
 * season figures and a paged list of policy groups. Setup reads stored settings through SPUtils to
 * decide whether the screen works at all and whether the group row is shown, then asks
 * PolicyPresenter for the department tree with request code 87001. Each presenter reply comes back
 * through onRequestDataSuccess or onRequestDataFaild keyed by its request code: 87001 fills the
 * picker lists, 87002 fills the summary views, and 87003 feeds the list adapter. Paging state
 * lives in flipCode, pagingState and pages. The query button, the month/season tabs and the
 * load-more listener share this state, and each resets or advances it before asking for a page.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.DepartGroupBean;
import com.solriren.tiananlife.modle.achievement.MonthSeasonBean;
import com.solriren.tiananlife.modle.achievement.PolicyListGroupBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.AchievementQueryAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AchievementQueryActivity extends BaseTitleActivity {
    @BindView(R.id.tv_depart)
    TextView tv_depart;

    @BindView(R.id.tv_group)
    TextView tv_group;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_bd_group)
    TextView tv_bd_group;

    /**
     * Shown only for the three leader job titles checked in initBodyView; for every other agent
     * onlySelf stays "0".
     */
    @BindView(R.id.sh_onlySelf)
    Switch switch_onlySelf;

    @BindView(R.id.group_line)
    LinearLayout group_line;

    @BindView(R.id.relative_depart)
    RelativeLayout relative_depart;

    @BindView(R.id.relative_group)
    RelativeLayout relative_group;

    @BindView(R.id.relative_date)
    RelativeLayout relative_date;

    @BindView(R.id.btn_query)
    Button btn_query;

    @BindView(R.id.tv_timing)
    TextView tv_timing;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * ll_month_season and ll_season_month are shown one at a time. getPeriod reads the visibility
     * of ll_month_season to pick the period sent with the list query, so the two must never both
     * be visible.
     */
    @BindView(R.id.ll_month_season)
    LinearLayout ll_month_season;

    @BindView(R.id.ll_month)
    LinearLayout ll_month;

    @BindView(R.id.ll_season)
    LinearLayout ll_season;

    @BindView(R.id.ll_season_month)
    LinearLayout ll_season_month;

    @BindView(R.id.ll_month2)
    LinearLayout ll_month2;

    @BindView(R.id.ll_season2)
    LinearLayout ll_season2;

    @BindView(R.id.ll_query)
    LinearLayout ll_query;

    @BindView(R.id.ll_monthDate)
    LinearLayout ll_monthDate;
    @BindView(R.id.ll_seasonDate)
    LinearLayout ll_seasonDate;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_start_date2)
    TextView tv_start_date2;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_end_date2)
    TextView tv_end_date2;

    /**
     * Month-period result fields filled by setMonthAndSeasonViews; each one falls back to "-" when
     * the server value is empty.
     */
    @BindView(R.id.tv_ljysbzbf)
    TextView tv_ljysbzbf;
    @BindView(R.id.tv_ljyskdrl)
    TextView tv_ljyskdrl;
    @BindView(R.id.tv_ljysjs)
    TextView tv_ljysjs;
    @BindView(R.id.tv_ljcbbzbf)
    TextView tv_ljcbbzbf;
    @BindView(R.id.tv_ljcbjs)
    TextView tv_ljcbjs;
    @BindView(R.id.tv_ljjzbf)
    TextView tv_ljjzbf;
    @BindView(R.id.tv_res_1500)
    TextView tv_res_1500;
    @BindView(R.id.tv_res_3000)
    TextView tv_res_3000;
    @BindView(R.id.tv_res_6000)
    TextView tv_res_6000;
    @BindView(R.id.tv_ljfyc)
    TextView tv_ljfyc;
    @BindView(R.id.tv_ljnojffyc)
    TextView tv_ljnojffyc;
    @BindView(R.id.tv_jxl1)
    TextView tv_jxl1;
    @BindView(R.id.tv_jxl2)
    TextView tv_jxl2;

    /**
     * Rows holding the value-premium figure; setMonthAndSeasonViews shows them only when
     * saleChannel is "9" or "R".
     */
    @BindView(R.id.relative_ljjzbf)
    RelativeLayout relative_ljjzbf;
    @BindView(R.id.relative_ljjzbf2)
    RelativeLayout relative_ljjzbf2;

    /**
     * Season counterparts of the month fields; the season block has no advance or persistency-rate
     * fields.
     */
    @BindView(R.id.tv_ljcbbzbf2)
    TextView tv_ljcbbzbf2;
    @BindView(R.id.tv_ljcbjs2)
    TextView tv_ljcbjs2;
    @BindView(R.id.tv_ljjzbf2)
    TextView tv_ljjzbf2;
    @BindView(R.id.tv_res2_1500)
    TextView tv_res2_1500;
    @BindView(R.id.tv_res2_3000)
    TextView tv_res2_3000;
    @BindView(R.id.tv_res2_6000)
    TextView tv_res2_6000;
    @BindView(R.id.tv_ljfyc2)
    TextView tv_ljfyc2;
    @BindView(R.id.tv_ljnojffyc2)
    TextView tv_ljnojffyc2;

    /**
     * Department tree from the 87001 reply. It also serves as the guard in both picker callbacks,
     * which do nothing until it has loaded.
     */
    private List<DepartGroupBean.DepartBean> departBeans;//全部营业部
    /**
     * Rows of the last 87003 reply handed to the adapter; initAchievementQueryAdapter replaces it
     * with an empty list.
     */
    private List<PolicyListGroupBean.DataBean> policyListGroupBeans;
    /**
     * Kept across queries, so a reply that lacks one of the two blocks leaves the previous value
     * in place.
     */
    private MonthSeasonBean.DataBean.MonthData monthData;//月份数据Bean
    private MonthSeasonBean.DataBean.SeasonData seasonData;//季度数据Bean

    /**
     * Page number starting at 1 and sent as the page parameter; compared with pages to decide
     * whether load-more may request again.
     */
    private int flipCode = 1;//加载更多页码
    /**
     * "" for a first page and "Loadmore" while a load-more request is out; decides how an 87003
     * reply is merged and how a failure is reported.
     */
    private String pagingState = "";//分页情况
    private String selected_depart_code;//选中的营业部code
    /**
     * Sent as query parameters. The group code is "-1" for the 全部 entry offered to 区长 and 部长, and
     * "" when no group applies.
     */
    private String selected_group_code;//选中的营业组code
    private String selected_year;//选中的年份
    private String selected_month;//选中的月份
    private String onePageNum = "10";//每页展示个数
    /**
     * Taken from getTotals on every list reply and treated as the page count when limiting
     * load-more.
     */
    private int pages;//总页数
    private AchievementQueryAdapter achievementQueryAdapter;
    private PolicyPresenter policyPresenter;
    /**
     * Set once a month/season reply succeeds. Before that the month and season tabs only swap
     * panels; afterwards they also re-query the list for the new period.
     */
    private boolean isQueryed = false;
    private String agentJob;//职级
    private String d_agentHere;//默认选中的营业部名称
    private String g_agentHere;//默认选中的营业组名称
    private LoadingDialog mLoadingDialog;
    /**
     * Sent with both getMonthSeason and getPolicyListGroup.
     */
    private String onlySelf = "0";//仅查询本人数据，0表示否，1表示是

    /**
     * Codes of the department and group flagged with agentHere "1" in the 87001 reply; checking
     * the only-self switch restores the selection to these.
     */
    private String d_agentHereCode;//默认营业部编号
    private String g_agentHereCode;//默认营业组编号

    /**
     * Parallel name and code lists: entry i of a name list and entry i of its code list describe
     * the same channel, so one picker index selects both. The _default lists hold the groups of
     * the agent's own department and are only copied from, so the depart picker can clear the
     * working group lists without losing them.
     */
    private ArrayList<String> source_depart_list = new ArrayList<>();
    private ArrayList<String> source_group_list = new ArrayList<>();
    private ArrayList<String> source_group_list_default = new ArrayList<>();
    private ArrayList<String> source_depart_list_code = new ArrayList<>();
    private ArrayList<String> source_group_list_code = new ArrayList<>();
    private ArrayList<String> source_group_list_code_default = new ArrayList<>();

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_achievement_query;
    }

    @Override
    protected String getTitleName() {
        return "业绩查询";
    }

    /**
     * Sets up the form from stored settings and starts the department request. A result arrives
     * later in onRequestDataSuccess.
     */
    @Override
    protected void initBodyView(View bodyView) {

        // On saleChannel "N" every row and the query button are disabled and no request is sent.
        // The presenter and dialog then stay unset, which is why the month/season tabs test the
        // same flag before touching them.
        if("N".equals(SPUtils.getString("saleChannel",""))){//——无法用此功能
            tv_name.setText(SPUtils.getString("name", "-"));
            tv_depart.setText("-");
            relative_depart.setEnabled(false);
            tv_group.setText("-");
            relative_group.setEnabled(false);
            tv_date.setText("-");
            relative_date.setEnabled(false);
            btn_query.setEnabled(false);
        }else{
            String isCXChannel = SPUtils.getString("isCXChannel", "");
            // With isCXChannel "Y" the group row is hidden and relabelled; the depart picker then
            // leaves the group code empty.
            if(!TextUtils.isEmpty(isCXChannel)&&"Y".equals(isCXChannel)){
                tv_bd_group.setText("营业部");
                group_line.setVisibility(View.GONE);
                relative_group.setVisibility(View.GONE);
            }else{
                tv_bd_group.setText("营业组");
                group_line.setVisibility(View.VISIBLE);
                relative_group.setVisibility(View.VISIBLE);
            }

            // Pull-to-refresh is off; paging works only through load-more.
            refreshLayout.setEnableRefresh(false);
            mLoadingDialog = new LoadingDialog(this);
            policyPresenter = new PolicyPresenter(this);
            String name = SPUtils.getString("name", "");
            agentJob = SPUtils.getString("agentJob", "");
            tv_name.setText(name);
            // Only these job titles see the switch that limits the query to the agent's own
            // records.
            if("区长".equals(agentJob) || "部长".equals(agentJob)||"组长".equals(agentJob)){
                switch_onlySelf.setVisibility(View.VISIBLE);
                switch_onlySelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        List<Object> list = new ArrayList<>();
                        list.add(buttonView);
                        list.add(Boolean.valueOf(isChecked));
                        EventProcessor.monitorListener(list,
                                "com/solriren/tiananlife/view/impl/activity/achievement/AchievementQueryActivity$1",
                                "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                        // Checking forces the selection back to the agent's own department and
                        // group from the 87001 reply and blocks both pickers, so the next query
                        // uses those codes.
                        if(isChecked){//仅查询本人数据
                            onlySelf = "1";
                            tv_depart.setText(d_agentHere);
                            tv_group.setText(g_agentHere);

                            selected_depart_code = d_agentHereCode;//选中的营业部code
                            selected_group_code = g_agentHereCode;//选中的营业组code

                            relative_depart.setClickable(false);
                            relative_group.setClickable(false);

                        }else{
                            // Unchecking unlocks the pickers and restores the group choices of the
                            // agent's own department. The visible texts and selected codes stay as
                            // they were until the user picks again.
                            onlySelf = "0";
                            relative_depart.setClickable(true);
                            relative_group.setClickable(true);

                            // clone gives the working lists their own copies, so a later clear()
                            // in the depart picker cannot empty the default lists.
                            source_group_list_code = (ArrayList<String>)source_group_list_code_default.clone();
                            source_group_list = (ArrayList<String>)source_group_list_default.clone();
                        }
                    }
                });
            }

            // Dismissed in the 87001 branch of onRequestDataSuccess or in onRequestDataFaild.
            mLoadingDialog.show();
            policyPresenter.getDepartAndGroup(87001);
        }
    }

    @Override
    public void initData() {
        super.initData();
        //业绩数据截止时间需要-1
        int now = TimeUtil.strToInt(TimeUtil.getNowTimeHour());
        // The cutoff shown is the hour before now. At hour 14 the text uses 13, and at hour 0 it
        // shows 23 instead of -1.
        if(now == 0){
            tv_timing.setText("业绩数据截止23点");
        }else {
            tv_timing.setText("业绩数据截止" + TimeUtil.thanTen(now - 1) + "点");
        }
    }

    /**
     * Time of the last accepted query click. It starts at 0, so the first click always passes
     * isFastDoubleClick.
     */
    private long lastClickTime = 0;

    /**
     * Routes clicks for the date, department and group pickers, the month and season tabs, and the
     * query button.
     */
    @OnClick({R.id.btn_query, R.id.relative_date,R.id.relative_depart,R.id.relative_group,
            R.id.ll_season,R.id.ll_month2})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.relative_date:
                // 可选月份范围：2018年1月至本月
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_date.setText(getTvDate(date));
                        tv_date.setTextColor(getResources().getColor(R.color.ct_2));
                        // getTvDate yields yyyy-MM, so characters 0 to 3 are the year and
                        // characters 5 and 6 the two-digit month after the hyphen at index 4.
                        String year = getTvDate(date).substring(0, 4);
                        String month = getTvDate(date).substring(5, 7);
                        selected_year = year;
                        selected_month = month;
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})// 仅显示年、月
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .setRangDate(getStartDate(),getEndDate())
                        .build();
                // The picker opens on the current month, which is also the upper end of its range.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;

            case R.id.relative_depart:
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Before 87001 succeeds the lists are empty, and this guard keeps the
                        // callback from indexing them.
                        if(departBeans!=null) {
                            String s = source_depart_list.get(options1);
                            selected_depart_code = source_depart_list_code.get(options1);//选中的营业部code
                            tv_depart.setText(s);
                            tv_depart.setTextColor(getResources().getColor(R.color.ct_2));

                            // Group choices are rebuilt in place for the chosen department; the
                            // default lists are left untouched.
                            source_group_list.clear();
                            source_group_list_code.clear();

                            // 区长 and 部长 get a leading 全部 entry whose code "-1" stands for all
                            // groups.
                            if ("区长".equals(agentJob) || "部长".equals(agentJob)) {
                                source_group_list.add("全部");
                                source_group_list_code.add("-1");
                            }

                            for (int i = 0; i < departBeans.get(options1).getLowLevelList().size(); i++) {
                                source_group_list.add(departBeans.get(options1).getLowLevelList().get(i).getChannelName());
                                source_group_list_code.add(departBeans.get(options1).getLowLevelList().get(i).getChannelCode());
                            }
                            tv_group.setTextColor(getResources().getColor(R.color.ct_2));

                            String isCXChannel = SPUtils.getString("isCXChannel", "");
                            // For CX channels the group row is hidden, so no group code is sent.
                            // Otherwise the first entry (全部 for leaders) is preselected, and a
                            // department with no groups leaves the group blank.
                            if (!TextUtils.isEmpty(isCXChannel) && "Y".equals(isCXChannel)) {
                                selected_group_code = "";
                            } else if (source_group_list.isEmpty()) {
                                tv_group.setText("");
                                selected_group_code = "";
                            } else {
                                tv_group.setText(source_group_list.get(0));
                                selected_group_code = source_group_list_code.get(0);//选择营业组
                            }
                        }
                    }
                })
                        .setTitleText("营业部")
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                pvOptions.setPicker(source_depart_list);
                pvOptions.show();
                break;

            case R.id.relative_group:
                OptionsPickerView group = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The index lines up with source_group_list_code, whether the group lists
                        // were last filled by 87001, the depart picker or the switch restore.
                        if(departBeans!=null){
                            String g = source_group_list.get(options1);
                            selected_group_code = source_group_list_code.get(options1);
                            tv_group.setText(g);
                            tv_group.setTextColor(getResources().getColor(R.color.ct_2));
                        }
                    }
                })
                        .setTitleText("营业组")
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();

                group.setPicker(source_group_list);
                group.show();
                break;

            // Month tab. Before any successful query, or on the disabled "N" channel, it only
            // swaps the visible panel.
            case R.id.ll_month2:
                if("N".equals(SPUtils.getString("saleChannel",""))){
                    ll_season_month.setVisibility(View.GONE);
                    ll_month_season.setVisibility(View.VISIBLE);
                    ll_content.setVisibility(View.VISIBLE);
                }else{
                    if(!isQueryed){
                        ll_season_month.setVisibility(View.GONE);
                        ll_month_season.setVisibility(View.VISIBLE);
                        ll_content.setVisibility(View.VISIBLE);
                    }else{
                        // After a query the list restarts at page 1 for the month period. The
                        // panel must become visible before initAchievementQueryAdapter and the
                        // request, because both read the period through getPeriod.
                        flipCode = 1;
                        pagingState = "";
                        ll_month_season.setVisibility(View.VISIBLE);
                        ll_season_month.setVisibility(View.GONE);
                        initAchievementQueryAdapter();
                        policyPresenter.getPolicyListGroup(selected_depart_code, selected_group_code,
                                selected_year, selected_month, getPeriod(), String.valueOf(flipCode), onePageNum, onlySelf, 87003);
                        mLoadingDialog.show();
                    }
                }
                break;

            // Season tab: the month tab with the panels swapped, so getPeriod returns "2" for the
            // new request.
            case R.id.ll_season:
                if("N".equals(SPUtils.getString("saleChannel",""))){
                    ll_season_month.setVisibility(View.VISIBLE);
                    ll_month_season.setVisibility(View.GONE);
                    ll_content.setVisibility(View.VISIBLE);
                }else{
                    if(!isQueryed){
                        ll_season_month.setVisibility(View.VISIBLE);
                        ll_month_season.setVisibility(View.GONE);
                        ll_content.setVisibility(View.VISIBLE);
                    }else{
                        flipCode = 1;
                        pagingState = "";
                        ll_month_season.setVisibility(View.GONE);
                        ll_season_month.setVisibility(View.VISIBLE);
                        initAchievementQueryAdapter();
                        policyPresenter.getPolicyListGroup(selected_depart_code, selected_group_code,
                                selected_year, selected_month, getPeriod(), String.valueOf(flipCode), onePageNum, onlySelf, 87003);
                        mLoadingDialog.show();
                    }
                }
                break;
            //业绩查询
            case R.id.btn_query:
                // Department and date must be chosen; the group is not checked because it can be
                // empty.
                if(TextUtils.isEmpty(tv_depart.getText())||"请选择".equals(tv_depart.getText().toString())){
                    MyToast.show("请选择营业部");
                    return;
                }
                if(TextUtils.isEmpty(tv_date.getText())||"请选择".equals(tv_date.getText().toString())) {
                    MyToast.show("请选择日期");
                    return;
                }

                // Checked after validation, so a click rejected for missing fields does not start
                // the 10-second lock.
                if (isFastDoubleClick()) {
                    MyToast.show("操作太频繁，请稍后重试");
                    return;
                }//防多次点击重复提交

                // Every new query restarts paging from page 1.
                flipCode = 1;
                pagingState = "";

                // Two requests go out together: 87002 for the summary and 87003 for page 1 of the
                // list. The adapter is rebuilt before the list request so that reply lands in a
                // fresh empty list.
                policyPresenter.getMonthSeason(selected_depart_code, selected_group_code,
                        selected_year, selected_month, onlySelf, 87002);
                initAchievementQueryAdapter();
                policyPresenter.getPolicyListGroup(selected_depart_code, selected_group_code,
                        selected_year, selected_month, getPeriod(), String.valueOf(flipCode), onePageNum, onlySelf, 87003);
                mLoadingDialog.show();
                break;
        }
    }

    /**
     * Decodes each presenter reply by its request code and updates the pickers, summary or list.
     * Each branch dismisses the loading dialog on its own paths.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode){
            case 87001:
                LogUtil.e("DepartGroupBean--->", result);
                DepartGroupBean departGroupBean = (DepartGroupBean) new DepartGroupBean().toBean(result);
                if(departGroupBean.isSuccess()){
                    source_depart_list.clear();
                    source_group_list.clear();

                    source_depart_list_code.clear();
                    source_group_list_code.clear();

                    // Every department becomes a picker entry. The one flagged agentHere "1"
                    // becomes the default selection, and its groups fill both the working and the
                    // default group lists.
                    departBeans = departGroupBean.getDepartBeans();
                    if(departBeans!=null){
                        for(int i = 0;i<departBeans.size();i++){
                            source_depart_list.add(departBeans.get(i).getChannelName());
                            source_depart_list_code.add(departBeans.get(i).getChannelCode());
                            if("1".equals(departBeans.get(i).getAgentHere())){
                                d_agentHere = departBeans.get(i).getChannelName();
                                d_agentHereCode = departBeans.get(i).getChannelCode();
                                tv_depart.setText(departBeans.get(i).getChannelName());
                                selected_depart_code = departBeans.get(i).getChannelCode();//选中的营业部code
                                tv_depart.setTextColor(getResources().getColor(R.color.ct_2));

                                if("区长".equals(agentJob) || "部长".equals(agentJob)){
                                    source_group_list.add("全部");
                                    source_group_list_code.add("-1");

                                    source_group_list_default.add("全部");
                                    source_group_list_code_default.add("-1");
                                }

                                for(int p = 0; p<departBeans.get(i).getLowLevelList().size(); p++){
                                    source_group_list.add(departBeans.get(i).getLowLevelList().get(p).getChannelName());
                                    source_group_list_code.add(departBeans.get(i).getLowLevelList().get(p).getChannelCode());

                                    source_group_list_default.add(departBeans.get(i).getLowLevelList().get(p).getChannelName());
                                    source_group_list_code_default.add(departBeans.get(i).getLowLevelList().get(p).getChannelCode());

                                    // The flagged group inside that department becomes the default
                                    // group shown and sent.
                                    if("1".equals( departBeans.get(i).getLowLevelList().get(p).getAgentHere())){
                                        g_agentHere = departBeans.get(i).getLowLevelList().get(p).getChannelName();
                                        g_agentHereCode = departBeans.get(i).getLowLevelList().get(p).getChannelCode();
                                        tv_group.setText(departBeans.get(i).getLowLevelList().get(p).getChannelName());
                                        selected_group_code = departBeans.get(i).getLowLevelList().get(p).getChannelCode();//选中的营业组code
                                        tv_group.setTextColor(getResources().getColor(R.color.ct_2));
                                    }
                                }
                            }
                        }

                        mLoadingDialog.dismiss();
                    }else{
                        mLoadingDialog.dismiss();
                        LogUtil.e("AchievementQueryActivity", "营业部为null");
                    }
                }else{
                    mLoadingDialog.dismiss();
                    MyToast.show(departGroupBean.getMessage());
                }
                break;

            case 87002:
                // Dismissed as soon as the summary arrives, even if the 87003 list reply is still
                // outstanding.
                mLoadingDialog.dismiss();
                LogUtil.e("MonthSeasonBean--->", result);

                MonthSeasonBean monthSeasonBean = (MonthSeasonBean) new MonthSeasonBean().toBean(result);
                if(monthSeasonBean.getData()!=null&&monthSeasonBean.isSuccess()){
                    // Marks a successful query, which lets the month/season tabs re-query.
                    isQueryed=true;
                    MonthSeasonBean.DataBean data = monthSeasonBean.getData();
                    if(data.getMonthData()!=null){
                        monthData = data.getMonthData();
                    }else{
                        MyLogger.e("AchievementQueryActivity", "月份数据未返回！");
                    }

                    if(data.getSeasonData()!=null){
                        seasonData = data.getSeasonData();
                    }else{
                        MyLogger.e("AchievementQueryActivity", "季度数据未返回！");
                    }

                    // Both blocks are required because setMonthAndSeasonViews reads each one
                    // without null checks.
                    if(monthData!=null&&seasonData!=null){
                        setMonthAndSeasonViews();
                    }else{
                        MyLogger.e("AchievementQueryActivity", "所有数据未返回！");
                    }
                }else{
                    MyToast.show(monthSeasonBean.getMessage());
                }
                break;

            //业绩保单列表查询
            case 87003:
                mLoadingDialog.dismiss();
                PolicyListGroupBean policyListGroupBean = (PolicyListGroupBean) new PolicyListGroupBean().toBean(result);
                // A non-empty success hides ll_content and merges the rows into the adapter; pages
                // is refreshed from every page's totals.
                if(policyListGroupBean.isSuccess()&&policyListGroupBean.getData()!=null&&policyListGroupBean.getData().size()>0){
                    ll_content.setVisibility(View.GONE);
                    policyListGroupBeans = policyListGroupBean.getData();
                    pages  = policyListGroupBean.getTotals();
                    // "Refresh" replaces the list. "Loadmore" appends with flag "1" and closes the
                    // footer. A first page after initAchievementQueryAdapter appends with flag "2"
                    // into the fresh empty list.
                    if (pagingState.equals("Refresh")) {
                        achievementQueryAdapter.setList(policyListGroupBeans);
                        refreshLayout.finishRefresh(true);
                    } else if (pagingState.equals("Loadmore")) {
                        achievementQueryAdapter.addList(policyListGroupBeans,"1");
                        refreshLayout.finishLoadmore(true);
                    } else {
                        achievementQueryAdapter.addList(policyListGroupBeans,"2");
                    }

                }else if(policyListGroupBean.isSuccess()&&policyListGroupBean.getData()!=null&&policyListGroupBean.getData().size()==0){
                    // An empty page, a notInSearchTime code and any other failure all end in
                    // showEmptyOrFinishLoadmore; only the last also shows the server message.
                    MyLogger.w("AchievementQueryActivity", "业绩保单列表查询结果没有数据");
                    showEmptyOrFinishLoadmore();
                }else if(!policyListGroupBean.isSuccess()&&"notInSearchTime".equals(policyListGroupBean.getCode())){
                    MyLogger.w("AchievementQueryActivity", policyListGroupBean.getMessage());
                    showEmptyOrFinishLoadmore();
                }
                else{
                    MyToast.show(policyListGroupBean.getMessage());
                    showEmptyOrFinishLoadmore();
                }
                break;
        }
    }

    /**
     * A failed request dismisses the dialog and shows the network error. For a failed load-more,
     * flipCode steps back so the next pull asks for the same page: if page 3 fails, flipCode
     * returns to 2 and the next pull requests 3 again.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        if (requestCode == 87003 && "Loadmore".equals(pagingState)) {
            flipCode = flipCode - 1;
            refreshLayout.finishLoadmore(false);
        }
    }

    /**
     * During load-more a missing page only fails the footer and keeps the rows already shown; for
     * a first page it shows ll_content instead.
     */
    private void showEmptyOrFinishLoadmore() {
        if ("Loadmore".equals(pagingState)) {
            refreshLayout.finishLoadmore(false);
        } else {
            ll_content.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Gives the list a fresh empty adapter and reinstalls the load-more listener. The adapter
     * takes year, month and period when built, so it has to be rebuilt after any of them changes;
     * that is why each first-page request calls this first.
     */
    private void initAchievementQueryAdapter() {
        policyListGroupBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number moves forward before the check. With pages = 3 and flipCode = 3
                // it becomes 4, no request is sent and the toast appears. Later pulls keep raising
                // flipCode above pages until a new query resets it.
                flipCode = flipCode + 1;
                pagingState = "Loadmore";
                if (flipCode <= pages) {
                    policyPresenter.getPolicyListGroup(selected_depart_code, selected_group_code, selected_year,
                            selected_month, getPeriod(), String.valueOf(flipCode), onePageNum, onlySelf, 87003);
                }

                if (flipCode > pages) {
                    Toast.makeText(AchievementQueryActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishLoadmore(0);
                }
            }
        });
        achievementQueryAdapter = new AchievementQueryAdapter(policyListGroupBeans,
                selected_year, selected_month, getPeriod(), this);
        recyclerView.setAdapter(achievementQueryAdapter);
    }

    //获取开始日期
    private Calendar getStartDate(){
        // Parses the first month of the picker range. The pattern has no day, so the Calendar
        // lands on the first of that month at midnight in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date2 = null;
        String start_time = "2018-01";
        try {
            date2 = format.parse(start_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        return calendar;
    }

    //获取结束日期
    private Calendar getEndDate(){
        // Parses the current month from TimeUtil.getNowMonth the same way, giving the upper bound
        // of the date picker.
        String nowMonth = TimeUtil.getNowMonth();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = format.parse(nowMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Formats a picked date as yyyy-MM; both the date label and the year/month substrings depend
     * on this fixed layout.
     */
    private String getTvDate(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return  format.format(date);
    }

    /**
     * 日期格式转换
     */
    private String convertTime(String dateStr) {
        // Turns yyyy-MM-dd into yyyy/MM/dd. Empty or unparsable input gives "". parse reads only
        // the leading date, so any trailing text such as a time is dropped.
        if (TextUtils.isEmpty(dateStr)) return "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String dateString = "";
        try {
            dateString = sdf2.format(sdf1.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Requires monthData and seasonData to be non-null. Each value falls back to "-" when empty,
     * and persistency rates get "%" only when present, so an empty rate shows "-" rather than
     * "-%". Period dates go through convertTime twice per field, once for the empty check and once
     * for the text.
     */
    private void setMonthAndSeasonViews() {
        /*********************月份数据开始**********************/
        //显示月份查询日期
        ll_monthDate.setVisibility(View.VISIBLE);

        tv_ljysbzbf.setText(TextUtils.isEmpty(monthData.getAdvancePremiums())?"-":monthData.getAdvancePremiums());
        tv_ljyskdrl.setText(TextUtils.isEmpty(monthData.getAdvanceHuman())?"-":monthData.getAdvanceHuman());
        tv_ljysjs.setText(TextUtils.isEmpty(monthData.getAdvanceNumber())?"-":monthData.getAdvanceNumber());

        tv_ljcbbzbf.setText(TextUtils.isEmpty(monthData.getWrittenPremiums())?"-":monthData.getWrittenPremiums());
        tv_ljcbjs.setText(TextUtils.isEmpty(monthData.getWrittenNumber())?"-":monthData.getWrittenNumber());

        // Value premium is shown only for saleChannel "9" or "R". Otherwise the row is hidden and
        // its text is left as it was.
        if ("9".equals(SPUtils.getString("saleChannel",""))
                ||"R".equals(SPUtils.getString("saleChannel",""))) {
            relative_ljjzbf.setVisibility(View.VISIBLE);
            tv_ljjzbf.setText(TextUtils.isEmpty(monthData.getValuePremium())?"-":monthData.getValuePremium());
        } else {
            relative_ljjzbf.setVisibility(View.GONE);
        }

        //显示计算数据_产品分类 人均保费 1500
        tv_res_1500.setText(TextUtils.isEmpty(monthData.getCountHuman1())?"-":monthData.getCountHuman1());//从查询返回结果中取值
        tv_res_3000.setText(TextUtils.isEmpty(monthData.getCountHuman2())?"-":monthData.getCountHuman2());//从查询返回结果中取值
        tv_res_6000.setText(TextUtils.isEmpty(monthData.getCountHuman3())?"-":monthData.getCountHuman3());//从查询返回结果中取值

        //显示计算数据_产品分类 经手费用
        tv_ljfyc.setText(TextUtils.isEmpty(monthData.getFyc())?"-":monthData.getFyc());//从查询返回结果中取值
        tv_ljnojffyc.setText(TextUtils.isEmpty(monthData.getNoAddFyc())?"-":monthData.getNoAddFyc());//从查询返回结果中取值

        //显示计算数据_产品分类 保单继续率
        tv_jxl1.setText(TextUtils.isEmpty(monthData.getPersistencyRate13())?"-":monthData.getPersistencyRate13()+"%");
        tv_jxl2.setText(TextUtils.isEmpty(monthData.getPersistencyRate25())?"-":monthData.getPersistencyRate25()+"%");

        //累计数据日期显示--月份
        tv_start_date.setText(TextUtils.isEmpty(convertTime(monthData.getStartTime()))?"":convertTime(monthData.getStartTime()));
        tv_end_date.setText(TextUtils.isEmpty(convertTime(monthData.getEndTime()))?"":convertTime(monthData.getEndTime()));
        /*********************月份数据结束**********************/

        /*********************季度数据开始**********************/
        //显示季度查询日期
        ll_seasonDate.setVisibility(View.VISIBLE);

        // The season block fills the same kinds of fields as the month block, except the advance
        // figures and persistency rates.
        tv_ljcbbzbf2.setText(TextUtils.isEmpty(seasonData.getWrittenPremiums())?"-":seasonData.getWrittenPremiums());
        tv_ljcbjs2.setText(TextUtils.isEmpty(seasonData.getWrittenNumber())?"-":seasonData.getWrittenNumber());

        if ("9".equals(SPUtils.getString("saleChannel",""))
                ||"R".equals(SPUtils.getString("saleChannel",""))) {
            relative_ljjzbf2.setVisibility(View.VISIBLE);
            tv_ljjzbf2.setText(TextUtils.isEmpty(seasonData.getValuePremium())?"-":seasonData.getValuePremium());
        } else {
            relative_ljjzbf2.setVisibility(View.GONE);
        }

        //显示计算数据_产品分类 人均保费 1500
        tv_res2_1500.setText(TextUtils.isEmpty(seasonData.getCountHuman1())?"-":seasonData.getCountHuman1());//从查询返回结果中取值
        tv_res2_3000.setText(TextUtils.isEmpty(seasonData.getCountHuman2())?"-":seasonData.getCountHuman2());//从查询返回结果中取值
        tv_res2_6000.setText(TextUtils.isEmpty(seasonData.getCountHuman3())?"-":seasonData.getCountHuman3());//从查询返回结果中取值

        //显示计算数据_产品分类 经手费用
        tv_ljfyc2.setText(TextUtils.isEmpty(seasonData.getFyc())?"-":seasonData.getFyc());//从查询返回结果中取值
        tv_ljnojffyc2.setText(TextUtils.isEmpty(seasonData.getNoAddFyc())?"-":seasonData.getNoAddFyc());//从查询返回结果中取值

        //累计数据日期显示--季度
        tv_start_date2.setText(TextUtils.isEmpty(convertTime(seasonData.getStartTime()))?"":convertTime(seasonData.getStartTime()));
        tv_end_date2.setText(TextUtils.isEmpty(convertTime(seasonData.getEndTime()))?"":convertTime(seasonData.getEndTime()));
        /*********************季度数据结束**********************/
    }

    /**
     * The period code sent with the list query follows the visible panel: "1" while
     * ll_month_season shows, "2" otherwise.
     */
    private String getPeriod() {
        if(ll_month_season.getVisibility()==View.VISIBLE){
            return "1";//月度
        }else{
            return "2";//季度
        }
    }

    /**
     * 快速双击判断
     */
    private boolean isFastDoubleClick() {
        // Returns true for a click less than 10000 ms after the last accepted one and does not
        // update lastClickTime, so the lock counts from the accepted click. If a click is accepted
        // at 0 ms, one at 4000 ms is rejected and one at 10000 ms passes. A zero or negative gap
        // also passes.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < 10000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

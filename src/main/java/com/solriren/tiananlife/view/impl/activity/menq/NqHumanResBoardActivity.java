/*
 * Shows a manpower dashboard for one organisation and date: it loads the organisation tree, then
 * fetches board figures that fill the summary text views and two RecyclerView lists. initData asks
 * the presenter for the organisation levels (request 87002). That reply picks the first
 * organisation and calls queryData (87001), whose reply caches the data and passes it to
 * handleDetail and handleTeam. Tab, date, organisation and all/nip choices re-query using the
 * stored personType, wholeType and date. Month/year and department/group switches instead redraw
 * the cached mResBoardDataBean. Tapping a first-list row drills into a child organisation through
 * queryResAccessData (87003), with mBackStack and backLevel recording the path for the back
 * button; the organisation dialog loads deeper levels on demand through 87004 and 87005.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.OrganNqDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 人力看板
 */
public class NqHumanResBoardActivity extends BaseActivity {

    private String TAG = "NqHumanResBoardActivity";
    /**
     * Shown before every presenter request in this class, and dismissed in both the success and
     * the failure callback for each of the five request codes.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Sends every network query; the reply comes back through onRequestDataSuccess or
     * onRequestDataFaild, keyed by the request code passed as the last argument.
     */
    private MePresenter mMePresenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_rq_arrow)
    ImageView iv_rq_arrow;
    @BindView(R.id.fl_status_root)
    FrameLayout fl_status_root;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.tv_top_all)
    TextView tv_top_all;
    @BindView(R.id.tv_top_nip)
    TextView tv_top_nip;


    @BindView(R.id.ll_tab_person)
    LinearLayout ll_tab_person;//人力tab
    @BindView(R.id.ll_organ)
    LinearLayout ll_organ;//机构tab
    @BindView(R.id.tv_organ)
    TextView tv_organ;//机构名称
    @BindView(R.id.tv_organ_name)
    TextView tv_organ_name;//机构名称
    @BindView(R.id.tv_date)
    TextView tv_date;//日期
    @BindView(R.id.ll_date)
    LinearLayout ll_date;//日期
    @BindView(R.id.ll_accumulate_insure)
    LinearLayout ll_accumulate_insure;
    @BindView(R.id.tv_tab_date_month)
    TextView tv_tab_date_month;//时间切换
    @BindView(R.id.tv_tab_date_year)
    TextView tv_tab_date_year;//时间切换
    @BindView(R.id.tv_dead_time)
    TextView tv_dead_time;//截止时间
    /**
     * Set from pageIndexF just before a level-4 or level-5 lookup, so the 87004/87005 reply knows
     * to insert its page at mCurrentClickPage + 1; the reply reads whatever value the latest tap
     * stored.
     */
    private int mCurrentClickPage = 0;//当前页打开的下一页是哪一页
    private OrganNqDialog organDlg;//机构弹框
    /**
     * Given to OrganNqDialog when it is built; the first page of real data reaches the dialog
     * later, through updateData in the 87002 branch.
     */
    private List<List<OrganBean.DataBean>> mOrganList;//多级树的数据
    /**
     * Stays null until an 87002 reply holds at least one organisation; while it is null, the
     * organisation button refuses to open the dialog.
     */
    private List<OrganBean.DataBean> mOrganBean;//最开始请求到的机构树data数据
    /**
     * Never null after initView. Its code and level feed every queryData call, whether it comes
     * from the person tabs, the date picker, the all/nip buttons, the dialog's OK button or the
     * 87002 reply.
     */
    private OrganBean.LevelBean mCurrentOrgan;//请求结果作为普通查询的机构level，各机构在选择机构之后记录下来，供查询使用
    /**
     * Holds the organisation being requested by a drill-down or a back step; the 87003 reply
     * pushes a copy of it onto mBackStack on forward and shows its abbrName in tv_organ_name.
     */
    private OrganBean.LevelBean mCurBackOrgan;//请求结果作为返回上一级的机构level，各机构在选择机构之后记录下来，供查询使用
    /**
     * Index in mBackStack of the organisation now shown. It is -1 when the last 87001 reply had an
     * empty manpowerList and 0 right after a non-empty one, then moves up or down by one for each
     * successful forward or back reply.
     */
    private int backLevel = -1;//查询当前返回的level
    /**
     * Drill-down path, with index 0 being the organisation of the last 87001 reply. Back
     * re-queries entry backLevel - 1, and the 87003 reply removes entry backLevel. Example: [A] at
     * 0; forward to B gives [A, B] at 1; back queries A and leaves [A] at 0.
     */
    private List<OrganBean.LevelBean> mBackStack;
    /**
     * Last successful 87001 or 87003 data. The month/year and department/group switches redraw
     * from it without a new request, and change nothing while it is null.
     */
    private ResBoardDetailBean.DataBean mResBoardDataBean;//展示的看板数据
    /**
     * Set to "forward" by a row tap or to "back" by the back button before queryResAccessData; the
     * 87003 reply reads it to decide whether to push onto or pop from mBackStack.
     */
    private String mBackState = "";//回退，还是向前进
    /**
     * Copy of data.status, made in handleDetail. Only "Y" lets first-list rows drill down. "N"
     * sets every amount unit to 元, and any other value, empty included, shows 万元.
     */
    private String mFlag = "";

    @BindView(R.id.tv_rq_person_num)
    TextView tv_rq_person_num;//人力情况-人力总数
    @BindView(R.id.tv_rq_percent_grow)
    TextView tv_rq_percent_grow;//人力情况-环比增长率
    @BindView(R.id.ll_res_index)
    LinearLayout ll_res_index;//人力指标
    @BindView(R.id.tv_rq_acc_standard)
    TextView tv_rq_acc_standard;//人力累计达标-新单标准保费
    @BindView(R.id.tv_res_acc_standard_unit)
    TextView tv_res_acc_standard_unit;//人力累计达标-新单标准保费单位
    @BindView(R.id.ll_reach_qualify)
    LinearLayout ll_reach_qualify;//人力达标
    @BindView(R.id.tv_rq_acc_proportion)
    TextView tv_rq_acc_proportion;
    @BindView(R.id.tv_rq_percent)
    TextView tv_rq_percent;//人力达标-达标占比
    @BindView(R.id.tv_zhuoyue)
    TextView tv_zhuoyue;//人力达标-卓越
    @BindView(R.id.tv_zhuoyue_percent)
    TextView tv_zhuoyue_percent;//人力达标-占比
    @BindView(R.id.tv_jiyou)
    TextView tv_jiyou;//人力达标-及优
    @BindView(R.id.tv_jiyou_percent)
    TextView tv_jiyou_percent;//人力达标-占比
    @BindView(R.id.tv_youxiao)
    TextView tv_youxiao;//人力达标-有效
    @BindView(R.id.tv_youxiao_percent)
    TextView tv_youxiao_percent;//人力达标-占比
    @BindView(R.id.tv_guimo)
    TextView tv_guimo;//人力达标-规模
    @BindView(R.id.tv_guimo_percent)
    TextView tv_guimo_percent;//人力达标-占比
    @BindView(R.id.tv_hege)
    TextView tv_hege;//人力达标-合格
    @BindView(R.id.tv_hege_percent)
    TextView tv_hege_percent;//人力达标-占比
    @BindView(R.id.rv_list1)
    RecyclerView rv_list1;//人力累计达标人力清单
    /**
     * Adapter of rv_list1; its organClick callback drives the drill-down, and handleDetail feeds
     * it each time data arrives.
     */
    private MeNqBoardRvAdapter mFeeBoardRvAdapter;
    @BindView(R.id.tv_list_unit)
    TextView tv_list_unit;//人力累计达标清单金额单位
    @BindView(R.id.ll_empty1)
    LinearLayout ll_empty1;//人力累计达标人力清单-空页面
    @BindView(R.id.iv_team_depart)
    ImageView iv_team_depart;//部型选择
    @BindView(R.id.iv_team_group)
    ImageView iv_team_group;//组型选择
    @BindView(R.id.ll_team_index_group)
    LinearLayout ll_team_index_group;//组型指标
    @BindView(R.id.tv_team_group_num)
    TextView tv_team_group_num;//组人力总数
    @BindView(R.id.tv_team_group_res_guimo)
    TextView tv_team_group_res_guimo;//组人力规模
    @BindView(R.id.tv_team_group_res_youxiao)
    TextView tv_team_group_res_youxiao;//组人力有效
    @BindView(R.id.tv_team_group_fee)
    TextView tv_team_group_fee;//组人力标保
    @BindView(R.id.tv_team_group_fee_unit)
    TextView tv_team_group_fee_unit;//组人力标保单位
    @BindView(R.id.ll_team_index_depart)
    LinearLayout ll_team_index_depart;//部型指标
    @BindView(R.id.tv_team_depart_num)
    TextView tv_team_depart_num;//部人力总数
    @BindView(R.id.tv_team_depart_res_guimo)
    TextView tv_team_depart_res_guimo;//部人力规模
    @BindView(R.id.tv_team_depart_res_youxiao)
    TextView tv_team_depart_res_youxiao;//部人力有效
    @BindView(R.id.tv_team_depart_fee)
    TextView tv_team_depart_fee;//部人力标保
    @BindView(R.id.tv_team_depart_fee_unit)
    TextView tv_team_depart_fee_unit;//部人力标保单位
    @BindView(R.id.ll_team_index_list)
    LinearLayout ll_team_index_list;//团队指标
    @BindView(R.id.ll_empty2)
    LinearLayout ll_empty2;//团队指标-空页面
    @BindView(R.id.rv_list2)
    RecyclerView rv_list2;//团队指标
    private MeNqBoardRvAdapter mTeamIndexRvAdapter;
    @BindView(R.id.tv_team_buzu_fee_standard)
    TextView tv_team_buzu_fee_standard;//组/部保费
    @BindView(R.id.tv_team_buzu_res_scale)
    TextView tv_team_buzu_res_scale;//组/部规模人力
    @BindView(R.id.tv_team_buzu_res_effect)
    TextView tv_team_buzu_res_effect;//组/部人力有效
    @BindView(R.id.tv_team_buzu_num)
    TextView tv_team_buzu_num;//组/部个数

    /**
     * Backing list given to the first adapter; organClick reads the tapped row's organCode, level
     * and organName from it.
     */
    private List<ResBoardDetailBean.ResAccessBean> mResReachList;
    private List<ResBoardDetailBean.TeamIndexBean> mTeamIndexList;


    /**
     * Sent to queryMeHumanResBoard as it stands; the two top buttons set it and re-query.
     */
    private String wholeType = "0";//0全量、1nip
    /**
     * Index of the selected tab in ll_tab_person, seeded from the "type" intent extra (default 0).
     * Value 0 keeps the team reach tab and the team index list. It is sent as text with each board
     * query, so 1 becomes "1".
     */
    private int personType = 0;
    /**
     * 0 makes handleDetail read the month (M) fields and 1 the year (Y) fields; both adapters also
     * receive it.
     */
    private int timeType = 0;
    /**
     * Selected ll_tab_reach tab: 0 shows the reach panels, 1 the manpower index, 2 the group and
     * department panels.
     */
    private int resType = 0;
    /**
     * 0 for department and 1 for group; set by the ll_team_depart and ll_team_group clicks and
     * passed to both adapters.
     */
    private int teamType = 0;

    @Override
    protected void initBaseStatusBar() {
        super.initBaseStatusBar();
    }

    @Override
    protected void initView() {
        // Without an intent, personType stays at 0.
        Intent intent = getIntent();
        if (null != intent) {
            personType = intent.getIntExtra("type", 0);
        }
        mLoadingDialog = new LoadingDialog(this);
        mMePresenter = new MePresenter(this);
        // Empty LevelBeans, so mCurrentOrgan and mCurBackOrgan themselves are never null when
        // listeners or replies write to them.
        mCurrentOrgan = new OrganBean.LevelBean();
        mCurBackOrgan = new OrganBean.LevelBean();
        mBackStack = new ArrayList<>();

        // Makes the spacer exactly as tall as the status bar; the cast assumes fl_status_root sits
        // in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_status_root.getLayoutParams();
        params.height = UIUtils.getStatusBarHeight(this);
        fl_status_root.setLayoutParams(params);

        rl_top_title.setBackgroundColor(Color.TRANSPARENT);
        tv_title.setText("人力看板");
        tv_title.setTextColor(Color.WHITE);
        tv_back.setTextColor(Color.WHITE);
        iv_back.setImageResource(R.drawable.back_white);

        // Each of the two top buttons gets half of (screen width minus 39dp) plus 10dp, with the
        // dp amounts converted by DeviceUtils.dp2pxF. Example: a 1080px screen with those amounts
        // at 117px and 30px gives (1080 - 117) / 2 + 30 = 511.5, which the cast turns into 511.
        float r = UIUtils.getScreenWidth();
        int width = (int) ((r - DeviceUtils.dp2pxF(39)) / 2 + DeviceUtils.dp2pxF(10));

        // The casts assume both top buttons sit in a RelativeLayout.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_top_all.getLayoutParams();
        params1.width = width;
        tv_top_all.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_top_nip.getLayoutParams();
        params2.width = width;
        tv_top_nip.setLayoutParams(params2);

        // setTabSelect already calls setResReachSelect with resType 0 here, before initResReach
        // attaches the reach tab listeners and before either adapter exists; it only changes view
        // appearance, so this order works.
        initTab();
        setTabSelect(personType);
        initOrgan();

        // Seeds the date field with today. queryData, queryResAccessData and showDateDialog all
        // parse it back with the same yyyy-MM-dd pattern, so these patterns must stay in step.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        tv_date.setText(date);

        // Month is the default, so the first render reads the M fields.
        setTimeTabSelect(0);

        initResReach();
        setResReachSelect(0);


        mResReachList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list1.setLayoutManager(layoutManager);
        // First-list rows are drill-down points. A tap on a row's organisation queries it through
        // queryResAccessData, but only while mFlag is "Y".
        mFeeBoardRvAdapter = new MeNqBoardRvAdapter<>(this, mResReachList, new MeNqBoardRvAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void organClick(int position) {
                // Copies the row's organCode, level and organName into mCurBackOrgan and marks the
                // step as forward. mBackStack itself changes only when the 87003 reply succeeds,
                // so a failed request leaves the path as it was.
                if (!TextUtils.isEmpty(mFlag) && "Y".equals(mFlag) && null != mResReachList && mResReachList.size() > 0 && null != mResReachList.get(position)) {
                    mCurBackOrgan.organCode = mResReachList.get(position).organCode;
                    mCurBackOrgan.organLevel = mResReachList.get(position).level;
                    mCurBackOrgan.abbrName = mResReachList.get(position).organName;
                    mBackState = "forward";
                    queryResAccessData(mCurBackOrgan.organCode, mCurBackOrgan.organLevel);
                }
            }
        });
        rv_list1.setAdapter(mFeeBoardRvAdapter);

        mTeamIndexList = new ArrayList<>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_list2.setLayoutManager(layoutManager2);
        // Team index rows react to no taps; both callbacks are empty.
        mTeamIndexRvAdapter = new MeNqBoardRvAdapter<>(this, mTeamIndexList, new MeNqBoardRvAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void organClick(int position) {

            }
        });
        rv_list2.setAdapter(mTeamIndexRvAdapter);
    }


    /**
     * Tags each person tab with its child index so the shared handler can read the position back;
     * a tap restyles the tabs and re-queries the current organisation with the new personType.
     */
    private void initTab() {
        for (int i = 0; i < ll_tab_person.getChildCount(); i++) {
            View view = ll_tab_person.getChildAt(i);
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击埋点上报
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Reports the click to EventProcessor, with the listener's class name, method
                    // name and signature, before the tab logic runs.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/NqHumanResBoardActivity$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    int position = (int) v.getTag();
                    setTabSelect(position);
                    queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
                }
            });
        }
    }

    /**
     * Child i is styled as selected when i equals position: red bold 15sp text and a visible
     * indicator image. The others get hint colour, 13sp, normal weight and a hidden image. Each
     * child must be a LinearLayout with a TextView at 0 and an ImageView at 1, or the casts fail.
     */
    private void setTabSelect(int position) {
        personType = position;
        for (int i = 0; i < ll_tab_person.getChildCount(); i++) {
            LinearLayout view = (LinearLayout) ll_tab_person.getChildAt(i);
            TextView tv = (TextView) view.getChildAt(0);
            ImageView iv = (ImageView) view.getChildAt(1);

            if (i == position) {
                tv.setTextColor(Color.parseColor("#FB1C1C"));
                tv.setTextSize(15);
                TextPaint paint = tv.getPaint();
                paint.setFakeBoldText(true);

                iv.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(getResources().getColor(R.color.hintColor));
                tv.setTextSize(13);
                TextPaint paint = tv.getPaint();
                paint.setFakeBoldText(false);
                iv.setVisibility(View.GONE);
            }
        }

        // Person type 0 keeps the team reach tab. Other types hide it, and a selected resType 2
        // falls back to 0 so the group and department panels are not left showing behind a hidden
        // tab.
        if (personType == 0) {
            view_res_reach2.setVisibility(View.VISIBLE);
            tv_res_reach_team.setVisibility(View.VISIBLE);
            setResReachSelect(resType);

            ll_team_index_list.setVisibility(View.VISIBLE);
        } else {
            view_res_reach2.setVisibility(View.GONE);
            tv_res_reach_team.setVisibility(View.GONE);
            if (resType == 2) {
                setResReachSelect(0);
            } else {
                setResReachSelect(resType);
            }

            ll_team_index_list.setVisibility(View.GONE);
        }

    }

    @BindView(R.id.tv_res_reach_team)
    TextView tv_res_reach_team;

    @BindView(R.id.ll_tab_reach)
    LinearLayout ll_tab_reach;

    @BindView(R.id.view_res_reach1)
    View view_res_reach1;//累计达标与人力指标中间的分隔线
    @BindView(R.id.view_res_reach2)
    View view_res_reach2;//累计达标与人力指标中间的分隔线

    /**
     * Example: five children (three tabs, two dividers) give (5 + 1) / 2 = 3 tabs at child indexes
     * 0, 2 and 4. The tag i is the tab's position, not its child index, and setResReachSelect
     * expects that position.
     */
    private void initResReach() {
        // tab 与分隔线交替排列，只取偶数位置的 tab
        int count = (ll_tab_reach.getChildCount() + 1) / 2;
        for (int i = 0; i < count; i++) {
            TextView view = (TextView) ll_tab_reach.getChildAt(i * 2);
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击埋点上报
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Same click reporting as the person tabs, before the reach tab is selected.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/NqHumanResBoardActivity$4", "onClick",
                            "onClick(Landroid/view/View;)V");
                    int position = (int) v.getTag();
                    setResReachSelect(position);
                }
            });
        }
    }

    /**
     * Uses the same even-index walk as initResReach to highlight one tab, then sets the visibility
     * of the dividers and panels for that position. A position above 2 only restyles the tabs,
     * leaving every tab unselected and the panels as they were.
     */
    private void setResReachSelect(int position) {
        resType = position;
        int count = (ll_tab_reach.getChildCount() + 1) / 2;
        for (int i = 0; i < count; i++) {
            TextView view = (TextView) ll_tab_reach.getChildAt(i * 2);
            if (i == position) {
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.bg_red_f44_corner15);
                view.setTextSize(14);
            } else {
                view.setTextColor(getResources().getColor(R.color.hintColor));
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setTextSize(13);
            }
        }

        // For person type 0, position 0 shows only the second divider, 1 shows neither and 2 shows
        // only the first; other person types hide both.
        if (personType == 0) {
            if (position == 0) {
                view_res_reach1.setVisibility(View.GONE);
                view_res_reach2.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                view_res_reach1.setVisibility(View.GONE);
                view_res_reach2.setVisibility(View.GONE);
            } else if (position == 2) {
                view_res_reach1.setVisibility(View.VISIBLE);
                view_res_reach2.setVisibility(View.GONE);
            }

        } else {
            view_res_reach1.setVisibility(View.GONE);
            view_res_reach2.setVisibility(View.GONE);
        }

        // Each position leaves exactly one group of panels visible: 0 reach qualify plus
        // accumulated premium, 1 manpower index, 2 group and department figures.
        if (position == 0) {
            ll_reach_qualify.setVisibility(View.VISIBLE);
            ll_accumulate_insure.setVisibility(View.VISIBLE);
            ll_res_index.setVisibility(View.GONE);
            ll_team_index_group.setVisibility(View.GONE);
            ll_team_index_depart.setVisibility(View.GONE);
        } else if (position == 1) {
            ll_reach_qualify.setVisibility(View.GONE);
            ll_accumulate_insure.setVisibility(View.GONE);
            ll_res_index.setVisibility(View.VISIBLE);
            ll_team_index_group.setVisibility(View.GONE);
            ll_team_index_depart.setVisibility(View.GONE);
        } else if (position == 2) {
            ll_reach_qualify.setVisibility(View.GONE);
            ll_accumulate_insure.setVisibility(View.GONE);
            ll_res_index.setVisibility(View.GONE);
            ll_team_index_group.setVisibility(View.VISIBLE);
            ll_team_index_depart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the organisation dialog once. Its listener either commits a choice (organOK) or
     * expands a level into a new pager page: from local data below levels 4 and 5, and by request
     * at levels 4 and 5.
     */
    private void initOrgan() {
        mOrganList = new ArrayList<>();


        OrganNqDialog.IOrganDlgListener organListener = new OrganNqDialog.IOrganDlgListener() {
            @Override
            public void organOK(int position, OrganBean.DataBean bean) {
                // Position -1 or a null bean means nothing was picked. Otherwise classId becomes
                // the query level, empty fields are stored as "", and the board is re-queried.
                if (position != -1 && null != bean) {
                    tv_organ.setText(null == bean.organName ? "" : bean.organName);
                    tv_organ_name.setText(null == bean.abbrName ? "" : bean.abbrName);
                    mCurrentOrgan.organCode = TextUtils.isEmpty(bean.organCode) ? "" : bean.organCode;
                    mCurrentOrgan.organLevel = TextUtils.isEmpty(bean.classId) ? "" : bean.classId;
                    mCurrentOrgan.abbrName = TextUtils.isEmpty(bean.abbrName) ? "" : bean.abbrName;
                    queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
                } else {
                    MyToast.show("请选择机构");
                }
            }

            @Override
            public void organLevelClick(int pageIndexF, int position, OrganBean.DataBean bean) {
                String level = bean.classId;
                // An empty classId stops here with a toast, before any page is added.
                if (TextUtils.isEmpty(level)) {
                    MyToast.show("level为空");
                    return;
                }
                // Levels other than 4 and 5 already carry their children in organList, so the next
                // page is built at once; a null or empty organList adds nothing.
                if (!"4".equals(level) && !"5".equals(level)) {
                    if (null != bean.organList && bean.organList.size() != 0) {
                        //如果当前选择的level不等于4和5，则根据传回来的list，先更新当前页面list，在新建下一个page并加载到页面
                        organDlg.addTab(pageIndexF + 1);
                        organDlg.scrollTabTo(pageIndexF + 1);
                        organDlg.addContentData(bean.organList);
                        organDlg.addNewPagerView(pageIndexF + 1);
                        organDlg.getVpAdapter().notifyDataSetChanged();
                        // setCurrentItem and the new page's notifyDataSetChanged are posted so
                        // they run on a later turn of the UI thread, after the pager adapter has
                        // taken in the new page. getRvAdapterList must hold an adapter at
                        // pageIndexF + 1 by then.
                        organDlg.getVpOrgan().post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                organDlg.getVpOrgan().setCurrentItem(pageIndexF + 1);
                                organDlg.getRvAdapterList().get(pageIndexF + 1).notifyDataSetChanged();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }
                } else {
                    // Levels 4 and 5 fetch their children from the server; the reply is added as
                    // page mCurrentClickPage + 1 in the 87004 or 87005 branch.
                    String code = bean.organCode;
                    if ("4".equals(level)) {
                        mCurrentClickPage = pageIndexF;
                        // The isShowing check avoids calling show on a dialog already on screen.
                        if (!mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        mMePresenter.queryOrganLevel5(code, 87004);//查询org level5
                    } else if ("5".equals(level)) {
                        mCurrentClickPage = pageIndexF;
                        if (!mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        mMePresenter.queryOrganLevel678(code, 87005);//查询org level678
                    }
                }


            }
        };
        organDlg = new OrganNqDialog(this, mOrganList, organListener);
        // The dialog can be cancelled, including by a touch outside it.
        organDlg.setCancelablePopup(true)
                .setCanceledOnTouchOutPopup(true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nq_humanres_board;
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }

    private void showOrganDialog() {
        if (null != organDlg) {
            organDlg.show();
        }
    }

    /**
     * Builds a year-month-day picker on each call; picking a date writes it to tv_date in
     * yyyy-MM-dd form and re-queries the current organisation.
     */
    private void showDateDialog() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                tv_date.setText(time);
                queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39"))
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true)// 是否循环滚动
                .build();

        // Opens the picker on the date already shown; if that text cannot be parsed, the picker
        // keeps its own default.
        String date = tv_date.getText().toString().trim();
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date mydate = sdf.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mydate);
                pvTime.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Lifts the picker's container by the navigation bar height; the cast assumes the
        // container's parent sits in a FrameLayout.
        ViewGroup viewGroup1 = (ViewGroup) pvTime.getDialogContainerLayout().getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewGroup1.getLayoutParams();
        layoutParams.bottomMargin = UIUtils.getNavigationBarHeight(this);
        viewGroup1.setLayoutParams(layoutParams);

        pvTime.show();
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        super.initData();
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Starts the load chain: the orgCode saved in SPUtils (default "") goes to the level query
        // 87002, whose success branch selects the first organisation and calls queryData.
        String code = SPUtils.getString("orgCode", "");
        mMePresenter.queryOrganMultiLevel(code, 87002);//查询层级
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_date, R.id.ll_organ,
            R.id.ll_list_back, R.id.ll_team_depart, R.id.ll_team_group, R.id.tv_tab_date_month, R.id.tv_tab_date_year, R.id.tv_top_all, R.id.tv_top_nip})
    public void onViewClicked(View v) {
        // Date and organisation open dialogs, the all/nip buttons re-query, and the month/year and
        // department/group switches only redraw cached data.
        switch (v.getId()) {
            case R.id.ll_date://选择日期
                showDateDialog();
                break;
            case R.id.ll_list_back://回退
                // backLevel 0 or -1 means the first list shows the path root or has no path, so
                // there is nothing to go back to.
                if (backLevel <= 0) {
                    return;
                }
                if (null != mBackStack && mBackStack.size() > 0) {
                    // Queries the entry below the current one, storing null or empty fields as "".
                    // Example: with [A, B, C] and backLevel 2 this requests B, and the 87003 reply
                    // then removes C.
                    OrganBean.LevelBean lb = mBackStack.get(backLevel - 1);
                    String organCode = (lb == null || TextUtils.isEmpty(lb.organCode))
                            ? "" : (lb.organCode);
                    String organLevel = (lb == null || TextUtils.isEmpty(lb.organLevel))
                            ? "" : (lb.organLevel);
                    String organName = (lb == null || TextUtils.isEmpty(lb.abbrName))
                            ? "" : (lb.abbrName);
                    mCurBackOrgan.organCode = organCode;
                    mCurBackOrgan.organLevel = organLevel;
                    mCurBackOrgan.abbrName = organName;
                    mBackState = "back";
                    queryResAccessData(organCode, organLevel);
                }
                break;
            case R.id.ll_organ://选择机构
                // mOrganBean stays null when the 87002 call failed or returned no organisations,
                // so the dialog would have no first page.
                if (null == mOrganBean) {
                    MyToast.showLong("机构信息获取失败，请重新打开页面");
                    return;
                }
                showOrganDialog();
                break;
            case R.id.tv_tab_date_month:
                setTimeTabSelect(0);
                // handleDetail also passes the new timeType to both adapters; a null
                // mResBoardDataBean leaves all figures untouched.
                if (null != mFeeBoardRvAdapter) {
                    mFeeBoardRvAdapter.setTimeType(timeType);
                    mFeeBoardRvAdapter.setTeamType(teamType);
                    handleDetail(mResBoardDataBean);
                }
                break;
            case R.id.tv_tab_date_year:
                setTimeTabSelect(1);
                if (null != mFeeBoardRvAdapter) {
                    mFeeBoardRvAdapter.setTimeType(timeType);
                    mFeeBoardRvAdapter.setTeamType(teamType);
                    handleDetail(mResBoardDataBean);
                }
                break;
            case R.id.ll_team_depart:
                iv_team_depart.setImageResource(R.drawable.check_select_depart);
                iv_team_group.setImageResource(R.drawable.check_unselect_depart);
                tv_team_buzu_num.setText("部数");
                tv_team_buzu_res_scale.setText("部均\n规模人力");
                tv_team_buzu_res_effect.setText("部均\n有效人力");
                tv_team_buzu_fee_standard.setText("部均\n价值保费");

                // handleTeam refreshes only the team index list, so the group and department
                // summary figures are not redrawn by this switch.
                teamType = 0;
                handleTeam(mResBoardDataBean);
                break;
            case R.id.ll_team_group:
                iv_team_depart.setImageResource(R.drawable.check_unselect_depart);
                iv_team_group.setImageResource(R.drawable.check_select_depart);
                tv_team_buzu_num.setText("组数");
                tv_team_buzu_res_scale.setText("组均\n规模人力");
                tv_team_buzu_res_effect.setText("组均\n有效人力");
                tv_team_buzu_fee_standard.setText("组均\n价值保费");

                teamType = 1;
                handleTeam(mResBoardDataBean);
                break;
            case R.id.tv_top_all://切换全部和nip
                // The selected button turns white with dark text and the other turns red with
                // white text.
                tv_top_all.setBackgroundResource(R.drawable.bg_nq_all_white);
                tv_top_nip.setBackgroundResource(R.drawable.bg_nq_nip_red);
                tv_top_all.setTextColor(getResources().getColor(R.color.textBlackColor));
                tv_top_nip.setTextColor(getResources().getColor(R.color.white));
                wholeType = "0";
                queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
                break;
            case R.id.tv_top_nip:
                tv_top_all.setBackgroundResource(R.drawable.bg_nq_all_red);
                tv_top_nip.setBackgroundResource(R.drawable.bg_nq_nip_white);
                tv_top_all.setTextColor(getResources().getColor(R.color.white));
                tv_top_nip.setTextColor(getResources().getColor(R.color.textBlackColor));
                wholeType = "1";
                queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
                break;
        }
    }

    /**
     * 0 marks month and 1 marks year as selected. Any other value is stored in timeType without
     * restyling, and handleDetail then reads the year fields.
     */
    private void setTimeTabSelect(int position) {
        timeType = position;
        if (position == 0) {
            tv_tab_date_month.setTextColor(Color.WHITE);
            tv_tab_date_year.setTextColor(getResources().getColor(R.color.textSubColor));
            tv_tab_date_month.setBackgroundResource(R.drawable.bg_red_f44_corner5_left);
            tv_tab_date_year.setBackgroundResource(R.drawable.bg_white_corner5_right);
        } else if (position == 1) {
            tv_tab_date_month.setTextColor(getResources().getColor(R.color.textSubColor));
            tv_tab_date_year.setTextColor(Color.WHITE);
            tv_tab_date_month.setBackgroundResource(R.drawable.bg_white_corner5_left);
            tv_tab_date_year.setBackgroundResource(R.drawable.bg_red_f44_corner5_right);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * 查询看板数据
     */
    public void queryData(String organCode, String level) {
        if (null == mOrganBean) {
            MyToast.showLong("机构信息获取失败，请重新打开页面");
        }
        // Converts the shown yyyy-MM-dd date into yyyyMMdd for the server, keeping the same day;
        // if parsing fails, today's date is sent instead.
        String shownDate = tv_date.getText().toString().trim();
        String enquiriesDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(shownDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            enquiriesDate = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            enquiriesDate = sdf1.format(new Date());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mMePresenter.queryMeHumanResBoard(personType + "", wholeType, organCode, level, enquiriesDate, 87001);//请求人力看板列表
    }

    /**
     * 查询累计达标列表
     */
    private void queryResAccessData(String organCode, String level) {
        // Same date conversion and fallback as queryData, but the reply arrives as 87003, so it
        // moves the drill-down path instead of resetting it.
        String shownDate = tv_date.getText().toString().trim();
        String enquiriesDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(shownDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            enquiriesDate = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            enquiriesDate = sdf1.format(new Date());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mMePresenter.queryMeHumanResBoard(personType + "", wholeType, organCode, level, enquiriesDate, 87003);//请求人力看板列表 - 人力达标
    }

    /**
     * 请求成功
     *
     * @param requestCode 请求code
     * @param jsonData    请求返回json结果
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String jsonData) throws Exception {
        super.onRequestDataSuccess(requestCode, jsonData);
        // Each branch first dismisses the loading dialog, then parses jsonData with toBean; a null
        // bean, success false or null data ends the branch, mostly with a toast.
        switch (requestCode) {
            case 87001: {//请求人力看板数据
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ResBoardDetailBean bean = (ResBoardDetailBean) new ResBoardDetailBean().toBean(jsonData);
                if (bean == null) {
                    MyToast.show("暂无看板信息");
                    return;
                }
                if (bean.success) {
                    // Restores the selected organisation's short name, which a drill-down may have
                    // replaced.
                    tv_organ_name.setText(!TextUtils.isEmpty(mCurrentOrgan.abbrName) ? mCurrentOrgan.abbrName : "");
                    ResBoardDetailBean.DataBean data = bean.data;
                    if (data == null) {
                        MyToast.show("暂无看板信息");
                        return;
                    }
                    mResBoardDataBean = data;

                    // A fresh 87001 reply resets the path. A non-empty manpowerList leaves one
                    // entry, the queried organisation, at backLevel 0; an empty one clears the
                    // path to -1, so back does nothing.
                    if (null != data.manpowerList && data.manpowerList.size() > 0) {
                        mBackStack.clear();
                        OrganBean.LevelBean tmp = new OrganBean.LevelBean();
                        tmp.organCode = mCurrentOrgan.organCode;
                        tmp.organLevel = mCurrentOrgan.organLevel;
                        tmp.abbrName = mCurrentOrgan.abbrName;
                        mBackStack.add(tmp);
                        backLevel = 0;
                    } else {
                        mBackStack.clear();
                        backLevel = -1;
                    }

                    mFeeBoardRvAdapter.setTimeType(timeType);
                    mFeeBoardRvAdapter.setTeamType(teamType);
                    handleDetail(data);
                } else {
                    MyToast.show(!TextUtils.isEmpty(bean.message) ? bean.message : "暂无看板信息");
                }
            }
            break;
            case 87002: {//请求机构列表
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                OrganBean bean = (OrganBean) new OrganBean().toBean(jsonData);
                if (bean == null) {
                    MyToast.show("暂无机构信息");
                    return;
                }
                if (bean.success) {
                    List<OrganBean.DataBean> list = bean.data;
                    if (null != list && list.size() > 0) {
                        // Only a non-empty list is kept, and keeping it is what unlocks the
                        // organisation button.
                        mOrganBean = list;
                        List<List<OrganBean.DataBean>> tmpList1 = new ArrayList<>();
                        tmpList1.add(list);
                        // The top-level list becomes page 0 of the dialog, wrapped in a
                        // one-element outer list.
                        organDlg.updateData(tmpList1);
                        // The first organisation is chosen without user input and queried at once,
                        // so the board fills as soon as the tree arrives.
                        OrganBean.DataBean firstBean = list.get(0);
                        String nameCh = null != firstBean && !TextUtils.isEmpty(firstBean.organName) ? firstBean.organName : "";
                        String nameSh = null != firstBean && !TextUtils.isEmpty(firstBean.abbrName) ? firstBean.abbrName : "";
                        //默认选择第一个机构
                        mCurrentOrgan.organCode = null != firstBean && !TextUtils.isEmpty(firstBean.organCode) ? firstBean.organCode : "";
                        mCurrentOrgan.organLevel = null != firstBean && !TextUtils.isEmpty(firstBean.classId) ? firstBean.classId : "";
                        mCurrentOrgan.abbrName = null != firstBean && !TextUtils.isEmpty(firstBean.abbrName) ? firstBean.abbrName : "";
                        tv_organ.setText(nameCh);
                        tv_organ_name.setText(nameSh);
                        queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
                    } else {
                        MyToast.show("暂无机构信息");
                        return;
                    }
                } else {
                    MyToast.show(!TextUtils.isEmpty(bean.message) ? bean.message : "暂无机构信息");
                }
            }
            break;
            case 87003: {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ResBoardDetailBean bean = (ResBoardDetailBean) new ResBoardDetailBean().toBean(jsonData);
                if (bean == null) {
                    MyToast.show("暂无信息");
                    return;
                }
                if (bean.success) {
                    ResBoardDetailBean.DataBean data = bean.data;
                    if (data == null) {
                        MyToast.show("暂无信息");
                        return;
                    }

                    mResBoardDataBean = data;

                    // Forward pushes the requested organisation and raises backLevel; back drops
                    // the top entry at index backLevel and lowers it. Any other mBackState leaves
                    // the path alone.
                    if ("forward".equals(mBackState)) {//前进
                        tv_organ_name.setText(null != mCurBackOrgan && !TextUtils.isEmpty(mCurBackOrgan.abbrName) ? mCurBackOrgan.abbrName : "");
                        OrganBean.LevelBean tmp = new OrganBean.LevelBean();
                        tmp.organCode = mCurBackOrgan.organCode;
                        tmp.organLevel = mCurBackOrgan.organLevel;
                        tmp.abbrName = mCurBackOrgan.abbrName;
                        mBackStack.add(tmp);
                        backLevel++;
                    } else if ("back".equals(mBackState)) {//后退
                        tv_organ_name.setText(null != mCurBackOrgan && !TextUtils.isEmpty(mCurBackOrgan.abbrName) ? mCurBackOrgan.abbrName : "");
                        mBackStack.remove(backLevel);
                        backLevel--;
                    }

                    mFeeBoardRvAdapter.setTimeType(timeType);
                    mFeeBoardRvAdapter.setTeamType(teamType);
                    handleDetail(data);
                } else {
                    MyToast.show(!TextUtils.isEmpty(bean.message) ? bean.message : "暂无信息");
                }
            }
            break;
            case 87004: {//请求下级机构树结构
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                OrganBean bean = (OrganBean) new OrganBean().toBean(jsonData);
                if (bean == null) {
                    return;
                }
                if (bean.success) {
                    List<OrganBean.DataBean> data = bean.data;
                    if (null != data && data.size() > 0) {
                        // Kept in a local so the posted runnable uses the page index as it was
                        // when this reply was handled.
                        int pageIndexF = mCurrentClickPage;
                        // Same page-building steps as organLevelClick, using the fetched children
                        // instead of a local organList; an empty reply adds no page.
                        organDlg.addTab(pageIndexF + 1);
                        organDlg.scrollTabTo(pageIndexF + 1);
                        organDlg.addContentData(data);
                        organDlg.addNewPagerView(pageIndexF + 1);
                        organDlg.getVpAdapter().notifyDataSetChanged();
                        organDlg.getVpOrgan().post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                organDlg.getVpOrgan().setCurrentItem(pageIndexF + 1);
                                organDlg.getRvAdapterList().get(pageIndexF + 1).notifyDataSetChanged();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }
                } else {
                    MyToast.show(TextUtils.isEmpty(bean.message) ? "机构信息查询失败" : bean.message);
                }
            }
            break;
            case 87005: {//请求下级机构树结构
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Handled the same way as 87004, apart from the fallback toast text.
                OrganBean bean = (OrganBean) new OrganBean().toBean(jsonData);
                if (bean == null) {
                    return;
                }
                if (bean.success) {
                    List<OrganBean.DataBean> data = bean.data;
                    if (null != data && data.size() > 0) {
                        int pageIndexF = mCurrentClickPage;
                        organDlg.addTab(pageIndexF + 1);
                        organDlg.scrollTabTo(pageIndexF + 1);
                        organDlg.addContentData(data);
                        organDlg.addNewPagerView(pageIndexF + 1);
                        organDlg.getVpAdapter().notifyDataSetChanged();
                        organDlg.getVpOrgan().post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                organDlg.getVpOrgan().setCurrentItem(pageIndexF + 1);
                                organDlg.getRvAdapterList().get(pageIndexF + 1).notifyDataSetChanged();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }
                } else {
                    MyToast.show(TextUtils.isEmpty(bean.message) ? "机构信息查询失败！" : bean.message);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable err) throws Exception {
        super.onRequestDataFaild(requestCode, err);
        // The five known request codes get the same handling: hide the loading dialog and show a
        // network toast. Unknown codes are ignored, and the board keeps its last data either way.
        switch (requestCode) {
            case 87001:
            case 87003:
            case 87002:
            case 87004:
            case 87005: {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Redraws every summary figure and the first list, and through handleTeam the team list, from
     * one DataBean, choosing month or year fields by timeType; a null bean returns before mFlag
     * changes.
     */
    private void handleDetail(ResBoardDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        // mFlag is refreshed from status on each redraw, so drill-down permission and units follow
        // the latest data.
        String flag = data.status;
        mFlag = TextUtils.isEmpty(flag) ? "" : flag;

        String stanQuanManpo;
        String stanQuanManpoProportion;
        String stanQuanManpoReach;
        String standardPrem;//标保
        String standardPremProportion;
        String exceManpo;//卓越
        String exceManpoProportion;//卓越-占比
        String perfManpo;//及优
        String perfManpoProportion;//及优-占比
        String billManpo;//有效
        String billManpoProportion;//有效-占比
        String currManpo;//规模
        String currManpoProportion;//规模-占比
        String quanManpo;//合格
        String quanManpoProportion;//合格-占比
        String grpNum;//组数
        String currManpoBothGroup;//组规模
        String billManpoBothGroup;//组有效
        String totalPremBothGroup;//组标保
        String depNum;//部数
        String currManpoBothPermit;//部规模
        String billManpoBothPermit;//部有效
        String totalPremBothPermit;//部标保

        // Each local takes the month (M) field for timeType 0 and the year (Y) field otherwise.
        if (timeType == 0) {
            stanQuanManpo = data.stanQuanManpoM;
            stanQuanManpoProportion = data.stanQuanManpoMProportion;
            stanQuanManpoReach = data.stanQuanManpoMReach;
            standardPrem = data.standardPremM;
            standardPremProportion = data.standardPremMProportion;
            exceManpo = data.exceManpoM;
            exceManpoProportion = data.exceManpoMProportion;
            perfManpo = data.perfManpoMM;
            perfManpoProportion = data.perfManpoMMProportion;
            billManpo = data.billManpoM;
            billManpoProportion = data.billManpoMProportion;
            currManpo = data.currManpoM;
            currManpoProportion = data.currManpoMProportion;
            quanManpo = data.quanManpoM;
            quanManpoProportion = data.quanManpoMProportion;
            grpNum = data.grpNumM;
            currManpoBothGroup = data.currManpoBothGroupM;
            billManpoBothGroup = data.billManpoBothGroupM;
            totalPremBothGroup = data.totalPremBothGroupM;
            depNum = data.depNumM;
            currManpoBothPermit = data.currManpoBothPermitM;
            billManpoBothPermit = data.billManpoBothPermitM;
            totalPremBothPermit = data.totalPremBothPermitM;
        } else {
            stanQuanManpo = data.stanQuanManpoY;
            stanQuanManpoProportion = data.stanQuanManpoYProportion;
            stanQuanManpoReach = data.stanQuanManpoYReach;
            standardPrem = data.standardPremY;
            standardPremProportion = data.standardPremYProportion;
            exceManpo = data.exceManpoY;
            exceManpoProportion = data.exceManpoYProportion;
            perfManpo = data.perfManpoMY;
            perfManpoProportion = data.perfManpoMYProportion;
            billManpo = data.billManpoY;
            billManpoProportion = data.billManpoYProportion;
            currManpo = data.currManpoY;
            currManpoProportion = data.currManpoYProportion;
            quanManpo = data.quanManpoY;
            quanManpoProportion = data.quanManpoYProportion;
            grpNum = data.grpNumY;
            currManpoBothGroup = data.currManpoBothGroupY;
            billManpoBothGroup = data.billManpoBothGroupY;
            totalPremBothGroup = data.totalPremBothGroupY;
            depNum = data.depNumY;
            currManpoBothPermit = data.currManpoBothPermitY;
            billManpoBothPermit = data.billManpoBothPermitY;
            totalPremBothPermit = data.totalPremBothPermitY;
        }

        // Empty values show "-" in every summary field.
        tv_rq_person_num.setText(TextUtils.isEmpty(stanQuanManpo) ? "-" : stanQuanManpo);
        tv_rq_percent_grow.setText(TextUtils.isEmpty(stanQuanManpoProportion) ? "-" : stanQuanManpoProportion);
        // The arrow and colour follow the sign of the growth text. Empty hides the arrow and shows
        // orange; a leading "-" gives the down arrow in red; anything else gives the up arrow in
        // orange. Example: "-2.5%" shows the down arrow in #FC4141.
        if (TextUtils.isEmpty(stanQuanManpoProportion)) {
            iv_rq_arrow.setVisibility(View.GONE);
            tv_rq_percent_grow.setTextColor(Color.parseColor("#EA7F00"));
        } else {
            iv_rq_arrow.setVisibility(View.VISIBLE);

            if (stanQuanManpoProportion.startsWith("-")) {
                iv_rq_arrow.setImageResource(R.drawable.icon_down);
                tv_rq_percent_grow.setTextColor(Color.parseColor("#FC4141"));
            } else {
                iv_rq_arrow.setImageResource(R.drawable.icon_up);
                tv_rq_percent_grow.setTextColor(Color.parseColor("#EA7F00"));
            }

        }

        tv_rq_percent.setText(TextUtils.isEmpty(stanQuanManpoReach) ? "-" : stanQuanManpoReach);
        tv_rq_acc_standard.setText(TextUtils.isEmpty(standardPrem) ? "-" : standardPrem);
        // Summary, team and list amounts all use the same rule: 元 for "N", 万元 otherwise.
        if ("N".equals(mFlag)) {
            tv_res_acc_standard_unit.setText("元");
        } else {
            tv_res_acc_standard_unit.setText("万元");
        }
        tv_rq_acc_proportion.setText(TextUtils.isEmpty(standardPremProportion) ? "-" : standardPremProportion);
        // Counts get the 人 suffix even when missing, so an empty exceManpo shows "-人" and "12"
        // shows "12人".
        tv_zhuoyue.setText((TextUtils.isEmpty(exceManpo) ? "-" : exceManpo) + "人");
        tv_zhuoyue_percent.setText(TextUtils.isEmpty(exceManpoProportion) ? "-" : exceManpoProportion);
        tv_jiyou.setText((TextUtils.isEmpty(perfManpo) ? "-" : perfManpo) + "人");
        tv_jiyou_percent.setText(TextUtils.isEmpty(perfManpoProportion) ? "-" : perfManpoProportion);
        tv_youxiao.setText((TextUtils.isEmpty(billManpo) ? "-" : billManpo) + "人");
        tv_youxiao_percent.setText(TextUtils.isEmpty(billManpoProportion) ? "-" : billManpoProportion);
        tv_guimo.setText((TextUtils.isEmpty(currManpo) ? "-" : currManpo) + "人");
        tv_guimo_percent.setText(TextUtils.isEmpty(currManpoProportion) ? "-" : currManpoProportion);
        tv_hege.setText((TextUtils.isEmpty(quanManpo) ? "-" : quanManpo) + "人");
        tv_hege_percent.setText(TextUtils.isEmpty(quanManpoProportion) ? "-" : quanManpoProportion);

        tv_team_group_num.setText(TextUtils.isEmpty(grpNum) ? "-" : grpNum);
        tv_team_group_res_guimo.setText(TextUtils.isEmpty(currManpoBothGroup) ? "-" : currManpoBothGroup);
        tv_team_group_res_youxiao.setText(TextUtils.isEmpty(billManpoBothGroup) ? "-" : billManpoBothGroup);
        tv_team_group_fee.setText(TextUtils.isEmpty(totalPremBothGroup) ? "-" : totalPremBothGroup);
        if ("N".equals(mFlag)) {
            tv_team_group_fee_unit.setText("元");
        } else {
            tv_team_group_fee_unit.setText("万元");
        }
        tv_team_depart_num.setText(TextUtils.isEmpty(depNum) ? "-" : depNum);
        tv_team_depart_res_guimo.setText(TextUtils.isEmpty(currManpoBothPermit) ? "-" : currManpoBothPermit);
        tv_team_depart_res_youxiao.setText(TextUtils.isEmpty(billManpoBothPermit) ? "-" : billManpoBothPermit);
        tv_team_depart_fee.setText(TextUtils.isEmpty(totalPremBothPermit) ? "-" : totalPremBothPermit);
        if ("N".equals(mFlag)) {
            tv_team_depart_fee_unit.setText("元");
        } else {
            tv_team_depart_fee_unit.setText("万元");
        }

        // Sets viewType 2 on each data bean itself, then gives the adapter a new list; a null or
        // empty manpowerList shows ll_empty1 instead of rv_list1.
        List<ResBoardDetailBean.ResAccessBean> manpowerList = data.manpowerList;
        if (null != mFeeBoardRvAdapter) {
            List<ResBoardDetailBean.ResAccessBean> mTmpData = new ArrayList<>();
            if (null != manpowerList && manpowerList.size() > 0) {
                for (int i = 0; i < manpowerList.size(); i++) {
                    manpowerList.get(i).viewType = 2;
                }
                mTmpData.addAll(manpowerList);
            }
            mFeeBoardRvAdapter.setTimeType(timeType);
            mFeeBoardRvAdapter.setTeamType(teamType);
            mFeeBoardRvAdapter.updateData(mTmpData);
            if (mTmpData.size() > 0) {
                rv_list1.setVisibility(View.VISIBLE);
                ll_empty1.setVisibility(View.GONE);
            } else {
                rv_list1.setVisibility(View.GONE);
                ll_empty1.setVisibility(View.VISIBLE);
            }
        }

        handleTeam(data);

        String deadLine = data.deadline;
        String dead = "-";
        tv_dead_time.setText(null != deadLine && !TextUtils.isEmpty(deadLine) ? deadLine : dead);

        if ("N".equals(mFlag)) {
            tv_list_unit.setText("元");
        } else {
            tv_list_unit.setText("万元");
        }
    }

    /**
     * Refreshes only the team index list, tagging each row with viewType 3 and passing the current
     * time and team types, so it can run alone after a department/group switch; a null bean
     * changes nothing.
     */
    private void handleTeam(ResBoardDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        List<ResBoardDetailBean.TeamIndexBean> manpowerIndexList = data.manpowerIndexList;
        if (null != mTeamIndexRvAdapter) {
            List<ResBoardDetailBean.TeamIndexBean> mTmpData = new ArrayList<>();
            if (null != manpowerIndexList && manpowerIndexList.size() > 0) {
                for (int i = 0; i < manpowerIndexList.size(); i++) {
                    manpowerIndexList.get(i).viewType = 3;
                }
                mTmpData.addAll(manpowerIndexList);
            }
            mTeamIndexRvAdapter.setTimeType(timeType);
            mTeamIndexRvAdapter.setTeamType(teamType);
            mTeamIndexRvAdapter.updateData(mTmpData);
            // An empty or null manpowerIndexList hides rv_list2 and shows ll_empty2.
            if (mTmpData.size() > 0) {
                rv_list2.setVisibility(View.VISIBLE);
                ll_empty2.setVisibility(View.GONE);
            } else {
                rv_list2.setVisibility(View.GONE);
                ll_empty2.setVisibility(View.VISIBLE);
            }
        }
    }
}

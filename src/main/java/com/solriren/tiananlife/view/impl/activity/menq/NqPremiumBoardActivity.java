/*
 * Shows an insurance premium board for one organ and lets the user switch premium type, period,
 * date, organ and an all/NIP scope, then browse into sub-organs and back. Startup reads the saved
 * org code and loads the organ tree (request 87002). The first organ in that tree becomes the
 * current organ, and its board is fetched (87001) and rendered by handleDetail. The organ dialog
 * loads deeper levels on demand (87004 for level 4, 87005 for level 5). Tapping a list row or the
 * back row fetches a child or parent board (87003). mBackStack and backLevel track the drill-down
 * path, while mBackState says which direction the pending 87003 reply should apply.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
 * 保费看板
 */
public class NqPremiumBoardActivity extends BaseActivity {
    /**
     * Sends every board and organ request; each call carries a request code that
     * onRequestDataSuccess and onRequestDataFaild switch on.
     */
    private MePresenter mMePresenter;
    private String TAG = "NqPremiumBoardActivity";
    /**
     * Top-level organ list from a successful 87002 reply; it stays null until one arrives, and the
     * organ row refuses to open the dialog while it is null.
     */
    private List<OrganBean.DataBean> mOrganBean;
    /**
     * Organ picker built once in initOrgan; later replies push new pages into it rather than
     * rebuilding it.
     */
    private OrganNqDialog organDlg;
    private LoadingDialog mLoadingDialog;
    /**
     * Organ chosen in the dialog or defaulted from the first 87002 entry; organCode and organLevel
     * are what every queryData call sends.
     */
    private OrganBean.LevelBean mCurrentOrgan;
    /**
     * Target of the pending drill-down or back request; it is pushed onto mBackStack only when
     * that 87003 reply succeeds, so a failed request leaves the path unchanged.
     */
    private OrganBean.LevelBean mCurBackOrgan;
    /**
     * Last successful board payload, kept so the month/quarter/year tabs can re-render from it
     * without a new request.
     */
    private FeeBoardDetailBean.DataBean mFeeBoardDataBean;
    private List<FeeBoardDetailBean.PremiumBean> mFeeBoardList;
    private MeNqBoardRvAdapter mFeeBoardRvAdapter;
    /**
     * Dialog page index of the level-4 or level-5 organ the user tapped, remembered because the
     * child list arrives later in an asynchronous reply.
     */
    private int mCurrentClickPage = 0;
    /**
     * Starts empty and is handed to the dialog constructor; the real first page arrives through
     * organDlg.updateData on the 87002 reply.
     */
    private List<List<OrganBean.DataBean>> mOrganList;

    /**
     * Path of organs from the board's root to the one now shown, index 0 being the root; it is
     * rebuilt on every 87001 success.
     */
    private List<OrganBean.LevelBean> mBackStack;
    /**
     * Index of the shown organ in mBackStack, or -1 when no drill-down is possible; after each
     * successful 87003 reply it equals the stack size minus one.
     */
    private int backLevel = -1;
    /**
     * Either "forward" or "back", set just before each 87003 request; the reply uses it to decide
     * whether to push or pop mBackStack.
     */
    private String mBackState = "";
    /**
     * Board status from the last rendered payload; "Y" enables row drill-down and the total card,
     * and "N" switches the units to yuan.
     */
    private String mFlag = "";
    private String wholeType = "0";//0:全部，1:nip
    private int feeType = 0;//保费类型,0价值保费，1期交保费,2新单规模,3续期保费,4十年期及以上
    private int timeType = 0;//0月，1季，2年

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.fl_status_root)
    FrameLayout fl_status_root;
    @BindView(R.id.tv_tab_date_month)
    TextView tv_tab_date_month;
    @BindView(R.id.tv_tab_date_season)
    TextView tv_tab_date_season;
    @BindView(R.id.tv_tab_date_year)
    TextView tv_tab_date_year;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_organ)
    TextView tv_organ;
    @BindView(R.id.tv_organ_name)
    TextView tv_organ_name;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.tv_insurance_premium)
    TextView tv_insurance_premium;
    @BindView(R.id.tv_dead_time)
    TextView tv_dead_time;
    @BindView(R.id.tv_insurance_premium2)
    TextView tv_insurance_premium2;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_fee_personal)
    LinearLayout ll_fee_personal;
    @BindView(R.id.cv_fee_total)
    CardView cv_fee_total;
    @BindView(R.id.tv_premium_name)
    TextView tv_premium_name;
    @BindView(R.id.tv_premium_name2)
    TextView tv_premium_name2;
    @BindView(R.id.tv_insure_premium2_unit)
    TextView tv_insure_premium2_unit;
    @BindView(R.id.tv_list_unit)
    TextView tv_list_unit;
    @BindView(R.id.tv_top_all)
    TextView tv_top_all;
    @BindView(R.id.tv_top_nip)
    TextView tv_top_nip;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_tab_fee)
    LinearLayout ll_tab_fee;
    @BindView(R.id.hsv_fee_tab)
    HorizontalScrollView hsv_fee_tab;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_th_day)
    TextView tv_th_day;
    @BindView(R.id.tv_th_month)
    TextView tv_th_month;
    @BindView(R.id.tv_th_season)
    TextView tv_th_season;
    @BindView(R.id.tv_th_year)
    TextView tv_th_year;


    @Override
    protected boolean getTransparentState() {
        return true;
    }

    @Override
    protected void initBaseStatusBar() {
        super.initBaseStatusBar();
    }

    @Override
    protected void initView() {
        // The caller chooses the starting premium tab through the "type" extra; it must be a valid
        // child index of ll_tab_fee, because setTabSelect highlights by that index.
        if (getIntent() != null) {
            feeType = getIntent().getIntExtra("type", 0);
        }
        // The loading dialog is created here, and initData and every query call isShowing on it,
        // so this setup must run before any request is made.
        mLoadingDialog = new LoadingDialog(this);
        mMePresenter = new MePresenter(this);
        mCurrentOrgan = new OrganBean.LevelBean();
        mCurBackOrgan = new OrganBean.LevelBean();
        mBackStack = new ArrayList<>();
        // The status bar spacer is set to the real status bar height so the transparent title bar
        // sits below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_status_root.getLayoutParams();
        params.height = UIUtils.getStatusBarHeight(this);
        fl_status_root.setLayoutParams(params);
        rl_top_title.setBackgroundColor(Color.TRANSPARENT);

        tv_title.setText("保费看板");
        tv_title.setTextColor(Color.WHITE);

        tv_back.setTextColor(Color.WHITE);
        iv_back.setImageResource(R.drawable.back_white);


        // 根据宽度动态设置宽度
        float screenWidth = UIUtils.getScreenWidth();
        // The two scope tabs share a width of half of (screen minus 39dp), plus 10dp, so they
        // overlap slightly. For example, on a 1080px screen at density 3 this is (1080 - 117) / 2
        // + 30 = 511.5, truncated to 511px each.
        int topTabWidth = (int) ((screenWidth - DeviceUtils.dp2pxF(39)) / 2 + DeviceUtils.dp2pxF(10));
        RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) tv_top_all.getLayoutParams();
        layoutParams0.width = topTabWidth;
        tv_top_all.setLayoutParams(layoutParams0);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv_top_nip.getLayoutParams();
        layoutParams1.width = topTabWidth;
        tv_top_nip.setLayoutParams(layoutParams1);

        // initTab tags each premium tab with its index, and setTabSelect then draws the starting
        // selection without sending a request.
        initTab();
        setTabSelect(feeType);
        initOrgan();


        // The board date defaults to today as yyyy-MM-dd; the query methods convert this visible
        // text to yyyyMMdd, so tv_date is the single store of the chosen date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayDate = format.format(new Date());
        tv_date.setText(todayDate);

        // The period always starts on month, even though the premium tab comes from the intent.
        setTimeTabSelect(0);


        mFeeBoardList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);


        // The adapter holds mFeeBoardList, but handleDetail later passes fresh lists through
        // updateData.
        mFeeBoardRvAdapter = new MeNqBoardRvAdapter(this, mFeeBoardList, new MeNqBoardRvAdapter.IRvClickListener() {
            @Override
            public void organClick(int position) {
                // Drill-down only works when the last board status is "Y"; for any other status,
                // row taps do nothing.
                if (!TextUtils.isEmpty(mFlag)) {
                    if ("Y".equals(mFlag)) {
                        // The tapped row's organCode, level and organName become the pending
                        // target; organName is stored as the abbreviation shown in the header once
                        // the reply succeeds.
                        if (mFeeBoardList != null && mFeeBoardList.size() > 0 && mFeeBoardList.get(position) != null) {
                            mCurBackOrgan.organCode = mFeeBoardList.get(position).organCode;
                            mCurBackOrgan.organLevel = mFeeBoardList.get(position).level;
                            mCurBackOrgan.abbrName = mFeeBoardList.get(position).organName;
                            // Marks the coming 87003 reply as a push onto mBackStack.
                            mBackState = "forward";
                            queryResAccessData(mCurBackOrgan.organCode, mCurBackOrgan.organLevel);
                        }
                    }
                }
            }

            @Override
            public void itemClick(int position) {

            }
        });
        rv_list.setAdapter(mFeeBoardRvAdapter);


    }

    /**
     * Each child of ll_tab_fee gets its own index as a tag, so one listener shape can serve every
     * premium tab.
     */
    private void initTab() {

        for (int i = 0; i < ll_tab_fee.getChildCount(); i++) {
            View view = ll_tab_fee.getChildAt(i);
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The clicked view and a method descriptor are passed to
                    // EventProcessor.monitorListener before the tab logic runs.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/NqPremiumBoardActivity$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // A premium tab change refetches the board for the current organ, not for any
                    // drilled-down organ; the 87001 reply then resets the back path.
                    int position = (int) v.getTag();
                    setTabSelect(position);
                    queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);

                }
            });


        }

    }

    /**
     * Records the premium type, relabels both premium captions and restyles every tab. Each tab
     * child must be a LinearLayout holding a TextView at index 0 and an ImageView at index 1, or
     * the casts fail. A position outside 0 to 4 still sets feeType but leaves the captions
     * unchanged.
     */
    private void setTabSelect(int position) {
        feeType = position;
        if (position == 0) {
            tv_premium_name.setText("价值保费");
            tv_premium_name2.setText("价值保费");
        } else if (position == 1) {
            tv_premium_name.setText("期交保费");
            tv_premium_name2.setText("期交保费");
        } else if (position == 2) {
            tv_premium_name.setText("新单规模");
            tv_premium_name2.setText("新单规模");
        } else if (position == 3) {
            tv_premium_name.setText("续期保费");
            tv_premium_name2.setText("续期保费");
        } else if (position == 4) {
            tv_premium_name.setText("十年期及以上");
            tv_premium_name2.setText("十年期及以上");
        }

        for (int i = 0; i < ll_tab_fee.getChildCount(); i++) {

            LinearLayout linearLayout = (LinearLayout) ll_tab_fee.getChildAt(i);
            TextView textView = (TextView) linearLayout.getChildAt(0);
            ImageView imageView = (ImageView) linearLayout.getChildAt(1);

            // The selected tab gets red bold 15sp text and a visible indicator; the others get
            // hint-colored 13sp text and an invisible indicator that still keeps its space.
            if (i == position) {
                textView.setTextColor(Color.parseColor("#FB1C1C"));
                textView.setTextSize(15);
                textView.getPaint().setFakeBoldText(true);
                imageView.setVisibility(View.VISIBLE);
                // The scroll is posted so the tab's left and width are measured first. The offset
                // is left minus half the screen plus half the tab: a tab at 600px, 200px wide, on
                // a 1080px screen gives 600 - 540 + 100 = 160. A negative result is clamped to 0.
                hsv_fee_tab.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // 选中项滚动到屏幕中间
                        float moveX = linearLayout.getLeft() - UIUtils.getScreenWidth() / 2f + linearLayout.getWidth() / 2f;
                        hsv_fee_tab.smoothScrollTo(moveX > 0 ? (int) moveX : 0, 0);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            } else {
                textView.setTextColor(getResources().getColor(R.color.hintColor));
                textView.setTextSize(13);
                textView.getPaint().setFakeBoldText(false);
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Only restyles the three period tabs and stores timeType; callers must call handleDetail
     * themselves to re-render. Values other than 0, 1 and 2 store timeType but change no styles.
     */
    private void setTimeTabSelect(int select) {

        timeType = select;
        if (select == 0) {

            tv_tab_date_month.setTextColor(Color.WHITE);
            tv_tab_date_season.setTextColor(getResources().getColor(R.color.textSubColor));
            tv_tab_date_year.setTextColor(getResources().getColor(R.color.textSubColor));


            // The outer tabs use corner-rounded drawables, left for month and right for year, so
            // the segmented control keeps its rounded ends in whichever state it is drawn.
            tv_tab_date_month.setBackgroundResource(R.drawable.bg_red_f44_corner5_left);
            tv_tab_date_season.setBackgroundColor(Color.WHITE);
            tv_tab_date_year.setBackgroundResource(R.drawable.bg_white_corner5_right);


        } else if (select == 1) {

            tv_tab_date_month.setTextColor(getResources().getColor(R.color.textSubColor));
            tv_tab_date_season.setTextColor(Color.WHITE);
            tv_tab_date_year.setTextColor(getResources().getColor(R.color.textSubColor));

            tv_tab_date_month.setBackgroundResource(R.drawable.bg_white_corner5_left);
            tv_tab_date_season.setBackgroundColor(Color.parseColor("#FC4141"));
            tv_tab_date_year.setBackgroundResource(R.drawable.bg_white_corner5_right);

        } else if (select == 2) {

            tv_tab_date_month.setTextColor(getResources().getColor(R.color.textSubColor));
            tv_tab_date_season.setTextColor(getResources().getColor(R.color.textSubColor));
            tv_tab_date_year.setTextColor(Color.WHITE);


            tv_tab_date_month.setBackgroundResource(R.drawable.bg_white_corner5_left);
            tv_tab_date_season.setBackgroundColor(Color.WHITE);
            tv_tab_date_year.setBackgroundResource(R.drawable.bg_red_f44_corner5_right);


        }
    }


    /**
     * Builds the organ dialog and its listener. A confirmed choice becomes the current organ and
     * is queried. Tapping a level 4 or 5 organ loads its children from the network; any other
     * level opens its embedded organList as the next page.
     */
    private void initOrgan() {
        mOrganList = new ArrayList<>();
        OrganNqDialog.IOrganDlgListener calendarListener = new OrganNqDialog.IOrganDlgListener() {
            @Override
            public void organOK(int tabIndex, OrganBean.DataBean bean) {
                // A tabIndex of -1 or a null bean means nothing was chosen, so only a prompt is
                // shown and the current organ stays as it was.
                if (tabIndex != -1 && bean != null) {
                    tv_organ.setText(bean.organName == null ? "" : bean.organName);
                    tv_organ_name.setText(bean.abbrName == null ? "" : bean.abbrName);

                    mCurrentOrgan.organCode = TextUtils.isEmpty(bean.organCode) ? "" : bean.organCode;
                    // The organ's classId is stored as its level, and that level is sent with the
                    // board query.
                    mCurrentOrgan.organLevel = TextUtils.isEmpty(bean.classId) ? "" : bean.classId;
                    mCurrentOrgan.abbrName = !TextUtils.isEmpty(bean.abbrName) ? bean.abbrName : "";

                    //请求数据
                    queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
                } else {
                    MyToast.show("请选择机构");
                }

            }

            @Override
            public void organLevelClick(int pageIndexF, int tabPosition, final OrganBean.DataBean bean) {
                // An organ without a level cannot be expanded, so the dialog shows a prompt and
                // stops.
                String organLevel = bean.classId;
                if (TextUtils.isEmpty(organLevel)) {
                    MyToast.show("level为空");
                    return;
                }

                if ("4".equals(organLevel) || "5".equals(organLevel)) {
                    String organCode = bean.organCode;
                    if ("4".equals(organLevel)) {
                        // The page index is saved before the request because the 87004 or 87005
                        // reply must open its page right after this one.
                        mCurrentClickPage = pageIndexF;
                        if (!mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        // Level-4 organs get their level-5 children from the server, and the reply
                        // is handled under 87004.
                        mMePresenter.queryOrganLevel5(organCode, 87004);
                    } else if ("5".equals(organLevel)) {
                        mCurrentClickPage = pageIndexF;
                        if (!mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        // Level-5 organs get the deeper levels from the server, and the reply is
                        // handled under 87005.
                        mMePresenter.queryOrganLevel678(organCode, 87005);
                    }

                } else {
                    // Organs at other levels carry their children inline; a leaf with no children
                    // opens nothing.
                    if (bean.organList == null || bean.organList.size() == 0) {
                        return;
                    }
                    // Opens a tab and a pager page right after the tapped page, fills it with the
                    // children and refreshes the pager adapter.
                    organDlg.addTab(pageIndexF + 1);
                    organDlg.scrollTabTo(pageIndexF + 1);
                    organDlg.addContentData(bean.organList);
                    organDlg.addNewPagerView(pageIndexF + 1);
                    organDlg.getVpAdapter().notifyDataSetChanged();
                    // Switching to the new page is posted so the pager has processed
                    // notifyDataSetChanged first; the page's list adapter is then refreshed so its
                    // rows appear.
                    organDlg.getVpOrgan().post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            organDlg.getVpOrgan().setCurrentItem(pageIndexF + 1);
                            //刷新数据
                            organDlg.getRvAdapterList().get(pageIndexF + 1).notifyDataSetChanged();
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }


            }


        };
        organDlg = new OrganNqDialog(this, mOrganList, calendarListener);
        // The dialog can be dismissed with back or by touching outside it.
        organDlg.setCancelablePopup(true).setCanceledOnTouchOutPopup(true);
    }

    //显示机构选择框
    private void showOrganDialog() {
        // initOrgan always runs in initView, so organDlg is normally set; the null check only
        // guards against calls made before that.
        if (organDlg != null) organDlg.show();
    }


    /**
     * Opens a date-only picker (year, month and day columns), preset to the date shown. Confirming
     * writes the new date back to tv_date and refetches the board for the current organ.
     */
    private void showDateDialog() {
        final TimePickerView timePicker = new TimePickerBuilder(NqPremiumBoardActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = dateFormat.format(date);
                tv_date.setText(time);
                //日期发生改变，重新加载 数据
                queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39"))
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true)
                .build();

        // Presets the picker from tv_date; if the text does not parse, the error is printed and
        // the picker keeps its default date.
        String time = tv_date.getText().toString().trim();
        if (!TextUtils.isEmpty(time)) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = dateFormat.parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                timePicker.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Adds a bottom margin the height of the navigation bar to the picker's container so the
        // picker is not covered by it.
        ViewGroup parent = (ViewGroup) timePicker.getDialogContainerLayout().getParent();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent.getLayoutParams();
        lp.bottomMargin = UIUtils.getNavigationBarHeight(NqPremiumBoardActivity.this);//底部留出导航栏高度
        parent.setLayoutParams(lp);
        timePicker.show();
    }

    /**
     * Starts the loading chain: the saved org code is sent as request 87002, and its reply picks
     * the first organ and triggers the board query.
     */
    @Override
    public void initData() {
        super.initData();
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        // An empty string is sent when no org code was saved.
        String mOrgCode = SPUtils.getString("orgCode", "");
        mMePresenter.queryOrganMultiLevel(mOrgCode, 87002);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nq_premium_board;
    }


    /**
     * The period tabs only re-render the cached board, because a single payload carries month,
     * quarter and year fields. The scope tabs, date row and organ row trigger new requests, and
     * the list back row moves up one organ.
     */
    @OnClick({R.id.tv_tab_date_month, R.id.tv_tab_date_season, R.id.tv_tab_date_year, R.id.ll_date, R.id.ll_organ, R.id.tv_top_all, R.id.tv_top_nip, R.id.ll_list_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.tv_tab_date_month:
                setTimeTabSelect(0);
                // handleDetail returns at once while mFeeBoardDataBean is still null, so tapping a
                // period before the first board arrives only restyles the tabs.
                if (mFeeBoardRvAdapter != null) {
                    mFeeBoardRvAdapter.setFeeType(feeType);
                    mFeeBoardRvAdapter.setTimeType(timeType);
                    handleDetail(mFeeBoardDataBean);
                }
                break;
            case R.id.tv_tab_date_season:
                setTimeTabSelect(1);
                if (mFeeBoardRvAdapter != null) {
                    mFeeBoardRvAdapter.setFeeType(feeType);
                    mFeeBoardRvAdapter.setTimeType(timeType);
                    handleDetail(mFeeBoardDataBean);
                }

                break;
            case R.id.tv_tab_date_year:
                setTimeTabSelect(2);

                if (mFeeBoardRvAdapter != null) {
                    mFeeBoardRvAdapter.setFeeType(feeType);
                    mFeeBoardRvAdapter.setTimeType(timeType);
                    handleDetail(mFeeBoardDataBean);
                }
                break;


            case R.id.ll_date:
                showDateDialog();
                break;
            // Back needs backLevel of at least 1; at 0 the root organ is shown and at -1 no path
            // exists.
            case R.id.ll_list_back:
                if (backLevel <= 0) {
                    return;
                }
                if (mBackStack != null && mBackStack.size() > 0) {
                    // Requests the parent at index backLevel - 1. For example, with stack [A, B]
                    // and backLevel 1 this queries A, and a successful reply removes B so
                    // backLevel becomes 0.
                    OrganBean.LevelBean bean = mBackStack.get(backLevel - 1);
                    String code = bean != null && !TextUtils.isEmpty(bean.organCode) ? bean.organCode : "";
                    String level = bean != null && !TextUtils.isEmpty(bean.organLevel) ? bean.organLevel : "";
                    String abbrName = bean != null && !TextUtils.isEmpty(bean.abbrName) ? bean.abbrName : "";

                    mCurBackOrgan.organCode = code;
                    mCurBackOrgan.organLevel = level;
                    mCurBackOrgan.abbrName = abbrName;
                    // Marks the coming 87003 reply as a pop from mBackStack.
                    mBackState = "back";
                    queryResAccessData(code, level);
                }
                break;
            case R.id.ll_organ:
                // Without the top-level organ list the dialog would be empty, so the user is asked
                // to reopen the page.
                if (mOrganBean == null) {
                    MyToast.showLong("机构信息获取失败，请重新打开页面");
                    return;
                }
                showOrganDialog();
                break;
            //全部
            case R.id.tv_top_all:
                // The all and NIP tabs swap white and red backgrounds so exactly one appears
                // selected; wholeType "0" or "1" is then sent with the board query.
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
     * Fetches the board for the given organ under request 87001, whose reply resets the drill-down
     * path to that organ. The date is read from tv_date, and wholeType is taken as it stands.
     */
    public void queryData(String organCode, String level) {

        // This toast only warns; the request below is still sent.
        if (mOrganBean == null) {
            MyToast.showLong("机构信息获取失败，请重新打开页面");
        }

        String dataStr = tv_date.getText().toString().trim();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd");
        try {
            // Converts the shown yyyy-MM-dd text to the yyyyMMdd form the request takes; if the
            // text does not parse, today's date is sent instead.
            Date date = dateFormat.parse(dataStr);
            dataStr = dateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            dataStr = dateFormat2.format(new Date());
        }


        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mMePresenter.queryMeFeeBoard(organCode, level, wholeType, dataStr, 87001);
    }

    /**
     * Same request as queryData but tagged 87003, so the reply moves along mBackStack instead of
     * resetting it. Callers set mCurBackOrgan and mBackState first.
     */
    private void queryResAccessData(String organCode, String level) {
        String dataStr = tv_date.getText().toString().trim();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = dateFormat.parse(dataStr);
            dataStr = dateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            dataStr = dateFormat2.format(new Date());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        mMePresenter.queryMeFeeBoard(organCode, level, wholeType, dataStr, 87003);
    }


    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        String emptyStr = "";
        switch (requestCode) {
            // Each branch dismisses the loading dialog first, so a reply that fails to parse or
            // comes back empty does not leave the spinner showing.
            case 87002://多级机构
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // A null result from toBean is treated as having no organ data.
                OrganBean organBean = (OrganBean) new OrganBean().toBean(data);
                if (organBean == null) {
                    MyToast.show("暂无机构信息");
                    return;
                }

                if (organBean.success) {
                    final List<OrganBean.DataBean> list = organBean.data;
                    if (list != null && list.size() > 0) {
                        // Setting mOrganBean marks the organs as loaded, which unlocks the organ
                        // row and its dialog.
                        mOrganBean = list;
                        List<List<OrganBean.DataBean>> lists = new ArrayList<>();
                        lists.add(list);
                        // The top-level list becomes the dialog's first and only page.
                        organDlg.updateData(lists);
                        // The first organ becomes the default selection; a null entry gives empty
                        // code, level and names.
                        OrganBean.DataBean bean = list.get(0);
                        String organName = bean != null && !TextUtils.isEmpty(bean.organName) ? bean.organName : emptyStr;
                        String abbrName = bean != null && !TextUtils.isEmpty(bean.abbrName) ? bean.abbrName : emptyStr;

                        mCurrentOrgan.organCode = bean != null && !TextUtils.isEmpty(bean.organCode) ? bean.organCode : "";
                        mCurrentOrgan.organLevel = bean != null && !TextUtils.isEmpty(bean.classId) ? bean.classId : "";
                        mCurrentOrgan.abbrName = bean != null && !TextUtils.isEmpty(bean.abbrName) ? bean.abbrName : emptyStr;

                        tv_organ.setText(organName);
                        tv_organ_name.setText(abbrName);

                        // Chains into the first board request for this default organ.
                        queryData(mCurrentOrgan.organCode, mCurrentOrgan.organLevel);
                    } else {
                        MyToast.show("暂无机构信息");
                    }
                } else {
                    MyToast.show(!TextUtils.isEmpty(organBean.message) ? organBean.message : "暂无机构信息");
                }
                break;

            // The level-5 children of a tapped level-4 organ open as the page after
            // mCurrentClickPage, just as inline children do in organLevelClick; an empty list
            // opens nothing.
            case 87004:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                OrganBean organData2 = (OrganBean) new OrganBean().toBean(data);
                if (organData2 == null) {
                    return;
                }
                if (organData2.success) {
                    List<OrganBean.DataBean> list = organData2.data;
                    if (list != null && list.size() > 0) {
                        final int pageIndexF = mCurrentClickPage;
                        organDlg.addTab(pageIndexF + 1);
                        organDlg.scrollTabTo(pageIndexF + 1);
                        organDlg.addContentData(list);
                        organDlg.addNewPagerView(pageIndexF + 1);
                        organDlg.getVpAdapter().notifyDataSetChanged();

                        // Posted so the pager switches pages only after the adapter change has
                        // been applied.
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
                    MyToast.show(TextUtils.isEmpty(organData2.message) ? "机构信息查询失败" : organData2.message);
                }
                break;

            // Same page-opening flow as 87004, for the children of a tapped level-5 organ.
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                OrganBean organData3 = (OrganBean) new OrganBean().toBean(data);
                if (organData3 == null) {
                    return;
                }
                if (organData3.success) {
                    List<OrganBean.DataBean> list = organData3.data;
                    if (list != null && list.size() > 0) {

                        final int pageIndexF = mCurrentClickPage;
                        organDlg.addTab(pageIndexF + 1);
                        organDlg.scrollTabTo(pageIndexF + 1);
                        organDlg.addContentData(list);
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
                    } else {
                        return;
                    }
                } else {
                    MyToast.show(TextUtils.isEmpty(organData3.message) ? "机构信息查询失败！" : organData3.message);
                }

                break;

            // A successful reply for the current organ caches the payload and rebuilds the back
            // path from scratch.
            case 87001://保费看板
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                FeeBoardDetailBean detailBoardBean = (FeeBoardDetailBean) new FeeBoardDetailBean().toBean(data);
                if (detailBoardBean == null) {
                    MyToast.show("暂无看板信息");
                    return;
                }
                if (detailBoardBean.success) {
                    // The header abbreviation is restored to the current organ, which undoes any
                    // name shown while drilled down.
                    tv_organ_name.setText(!TextUtils.isEmpty(mCurrentOrgan.abbrName) ? mCurrentOrgan.abbrName : emptyStr);
                    FeeBoardDetailBean.DataBean dataBean = detailBoardBean.data;

                    if (dataBean == null) {
                        MyToast.show("暂无看板信息");
                        return;
                    }
                    mFeeBoardDataBean = dataBean;
                    List<FeeBoardDetailBean.PremiumBean> premiumListO = dataBean.premiumList;
                    // When the board has rows, the path restarts at the current organ with
                    // backLevel 0. Without rows, the path is cleared and backLevel is set to -1,
                    // so the back row does nothing.
                    if (premiumListO != null && premiumListO.size() > 0) {
                        mBackStack.clear();
                        OrganBean.LevelBean bean = new OrganBean.LevelBean();
                        bean.organCode = mCurrentOrgan.organCode;
                        bean.organLevel = mCurrentOrgan.organLevel;
                        bean.abbrName = mCurrentOrgan.abbrName;
                        mBackStack.add(bean);
                        backLevel = 0;
                    } else {
                        mBackStack.clear();
                        backLevel = -1;
                    }

                    // Brings the adapter's premium type and period in line with the tabs before
                    // rendering.
                    mFeeBoardRvAdapter.setFeeType(feeType);
                    mFeeBoardRvAdapter.setTimeType(timeType);
                    handleDetail(dataBean);
                } else {
                    MyToast.show(!TextUtils.isEmpty(detailBoardBean.message) ? detailBoardBean.message : "暂无看板信息");
                }


                break;
            // Reply to a drill-down or back request: the payload is cached, the path is pushed or
            // popped according to mBackState, and the board is rendered.
            case 87003://下级机构或返回上级的保费看板
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                FeeBoardDetailBean backBoardBean = (FeeBoardDetailBean) new FeeBoardDetailBean().toBean(data);
                if (backBoardBean == null) {
                    MyToast.show("暂无信息");
                    return;
                }
                if (backBoardBean.success) {
                    FeeBoardDetailBean.DataBean dataBean = backBoardBean.data;
                    if (dataBean == null) {
                        MyToast.show("暂无信息");
                        return;
                    }
                    mFeeBoardDataBean = dataBean;

                    // Forward pushes the tapped organ. For example, with stack [A] and backLevel
                    // 0, drilling into B gives [A, B] and backLevel 1.
                    if ("forward".equals(mBackState)) {
                        tv_organ_name.setText(mCurBackOrgan != null && !TextUtils.isEmpty(mCurBackOrgan.abbrName) ? mCurBackOrgan.abbrName : "");//正向
                        OrganBean.LevelBean bean = new OrganBean.LevelBean();
                        bean.organCode = mCurBackOrgan.organCode;
                        bean.organLevel = mCurBackOrgan.organLevel;
                        bean.abbrName = mCurBackOrgan.abbrName;
                        mBackStack.add(bean);
                        backLevel = backLevel + 1;
                    } else if ("back".equals(mBackState)) {
                        tv_organ_name.setText(mCurBackOrgan != null && !TextUtils.isEmpty(mCurBackOrgan.abbrName) ? mCurBackOrgan.abbrName : "");//反向
                        // Back removes the last element, whose index equals backLevel, then lowers
                        // backLevel to match.
                        mBackStack.remove(backLevel);
                        backLevel = backLevel - 1;
                    }

                    mFeeBoardRvAdapter.setFeeType(feeType);
                    mFeeBoardRvAdapter.setTimeType(timeType);
                    handleDetail(dataBean);
                } else {
                    MyToast.show(!TextUtils.isEmpty(backBoardBean.message) ? backBoardBean.message : "暂无信息");
                }


                break;
        }
    }

    /**
     * All five requests fail the same way: the spinner is closed and a network prompt is shown;
     * the organ path and shown data are left untouched.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        switch (requestCode) {
            case 87001:
            case 87002:
            case 87003:
            case 87004:
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
        }
    }


    /**
     * Renders a board payload with the current feeType and timeType. It picks one ranking field
     * and one amount field, chooses between the total card and the personal layout, and sets units
     * and headers. It also fills the list, showing the empty view when there are no rows. It also
     * stores the payload's status in mFlag, which row drill-down depends on. A null payload
     * changes nothing.
     */
    private void handleDetail(FeeBoardDetailBean.DataBean dataBean) {
        if (dataBean == null) return;
        //保费看板
        String status = dataBean.status;

        mFlag = TextUtils.isEmpty(status) ? "" : status;
        String allPreMData = "";
        String allPremAmt = "";
        String reportTime = dataBean.deadline;

        // Field choice is a grid: timeType 0 uses the month fields, 1 the quarter fields, and
        // anything else the year fields; within each, feeType 0 to 4 picks the premium kind. A
        // feeType outside 0 to 4 leaves both values empty, so they show as "-".
        if (timeType == 0) {// 月
            if (feeType == 0) {
                allPreMData = dataBean.rnCountryStandardPremM;
                allPremAmt = dataBean.standardPremM;
            } else if (feeType == 1) {
                allPreMData = dataBean.rnCountryRegPremPremM;
                allPremAmt = dataBean.regPremM;

            } else if (feeType == 2) {
                allPreMData = dataBean.rnCountryNewPremPremM;
                allPremAmt = dataBean.newPremM;

            } else if (feeType == 3) {
                allPreMData = dataBean.rnCountryRenewPremPremM;
                allPremAmt = dataBean.renewPremM;

            } else if (feeType == 4) {
                allPreMData = dataBean.rnTenyomNewPremM;
                allPremAmt = dataBean.tenyomNewPremM;

            }

        } else if (timeType == 1) {//季
            if (feeType == 0) {
                allPreMData = dataBean.rnCountryStandardPremQ;
                allPremAmt = dataBean.standardPremQ;

            } else if (feeType == 1) {
                allPreMData = dataBean.rnCountryRegPremPremQ;
                allPremAmt = dataBean.regPremQ;

            } else if (feeType == 2) {
                allPreMData = dataBean.rnCountryNewPremPremQ;
                allPremAmt = dataBean.newPremQ;

            } else if (feeType == 3) {
                allPreMData = dataBean.rnCountryRenewPremPremQ;
                allPremAmt = dataBean.renewPremQ;

            } else if (feeType == 4) {
                allPreMData = dataBean.rnTenyomNewPremQ;
                allPremAmt = dataBean.tenyomNewPremQ;

            }
        } else {//年
            if (feeType == 0) {
                allPreMData = dataBean.rnCountryStandardPremY;
                allPremAmt = dataBean.standardPremY;

            } else if (feeType == 1) {
                allPreMData = dataBean.rnCountryRegPremPremY;
                allPremAmt = dataBean.regPremY;

            } else if (feeType == 2) {
                allPreMData = dataBean.rnCountryNewPremPremY;
                allPremAmt = dataBean.newPremY;
            } else if (feeType == 3) {
                allPreMData = dataBean.rnCountryRenewPremPremY;
                allPremAmt = dataBean.renewPremY;
            } else if (feeType == 4) {
                allPreMData = dataBean.rnTenyomNewPremY;
                allPremAmt = dataBean.tenyomNewPremY;
            }
        }


        // The total card shows only when the status is "Y" and a ranking is present; otherwise the
        // personal layout shows.
        if ("Y".equals(mFlag)) {
            if (TextUtils.isEmpty(allPreMData)) {
                cv_fee_total.setVisibility(View.GONE);
                ll_fee_personal.setVisibility(View.VISIBLE);

            } else {
                cv_fee_total.setVisibility(View.VISIBLE);
                ll_fee_personal.setVisibility(View.GONE);

            }
        } else {
            cv_fee_total.setVisibility(View.GONE);
            ll_fee_personal.setVisibility(View.VISIBLE);
        }

        // Empty or null values are shown as "-".
        tv_ranking.setText(TextUtils.isEmpty(allPreMData) ? "-" : allPreMData);
        tv_insurance_premium.setText(TextUtils.isEmpty(allPremAmt) ? "-" : allPremAmt);
        tv_insurance_premium2.setText(TextUtils.isEmpty(allPremAmt) ? "-" : allPremAmt);
        // Status "N" shows amounts in yuan, and any other status in units of ten thousand yuan;
        // the list unit below follows the same rule.
        if ("N".equals(mFlag)) {
            tv_insure_premium2_unit.setText("元");
        } else {
            tv_insure_premium2_unit.setText("万元");
        }


        List<FeeBoardDetailBean.PremiumBean> premiumList = dataBean.premiumList;

        if (mFeeBoardRvAdapter != null) {
            // Only the header columns for the chosen period are shown: day and month for month,
            // season for quarter, year for year.
            if (timeType == 0) {
                tv_th_day.setVisibility(View.VISIBLE);
                tv_th_month.setVisibility(View.VISIBLE);
                tv_th_season.setVisibility(View.GONE);
                tv_th_year.setVisibility(View.GONE);
            } else if (timeType == 1) {
                tv_th_day.setVisibility(View.GONE);
                tv_th_month.setVisibility(View.GONE);
                tv_th_season.setVisibility(View.VISIBLE);
                tv_th_year.setVisibility(View.GONE);
            } else if (timeType == 2) {
                tv_th_day.setVisibility(View.GONE);
                tv_th_month.setVisibility(View.GONE);
                tv_th_season.setVisibility(View.GONE);
                tv_th_year.setVisibility(View.VISIBLE);
            }

            // A new list is passed to the adapter each time, so the adapter never shares the
            // payload's own list.
            List<FeeBoardDetailBean.PremiumBean> feeBoardList = new ArrayList<>();
            if (premiumList != null && premiumList.size() > 0) {
                for (int i = 0; i < premiumList.size(); i++) {
                    FeeBoardDetailBean.PremiumBean premiumBean = premiumList.get(i);
                    // Each row in the payload is marked as viewType 1 in place before it is
                    // copied, so the cached mFeeBoardDataBean carries the same marks.
                    premiumBean.viewType = 1;
                }
                feeBoardList.addAll(premiumList);
            }

            mFeeBoardRvAdapter.setFeeType(feeType);
            mFeeBoardRvAdapter.setTimeType(timeType);
            mFeeBoardRvAdapter.updateData(feeBoardList);
            // The list and the empty placeholder are shown one at a time, chosen by whether any
            // rows arrived.
            if (feeBoardList.size() > 0) {
                rv_list.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            } else {
                rv_list.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }

        // Shows the payload's deadline, or "-" when it is missing.
        tv_dead_time.setText(TextUtils.isEmpty(reportTime) ? "-" : reportTime);
        if ("N".equals(mFlag)) {
            tv_list_unit.setText("元");
        } else {
            tv_list_unit.setText("万元");
        }
    }


}

/*
 * Collects customer filter criteria on one screen and returns them to the caller as string extras
 * with result code 1. On creation, the sale channel from SPUtils and the intent's type and
 * typeFlag decide which sections are visible. The range groups are painted in their unlimited
 * state, and a popup list of insurance products is built. That list's pages are fetched through
 * PolicyPresenter and come back to onRequestDataSuccess or onRequestDataFaild under request code
 * 87004. Choices made with tag lists, exclusive button rows, the age slider, the birthday pickers
 * and the product dialog are held in fields until the query button runs handleFilter, which
 * validates the ranges, builds the result intent and finishes.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.InsureTypeListBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.FilterAdapter;
import com.solriren.tiananlife.view.adapter.customer.CusFilterSourceTagAdapter;
import com.solriren.tiananlife.view.adapter.same_month.SmNetworkAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.DoubleSeekView;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * @描述 客户筛选
 **/
public class FilterActivity extends BaseTitleActivity {
    private String TAG = "FilterActivity"; // 标签

    @BindView(R.id.tv_insure_name)
    TextView tv_insure_name; // 险种名称
    /**
     * btn_bd, btn_bf, btn_dj and btn_fw each lead a group with the two EditTexts bound just after
     * them. The leading TextView is the group's unlimited button, painted orange with white text
     * while active, and clicking it clears both inputs.
     */
    @BindView(R.id.btn_bd)
    TextView btn_bd;
    @BindView(R.id.btn_bdseart)
    EditText btn_bdseart;
    @BindView(R.id.btn_bdend)
    EditText btn_bdend;
    @BindView(R.id.btn_bf)
    TextView btn_bf;
    @BindView(R.id.btn_bfstart)
    EditText btn_bfstart;
    @BindView(R.id.btn_bfend)
    EditText btn_bfend;
    /**
     * Unlike the four orange groups, the fee-year group marks its unlimited button active with the
     * bg_item_cus_filter background and white text, and inactive with bg_khfw_btn and the cb_1
     * colour; tv_origin_unlimited uses the same pair of styles.
     */
    @BindView(R.id.tv_fee_year_unlimited)
    TextView tv_fee_year_unlimited; // 交费年期不限
    @BindView(R.id.et_fee_year_start)
    EditText et_fee_year_start;
    @BindView(R.id.et_fee_year_end)
    EditText et_fee_year_end;
    @BindView(R.id.btn_bz)
    TextView btn_bz;
    @BindView(R.id.btn_dj)
    TextView btn_dj;
    @BindView(R.id.btn_djstart)
    EditText btn_djstart;
    @BindView(R.id.btn_djend)
    EditText btn_djend;
    @BindView(R.id.btn_fw)
    TextView btn_fw;
    @BindView(R.id.btn_fwstart)
    EditText btn_fwstart;
    @BindView(R.id.btn_fwend)
    EditText btn_fwend;
    @BindView(R.id.tv_origin_unlimited)
    TextView tv_origin_unlimited; // 客户来源不限
    @BindView(R.id.tfl_cus_source)
    TagFlowLayout tfl_cus_source; // 客户来源列表
    @BindView(R.id.btn_query)
    TextView btn_query;
    @BindView(R.id.et_policy_num)
    EditText et_policy_num; // 保单号码
    @BindView(R.id.tv_policy)
    TextView tv_policy; // 保单
    /**
     * btn_kh to btn_khd form one exclusive row and btn_tj to btn_tjno another; onClick marks the
     * chosen button by disabling it and enabling the rest of its row.
     */
    @BindView(R.id.btn_kh)
    TextView btn_kh;
    @BindView(R.id.btn_kha)
    TextView btn_kha;
    @BindView(R.id.btn_khb)
    TextView btn_khb;
    @BindView(R.id.btn_khc)
    TextView btn_khc;
    @BindView(R.id.btn_khd)
    TextView btn_khd;
    @BindView(R.id.ll_e_check)
    LinearLayout ll_e_check;
    @BindView(R.id.btn_tj)
    TextView btn_tj;
    @BindView(R.id.btn_tjyes)
    TextView btn_tjyes;
    @BindView(R.id.btn_tjno)
    TextView btn_tjno;
    @BindView(R.id.ll_age)
    LinearLayout ll_age; // 年龄布局
    @BindView(R.id.ll_fee_year)
    LinearLayout ll_fee_year; // 缴费年期布局
    @BindView(R.id.ll_service_times)
    LinearLayout ll_service_times; // 服务次数布局
    @BindView(R.id.rl_policy)
    RelativeLayout rl_policy;
    /**
     * The slider reports its two values through handleDrag, which writes the rounded ages into
     * tv_drag_left and tv_drag_right and moves those labels along the track between tv_age_start
     * and tv_age_end.
     */
    @BindView(R.id.dsv_age)
    DoubleSeekView dsv_age;
    @BindView(R.id.tv_drag_left)
    TextView tv_drag_left;
    @BindView(R.id.tv_drag_right)
    TextView tv_drag_right;
    @BindView(R.id.tv_age_start)
    TextView tv_age_start;
    @BindView(R.id.tv_age_end)
    TextView tv_age_end;
    @BindView(R.id.ll_risk_level)
    LinearLayout ll_risk_level; // 风险等级布局
    @BindView(R.id.ll_customer_type)
    LinearLayout ll_customer_type;
    @BindView(R.id.ll_guarantee_type)
    LinearLayout ll_guarantee_type; // 保障类型布局
    @BindView(R.id.id_flowlayout2)
    TagFlowLayout flowLayout2;
    @BindView(R.id.ll_insure_name)
    LinearLayout ll_insure_name; // 险种名称选择
    @BindView(R.id.ll_insure_type)
    LinearLayout ll_insure_type;
    @BindView(R.id.ll_customer_birthday)
    LinearLayout ll_customer_birthday; // 客户生日布局
    /**
     * Each birthday bound button shows either its placeholder text or the chosen month-day, and
     * onClick compares against that placeholder to decide whether to preset the picker.
     */
    @BindView(R.id.btn_birthday_start)
    TextView btn_birthday_start; // 开始时间
    @BindView(R.id.btn_birthday_end)
    TextView btn_birthday_end; // 结束时间
    @BindView(R.id.btn_birthday_unlimited)
    TextView btn_birthday_unlimited; // 不限时间
    @BindView(R.id.ll_customer_origin)
    LinearLayout ll_customer_origin;
    @BindView(R.id.sv_child)
    LinearLayout sv_child;

    /**
     * Shared by both birthday pickers as the date they open on. initBodyView sets it to today's
     * month and day in 2016, and each picker overwrites it with its stored bound before opening,
     * so a picker whose bound is unset opens on whatever date was last stored.
     */
    private Calendar calendar;
    /**
     * Comma-separated guarantee-type codes built by the tag listener in setAdapter, for example
     * 1,3; empty means no type is chosen.
     */
    private String typeprotectionstart = ""; // 保障类型
    /**
     * Both birthday bounds are kept as MM-dd strings such as 03-07, and empty means unlimited;
     * each picker checks its choice against the other bound before storing it.
     */
    private String customer_birthday_start = ""; // 客户生日开始
    private String customer_birthday_end = ""; // 客户生日结束
    /**
     * Holds the text of btn_tjyes or btn_tjno rather than a flag; handleFilter maps 是 to Y and any
     * other non-empty text to N.
     */
    private String isexamination = ""; // e检查筛选
    private String customerclass = ""; // 客户分类

    /**
     * Read from the launching intent; the values 1, 2 and 3 change which sections show, and only
     * type 1 has its policy number checked for digits.
     */
    private String type; // 页面类型
    /**
     * Replaced only by a non-empty intent extra, so it stays empty rather than null; on channel 8
     * with type 1, the value sleep hides the customer-origin section.
     */
    private String typeFlag = ""; // 状态标识 睡眠客户传"sleep"
    /**
     * Guarantee-type labels shown in flowLayout2; the label text, not its position, decides the
     * code each selection maps to.
     */
    private List<String> dataBeanList;

    /**
     * Set together when the product dialog's OK button is pressed: a listed product gives its code
     * and name, the first entry gives an empty code and the typed free text, and no selection
     * clears both.
     */
    private String mRiskCode;
    private String mOtherName;

    /**
     * Rounded slider values as strings; they stay null until the first drag, and handleFilter
     * passes them on unchanged.
     */
    private String mAgeStart;
    private String mAgeEnd;
    private LoadingDialog mLoadingDialog;
    private PolicyPresenter mPolicyPresenter;
    /**
     * Products listed in the dialog. It starts with, and is reset to, a single locally built entry
     * named 其它 with an empty code, which is why the OK handler treats index 0 as free text.
     */
    private List<InsureTypeListBean.DataBean> mInsureTypeList;
    private SelfPopupDialog mInsureTypeDlg;
    private SmNetworkAdapter mInsureTypeAdapter;
    private SmartRefreshLayout mSrlInsureType;
    /**
     * Sale channel read from SPUtils. Together with nqChannel, which is filled only when the
     * channel is N, it selects the channel-8 layout and skips policy-number validation there.
     */
    private String channel = ""; // 销售渠道
    private String nqChannel = ""; // 销售渠道为N时的子渠道
    /**
     * Tag adapter whose getSelect() array holds one flag per entry of mCusSourceList; the tag
     * click listener, the unlimited button and getSourceStr all read or write that same array.
     */
    private CusFilterSourceTagAdapter mCusSourceAdapter;
    private List<String> mCusSourceList;
    /**
     * Paging state for the product dialog. pageNum2 is the last page shown, totalPage2 is the last
     * positive totals value and is compared against page numbers, and loadState2 tells
     * onRequestDataSuccess whether to replace or append and which animation to finish.
     */
    private int pageNum2 = 1;
    private int pageSize2 = 20;
    private int totalPage2 = 0;
    private int loadState2 = 0; // 加载状态 0加载 1刷新 2加载更多
    /**
     * Main-looper handler that handleDrag uses to run its label updates as posted messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化视图
     *
     * @param bodyView
     */
    @Override
    protected void initBodyView(View bodyView) {
        // The intent extras must be read before the layout branch below, because type and typeFlag
        // choose section visibility.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            String stringExtra = getIntent().getStringExtra("typeFlag");
            if (!TextUtils.isEmpty(stringExtra)) {
                typeFlag = stringExtra;
            }
        }
        // Channel 8, given either as the channel itself or as the sub-channel under N, selects the
        // first layout; any other value selects the second.
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
        if ("8".equals(channel) || "8".equals(nqChannel)) {
            ll_guarantee_type.setVisibility(View.VISIBLE);
            ll_insure_type.setVisibility(View.GONE);
            tv_policy.setVisibility(View.GONE);
            rl_policy.setVisibility(View.GONE);
            // In the channel-8 layout, the origin section is hidden only when type is 1 and
            // typeFlag is sleep.
            if ("1".equals(type) && "sleep".equals(typeFlag)) {
                ll_customer_origin.setVisibility(View.GONE);
            } else {
                ll_customer_origin.setVisibility(View.VISIBLE);
            }
            ll_customer_birthday.setVisibility(View.VISIBLE);
            ll_age.setVisibility(View.GONE);
            ll_e_check.setVisibility(View.VISIBLE);
            ll_risk_level.setVisibility(View.VISIBLE);
            ll_service_times.setVisibility(View.VISIBLE);
            ll_customer_type.setVisibility(View.VISIBLE);
        } else {
            // Outside channel 8, only type 1 shows the policy-number row. Types 1 and 2 show the
            // origin section, type 3 hides it, and any other type leaves the layout's own
            // visibility.
            ll_guarantee_type.setVisibility(View.VISIBLE);
            ll_insure_type.setVisibility(View.VISIBLE);
            if ("1".equals(type)) {
                tv_policy.setVisibility(View.VISIBLE);
                rl_policy.setVisibility(View.VISIBLE);
            } else {
                tv_policy.setVisibility(View.GONE);
                rl_policy.setVisibility(View.GONE);
            }
            if ("1".equals(type) || "2".equals(type)) {
                ll_customer_origin.setVisibility(View.VISIBLE);
            } else if ("3".equals(type)) {
                ll_customer_origin.setVisibility(View.GONE);
            }
            ll_customer_birthday.setVisibility(View.VISIBLE);
            ll_age.setVisibility(View.VISIBLE);
            ll_e_check.setVisibility(View.GONE);
            ll_risk_level.setVisibility(View.GONE);
            ll_service_times.setVisibility(View.GONE);
            ll_customer_type.setVisibility(View.GONE);
        }
        // Builds today's month and day zero-padded and parses them in the year 2016; for example,
        // 7 March gives 03 and 07, then 2016-03-07. 2016 is a leap year, so a 29 February date
        // stays valid. If parsing fails, the current date is kept.
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String month1;
        if (month < 10) {
            month1 = "0" + month;
        } else {
            month1 = month + "";
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String day1;
        if (day < 10) {
            day1 = "0" + day;
        } else {
            day1 = day + "";
        }
        Date date = Calendar.getInstance().getTime();
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse("2016-" + month1 + "-" + day1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        // The order here sets display positions only; setAdapter maps each label to its code by
        // text, so 人寿险 at position 3 still yields code 4.
        dataBeanList = new ArrayList<>();
        dataBeanList.add("疾病险");
        dataBeanList.add("医疗险");
        dataBeanList.add("意外伤害险");
        dataBeanList.add("人寿险");
        dataBeanList.add("年金险");
        dataBeanList.add("意外医疗险");
        setAdapter(dataBeanList);
        // initRendering reads channel when it builds the source list, so it must run after channel
        // is loaded; initialization then attaches the input watchers once the initial styles are
        // painted.
        initRendering();
        initialization();

        // The loading dialog must exist before any product query runs, because queryProductList
        // reads it without a null check.
        mLoadingDialog = new LoadingDialog(this);
        mPolicyPresenter = new PolicyPresenter(this);
        initInsureTypeDlg();
        dsv_age.setDragListener(new DoubleSeekView.IDragListener() {
            @Override
            public void onDrag(final float seekStart, final float seekEnd, final float startPosition, final float endPosition) {
                handleDrag(seekStart, seekEnd, startPosition, endPosition);
            }
        });
    }

    /**
     * 初始化渲染
     *
     */
    private void initRendering() {
        // Paints the four orange range groups in their unlimited state: the leading button filled
        // orange with white text, and its two inputs filled white with orange text. Each
        // background is cast to GradientDrawable, so the layout must give these views shape
        // backgrounds.
        GradientDrawable drawable_bd = (GradientDrawable) btn_bd.getBackground();
        drawable_bd.setColor(Color.parseColor("#EA6C01"));
        btn_bd.setTextColor(Color.parseColor("#FFFFFF"));

        GradientDrawable drawable_bdseart = (GradientDrawable) btn_bdseart.getBackground();
        drawable_bdseart.setColor(Color.parseColor("#FFFFFF"));
        btn_bdseart.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable drawable_bdend = (GradientDrawable) btn_bdend.getBackground();
        drawable_bdend.setColor(Color.parseColor("#FFFFFF"));
        btn_bdend.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable drawable_bf = (GradientDrawable) btn_bf.getBackground();
        drawable_bf.setColor(Color.parseColor("#EA6C01"));
        btn_bf.setTextColor(Color.parseColor("#FFFFFF"));

        GradientDrawable drawable_bfstart = (GradientDrawable) btn_bfstart.getBackground();
        drawable_bfstart.setColor(Color.parseColor("#FFFFFF"));
        btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable drawable_bfend = (GradientDrawable) btn_bfend.getBackground();
        drawable_bfend.setColor(Color.parseColor("#FFFFFF"));
        btn_bfend.setTextColor(Color.parseColor("#EA6C01"));

        btn_bz.setTextColor(Color.parseColor("#FFFFFF"));
        btn_bz.setBackgroundResource(R.drawable.bg_item_cus_filter);

        GradientDrawable drawable_dj = (GradientDrawable) btn_dj.getBackground();
        drawable_dj.setColor(Color.parseColor("#EA6C01"));
        btn_dj.setTextColor(Color.parseColor("#FFFFFF"));

        GradientDrawable drawable_djstart = (GradientDrawable) btn_djstart.getBackground();
        drawable_djstart.setColor(Color.parseColor("#FFFFFF"));
        btn_djstart.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable drawable_djend = (GradientDrawable) btn_djend.getBackground();
        drawable_djend.setColor(Color.parseColor("#FFFFFF"));
        btn_djend.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable drawable_fw = (GradientDrawable) btn_fw.getBackground();
        drawable_fw.setColor(Color.parseColor("#EA6C01"));
        btn_fw.setTextColor(Color.parseColor("#FFFFFF"));

        GradientDrawable drawable_fwstart = (GradientDrawable) btn_fwstart.getBackground();
        drawable_fwstart.setColor(Color.parseColor("#FFFFFF"));
        btn_fwstart.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable drawable_fwend = (GradientDrawable) btn_fwend.getBackground();
        drawable_fwend.setColor(Color.parseColor("#FFFFFF"));
        btn_fwend.setTextColor(Color.parseColor("#EA6C01"));

        tv_fee_year_unlimited.setTextColor(Color.parseColor("#FFFFFF"));
        tv_fee_year_unlimited.setBackgroundResource(R.drawable.bg_item_cus_filter);
        tv_origin_unlimited.setTextColor(Color.parseColor("#FFFFFF"));
        tv_origin_unlimited.setBackgroundResource(R.drawable.bg_item_cus_filter);
        // 自有客户、递归客户、活动、素材、日志、健康卡、建议书、小程序、产品咨询
        mCusSourceList = new ArrayList<>();
        mCusSourceList.add("自有客户");
        mCusSourceList.add("递归客户");
        mCusSourceList.add("活动");
        mCusSourceList.add("素材");
        mCusSourceList.add("日志");
        mCusSourceList.add("健康卡");
        mCusSourceList.add("建议书");
        mCusSourceList.add("小程序");
        // A source's 1-based position becomes its code in getSourceStr, so the entry added only
        // for channel D is code 9, and the earlier entries must keep their order.
        if ("D".equals(channel.toUpperCase())) {
            mCusSourceList.add("产品咨询");
        }
        mCusSourceAdapter = new CusFilterSourceTagAdapter(this, mCusSourceList);
        tfl_cus_source.setAdapter(mCusSourceAdapter);
        // Toggles the tapped entry's flag in the adapter's select array, then counts all the flags
        // again. Any selection shows the unlimited button as inactive; none shows it active.
        // Returning true marks the tap as handled.
        tfl_cus_source.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                boolean isSelected = mCusSourceAdapter.getSelect()[position];
                if (isSelected) {
                    mCusSourceAdapter.getSelect()[position] = false;
                } else {
                    mCusSourceAdapter.getSelect()[position] = true;
                }
                mCusSourceAdapter.notifyDataChanged();
                int selectCount = 0;
                for (int i = 0; i < mCusSourceList.size(); i++) {
                    if (mCusSourceAdapter.getSelect()[i]) {
                        selectCount ++;
                    }
                }
                if (selectCount > 0) {
                    tv_origin_unlimited.setTextColor(getResources().getColor(R.color.cb_1));
                    tv_origin_unlimited.setBackgroundResource(R.drawable.bg_khfw_btn);
                } else {
                    tv_origin_unlimited.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_origin_unlimited.setBackgroundResource(R.drawable.bg_item_cus_filter);
                }
                return true;
            }
        });
        // Birthday starts as unlimited. The unlimited button is disabled, which is how this screen
        // marks a chosen option, and both bound buttons show their placeholders.
        btn_birthday_unlimited.setEnabled(false);
        GradientDrawable drawable_birthday_start = (GradientDrawable) btn_birthday_start.getBackground();
        drawable_birthday_start.setColor(Color.parseColor("#FFFFFF"));
        btn_birthday_start.setTextColor(Color.parseColor("#EA6C01"));
        btn_birthday_start.setText("开始时间");
        GradientDrawable drawable_birthday_end = (GradientDrawable) btn_birthday_end.getBackground();
        drawable_birthday_end.setColor(Color.parseColor("#FFFFFF"));
        btn_birthday_end.setTextColor(Color.parseColor("#EA6C01"));
        btn_birthday_end.setText("结束时间");
    }

    /**
     * 初始化
     *
     */
    private void initialization() {
        // Typing in either input of a range group restyles the whole group, its unlimited button
        // included, to white fill with orange text, so the button no longer shows as active. It
        // stays that way even if both inputs are emptied again.
        btn_bdseart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_bdseart = (GradientDrawable) btn_bdseart.getBackground();
                drawable_bdseart.setColor(Color.parseColor("#FFFFFF"));
                btn_bdseart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bdend = (GradientDrawable) btn_bdend.getBackground();
                drawable_bdend.setColor(Color.parseColor("#FFFFFF"));
                btn_bdend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bd = (GradientDrawable) btn_bd.getBackground();
                drawable_bd.setColor(Color.parseColor("#FFFFFF"));
                btn_bd.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_bdend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_bdseart = (GradientDrawable) btn_bdseart.getBackground();
                drawable_bdseart.setColor(Color.parseColor("#FFFFFF"));
                btn_bdseart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bdend = (GradientDrawable) btn_bdend.getBackground();
                drawable_bdend.setColor(Color.parseColor("#FFFFFF"));
                btn_bdend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bd = (GradientDrawable) btn_bd.getBackground();
                drawable_bd.setColor(Color.parseColor("#FFFFFF"));
                btn_bd.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_bfstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_bfstart = (GradientDrawable) btn_bfstart.getBackground();
                drawable_bfstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bfend = (GradientDrawable) btn_bfend.getBackground();
                drawable_bfend.setColor(Color.parseColor("#FFFFFF"));
                btn_bfend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bf = (GradientDrawable) btn_bf.getBackground();
                drawable_bf.setColor(Color.parseColor("#FFFFFF"));
                btn_bf.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_bfend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_bfstart = (GradientDrawable) btn_bfstart.getBackground();
                drawable_bfstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bfend = (GradientDrawable) btn_bfend.getBackground();
                drawable_bfend.setColor(Color.parseColor("#FFFFFF"));
                btn_bfend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bf = (GradientDrawable) btn_bf.getBackground();
                drawable_bf.setColor(Color.parseColor("#FFFFFF"));
                btn_bf.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        // The fee-year watchers check both fields on every change: both empty shows the unlimited
        // button active, otherwise inactive. A value outside 0 to 99, such as 120, only raises a
        // toast here; handleFilter is what blocks it.
        et_fee_year_start.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String start = et_fee_year_start.getText().toString().trim();
                String end = et_fee_year_end.getText().toString().trim();
                if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                    tv_fee_year_unlimited.setTextColor(Color.WHITE);
                    tv_fee_year_unlimited.setBackgroundResource(R.drawable.bg_item_cus_filter);
                } else {
                    tv_fee_year_unlimited.setTextColor(getResources().getColor(R.color.cb_1));
                    tv_fee_year_unlimited.setBackgroundResource(R.drawable.bg_khfw_btn);
                }
                if (!TextUtils.isEmpty(start) && (Integer.parseInt(start) < 0 || Integer.parseInt(start) > 99)) {
                    MyToast.show("请录入0-99的自然数");
                }
            }
        });
        et_fee_year_end.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String start = et_fee_year_start.getText().toString().trim();
                String end = et_fee_year_end.getText().toString().trim();
                if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                    tv_fee_year_unlimited.setTextColor(Color.WHITE);
                    tv_fee_year_unlimited.setBackgroundResource(R.drawable.bg_item_cus_filter);
                } else {
                    tv_fee_year_unlimited.setTextColor(getResources().getColor(R.color.cb_1));
                    tv_fee_year_unlimited.setBackgroundResource(R.drawable.bg_khfw_btn);
                }
                if (!TextUtils.isEmpty(end) && (Integer.parseInt(end) < 0 || Integer.parseInt(end) > 99)) {
                    MyToast.show("请录入0-99的自然数");
                }
            }
        });
        // The risk-level and service-count watchers repeat the restyling used by the first two
        // groups.
        btn_djstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_djstart = (GradientDrawable) btn_djstart.getBackground();
                drawable_djstart.setColor(Color.parseColor("#FFFFFF"));
                btn_djstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_djend = (GradientDrawable) btn_djend.getBackground();
                drawable_djend.setColor(Color.parseColor("#FFFFFF"));
                btn_djend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_dj = (GradientDrawable) btn_dj.getBackground();
                drawable_dj.setColor(Color.parseColor("#FFFFFF"));
                btn_dj.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_djend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_djstart = (GradientDrawable) btn_djstart.getBackground();
                drawable_djstart.setColor(Color.parseColor("#FFFFFF"));
                btn_djstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_djend = (GradientDrawable) btn_djend.getBackground();
                drawable_djend.setColor(Color.parseColor("#FFFFFF"));
                btn_djend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_dj = (GradientDrawable) btn_dj.getBackground();
                drawable_dj.setColor(Color.parseColor("#FFFFFF"));
                btn_dj.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_fwstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_fwstart = (GradientDrawable) btn_fwstart.getBackground();
                drawable_fwstart.setColor(Color.parseColor("#FFFFFF"));
                btn_fwstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_fwend = (GradientDrawable) btn_fwend.getBackground();
                drawable_fwend.setColor(Color.parseColor("#FFFFFF"));
                btn_fwend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_fw = (GradientDrawable) btn_fw.getBackground();
                drawable_fw.setColor(Color.parseColor("#FFFFFF"));
                btn_fw.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_fwend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                GradientDrawable drawable_fwstart = (GradientDrawable) btn_fwstart.getBackground();
                drawable_fwstart.setColor(Color.parseColor("#FFFFFF"));
                btn_fwstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_fwend = (GradientDrawable) btn_fwend.getBackground();
                drawable_fwend.setColor(Color.parseColor("#FFFFFF"));
                btn_fwend.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_fw = (GradientDrawable) btn_fw.getBackground();
                drawable_fw.setColor(Color.parseColor("#FFFFFF"));
                btn_fw.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
    }

    /**
     * 初始化险种名称对话框
     *
     */
    private void initInsureTypeDlg() {
        // Seeds the list with the 其它 entry at index 0; the OK handler relies on that position.
        mInsureTypeList = new ArrayList<>();
        InsureTypeListBean.DataBean dataBean = new InsureTypeListBean.DataBean();
        dataBean.productName = "其它";
        dataBean.productCode = "";
        mInsureTypeList.add(dataBean);
        // Tapping the selected row again resets the selection to -1, so pressing OK then clears
        // the product filter.
        SmNetworkAdapter.IRvClickListener iRvClickListener = new SmNetworkAdapter.IRvClickListener() {
            @Override
            public void itemClick(int pos) {
                if (pos == mInsureTypeAdapter.getSelectIndex()) {
                    mInsureTypeAdapter.setSelectIndex(-1);
                } else {
                    mInsureTypeAdapter.setSelectIndex(pos);
                }
                mInsureTypeAdapter.notifyDataSetChanged();
            }
        };
        // Row text is read from mInsureTypeList by position, not from the bean passed in.
        mInsureTypeAdapter = new SmNetworkAdapter<InsureTypeListBean.DataBean>(this, mInsureTypeList, iRvClickListener) {
            @Override
            public String getItemText(int position, InsureTypeListBean.DataBean bean) {
                return mInsureTypeList.get(position).productName;
            }
        };
        mInsureTypeDlg = new SelfPopupDialog(this);
        mInsureTypeDlg.setCancelablePopup(true);
        mInsureTypeDlg.setCanceledOnTouchOutPopup(true);
        mInsureTypeDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        // The dialog content comes from dialog_sm_network; its search field, OK button, close
        // area, list and refresh layout are looked up in that inflated view, not in the activity.
        View insureTypeLayout = LayoutInflater.from(this).inflate(R.layout.dialog_sm_network, null, false);

        final EditText et_search = (EditText) insureTypeLayout.findViewById(R.id.et_search);
        TextView tv_ok = (TextView) insureTypeLayout.findViewById(R.id.tv_ok);
        LinearLayout ll_close = (LinearLayout) insureTypeLayout.findViewById(R.id.ll_close);

        RecyclerView rv_network = (RecyclerView) insureTypeLayout.findViewById(R.id.rv_network);
        mSrlInsureType = (SmartRefreshLayout) insureTypeLayout.findViewById(R.id.srl_network);
        View.OnClickListener okCloseLis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Object> viewList = new ArrayList<>();
                viewList.add(v);
                EventProcessor.monitorListener(viewList,"com/solriren/tiananlife/view/impl/activity/myclient/FilterActivity$15","onClick","onClick(Landroid/view/View;)V");
                switch (v.getId()) {
                    // OK turns the selection into mRiskCode, mOtherName and the visible name. -1
                    // clears all three. 0 keeps an empty code and uses the adapter's trimmed free
                    // text, clearing everything when that is blank. Any higher index takes the
                    // product's name and code, with nulls turned into empty strings. The dialog
                    // closes in every case.
                    case R.id.tv_ok:
                        if (mInsureTypeAdapter != null) {
                            int selectIndex = mInsureTypeAdapter.getSelectIndex();
                            if (selectIndex >= -1) {
                                if (selectIndex == -1) {
                                    mRiskCode = "";
                                    mOtherName = "";
                                    tv_insure_name.setText("");
                                } else if (selectIndex == 0) {
                                    mRiskCode = "";
                                    String otherName = mInsureTypeAdapter.getOtherText().trim();
                                    if (TextUtils.isEmpty(otherName)) {
                                        tv_insure_name.setText("");
                                        mOtherName = "";
                                    } else {
                                        tv_insure_name.setText(otherName);
                                        mOtherName = otherName;
                                    }
                                } else {
                                    if (mInsureTypeList != null) {
                                        String productName = mInsureTypeList.get(selectIndex).productName; // 险种名称
                                        String productCode = mInsureTypeList.get(selectIndex).productCode; // 险种代码
                                        if (productName == null) {
                                            productName = "";
                                        }
                                        if (productCode == null) {
                                            productCode = "";
                                        }
                                        tv_insure_name.setText(productName);
                                        mRiskCode = productCode;
                                        mOtherName = productName;
                                    }
                                }
                            }
                        }
                        mInsureTypeDlg.dismiss();
                        break;
                    case R.id.ll_close:
                        mInsureTypeDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(okCloseLis);
        tv_ok.setOnClickListener(okCloseLis);
        // The keyboard's search action restarts from page 1 with the loading dialog shown, while
        // each typed change below queries page 1 without it.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum2 = 1;
                    loadState2 = 0;
                    String key = et_search.getText().toString().trim();
                    queryProductList(key, pageNum2, pageSize2, true);
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pageNum2 = 1;
                loadState2 = 0;
                String key = et_search.getText().toString().trim();
                queryProductList(key, pageNum2, pageSize2, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pull-to-refresh reloads page 1 with loadState2 set to 1, so the response replaces the
        // list and ends the refresh animation.
        mSrlInsureType.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum2 = 1;
                loadState2 = 1;
                String key = et_search.getText().toString().trim();
                queryProductList(key, pageNum2, pageSize2, false);
            }
        });
        // Load-more asks for the page after pageNum2 only while that page is within totalPage2,
        // and pageNum2 itself advances only after the page arrives. For example, with pageNum2 at
        // 3 and totalPage2 at 3, page 4 is not requested; the footer is finished and a toast is
        // shown. The next page is always at least 2, so a totalPage2 of 0 also lands in that first
        // branch.
        mSrlInsureType.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                int morePageNum = pageNum2 + 1;
                if (morePageNum > totalPage2) {
                    mSrlInsureType.finishLoadMore(true); // 加载到最后一页了
                    MyToast.show("没有更多数据了");
                } else {
                    if (totalPage2 > 0) {
                        loadState2 = 2;
                        String key = et_search.getText().toString().trim();
                        queryProductList(key, morePageNum, pageSize2, false);
                    }
                }
            }
        });
        LinearLayoutManager llmVertical = new LinearLayoutManager(this);
        llmVertical.setOrientation(LinearLayoutManager.VERTICAL);
        mInsureTypeDlg.resetContentView(insureTypeLayout);
        rv_network.setLayoutManager(llmVertical);
        rv_network.setAdapter(mInsureTypeAdapter);
        // Dismissing clears the search text. Because setText fires the search watcher, that also
        // requests page 1 with an empty key.
        mInsureTypeDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                et_search.setText("");
                closeInputMethodAndClearFocus();
            }
        });
    }

    /**
     * 处理拖动事件
     *
     * @param seekStart 开始滑动位置
     * @param seekEnd 结束滑动位置
     * @param startPosition 开始滑块中心点坐标
     * @param endPosition 结束滑块中心点坐标
     */
    private void handleDrag(final float seekStart, final float seekEnd, final float startPosition, final float endPosition) {
        // The work is posted to the main looper, so the view updates run on the UI thread. Slider
        // values are rounded, so 34.6 becomes 35, then stored as the age bounds and shown in the
        // labels. The layout step is posted once more, so it runs in a later message after the new
        // texts are set.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                MyLogger.i(TAG, "seekStart=" + seekStart + ", seekEnd=" + seekEnd + ", startPosition=" + startPosition + ", endPosition=" + endPosition);
                mAgeStart = (Math.round(seekStart) + ""); // 四舍五入保留整数
                mAgeEnd = (Math.round(seekEnd) + "");
                tv_drag_left.setText(mAgeStart);
                tv_drag_right.setText(mAgeEnd);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        boolean startFixed = false; // true 标识startPosition同时被固定 false 没有标识 初始设置false
                        boolean endFixed = false; // true 标识endPosition同时被固定 false 没有标识 初始设置false
                        // Each label's left margin comes from one of four cases: pinned just right
                        // of tv_age_start near the left end, pinned before tv_age_end near the
                        // right end, pushed beside the other thumb when the two would overlap
                        // (which sets the fixed flag), and otherwise centred on its own thumb. For
                        // example, with 40 px labels, 5 dp as 10 px and tv_age_start ending at
                        // 100, the left threshold is 130, so a start thumb at 120 gets margin 110.
                        float startMargin;
                        float endMargin;
                        if (startPosition <= tv_age_start.getRight() + tv_drag_left.getWidth() / 2f + DeviceUtils.dp2pxF(5)) { // 滑动到最左侧防止被挡住
                            startMargin = tv_age_start.getRight() + DeviceUtils.dp2pxF(5);
                            startFixed = false; // 取消标记
                        } else if (startPosition >= tv_age_end.getLeft() - tv_drag_right.getWidth() - DeviceUtils.dp2pxF(10) - tv_drag_left.getWidth() / 2f) { // 滑动到最右侧防止被挡住
                            startMargin = tv_age_end.getLeft() - tv_drag_right.getWidth() - DeviceUtils.dp2pxF(10) - tv_drag_left.getWidth();
                            startFixed = false; // 取消标记
                        } else if (startPosition >= endPosition - tv_drag_right.getWidth() / 2f - tv_drag_left.getWidth() / 2f - DeviceUtils.dp2pxF(5)) { // 挡住endPosition
                            startMargin = endPosition - tv_drag_right.getWidth() / 2f - DeviceUtils.dp2pxF(5) - tv_drag_left.getWidth();
                            startFixed = true; // 打标记
                        } else {
                            startMargin = startPosition - tv_drag_left.getWidth() / 2f;
                            startFixed = false; // 取消标记
                        }
                        // The right label's thresholds add the left label's width and 10 dp, so
                        // when pinned at the left end it sits beside the pinned left label instead
                        // of on top of it.
                        if (endPosition <= tv_age_start.getRight() + tv_drag_left.getWidth() + tv_drag_right.getWidth() / 2f + DeviceUtils.dp2pxF(10)) { // 滑动到最左侧防止被挡住
                            endMargin = tv_age_start.getRight() + tv_drag_left.getWidth() + DeviceUtils.dp2pxF(10);
                            endFixed = false; // 取消标记
                        } else if (endPosition >= tv_age_end.getLeft() - tv_drag_right.getWidth() / 2f - DeviceUtils.dp2pxF(5)) { // 滑动到最右侧防止被挡住
                            endMargin = tv_age_end.getLeft() - tv_drag_right.getWidth() - DeviceUtils.dp2pxF(5);
                            endFixed = false; // 取消标记
                        } else if (endPosition <= startPosition + tv_drag_left.getWidth() / 2f + tv_drag_right.getWidth() / 2f + DeviceUtils.dp2pxF(5)) { // 挡住startPosition
                            endMargin = startPosition + tv_drag_left.getWidth() / 2f + DeviceUtils.dp2pxF(5);
                            endFixed = true; // 打标记
                        } else {
                            endMargin = endPosition - tv_drag_right.getWidth() / 2f;
                            endFixed = false; // 取消标记
                        }

                        // Both labels move unless both overlap branches fired. If both flags are
                        // set, both keep their previous margins for this drag event.
                        if (!startFixed || !endFixed) { // 没有标记
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_drag_left.getLayoutParams();
                            layoutParams.leftMargin = (int) startMargin;
                            tv_drag_left.setLayoutParams(layoutParams);
                        }
                        if (!startFixed || !endFixed) { // 没有标记
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_drag_right.getLayoutParams();
                            layoutParams.leftMargin = (int) endMargin;
                            tv_drag_right.setLayoutParams(layoutParams);
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
    }

    /**
     * ButterKnife routes clicks from the listed ids here, and the keyboard is closed and focus
     * cleared before any case runs.
     */
    @OnClick({R.id.btn_query, R.id.btn_bd, R.id.btn_bf, R.id.btn_dj,R.id.btn_fw, R.id.btn_kh, R.id.btn_kha, R.id.btn_khb, R.id.btn_khc, R.id.btn_khd, R.id.tv_origin_unlimited,
            R.id.tv_fee_year_unlimited, R.id.btn_tj, R.id.btn_tjyes, R.id.btn_tjno, R.id.btn_bz, R.id.iv_policy_delete,
            R.id.ll_insure_name, R.id.btn_birthday_start, R.id.btn_birthday_end, R.id.btn_birthday_unlimited, 2131298053})
    public void onClick(View v) {
        closeInputMethodAndClearFocus();
        switch (v.getId()) {
            case R.id.btn_query:
                handleFilter();
                break;
            // Clearing the inputs fires their watchers, which paint btn_bd white; the styling
            // below runs afterwards and makes it active again, so this order must be kept.
            case R.id.btn_bd:
                btn_bdseart.setText("");
                btn_bdend.setText("");

                GradientDrawable drawable_bd = (GradientDrawable) btn_bd.getBackground();
                drawable_bd.setColor(Color.parseColor("#EA6C01"));
                btn_bd.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable drawable_bdseart = (GradientDrawable) btn_bdseart.getBackground();
                drawable_bdseart.setColor(Color.parseColor("#FFFFFF"));
                btn_bdseart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bdend = (GradientDrawable) btn_bdend.getBackground();
                drawable_bdend.setColor(Color.parseColor("#FFFFFF"));
                btn_bdend.setTextColor(Color.parseColor("#EA6C01"));
                break;
            // Uses the same clear-then-restyle order as btn_bd, and so do the two groups after it.
            case R.id.btn_bf:
                btn_bfstart.setText("");
                btn_bfend.setText("");

                GradientDrawable drawable_bf = (GradientDrawable) btn_bf.getBackground();
                drawable_bf.setColor(Color.parseColor("#EA6C01"));
                btn_bf.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable drawable_bfstart = (GradientDrawable) btn_bfstart.getBackground();
                drawable_bfstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_bfend = (GradientDrawable) btn_bfend.getBackground();
                drawable_bfend.setColor(Color.parseColor("#FFFFFF"));
                btn_bfend.setTextColor(Color.parseColor("#EA6C01"));
                break;
            case R.id.btn_dj:
                btn_djstart.setText("");
                btn_djend.setText("");

                GradientDrawable drawable_dj = (GradientDrawable) btn_dj.getBackground();
                drawable_dj.setColor(Color.parseColor("#EA6C01"));
                btn_dj.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable drawable_djstart = (GradientDrawable) btn_djstart.getBackground();
                drawable_djstart.setColor(Color.parseColor("#FFFFFF"));
                btn_djstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_djend = (GradientDrawable) btn_djend.getBackground();
                drawable_djend.setColor(Color.parseColor("#FFFFFF"));
                btn_djend.setTextColor(Color.parseColor("#EA6C01"));
                break;
            case R.id.btn_fw:
                btn_fwstart.setText("");
                btn_fwend.setText("");

                GradientDrawable drawable_fw = (GradientDrawable) btn_fw.getBackground();
                drawable_fw.setColor(Color.parseColor("#EA6C01"));
                btn_fw.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable drawable_fwstart = (GradientDrawable) btn_fwstart.getBackground();
                drawable_fwstart.setColor(Color.parseColor("#FFFFFF"));
                btn_fwstart.setTextColor(Color.parseColor("#EA6C01"));

                GradientDrawable drawable_fwend = (GradientDrawable) btn_fwend.getBackground();
                drawable_fwend.setColor(Color.parseColor("#FFFFFF"));
                btn_fwend.setTextColor(Color.parseColor("#EA6C01"));
                break;
            // Clears the guarantee codes, rebuilds flowLayout2 with a new adapter from
            // dataBeanList, then shows btn_bz as active.
            case R.id.btn_bz:
                typeprotectionstart = "";
                setAdapter(dataBeanList);
                btn_bz.setTextColor(Color.parseColor("#FFFFFF"));
                btn_bz.setBackgroundResource(R.drawable.bg_item_cus_filter);
                break;
            // Clears every source flag; the null checks let this case run even if the source
            // adapter was never created.
            case R.id.tv_origin_unlimited:
                tv_origin_unlimited.setTextColor(Color.parseColor("#FFFFFF"));
                tv_origin_unlimited.setBackgroundResource(R.drawable.bg_item_cus_filter);
                if (mCusSourceList != null && mCusSourceAdapter != null && mCusSourceAdapter.getSelect() != null) {
                    for (int i = 0; i < mCusSourceList.size(); i++) {
                        mCusSourceAdapter.getSelect()[i] = false;
                    }
                    mCusSourceAdapter.notifyDataChanged();
                }
                break;
            case R.id.tv_fee_year_unlimited:
                et_fee_year_start.setText("");
                et_fee_year_end.setText("");
                tv_fee_year_unlimited.setTextColor(Color.WHITE);
                tv_fee_year_unlimited.setBackgroundResource(R.drawable.bg_item_cus_filter);
                break;
            // The clicked button is disabled and the other four enabled, and customerclass takes
            // its text, or empty for btn_kh, which sends no class.
            case R.id.btn_kh:
                customerclass = "";
                btn_kh.setEnabled(false);
                btn_kha.setEnabled(true);
                btn_khb.setEnabled(true);
                btn_khc.setEnabled(true);
                btn_khd.setEnabled(true);
                break;
            case R.id.btn_kha:
                customerclass = btn_kha.getText().toString();
                btn_kh.setEnabled(true);
                btn_kha.setEnabled(false);
                btn_khb.setEnabled(true);
                btn_khc.setEnabled(true);
                btn_khd.setEnabled(true);
                break;
            case R.id.btn_khb:
                customerclass = btn_khb.getText().toString();
                btn_kh.setEnabled(true);
                btn_kha.setEnabled(true);
                btn_khb.setEnabled(false);
                btn_khc.setEnabled(true);
                btn_khd.setEnabled(true);
                break;
            case R.id.btn_khc:
                customerclass = btn_khc.getText().toString();
                btn_kh.setEnabled(true);
                btn_kha.setEnabled(true);
                btn_khb.setEnabled(true);
                btn_khc.setEnabled(false);
                btn_khd.setEnabled(true);
                break;
            case R.id.btn_khd:
                customerclass = btn_khd.getText().toString();
                btn_kh.setEnabled(true);
                btn_kha.setEnabled(true);
                btn_khb.setEnabled(true);
                btn_khc.setEnabled(true);
                btn_khd.setEnabled(false);
                break;
            // The e-check row follows the same rule: btn_tj clears the choice, and the other two
            // store their own text.
            case R.id.btn_tj:
                isexamination = "";
                btn_tj.setEnabled(false);
                btn_tjyes.setEnabled(true);
                btn_tjno.setEnabled(true);
                break;
            case R.id.btn_tjyes:
                isexamination = btn_tjyes.getText().toString();
                btn_tj.setEnabled(true);
                btn_tjyes.setEnabled(false);
                btn_tjno.setEnabled(true);
                break;
            case R.id.btn_tjno:
                isexamination = btn_tjno.getText().toString();
                btn_tj.setEnabled(true);
                btn_tjyes.setEnabled(true);
                btn_tjno.setEnabled(false);
                break;
            case R.id.iv_policy_delete:
                et_policy_num.setText("");
                break;
            // Opening the product dialog resets its list to the single 其它 entry with no selection,
            // then loads page 1 with the loading dialog; the query is sent even when the dialog is
            // null.
            case R.id.ll_insure_name:
                if (mInsureTypeDlg != null) {
                    mInsureTypeList.clear();
                    InsureTypeListBean.DataBean dataBean = new InsureTypeListBean.DataBean();
                    dataBean.productName = "其它";
                    dataBean.productCode = "";
                    mInsureTypeList.add(dataBean);
                    mInsureTypeAdapter.setSelectIndex(-1);
                    mInsureTypeAdapter.notifyDataSetChanged();
                    mInsureTypeDlg.show();
                }
                pageNum2 = 1;
                loadState2 = 0;
                queryProductList("", pageNum2, pageSize2, true);
                break;
            // Resets both birthday bounds to empty and their buttons to the placeholder look, and
            // disables the unlimited button to mark it as chosen.
            case R.id.btn_birthday_unlimited:
                customer_birthday_start = "";
                customer_birthday_end = "";
                btn_birthday_unlimited.setEnabled(false);
                GradientDrawable drawable_birthday_start = (GradientDrawable) btn_birthday_start.getBackground();
                drawable_birthday_start.setColor(Color.parseColor("#FFFFFF"));
                btn_birthday_start.setTextColor(Color.parseColor("#EA6C01"));
                btn_birthday_start.setText("开始时间");
                GradientDrawable drawable_birthday_end = (GradientDrawable) btn_birthday_end.getBackground();
                drawable_birthday_end.setColor(Color.parseColor("#FFFFFF"));
                btn_birthday_end.setTextColor(Color.parseColor("#EA6C01"));
                btn_birthday_end.setText("结束时间");
                break;
            // The picker shows only month and day. The chosen date is formatted as yyyy-MM-dd and
            // split, keeping MM-dd. When an end bound exists, it is compared month first and then
            // day: with an end of 03-15, choosing 04-02 or 03-20 is refused with a toast, while
            // 03-15 itself is accepted.
            case R.id.btn_birthday_start:
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String[] s = sdf.format(date).split("-");
                        String date1 = s[1] + "-" + s[2];
                        if (!"".equals(customer_birthday_end)) {
                            String[] e = customer_birthday_end.split("-");
                            if (Integer.parseInt(e[0]) < Integer.parseInt(s[1])) {
                                MyToast.show("开始时间不能大于结束时间");
                                return;
                            }
                            if (Integer.parseInt(e[0]) == Integer.parseInt(s[1])) {
                                if (Integer.parseInt(e[1]) < Integer.parseInt(s[2])) {
                                    MyToast.show("开始时间不能大于结束时间");
                                    return;
                                }
                            }
                        }
                        customer_birthday_start = date1;
                        btn_birthday_start.setText(date1);
                        GradientDrawable drawable_birthday_start = (GradientDrawable) btn_birthday_start.getBackground();
                        drawable_birthday_start.setColor(Color.parseColor("#EA6C01"));
                        btn_birthday_start.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!btn_birthday_unlimited.isEnabled()) {
                            btn_birthday_unlimited.setEnabled(true);
                        }
                    }
                })
                        .setType(new boolean[]{false, true, true, false, false, false})// 只显示月、日
                        .setTitleText("请选择开始时间")
                        .setTitleSize(16)//标题文字大小
                        .setTitleColor(Color.parseColor("#B0B2B7"))//标题文字颜色
                        .setCancelColor(getResources().getColor(R.color.c1))//取消按钮文字颜色
                        .setSubmitColor(getResources().getColor(R.color.c1))//确定按钮文字颜色
                        .build();
                // The picker opens on the stored start bound when one has been chosen; otherwise
                // the shared calendar keeps the date it last held, which may be the end bound.
                if (!"开始时间".equals(btn_birthday_start.getText().toString())) {
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("2016-" + customer_birthday_start));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            // Mirror of the start picker: with a start of 03-15, choosing 02-28 or 03-10 is
            // refused, while 03-15 is accepted.
            case R.id.btn_birthday_end:
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String[] s = sdf.format(date).split("-");
                        String date1 = s[1] + "-" + s[2];
                        if (!"".equals(customer_birthday_start)) {
                            String[] e = customer_birthday_start.split("-");
                            if (Integer.parseInt(e[0]) > Integer.parseInt(s[1])) {
                                MyToast.show("结束时间不能小于开始时间");
                                return;
                            }
                            if (Integer.parseInt(e[0]) == Integer.parseInt(s[1])) {
                                if (Integer.parseInt(e[1]) > Integer.parseInt(s[2])) {
                                    MyToast.show("结束时间不能小于开始时间");
                                    return;
                                }
                            }
                        }
                        customer_birthday_end = date1;
                        btn_birthday_end.setText(date1);
                        GradientDrawable drawable_birthday_end = (GradientDrawable) btn_birthday_end.getBackground();
                        drawable_birthday_end.setColor(Color.parseColor("#EA6C01"));
                        btn_birthday_end.setTextColor(Color.parseColor("#FFFFFF"));
                        if (!btn_birthday_unlimited.isEnabled()) {
                            btn_birthday_unlimited.setEnabled(true);
                        }
                    }
                })
                        .setType(new boolean[]{false, true, true, false, false, false})// 只显示月、日
                        .setTitleText("请选择结束时间")
                        .setTitleSize(16)//标题文字大小
                        .setTitleColor(Color.parseColor("#B0B2B7"))//标题文字颜色
                        .setCancelColor(getResources().getColor(R.color.c1))//取消按钮文字颜色
                        .setSubmitColor(getResources().getColor(R.color.c1))//确定按钮文字颜色
                        .build();
                // Uses the same preset rule as the start picker, with the stored end bound.
                if (!"结束时间".equals(btn_birthday_end.getText().toString())) {
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("2016-" + customer_birthday_end));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                pvTime1.setDate(calendar);
                pvTime1.show();
                break;
        }
    }

    /**
     * 查询险种列表
     *
     * @param name 模糊匹配
     * @param pageNum 页号
     * @param pageSize 页容量
     */
    private void queryProductList(String name, int pageNum, int pageSize, boolean show) {
        // show decides whether the loading dialog appears. Only the search action and opening the
        // dialog pass true, so typing, refreshing and paging stay silent. Page numbers are sent as
        // strings, and 87004 is the request code the result callbacks switch on.
        if (show && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        if (mPolicyPresenter != null) {
            mPolicyPresenter.getInsureProductList(name, pageNum + "", pageSize + "", 87004);
        }
    }

    /**
     * 请求数据成功
     *
     * @param requestCode 请求码
     * @param tag 数据返回
     * @throws Exception 异常
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String tag) throws Exception {
        super.onRequestDataSuccess(requestCode, tag);
        switch (requestCode) {
            case 87004:
                // The loading dialog and whichever refresh or load-more animation matches
                // loadState2 are stopped before parsing, so they end even when the response is
                // unusable.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (loadState2 == 1) {
                    mSrlInsureType.finishRefresh(true);
                } else if (loadState2 == 2) {
                    mSrlInsureType.finishLoadMore(true);
                }
                InsureTypeListBean insureTypeListBean = (InsureTypeListBean) new InsureTypeListBean().toBean(tag);
                if (insureTypeListBean == null) {
                    MyToast.show("查询险种名称失败");
                    return;
                }
                if (insureTypeListBean.success) {
                    List<InsureTypeListBean.DataBean> list = new ArrayList<>();
                    List<InsureTypeListBean.DataBean> listData = insureTypeListBean.data;
                    // totals replaces totalPage2 only when it is positive, so a response with 0
                    // keeps the previous value.
                    int totals = insureTypeListBean.totals;
                    if (totals > 0) {
                        totalPage2 = totals;
                    }
                    // States 0 and 1 rebuild the list with a fresh 其它 entry first and clear the
                    // selection. State 2 appends only the new items and advances pageNum2.
                    switch (loadState2) {
                        case 0: // 加载
                        case 1: // 刷新
                        {
                            InsureTypeListBean.DataBean dataBean = new InsureTypeListBean.DataBean();
                            dataBean.productName = "其它";
                            dataBean.productId = "";
                            list.add(dataBean);
                            if (listData != null && listData.size() > 0) {
                                list.addAll(listData);
                            }
                            mInsureTypeAdapter.setSelectIndex(-1);
                            mInsureTypeAdapter.updateDataList(list);
                        }
                        break;
                        case 2: // 加载更多
                        {
                            if (listData != null && listData.size() > 0) {
                                list.addAll(listData);
                            }
                            pageNum2 ++;
                            mInsureTypeAdapter.addDataAndUpdate(list);
                        }
                        break;
                    }
                } else {
                    // A response that is not successful shows the server message when there is
                    // one, and otherwise a fixed failure text.
                    if (TextUtils.isEmpty(insureTypeListBean.message)) {
                        MyToast.show("查询险种名称失败");
                    } else {
                        MyToast.show(insureTypeListBean.message);
                    }
                }
                break;
        }
    }

    /**
     * 请求数据失败
     *
     * @param requestCode 请求码
     * @param throwable 异常
     * @throws Exception 异常
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87004:
                // On a network failure the same cleanup runs and pageNum2 is left as it was, so
                // the next load-more asks for the same page again.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                if (loadState2 == 1) {
                    mSrlInsureType.finishRefresh(true);
                } else if (loadState2 == 2) {
                    mSrlInsureType.finishLoadMore(true);
                }
                break;
        }
    }

    /**
     * Builds a new FilterAdapter for flowLayout2 and a listener that turns selected positions into
     * codes by label text: 疾病险 1, 医疗险 2, 年金险 3, 人寿险 4, 意外伤害险 5, 意外医疗险 6. Codes are joined with
     * commas in the set's iteration order and the trailing comma is trimmed, so selecting 疾病险 and
     * 年金险 yields 1,3 or 3,1. Any other label maps to an empty code.
     */
    private void setAdapter(final List<String> dataBeanList) {
        FilterAdapter mTagAdapter = new FilterAdapter(this, dataBeanList);
        flowLayout2.setAdapter(mTagAdapter);
        flowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer pos : selectPosSet) {
                    stringBuilder.append(dataBeanList.get(pos).equals("疾病险") ? "1" : dataBeanList.get(pos).equals("医疗险") ? "2" : dataBeanList.get(pos).equals("年金险") ? "3" : dataBeanList.get(pos).equals("人寿险") ? "4" : dataBeanList.get(pos).equals("意外伤害险") ? "5" : dataBeanList.get(pos).equals("意外医疗险") ? "6" : "");
                    stringBuilder.append(",");
                }
                if (stringBuilder.length() > 0) {
                    typeprotectionstart = stringBuilder.substring(0, stringBuilder.length() - 1);
                } else {
                    typeprotectionstart = stringBuilder.toString();
                }
                // A non-empty code string shows btn_bz as inactive, and an empty one shows it
                // active again.
                if (!TextUtils.isEmpty(typeprotectionstart)) {
                    btn_bz.setTextColor(Color.parseColor("#EA6C01"));
                    btn_bz.setBackgroundResource(R.drawable.bg_khfw_btn);
                } else {
                    btn_bz.setTextColor(Color.parseColor("#FFFFFF"));
                    btn_bz.setBackgroundResource(R.drawable.bg_item_cus_filter);
                }
            }
        });
    }

    /**
     * 获取来源字符串：选中项的序号（从1开始）用逗号拼接，未选择则返回空字符串（表示不限）
     *
     */
    private String getSourceStr() {
        // For example, with entries 0 and 2 selected the loop builds 1,3, and the trim leaves 1,3.
        // With nothing selected, or with the list or adapter absent, the result is empty.
        String origin = "";
        if (mCusSourceList != null && mCusSourceAdapter != null && mCusSourceAdapter.getSelect() != null) {
            for (int i = 0; i < mCusSourceList.size(); i ++) {
                if (mCusSourceAdapter.getSelect()[i]) {
                    origin += ((i + 1) + ",");
                }
            }
            if (origin.length() > 0) {
                origin = origin.substring(0, origin.length() - 1);
            }
        }
        return origin;
    }

    private void handleFilter() {
        String item_policy = et_policy_num.getText().toString().trim(); // 根据销售渠道判断是否需要校验
        // The policy number is checked only outside channel 8 and only for type 1. An empty number
        // passes, and one containing a non-digit, such as 12A3, stops the filter with a toast.
        if (!"8".equals(channel) && !"8".equals(nqChannel)) {
            if ("1".equals(type) && !TextUtils.isEmpty(item_policy) && !item_policy.matches("^[\\d]*$")) {
                MyToast.show("请输入正确的保单号！");
                return;
            }
        }
        String item_bdseart = btn_bdseart.getText().toString().trim();
        String item_bdend = btn_bdend.getText().toString().trim();
        // Range order is checked only when both ends are filled, so one end alone passes; a start
        // of 5 with an end of 3 stops with a toast. Both ends are read with Integer.valueOf, so
        // they must hold whole numbers.
        if (!(TextUtils.isEmpty(item_bdseart) || TextUtils.isEmpty(item_bdend))) {
            Integer integer1 = Integer.valueOf(item_bdseart);
            Integer integer2 = Integer.valueOf(item_bdend);
            if (integer1 > integer2) {
                MyToast.show("保单件数输入有误！");
                return;
            }
        }

        String item_bfstart = btn_bfstart.getText().toString().trim();
        String item_bfend = btn_bfend.getText().toString().trim();
        if (!(TextUtils.isEmpty(item_bfstart) || TextUtils.isEmpty(item_bfend))) {
            Integer integer1 = Integer.valueOf(item_bfstart);
            Integer integer2 = Integer.valueOf(item_bfend);
            if (integer1 > integer2) {
                MyToast.show("年交保费输入有误！");
                return;
            }
        }
        String item_fee_year_start = et_fee_year_start.getText().toString().trim();
        String item_fee_year_end = et_fee_year_end.getText().toString().trim();
        // Each fee year is checked against 0 to 99 before the order is checked, so 5 to 120 fails
        // on the range and 30 to 10 fails on the order.
        if (!TextUtils.isEmpty(item_fee_year_start)) {
            Integer integer = Integer.valueOf(item_fee_year_start);
            if (integer < 0 || integer > 99) {
                MyToast.show("交费年期输入有误，请录入0-99的自然数");
                return;
            }
        }
        if (!TextUtils.isEmpty(item_fee_year_end)) {
            Integer integer = Integer.valueOf(item_fee_year_end);
            if (integer < 0 || integer > 99) {
                MyToast.show("交费年期输入有误，请录入0-99的自然数");
                return;
            }
        }
        if (!(TextUtils.isEmpty(item_fee_year_start) || TextUtils.isEmpty(item_fee_year_end))) {
            Integer integer1 = Integer.valueOf(item_fee_year_start);
            Integer integer2 = Integer.valueOf(item_fee_year_end);
            if (integer1 > integer2) {
                MyToast.show("开始交费年期不能大于结束交费年期！");
                return;
            }
        }
        // 转换为Y/N，不改动选中的原值
        String examination = isexamination;
        if (!examination.isEmpty()) {
            if (examination.equals("是")) {
                examination = "Y";
            } else {
                examination = "N";
            }
        }
        // Risk-level and service-count text is used untrimmed, unlike the fields above. A risk
        // level of 0 or above 13 is refused whether one end or both are given, and with both given
        // the start must not exceed the end.
        String item_djstart = btn_djstart.getText().toString();
        String item_djend = btn_djend.getText().toString();
        if (!(TextUtils.isEmpty(item_djstart) || TextUtils.isEmpty(item_djend))) {
            Integer integer1 = Integer.valueOf(item_djstart);
            Integer integer2 = Integer.valueOf(item_djend);
            if (integer1 == 0 || integer2 == 0 || integer1 > 13 || integer2 > 13) {
                MyToast.show("风险等级为1-13！");
                return;
            }
            if (integer1 > integer2) {
                MyToast.show("风险等级输入有误！");
                return;
            }
        } else {
            if (!TextUtils.isEmpty(item_djstart)) {
                Integer integer1 = Integer.valueOf(item_djstart);
                if (integer1 == 0 || integer1 > 13) {
                    MyToast.show("风险等级为1-13！");
                    return;
                }
            }
            if (!TextUtils.isEmpty(item_djend)) {
                Integer integer1 = Integer.valueOf(item_djend);
                if (integer1 == 0 || integer1 > 13) {
                    MyToast.show("风险等级为1-13！");
                    return;
                }
            }
        }
        String item_fwstart = btn_fwstart.getText().toString();
        String item_fwend = btn_fwend.getText().toString();
        if (!(TextUtils.isEmpty(item_fwstart) || TextUtils.isEmpty(item_fwend))) {
            Integer integer1 = Integer.valueOf(item_fwstart);
            Integer integer2 = Integer.valueOf(item_fwend);
            if (integer1 > integer2) {
                MyToast.show("服务次数输入有误！");
                return;
            }
        }
        // Every criterion leaves as a string extra on the result intent, with an empty value
        // meaning no limit; the caller receives result code 1 and this screen closes.
        String originStr = getSourceStr(); // 选中的来源字符串
        Intent intent = new Intent();
        intent.putExtra("policyCode", item_policy);
        intent.putExtra("bdNumStart", item_bdseart);
        intent.putExtra("bdNumEnd", item_bdend);
        intent.putExtra("premiumStart", item_bfstart);
        intent.putExtra("premiumEnd", item_bfend);
        intent.putExtra("guaranteeType", typeprotectionstart);
        intent.putExtra("startPaymentYear", item_fee_year_start);
        intent.putExtra("endPaymentYear", item_fee_year_end);
        intent.putExtra("sourceStr", originStr); // 来源字符串
        intent.putExtra("birthdayStart", customer_birthday_start);
        intent.putExtra("birthdayEnd", customer_birthday_end);
        intent.putExtra("iseExamination", examination);
        intent.putExtra("riskLevelStart", item_djstart);
        intent.putExtra("riskLevelEnd", item_djend);
        intent.putExtra("svcNumStart", item_fwstart);
        intent.putExtra("svcNumEnd", item_fwend);
        intent.putExtra("cusSort", customerclass);
        intent.putExtra("riskCode", mRiskCode);
        intent.putExtra("otherName", mOtherName);
        intent.putExtra("ageStart", mAgeStart);
        intent.putExtra("ageEnd", mAgeEnd);
        setResult(1, intent);
        finish();
    }

    /**
     * 获取布局资源id
     *
     */
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_filter;
    }

    /**
     * 获取标题名称
     *
     * @return 页面标题字符串
     */
    @Override
    protected String getTitleName() {
        return "客户筛选";
    }
}
